/*
 * Covers the order list reached from the life tab and the order detail, under Robolectric with the
 * stub backend. Orders are written straight into the shared State through order and shipped, so
 * each test starts from known order states without going through the shop. The screens are then
 * driven through Host and checked both on screen and in State. list and rows read the RecyclerView
 * of the ViewPager page on show, tapRow acts on its first row, and weChatReturns delivers a WeChat
 * pay result to WXPayEntryActivity. Every State edit here is made under the State's lock.
 */
package com.hzy.clproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hzy.clproject.order.OrderDetailActivity;
import com.hzy.clproject.order.PaySucceedActivity;
import com.hzy.clproject.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.backend.State;

/**
 * My orders from the life tab: the state tabs, an order's detail, cancel, confirm receipt and
 * WeChat payment with its result.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private final State state = Host.backend().state;
    /**
     * JUnit creates a new instance for each test, so each test gets its own Host.
     */
    private final Host host = new Host();

    /** A placed order, as the order form leaves it: unpaid, or paid from the balance ("5"). */
    private State.Order order(State.User user, String payType) {
        // Builds one order for quantity 1 of whichever product the products map yields first,
        // priced at its disAmount.
        synchronized (state) {
            State.Product p = state.products.values().iterator().next();
            State.Order o = new State.Order();
            o.id = state.newId();
            o.orderNo = "CL" + o.id;
            o.classCode = State.SHOP_ORDER;
            o.userId = user.id;
            o.payType = payType;
            o.createDate = State.now();
            State.Item item = new State.Item();
            item.productId = p.id;
            item.title = p.title;
            item.price = o.amount = p.disAmount;
            // item.price and o.amount both take disAmount, so the order total matches its single
            // item.
            item.quantity = 1;
            o.items.add(item);
            o.consigneeName = "张三";
            o.mobile = user.mobile;
            o.address = "北京市朝阳区建国路1号";
            // track adds the status entry 订单已提交 to the order's history before the order becomes
            // visible in the list.
            state.track(o, "订单已提交");
            state.orders.add(o);
            // Pay type "5" is the balance: the amount is debited and the order marked paid at
            // once, so a later cancel must refund it; any other type leaves the order unpaid.
            if (payType.equals("5")) {
                state.addMoney(user, -o.amount, "购物");
                state.markPaid(o.id);
            }
            return o;
        }
    }

    private State.Order shipped(State.User user) {
        // shipOrder is called on an order that was already paid from the balance.
        State.Order o = order(user, "5");
        synchronized (state) {
            state.shipOrder(o.id);
        }
        return o;
    }

    /** The list of the tab on show (the other tabs' lists lie beside it, off the screen). */
    private RecyclerView list() {
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, so building
        // the tag from the current item finds the page on show rather than an off-screen
        // neighbour.
        ViewPager pager = host.current().findViewById(R.id.homeViewpager);
        return ((FragmentActivity) host.current()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem())
                .getView().findViewById(R.id.orderRy);
    }

    /** The status of each order row on the tab on show (none when it shows 暂无数据). */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // isShown turns false when the tab shows its empty view, so an empty tab gives an empty
        // list instead of leftover rows.
        for (int i = 0; list().isShown() && i < list().getChildCount(); i++) {
            rows.add(((TextView) list().getChildAt(i).findViewById(R.id.tvStatus)).getText().toString());
        }
        return rows;
    }

    /** Taps a button of the first row on show, or the row itself. */
    private Host tapRow(int id) {
        View row = list().getChildAt(0);
        (row.findViewById(id).isClickable() ? row.findViewById(id) : row).performClick();
        return host.settle();
    }

    private Host myOrders() {
        return host.tap(R.id.user_menu).tap(R.id.llOrder);
    }

    @Test
    public void eachTabListsTheOrdersInItsState() {
        State.User user = host.launchLoggedIn("13700000001");
        order(user, "1");
        order(user, "5");
        shipped(user);
        State.Order done = shipped(user);
        synchronized (state) {
            done.state = State.DONE;
        }
        myOrders();
        // The first tab lists all four orders: one unpaid, one paid, one shipped and one done.
        assertEquals(4, list().getAdapter().getItemCount());
        for (String tab : new String[]{"待付款", "待发货", "待收货", "已完成"}) {
            host.tap(tab);
            // Each state tab shows exactly one row, whose status reads the same as the tab's name.
            assertEquals(List.of(tab), rows());
        }
    }

    @Test
    public void aRowOpensTheOrdersDetail() {
        State.User user = host.launchLoggedIn("13700000002");
        State.Order o = shipped(user);
        myOrders().tap("待收货");
        tapRow(R.id.tvTitle);

        assertTrue(host.current() instanceof OrderDetailActivity);
        List<String> texts = host.texts();
        // Each text is checked against the stored order: ¥ 39.90 is the first product's disAmount,
        // x1 the quantity and 余额支付 pay type 5.
        for (String text : new String[]{"待收货", o.items.get(0).title, "x1", "¥ 39.90", "张三，13700000002",
                "北京市朝阳区建国路1号", o.orderNo, o.createDate, o.payDate, "余额支付", "已付款", "已发货", "确认收货"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // Confirming the receipt here shows the order's new state
        host.tap("确认收货").tap("确定");
        assertEquals(State.DONE, o.state);
        assertTrue(host.shows("已完成") && !host.shows("确认收货"));
    }

    @Test
    public void cancellingAfterTheConfirmTakesTheOrderOffItsTabAndRefundsTheBalance() {
        State.User user = host.launchLoggedIn("13700000003");
        synchronized (state) {
            // The balance starts at 100; the paid order debits its amount and cancelling it must
            // credit the amount back.
            user.balance = 100;
        }
        State.Order unpaid = order(user, "1");
        State.Order paid = order(user, "5");
        myOrders().tap("待付款");
        tapRow(R.id.cancelOrder);
        // The confirm dialog shows the text the backend configures under R0009.
        assertTrue(host.shows(state.config.get("R0009")));
        host.tap("确定");
        assertEquals(State.CANCELLED, unpaid.state);
        // A cancelled order leaves the tab, so the list goes empty.
        assertTrue(rows().isEmpty());

        host.tap("待发货");
        tapRow(R.id.cancelOrder).tap("确定");
        assertEquals(State.CANCELLED, paid.state);
        assertTrue(rows().isEmpty());
        // Back at exactly 100: the paid order's amount was refunded in full.
        assertEquals(100, user.balance, 0.001);
    }

    @Test
    public void confirmingReceiptCompletesAShippedOrder() {
        State.User user = host.launchLoggedIn("13700000004");
        State.Order o = shipped(user);
        myOrders().tap("待收货");
        tapRow(R.id.toReciev);
        // The confirm text is a fixed prefix followed by the backend's R0008 text.
        assertTrue(host.shows("商品已发货，" + state.config.get("R0008")));
        host.tap("确定");
        assertEquals(State.DONE, o.state);
        assertTrue(rows().isEmpty());

        // Out to the life tab and back in, the confirmed order has moved to 已完成.
        host.back().tap(R.id.llOrder).tap("已完成");
        assertEquals(List.of("已完成"), rows());
    }

    @Test
    public void weChatPayFromTheListAndTheDetailLeavesTheOrderUnpaid() {
        State.User user = host.launchLoggedIn("13700000005");
        State.Order o = order(user, "1");
        myOrders().tap("待付款");
        // Paying from the list gets a prepayId from the backend, but without a result from WeChat
        // the order stays under 待付款.
        tapRow(R.id.toPay);
        String prepay = o.prepayId;
        assertFalse(prepay.isEmpty());
        assertEquals(List.of("待付款"), rows());

        tapRow(R.id.tvTitle).tap("去支付");
        // Paying again from the detail gets a fresh prepayId, not the one from the list.
        assertFalse(o.prepayId.equals(prepay));
        assertEquals(State.UNPAID, o.state);
        assertTrue(host.shows("待付款"));
    }

    @Test
    public void weChatsPaidResultShowsThePaySuccessPageOnce() {
        State.User user = host.launchLoggedIn("13700000006");
        State.Order o = order(user, "1");
        // Visiting another tab first makes 待付款 load again before the pay.
        myOrders().tap("已完成").tap("待付款");
        tapRow(R.id.toPay);
        // Toasts are counted from here, so only the two pay results add to the count.
        int toasts = ShadowToast.shownToastCount();

        // A cancelled result shows its toast and opens no success page.
        weChatReturns(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(host.current() instanceof PaySucceedActivity);

        synchronized (state) {
            // The paid result is only sent after the backend has marked the order paid.
            state.markPaid(o.id);
        }
        weChatReturns(BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Exactly two toasts, one per result, and one PaySucceedActivity on the stack, so the OK
        // result is handled once.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertTrue(host.current() instanceof PaySucceedActivity);
        assertEquals(1, host.stack.stream().filter(c -> c.get() instanceof PaySucceedActivity).count());
    }

    @Test
    public void allOrdersLoadPastAFullPageAndARowShowsOnlyItsOrdersButtons() {
        State.User user = host.launchLoggedIn("13700000007");
        // 40 paid orders, then one unpaid order made last, which the list shows in the first row.
        for (int i = 0; i < 40; i++) {
            order(user, "5");
        }
        State.Order o = order(user, "1");
        myOrders();
        assertEquals(View.VISIBLE, list().getChildAt(0).findViewById(R.id.toPay).getVisibility());
        // Paid elsewhere: the refreshed row shows no pay or cancel
        synchronized (state) {
            state.markPaid(o.id);
        }
        SmartRefreshLayout srl = (SmartRefreshLayout) list().getParent();
        srl.autoRefresh();
        // After the refresh the top row is the order just paid, now under 待发货, with both its pay
        // and cancel buttons gone.
        host.waitFor(() -> rows().get(0).equals("待发货"));
        assertEquals(View.GONE, list().getChildAt(0).findViewById(R.id.toPay).getVisibility());
        assertEquals(View.GONE, list().getChildAt(0).findViewById(R.id.cancelOrder).getVisibility());
        // A full second page leaves the third to load
        srl.autoLoadMore();
        // Pages of 20 make the counts 20 after the first load and 40 after the second; because
        // that page was full, a third load brings the 41st.
        host.waitFor(() -> list().getAdapter().getItemCount() == 40);
        assertTrue(srl.autoLoadMore());
        host.waitFor(() -> list().getAdapter().getItemCount() == 41);
    }

    /**
     * WeChat hands its pay result to the app's pay-result activity, built the way the SDK sends
     * its messages: MMessageActV2 adds the checksum that IWXAPI.handleIntent checks.
     */
    private void weChatReturns(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token key sits in the bundle beside the response fields, as the SDK's own sender
        // places it.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = host.current().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=WX_APP_ID_PLACEHOLDER";
        args.bundle = bundle;
        // send must report that the message was started, or no result reaches WXPayEntryActivity.
        assertTrue(MMessageActV2.send(host.current(), args));
        host.settle();
    }
}
