/*
 * Decorates a RecyclerView of CityInfo rows with group headers and row dividers. getItemOffsets
 * reserves the space (a header band above each group's first row, one pixel below every other
 * row), and onDraw paints into exactly that space, so both must use the same
 * isFirstInGroup/isLastInGroup tests. Rows are looked up by adapter position in mList, so the list
 * must stay in the adapter's order. Pixel sizes are computed once, by whichever of the two methods
 * runs first.
 */
package com.hzy.clproject.city;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.data.model.CityInfo;

import java.util.List;

/**
 * Draws a group header (the group letter) above the first city of each group, and a thin divider
 * under every city except the last of its group.
 */
public class CityItemDecoration extends RecyclerView.ItemDecoration {

    private final List<CityInfo> mList;
    private final Paint mHeaderPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private int mHeaderHeight;
    private int mTextPadding;

    public CityItemDecoration(List<CityInfo> list) {
        this.mList = list;
        mHeaderPaint.setColor(0xFFF2F2F2);
        mTextPaint.setColor(0xFF666666);
        mDividerPaint.setColor(0xFFE5E5E5);
    }

    // Sizes depend on the screen density, read from the list itself
    private void ensureSizes(View parent) {
        // Zero means not yet measured. With density 3 the header becomes 84 px and the text inset
        // 45 px.
        if (mHeaderHeight == 0) {
            float density = parent.getResources().getDisplayMetrics().density;
            mHeaderHeight = (int) (28 * density);
            mTextPadding = (int) (15 * density);
            // Text size is in sp, so it also follows the user's font scale, unlike the two dp
            // sizes above.
            mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    parent.getResources().getDisplayMetrics()));
        }
    }

    private CityInfo itemAt(int position) {
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        ensureSizes(parent);
        // A view that has no adapter position reports -1, which itemAt turns into null, so that
        // view gets no offsets.
        CityInfo info = itemAt(parent.getChildAdapterPosition(view));
        if (info == null) {
            return;
        }
        // The top inset makes room for the header band, and the one-pixel bottom inset is where
        // onDraw puts the divider. The last row of a group gets no bottom inset, so the next
        // header sits directly under it.
        outRect.set(0, info.isFirstInGroup() ? mHeaderHeight : 0, 0, info.isLastInGroup() ? 0 : 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ensureSizes(parent);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            CityInfo info = itemAt(parent.getChildAdapterPosition(child));
            if (info == null) {
                continue;
            }
            int top = child.getTop();
            int bottom = child.getBottom();
            if (info.isFirstInGroup()) {
                c.drawRect(left, top - mHeaderHeight, right, top, mHeaderPaint);
                // Centres the text in the band. With top 300, header 84, ascent -30 and descent 8,
                // the band's middle is 258 and the baseline is 258 + 11 = 269.
                float baseline = top - mHeaderHeight / 2f - (fm.ascent + fm.descent) / 2;
                c.drawText(info.getGroup(), left + mTextPadding, baseline, mTextPaint);
            }
            if (!info.isLastInGroup()) {
                // Drawn in the one-pixel gap reserved by getItemOffsets, indented on the left by
                // the text padding.
                c.drawRect(left + mTextPadding, bottom, right, bottom + 1, mDividerPaint);
            }
        }
    }
}
