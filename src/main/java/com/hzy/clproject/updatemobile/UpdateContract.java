/*
 * Declares the two interfaces that link the change-mobile screen to its presenter. The presenter
 * runs SMS sending, the old-code check and the number change, and it reads form input back through
 * the view's getters.
 */
package com.hzy.clproject.updatemobile;

import com.hzy.clproject.base.CommonContract;
import com.hzy.clproject.base.IMvpView;
import com.hzy.clproject.base.IPresenter;

/**
 * Groups the presenter and view sides of the change-mobile screen under one name.
 */
public interface UpdateContract {

    interface Presenter extends IPresenter<View> , CommonContract.ActionButtonPresenter {
        void VerifyOldCode();
        void VerifyNewCode(String newCode);
        void loginByCode(String codeSn);

        void requestVerifyCode(String type, String mobile);
    }

    interface View extends IMvpView, CommonContract.ActionButtonView {
        void verifyOldCodeSuccess(String sn);
        void onLoginSuccess();
        String getPhone();
        String getNewPhone();
        String getVerifyCode();
        String getNewVerifyCode();

        void onVerifyCodeSent(String code);
        void onVerifyCodeCountdown(int remains);
    }
}
