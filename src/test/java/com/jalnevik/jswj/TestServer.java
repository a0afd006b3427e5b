package com.jalnevik.jswj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** One stand-in server for the test JVM; jswj.server points the app at it before App starts. */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            server = new StubServer().start(0);
            System.setProperty("jswj.server", server.url());
        }
        return server;
    }

    /** A field of the stand-in's state (its classes keep them private; tests reach them by reflection). */
    public static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void set(Object owner, String name, Object value) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner, value);
    }

    /** The stand-in's user with that phone. */
    public static Object user(String phone) throws Exception {
        for (Object u : ((Map<?, ?>) field(start(), "users")).values()) {
            if (phone.equals(field(u, "phone"))) return u;
        }
        throw new AssertionError("no user " + phone);
    }

    /** Runs the main looper until the condition holds (30 s at most); returns the condition. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }
}
