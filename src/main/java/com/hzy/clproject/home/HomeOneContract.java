/*
 * Pairs the home product list view with its presenter: the presenter adds refresh, paging, status
 * and recommendation requests, and the view receives pages, status pages and recommendations and
 * supplies its code.
 */
package com.hzy.clproject.home;

import com.talrinex.data.model.CLProductList;
import com.talrinex.data.model.HomeRecommendProduct;
import com.hzy.clproject.base.CommonContract;
import com.hzy.clproject.base.IMvpView;
import com.hzy.clproject.base.IPresenter;

public interface HomeOneContract {
    interface Presenter extends IPresenter<View>, CommonContract.StatusPresenter,
            CommonContract.PagePresenter<Void> {
        void  getRecommendProduct();
    }

    interface View extends IMvpView, CommonContract.StatusView,
            CommonContract.PageView<CLProductList> {

        void showList(boolean show);

        void onRecommendProduct(HomeRecommendProduct prodduct);

        String getCode();
    }
}
