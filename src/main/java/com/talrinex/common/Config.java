package com.talrinex.common;

import android.content.Context;

/**
 * App-wide settings, filled in by the Application at start.
 */
public class Config {

    // Base url of the backend, ending with "/"
    public static String sApiUrl;

    // Prefix that an image key is appended to
    public static String ImageUrl;

    public static String appId;

    private static Context sContext;

    public static void init(Context context, String apiUrl) {
        sContext = context.getApplicationContext();
        sApiUrl = apiUrl;
        ImageUrl = apiUrl + "api/v3/file/download?key=";
        appId = context.getPackageName();
    }

    public static Context getApplicationContext() {
        return sContext;
    }
}
