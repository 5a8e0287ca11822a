package com.teltania;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stand-in server on a free port and points the app at it.
 */
public abstract class ServerTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes a free port, and the data file supplies the answers.
        server = new StubServer(0, "stubs/server/data.json");
        // Set before any screen is built, so each test's requests go to this test's server.
        System.setProperty("teltania.server", "http://localhost:" + server.port() + "/");
    }

    /** Also lets ButterKnife's click debouncing re-enable clicks for the next test. */
    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper until the condition holds: answers arrive from Rx's threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 300 rounds of 20 ms, about 6 s. The real sleep lets other threads deliver.
        // If the time runs out, the assert below fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected long requests(String path) {
        // The path must stand between spaces, so "/product/click" does not also count a longer
        // path that starts with it.
        return server.requests.stream().filter(r -> r.contains(" " + path + " ")).count();
    }
}
