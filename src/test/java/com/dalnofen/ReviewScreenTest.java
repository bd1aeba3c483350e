/*
 * Tests the review screen's paging list against the local server. The loading view shows before
 * any answer and the first page of 10 arrives. Scrolling to the last row asks for the next page
 * until a page shorter than 10 ends paging, and a failed page or first load can be asked for
 * again. It also checks the rating box colour, the 400-character cut with a dialog for the whole
 * text, the empty-store header and the add-review link. Tests that stop the shared server start it
 * again on the same port, so later tests still reach it.
 */
package com.dalnofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.helper.Variables;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

public class ReviewScreenTest extends ScreenTest {

    static ReviewScreen open() {
        Variables.store_id = "337";
        // openLoading asserts that rel_review_main is visible straight after create, before any
        // reply can be handled.
        return openLoading(ReviewScreen.class, screen -> screen.rel_review_main);
    }

    static int reviews(ReviewScreen screen) {
        // The adapter stays null until the first reply is bound, so this counts 0 instead of
        // throwing.
        return screen.reviewAdapter == null ? 0 : screen.reviewAdapter.getCount();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void scrollToLastRow(ReviewScreen screen) throws Exception {
        // Selecting the last row is what makes the list ask for the next page. settle then idles
        // the looper for about half a second, so a request that should not happen has time to show
        // up.
        screen.endlessListView.setSelection(reviews(screen) - 1);
        settle();
    }

    @Test
    public void showsTheFirstPageOfReviews() throws Exception {
        final ReviewScreen screen = open();
        waitFor(() -> screen.endlessListView.getVisibility() == View.VISIBLE);
        // 10 matches the server's page size.
        assertEquals(10, reviews(screen));
        assertEquals(View.GONE, screen.mainrel.getVisibility());

        View first = screen.reviewAdapter.getView(0, null, screen.endlessListView);
        assertEquals("Asha", text(first, R.id.user_name));
        assertEquals("2", text(first, R.id.txt_rate));
        assertEquals("Good collection and helpful staff.", text(first, R.id.txt_review));
        GradientDrawable box = (GradientDrawable) first.findViewById(R.id.rel_rated_box).getBackground();
        // A rating of 2 is expected on a red #F44336 box background.
        assertEquals(Color.parseColor("#F44336"), box.getColor().getDefaultColor());

        String cut = text(screen.reviewAdapter.getView(1, null, screen.endlessListView), R.id.txt_review);
        // Row 1's review is longer than 400 characters, so it is cut to 400 and "...(more)" is
        // appended: 400 + 9 = 409 characters.
        assertEquals(400 + "...(more)".length(), cut.length());
        assertTrue(cut.endsWith("...(more)"));
        // Row 6 is expected to show "-" in place of a rating.
        assertEquals("-", text(screen.reviewAdapter.getView(6, null, screen.endlessListView), R.id.txt_rate));
    }

    @Test
    public void appendsPagesUntilAShortOne() throws Exception {
        final ReviewScreen screen = open();
        waitFor(() -> reviews(screen) == 10);
        scrollToLastRow(screen);
        // Pages of 10, 10 and 3 give counts of 10, 20 and then 23.
        waitFor(() -> reviews(screen) == 20);
        scrollToLastRow(screen);
        waitFor(() -> reviews(screen) == 23);
        // The short third page removes the list footer and ends paging. The next scroll plus
        // settle confirms that no further page arrives.
        assertEquals(0, screen.endlessListView.getFooterViewsCount());
        scrollToLastRow(screen);
        assertEquals(23, reviews(screen));
        assertEquals(0, screen.endlessListView.getFooterViewsCount());

        // a second visit starts on the first page again
        final ReviewScreen again = open();
        // A new screen must start again from page 1, not carry on from page 4, so its first name
        // is "Asha" again.
        waitFor(() -> reviews(again) == 10);
        assertEquals("Asha", again.reviewAdapter.mList.get(0).getName());
    }

    @Test
    public void asksForAFailedPageAgain() throws Exception {
        final ReviewScreen screen = open();
        waitFor(() -> reviews(screen) == 10);
        // With the server stopped, the page-2 request fails and the screen shows rel_net.
        server.stop(0);
        scrollToLastRow(screen);
        waitFor(() -> screen.rel_net.getVisibility() == View.VISIBLE);

        // After the restart, the next scroll asks for page 2 again. A count of exactly 20 shows
        // the failed page was neither skipped nor added twice, and row 10 is page 2's first
        // review.
        server = StandInServer.start(StandInServer.PORT);
        scrollToLastRow(screen);
        waitFor(() -> reviews(screen) > 10);
        assertEquals(20, reviews(screen));
        assertEquals("Ira", screen.reviewAdapter.mList.get(10).getName());
    }

    @Test
    public void showsTheHeaderWhenTheStoreHasNoReviews() throws Exception {
        Variables.store_id = "901";
        // Store 901 has no reviews: the header still shows, mainrel stays gone and the adapter
        // count is 0.
        final ReviewScreen screen = openLoading(ReviewScreen.class, s -> s.rel_review_main);
        waitFor(() -> screen.rel_header.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.mainrel.getVisibility());
        assertEquals(0, reviews(screen));
    }

    @Test
    public void showsTheWholeReviewInADialog() throws Exception {
        final ReviewScreen screen = open();
        waitFor(() -> reviews(screen) == 10);
        // Tapping the cut review of row 1 opens a dialog with the same name and rating and the
        // full text. Its rel_back view dismisses it.
        screen.reviewAdapter.getView(1, null, screen.endlessListView).findViewById(R.id.txt_review).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Rohan", ((TextView) dialog.findViewById(R.id.user_name)).getText().toString());
        assertEquals("3", ((TextView) dialog.findViewById(R.id.txt_rate)).getText().toString());
        String whole = ((TextView) dialog.findViewById(R.id.txt_review)).getText().toString();
        assertTrue(whole.length() > 400);
        assertTrue(whole.endsWith("I would recommend it to anyone."));

        dialog.findViewById(R.id.rel_back).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addReviewOpensTheStorePageForItsCity() throws Exception {
        final ReviewScreen screen = open();
        waitFor(() -> reviews(screen) == 10);
        screen.rel_add_review.performClick();
        // Add review leaves the app with an ACTION_VIEW intent on the store's web page for its
        // city.
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.storereviews.example/mumbai/saheli-fashion-andheri-west-mumbai", web.getDataString());
    }

    @Test
    public void retriesAfterAFailure() throws Exception {
        // Stopping the server before launch makes the very first load fail. After the restart, the
        // retry tap loads page 1 into the list.
        server.stop(0);
        final ReviewScreen screen = open();
        waitFor(() -> screen.rel_review_net.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.rel_net.getVisibility());

        server = StandInServer.start(StandInServer.PORT);
        screen.txt_retry.performClick();
        waitFor(() -> reviews(screen) == 10);
        assertEquals(View.VISIBLE, screen.endlessListView.getVisibility());
    }
}
