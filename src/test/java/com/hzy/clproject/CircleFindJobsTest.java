/*
 * Exercises the circle tab's fruit market and the find tab's countdown against the shared backend
 * State. Users and listings are set up directly in State under its lock, and the UI is then
 * checked together with the balances and fruit counts that the app's calls change. The countdown
 * test pauses the choreographer so that frames advance only with the clock, in 50 ms steps through
 * watch. The paging test cleans up its 41 listings in a finally block so that other tests' market
 * pages do not see them.
 */
package com.hzy.clproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.hzy.clproject.find.CountdownView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import stub.backend.State;

/**
 * The circle tab's market (consign, buy, take down) and the find tab's video feed.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleFindJobsTest {

    private static final State STATE = Host.backend().state;

    /** Gives a member authentication (pay password 111111), 100 yuan and 10 fruit. */
    private static State.User rich(Host host, State.User user) {
        // Set under the State lock that every test uses for writes to the state.
        synchronized (STATE) {
            user.isAuth = true;
            user.payPwd = "111111";
            user.balance = 100;
            user.clCnt = 10;
        }
        // Goes through the life tab to the circle tab, so the circle tab is showing when the
        // helper returns.
        host.tap(R.id.user_menu).tap(R.id.circle_menu);
        return user;
    }

    private static State.Listing listing(State.User seller, int qty, double price) {
        synchronized (STATE) {
            // Added at index 0, so the newest listing comes first; totalQty and leftQty both start
            // at qty.
            State.Listing listing = new State.Listing();
            listing.id = STATE.newId();
            listing.sellerId = seller.id;
            listing.salesPrice = price;
            listing.totalQty = listing.leftQty = qty;
            listing.date = State.now();
            STATE.listings.add(0, listing);
            return listing;
        }
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void consignedFruitIsListedInTheMarketAndInMine() {
        Host host = new Host();
        State.User seller = rich(host, host.launchLoggedIn("13900000201"));
        host.tap(R.id.push);
        // The limit of 10 matches the 10 fruit that rich gives.
        assertTrue(host.shows("（最多可寄售10个）"));
        host.type(R.id.edtNum, "4").type(R.id.edtPrice, "2.5").tap(R.id.tvPush);
        host.type(R.id.pwd, "111111").tap(R.id.tvBuy);
        assertEquals("发布成功", toast());

        assertTrue(host.shows("2.50"));
        host.tap("我的寄售");
        assertTrue(host.shows("下架"));
        // 10 fruit minus the 4 consigned leaves 6.
        assertEquals(6, seller.clCnt);
    }

    @Test
    public void marketListsLoggedOutAndBuyingMovesMoneyAndFruit() {
        State.User seller = Host.signUp("13900000202");
        State.Listing offer = listing(seller, 5, 3);
        Host host = new Host().launch().tap("同意").tap(R.id.circle_menu);
        // The seller's mobile shows masked, and the price of 3 shows as 3.00.
        assertTrue(host.shows("139****0202") && host.shows("3.00"));

        State.User buyer = rich(host, host.logIn("13900000203"));
        host.tap("购入").tap(R.id.tvBuy);
        assertEquals("请输入数量", toast());
        // The half-second advance lets the password dialog appear before the pay password is
        // typed.
        host.type(R.id.edtNum, "2").tap(R.id.tvBuy).advance(500);
        host.type(R.id.pwd, "111111").tap(R.id.tvBuy);
        assertEquals("购买成功", toast());

        assertEquals("3", ((TextView) host.current().findViewById(R.id.tvLeftQty)).getText().toString());
        // 5 listed minus 2 bought leaves 3.
        assertEquals(3, offer.leftQty);
        // 2 fruit at 3.00 cost 6: the buyer goes from 100 to 94 and from 10 to 12 fruit, and the
        // seller receives the 6.
        assertTrue(buyer.balance == 94 && buyer.clCnt == 12 && seller.balance == 6);
    }

    @Test
    public void takingDownMyListingGivesTheFruitBack() {
        Host host = new Host();
        State.User seller = host.launchLoggedIn("13900000204");
        listing(seller, 4, 2);
        host.tap(R.id.circle_menu).tap("我的寄售").tap("下架").tap("确定");

        assertFalse(host.shows("下架"));
        // The 4 listed fruit come back to the seller when the listing is taken down.
        assertEquals(4, seller.clCnt);
    }

    /** Lets the phone's clock run in steps, each step a frame of the (paused) choreographer. */
    private static void watch(long millis) {
        // One 50 ms idle per step, so 5000 ms is 100 steps, each letting the paused choreographer
        // run a frame.
        for (long time = 0; time < millis; time += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void findTabPlaysTheFeedAndRunsTheCountdown() throws Exception {
        Host host = new Host().launch().tap("同意");
        // Frames come only as the clock runs, so the 20 s countdown takes 20 s
        ShadowChoreographer.setPaused(true);
        host.tap(R.id.find_menu);
        CountdownView countdown = host.current().findViewById(R.id.countdown);
        Field progress = CountdownView.class.getDeclaredField("mProgress");
        Field text = CountdownView.class.getDeclaredField("mText");
        progress.setAccessible(true);
        text.setAccessible(true);

        watch(5000);
        // 5 s of the 20 s countdown gives a progress of about 0.25.
        assertEquals(0.25f, progress.getFloat(countdown), 0.02f);
        watch(15100);
        // At 20.1 s in total the countdown has finished and shows +1.
        assertEquals("+1", text.get(countdown));
        watch(1100);
        // At 21.2 s in total the text is cleared and the progress is back near 0.
        assertEquals("", text.get(countdown));
        assertTrue(progress.getFloat(countdown) < 0.01f);
    }

    @Test
    public void myListingsLoadEveryPageAndALeftMarketIsLetGo() {
        Host host = new Host();
        State.User seller = host.launchLoggedIn("13900002102");
        java.util.List<State.Listing> mine = new java.util.ArrayList<>();
        // 41 listings at 20 per page give loads of 20, 40 and then 41.
        for (int i = 0; i < 41; i++) {
            mine.add(listing(seller, 1, 2));
        }
        try {
            host.tap(R.id.circle_menu).tap("我的寄售");
            com.hzy.clproject.circle.CircleChildFragment page = (com.hzy.clproject.circle.CircleChildFragment)
                    ((HomeActivity) host.current()).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof com.hzy.clproject.circle.CircleFragment).findFirst().get()
                    .getChildFragmentManager().getFragments().stream()
                    .filter(f -> ((com.hzy.clproject.circle.CircleChildFragment) f).flag() == 1).findFirst().get();
            com.scwang.smartrefresh.layout.SmartRefreshLayout srl = page.requireView().findViewById(R.id.srl);
            androidx.recyclerview.widget.RecyclerView list = page.requireView().findViewById(R.id.homeRy);
            host.waitFor(() -> list.getAdapter().getItemCount() == 20);
            srl.autoLoadMore();
            host.waitFor(() -> list.getAdapter().getItemCount() == 40);
            srl.autoLoadMore();
            host.waitFor(() -> list.getAdapter().getItemCount() == 41);

            // The app is closed while a take-down waits for the backend: the page is let go, and
            // the reply reaches no screen
            host.tap("下架");
            // Confirming and destroying the top activity both happen while the test holds the
            // State lock.
            synchronized (STATE) {
                host.view("确定").performClick();
                host.stack.remove(host.stack.size() - 1).pause().stop().destroy();
            }
            // The destroyed page must no longer receive events.
            assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(page));
            new Host().launch();
            // A fresh launch shows that the take-down still completed in the backend, returning
            // the fruit of one listing.
            assertEquals(1, seller.clCnt);
        } finally {
            // Removes every listing this test added, even when an assertion fails.
            synchronized (STATE) {
                STATE.listings.removeAll(mine);
            }
        }
    }
}
