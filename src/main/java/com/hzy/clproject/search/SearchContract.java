/*
 * Pairs the search screen's view and presenter types. The view adds list visibility and access to
 * the query on top of the shared status and paging callbacks. The presenter pages with Void, so it
 * takes no parameters.
 */
package com.hzy.clproject.search;

import com.talrinex.data.model.CLProductList;
import com.hzy.clproject.base.CommonContract;
import com.hzy.clproject.base.IMvpView;
import com.hzy.clproject.base.IPresenter;

/**
 * <p>
 * 检索类契约类
 */

public interface SearchContract {
    interface View extends IMvpView, CommonContract.StatusView, CommonContract.PageView<CLProductList> {
        /**
         * 显示列表
         * @param show
         */
        void showList(boolean show);

        String getSearchKey();

    }

    interface Presenter extends IPresenter<View>, CommonContract.StatusPresenter
            , CommonContract.PagePresenter<Void> {
    }
}
