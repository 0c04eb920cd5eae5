/*
 * Centered confirmation popup with a main text and an optional description. Cancel dismisses.
 * Confirm calls OnMenuClick.delete and then dismisses. The texts can come from a constructor or
 * from setContent, but only onCreate writes them into the views, so they take effect only if set
 * before the popup is created.
 */
package com.hzy.clproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hzy.clproject.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 删除确认弹窗
 *
 */
public class DeleteDialog extends CenterPopupView {

    View tvCancel;
    View tvOk;
    TextView tvContent;
    TextView tvDesc;
    OnMenuClick onMenuClick;
    String content;
    String desc;
    /**
     * Only stores the texts. tvContent is looked up here, but nothing is written to the views.
     */
    public void setContent(String content,String desc) {
        this.content=content;
        this.desc=desc;
        tvContent = findViewById(R.id.tvContent);
        if(TextUtils.isEmpty(content)){

        }
    }

    public DeleteDialog(Context context,String content) {
        super(context);
        this.content=content;
    }

    public DeleteDialog(Context context,String content,String des) {
        super(context);
        this.content=content;
        this.desc=des;
    }

    public DeleteDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvCancel = findViewById(R.id.tvCancel);
        tvContent = findViewById(R.id.tvContent);
        tvDesc=findViewById(R.id.tvDesc);
        // Only non-empty strings replace whatever text the layout already holds.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc);
        }
        tvOk = findViewById(R.id.tvOk);
        tvCancel.setOnClickListener((v) -> dismiss());

        tvOk.setOnClickListener(v -> {
            // With no callback set, confirm neither acts nor closes the dialog.
            if (onMenuClick != null) {
                onMenuClick.delete();
                dismiss();
            }
        });
    }

    public void setOnMenuClick(OnMenuClick onMenuClick) {
        this.onMenuClick = onMenuClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_delete_layout;
    }

    /**
     * Called when the user confirms, just before the dialog dismisses.
     */
    public interface OnMenuClick {
        void delete();
    }
}
