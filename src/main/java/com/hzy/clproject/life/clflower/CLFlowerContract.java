/*
 * Declares the contract for the paged flower list: the view takes pages of CLFlowerModel rows,
 * status pages and a cancel result, and the presenter refreshes, loads more, retries and cancels
 * an order by id and path.
 */
package com.hzy.clproject.life.clflower;

import com.talrinex.data.model.CLFlowerModel;
import com.hzy.clproject.base.CommonContract;
import com.hzy.clproject.base.IMvpView;
import com.hzy.clproject.base.IPresenter;

/**
 * 刺梨花
 */
public interface CLFlowerContract
{

    interface View extends IMvpView, CommonContract.StatusView, CommonContract.PageView<CLFlowerModel>{

        void showList(boolean show);

        void onCancel();
    }

    interface Presenter extends IPresenter<View>, CommonContract.StatusPresenter, CommonContract.PagePresenter<Void>{

        /**
         * The path is passed through unchanged as the "path" request parameter.
         */
        void cancelOrder(String id, String path);
    }
}
