/*
 * Lets a logged-in user bind a bank card. initView reads the cached login data into the shared
 * data field, prefills the holder name, bank and account, and shows the last four digits of the
 * mobile. Tapping the send view asks SmsTask for a code to that mobile; on success the view is
 * disabled and TimeCountTask drives a countdown that re-enables it at zero. Tapping save checks
 * the inputs in order and submits bank name, account, code and mobile to SaveBankInfoTask, closing
 * the screen on success. configInfo fills the description text from a remote config entry.
 */
package com.hzy.clproject.life;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrinex.data.http.data.LoginData;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.ConfigTask;
import com.talrinex.domain.common.SaveBankInfoTask;
import com.talrinex.domain.common.SmsTask;
import com.talrinex.domain.common.TimeCountTask;
import com.hzy.clproject.AppImpl;
import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseToolbarActivity;

import java.util.HashMap;
import java.util.Map;

public class BankCardActivity extends BaseToolbarActivity {
    @BindView(R.id.edtCardName)
    EditText edtCardName;
    @BindView(R.id.edtCardNum)
    EditText edtCardNum;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.edtUserName)
    EditText edtUserName;
    @BindView(R.id.edtBlankMobile)
    EditText edtBlankMobile;
    @BindView(R.id.tvSendCode)
    TextView inputTvGetVerifyCode;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvM)
    TextView tvM;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvCurrentMobile)
    TextView tvCurrentMobile;
    /**
     * Login data read once in initView; null means no login, and both click handlers check it
     * before they read the mobile.
     */
    LoginData data;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        data = AppImpl.getInstance().getLoginData();
        if (data != null) {
            // The holder name comes from the account, so the field is shown but cannot be edited.
            edtUserName.setClickable(false);
            edtUserName.setEnabled(false);
            edtUserName.setText(data.getTitle());
            edtCardName.setText(data.getBankInfo());
            edtCardNum.setText(data.getAccount());
            // For an 11-digit mobile, substring(7, 11) takes characters 7 to 10, the last four
            // digits; the mobile must be at least 11 characters long.
            tvCurrentMobile.setText("当前手机号（" + data.getMobile().substring(7, 11) + "）");
        }
        inputTvGetVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without login data there is no mobile to send the code to
                if (data == null) {
                    showToast("请先登录");
                    return;
                }
                String mobile = data.getMobile();
                requestVerifyCode(mobile);
            }
        });
        // Checks run in the order bank name, card number, code, then login, and the first failure
        // shows its toast and stops. Because login is checked last, a missing field is still
        // reported first when there is no login.
        tvSave.setOnClickListener(v -> {
            String userName = edtUserName.getText().toString().trim();
            String bankName = edtCardName.getText().toString().trim();
            if (TextUtils.isEmpty(bankName)) {
                showToast("请输入开户银行");
                return;
            }
            String cardNum = edtCardNum.getText().toString().trim();
            if (TextUtils.isEmpty(cardNum)) {
                showToast("请输入银行卡号");
                return;
            }
            String code = edtCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
            if (data == null) {
                showToast("请先登录");
                return;
            }
            // The mobile sent is the login mobile, the same number the code was requested for.
            Map<String, Object> map = new HashMap<>();
            map.put("bankInfo", bankName);
            map.put("account", cardNum);
            map.put("verifyCode", code);
            map.put("mobile", data.getMobile());
            request(map);
        });
        configInfo();
    }

    /**
     * Requests the config entry with code "R0001" and shows its value as the description; errors
     * are ignored, so tvDesc keeps whatever the layout gave it.
     */
    public void configInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("code", "R0001");
        UseCaseHandler.getInstance().execute(new ConfigTask(), new ConfigTask.RequestValues(map), new UseCase.UseCaseCallback<ConfigTask.ResponseValue>() {

            @Override
            public void onSuccess(ConfigTask.ResponseValue response) {
                tvDesc.setText(response.getData().getValue());
            }

            @Override
            public void onError(int errcode, String errmsg) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected String toolbarTitle() {
        return "绑定银行卡";
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bank_card;
    }

    /**
     * Loading stays up until the save returns. Success shows a toast and closes the activity;
     * failure hides loading and shows the server message, keeping the entered values.
     */
    private void request(Map<String, Object> map) {
        showLoading();
        UseCaseHandler.getInstance().execute(new SaveBankInfoTask(), new SaveBankInfoTask.RequestValues(map), new UseCase.UseCaseCallback<SaveBankInfoTask.ResponseValue>() {

            @Override
            public void onSuccess(SaveBankInfoTask.ResponseValue response) {
                hideLoading();
                showToast("保存成功");
                finish();
            }

            @Override
            public void onError(int errcode, String errmsg) {
                hideLoading();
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
     * Each tick's getNow() is divided by 1000 and cast to int, so 59500 becomes 59 seconds;
     * onVerifyCodeCountdown re-enables the send view only when that value reaches 0.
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
     * Clears the send view's text and the code field, and turns off clicks on the send view so no
     * second request can start while the countdown runs.
     */
    void onVerifyCodeSent(String code) {
        inputTvGetVerifyCode.setText("");
        edtCode.setText("");
        edtCode.setHint("请输入验证码");
        inputTvGetVerifyCode.setHint(getString(R.string.get_verify_code));
        inputTvGetVerifyCode.setClickable(false);
    }

    /**
     * Every nonzero value shows the formatted seconds plus the retry suffix; at 0 the text is
     * replaced by the retry string and clicks are allowed again.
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
     * The countdown starts only after success. On error the loading is hidden and the message
     * shown, and the send view stays as it was.
     */
    public void requestVerifyCode(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", "regist");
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

}
