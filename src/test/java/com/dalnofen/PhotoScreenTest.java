/*
 * Runs PhotoScreen against the test server's photo pages. open sets the static store id and photo
 * count, photos counts the adapter's items, and drag sends a synthetic finger movement. The tests
 * cover paging (20, then all 23 photos), stopping at ten or fewer, an empty store and a failed
 * load with retry. They also cover the full-size viewer that a tapped thumbnail opens.
 */
package com.dalnofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.helper.DynamicImageView;
import com.helper.Variables;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.StandInServer;

public class PhotoScreenTest extends ScreenTest {

    static PhotoScreen open(int photoCount) {
        Variables.store_id = "337";
        // Both values are static and set before the screen opens; a test that skips open sets them
        // itself, as the empty-store test does.
        Variables.photo_count = photoCount;
        return openLoading(PhotoScreen.class, screen -> screen.rel_photo_main);
    }

    static int photos(PhotoScreen screen) {
        // No adapter yet counts as zero photos, so waits can start before the first page arrives.
        return screen.photoAdapter == null ? 0 : screen.photoAdapter.getCount();
    }

    /** A finger moved across the view, as a user scrolls or swipes. */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Ten moves 10 ms apart, each covering a tenth of the way: from y 400 to 0 each step moves
        // 40 pixels, and the up comes at 200 ms.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void appendsPagesAsTheGridScrollsToItsEnd() throws Exception {
        final PhotoScreen screen = open(23);
        // the first page, then the second as soon as the grid shows the end of the first
        waitFor(() -> photos(screen) == 20);
        assertEquals(View.GONE, screen.mainrel.getVisibility());
        assertEquals(View.VISIBLE, screen.rel_header.getVisibility());
        StorePhotoAdapter adapter = screen.photoAdapter;

        // An upward drag scrolls the grid to its end, which asks for the next page.
        drag(screen.image_grid, 100, 400, 100, 0);
        waitFor(() -> photos(screen) == 23);
        // Later pages are appended to the same adapter, which the grid still holds, rather than a
        // new adapter replacing it.
        assertSame(adapter, screen.photoAdapter);
        assertSame(adapter, screen.image_grid.getAdapter());

        // a second visit starts on the first page again, then takes the second
        final PhotoScreen again = open(23);
        waitFor(() -> photos(again) == 20);
    }

    @Test
    public void asksForNoMorePagesWhenTheStoreHasTenPhotosOrFewer() throws Exception {
        final PhotoScreen screen = open(10);
        waitFor(() -> photos(screen) == 10);
        drag(screen.image_grid, 100, 400, 100, 0);
        // After settle the count is still 10, so no further page was requested.
        settle();
        assertEquals(10, photos(screen));
    }

    @Test
    public void showsTheHeaderWhenTheStoreHasNoPhotos() throws Exception {
        Variables.store_id = "901";
        Variables.photo_count = 0;
        final PhotoScreen screen = openLoading(PhotoScreen.class, s -> s.rel_photo_main);
        waitFor(() -> screen.rel_header.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.mainrel.getVisibility());
        assertEquals(0, photos(screen));
    }

    @Test
    public void retriesAfterAFailure() throws Exception {
        // Stopping the server first makes the initial load fail.
        server.stop(0);
        final PhotoScreen screen = open(23);
        waitFor(() -> screen.rel_photo_net.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.rel_net.getVisibility());
        assertEquals(View.GONE, screen.rel_photo_main.getVisibility());

        server = StandInServer.start(StandInServer.PORT);
        screen.txt_retry.performClick();
        // At least 10, since a second page may already have followed the first.
        waitFor(() -> photos(screen) >= 10);
        assertEquals(View.GONE, screen.mainrel.getVisibility());
    }

    @Test
    public void opensTheTappedPhotoFullSize() throws Exception {
        final PhotoScreen screen = open(23);
        waitFor(() -> photos(screen) >= 10);
        // Builds the cell at index 3 directly and taps its thumbnail, which starts
        // FullImageScreen.
        View thumb = screen.photoAdapter.getView(3, null, screen.image_grid);
        thumb.findViewById(R.id.thumbImage).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(FullImageScreen.class.getName(), intent.getComponent().getClassName());

        // The viewer is built from that intent and opens on the tapped index. Each of its pages
        // uses DynamicImageView, so a page's height follows the picture.
        FullImageScreen full = Robolectric.buildActivity(FullImageScreen.class, intent).setup().get();
        ViewPager pager = (ViewPager) full.findViewById(R.id.pager);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(pager.getChildAt(0).findViewById(R.id.imageView2) instanceof DynamicImageView);

        // A right-to-left drag moves forward to 4; two left-to-right drags come back to 2.
        drag(pager, pager.getWidth() - 10, 100, 10, 100);
        assertEquals(4, pager.getCurrentItem());
        drag(pager, 10, 100, pager.getWidth() - 10, 100);
        drag(pager, 10, 100, pager.getWidth() - 10, 100);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(1, pager.getChildCount());

        full.findViewById(R.id.rel_back).performClick();
        assertTrue(full.isFinishing());
    }
}
