/*
 * Ring progress indicator. onStart clears the text and the progress, onProgressUpdate sets a
 * fraction, and onEnd fills the ring and shows "+count" only when rewarded. onDraw paints a
 * translucent full ring, then the progress arc, then the centred text, all with one Paint whose
 * style and colour it resets for each step.
 */
package com.hzy.clproject.find;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills while a video is watched; at the end it shows the reward ("+1").
 */
public class CountdownView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;
    private boolean mAdMode;
    private String mText = "";

    /**
     * This is the only constructor, and it is the form used when inflating from a layout.
     */
    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdMode(boolean adMode) {
        mAdMode = adMode;
        invalidate();
    }

    public void onStart() {
        mText = "";
        mProgress = 0;
        invalidate();
    }

    /**
     * Expected to lie in 0..1. For example, 0.25 sweeps 90 degrees.
     */
    public void onProgressUpdate(float fraction) {
        mProgress = fraction;
        invalidate();
    }

    public void onEnd(boolean rewarded, int count) {
        mProgress = 1;
        mText = rewarded ? "+" + count : "";
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke straddles the oval's edge, so insetting by the full stroke width keeps it
        // inside the view.
        float inset = mPaint.getStrokeWidth();
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#66000000"));
        canvas.drawOval(mRect, mPaint);
        // Grey while an ad plays, the theme yellow otherwise
        mPaint.setColor(mAdMode ? Color.GRAY : Color.parseColor("#FFD100"));
        // Starting at -90 puts the arc's start at 12 o'clock, and it sweeps clockwise by 360 ×
        // progress degrees.
        canvas.drawArc(mRect, -90, 360 * mProgress, false, mPaint);
        // Text needs FILL style, so this switch has to come after both stroked shapes.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        canvas.drawText(mText, getWidth() / 2f, getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
