package com.talrinex.common.widget.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

/**
 * Takes the height of the status bar, so content under a transparent status bar starts below it.
 */
public class StatusBarHolderView extends View {

    public StatusBarHolderView(Context context) {
        this(context, null);
    }

    public StatusBarHolderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, getStatusBarHeight(getResources()));
    }

    /** The system "status_bar_height" dimen, 0 if there is none. */
    private static int getStatusBarHeight(Resources resources) {
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            try {
                return resources.getDimensionPixelSize(resId);
            } catch (Resources.NotFoundException e) {
                return 0;
            }
        }
        return 0;
    }
}
