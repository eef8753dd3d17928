/*
 * Drives the Archive tab and its episode list under Robolectric, including audio playback in a
 * dialog, video in PlayerActivity and failure cases. setUp serves the station data; tests needing
 * other archives write archive.json into a temporary folder, through serveShows or directly, point
 * the server there and reload by pulling down. The helpers chain: openArchive launches, opens tab
 * 2 and waits for the expected show count; openShow clicks a row and drains the main looper;
 * startVideo clicks the first episode's video icon and builds PlayerActivity from the recorded
 * intent, since Robolectric never starts it itself.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.fragment.ArchiveFragment;
import app.ui.fragment.EpisodeFragment;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lorvirio.sfcriga.activity.MainActivity;
import com.lorvirio.sfcriga.activity.PlayerActivity;
import com.lorvirio.sfcriga.service.MediaPlayerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Station.serve(Station.DATA);
    }

    @After
    public void tearDown() throws Exception {
        Station.serve(null);
    }

    @Test
    public void archiveListsShowsWithArtworkAndHidesEmptyOnes() {
        // The served data holds three shows; openArchive returns only once the adapter counts all
        // three.
        RecyclerView list = openArchive(3).recyclerView;
        View first = row(list, 0);
        assertEquals("Buongiorno Riga", text(first, R.id.txt_type));
        // The episode line joins the episode count and the show's update value with a middle dot.
        assertEquals("3 episodes · 2026-12-10", text(first, R.id.txt_episodes));
        assertEquals("2 episodes · 2026-12-05", text(row(list, 1), R.id.txt_episodes));
        ImageView art = first.findViewById(R.id.img_rect);
        // Artwork loads asynchronously, so the test polls until the image view holds a drawable.
        Station.waitFor(() -> art.getDrawable() != null);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.show_container).getVisibility());
        // The third row is still bound and counted but its container is gone, so a hidden show
        // keeps its adapter position.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.show_container).getVisibility());
    }

    @Test
    public void pullDownShowsARowThatWasHidden() throws Exception {
        // Two shows: the first has no episodes, the second has two.
        serveShows(0, 2);
        ArchiveFragment archive = openArchive(2);
        // A show with zero episodes keeps its row but hides the container.
        assertEquals(View.GONE, row(archive.recyclerView, 0).findViewById(R.id.show_container).getVisibility());
        // Rewriting the file is enough because the archive is fetched again on each request; now
        // both shows have two episodes.
        serveShows(2, 2);
        Station.pullDown(archive.refreshLayout);
        Station.waitFor(() -> !archive.refreshLayout.isRefreshing());
        assertEquals("2 episodes · u", text(row(archive.recyclerView, 0), R.id.txt_episodes));
        // The same row position, now bound to a show with episodes, must make its container
        // visible again, so hiding is undone on rebind.
        assertEquals(View.VISIBLE, row(archive.recyclerView, 0).findViewById(R.id.show_container).getVisibility());
    }

    @Test
    public void pullDownOfAnEmptyArchiveStopsTheSpinner() throws Exception {
        serveShows(1);
        ArchiveFragment archive = openArchive(1);
        // No arguments writes an empty shows array, so the reload yields zero items and must still
        // end the refresh.
        serveShows();
        Station.pullDown(archive.refreshLayout);
        Station.waitFor(() -> !archive.refreshLayout.isRefreshing());
        assertEquals(0, archive.adapter.getItemCount());
        serveShows(1, 1);
        Station.pullDown(archive.refreshLayout);
        // A further pull after the empty result refills the list with two shows of one episode
        // each.
        Station.waitFor(() -> archive.adapter.getItemCount() == 2);
    }

    @Test
    public void archiveWithoutServerShowsErrorDialog() throws Exception {
        // With no server, launching on Live already raises one error dialog, so the Archive
        // failure is the second.
        Station.serve(null);
        activity = Station.launch(0);
        Station.waitFor(() -> ShadowDialog.getShownDialogs().size() == 1);
        Station.tapTab(activity, 2);
        Station.waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, activity.archiveFragment.adapter.getItemCount());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showOpensEpisodesAndBothBacksReturnToArchive() {
        ArchiveFragment archive = openArchive(3);
        EpisodeFragment episodes = openShow(archive, 0);
        assertTrue(shown(episodes.getView()) && !shown(archive.getView()));
        assertEquals(3, episodes.adapter.getItemCount());
        assertEquals("Il mercato centrale", text(row(episodes.recyclerView, 0), R.id.txt_name));
        assertFalse(shown(activity.mainView.headerLayout) || shown(activity.mainView.bottomNavLayout)
                || shown(activity.mainView.titleLayout));

        // The fragment's own back button and, later, the system Back press must both restore the
        // archive plus the main header, title and bottom bar.
        episodes.backButton.performClick();
        idle();
        assertArchiveShown(archive, episodes);

        // The return value is ignored: the activity reuses one EpisodeFragment, so the earlier
        // reference now shows show 1 with two episodes.
        openShow(archive, 1);
        assertEquals(2, episodes.adapter.getItemCount());
        assertEquals("Miles e dintorni", text(row(episodes.recyclerView, 0), R.id.txt_name));
        activity.onBackPressed();
        idle();
        assertArchiveShown(archive, episodes);
    }

    @Test
    public void episodeRowShowsDescriptionOrModerator() {
        EpisodeFragment episodes = openShow(openArchive(3), 0);
        // Tapping the description area opens a dialog titled with the episode name and showing its
        // description.
        row(episodes.recyclerView, 0).findViewById(R.id.desc_container).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Il mercato centrale", text(dialog.getWindow().getDecorView(), R.id.txt_title));
        assertEquals("Una mattina tra i padiglioni del mercato.", text(dialog.getWindow().getDecorView(), R.id.txt_desc));
        dialog.findViewById(R.id.txt_close).performClick();
        assertFalse(dialog.isShowing());

        row(episodes.recyclerView, 1).findViewById(R.id.desc_container).performClick();
        // For the second episode the same text field shows the moderator name instead.
        assertEquals("Marco Rossi", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_desc));
    }

    @Test
    public void episodeAudioPlaysInDialogAndVideoInPlayerActivity() throws Exception {
        EpisodeFragment episodes = openShow(openArchive(3), 0);
        // Icons are hidden per row: row 1 shows no video icon and row 2 no audio icon.
        assertEquals(View.GONE, row(episodes.recyclerView, 1).findViewById(R.id.img_video).getVisibility());
        assertEquals(View.GONE, row(episodes.recyclerView, 2).findViewById(R.id.img_audio).getVisibility());

        row(episodes.recyclerView, 0).findViewById(R.id.img_audio).performClick();
        // Starting episode audio first stops MediaPlayerService, the service that plays the live
        // stream in LiveStreamTest.
        assertEquals(MediaPlayerService.class.getName(),
                shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        Player player = dialogPlayer(dialog);
        // Playback starts asynchronously; the dialog's player is reached through its PlayerView.
        Station.waitFor(player::isPlaying);
        assertTrue(dialog.isShowing());
        // The close control dismisses the dialog and stops its player.
        dialog.findViewById(R.id.img_del1).performClick();
        idle();
        assertFalse(dialog.isShowing() || player.isPlaying());

        PlayerActivity video = startVideo(episodes);
        // The video URL is the archive base URL string resource followed by the episode's video
        // path.
        assertEquals(activity.getString(R.string.archive_base_url) + "video/it_buongiorno_01.mp4",
                video.getIntent().getStringExtra("file"));
        Station.waitFor(video.player::isPlaying);
        assertFalse(video.isFinishing());
        video.closeImage.performClick();
        assertTrue(video.isFinishing());
        // Closing finishes the activity and drops its player reference.
        assertNull(video.player);
        // A quick second tap and a Back press after it find no player and only finish again.
        video.closeImage.performClick();
        video.onBackPressed();
        assertTrue(video.isFinishing());

        // Destroyed by the system, as on rotation, the activity releases its player.
        ActivityController<PlayerActivity> rotated = Robolectric.buildActivity(PlayerActivity.class, video.getIntent()).setup();
        Player held = rotated.get().player;
        Station.waitFor(held::isPlaying);
        rotated.destroy();
        assertFalse(held.isPlaying());
        assertNull(rotated.get().player);
    }

    @Test
    public void missingEpisodeFilesSayFileNotFound() throws Exception {
        File archive = tmp.newFolder("archive");
        // Every media path named here, artwork included, points at a file the served folder lacks.
        Files.write(new File(archive, "archive.json").toPath(), ("{\"shows\":[{\"name\":\"S\",\"description\":\"\","
                + "\"artwork\":\"art/none.png\",\"update\":\"u\",\"episodes\":[{\"name\":\"E\",\"moderator\":\"M\","
                + "\"file\":\"audio/none.mp3\",\"firsttime\":\"f\",\"video\":\"video/none.mp4\",\"description\":\"\"}]}]}")
                .getBytes("UTF-8"));
        // The served root holds the archive folder, so the JSON is found under
        // archive/archive.json.
        Station.serve(tmp.getRoot());
        EpisodeFragment episodes = openShow(openArchive(1), 0);

        row(episodes.recyclerView, 0).findViewById(R.id.img_audio).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The audio dialog closes itself once loading fails, and a toast names the failure.
        Station.waitFor(() -> !dialog.isShowing());
        assertEquals("File not found", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        PlayerActivity video = startVideo(episodes);
        Station.waitFor(video::isFinishing);
        assertEquals("File not found", ShadowToast.getTextOfLatestToast());
        assertNull(video.player);
    }

    /** Serves an archive.json with one show per given count of episodes; the app reads it again on each request. */
    private void serveShows(int... episodes) throws IOException {
        File archive = new File(tmp.getRoot(), "archive");
        // mkdir succeeds only on the first call in a test, so the server is switched to the
        // temporary root once and later calls only rewrite the file.
        if (archive.mkdir()) {
            Station.serve(tmp.getRoot());
        }
        StringBuilder json = new StringBuilder("{\"shows\":[");
        for (int i = 0; i < episodes.length; i++) {
            // For serveShows(0, 2) this builds show S0 with an empty episodes array and S1 with
            // two identical episodes, with commas only before the second item onward.
            json.append(i > 0 ? "," : "").append("{\"name\":\"S").append(i)
                    .append("\",\"description\":\"\",\"artwork\":\"art/none.png\",\"update\":\"u\",\"episodes\":[");
            for (int e = 0; e < episodes[i]; e++) {
                json.append(e > 0 ? "," : "").append("{\"name\":\"E\",\"moderator\":\"M\",\"file\":\"f\",\"firsttime\":\"f\",\"video\":\"\",\"description\":\"\"}");
            }
            json.append("]}");
        }
        Files.write(new File(archive, "archive.json").toPath(), json.append("]}").toString().getBytes("UTF-8"));
    }

    private ArchiveFragment openArchive(int shows) {
        activity = Station.launch(0);
        Station.tapTab(activity, 2);
        ArchiveFragment archive = activity.archiveFragment;
        // The archive loads asynchronously; polling on the count also keeps later row lookups from
        // reading a list that is not yet filled.
        Station.waitFor(() -> archive.adapter.getItemCount() == shows);
        return archive;
    }

    private EpisodeFragment openShow(ArchiveFragment archive, int index) {
        row(archive.recyclerView, index).performClick();
        // Drains main-looper tasks posted by the click before the episode fragment is read.
        idle();
        return activity.episodeFragment;
    }

    private PlayerActivity startVideo(EpisodeFragment episodes) {
        row(episodes.recyclerView, 0).findViewById(R.id.img_video).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the new activity through create, start and resume, so its player exists on
        // return.
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    private void assertArchiveShown(ArchiveFragment archive, EpisodeFragment episodes) {
        assertTrue(shown(archive.getView()) && !shown(episodes.getView()));
        assertTrue(shown(activity.mainView.headerLayout) && shown(activity.mainView.bottomNavLayout)
                && shown(activity.mainView.titleLayout));
    }

    // The audio dialog keeps its player only in its PlayerView.
    private static Player dialogPlayer(Dialog dialog) throws Exception {
        // PlayerView's private field is read by name; if the library renames it, getDeclaredField
        // throws and the test fails.
        Field field = PlayerView.class.getDeclaredField("player");
        field.setAccessible(true);
        return (Player) field.get(dialog.findViewById(R.id.video));
    }

    private static View row(RecyclerView list, int index) {
        // Rows are taken from the list's first child view, so the index counts children inside
        // that view rather than the list's own children.
        return ((ViewGroup) list.getChildAt(0)).getChildAt(index);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private static void idle() {
        // Runs the tasks already due on the main looper; delayed ones stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
