/*
 * Pairs the message list view with its presenter. The view adds status and paged MsgModel
 * callbacks, and the presenter adds status and paging actions that take no arguments.
 */
package com.hzy.clproject.life.msg;

import com.talrinex.data.http.response.MsgModel;
import com.hzy.clproject.base.CommonContract;
import com.hzy.clproject.base.IMvpView;
import com.hzy.clproject.base.IPresenter;

public interface MsgContract {

    interface View extends IMvpView,
            CommonContract.StatusView,
            CommonContract.PageView<MsgModel> {
        void showList(boolean show);
        /**
         * MsgPresenter sends this value as the request's "type" parameter.
         */
        String type();
    }

    interface Presenter extends IPresenter<View>,
            CommonContract.StatusPresenter,
            CommonContract.PagePresenter<Void> {

    }
}
