/*
 * Exercises the About tab under Robolectric: setUp serves the station data, launches with language
 * index 0 and taps tab 3, then each test clicks links and inspects the intent the activity tried
 * to start. tap() pairs a click with the next recorded started activity, and the assert helpers
 * check action and data for view, dial and mail intents.
 */
package com.lorvirio.sfcriga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.ui.fragment.AboutFragment;

import com.lorvirio.sfcriga.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private MainActivity activity;
    private AboutFragment about;

    @Before
    public void setUp() throws Exception {
        // Served before launch so screens that load during setup find data; tearDown's serve(null)
        // leaves later tests with no server unless they serve again.
        Station.serve(Station.DATA);
        activity = Station.launch(0);
        Station.tapTab(activity, 3);
        about = activity.aboutFragment;
    }

    @After
    public void tearDown() throws Exception {
        Station.serve(null);
    }

    @Test
    public void linksPhoneAndEmailStartTheirIntents() {
        assertEquals(View.VISIBLE, about.getView().getVisibility());
        assertView(about.fbIcon, "https://www.facebook.com/example-page/");
        assertView(about.instaIcon, "https://www.instagram.com/example-page/");
        assertView(about.youtubeIcon, "https://www.youtube.com/channel/EXAMPLE_CHANNEL");
        assertView(about.webButton, "http://homepage.example/");
        assertDial(tap(about.phoneText));
        assertMail(tap(about.emailText));
    }

    @Test
    public void contactSheetDialsMailsAndCloses() {
        about.mfText.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertDial(tap(sheet.findViewById(R.id.bs_phone)));
        assertMail(tap(sheet.findViewById(R.id.bs_email)));
        sheet.findViewById(R.id.bs_cancel).performClick();
        // Lets main-looper work queued by the cancel click run before the sheet's state and the
        // fragment's reference are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertNull(about.sheetDialog);
    }

    private Intent tap(View view) {
        view.performClick();
        // Robolectric only records started activities; getNextStartedActivity removes the oldest
        // from that queue, so each tap reads its own intent, and a click that started nothing
        // yields null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertView(View link, String url) {
        Intent intent = tap(link);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private static void assertDial(Intent intent) {
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel", intent.getData().getScheme());
        // The number is compared as the tel URI's scheme-specific part, so digits and plus sign
        // must match exactly.
        assertEquals("+37100000000", intent.getData().getSchemeSpecificPart());
    }

    private static void assertMail(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels inside the chooser's EXTRA_INTENT, so it is unwrapped before its
        // action and scheme are checked.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }
}
