/*
 * Runs the server calls behind the change-mobile screen: sending an SMS code, checking the old
 * number's code, changing the number, and a per-second countdown after a send. Inputs are read
 * from the attached view at call time. Each callback first checks isAttached2View, so nothing is
 * pushed to a view that has gone. A change is a chain: VerifyOldCode passes the returned sn to
 * loginByCode, which sends the old number, that sn, and the new number and its code.
 */
package com.hzy.clproject.updatemobile;

import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.SmsTask;
import com.talrinex.domain.common.SmsVerifyTask;
import com.talrinex.domain.common.TimeCountTask;
import com.talrinex.domain.common.UpdateMobileTask;
import com.hzy.clproject.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class UpdateMobilePresenter extends BasePresenter<UpdateContract.View> implements UpdateContract.Presenter {

    @Override
    public void start() {

    }

    @Override
    public void checkActionAvailable() {

    }

    @Override
    public void VerifyOldCode() {
        // No loading indicator is shown for this step; the one shown by loginByCode covers only
        // the second request.
        Map<String, String> params = new HashMap<>();

        params.put("mobile", getMvpView().getPhone());
        params.put("verifyCode", getMvpView().getVerifyCode());

        UseCaseHandler
                .getInstance()
                .execute(new SmsVerifyTask(), new SmsVerifyTask.RequestValues(params),
                        new UseCase.UseCaseCallback<SmsVerifyTask.ResponseValue>() {
                            @Override
                            public void onSuccess(SmsVerifyTask.ResponseValue response) {
                                if (isAttached2View()) {
                                    // The sn returned by the check is what the change request
                                    // sends for the old number, in place of its code.
                                    loginByCode(response.getData().getSn());
                                }
                            }

                            @Override
                            public void onError(int statusCode, String message) {
                                if (isAttached2View()) {
                                    // On a failed check the chain stops here and no change is
                                    // sent.
                                    getMvpView().showToast(message);
                                }
                            }
                        });
    }

    @Override
    public void VerifyNewCode(String newCode) {

    }

    @Override
    public void requestVerifyCode(String type , String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", type);
        // Shown without the attachment check, so the view must be attached when this is called;
        // both callbacks hide it again.
        getMvpView().showLoading(false);
        UseCaseHandler
                .getInstance()
                .execute(new SmsTask(), new SmsTask.RequestValues(params),
                        new UseCase.UseCaseCallback<SmsTask.ResponseValue>() {
                            @Override
                            public void onSuccess(SmsTask.ResponseValue response) {
                                if (isAttached2View()) {
                                    getMvpView().hideLoading();
                                    // The view resets its button first, and then countDown starts
                                    // driving its countdown text.
                                    getMvpView().onVerifyCodeSent(response.getCode());
                                    // countdown
                                    countDown();
                                }
                            }

                            @Override
                            public void onError(int statusCode, String message) {
                                if (isAttached2View()) {
                                    getMvpView().hideLoading();
                                    getMvpView().showToast(message);
                                }
                            }
                        });
    }

    /**
     * Each tick callback becomes a call to onVerifyCodeCountdown, which the activity applies to
     * the old-number button only.
     */
    private void countDown() {
        TimeCountTask.RequestValues requestValues =
                new TimeCountTask.RequestValues(60000L, 0L,
                        1000L, true);
        UseCaseHandler
                .getInstance()
                .execute(new TimeCountTask(), requestValues,
                        new UseCase.UseCaseCallback<TimeCountTask.ResponseValue>() {
                            @Override
                            public void onSuccess(TimeCountTask.ResponseValue response) {
                                if (isAttached2View()) {
                                    // getNow is divided by 1000 and truncated, so 30999 gives 30.
                                    getMvpView().onVerifyCodeCountdown((int)(response.getNow()/1000));
                                }
                            }

                            @Override
                            public void onError(int statusCode, String message) {
                                if (isAttached2View()) {
                                    getMvpView().showToast(message);
                                }
                            }
                        });
    }

    @Override
    public void loginByCode(String codeSn) {
        // Shown before the request and hidden again on both success and error.
        getMvpView().showLoading(false);
        Map<String, String> params = new HashMap<>();

        // Both numbers and the new code are read from the view now, not when VerifyOldCode
        // started.
        params.put("oldMobile", getMvpView().getPhone());
        params.put("oldMobileVerifySn", codeSn);
        params.put("newMobile", getMvpView().getNewPhone());
        params.put("newMobileSmsVerifyCode", getMvpView().getNewVerifyCode());

        UseCaseHandler
                .getInstance()
                .execute(new UpdateMobileTask(), new UpdateMobileTask.RequestValues(params),
                        new UseCase.UseCaseCallback<UpdateMobileTask.ResponseValue>() {
                            @Override
                            public void onSuccess(UpdateMobileTask.ResponseValue response) {
                                if (isAttached2View()) {
                                    getMvpView().hideLoading();
                                    // The activity shows a toast and finishes when this is called.
                                    getMvpView().onLoginSuccess();
                                }
                            }

                            @Override
                            public void onError(int statusCode, String message) {
                                if (isAttached2View()) {
                                    getMvpView().hideLoading();
                                    getMvpView().showToast(message);
                                }
                            }
                        });
    }
}
