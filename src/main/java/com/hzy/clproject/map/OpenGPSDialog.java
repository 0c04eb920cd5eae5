/*
 * Dialog that asks the user to switch on location. Both buttons use this dialog as their click
 * listener, and onDialogClick picks the path by id.
 */
package com.hzy.clproject.map;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.hzy.clproject.R;

/**
 * Asks the user to switch on location. "去设置" calls confirmOpenGPS; cancelling (button or back)
 * calls cancelGPS.
 */
public class OpenGPSDialog extends BaseDialog {

    private OnOpenGPSListener mListener;

    public OpenGPSDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_open_gps);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        findViewById(R.id.tvConfirm).setOnClickListener(this);
        // The back key and the cancel button both end up here through cancel(), so cancelGPS has a
        // single source. mListener is read at cancel time, so setting it after initView works.
        setOnCancelListener(d -> {
            if (mListener != null) {
                mListener.cancelGPS();
            }
        });
    }

    @Override
    public void onDialogClick(View v) {
        if (v.getId() == R.id.tvConfirm) {
            // Unlike cancel, dismiss does not fire the cancel listener, so confirming never also
            // reports cancelGPS.
            dismiss();
            if (mListener != null) {
                mListener.confirmOpenGPS();
            }
        } else {
            // Any id other than tvConfirm counts as cancelling.
            cancel();
        }
    }

    public void setOnOpenGPSListener(OnOpenGPSListener listener) {
        this.mListener = listener;
    }

    public interface OnOpenGPSListener {
        void confirmOpenGPS();

        void cancelGPS();
    }
}
