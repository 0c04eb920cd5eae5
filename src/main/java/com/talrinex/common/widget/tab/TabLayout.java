/*
 * Builds one tab per adapter page title inside a horizontal LinearLayout strip held by a scroll
 * view, and keeps the selected tab and a ViewPager in step in both directions. setupWithViewPager
 * listens to the pager and observes its adapter. Any adapter swap or data change rebuilds every
 * tab from scratch through populateFromPagerAdapter, which then selects the pager's current item.
 * A click calls selectTab with updatePager true so the pager moves, and pager callbacks call it
 * with false; because mSelectedTab is set before setCurrentItem, the echoed onPageSelected finds a
 * match and stops. The strip draws the indicator, sliding and resizing it between tabs while the
 * pager scrolls.
 */
package com.talrinex.common.widget.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal tab strip kept in step with a ViewPager, with an indicator of settable width under
 * the selected tab.
 */
public class TabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final SlidingStrip mStrip;
    /**
     * Tabs in strip order. Tab.getPosition is the index in this list, so it and mStrip's children
     * must always be changed together.
     */
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    /**
     * Null when there are no tabs and right after a rebuild; selectTab compares against it to tell
     * a new selection from a reselect.
     */
    private Tab mSelectedTab;
    /**
     * Starts as MODE_FIXED; createTabLayoutParams reads it for every tab view it builds.
     */
    private int mMode = MODE_FIXED;

    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private final PageListener mPageListener = new PageListener();
    /**
     * Any data change rebuilds all tabs, so Tab objects and custom views set on them are dropped
     * and must be fetched and set again.
     */
    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }

        @Override
        public void onInvalidated() {
            populateFromPagerAdapter();
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the strip to the scroll view's width when the tabs are narrower,
        // which the MODE_FIXED weights need to share the full width.
        setFillViewport(true);
        mStrip = new SlidingStrip(context);
        addView(mStrip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** MODE_SCROLLABLE (0): tabs as wide as their content; MODE_FIXED (1): tabs share the width. */
    public void setTabMode(int mode) {
        // Existing tab views need new layout params, since the ones they hold were built for the
        // previous mode.
        if (mMode != mode) {
            mMode = mode;
            for (Tab tab : mTabs) {
                tab.mView.setLayoutParams(createTabLayoutParams());
            }
            requestLayout();
        }
    }

    /** Indicator width in px; 0 means as wide as the tab. */
    public void setIndicatorWidth(int width) {
        // Takes effect on the next draw, which invalidate asks for at once.
        mStrip.mIndicatorWidth = width;
        mStrip.invalidate();
    }

    @Nullable
    public Tab getTabAt(int index) {
        // An out-of-range index gives null, which selectTab ignores.
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // Null and duplicate listeners are skipped, so adding the same listener twice still calls
        // it once per event.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /** One tab per page title; the pager and the tabs then follow each other. */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // Detach from the previous pager first so its page and adapter changes no longer reach
        // this layout.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
            mViewPager.removeOnAdapterChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPageListener);
            viewPager.addOnAdapterChangeListener(mPageListener);
        }
        // A null pager clears all tabs through setPagerAdapter(null).
        setPagerAdapter(viewPager != null ? viewPager.getAdapter() : null);
    }

    private void setPagerAdapter(@Nullable PagerAdapter adapter) {
        // Unregister before switching, or changes in the old adapter would keep rebuilding these
        // tabs.
        if (mPagerAdapter != null) {
            mPagerAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mPagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mAdapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        // Old tabs, their views and the selection are all dropped before new ones are made.
        mTabs.clear();
        mStrip.removeAllViews();
        mSelectedTab = null;
        if (mPagerAdapter == null) {
            return;
        }
        for (int i = 0, count = mPagerAdapter.getCount(); i < count; i++) {
            Tab tab = new Tab(this, mPagerAdapter.getPageTitle(i));
            mTabs.add(tab);
            mStrip.addView(tab.mView, createTabLayoutParams());
        }
        if (!mTabs.isEmpty()) {
            // Clamp the pager's item into range: with 5 tabs, 7 selects index 4 and -1 selects 0.
            // As mSelectedTab was just cleared, listeners get onTabSelected after every rebuild,
            // with no onTabUnselected.
            int current = mViewPager != null ? mViewPager.getCurrentItem() : 0;
            selectTab(getTabAt(Math.min(Math.max(current, 0), mTabs.size() - 1)), false);
        }
    }

    /**
     * MODE_FIXED gives width 0 and weight 1, so the strip splits its width equally among tabs;
     * otherwise each tab is as wide as its content.
     */
    private LinearLayout.LayoutParams createTabLayoutParams() {
        if (mMode == MODE_FIXED) {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Selects the tab, telling the listeners; with updatePager the pager follows. */
    private void selectTab(Tab tab, boolean updatePager) {
        if (tab == null) {
            return;
        }
        // Picking the current tab again changes no view and no pager page; only onTabReselected is
        // sent.
        if (tab == mSelectedTab) {
            // Listeners are walked over a copy, so one may add listeners during its callback
            // without a ConcurrentModificationException.
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                l.onTabReselected(tab);
            }
            return;
        }
        Tab old = mSelectedTab;
        mSelectedTab = tab;
        int position = tab.getPosition();
        if (old != null) {
            old.mView.setSelected(false);
        }
        tab.mView.setSelected(true);
        // Offset 0 snaps the indicator to the new tab; pager scroll callbacks move it from there.
        mStrip.setIndicatorPosition(position, 0f);
        scrollToTab(position);
        // The position check avoids setting the pager's page when it already matches.
        if (updatePager && mViewPager != null && mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
        }
        List<OnTabSelectedListener> listeners = new ArrayList<>(mListeners);
        // onTabUnselected goes out before onTabSelected, and only when some tab was selected
        // before.
        if (old != null) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabUnselected(old);
            }
        }
        for (OnTabSelectedListener l : listeners) {
            l.onTabSelected(tab);
        }
    }

    private void scrollToTab(int position) {
        View tabView = mStrip.getChildAt(position);
        // Only scrollable mode scrolls, and only once layout gave this view a width. The tab is
        // centred: in a 300 px view, a tab at left 500 with width 100 gives scroll x 500 + 50 -
        // 150 = 400.
        if (mMode == MODE_SCROLLABLE && tabView != null && getWidth() > 0) {
            smoothScrollTo(tabView.getLeft() + tabView.getWidth() / 2 - getWidth() / 2, 0);
        }
    }

    /** Keeps tabs and indicator in step with the pager. */
    private class PageListener implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the leftmost page shown and positionOffset, from 0 up to but not
            // including 1, how far the next page has come in; the strip interpolates between the
            // two tabs from these.
            mStrip.setIndicatorPosition(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // When a click already moved the pager, mSelectedTab matches here and nothing is
            // selected twice.
            if (mSelectedTab == null || mSelectedTab.getPosition() != position) {
                selectTab(getTabAt(position), false);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                                     @Nullable PagerAdapter newAdapter) {
            // Ignores callbacks from a pager this layout has since been detached from.
            if (viewPager == mViewPager) {
                setPagerAdapter(newAdapter);
            }
        }
    }

    /** The row of tab views; draws the indicator. */
    private static class SlidingStrip extends LinearLayout {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * 2 dp in px, rounded: 6 px at density 3.
         */
        private final int mIndicatorHeight;
        private int mIndicatorWidth;
        /**
         * Tab index and fraction toward the next tab, as last set by setIndicatorPosition.
         */
        private int mPosition;
        private float mOffset;

        SlidingStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            mIndicatorHeight = Math.round(2 * context.getResources().getDisplayMetrics().density);
            // Indicator colour is the theme's colorAccent, black if the theme does not set it.
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
            mPaint.setColor(a.getColor(0, Color.BLACK));
            a.recycle();
        }

        void setIndicatorPosition(int position, float offset) {
            mPosition = position;
            mOffset = offset;
            invalidate();
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Redraw after layout, since the indicator's place depends on the tab positions and
            // widths set here.
            super.onLayout(changed, l, t, r, b);
            invalidate();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            View tab = getChildAt(mPosition);
            // Nothing is drawn while the tab at mPosition is missing or not yet laid out.
            if (tab == null || tab.getWidth() <= 0) {
                return;
            }
            float center = tab.getLeft() + tab.getWidth() / 2f;
            float width = tab.getWidth();
            View next = getChildAt(mPosition + 1);
            // Slide centre and width toward the next tab: a tab at left 0 width 100 (centre 50)
            // and a next tab at left 100 width 200 (centre 200) give centre 125 and width 150 at
            // offset 0.5.
            if (mOffset > 0f && next != null) {
                center += (next.getLeft() + next.getWidth() / 2f - center) * mOffset;
                width += (next.getWidth() - width) * mOffset;
            }
            // A set width replaces the interpolated one, but the centre still slides.
            if (mIndicatorWidth > 0) {
                width = mIndicatorWidth;
            }
            // The bar is mIndicatorHeight tall along the strip's bottom edge.
            canvas.drawRect(center - width / 2f, getHeight() - mIndicatorHeight,
                    center + width / 2f, getHeight(), mPaint);
        }
    }

    /** One tab: its title, and an optional custom view shown instead of the title. */
    public static class Tab {

        private final TabLayout mParent;
        private final CharSequence mText;
        /**
         * Clickable container added to the strip; the title or custom view sits centred inside it.
         */
        private final FrameLayout mView;
        private final TextView mTextView;
        private View mCustomView;

        Tab(TabLayout parent, CharSequence text) {
            mParent = parent;
            mText = text;
            Context context = parent.getContext();
            // 12 dp side padding in px: 36 px at density 3.
            int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
            mView = new FrameLayout(context);
            mView.setPadding(padding, 0, padding, 0);
            mView.setClickable(true);
            // A click selects this tab and moves the pager; a click on the selected tab only
            // reports a reselect.
            mView.setOnClickListener(v -> parent.selectTab(this, true));
            mTextView = new TextView(context);
            mTextView.setText(text);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setSingleLine(true);
            mView.addView(mTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        /** Shows view instead of the title; null brings the title back. */
        public Tab setCustomView(@Nullable View view) {
            if (mCustomView != null) {
                mView.removeView(mCustomView);
            }
            mCustomView = view;
            if (view != null) {
                // A view can have only one parent, so it is taken out of any ViewGroup it is in
                // before being added here.
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                mView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            // The title is hidden while a custom view is shown and comes back when it is cleared.
            mTextView.setVisibility(view == null ? View.VISIBLE : View.GONE);
            return this;
        }

        public boolean isSelected() {
            // A tab left over from before a rebuild is never the selected one again.
            return mParent.mSelectedTab == this;
        }

        public CharSequence getText() {
            return mText;
        }

        public int getPosition() {
            // Linear search in the parent's list; -1 once a rebuild has dropped this tab.
            return mParent.mTabs.indexOf(this);
        }
    }

    /**
     * For one selection change, onTabUnselected for the old tab comes before onTabSelected for the
     * new one; a repeat pick sends only onTabReselected.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
