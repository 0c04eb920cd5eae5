/*
 * Screen for recycling the user's held items. When the view is set up, it loads the current
 * holdings and a description text asynchronously. A tap on tvPush checks the quantity and price
 * and opens a pay-password popup. Once the password check succeeds, it sends the recycle request
 * with the values captured at the tap. A successful recycle closes the screen, while any failure
 * shows the server message and leaves it open.
 */
package com.hzy.clproject.life;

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
import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseToolbarActivity;
import com.hzy.clproject.view.InputPwdDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.HashMap;
import java.util.Map;

/**
 * 介绍：回收
 */

public class HuiShouActivity extends BaseToolbarActivity {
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
    @BindView(R.id.tvAll)
    TextView tvAll;
    /**
     * String form of the holding count from the last info reply. It stays null until that reply
     * arrives, and tapping tvAll before then makes edtNum empty.
     */
    String allNum;
    /**
     * num and price hold the values read when tvPush was clicked; checkPwd sends these, not the
     * text in the fields at that later moment.
     */
    String num;
    String price;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_huishou;
    }

    @Override
    protected String toolbarTitle() {
        return "回收刺梨果";
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        super.initView();
        // Both loads run without a loading indicator. Their errors are ignored, so failed loads
        // leave the fields as laid out.
        getClbInfo();
        configInfo();
        // Only emptiness is checked, not the number format, so "0" or "abc" still reaches the
        // dialog. Trimming turns " 5 " into "5".
        tvPush.setOnClickListener(view -> {
            num=edtNum.getText().toString().trim();
            price=edtPrice.getText().toString().trim();
            if(TextUtils.isEmpty(num)){
                showToast("请输入数量");
                return;
            }
            if(TextUtils.isEmpty(price)){
                showToast("请输入单价");
                return;
            }
            showPwdDialog();

        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtNum.setText(allNum);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Takes the already-built push parameters. Success toasts, then finish() closes the activity.
     * Errors hide the loader and show the message.
     */
    private void request(Map<String, Object> map) {
        showLoading();
        UseCaseHandler.getInstance().execute(new PushTask(), new PushTask.RequestValues(map), new UseCase.UseCaseCallback<PushTask.ResponseValue>() {
            @Override
            public void onSuccess(PushTask.ResponseValue response) {
                hideLoading();
                showToast( "回收成功");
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the inflated layout, and the click listeners in
        // initView depend on this.
        ButterKnife.bind(this);
    }

    public void configInfo() {
        Map<String, String> params = new HashMap<>();
        // The value of the config entry with this code becomes tvDesc's text.
        params.put("code", "R0007");
        UseCaseHandler.getInstance().execute(new ConfigTask(), new ConfigTask.RequestValues(params), new UseCase.UseCaseCallback<ConfigTask.ResponseValue>() {

            @Override
            public void onSuccess(ConfigTask.ResponseValue response) {
                tvDesc.setText(response.getData().getValue());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
    private void getClbInfo() {
        Map<String,Object> map=new HashMap<>();
        // Reply data may be null, and then no field is touched.
        map.put("type",2);
        UseCaseHandler.getInstance().execute(new MyClbInfoTask(), new MyClbInfoTask.RequestValues(map), new UseCase.UseCaseCallback<MyClbInfoTask.ResponseValue>() {
            @Override
            public void onSuccess(MyClbInfoTask.ResponseValue response) {
                if(response.getData()!=null){
                    // Appending "" turns the count into text, so a count of 12 gives allNum "12",
                    // tvNum "12个" and tvYJS "，可回收12个". edtPrice is prefilled too, so a user can
                    // submit without typing a price.
                    allNum=response.getData().getMyClb()+"";
                    edtPrice.setText(response.getData().getPrice());
                    tvNum.setText(response.getData().getMyClb()+"个");
                    tvYJS.setText("，可回收"+response.getData().getMyClb()+"个");
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    private void showPwdDialog() {
        InputPwdDialog inputPwdDialog = new InputPwdDialog(HuiShouActivity.this);
        inputPwdDialog.setOnMenuClick(new InputPwdDialog.OnMenuClick() {
            @Override
            public void ok(String pwd) {
                checkPwd(pwd);
            }
        });
        // The popup can be closed neither by back nor by tapping outside, so leaving it depends on
        // the dialog itself. values()[0] picks the first animation constant.
        new XPopup.Builder(HuiShouActivity.this)
                .popupAnimation(PopupAnimation.values()[0])
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(inputPwdDialog)
                .show();
    }

    private void checkPwd(String pwd) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        // The recycle request is sent only after this check succeeds.
        map.put("payPwd", pwd);
        UseCaseHandler.getInstance().execute(new CheckPwdTask(), new CheckPwdTask.RequestValues(map), new UseCase.UseCaseCallback<CheckPwdTask.ResponseValue>() {
            @Override
            public void onSuccess(CheckPwdTask.ResponseValue response) {

                hideLoading();
                // This inner map shadows the password map. Type 3 plus the num and price captured
                // at the tap form the push parameters.
                Map<String,Object> map=new HashMap<>();
                map.put("type",3);
                map.put("qty",num);
                // the unit price under the same key the consign request uses
                map.put("amount",price);

              // request shows the loader again right after it was hidden above.
              request(map);
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }


}
