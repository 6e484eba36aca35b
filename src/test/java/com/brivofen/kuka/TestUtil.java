package com.brivofen.kuka;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import host.BackendServer;

/** Shared by the tests: the backend stand-in, the stored login, and waiting for network answers. */
public final class TestUtil {

    /** Starts the backend stand-in on the port of the app's backend_url setting. */
    public static BackendServer startBackend() {
        Context context = RuntimeEnvironment.getApplication();
        return BackendServer.start(Uri.parse(context.getString(R.string.backend_url)).getPort());
    }

    /** Idles the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    /** Collects what is thrown uncaught on any thread from now on: on a device, each ends the app. */
    public static List<Throwable> uncaught() {
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        return thrown;
    }

    /** Lets network calls finish for a while, idling the main looper. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    /** Stores the login token where SpUtil reads it. */
    public static void setToken(String token) {
        prefs().edit().putString("token", token).commit();
    }

    /** Stores an object as SpUtil.readObject reads it back. */
    public static void storeObject(String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            }
            prefs().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).commit();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("kuka", Context.MODE_PRIVATE);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
