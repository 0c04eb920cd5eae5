/*
 * Drives the screen for replacing the account's mobile number. It shows the current number and
 * sends codes to the old number through the presenter. It sends codes to the new number through
 * its own SMS request, and each send button gets its own countdown. The submit button checks three
 * inputs and hands off to the presenter, which verifies the old code, changes the number and reads
 * the fields back through the getters here. A description text is loaded from a config request
 * during view setup.
 */
package com.hzy.clproject.updatemobile;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.ConfigTask;
import com.talrinex.domain.common.SmsTask;
import com.talrinex.domain.common.TimeCountTask;
import com.hzy.clproject.AppImpl;
import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseToolbarMvpActivity;

import java.util.HashMap;
import java.util.Map;

public class UpdateMobileActivity extends BaseToolbarMvpActivity<UpdateContract.View, UpdateContract.Presenter>
        implements UpdateContract.View {

    @BindView(R.id.edtOldMobile)
    TextView edtOldMobile;
    @BindView(R.id.edtOldCode)
    EditText edtOldCode;
    @BindView(R.id.tvSendOldCode)
    TextView tvSendOldCode;
    @BindView(R.id.edtMobile)
    EditText edtMobile;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.tvSendCode)
    TextView tvSendCode;
    @BindView(R.id.codeLine)
    View codeLine;
    @BindView(R.id.loginView)
    TextView loginView;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
     /**
      * Set by whichever send button was tapped last; only onVerifyCodeSent reads it, to pick which
      * button and field to reset.
      */
     private boolean isClickOldCode = false;
    @Override
    protected String toolbarTitle() {
        return "修改手机号";
    }

    @Override
    protected void initView() {
        super.initView();
        // When no login data is present, the old-number field is left unchanged.
        if(AppImpl.getInstance().getLoginData()!=null){
            edtOldMobile.setText(AppImpl.getInstance().getLoginData().getMobile());
        }
        loginView.setOnClickListener(view -> {
            String phone = edtMobile.getText().toString().trim();
            String code = edtCode.getText().toString().trim();
            String oldCode = edtOldCode.getText().toString().trim();
            // The checks run in this order and stop at the first empty field, so with all three
            // empty only the old-code prompt appears; the new number's format is not checked here.
            if (TextUtils.isEmpty(oldCode)) {
                showToast("请输入原手机验证码");
            } else if (TextUtils.isEmpty(phone)) {
                showToast("请输入新手机号");
            }else if (TextUtils.isEmpty(code)) {
                showToast("请输入新手机验证码");
            } else {

                // Only the old code is verified at this point; on success the presenter goes
                // straight on to the change request, which carries the new number and its code.
                getPresenter().VerifyOldCode();
            }

        });

        tvSendCode.setOnClickListener(view -> {
            isClickOldCode = false;

            String phone = edtMobile.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
            } else if (phone.length() < 11) {
                showToast("请输入正确的手机号");
            } else {
                // This button stays disabled until onCountdown reaches 0, or the send fails.
                tvSendCode.setClickable(false);
                tvSendCode.setText("重新获取");
                // This goes through the activity's own request rather than the presenter, so the
                // countdown that follows updates tvSendCode through onCountdown.
                requestVerifyCode("bindmobile" ,phone );
            }
        });
        tvSendOldCode.setOnClickListener(view -> {
            // The old-number path goes through the presenter, whose success callback calls
            // onVerifyCodeSent and then drives onVerifyCodeCountdown. The button is not locked
            // here; onVerifyCodeSent locks it after a successful send.
            isClickOldCode = true;
            getPresenter().requestVerifyCode("unbindmobile" , edtOldMobile.getText().toString() );
        });
        configInfo();
    }
    /**
     * On success starts the countdown. On error it hides loading, shows the message and frees the
     * new-number button for another try.
     */
    public void  requestVerifyCode(String type ,String phone){
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", type);
        // hideLoading runs in both callbacks, so the loader closes whether or not the send
        // succeeds.
        showLoading(false);
        UseCaseHandler
                .getInstance()
                .execute(new SmsTask(), new SmsTask.RequestValues(params),
                        new UseCase.UseCaseCallback<SmsTask.ResponseValue>() {
                            @Override
                            public void onSuccess(SmsTask.ResponseValue response) {
                                hideLoading();
                                // countdown
                                countDown();
                            }

                            @Override
                            public void onError(int statusCode, String message) {
                                hideLoading();
                                showToast(message);
                                tvSendCode.setClickable(true);
                            }
                        });
    }
    /**
     * Fetches the config entry keyed "R0003" and puts its value into tvDesc. An error is ignored
     * and leaves tvDesc unchanged.
     */
    public void configInfo() {


        Map<String, String> params = new HashMap<>();
    params.put("code","R0003");

        UseCaseHandler
                .getInstance()
                .execute(new ConfigTask(), new ConfigTask.RequestValues(params),
                        new UseCase.UseCaseCallback<ConfigTask.ResponseValue>() {
                            @Override
                            public void onSuccess(ConfigTask.ResponseValue response) {
                                tvDesc.setText(response.getData().getValue());
                            }

                            @Override
                            public void onError(int statusCode, String message) {
                            }
                        });

    }
    /**
     * Uses the same 60000/0/1000 setup as the presenter's countdown, but each tick goes to
     * onCountdown and so to the new-number button.
     */
    private void countDown() {
        TimeCountTask.RequestValues requestValues =
                new TimeCountTask.RequestValues(60000L, 0L,
                        1000L, true);
        UseCaseHandler
                .getInstance()
                .execute(new TimeCountTask(), requestValues,
                        new UseCase.UseCaseCallback<TimeCountTask.ResponseValue>() {
                            @Override
                            public void onSuccess(TimeCountTask.ResponseValue response) {

                                // getNow is divided by 1000 and truncated, so a tick of 45500
                                // shows 45.
                                onCountdown((int) (response.getNow() / 1000));

                            }

                            @Override
                            public void onError(int statusCode, String message) {
                            }
                        });

    }

    @Override
    protected UpdateContract.Presenter bindPresenter() {
        return new UpdateMobilePresenter();
    }

    @Override
    public void verifyOldCodeSuccess(String codeSn) {
    }

    @Override
    public void onLoginSuccess() {
        showToast("修改成功");
        finish();
    }

    @Override
    public String getPhone() {
        // Returns the displayed old number untrimmed; both the old-code check and the change
        // request send it as the old mobile.
        return edtOldMobile.getText().toString();
    }

    @Override
    public String getNewPhone() {
        return edtMobile.getText().toString();
    }

    @Override
    public String getVerifyCode() {
        // Trimmed, matching the empty check that the submit listener makes before the presenter
        // reads it.
        return edtOldCode.getText().toString().trim();
    }
    @Override
    public String getNewVerifyCode() {
        return edtCode.getText().toString().trim();
    }
    @Override
    public void onVerifyCodeSent(String code) {

        // After a send to the old number, that field and button are reset and the button is locked
        // until its countdown ends. Otherwise both buttons are reset, with the old one unlocked
        // and the new one locked.
        if (isClickOldCode) {
                tvSendOldCode.setText("");
                edtOldCode.setText("");
                edtOldCode.setHint("请输入验证码");
                tvSendOldCode.setHint(getString(R.string.get_verify_code));
                tvSendOldCode.setClickable(false);
        } else {
            tvSendOldCode.setText("");
            tvSendOldCode.setText(getString(R.string.get_verify_code));
            tvSendOldCode.setClickable(true);
            tvSendCode.setText("");
            edtCode.setText("");
            edtCode.setHint("请输入验证码");
            tvSendCode.setHint(getString(R.string.get_verify_code));
            tvSendCode.setClickable(false);
        }
    }

    @Override
    public void onVerifyCodeCountdown(int remains) {
        // Each tick writes the formatted remaining count plus a retry suffix. At 0 the text is
        // replaced with the retry label and the button is unlocked.
        String countdown = String.format(getString(R.string.verify_code_countdown), "" + remains);
        Log.i("countdown", "countdown===" + remains);
        tvSendOldCode.setText(countdown+"重新获取");
        if (remains == 0) {
            tvSendOldCode.setText(R.string.agin_get_verify_code);
            tvSendOldCode.setClickable(true);
        }
    }
    /**
     * Mirrors onVerifyCodeCountdown for the new-number button and is called from this activity's
     * countDown.
     */
    public void onCountdown( int remains) {
        String countdown = String.format(getString(R.string.verify_code_countdown), "" + remains);
        Log.i("countdown", "countdown===" + remains);
        tvSendCode.setText(countdown+"重新获取");
        if (remains == 0) {
            tvSendCode.setText(R.string.agin_get_verify_code);
            tvSendCode.setClickable(true);
            // Also unlocks the old-number button.
            tvSendOldCode.setClickable(true);
        }
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_update_mobile;
    }

    @Override
    public void onActionAvailable(boolean available) {

    }
}
