/*
 * Builds a shared screen shell around a toolbar. bindLayout returns a fixed toolbar layout, and
 * initView looks up its parts, inflates the subclass layout into the inner FrameLayout, then
 * applies what the overridable hooks return: root background, top image, toolbar background,
 * navigation arrow, menu, title and bottom line. Because setContentView is overridden to fill only
 * that FrameLayout, later content swaps leave the toolbar in place. Hooks checked against
 * UNSPECIFIED (-1) skip their step when they return it.
 */
package com.hzy.clproject.base;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import com.talrinex.common.widget.view.StatusBarHolderView;
import com.hzy.clproject.R;

/**
 * BaseToolbarActivity
 *
 *  基础Toolbar
 */

public abstract class BaseToolbarActivity extends BaseActivity {

    /**
     * Sentinel meaning "not set"; initView compares backgroundColorResId, bgFromTopResId and
     * toolbarMenu against it before applying them.
     */
    public static final int UNSPECIFIED = -1;

    /**
     * 根容器布局
     */
    private RelativeLayout mRlRoot;
    /**
     * 顶部背景图片
     */
    private ImageView mIvBgFromTop;
    /**
     * 占位的 status bar view
     */
    private StatusBarHolderView mStatusBarHolderView;
    /**
     * Activity 的 ToolBar
     */
    private Toolbar mToolbar;
    /**
     * Toolbar 的 title
     */
    private TextView mTvToolbarTitle;
    /**
     * Toolbar 的底部线
     */
    private View mVToolbarBottomLine;
    /**
     * 子相继承， 添加自己的布局到该层，放在 FrameLayout 下
     */
    private FrameLayout mContentLayout;

    /**
     * Default navigation handler, installed by initView only when enableToolbarNaviBack() is true;
     * it makes the toolbar arrow act like the back key.
     */
    private OnClickListener mOnToolbarNaviBackClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    @Override
    protected void initView() {
        // All lookups come first because the setContentView overrides below use mContentLayout;
        // calling them before this assignment would throw a NullPointerException.
        mRlRoot = findViewById(R.id.rlRoot);
        mIvBgFromTop = findViewById(R.id.ivBgFromTop);
        mStatusBarHolderView = findViewById(R.id.statusBarHolderView);
        mToolbar = findViewById(R.id.toolbar);
        mTvToolbarTitle = findViewById(R.id.Toolbar_tv_title);
        mVToolbarBottomLine = findViewById(R.id.Toolbar_bottom_line);
        mContentLayout = findViewById(R.id.contentLayout);

        // Dispatches to this class's override, so the subclass layout goes into the FrameLayout
        // instead of replacing the whole toolbar shell.
        setContentView(getContentLayout());

        //根容器设置背景
        super.initView();
        // Only an overriding subclass changes the root background; the default -1 leaves the
        // layout's own background.
        if (UNSPECIFIED != backgroundColorResId()) {
            mRlRoot.setBackgroundResource(backgroundColorResId());
        }

        //顶部背景图片
        if (UNSPECIFIED != bgFromTopResId()) {
            // The top image is made visible only when a drawable is supplied; otherwise it keeps
            // the visibility the layout gives it.
            mIvBgFromTop.setVisibility(View.VISIBLE);
            mIvBgFromTop.setImageResource(bgFromTopResId());
        }

        //设置背景资源
        mStatusBarHolderView.setBackgroundResource(toolbarBackGroundColorResId());
        // The status bar placeholder and the toolbar get the same resource so they read as one
        // strip; this hook has no -1 check and defaults to white.
        mToolbar.setBackgroundResource(toolbarBackGroundColorResId());


        //设置导航栏部分按钮
        if (enableToolbarNaviBack()) {
            // A subclass can return false here, or call setToolbarNaviFunction later to swap in
            // its own icon and handler.
            setToolbarNaviFunction(toolbarNaviBackIcon(), mOnToolbarNaviBackClickListener);
        }

        // The hook is called once for the check and again for the value, so an override must
        // return the same id both times.
        if (toolbarMenu() != UNSPECIFIED) {
            mToolbar.inflateMenu(toolbarMenu());
        }

        // Same double call as toolbarMenu: the listener hook should return a consistent result.
        if (toolbarMenuItemClickListener() != null) {
            mToolbar.setOnMenuItemClickListener(toolbarMenuItemClickListener());
        }

        //设置导航栏标题和颜色
        mTvToolbarTitle.setText(toolbarTitle());
        // toolbarTitleColor must return a resolved color int, not a resource id as the background
        // hooks do.
        mTvToolbarTitle.setTextColor(toolbarTitleColor());

        //对 Toolbar 的底部线的处理
        mVToolbarBottomLine.setVisibility(toolbarBottomLineVisible() ? View.VISIBLE : View.GONE);

        //隐藏占位view，默认不占位
        mStatusBarHolderView.setVisibility(View.GONE);
    }

    /**
     * Final so every subclass keeps the shared shell; its own screen comes from getContentLayout
     * instead.
     */
    @Override
    protected final int bindLayout() {
        return R.layout.base_toolbar_activity;
    }

    /**
     * @return ContentLayout
     */
    protected abstract int getContentLayout();

    /**
     * 背景的当前顶部的图片
     *
     * @return resId
     */
    protected int bgFromTopResId() {
        // Default -1 means no top image is shown.
        return UNSPECIFIED;
    }

    /**
     * Toolbar的背景颜色
     *
     * @return color
     */
    protected int toolbarBackGroundColorResId() {
        // A resource id, passed to setBackgroundResource for both the toolbar and the status bar
        // placeholder.
        return R.color.WHITE;
    }

    /**
     * Activity的背景颜色
     *
     * @return color
     */
    protected int backgroundColorResId() {
        return UNSPECIFIED;
    }

    /**
     * 设置 Toolbar 的菜单
     *
     * @return resId
     */
    protected int toolbarMenu() {
        // Returning a menu resource id makes initView inflate it into the toolbar.
        return UNSPECIFIED;
    }

    /**
     * 设置 Toolbar 的菜单点击监听
     *
     * @return OnMenuItemClickListener
     */
    protected Toolbar.OnMenuItemClickListener toolbarMenuItemClickListener() {
        return null;
    }

    /**
     * 导航栏返回箭头图标
     *
     * @return int
     */
    protected int toolbarNaviBackIcon() {
        return R.mipmap.ic_navi_back;
    }

    /**
     * 标题
     *
     * @return this title
     */
    protected abstract String toolbarTitle();

    /**
     * 标题的颜色
     *
     * @return color
     */
    protected int toolbarTitleColor() {
        // Resolved to a color int here because initView passes the result straight to
        // setTextColor.
        return getResources().getColor(R.color.textMain);
    }

    /**
     * Toolbar 是否包含导航栏
     *
     * @return T or F
     */
    protected boolean enableToolbarNaviBack() {
        // Returning false leaves the toolbar without a navigation icon or click handler.
        return true;
    }

    /**
     * 是否显示 底部线
     *
     * @return T or F
     */
    protected boolean toolbarBottomLineVisible() {
        // Returning false sets the bottom line to GONE, so it takes no space.
        return true;
    }

    /**
     * 重写 ContentView
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Clearing first makes each call replace the content instead of stacking it; inflate with
        // a parent attaches the new views to mContentLayout, and onContentChanged gives the usual
        // Activity callback.
        mContentLayout.removeAllViews();
        View.inflate(this, layoutResID, mContentLayout);
        onContentChanged();
    }

    /**
     * 重写 ContentView
     */
    @Override
    public void setContentView(View view) {
        // The view is added with the FrameLayout's default layout params; use the two-argument
        // overload to control sizing.
        mContentLayout.removeAllViews();
        mContentLayout.addView(view);
        onContentChanged();
    }

    /**
     * 重写 ContentView
     */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mContentLayout.removeAllViews();
        mContentLayout.addView(view, params);
        onContentChanged();
    }

    /**
     * 返回当前的 ToolBar
     */
    public Toolbar getToolbar() {
        // Lets callers change the toolbar beyond what the hooks cover, for example its menu items.
        return mToolbar;
    }

    /**
     * 设置导航栏功能
     */
    protected void setToolbarNaviFunction(@DrawableRes int icon, OnClickListener onClickListener) {
        // Replaces any earlier icon and handler, including the default back handler that initView
        // installs.
        mToolbar.setNavigationIcon(icon);
        mToolbar.setNavigationOnClickListener(onClickListener);
    }

    /**
     * 设置标题
     */
    protected void setToolbarTitle(String title) {
        // Changes only the text after initView; the color set from toolbarTitleColor stays.
        mTvToolbarTitle.setText(title);
    }
}
