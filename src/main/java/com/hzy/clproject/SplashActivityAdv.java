/*
 * Runs the splash screen: it shows a privacy dialog until the user has accepted it, then loads a
 * splash ad into the container and finally moves on to the home screen. onCreate reads the
 * IS_FIRST_OPEN preference. A false value shows the dialog, whose accept callback stores true and
 * runs the same cutout-and-permission path that a stored true runs directly. That path checks
 * permissions and loads the ad, either right away or from onRequestPermissionsResult. Ad
 * dismissal, ad error and a return from the background all end in next(). mPaused, set by onPause,
 * decides whether ad dismissal calls next() itself or leaves it to onResume.
 */
package com.hzy.clproject;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.talrinex.data.common.preference.PreferencesRepository;
import com.hzy.clproject.view.PrivacyDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.mob.adsdk.AdSdk;

import java.util.ArrayList;
import java.util.List;

public class SplashActivityAdv extends FragmentActivity {

    /**
     * Used as the log tag in the ad listener callbacks.
     */
    private static final String TAG = SplashActivityAdv.class.getSimpleName();

    /**
     * True between onPause and the next onResume, and cleared again when a permission result
     * arrives. It starts false, so the first onResume never navigates.
     */
    private boolean mPaused;

    /** 广告容器 */
    private FrameLayout mContainer;

    /** 请求广告超时时间（ms）*/
    private static final int SPLASH_LOAD_TIMEOUT = 5000;

    /** 请求权限 requestCode */
    private static final int PERMISSIONS_REQUEST_CODE = 1024;

    /**
     * Filled with every PopupAnimation constant in onCreate; showDialog only ever reads index 0.
     */
    private PopupAnimation[] popupAnimations;
    private XPopup.Builder builder;
    private PrivacyDialog customPopup;

    /**
     * Uses the first PopupAnimation constant. builder, popupAnimations and customPopup must already be
     * created in onCreate.
     */
    public void showDialog() {
       builder.popupAnimation(popupAnimations[0])
                .autoOpenSoftInput(true)
                .asCustom(customPopup)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain a view with id container, which becomes the ad's host view.
        setContentView(R.layout.activity_splash_adv);

        mContainer = findViewById(R.id.container);

        // These three fields must be assigned before showDialog below runs, because showDialog
        // dereferences all of them.
        popupAnimations = PopupAnimation.values();
        builder = new XPopup.Builder(this);
        customPopup = new PrivacyDialog(this);

       // A missing key defaults to false, so a first launch shows the dialog. Only the dialog's
       // accept callback writes true.
       boolean is_first_open = PreferencesRepository.getDefaultInstance().getBoolean("IS_FIRST_OPEN",false);

        // On the dialog branch no ad is requested here; ad loading waits for the accept callback
        // registered below.
        if(!is_first_open){
            showDialog();
        }else {

            // 适配刘海屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // SHORT_EDGES lets the window extend into a display cutout. LAYOUT_FULLSCREEN with
                // LAYOUT_STABLE lets content draw behind the status bar while keeping insets
                // constant.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

            // 申请权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A false result means a permission request was just issued, so the ad is loaded
                // from onRequestPermissionsResult instead. This way it is requested once per path.
                if (checkAndRequestPermission()) {
                    loadSplashAd();
                }
            } else {
                loadSplashAd();
            }
        }
        // dismiss() is the accept path and continues to the ad; cancel() is the decline path and
        // closes the activity.
        customPopup.setDismissPop(new PrivacyDialog.OnDismissPop() {
            @Override
            public void dismiss() {

                // Storing true makes later launches skip the dialog and lets onResume navigate
                // after a pause.
                PreferencesRepository.getDefaultInstance().setBoolean("IS_FIRST_OPEN",true);
                customPopup.dismiss();
                // 适配刘海屏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    getWindow().setAttributes(lp);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }

                // 申请权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkAndRequestPermission()) {
                        loadSplashAd();
                    }
                } else {
                    loadSplashAd();
                }
            }

            @Override
            public void cancel() {

                // Keeping false means the dialog appears again on the next launch; no ad is loaded
                // before finish.
                PreferencesRepository.getDefaultInstance().setBoolean("IS_FIRST_OPEN",false);
                customPopup.dismiss();
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        boolean is_first_open = PreferencesRepository.getDefaultInstance().getBoolean("IS_FIRST_OPEN",false);
        // Example: the user taps the ad, so onPause sets mPaused to true, and the ad is dismissed
        // while in the background, so onAdDismiss skips next(). On return this branch calls
        // next(). The preference check keeps a pause during the privacy dialog from leaving the
        // screen.
        if (mPaused && is_first_open) {
            next();
        }

        // Cleared only after the check, so the check sees whether a pause preceded this resume.
        mPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes both key codes, so the default back handling, which would finish
        // the activity, does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Other request codes are passed to super only and otherwise ignored.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // 申请权限时程序会被中断，这里重置mPaused
            mPaused = false;

            // 这里不管用户是否拒绝，都加载广告，不再重复申请权限
            loadSplashAd();
        }
    }

    /** 加载开屏广告 */
    private void loadSplashAd() {
        // Requests placement "s1" with a 5000 ms timeout, and the SDK renders into mContainer. The
        // listener only navigates on dismissal (when not paused) and on error; load, show and
        // click just log.
        AdSdk.getInstance().loadSplashAd(this, "s1", mContainer, SPLASH_LOAD_TIMEOUT, new AdSdk.SplashAdListener() {
            @Override
            public void onAdLoad(String placementId) {
                Log.d(TAG, "SplashAd onAdLoad");
            }

            @Override
            public void onAdShow(String placementId) {
                Log.d(TAG, "SplashAd onAdShow");
            }

            @Override
            public void onAdClick(String placementId) {
                Log.d(TAG, "SplashAd onAdClick");
            }

            @Override
            public void onAdDismiss(String placementId) {
                Log.d(TAG, "SplashAd onAdDismiss");

                // 如果处于后台，那么onResume()里会打开首页的
                if (!mPaused) {
                    next();
                }
            }

            @Override
            public void onError(String placementId, int code, String message) {
                Log.d(TAG, "SplashAd onError: code=" + code + ", message=" + message);
                // Errors navigate immediately, whether or not the activity is paused.
                next();
            }
        });
    }

    // 检查并申请权限，返回值：true-已经拥有所需权限，可以继续加载广告；false-没有权限，会去申请权限
    private boolean checkAndRequestPermission() {
        // 6.0以下的安卓系统默认有权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // 找出当前缺少的权限
        List<String> lackedPermissions = new ArrayList<>();
        // Each of the three permissions is checked separately, so only the missing ones are
        // requested. For example, if only location is missing, the request array has length 1.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            lackedPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 判断是否需要 申请权限
        if (lackedPermissions.isEmpty()) {
            return true;
        }

        // 申请权限
        String[] requestPermissions = new String[lackedPermissions.size()];
        lackedPermissions.toArray(requestPermissions);
        requestPermissions(requestPermissions, PERMISSIONS_REQUEST_CODE);
        // 权限申请过程中程序会被中断，所以这里返回false
        return false;
    }

    /** 跳到主页 */
    private void next() {
        // HomeActivity is started only for a launcher start. Otherwise the activity just finishes,
        // returning to whatever started it.
        if (isLauncher()) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
        overridePendingTransition(0, 0); // 去掉淡入淡出动画
    }

    /** 判断当前是否为从桌面启动的Launcher首页 */
    private boolean isLauncher() {
        Intent intent = getIntent();
        // True only for a non-null intent that has both the LAUNCHER category and the MAIN action.
        return intent != null
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(intent.getAction());
    }
}
