/*
 * Vertical letter index view. setIndexText loads the letters, which share the padded height in
 * equal slots, and each touch is mapped to a slot by its y. mChoose links touch and drawing: the
 * touch handler sets it, onDraw highlights that slot, and it goes back to -1 when the letters
 * change or the finger lifts. Listeners fire only when the slot changes, not on every move.
 */
package com.hzy.clproject.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical letter index. Touching or sliding over it reports the letter under the finger and
 * where that letter sits, and lifting the finger reports onActionUp.
 */
public class SideBar extends View {

    private final List<String> mLetters = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no slot is highlighted.
     */
    private int mChoose = -1;
    private OnTouchingLetterChangedListener mLetterListener;
    private OnTextPositionChangedListener mPositionListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setIndexText(List<String> letters) {
        mLetters.clear();
        if (letters != null) {
            mLetters.addAll(letters);
        }
        // The old index may not fit the new list, so the selection is cleared.
        mChoose = -1;
        invalidate();
    }

    public void setOnTouchLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.mLetterListener = listener;
    }

    public void setOnTextPositionChangedListener(OnTextPositionChangedListener listener) {
        this.mPositionListener = listener;
    }

    // Height of one letter's slot
    private float itemHeight() {
        // For 500 px of content after padding and 26 letters, each slot is about 19.23 px. The
        // result is zero when there are no letters.
        return mLetters.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mLetters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mChoose ? 0xFF3F88F5 : Color.DKGRAY);
            float centerY = getPaddingTop() + h * i + h / 2;
            // Subtracting half of ascent + descent puts the glyph's middle, rather than its
            // baseline, on centerY.
            canvas.drawText(mLetters.get(i), x, centerY - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters the view does not take the gesture, so it gets none of that gesture's
        // later events.
        if (mLetters.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float h = itemHeight();
                // With top padding 10 and slots of 19.23 px, y = 100 gives 90 / 19.23 = 4.68,
                // which truncates to slot 4.
                int index = (int) ((event.getY() - getPaddingTop()) / h);
                // A finger above the first slot or below the last one is clamped, so sliding past
                // either end keeps the end letter and reports it only once.
                index = Math.max(0, Math.min(index, mLetters.size() - 1));
                if (index != mChoose) {
                    mChoose = index;
                    String letter = mLetters.get(index);
                    if (mLetterListener != null) {
                        mLetterListener.onTouchingLetterChanged(letter);
                    }
                    if (mPositionListener != null) {
                        // Reports the slot centre as onDraw computes it: 10 + 19.23 × 4 + 9.6,
                        // truncated to 96.
                        mPositionListener.onTextPositionChanged(letter, (int) (getPaddingTop() + h * index + h / 2));
                    }
                    invalidate();
                }
                // Returning true on ACTION_DOWN is what lets the view receive the move and up
                // events that follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After clearing, the next touch reports its letter even when it lands on the same
                // slot.
                mChoose = -1;
                if (mPositionListener != null) {
                    mPositionListener.onActionUp();
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public interface OnTextPositionChangedListener {
        // y is the letter's centre, relative to the bar's top
        void onTextPositionChanged(String text, int y);

        void onActionUp();
    }
}
