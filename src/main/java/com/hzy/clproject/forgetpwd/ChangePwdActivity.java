/*
 * Lets a logged-in user change the login password using an SMS code. initView fills the mobile
 * field from the app's login data and wires two clicks. The send-code label calls
 * requestVerifyCode, which starts countDown after success or failure; its ticks drive
 * onVerifyCodeCountdown to relabel and finally re-enable that label. The submit view checks four
 * inputs and passes a parameter map to request. Both requests send the mobile from login data, not
 * the edited field, so the field text only gates the empty and length checks.
 */
package com.hzy.clproject.forgetpwd;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talrinex.data.http.data.LoginData;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.ChangePayPwdTask;
import com.talrinex.domain.common.SmsTask;
import com.talrinex.domain.common.TimeCountTask;
import com.hzy.clproject.AppImpl;
import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseToolbarActivity;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdActivity extends BaseToolbarActivity {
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
    @BindView(R.id.edtOldPwd)
    EditText edtOldPwd;
    @BindView(R.id.loginView)
    TextView loginView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected String toolbarTitle() {
        return "修改登录密码";
    }

    /**
     * Uses a plain explicit intent with no extras; everything the screen needs comes from login
     * data in initView.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ChangePwdActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        // The submit handler uses the LoginData reference read here, not a fresh read on each tap.
        LoginData loginData=AppImpl.getInstance().getLoginData();
        edtMobile.setText(loginData.getMobile());
        loginView.setOnClickListener(v -> {
            String phone = edtMobile.getText().toString().trim();
            String pwdOld = edtOldPwd.getText().toString().trim();
            String pwd = edtPwd.getText().toString().trim();
            String verifyCode = edtInputCode.getText().toString().trim();

            // Checks run in the order phone, code, old password, new password and stop at the
            // first empty one. If the code and old password are both empty, only the code prompt
            // shows.
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }

            if (TextUtils.isEmpty(verifyCode)) {
                showToast("请输入验证码");
                return;
            }

            if (TextUtils.isEmpty(pwdOld)) {
                showToast("请输入原始密码");
                return;
            }

            if (TextUtils.isEmpty(pwd)) {
                showToast("请输入密码");
                return;
            }
            // The single new-password field is sent under both pwd and surePwd.
            Map<String, Object> map = new HashMap<>();
            map.put("verifyCode", verifyCode);
            map.put("pwd", pwd);
            map.put("surePwd", pwd);
            map.put("oldPwd", pwdOld);
            map.put("flag", "loginPwd");
            map.put("mobile",loginData.getMobile());
            request(map);
        });

        inputTvGetVerifyCode.setOnClickListener(v -> {
            String phone = edtMobile.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }

            // Only a minimum length is checked. A 10-character entry is rejected, while any entry
            // of 11 or more characters passes, digits or not.
            if (phone.length() < 11) {
                showToast("请输入正确的手机号");
                return;
            }
            requestVerifyCode();
        });
    }


    /**
     * Runs a TimeCountTask and turns each tick into a label update. getNow is divided by 1000 with
     * integer division, so 45999 shows as 45.
     */
    private void countDown() {
        UseCaseHandler.getInstance().execute(new TimeCountTask(), new TimeCountTask.RequestValues(
                        60000, 0, 1000, true),
                new UseCase.UseCaseCallback<TimeCountTask.ResponseValue>() {
                    @Override
                    public void onSuccess(TimeCountTask.ResponseValue response) {
                        onVerifyCodeCountdown((int) (response.getNow() / 1000));
                    }

                    @Override
                    public void onError(int code, String message) {
                        showToast(message);
                    }
                }
        );
    }


    /**
     * Clears the label text so its hint shows, then disables the label so taps do nothing until
     * onVerifyCodeCountdown reaches 0.
     */
    void onVerifyCodeSent(String verifyCode) {
        inputTvGetVerifyCode.setText("");
        edtInputCode.setText("");
        edtInputCode.setHint("请输入验证码");
        inputTvGetVerifyCode.setHint(getString(R.string.get_verify_code));
        inputTvGetVerifyCode.setClickable(false);
    }

    /**
     * Every tick writes the formatted countdown plus a retry suffix. Only a tick of exactly 0
     * swaps in the retry string and re-enables clicks, so re-enabling depends on a tick reporting
     * 0.
     */
    void onVerifyCodeCountdown(int countdown) {
        String leftCountDown = String.format(getString(R.string.verify_code_countdown), "" + countdown);
        inputTvGetVerifyCode.setText(leftCountDown + "重新获取");
        if (countdown == 0) {
            inputTvGetVerifyCode.setText(R.string.agin_get_verify_code);
            inputTvGetVerifyCode.setClickable(true);
        }
    }



    /**
     * Shows loading, which both callbacks hide. On success onVerifyCodeSent resets the label
     * before countDown starts, so the countdown text replaces the cleared label.
     */
    public void requestVerifyCode() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", AppImpl.getInstance().getLoginData().getMobile());
        map.put("type", "regist");
        showLoading(false);
        UseCaseHandler.getInstance().execute(new SmsTask(), new SmsTask.RequestValues(map),
                new UseCase.UseCaseCallback<SmsTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SmsTask.ResponseValue response) {
                        hideLoading();
                        onVerifyCodeSent(response.getCode());
                        countDown();
                    }

                    @Override
                    public void onError(int code, String message) {
                        hideLoading();
                        // The countdown also runs when sending fails, with the button unclickable
                        // as on success, so taps can't start another.
                        inputTvGetVerifyCode.setClickable(false);
                        countDown();
                        showToast(message);
                    }
                }
        );

    }

    /**
     * Runs the password task with the map built by the submit handler. Errors only toast and leave
     * the form open for another try.
     */
    private void request(Map<String, Object> map) {
        UseCaseHandler.getInstance().execute(new ChangePayPwdTask(), new ChangePayPwdTask.RequestValues(map),
                new UseCase.UseCaseCallback<ChangePayPwdTask.ResponseValue>() {
                    @Override
                    public void onSuccess(ChangePayPwdTask.ResponseValue response) {
                        // finish runs at once, while hideLoading and the success toast are posted
                        // 500 ms later on a Handler bound to the callback thread's looper.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                hideLoading();
                                showToast("修改成功");
                            }
                        }, 500);

                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        showToast(message);
                    }
                }
        );
    }
}
