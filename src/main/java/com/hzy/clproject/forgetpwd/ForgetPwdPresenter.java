/*
 * Performs the forgot-password network steps for a ForgetPwdContract.View through UseCaseHandler
 * tasks. requestVerifyCode sends an SMS of type resetpassword and starts countDown only on
 * success; countDown's ticks feed onVerifyCodeCountdown. loginByCode submits the phone, new
 * password and SMS code, then calls onRegisterSuccess. Every callback first checks
 * isAttached2View, so results arriving after the view is gone are dropped. The request side reads
 * the view directly, so it needs an attached view when called.
 */
package com.hzy.clproject.forgetpwd;

import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.ForgetPwdTask;
import com.talrinex.domain.common.SmsTask;
import com.talrinex.domain.common.TimeCountTask;
import com.talrinex.domain.register.RequestImgCodeTask;
import com.hzy.clproject.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {

    @Override
    public void requestImgCode() {
        String phone=getMvpView().getPhone();
        HashMap<String, String> map = new HashMap<>();
        // Results go to onImgCode, or to a toast on error, only while a view is attached.
        UseCaseHandler.getInstance().execute(new RequestImgCodeTask(), new RequestImgCodeTask.RequestValues(map), new UseCase.UseCaseCallback<RequestImgCodeTask.ResponseValue>() {
            @Override
            public void onSuccess(RequestImgCodeTask.ResponseValue response) {
                if (isAttached2View()) {
                    getMvpView().hideLoading();
                    getMvpView().onImgCode(response.getData());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (isAttached2View()) {
                    getMvpView().hideLoading();
                    getMvpView().showToast(msg);
                }
            }
        });
    }

    @Override
    public void checkActionAvailable() {

    }

    @Override
    public void requestVerifyCode() {
        String phone=getMvpView().getPhone();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", "resetpassword");
        // Loading is shown before the task and hidden in both callbacks, but only if the view is
        // still attached then.
        getMvpView().showLoading(false);
        UseCaseHandler.getInstance().execute(new SmsTask(), new SmsTask.RequestValues(map), new UseCase.UseCaseCallback<SmsTask.ResponseValue>() {
            @Override
            public void onSuccess(SmsTask.ResponseValue response) {
                if (isAttached2View()) {
                    getMvpView().hideLoading();
                    getMvpView().onVerifyCodeSent(response.getCode());
                    // A failed send does not start the countdown and leaves the label's clickable
                    // state unchanged, so the user can retry at once.
                    countDown();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (isAttached2View()) {
                    getMvpView().hideLoading();
                    getMvpView().showToast(msg);
                }
            }
        });

    }

    /**
     * Each tick's getNow is divided by 1000 with integer division, so 59999 shows as 59. Ticks
     * that arrive while detached are ignored, not held for later.
     */
    private void countDown() {
        UseCaseHandler.getInstance().execute(new TimeCountTask(), new TimeCountTask.RequestValues(
                        60000, 0, 1000, true),
                new UseCase.UseCaseCallback<TimeCountTask.ResponseValue>() {
                    @Override
                    public void onSuccess(TimeCountTask.ResponseValue response) {
                        if (isAttached2View()) {
                            getMvpView().onVerifyCodeCountdown((int) (response.getNow() / 1000));
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (isAttached2View()) {
                            getMvpView().showToast(message);
                        }
                    }
                }
        );
    }

    /**
     * The SMS code is sent as smsVerifyCode, and the password is sent once under pwd with no
     * surePwd entry.
     */
    @Override
    public void loginByCode() {
        getMvpView().showLoading(false);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", getMvpView().getPhone());
        map.put("pwd", getMvpView().getPassword());
        map.put("smsVerifyCode", getMvpView().getVerifyCode());
        map.put("flag", "loginPwd");
        UseCaseHandler.getInstance().execute(new ForgetPwdTask(), new ForgetPwdTask.RequestValues(map), new UseCase.UseCaseCallback<ForgetPwdTask.ResponseValue>() {
            @Override
            public void onSuccess(ForgetPwdTask.ResponseValue response) {
                if (isAttached2View()) {
                    getMvpView().hideLoading();
                    // Success is reported through onRegisterSuccess, not onLoginSuccess.
                    getMvpView().onRegisterSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (isAttached2View()) {
                    getMvpView().hideLoading();
                    getMvpView().showToast(msg);
                }
            }
        });
    }

    /**
     * start and checkActionAvailable have no body, so nothing is requested until the view calls
     * requestVerifyCode, loginByCode or requestImgCode.
     */
    @Override
    public void start() {

    }
}
