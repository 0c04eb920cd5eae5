/*
 * Runs the app's main screen: a bottom bar of four tabs, each of which swaps one fragment into the
 * R.id.empty_view container, restyles every tab label and reconfigures the status bar through
 * ImmersionBar. The launch extras read in initData set mTabType, and initView uses it to decide
 * whether the home fragment is placed at once. tabClick shares mLastTab with initView so that
 * clicking the tab already shown does nothing. Activity results are passed down to every attached
 * fragment and to their child fragments, and a second back-key release within two seconds ends the
 * process. An update path asks VersionTask for version data and offers a dialog. It then installs
 * a cached APK whose checksum matches, or starts UpdateService and follows its local broadcasts
 * through mUpdateReceiver and progressDialog.
 */
package com.hzy.clproject;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.KeyEvent;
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
import com.gyf.immersionbar.ImmersionBar;
import com.hzy.clproject.base.BaseActivity;
import com.hzy.clproject.circle.CircleFragment;
import com.hzy.clproject.find.FindFragment;
import com.hzy.clproject.home.HomeFragment;
import com.hzy.clproject.life.LifeFragment;
import com.hzy.clproject.shop.ShoppingActivity;
import com.hzy.clproject.view.DragView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Values for the "type" extra; they are public and non-final, so other code compares against
     * these same instances.
     */
    public static String TAB_HOME = "TAB_HOME";
    public static String TAB_CLASSIFY = "TAB_CLASSIFY";
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    @BindView(R.id.mine)
    TextView mtvMy;
    @BindView(R.id.ivCar)
    DragView ivCar;
    /**
     * The four tab fragments in bar order, handed to mAdapter; tabClick itself places fragments
     * obtained from each class's instance() method.
     */
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    /**
     * The tab group view whose content is shown; tabClick compares ids against it to ignore a
     * click on the current tab.
     */
    private View mLastTab;
    private long mPressedTime = 0;
    /**
     * Defaults to TAB_HOME, so a launch without a "type" extra still shows the home fragment.
     */
    private String mTabType = TAB_HOME;
    /**
     * Only filled when the activity is launched with TAB_CLASSIFY.
     */
    private String mId;

    /**
     * Launches the screen on the given tab type without an id.
     */
    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Same as the two-argument start but also passes an id, which initData keeps only when type is
     * TAB_CLASSIFY.
     */
    public static void start(Activity activity, String type, String id) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        super.initData();
        // The "type" extra replaces the TAB_HOME default only if present; a present extra with a
        // null value leaves mTabType null, and then no fragment is placed in initView.
        if (getIntent() != null && getIntent().hasExtra("type")) {
            mTabType = getIntent().getStringExtra("type");
            if (TAB_CLASSIFY.equals(mTabType)) {
                mId = getIntent().getStringExtra("id");
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();

        // DragView reports whether the last gesture was a drag, so releasing the cart after moving
        // it does not open the shop.
        ivCar.setOnClickListener(v -> {
            if (!ivCar.isDrag()) ShoppingActivity.start(MainActivity.this);
        });


        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.picture_color_transparent)
                .navigationBarColor(R.color.picture_color_transparent)
                .init();
        mFragments = new ArrayList<>(4);
        mFragments.add(new HomeFragment());
        mFragments.add(new CircleFragment());
        mFragments.add(new FindFragment());
        mFragments.add(new LifeFragment());
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        // Only the home type places a fragment here; any other type leaves the container empty
        // until a tab is clicked.
        if (TAB_HOME.equals(mTabType)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, new HomeFragment()).commitAllowingStateLoss();
        }
        // On first setup the home tab group is marked current without calling tabClick, so a later
        // click on home returns early instead of replacing the fragment again.
        if (mLastTab == null) {
            mLastTab = findViewById(R.id.conversation_btn_group);
        } else {
            // When a current tab is already known, mLastTab is cleared for a moment so tabClick's
            // same-tab check fails and that tab is re-applied, then the reference is restored.
            View tabView = mLastTab;
            mLastTab = null;
            tabClick(tabView);
            mLastTab = tabView;
        }
    }

    /**
     * Selects the clicked tab: marks it current, resets all labels to normal, highlights the
     * chosen one, sets the cart visibility and status bar, then replaces the container fragment.
     */
    public void tabClick(View currentTab) {
        Ll.i(TAG, "tabClick last: " + mLastTab + " current: " + currentTab);
        // A repeat click on the current tab is ignored, which keeps the fragment from being
        // swapped for itself.
        if (mLastTab != null && mLastTab.getId() == currentTab.getId()) {
            return;
        }
        // mLastTab is updated before the switch, so a view id that matches no case still becomes
        // current even though nothing is shown for it.
        mLastTab = currentTab;
        resetMenuState();
        Fragment fragment = null;
        switch (currentTab.getId()) {
            case R.id.conversation_btn_group:

                // The floating cart appears only on the home tab; each other case hides it.
                ivCar.setVisibility(View.VISIBLE);
                ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .keyboardEnable(false)
                        .statusBarDarkFont(false)
                        .statusBarColor(R.color.picture_color_transparent)
                        .navigationBarColor(R.color.picture_color_transparent)
                        .init();
                fragment = HomeFragment.instance();
                mTvHome.setTextColor(getResources().getColor(R.color.tab_text_selected_color));
                mTvHome.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_home_pressed), null, null);
                break;
            case R.id.myself_btn_group:

                ivCar.setVisibility(View.GONE);
                fragment = LifeFragment.instance();
                mtvMy.setTextColor(getResources().getColor(R.color.tab_text_selected_color));
                mtvMy.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_life_pressed), null, null);
                // The life tab is the only one with dark status-bar icons.
                ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.picture_color_transparent)
                        .navigationBarColor(R.color.picture_color_transparent)
                        .init();
                break;
            case R.id.order_btn_group:

                ivCar.setVisibility(View.GONE);
                fragment = CircleFragment.instance();
                mTvOrder.setTextColor(getResources().getColor(R.color.tab_text_selected_color));
                mTvOrder.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_circle_pressed), null, null);
                // The circle tab alone keeps fitsSystemWindows on and paints the status bar with
                // color_FFD100 instead of leaving it transparent.
                ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .keyboardEnable(false)
                        .statusBarDarkFont(false)
                        .statusBarColor(R.color.color_FFD100)
                        .navigationBarColor(R.color.picture_color_transparent)
                        .init();
                break;
            case R.id.shop_btn_group:

                ivCar.setVisibility(View.GONE);
                mTvShop.setTextColor(getResources().getColor(R.color.tab_text_selected_color));
                mTvShop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_find_pressed), null, null);
                fragment = FindFragment.instance();
                ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .keyboardEnable(false)
                        .statusBarDarkFont(false)
                        .statusBarColor(R.color.picture_color_transparent)
                        .navigationBarColor(R.color.picture_color_transparent)
                        .init();
                break;
        }
        // An unmatched id leaves fragment null, and an already attached fragment is not added
        // twice; both only log a warning.
        if (null == fragment || fragment.isAdded()) {
            Ll.w(TAG, "fragment added!");
        } else {
            // commitAllowingStateLoss lets the swap go through even after state has been saved,
            // and executePendingTransactions applies it at once rather than on a later loop pass.
            getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, fragment).commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Puts all four tab labels back to the normal color and icon so that only the tab chosen
     * afterwards appears selected.
     */
    private void resetMenuState() {
        mTvHome.setTextColor(getResources().getColor(R.color.tab_text_normal_color));
        mTvHome.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_home_normal), null, null);
        mTvOrder.setTextColor(getResources().getColor(R.color.tab_text_normal_color));
        mTvOrder.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_circle_normal), null, null);
        mTvShop.setTextColor(getResources().getColor(R.color.tab_text_normal_color));
        mTvShop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_find_normal), null, null);
        mtvMy.setTextColor(getResources().getColor(R.color.tab_text_normal_color));
        mtvMy.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_life_normal), null, null);
    }

    @Override
    protected void onDestroy() {
        mLastTab = null;
        // The receiver exists only if an update download was started, so it is unregistered only
        // in that case.
        if (mUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(getBaseActivity()).unregisterReceiver(mUpdateReceiver);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 退出
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded; cancelled or failed results stop here.
        if (resultCode == RESULT_OK) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Goes through each fragment attached to the activity's manager; a null slot is logged
            // with the request code in hex, for example 0x10 for request code 16.
            for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
                Fragment fragment = fragmentManager.getFragments().get(i);
                if (fragment == null) {
                    Log.w(TAG, "Activity result no fragment exists for index: 0x"
                            + Integer.toHexString(requestCode));
                } else {
                    handleResult(fragment, requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Delivers the result to the fragment first and then, depth first, to every non-null fragment
     * in its child manager, so nested fragments also receive results started from the activity.
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
        if (childFragments != null) {
            for (Fragment childFragment : childFragments) {
                if (childFragment != null) {
                    handleResult(childFragment, requestCode, resultCode, data);
                }
            }
        }
        if (childFragments == null) {
            Log.e(TAG, "MainActivity1111");
        }
    }

    /**
     * Time of the last back release that showed the toast; 0 means the next release always shows
     * it.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            // Worked example: a release at 10000 ms with firstTime 0 gives a gap of 10000 > 2000,
            // so the toast shows and 10000 is stored; a release at 11500 gives 1500 and the
            // process exits; a release at 12500 instead would give 2500 and show the toast again.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show();
                firstTime = secondTime;
                // Returning true consumes this release so the superclass does not handle it as
                // well.
                return true;
            } else {
                System.exit(1);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private BroadcastReceiver mUpdateReceiver;
    private ProgressDialog progressDialog;

    /**
     * Requests version data and, when the reported version code is above 100, shows a dialog whose
     * buttons either install a cached APK or start a background download.
     */
    private void checkUpdate() {
        UseCaseHandler.getInstance().execute(new VersionTask(), new VersionTask.RequestValues(),
                new UseCase.UseCaseCallback<VersionTask.ResponseValue>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSuccess(VersionTask.ResponseValue response) {
                        VersionModel version = response.getData();
                        if (version == null) {
                            return;
                        }
                        if (100 < version.getVersionCode()) {
                            // 需要升级
                            File apkFile = new File(getExternalFilesDir("update"), version.getVersionCode() + ".apk");
                            final boolean forceUpdate = version.isForceUpdate();
                            String message = version.getVersionDesc();
                            final String url = version.getDownloadUrl();
                            final String checksum = version.getChecksum();

                            // The dialog can be cancelled only when the update is not forced; with
                            // a forced update the cancel button exits the app.
                            DialogUtils.createDialog(getBaseActivity(),
                                    getString(R.string.AboutUsActivity_version),
                                    message,
                                    getString(R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            if (forceUpdate) {
                                                AppImpl.getInstance().exitApp();
                                            }
                                        }
                                    }, getString(R.string.update),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // A file already on disk whose MD5 matches the server
                                            // checksum is installed directly; otherwise the
                                            // receiver is registered and the progress dialog shown
                                            // before the service starts, so no broadcast is
                                            // missed.
                                            if (CommonUtils.matchFileMd5sum(apkFile, checksum)) {
                                                installApk(apkFile, forceUpdate);
                                            } else {
                                                registerUpdateReceiver();
                                                showDownloadingDialog(true, forceUpdate);
                                                UpdateService.start(getBaseActivity(), url, apkFile.getAbsolutePath(), forceUpdate);
                                            }
                                        }
                                    },
                                    !forceUpdate, null, null).show();
                        }
                    }
                });
    }

    /**
     * Creates and registers the download receiver once; later calls reuse it, so each broadcast
     * reaches only one receiver.
     */
    private void registerUpdateReceiver() {
        if (mUpdateReceiver == null) {
            // 注册监听下载进度的广播
            mUpdateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(android.content.Context context, android.content.Intent intent) {
                    String action = intent.getAction();
                    // Each of the three actions is acted on only while this activity is on top;
                    // broadcasts that arrive at other times are dropped.
                    if ("BROADCAST_APP_UPDATE_PROGRESS".equals(action)) {
                        if (AppImpl.getInstance().isActivityAtTop(getBaseActivity())) {
                            // Progress is only logged; the progress dialog is not updated with it.
                            int progress = intent.getIntExtra("EXTRA_KEY_UPDATE_PROGRESS", 0);
                            Ll.i(getActivityTag(), "APP升级，下载进度：" + progress + "%");
                        }
                    } else if ("BROADCAST_APP_UPDATE_ERROR".equals(action)) {
                        if (AppImpl.getInstance().isActivityAtTop(getBaseActivity())) {
                            String errorMessage = intent.getStringExtra("EXTRA_KEY_ERROR_MESSAGE");
                            boolean forceUpdate = intent.getBooleanExtra("EXTRA_FLAG_FORCE_UPDATE", false);
                            Ll.i(getActivityTag(), "升级失败：" + errorMessage);
                            // The force flag comes from the broadcast, so the dialog's cancel
                            // behavior follows the service rather than the original dialog.
                            showDownloadingDialog(false, forceUpdate);
                        }
                    } else if ("BROADCAST_APP_UPDATE_COMPLETE".equals(action)) {
                        if (AppImpl.getInstance().isActivityAtTop(getBaseActivity())) {
                            Ll.i(getActivityTag(), "APP升级，下载成功");
                            String apkFilePath = intent.getStringExtra("EXTRA_KEY_FILE_PATH");
                            boolean forceUpdate = intent.getBooleanExtra("EXTRA_FLAG_FORCE_UPDATE", false);
                            showDownloadingDialog(false, forceUpdate);
                            // The dialog is dismissed before installing so it is not left over the
                            // installer.
                            installApk(new File(apkFilePath), forceUpdate);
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
     * Creates the dialog lazily and reuses it; cancelability is re-applied on every call so a
     * forced update cannot be dismissed by the user.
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

    /**
     * Set by installApk to record whether the last install request came from a forced update.
     */
    private boolean mForceInstall = false;

    private void installApk(File file, boolean forceInstall) {
        mForceInstall = forceInstall;
        IntentUtils.installApk(getBaseActivity(), file);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Serves fragments from the list it was given; a null list yields zero pages, and getItem then
     * returns null.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mList = list;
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

}
