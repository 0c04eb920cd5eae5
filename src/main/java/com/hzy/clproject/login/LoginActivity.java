/*
 * Drives the phone login screen, which can also sit in a registration mode, and validates input
 * before either of two login paths. Click listeners set up in initView read the trimmed text
 * fields and check the agreement flag isCheck. When isLogin is true they post a mobile/code or
 * mobile/password map to LoginPhoneTask through UseCaseHandler. Otherwise they call the
 * presenter's loginByCode. The fields isLogin, loginByPwd and mCodeType are shared between the
 * handlers and the RegisterContract.View getters and callbacks. Because of this, the send-code
 * button must set mCodeType before it calls requestVerifyCode.
 */
package com.hzy.clproject.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talrinex.common.Config;
import com.talrinex.data.model.ImageCode;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.login.LoginPhoneTask;
import com.talrinex.domain.user.RefreshUserInfoTask;
import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseMvpActivity;
import com.hzy.clproject.forgetpwd.ForgetPwdActivity;
import com.hzy.clproject.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录模块
 *
 */
public class LoginActivity extends BaseMvpActivity<RegisterContract.View, RegisterContract.Presenter> implements RegisterContract.View {
    @BindView(R.id.llRegister)
    View llRegister;
    @BindView(R.id.edtMobile)
    EditText edtMobile;
    @BindView(R.id.edtInvated)
    EditText edtInvated;
    @BindView(R.id.edtPwd)
    EditText edtPwd;
    @BindView(R.id.check_pwd)
    CheckBox checkPwd;
    @BindView(R.id.loginView)
    TextView loginView;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llLogin)
    View llLogin;
    @BindView(R.id.llInvated)
    View llInvated;
    @BindView(R.id.codeCard)
    View codeCard;
    @BindView(R.id.codeLine)
    View codeLine;
    /**
     * Holds null until the send-code button first passes validation. It then becomes "login" or
     * "regist" depending on isLogin, and getCodeType returns it unchanged.
     */
    private String mCodeType;
    @BindView(R.id.tvSendCode)
    TextView inputTvGetVerifyCode;

    @BindView(R.id.edtCode)
    EditText edtInputCode;
    @BindView(R.id.ivClose)
    View ivClose;
    @BindView(R.id.llPwd)
    View llPwd;
    @BindView(R.id.tvPwd)
    View tvPwd;
    @BindView(R.id.tvXieYi)
    View tvXieYi;
    @BindView(R.id.llForgetView)
    View llForgetView;
    @BindView(R.id.llPwdView)
    View llPwdView;
    @BindView(R.id.tvCodeView)
    TextView tvCodeView;
    @BindView(R.id.llCodeView)
    View llCodeView;
    @BindView(R.id.llChange)
    View llChange;
    @BindView(R.id.tvForgetPwdView)
    View tvForgetPwdView;
    @BindView(R.id.check)
    CheckBox check;

    /**
     * Mirrors the agreement checkbox through its change listener. It starts false, so login is
     * refused until the box is ticked.
     */
    private boolean isCheck = false;
    @BindView(R.id.tvYinsi)
    View tvYinsi;
    /**
     * Launches this screen from any activity with a plain explicit intent.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        // Opens the forgot-password screen on top of this one. Nothing is finished, so back
        // returns here.
        tvForgetPwdView.setOnClickListener(view -> startActivity(new Intent(this, ForgetPwdActivity.class)));
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck = isChecked;
            }
        });
        tvYinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(LoginActivity.this, "用户许可协议", Config.sApiUrl + "cerProtection");
            }
        });
        tvXieYi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(LoginActivity.this, "服务协议", Config.sApiUrl + "regProtection");
            }
        });
        // Checks run in a fixed order: phone first, then the field that matches the current mode,
        // then agreement. For example, with loginByPwd true, a filled phone and an empty password,
        // the handler stops at "请输入密码" and never looks at the verify code.
        loginView.setOnClickListener(view -> {

            String phone = edtMobile.getText().toString().trim();
            String verifyCode = edtInputCode.getText().toString().trim();
            String pwd = edtPwd.getText().toString().trim();

            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }
            if(!loginByPwd) {
                if (TextUtils.isEmpty(verifyCode)) {
                    showToast("请输入验证码");
                    return;
                }
            }else{
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
            }
            if (!isCheck) {
                showToast("请先同意隐私服务协议");
                return;
            }
            // In registration mode the presenter handles the request. In login mode the map is
            // built here and sent directly.
            if (!isLogin) {
                getPresenter().loginByCode();
            } else {

                // Exactly one credential key goes in beside "mobile". With loginByPwd true the map
                // is {mobile, password}; otherwise it is {mobile, smsVerifyCode}.
                Map<String, String> map = new HashMap<>();
                map.put("mobile", phone);
                if(!loginByPwd) {
                    map.put("smsVerifyCode", verifyCode);
                }else{
                    map.put("password", pwd);
                }
                login(map);
            }
        });

        // Only checks the lower length bound on the phone number. A 10-character entry is
        // rejected, while any entry of 11 or more characters passes.
        inputTvGetVerifyCode.setOnClickListener(view -> {


            String phone = edtMobile.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }
            if (phone.length() < 11) {
                showToast("请输入正确的手机号");
                return;
            }
            // Sets the code type before requesting the code, so that getCodeType returns the right
            // value while the request is being made.
            if (isLogin) {
                mCodeType = "login";
            } else {
                mCodeType = "regist";
            }
            getPresenter().requestVerifyCode();
        });
        llRegister.setOnClickListener(view -> startActivity(new Intent(this, RegisterActivity.class)));
        // Switches the screen into login mode. It reveals the code card, the register link and the
        // forgot-password and password views, hides the invite row, and sets isLogin so the next
        // login tap takes the map path.
        llLogin.setOnClickListener(view -> {
            codeCard.setVisibility(View.VISIBLE);
            codeLine.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
            llInvated.setVisibility(View.GONE);
            llRegister.setVisibility(View.VISIBLE);
            llForgetView.setVisibility(View.VISIBLE);
            llPwdView.setVisibility(View.VISIBLE);
            tvTitle.setText("用户登录");
            isLogin = true;
            loginView.setText("登录");
        });

        // Toggles the credential mode, and the label names the mode a tap would switch to.
        // loginByPwd starts true, so the first tap shows the code row, hides the password row and
        // sets the label to "密码登录".
        tvCodeView.setOnClickListener(view -> {
            if(loginByPwd) {
                tvCodeView.setText("密码登录");
                loginByPwd = false;
                llPwdView.setVisibility(View.GONE);
                llCodeView.setVisibility(View.VISIBLE);
            }else{
                tvCodeView.setText("验证码登录");
                loginByPwd = true;
                llPwdView.setVisibility(View.VISIBLE);
                llCodeView.setVisibility(View.GONE);
            }

        });
        ivClose.setOnClickListener(view -> finish());
    }
    /**
     * Runs LoginPhoneTask through the shared UseCaseHandler. Success goes through onLoginSuccess,
     * which finishes the screen because this path only runs when isLogin is true. On error,
     * concatenating with "" turns a null message into the text "null" instead of throwing.
     */
    private void login(Map<String, String> map){
        UseCaseHandler.getInstance().execute(new LoginPhoneTask(), new LoginPhoneTask.RequestValues(map), new UseCase.UseCaseCallback<LoginPhoneTask.ResponseValue>() {
            @Override
            public void onSuccess(LoginPhoneTask.ResponseValue response) {
                onLoginSuccess();
            }

            @Override
            public void onError(int code, String errorMsg) {
                showToast(""+errorMsg);
            }
        });

    }
    private void getUserInfo(){
        UseCaseHandler.getInstance().execute(new RefreshUserInfoTask(), new RefreshUserInfoTask.RequestValues(""), new UseCase.UseCaseCallback<RefreshUserInfoTask.ResponseValue>() {
            @Override
            public void onSuccess(RefreshUserInfoTask.ResponseValue response) {
                finish();
            }

            @Override
            public void onError(int code, String errorMsg) {
                showToast(""+errorMsg);
            }
        });
    }
    @Override
    protected int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected RegisterContract.Presenter bindPresenter() {
        return new RegisterPresenter();
    }


    /**
     * In registration mode, a success switches the UI to login mode so the user can sign in next.
     * In login mode it closes the screen.
     */
    @Override
    public void onLoginSuccess() {
        if (!isLogin) {
            codeCard.setVisibility(View.VISIBLE);
            codeLine.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
            llInvated.setVisibility(View.GONE);
            llRegister.setVisibility(View.VISIBLE);
            tvTitle.setText("用户登录");
            isLogin = true;
            loginView.setText("登录");
        } else {
            finish();
        }
    }

    @Override
    public String getCodeType() {
        return mCodeType;
    }

    @Override
    public String getInviteCode() {
        return edtInputCode.getText().toString().trim();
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

    /**
     * Clears the button label and any typed code, then disables the button so it cannot be tapped
     * again during the countdown.
     */
    @Override
    public void onVerifyCodeSent(String msg) {
        inputTvGetVerifyCode.setText("");
        edtInputCode.setText("");
        edtInputCode.setHint("请输入验证码");
        inputTvGetVerifyCode.setHint(getString(R.string.get_verify_code));
        inputTvGetVerifyCode.setClickable(false);
    }

    /**
     * Shows the formatted countdown followed by "重新获取". For example, second = 5 gives the
     * formatted string for "5" plus that suffix. At 0 the label is replaced with the retry text
     * and the button is clickable again.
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

    /**
     * Both flags start true, so the screen opens in login mode with password login selected.
     */
    private boolean isLogin = true;// 登录（true）和注册（false）切换
    private boolean loginByPwd = true;
    @Override
    protected void onResume() {
        super.onResume();

    }
}
