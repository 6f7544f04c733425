/*
 * Opens the settings dialog from the home page's settings button and checks each tile: the panels
 * shown in the settings layer, the prefs they write, how the launcher is rebuilt or updated, and
 * the intents and screens they start. setUp saves the default locale and time zone, moves the zone
 * so the local hour is 3 pm, clears the PrefKeys request flags and builds the launcher; tearDown
 * restores the locale and zone. Tiles are found by position in the dialog's last child, panels by
 * position inside settingsDialogLayout, and started screens through the shadow activity's queue of
 * started intents. Screens started by a tile are built as separate activities, and
 * returnToLauncher then takes the launcher through stop, restart and resume so that the changes
 * they saved show.
 */
package com.lw.hitechlauncher.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lw.hitechlauncher.pro.appdrawer.LauncherFragment;
import com.lw.hitechlauncher.pro.appdrawer.WeatherFragment;
import com.lw.hitechlauncher.pro.otheractivity.FontStyleSetting;
import com.lw.hitechlauncher.pro.otheractivity.LanguageActivity;
import com.lw.hitechlauncher.pro.wallpaper.LiveWallpaperSetting;
import com.lw.hitechlauncher.pro.wallpaper.SimpleWallpaperSetting;
import com.lw.hitechlauncher.pro.weatheractivity.WeatherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The settings dialog as the home page's settings button opens it, its panels and the screens its
 * tiles start. Tiles in reading order: 0 theme, 1 simple and 2 live wallpaper, 3 animation,
 * 4 language, 5 font, 6 icon size, 7 weather, 8 time format, 9 share, 10 more apps, 11 rate us,
 * 12 feedback, 13 privacy policy.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Replaced by returnToLauncher, which takes the same activity through pause, stop, restart,
     * start and resume.
     */
    private ActivityController<Launcher> controller;
    private Launcher launcher;
    /**
     * Defaults as they were before the test, put back in tearDown.
     */
    private Locale locale;
    private TimeZone timeZone;

    @Before
    public void setUp() {
        locale = Locale.getDefault();
        timeZone = TimeZone.getDefault();
        // a time zone where it is now 3 pm, so that the clock's two formats differ
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Offset = floorMod(27 - utcHour, 24) - 12, in -12..+11: at 10:00 UTC it gives GMT+5, and
        // at 03:00 UTC it gives GMT-12, where it is 15:00 the day before. Locale.ROOT keeps the
        // sign and digits plain.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+d", Math.floorMod(27 - utcHour, 24) - 12)));
        // These flags are static, so each test starts with them cleared.
        PrefKeys.recreateRequested = false;
        PrefKeys.refreshRequested = false;
        controller = Robolectric.buildActivity(Launcher.class).setup();
        launcher = controller.get();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        TimeZone.setDefault(timeZone);
    }

    /** Taps the home page's settings button and returns the dialog's root. */
    private ViewGroup openSettings() {
        // Child 4 of the home page is the settings button; the dialog's root lies two levels
        // inside launcherDialogLayout.
        LauncherFragment.pageView.getChildAt(4).performClick();
        return (ViewGroup) ((ViewGroup) PrefKeys.launcherDialogLayout.getChildAt(0)).getChildAt(0);
    }

    /**
     * The tile grid is the dialog's last child, which holds whether or not the extra
     * default-launcher row is added before it.
     */
    private View tile(int i) {
        ViewGroup dialog = openSettings();
        return ((ViewGroup) dialog.getChildAt(dialog.getChildCount() - 1)).getChildAt(i);
    }

    /** Taps tile i and returns child c of the panel it shows in the settings layer. */
    private ViewGroup openPanel(int i, int c) {
        // Panels open in a separate layer, settingsDialogLayout, which must be visible after the
        // tap.
        tile(i).performClick();
        assertEquals(View.VISIBLE, PrefKeys.settingsDialogLayout.getVisibility());
        return (ViewGroup) ((ViewGroup) ((ViewGroup) PrefKeys.settingsDialogLayout.getChildAt(0)).getChildAt(0)).getChildAt(c);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Reads and removes the next intent the activity started, so each call sees the one its own
     * tap produced.
     */
    private Intent started(int tile) {
        tile(tile).performClick();
        return shadowOf(launcher).getNextStartedActivity();
    }

    /**
     * null when the key was never saved.
     */
    private String pref(String key) {
        return Launcher.prefs.getString(key, null);
    }

    /** The home page's clock: hour, minute and am/pm. */
    private static ViewGroup clock() {
        return (ViewGroup) LauncherFragment.pageView.getChildAt(2);
    }

    /** Back from another screen, as the launcher resumes, with its posted work run. */
    private void returnToLauncher() {
        // Ten milliseconds of idling runs what the resume posts.
        controller = controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @Test
    public void dialogShowsItsTilesAndPromptsWhenAnotherAppIsHome() {
        // With no other home app, the dialog has a header and the 14-tile grid.
        ViewGroup dialog = openSettings();
        assertEquals(View.VISIBLE, PrefKeys.launcherDialogLayout.getVisibility());
        assertEquals(2, dialog.getChildCount());
        ViewGroup grid = (ViewGroup) dialog.getChildAt(1);
        assertEquals(14, grid.getChildCount());
        assertEquals("Theme color", text(((ViewGroup) grid.getChildAt(0)).getChildAt(1)));
        assertEquals("Privacy policy", text(((ViewGroup) grid.getChildAt(13)).getChildAt(1)));

        // Registering another activity for the HOME intent adds a third child, the make-default
        // row, which opens the system home settings.
        ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "com.other.home";
        other.activityInfo.name = "com.other.home.Home";
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), other);
        dialog = openSettings();
        assertEquals(3, dialog.getChildCount());
        assertEquals("Make default launcher", text(((ViewGroup) dialog.getChildAt(1)).getChildAt(0)));
        dialog.getChildAt(1).performClick();
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void themeSwatchAndMoreColoursSaveTheColourAndRebuildTheLauncherInIt() {
        // Row 5, column 4 of the theme panel is the last of its 25 swatches.
        View swatch = ((ViewGroup) openPanel(0, 0).getChildAt(5)).getChildAt(4);
        swatch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The colour is saved as six hex digits without #, and the launcher is rebuilt: the static
        // launcherActivity is a new instance, and the clock's minutes use the colour.
        assertEquals("1BA1E2", pref("THEME_COLOR"));
        assertNotSame(launcher, Launcher.launcherActivity);
        assertEquals(Color.parseColor("#1BA1E2"), ((TextView) clock().getChildAt(1)).getCurrentTextColor());

        // More colours opens the colour picker at green; OK applies it
        openPanel(0, 0).getChildAt(6).performClick();
        // The picker is the latest dialog shown; its positive button applies the colour.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00FF00", pref("THEME_COLOR"));
        assertEquals(Color.GREEN, ((TextView) clock().getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void everySwatchSavesTheColourItShows() {
        ViewGroup panel = openPanel(0, 0);
        // Swatches sit in panel rows 1 to 5, five per row: swatch 12 is in row 1 + 12/5 = 3,
        // column 12 % 5 = 2.
        for (int i = 0; i < 25; i++) {
            View swatch = ((ViewGroup) panel.getChildAt(1 + i / 5)).getChildAt(i % 5);
            swatch.performClick();
            // The saved hex gets # put back before parsing, and must equal the swatch's background
            // colour.
            assertEquals("swatch " + i, ((GradientDrawable) swatch.getBackground()).getColor().getDefaultColor(),
                    Color.parseColor("#" + pref("THEME_COLOR")));
        }
    }

    @Test
    public void animationTileStopsAndStartsTheAnimations() {
        // Animations are on at start: the vertical line holds its shared animation.
        assertSame(LauncherFragment.verticalLineAnimation, LauncherFragment.verticalLine.getAnimation());
        View animation = tile(3);
        // The tile's label names the action it will take; each tap saves the flag, changes the
        // three animations, shows a toast and closes the dialog.
        assertEquals("Stop animation", text(((ViewGroup) animation).getChildAt(1)));
        animation.performClick();
        assertFalse(Launcher.prefs.getBoolean("ANIMATION_STATUS", true));
        assertNull(LauncherFragment.verticalLine.getAnimation());
        assertNull(LauncherFragment.horizontalLine.getAnimation());
        assertNull(WeatherFragment.weatherWheel.getAnimation());
        assertEquals("Animation stopped", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, PrefKeys.launcherDialogLayout.getVisibility());

        // Reopening shows the reverse action, and the tap brings back the same animation objects.
        animation = tile(3);
        assertEquals("Start animation", text(((ViewGroup) animation).getChildAt(1)));
        animation.performClick();
        assertTrue(Launcher.prefs.getBoolean("ANIMATION_STATUS", false));
        assertSame(LauncherFragment.verticalLineAnimation, LauncherFragment.verticalLine.getAnimation());
        assertSame(LauncherFragment.horizontalLineAnimation, LauncherFragment.horizontalLine.getAnimation());
        assertSame(WeatherFragment.wheelSpin, WeatherFragment.weatherWheel.getAnimation());
        assertEquals("Animation started", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, PrefKeys.launcherDialogLayout.getVisibility());
    }

    /**
     * Layout width of the icon in the first tile of the home grid, which is home page child 1.
     */
    private static int firstIconWidth() {
        ViewGroup tile = (ViewGroup) ((ViewGroup) LauncherFragment.pageView.getChildAt(1)).getChildAt(0);
        return ((ViewGroup) tile.getChildAt(0)).getChildAt(0).getLayoutParams().width;
    }

    @Test
    public void iconSizeSliderPreviewsAndOnReleaseRebuildsTheTiles() {
        ViewGroup column = openPanel(6, 0);
        SeekBar slider = column.findViewById(R.id.iconSeekbar);
        // The slider starts at 100, and the label shows it as a percentage.
        assertEquals(100, slider.getProgress());
        assertEquals("Icon size 100%", text(column.getChildAt(2)));
        ImageView preview = (ImageView) ((ViewGroup) column.getChildAt(1)).getChildAt(0);
        int iconWidth = firstIconWidth();
        // a tap on the thumb that doesn't move it keeps the size
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        // The release saves the unchanged 100.
        assertEquals(100, Launcher.prefs.getInt(PrefKeys.iconSizeKey, 0));

        // Moving to 150 changes the label and the preview at once; the larger size leaves less
        // padding around the preview icon.
        slider.setProgress(150);
        assertEquals("Icon size 150%", text(column.getChildAt(2)));
        ImageView newPreview = (ImageView) ((ViewGroup) column.getChildAt(1)).getChildAt(0);
        assertTrue(newPreview.getPaddingLeft() < preview.getPaddingLeft());

        // The release saves 150 and rebuilds the home tiles with wider icons, and reopening the
        // panel reads 150 back.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        assertEquals(150, Launcher.prefs.getInt(PrefKeys.iconSizeKey, 0));
        assertTrue(firstIconWidth() > iconWidth);
        column = openPanel(6, 0);
        assertEquals(150, ((SeekBar) column.findViewById(R.id.iconSeekbar)).getProgress());
        assertEquals("Icon size 150%", text(column.getChildAt(2)));
    }

    @Test
    public void timeFormatIsSavedAtOnceAndTheClockFollows() {
        // Child 1 of the time-format panel holds the radio buttons, 12 hours first.
        ViewGroup radios = openPanel(8, 1);
        // 12 hours until a choice is made
        assertTrue(((CompoundButton) radios.getChildAt(0)).isChecked());
        // It is 3 pm here, so the hour reads 03 in 12-hour form.
        assertEquals("03", text(clock().getChildAt(0)));
        // The pick is saved straight away, and a second of idling lets the clock redraw as 15.
        radios.getChildAt(1).performClick();
        assertEquals("24_HOUR", pref(PrefKeys.timeFormatKey));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("15", text(clock().getChildAt(0)));

        // Going back to 12 hours saves 12_HOUR, and the hour returns to 03.
        radios.getChildAt(0).performClick();
        assertEquals("12_HOUR", pref(PrefKeys.timeFormatKey));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("03", text(clock().getChildAt(0)));
    }

    @Test
    public void languageScreenListsTheShippedLanguagesAndAPickTranslatesTheLauncher() {
        // Tile 4 starts LanguageActivity, which is built here from that intent.
        Intent intent = started(4);
        assertEquals(LanguageActivity.class.getName(), intent.getComponent().getClassName());
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        ViewGroup main = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // The list is the second child of the screen's layout, with one row per language.
        ListView list = (ListView) main.getChildAt(1);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("English", list.getAdapter().getItem(0));
        assertEquals("Français", list.getAdapter().getItem(1));
        // Picking row 1 saves its code and finishes the screen.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("fr", pref("LANGUAGE_CODE"));
        assertTrue(screen.isFinishing());

        // Once the launcher is back, its own strings appear in French.
        returnToLauncher();
        assertEquals("Paramètres", text(((ViewGroup) openSettings().getChildAt(0)).getChildAt(1)));
        assertTrue(text(Launcher.airplaneModeText).startsWith("Mode avion"));

        // A fresh screen is closed by the first button of its header row, without a pick.
        screen = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        main = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) main.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fontScreenListsTheShippedFontsAndAPickIsUsedOnReturn() {
        // Tile 5 starts FontStyleSetting.
        Intent intent = started(5);
        assertEquals(FontStyleSetting.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(FontStyleSetting.class, intent).setup().get();
        ViewGroup main = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup fonts = (ViewGroup) ((ScrollView) main.getChildAt(1)).getChildAt(0);
        // a row and a separator line for each font
        assertEquals(8, fonts.getChildCount());
        // Rows are at even indices, so child 6 is the fourth font.
        assertEquals("sans-serif", text(fonts.getChildAt(0)));
        assertEquals("DejaVuSerif", text(fonts.getChildAt(6)));
        fonts.getChildAt(6).performClick();
        // The pick is saved as its asset path, and the screen finishes.
        assertEquals("fonts/DejaVuSerif.ttf", pref("SELECTED_TYPEFACE"));
        assertTrue(screen.isFinishing());

        returnToLauncher();
        // The launcher is rebuilt on return, and its texts use the picked font.
        assertNotSame(launcher, Launcher.launcherActivity);
        assertEquals("fonts/DejaVuSerif.ttf", shadowOf(Launcher.airplaneModeText.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void weatherAndWallpaperTilesOpenTheirScreens() {
        // Tiles 7, 1 and 2 start the weather, simple wallpaper and live wallpaper screens.
        assertEquals(WeatherActivity.class.getName(), started(7).getComponent().getClassName());
        assertEquals(SimpleWallpaperSetting.class.getName(), started(1).getComponent().getClassName());
        assertEquals(LiveWallpaperSetting.class.getName(), started(2).getComponent().getClassName());
    }

    @Test
    public void shareRateMoreAppsFeedbackAndPrivacyStartTheirIntentsAndBackHidesTheDialog() {
        // Share wraps an ACTION_SEND of plain text, carrying the app's store link, in a chooser.
        Intent share = started(9);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.lw.hitechlauncher.pro"));

        // Rate us opens the app's market page and also records that rating is done.
        Intent rate = started(11);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.lw.hitechlauncher.pro", rate.getDataString());
        assertTrue(Launcher.prefs.getBoolean("IS_RATING_DONE", false));

        // More apps opens a market search by publisher.
        Intent moreApps = started(10);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertTrue(moreApps.getDataString().startsWith("market://search?q=pub:"));

        // Feedback wraps a mailto ACTION_SENDTO in a chooser.
        Intent feedback = started(12);
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        Intent mail = feedback.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        // Privacy policy opens its page with ACTION_VIEW.
        Intent privacy = started(13);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://appstudio.example/privacy_policy.html", privacy.getDataString());

        ((ViewGroup) openSettings().getChildAt(0)).getChildAt(0).performClick();
        // The header's first view, clicked just above, hides the dialog.
        assertEquals(View.GONE, PrefKeys.launcherDialogLayout.getVisibility());
    }
}
