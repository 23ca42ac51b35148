package com.obteria.shoppingguide.testing;

import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.stubserver.StubServer;

import org.junit.rules.ExternalResource;
import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Runs the server replacement on a free loopback port and points the app's setting at it. */
public class ServerRule extends ExternalResource {

    private StubServer server;

    @Override
    protected void before() throws Throwable {
        // ButterKnife's click debounce flag is static: a click released by no looper turn in an
        // earlier test would swallow this test's first click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = StubServer.start(0);
        System.setProperty(ApiFactory.SERVER_SETTING, server.url());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(ApiFactory.SERVER_SETTING);
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("condition not met in 20 s");
    }
}
