/*
 * Measures the two helper views directly under Robolectric. Each test builds a plain Activity only
 * for its Context, gives the views fixed sizes, then calls measure (and layout for FlowLayout) and
 * checks the numbers.
 */
package com.dalnofen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.MeasureSpec;

import com.helper.DynamicImageView;
import com.helper.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelperViewsTest {

    @Test
    public void flowLayoutWrapsChipsIntoRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowLayout flow = new FlowLayout(activity, null);
        for (int i = 0; i < 3; i++) {
            // Always 60 by 30, whatever spec arrives, so the row arithmetic is predictable.
            View chip = new View(activity) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    setMeasuredDimension(60, 30);
                }
            };
            flow.addView(chip, new FlowLayout.LayoutParams(20, 10));
        }
        // FlowLayout has no padding here, so its right edge is the full 150.
        flow.measure(MeasureSpec.makeMeasureSpec(150, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Layout must follow measure, since children are placed by their measured sizes.
        flow.layout(0, 0, 150, flow.getMeasuredHeight());
        // 60 + 20 + 60 fits in 150; the third chip starts a row 30 + 10 below
        assertEquals(80, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(1).getTop());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(40, flow.getChildAt(2).getTop());
        // Row one starts at 0 and is 30 + 10 = 40 tall; row two starts at 40, so 40 + 40 = 80.
        assertEquals(80, flow.getMeasuredHeight());
    }

    @Test
    public void dynamicImageViewKeepsThePicturesAspect() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicImageView image = new DynamicImageView(activity, null);
        image.setImageDrawable(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888)));
        // Width 320 times bitmap height 100, divided by bitmap width 160, gives 200.
        image.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(200, image.getMeasuredHeight());
    }
}
