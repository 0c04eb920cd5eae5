package com.hzy.clproject.util;

import android.content.Context;

/**
 * Screen size and px/dp conversion.
 */
public class DensityUtils {

    // Converts px to dp, rounded
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    // Screen width in px
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
