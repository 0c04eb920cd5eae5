/*
 * Loads the user's orders in pages of 20 and runs order payment and cancellation through
 * UseCaseHandler tasks, reporting each outcome to the view. refresh restarts at page 1 and
 * loadMore continues from mIndex; both advance it after a successful page, and retry just repeats
 * refresh. saveOrder chains into wxPay with the saved order's id and yhjId, while requestReason
 * and cancelOrder fetch cancel reasons and cancel an order. The payment and cancel calls show a
 * loading state first and hide it in their callbacks.
 */
package com.hzy.clproject.order;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.OrderListModel;
import com.talrinex.data.model.WXOrder;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.CancelOrderReasonListTask;
import com.talrinex.domain.common.CancelOrderTask;
import com.talrinex.domain.common.OrderListTask;
import com.talrinex.domain.common.SaveOrderTask;
import com.talrinex.domain.common.WxPayTask;
import com.hzy.clproject.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class MyOrderPresenter extends BasePresenter<MyOrderContract.View> implements MyOrderContract.Presenter {

    /**
     * Next page number to request, e.g. refresh asks for page 1 and leaves 2, then loadMore asks
     * for 2 and leaves 3.
     */
    private int mIndex = 1;


    @Override
    public void start() {

    }

    @Override
    public void refresh(Void... params) {
        // Resetting before the request makes a refresh or retry always ask for page 1, whatever
        // page loadMore had reached.
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("page", mIndex);
        map.put("pageSize", 20);
        map.put("state", getMvpView().getRequestType());
        OrderListTask.RequestValues requestValues = new OrderListTask.RequestValues(map);
        UseCaseHandler.getInstance().execute(new OrderListTask(), requestValues, new UseCase.UseCaseCallback<OrderListTask.ResponseValue>() {


            @Override
            public void onSuccess(OrderListTask.ResponseValue response) {
                // The counter advances even when the page comes back empty, so a loadMore after
                // refresh asks for page 2.
                mIndex += 1;
                PageData<OrderListModel> pageData = response.getData();
                // Results that arrive after the view is detached are dropped, though mIndex has
                // still moved.
                if (isAttached2View()) {
                    // A null page, a null list or zero items all count as empty: no more data,
                    // empty page shown and list hidden.
                    if (pageData != null && pageData.getDataList() != null && pageData.getDataList().size() > 0) {
                        getMvpView().hideStatusLayout();
                        getMvpView().showList(true);
                        getMvpView().onRefresh(pageData.getDataList());
                    } else {
                        getMvpView().onNoMore(true);
                        getMvpView().showEmptyPage();
                        getMvpView().showList(false);
                    }
                    // Completion is signalled on both branches so the refresh indicator stops
                    // either way.
                    getMvpView().onRefreshComplete();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure mIndex is left unchanged and the bad-network page is shown; retry
                // from there reruns refresh.
                if (isAttached2View()) {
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
        // No reset here: this asks for whatever page the last success left in mIndex, e.g. 3 after
        // a refresh and one loadMore.
        map.put("page", mIndex);
        map.put("pageSize", 20);
        map.put("state", getMvpView().getRequestType());
        OrderListTask.RequestValues requestValues = new OrderListTask.RequestValues(map);
        UseCaseHandler.getInstance().execute(new OrderListTask(), requestValues, new UseCase.UseCaseCallback<OrderListTask.ResponseValue>() {


            @Override
            public void onSuccess(OrderListTask.ResponseValue response) {
                mIndex += 1;
                PageData<OrderListModel> pageData = response.getData();
                if (isAttached2View()) {
                    getMvpView().onLoadMoreComplete();
                    // A null page leaves the list and the no-more flag untouched; only the loading
                    // indicator is stopped.
                    if (pageData != null) {
                        // A page short of 20 is the last one.
                        getMvpView().onNoMore(pageData.getDataList() == null || pageData.getDataList().size() < 20);
                        // Empty lists are not appended; a short or empty page has already set
                        // no-more above.
                        if (pageData.getDataList() != null && pageData.getDataList().size() > 0) {
                            getMvpView().hideStatusLayout();
                            getMvpView().showList(true);
                            getMvpView().onLoadMore(pageData.getDataList());
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // A failed page does not advance mIndex, so the next loadMore asks for the same
                // page again.
                if (isAttached2View()) {
                    getMvpView().onLoadMoreComplete();
                    getMvpView().showToast(errorMsg);
                }
            }
        });
    }

    @Override
    public void retry() {
        // Retry always restarts from page 1 by calling refresh with no parameters.
        refresh();
    }

    /**
     * 微信支付,保存订单
     *
     * @param orderStr
     */
    @Override
    public void saveOrder(String orderStr) {
        // Loading is hidden in both callbacks, and wxPay then shows it again for the payment
        // request.
        getMvpView().showLoading();
        UseCaseHandler.getInstance().execute(new SaveOrderTask(), new SaveOrderTask.RequestValues(orderStr),
                new UseCase.UseCaseCallback<SaveOrderTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SaveOrderTask.ResponseValue response) {
                        getMvpView().hideLoading();
                        // Only a saved order with data moves on to payment, using its returned id
                        // and yhjId; without data the flow ends after hiding loading.
                        if (response.getData() != null) {
                            wxPay(response.getData().getId(), response.getData().getYhjId());
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        getMvpView().hideLoading();
                        getMvpView().showToast(errorMsg);
                    }
                });
    }

    /**
     * 微信支付
     *
     * @param orderId 订单
     * @param yhjId
     */
    @Override
    public void wxPay(String orderId, String yhjId) {
        // The request body is a WXOrder as JSON made from "OrderManage", the order id, the app id
        // and yhjId.
        String jsonString = GsonUtils.fromObject(new WXOrder("OrderManage", orderId, "WX_APP_ID_PLACEHOLDER", yhjId));
        getMvpView().showLoading();
        UseCaseHandler.getInstance().execute(new WxPayTask(), new WxPayTask.RequestValues(jsonString), new UseCase.UseCaseCallback<WxPayTask.ResponseValue>() {
            @Override
            public void onSuccess(WxPayTask.ResponseValue response) {
                if (isAttached2View()) {
                    getMvpView().hideLoading();
                    // A null response or null data ends the flow once loading is hidden; onPay is
                    // not called.
                    if (response != null && response.getData() != null) {
                        getMvpView().onPay(response.getData());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isAttached2View()) {
                    getMvpView().hideLoading();
                    getMvpView().showToast(errorMsg);
                }
            }
        });
    }

    /**
     * 请求取消原因
     */
    @Override
    public void requestReason() {
        // The parameter map goes out empty; the reason category is carried by type alone.
        HashMap<String, String > map = new HashMap<>();
        int type = 1 ;//类型 1取消订单原因
        getMvpView().showLoading();
        UseCaseHandler.getInstance().execute(new CancelOrderReasonListTask(), new CancelOrderReasonListTask.RequestValues(map, type), new UseCase.UseCaseCallback<CancelOrderReasonListTask.ResponseValue>() {
            @Override
            public void onSuccess(CancelOrderReasonListTask.ResponseValue response) {
                getMvpView().hideLoading();
                if (response != null && response.getData() != null) {
                    // Reasons reach the view only when the response and its data are non-null;
                    // otherwise only loading is hidden.
                    getMvpView().onCancelReasonData(response.getData());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                getMvpView().hideLoading();
                getMvpView().showToast(errorMsg);
            }
        });
    }

    /**
     * 取消订单
     */
    @Override
    public void cancelOrder(String id, String reason) {

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The chosen reason travels under the key "path", alongside the order id under "id".
        map.put("path", reason);
        getMvpView().showLoading();
        UseCaseHandler.getInstance().execute(new CancelOrderTask(), new CancelOrderTask.RequestValues(map), new UseCase.UseCaseCallback<CancelOrderTask.ResponseValue>() {

            @Override
            public void onSuccess(CancelOrderTask.ResponseValue response) {
                if (isAttached2View()) {
                    getMvpView().hideLoading();
                    // onCancel only signals success; the response content is not read.
                    getMvpView().onCancel();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isAttached2View()) {
                    getMvpView().hideLoading();
                    getMvpView().showToast(errorMsg);
                }
            }
        });
    }
}
