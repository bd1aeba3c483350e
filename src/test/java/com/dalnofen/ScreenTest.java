package com.dalnofen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Runs each screen's tests against the stand-in server on localhost, where the app's settings
 * point.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(StandInServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Runs the main looper, where the app's HTTP callbacks and AsyncTasks end, until done. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
