/*
 * Drives the launcher's music page (pager page 1) against a test media store, with Robolectric's
 * ShadowMediaPlayer supplying each track's duration. setUp clears the static player, makes
 * AsyncTasks run inline, registers the provider under the media authority, gives every track a
 * duration and serves one album cover. Each test then calls launch, which grants storage access or
 * not before the activity is built. click and tapSong flush the main looper after acting, so each
 * assertion sees the work the tap posted. The tests cover loading and sorting, the permission
 * request, the playlist and its letter index, the controls, the seek bar, restoring the track
 * after a restart and the page's pattern.
 */
package com.lw.hitechlauncher.pro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lw.hitechlauncher.pro.appdrawer.PlayerFragment;
import com.lw.hitechlauncher.pro.decor.PatternView;
import com.lw.hitechlauncher.pro.music.AlbumArtDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** The music player page (page 1) with Launcher's player code, on a media store the test fills. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    /** Media store rows, given out of order; the provider sorts them as the query asks. */
    static final List<String> TITLES = Arrays.asList("Zulu", "bravo", "9 Lives", "Alpha", "Charlie",
            "Delta", "Echo", "Foxtrot", "Golf", "Hotel", "India", "Juliet", "Kilo", "Lima", "Mike");
    /**
     * Album id of Alpha as the provider assigns it, index plus one: Alpha is at index 3 of TITLES,
     * so 4. setUp serves a cover only under this id.
     */
    static final int ALPHA_ALBUM = TITLES.indexOf("Alpha") + 1;
    /**
     * Rows the provider returns; setUp sets it back to TITLES, and a test may swap in another
     * list, such as an empty one, before launch.
     */
    static List<String> rows;

    /** Stand-in for the media store's audio table: one row per title, album id = row id. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Builds a fresh cursor on every query from the current rows, so a list set before launch
         * is what the launcher loads; selection and args are not used.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "artist", "album",
                    "album_id", "duration", "_data"});
            // Sorts a copy: TITLES must keep its order, because each row's id comes from its index
            // there and would shift if the list were sorted in place.
            List<String> sorted = new ArrayList<>(rows);
            // Only the exact order "title ASC" sorts, case-insensitively, so "9 Lives" comes
            // first, then "Alpha", "bravo", "Charlie"; any other order leaves the rows as given.
            if ((MediaStore.Audio.Media.TITLE + " ASC").equals(sortOrder))
                sorted.sort(String.CASE_INSENSITIVE_ORDER);
            for (String title : sorted) {
                // Ids start at 1: Zulu gets 1 and Alpha 4, and the same number is used as the
                // album id.
                int id = TITLES.indexOf(title) + 1;
                // The duration column says 200000 for every row, while the media info in setUp
                // makes Alpha 3000 ms long; the _data path matches the data source registered
                // there.
                cursor.addRow(new Object[]{id, title, "By " + title, "Album " + title, id, "200000", path(title)});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Writes change nothing: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Shared by the provider's _data column and the ShadowMediaPlayer registrations, so the player
     * finds the media info for the path the launcher plays.
     */
    static String path(String title) {
        return "/sdcard/Music/" + title + ".mp3";
    }

    /**
     * Kept so a test can move the activity through pause, stop and destroy.
     */
    private ActivityController<Launcher> controller;
    private Launcher launcher;

    @Before
    public void setUp() throws Exception {
        // The player is static, so without this a player from an earlier test would carry into
        // this one.
        Launcher.player = null;
        rows = TITLES;
        // Any AsyncTask now runs on the calling thread as soon as it is executed, so its work is
        // finished before the next step.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Queries to the media authority, such as the audio table, go to MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Durations per path: 3000 ms for Alpha, so it ends within a few seconds, and 200000 ms
        // (3:20) for the rest, with no preparation delay.
        for (String title : TITLES)
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path(title)),
                    new ShadowMediaPlayer.MediaInfo(title.equals("Alpha") ? 3000 : 200000, 0));
        // Only Alpha's album has a cover.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x8 PNG made in memory gives the cover bytes.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri art = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), ALPHA_ALBUM);
        // The supplier builds a new stream on each call, so the cover can be opened more than
        // once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(art, () -> new ByteArrayInputStream(png.toByteArray()));
    }

    /**
     * The permission must be granted before setup, because the activity is built inside this call;
     * the pager then jumps to the music page without scrolling, and queued work is run.
     */
    private void launch(boolean granted) {
        if (granted)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(Launcher.class).setup();
        launcher = controller.get();
        Launcher.pager.setCurrentItem(1, false);
        idle(0);
    }

    /**
     * idleFor moves the looper's clock forward by millis and runs what falls due; the extra idle
     * runs anything still due, so idle(0) only flushes.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void openPlaylist() {
        // The playlist button is the page's third child, after the home and cloud buttons.
        click(PlayerFragment.rootLayout.getChildAt(2));
    }

    /**
     * The list's child views are numbered from the first visible row, so that offset is taken off
     * the adapter position to find the row; the position doubles as the item id.
     */
    private static void tapSong(int position) {
        View row = Launcher.songListView.getChildAt(position - Launcher.songListView.getFirstVisiblePosition());
        Launcher.songListView.performItemClick(row, position, position);
        idle(0);
    }

    /**
     * Sends one touch with down time and event time both now and no meta state.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void click(View view) {
        view.performClick();
        idle(0);
    }

    /**
     * The shadow drawable records the resource it was inflated from, so an icon can be compared
     * with R.drawable ids; a drawable built in code, like AlbumArtDrawable, is checked by its type
     * instead.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Index into Launcher.songs, in the order they were loaded.
     */
    private static String title(int i) {
        return Launcher.songs.get(i).getTitle();
    }

    @Test
    public void songsLoadSortedByTitleUnderTheirFirstLetter() {
        launch(true);

        List<String> titles = new ArrayList<>();
        StringBuilder letters = new StringBuilder();
        // Section letters follow the sorted titles: "9 Lives" starts with a digit and falls under
        // #, "bravo" under B, and the last song, Zulu, under Z.
        for (int i = 0; i < Launcher.songs.size(); i++) {
            titles.add(title(i));
            letters.append(Launcher.songs.get(i).getSectionLetter());
        }
        assertEquals(Arrays.asList("9 Lives", "Alpha", "bravo", "Charlie"), titles.subList(0, 4));
        assertEquals("#ABCDEFGHIJKLMZ", letters.toString());
        // All 15 rows reach the list adapter, the empty message is hidden, and before any play the
        // first title is shown.
        assertEquals(15, Launcher.songListView.getAdapter().getCount());
        assertEquals(View.GONE, PlayerFragment.emptyText.getVisibility());
        assertEquals("9 Lives", PlayerFragment.songText.getText().toString());
    }

    @Test
    public void withoutPermissionATapAsksForItAndTheGrantLoadsTheList() {
        launch(false);
        // Without the grant the launcher starts with no songs.
        assertEquals(0, Launcher.songs.size());

        // Tapping the album art asks for storage access under request code 23.
        PlayerFragment.albumArt.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(23, request.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // A denial shows the empty message in place of the list.
        launcher.onRequestPermissionsResult(23, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, PlayerFragment.emptyText.getVisibility());
        assertEquals(View.GONE, Launcher.songListView.getVisibility());

        // The shadow app is granted the permission as well, so a check made after the result
        // agrees with it; idling lets the load run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        launcher.onRequestPermissionsResult(23, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle(0);
        assertEquals(15, Launcher.songListView.getAdapter().getCount());
        assertEquals(View.VISIBLE, Launcher.songListView.getVisibility());
        assertEquals(View.GONE, PlayerFragment.emptyText.getVisibility());
    }

    @Test
    public void playlistPanelShowsSongsAndJumpsToATouchedLetterAndBackClosesIt() {
        launch(true);
        openPlaylist();
        assertEquals(View.VISIBLE, PlayerFragment.playlistPanel.getVisibility());
        assertEquals(View.VISIBLE, Launcher.letterIndexView.getVisibility());
        assertEquals(View.GONE, PlayerFragment.equalizerView.getVisibility());
        ViewGroup firstRow = (ViewGroup) Launcher.songListView.getChildAt(0);
        assertEquals("9 Lives", ((TextView) firstRow.getChildAt(0)).getText().toString());

        // "M" is the 13th of the 27 letters A-Z, #.
        View index = Launcher.letterIndexView;
        // The middle of the 13th band, between 12 and 13 twenty-sevenths of the height: on a 540
        // px index, y is 250, inside 240 to 260.
        float y = index.getHeight() * 12.5f / 27;
        touch(index, MotionEvent.ACTION_DOWN, index.getWidth() / 2f, y);
        idle(0);
        assertEquals("M", Launcher.letterPopup.getText().toString());
        assertEquals(View.VISIBLE, Launcher.letterPopup.getVisibility());
        // Mike, at position 13, is the first song under M, so the list selects it and scrolls away
        // from the top.
        assertEquals("Mike", title(13));
        assertEquals(13, Launcher.songListView.getSelectedItemPosition());
        assertTrue(Launcher.songListView.getFirstVisiblePosition() > 0);
        // Lifting the finger hides the letter popup.
        touch(index, MotionEvent.ACTION_UP, index.getWidth() / 2f, y);
        assertEquals(View.GONE, Launcher.letterPopup.getVisibility());

        // Back closes the playlist, brings the equalizer back and leaves the pager on the music
        // page.
        launcher.onBackPressed();
        assertEquals(View.GONE, PlayerFragment.playlistPanel.getVisibility());
        assertEquals(View.VISIBLE, PlayerFragment.equalizerView.getVisibility());
        assertEquals(1, Launcher.pager.getCurrentItem());
    }

    @Test
    public void tappedSongPlaysFromItsStartWithItsTitleArtistAndArt() {
        launch(true);
        openPlaylist();

        // Position 3 is Charlie, whose album has no cover, so the default music_node1 icon is
        // shown.
        tapSong(3);
        assertEquals("Charlie", PlayerFragment.songText.getText().toString());
        assertEquals(R.drawable.music_node1, icon(PlayerFragment.albumArt));
        // Charlie plays for five seconds, so the next pick would start mid-track if Charlie's
        // position were carried over.
        idle(5000);

        // Alpha, at position 1, must start near 0 with its own title, artist and cover drawable,
        // and the play button must show pause.
        tapSong(1);
        assertTrue(Launcher.player.isPlaying());
        assertEquals(0, Launcher.player.getCurrentPosition(), 100);
        assertEquals("Alpha", PlayerFragment.songText.getText().toString());
        assertEquals("By Alpha", PlayerFragment.singerText.getText().toString());
        assertTrue(PlayerFragment.albumArt.getDrawable() instanceof AlbumArtDrawable);
        assertEquals(R.drawable.pause_black, icon(PlayerFragment.playButton));
    }

    @Test
    public void playPauseResumesAndNextPreviousMoveThroughTheList() {
        launch(true);
        // Playback starts with the first song, 9 Lives, at index 0.
        click(PlayerFragment.playButton);
        assertTrue(Launcher.player.isPlaying());
        idle(5000);
        click(PlayerFragment.playButton);
        assertFalse(Launcher.player.isPlaying());
        assertEquals(R.drawable.play_black, icon(PlayerFragment.playButton));
        // Position at the pause; after five more idle seconds, play must resume within 200 ms of
        // it.
        int pausedAt = Launcher.player.getCurrentPosition();
        idle(5000);
        click(PlayerFragment.playButton);
        assertTrue(Launcher.player.isPlaying());
        assertEquals(R.drawable.pause_black, icon(PlayerFragment.playButton));
        assertEquals(pausedAt, Launcher.player.getCurrentPosition(), 200);

        // At index 0 there is no previous song, so only a toast appears; next then moves to 1, and
        // previous back to 0.
        click(PlayerFragment.prevButton);
        assertEquals("No previous song to play", ShadowToast.getTextOfLatestToast());
        click(PlayerFragment.nextButton);
        assertEquals(1, Launcher.currentIndex);
        assertEquals("Alpha", PlayerFragment.songText.getText().toString());
        click(PlayerFragment.prevButton);
        assertEquals(0, Launcher.currentIndex);
        assertEquals("9 Lives", PlayerFragment.songText.getText().toString());

        // From the last index, 14, next wraps to 0 and keeps playing.
        Launcher.currentIndex = 14;
        click(PlayerFragment.nextButton);
        assertEquals(0, Launcher.currentIndex);
        assertTrue(Launcher.player.isPlaying());
    }

    @Test
    public void withNoSongsTheEmptyMessageAndEachButtonsMessageShow() {
        // An empty list makes the provider return no rows.
        rows = new ArrayList<>();
        launch(true);
        assertEquals(View.VISIBLE, PlayerFragment.emptyText.getVisibility());

        // With no songs, each of the three buttons shows its own toast.
        click(PlayerFragment.playButton);
        assertEquals("No song to play", ShadowToast.getTextOfLatestToast());
        click(PlayerFragment.nextButton);
        assertEquals("No song to play next", ShadowToast.getTextOfLatestToast());
        click(PlayerFragment.prevButton);
        assertEquals("No previous song to play", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seekBarAndTimesFollowPlaybackDragSeeksAndTrackEndPlaysTheNext() {
        launch(true);
        click(PlayerFragment.playButton);
        // 10.5 s into the 200 s track: 5.25 percent reads as progress 5 and the clock as 0:10,
        // while 200000 ms reads as 3:20.
        idle(10500);
        SeekBar bar = Launcher.progressBar;
        assertEquals(5, bar.getProgress());
        assertEquals("0:10", PlayerFragment.currentTimeText.getText().toString());
        assertEquals("3:20", PlayerFragment.totalTimeText.getText().toString());

        // x is the centre of the track between the paddings, so the drag lands at half the
        // duration, 100000 ms.
        float middle = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
        touch(bar, MotionEvent.ACTION_DOWN, middle, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, middle, bar.getHeight() / 2f);
        idle(0);
        assertEquals(100000, Launcher.player.getCurrentPosition(), 100);
        // 1.5 s later the position is about 101500 ms: progress 50 and 1:41.
        idle(1500);
        assertEquals(50, bar.getProgress());
        assertEquals("1:41", PlayerFragment.currentTimeText.getText().toString());

        // Next starts Alpha, whose 3000 ms run out within the 4000 ms idle, so playback goes on to
        // index 2, bravo.
        click(PlayerFragment.nextButton);
        assertEquals("Alpha", PlayerFragment.songText.getText().toString());
        idle(4000);
        assertEquals(2, Launcher.currentIndex);
        assertEquals("bravo", PlayerFragment.songText.getText().toString());
        assertTrue(Launcher.player.isPlaying());
    }

    @Test
    public void currentTrackAndPositionAreRestoredWhenTheLauncherStartsAgain() {
        launch(true);
        openPlaylist();
        // Charlie, at index 3, plays for 10 s and is then paused.
        tapSong(3);
        idle(10000);
        click(PlayerFragment.playButton);
        int pausedAt = Launcher.player.getCurrentPosition();
        // Closing the launcher after the pause leaves the track and position for the next launch
        // to restore.
        controller.pause().stop().destroy();
        // The closed launcher no longer holds the audio focus.
        assertSame(launcher, shadowOf(launcher.getSystemService(AudioManager.class)).getLastAbandonedAudioFocusListener());

        // restart clears the three statics, so the title and position found after it can't come
        // from them.
        restart();
        assertEquals("Charlie", PlayerFragment.songText.getText().toString());
        click(PlayerFragment.playButton);
        // Play resumes Charlie at index 3 within 200 ms of where it was paused.
        assertEquals(3, Launcher.currentIndex);
        assertEquals(pausedAt, Launcher.player.getCurrentPosition(), 200);

        // The next track starts from 0, and a restart keeps that position with it.
        click(PlayerFragment.nextButton);
        controller.pause().stop().destroy();
        restart();
        assertEquals("Delta", PlayerFragment.songText.getText().toString());
        click(PlayerFragment.playButton);
        assertEquals(0, Launcher.player.getCurrentPosition(), 200);
    }

    /** A new process: the statics start over. */
    private void restart() {
        // Set back to their start values; launch then grants the permission again and builds a
        // fresh activity.
        Launcher.player = null;
        Launcher.currentIndex = 0;
        Launcher.playbackPosition = 0;
        launch(true);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pagePatternResizedDrawsAsANewPatternOfThatSize() {
        launch(true);
        // Only the page's own pattern is compared, so its buttons and panels are taken off.
        ViewGroup page = PlayerFragment.rootLayout;
        page.removeAllViews();
        // Drawing the page once at full size first means the half-height drawing follows a size
        // change, and it has to match a new PatternView in the theme colour drawn at that half
        // size.
        int width = page.getWidth(), height = page.getHeight();
        HomePageTest.drawn(page, width, height);
        assertArrayEquals(HomePageTest.drawn(new PatternView(launcher, Launcher.themeColor), width, height / 2),
                HomePageTest.drawn(page, width, height / 2));
    }
}
