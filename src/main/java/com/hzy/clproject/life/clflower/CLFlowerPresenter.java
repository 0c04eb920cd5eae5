/*
 * Loads the flower list page by page through CLFlowerTask and cancels orders through
 * CancelOrderTask, pushing each result into the attached view. start and retry both go through
 * refresh, which always asks for page 1. loadMore asks for the page held in mIndex, and only a
 * successful reply advances that page. Both list requests send a pageSize of 20, and the same 20
 * decides the no-more state, so a shorter reply marks the end. Callbacks for the list requests do
 * nothing to the view once it is detached.
 */
package com.hzy.clproject.life.clflower;

import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.CLFlowerModel;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.CLFlowerTask;
import com.talrinex.domain.common.CancelOrderTask;
import com.hzy.clproject.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CLFlowerPresenter extends BasePresenter<CLFlowerContract.View> implements CLFlowerContract.Presenter {

    /**
     * Next page to request, counted from 1. Refresh asks for page 1 and leaves 2, and each
     * successful loadMore adds one, so the first loadMore asks for page 2, the next page 3.
     */
    private int mIndex = 1;

    @Override
    public void start() {
        refresh();
    }

    @Override
    public void refresh(Void... args) {
        // Reset before the map is built, so the request asks for page 1 however far earlier
        // loadMore calls had got.
        mIndex = 1;
        Map<String,Object> params = new HashMap<>();
        params.put("page", mIndex);
        // This 20 and the literal 20 in both no-more checks must change together, or a full page
        // would be read as the last one.
        params.put("pageSize", 20);
        UseCaseHandler.getInstance().execute(new CLFlowerTask(), new CLFlowerTask.RequestValues(params), new UseCase.UseCaseCallback<CLFlowerTask.ResponseValue>() {
            @Override
            public void onSuccess(CLFlowerTask.ResponseValue response) {
                // Page 1 has come, so the next is page 2, set before the attachment check. Set, not
                // advanced: the fragment's start sends two refreshes, and page 2 must not be skipped.
                mIndex = 2;
                PageData<CLFlowerModel> page = response.getData();
                if (isAttached2View()){
                    // A null page and an empty list are both treated as empty: 0 rows shows the
                    // empty page, hides the list and sets no-more, so pulling up sends no further
                    // request.
                    if (page!=null && page.getDataList().size()>0){
                        getMvpView().hideStatusLayout();
                        getMvpView().showList(true);
                        getMvpView().onRefresh(page.getDataList());
                        // An earlier no-more state (all pages seen, then a pick reloads) must not
                        // outlive a full page
                        getMvpView().onNoMore(page.getDataList().size() < 20);
                    }else {
                        getMvpView().onNoMore(true);
                        getMvpView().showEmptyPage();
                        getMvpView().showList(false);
                    }
                    // Reached in both branches, so the refresh spinner stops whether or not rows
                    // came back.
                    getMvpView().onRefreshComplete();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // mIndex is left at 1 here, and the bad network page's retry goes back through
                // refresh.
                if (isAttached2View()) {
                    getMvpView().onRefreshComplete();
                    getMvpView().showBadNetworkPage();
                    getMvpView().showList(false);
                    getMvpView().showToast(msg);
                }
            }
        });
    }

    @Override
    public void loadMore(Void... args) {
        Map<String,Object> params = new HashMap<>();
        // The page is advanced only on success, so a failed loadMore sends the same number again;
        // after a failed refresh mIndex is still 1, so a loadMore then asks for page 1.
        params.put("page", mIndex);
        params.put("pageSize", 20);
        UseCaseHandler.getInstance().execute(new CLFlowerTask(), new CLFlowerTask.RequestValues(params), new UseCase.UseCaseCallback<CLFlowerTask.ResponseValue>() {
            @Override
            public void onSuccess(CLFlowerTask.ResponseValue response) {
                // Advanced before the attachment check, so the count keeps pace with the pages
                // fetched even when no view is attached.
                mIndex ++;
                PageData<CLFlowerModel> page = response.getData();
                if (isAttached2View()) {
                    // The footer is stopped before the no-more state is set, on every successful
                    // reply.
                    getMvpView().onLoadMoreComplete();
                    if (page != null) {
                        // A page shorter than pageSize is the last one
                        getMvpView().onNoMore(page.getDataList().size() < 20);
                        // When the total is a multiple of 20 the last reply has 0 rows: no-more
                        // was already set above because 0 < 20, and nothing is appended.
                        if (page.getDataList().size()>0) {
                            getMvpView().hideStatusLayout();
                            getMvpView().showList(true);
                            getMvpView().onLoadMore(page.getDataList());
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isAttached2View()) {
                    // Only the footer and a message change; rows already shown stay, and mIndex is
                    // unchanged for the next attempt.
                    getMvpView().onLoadMoreComplete();
                    getMvpView().showToast(msg);
                }
            }
        });
    }

    @Override
    public void retry() {
        // Retrying from the error page restarts at page 1 rather than repeating a failed loadMore.
        refresh();
    }


    @Override
    public void cancelOrder(String id, String path) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("path", path);
        // The loading indicator is shown before the request and hidden on both outcomes; on
        // success the view's onCancel runs, which in MyCLFlowerFragment reloads the list.
        getMvpView().showLoading();
        UseCaseHandler.getInstance().execute(new CancelOrderTask(), new CancelOrderTask.RequestValues(params), new UseCase.UseCaseCallback<CancelOrderTask.ResponseValue>() {
            @Override
            public void onSuccess(CancelOrderTask.ResponseValue response) {
                getMvpView().hideLoading();
                getMvpView().onCancel();
            }

            @Override
            public void onError(int code, String msg) {
                getMvpView().hideLoading();
                getMvpView().showToast(msg);
            }
        });
    }


}
