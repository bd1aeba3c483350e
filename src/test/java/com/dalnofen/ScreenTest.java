package com.dalnofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * Runs each screen's tests against the stand-in server on localhost, where the app's settings
 * point.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /**
     * Static and reassignable, so tests that stop and restart it leave the live one for
     * stopServer.
     */
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(StandInServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 ends the server at once without waiting for open exchanges.
        server.stop(0);
    }

    /** Runs the main looper for half a second, where an answer that should not come would end. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Creates the screen, checks that its loading view shows before any answer, then shows it. */
    static <T extends Activity> T openLoading(Class<T> screen, Function<T, View> loading) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).create();
        assertEquals(View.VISIBLE, loading.apply(controller.get()).getVisibility());
        return controller.start().resume().visible().get();
    }

    /** Runs the main looper, where the app's HTTP callbacks and AsyncTasks end, until done. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of 50 ms, about 20 seconds, before the timeout assertion.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, so a condition met on the last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }
}
