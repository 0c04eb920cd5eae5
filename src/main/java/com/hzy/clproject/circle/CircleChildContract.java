/*
 * Contract for one tab of circle listings: the presenter pages CircleModel lists, retries, and
 * takes items down through xiajia. The view reports its tab through flag and receives the list,
 * status and take-down results.
 */
package com.hzy.clproject.circle;

import com.talrinex.data.model.CircleModel;
import com.hzy.clproject.base.CommonContract;
import com.hzy.clproject.base.IMvpView;
import com.hzy.clproject.base.IPresenter;

public interface CircleChildContract {
    interface Presenter extends IPresenter<View>,CommonContract.StatusPresenter, CommonContract.PagePresenter<Void> {
        void xiajia(String id);
    }

    interface View extends IMvpView, CommonContract.StatusView, CommonContract.PageView<CircleModel> {
        /**
         * CircleChildFragment returns its tab position from the arguments, which lets one
         * presenter type serve several tabs.
         */
        int flag();

        void onXiajia();

        void showList(boolean show);
    }
}
