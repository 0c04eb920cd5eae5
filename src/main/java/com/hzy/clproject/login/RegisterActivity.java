/*
 * Drives the registration screen, using the same RegisterContract presenter type as the login
 * screen. Listeners validate the phone, verify code, both password entries and the agreement
 * checkbox before calling the presenter's loginByCode. The contract getters expose the trimmed
 * field values, and getCodeType always returns "regist". The verify-code button is disabled when a
 * code is sent and re-enabled when the countdown reaches zero.
 */
package com.hzy.clproject.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talrinex.common.Config;
import com.talrinex.data.model.ImageCode;
import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseMvpActivity;
import com.hzy.clproject.web.WebActivity;

/**
 * 登录模块
 *
 */
public class RegisterActivity extends BaseMvpActivity<RegisterContract.View, RegisterContract.Presenter> implements RegisterContract.View {
    @BindView(R.id.llLogin)
    View llLogin;
    @BindView(R.id.ivClose)
    View ivClose;
    @BindView(R.id.loginView)
    View registerView;
    @BindView(R.id.edtMobile)
    EditText edtInputPhone;
    @BindView(R.id.tvSendCode)
    TextView inputTvGetVerifyCode;
    @BindView(R.id.edtPwd)
    EditText edtPassword1;
    @BindView(R.id.edtPwd1)
    EditText edtPassword2;
    @BindView(R.id.edtCode)
    EditText edtInputCode;
    @BindView(R.id.edtInvated)
    EditText edtInvated;
    @BindView(R.id.check)
    CheckBox check;
    /**
     * Defaults to false and is updated only by the checkbox listener, so registration is blocked
     * until the user agrees.
     */
    private boolean isCheck;
    @BindView(R.id.tvXieYi)
    View tvXieYi;
    @BindView(R.id.tvYinsi)
    View tvYinsi;

    @Override
    protected void initView() {
        super.initView();
        tvXieYi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(RegisterActivity.this, "隐私政策说明", Config.sApiUrl + "regProtection");
            }
        });
        tvYinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(RegisterActivity.this, "用户许可协议", Config.sApiUrl + "cerProtection");
            }
        });
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isCheck = isChecked;
            }
        });
        // Both the login link and the close icon just finish this screen.
        llLogin.setOnClickListener(view -> finish());
        ivClose.setOnClickListener(view -> finish());
        // Asks for the image code once, during initialization, before any button has been tapped.
        getPresenter().requestImgCode();
        // Empties the code field and its hint before validating, so even a tap that is rejected
        // for the phone number clears the code.
        inputTvGetVerifyCode.setOnClickListener(view -> {
            edtInputCode.setText("");
            edtInputCode.setHint("");

            String phone = edtInputPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }
            if (phone.length() < 11) {
                showToast("请输入正确的手机号");
                return;
            }

            getPresenter().requestVerifyCode();
        });
        // Checks run in order: phone, code, both passwords, match, then agreement. For example,
        // entries "abc" and "abd" show the mismatch toast, and the agreement box is not checked
        // until the passwords agree.
        registerView.setOnClickListener(view -> {
            String phone = edtInputPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }
            if (phone.length() < 11) {
                showToast("请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(edtInputCode.getText().toString().trim())) {
                showToast("请输入验证码");
                return;
            }
            String psw1 = edtPassword1.getText().toString().trim();
            String psw2 = edtPassword2.getText().toString().trim();
            if (TextUtils.isEmpty(psw1) || TextUtils.isEmpty(psw2)) {
                showToast("请输入密码");
                return;
            }
            // A mismatch only shows the toast. Because the else branch holds the rest, no return
            // is needed.
            if (!psw1.equals(psw2)) {
                showToast("两次密码不一致，请重新输入");
            } else {
                if(!isCheck){
                    showToast("请先同意隐私服务协议");
                    return;
                }
                getPresenter().loginByCode();
            }
        });

    }


    @Override
    protected int bindLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterContract.Presenter bindPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public String getPhone() {
        return edtInputPhone.getText().toString().trim();
    }

    @Override
    public String getInviteCode() {
        return edtInvated.getText().toString().trim();
    }

    /**
     * Always the registration type, since this screen has no mode switch.
     */
    @Override
    public String getCodeType() {
        return "regist";
    }

    /**
     * Only the first password entry is passed on. The second entry is used only for the equality
     * check.
     */
    @Override
    public String getPassword() {
        return edtPassword1.getText().toString().trim();
    }

    @Override
    public String getVerifyCode() {
        return edtInputCode.getText().toString().trim();
    }

    /**
     * Leaves the code field alone, because the send-code tap already cleared it, and disables the
     * button until the countdown finishes.
     */
    @Override
    public void onVerifyCodeSent(String msg) {
        inputTvGetVerifyCode.setText("");
        inputTvGetVerifyCode.setHint(getString(R.string.get_verify_code));
        inputTvGetVerifyCode.setClickable(false);
    }

    /**
     * Labels the button with the remaining seconds. At 0 the label switches to the retry text and
     * the button becomes clickable again.
     */
    @Override
    public void onVerifyCodeCountdown(int second) {
        String countdown = String.format(getString(R.string.verify_code_countdown), "" + second);
        inputTvGetVerifyCode.setText(countdown+"重新获取");
        if (second == 0) {
            inputTvGetVerifyCode.setText(R.string.agin_get_verify_code);
            inputTvGetVerifyCode.setClickable(true);
        }
    }

    @Override
    public void onRegisterSuccess() {
        finish();
    }

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public void onImgCode(ImageCode imgCode) {

    }

    @Override
    public void onActionAvailable(boolean available) {

    }

}
