/*
 * Stores string and boolean settings in one private SharedPreferences file named "preferences",
 * reached through a single shared instance made from the application context.
 */
package com.talrinex.data.common.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrinex.common.Config;

/**
 * Key-value settings kept across restarts, in the app's SharedPreferences.
 */
public class PreferencesRepository {

    private static PreferencesRepository INSTANCE;

    private final SharedPreferences mPreferences;

    /**
     * Made on the first call and reused after, so every caller reads and writes the same file.
     */
    public static PreferencesRepository getDefaultInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PreferencesRepository(Config.getApplicationContext());
        }
        return INSTANCE;
    }

    private PreferencesRepository(Context context) {
        mPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a get right
        // after already sees the value.
        mPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
