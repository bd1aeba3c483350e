/*
 * Runs LocationMapActivity with fixed store coordinates and the user's position passed as string
 * extras, against the route and Uber replies of the test server. The tests check the map marker
 * and camera, the route distance and times, and the Uber product dialog with and without the Uber
 * app installed. They also check which panels stay hidden when Uber answers nothing usable.
 */
package com.dalnofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

public class LocationMapActivityTest extends ScreenTest {

    /** The store at Andheri West; the user 5.1 km away, or in Delhi, too far for Uber. */
    static LocationMapActivity open(String curLat, String curLng) {
        Intent intent = new Intent().putExtra("store_lat", "19.1364").putExtra("store_lng", "72.8296")
                .putExtra("cur_lat", curLat).putExtra("cur_lng", curLng);
        return Robolectric.buildActivity(LocationMapActivity.class, intent).setup().get();
    }

    @Test
    public void marksTheStoreOnTheMap() {
        LocationMapActivity screen = open("19.1000", "72.8000");
        // Reads back what the activity put on the map: one marker at the store, and the camera
        // centred there at zoom 18.
        GoogleMap map = ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        assertEquals(1, map.markers.size());
        assertEquals(19.1364, map.markers.get(0).position.latitude, 0);
        assertEquals(72.8296, map.cameraTarget.longitude, 0);
        assertEquals(18, map.cameraZoom, 0);
    }

    @Test
    public void showsRoutesAndUberTimes() throws Exception {
        final LocationMapActivity screen = open("19.1000", "72.8000");
        // Both route times and the lin1 panel must be in place before the texts are read, since
        // the replies come back asynchronously.
        waitFor(() -> screen.male_time.length() > 0 && screen.car_time.length() > 0
                && screen.lin1.getVisibility() == View.VISIBLE);
        assertEquals("Distance ( 5.1 km )", screen.gdistance.getText().toString());
        assertEquals("10 mins", screen.car_time.getText().toString());
        assertEquals("1 hours 1 mins", screen.male_time.getText().toString());
        assertEquals("Get an Uber in 10 mins", screen.uber_time.getText().toString());
        // The relpro panel is hidden once the replies are in.
        assertEquals(View.GONE, screen.relpro.getVisibility());
    }

    @Test
    public void picksAnUberProduct() throws Exception {
        final LocationMapActivity screen = open("19.1000", "72.8000");
        waitFor(() -> screen.uber_time.length() > 0);
        screen.uber_time.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView products = (ListView) dialog.findViewById(R.id.listView2);
        // Three products, each line giving the name, the price range with its currency sign and
        // the pickup time, as item 0 shows.
        assertEquals(3, products.getAdapter().getCount());
        assertEquals("uberGO ( \u20b981-101 ) in 10 mins", products.getAdapter().getItem(0));
        dialog.findViewById(R.id.can).performClick();
        assertFalse(dialog.isShowing());

        // without the Uber app: its sign-up page
        screen.uber_time.performClick();
        dialog = ShadowDialog.getLatestDialog();
        products = (ListView) dialog.findViewById(R.id.listView2);
        // With no Uber app installed, picking item 1 closes the dialog and opens the Uber sign-up
        // page carrying the client id.
        products.performItemClick(null, 1, 1);
        assertFalse(dialog.isShowing());
        assertEquals("https://m.uber.com/sign-up?client_id=YOUR_UBER_CLIENT_ID",
                shadowOf(screen).getNextStartedActivity().getDataString());

        // with it: the app, with that product and the coordinates
        PackageInfo uber = new PackageInfo();
        uber.packageName = "com.ubercab";
        shadowOf(screen.getPackageManager()).installPackage(uber);
        screen.uber_time.performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView2)).performItemClick(null, 1, 1);
        assertEquals("uber://?action=setPickup&product_id=uberx-id&pickup[latitude]=19.1000&pickup[longitude]=72.8000"
                + "&dropoff[latitude]=19.1364&dropoff[longitude]=72.8296&client_id=YOUR_UBER_CLIENT_ID",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void showsTheRoutesWhenUberFails() throws Exception {
        // Too far for Uber: the routes still show, rel12 stays visible, the distance begins at 11
        // and the Uber line is left empty.
        final LocationMapActivity screen = open("28.6139", "77.2090");
        waitFor(() -> screen.lin1.getVisibility() == View.VISIBLE && screen.car_time.length() > 0);
        assertEquals(View.GONE, screen.relpro.getVisibility());
        assertEquals(View.VISIBLE, screen.rel12.getVisibility());
        assertTrue(screen.gdistance.getText().toString().startsWith("Distance ( 11"));
        assertEquals("", screen.uber_time.getText().toString());

        // at the store, every product's duration is "0": the Uber line alone stays hidden
        final LocationMapActivity there = open("19.1364", "72.8296");
        waitFor(() -> there.lin1.getVisibility() == View.VISIBLE && there.car_time.length() > 0);
        assertEquals(View.GONE, there.relpro.getVisibility());
        assertEquals(View.VISIBLE, there.rel12.getVisibility());
        assertEquals(View.GONE, there.rel2.getVisibility());

        // where Uber has no products, it answers no prices
        server.removeContext("/v1/estimates/price");
        // Replaces the price endpoint with one that returns an empty prices list, to check that
        // the loading panel still goes away.
        server.createContext("/v1/estimates/price", exchange -> {
            byte[] body = "{\"prices\": []}".getBytes();
            // HttpExchange needs the status and body length sent before the body is written; close
            // ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // The finally block stops this server and starts a new one on the same port, so later
        // tests get the usual price replies back.
        try {
            final LocationMapActivity unserved = open("19.1000", "72.8000");
            waitFor(() -> unserved.lin1.getVisibility() == View.VISIBLE && unserved.car_time.length() > 0);
            assertEquals(View.GONE, unserved.relpro.getVisibility());
        } finally {
            server.stop(0);
            server = StandInServer.start(StandInServer.PORT);
        }
    }
}
