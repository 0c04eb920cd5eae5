/*
 * Shows the given message as a short toast, built from the given context.
 */
package com.talrinex.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast shortcut.
 */
public class Tt {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
