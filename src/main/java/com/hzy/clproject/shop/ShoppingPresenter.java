/*
 * Loads the cart twenty lines per page through ShoppingTask and sends quantity updates through
 * UpdateProductNumTask, both run by UseCaseHandler. mIndex holds the next page to ask for: refresh
 * resets it to 1, and each successful page raises it by one. Results reach the view only while it
 * is attached, and they drive the list, empty, bad-network and paging states. start and retry both
 * run refresh, and a successful update calls the view's onUpdate.
 */
package com.hzy.clproject.shop;

import com.talrinex.data.model.ProductModel;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.ShoppingTask;
import com.talrinex.domain.common.UpdateProductNumTask;
import com.hzy.clproject.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingPresenter extends BasePresenter<ShoppingContract.View> implements ShoppingContract.Presenter {

    /**
     * Next page to request: refresh asks for page 1 and leaves 2, a following loadMore asks for 2
     * and leaves 3.
     */
    private int mIndex = 1;

    @Override
    public void start() {
          refresh();
    }

    @Override
    public void refresh(Void... params) {
        // Reset so a refresh always asks for page one, even after load-more.
        mIndex = 1;
        Map<String,String> map = new HashMap<>();
        map.put("page",""+mIndex);
        map.put("pageSize","20");
        UseCaseHandler.getInstance().execute(new ShoppingTask(), new ShoppingTask.RequestValues(map), new UseCase.UseCaseCallback<ShoppingTask.ResponseValue>() {
            @Override
            public void onSuccess(ShoppingTask.ResponseValue response) {
                // Raised before the attached check, so the page counter advances even when no view
                // receives the data.
                mIndex++;
                List<ProductModel> data = response.getData();
                if (isAttached2View()) {
                    // A null or empty first page shows the empty state, marks no more data and
                    // hides the list.
                    if (null != data && data.size() > 0) {
                        getMvpView().hideStatusLayout();
                        getMvpView().showList(true);
                        getMvpView().onRefresh(data);
                    } else {
                        getMvpView().onNoMore(true);
                        getMvpView().showEmptyPage();
                        getMvpView().showList(false);
                    }
                    // Runs in both branches so the refresh indicator always stops.
                    getMvpView().onRefreshComplete();
                }
            }

            @Override
            public void onError(int type, String message) {
                if(isAttached2View()) {
                    getMvpView().onRefreshComplete();
                    // The bad-network page's retry action calls retry, which runs refresh again.
                    getMvpView().showBadNetworkPage();
                    getMvpView().showList(false);
                    getMvpView().showToast(message);
                }
            }
        });
    }

    @Override
    public void loadMore(Void... params) {
        // Unlike refresh, no reset: it asks for the current mIndex page.
        Map<String,String> map = new HashMap<>();
        map.put("page",""+mIndex);
        map.put("pageSize","20");
        UseCaseHandler.getInstance().execute(new ShoppingTask(), new ShoppingTask.RequestValues(map), new UseCase.UseCaseCallback<ShoppingTask.ResponseValue>() {
            @Override
            public void onSuccess(ShoppingTask.ResponseValue response) {
                mIndex++;
                List<ProductModel> data = response.getData();
                if (isAttached2View()) {
                    getMvpView().onLoadMoreComplete();
                    // A null page only ends the load indicator, though mIndex has already
                    // advanced.
                    if (data != null) {
                        // A page short of 20 is the last one.
                        getMvpView().onNoMore(data.size() < 20);
                        // An empty page leaves the shown list untouched.
                        if (data.size() > 0) {
                            getMvpView().hideStatusLayout();
                            getMvpView().showList(true);
                            getMvpView().onLoadMore(data);
                        }
                    }
                }
            }

            @Override
            public void onError(int type, String message) {
                if (isAttached2View()) {
                    getMvpView().onLoadMoreComplete();
                    getMvpView().showToast(message);
                }
            }
        });
    }

    @Override
    public void retry() {
       // Simply reloads from page one.
       refresh();
    }

    @Override
    public void updateProductNum(String json) {
        Map<String, String> params = new HashMap<>();
        // The serialized payload travels under the single key "json".
        params.put("json", json);

        UseCaseHandler.getInstance().execute(new UpdateProductNumTask(), new UpdateProductNumTask.RequestValues(params), new UseCase.UseCaseCallback<UpdateProductNumTask.ResponseValue>() {
            @Override
            public void onSuccess(UpdateProductNumTask.ResponseValue response) {
                if (isAttached2View()) {
                    // Only success reaches the view; on error a toast is shown and the local list
                    // keeps its edited counts.
                    getMvpView().onUpdate();
                }
            }

            @Override
            public void onError(int type, String message) {
                if (isAttached2View()) {
                    getMvpView().showToast(message);
                }
            }
        });


    }

}
