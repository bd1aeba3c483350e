package android.support.v4.view;

import android.view.MotionEvent;

/**
 * Stand-in for the support library's MotionEventCompat, which the etsy grid calls: each call hands
 * on to MotionEvent's own.
 */
public class MotionEventCompat {
    public static int findPointerIndex(MotionEvent event, int pointerId) {
        return event.findPointerIndex(pointerId);
    }

    public static int getPointerId(MotionEvent event, int pointerIndex) {
        return event.getPointerId(pointerIndex);
    }

    public static float getY(MotionEvent event, int pointerIndex) {
        return event.getY(pointerIndex);
    }
}
