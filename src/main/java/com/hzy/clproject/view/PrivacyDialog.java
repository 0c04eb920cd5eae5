/*
 * Shows a centered popup from dialog_privacy_layout. Its two text links open WebActivity pages
 * under Config.sApiUrl, and its two buttons report the user's choice to an OnDismissPop listener.
 */
package com.hzy.clproject.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.Config;
import com.hzy.clproject.R;
import com.hzy.clproject.web.WebActivity;
import com.lxj.xpopup.core.CenterPopupView;

public class PrivacyDialog extends CenterPopupView {


    private TextView tvCancel;
    private TextView tvYes;
    private Context mContext;
    private TextView xieyi;
    private TextView yinsi;

    public PrivacyDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvYes = findViewById(R.id.tvYes);
        tvCancel = findViewById(R.id.tvCancel);
        xieyi = findViewById(R.id.xieyi);
        yinsi = findViewById(R.id.yinsi);
        xieyi.setOnClickListener(v -> {
            WebActivity.start(mContext, "隐私政策", Config.sApiUrl + "regProtection");
        });
        yinsi.setOnClickListener(v -> {
            WebActivity.start(mContext, "服务协议", Config.sApiUrl + "cerProtection");
        });
        // Both buttons only call the listener and never this popup's own dismiss, so closing the
        // popup is up to the listener. The listener must be set before either button is tapped.
        tvYes.setOnClickListener(v -> dismissPop.dismiss());
        tvCancel.setOnClickListener(v -> dismissPop.cancel());
    }

    OnDismissPop dismissPop;

    public void setDismissPop(OnDismissPop dismissPop) {
        this.dismissPop = dismissPop;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_privacy_layout;
    }


    public interface OnDismissPop {
        void dismiss();
        void cancel();
    }

}
