/*
 * Resets a forgotten login password with an SMS code, acting as the view side of
 * ForgetPwdContract. Clicks validate input locally, then hand off to the ForgetPwdPresenter made
 * in bindPresenter. The presenter reads the phone, password and code back through the getters and
 * answers through onVerifyCodeSent, onVerifyCodeCountdown and onRegisterSuccess. The name, key and
 * image-code getters return empty strings, and onImgCode and onActionAvailable do nothing.
 */
package com.hzy.clproject.forgetpwd;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talrinex.data.model.ImageCode;
import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseToolbarMvpActivity;

public class ForgetPwdActivity extends BaseToolbarMvpActivity<ForgetPwdContract.View, ForgetPwdContract.Presenter>
        implements ForgetPwdContract.View {

    @BindView(R.id.edtMobile)
    EditText edtMobile;
    @BindView(R.id.edtCode)
    EditText edtInputCode;
    @BindView(R.id.tvSendCode)
    TextView inputTvGetVerifyCode;
    @BindView(R.id.codeLine)
    View codeLine;
    @BindView(R.id.edtPwd)
    EditText edtPwd;
    @BindView(R.id.loginView)
    TextView loginView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected String toolbarTitle() {
        return "忘记密码";
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ForgetPwdActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        loginView.setOnClickListener(v -> {
            String phone = edtMobile.getText().toString().trim();
            String pwd = edtPwd.getText().toString().trim();
            String verifyCode = edtInputCode.getText().toString().trim();

            // Stops at the first empty field in the order phone, code, password, so one tap shows
            // at most one toast.
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }

            if (TextUtils.isEmpty(verifyCode)) {
                showToast("请输入验证码");
                return;
            }

            if (TextUtils.isEmpty(pwd)) {
                showToast("请输入密码");
                return;
            }
            // The presenter reads the fields again through the getters, so it sends the trimmed
            // text as it stands when it runs.
            getPresenter().loginByCode();
        });

        inputTvGetVerifyCode.setOnClickListener(v -> {
            String phone = edtMobile.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }

            // Only a minimum length of 11 characters is enforced; the characters themselves are
            // not checked.
            if (phone.length() < 11) {
                showToast("请输入正确的手机号");
                return;
            }
            getPresenter().requestVerifyCode();
        });
    }

    @Override
    protected ForgetPwdContract.Presenter bindPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public String getPhone() {
        return edtMobile.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return edtPwd.getText().toString().trim();
    }

    @Override
    public String getVerifyCode() {
        return edtInputCode.getText().toString().trim();
    }

    @Override
    public void onImgCode(ImageCode imageCode) {

    }

    @Override
    public String getImgCode() {
        return "";
    }

    /**
     * Clearing the text lets the hint show. Disabling the label blocks repeat sends until
     * onVerifyCodeCountdown reports 0.
     */
    @Override
    public void onVerifyCodeSent(String verifyCode) {
        inputTvGetVerifyCode.setText("");
        edtInputCode.setText("");
        edtInputCode.setHint("请输入验证码");
        inputTvGetVerifyCode.setHint(getString(R.string.get_verify_code));
        inputTvGetVerifyCode.setClickable(false);
    }

    /**
     * Receives whole seconds from the presenter's countDown; a value of exactly 0 restores the
     * retry text and clickability.
     */
    @Override
    public void onVerifyCodeCountdown(int countdown) {
        String leftCountDown = String.format(getString(R.string.verify_code_countdown), "" + countdown);
        inputTvGetVerifyCode.setText(leftCountDown + "重新获取");
        if (countdown == 0) {
            inputTvGetVerifyCode.setText(R.string.agin_get_verify_code);
            inputTvGetVerifyCode.setClickable(true);
        }
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public String getKey() {
        return "";
    }

    /**
     * Called after the reset task succeeds, and closes this screen.
     */
    @Override
    public void onRegisterSuccess() {
        finish();
    }

    @Override
    public void onActionAvailable(boolean available) {
    }
}
