/*
 * Robolectric tests of the launcher's wallpapers, run with native graphics on a 360x640dp xhdpi
 * screen and judged by the pixels that are drawn. Each test starts from the launcher built in
 * setUp with the blue theme stored. It reaches a picker through openPicker, which taps the
 * settings dialog and launches the activity the dialog asked for, and it returns through backHome.
 * Results are read from shared static views such as Launcher.wallPaperView and
 * SimpleWallpaperSetting.rootLayout, and compared with reference views built by wallpaper(). Time
 * moves only through idle(), because the choreographer stays paused outside backHome.
 */
package com.lw.hitechlauncher.pro.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lw.hitechlauncher.pro.Launcher;
import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.appdrawer.LauncherFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The wallpaper jobs: the home background, the simple and live pickers opened from the settings
 * dialog, and every wallpaper drawing (and the live ones moving) at a phone's screen size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WallpaperTest {

    /**
     * Passed to every applyWallPaper call and stored as THEME_COLOR; themed() detects it by blue
     * dominance.
     */
    private static final String THEME = "0000FF";
    /**
     * The launcher activity; openPicker pauses and stops it, and backHome restarts it.
     */
    private ActivityController<Launcher> home;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // These flags are static, so they are reset here to keep values written by an earlier test
        // out of this launcher.
        PrefKeys.wallpaperChanged = PrefKeys.applied = PrefKeys.recreateRequested = false;
        prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.lw.hitechlauncher.pro", Context.MODE_PRIVATE);
        // A launcher that has run before, with the blue theme chosen.
        prefs.edit().putBoolean("IS_FIRST_TIME_INITIALIZATION", false)
                .putInt("APP_STORE_VERSION_CODE", LauncherUtils.getAppVersionCode(RuntimeEnvironment.getApplication()))
                .putString("THEME_COLOR", THEME).commit();
        // setup() runs create, start and resume after the preferences are committed, so the
        // launcher reads them as a returning install.
        home = Robolectric.buildActivity(Launcher.class).setup();
        // From here frames come only as the test moves the clock: the live wallpapers never idle.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void homeBackgroundBehindThePagerShowsWallpaper4InTheThemeColour() {
        WallPaperView background = Launcher.wallPaperView;
        ViewGroup root = (ViewGroup) background.getParent();
        // A lower child index is drawn first, so the wallpaper lies under the pager.
        assertTrue(root.indexOfChild(background) < root.indexOfChild(Launcher.pager));

        int[] seen = pixels(background);
        assertArrayEquals(pixels(wallpaper(4, background.getWidth(), background.getHeight())), seen);
        // More than 1% of the pixels must be blue; for a 720x1280 view that is 921600 / 100 = 9216
        // pixels.
        assertTrue(themed(seen) > seen.length / 100);
    }

    @Test
    public void simplePickerPreviewsFramesAndAppliesAStaticWallpaper() {
        Activity picker = openPicker("SimpleWallpaperClickListener");
        ViewGroup strip = strip(SimpleWallpaperSetting.rootLayout);
        // One thumbnail per static wallpaper; wallpaper n sits at child n - 1.
        assertEquals(15, strip.getChildCount());
        for (int n = 1; n <= 15; n++) {
            WallpaperThumbnailView thumbnail = simpleThumbnail(strip, n);
            assertEquals(String.valueOf(n), ((TextView) thumbnail.getChildAt(0)).getText());
            // 15 is the plain black one.
            assertEquals(n != 15, themed(pixels(thumbnail)) > 0);
        }
        assertEquals(View.VISIBLE, SimpleWallpaperSetting.wallpaperRow4.getVisibility());

        simpleThumbnail(strip, 7).performClick();
        // Lets the click's posted work run before the preview is read.
        idle(20);
        // The preview is the first child of the picker root's second child.
        View preview = ((ViewGroup) SimpleWallpaperSetting.rootLayout.getChildAt(1)).getChildAt(0);
        assertArrayEquals(pixels(wallpaper(7, preview.getWidth(), preview.getHeight())), pixels(preview));
        assertEquals(View.VISIBLE, SimpleWallpaperSetting.wallpaperRow7.getVisibility());
        // The chosen row 7 is shown and the previously current row 4 is hidden.
        assertEquals(View.GONE, SimpleWallpaperSetting.wallpaperRow4.getVisibility());

        clickable(SimpleWallpaperSetting.rootLayout, "SimpleWallpaperApplyListener").performClick();
        assertEquals(View.VISIBLE, SimpleWallpaperSetting.overlayLayout.getVisibility());
        // Apply shows the overlay at once; the picker finishes and the choice is saved within the
        // next 1.5 s.
        idle(1500);
        assertTrue(picker.isFinishing());
        assertEquals(7, prefs.getInt("SELECTED_WALLPAPER", 0));

        backHome();
        WallPaperView background = Launcher.wallPaperView;
        // After the return, the launcher's background matches a reference drawing of wallpaper 7.
        assertArrayEquals(pixels(wallpaper(7, background.getWidth(), background.getHeight())), pixels(background));
    }

    @Test
    public void livePickerAnimatesThePreviewAndAppliesALiveWallpaper() {
        Activity picker = openPicker("LiveWallpaperClickListener");
        ViewGroup strip = strip(LiveWallpaperSetting.rootLayout);
        assertEquals(15, strip.getChildCount());
        TextView tile = liveTile(strip, 3);
        assertEquals("3", tile.getText());

        tile.performClick();
        idle(20);
        WallPaperView preview = (WallPaperView) ((ViewGroup) LiveWallpaperSetting.rootLayout.getChildAt(1)).getChildAt(0);
        // Live tile 3 selects wallpaper 18, and this number is what gets saved on apply.
        assertEquals(18, preview.wallpaperNumber);
        int[] before = pixels(preview);
        assertTrue(themed(before) > 0);
        idle(1000);
        // After one second of clock the preview has changed, so it is animating.
        assertFalse(Arrays.equals(before, pixels(preview)));
        assertEquals(View.VISIBLE, LiveWallpaperSetting.option3Layout.getVisibility());
        assertEquals(View.GONE, LiveWallpaperSetting.option1Layout.getVisibility());

        clickable(LiveWallpaperSetting.rootLayout, "WallpaperApplyListener").performClick();
        idle(1500);
        assertTrue(picker.isFinishing());
        assertEquals(18, prefs.getInt("SELECTED_WALLPAPER", 0));

        backHome();
        assertEquals(18, Launcher.wallPaperView.wallpaperNumber);
    }

    @Test
    public void everyWallpaperDrawsAtScreenSizeAndTheLiveOnesMove() {
        // A phone that has been on for minutes: some animators seek up to 125 s back from now.
        idle(300_000);
        // Wallpapers 1 to 15 are static and 16 to 30 are live, as the assertions below split them.
        for (int n = 1; n <= 30; n++) {
            WallPaperView view = wallpaper(n, Launcher.screenWidth, Launcher.screenHeight);
            // Must follow wallpaper(), because only animators already registered with the
            // animation handler are patched.
            repeatForever();
            int[] first = pixels(view);
            int[] last = first;
            // Only live wallpapers enter the loop. It advances at most 10 x 500 ms = 5 s and stops
            // at the first frame that differs; for static wallpapers last stays equal to first.
            for (int frame = 0; n > 15 && frame < 10 && Arrays.equals(first, last); frame++) {
                idle(500);
                last = pixels(view);
            }
            // 1 to 15 are painted whole from an opaque buffer; 15 is plain black.
            assertTrue("wallpaper " + n + " covers the view", n > 15 || opaque(first) == first.length);
            assertEquals("wallpaper " + n + " in the theme colour", n != 15, themed(last) > 0);
            assertEquals("wallpaper " + n + " moves", n > 15, !Arrays.equals(first, last));
        }
    }

    @Test
    public void wallpaper2ShowsItsLinesWhereTheyMeetAtTheCentre() {
        WallPaperView view = wallpaper(2, Launcher.screenWidth, Launcher.screenHeight);
        int[] seen = pixels(view);
        // Row-major index of the centre pixel; for a 720x1280 view this is 640 * 720 + 360 =
        // 461160.
        int centre = seen[view.getHeight() / 2 * view.getWidth() + view.getWidth() / 2];
        assertEquals(1, themed(new int[] {centre}));
    }

    @Test
    public void backArrowAndApplyWithoutAFreshTapChangeNothing() {
        // Kept so the end of the test can check that the background view was never replaced.
        WallPaperView background = Launcher.wallPaperView;

        Activity picker = openPicker("SimpleWallpaperClickListener");
        simpleThumbnail(strip(SimpleWallpaperSetting.rootLayout), 7).performClick();
        // Close finishes the picker after the tap, without applying the choice.
        clickable(SimpleWallpaperSetting.rootLayout, "SimpleWallpaperCloseListener").performClick();
        assertTrue(picker.isFinishing());
        backHome();
        // Opened again: the dismissed tap is no choice for Apply.
        picker = openPicker("SimpleWallpaperClickListener");
        clickable(SimpleWallpaperSetting.rootLayout, "SimpleWallpaperApplyListener").performClick();
        idle(1500);
        // Nothing is chosen in this new picker, so Apply neither finishes it nor saves anything,
        // even after 1.5 s.
        assertFalse(picker.isFinishing());
        clickable(SimpleWallpaperSetting.rootLayout, "SimpleWallpaperCloseListener").performClick();
        backHome();

        picker = openPicker("LiveWallpaperClickListener");
        liveTile(strip(LiveWallpaperSetting.rootLayout), 3).performClick();
        clickable(LiveWallpaperSetting.rootLayout, "LiveWallpaperCloseListener").performClick();
        assertTrue(picker.isFinishing());
        backHome();
        picker = openPicker("LiveWallpaperClickListener");
        clickable(LiveWallpaperSetting.rootLayout, "WallpaperApplyListener").performClick();
        idle(1500);
        assertFalse(picker.isFinishing());
        clickable(LiveWallpaperSetting.rootLayout, "LiveWallpaperCloseListener").performClick();
        backHome();

        // No path in this test reached a save, so the key was never written.
        assertFalse(prefs.contains("SELECTED_WALLPAPER"));
        assertSame(background, Launcher.wallPaperView);
        // The settings dialog is still showing on the launcher.
        assertEquals(View.VISIBLE, PrefKeys.settingsHost.getVisibility());
    }

    /** Opens the settings dialog, taps the given item and starts the picker it asks for. */
    private Activity openPicker(String itemListener) {
        // Finds the dialog opener anywhere under the launcher page and taps it, then taps the
        // named item inside the dialog.
        clickable(LauncherFragment.pageView, "SettingsDialogOpener").performClick();
        clickable(PrefKeys.settingsHost, itemListener).performClick();
        // The shadow records the launch intent instead of starting the picker; home is then paused
        // and stopped, as a real launch would leave it.
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop();
        try {
            Class<? extends Activity> picker = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // Builds the picker class named in the intent's component, passing the same intent,
            // and lets its posted layout work run.
            Activity activity = Robolectric.buildActivity(picker, intent).setup().get();
            idle(20);
            return activity;
        } catch (ClassNotFoundException e) {
            // A component class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /**
     * The picker closed: the launcher comes back. Robolectric recreates an activity only while
     * frames run freely, so they do here, 10 s apart, until the animations it caps have ended.
     */
    private void backHome() {
        // Saved so that the paused, test-driven frame timing can be restored afterwards.
        Duration frameDelay = ShadowChoreographer.getFrameDelay();
        ShadowChoreographer.setPaused(false);
        ShadowChoreographer.setFrameDelay(Duration.ofSeconds(10));
        idle(20);
        // Brings the launcher back through restart, start and resume, in the order Android uses
        // when an activity returns.
        home.restart().start().resume();
        // Runs whatever the return posted, using the 10 s frames, before frames are paused again.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowChoreographer.setFrameDelay(frameDelay);
        ShadowChoreographer.setPaused(true);
    }

    /** Robolectric makes an INFINITE repeat count 1; on a phone these animators never end. */
    private static void repeatForever() {
        // AnimationHandler is a hidden framework class, so both the class and its instance are
        // reached through reflection.
        Object handler = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(WallpaperTest.class.getClassLoader(), "android.animation.AnimationHandler"),
                "getInstance");
        // Walks the animators currently running. Only those originally asked to repeat INFINITE
        // get that count written back, so finite animators keep their own counts.
        for (Object callback : ReflectionHelpers.<List<?>>getField(handler, "mAnimationCallbacks")) {
            if (callback instanceof ValueAnimator
                    && shadowOf((ValueAnimator) callback).getActualRepeatCount() == ValueAnimator.INFINITE) {
                ReflectionHelpers.setField(callback, "mRepeatCount", ValueAnimator.INFINITE);
            }
        }
    }

    /**
     * Builds a standalone wallpaper view in the theme colour, measured to exactly width x height
     * and laid out at the origin, to serve as a reference drawing or as the subject of a test.
     */
    private WallPaperView wallpaper(int n, int width, int height) {
        WallPaperView view = new WallPaperView(home.get());
        view.applyWallPaper(n, THEME, width, height, true);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    private static ViewGroup strip(ViewGroup pickerRoot) {
        // The strip is the first child of the first child of the picker root's third child.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) pickerRoot.getChildAt(2)).getChildAt(0)).getChildAt(0);
    }

    private static WallpaperThumbnailView simpleThumbnail(ViewGroup strip, int n) {
        // Each strip item wraps its thumbnail as its first child.
        return (WallpaperThumbnailView) ((ViewGroup) strip.getChildAt(n - 1)).getChildAt(0);
    }

    private static TextView liveTile(ViewGroup strip, int n) {
        // Live items nest one level deeper than simple ones: item, then a wrapper, then the
        // numbered label.
        return (TextView) ((ViewGroup) ((ViewGroup) strip.getChildAt(n - 1)).getChildAt(0)).getChildAt(0);
    }

    /** The view under root whose click listener is of the named class. */
    private static View clickable(View root, String listener) {
        // Searches depth-first, checking a view before its children, and matches the listener by
        // simple class name. It returns the first match, or null when no view under root has that
        // listener.
        View.OnClickListener onClick = shadowOf(root).getOnClickListener();
        if (onClick != null && onClick.getClass().getSimpleName().equals(listener)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i), listener);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int[] pixels(View view) {
        // ARGB_8888 keeps the alpha channel that opaque() counts.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[view.getWidth() * view.getHeight()];
        // Fills the array row by row, so pixel (x, y) is at y * width + x.
        bitmap.getPixels(pixels, 0, view.getWidth(), 0, 0, view.getWidth(), view.getHeight());
        return pixels;
    }

    private static int opaque(int[] pixels) {
        int count = 0;
        for (int pixel : pixels) {
            count += Color.alpha(pixel) == 255 ? 1 : 0;
        }
        return count;
    }

    /** Pixels in a shade of the blue theme colour. */
    private static int themed(int[] pixels) {
        int count = 0;
        for (int pixel : pixels) {
            // Blue must be strictly above both other channels: 0000FF counts, while black and grey
            // do not.
            if (Color.blue(pixel) > Math.max(Color.red(pixel), Color.green(pixel))) {
                count++;
            }
        }
        return count;
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs everything that falls due; while the
        // choreographer is paused, this is the only way frames and animations move forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
