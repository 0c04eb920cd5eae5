/*
 * Drives the app's life tab end to end under Robolectric. Each test builds a new Host, which
 * points the app at the shared backend replacement and clears the preferences singleton, then
 * launches the app and logs a new member in through the screens. The test then seeds the backend's
 * State directly and taps, types and goes back through the screens. It checks the texts shown, the
 * latest toast, the current activity or what State now holds. Host's settle runs after most
 * actions, so assertions see screens that have stopped changing.
 */
package com.hzy.clproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hzy.clproject.life.MyAccountActivity;
import com.hzy.clproject.life.msg.MsgFragment;
import com.hzy.clproject.product.ProductDetailActivity;
import com.hzy.clproject.web.WebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.backend.State;

/**
 * The life tab: account header, sign-in, messages, collection, referrals and share, CL fruit and
 * flowers, account detail and the web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeJobsTest {

    /**
     * Host keeps one backend per process, so every test reaches this same State and the data it
     * seeds outlives the test; a distinct mobile number per test keeps each member apart.
     */
    private static final State STATE = Host.backend().state;

    /**
     * The assertion must follow the action it expects, since any later toast replaces this text.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * A list whose adapter is not set yet counts as 0 rows instead of throwing.
     */
    private static int rows(Host host, int listId) {
        RecyclerView list = host.current().findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps a view of the life tab itself (home's product rows reuse some of its ids). */
    private static void lifeTap(Host host, int id) {
        ((HomeActivity) host.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.hzy.clproject.life.LifeFragment).findFirst().get()
                .requireView().findViewById(id).performClick();
        // The direct performClick skips Host.tap's climb to a clickable parent and its settle, so
        // settle is called here to run what the click started.
        host.settle();
    }

    @Test
    public void headerShowsTheAccountAfterLoggingInFromTheLifeTab() {
        Host host = new Host();
        // Logged out, the header opens the login screen (launchLoggedIn logs in through it)
        State.User user = host.launchLoggedIn("13900000001");
        synchronized (STATE) {
            STATE.addMoney(user, 88.5, "充值");
            user.clCnt = 7;
            STATE.message(user, "收到转让", "test");
        }
        // Leaving for home and coming back shows the header again after the seeding; 88.5 is then
        // expected both as written and with two decimals.
        host.tap(R.id.home_menu).tap(R.id.user_menu);
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.List.of(user.title, "88.5", "88.50", "7", user.tjCode, user.level)));
        // The seeded message lights the message badge, while a member with no orders keeps the
        // order badge gone.
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.tvMsgNum).getVisibility());
        assertEquals(View.GONE, host.current().findViewById(R.id.tvOrderNum).getVisibility());
    }

    @Test
    public void signInSucceedsOnceADayFromTheLifeTabAndTheHomePopup() {
        Host host = new Host();
        host.launchLoggedIn("13900000002");
        // The phone's clock moves 1.5 s on so the delayed home popup with the sign-in button is up
        // before it is tapped.
        host.advance(1500).tap("立即签到");
        assertEquals("签到成功", toast());
        // A second sign-in on the same day, from the life tab's button, is refused.
        host.tap(R.id.user_menu).tap(R.id.llSign);
        assertEquals("今日已签到，明天再来吧", toast());
    }

    @Test
    public void messagesListNoticesAndMineAndReadingMineClearsTheBadge() {
        Host host = new Host();
        State.User user = host.launchLoggedIn("13900000003");
        synchronized (STATE) {
            STATE.message(user, "收到转让", "张三 向您转让了 2 个CL果");
        }
        host.tap(R.id.home_menu).tap(R.id.user_menu);
        assertTrue(host.current().findViewById(R.id.tvMsgNum).isShown());
        host.tap(R.id.msg);
        // waitFor settles up to 200 times until the condition holds, so a list that loads over
        // several rounds still passes.
        host.waitFor(() -> host.shows(STATE.notices.get(0).title));
        host.tap("我的消息");
        host.waitFor(() -> host.shows("张三 向您转让了 2 个CL果"));
        host.back();
        // The badge gone after returning shows that opening the member's own messages cleared it.
        assertFalse(host.current().findViewById(R.id.tvMsgNum).isShown());
    }

    @Test
    public void collectionListsOpensAndRemovesAProduct() {
        Host host = new Host();
        State.User user = host.launchLoggedIn("13900000004");
        synchronized (STATE) {
            STATE.favouritesOf(user).add("p01");
            STATE.favouritesOf(user).add("p03");
        }
        host.tap(R.id.user_menu).tap(R.id.llCollection);
        assertEquals(2, rows(host, R.id.collectRy));
        // Host.tap climbs from the name text to the clickable row that opens the detail page.
        host.tap("赣南脐橙 5斤装");
        assertTrue(host.current() instanceof ProductDetailActivity);
        host.back();
        RecyclerView list = host.current().findViewById(R.id.collectRy);
        // The delete icon is clicked directly on the first row; the settle then opens the confirm
        // dialog, and view searches that topmost window first for tvOk.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivDelete).performClick();
        host.settle().tap(R.id.tvOk);
        assertEquals(1, rows(host, R.id.collectRy));
        // Only p03 left ties the first row to p01.
        assertEquals(java.util.Set.of("p03"), STATE.favouritesOf(user));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void referralsListThePeopleIInvitedAndShareOffersCodeLinkAndPicture() {
        Host host = new Host();
        State.User user = host.launchLoggedIn("13900000005");
        State.User friend = Host.signUp("13900000006");
        synchronized (STATE) {
            // Setting inviterId after the friend signs up puts the friend in this member's
            // referral list.
            friend.inviterId = user.id;
        }
        host.tap(R.id.user_menu).tap(R.id.llTJ);
        assertTrue(host.texts().contains(friend.title));
        host.back().tap(R.id.llShare);
        assertTrue(host.shows(user.tjCode));
        assertNotNull(((android.widget.ImageView) host.current().findViewById(R.id.ivTitle)).getDrawable());
        host.tap(R.id.tvCopy);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must end with the member's referral code.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith(user.tjCode));
        host.tap(R.id.llShare).tap(R.id.tvDownload);
        assertEquals("二维码已保存到相册", toast());
    }

    @Test
    public void clFruitShowsItsLedgerAndPickingARipeFlowerAddsFruit() {
        Host host = new Host();
        State.User user = host.launchLoggedIn("13900000007");
        synchronized (STATE) {
            STATE.addFruit(user, 3, "转入");
            State.Flower f = new State.Flower();
            f.id = STATE.newId();
            f.userId = user.id;
            f.orderId = STATE.newId();
            f.clhCnt = 5;
            f.memo = "赠送CL花";
            // A ripe time one millisecond past makes the flower ripe at once, so its page shows it
            // ended.
            f.ripeAt = System.currentTimeMillis() - 1;
            STATE.flowers.add(f);
        }
        host.tap(R.id.home_menu).tap(R.id.user_menu).tap(R.id.tvCLMX);
        assertTrue(host.shows("3"));
        assertTrue(host.texts().contains("转入"));
        host.tap("刺梨花");
        host.waitFor(() -> host.shows("已结束"));
        host.tap(R.id.tvRecieve);
        assertEquals("摘果成功！", toast());
        // The 3 fruit moved in plus the flower's clhCnt of 5 give the expected 8 for a member who
        // began with none.
        assertEquals(8, user.clCnt);
    }

    @Test
    public void accountDetailListsTheBalanceLedger() {
        Host host = new Host();
        State.User user = host.launchLoggedIn("13900000008");
        synchronized (STATE) {
            STATE.addMoney(user, 20, "充值");
        }
        host.tap(R.id.user_menu).tap(R.id.tvToTX);
        assertTrue(host.current() instanceof MyAccountActivity);
        assertTrue(host.texts().contains("充值"));
    }

    @Test
    public void memberInfoReportAndPartnerPagesOpenWithTheirTitles() throws Exception {
        Host host = new Host();
        host.launchLoggedIn("13900000009");
        host.tap(R.id.user_menu);
        // Each pair is the page title and the path the web view loads after the base URL; ids
        // lists the matching life-tab views in the same order.
        String[][] pages = {{"会员说明", "memberInfo"}, {"统计报表", "report"}, {"合伙人", "partner"}};
        int[] ids = {R.id.ivLogo, R.id.llBB, R.id.llHhr};
        for (int i = 0; i < ids.length; i++) {
            lifeTap(host, ids[i]);
            assertTrue(host.current() instanceof WebActivity);
            assertTrue(host.shows(pages[i][0]));
            android.webkit.WebView web = host.current().findViewById(R.id.webView);
            // The shadow records the last URL loaded, giving the exact address to compare.
            String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
            assertEquals(Host.backend().baseUrl() + pages[i][1], url);
            // The page the web view would show carries the same heading
            assertTrue(new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8").contains("<h2>" + pages[i][0]));
            host.back();
        }
    }

    @Test
    public void clFlowersLoadEveryPageAndTheFruitPageShowsOnceAfterRecreation() {
        Host host = new Host();
        State.User user = host.launchLoggedIn("13900002101");
        synchronized (STATE) {
            // 41 flowers at 20 per page need three loads, growing the list to 20, 40, then 41.
            for (int i = 0; i < 41; i++) {
                State.Flower f = new State.Flower();
                f.id = STATE.newId();
                f.userId = user.id;
                f.orderId = STATE.newId();
                f.memo = "赠送CL花";
                // A ripe time one day ahead keeps each flower unripe.
                f.ripeAt = System.currentTimeMillis() + State.DAY;
                STATE.flowers.add(f);
            }
        }
        host.tap(R.id.user_menu).tap(R.id.tvCLMX);
        // The phone turns: the page comes back with its one tab
        host.stack.get(host.stack.size() - 1).recreate();
        host.settle();
        // Exactly one fragment in the content container after recreation means the restored tab
        // was not added again.
        assertEquals(1, ((androidx.fragment.app.FragmentActivity) host.current()).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f.getId() == R.id.content).count());
        host.tap("刺梨花");
        SmartRefreshLayout srl = host.current().findViewById(R.id.srl);
        RecyclerView list = host.current().findViewById(R.id.listview);
        host.waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Each autoLoadMore asks for the next page; the waitFor after it checks the new total.
        srl.autoLoadMore();
        host.waitFor(() -> list.getAdapter().getItemCount() == 40);
        srl.autoLoadMore();
        host.waitFor(() -> list.getAdapter().getItemCount() == 41);
    }

    @Test
    public void messagesPageOnAndRepliesAfterTheAppClosesCrashNothing() {
        Host host = new Host();
        State.User user = host.launchLoggedIn("13900024001");
        synchronized (STATE) {
            // with the welcome message, three pages: 20, 20 and 5
            for (int i = 0; i < 44; i++) {
                STATE.message(user, "收到转让", "消息" + i);
            }
        }
        host.tap(R.id.user_menu).tap(R.id.msg).tap("我的消息");
        // The messages screen holds MsgFragments by type; the one whose type() is "1" is the list
        // opened by "我的消息".
        View mine = ((androidx.fragment.app.FragmentActivity) host.current()).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof MsgFragment && "1".equals(((MsgFragment) f).type())).findFirst().get().requireView();
        SmartRefreshLayout srl = mine.findViewById(R.id.srl);
        RecyclerView list = mine.findViewById(R.id.orderRy);
        host.waitFor(() -> list.getAdapter().getItemCount() == 20);
        srl.autoLoadMore();
        host.waitFor(() -> list.getAdapter().getItemCount() == 40);
        srl.autoLoadMore();
        host.waitFor(() -> list.getAdapter().getItemCount() == 45);

        // The sign-in and header replies come after the app is closed
        host.back().view(R.id.llSign).performClick();
        host.view(R.id.home_menu).performClick();
        host.view(R.id.user_menu).performClick();
        // host is reassigned because restart returns a new Host with the relaunched stack, while
        // the old one is left empty.
        host = host.restart();
        // and so does the logout's move to the login screen
        host.tap(R.id.user_menu).tap(R.id.loginout).tap("确认退出");
        // The 500 ms on the clock let late replies and delayed tasks run; the app must still
        // report logged out.
        host.restart().advance(500);
        assertFalse(AppImpl.getInstance().isLogin());
    }
}
