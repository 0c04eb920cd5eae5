/*
 * Defines the calls between the order screen and its presenter. Each Presenter request has its
 * View answers: sendTime leads to onSendTime or overTime, defaultAddress to onAddress,
 * peisongPrice to onPeiSongPrice, saveOrder to saveOrder or startToOrderActivity, and wxPay to
 * onPay.
 */
package com.hzy.clproject.product;

import com.talrinex.data.model.AddressMode;
import com.talrinex.data.model.Order;
import com.talrinex.data.model.PeiSongPriceModel;
import com.talrinex.data.model.SendTimeModel;
import com.talrinex.data.model.WxPayModel;
import com.hzy.clproject.base.CommonContract;
import com.hzy.clproject.base.IMvpView;
import com.hzy.clproject.base.IPresenter;

import java.util.List;

public interface WriteOrderContract {

    interface View extends IMvpView, CommonContract.ActionButtonView {

        void onSendTime(List<SendTimeModel> sendTimeModelList);

        void overTime();

        void onAddress(AddressMode addressMode);

        void onPeiSongPrice( PeiSongPriceModel peiSongPriceModel);

        void saveOrder(Order order);

        void startToOrderActivity();

        void onPay(WxPayModel wxPayModel);
    }

    interface Presenter extends IPresenter<View>,CommonContract.ActionButtonPresenter {

        void sendTime();

        void defaultAddress();

        void peisongPrice(  String json);

        void saveOrder(String json);

        /**
         * couponId goes into the WeChat pay request next to the order's class code and id.
         */
        void wxPay(String classCode, String id, String couponId);
    }
}
