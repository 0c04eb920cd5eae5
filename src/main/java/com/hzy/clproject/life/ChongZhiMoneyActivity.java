/*
 * Top-up screen: shows the wallet balance from login data, creates a top-up order for the typed
 * amount and pays it with WeChat Pay. The chain runs from request to ClientCreateTopUpOrderTask,
 * then to wxPay, which serializes the order's class code, id and yhjId into JSON for WxPayTask,
 * then to onPay, which hands the returned model to PayUtil. A broadcast receiver registered in
 * initView and removed in onDestroy closes the screen when the payment broadcast arrives.
 */
package com.hzy.clproject.life;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.model.WXOrder;
import com.talrinex.data.model.WxPayModel;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.ClientCreateTopUpOrderTask;
import com.talrinex.domain.common.WxPayTask;
import com.hzy.clproject.AppImpl;
import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseToolbarActivity;
import com.hzy.clproject.pay.PayUtil;
import com.hzy.clproject.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class ChongZhiMoneyActivity extends BaseToolbarActivity {

    @BindView(R.id.edtInput)
    EditText edtInput;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvPush)
    TextView tvPush;
    /**
     * Registered in initView and unregistered in onDestroy, so it only listens while this activity
     * exists.
     */
    private WXPayBroadReceiver mReceiver;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void initView() {
        super.initView();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fz.water.WXPAY_BROAD");
        mReceiver = new WXPayBroadReceiver();
        //注册监听
        registerReceiver(mReceiver, filter);
        tvDesc.setText("当前钱包余额" + StringUtil.toDecimal("" + AppImpl.getInstance().getLoginData().getBalance()) + "元");
        tvPush.setOnClickListener(v -> {
            String value = edtInput.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                showToast("请输入充值金额");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            // The amount is sent as the typed string; only emptiness is checked before the order
            // is created.
            map.put("payType", "1");
            map.put("amount", value);
            request(map);
        }); //提交充值订单
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected String toolbarTitle() {
        return "充值";
    }

    @Override
    protected int toolbarBackGroundColorResId() {
        return R.color.colorBackground;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_chongzhi;
    }

    private void request(Map<String, Object> map) {
        // The loading shown here stays up through order creation and the payment request; it is
        // hidden on an order error or in either wxPay callback.
        showLoading();
        UseCaseHandler.getInstance().execute(new ClientCreateTopUpOrderTask(), new ClientCreateTopUpOrderTask.RequestValues(map), new UseCase.UseCaseCallback<ClientCreateTopUpOrderTask.ResponseValue>() {

            @Override
            public void onSuccess(ClientCreateTopUpOrderTask.ResponseValue response) {
                wxPay(response.getData().getClassCode(), response.getData().getId(), response.getData().getYhjId());
            }

            @Override
            public void onError(int errcode, String errmsg) {
                hideLoading();
                showToast(errmsg);
            }
        });

    }

    public void wxPay(String classCode, String id, String yhjId) { //微信支付
        String order = GsonUtils.fromObject(new WXOrder(classCode, id, "WX_APP_ID_PLACEHOLDER", yhjId));
        UseCaseHandler.getInstance().execute(new WxPayTask(), new WxPayTask.RequestValues(order), new UseCase.UseCaseCallback<WxPayTask.ResponseValue>() {

            @Override
            public void onSuccess(WxPayTask.ResponseValue response) {

                hideLoading();
                // When the response or its data is null, loading is hidden and nothing else
                // happens, with no message shown.
                if (response != null) {
                    if (response.getData() != null)
                        onPay(response.getData());
                }
            }

            @Override
            public void onError(int errcode, String errmsg) {
                hideLoading();
                showToast(errmsg);
            }
        });
    }

    public void onPay(WxPayModel model) {
        new PayUtil.Builder(getBaseActivity()).startWxPay(model);
    }

    class WXPayBroadReceiver extends BroadcastReceiver { //微信支付回调

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only this action closes the screen; the intent's extras are not read, so any
            // broadcast with this action finishes the activity whatever the payment outcome.
            if ("com.fz.water.WXPAY_BROAD".equals(action)) {
                finish();
            }
        }
    }

}
