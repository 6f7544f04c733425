/*
 * Drives the launcher's home page through Robolectric. Each test seeds the shadow package manager,
 * the shared preferences or TileDatabase, builds Launcher with launch(), and then reads views
 * through static fields such as Launcher.pager, LauncherFragment.pageView and
 * PrefKeys.launcherDialogLayout, which point at whichever Launcher was launched last. Views are
 * reached by child index: pageChild picks a child of the home page, tile counts from 1 into the
 * grid at child 1, and icon digs down to a tile's image. Started activities are read back one at a
 * time from the application shadow. Binding a tile runs Change app, then openPicker, then pickApp,
 * because openPicker consumes the intent that Change app started.
 */
package com.lw.hitechlauncher.pro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.ListActivity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.hitechlauncher.pro.appdrawer.LauncherFragment;
import com.lw.hitechlauncher.pro.appdrawer.PlayerFragment;
import com.lw.hitechlauncher.pro.bindappactivity.BindAppActivity;
import com.lw.hitechlauncher.pro.storage.TileDatabase;
import com.lw.hitechlauncher.pro.ui.shape.GlyphView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The home page's jobs, run through Launcher as the app runs them: the launcher shell, clock,
 * date and status panel, quick buttons, tiles, rebinding a tile, scan lines and the rating card.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * Robolectric's application for this test, used to install packages, send broadcasts and read
     * started activities.
     */
    private Application app;
    private SharedPreferences prefs;
    /**
     * Kept so a test can pause, stop and destroy the running Launcher and then call launch() again
     * to check what survives a restart.
     */
    private ActivityController<Launcher> controller;
    /**
     * Kept so a test can pause and resume the bind screen around a package removal.
     */
    private ActivityController<BindAppActivity> bindController;
    private Launcher launcher;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The preference file the tests write settings into before launch (time format, list mode,
        // animation and rating counters) so that Launcher starts with them.
        prefs = app.getSharedPreferences("com.lw.hitechlauncher.pro", Context.MODE_PRIVATE);
        // pendingTile is static, so it is cleared before each test; otherwise a tile left pending
        // by an earlier test could carry over into this one.
        PrefKeys.pendingTile = null;
    }

    private Launcher launch() {
        // setup() runs create, start, resume and makes the window visible; idle() then runs the
        // work those steps posted, so the pages exist before any assertion.
        controller = Robolectric.buildActivity(Launcher.class).setup();
        launcher = controller.get();
        idle();
        return launcher;
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock; tests that need
        // delayed work to run use idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View pageChild(int index) {
        // Reads the static page view, so after a relaunch it returns the new activity's view, not
        // the destroyed one's.
        return LauncherFragment.pageView.getChildAt(index);
    }

    private static View tile(int tileNo) {
        // Tiles are numbered from 1 while grid children start at 0, so tile(8) returns child 7 of
        // the grid at page child 1.
        return ((ViewGroup) pageChild(1)).getChildAt(tileNo - 1);
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string,
     * or null when none matches.
     */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Taps the innermost view with a listener that holds the given label. */
    private static boolean tap(View view, String label) {
        // Children are tried before the view itself, so the deepest clickable view holding the
        // label is the one clicked, not an outer container.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (tap(((ViewGroup) view).getChildAt(i), label))
                    return true;
        // A view qualifies only if it has a click listener and the exact label text sits somewhere
        // in its own subtree.
        if (!view.hasOnClickListeners() || findText(view, label) == null)
            return false;
        view.performClick();
        idle();
        return true;
    }

    private static void tapButton(View root, String label) {
        // Fails with the label as the message when no clickable view carries it.
        assertTrue(label, tap(root, label));
    }

    /** The current date or time in the given pattern, as the device formats it. */
    private static String now(String pattern) {
        // Android's DateFormat is used so the pattern letters and the am/pm marker come out as the
        // device formats them, matching the launcher's own text.
        return android.text.format.DateFormat.format(pattern, System.currentTimeMillis()).toString();
    }

    /** The view's pixels when laid out at the given size; the drawing tests of the other jobs use it too. */
    public static int[] drawn(View view, int width, int height) {
        // Both measure specs are EXACTLY, so the view gets precisely the given size whatever its
        // layout parameters ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[width * height];
        // Pixels are stored row by row with a stride of width, so the pixel at (x, y) is at index
        // y * width + x.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    private Intent nextStarted() {
        // Each call removes and returns the oldest activity start not yet read, or null when none
        // are left.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Installs a package with one launcher activity, labelled as given. */
    private void install(String packageName, String activity, String label) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        // sourceDir points at this test app's own code file so the installed package names a file
        // that exists.
        packageInfo.applicationInfo.sourceDir = app.getPackageCodePath();
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        // The label is set on the launcher activity too, so it is found whether the label is read
        // from the application or from the activity.
        addHandler(new ComponentName(packageName, activity), Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER).nonLocalizedLabel = label;
    }

    /** Lets the given activity answer the action in the category. */
    private ActivityInfo addHandler(ComponentName component, String action, String category) {
        // Returns the activity's existing info if it was already added, so install and addHandler
        // can both touch one component.
        ActivityInfo info = shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        return info;
    }

    @Test
    public void launcherOpensOnHomeReachesEveryPageAndBackClosesTheTopLayerFirst() {
        launch();
        // Four pages, and the launcher opens on index 2, the home page.
        assertEquals(4, Launcher.pager.getAdapter().getCount());
        assertEquals(2, Launcher.pager.getCurrentItem());

        // Swipes: left to the drawer, then right back to home, the player and the weather page.
        int[] swipes = {-1, 1, 1, 1};
        // From home (2), a leftward drag (-1) moves to 3; each rightward drag (+1) then steps down
        // one page: 2, 1, 0.
        int[] pages = {3, 2, 1, 0};
        for (int i = 0; i < swipes.length; i++) {
            Launcher.pager.beginFakeDrag();
            // Dragging 70% of the pager's width passes the halfway point, so the pager settles on
            // the neighbouring page; a negative offset moves content left, to the next index.
            Launcher.pager.fakeDragBy(swipes[i] * Launcher.pager.getWidth() * 0.7f);
            Launcher.pager.endFakeDrag();
            idle();
            assertEquals(pages[i], Launcher.pager.getCurrentItem());
        }

        // Back from any page returns home (the page buttons are in quickButtonsStartWhatTheyName).
        launcher.onBackPressed();
        assertEquals(2, Launcher.pager.getCurrentItem());
        // Moving to the drawer first shows that the following presses close layers without
        // changing the page.
        Launcher.pager.setCurrentItem(3);

        // Open layers close one a press, top first, before Back goes home.
        PlayerFragment.playlistPanel.setVisibility(View.VISIBLE);
        PrefKeys.settingsDialogLayout.setVisibility(View.VISIBLE);
        PrefKeys.launcherDialogLayout.setVisibility(View.VISIBLE);
        // Three layers are open; the first press hides only the playlist panel, the top one, and
        // leaves the other two visible.
        launcher.onBackPressed();
        assertEquals(View.GONE, PlayerFragment.playlistPanel.getVisibility());
        assertEquals(View.VISIBLE, PrefKeys.settingsDialogLayout.getVisibility());
        launcher.onBackPressed();
        assertEquals(View.GONE, PrefKeys.settingsDialogLayout.getVisibility());
        assertEquals(View.VISIBLE, PrefKeys.launcherDialogLayout.getVisibility());
        launcher.onBackPressed();
        assertEquals(View.GONE, PrefKeys.launcherDialogLayout.getVisibility());
        // After the three layers closed, the pager is still on the drawer, so none of those
        // presses changed the page.
        assertEquals(3, Launcher.pager.getCurrentItem());
        // The info layer (the settings layer, left open after its dialog closed) goes first too.
        PrefKeys.settingsDialogLayout.setVisibility(View.VISIBLE);
        launcher.onBackPressed();
        assertEquals(View.GONE, PrefKeys.settingsDialogLayout.getVisibility());
        assertEquals(3, Launcher.pager.getCurrentItem());
        launcher.onBackPressed();
        assertEquals(2, Launcher.pager.getCurrentItem());
        // Back on the home page leaves the activity running rather than finishing it.
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void clockShowsTheTimeIn12HourFormUntilTheSettingAsksFor24() {
        launch();
        ViewGroup clock = (ViewGroup) pageChild(2);
        // The time is read before and after the clock text, so a minute that rolls over between
        // the two reads still matches one of them.
        String before = now("hh:mm aa").toLowerCase();
        String shown = clockText(clock);
        // Both sides are lowercased, so the am/pm marker compares equal however its case is
        // written.
        assertTrue(shown, shown.equals(before) || shown.equals(now("hh:mm aa").toLowerCase()));

        // Changing the preference while Launcher runs, with no relaunch, is what this step checks.
        prefs.edit().putString(PrefKeys.timeFormatKey, "24_HOUR").apply();
        // Advances the main looper's clock by one second before the clock is read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The trailing space matches clockText with an empty third view; in 24-hour form the am/pm
        // field shows nothing.
        before = now("HH:mm ");
        shown = clockText(clock);
        assertTrue(shown, shown.equals(before) || shown.equals(now("HH:mm ")));
    }

    private static String clockText(ViewGroup clock) {
        // Joins the hour, minute and marker views as "hh:mm marker", e.g. "09:41 am", to compare
        // with now().
        return ((TextView) clock.getChildAt(0)).getText() + ":" + ((TextView) clock.getChildAt(1)).getText()
                + " " + ((TextView) clock.getChildAt(2)).getText();
    }

    @Test
    public void panelShowsTheDateStatusLinesAndBattery() {
        // The battery broadcast is sticky and sent before launch, so the launcher gets level 73 of
        // 100, charging, as soon as it registers for it.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 73).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        launch();
        // Day of month, weekday, month and year each live in their own view; joined with spaces
        // they must equal this pattern, e.g. "05 Monday January 2024".
        String date = now("dd EEEE MMMM yyyy");
        assertEquals(date, LauncherFragment.dayOfMonthText.getText() + " " + LauncherFragment.weekdayText.getText()
                + " " + LauncherFragment.monthText.getText() + " " + LauncherFragment.yearText.getText());
        assertEquals("Airplane mode Off", Launcher.airplaneModeText.getText().toString());
        assertEquals("Wifi Off", Launcher.wifiText.getText().toString());
        assertEquals("Bluetooth Off", Launcher.bluetoothText.getText().toString());

        // StatusUpdater picks up the new states within its 7 seconds.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        // Bluetooth state is read from the default adapter, so its shadow is what gets switched
        // on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("Airplane mode On", Launcher.airplaneModeText.getText().toString());
        assertEquals("Wifi On", Launcher.wifiText.getText().toString());
        assertEquals("Bluetooth On", Launcher.bluetoothText.getText().toString());
        // The status lines sit directly in the panel at home page child 0.
        assertSame(Launcher.airplaneModeText.getParent(), pageChild(0));

        // The battery draws its level and charging state.
        final List<String> drawn = new ArrayList<>();
        // The battery gauge is child 4 of that panel.
        View battery = ((ViewGroup) pageChild(0)).getChildAt(4);
        // A bare Canvas subclass records only text drawn along paths; every other draw call goes
        // to the base Canvas, which has no bitmap behind it.
        battery.draw(new Canvas() {
            @Override
            public void drawTextOnPath(String text, Path path, float h, float v, Paint paint) {
                drawn.add(text);
            }
        });
        // The recorded list is the failure message, so a missing label shows what was drawn
        // instead.
        assertTrue(drawn.toString(), drawn.contains("73%") && drawn.contains("Charging") && drawn.contains("Battery"));
    }

    @Test
    public void quickButtonsStartWhatTheyName() {
        // Registering handlers for these actions lets startActivity resolve, so the started intent
        // is recorded rather than failing to resolve.
        addHandler(new ComponentName("android", "Alarms"), AlarmClock.ACTION_SHOW_ALARMS, Intent.CATEGORY_DEFAULT);
        addHandler(new ComponentName("android", "Power"), Intent.ACTION_POWER_USAGE_SUMMARY, Intent.CATEGORY_DEFAULT);
        // The launcher opens search and calendar by package, so those packages are installed with
        // launcher activities.
        install("com.google.android.googlequicksearchbox", "com.google.Search", "Search");
        install("com.google.android.calendar", "com.android.calendar.AllInOneActivity", "Calendar");
        launch();

        // The clock view (page child 2) opens the alarms screen.
        pageChild(2).performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, nextStarted().getAction());
        ((ViewGroup) pageChild(0)).getChildAt(4).performClick();
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, nextStarted().getAction());
        // Page child 3 opens the search app's package.
        pageChild(3).performClick();
        assertEquals("com.google.android.googlequicksearchbox", nextStarted().getComponent().getPackageName());

        // The calendar asks for READ_CALENDAR first and opens once it is granted.
        View date = ((ViewGroup) pageChild(0)).getChildAt(0);
        date.performClick();
        // Robolectric records a runtime permission request as a started activity with this action,
        // so the first tap opens nothing but the request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        assertEquals(Manifest.permission.READ_CALENDAR, shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        // Robolectric shows no dialog, so the grant is made on the shadow and the result is
        // delivered to the activity by hand, the way the system would.
        launcher.onRequestPermissionsResult(23, new String[]{Manifest.permission.READ_CALENDAR}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(new ComponentName("com.google.android.calendar", "com.android.calendar.AllInOneActivity"), nextStarted().getComponent());
        // With the permission held, a second tap opens the calendar at once, with no new request.
        date.performClick();
        assertEquals("com.google.android.calendar", nextStarted().getComponent().getPackageName());

        // Page children 5 and 6 move the pager one page each way from home: 5 to the player (1), 6
        // to the drawer (3).
        pageChild(5).performClick();
        assertEquals(1, Launcher.pager.getCurrentItem());
        pageChild(6).performClick();
        assertEquals(3, Launcher.pager.getCurrentItem());

        // Settings: the settings dialog in the launcher dialog layer.
        pageChild(4).performClick();
        // The settings button (page child 4) shows the launcher dialog layer holding the Settings
        // dialog.
        assertEquals(View.VISIBLE, PrefKeys.launcherDialogLayout.getVisibility());
        assertNotNull(findText(PrefKeys.launcherDialogLayout, "Settings"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void appsButtonGlyphDrawsTheSameAfterAResizeAndBack() {
        // NATIVE graphics mode draws real pixels, and the fixed screen qualifiers give the glyph a
        // non-zero laid-out size.
        launch();
        GlyphView glyph = (GlyphView) pageChild(6);
        // The size the glyph got in the launched layout, reused to draw it at full size twice.
        int width = glyph.getWidth(), height = glyph.getHeight();
        int[] first = drawn(glyph, width, height);
        // A half-size draw between the two full-size ones; the final draw must match the first
        // pixel for pixel.
        drawn(glyph, width / 2, height / 2);
        assertArrayEquals(first, drawn(glyph, width, height));
    }

    @Test
    public void tilesShowTheirIconsAndOpenTheirAppOrTheNotFoundCard() {
        install("com.whatsapp", "com.whatsapp.Main", "WhatsApp");
        install("com.example.cargo", "com.example.cargo.Main", "Cargo");
        ColorDrawable whatsappIcon = new ColorDrawable(Color.GREEN);
        // The shadow hands back this exact drawable as the package's icon, so assertSame can tell
        // that tile 8 shows the installed app's icon.
        shadowOf(app.getPackageManager()).setApplicationIcon("com.whatsapp", whatsappIcon);
        launch();
        ViewGroup grid = (ViewGroup) pageChild(1);
        // The home grid holds 11 tiles.
        assertEquals(11, grid.getChildCount());
        // Tiles 1 to 4 show built-in resource icons, checked by the resource id each drawable was
        // created from.
        int[] icons = {R.drawable.arrow_back_white, R.drawable.phone, R.drawable.mail, R.drawable.messaging};
        for (int i = 0; i < icons.length; i++)
            assertEquals(icons[i], shadowOf(icon(tile(i + 1)).getDrawable()).getCreatedFromResId());
        // Each tile carries its own number under the TILE_NUM tag key, here 8 for child 7.
        assertEquals(8, tile(8).getTag(R.string.TILE_NUM));
        assertSame(whatsappIcon, icon(tile(8)).getDrawable());

        tile(8).performClick();
        assertEquals("com.whatsapp", nextStarted().getComponent().getPackageName());
        // Opening an installed app leaves the dialog layer hidden.
        assertEquals(View.GONE, PrefKeys.launcherDialogLayout.getVisibility());

        // Chrome and the Play Store are missing: the card offers another app for the tile or the store.
        tile(5).performClick();
        // Tile 5's apps are not installed, so no activity starts and the not-found card appears in
        // the dialog layer.
        assertNull(nextStarted());
        assertEquals(View.VISIBLE, PrefKeys.launcherDialogLayout.getVisibility());
        // Change app closes the card and starts the bind screen, which openPicker then consumes.
        tapButton(PrefKeys.launcherDialogLayout, "Change app");
        assertEquals(View.GONE, PrefKeys.launcherDialogLayout.getVisibility());
        pickApp(openPicker(), 1, "Cargo");
        // A bound tile stores its target as "activity##package".
        assertEquals("com.example.cargo.Main##com.example.cargo", tile(5).getTag(R.string.APP_PACKAGE_NAME));
        tile(6).performClick();
        tapButton(PrefKeys.launcherDialogLayout, "Install app");
        // Tile 6's card sends Install app to the store page for the tile's missing app.
        assertEquals("market://details?id=com.android.vending", nextStarted().getDataString());
    }

    @Test
    public void tileWithSeveralTargetsOpensAnExactActivityFirstThenAPackageThenTheCard() {
        // The Phone tile lists eight "activity##package" targets; the dialer's is the fourth.
        install("com.android.contacts", "com.android.contacts.Start", "Contacts");
        // Three packages exist: the dialer's exact activity, a contacts package whose activity is
        // not the listed one, and one for tile 9.
        install("com.android.dialer", "com.android.dialer.DialtactsActivity", "Phone");
        install("com.example.cargo", "com.example.cargo.Main", "Cargo");
        TileDatabase db = new TileDatabase(app);
        db.open();
        // Tile 9 is rewritten with a "|"-separated list of bare packages whose first entry is not
        // installed, so the installed second one must be chosen.
        db.updateTile(9, "Cargo", "com.example.gone|com.example.cargo");
        db.close();
        launch();
        // With the dialer's exact activity installed, it wins over a mere package match.
        tile(2).performClick();
        assertEquals(new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity"), nextStarted().getComponent());
        shadowOf(app.getPackageManager()).removePackage("com.android.dialer");
        tile(2).performClick();
        // Without the dialer, the contacts package still matches by package and its launcher
        // activity starts.
        assertEquals(new ComponentName("com.android.contacts", "com.android.contacts.Start"), nextStarted().getComponent());
        shadowOf(app.getPackageManager()).removePackage("com.android.contacts");
        tile(2).performClick();
        // With neither installed, nothing starts and the not-found card shows instead.
        assertNull(nextStarted());
        // The store offers a dialer, the category's stand-in.
        tapButton(PrefKeys.launcherDialogLayout, "Install app");
        assertEquals("market://details?id=com.lw.win10dialer", nextStarted().getDataString());

        // Bare package entries count too: the installed one opens, and App info shows it.
        tile(9).performClick();
        // The missing first entry is skipped and the installed second package opens.
        assertEquals("com.example.cargo", nextStarted().getComponent().getPackageName());
        tile(9).performLongClick();
        tapButton(PrefKeys.launcherDialogLayout, "App info");
        // App info opens the details of the package that was resolved, not of the missing first
        // entry.
        assertEquals("package:com.example.cargo", nextStarted().getDataString());
    }

    /** Opens the bind screen that was just started and returns its list, loaded. */
    private ListView openPicker() {
        // Reads the intent Change app started, so it must be called right after that tap and
        // before anything else starts an activity.
        Intent bind = nextStarted();
        assertEquals(BindAppActivity.class.getName(), bind.getComponent().getClassName());
        // AsyncTasks now run on the calling thread, so the app list is loaded by the time setup
        // and idle return.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        bindController = Robolectric.buildActivity(BindAppActivity.class, bind).setup();
        idle();
        // The bind screen is reached through its static activity field, so the most recently
        // created one is used.
        return ((ListActivity) BindAppActivity.activity).getListView();
    }

    /** Taps the icon of the app with the given label in the given row of the bind grid. */
    private static void pickApp(ListView list, int row, String label) {
        // The label's parent is the app's cell within the row; its first child's first child is
        // the icon that takes the tap.
        View cell = (View) findText(list.getAdapter().getView(row, null, list), label).getParent();
        ((ViewGroup) ((ViewGroup) cell).getChildAt(0)).getChildAt(0).performClick();
        // A pick finishes the bind screen, which ends the bind flow.
        assertTrue(BindAppActivity.activity.isFinishing());
    }

    private static ImageView icon(View tile) {
        // A tile's icon is the first child of its first child.
        return (ImageView) ((ViewGroup) ((ViewGroup) tile).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void longPressRebindsATileThatKeepsItsAppAfterARestart() {
        // Eight apps give one letter header each, A, B, C, D, E, N, R and Z, so header and app
        // rows alternate.
        for (String name : new String[]{"Atlas", "Bolt", "Cargo", "Delta", "Echo", "Nova", "Radar", "Zebra"})
            install("com.example." + name.toLowerCase(), "com.example." + name.toLowerCase() + ".Main", name);
        launch();
        View tile = tile(3);
        // Long press returns true when handled and opens the chooser for tile 3, whose current app
        // name appears in it.
        assertTrue(tile.performLongClick());
        ViewGroup layer = PrefKeys.launcherDialogLayout;
        assertEquals(View.VISIBLE, layer.getVisibility());
        assertNotNull(findText(layer, "Gmail"));
        tapButton(layer, "Change app");
        ListView list = openPicker();
        // Letter headers with the apps under them: A, Atlas, B, Bolt, C, Cargo...
        assertEquals("A", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        // Rows alternate header and app, so row 4 is the C header and row 5 is Cargo.
        assertEquals("C", ((TextView) list.getAdapter().getView(4, null, list)).getText().toString());
        assertEquals(0, list.getFirstVisiblePosition());
        // Typing a name scrolls the list to that app's letter rather than filtering it; "cargo"
        // brings the C header at row 4 to the top.
        BindAppActivity.searchField.setText("cargo");
        idle();
        assertEquals(4, list.getFirstVisiblePosition());
        // Row 5 holds Cargo, under the C header at row 4.
        pickApp(list, 5, "Cargo");

        // The tile shows and opens Cargo at once, and TileDatabase has it.
        assertEquals("Cargo", tile.getTag(R.string.APP_NAME));
        assertEquals("com.example.cargo.Main##com.example.cargo", tile.getTag(R.string.APP_PACKAGE_NAME));
        TileDatabase db = new TileDatabase(app);
        db.open();
        // getTiles() is indexed from 0, so index 2 is tile 3.
        assertEquals("com.example.cargo.Main##com.example.cargo", db.getTiles().get(2).getPackageName());
        db.close();
        tile.performClick();
        assertEquals(new ComponentName("com.example.cargo", "com.example.cargo.Main"), nextStarted().getComponent());

        // A full teardown and a fresh launch check that the binding is read back from storage, not
        // kept in the old views.
        controller.pause().stop().destroy();
        launch();
        assertEquals("Cargo", tile(3).getTag(R.string.APP_NAME));

        // The chooser's App info opens the app's details, without starting the app.
        tile(3).performLongClick();
        // Queued starts are dropped first, so the intent read next can only come from App info.
        shadowOf(app).clearNextStartedActivities();
        tapButton(PrefKeys.launcherDialogLayout, "App info");
        Intent started = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:com.example.cargo", started.getDataString());
        // Nothing else was started alongside the details screen.
        assertNull(nextStarted());

        // Tile 1 takes a new app at once, as the others do.
        tile(1).performLongClick();
        tapButton(PrefKeys.launcherDialogLayout, "Change app");
        pickApp(openPicker(), 1, "Atlas");
        // Tile 1 no longer shows its built-in back-arrow icon once bound.
        assertNotEquals(R.drawable.arrow_back_white, shadowOf(icon(tile(1)).getDrawable()).getCreatedFromResId());
        tile(1).performClick();
        assertEquals(new ComponentName("com.example.atlas", "com.example.atlas.Main"), nextStarted().getComponent());
    }

    @Test
    public void bindGridDropsTheLetterOfAnAppRemovedWhileItWasAway() {
        for (String name : new String[]{"Atlas", "Bolt", "Cargo"})
            install("com.example." + name.toLowerCase(), "com.example." + name.toLowerCase() + ".Main", name);
        launch();
        tile(3).performLongClick();
        tapButton(PrefKeys.launcherDialogLayout, "Change app");
        ListView list = openPicker();
        // With Atlas, Bolt and Cargo installed, row 2 is the B header.
        assertNotNull(findText(list.getAdapter().getView(2, null, list), "B"));
        // The bind screen is paused while Bolt goes away and resumed after, so the list must
        // refresh on resume.
        bindController.pause();
        // The launcher filter is cleared as well as the package removed, so Bolt no longer
        // resolves as a launchable activity.
        shadowOf(app.getPackageManager()).clearIntentFilterForActivity(new ComponentName("com.example.bolt", "com.example.bolt.Main"));
        shadowOf(app.getPackageManager()).removePackage("com.example.bolt");
        // The removal broadcast goes out while the bind screen is paused.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:com.example.bolt")));
        idle();
        bindController.resume();
        idle();
        // A, Atlas, C, Cargo, H, Hi-Tech Launcher
        assertEquals(6, list.getAdapter().getCount());
        // The list drops from 8 rows to 6, taking B and Bolt out, so row 2 now holds the C header.
        assertNotNull(findText(list.getAdapter().getView(2, null, list), "C"));
    }

    @Test
    public void listModeBindsTheTappedAppToTheTile() {
        // This preference switches the bind screen from its grid to a plain list.
        prefs.edit().putString("LIST_SELECTED_TYPE", "LIST_TYPE").apply();
        install("com.example.cargo", "com.example.cargo.Main", "Cargo");
        launch();
        tile(4).performLongClick();
        tapButton(PrefKeys.launcherDialogLayout, "Change app");
        ListView list = openPicker();
        // Row 0 is the C header, row 1 Cargo.
        assertNotNull(findText(list.getAdapter().getView(0, null, list), "C"));
        View row = list.getAdapter().getView(1, null, list);
        assertNotNull(findText(row, "Cargo"));
        // In list mode a row click, at position 1 with id 1, binds the app; in grid mode an icon
        // inside the cell is tapped.
        list.performItemClick(row, 1, 1);
        assertTrue(BindAppActivity.activity.isFinishing());
        assertEquals("Cargo", tile(4).getTag(R.string.APP_NAME));
        assertEquals("com.example.cargo.Main##com.example.cargo", tile(4).getTag(R.string.APP_PACKAGE_NAME));
    }

    @Test
    public void scanLinesRunWhileAnimationStatusIsOn() {
        // Preset the same way as in the rating test, with animation turned off for the first
        // launch.
        prefs.edit().putBoolean("IS_FIRST_TIME_INITIALIZATION", false).putInt("APP_STORE_VERSION_CODE", 1)
                .putBoolean("ANIMATION_STATUS", false).apply();
        launch();
        // With animation off, neither scan line has an animation attached.
        assertNull(LauncherFragment.verticalLine.getAnimation());
        assertNull(LauncherFragment.horizontalLine.getAnimation());

        prefs.edit().putBoolean("ANIMATION_STATUS", true).apply();
        // The setting is applied on a fresh launch, so the activity is torn down and launched
        // again.
        controller.pause().stop().destroy();
        launch();
        assertSame(LauncherFragment.verticalLineAnimation, LauncherFragment.verticalLine.getAnimation());
        assertSame(LauncherFragment.horizontalLineAnimation, LauncherFragment.horizontalLine.getAnimation());
        // The vertical line sits directly in the home page view.
        assertSame(LauncherFragment.pageView, LauncherFragment.verticalLine.getParent());
    }

    @Test
    public void ratingCardShowsWhenDueAndRateNowStopsItWhileRemindLaterRearmsIt() {
        // Counters preset at 14 and a target of 15 for the rating card.
        prefs.edit().putBoolean("IS_FIRST_TIME_INITIALIZATION", false).putInt("APP_STORE_VERSION_CODE", 1)
                .putInt("APP_RATER_RUNNING_INDEX", 14).putInt("APP_RATER_TARGET_INDEX", 15).apply();
        launch();
        // The first resume, part of launch, leaves the card hidden.
        assertEquals(View.GONE, PrefKeys.launcherDialogLayout.getVisibility());
        // A second pause and resume shows the card.
        controller.pause().resume();
        assertEquals(View.VISIBLE, PrefKeys.launcherDialogLayout.getVisibility());
        tapButton(PrefKeys.launcherDialogLayout, "Remind me later");
        assertEquals(View.GONE, PrefKeys.launcherDialogLayout.getVisibility());
        // Remind me later moves the target from 15 to 25 and resets the running index to 0.
        assertEquals(25, prefs.getInt("APP_RATER_TARGET_INDEX", 0));
        assertEquals(0, prefs.getInt("APP_RATER_RUNNING_INDEX", -1));

        // Setting the running index to the new target, 25, makes the card due again on the next
        // resume.
        prefs.edit().putInt("APP_RATER_RUNNING_INDEX", 25).apply();
        controller.pause().resume();
        tapButton(PrefKeys.launcherDialogLayout, "Rate us");
        // Rate us opens this app's store page and closes the card.
        assertEquals("market://details?id=com.lw.hitechlauncher.pro", nextStarted().getDataString());
        assertEquals(View.GONE, PrefKeys.launcherDialogLayout.getVisibility());
        // The same counters that showed the card before no longer show it after Rate us.
        prefs.edit().putInt("APP_RATER_RUNNING_INDEX", 25).apply();
        controller.pause().resume();
        assertEquals(View.GONE, PrefKeys.launcherDialogLayout.getVisibility());
    }
}
