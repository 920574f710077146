package com.brireno.pig.manage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brireno.stub.server.StubServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test support: the server stand-in answering from src/test/resources/seeds/&lt;name&gt;/, and waiting for the
 * app's background work under Robolectric's paused main looper.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    /**
     * Hands the stand-in the seed folder seeds/&lt;name&gt;/, clears its record of calls and points the setting
     * "api.url" at it. Call it from {@code @BeforeClass}: the application reads the setting when it is created.
     * The stand-in is started once per sandbox and stays up until the test JVM ends, because the app's
     * {@code ApiService} is a singleton that keeps the URL it was first built with.
     */
    public static synchronized StubServer start(String seedName) throws IOException {
        File seeds = seedDir(seedName);
        if (server == null) {
            server = StubServer.start(seeds, 0);
            StubServer started = server;
            Runtime.getRuntime().addShutdownHook(new Thread(started::stop));
        } else {
            server.setSeeds(seeds);
        }
        server.clearCalls();
        System.setProperty("api.url", server.url());
        return server;
    }

    public static StubServer server() {
        return server;
    }

    /** Stops the stand-in at the end of a run (a JVM shutdown hook does it too): the app's ApiService keeps its URL. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    static File seedDir(String name) throws IOException {
        URL url = TestServer.class.getClassLoader().getResource("seeds/" + name);
        if (url != null && "file".equals(url.getProtocol())) {
            try {
                return new File(url.toURI());
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
        }
        File source = new File("002_com/src/test/resources/seeds/" + name);
        if (!source.isDirectory()) {
            throw new IllegalArgumentException("no seed folder " + source);
        }
        return source;
    }

    /**
     * Lets the app's background work in flight end (a call the stand-in has recorded may still be on its way back)
     * and runs what it posted to the main thread.
     */
    static void settle() throws InterruptedException {
        awaitBackground(2_000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, at most timeoutMs, until no Rx or OkHttp worker thread of the app runs (an idle one is parked). */
    static void awaitBackground(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (working() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
    }

    private static boolean working() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if ((name.startsWith("Rx") || name.startsWith("OkHttp")) && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs what is due on the main looper until the condition holds (network calls run on background threads and
     * post their results to the main thread), then lets the work in flight end ({@link #settle}). Fails after about
     * timeoutMs of real time.
     */
    public static void waitUntil(String what, long timeoutMs, BooleanSupplier condition) throws InterruptedException {
        for (long waited = 0; ; waited += 10) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                settle();
                return;
            }
            if (waited >= timeoutMs) {
                throw new AssertionError("waited " + timeoutMs + " ms for " + what);
            }
            Thread.sleep(10);
        }
    }

    /**
     * Like {@link #waitUntil}, but moves the main looper's clock on by 100 ms a step, so delayed posts and
     * countdowns run; fails after clockMs of looper time.
     */
    public static void advanceUntil(String what, long clockMs, BooleanSupplier condition) throws InterruptedException {
        for (long advanced = 0; ; advanced += 100) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                settle();
                return;
            }
            if (advanced >= clockMs) {
                throw new AssertionError("advanced the clock " + clockMs + " ms waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * Clicks as a user does: runs what is due on the main looper, reopens ButterKnife's shared click gate (the
     * "enable again" an earlier tap posted may have died with its view), then clicks.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            java.lang.reflect.Field enableAgain = DebouncingOnClickListener.class.getDeclaredField("ENABLE_AGAIN");
            enableAgain.setAccessible(true);
            ((Runnable) enableAgain.get(null)).run();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** The dialog of this type shown last, or null: loading dialogs may come and go after it. */
    public static <T extends Dialog> T lastShown(Class<T> type) {
        T found = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            found = type.isInstance(shown) ? type.cast(shown) : found;
        }
        return found;
    }

    /** Drags a finger over the view from one point to another in ten moves, 20 ms apart, then lifts it. */
    public static void drag(View view, int fromX, int fromY, int toX, int toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
