package com.lorvirio.sfcriga;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirio.sfcriga.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import station.StationServer;

/** Runs the station stand-in for the tests, opens the app and pumps the main looper until an answer has arrived. */
public final class Station {

    public static final File DATA = new File("stubs/station/data");
    private static StationServer server;

    /** Serves the given data folder on the port the app's URL strings name; null stops the server. */
    public static void serve(File data) throws IOException {
        // A server already running is stopped before another starts on the same port, so calling
        // this twice with data restarts it.
        if (server != null) {
            server.stop();
            server = null;
        }
        if (data != null) {
            server = StationServer.start(8089, data);
        }
    }

    /** Opens MainActivity from the launcher as a returning user of the given language (0 it, 1 en, 2 fi). */
    public static MainActivity launch(int lang) {
        // These flags are static, so they are cleared here to keep an earlier test's play state
        // out of this launch.
        MainActivity.livePlaying = false;
        MainActivity.playStateUpdated = false;
        // commit() writes at once rather than in the background, so the settings are in place
        // before the activity is built below.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putBoolean("firstLaunch", false).putInt("lang", lang).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the bottom bar's item at the given position. */
    public static void tapTab(MainActivity activity, int position) {
        ((ViewGroup) activity.mainView.bottomNav).getChildAt(position).performClick();
        // Runs the work the click posted, so the tab has switched when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the given refresh layout down, as a finger does. */
    public static void pullDown(View refresh) {
        long time = SystemClock.uptimeMillis();
        // The finger moves 190 px down; against the stub's 64 dp pull distance that is enough up
        // to a density of about 2.9.
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 50, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 50, 200, 0));
    }

    /**
     * Idles the main looper until the condition holds and fails after about 10 s. The short sleeps
     * let other threads post their answers in between.
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
