package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the support library's ViewCompat, which the etsy grid calls: each call hands on to
 * View's own.
 */
public class ViewCompat {
    public static boolean hasTransientState(View view) {
        return view.hasTransientState();
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
