/*
 * Serializes any object to JSON with one shared Gson instance, which is thread-safe.
 */
package com.talrinex.common.util;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String fromObject(Object object) {
        return GSON.toJson(object);
    }
}
