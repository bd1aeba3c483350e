package com.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when the next child no longer fits in
 * the width. Each child's LayoutParams give the space after it and below its row.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Every child must carry these params, since arrange casts to them; a plain
     * ViewGroup.LayoutParams throws ClassCastException.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        final int horizontal_spacing;
        final int vertical_spacing;

        public LayoutParams(int horizontal_spacing, int vertical_spacing) {
            super(WRAP_CONTENT, WRAP_CONTENT);
            this.horizontal_spacing = horizontal_spacing;
            this.vertical_spacing = vertical_spacing;
        }
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int right = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : width - getPaddingRight();
        // Children get no height limit, so each keeps its own height before the rows are summed.
        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(width, resolveSize(arrange(right, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(r - l - getPaddingRight(), true);
    }

    /**
     * Walks the children row by row up to the right edge, placing them when layout is true, and
     * returns the height that the rows take.
     */
    private int arrange(int right, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The first child of a row is placed even when it is wider than the row, so no row is
            // ever left empty.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            // The spacing after a child counts in the next child's fit test: at 150, 60 + 20 + 60
            // = 140 fits, and a third child would start at 160 and wraps.
            x += w + lp.horizontal_spacing;
            // The last row's vertical spacing is part of the returned height as well.
            rowHeight = Math.max(rowHeight, h + lp.vertical_spacing);
        }
        return y + rowHeight + getPaddingBottom();
    }
}
