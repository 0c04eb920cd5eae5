package com.hzy.clproject.util;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Window measurements.
 */
public class DeviceUtil {

    /**
     * Bottom of the window's visible content area, in screen px, so the space below an anchor is
     * this value minus the anchor's screen top and height. Falls back to the display height.
     */
    public static int getContentHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        if (rect.bottom > 0) {
            return rect.bottom;
        }
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
