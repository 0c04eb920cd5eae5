/*
 * Runs each order-screen request as a task through UseCaseHandler and passes the result to the
 * attached view. Depending on the task, the request data is an empty map, a map with one "json"
 * entry, or a JSON string. Saving an order and requesting WeChat payment wrap the call in
 * showLoading and hideLoading. Every onError here shows the server message as a toast, and empty
 * or null results end without a view call.
 */
package com.hzy.clproject.product;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.model.WXOrder;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.DefaultAddressTask;
import com.talrinex.domain.common.PeiSongPriceTask;
import com.talrinex.domain.common.SaveOrderTask;
import com.talrinex.domain.common.SendTimeListTask;
import com.talrinex.domain.common.WxPayTask;
import com.hzy.clproject.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class WriteOrderPresenter extends BasePresenter<WriteOrderContract.View> implements WriteOrderContract.Presenter {

    /**
     * Does nothing; the view starts each request itself, as initView does with defaultAddress.
     */
    @Override
    public void start() {

    }

    @Override
    public void sendTime() {
        Map<String, String> map = new HashMap<>();
        UseCaseHandler.getInstance().execute(new SendTimeListTask(),
                new SendTimeListTask.RequestValues(map), new UseCase.UseCaseCallback<SendTimeListTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SendTimeListTask.ResponseValue response) {
                        // An empty or missing list produces no callback, so onSendTime never
                        // receives an empty list.
                        if (response.getData() != null && response.getData().size() > 0) {
                            getMvpView().onSendTime(response.getData());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        getMvpView().showToast(message);
                        // Code 201 calls overTime after the toast; other codes only show the
                        // message.
                        if (code == 201) {
                            getMvpView().overTime();
                        }
                    }
                });
    }

    @Override
    public void defaultAddress() {
        Map<String, String> map = new HashMap<>();
        UseCaseHandler.getInstance().execute(new DefaultAddressTask(),
                new DefaultAddressTask.RequestValues(map), new UseCase.UseCaseCallback<DefaultAddressTask.ResponseValue>() {
                    @Override
                    public void onSuccess(DefaultAddressTask.ResponseValue response) {
                        // Only the first address in the response is passed on.
                        if (response.getData() != null && response.getData().size() > 0) {
                            getMvpView().onAddress(response.getData().get(0));
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        getMvpView().showToast(message);
                    }
                });
    }

    @Override
    public void peisongPrice( String json) {
        Map<String, String> map = new HashMap<>();
        // The caller's JSON is sent as the single "json" map entry.
        map.put("json", json);
        UseCaseHandler.getInstance().execute(new PeiSongPriceTask(),
                new PeiSongPriceTask.RequestValues(map), new UseCase.UseCaseCallback<PeiSongPriceTask.ResponseValue>() {
                    @Override
                    public void onSuccess(PeiSongPriceTask.ResponseValue response) {
                        if (response.getData() != null) {
                            getMvpView().onPeiSongPrice(response.getData());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        getMvpView().showToast(message);
                    }
                });
    }

    @Override
    public void saveOrder(String json) {
        // Loading is hidden on both success and error, before any other view call.
        getMvpView().showLoading();
        UseCaseHandler.getInstance().execute(new SaveOrderTask(),
                new SaveOrderTask.RequestValues(json), new UseCase.UseCaseCallback<SaveOrderTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SaveOrderTask.ResponseValue response) {
                        getMvpView().hideLoading();
                        if (response.getData() != null){
                            // A pay state of "90" sends the view to the order list. Any other
                            // state, including null, goes to saveOrder for payment.
                            if (!"90".equals(response.getData().getPayState())){
                                getMvpView().saveOrder(response.getData());
                            }else{
                                getMvpView().startToOrderActivity();
                            }

                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        getMvpView().hideLoading();
                        getMvpView().showToast(message);
                    }
                });
    }

    @Override
    public void wxPay(String classCode, String id, String couponId) {
        // The request carries the class code, the order id, an app id string and the coupon id,
        // serialized with GsonUtils before sending.
        WXOrder wxOrder = new WXOrder(classCode, id, "WX_APP_ID_PLACEHOLDER", couponId);
        String json = GsonUtils.fromObject(wxOrder);
        getMvpView().showLoading();
        UseCaseHandler.getInstance().execute(new WxPayTask(), new WxPayTask.RequestValues(json),
                new UseCase.UseCaseCallback<WxPayTask.ResponseValue>() {
                    @Override
                    public void onSuccess(WxPayTask.ResponseValue response) {
                        getMvpView().hideLoading();
                        // Unlike the other callbacks, this one also checks the response itself for
                        // null.
                        if (response != null && response.getData() != null) {
                            getMvpView().onPay(response.getData());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        getMvpView().hideLoading();
                        getMvpView().showToast(message);
                    }
                });
    }

    @Override
    public void checkActionAvailable() {

    }
}
