/*
 * Builds a WeChat payment request from an order's signed fields and turns payment-result messages
 * into a success callback. A Builder holds the Activity, and startWxPay copies the model's fields
 * into a PayReq and sends it through the WeChat API. The static handler reads a result map from
 * SDK_PAY_FLAG messages. On status 9000 it logs the map, shows a success toast and calls
 * paySuccess on the shared listener.
 */
package com.hzy.clproject.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.talrinex.common.util.Ll;
import com.talrinex.common.util.Tt;
import com.talrinex.data.model.WxPayModel;
import com.hzy.clproject.AppImpl;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayUtil {

    private Activity mActivity;

    public PayUtil(Builder builder) {
        this.mActivity = builder.activity;
    }

    public static class Builder {

        /**
         * Static, so there is one listener for the whole class: setListener on any Builder
         * replaces the listener seen by every Builder and by mHandler.
         */
        static IAlipayListener mListener;
        private static final int WXPAY = 1;
        private static final int ALIPAY = 2;
        private Activity activity;

        private static final int SDK_PAY_FLAG = 101;


        public Builder(Activity activity) {
            this.activity = activity;
        }

        public void setListener(IAlipayListener listener) {
            mListener = listener;
        }

        /**
         * Static handler shared by all Builders; an SDK_PAY_FLAG message must carry a Map<String,
         * String> in obj or the cast throws ClassCastException.
         */
        private static Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        @SuppressWarnings("unchecked")
                        Map<String, String> payResult = (Map<String, String>) msg.obj;
                        String resultStatus = payResult.get("resultStatus");
                        // Only "9000" leads to the toast and paySuccess; any other status, or a
                        // missing one, falls through with no callback.
                        if ("9000".equals(resultStatus)) {
                            Ll.i("PAY", payResult.toString());
                            Tt.show(AppImpl.getInstance().getApplicationContext(), "支付成功");
                            if (mListener != null) {
                                mListener.paySuccess();
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };

        /**
         * 唤起微信进行支付
         *
         * @param model 签名信息
         */
        public void startWxPay(WxPayModel model) {

            // The same id is passed both to create the API object and to register the app before
            // any request is sent.
            IWXAPI api = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER");
            api.registerApp("WX_APP_ID_PLACEHOLDER");
            // The seven PayReq fields are copied one-for-one from the model; the request carries
            // only what the model supplies.
            PayReq payReq = new PayReq();
            payReq.appId = model.getAppid();
            payReq.partnerId = model.getPartnerid();
            payReq.prepayId = model.getPrepayid();
            payReq.nonceStr = model.getNoncestr();
            payReq.timeStamp = model.getTimestamp();
            payReq.packageValue = model.getPackageStr();
            payReq.sign = model.getPaySign();
            api.sendReq(payReq);
        }



        /**
         * Of these four callbacks, only paySuccess is invoked in this class, from mHandler.
         */
        public interface IAlipayListener {
            void startRequest();

            void endRequest();

            void requestError();

            void paySuccess();
        }
    }
}
