/*
 * Defines the registration screen's two sides: the view supplies form input and receives image
 * codes, SMS codes, countdown seconds and outcomes, while the presenter requests codes and submits
 * the registration.
 */
package com.hzy.clproject.login;

import com.talrinex.data.model.ImageCode;
import com.hzy.clproject.base.CommonContract;
import com.hzy.clproject.base.IMvpView;
import com.hzy.clproject.base.IPresenter;

public interface RegisterContract {
    interface Presenter extends IPresenter<View>, CommonContract.ActionButtonPresenter {

        //获取图形验证码
        void requestImgCode();

        //获取验证码
        void requestVerifyCode();

        //注册
        void loginByCode();
    }

    /**
     * Each getter is read by the presenter when it builds a request map.
     */
    interface View extends IMvpView, CommonContract.ActionButtonView {

        //获取验证码类型
        String getCodeType();

        //获取输入的用户名
        String getName();

        //获取输入的手机号
        String getPhone();

        //获取输入的密码
        String getPassword();

        //邀请码
        String getInviteCode();

        /**
         * Sent as the verifyCode field when registering.
         */
        String getVerifyCode();

        String getKey();


        //图形验证码
        void onImgCode(ImageCode img);

        //获取短信验证码成功后将验证码回填
        void onVerifyCodeSent(String code);

        //更新验证码获取按钮显示的倒计时秒数
        void onVerifyCodeCountdown(int second);


        void onLoginSuccess();

        /**
         * Called after the registration task succeeds, once loading is hidden.
         */
        void onRegisterSuccess();
    }
}
