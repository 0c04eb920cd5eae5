/*
 * Base for dialogs that build their own content: each constructor stores the context and then
 * calls the subclass's initView, and clicks on registered views are forwarded to onDialogClick.
 */
package com.hzy.clproject.map;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    public Context mContext;

    public BaseDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        // initView runs during the superclass constructor, before subclass field initializers, so
        // it must not rely on subclass fields.
        initView();
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    public abstract void initView();


    /**
     * Unchecked cast: the caller's target type decides T, so a mismatch shows up as a
     * ClassCastException at the assignment.
     */
    public <T> T findView(int id) {
        return (T) findViewById(id);
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        onDialogClick(v);
    }

    public abstract void onDialogClick(View v);
}
