/*
 * Lets the user put items up for consignment. On start it fetches the user's counts, the
 * consignable amounts and a text for tvDesc, then takes a quantity and a unit price. Submitting
 * runs three steps in order: a non-empty check, a payment password entered in an InputPwdDialog
 * and verified by CheckPwdTask, and finally PushTask, after which the screen closes. Quantity and
 * price are held in fields between the tap and the password check. Both count requests write tvNum
 * and tvYJS, so whichever reply arrives last decides what is shown.
 */
package com.hzy.clproject.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.CheckPwdTask;
import com.talrinex.domain.common.ConfigTask;
import com.talrinex.domain.common.MyClbInfoTask;
import com.talrinex.domain.common.PushTask;
import com.talrinex.domain.common.getUserInfoTask;
import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseToolbarActivity;
import com.hzy.clproject.view.InputPwdDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.HashMap;
import java.util.Map;

public class PushClActivity extends BaseToolbarActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_push;
    }

    @Override
    protected String toolbarTitle() {
        return "寄售";
    }

    @BindView(R.id.edtPrice)
    EditText edtPrice;

    @BindView(R.id.edtNum)
    EditText edtNum;

    @BindView(R.id.tvPush)
    TextView tvPush;

    @BindView(R.id.tvNum)
    TextView tvNum;

    @BindView(R.id.tvYJS)
    TextView tvYJS;

    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @BindView(R.id.tvMAx)
    TextView tvMAx;

    @BindView(R.id.tvAll)
    TextView tvAll;


    @Override
    protected void initData() {
        super.initData();

    }

    public void configInfo(){
        Map<String, String> params = new HashMap<>();
        // The config entry is requested by this fixed code, and its value becomes the description
        // text.
        params.put("code", "R0004");
        UseCaseHandler.getInstance().execute(new ConfigTask(), new ConfigTask.RequestValues(params), new UseCase.UseCaseCallback<ConfigTask.ResponseValue>() {
            @Override
            public void onSuccess(ConfigTask.ResponseValue response) {
                tvDesc.setText(response.getData().getValue());
            }

            // Failures are ignored, and tvDesc keeps whatever text it had.
            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    /**
     * getUserInfo's getClCnt as text; it stays null until that request succeeds, and tvAll copies
     * it into edtNum.
     */
    String allNum;
    /**
     * Trimmed inputs captured on the last tap of tvPush and read later in checkPwd's success
     * callback to build the PushTask request.
     */
    String num, price;

    @Override
    protected void initView() {
        super.initView();
        // Three independent requests whose order of completion is not fixed.
        getUserInfo();
        getClbInfo();
        configInfo();
        tvPush.setOnClickListener(v -> {
            // Only emptiness is checked; the trimmed strings are sent as they are, without numeric
            // parsing.
            num = edtNum.getText().toString().trim();
            price = edtPrice.getText().toString().trim();
            if (TextUtils.isEmpty(num)) {
                showToast("请输入数量");
                return;
            }
            if (TextUtils.isEmpty(price)) {
                showToast("请输入单价");
                return;
            }
            // A valid form is not pushed directly; the payment password is asked for first.
            showPwdDialog();
        });

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtNum.setText(allNum);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void request(Map<String, Object> params) {
        // Loading stays up until PushTask answers: success shows a toast and finishes the
        // activity, and failure shows the server message and leaves the form open for another try.
        showLoading();
        UseCaseHandler.getInstance().execute(new PushTask(), new PushTask.RequestValues(params), new UseCase.UseCaseCallback<PushTask.ResponseValue>() {
            @Override
            public void onSuccess(PushTask.ResponseValue response) {
                hideLoading();
                showToast("发布成功");
                finish();
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through PushClActivity_ViewBinding, searching the window's
        // decor view; the fields are null before this call.
        ButterKnife.bind(this);
    }

    private void getUserInfo() {
        UseCaseHandler.getInstance().execute(new getUserInfoTask(), new getUserInfoTask.RequestValues(), new UseCase.UseCaseCallback<getUserInfoTask.ResponseValue>() {
            @Override
            public void onSuccess(getUserInfoTask.ResponseValue response) {
                if (response.getData() != null) {
                    // Kept as a string so that tvAll can put it straight into edtNum.
                    allNum = response.getData().getClCnt() + "";
                    tvNum.setText(response.getData().getClCnt() + "个");
                    tvYJS.setText("，已寄售" + response.getData().getSalesCnt() + "个");
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    private void getClbInfo() {
        Map<String, Object> map = new HashMap<>();
        // The same type 0 that the later PushTask request sends.
        map.put("type", 0);
        UseCaseHandler.getInstance().execute(new MyClbInfoTask(), new MyClbInfoTask.RequestValues(map),
                new UseCase.UseCaseCallback<MyClbInfoTask.ResponseValue>() {
                    @Override
                    public void onSuccess(MyClbInfoTask.ResponseValue response) {
                        if (response.getData() != null) {
                            tvNum.setText(response.getData().getMyClb() + "个");
                            tvYJS.setText("，已寄售" + response.getData().getSalesClb() + "个");
                            tvMAx.setText("（最多可寄售" + response.getData().getMaxClb() + "个）");
                            // The field hint repeats the maximum from getMaxClb.
                            edtNum.setHint("您最多可寄售" + response.getData().getMaxClb() + "个）");
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {

                    }
                });
    }

    private void showPwdDialog() {
        InputPwdDialog enterPasswordPopup = new InputPwdDialog(PushClActivity.this);
        // checkPwd receives the password entered in the dialog.
        enterPasswordPopup.setOnMenuClick(this::checkPwd);
        // The popup cannot be closed by back press or an outside touch, and it opens with the
        // keyboard up on its edit field; the animation is the first PopupAnimation constant.
        new XPopup.Builder(PushClActivity.this)
                .popupAnimation(PopupAnimation.values()[0])
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(enterPasswordPopup)
                .show();
    }

    private void checkPwd(String pwd) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("payPwd", pwd);

        UseCaseHandler.getInstance()
                .execute(new CheckPwdTask(), new CheckPwdTask.RequestValues(params),
                        new UseCase.UseCaseCallback<CheckPwdTask.ResponseValue>() {

                            @Override
                            public void onSuccess(CheckPwdTask.ResponseValue response) {
                                // Password accepted: this loading indicator is hidden, and request
                                // shows its own while PushTask runs.
                                hideLoading();
                                Map<String, Object> param = new HashMap<>();
                                param.put("type", 0);
                                // num and price hold the values captured on the last tvPush tap.
                                param.put("qty", num);
                                param.put("amount", price);
                                request(param);
                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                // A rejected password ends the flow with the server message, and
                                // nothing is pushed.
                                hideLoading();
                                showToast(msg);
                            }
                        });
    }

}
