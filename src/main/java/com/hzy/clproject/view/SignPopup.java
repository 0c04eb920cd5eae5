package com.hzy.clproject.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.hzy.clproject.AppImpl;
import com.hzy.clproject.R;
import com.hzy.clproject.login.LoginActivity;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.mob.adsdk.AdSdk;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.SignTask;

import java.util.HashMap;

/**
 * Daily sign-in prompt shown when the home screen opens. "签到" runs the same sign-in as the
 * profile tab: SignTask, then the reward video "rv1", then "签到成功" once the ad closes. A guest is
 * sent to the login screen instead.
 */
public class SignPopup extends CenterPopupView {

    private Context mContext;

    public SignPopup(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_sign;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvClose).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvSign).setOnClickListener(v -> {
            if (!AppImpl.getInstance().isLogin()) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                dismiss();
                return;
            }
            sign();
        });
    }

    private void sign() {
        UseCaseHandler.getInstance().execute(new SignTask(), new SignTask.RequestValues(new HashMap<>()),
                new UseCase.UseCaseCallback<SignTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SignTask.ResponseValue response) {
                        dismiss();
                        showRewardAd();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // e.g. already signed in today; the popup stays so it can be closed
                        ToastUtils.s(mContext, errorMsg);
                    }
                });
    }

    // The success toast comes when the reward video is closed, as in LifeFragment
    private void showRewardAd() {
        AdSdk.getInstance().loadRewardVideoAd((Activity) mContext, "rv1", false, new AdSdk.RewardVideoAdListener() {
            @Override
            public void onVideoCached(String slotId) {
            }

            @Override
            public void onAdLoad(String slotId) {
            }

            @Override
            public void onVideoComplete(String slotId) {
            }

            @Override
            public void onReward(String slotId) {
            }

            @Override
            public void onAdShow(String slotId) {
            }

            @Override
            public void onAdClose(String slotId) {
                ToastUtils.s(mContext, "签到成功");
            }

            @Override
            public void onAdClick(String slotId) {
            }

            @Override
            public void onError(String slotId, int code, String message) {
                // Without the video the sign-in is still confirmed
                ToastUtils.s(mContext, "签到成功");
            }
        });
    }
}
