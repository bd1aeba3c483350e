/*
 * Drives the product catalogue screen under Robolectric against the local server and checks its
 * women, men and kids tabs, the selected tab's white text and the adapter's rows. Each test picks
 * the store through the shared static Variables.store_id before launching. It then waits with
 * waitFor, which idles the main looper until a result view shows, because the data arrives
 * asynchronously.
 */
package com.dalnofen;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.helper.Variables;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProductCatalogueScreenTest extends ScreenTest {

    /**
     * The store id has to be set before setup(), which takes the activity through create, start
     * and resume. The static value is left in place for whatever runs next.
     */
    static ProductCatalogueScreen open(String storeId) {
        Variables.store_id = storeId;
        return Robolectric.buildActivity(ProductCatalogueScreen.class).setup().get();
    }

    static String row(ListView list, int position) {
        // Asks the adapter for a fresh row with no recycled view, so the text comes from the
        // adapter's own binding. Name and price are joined with " | ", giving for example "Kurtas
        // | ₹ 499 - ₹ 2499".
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.txt_product_name)).getText() + " | "
                + ((TextView) row.findViewById(R.id.txt_product_price)).getText();
    }

    @Test
    public void listsTheSelectedCategory() throws Exception {
        final ProductCatalogueScreen screen = open("337");
        // Store 337 is expected to show all three tabs, with women selected first and its two
        // categories listed.
        waitFor(() -> screen.rel_list.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.rel_women.getVisibility());
        assertEquals(View.VISIBLE, screen.rel_men.getVisibility());
        assertEquals(View.VISIBLE, screen.rel_kids.getVisibility());
        assertEquals(Color.WHITE, screen.txt_women.getCurrentTextColor());
        assertEquals(2, screen.list_view.getAdapter().getCount());
        assertEquals("Kurtas | \u20b9 499 - \u20b9 2499", row(screen.list_view, 0));
        assertEquals("Sarees | \u20b9 1299 - \u20b9 15999", row(screen.list_view, 1));

        // Tapping kids turns the kids text white and the women text black, and swaps the adapter
        // to that tab's single category.
        screen.rel_kids.performClick();
        assertEquals(Color.WHITE, screen.txt_kid.getCurrentTextColor());
        assertEquals(Color.BLACK, screen.txt_women.getCurrentTextColor());
        assertEquals(1, screen.list_view.getAdapter().getCount());
        assertEquals("Party wear | \u20b9 399 - \u20b9 1899", row(screen.list_view, 0));
    }

    @Test
    public void retriesAfterAFailureAndSelectsMenWithoutWomen() throws Exception {
        // The first load for 999 is expected to end on the error views rel_net and rel_pro_net
        // rather than on the list.
        final ProductCatalogueScreen screen = open("999");
        waitFor(() -> screen.rel_net.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.rel_pro_net.getVisibility());

        // store_id is changed before the retry tap, so the retry fetches store 512. The test
        // therefore relies on the retry reading the id again. With no women tab, men becomes the
        // selected one.
        Variables.store_id = "512";
        screen.txt_retry.performClick();
        waitFor(() -> screen.rel_list.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.rel_women.getVisibility());
        assertEquals(Color.WHITE, screen.txt_men.getCurrentTextColor());
        assertEquals("Jackets | \u20b9 1499 - \u20b9 5999", row(screen.list_view, 0));
    }

    @Test
    public void offersRetryWhenAnOfferingHasNoCategory() throws Exception {
        // Per the test name, a store whose offering has no category ends on the error views, and
        // the list stays hidden.
        final ProductCatalogueScreen screen = open("901");
        waitFor(() -> screen.rel_pro_net.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.rel_net.getVisibility());
        assertEquals(View.GONE, screen.rel_list.getVisibility());
    }
}
