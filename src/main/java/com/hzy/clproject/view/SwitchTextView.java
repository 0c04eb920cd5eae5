/*
 * Cycles a list of text lines through a TextSwitcher, rolling the next line up from below every
 * three seconds. startPlay loads the lines and shows the first one without animation, then
 * schedule posts mNext on a main-thread handler. mNext moves to the next line, animates it in and
 * posts itself again. Attaching restarts that chain and detaching cancels it, so nothing ticks
 * while the view is off screen.
 */
package com.hzy.clproject.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line vertical ticker: startPlay shows the lines one by one, rolling up every few seconds.
 * The timer stops while the view is detached.
 */
public class SwitchTextView extends TextSwitcher {

    /**
     * Delay in ms between lines, used for the first post and for every repost.
     */
    private static final long INTERVAL = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mLines = new ArrayList<>();
    private int mIndex;

    /**
     * The index wraps with modulo, so with three lines it goes 0, 1, 2, 0. Only schedule posts
     * this, and only when there are two or more lines, so the size is never zero here.
     */
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            mIndex = (mIndex + 1) % mLines.size();
            setText(mLines.get(mIndex));
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public SwitchTextView(Context context) {
        this(context, null);
    }

    public SwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView tv = new TextView(getContext());
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(0xFF333333);
            return tv;
        });
        // Old line slides out at the top, new one comes in from the bottom
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Offsets are fractions of the view's own height. 1 to 0 enters from one height below, and 0
     * to -1 leaves one height above. Both take 400 ms.
     */
    private static Animation slide(float fromY, float toY) {
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(400);
        return anim;
    }

    /**
     * Replaces the lines and starts from the first one. An empty list clears the text and stops.
     */
    public void startPlay(List<String> lines) {
        mHandler.removeCallbacks(mNext);
        mLines.clear();
        if (lines != null) {
            mLines.addAll(lines);
        }
        mIndex = 0;
        // setCurrentText swaps the text without running the in and out animations, so the first
        // line shows at once.
        setCurrentText(mLines.isEmpty() ? "" : mLines.get(0));
        schedule();
    }

    private void schedule() {
        mHandler.removeCallbacks(mNext);
        // A single line never needs to roll. Before attach nothing is posted, and
        // onAttachedToWindow calls this again to start the chain.
        if (mLines.size() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mNext, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the runnable would keep posting itself and changing the text after the
        // view left the window.
        mHandler.removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
