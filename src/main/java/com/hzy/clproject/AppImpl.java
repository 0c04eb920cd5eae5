/*
 * Keeps the single application instance in a static field, initialises Config with the API address
 * and follows every activity's lifecycle. Activities are listed from creation to destruction, so
 * exitApp can finish them all. The resumed one counts as top until it pauses. Login state is read
 * from preferences on each call: a token and parseable login JSON must both be stored.
 */
package com.hzy.clproject;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talrinex.common.Config;
import com.talrinex.data.Constants;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.http.data.LoginData;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up Config at start, keeps the session and tracks the open activities.
 */
public class AppImpl extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate; null before the application object has been created.
     */
    private static AppImpl INSTANCE;

    private final List<Activity> mActivities = new ArrayList<>();

    private Activity mTopActivity;

    public static AppImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        // The backend's address is a setting (res/values/config.xml)
        Config.init(this, getString(R.string.api_url));
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * The stored login data, or null when nobody is logged in.
     */
    public LoginData getLoginData() {
        String json = PreferencesRepository.getDefaultInstance().getString(Constants.PREFERENCE_LOGIN_DATA, "");
        // A missing or empty preference gives null without calling Gson.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginData.class);
    }

    public boolean isLogin() {
        String token = PreferencesRepository.getDefaultInstance().getString(Constants.PREFERENCE_TOKEN, "");
        // A token without login data counts as logged out.
        return !TextUtils.isEmpty(token) && getLoginData() != null;
    }

    public boolean isActivityAtTop(Activity activity) {
        return activity != null && activity == mTopActivity;
    }

    public void exitApp() {
        // Iterates a copy, since onActivityDestroyed removes entries from mActivities.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mTopActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Between a pause and the next resume no activity is top, so isActivityAtTop returns false
        // for all of them.
        if (mTopActivity == activity) {
            mTopActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }
}
