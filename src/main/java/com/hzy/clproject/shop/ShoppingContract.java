/*
 * Declares the cart screen's view and presenter contracts, adding list visibility and an update
 * callback to the view and a JSON quantity update to the presenter.
 */
package com.hzy.clproject.shop;

import com.talrinex.data.model.ProductModel;
import com.hzy.clproject.base.CommonContract;
import com.hzy.clproject.base.IMvpView;
import com.hzy.clproject.base.IPresenter;

public interface ShoppingContract {
    interface View extends IMvpView, CommonContract.StatusView, CommonContract.PageView<ProductModel> {
        void showList(boolean show);
        /**
         * Called by the presenter only after a quantity update succeeds.
         */
        void onUpdate();
    }

    interface Presenter extends IPresenter<View>, CommonContract.StatusPresenter, CommonContract.PagePresenter<Void> {

        void updateProductNum(String json);
    }
}
