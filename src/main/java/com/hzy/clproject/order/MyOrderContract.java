/*
 * Defines how the order list screen and its presenter talk: the view takes paged order data,
 * status pages, payment parameters and cancel reasons, while the presenter loads pages and runs
 * saving, payment and cancelling.
 */
package com.hzy.clproject.order;

import com.talrinex.data.model.CancelOrderReson;
import com.talrinex.data.model.OrderListModel;
import com.talrinex.data.model.WxPayModel;
import com.hzy.clproject.base.CommonContract;
import com.hzy.clproject.base.IMvpView;
import com.hzy.clproject.base.IPresenter;

import java.util.List;

public interface MyOrderContract {

    interface View extends IMvpView, CommonContract.PageView<OrderListModel>, CommonContract.StatusView {
        void showList(boolean isShow);

        void onPay(WxPayModel wxPayModel);

        /**
         * Read by the presenter on every list request and sent as the "state" value.
         */
        int getRequestType();

        void onCancelReasonData(List<CancelOrderReson> resonList);

        void onCancel();

    }

    interface Presenter extends IPresenter<View>, CommonContract.StatusPresenter, CommonContract.PagePresenter<Void> {
        //微信支付
        void wxPay(String orderId, String yhjId);

        //保存订单
        void saveOrder(String orderStr);

        //取消订单原因
        void requestReason();

        //取消订单
        void cancelOrder(String id, String reason);
    }
}
