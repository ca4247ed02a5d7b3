package com.garnonex.examination;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Test helpers: the server stand-in on its port, and waiting for answers that come back on the main looper. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static StubServer startServer() throws Exception {
        return new StubServer(StubServer.defaultDataDir()).start(StubServer.PORT);
    }

    /** Runs the main looper until done holds (network answers arrive from another thread), for at most 10 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
