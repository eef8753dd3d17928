/*
 * Covers the main activity's shell under Robolectric: the onboarding language prompt and stored
 * language, bottom-bar navigation, the Live screen's on-air program, its reload triggers and error
 * dialog, activity recreation, and failures that land after destruction. Preferences are read from
 * the "user" file under the keys firstLaunch and lang. schedule() writes one identical TSV per
 * language into a fresh folder that the test serves, so what Live shows is fully controlled;
 * onAirIn instead checks the station data to tell which language's schedule a shown program came
 * from.
 */
package com.lorvirio.sfcriga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvirio.sfcriga.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws IOException {
        Station.serve(Station.DATA);
    }

    @After
    public void tearDown() throws IOException {
        Station.serve(null);
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /** A data folder whose three schedules hold one slot on each of the given days. */
    private File schedule(String title, DayOfWeek... days) throws IOException {
        // A new folder per call, so each served schedule replaces the earlier one outright.
        File data = folder.newFolder();
        StringBuilder tsv = new StringBuilder();
        for (DayOfWeek day : days) {
            // Example: schedule("Test Show", MONDAY) writes MONDAY, 00:00, 24:00, "Talk: Test Show
            // > Ann, Bob", an empty field and the URL, tab-separated; the three language files are
            // identical, so the language never changes the result.
            tsv.append(day).append("\t00:00\t24:00\tTalk: ").append(title).append(" > Ann, Bob\t\thttp://example.com\n");
        }
        for (String lang : new String[]{"it", "en", "fi"}) {
            Files.writeString(new File(data, "schedule_" + lang + ".tsv").toPath(), tsv);
        }
        return data;
    }

    private String shownProgram(MainActivity activity) {
        return activity.liveFragment.programNameText.getText().toString().trim();
    }

    private boolean onAirIn(String lang, String program) throws IOException {
        // Matches the ": name >" part of a schedule line, where the title sits, so a shown program
        // is attributed to the language whose file contains it.
        return Files.readString(new File(Station.DATA, "schedule_" + lang + ".tsv").toPath()).contains(": " + program + " >");
    }

    private int flag(MainActivity activity) {
        return shadowOf(activity.mainView.flagImage.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstLaunchAsksForTheLanguageAndOpensLive() {
        // Built directly rather than with Station.launch, so preferences are at their defaults and
        // onboarding runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.lyt_fi));
        // Live is the current screen even while the prompt is open.
        assertSame(activity.liveFragment, activity.currentFragment);
        Station.waitFor(() -> activity.liveFragment.programItem != null);

        ShadowDialog.reset();
        // Station.launch(2) opens with no prompt and the Finnish flag, so stored index 2 is
        // Finnish.
        MainActivity returning = Station.launch(2);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(R.drawable.flag_fi, flag(returning));
    }

    @Test
    public void eachLanguageIsStoredShownAndLoaded() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Choosing a language in the onboarding prompt clears firstLaunch; it is set back to true
        // to prove later choices from the flag leave it alone.
        ShadowDialog.getLatestDialog().findViewById(R.id.lyt_au).performClick();
        assertFalse(prefs().getBoolean("firstLaunch", true));
        prefs().edit().putBoolean("firstLaunch", true).commit();
        // The three arrays are aligned by stored index: 0 Italian, 1 English (the lyt_au option),
        // 2 Finnish.
        int[] options = {R.id.lyt_it, R.id.lyt_au, R.id.lyt_fi};
        int[] flags = {R.drawable.flag_it, R.drawable.flag_en, R.drawable.flag_fi};
        String[] langs = {"it", "en", "fi"};
        // After the English start, the order 2, 0, 1 makes every pick a change: Finnish, then
        // Italian, then English.
        for (int lang : new int[]{2, 0, 1}) {
            activity.mainView.flagImage.performClick();
            ShadowDialog.getLatestDialog().findViewById(options[lang]).performClick();
            assertEquals(lang, prefs().getInt("lang", -1));
            assertEquals(flags[lang], flag(activity));
            String expected = langs[lang];
            // Passes once a non-empty program is shown and it belongs to the chosen language's
            // schedule.
            Station.waitFor(() -> {
                try {
                    return !shownProgram(activity).isEmpty() && onAirIn(expected, shownProgram(activity));
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            });
        }
        assertTrue("only onboarding clears the first launch", prefs().getBoolean("firstLaunch", false));

        // An unknown stored language falls back to Italian: its flag and its calendar.
        MainActivity unknown = Station.launch(7);
        assertEquals(R.drawable.flag_it, flag(unknown));
        Station.waitFor(() -> unknown.liveFragment.programItem != null);
        assertTrue(onAirIn("it", shownProgram(unknown)));
    }

    @Test
    public void bottomBarShowsEachScreenAndNamesIt() {
        MainActivity activity = Station.launch(0);
        // Live comes last, so the loop ends back on the first tab, which leaves Programs hidden.
        Object[][] tabs = {{1, activity.programsFragment, "Programs"}, {2, activity.archiveFragment, "Archive"},
                {3, activity.aboutFragment, "About"}, {0, activity.liveFragment, "Live"}};
        for (Object[] tab : tabs) {
            Station.tapTab(activity, (int) tab[0]);
            assertSame(tab[1], activity.currentFragment);
            // The screens are platform android.app.Fragment instances, hence the cast.
            assertFalse(((android.app.Fragment) tab[1]).isHidden());
            assertEquals(tab[2], activity.mainView.title.getText().toString());
            assertTrue(activity.mainView.bottomNav.getMenu().getItem((int) tab[0]).isChecked());
        }
        assertTrue(activity.programsFragment.isHidden());
    }

    @Test
    public void liveShowsTheProgramOnAir() throws IOException {
        // A slot on every day keeps a program on air whenever the test runs.
        Station.serve(schedule("Test Show", DayOfWeek.values()));
        MainActivity activity = Station.launch(0);
        Station.waitFor(() -> activity.liveFragment.programItem != null);
        String day = LocalDate.now().getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, Locale.US);
        assertEquals("Test Show", shownProgram(activity));
        // The 24:00 end shows as 00:00; the line is the US English weekday, start and end, then
        // the names after ">" with a trailing comma.
        assertEquals(day + ", 00:00 - 00:00/ Ann, Bob,", activity.liveFragment.programTimeText.getText().toString());
        assertEquals(View.VISIBLE, activity.liveFragment.liveText.getVisibility());
    }

    @Test
    public void liveSaysNoProgramWhenNothingIsOnAir() throws IOException {
        // Only tomorrow's slot exists, so nothing is on air today and both the live label and the
        // time line are hidden.
        Station.serve(schedule("Tomorrow Show", LocalDate.now().plusDays(1).getDayOfWeek()));
        MainActivity activity = Station.launch(0);
        Station.waitFor(() -> shownProgram(activity).equals("No program on air"));
        assertEquals(View.GONE, activity.liveFragment.liveText.getVisibility());
        assertEquals(View.GONE, activity.liveFragment.programTimeText.getVisibility());
    }

    @Test
    public void liveShowsTheErrorDialogWhenTheServerFails() throws IOException {
        Station.serve(null);
        Station.launch(0);
        Station.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pullDownTimerAndResumeReloadLive() throws IOException {
        // Marks onboarding done so no prompt opens, and keeps the controller to pause and resume
        // later.
        prefs().edit().putBoolean("firstLaunch", false).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Station.waitFor(() -> activity.liveFragment.programItem != null);

        Station.serve(schedule("Pulled", DayOfWeek.values()));
        Station.pullDown(activity.liveFragment.refreshLayout);
        Station.waitFor(() -> shownProgram(activity).equals("Pulled"));
        assertFalse(activity.liveFragment.refreshLayout.isRefreshing());

        Station.serve(schedule("Timed", DayOfWeek.values()));
        // Advances the looper's clock two minutes, enough for Live's periodic refresh to fire and
        // fetch the new schedule.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        Station.waitFor(() -> shownProgram(activity).equals("Timed"));

        Station.serve(schedule("Resumed", DayOfWeek.values()));
        // Pause followed by resume triggers another reload.
        controller.pause().resume();
        Station.waitFor(() -> shownProgram(activity).equals("Resumed"));
    }

    @Test
    public void recreatedActivityKeepsOneWiredSetOfScreensAndDropsTheOldTimers() {
        prefs().edit().putBoolean("firstLaunch", false).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity old = controller.get();
        // Opening Programs starts its refresh timer, so both screens hold a pending task that
        // recreation must clear.
        Station.tapTab(old, 1);
        controller.recreate();
        assertFalse(old.liveFragment.handler.hasCallbacks(old.liveFragment.refreshRunnable));
        assertFalse(old.programsFragment.handler.hasCallbacks(old.programsFragment.refreshTask));
        MainActivity activity = controller.get();
        // Exactly five fragments remain, so the new activity did not add a second set beside the
        // restored ones.
        assertEquals(5, activity.getFragmentManager().getFragments().size());
        Station.waitFor(() -> activity.liveFragment.programItem != null);
    }

    @Test
    public void failuresThatArriveAfterTheActivityIsGoneShowNoDialog() throws IOException {
        Station.serve(null);
        prefs().edit().putBoolean("firstLaunch", false).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Station.tapTab(activity, 1);
        Station.tapTab(activity, 2);
        // With no server, Live, Programs and Archive each show one error dialog.
        Station.waitFor(() -> ShadowDialog.getShownDialogs().size() == 3);
        SwipeRefreshLayout[] spinners = {activity.liveFragment.refreshLayout, activity.programsFragment.refreshLayout,
                activity.archiveFragment.refreshLayout};
        for (SwipeRefreshLayout spinner : spinners) {
            Station.pullDown(spinner);
        }
        // The pulls' failures arrive after destroy; the spinners must still stop and no fourth
        // dialog may appear.
        controller.destroy();
        for (SwipeRefreshLayout spinner : spinners) {
            Station.waitFor(() -> !spinner.isRefreshing());
        }
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void whatsNextOpensPrograms() {
        MainActivity activity = Station.launch(0);
        activity.liveFragment.whatsNextText.performClick();
        // The what's-next link switches to Programs as a tab tap would: current screen, checked
        // item and title all change.
        assertSame(activity.programsFragment, activity.currentFragment);
        assertTrue(activity.mainView.bottomNav.getMenu().getItem(1).isChecked());
        assertEquals("Programs", activity.mainView.title.getText().toString());
        Station.waitFor(() -> activity.programsFragment.adapter.getItemCount() > 0);
    }
}
