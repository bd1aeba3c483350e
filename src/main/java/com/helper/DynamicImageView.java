package com.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that keeps the picture's aspect ratio: the height follows the width times the
 * picture's height over its width.
 */
public class DynamicImageView extends ImageView {
    public DynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // Drawables without a size, such as colours, report -1, and the check also keeps the
        // division off zero.
        if (d != null && d.getIntrinsicWidth() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // A 160 x 100 picture at width 320 gets 320 * 100 / 160 = 200; the height spec is not
            // consulted.
            setMeasuredDimension(width, width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
