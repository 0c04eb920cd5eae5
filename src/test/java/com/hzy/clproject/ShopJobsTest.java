/*
 * Walks the shopping paths under Robolectric with the stub backend: home tabs and banner, search,
 * product detail and its model popup, cart, address book, and the order form paid from the balance
 * or through WeChat. Some tests launch the app and accept the start dialog with 同意, others log a
 * user in first; most then wait on shown texts, since screens fill in from backend replies. Carts,
 * addresses and funds are written straight into the shared State under its lock, and results are
 * read back through cart and ordersOf. The helpers at the end find home pages by code, read row
 * titles, lay out the model popup and tap views by their text.
 */
package com.hzy.clproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hzy.clproject.address.AddressListActivity;
import com.hzy.clproject.address.InsertAddressActivity;
import com.hzy.clproject.home.HomeFragment;
import com.hzy.clproject.home.HomeOneFragment;
import com.hzy.clproject.login.LoginActivity;
import com.hzy.clproject.order.PaySucceedActivity;
import com.hzy.clproject.product.ProductDetailActivity;
import com.hzy.clproject.product.WriteOrderActivity;
import com.hzy.clproject.search.SearchActivity;
import com.hzy.clproject.shop.ShoppingActivity;
import com.hzy.clproject.web.WebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;

import stub.backend.State;

/**
 * Shopping from the app's start: home, search, product, cart, addresses and the order form.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Taken from Host's backend, so products, carts and addresses added here live in the same
     * State the app's requests read.
     */
    private final State state = Host.backend().state;

    // ---- home ----

    @Test
    public void bannerOpensItsWebPageOrItsProduct() {
        Host host = new Host().launch().tap("同意");
        // The banner's first child is the RecyclerView that holds its pages.
        RecyclerView banner = (RecyclerView) ((ViewGroup) host.current().findViewById(R.id.banner)).getChildAt(0);
        host.waitFor(() -> banner.getChildCount() > 0);
        // Banner entry 0 opens a web page.
        banner.getChildAt(0).performClick();
        host.settle();
        assertTrue(host.current() instanceof WebActivity);
        assertTrue(host.shows("合伙人计划"));
        host.back();
        // Page 1 has to be scrolled in and laid out before its view holder exists to be clicked.
        banner.scrollToPosition(1);
        host.advance(100);
        banner.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Banner entry 1 opens a product; its price 39.9 appears once the detail has loaded.
        host.settle().waitFor(() -> host.shows("39.9"));
        assertTrue(host.shows("红富士苹果 5斤装"));
    }

    @Test
    public void eachTabListsOnlyItsProductsAndRefreshesAndLoadsMore() {
        // 新品 is the tab whose code is new; before more products are added it lists only its two.
        Host host = new Host().launch().tap("同意").tap("新品");
        HomeOneFragment page = page(host, "new");
        host.waitFor(() -> titles(page).size() > 0);
        assertEquals(List.of("赣南脐橙 5斤装", "海南香蕉 3斤装"), titles(page));
        try {
            synchronized (state) {
                // 41 more products under new make 43 in all; with pages of 20 that takes three
                // loads, giving 20, 40 and then 43.
                for (int i = 0; i < 41; i++) {
                    State.Product p = new State.Product();
                    p.id = "t" + i;
                    p.title = "新品" + i;
                    p.picUrl = "red.png";
                    p.salesAttr = "new";
                    state.products.put(p.id, p);
                }
            }
            SmartRefreshLayout srl = page.getView().findViewById(R.id.srl);
            srl.autoRefresh();
            host.waitFor(() -> titles(page).size() == 20);
            srl.autoLoadMore();
            host.waitFor(() -> titles(page).size() == 40);
            // A full page leaves more to load
            srl.autoLoadMore();
            host.waitFor(() -> titles(page).size() == 43);
            assertTrue(titles(page).containsAll(List.of("新品40", "海南香蕉 3斤装")));
        } finally {
            synchronized (state) {
                state.products.keySet().removeIf(id -> id.startsWith("t"));
            }
        }
    }

    @Test
    public void firstTabShowsTwoRecommendationSectionsThatOpenTheirProduct() {
        Host host = new Host().launch().tap("同意");
        HomeOneFragment first = page(host, "");
        RecyclerView tj = first.getView().findViewById(R.id.tj_ry);
        // Both recommendation lists show three products on the first tab, while the hot tab hides
        // its ll1 block.
        host.waitFor(() -> tj.getChildCount() == 3);
        assertTrue(host.shows("为你推荐") && host.shows("特惠专区"));
        assertEquals(3, ((RecyclerView) first.getView().findViewById(R.id.th_ry)).getChildCount());
        assertEquals(View.GONE, page(host, "hot").getView().findViewById(R.id.ll1).getVisibility());
        tj.getChildAt(0).performClick();
        host.settle().waitFor(() -> host.shows("阳光玫瑰葡萄 2斤装"));
    }

    @Test
    public void tickerRollsTheNewOrders() {
        State.User buyer = Host.signUp("13900000601");
        // A paid order from a signed-up buyer is what the ticker picks up; its item needs only a
        // title.
        synchronized (state) {
            State.Order o = new State.Order();
            o.id = state.newId();
            o.classCode = State.SHOP_ORDER;
            o.userId = buyer.id;
            State.Item it = new State.Item();
            it.title = "海南香蕉 3斤装";
            o.items.add(it);
            state.orders.add(o);
            state.markPaid(o.id);
        }
        Host host = new Host().launch().tap("同意");
        // The ticker masks the middle four digits of the buyer's mobile.
        host.waitFor(() -> host.shows("用户139****0601 购买了 海南香蕉 3斤装"));
    }

    @Test
    public void homeListShowsTheNetworkFailureAndRetryLoadsItOnceTheBackendIsBack() {
        Host host = new Host().launch().tap("同意");
        HomeOneFragment first = page(host, "");
        SmartRefreshLayout srl = first.getView().findViewById(R.id.srl);
        host.waitFor(() -> titles(first).size() > 0);
        // While the backend is down a refresh must replace the list with the failure page; once
        // whileBackendDown returns the backend answers again, and 重新加载 brings the list back.
        Host.whileBackendDown(() -> {
            srl.autoRefresh();
            host.waitFor(() -> host.shows("网络不给力，请检查网络后重试") && !srl.isShown());
        });
        host.tap("重新加载").waitFor(() -> srl.isShown() && titles(first).contains("红富士苹果 5斤装"));
        assertFalse(host.shows("网络不给力，请检查网络后重试"));
    }

    // ---- search ----

    @Test
    public void searchFromHomeListsOnlyMatchingProducts() {
        Host host = new Host().launch().tap("同意").tap(R.id.rlSearch);
        assertTrue(host.current() instanceof SearchActivity);
        // An empty search is refused with a toast before any request.
        host.tap(R.id.tvSearch);
        assertEquals("请输入需要搜索的内容", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edtSearch, "葡萄").tap(R.id.tvSearch);
        RecyclerView list = host.current().findViewById(R.id.productRy);
        host.waitFor(() -> list.getChildCount() > 0);
        // Only the two products with 葡萄 in their titles come back.
        assertEquals(List.of("阳光玫瑰葡萄 2斤装", "阳光玫瑰葡萄 4斤装"), titles(list));
    }

    // ---- product ----

    @Test
    public void detailShowsPicturesPriceNoticeAndModelAndAnotherModelLoadsThatModel() {
        Host host = new Host().launch().tap("同意");
        ProductDetailActivity detail = openProduct(host, "红富士苹果 5斤装");
        assertTrue(host.shows("产地直发，48小时内发货") && host.shows("5斤装"));
        // The 5斤装 detail has 2 banner pictures and 4 detail images.
        assertEquals(2, ((ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(4, ((ViewGroup) detail.findViewById(R.id.llImg)).getChildCount());
        host.tap(R.id.llMode);
        View pop = popup(host);
        // Picking 10斤装 in the popup loads that other product, with price 69.9 and only 2 images of
        // its own.
        tap(host, pop, "10斤装");
        host.waitFor(() -> host.shows("红富士苹果 10斤装"));
        assertTrue(host.shows("69.9"));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.llImg)).getChildCount());
    }

    @Test
    public void collectAsksLoggedOutUsersToLogInThenCollectsAndUncollects() {
        State.User user = Host.signUp("13900000602");
        Host host = new Host().launch().tap("同意");
        openProduct(host, "红富士苹果 5斤装");
        // Collecting while logged out leads to the login page; once logged in the detail is back,
        // the next tap collects p01 and a second one removes it.
        host.tap(R.id.llCollection);
        assertTrue(host.current() instanceof LoginActivity);
        host.type(R.id.edtMobile, user.mobile).type(R.id.edtPwd, "abc123");
        ((CheckBox) host.current().findViewById(R.id.check)).setChecked(true);
        host.tap(R.id.loginView);
        host.tap(R.id.llCollection).waitFor(() -> host.shows("已收藏"));
        assertTrue(state.favouritesOf(user).contains("p01"));
        host.tap(R.id.llCollection).waitFor(() -> host.shows("收藏"));
        assertFalse(state.favouritesOf(user).contains("p01"));
    }

    @Test
    public void addToCartFromTheDetailAndFromTheModelPopupGrowsTheHomeBadge() {
        Host host = new Host();
        State.User user = host.launchLoggedIn("13900000603");
        openProduct(host, "红富士苹果 5斤装");
        // The detail's cart button adds one of the model on show, p01.
        host.tap(R.id.llShopping);
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        host.tap(R.id.llMode);
        View pop = popup(host);
        tap(host, pop, "10斤装");
        // Two ＋ taps raise the popup's count from 1 to 3 for p02.
        tap(host, pop, "＋");
        tap(host, pop, "＋");
        tap(host, pop, "加入购物车");
        host.waitFor(() -> cart(user).size() == 2);
        assertEquals("{p01=1, p02=3}", cart(user).toString());
        host.back();
        // The home badge counts cart lines, not items: 2 lines holding 4 items.
        host.waitFor(() -> "2".contentEquals(((TextView) host.current().findViewById(R.id.tvShopCarNum)).getText()));
    }

    // ---- cart ----

    @Test
    public void cartSelectsItemsAndAllWithTheTotalAndChangesQuantities() throws InterruptedException {
        Host host = new Host();
        State.User user = host.launchLoggedIn("13900000604");
        putInCart(user, "p01", 2);
        putInCart(user, "p03", 1);
        host.tap(R.id.ivCar);
        assertTrue(host.current() instanceof ShoppingActivity);
        RecyclerView list = host.current().findViewById(R.id.cart_expandablelistview);
        host.waitFor(() -> list.getChildCount() == 2);
        // Ticking only the p01 line gives 2 × 39.9 = 79.8; 全选 adds p03's 29.9 for 109.7.
        row(list, 0).findViewById(R.id.itemCheck).performClick();
        host.settle();
        assertTrue(host.shows("¥ 79.8"));
        host.tap("全选");
        assertTrue(host.shows("109.7"));
        // ivAdd raises p01 to 3 and ivIncrise lowers it back to 2; each change is awaited in State
        // before the next.
        row(list, 0).findViewById(R.id.ivAdd).performClick();
        host.settle().waitFor(() -> cart(user).get("p01") == 3);
        row(list, 0).findViewById(R.id.ivIncrise).performClick();
        host.settle().waitFor(() -> cart(user).get("p01") == 2);
        assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.tvNum)).getText().toString());
        // 2 x 39.9 + 29.9, to the cent
        assertTrue(host.shows("¥ 109.7"));

        // The cart is left before a count's reply comes back (the backend is held busy)
        CountDownLatch held = new CountDownLatch(1);
        // The helper thread holds the State's lock for 500 ms, and the latch makes sure it has the
        // lock before the tap, so the count request cannot be served before the cart is left.
        new Thread(() -> {
            synchronized (state) {
                held.countDown();
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ignored) {
                }
            }
        }).start();
        held.await();
        row(list, 0).findViewById(R.id.ivAdd).performClick();
        host.back();
        // cart locks the same State and so waits for the holder; the add sent before leaving still
        // lands, taking p01 from 2 to 3.
        assertEquals(3, (int) cart(user).get("p01"));
    }

    @Test
    public void cartDeletesOneAfterTheConfirmAndClearsAll() {
        Host host = new Host();
        State.User user = host.launchLoggedIn("13900000605");
        putInCart(user, "p01", 1);
        putInCart(user, "p03", 1);
        putInCart(user, "p04", 1);
        host.tap(R.id.ivCar);
        RecyclerView list = host.current().findViewById(R.id.cart_expandablelistview);
        host.waitFor(() -> list.getChildCount() == 3);
        CheckBox all = host.current().findViewById(R.id.checkAll);
        // With every line ticked, ivIncrise on a line of quantity 1 asks to delete it; after 确定
        // p01 is gone and the other two stay.
        host.tap("全选");
        row(list, 0).findViewById(R.id.ivIncrise).performClick();
        host.settle().tap("确定");
        host.waitFor(() -> list.getChildCount() == 2);
        assertEquals("{p03=1, p04=1}", cart(user).toString());
        // The lines come back unticked: so do 全选 and the total
        assertTrue(!all.isChecked() && host.shows("¥ 0.0"));

        row(list, 0).findViewById(R.id.itemCheck).performClick();
        // 清空 after 全选 deletes every line once confirmed, leaving the empty view.
        host.settle().tap("全选").tap("清空").tap("确定");
        host.waitFor(() -> cart(user).isEmpty() && host.shows("暂无数据"));
        assertTrue(!all.isChecked() && host.shows("¥ 0.0"));
    }

    // ---- addresses ----

    @Test
    public void addressesFromTheLifeTabAddWithTheMapEditMarkDefaultAndDelete() {
        Host host = new Host();
        State.User user = host.launchLoggedIn("13900000606");
        // A device fix at 30.25, 120.16, which the map picker shows with six decimals.
        host.locate(30.25, 120.16);

        host.tap(R.id.user_menu).tap(R.id.llAddr);
        assertTrue(host.current() instanceof AddressListActivity);
        // tvRegion opens the map picker; 选择 takes its place back to the form.
        host.tap("新增收货地址").type(R.id.etName, "张三").type(R.id.etPhone, "13800001111").tap(R.id.tvRegion);
        host.waitFor(() -> host.shows("选择")).tap("选择");
        assertTrue(host.current() instanceof InsertAddressActivity);
        assertTrue(host.shows("30.250000, 120.160000"));
        host.type(R.id.etAddress, "西湖路1号").type(R.id.etHouse, "2幢301").tap(R.id.tvSave);
        // The first saved address is shown as 默认, with the place, street and house joined into one
        // line.
        host.waitFor(() -> host.shows("张三") && host.shows("默认"));
        assertTrue(host.shows("30.250000, 120.160000西湖路1号2幢301"));

        host.tap(R.id.ivEdit).type(R.id.etName, "李四").tap(R.id.tvSave);
        host.waitFor(() -> host.shows("李四"));
        host.tap("新增收货地址").type(R.id.etName, "王五").type(R.id.etPhone, "13800002222")
                .type(R.id.etAddress, "湖滨路2号");
        // Marking 王五 default makes it this user's default in State.
        host.tap("设为默认地址").tap(R.id.tvSave);
        host.waitFor(() -> host.shows("王五"));
        assertEquals("王五", state.addresses.stream().filter(a -> a.isDefault && a.userId.equals(user.id)).findFirst().get().title);

        RecyclerView list = host.current().findViewById(R.id.addressRy);
        // Row 1 holds 李四 here; a long click asks to delete it and 确定 confirms.
        row(list, 1).performLongClick();
        host.settle().tap("确定");
        host.waitFor(() -> !host.shows("李四"));
        // Exactly one of this user's addresses is left after the delete.
        assertEquals(1, state.addresses.stream().filter(a -> a.userId.equals(user.id)).count());
    }

    // ---- order form ----

    @Test
    public void cartCheckoutPicksAnotherAddressAndPaysFromTheBalanceWithThePayPassword() {
        Host host = new Host();
        State.User user = fund(host.launchLoggedIn("13900000607"));
        addAddress(user, "张三", true);
        addAddress(user, "李四", false);
        putInCart(user, "p01", 2);
        putInCart(user, "p03", 1);
        host.tap(R.id.ivCar);
        RecyclerView list = host.current().findViewById(R.id.cart_expandablelistview);
        host.waitFor(() -> list.getChildCount() == 2);
        // Only p01 × 2 is ticked, so the form totals 2 × 39.9 = 79.8 and the default 张三 fills the
        // address.
        row(list, 0).findViewById(R.id.itemCheck).performClick();
        host.settle().tap("结算");
        assertTrue(host.current() instanceof WriteOrderActivity);
        host.waitFor(() -> host.shows("剩余：200.0") && shownStartsWith(host, "张三"));
        assertTrue(host.shows("¥79.8"));

        // llAddress opens the address list; picking 李四 returns to the same order form.
        host.tap(R.id.llAddress).tap("李四");
        assertTrue(host.current() instanceof WriteOrderActivity);
        assertTrue(shownStartsWith(host, "李四"));
        host.tap("余额支付").tap("提交订单").type(R.id.pwd, "654321").tap("确定");
        host.waitFor(() -> host.current() instanceof PaySucceedActivity);
        State.Order order = state.ordersOf(user).get(0);
        assertEquals(State.PAID, order.state);
        assertEquals("李四", order.consigneeName);
        // 200 − 79.8 leaves 120.2, and only the bought line leaves the cart, so p03 stays.
        assertEquals(120.2, user.balance, 0.001);
        assertEquals("{p03=1}", cart(user).toString());
    }

    @Test
    public void buyNowFromTheDetailReachesTheOrderFormWithThatOneProduct() {
        Host host = new Host();
        host.launchLoggedIn("13900000608");
        openProduct(host, "赣南脐橙 5斤装");
        host.tap(R.id.llMode);
        View pop = popup(host);
        // One ＋ makes the count 2, so the form shows 2 × 29.9 = 59.8.
        tap(host, pop, "＋");
        tap(host, pop, "立即购买");
        assertTrue(host.current() instanceof WriteOrderActivity);
        assertTrue(host.shows("赣南脐橙 5斤装") && host.shows("x2") && host.shows("¥59.8"));

        // Buying a product whose detail did not load does nothing
        host.back().back();
        // With the backend down the detail never loads, so llBuy does nothing and the screen stays
        // on the detail.
        Host.whileBackendDown(() -> host.tap("赣南脐橙 5斤装").tap(R.id.llBuy));
        assertTrue(host.current() instanceof ProductDetailActivity);
    }

    @Test
    public void weChatPayLeavesTheOrderUnpaidWaitingForPayment() {
        Host host = new Host();
        State.User user = host.launchLoggedIn("13900000609");
        addAddress(user, "张三", true);
        openProduct(host, "红富士苹果 5斤装");
        host.tap("立即购买").waitFor(() -> shownStartsWith(host, "张三"));
        // Submitting without choosing 余额支付 goes to WeChat.
        host.tap("提交订单");
        // The backend stores the order with a prepayId, but it stays unpaid and the form stays
        // open.
        host.waitFor(() -> !state.ordersOf(user).isEmpty() && !state.ordersOf(user).get(0).prepayId.isEmpty());
        assertEquals(State.UNPAID, state.ordersOf(user).get(0).state);
        assertTrue(host.current() instanceof WriteOrderActivity);
    }

    @Test
    public void orderFormAsksForAnAddressAndShowsTheBackendsPayPasswordMessage() {
        Host host = new Host();
        State.User user = fund(host.launchLoggedIn("13900000610"));
        openProduct(host, "红富士苹果 5斤装");
        host.tap("立即购买").waitFor(() -> host.shows("剩余：200.0"));
        host.tap("提交订单");
        // With no address the form refuses to submit.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // The address is added behind the open form, so it has to be picked through llAddress.
        addAddress(user, "张三", true);
        host.tap(R.id.llAddress).tap("张三").tap("余额支付").tap("提交订单").type(R.id.pwd, "000000").tap("确定");
        host.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password shows the backend's own message and leaves no order behind.
        assertTrue(state.ordersOf(user).isEmpty());
    }

    @Test
    public void theMapPickerKeepsTheKeyboardOutlivesItsGpsPromptAndKeepsItsRows() {
        Host host = new Host();
        host.launchLoggedIn("13900002201");
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With location off the picker has no fix and is due to prompt for GPS.
        shadowOf(gps).setLocationEnabled(false);
        host.tap(R.id.user_menu).tap(R.id.llAddr).tap("新增收货地址").tap(R.id.tvRegion);
        // The keyboard is up, as after a tap in the search box, and stays up while typing
        InputMethodManager keyboard = (InputMethodManager) host.current().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown on the search box, as a tap there would show it.
        keyboard.showSoftInput(host.view(R.id.et_usercenter_edit_selete_job_address_search_input), 0);
        host.type(R.id.et_usercenter_edit_selete_job_address_search_input, "西").settle();
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // Left before the GPS prompt is due
        host.back().advance(2000);

        // With no fix yet the picker goes to the background and back; the fix then lists one place
        shadowOf(gps).setLocationEnabled(true);
        host.tap(R.id.tvRegion);
        // The newest controller on Host's stack is the picker; it goes through pause, stop,
        // restart and resume before any fix arrives.
        host.stack.get(host.stack.size() - 1).pause().stop().restart().resume();
        int toasts = ShadowToast.shownToastCount();
        host.settle().locate(30.25, 120.16).waitFor(() -> host.shows("30.250000, 120.160000"));
        // Neither the trip to the background nor the late fix may show a toast.
        assertEquals(toasts, ShadowToast.shownToastCount());
        // 定位 twice before its place comes: the second, empty answer keeps the row
        host.view(R.id.btn_edit_address_center).performClick();
        // 定位 is pressed twice before its place comes back; the row found earlier is still there to
        // 选择.
        host.tap(R.id.btn_edit_address_center).tap("选择");
        assertTrue(host.current() instanceof InsertAddressActivity && host.shows("30.250000, 120.160000"));
    }

    // ---- helpers ----

    /** A real-name user with a balance of 200 and the pay password 654321. */
    private State.User fund(State.User user) {
        synchronized (state) {
            user.balance = 200;
            user.payPwd = "654321";
            user.isAuth = true;
        }
        return user;
    }

    /**
     * Every address gets the same phone, region and street; only the name and the default flag
     * vary.
     */
    private void addAddress(State.User user, String name, boolean isDefault) {
        synchronized (state) {
            State.Address a = new State.Address();
            a.id = state.newId();
            a.userId = user.id;
            a.title = name;
            a.rejectPhone = "13800001111";
            a.path = "浙江省杭州市";
            a.address = "西湖路1号";
            a.isDefault = isDefault;
            state.addresses.add(a);
        }
    }

    private void putInCart(State.User user, String productId, int quantity) {
        synchronized (state) {
            // A new line is added for each call, so two calls for one product give two lines.
            State.CartLine c = new State.CartLine();
            c.id = state.newId();
            c.userId = user.id;
            c.productId = productId;
            c.quantity = quantity;
            state.cart.add(c);
        }
    }

    private Map<String, Integer> cart(State.User user) {
        // A TreeMap orders lines by product id so toString is stable, e.g. {p01=1, p02=3}; a
        // second line for the same product replaces the first one's quantity.
        Map<String, Integer> lines = new TreeMap<>();
        synchronized (state) {
            for (State.CartLine c : state.cart) {
                if (c.userId.equals(user.id)) {
                    lines.put(c.productId, c.quantity);
                }
            }
        }
        return lines;
    }

    private static ProductDetailActivity openProduct(Host host, String title) {
        // Waits for the title on the current screen, taps it, and returns the detail once that
        // shows the same title.
        host.waitFor(() -> host.shows(title)).tap(title);
        host.waitFor(() -> host.current() instanceof ProductDetailActivity && host.shows(title));
        return host.current(ProductDetailActivity.class);
    }

    private static HomeOneFragment page(Host host, String code) {
        // The home tab pages live in HomeFragment's child manager, which counts as ready once it
        // holds more than one fragment.
        Fragment home = ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        host.waitFor(() -> home.getChildFragmentManager().getFragments().size() > 1);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // The code goes through String.valueOf before the compare; the first tab is matched
            // with the empty string.
            if (f instanceof HomeOneFragment && code.equals(String.valueOf(((HomeOneFragment) f).getCode()))) {
                return (HomeOneFragment) f;
            }
        }
        // No page with that code is a test failure, not a null.
        throw new AssertionError("no tab " + code);
    }

    private static List<String> titles(HomeOneFragment page) {
        return titles((RecyclerView) page.getView().findViewById(R.id.homeRy));
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Titles come from the rows laid out, so off-screen items are not counted.
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean shownStartsWith(Host host, String prefix) {
        return host.texts().stream().anyMatch(t -> t.startsWith(prefix));
    }

    /** The model popup's content, laid out as the screen would. */
    private static View popup(Host host) {
        // The latest popup window the app opened is taken as the model popup.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View root = window.getContentView();
        host.waitFor(() -> {
            // The content is measured and laid out at 1080 × 1920 on every poll, so modeRy creates
            // its rows once its data arrives.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return ((RecyclerView) root.findViewById(R.id.modeRy)).getChildCount() > 0;
        });
        return root;
    }

    private static void tap(Host host, View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The first view with that text may be a label inside a row, so the walk climbs to its
        // first clickable ancestor.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // settle lets the click's work and any reply finish before the next step.
        host.settle();
    }
}
