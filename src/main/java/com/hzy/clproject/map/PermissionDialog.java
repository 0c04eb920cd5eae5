package com.hzy.clproject.map;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hzy.clproject.R;
import com.hzy.clproject.map.permission.OnPermisionListener;

/**
 * Explains a missing permission. Type 0 (denied): "确定" calls onConfirm so the caller asks again.
 * Type 1 (never ask again): "去设置" calls gotoSetting. Cancelling (button or back) calls onCancel.
 */
public class PermissionDialog extends BaseDialog {

    private static final int TYPE_NEVER_ASK = 1;

    private int mType;
    private TextView mTvPrompt;
    private TextView mTvConfirm;
    private OnPermisionListener mListener;

    public PermissionDialog(@NonNull Context context, int type, String prompt) {
        super(context);
        // initView ran inside super(), before these could be stored, so apply them here
        mType = type;
        mTvPrompt.setText(prompt);
        mTvConfirm.setText(type == TYPE_NEVER_ASK ? "去设置" : "确定");
    }

    @Override
    public void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        mTvPrompt = findView(R.id.tvPrompt);
        mTvConfirm = findView(R.id.tvConfirm);
        mTvConfirm.setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        setOnCancelListener(d -> {
            if (mListener != null) {
                mListener.onCancel();
            }
        });
    }

    @Override
    public void onDialogClick(View v) {
        if (v.getId() != R.id.tvConfirm) {
            cancel();
            return;
        }
        dismiss();
        if (mListener == null) {
            return;
        }
        if (mType == TYPE_NEVER_ASK) {
            mListener.gotoSetting();
        } else {
            mListener.onConfirm();
        }
    }

    public void setOnPermisionListener(OnPermisionListener listener) {
        this.mListener = listener;
    }
}
