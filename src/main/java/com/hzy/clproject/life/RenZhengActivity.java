/*
 * Identity verification screen: it fills the name, ID number and both ID card photos from the
 * stored LoginData. The user can pick and upload new card photos, request an SMS code, and submit
 * everything with a payment password. Picked photos go through onPictureSelected and uploadImage,
 * which store the returned key in fontUrl or backUrl; the save handler checks and sends those same
 * fields. The isBack flag, set by whichever image view was tapped, carries the chosen side from
 * the tap to the picker callback. onVerifyCodeSent locks the SMS button, and the countdown
 * releases it when it reaches zero; a successful submit finishes the activity.
 */
package com.hzy.clproject.life;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrinex.common.Config;
import com.talrinex.data.http.data.LoginData;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.RenZhengTask;
import com.talrinex.domain.common.SmsTask;
import com.talrinex.domain.common.TimeCountTask;
import com.talrinex.domain.common.UploadImageTask;
import com.talrinex.domain.common.getUserInfoTask;
import com.bumptech.glide.Glide;
import com.hzy.clproject.AppImpl;
import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseToolbarActivity;
import com.hzy.clproject.web.WebActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenZhengActivity extends BaseToolbarActivity {
    @BindView(R.id.rdtName)
    EditText rdtName;
    @BindView(R.id.edtNum)
    EditText edtNum;
    @BindView(R.id.ivFont)
    ImageView ivFont;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.edtPwd)
    EditText edtPwd;
    @BindView(R.id.edtNewPwd)
    EditText edtNewPwd;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvSendCode)
    TextView inputTvGetVerifyCode;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.llYRZ)
    View llYRZ;
    @BindView(R.id.tvRestart)
    View tvRestart;
    /**
     * Read once in initView and null when no user is stored; in that case the form stays empty,
     * and both saving and the SMS request stop with a login prompt.
     */
    LoginData data;

    @BindView(R.id.tvUpdatePwd)
    View tvUpdatePwd;
    @BindView(R.id.tvXieYi)
    View tvXieYi;

    /**
     * Value sent as idFront: either Config.ImageUrl plus the stored path from login data, or the
     * key returned by the last successful upload of the front side; null or empty blocks saving.
     */
    private String fontUrl;
    /**
     * Same as fontUrl but for the back side, sent as idBack.
     */
    private String backUrl;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_renzheng;
    }

    @Override
    protected void initData() {
        super.initData();


    }


    @BindView(R.id.check)
    CheckBox check;
    /**
     * Only the checkbox listener sets this, so it stays false until the box changes to checked;
     * save refuses while it is false.
     */
    private boolean isCheck;


    @Override
    protected void initView() {
        super.initView();

        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck = isChecked;
            }
        });

        data = AppImpl.getInstance().getLoginData();
        if (data != null) {
            // Verified users get the llYRZ panel and cannot edit name or ID number.
            if (data.isAuth()) {
                llYRZ.setVisibility(View.VISIBLE);
                rdtName.setEnabled(false);
                rdtName.setClickable(false);
                edtNum.setEnabled(false);
                edtNum.setClickable(false);
            }


            rdtName.setText(data.getTitle());
            edtNum.setText(data.getIdCard());

            // A side with no stored image stays null, so it must be uploaded
            fontUrl = TextUtils.isEmpty(data.getIdFront()) ? null : Config.ImageUrl + data.getIdFront();
            backUrl = TextUtils.isEmpty(data.getIdBack()) ? null : Config.ImageUrl + data.getIdBack();

            Glide.with(this)
                    .load(Config.ImageUrl + data.getIdBack())
                    .into(ivBack);
            Glide.with(this)
                    .load(Config.ImageUrl + data.getIdFront())
                    .into(ivFont);

            // shows only the last four digits of the mobile number
            tvMobile.setText("当前手机号（" + data.getMobile().substring(7, 11) + "）");
        }

        // Hides the verified panel so the rest of the form can be used again; the name and ID
        // fields keep whatever enabled state initView gave them.
        tvRestart.setOnClickListener(v -> {
            llYRZ.setVisibility(View.GONE);
        });
        // Opens the pay-password change screen and closes this one, so back does not return here.
        tvUpdatePwd.setOnClickListener(v -> {
            startActivity(new Intent(RenZhengActivity.this, ChangePayPwdActivity.class));
            finish();
        });
        inputTvGetVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVerifyCode();
            }
        });
        ivFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isBack records which side was tapped. onPictureSelected reads it to choose the
                // image view, and uploadImage keeps its value for the URL field.
                isBack = false;
                selectPicture(1, false, 0, 0, 400, 300, PictureMimeType.ofImage());
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBack = true;
                selectPicture(1, false, 0, 0, 400, 300, PictureMimeType.ofImage());
            }
        });

        // Checks run in a fixed order, and the first failure shows its toast and stops: name, ID
        // number, both passwords and their match, front photo, back photo, SMS code, agreement,
        // then login data. For example, matching passwords with no back photo stop at the back
        // photo message even if the code is also empty.
        tvSave.setOnClickListener(v -> {
            String cardId = edtNum.getText().toString().trim();
            String name = rdtName.getText().toString().trim();
            String pwd = edtPwd.getText().toString().trim();
            String pwdAgin = edtNewPwd.getText().toString().trim();
            String code = edtCode.getText().toString().trim();

            if (TextUtils.isEmpty(name)) {
                showToast("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(cardId)) {
                showToast("请输入身份证号");
                return;

            }
            if (TextUtils.isEmpty(pwd)) {
                showToast("请输入密码");
                return;

            }
            if (TextUtils.isEmpty(pwdAgin)) {
                showToast("请再次输入密码");
                return;

            }
            if (!pwd.equals(pwdAgin)) {
                showToast("两次输入密码不一致");
                return;
            }

            if (TextUtils.isEmpty(fontUrl)) {
                showToast("请上传身份证正面照");
                return;

            }
            if (TextUtils.isEmpty(backUrl)) {
                showToast("请上传身份证反面照");
                return;

            }

            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;

            }
            if (!isCheck) {
                showToast("请先确认实名认证协议");
                return;
            }

            // Both password entries are sent, and flag is always "new". mobile comes from the
            // login data.
            if (data == null) {
                showToast("请先登录");
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("title", name);
            params.put("idCard", cardId);
            params.put("payPwd", pwd);
            params.put("surePwd", pwdAgin);
            params.put("idFront", fontUrl);
            params.put("idBack", backUrl);
            params.put("flag","new");
            params.put("mobile",data.getMobile());
            params.put("verifyCode",code);
            request(params);
        });

       // Opens the agreement page in WebActivity at Config.sApiUrl plus "regProtection".
       tvXieYi.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               WebActivity.start(RenZhengActivity.this,"实名认证协议",Config.sApiUrl+"regProtection");
           }
       });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The loading indicator is hidden on both outcomes; on error the server message is shown and
     * the form keeps its input for another try.
     */
    private void request(Map<String, Object> value) {
        showLoading();

        UseCaseHandler.getInstance().execute(
                new RenZhengTask(),
                new RenZhengTask.RequestValues(value),
                new UseCase.UseCaseCallback<RenZhengTask.ResponseValue>() {
                    @Override
                    public void onSuccess(RenZhengTask.ResponseValue value) {
                        hideLoading();
                        showToast("认证成功");

                        // refreshes the stored login data, so isAuth is true on the next screens
                        getUserInfo();
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });

    }


    @Override
    protected String toolbarTitle() {
        return "实名认证";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * True when the back image view was tapped last, false for the front.
     */
    private boolean isBack;

    @Override
    protected void onPictureSelected(List<LocalMedia> medias) {
        super.onPictureSelected(medias);
        if (medias != null && medias.size() > 0) {
            if (isBack)
                Glide.with(RenZhengActivity.this)
                        .load(medias.get(0).getRealPath())
                        .into(ivBack);
            else
                Glide.with(RenZhengActivity.this)
                        .load(medias.get(0).getRealPath())
                        .into(ivFont);
            uploadImage(medias.get(0).getRealPath());
        }
    }

    public void uploadImage(String path) {
        // The upload key is the file name after the last slash, e.g. "/sdcard/DCIM/a.jpg" gives
        // "a.jpg"; a path with no slash gives lastIndexOf -1, so the whole path is used.
        String key = path.substring(path.lastIndexOf("/") + 1);
        // the side picked now, as isBack may change before the upload returns
        final boolean back = isBack;
        UseCaseHandler.getInstance().execute(
                new UploadImageTask(),
                new UploadImageTask.RequestValues(key, path),
                new UseCase.UseCaseCallback<UploadImageTask.ResponseValue>() {
                    @Override
                    public void onSuccess(UploadImageTask.ResponseValue value) {
                        if (back)
                            backUrl = value.getData().getKey();
                        else
                            fontUrl = value.getData().getKey();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * Forwards each tick to onVerifyCodeCountdown in whole seconds; integer division truncates, so
     * a getNow of 45999 shows 45. An error only shows a toast, and the button stays locked because
     * only a zero tick unlocks it.
     */
    private void countDown() {
        UseCaseHandler.getInstance().execute(
                new TimeCountTask(),
                new TimeCountTask.RequestValues(60 * 1000L, 0L, 1000L, true),
                new UseCase.UseCaseCallback<TimeCountTask.ResponseValue>() {
                    @Override
                    public void onError(int code, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(TimeCountTask.ResponseValue result) {
                        onVerifyCodeCountdown((int) (result.getNow() / 1000L));
                    }
                });
    }


    /**
     * Runs after the SMS request succeeds: it clears the button text and the code field, sets both
     * hints, and makes the button unclickable so no second request starts while the countdown
     * runs.
     */
    void onVerifyCodeSent(String code) {
        inputTvGetVerifyCode.setText("");
        edtCode.setText("");
        edtCode.setHint("请输入验证码");
        inputTvGetVerifyCode.setHint(getString(R.string.get_verify_code));
        inputTvGetVerifyCode.setClickable(false);
    }


    /**
     * Every tick shows the formatted countdown text followed by "重新获取". At 0 the text becomes the
     * retry string and the button is clickable again; this is the only place that re-enables it.
     */
    void onVerifyCodeCountdown(int seconds) {
        final String countdownTips = String.format(getString(R.string.verify_code_countdown), seconds + "");
        inputTvGetVerifyCode.setText(countdownTips + "重新获取");
        if (seconds == 0) {
            inputTvGetVerifyCode.setText(R.string.agin_get_verify_code);
            inputTvGetVerifyCode.setClickable(true);
        }
    }


    /**
     * Requests an SMS code of type "regist" for the logged-in mobile. The countdown starts only
     * after success.
     */
    public void requestVerifyCode() {
        if (data == null) {
            showToast("请先登录");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", data.getMobile());
        params.put("type", "regist");
        showLoading(false);
        UseCaseHandler.getInstance().execute(
                new SmsTask(),
                new SmsTask.RequestValues(params),
                new UseCase.UseCaseCallback<SmsTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SmsTask.ResponseValue value) {
                        hideLoading();
                        // The button is locked before countDown starts writing to it.
                        onVerifyCodeSent(value.getCode());
                        countDown();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }



    /**
     * Both callbacks are empty, so this screen takes nothing from the result and does not wait for
     * it; request calls finish right after starting it.
     */
    private void getUserInfo() {
        UseCaseHandler.getInstance().execute(
                new getUserInfoTask(),
                new getUserInfoTask.RequestValues(),
                new UseCase.UseCaseCallback<getUserInfoTask.ResponseValue>() {
                    @Override
                    public void onSuccess(getUserInfoTask.ResponseValue result) {
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });

    }
}
