/*
 * Same toolbar shell as BaseToolbarActivity, built on BaseMvpActivity so it also carries the view
 * type V and presenter type P. It has no root-background or top-image hooks. initView finds the
 * toolbar parts, inflates getContentLayout() into the content FrameLayout through the overridden
 * setContentView, calls the parent initView, then applies the background, navigation, menu, title
 * and bottom-line hooks. Later setContentView calls swap only the content area.
 */
package com.hzy.clproject.base;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import com.talrinex.common.widget.view.StatusBarHolderView;
import com.hzy.clproject.R;

/**
 * P must be a presenter for the same view type V, so the presenter and this activity's subclass
 * share one view contract.
 */
public abstract class BaseToolbarMvpActivity<V extends IMvpView, P extends IPresenter<V>> extends BaseMvpActivity<V, P> {

    /**
     * Sentinel for toolbarMenu; when it comes back, initView skips menu inflation.
     */
    public static final int UNSPECIFIED = -1;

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
     * Handler that makes the toolbar arrow act like the back key; installed only when
     * enableToolbarNaviBack() is true.
     */
    private OnClickListener mOnToolbarNaviBackClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    @Override
    protected void initView() {
        // Lookups must come before setContentView below, whose overrides write into
        // mContentLayout.
        mStatusBarHolderView = findViewById(R.id.statusBarHolderView);
        mToolbar = findViewById(R.id.toolbar);
        mTvToolbarTitle = findViewById(R.id.Toolbar_tv_title);
        mVToolbarBottomLine = findViewById(R.id.Toolbar_bottom_line);
        mContentLayout = findViewById(R.id.contentLayout);

        // Called before super.initView(), so the subclass content is already inflated when the
        // parent's initView runs.
        setContentView(getContentLayout());
        super.initView();

        //设置背景资源
        mStatusBarHolderView.setBackgroundResource(toolbarBackGroundColorResId());
        // Toolbar and status bar placeholder get the same resource so they look like one strip; no
        // -1 check is made here.
        mToolbar.setBackgroundResource(toolbarBackGroundColorResId());


        //设置导航栏部分按钮
        if (enableToolbarNaviBack()) {
            // Override enableToolbarNaviBack to drop the arrow, or call setToolbarNaviFunction
            // later to replace it.
            setToolbarNaviFunction(toolbarNaviBackIcon(), mOnToolbarNaviBackClickListener);
        }

        // The hook is called twice, for the check and for the value, so an override must return
        // the same id each time.
        if (toolbarMenu() != UNSPECIFIED) {
            mToolbar.inflateMenu(toolbarMenu());
        }

        if (toolbarMenuItemClickListener() != null) {
            mToolbar.setOnMenuItemClickListener(toolbarMenuItemClickListener());
        }

        //设置导航栏标题和颜色
        mTvToolbarTitle.setText(toolbarTitle());
        // toolbarTitleColor supplies a resolved color int, not a resource id.
        mTvToolbarTitle.setTextColor(toolbarTitleColor());

        //对 Toolbar 的底部线的处理
        mVToolbarBottomLine.setVisibility(toolbarBottomLineVisible() ? View.VISIBLE : View.GONE);

        //隐藏占位view，默认不占位
        mStatusBarHolderView.setVisibility(View.GONE);
    }

    /**
     * Final so every subclass keeps the shared toolbar shell and adds its screen through
     * getContentLayout.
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
     * Toolbar的背景颜色
     *
     * @return color
     */
    protected int toolbarBackGroundColorResId() {
        // A resource id, applied with setBackgroundResource to both the toolbar and the
        // placeholder.
        return R.color.WHITE;
    }


    /**
     * 设置 Toolbar 的菜单
     *
     * @return resId
     */
    protected int toolbarMenu() {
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
        // A drawable resource id passed to Toolbar.setNavigationIcon.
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
        // Resolved to a color int because initView passes it straight to setTextColor.
        return getResources().getColor(R.color.textMain);
    }

    /**
     * Toolbar 是否包含导航栏
     *
     * @return T or F
     */
    protected boolean enableToolbarNaviBack() {
        return true;
    }

    /**
     * 是否显示 底部线
     *
     * @return T or F
     */
    protected boolean toolbarBottomLineVisible() {
        return true;
    }

    /**
     * 重写 ContentView
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Clearing first makes each call replace the content, not add to it; onContentChanged
        // keeps the usual Activity callback.
        mContentLayout.removeAllViews();
        View.inflate(this, layoutResID, mContentLayout);
        onContentChanged();
    }

    /**
     * 重写 ContentView
     */
    @Override
    public void setContentView(View view) {
        // Added with the FrameLayout's default layout params.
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
        return mToolbar;
    }

    /**
     * 设置导航栏功能
     */
    protected void setToolbarNaviFunction(@DrawableRes int icon, OnClickListener onClickListener) {
        // Replaces any earlier icon and handler, including the default back handler.
        mToolbar.setNavigationIcon(icon);
        mToolbar.setNavigationOnClickListener(onClickListener);
    }

    /**
     * 设置标题
     */
    protected void setToolbarTitle(String title) {
        // Changes only the title text; the color stays as set in initView.
        mTvToolbarTitle.setText(title);
    }
}
