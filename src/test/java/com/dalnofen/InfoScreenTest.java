/*
 * Runs InfoScreen against the store data the test server returns for each id. open writes the
 * static Variables.store_id before starting the screen, and waitForStore waits until the scroll
 * container turns visible, which marks a finished load. The cases cover a full store, one with
 * empty fields, a failed load with retry, a store lacking required data, and the dial, directions
 * and follow actions.
 */
package com.dalnofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.helper.Variables;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InfoScreenTest extends ScreenTest {

    static InfoScreen open(String storeId) throws Exception {
        // A static field, so it outlives the test; every test sets it again before opening.
        Variables.store_id = storeId;
        return openLoading(InfoScreen.class, screen -> screen.rel_info_main);
    }

    static void waitForStore(final InfoScreen screen) throws Exception {
        waitFor(() -> screen.scroll.getVisibility() == View.VISIBLE);
    }

    @Test
    public void showsTheStore() throws Exception {
        InfoScreen screen = open("337");
        waitForStore(screen);
        assertEquals(View.GONE, screen.mainrel.getVisibility());
        assertEquals("Saheli Fashion", screen.txt_store_name.getText().toString());
        assertEquals("12 Link Road, near City Mall", screen.txt_store_loc.getText().toString());
        // The pincode line joins sub-city and pin code with ", "; store 512 below shows the
        // sub-city alone when there is no pin.
        assertEquals("Andheri West, 400053", screen.txt_store_pincode.getText().toString());
        // Opening and closing times joined by " to ".
        assertEquals("10:30 AM to 9:30 PM", screen.txt_store_time.getText().toString());
        assertEquals("Monday", screen.txt_store_cl.getText().toString());
        assertEquals(3, screen.flow_layout.getChildCount());
        // Store 337 has three chips, with its numbers at indexes 1 and 2; chip text is compared
        // after trimming.
        assertEquals("98200 12345", ((TextView) screen.flow_layout.getChildAt(1)).getText().toString().trim());
        assertEquals("Ethnic wear and bridal collections", screen.txt_spec.getText().toString());
        assertEquals("andheri@sahelifashion.example", screen.txt_email.getText().toString());
        assertEquals(View.VISIBLE, screen.img_fb.getVisibility());
        assertEquals(View.VISIBLE, screen.img_tw.getVisibility());
        assertEquals(View.VISIBLE, screen.img_web.getVisibility());
    }

    @Test
    public void hidesRowsWithoutData() throws Exception {
        InfoScreen screen = open("512");
        waitForStore(screen);
        assertEquals("Salt Lake", screen.txt_store_pincode.getText().toString());
        // One chip fewer than store 337, leaving a single number at index 1.
        assertEquals(2, screen.flow_layout.getChildCount());
        assertEquals("98300 55555", ((TextView) screen.flow_layout.getChildAt(1)).getText().toString().trim());
        // Rows with no speciality or email are hidden, while the follow row stays with the website
        // icon alone.
        assertEquals(View.GONE, screen.rel_spec.getVisibility());
        assertEquals(View.GONE, screen.rel_email1.getVisibility());
        assertEquals(View.VISIBLE, screen.rel_follow_1.getVisibility());
        assertEquals(View.GONE, screen.img_fb.getVisibility());
        assertEquals(View.GONE, screen.img_tw.getVisibility());
        assertEquals(View.VISIBLE, screen.img_web.getVisibility());
    }

    @Test
    public void dialsAChipAndSendsDirections() throws Exception {
        InfoScreen screen = open("337");
        waitForStore(screen);
        // The chip at index 2 starts the dialer with "tel:" and the number, spaces kept.
        screen.flow_layout.getChildAt(2).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:98200 67890", dial.getData().toString());

        screen.rel_get_dir.performClick();
        Intent maps = shadowOf(screen).getNextStartedActivity();
        // The destination is the store's coordinates written with six decimals, then its name in
        // parentheses, and the intent is aimed at the Google Maps package.
        assertEquals("http://maps.google.com/maps?daddr=19.136400,72.829600 (Saheli Fashion)", maps.getData().toString());
        assertEquals("com.google.android.apps.maps", maps.getComponent().getPackageName());
    }

    @Test
    public void retriesAfterAFailure() throws Exception {
        // Store 999 makes the load fail, which shows the network panel and hides the main one.
        InfoScreen screen = open("999");
        waitFor(() -> screen.rel_net.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.rel_info_net.getVisibility());
        assertEquals(View.GONE, screen.rel_info_main.getVisibility());

        // Changing the id before the retry click shows that retry reads it afresh and loads the
        // new store.
        Variables.store_id = "337";
        screen.txt_retry.performClick();
        waitForStore(screen);
        assertEquals("Saheli Fashion", screen.txt_store_name.getText().toString());
    }

    @Test
    public void offersRetryWhenTheStoreIsIncomplete() throws Exception {
        // store 901 has no coordinates, links or email yet
        InfoScreen screen = open("901");
        // An incomplete store lands on the same retry panel as a network failure, not on partial
        // content.
        waitFor(() -> screen.rel_info_net.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.rel_net.getVisibility());
        assertEquals(View.GONE, screen.rel_info_main.getVisibility());
    }

    @Test
    public void followsALinkInFollowScreen() throws Exception {
        InfoScreen screen = open("337");
        waitForStore(screen);
        // The Twitter icon opens FollowScreen; the test then builds that screen from the same
        // intent to check the title, the loaded URL and the back button.
        screen.img_tw.performClick();
        Intent follow = shadowOf(screen).getNextStartedActivity();
        assertEquals(FollowScreen.class.getName(), follow.getComponent().getClassName());

        FollowScreen page = Robolectric.buildActivity(FollowScreen.class, follow).setup().get();
        assertEquals("Twitter", ((TextView) page.findViewById(R.id.txt_head)).getText().toString());
        WebView web = (WebView) page.findViewById(R.id.web_view);
        assertEquals("https://twitter.com/saheli_fashion", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.rel_back).performClick();
        assertTrue(page.isFinishing());
    }
}
