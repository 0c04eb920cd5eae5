/*
 * Static helpers that check whether location services are on and hide the soft keyboard.
 */
package com.hzy.clproject.map;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Location-service and keyboard helpers for the place picker.
 */
public class GlobalUtils {

    // True when GPS or network location is switched on
    public static boolean isOpenGps(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With no location service available, location counts as off.
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static void hideKeyboard(View view) {
        // A null view is ignored, because its context and window token are needed.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hide the keyboard whether it was shown implicitly or explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
