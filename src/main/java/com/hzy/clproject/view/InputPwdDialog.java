/*
 * Shows a centered popup that asks for an operation password in a PasswordEditText and passes the
 * trimmed entry to an OnMenuClick listener. onCreate first checks the login data, then finds the
 * views from pop_input_wd and wires three buttons. Cancel closes the popup, confirm validates the
 * entry and reports it, and change opens ChangePayPwdActivity and closes.
 */
package com.hzy.clproject.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.Config;
import com.hzy.clproject.AppImpl;
import com.hzy.clproject.R;
import com.hzy.clproject.life.ChangePayPwdActivity;
import com.hzy.clproject.life.RenZhengActivity;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class InputPwdDialog extends CenterPopupView {
    private PasswordEditText edtNum;
    private TextView tvCancel;
    private TextView tvOk;
    private TextView tvChange;
    private Context mContext;

    OnMenuClick onMenuClick;

    public InputPwdDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //实名认证标志
        if (!AppImpl.getInstance().getLoginData().isAuth()){
            // When the logged-in user is not flagged as auth, RenZhengActivity is started and the
            // popup is dismissed, but the buttons below are still wired.
            mContext.startActivity(new Intent(mContext, RenZhengActivity.class));
            dismiss();
        }
        tvCancel = findViewById(R.id.tvCancel);
        tvOk = findViewById(R.id.tvBuy);
        edtNum = findViewById(R.id.pwd);
        edtNum.requestFocus();
        tvChange= findViewById(R.id.tvChange);
        tvCancel.setOnClickListener(v -> dismiss());
        tvOk.setOnClickListener(v -> {
            String num = edtNum.getText().toString().trim();
            // Blank or whitespace-only input shows a toast and keeps the dialog open.
            if (TextUtils.isEmpty(num)){
                ToastUtils.s(Config.getApplicationContext(),"请输入操作密码");
                return;
            }
            // With no listener set, the entered password is not passed on and the dialog stays
            // open.
            if (onMenuClick!=null){
                onMenuClick.ok(num);
                dismiss();
            }
        });
        tvChange.setOnClickListener(v -> {
            v.getContext().startActivity(new Intent(v.getContext(), ChangePayPwdActivity.class));
            dismiss();
        });
    }


    public void setOnMenuClick(OnMenuClick onMenuClick) {
        this.onMenuClick = onMenuClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_input_wd;
    }

    public interface OnMenuClick {
        void ok(String mNumber);
    }
}
