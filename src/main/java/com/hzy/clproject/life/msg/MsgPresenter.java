/*
 * Loads the view's tab messages in pages of 20 through MsgPageTask and pushes the results back to
 * MsgContract.View. refresh always asks for page 1 and either replaces the list or shows the empty
 * page. loadMore asks for page mIndex and appends the results. Both methods share mIndex: refresh
 * resets it to 1 and sets it to 2 on success, and each load-more success adds one. The callbacks
 * touch the view only while it is attached.
 */
package com.hzy.clproject.life.msg;

import com.talrinex.data.http.data.PageData;
import com.talrinex.data.http.response.MsgModel;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.MsgPageTask;
import com.hzy.clproject.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class MsgPresenter extends BasePresenter<MsgContract.View> implements MsgContract.Presenter {

    //region Fields
    private int mIndex = 1;
    //endregion

    //region Contract.Presenter
    @Override
    public void start() {
        refresh();
    }

    @Override
    public void refresh(Void... args) {
        // The reset comes before the parameters are built, so the request always carries page 1.
        mIndex = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("page", mIndex);
        params.put("pageSize", 20);
        params.put("type", getMvpView().type());
        UseCaseHandler.getInstance().execute(new MsgPageTask(), new MsgPageTask.RequestValues(params), new UseCase.UseCaseCallback<MsgPageTask.ResponseValue>() {
            @Override
            public void onSuccess(MsgPageTask.ResponseValue response) {
                // Page 2 is next even when the view is detached or the page is empty. It is set,
                // not counted up, as the start and the first resume both refresh at once.
                mIndex = 2;
                PageData<MsgModel> data = response.getData();
                if (isAttached2View()) {
                    // A null page or an empty list counts as empty. The list is hidden, the empty
                    // page is shown, and no-more is set so that load-more stops.
                    if (data != null && data.getDataList().size() > 0) {
                        getMvpView().hideStatusLayout();
                        getMvpView().showList(true);
                        getMvpView().onRefresh(data.getDataList());
                    } else {
                        getMvpView().onNoMore(true);
                        getMvpView().showEmptyPage();
                        getMvpView().showList(false);
                    }
                    // Reached in both branches, so the refresh spinner always stops on success.
                    getMvpView().onRefreshComplete();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isAttached2View()) {
                    // On failure mIndex stays at 1. The list is hidden and the bad-network page's
                    // retry reruns refresh.
                    getMvpView().onRefreshComplete();
                    getMvpView().showBadNetworkPage();
                    getMvpView().showList(false);
                    getMvpView().showToast(error);
                }
            }
        });
    }

    @Override
    public void loadMore(Void... args) {
        Map<String, Object> params = new HashMap<>();
        // After a successful refresh mIndex is 2, so the first load-more asks for page 2.
        params.put("page", mIndex);
        params.put("pageSize", 20);
        params.put("type", getMvpView().type());
        UseCaseHandler.getInstance().execute(new MsgPageTask(), new MsgPageTask.RequestValues(params), new UseCase.UseCaseCallback<MsgPageTask.ResponseValue>() {
            @Override
            public void onSuccess(MsgPageTask.ResponseValue response) {
                // The increment happens before the attach and null checks, so the page counter
                // advances even when nothing is shown.
                mIndex++;
                PageData<MsgModel> data = response.getData();
                if (isAttached2View()) {
                    getMvpView().onLoadMoreComplete();
                    // Null data only stops the load-more spinner, and the no-more flag keeps its
                    // previous value.
                    if (data == null) {
                        return;
                    }
                    // mIndex is already the next page, so no more once it passes the last one
                    getMvpView().onNoMore(mIndex > data.getTotalPages());
                    // Example: with 3 total pages, loading page 3 moves mIndex to 4, and 4 > 3
                    // ends paging. An empty page appends nothing but keeps that flag.
                    if (data.getDataList().size() > 0) {
                        getMvpView().hideStatusLayout();
                        getMvpView().showList(true);
                        getMvpView().onLoadMore(data.getDataList());
                    }
                }
            }

            @Override
            public void onError(int code, String error) {
                // mIndex is unchanged on failure, so the next load-more asks for the same page
                // again.
                if (isAttached2View()) {
                    getMvpView().onLoadMoreComplete();
                    getMvpView().showToast(error);
                }
            }
        });
    }

    @Override
    public void retry() {
        // A retry is a full refresh, which resets paging to page 1.
        refresh();
    }
    //endregion

}
