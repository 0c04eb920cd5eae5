/*
 * Shows one tab of the order list, chosen by the id given to newInstance, and drives it through a
 * presenter. Pull-to-refresh and load-more call the presenter, which answers through the View
 * callbacks: they replace or append adapter data and show the empty, bad-network or no-more
 * states. The cancel and receive buttons on a row first fetch a config text by code, then show a
 * confirm dialog that sends mOrderId to the presenter's cancelOrder. Pay starts a payment through
 * PayUtil, and a receiver that lives as long as the view opens the pay-success page when its
 * action arrives.
 */
package com.hzy.clproject.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.data.model.CancelOrderReson;
import com.talrinex.data.model.OrderListModel;
import com.talrinex.data.model.WxPayModel;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.ConfigTask;
import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;
import com.hzy.clproject.adapter.OrderListAdapter;
import com.hzy.clproject.base.BaseMvpFragment;
import com.hzy.clproject.pay.PayUtil;
import com.hzy.clproject.view.CancelOrderDialog;
import com.hzy.clproject.view.DeleteDialog;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends BaseMvpFragment<MyOrderContract.View, MyOrderContract.Presenter>
        implements MyOrderContract.View {
    @BindView(R.id.orderRy)
    RecyclerView mRv;

    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;

    @BindView(R.id.emptyView)
    RequestResultStatusView mRrsv;

    private OrderListAdapter mAdapter;//适配器
    private XPopup.Builder builder;
    /**
     * Cancel-reason dialog, built again on each onResume; picking a reason cancels mOrderId with
     * that reason.
     */
    private CancelOrderDialog customPopup = null;
    private PopupAnimation[] data;
    /**
     * Set by a cancel or receive click before configInfo runs and read only when a dialog is
     * confirmed, so it always holds the last clicked order.
     */
    private String mOrderId;
    /**
     * Comes from the "id" argument; getRequestType parses it as an int and the row click compares
     * it with "20"; it stays "" when there are no arguments.
     */
    private String tabId = "";
    private WXPayBroadReceiver mReceiver;

    private void showBottomDialog() {
        builder.popupAnimation(data[0])
                .autoOpenSoftInput(true)
                .asCustom(customPopup).show();
    }

    public OrderListFragment() {
    }

    /**
     * Keeps the tab id in the fragment arguments, which the framework restores when it recreates
     * the fragment, rather than in a constructor parameter.
     */
    public static OrderListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabId = getArguments().getString("id");
            Log.i("sfsfsf", "====" + tabId);
        }

    }

    @Override
    protected MyOrderContract.Presenter bindPresenter() {
        return new MyOrderPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Not exported, so only broadcasts sent from inside this app reach the receiver.
        IntentFilter intentFilter = new IntentFilter(WXPAY_BROAD);
        mReceiver = new WXPayBroadReceiver();
        ContextCompat.registerReceiver(requireActivity(), mReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);

        mSrl.setOnLoadMoreListener(refreshLayout -> getPresenter().loadMore());
        mSrl.setOnRefreshListener(refreshLayout -> getPresenter().refresh());
    }

    @Override
    public void onDestroyView() {
        // initView registers it again when the page's view is made again
        requireActivity().unregisterReceiver(mReceiver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a fresh, empty adapter and then autoRefresh reloads it, so the list
        // is current after returning from the detail or payment screens.
        mAdapter = new OrderListAdapter(new ArrayList<>());
        mAdapter.setTab(tabId);
        mAdapter.setOnItemViewClickListener((id, model) -> {
            // The third argument is true only on the tab whose id is "20".
            OrderDetailActivity.start(getActivity(), model.getId(), "20".equals(tabId));
        });
        mRv.setAdapter(mAdapter);

        mSrl.setOnRefreshListener(refreshLayout -> getPresenter().refresh());
        mSrl.setOnLoadMoreListener(refreshLayout -> getPresenter().loadMore());

        mSrl.autoRefresh();
        customPopup = new CancelOrderDialog(getContext());
        customPopup.setOnMenuClick(reason -> getPresenter().cancelOrder(mOrderId, reason));

        builder = new XPopup.Builder(getActivity());
        // Holds every animation value; showBottomDialog always uses the first one.
        data = PopupAnimation.values();

        mAdapter.setOnViewClick(new OrderListAdapter.OnViewClick() {
            @Override
            public void cancel(String orderId) {
                mOrderId = orderId;
                // The confirm dialog appears only if the config request succeeds; on error only a
                // toast is shown.
                configInfo("R0009");
            }

            @Override
            public void comment(OrderListModel model) {

            }

            @Override
            public void complain(String orderId) {

            }

            @Override
            public void toPay(String orderId, String yhjId) {
                getPresenter().wxPay(orderId, yhjId);
            }

            @Override
            public void toRecieve(String orderId) {
                mOrderId = orderId;
                configInfo("R0008");
            }
        });
    }

    @Override
    public void showList(boolean isShow) {
        if (mSrl != null)
            mSrl.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * tabId must be decimal text, for example "20" gives 20; any other text makes parseInt throw
     * NumberFormatException.
     */
    @Override
    public int getRequestType() {
        return Integer.parseInt(tabId);
    }

    @Override
    public void onPay(WxPayModel model) {
        new PayUtil.Builder(getActivity())
                .startWxPay(model);
    }

    private static final String WXPAY_BROAD = "com.fz.water.WXPAY_BROAD";

    /**
     * Shows the dialog first and then fills it with the reasons the presenter loaded.
     */
    @Override
    public void onCancelReasonData(List<CancelOrderReson> list) {
        showBottomDialog();
        customPopup.setContent(list);
    }

    /**
     * Reloads the list after a cancel or a receive, since both go through cancelOrder.
     */
    @Override
    public void onCancel() {
        getPresenter().refresh();
    }

    @Override
    public void showEmptyPage() {
        if (mRrsv != null)
            mRrsv.empty(R.mipmap.icon_empty, "暂无数据").setVisibility(View.VISIBLE);
    }

    @Override
    public void showBadNetworkPage() {
        if (mRrsv != null)
            mRrsv.badNetwork(() -> getPresenter().retry()).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStatusLayout() {
        if (mRrsv != null)
            mRrsv.setVisibility(View.GONE);
    }

    /**
     * Refresh replaces the whole list, while onLoadMore below appends the next page to it.
     */
    @Override
    public void onRefresh(List<OrderListModel> list) {
        mAdapter.getData().clear();
        mAdapter.getData().addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshComplete() {
        // The 0 passes no delay, so the refresh header closes at once.
        if (mSrl != null)
            mSrl.finishRefresh(0);
    }

    @Override
    public void onLoadMore(List<OrderListModel> list) {
        mAdapter.getData().addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete() {
        if (mSrl != null)
            mSrl.finishLoadMore(0);
    }

    @Override
    public void onNoMore(boolean isNoMore) {
        if (mSrl != null)
            mSrl.setNoMoreData(isNoMore);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_order_list;
    }

    /**
     * Loads the config value for the given code and builds the dialog text from it. For example,
     * "R0008" gives the tip "请确定是否收货？" and the content "商品已发货，" followed by the value, while
     * "R0009" gives the cancel tip and the bare value.
     */
    public void configInfo(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("code", type);
        UseCaseHandler.getInstance().execute(new ConfigTask(),
                new ConfigTask.RequestValues(map), new UseCase.UseCaseCallback<ConfigTask.ResponseValue>() {
                    @Override
                    public void onSuccess(ConfigTask.ResponseValue response) {
                        String tip = "";
                        // Any other code leaves the tip as "".
                        tip = "R0009".equals(type) ? "请确定是否取消订单？" : tip;
                        tip = "R0008".equals(type) ? "请确定是否收货？" : tip;
                        // Only a receipt is confirmed for a shipped order.
                        String content = ("R0008".equals(type) ? "商品已发货，" : "") + response.getData().getValue();
                        showTipDialog(type, tip, content);
                    }

                    @Override
                    public void onError(int errCode, String err) {
                        showToast(err);
                    }

                });
    }

    /**
     * Both confirmations call cancelOrder on mOrderId and differ only in the reason string, so the
     * presenter tells a cancel from a receipt by that string.
     */
    private void showTipDialog(String type, String tip, String content) {
        DeleteDialog customPopup = new DeleteDialog(requireContext(), tip, content);
        customPopup.setOnMenuClick(() -> {
            if ("R0009".equals(type))
                getPresenter().cancelOrder(mOrderId, "clientCancelOrder");
            if ("R0008".equals(type))
                getPresenter().cancelOrder(mOrderId, "clientReceiveOrder");

        });
        new XPopup.Builder(getActivity())
                .popupAnimation(PopupAnimation.values()[0])
                .autoOpenSoftInput(true)
                .asCustom(customPopup)
                .show();
    }

    class WXPayBroadReceiver extends BroadcastReceiver {
        /**
         * Every page with a view holds a receiver; only the page on show answers.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WXPAY_BROAD.equals(intent.getAction()) && getUserVisibleHint()) {
                ToastUtils.s(requireContext(), "支付成功");
                PaySucceedActivity.start(requireActivity());
            }
        }
    }
}
