/*
 * Runs the app's main screen: a pager of four fragments driven by a bottom navigation bar, a
 * draggable cart button, and a sign popup shown shortly after the view is built. Each tab
 * selection restyles the status bar, stores the tab index in mCurrentInx and, for the video and
 * last tabs, calls whatever callback a fragment registered through setPlayCallback or setCallback.
 * Every resume calls Beta.checkUpgrade and reloads user info to refresh the cart badge. Successful
 * activity results are forwarded recursively to all fragments and their children. The update flow
 * compares a stored APK's MD5 with a server checksum, downloads through UpdateService on mismatch,
 * and follows progress through local broadcasts.
 */
package com.hzy.clproject;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.talrinex.common.util.CommonUtils;
import com.talrinex.common.util.DialogUtils;
import com.talrinex.common.util.IntentUtils;
import com.talrinex.common.util.Ll;
import com.talrinex.data.model.VersionModel;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.VersionTask;
import com.talrinex.domain.common.getUserInfoTask;
import com.gyf.immersionbar.ImmersionBar;
import com.hzy.clproject.adapter.ViewPagerAdapter;
import com.hzy.clproject.base.BaseActivity;
import com.hzy.clproject.circle.CircleFragment;
import com.hzy.clproject.find.VideoFragment;
import com.hzy.clproject.home.HomeFragment;
import com.hzy.clproject.life.LifeFragment;
import com.hzy.clproject.login.LoginActivity;
import com.hzy.clproject.shop.ShoppingActivity;
import com.hzy.clproject.view.DragView;
import com.hzy.clproject.view.NoScrollViewPager;
import com.hzy.clproject.view.SignPopup;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.bugly.beta.Beta;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeActivity extends BaseActivity {

    public static void start(Activity context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passes type and id as string extras under the keys "type" and "id" for the started activity
     * to read.
     */
    public static void start(Activity context, String type, String id) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Tells BaseActivity not to use full-screen mode; the status bar is styled through
     * ImmersionBar in initView and again on each tab change.
     */
    @Override
    protected boolean isUseFullScreenMode() {
        return false;
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_home;
    }

    private static final String TAG = HomeActivity.class.getSimpleName();

    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;

    @BindView(R.id.bottomNav)
    BottomNavigationViewEx mBnve;

    @BindView(R.id.ivCar)
    DragView ivCar;

    @BindView(R.id.llCar)
    View llCar;

    @BindView(R.id.tvShopCarNum)
    TextView tvShopCarNum;

    /**
     * Created lazily by registerUpdateReceiver and unregistered in onDestroy only when non-null,
     * so a session that never starts a download registers nothing.
     */
    private BroadcastReceiver mUpdateReceiver;

    private ViewPagerAdapter mAdapter;

    /**
     * Written by installApk with the force flag of the APK being installed.
     */
    private boolean mForceInstall = false;

    /**
     * Checksum of the version whose download was started; the broadcast receiver checks the
     * finished file against it, so it must be set before UpdateService starts.
     */
    private String mUpdateChecksum;

    /**
     * Index of the selected tab, 0 to 3 in page order, written only by the navigation listener.
     */
    public int mCurrentInx = 0;

    /**
     * Created on first use in showDownloadingDialog and reused for every later show or dismiss.
     */
    private ProgressDialog progressDialog;
    private PopupAnimation[] popupAnimations;
    private XPopup.Builder builder;
    private SignPopup customPopup = null;

    /**
     * showSignDialog dereferences builder and customPopup, so these must be built here before the
     * delayed popup runs.
     */
    @Override
    protected void initData() {
        super.initData();
        popupAnimations = PopupAnimation.values();
        builder = new XPopup.Builder(this);
        customPopup = new SignPopup(this);
    }

    /**
     * Uses the first PopupAnimation constant and opens the soft keyboard on show; the same
     * SignPopup instance from initData is reused on every call.
     */
    private void showSignDialog() {
        builder.popupAnimation(popupAnimations[0])
                .autoOpenSoftInput(true)
                .asCustom(customPopup)
                .show();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void initView() {
        super.initView();
        // Posts the sign popup 1500 ms later on a Handler bound to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSignDialog();
            }
        }, 1500);
        // Clicks that end a drag are ignored; otherwise logged-in users go to the shopping screen
        // and everyone else to login.
        ivCar.setOnClickListener((v) -> {
            if (!ivCar.isDrag()) {
                //判断是否登陆
                if (AppImpl.getInstance().isLogin()) {
                    ShoppingActivity.start(this);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

            }
        });
        //初始化装载状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.picture_color_transparent)
                .navigationBarColor(R.color.picture_color_transparent)
                .init();

        //底部导航对应的页面
        Fragment[] pages = new Fragment[]{HomeFragment.instance(), CircleFragment.instance(), VideoFragment.newInstance(), LifeFragment.instance()};
        // Page order must match the bottom menu order (home, circle, find, user), since the
        // listener maps those ids to mCurrentInx 0 to 3.
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), pages);
        mViewPager.setAdapter(mAdapter);
        // A limit of 4 with four pages keeps every created fragment attached instead of destroying
        // tabs far from the current one.
        mViewPager.setOffscreenPageLimit(4);
        // setupWithViewPager links selection in both directions; setting item 0 on both pager and
        // bar keeps them consistent at start.
        mBnve.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        //设置默认选择
        mBnve.setCurrentItem(0);
        // A null tint list makes the icons keep their own colors instead of the default selection
        // tint.
        mBnve.enableShiftingMode(false);
        mBnve.enableAnimation(false);
        mBnve.setItemIconTintList(null);

        // Hides the cart first so only the home branch shows it again; returns true for the four
        // known ids so the item becomes selected, and false for any other id so the selection is
        // refused.
        mBnve.setOnNavigationItemSelectedListener((MenuItem item) -> {
            llCar.setVisibility(View.GONE);
            if (item.getItemId() == R.id.home_menu) {
                llCar.setVisibility(View.VISIBLE);
                // Home and circle use fitsSystemWindows with a colored status bar; find and user
                // draw under a transparent bar with dark icons.
                ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .keyboardEnable(false)
                        .statusBarDarkFont(false)
                        .statusBarColor(R.color.color_FFD100)
                        .navigationBarColor(R.color.picture_color_transparent).init();
                mCurrentInx = 0;
                return true;
            } else if (item.getItemId() == R.id.circle_menu) {
                ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .keyboardEnable(false)
                        .statusBarDarkFont(false)
                        .statusBarColor(R.color.color_FFD100)
                        .navigationBarColor(R.color.picture_color_transparent).init();
                mCurrentInx = 1;
                return true;
            } else if (item.getItemId() == R.id.find_menu) {
                ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.picture_color_transparent)
                        .navigationBarColor(R.color.picture_color_transparent)
                        .init();
                mCurrentInx = 2;
                // Stays null until a fragment calls setPlayCallback, in which case selecting this
                // tab only changes styling and index.
                if (playCallback != null) {
                    playCallback.play();
                }
                return true;
            } else if (item.getItemId() == R.id.user_menu) {
                ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.picture_color_transparent)
                        .navigationBarColor(R.color.picture_color_transparent)
                        .init();
                mCurrentInx = 3;
                // Same pattern as playCallback: refreshData runs only once a fragment has
                // registered through setCallback.
                if (callback != null) {
                    callback.refreshData();
                }
                return true;
            }
            return false;
        });

    }

    @Override
    protected void onDestroy() {
        if (mUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(this.getBaseActivity()).unregisterReceiver(mUpdateReceiver);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the upgrade check and the user-info request repeat each time
        // the screen returns to the foreground.
        Beta.checkUpgrade(false, false);
        getUserInfo();
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity; a back key release is first seen by onKeyUp, which handles the
        // press-twice-to-exit logic.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded; canceled results reach no fragment.
        if (resultCode == Activity.RESULT_OK) {
            FragmentManager fm = getSupportFragmentManager();
            // 将结果分发给所有Fragment及其子Fragment
            for (int i = 0; i < fm.getFragments().size(); i++) {
                Fragment frag = fm.getFragments().get(i);
                if (frag == null) {
                    Log.w(TAG, "Activity result no fragment exists for index: 0x" + Integer.toHexString(requestCode));
                } else {
                    handleResult(frag, requestCode, resultCode, data);
                }
            }
        }
    }


    /**
     * Depth-first: the fragment first, then each non-null child recursively, so fragments nested
     * at any depth receive the result.
     */
    private void handleResult(Fragment frag, int requestCode, int resultCode, Intent data) {
        frag.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = frag.getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment childFragment : fragments) {
                if (childFragment != null) {
                    handleResult(childFragment, requestCode, resultCode, data);
                }
            }
        }
        if (fragments == null) {
            Log.e(TAG, "MainActivity1111");
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // First release more than 2000 ms after the last hint shows a toast and stores the time; a
        // second within 2000 ms exits. Example: release at 10000 with firstTime 0 gives 10000 >
        // 2000, so toast; release at 11500 gives 1500 ≤ 2000, so System.exit(1).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(HomeActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                    return true;
                } else {
                    System.exit(1);
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Starting at 0 makes the first back press always show the hint.
     */
    private long firstTime = 0;

    /**
     * Offers an update only when the server version code exceeds 100; the APK path is
     * "<versionCode>.apk" in the app's external "update" directory. Errors are ignored without
     * user feedback.
     */
    private void checkUpdate() {
        UseCaseHandler.getInstance().execute(new VersionTask(),
                new VersionTask.RequestValues(),
                new UseCase.UseCaseCallback<VersionTask.ResponseValue>() {

                    @Override
                    public void onSuccess(VersionTask.ResponseValue result) {
                        VersionModel versionModel = result.getData();
                        if (versionModel != null) {
                            // Example: code 101 shows the dialog and targets "101.apk"; code 100
                            // or less does nothing.
                            if (100 < versionModel.getVersionCode()) {
                                final File destinationFile = new File(getExternalFilesDir("update"),
                                        versionModel.getVersionCode() + ".apk");
                                final boolean forceUpdate = versionModel.isForceUpdate();
                                final String versionDesc = versionModel.getVersionDesc();
                                final String downloadUrl = versionModel.getDownloadUrl();
                                final String checksum = versionModel.getChecksum();

                                DialogUtils.createDialog(getBaseActivity(),
                                        getString(R.string.AboutUsActivity_version),
                                        versionDesc,
                                        getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // For a forced update, cancel quits the app, and the
                                                // dialog's cancelable flag (!forceUpdate) stops it
                                                // being dismissed any other way.
                                                if (forceUpdate) {
                                                    AppImpl.getInstance().exitApp();
                                                }
                                            }
                                        },
                                        getString(R.string.update), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // A file already downloaded with a matching MD5 is
                                                // installed directly instead of downloaded again.
                                                if (CommonUtils.matchFileMd5sum(destinationFile, checksum)) {
                                                    installApk(destinationFile, forceUpdate);
                                                } else {
                                                    // Checksum and receiver are set up before the
                                                    // service starts so the completion broadcast finds
                                                    // both ready.
                                                    mUpdateChecksum = checksum;
                                                    registerUpdateReceiver();
                                                    showDownloadingDialog(true, forceUpdate);
                                                    UpdateService.start(getBaseActivity(),
                                                            downloadUrl, destinationFile.getAbsolutePath(), forceUpdate);
                                                }
                                            }
                                        },
                                        !forceUpdate, null, null).show();
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {


                    }
                });
    }


    /**
     * Builds and registers the receiver at most once. Each branch acts only while this activity is
     * on top, so broadcasts arriving while another screen is in front are dropped.
     */
    private void registerUpdateReceiver() {
        if (mUpdateReceiver == null) {
            mUpdateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    final String action = intent.getAction();
                    if ("BROADCAST_APP_UPDATE_PROGRESS".equals(action)) {
                        if (AppImpl.getInstance().isActivityAtTop(getBaseActivity())) {
                            // Progress defaults to 0 when the extra is absent and is only logged.
                            int progress = intent.getIntExtra("EXTRA_KEY_UPDATE_PROGRESS", 0);
                            Ll.i(getActivityTag(), "APP升级，下载进度：" + progress + "%");
                        }
                    } else if ("BROADCAST_APP_UPDATE_ERROR".equals(action)) {
                        if (AppImpl.getInstance().isActivityAtTop(getBaseActivity())) {
                            String message = intent.getStringExtra("EXTRA_KEY_ERROR_MESSAGE");
                            boolean forceUpdate = intent.getBooleanExtra("EXTRA_FLAG_FORCE_UPDATE", false);
                            Ll.i(getActivityTag(), "升级失败：" + message);
                            showDownloadingDialog(false, forceUpdate);
                        }
                    } else if ("BROADCAST_APP_UPDATE_COMPLETE".equals(action)) {
                        if (AppImpl.getInstance().isActivityAtTop(getBaseActivity())) {
                            Ll.i(getActivityTag(), "APP升级，下载成功");
                            String filePath = intent.getStringExtra("EXTRA_KEY_FILE_PATH");
                            boolean forceUpdate = intent.getBooleanExtra("EXTRA_FLAG_FORCE_UPDATE", false);
                            showDownloadingDialog(false, forceUpdate);
                            File apkFile = new File(filePath);
                            // Verifies the finished download against the stored checksum; a
                            // mismatch deletes the file so the next attempt downloads again.
                            if (CommonUtils.matchFileMd5sum(apkFile, mUpdateChecksum)) {
                                installApk(apkFile, forceUpdate);
                            } else {
                                Ll.i(getActivityTag(), "升级失败：安装包校验不一致");
                                apkFile.delete();
                            }
                        }
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("BROADCAST_APP_UPDATE_PROGRESS");
            intentFilter.addAction("BROADCAST_APP_UPDATE_ERROR");
            intentFilter.addAction("BROADCAST_APP_UPDATE_COMPLETE");
            LocalBroadcastManager.getInstance(getBaseActivity()).registerReceiver(mUpdateReceiver, intentFilter);
        }
    }

    /**
     * The cancelable flag is reapplied on every call, so a forced update's dialog cannot be
     * dismissed with back.
     */
    private void showDownloadingDialog(boolean show, boolean forceUpdate) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getBaseActivity());
        }
        progressDialog.setCancelable(!forceUpdate);

        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    private void installApk(File destinationFile, boolean forceInstall) {
        mForceInstall = forceInstall;
        IntentUtils.installApk(getBaseActivity(), destinationFile);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Holds one callback at a time; a later call replaces the earlier one.
     */
    public void setPlayCallback(IPlayCallback playCallback) {
        this.playCallback = playCallback;
    }

    IPlayCallback playCallback;

    IRefreshCallback callback;

    public void setCallback(IRefreshCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the badge when the count is non-empty and not "0", and sets its text either way.
     * Example: "3" shows "3"; "0" or empty hides it. Null data leaves the badge untouched and
     * errors are ignored.
     */
    private void getUserInfo() {
        UseCaseHandler.getInstance().execute(new getUserInfoTask(),
                new getUserInfoTask.RequestValues(),
                new UseCase.UseCaseCallback<getUserInfoTask.ResponseValue>() {
                    @Override
                    public void onSuccess(getUserInfoTask.ResponseValue result) {
                        if (result.getData() != null) {
                            if (!TextUtils.isEmpty(result.getData().getTmpCnt()) && !"0".equals(result.getData().getTmpCnt())) {
                                tvShopCarNum.setVisibility(View.VISIBLE);
                            } else {
                                tvShopCarNum.setVisibility(View.GONE);
                            }
                            tvShopCarNum.setText(result.getData().getTmpCnt());
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                    }
                });

    }

    /**
     * Treats a null list as empty: count 0 and getItem returns null.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mList;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> mList) {
            super(fm);
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
            return mList == null ? null : mList.get(position);
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }
    }

    /**
     * Called when the find tab is selected.
     */
    public interface IPlayCallback {
        void play();
    }

    /**
     * Called when the user tab is selected.
     */
    public interface IRefreshCallback {
        void refreshData();
    }
}
