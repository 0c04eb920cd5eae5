/*
 * Transfers an amount to another member. On setup it fetches the user's available count, shows it
 * and keeps it for the "all" shortcut, and loads descriptive text from config code R0005. Tapping
 * push checks the code and quantity fields, then opens a password dialog. The entered password is
 * verified first, and only then is the transfer sent with the saved code and quantity. A
 * successful transfer shows a toast and closes the screen.
 */
package com.hzy.clproject.life;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.CheckPwdTask;
import com.talrinex.domain.common.ConfigTask;
import com.talrinex.domain.common.PushTask;
import com.talrinex.domain.common.getUserInfoTask;
import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseToolbarActivity;
import com.hzy.clproject.view.InputPwdDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.HashMap;
import java.util.Map;

public class ZhuanActivity extends BaseToolbarActivity {

    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.edtInput)
    EditText edtInput;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvPush)
    TextView tvPush;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_zhuan;
    }

    @Override
    protected String toolbarTitle() {
        return "转让";
    }


    @Override
    protected void initData() {
        super.initData();
    }

    public void configInfo(){
        Map<String, String> map = new HashMap<>();
        map.put("code", "R0005");
        UseCaseHandler.getInstance().execute(new ConfigTask(), new ConfigTask.RequestValues(map), new UseCase.UseCaseCallback<ConfigTask.ResponseValue>() {
            @Override
            public void onSuccess(ConfigTask.ResponseValue response) {
               // Config failures are ignored, so the description keeps its layout text.
               tvDesc.setText(response.getData().getValue());
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }
    @BindView(R.id.tvAll)
    TextView tvAll;

    @Override
    protected void initView() {
        super.initView();
        getUserInfo();
        configInfo();
        tvPush.setOnClickListener(v -> {
            // Input is trimmed, so a field holding only spaces counts as empty and stops the flow
            // with a toast.
            code = edtCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast("请输入转让方会员码");
                return;
            }
            num = edtInput.getText().toString().trim();
            if (TextUtils.isEmpty(num)) {
                showToast("请输入转让数量");
                return;
            }
            // The code is not checked here beyond being non-empty, and neither is the quantity;
            // its bounds are left to the server.
            showPwdDialog();

        });
        tvAll.setOnClickListener(v -> {
            // Until user info has loaded, allNum is null, and setText(null) empties the field.
            edtInput.setText(allNum);
        });

    }

    /**
     * Set on each push tap and read later in checkPwd's success callback. A second tap before that
     * callback overwrites what gets sent.
     */
    private String code;
    private String num;

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * The last step of the flow, called only after the password passes. Success finishes the
     * activity; failure keeps it open with the inputs intact, so the user can retry.
     */
    private void request(Map<String, Object> map) {
        showLoading();
        UseCaseHandler.getInstance().execute(new PushTask(), new PushTask.RequestValues(map), new UseCase.UseCaseCallback<PushTask.ResponseValue>() {
            @Override
            public void onSuccess(PushTask.ResponseValue response) {
                hideLoading();
                showToast("转让成功");
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoading();
                showToast(errorMessage);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private String allNum;

    private void getUserInfo() {
        UseCaseHandler.getInstance().execute(new getUserInfoTask(), new getUserInfoTask.RequestValues(), new UseCase.UseCaseCallback<getUserInfoTask.ResponseValue>() {
            @Override
            public void onSuccess(getUserInfoTask.ResponseValue response) {
                if (response.getData() != null) {
                    // The count is shown in two places and kept as text. A count of 12 gives
                    // "12个。", "可转让12个。" and allNum "12".
                    tvNum.setText(response.getData().getClCnt() + "个。");
                    tvZhuan.setText("可转让" + response.getData().getClCnt() + "个。");
                    allNum = response.getData().getClCnt() + "";
                }
            }

            // When this fails, allNum stays null and the count labels keep their layout text.
            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }

    @BindView(R.id.tvZhuan)
    TextView tvZhuan;

    private void showPwdDialog() {
        InputPwdDialog dialog = new InputPwdDialog(this);
        dialog.setOnMenuClick(new InputPwdDialog.OnMenuClick() {
            @Override
            public void ok(String pwd) {
                checkPwd(pwd);
            }
        });
        // The popup cannot be closed by back or an outside tap. It opens the keyboard and focuses
        // its edit text, and it uses the first constant of PopupAnimation.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.values()[0])
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();

    }

    /**
     * Verifies the payment password before any transfer is sent. On success it builds the transfer
     * map from the code and num fields captured at the last push tap. On failure it only shows the
     * message, so no transfer is attempted.
     */
    private void checkPwd(String pwd) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("payPwd", pwd);
        UseCaseHandler.getInstance().execute(new CheckPwdTask(), new CheckPwdTask.RequestValues(map), new UseCase.UseCaseCallback<CheckPwdTask.ResponseValue>() {
            @Override
            public void onSuccess(CheckPwdTask.ResponseValue response) {
                hideLoading();
                // This map shadows the outer password map, which is no longer needed once the
                // check has passed.
                Map<String, Object> map = new HashMap<>();
                map.put("type", 1);
                map.put("qty", num);
                map.put("code", code);
                request(map);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoading();
                showToast(errorMessage);
            }
        });
    }
}
