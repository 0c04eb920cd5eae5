/*
 * Wraps AlertDialog.Builder so callers pass a title, a message, up to three buttons and a
 * cancelable flag in one call. It returns an unshown dialog.
 */
package com.talrinex.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds simple alert dialogs.
 */
public class DialogUtils {

    /**
     * A dialog with up to three buttons; a button whose text is null is left out. The caller
     * shows it.
     */
    public static AlertDialog createDialog(Context context, String title, String msg,
                                           String negativeText, DialogInterface.OnClickListener negativeListener,
                                           String positiveText, DialogInterface.OnClickListener positiveListener,
                                           boolean cancelable,
                                           String neutralText, DialogInterface.OnClickListener neutralListener) {
        // cancelable here covers the back key. setCanceledOnTouchOutside below applies the same
        // flag to taps outside, so both ways of dismissing agree.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable);
        // A null text leaves the button out even when a listener is given. A non-null text with a
        // null listener gives a button that only dismisses.
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (neutralText != null) {
            builder.setNeutralButton(neutralText, neutralListener);
        }
        AlertDialog dialog = builder.create();
        // This is set on the built dialog, because the builder has no setter for cancelling on an
        // outside touch.
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }
}
