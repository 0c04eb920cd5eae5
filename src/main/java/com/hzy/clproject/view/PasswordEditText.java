/*
 * Draws an EditText as a row of equal password cells: a bordered box, vertical dividers between
 * cells, and one filled dot per entered character in place of the text. The constructor sets up
 * one shared Paint, then reads sizes and colors from the PasswordEditText styleable attributes,
 * converting dp defaults to pixels. onDraw recomputes the cell width from the current view width
 * on every pass, then draws the border, the dividers and the dots in that order. Each step sets
 * the Paint color and style it needs.
 */
package com.hzy.clproject.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.hzy.clproject.R;

public class PasswordEditText extends EditText {

    private Paint mPaint;

    //总共有几个位数
    private int mPasswordNumber = 6;

    //外边框的颜色
    private int mBgColor = Color.parseColor("#d1d2d6");

    //外边框线条的粗细
    private int mBgSize = 1;

    //外边框的圆角弧度
    private int mBgCorner = 10;

    //内部分割线的颜色
    private int mDivisionLineColor = Color.parseColor("#d1d2d6");

    //内部分割线的粗细
    private int mDivisionLineSize = 1;

    //内部密码圆点的颜色
    private int mPasswordColor = Color.parseColor("#d1d2d6");

    //内部密码圆点的半径
    private int mPasswordRadius = 4;

    //密码框item的宽度
    private int mPasswordItemWidth;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        initAttributeSet(context, attrs);
        setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setCursorVisible(false);
    }

    private void initAttributeSet(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText);
        mDivisionLineSize = (int) typedArray.getDimension(R.styleable.PasswordEditText_divisionLineSize, dip2px(mDivisionLineSize));
        mPasswordRadius = (int) typedArray.getDimension(R.styleable.PasswordEditText_passwordRadius, dip2px(mPasswordRadius));
        mBgSize = (int) typedArray.getDimension(R.styleable.PasswordEditText_bgSize, dip2px(mBgSize));
        // The corner default here is 0, so unless bgCorner is given in XML the field's initial 10
        // is replaced and drawBg draws square corners.
        mBgCorner = (int) typedArray.getDimension(R.styleable.PasswordEditText_bgCorner, 0);
        mBgColor = typedArray.getColor(R.styleable.PasswordEditText_bgColor, mBgColor);
        mDivisionLineColor = typedArray.getColor(R.styleable.PasswordEditText_divisionLineColor, mDivisionLineColor);
        // With no passwordColor attribute, the dot color falls back to the divider color, not to
        // the field's own initial value.
        mPasswordColor = typedArray.getColor(R.styleable.PasswordEditText_passwordColor, mDivisionLineColor);
        typedArray.recycle();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
    }

    private int dip2px(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cell width is what remains after the dividers, split evenly with integer division: a
        // width of 600 with 6 cells and 3px dividers gives (600 - 15) / 6 = 97.
        mPasswordItemWidth = (getWidth() - (mPasswordNumber - 1) * mDivisionLineSize) / mPasswordNumber;
        // super.onDraw is never called, so the typed characters, hint and cursor are not painted;
        // only the shapes drawn below appear.
        drawBg(canvas);
        drawDivisionLine(canvas);
        drawHidePassword(canvas);
    }

    private void drawBg(Canvas canvas) {
        mPaint.setColor(mBgColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBgSize);
        // The rectangle is inset by the stroke width on every side.
        RectF rectF = new RectF(mBgSize, mBgSize, getWidth() - mBgSize, getHeight() - mBgSize);
        if (mBgCorner == 0) {
            canvas.drawRect(rectF, mPaint);
        } else {
            canvas.drawRoundRect(rectF, mBgCorner, mBgCorner, mPaint);
        }
    }

    private void drawHidePassword(Canvas canvas) {
        int length = getText().length();
        mPaint.setColor(mPasswordColor);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < length; i++) {
            // Cell i starts after i dividers, i cells and the border width. With cell 97, divider
            // 3 and border 3, dot 0 is centered at 0 + 0 + 48 + 3 = 51.
            float cx = i * mDivisionLineSize + i * mPasswordItemWidth + mPasswordItemWidth / 2 + mBgSize;
            float cy = getHeight() / 2;
            float radius = mPasswordRadius;
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }

    private void drawDivisionLine(Canvas canvas) {
        mPaint.setStrokeWidth(mDivisionLineSize);
        mPaint.setColor(mDivisionLineColor);
        for (int i = 0; i < mPasswordNumber - 1; i++) {
            // Divider i sits after i+1 cells and i+1 dividers. With the same numbers, the first
            // line is at 3 + 97 + 3 = 103, and only mPasswordNumber - 1 lines are drawn.
            float startX = (i + 1) * mDivisionLineSize + (i + 1) * mPasswordItemWidth + mBgSize;
            float startY = mBgSize;
            float stopX = startX;
            float stopY = getHeight() - mBgSize;
            canvas.drawLine(startX, startY, stopX, stopY, mPaint);
        }
    }
}
