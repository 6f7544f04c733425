/*
 * Runs the home screen as one activity that owns a four-page ViewPager, a MediaPlayer-based music
 * player and a static category map of known app components. It shares its state through public
 * static fields that fragments and helper classes read and write. onCreate reads SharedPreferences
 * and screen metrics, loads tiles from TileDatabase, builds the player, seek bar, pager and
 * wallpaper, registers a package receiver, and aliases the dialog layers held in PrefKeys. Songs
 * reach the player only after the storage permission result starts LoadSongsTask, which fills the
 * shared songs list and shows the current track. playTrack loads a track paused at
 * playbackPosition while startPlayback loads and plays it, and both copy title, artist, index,
 * position and a playing flag into preferences under PrefKeys keys; audio focus changes, track
 * completion and seek-bar drags all route back into these two methods.
 */
package com.lw.hitechlauncher.pro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lw.hitechlauncher.pro.appdrawer.AllAppsFragment;
import com.lw.hitechlauncher.pro.appdrawer.LauncherFragment;
import com.lw.hitechlauncher.pro.appdrawer.PlayerFragment;
import com.lw.hitechlauncher.pro.appdrawer.WeatherFragment;
import com.lw.hitechlauncher.pro.music.AlbumArtDrawable;
import com.lw.hitechlauncher.pro.music.SideIndexView;
import com.lw.hitechlauncher.pro.music.SongEntry;
import com.lw.hitechlauncher.pro.music.SongListAdapter;
import com.lw.hitechlauncher.pro.observer.PackageObserver;
import com.lw.hitechlauncher.pro.storage.AppEntry;
import com.lw.hitechlauncher.pro.storage.TileDatabase;
import com.lw.hitechlauncher.pro.wallpaper.WallPaperView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is the completion listener for player (set in onCreate only when the player is
 * first created), the change listener for progressBar, and the audio-focus listener for the
 * request made in onCreate.
 */
public class Launcher extends AppCompatActivity implements MediaPlayer.OnCompletionListener,
        SeekBar.OnSeekBarChangeListener, AudioManager.OnAudioFocusChangeListener {

    // Component ("activity##package") and package names of stock apps, mapped to their category
    public static Map<String, String> packageCategories = new HashMap<>();

    static {
        // Each category block first maps full "activity##package" strings, then bare package
        // names, so a key in either form finds a category; because HashMap.put replaces, a key put
        // in two blocks keeps the value from the later block.
        String[] phonePackages = {
                "com.android.dialer.DialtactsActivity##com.samsung.android.phone",
                "com.oneplus.contacts.activities.OPDialtactsActivity##com.android.contacts",
                "com.android.contacts.activities.TwelveKeyDialer##com.android.contacts",
                "com.android.dialer.DialtactsActivity##com.android.dialer",
                "com.oneplus.contacts.activities.OPDialtactsActivity##com.android.dialer",
                "com.android.dialer.TwelveKeyDialer##com.android.dialer",
                "com.android.contacts.activities.DialtactsActivity##com.lewa.PIM",
                "com.android.dialer.DialtactsActivity##com.android.contacts"
        };
        // Every component string of the array gets the same category, "phone" here.
        for (String packageName : phonePackages) {
            packageCategories.put(packageName, "phone");
        }
        // These are bare package keys; "com.android.contacts" stays "phone" because the contacts
        // block below adds only component strings, never that bare package.
        packageCategories.put("com.samsung.android.phone", "phone");
        packageCategories.put("com.android.contacts", "phone");
        packageCategories.put("com.android.dialer", "phone");
        packageCategories.put("com.lewa.PIM", "phone");
        packageCategories.put("com.samsung.android.contacts", "phone");

        // Contacts entries share packages with the phone block, so only the full component string
        // separates a contacts screen from a dialer screen in the same package.
        String[] contactsPackages = {
                "com.android.contacts.activities.PeopleActivity##com.samsung.android.contacts",
                "com.android.contacts.activities.PeopleActivity##com.android.contacts",
                "com.oneplus.contacts.activities.OPPeopleActivity##com.android.contacts",
                "com.android.contacts.activities.PeopleActivity##com.android.dialer",
                "com.android.contacts.DialtactsContactsEntryActivity##com.android.contacts",
                "com.android.contacts.activities.ContactsEntryActivity##com.lewa.PIM"
        };
        for (String packageName : contactsPackages) {
            packageCategories.put(packageName, "contacts");
        }

        // Messaging component strings; one of them names the dialer package, whose bare-package
        // key still maps to "phone".
        String[] messagingPackages = {
                "com.android.mms.ui.ConversationComposer##com.samsung.android.messaging",
                "com.android.mms.ui.MmsTabActivity##com.android.mms",
                "com.android.messaging.ui.conversationlist.ConversationListActivity##com.android.messaging",
                "com.android.mms.ui.ConversationList##com.android.mms",
                "com.android.mms.ui.ConversationList##com.android.dialer",
                "com.android.mms.ui.BootActivity##com.android.mms",
                "com.android.contacts.activities.MessageActivity##com.lewa.PIM",
                "com.android.mms.ui.ConversationComposer##com.android.mms"
        };
        for (String packageName : messagingPackages) {
            packageCategories.put(packageName, "messaging");
        }
        packageCategories.put("com.samsung.android.messaging", "messaging");
        packageCategories.put("com.android.mms", "messaging");
        packageCategories.put("com.android.messaging", "messaging");

        // Calculator entries; each package in this array also appears below as a bare key.
        String[] calculatorPackages = {
                "com.sec.android.app.popupcalculator.Calculator##com.sec.android.app.popupcalculator",
                "com.miui.calculator.cal.CalculatorActivity##com.miui.calculator",
                "com.android.calculator2.Calculator##com.android.calculator2",
                "com.oneplus.calculator.Calculator##com.oneplus.calculator",
                "com.android.bbkcalculator.Calculator##com.android.bbkcalculator",
                "com.android.calculator2.Calculator##com.google.android.calculator"
        };
        for (String packageName : calculatorPackages) {
            packageCategories.put(packageName, "calculator");
        }
        packageCategories.put("com.sec.android.app.popupcalculator", "calculator");
        packageCategories.put("com.miui.calculator", "calculator");
        packageCategories.put("com.android.calculator2", "calculator");
        packageCategories.put("com.oneplus.calculator", "calculator");
        packageCategories.put("com.android.bbkcalculator", "calculator");
        packageCategories.put("com.google.android.calculator", "calculator");

        // Camera components, including two that live in gallery packages; those component keys
        // keep "camera" even though the gallery block later reassigns the bare package keys.
        String[] cameraPackages = {
                "com.sec.android.app.camera.Camera##com.sec.android.app.camera",
                "com.android.camera.CameraLauncher##org.cyanogenmod.snap",
                "com.android.camera.CameraLauncher##com.android.camera2",
                "com.android.camera.Camera##com.android.camera",
                "com.android.camera.CameraLauncher##com.cyngn.cameranext",
                "com.oneplus.camera.OPCameraActivity##com.oneplus.camera",
                "com.huawei.camera##com.huawei.camera",
                "com.android.camera.CameraActivity##com.android.camera",
                "com.motorola.camera.Camera##com.motorola.camera",
                "com.oppo.camera.Camera##com.oppo.camera",
                "com.android.camera.CameraLauncher##com.lewa.gallery3d",
                "com.android.camera.CameraLauncher##com.android.gallery3d"
        };
        for (String packageName : cameraPackages) {
            packageCategories.put(packageName, "camera");
        }
        packageCategories.put("com.sec.android.app.camera", "camera");
        // "com.android.gallery3d" is later put again with "gallery" in the gallery block, and the
        // later value wins.
        packageCategories.put("com.android.camera", "camera");
        packageCategories.put("com.cyngn.cameranext", "camera");
        packageCategories.put("com.oneplus.camera", "camera");
        packageCategories.put("com.huawei.camera", "camera");
        packageCategories.put("com.android.gallery3d", "camera");
        // "com.lewa.gallery3d" is later overwritten with "gallery" in the gallery block.
        packageCategories.put("com.lewa.gallery3d", "camera");
        packageCategories.put("com.motorola.camera", "camera");

        // Calendar components; the same six strings, joined with "|", are written out again in
        // onRequestPermissionsResult, so a change here does not reach that call.
        String[] calendarPackages = {
                "com.android.calendar.AllInOneActivity##com.samsung.android.calendar",
                "com.android.calendar.homepage.AllInOneActivity##com.android.calendar",
                "com.android.calendar.AllInOneActivity##com.boxer.calendar",
                "com.android.calendar.AllInOneActivity##com.google.android.calendar",
                "com.android.calendar.AllInOneActivity##com.android.calendar",
                "com.bbk.calendar.Launcher##com.bbk.calendar"
        };
        for (String packageName : calendarPackages) {
            packageCategories.put(packageName, "calendar");
        }
        packageCategories.put("com.samsung.android.calendar", "calendar");
        packageCategories.put("com.android.calendar", "calendar");
        packageCategories.put("com.boxer.calendar", "calendar");
        packageCategories.put("com.google.android.calendar", "calendar");
        packageCategories.put("com.bbk.calendar", "calendar");

        // Clock components, covering several activity names within one package.
        String[] clockPackages = {
                "com.sec.android.app.clockpackage.ClockPackage##com.sec.android.app.clockpackage",
                "com.android.deskclock.DeskClockTabActivity##com.android.deskclock",
                "com.android.deskclock.DeskClock##com.android.deskclock",
                "com.oneplus.deskclock.DeskClock##com.oneplus.deskclock",
                "com.android.deskclock.AlarmsMainActivity##com.android.deskclock",
                "com.android.BBKClock.Timer##com.android.BBKClock",
                "com.android.deskclock.DeskClockMainActivity##com.android.deskclock",
                "com.android.deskclock.DeskClock##com.google.android.deskclock"
        };
        for (String packageName : clockPackages) {
            packageCategories.put(packageName, "clock");
        }
        packageCategories.put("com.sec.android.app.clockpackage", "clock");
        packageCategories.put("com.android.deskclock", "clock");
        packageCategories.put("com.oneplus.deskclock", "clock");
        packageCategories.put("com.android.BBKClock", "clock");
        packageCategories.put("com.google.android.deskclock", "clock");

        // Music components; the first string appears twice, and the second put leaves the single
        // entry unchanged.
        String[] musicPackages = {
                "com.android.music.activitymanagement.TopLevelActivity##com.google.android.music",
                "com.miui.player.ui.MusicBrowserActivity##com.miui.player",
                "com.android.music.activitymanagement.TopLevelActivity##com.google.android.music",
                "net.oneplus.music.activity.Launcher##net.oneplus.music",
                "com.android.mediacenter.PageActivity##com.android.mediacenter",
                "com.android.bbkmusic.WidgetToTrackActivity##com.android.bbkmusic",
                "com.lewa.player.ui.outer.MusicMainEntryActivity##com.lewa.player",
                "com.sec.android.mimage.sstudio.StudioActivity##com.sec.android.mimage.sstudio"
        };
        for (String packageName : musicPackages) {
            packageCategories.put(packageName, "music");
        }
        packageCategories.put("com.google.android.music", "music");
        packageCategories.put("com.miui.player", "music");
        packageCategories.put("net.oneplus.music", "music");
        packageCategories.put("com.android.mediacenter", "music");
        packageCategories.put("com.android.bbkmusic", "music");
        packageCategories.put("com.lewa.player", "music");
        packageCategories.put("com.sec.android.mimage.sstudio", "music");

        // Gallery components; the bare keys below overwrite the "camera" values given to two
        // gallery packages in the camera block.
        String[] galleryPackages = {
                "com.sec.android.gallery3d.app.GalleryOpaqueActivity##com.sec.android.gallery3d",
                "com.miui.gallery.activity.HomePageActivity##com.miui.gallery",
                "com.cyngn.gallerynext.app.GalleryActivity##com.cyngn.gallerynext",
                "com.oneplus.gallery.OPGalleryActivity##com.oneplus.gallery",
                "com.huawei.gallery.app.GalleryActivity##com.android.gallery3d",
                "com.android.gallery3d.app.GalleryActivity##com.android.gallery3d",
                "com.android.gallery3d.vivo.GalleryTabActivity##com.vivo.gallery",
                "com.android.gallery3d.app.LewaGalleryActivity##com.lewa.gallery3d",
                "com.android.gallery3d.app.GalleryActivity##com.motorola.MotGallery2"
        };
        for (String packageName : galleryPackages) {
            packageCategories.put(packageName, "gallery");
        }
        packageCategories.put("com.sec.android.gallery3d", "gallery");
        packageCategories.put("com.miui.gallery", "gallery");
        packageCategories.put("com.cyngn.gallerynext", "gallery");
        packageCategories.put("com.oneplus.gallery", "gallery");
        packageCategories.put("com.android.gallery3d", "gallery");
        packageCategories.put("com.vivo.gallery", "gallery");
        packageCategories.put("com.lewa.gallery3d", "gallery");
        packageCategories.put("com.motorola.MotGallery2", "gallery");

        // Settings has one package with several possible entry activities, all mapped to
        // "settings".
        String[] settingsPackages = {
                "com.android.settings.Settings##com.android.settings",
                "com.android.settings.MainSettings##com.android.settings",
                "com.android.settings.SettingsActivity##com.android.settings",
                "com.android.settings.LewaSettings##com.android.settings",
                "com.android.settings.GridSettings##com.android.settings"
        };
        for (String packageName : settingsPackages) {
            packageCategories.put(packageName, "settings");
        }
        packageCategories.put("com.android.settings", "settings");

        // Mail components; the bare keys below cover the same five packages.
        String[] mailPackages = {
                "com.samsung.android.email.ui.activity.MessageListXL##com.samsung.android.email.provider",
                "com.android.email.activity.Welcome##com.android.email",
                "com.boxer.email.activity.Welcome##com.boxer.email",
                "com.google.android.gm.ConversationListActivityGmail##com.google.android.gm",
                "com.vivo.email.activity.Welcome##com.vivo.email"
        };
        for (String packageName : mailPackages) {
            packageCategories.put(packageName, "mail");
        }
        packageCategories.put("com.samsung.android.email.provider", "mail");
        packageCategories.put("com.android.email", "mail");
        packageCategories.put("com.boxer.email", "mail");
        packageCategories.put("com.google.android.gm", "mail");
        packageCategories.put("com.vivo.email", "mail");

        // Browser components; two of them share a package, and one package here gets no bare key
        // below, so it matches only by its full component string.
        String[] browserPackages = {
                "com.android.browser.BrowserActivity##com.android.browser",
                "com.android.browser.BrowserLauncher##com.cyngn.browser",
                "com.appsgeyser.multiTabApp.MainNavigationActivity##com.wIndianBrowser_4974621",
                "com.google.android.apps.chrome.Main##com.android.browser",
                "com.vivo.browser.BrowserActivity##com.vivo.browser"
        };
        for (String packageName : browserPackages) {
            packageCategories.put(packageName, "browser");
        }
        packageCategories.put("com.android.browser", "browser");
        packageCategories.put("com.cyngn.browser", "browser");
        packageCategories.put("com.vivo.browser", "browser");

        // File-manager components; two activity names in the same package both map to
        // "file_manager".
        String[] fileManagerPackages = {
                "com.sec.android.app.myfiles.common.Launcher##com.sec.android.app.myfiles",
                "com.android.fileexplorer.FileExplorerTabActivity##com.android.fileexplorer",
                "com.cyanogenmod.filemanager.activities.NavigationActivity##com.cyanogenmod.filemanager",
                "com.android.documentsui.LauncherActivity##com.android.documentsui",
                "com.oneplus.filemanager.HomePageActivity##com.oneplus.filemanager",
                "com.huawei.hidisk.filemanager.FileManager##com.huawei.hidisk",
                "com.mediatek.filemanager.FileManagerOperationActivity##com.mediatek.filemanager",
                "com.android.filemanager.FileManagerActivity##com.android.filemanager",
                "com.lewa.filemanager.FileManagerMainActivity##com.lewa.filemanager",
                "com.nimblesoft.filemanager.FileExplorerTabActivity##com.nimblesoft.filemanager",
                "com.sec.android.app.myfiles.Launcher##com.sec.android.app.myfiles"
        };
        for (String packageName : fileManagerPackages) {
            packageCategories.put(packageName, "file_manager");
        }
        packageCategories.put("com.sec.android.app.myfiles", "file_manager");
        packageCategories.put("com.android.fileexplorer", "file_manager");
        packageCategories.put("com.cyanogenmod.filemanager", "file_manager");
        packageCategories.put("com.android.documentsui", "file_manager");
        packageCategories.put("com.oneplus.filemanager", "file_manager");
        packageCategories.put("com.huawei.hidisk", "file_manager");
        packageCategories.put("com.mediatek.filemanager", "file_manager");
        packageCategories.put("com.android.filemanager", "file_manager");
        packageCategories.put("com.lewa.filemanager", "file_manager");
        packageCategories.put("com.nimblesoft.filemanager", "file_manager");

        // Download-list components for two packages, each also mapped as a bare key.
        String[] downloadsPackages = {
                "com.android.providers.downloads.ui.DownloadList##com.android.providers.downloads.ui",
                "com.android.providers.downloads.ui.DownloadPagerActivity##com.lewa.providers.downloads.ui"
        };
        for (String packageName : downloadsPackages) {
            packageCategories.put(packageName, "downloads");
        }
        packageCategories.put("com.android.providers.downloads.ui", "downloads");
        packageCategories.put("com.lewa.providers.downloads.ui", "downloads");

        // These two keys use underscores instead of dots and have no component form, so only a
        // lookup with exactly this spelling matches them.
        packageCategories.put("com_uc_browser_en", "uc_browser");
        packageCategories.put("com_ucmobile_intl", "uc_browser");
    }

    /**
     * Inflated in onCreate from seekbar_layout with no parent and given weighted LinearLayout
     * params; its range is fixed at 0..100, which progressToMillis treats as a percentage.
     */
    public static SeekBar progressBar;
    /**
     * Kept static and created only while null, so an activity rebuilt by recreate() reuses the
     * same MediaPlayer and whatever track it holds.
     */
    public static MediaPlayer player;
    /**
     * Found in onCreate and given the saved wallpaper index, the theme color and the screen size.
     */
    public static WallPaperView wallPaperView;
    /**
     * Registered in onCreate and unregistered in onDestroy, guarded by
     * PrefKeys.receiverRegistered.
     */
    public static BroadcastReceiver packageReceiver;
    /**
     * Set to the activity itself in onCreate; the static player methods and LoadSongsTask use it
     * for the content resolver and system services.
     */
    public static Context appContext;
    /**
     * Tiles read from TileDatabase by loadEntries, replaced as a whole on each onCreate.
     */
    public static List<AppEntry> entries;
    public static Activity launcherActivity;
    public static Typeface typeface;
    /**
     * Hex color without a leading "#", read from THEME_COLOR with "00FF00" as fallback.
     */
    public static String themeColor;
    /**
     * Private preference file named after the package; the player state keys come from PrefKeys.
     */
    public static SharedPreferences prefs;
    /**
     * Shared between the UI thread and LoadSongsTask: cleared in onPreExecute, filled in
     * doInBackground, and read by every playback method through currentIndex.
     */
    public static ArrayList<SongEntry> songs;
    /**
     * Rebuilt over songs each time LoadSongsTask finishes with at least one song.
     */
    static SongListAdapter songAdapter;
    public static ListView songListView;
    public static AlbumArtDrawable albumArt;
    /**
     * Shown and hidden together with songListView and PlayerFragment.emptyText depending on
     * whether any song was found.
     */
    public static SideIndexView letterIndexView;
    public static LinearLayout progressContainer;
    /**
     * Holds the four pages of LauncherPagerAdapter; onCreate and onBackPressed move it to page 2.
     */
    public static ViewPager pager;
    public static TextView letterPopup;
    public static TextView wifiText;
    public static TextView airplaneModeText;
    public static TextView bluetoothText;
    /**
     * A new observer is made in each onStart and stopped in onStop, so watching runs only while
     * the activity is started.
     */
    PackageObserver packageObserver;
    /**
     * Pixel sizes read in onCreate; unitWidth is a sixtieth of the width, e.g. 1080 / 60 = 18.
     */
    public static int screenWidth, screenHeight, unitWidth;
    /**
     * Index into songs of the current track, restored from trackIndexKey and reset to 0 by
     * LoadSongsTask when it falls beyond the list.
     */
    public static int currentIndex = 0;
    /**
     * Position in milliseconds where the next load resumes; it is stored in preferences as an int,
     * so playTrack and startPlayback cast it before seekTo.
     */
    public static long playbackPosition = 0;
    /**
     * Shared by all instances; progressUpdater is posted to it and removed from it around seek-bar
     * drags.
     */
    static Handler progressHandler = new Handler();
    private AudioManager audioManager;
    /**
     * Set only when a focus loss pauses a playing track, so that the matching regain restarts it
     * while a regain after a user pause does not.
     */
    public boolean resumeOnFocus = false;
    /**
     * Built in onCreate with the support fragment manager.
     */
    LauncherPagerAdapter pagerAdapter;

    /**
     * One shared runnable, so removeCallbacks in the seek-bar handlers removes every pending post
     * of it.
     */
    private static Runnable progressUpdater = new ProgressUpdater();

    // Converts a 0..100 seek bar value into a position in milliseconds, rounded down to whole seconds
    private static int progressToMillis(int progress, int durationMillis) {
        // The duration is cut to whole seconds before scaling: progress 50 with 185500 ms gives
        // 0.5 * 185 = 92.5, cast to 92, so the result is 92000 ms.
        return (int) ((progress / 100.0) * (durationMillis / 1000)) * 1000;
    }

    /**
     * Shows and saves the track's title and artist, loads its album art, sets the button to match
     * whether player is actually playing, and restarts the progress bar; callers keep track below
     * the list size because only IllegalArgumentException is caught here.
     */
    private static void updateTrackDisplay(int track, ArrayList<SongEntry> songList) {
        try {
            PlayerFragment.songText.setText(songList.get(track).getTitle());
            PlayerFragment.singerText.setText(songList.get(track).getArtist());
            prefs.edit().putString(PrefKeys.songTitleKey, songList.get(track).getTitle()).apply();
            prefs.edit().putString(PrefKeys.songArtistKey, songList.get(track).getArtist()).apply();
            loadAlbumArt(songs.get(track).getAlbumId());

            // A null or stopped player shows the play icon, a playing one the pause icon.
            if (player == null || !player.isPlaying()) {
                PlayerFragment.playButton.setImageResource(R.drawable.play_black);
            } else {
                PlayerFragment.playButton.setImageResource(R.drawable.pause_black);
            }

            // The bar is reset to the start of the 0..100 scale before the first update is posted.
            progressBar.setProgress(0);
            progressBar.setMax(100);
            scheduleProgressUpdate();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts progressUpdater once after 100 ms; any further updates depend on that runnable.
     */
    private static void scheduleProgressUpdate() {
        progressHandler.postDelayed(progressUpdater, 100);
    }

    /**
     * Saves the value held in playbackPosition rather than reading the player's position, pauses,
     * and shows the play icon; player must already exist.
     */
    public static void pausePlayback() {
        prefs.edit().putInt(PrefKeys.playbackPositionKey, (int) playbackPosition).apply();
        player.pause();
        PlayerFragment.playButton.setImageResource(R.drawable.play_black);
    }

    private static void loadAlbumArt(long albumId) {
        try {
            Uri albumArtUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
            InputStream inputStream = appContext.getContentResolver().openInputStream(albumArtUri);
            Bitmap artwork = BitmapFactory.decodeStream(inputStream);
            // openInputStream may return null; decodeStream then yields null and the default image
            // is used.
            if (inputStream != null)
                inputStream.close();
            if (artwork != null) {
                albumArt = new AlbumArtDrawable(artwork);
                PlayerFragment.albumArt.setImageDrawable(albumArt);
            } else {
                PlayerFragment.albumArt.setImageResource(R.drawable.music_node1);
            }
        } catch (FileNotFoundException e) {
            PlayerFragment.albumArt.setImageResource(R.drawable.music_node1);
        } catch (Exception e) {
            // Any other failure while opening or decoding also falls back to the default image, so
            // this method never throws to its callers.
            PlayerFragment.albumArt.setImageResource(R.drawable.music_node1);
        }
    }

    /**
     * Loads track and leaves it paused at playbackPosition with the play icon shown, then saves
     * title, artist, index, position and isPlayingKey true; a null songList does nothing, and an
     * empty list throws out of get since that exception is not caught.
     */
    public static void playTrack(int track, ArrayList<SongEntry> songList) {
        if (songList != null) {
            try {
                String data = songList.get(track).getData();
                // A song with no file path falls back to the first song from its start; the first
                // song's path is not checked again.
                if (data == null) {
                    track = 0;
                    playbackPosition = 0;
                    data = songList.get(0).getData();
                }
                // reset returns the player to the idle state, which setDataSource needs when a
                // track was loaded before.
                player.reset();
                player.setDataSource(data);
                // prepare is synchronous and blocks the calling thread until the file is ready.
                player.prepare();
                // Start, seek and pause leave the player prepared at the saved position, ready for
                // a later start without another prepare.
                player.start();

                player.seekTo((int) playbackPosition);
                player.pause();

                // Album art is taken from the shared songs list at the same index, not from
                // songList.
                try {
                    loadAlbumArt(songs.get(track).getAlbumId());
                } catch (Exception ex) {
                    PlayerFragment.albumArt.setImageResource(R.drawable.music_node1);
                }

                // Title, artist and state are saved under the PrefKeys keys so the values survive
                // a restart; onCreate restores trackIndexKey and playbackPositionKey.
                PlayerFragment.playButton.setImageResource(R.drawable.play_black);
                PlayerFragment.songText.setText(songList.get(track).getTitle());
                PlayerFragment.songText.setText(songList.get(track).getTitle());
                PlayerFragment.singerText.setText(songList.get(track).getArtist());
                prefs.edit().putString(PrefKeys.songTitleKey, songList.get(track).getTitle()).apply();
                prefs.edit().putString(PrefKeys.songArtistKey, songList.get(track).getArtist()).apply();
                prefs.edit().putInt(PrefKeys.trackIndexKey, track).apply();
                prefs.edit().putInt(PrefKeys.playbackPositionKey, (int) playbackPosition).apply();
                prefs.edit().putBoolean(PrefKeys.isPlayingKey, true).apply();

            } catch (IllegalArgumentException | IllegalStateException | IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens TileDatabase, replaces entries with its tiles and closes it again; it runs once per
     * onCreate, after appContext is set.
     */
    private void loadEntries() {
        TileDatabase db = new TileDatabase(appContext);
        db.open();
        entries = db.getTiles();
        db.close();
    }

    /**
     * Finds the launcher dialog layer, gives it a DialogClickListener, hides it, and points every
     * other overlay field in PrefKeys at this same view.
     */
    private void initDialogLayout() {
        PrefKeys.launcherDialogLayout = (RelativeLayout) findViewById(R.id.launcherActivityDialogLayout);
        PrefKeys.launcherDialogLayout.setOnClickListener(new DialogClickListener(this));
        PrefKeys.launcherDialogLayout.setVisibility(View.GONE);
        // The chained assignment stores one reference in all nine fields, so showing or hiding any
        // of them changes the single launcher dialog layer.
        PrefKeys.overlayContainer = PrefKeys.overlayLayout = PrefKeys.settingsHost = PrefKeys.drawerPanelLayer =
                PrefKeys.popupLayer = PrefKeys.popupLayout = PrefKeys.bindOverlay = PrefKeys.loadingOverlay =
                PrefKeys.settingsLayout = PrefKeys.launcherDialogLayout;
    }

    /**
     * Same pattern for the settings dialog: overlayHost, panelContainer and infoLayout all refer
     * to settingsDialogLayout, which makes the infoLayout check in onBackPressed a check on this
     * view.
     */
    private void initSettingsLayout() {
        PrefKeys.settingsDialogLayout = (RelativeLayout) findViewById(R.id.settingsDialogLayout);
        PrefKeys.settingsDialogLayout.setOnClickListener(new SettingsClickListener(this));
        PrefKeys.settingsDialogLayout.setVisibility(View.GONE);
        PrefKeys.overlayHost = PrefKeys.panelContainer = PrefKeys.infoLayout = PrefKeys.settingsDialogLayout;
    }

    /**
     * Posts RefreshRunnable with a 1 ms delay on a handler for the current thread, so it runs
     * after the current callback, such as onResume, has returned.
     */
    private void refreshLater() {
        Handler refreshHandler = new Handler();
        refreshHandler.postDelayed(new RefreshRunnable(this), 1);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Focus-loss constants of AudioManager are negative and gains positive, e.g.
        // AUDIOFOCUS_LOSS_TRANSIENT (-2) pauses while AUDIOFOCUS_GAIN (1) may resume.
        if (focusChange < 1) {
            if (player.isPlaying()) {
                resumeOnFocus = true;
                pausePlayback();
            }

        } else {
            if (resumeOnFocus) {
                resumeOnFocus = false;
                // startPlayback reloads currentIndex from scratch and seeks to playbackPosition.
                startPlayback(currentIndex, songs);
            }
        }
    }

    /**
     * Closes one layer per press in a fixed order: playlist panel, info layer, settings dialog,
     * launcher dialog, and otherwise moves to page 2; super is never called, so back never
     * finishes the launcher.
     */
    @Override
    public void onBackPressed() {
        // The player's equaliser is made visible again on every back press, whatever layer is
        // closed.
        if (PlayerFragment.equalizerView != null) {
            if (PlayerFragment.equalizerView.getVisibility() == View.GONE) {
                PlayerFragment.equalizerView.setVisibility(View.VISIBLE);
            }
        }
        if (PlayerFragment.playlistPanel != null && PlayerFragment.playlistPanel.getVisibility() == View.VISIBLE) {
            PlayerFragment.playlistPanel.setVisibility(View.GONE);

        } else if (PrefKeys.infoLayout != null && PrefKeys.infoLayout.getVisibility() == View.VISIBLE) {
            PrefKeys.infoLayout.setVisibility(View.GONE);

        } else if (PrefKeys.launcherDialogLayout != null && PrefKeys.launcherDialogLayout.getVisibility() == View.VISIBLE) {
            // The settings dialog closes before the launcher dialog when both are visible.
            if (PrefKeys.settingsDialogLayout != null && PrefKeys.settingsDialogLayout.getVisibility() == View.VISIBLE) {
                PrefKeys.settingsDialogLayout.setVisibility(View.GONE);
            } else {
                PrefKeys.launcherDialogLayout.setVisibility(View.GONE);
            }

        } else if (Launcher.pager != null) {
            // Page 2 is LauncherFragment in LauncherPagerAdapter.
            Launcher.pager.setCurrentItem(2);
        }
    }

    /**
     * With isPlayingKey true the next song starts; after the last song the list wraps to index 0,
     * which is loaded paused instead of played. With 3 songs, finishing index 2 makes currentIndex
     * 3, not below 3, so playTrack loads song 0.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (prefs.getBoolean(PrefKeys.isPlayingKey, false) == true) {
            // The index advances before the bounds check, so for a moment it may equal
            // songs.size().
            currentIndex++;
            if (currentIndex < songs.size()) {
                playbackPosition = 0;
                prefs.edit().putInt(PrefKeys.trackIndexKey, currentIndex).apply();
                startPlayback(currentIndex, songs);

            } else {
                currentIndex = 0;
                playbackPosition = 0;
                // The bar is rewound because the wrap loads the first song at position 0.
                progressBar.setProgress(0);

                // An empty list leaves only the index reset and saved.
                if (songs.size() > 0) {
                    playTrack(currentIndex, songs);
                }
                prefs.edit().putInt(PrefKeys.trackIndexKey, currentIndex).apply();
            }
        } else if (player.isPlaying() == false) {
            // When the playing flag is off, the saved position is read back and the current track
            // is reloaded paused.
            playbackPosition = prefs.getInt(PrefKeys.playbackPositionKey, 0);
            if (currentIndex < songs.size()) {
                prefs.edit().putInt(PrefKeys.trackIndexKey, currentIndex).apply();
                playTrack(currentIndex, songs);
            }
        }
    }

    /**
     * Sets up the shared static state in dependency order: appContext and prefs come first because
     * loadEntries, the typeface, the player and the wallpaper read them.
     */
    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_launcher);

        appContext = this;
        launcherActivity = this;

        prefs = appContext.getSharedPreferences("com.lw.hitechlauncher.pro", Context.MODE_PRIVATE);

        // Runs on first launch or when the installed version code exceeds the stored one, so each
        // upgrade also resets rating state, the animation flag and the theme color to their
        // defaults.
        if (prefs.getBoolean("IS_FIRST_TIME_INITIALIZATION", true) || LauncherUtils.getAppVersionCode(this) > prefs.getInt("APP_STORE_VERSION_CODE", 1)) {
            prefs.edit().putBoolean("IS_FIRST_TIME_INITIALIZATION", false).apply();
            prefs.edit().putBoolean("IS_RATING_DONE", false).apply();
            prefs.edit().putInt("APP_RATER_RUNNING_INDEX", 1).apply();
            prefs.edit().putInt("APP_RATER_TARGET_INDEX", 15).apply();
            prefs.edit().putInt("APP_STORE_VERSION_CODE", LauncherUtils.getAppVersionCode(this)).apply();
            prefs.edit().putBoolean("ANIMATION_STATUS", true).apply();
            // "00FF00" is stored without "#", and the same fallback is used just below. Consumers
            // must add the prefix themselves.
            prefs.edit().putString("THEME_COLOR", "00FF00").apply();
        }

        themeColor = prefs.getString("THEME_COLOR", "00FF00");
        // The typeface is loaded after prefs because loadTypeface receives them.
        typeface = LauncherUtils.loadTypeface(Launcher.launcherActivity, prefs);

        DisplayMetrics screenMetrics = this.getResources().getDisplayMetrics();
        screenWidth = screenMetrics.widthPixels;
        unitWidth = screenWidth / 60;
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;

        LauncherUtils.makeStatusBarTransparent(Launcher.launcherActivity);
        LauncherUtils.applyLanguage(Launcher.launcherActivity, prefs);

        loadEntries();

        // setStatusBarColor exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#000000"));
        }

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested once per creation and abandoned in onDestroy; this activity receives
        // the changes in onAudioFocusChange.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        // A fresh list per creation; it stays empty until LoadSongsTask runs after the storage
        // permission result.
        songs = new ArrayList<SongEntry>();
        currentIndex = prefs.getInt(PrefKeys.trackIndexKey, 0);
        playbackPosition = prefs.getInt(PrefKeys.playbackPositionKey, 0);

        // Only the first creation builds the player and sets this instance as its completion
        // listener.
        if (player == null) {
            player = new MediaPlayer();
            player.setOnCompletionListener(this);
        }

        LayoutInflater layoutInflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = null;
        if (layoutInflater != null) {
            // Inflated without a parent, so the seek bar is not part of this activity's content
            // view here.
            layout = layoutInflater.inflate(R.layout.seekbar_layout, null);
        }

        progressBar = (SeekBar) (layout != null ? layout.findViewById(R.id.songProgressBar) : null);
        // Weight 1.0 lets the seek bar take the free width of a LinearLayout it is placed into.
        LinearLayout.LayoutParams seekBarLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        progressBar.setLayoutParams(seekBarLayoutParams);
        // This activity handles drags; progress changes themselves are ignored.
        progressBar.setOnSeekBarChangeListener(this);
        progressBar.setProgress(0);
        progressBar.setMax(100);

        pager = (ViewPager) findViewById(R.id.pager);
        // The pager height is set to the full screen height in pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
        pager.setLayoutParams(layoutParams);
        // A limit of 4 with four pages keeps every page's fragment alive while swiping.
        pager.setOffscreenPageLimit(4);
        pagerAdapter = new LauncherPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // It starts on page 2, the launcher page in LauncherPagerAdapter.
        pager.setCurrentItem(2);
        // PageChangeListener receives this activity.
        pager.addOnPageChangeListener(new PageChangeListener(this));

        wallPaperView = (WallPaperView) findViewById(R.id.mainBackGround);
        // Wallpaper index 4 is used when none has been chosen; applyWallPaper also receives the
        // theme color and screen size.
        int wallPaper = prefs.getInt("SELECTED_WALLPAPER", 4);
        wallPaperView.applyWallPaper(wallPaper, themeColor, screenWidth, screenHeight, true);

        packageReceiver = new PackageReceiver();
        // The filter names a connectivity action and two package actions and requires the
        // "package" data scheme.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
        intentFilter.addDataScheme("package");

        // The receiver is always non-null here. The flag records registration so that onDestroy
        // unregisters only once.
        if (packageReceiver != null) {
            // Registered on appContext, which is this activity, so it has to be unregistered
            // before the activity goes away; onDestroy does that.
            appContext.registerReceiver(packageReceiver, intentFilter);
            PrefKeys.receiverRegistered = true;
        }
        initDialogLayout();
        initSettingsLayout();
    }

    /**
     * Releases audio focus and unregisters the receiver once; the static player is left as it is,
     * so a recreated activity keeps using it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        audioManager.abandonAudioFocus(this);
        if (PrefKeys.receiverRegistered) {
            appContext.unregisterReceiver(packageReceiver);
            // Clearing the flag prevents a second unregister, which would throw
            // IllegalArgumentException.
            PrefKeys.receiverRegistered = false;
        }
    }

    /**
     * Disables the transition animation when the launcher is left.
     */
    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    /**
     * Nothing happens here; seeking is done only when the drag ends, in onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Handles only request code 23, walking permissions and grantResults in parallel; a granted
     * storage read starts LoadSongsTask, a denied one hides the list and index and shows the empty
     * text if those views exist, and a granted calendar read passes the calendar component list to
     * LauncherUtils.openTarget.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 23) {
            for (int i = 0; i < permissions.length; i++) {
                switch (permissions[i]) {
                    case "android.permission.READ_EXTERNAL_STORAGE":
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            LoadSongsTask loadSongsTask = new LoadSongsTask();
                            loadSongsTask.execute();

                        } else {
                            if (PlayerFragment.emptyText != null && letterIndexView != null && songListView != null) {
                                songListView.setVisibility(View.GONE);
                                PlayerFragment.emptyText.setVisibility(View.VISIBLE);
                                letterIndexView.setVisibility(View.GONE);
                            }
                        }
                        break;

                    case "android.permission.READ_CALENDAR":
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            // The same six components as calendarPackages, joined with "|".
                            LauncherUtils.openTarget(appContext, "com.android.calendar.AllInOneActivity##com.samsung.android.calendar|com.android.calendar.homepage.AllInOneActivity##com.android.calendar|com.android.calendar.AllInOneActivity##com.boxer.calendar|com.android.calendar.AllInOneActivity##com.google.android.calendar|com.android.calendar.AllInOneActivity##com.android.calendar|com.bbk.calendar.Launcher##com.bbk.calendar");
                        }
                        break;
                }
            }
        }
    }

    /**
     * Reapplies the language and lets LauncherUtils decide whether to show the rating prompt, then
     * handles the PrefKeys flags.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LauncherUtils.applyLanguage(Launcher.launcherActivity, prefs);
        LauncherUtils.showRatingIfDue(appContext, screenWidth, prefs, themeColor, typeface);

        // recreate() is called before the refresh checks. Those checks still run on the old
        // instance, and the flags are cleared first so they do not loop. A wallpaper applied in
        // either picker is read only in onCreate, so it recreates too.
        if (PrefKeys.recreateRequested || PrefKeys.wallpaperChanged || PrefKeys.applied) {
            PrefKeys.recreateRequested = PrefKeys.wallpaperChanged = PrefKeys.applied = false;
            recreate();
        }
        // A pending refresh request is cleared and posted through refreshLater.
        if (PrefKeys.refreshRequested) {
            PrefKeys.refreshRequested = false;
            refreshLater();
        }
        // A language change is handled like a refresh request, once, and its flag is cleared
        // first.
        if (prefs.getBoolean("IS_LANGUAGE_CHANGED", false)) {
            prefs.edit().putBoolean("IS_LANGUAGE_CHANGED", false).apply();
            refreshLater();
        }
    }

    /**
     * Starts a new PackageObserver with an ObserverCallback for this activity on each start;
     * onStop stops it.
     */
    @Override
    protected void onStart() {
        super.onStart();

        packageObserver = new PackageObserver(this);
        packageObserver.setListener(new ObserverCallback(this));
        packageObserver.startWatching();

        // The receiver registered in onCreate stays until onDestroy, so package changes made
        // while the activity is stopped are marked too.
        overridePendingTransition(0, 0);
    }

    /**
     * Removing the pending update keeps progress updates from running while the thumb is dragged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        progressHandler.removeCallbacks(progressUpdater);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops watching; the observer object is replaced by a new one on the next onStart.
        packageObserver.stopWatching();
    }

    /**
     * Converts the released thumb position to milliseconds and seeks there, then restarts updates;
     * with 240000 ms and progress 25, 0.25 * 240 = 60, so the seek goes to 60000 ms.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        progressHandler.removeCallbacks(progressUpdater);
        int totalDuration = player.getDuration();
        int currentPosition = progressToMillis(seekBar.getProgress(), totalDuration);
        player.seekTo(currentPosition);
        scheduleProgressUpdate();
    }

    /**
     * Like playTrack but keeps the track playing with the pause icon shown; a null or empty list
     * does nothing, and an index past the end throws out of get.
     */
    public static void startPlayback(int track, ArrayList<SongEntry> songList) {
        try {
            if (songList != null && songList.size() > 0) {
                String data = songList.get(track).getData();
                if (data == null) {
                    track = 0;
                    playbackPosition = 0;
                    data = songList.get(0).getData();
                }
                player.reset();
                player.setDataSource(data);
                player.prepare();
                player.start();
                // The seek follows start, so playback begins at playbackPosition.
                player.seekTo((int) playbackPosition);
                PlayerFragment.playButton.setImageResource(R.drawable.pause_black);
                loadAlbumArt(songs.get(track).getAlbumId());
                PlayerFragment.songText.setText(songList.get(track).getTitle());
                PlayerFragment.songText.setText(songList.get(track).getTitle());
                PlayerFragment.singerText.setText(songList.get(track).getArtist());
                prefs.edit().putString(PrefKeys.songTitleKey, songList.get(track).getTitle()).apply();
                prefs.edit().putString(PrefKeys.songArtistKey, songList.get(track).getArtist()).apply();
                prefs.edit().putInt(PrefKeys.trackIndexKey, track).apply();
                prefs.edit().putInt(PrefKeys.playbackPositionKey, (int) playbackPosition).apply();
                prefs.edit().putBoolean(PrefKeys.isPlayingKey, true).apply();
            }
        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs in three steps: onPreExecute clears songs on the UI thread, doInBackground fills it
     * from MediaStore, and onPostExecute binds the list and shows the current track.
     */
    public static class LoadSongsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            ContentResolver musicResolver = appContext.getContentResolver();
            Uri musicUri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            // A null projection returns all columns; rows come sorted by title ascending, so songs
            // ends up in title order.
            Cursor musicCursor = musicResolver.query(musicUri, null, null, null, android.provider.MediaStore.Audio.Media.TITLE + " ASC");
            // moveToFirst is false for an empty result, which leaves songs empty.
            if (musicCursor != null && musicCursor.moveToFirst()) {
                int titleColumn = musicCursor.getColumnIndex
                        (android.provider.MediaStore.Audio.Media.TITLE);
                int idColumn = musicCursor.getColumnIndex
                        (android.provider.MediaStore.Audio.Media._ID);
                int artistColumn = musicCursor.getColumnIndex
                        (android.provider.MediaStore.Audio.Media.ARTIST);
                int durationColumn = musicCursor.getColumnIndex
                        (android.provider.MediaStore.Audio.Media.DURATION);
                int dataColumn = musicCursor.getColumnIndex
                        (android.provider.MediaStore.Audio.Media.DATA);
                int albumColumn = musicCursor.getColumnIndex(
                        android.provider.MediaStore.Audio.Media.ALBUM);
                int albumIdColumn = musicCursor.getColumnIndex(
                        android.provider.MediaStore.Audio.Media.ALBUM_ID);

                // Each row becomes one SongEntry appended to songs; the duration stays a string.
                do {
                    long thisId = musicCursor.getLong(idColumn);
                    String thisTitle = musicCursor.getString(titleColumn);
                    String thisArtist = musicCursor.getString(artistColumn);
                    String duration = musicCursor.getString(durationColumn);
                    String data = musicCursor.getString(dataColumn);
                    String album = musicCursor.getString(albumColumn);
                    long albumId = musicCursor.getLong(albumIdColumn);
                    // Section letter: "abc" gives "A", "9 Lives" gives "9" and then "#", and a
                    // null or empty title keeps "Z".
                    String firstLetter = "Z";

                    // Both branches keep just the first character, upper-cased.
                    if (thisTitle != null && thisTitle.length() >= 2)
                        firstLetter = thisTitle.substring(0, 1).toUpperCase();
                    else if (thisTitle != null && thisTitle.length() == 1)
                        firstLetter = thisTitle.toUpperCase();

                    SongEntry song = new SongEntry();
                    song.setId(thisId);
                    song.setAlbumId(albumId);
                    song.setTitle(thisTitle);
                    song.setArtist(thisArtist);
                    song.setDuration(duration);
                    song.setData(data);
                    song.setAlbum(album);

                    // Songs whose title does not start with a latin letter are indexed under "#"
                    if (!firstLetter.matches("[A-Z]"))
                        song.setSectionLetter("#");
                    else
                        song.setSectionLetter(firstLetter.toUpperCase());
                    songs.add(song);

                } while (musicCursor.moveToNext());
            }
            // The cursor is closed whether or not rows were read.
            if (musicCursor != null)
                musicCursor.close();

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clearing here on the UI thread happens before doInBackground begins adding.
            songs.clear();
        }

        @Override
        protected void onPostExecute(Void args) {
            super.onPostExecute(args);

            if (songListView != null) {
                songListView.setVisibility(View.VISIBLE);
            }

            // With songs and a list view, the empty text is hidden and the adapter is rebuilt over
            // the shared list.
            if (songs.size() > 0 && songListView != null) {

                PlayerFragment.emptyText.setVisibility(View.GONE);
                songListView.setVisibility(View.VISIBLE);
                letterIndexView.setVisibility(View.VISIBLE);

                songAdapter = new SongListAdapter(songs, appContext);
                songListView.setAdapter(songAdapter);

                // A saved index beyond the list, e.g. 12 with 10 songs, falls back to 0 before the
                // display and preference update.
                if (currentIndex < songs.size()) {
                    updateTrackDisplay(currentIndex, songs);
                    prefs.edit().putInt(PrefKeys.trackIndexKey, currentIndex).apply();
                    loadAlbumArt(songs.get(currentIndex).getAlbumId());
                } else {
                    currentIndex = 0;
                    updateTrackDisplay(currentIndex, songs);
                    prefs.edit().putInt(PrefKeys.trackIndexKey, currentIndex).apply();
                    loadAlbumArt(songs.get(currentIndex).getAlbumId());
                }
            } else if (PlayerFragment.emptyText != null && letterIndexView != null && songListView != null) {
                songListView.setVisibility(View.VISIBLE);
                PlayerFragment.emptyText.setVisibility(View.VISIBLE);
                letterIndexView.setVisibility(View.GONE);
            }

            if (songListView != null) {
                // Item clicks and letter touches both go to listeners that receive this task.
                songListView.setOnItemClickListener(new SongItemClickListener(this));
            }
            if (songListView != null && letterIndexView != null) {
                letterIndexView.setOnTouchingLetterChangedListener(new LetterTouchListener(this));
            }
        }
    }

    /**
     * The constructor is private, so only Launcher builds this adapter.
     */
    public static class LauncherPagerAdapter extends FragmentStatePagerAdapter {

        private LauncherPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // There are four pages in total, matching setOffscreenPageLimit(4) and the cases in getItem.
            return 4;
        }

        /**
         * POSITION_NONE makes the pager drop and rebuild every page whenever notifyDataSetChanged
         * is called.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        /**
         * Page order is weather, player, launcher, all apps; any other index falls back to the
         * launcher page, and each fragment receives its own position.
         */
        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return WeatherFragment.newInstance(i);
                case 1:
                    return PlayerFragment.newInstance(i);
                case 2:
                    return LauncherFragment.newInstance(i);
                case 3:
                    return AllAppsFragment.newInstance(i);
                default:
                    return LauncherFragment.newInstance(i);
            }
        }
    }
}
