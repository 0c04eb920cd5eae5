/*
 * Drives the registration screen by turning view input into request maps and running each network
 * step as a task through the shared UseCaseHandler singleton. Every callback first checks that the
 * view is still attached, so results that arrive after the screen has gone are dropped. The
 * expected order is image code, then SMS code, whose success starts a countdown, then
 * registration, which sends phone, password, SMS code and invite code together.
 */
package com.hzy.clproject.login;

import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.SmsTask;
import com.talrinex.domain.common.TimeCountTask;
import com.talrinex.domain.register.RegisterTask;
import com.talrinex.domain.register.RequestImgCodeTask;
import com.hzy.clproject.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    @Override
    public void start() {
    }

    @Override
    public void checkActionAvailable() {

    }

    @Override
    public void requestImgCode() {
        // The image-code request is built with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        UseCaseHandler.getInstance().execute(new RequestImgCodeTask(),
                new RequestImgCodeTask.RequestValues(map), new UseCase.UseCaseCallback<RequestImgCodeTask.ResponseValue>() {
                    @Override
                    public void onSuccess(RequestImgCodeTask.ResponseValue response) {
                        // Guards against a view detached while the request was running.
                        if (isAttached2View()) {
                            getMvpView().hideLoading();
                            getMvpView().onImgCode(response.getData());
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        if (isAttached2View()) {
                            getMvpView().hideLoading();
                            getMvpView().showToast(errMsg);
                        }
                    }
                });
    }

    @Override
    public void requestVerifyCode() {
        final String phone = getMvpView().getPhone();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        // The code type comes from the view, so one SMS request serves whatever purpose the screen
        // reports.
        map.put("type", getMvpView().getCodeType());

        // Loading is shown before the request and hidden in both the success and the error
        // callback.
        getMvpView().showLoading(false);
        UseCaseHandler.getInstance().execute(new SmsTask(),
                new SmsTask.RequestValues(map), new UseCase.UseCaseCallback<SmsTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SmsTask.ResponseValue response) {
                        if (isAttached2View()) {
                            getMvpView().hideLoading();
                            // The returned code goes back to the view to be filled in before the
                            // countdown starts.
                            getMvpView().onVerifyCodeSent(response.getCode());
                            // The countdown starts only after a successful send, so a failed send
                            // starts no timer.
                            countDown();
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        if (isAttached2View()) {
                            getMvpView().hideLoading();
                            getMvpView().showToast(errMsg);
                        }
                    }
                });
    }

    //验证码倒计时
    private void countDown() {
        // The 60 * 1000 and 1000 arguments pair with the division by 1000 below, which turns each
        // tick's value into seconds.
        UseCaseHandler.getInstance().execute(new TimeCountTask(),
                new TimeCountTask.RequestValues(60 * 1000, 0, 1000, true),
                new UseCase.UseCaseCallback<TimeCountTask.ResponseValue>() {
                    @Override
                    public void onSuccess(TimeCountTask.ResponseValue response) {
                        if (isAttached2View()) {
                            // Integer division truncates, so a value of 59000 becomes 59 and 999
                            // becomes 0.
                            getMvpView().onVerifyCodeCountdown((int) (response.getNow() / 1000));
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        // Countdown errors only show a toast, since no loading indicator was shown
                        // for this task.
                        if (isAttached2View()) {
                            getMvpView().showToast(errMsg);
                        }
                    }
                });
    }

    @Override
    public void loginByCode() {
        getMvpView().showLoading(false);
        //业务接口参数
        Map<String, String> map = new HashMap<>();
        map.put("mobile", getMvpView().getPhone());
        // The same password fills both pwd and surePwd, so confirmation is not taken from a
        // separate view field.
        map.put("pwd", getMvpView().getPassword());
        map.put("surePwd", getMvpView().getPassword());
        map.put("verifyCode", getMvpView().getVerifyCode());
        // The invite code goes under the key code, separate from verifyCode, which holds the SMS
        // code.
        map.put("code", getMvpView().getInviteCode());
        // flag is fixed to pwd for every registration sent from here.
        map.put("flag", "pwd");

        UseCaseHandler.getInstance().execute(new RegisterTask(),
                new RegisterTask.RequestValues(map), new UseCase.UseCaseCallback<RegisterTask.ResponseValue>() {
                    @Override
                    public void onSuccess(RegisterTask.ResponseValue response) {
                        if (isAttached2View()) {
                            getMvpView().hideLoading();
                            // Success reports onRegisterSuccess, not onLoginSuccess.
                            getMvpView().onRegisterSuccess();
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        if (isAttached2View()) {
                            getMvpView().hideLoading();
                            getMvpView().showToast(errMsg);
                        }
                    }
                });
    }
}
