/*
 * Robolectric tests for the program schedule screen and its reminders. Most tests write a
 * tab-separated week into a temporary folder and have Station serve it. They then launch
 * MainActivity, open the programs tab and inspect the RecyclerView rows, the dialogs a tap opens
 * and the share intent. Reminder tests tap a row's time and follow the AlarmManager entry, the
 * "reminders" string set in the "user" preferences, MyReceiver, AlarmService and the notification
 * it posts. Other tests drive BootCompletedIntentReceiver and ResponseProgramList directly. setUp
 * passes Station.DATA to Station.serve and tearDown passes null around every test.
 */
package com.lorvirio.sfcriga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.fragment.ProgramFragment;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.Gson;
import com.lorvirio.sfcriga.activity.MainActivity;
import com.lorvirio.sfcriga.datamodel.response.ResponseProgramList;
import com.lorvirio.sfcriga.service.AlarmService;
import com.lorvirio.sfcriga.service.BootCompletedIntentReceiver;
import com.lorvirio.sfcriga.service.MyReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {

    /**
     * Weekday names for the first column of the served schedule; two rows per name make the 14
     * rows of a week.
     */
    private static final String[] DAYS = {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};

    /**
     * Gives a fresh folder for each serveSchedule call, and JUnit removes these folders after each
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Tests that need a particular schedule replace this by calling serveSchedule.
        Station.serve(Station.DATA);
    }

    @After
    public void tearDown() throws Exception {
        // Passing null here is the same call that stoppedServerShowsErrorDialog makes partway
        // through its test.
        Station.serve(null);
    }

    // Every day: a morning talk show without description and an evening music show with one, twelve
    // hours apart.
    private void serveWeek() throws Exception {
        StringBuilder tsv = new StringBuilder();
        for (String day : DAYS) {
            // The columns are day, start, end, summary, description and link. The morning row
            // leaves its description empty, and its summary splits at the colon and at the arrow
            // into type, title and creators.
            tsv.append(day).append("\t00:05\t12:05\tTalk: Morning Show > Ann, Bob\t\thttp://x/m\n");
            // This row runs from 12:05 to 00:05, past midnight, and has a description, which the
            // detail dialog shows instead of the creators.
            tsv.append(day).append("\t12:05\t00:05\tMusic: Evening Mix > Cy\tSongs and more.\thttp://x/e\n");
        }
        serveSchedule(tsv.toString());
    }

    /**
     * Each call writes into a new folder, so a second schedule served in one test never overwrites
     * the first file. emptyScheduleShowsNoProgram passes empty text here.
     */
    private void serveSchedule(String tsv) throws Exception {
        File dir = tmp.newFolder();
        Files.write(new File(dir, "schedule_it.tsv").toPath(), tsv.getBytes(StandardCharsets.UTF_8));
        Station.serve(dir);
    }

    private static ProgramFragment openPrograms(MainActivity activity) {
        // Index 1 is the programs tab. The fragment field is read only after the tap, and the wait
        // returns once loading has put at least one item in the adapter.
        Station.tapTab(activity, 1);
        ProgramFragment fragment = activity.programsFragment;
        Station.waitFor(() -> fragment.adapter.getItemCount() > 0);
        return fragment;
    }

    /** Swipes a row's surface to the left, as a finger does, to show its share button. */
    private static SwipeLayout swipeOpen(View row) {
        long time = SystemClock.uptimeMillis();
        // All three events share one down time, and x goes 300, 150, 20 at y 20 over 100 ms, which
        // makes a leftward drag.
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 300, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 150, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 20, 20, 0));
        return (SwipeLayout) row.findViewById(R.id.swipe);
    }

    private static View row(ProgramFragment fragment, int i) {
        // The rows are read as children of the first child inside recycler_view, and the tests
        // take child i as the view of adapter item i.
        ViewGroup list = (ViewGroup) ((ViewGroup) fragment.getView().findViewById(R.id.recycler_view)).getChildAt(0);
        return list.getChildAt(i);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String format(String pattern, Date date) {
        // Locale.US fixes English day names and Western digits, and the pattern is formatted in
        // the default time zone.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    private static boolean morning(ResponseProgramList.Item item) {
        // Rows are told apart by start time: 00:05 is the talk show, and any other start is the
        // evening music show.
        return format("HH:mm", item.getStart().getDateTime()).equals("00:05");
    }

    private static AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    @Test
    public void programsShowTypeTitleCreatorsAndTimesSortedByStart() throws Exception {
        serveWeek();
        MainActivity activity = Station.launch(0);
        ProgramFragment fragment = openPrograms(activity);
        List<ResponseProgramList.Item> items = new ArrayList<>(fragment.adapter.items);
        // Seven days with two shows each give at least 14 items.
        assertTrue(items.size() >= 14);
        for (int i = 0; i < items.size(); i++) {
            ResponseProgramList.Item item = items.get(i);
            View row = row(fragment, i);
            boolean morning = morning(item);
            assertEquals(morning ? "Talk" : "Music", text(row, R.id.txt_type));
            // The title keeps the space that came before the arrow in the served summary, hence
            // the trim.
            assertEquals(morning ? "Morning Show" : "Evening Mix", text(row, R.id.txt_summary).trim());
            assertEquals(morning ? "Ann, Bob" : "Cy", text(row, R.id.txt_desc));
            Date start = item.getStart().getDateTime();
            assertEquals(format("EEEE", start), text(row, R.id.txt_day));
            assertEquals(format("dd.MM.", start), text(row, R.id.txt_date));
            assertEquals(format("HH:mm", start) + " - " + format("HH:mm", item.getEnd().getDateTime()), text(row, R.id.txt_time));
            if (i > 0) {
                // Each start is strictly later than the one before, so the list is ordered by
                // start with no two starts equal.
                assertTrue(items.get(i - 1).getStart().getDateTime().before(start));
            }
        }
        assertEquals(View.GONE, fragment.emptyView.getVisibility());

        ArrayList<ResponseProgramList.Item> reversed = new ArrayList<>(items);
        Collections.reverse(reversed);
        // The presenter gets the items in reverse order, and the assertions below still find the
        // earliest item first.
        activity.programPresenter.modelGetProgram(reversed);
        // Row 0's time text equals the item's own getTime, the same start and end shape checked in
        // the loop above.
        assertEquals(items.get(0).getTime(), text(row(fragment, 0), R.id.txt_time));
        assertEquals(items.get(0), fragment.adapter.items.get(0));
    }

    @Test
    public void emptyScheduleShowsNoProgram() throws Exception {
        // With no rows served, the adapter stays empty and the empty view becomes visible.
        serveSchedule("");
        MainActivity activity = Station.launch(0);
        Station.tapTab(activity, 1);
        ProgramFragment fragment = activity.programsFragment;
        Station.waitFor(() -> fragment.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.adapter.getItemCount());
    }

    @Test
    public void stoppedServerShowsErrorDialog() throws Exception {
        MainActivity activity = Station.launch(0);
        // The wait for the live fragment's program item means a first fetch succeeded while data
        // was served, so no error dialog exists yet.
        Station.waitFor(() -> activity.liveFragment.programItem != null);
        assertNull(ShadowDialog.getLatestDialog());
        // The server is stopped before the programs tab opens, so that tab's fetch fails.
        Station.serve(null);
        Station.tapTab(activity, 1);
        Station.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The OK button dismisses the dialog, and the failed load leaves the list empty.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, activity.programsFragment.adapter.getItemCount());
    }

    @Test
    public void rowShowsDescriptionOrCreatorsAndShares() throws Exception {
        serveWeek();
        ProgramFragment fragment = openPrograms(Station.launch(0));
        // Starts alternate between the two shows, so the first two rows are one morning show and
        // one evening show in either order, and both dialog variants are checked.
        for (int i = 0; i < 2; i++) {
            boolean morning = morning(fragment.adapter.items.get(i));
            row(fragment, i).findViewById(R.id.desc_container).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(morning ? "Morning Show" : "Evening Mix", text(dialog.getWindow().getDecorView(), R.id.txt_title).trim());
            // An empty description makes the dialog show the creators instead, while the evening
            // row shows its own description.
            assertEquals(morning ? "Ann, Bob" : "Songs and more.", text(dialog.getWindow().getDecorView(), R.id.txt_desc));
            dialog.findViewById(R.id.txt_close).performClick();
            assertFalse(dialog.isShowing());
        }

        // Gives the index of the evening row among the first two: 1 when row 0 is the morning
        // show, and 0 otherwise.
        int evening = morning(fragment.adapter.items.get(0)) ? 1 : 0;
        // The other row is opened first and the evening row second, and only the last one opened
        // must stay open.
        SwipeLayout other = swipeOpen(row(fragment, 1 - evening));
        SwipeLayout shared = swipeOpen(row(fragment, evening));
        assertTrue(shared.isOpen() && !other.isOpen());
        // Binding the rows again keeps one listener of the row manager and one of the app per row.
        for (int bind = 0; bind < 2; bind++) {
            ((MainActivity) fragment.getActivity()).programPresenter.modelGetProgram(new ArrayList<>(fragment.adapter.items));
        }
        // Two rebinds would leave more than two listeners if each bind added its own.
        assertEquals(2, shared.mSwipeListeners.size());
        assertTrue(shared.isOpen() && !other.isOpen());
        // The share button lives in the bottom wrapper, which the open swipe shows.
        assertEquals(View.VISIBLE, shared.findViewById(R.id.bottom_wrapper).getVisibility());
        shared.findViewById(R.id.ln_share).performClick();
        // The share click starts a chooser, and the ACTION_SEND intent inside it carries the text.
        Intent chooser = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text joins the title with its trailing space, the description, the creators and the
        // link, separated by blank lines.
        assertEquals("Evening Mix \n\nSongs and more.\n\nCy\n\nhttp://x/e", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reminderTapSetsAlarmFiresNotificationAndSecondTapClears() throws Exception {
        serveWeek();
        ProgramFragment fragment = openPrograms(Station.launch(0));
        ShadowAlarmManager alarmShadow = shadowOf(alarms());

        // A tap on row 0 is refused with a toast and sets no alarm.
        row(fragment, 0).findViewById(R.id.txt_time).performClick();
        assertEquals("Reminder not set", ShadowToast.getTextOfLatestToast());
        assertTrue(alarmShadow.getScheduledAlarms().isEmpty());

        int i = 1;
        // Moves on to the first later row that starts more than 11 minutes from now, so its
        // trigger, ten minutes before the start, still lies over a minute in the future.
        while (fragment.adapter.items.get(i).getStart().getDateTime().getTime() < System.currentTimeMillis() + 11 * 60_000) {
            i++;
        }
        long start = fragment.adapter.items.get(i).getStart().getDateTime().getTime();
        row(fragment, i).findViewById(R.id.txt_time).performClick();

        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarmShadow.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        // The trigger is the start minus 600,000 ms, ten minutes. The request code is the start in
        // whole minutes, so a start of 1,700,000,123,456 ms gives 28,333,335.
        assertEquals(start - 600_000, scheduled.get(0).getTriggerAtMs());
        assertEquals(start / 60_000, shadowOf(scheduled.get(0).operation).getRequestCode());
        // The "reminders" set holds each reminded start as a decimal string of its milliseconds.
        assertEquals(new HashSet<>(Arrays.asList(String.valueOf(start))), prefs().getStringSet("reminders", null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation dialog ends with the trigger time as HH:mm.
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.txt_desc).endsWith(" " + format("HH:mm", new Date(start - 600_000))));
        assertTrue(fragment.adapter.items.get(i).getReminder());

        // The pending intent's saved intent is handed to MyReceiver by hand, as the alarm would
        // deliver it, and that receiver starts AlarmService.
        Intent alarm = shadowOf(scheduled.get(0).operation).getSavedIntent();
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), alarm);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AlarmService.class.getName(), service.getComponent().getClassName());
        // Creating and starting the service posts notification id 200.
        Robolectric.buildService(AlarmService.class, service).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification(200);
        assertNotNull(notification);
        assertEquals("Reminder", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification text repeats the program's getTime.
        assertEquals("Upcoming program: " + fragment.adapter.items.get(i).getTime(),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Five programs on, 60 hours later, the start ends in the same six digits; it keeps its own
        // alarm, and clearing the first leaves it.
        long later = fragment.adapter.items.get(i + 5).getStart().getDateTime().getTime();
        // Sixty hours are 3,600 minutes, so the two request codes differ by 3,600 and the two
        // alarms stay separate.
        row(fragment, i + 5).findViewById(R.id.txt_time).performClick();
        assertEquals(2, alarmShadow.getScheduledAlarms().size());

        // A second tap on a reminded row cancels its alarm and removes its start from the set,
        // which leaves only the later reminder.
        row(fragment, i).findViewById(R.id.txt_time).performClick();
        assertEquals(1, alarmShadow.getScheduledAlarms().size());
        assertEquals(later - 600_000, alarmShadow.getScheduledAlarms().get(0).getTriggerAtMs());
        assertEquals(new HashSet<>(Arrays.asList(String.valueOf(later))), prefs().getStringSet("reminders", null));
        // The item's reminder flag is cleared as well.
        assertFalse(fragment.adapter.items.get(i).getReminder());
    }

    @Test
    public void bootSetsOnlyFutureRemindersAgain() {
        long now = System.currentTimeMillis();
        // One start lies an hour before now and one an hour after.
        long past = now - 3_600_000;
        long future = now + 3_600_000;
        prefs().edit().putStringSet("reminders", new HashSet<>(Arrays.asList(String.valueOf(past), String.valueOf(future)))).commit();
        // The boot broadcast makes the receiver read the set again. Only the future start gets an
        // alarm, ten minutes before it, aimed at MyReceiver.
        new BootCompletedIntentReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms()).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertEquals(future - 600_000, scheduled.get(0).getTriggerAtMs());
        assertEquals(MyReceiver.class.getName(), shadowOf(scheduled.get(0).operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void summarySplitsAtColonAndArrowAndEndedEventsAreDropped() {
        // All five events start in 1999. Four end in 2999 and one ends in 2000, and only that
        // ended event is dropped.
        String json = "{\"items\":["
                + event("Talk: Morning Show > Ann, Bob", "2999-01-01T10:00:00Z") + ","
                + event("Live > DJ Max", "2999-01-01T10:00:00Z") + ","
                + event("News: Headlines", "2999-01-01T10:00:00Z") + ","
                + event("Jingle", "2999-01-01T10:00:00Z") + ","
                + event("Old: Gone > Nobody", "2000-01-01T10:00:00Z") + "]}";
        ResponseProgramList response = new Gson().fromJson(json, ResponseProgramList.class);
        response.getItems();
        // A second call gives the same items, split once.
        List<ResponseProgramList.Item> items = response.getItems();
        assertEquals(4, items.size());
        // Spaces stay where the split leaves them: a title before an arrow keeps its trailing
        // space, while "News: Headlines", which has no arrow, keeps the space after its colon.
        assertSplit(items.get(0), "Talk", "Morning Show ", "Ann, Bob");
        // A summary with no colon gets an empty type, and one with no arrow gets empty creators.
        assertSplit(items.get(1), "", "Live ", "DJ Max");
        assertSplit(items.get(2), "News", " Headlines", "");
        assertSplit(items.get(3), "", "Jingle", "");
    }

    private static String event(String summary, String end) {
        // Builds one event with a fixed start in 1999. The summary goes into the JSON unescaped,
        // so it must hold no quote or backslash.
        return "{\"summary\":\"" + summary + "\",\"start\":{\"dateTime\":\"1999-01-01T10:00:00Z\"},\"end\":{\"dateTime\":\"" + end + "\"}}";
    }

    private static void assertSplit(ResponseProgramList.Item item, String type, String summary, String creators) {
        assertEquals(type, item.getType());
        assertEquals(summary, item.getSummary());
        assertEquals(creators, item.getCreators());
    }

    @Test
    public void reminderRequestCodeIsTheStartInMinutesAndLeadIsTenMinutes() {
        BootCompletedIntentReceiver receiver = new BootCompletedIntentReceiver();
        // The stored value is a start in milliseconds, and the reminder time comes out 600,000 ms
        // earlier, at 1,699,999,523,456.
        assertEquals(new Date(1700000123456L - 600_000), receiver.parseReminderTime("1700000123456"));
        // Text that is not a number gives null, and so does 0.
        assertNull(receiver.parseReminderTime("soon"));
        assertNull(receiver.parseReminderTime("0"));

        // Two starts on whole minutes, 50 minutes apart, get two codes and two alarms.
        long future = (System.currentTimeMillis() / 60_000 + 60) * 60_000;
        long later = future + 50 * 60_000;
        prefs().edit().putStringSet("reminders", new HashSet<>(Arrays.asList(String.valueOf(future), String.valueOf(later)))).commit();
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms()).getScheduledAlarms();
        assertEquals(2, scheduled.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            // Adding back the ten-minute lead and dividing by 60,000 recovers each alarm's start
            // in minutes, which is its request code, so starts 50 minutes apart get codes 50
            // apart.
            assertEquals((alarm.getTriggerAtMs() + 600_000) / 60_000, shadowOf(alarm.operation).getRequestCode());
        }
    }
}
