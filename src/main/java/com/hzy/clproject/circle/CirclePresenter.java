/*
 * Loads a paged list from CircleTask, twenty items per page, and runs a single-item XiajiaTask
 * action, reporting results to CircleChildContract.View. refresh restarts at page 1, and loadMore
 * asks for whatever page the shared counter mIndex now holds; each successful reply advances that
 * counter. Every callback checks that the view is still attached before touching it. Both list
 * requests send the view's flag(), so the view decides which list is fetched.
 */
package com.hzy.clproject.circle;

import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.CircleModel;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.CircleTask;
import com.talrinex.domain.common.XiajiaTask;
import com.hzy.clproject.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CirclePresenter extends BasePresenter<CircleChildContract.View>
        implements CircleChildContract.Presenter {

    /**
     * Next page number to request: starts at 1, is reset by refresh and goes up by one on each
     * successful CircleTask reply from either refresh or loadMore.
     */
    private int mIndex = 1;

    @Override
    public void start() {

    }

    @Override
    public void refresh(Void... args) {
        // Example: refresh sends page 1 and success makes mIndex 2, so the next loadMore sends
        // page 2, then page 3.
        mIndex = 1;
        Map<String, Object> param = new HashMap<>();
        param.put("page", mIndex);
        param.put("pageSize", 20);
        param.put("flag", getMvpView().flag());
        UseCaseHandler.getInstance().execute(new CircleTask(),
                new CircleTask.RequestValues(param),
                new UseCase.UseCaseCallback<CircleTask.ResponseValue>() {
                    @Override
                    public void onSuccess(CircleTask.ResponseValue response) {
                        // Incremented before the attachment check, so the counter advances even
                        // when the view is gone.
                        mIndex++;
                        PageData<CircleModel> data = response.getData();
                        if (!isAttached2View()) {
                            return;
                        }
                        // A missing page object, a missing list and an empty list are all treated
                        // as no data.
                        if (data != null && data.getDataList() != null
                                && data.getDataList().size() > 0) {
                            getMvpView().hideStatusLayout();
                            getMvpView().showList(true);
                            getMvpView().onRefresh(data.getDataList());
                            // An earlier empty result's no-more state must not outlive a full page
                            getMvpView().onNoMore(data.getDataList().size() < 20);
                        } else {
                            // 是否还有更多数据了
                            getMvpView().onNoMore(true);
                            // Empty result: the status layout shows the empty page and the list is
                            // hidden.
                            getMvpView().showEmptyPage();
                            getMvpView().showList(false);
                        }
                        // Called on both branches, so the refresh indicator stops on every
                        // successful reply.
                        getMvpView().onRefreshComplete();
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        if (!isAttached2View()) {
                            return;
                        }
                        getMvpView().onRefreshComplete();
                        // On failure the list is hidden behind the network-error page, and mIndex
                        // is left unchanged.
                        getMvpView().showBadNetworkPage();
                        getMvpView().showList(false);
                    }
                });
    }

    @Override
    public void loadMore(Void... args) {
        Map<String, Object> param = new HashMap<>();
        param.put("page", mIndex);
        param.put("pageSize", 20);
        param.put("flag", getMvpView().flag());
        UseCaseHandler.getInstance().execute(new CircleTask(),
                new CircleTask.RequestValues(param),
                new UseCase.UseCaseCallback<CircleTask.ResponseValue>() {
                    @Override
                    public void onSuccess(CircleTask.ResponseValue response) {
                        mIndex++;
                        PageData<CircleModel> data = response.getData();
                        if (!isAttached2View()) {
                            return;
                        }
                        // The loading indicator stops first, even when data is null and nothing
                        // else is reported.
                        getMvpView().onLoadMoreComplete();
                        if (data != null) {
                            // 是否还有更多数据了
                            getMvpView().onNoMore(data.getDataList() == null || data.getDataList().size() < 20);
                            // Example: 13 items are appended and no-more is set; exactly 20 are
                            // appended and more may follow; an empty list sets no-more and appends
                            // nothing.
                            if (data.getDataList() != null && data.getDataList().size() > 0) {
                                getMvpView().hideStatusLayout();
                                getMvpView().showList(true);
                                getMvpView().onLoadMore(data.getDataList());
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        if (!isAttached2View()) {
                            return;
                        }
                        // mIndex advances only on success, so after a failed load the next
                        // loadMore asks for the same page again.
                        getMvpView().onLoadMoreComplete();
                    }
                });
    }

    @Override
    public void retry() {
        // Behaves exactly like refresh, restarting from page 1.
        refresh();
    }

    @Override
    public void xiajia(String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        UseCaseHandler.getInstance()
                .execute(new XiajiaTask(), new XiajiaTask.RequestValues(param),
                        new UseCase.UseCaseCallback<XiajiaTask.ResponseValue>() {
                            @Override
                            public void onSuccess(XiajiaTask.ResponseValue response) {
                                // The view hears of success only when a response object arrived
                                // and the view is still attached; errors show the server message
                                // as a toast.
                                if (response != null && isAttached2View()) {
                                    getMvpView().onXiajia();
                                }
                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                if (!isAttached2View()) {
                                    return;
                                }
                                getMvpView().showToast(msg);
                            }
                        });
    }

}
