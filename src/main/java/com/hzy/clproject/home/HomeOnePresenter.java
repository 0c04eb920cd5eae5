/*
 * Loads a home tab's product list page by page, along with its recommendation lists. refresh and
 * loadMore send the same query to CLHomeProductListTask and differ only in the page number. mIndex
 * is the next page to request and is shared by both: refresh resets it and each success advances
 * it. Every callback checks that the view is still attached before touching it.
 */
package com.hzy.clproject.home;

import android.util.Log;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.CLProductList;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.CLHomeProductListTask;
import com.talrinex.domain.common.HomeRecommedListTask;
import com.hzy.clproject.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class HomeOnePresenter extends BasePresenter<HomeOneContract.View>
        implements HomeOneContract.Presenter {

    /**
     * Page number for the next request, starting at 1. A refresh success leaves it at 2 and each
     * load-more success adds one. A failure leaves it unchanged, so the same page is requested
     * again.
     */
    private int mIndex = 1;

    @Override
    public void start() {
        refresh();
    }

    @Override
    public void refresh(Void... args) {
        mIndex = 1;
        Map<String, Object> params = new HashMap<>();
        // Each request asks for 20 rows filtered by salesAttr, the view's code, which is read when
        // the request is built.
        params.put("page", mIndex);
        params.put("pageSize", 20);
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("salesAttr", getMvpView().getCode());
        params.put("queryMap", queryMap);


        UseCaseHandler.getInstance()
                .execute(new CLHomeProductListTask(), new CLHomeProductListTask.RequestValues(params),
                        new UseCase.UseCaseCallback<CLHomeProductListTask.ResponseValue>() {
                            @Override
                            public void onSuccess(CLHomeProductListTask.ResponseValue response) {
                                // The page advances even when the view is detached or the list is
                                // empty.
                                mIndex++;
                                PageData<CLProductList> data = response.getData();
                                if (isAttached2View()) {
                                    // A null or empty first page marks no more data, shows the
                                    // empty page and hides the list; otherwise the status page is
                                    // hidden and the rows replace the old ones.
                                    if (data == null || data.getDataList() == null || data.getDataList().size() <= 0) {
                                        getMvpView().onNoMore(true);
                                        getMvpView().showEmptyPage();
                                        getMvpView().showList(false);
                                    } else {
                                        getMvpView().hideStatusLayout();
                                        getMvpView().showList(true);
                                        getMvpView().onRefresh(data.getDataList());
                                    }
                                    // The refresh indicator is stopped on both branches.
                                    getMvpView().onRefreshComplete();
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {
                                if (isAttached2View()) {
                                    getMvpView().onRefreshComplete();
                                    // A failed refresh swaps the list for the bad-network page,
                                    // whose retry runs refresh again, and shows the error as a
                                    // toast.
                                    getMvpView().showBadNetworkPage();
                                    getMvpView().showList(false);
                                    getMvpView().showToast(msg);
                                }
                            }
                        });

    }

    @Override
    public void loadMore(Void... args) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", mIndex);
        params.put("pageSize", 20);
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("salesAttr", getMvpView().getCode());
        params.put("queryMap", queryMap);
        // Logs the full request parameters as JSON before sending.
        Log.i("dgdgss","map=="+GsonUtils.fromObject(params));
        UseCaseHandler.getInstance()
                .execute(new CLHomeProductListTask(), new CLHomeProductListTask.RequestValues(params),
                        new UseCase.UseCaseCallback<CLHomeProductListTask.ResponseValue>() {
                            @Override
                            public void onSuccess(CLHomeProductListTask.ResponseValue response) {
                                mIndex++;
                                PageData<CLProductList> data = response.getData();
                                if (isAttached2View()) {
                                    getMvpView().onLoadMoreComplete();
                                    if (data != null) {
                                        // A page shorter than pageSize marks no more data. Rows are
                                        // appended only when the list is non-empty.
                                        getMvpView().onNoMore(data.getDataList() == null || data.getDataList().size() < 20);
                                        if (data.getDataList() != null && data.getDataList().size() > 0) {
                                            getMvpView().hideStatusLayout();
                                            getMvpView().showList(true);
                                            getMvpView().onLoadMore(data.getDataList());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {
                                if (isAttached2View()) {
                                    // A failed load more only stops the indicator; no page is
                                    // skipped, since mIndex was not advanced.
                                    getMvpView().onLoadMoreComplete();
                                }
                            }
                        });
    }

    @Override
    public void retry() {
        // Retry is a full refresh from page one.
        refresh();
    }

    @Override
    public void getRecommendProduct() {
        // The recommendation request sends no parameters. A non-null response is forwarded even if
        // its data is null, which the view checks for, and errors are ignored.
        Map<String, String> params = new HashMap<String, String>();
        UseCaseHandler.getInstance()
                .execute(new HomeRecommedListTask(), new HomeRecommedListTask.RequestValues(params),
                        new UseCase.UseCaseCallback<HomeRecommedListTask.ResponseValue>() {
                            @Override
                            public void onSuccess(HomeRecommedListTask.ResponseValue response) {
                                if (response != null && isAttached2View()) {
                                    getMvpView().onRecommendProduct(response.getData());
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {
                            }
                        });

    }

}
