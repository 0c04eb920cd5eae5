/*
 * Changes the user's pay password after an SMS check sent to the logged-in mobile. initView caches
 * the login data, shows the mobile's last four digits and wires two views. The send view runs
 * requestVerifyCode; its success disables the view and starts a countdown that re-enables it at
 * zero. The save view checks the code, the password and its repeat before submitting them to
 * ChangePayPwdTask with flag "payPwd". After a successful change the user info is fetched again,
 * the activity finishes at once and the success toast follows 500 ms later.
 */
package com.hzy.clproject.life;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrinex.data.http.data.LoginData;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.ChangePayPwdTask;
import com.talrinex.domain.common.SmsTask;
import com.talrinex.domain.common.TimeCountTask;
import com.talrinex.domain.common.getUserInfoTask;
import com.hzy.clproject.AppImpl;
import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseToolbarActivity;

import java.util.HashMap;
import java.util.Map;

public class ChangePayPwdActivity extends BaseToolbarActivity {

    @BindView(R.id.edtPwd)
    EditText edtPwd;
    @BindView(R.id.edtNewPwd)
    EditText edtNewPwd;
    @BindView(R.id.edtOldPwd)
    EditText edtOldPwd;
    @BindView(R.id.tvSendCode)
    TextView inputTvGetVerifyCode;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvMoblie)
    TextView tvMoblie;
    /**
     * Login data read once in initView; null means no login, and both requestVerifyCode and the
     * save handler stop with a toast in that case.
     */
    LoginData data;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        data =  AppImpl.getInstance().getLoginData();
        if (data != null) {
            // For an 11-digit mobile, substring(7, 11) gives the last four digits; the mobile must
            // be at least 11 characters long.
            tvMoblie.setText("当前手机号（" + data.getMobile().substring(7, 11) + "）");
        }
        inputTvGetVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVerifyCode();
            }
        });
        // Checks run in the order code, password, repeat, match, login; the first failure shows
        // its toast and nothing is sent.
        tvSave.setOnClickListener(v -> {
            String code = edtCode.getText().toString().trim();
            String pwd = edtPwd.getText().toString().trim();
            String newPwd = edtNewPwd.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                showToast("请输入密码");
                return;
            }
            if (TextUtils.isEmpty(newPwd)) {
                showToast("请再次输入密码");
                return;
            }
            // Comparison is on trimmed text, so "abc " and "abc" count as matching.
            if (!pwd.equals(newPwd)) {
                showToast("两次输入密码不一致");
                return;
            }
            if (data == null) {
                showToast("请先登录");
                return;
            }
            // Only the new password is sent, together with the code and the login mobile; the flag
            // value "payPwd" goes in the same map.
            Map<String, Object> map = new HashMap<>();
            map.put("pwd", pwd);
            map.put("verifyCode", code);
            map.put("mobile", data.getMobile());
            map.put("flag", "payPwd");
            request(map);

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected String toolbarTitle() {
        return "修改操作密码";
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_change_pay_pwd;
    }

    /**
     * On success getUserInfo starts with empty callbacks, so its result is not used here. finish()
     * is called immediately, while hideLoading and the toast run 500 ms later on a Handler tied to
     * the calling thread's Looper. On error only the server message is shown.
     */
    private void request(Map<String, Object> map) {
        UseCaseHandler.getInstance().execute(new ChangePayPwdTask(), new ChangePayPwdTask.RequestValues(map), new UseCase.UseCaseCallback<ChangePayPwdTask.ResponseValue>() {

            @Override
            public void onSuccess(ChangePayPwdTask.ResponseValue response) {
                getUserInfo();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        showToast("修改成功");
                    }
                }, 500);
                finish();
            }

            @Override
            public void onError(int errcode, String errmsg) {
                showToast(errmsg);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
    /**
     * Each tick's getNow() is divided by 1000 and cast to int, e.g. 30000 gives 30; the send view
     * becomes clickable again only when that reaches 0.
     */
    private void countDown() {
        UseCaseHandler.getInstance().execute(new TimeCountTask(), new TimeCountTask.RequestValues(60 * 1000, 0, 1000, true), new UseCase.UseCaseCallback<TimeCountTask.ResponseValue>() {
            @Override
            public void onSuccess(TimeCountTask.ResponseValue response) {
                onVerifyCodeCountdown((int) (response.getNow() / 1000));
            }

            @Override
            public void onError(int errcode, String errmsg) {
                showToast(errmsg);
            }
        });

    }

    /**
     * Clears the send view and the code field and turns off clicks on the send view so another
     * code cannot be requested during the countdown.
     */
    void onVerifyCodeSent(String code) {

        inputTvGetVerifyCode.setText("");
        edtCode.setText("");
        edtCode.setHint("请输入验证码");
        inputTvGetVerifyCode.setHint(getString(R.string.get_verify_code));
        inputTvGetVerifyCode.setClickable(false);
    }

    /**
     * Nonzero values show the formatted seconds plus the retry suffix; at 0 the retry string
     * replaces it and clicks come back.
     */
    void onVerifyCodeCountdown(int totalSecond) {

        String text = String.format(getString(R.string.verify_code_countdown), totalSecond + "");
        inputTvGetVerifyCode.setText(text + "重新获取");
        if (totalSecond == 0) {
            inputTvGetVerifyCode.setText(R.string.agin_get_verify_code);
            inputTvGetVerifyCode.setClickable(true);
        }
    }

    /**
     * Sends the code to the login mobile. Without login data there is no mobile, so nothing is
     * sent. The countdown starts only after success.
     */
    public void requestVerifyCode() {
        if (data == null) {
            showToast("请先登录");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", data.getMobile());
        map.put("type", "regist" );
        showLoading(false);
        UseCaseHandler.getInstance().execute(new SmsTask(), new SmsTask.RequestValues(map), new UseCase.UseCaseCallback<SmsTask.ResponseValue>() {

            @Override
            public void onSuccess(SmsTask.ResponseValue response) {
                hideLoading();
                onVerifyCodeSent(response.getCode());
                countDown();
            }

            @Override
            public void onError(int errcode, String errmsg) {
                hideLoading();
                showToast(errmsg);
            }
        });
    }
    /**
     * Requests user info with no parameters; both callbacks are empty, so neither the result nor
     * an error changes this screen.
     */
    private void getUserInfo() {
        UseCaseHandler.getInstance().execute(new getUserInfoTask(), new getUserInfoTask.RequestValues(), new UseCase.UseCaseCallback<getUserInfoTask.ResponseValue>() {
            @Override
            public void onSuccess(getUserInfoTask.ResponseValue response) {

            }

            @Override
            public void onError(int errcode, String errmsg) {

            }
        });

    }
}
