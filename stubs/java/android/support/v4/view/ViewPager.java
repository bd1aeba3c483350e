/*
 * Only the current page exists here, unlike the library's ViewPager, which also keeps the pages
 * beside it. transformPage always gets position 0, reverseDrawingOrder is ignored, and a swipe
 * past a quarter of the width jumps to the next page without animating.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's ViewPager: shows the adapter's current page, filling the
 * pager; a horizontal swipe moves to the next or previous page.
 */
public class ViewPager extends ViewGroup {
    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    private PagerAdapter adapter;
    private PageTransformer transformer;
    private int current = -1;
    private Object page;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == current) {
            return;
        }
        if (page != null) {
            adapter.destroyItem(this, current, page);
        }
        current = item;
        page = adapter.instantiateItem(this, item);
        transform();
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        this.transformer = transformer;
        transform();
    }

    private void transform() {
        for (int i = 0; transformer != null && i < getChildCount(); i++) {
            transformer.transformPage(getChildAt(i), 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > getWidth() / 4) {
            setCurrentItem(current + (event.getX() < downX ? 1 : -1));
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}
