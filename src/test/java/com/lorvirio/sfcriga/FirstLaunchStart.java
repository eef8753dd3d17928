/*
 * Renders the first-launch experience for a person to inspect: it serves the station data, builds
 * MainActivity from the package's launcher intent, waits until the live program loads or an extra
 * dialog appears, then prints the visible text of the first dialog and of the main window and
 * draws both into one PNG. print walks the view tree depth first, and the finally block stops
 * serving even when a step throws.
 */
package com.lorvirio.sfcriga;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirio.sfcriga.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command: serves the station stand-in and opens the app as a user's first launch
 * would, prints what the screen shows and saves a PNG of the window. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstLaunchStart {

    @Test
    public void firstLaunch() throws Exception {
        Station.serve(Station.DATA);
        try {
            // The launcher intent is used rather than Station.launch, so the language prompt
            // appears as it would on a new install.
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
            // Stops waiting on either outcome: the live program arrives, or a second dialog beyond
            // the language prompt reports a failure.
            Station.waitFor(() -> activity.liveFragment.programItem != null
                    || ShadowDialog.getShownDialogs().size() > 1);
            // Index 0 is the first dialog shown, the one that opens with the activity.
            Dialog dialog = ShadowDialog.getShownDialogs().get(0);
            System.out.println("== Dialog");
            print(dialog.getWindow().getDecorView());
            System.out.println("== Screen: " + activity.mainView.title.getText());
            View window = activity.getWindow().getDecorView();
            print(window);

            // NATIVE graphics mode makes these Canvas calls produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            window.draw(canvas);
            View dialogView = dialog.getWindow().getDecorView();
            // Centres the dialog over the window: a 1080 by 1920 window and a 900 by 600 dialog
            // give an offset of 90, 660.
            canvas.translate((window.getWidth() - dialogView.getWidth()) / 2f, (window.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            // Resolved against the working directory; if the target folder does not exist,
            // FileOutputStream throws.
            File png = new File("target/first-launch.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== Saved " + png.getPath());
        } finally {
            Station.serve(null);
        }
    }

    private static void print(View view) {
        // An invisible view hides its whole subtree, so the recursion stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
