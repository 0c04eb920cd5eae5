/*
 * Fetches product search results by title, one page at a time, and feeds them to the search view.
 * refresh goes back to the first page; every successful response, whether from refresh or
 * loadMore, advances mIndex so the next loadMore asks for the following page. Both methods build
 * the same request map, holding the page, a page size of 20 and a nested query map with the view's
 * current search key, and run it through the shared use-case handler. Callbacks touch the view
 * only while it is still attached, because the response can arrive after the screen is gone.
 */
package com.hzy.clproject.search;

import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.CLProductList;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.CLHomeProductListTask;
import com.hzy.clproject.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 搜索页面的presenter
 */
public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    /** 请求数据的起始页 */
    private int       mIndex = 1;

    @Override
    public void start() {

    }

    @Override
    public void refresh(Void... params) {
        // Reset before the map is built, so page 1 is requested even after earlier load-mores.
        mIndex = 1;

        Map<String, Object> map = new HashMap<>();
        map.put("page", mIndex);
        map.put("pageSize", 20);
        Map<String, String> queryMap = new HashMap<>();
        // The key is read at call time; a null or empty key is put into the map as it is.
        queryMap.put("title",getMvpView().getSearchKey());

        map.put("queryMap", queryMap);


        UseCaseHandler.getInstance().execute(new CLHomeProductListTask(), new CLHomeProductListTask.RequestValues(map), new UseCase.UseCaseCallback<CLHomeProductListTask.ResponseValue>() {
            @Override
            public void onSuccess(CLHomeProductListTask.ResponseValue response) {
                // Incremented before the attach check, so the counter advances even if the view
                // has gone.
                mIndex++;
                PageData<CLProductList> pageData = response.getData();
                if (isAttached2View()) {
                    // Null page data, a null list and zero rows all count as no results.
                    if (pageData != null&&pageData.getDataList() != null && pageData.getDataList().size() > 0) {
                        getMvpView().hideStatusLayout();
                        getMvpView().showList(true);
                        getMvpView().onRefresh(pageData.getDataList());
                        // An earlier search's no-more state must not outlive a full page
                        getMvpView().onNoMore(pageData.getDataList().size() < 20);
                    } else {
                        //当加载数据成功，但是拿不到数据时，默认把“没有更多”勾起来
                        getMvpView().onNoMore(true);
                        getMvpView().showEmptyPage();
                        getMvpView().showList(false);
                    }
                    // Both branches end the pull-to-refresh animation.
                    getMvpView().onRefreshComplete();
                }
            }

            @Override
            public void onError(int errno, String errorMsg) {
                if (isAttached2View()) {
                    // mIndex is not advanced on failure; the bad-network page hides the list, and
                    // its retry starts again from page 1.
                    getMvpView().onRefreshComplete();
                    getMvpView().showBadNetworkPage();
                    getMvpView().showList(false);
                    getMvpView().showToast(errorMsg);
                }
            }
        });
    }

    @Override
    public void loadMore(Void... params) {

        Map<String, Object> map = new HashMap<>();
        // Uses mIndex without resetting it: right after one successful refresh this asks for page
        // 2.
        map.put("page", mIndex);
        map.put("pageSize", 20);
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("title",getMvpView().getSearchKey());

        map.put("queryMap", queryMap);

        UseCaseHandler.getInstance().execute(new CLHomeProductListTask(), new CLHomeProductListTask.RequestValues(map), new UseCase.UseCaseCallback<CLHomeProductListTask.ResponseValue>() {
            @Override
            public void onSuccess(CLHomeProductListTask.ResponseValue response) {
                // Advanced on every success, even an empty page, so another call after an empty
                // result asks for the page after it.
                mIndex++;
                PageData<CLProductList> pageData = response.getData();
                if (isAttached2View()) {
                    // The load-more animation is stopped first, whatever the result.
                    getMvpView().onLoadMoreComplete();
                    if (pageData != null ) {
                        // A page shorter than pageSize is the last one
                        getMvpView().onNoMore(pageData.getDataList() == null || pageData.getDataList().size() < 20);
                        // A null or empty list appends nothing; for example, a page of 13 rows
                        // sets no-more above and appends those 13 rows here.
                        if (pageData.getDataList() != null&&pageData.getDataList().size()>0) {
                            getMvpView().hideStatusLayout();
                            getMvpView().showList(true);
                            getMvpView().onLoadMore(pageData.getDataList());
                        }
                    }
                }
            }

            @Override
            public void onError(int errno, String errorMsg) {
                if (isAttached2View()) {
                    getMvpView().onLoadMoreComplete();
                    // An error keeps the current rows on screen and only shows a toast; mIndex is
                    // unchanged, so the next call asks for the same page again.
                    getMvpView().showToast(errorMsg);
                }
            }
        });
    }

    @Override
    public void retry() {
        // Retry is a full refresh, so any pages loaded earlier are replaced.
        refresh();
    }
}
