/*
 * Pairs the forgot-password view and presenter. The view hands over the entered phone, password,
 * code and other strings on request and receives callbacks for sent codes, countdown ticks and
 * success. The presenter exposes the send-code, reset and image-code actions.
 */
package com.hzy.clproject.forgetpwd;

import com.talrinex.data.model.ImageCode;
import com.hzy.clproject.base.CommonContract;
import com.hzy.clproject.base.IMvpView;
import com.hzy.clproject.base.IPresenter;

public interface ForgetPwdContract {
    interface View extends IMvpView, CommonContract.ActionButtonView {
        void onLoginSuccess();
        String getPhone();
        String getPassword();
        String getVerifyCode();
        void onVerifyCodeSent(String verifyCode);
        void onVerifyCodeCountdown(int countdown);
        String getName();
        String getKey();
        void onRegisterSuccess();
        void onImgCode(ImageCode imageCode);
        String getImgCode();
    }
    interface Presenter extends IPresenter<ForgetPwdContract.View>, CommonContract.ActionButtonPresenter {
        void loginByCode();
        void requestVerifyCode();
        void requestImgCode();
    }
}
