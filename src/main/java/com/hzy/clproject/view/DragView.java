package com.hzy.clproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating image button that the finger can drag within its parent. isDrag() tells whether the
 * last gesture moved it, so the click that ends a drag can be ignored.
 */
public class DragView extends AppCompatImageView {

    private final int mTouchSlop;
    private float mDownX, mDownY;
    private float mLastX, mLastY;
    private boolean mDrag;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public boolean isDrag() {
        return mDrag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDrag = false;
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDrag && (Math.abs(x - mDownX) > mTouchSlop || Math.abs(y - mDownY) > mTouchSlop)) {
                    mDrag = true;
                    // keep the parent (pager, list) from taking the gesture
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDrag) {
                    moveBy(x - mLastX, y - mLastY);
                }
                mLastX = x;
                mLastY = y;
                break;
            default:
                break;
        }
        // The normal handling still runs: press state and the click on ACTION_UP.
        return super.onTouchEvent(event);
    }

    // Moves the view, kept inside the parent's bounds
    private void moveBy(float dx, float dy) {
        float newX = getX() + dx;
        float newY = getY() + dy;
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            newX = Math.max(0, Math.min(newX, parent.getWidth() - getWidth()));
            newY = Math.max(0, Math.min(newY, parent.getHeight() - getHeight()));
        }
        setX(newX);
        setY(newY);
    }
}
