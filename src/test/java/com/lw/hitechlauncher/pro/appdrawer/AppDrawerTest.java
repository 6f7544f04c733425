/*
 * Tests the launcher's app drawer under Robolectric over nine apps installed in the shadow package
 * manager before the launcher is set up. Each app gets the package org.<lower-cased label>, an
 * empty temp file as its APK, one activity with a camera icon and a MAIN/LAUNCHER filter, so a
 * launcher-apps query finds it. Helpers collect the visible texts of a view tree in order, find
 * views by text, switch between grid and list through the drawer's settings panel, and send
 * touches at the side letter index. The drawer's views and section maps are read through static
 * fields of AllAppsFragment and PrefKeys.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.hitechlauncher.pro.HomePageTest;
import com.lw.hitechlauncher.pro.Launcher;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.applist.AppListAdapter;
import com.lw.hitechlauncher.pro.applist.GridAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The app drawer (page 3) as Launcher runs it, over apps installed in Robolectric's package manager. */
@RunWith(RobolectricTestRunner.class)
public class AppDrawerTest {
    /**
     * Holds the empty file used as each app's source directory; JUnit deletes the folder after
     * each test.
     */
    @Rule public TemporaryFolder apks = new TemporaryFolder();
    ActivityController<Launcher> controller;
    Launcher launcher;
    ShadowPackageManager packages;

    @Before
    public void startLauncher() throws Exception {
        // Load tasks run their background half at once; their results wait on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // Built but not set up until every app is installed, so the first load sees all nine apps.
        controller = Robolectric.buildActivity(Launcher.class);
        packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Labels in mixed case, such as alpha and Zeta, check that sorting ignores case.
        for (String label : new String[]{"Zeta", "alpha", "Beta", "Apex", "Cobra", "Delta", "Echo", "Fig", "Golf"}) {
            install(label);
        }
        launcher = controller.setup().get();
        // Runs the load results posted to the main looper, so the list is filled before any test
        // runs.
        idle();
    }

    void install(String label) throws Exception {
        String pkg = "org." + label.toLowerCase();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // Each package gets its own empty file in the temp folder as its sourceDir.
        info.applicationInfo.sourceDir = apks.newFile(pkg + ".apk").getPath();
        packages.installPackage(info);
        // The activity with its label and icon, together with a MAIN/LAUNCHER filter, makes the
        // app show up in a launcher-apps query.
        ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
        ActivityInfo activity = packages.addActivityIfNotPresent(main);
        activity.nonLocalizedLabel = label;
        activity.icon = android.R.drawable.ic_menu_camera;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ListView list() {
        return AllAppsFragment.mainLayout.findViewById(android.R.id.list);
    }

    /** The texts the drawer's list shows, top to bottom. */
    static List<String> shown(View view, List<String> out) {
        // Only TextViews that are shown and not empty count, and groups are walked depth-first in
        // child order, so the result is the visible labels top to bottom. The same list is
        // returned so calls can pass a new list inline.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    static TextView text(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        // The loop condition checks for ViewGroup on every round, so a view that is not a group
        // skips the loop. The search is depth-first, the first match wins, and null means no
        // match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The icon of an app's grid cell: the cell holds the icon frame, then the label. */
    static View gridIcon(String label) {
        // Expects the label's TextView to sit directly in the cell, with the frame holding the
        // icon at child 0.
        ViewGroup cell = (ViewGroup) text(list(), label).getParent();
        return ((ViewGroup) cell.getChildAt(0)).getChildAt(0);
    }

    void chooseViewType(int row) {
        // Opens the drawer's settings panel. The rows of its first container are the view types:
        // row 0 is grid and row 1 is list, as the tests check.
        AllAppsFragment.mainLayout.findViewById(R.id.settingBgLay).performClick();
        assertEquals(View.VISIBLE, PrefKeys.launcherDialogLayout.getVisibility());
        ViewGroup panel = (ViewGroup) ((ViewGroup) PrefKeys.launcherDialogLayout.getChildAt(0)).getChildAt(0);
        ((ViewGroup) ((ViewGroup) panel.getChildAt(0)).getChildAt(row)).getChildAt(0).performClick();
        idle();
    }

    void touchIndex(int action, int section) {
        ViewGroup index = AllAppsFragment.sideIndexLayout;
        // Aims at the vertical centre of the index entry for that section, taking entries as equal
        // in height. For example, with height 900 and 9 entries, section 3 gives top + 3.5 × 100 =
        // top + 350; x is 5 px inside the index's left edge.
        float y = index.getTop() + (section + 0.5f) * index.getHeight() / index.getChildCount();
        long now = SystemClock.uptimeMillis();
        // Sent to the drawer's root layout rather than the index, so the event goes through normal
        // touch dispatch.
        AllAppsFragment.mainLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, index.getLeft() + 5, y, 0));
        idle();
    }

    ComponentName startedComponent() {
        // Throws if nothing was started, since getNextStartedActivity then returns null.
        return shadowOf(launcher).getNextStartedActivity().getComponent();
    }

    @Test
    public void gridShowsAppsAtoZUnderLettersWithIconsAndTapStartsTheApp() {
        assertTrue(list().getAdapter() instanceof GridAdapter);
        // Order ignores case and puts a letter header before each group: alpha comes before Apex,
        // and the first 11 texts cover A to E.
        assertEquals(Arrays.asList("A", "alpha", "Apex", "B", "Beta", "C", "Cobra", "D", "Delta", "E", "Echo"),
                shown(list(), new ArrayList<>()).subList(0, 11));
        ImageView icon = (ImageView) gridIcon("Beta");
        // The cell shows the icon set on the installed activity.
        assertEquals(android.R.drawable.ic_menu_camera, shadowOf(icon.getDrawable()).getCreatedFromResId());

        icon.performClick();
        assertEquals(new ComponentName("org.beta", "org.beta.MainActivity"), startedComponent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void letterHeaderResizedDrawsAsANewHeaderOfThatSize() {
        View header = list().getChildAt(0);
        // The target size is half the header's width at the same height.
        int width = header.getWidth() / 2, height = header.getHeight();
        // Draws the live header once at full size first, so the later half-width draw must redo
        // anything that depends on size.
        HomePageTest.drawn(header, header.getWidth(), height);
        // A fresh header view from the adapter for position 0, drawn at the target size, must
        // equal the resized live header.
        assertArrayEquals(HomePageTest.drawn(list().getAdapter().getView(0, null, list()), width, height), HomePageTest.drawn(header, width, height));
    }

    @Test
    public void settingsPanelSwitchesToListWithHeadersAndBackToGrid() {
        chooseViewType(1);
        // The choice is saved under LIST_SELECTED_TYPE.
        assertEquals("LIST_TYPE", Launcher.prefs.getString("LIST_SELECTED_TYPE", null));
        assertEquals(View.GONE, PrefKeys.launcherDialogLayout.getVisibility());
        assertTrue(list().getAdapter() instanceof AppListAdapter);
        assertEquals(Arrays.asList("A", "alpha", "Apex", "B", "Beta", "C", "Cobra"),
                shown(list(), new ArrayList<>()).subList(0, 7));
        // The label's grandparent is the list row, and performItemClick sends the tap through the
        // list's item listener.
        View beta = (View) text(list(), "Beta").getParent().getParent();
        list().performItemClick(beta, list().getPositionForView(beta), 0);
        assertEquals(new ComponentName("org.beta", "org.beta.MainActivity"), startedComponent());

        chooseViewType(0);
        assertEquals("GRID_TYPE", Launcher.prefs.getString("LIST_SELECTED_TYPE", null));
        assertTrue(list().getAdapter() instanceof GridAdapter);
    }

    @Test
    public void searchJumpsToTheLetterInGridFiltersTheListAndClears() {
        // In grid, a search letter scrolls to its section instead of filtering.
        AllAppsFragment.searchEditText.setText("d");
        idle();
        assertEquals(AllAppsFragment.sectionPositions.get("D").intValue(), list().getFirstVisiblePosition());
        assertEquals("D", shown(list().getChildAt(0), new ArrayList<>()).get(0));

        chooseViewType(1);
        // In list, search filters by substring regardless of case: ET matches Beta and Zeta, and
        // the letter index is hidden.
        AllAppsFragment.searchEditText.setText("ET");
        idle();
        assertEquals(Arrays.asList("Beta", "Zeta"), shown(list(), new ArrayList<>()));
        assertEquals(View.GONE, AllAppsFragment.sideIndexLayout.getVisibility());

        AllAppsFragment.closeButton.performClick();
        idle();
        assertEquals("", AllAppsFragment.searchEditText.getText().toString());
        assertEquals(View.GONE, AllAppsFragment.closeButton.getVisibility());
        assertEquals(View.VISIBLE, AllAppsFragment.sideIndexLayout.getVisibility());
        // The full list is back with its letter headers, which the index's positions count.
        assertEquals(Arrays.asList("A", "alpha", "Apex", "B"), shown(list(), new ArrayList<>()).subList(0, 4));
    }

    @Test
    public void letterIndexListsPresentLettersAndTouchShowsBubbleAndScrolls() {
        // The index shows one entry per section letter in order, ending with Z.
        assertEquals(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "Z"),
                shown(AllAppsFragment.sideIndexLayout, new ArrayList<>()));
        // Section 3 is D.
        touchIndex(MotionEvent.ACTION_DOWN, 3);
        assertEquals(View.VISIBLE, AllAppsFragment.sideIndexBar.getVisibility());
        assertEquals("D", AllAppsFragment.sideIndexText.getText().toString());
        assertEquals(AllAppsFragment.sectionPositions.get("D").intValue(), list().getFirstVisiblePosition());
    }

    @Test
    public void indexTouchFindsALastLetterThatTheDeviceLanguageUpperCasesItsOwnWay() throws Exception {
        Locale locale = Locale.getDefault();
        // In Turkish, i upper-cases to dotted İ (U+0130), not I.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            // Zeta is removed, so the section for ipek is the last entry in the index.
            packages.clearIntentFilterForActivity(new ComponentName("org.zeta", "org.zeta.MainActivity"));
            packages.removePackage("org.zeta");
            install("ipek");
            // Reloads the apps without restarting the launcher.
            AllAppsFragment.loadApps();
            idle();
            touchIndex(MotionEvent.ACTION_DOWN, AllAppsFragment.sideIndexLayout.getChildCount() - 1);
            assertEquals("\u0130", AllAppsFragment.sideIndexText.getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void draggingAlongTheIndexFollowsTheFingerAndLiftingHidesTheBubble() {
        touchIndex(MotionEvent.ACTION_DOWN, 1);
        // A move onto another section updates the bubble and the scroll without a new down event.
        touchIndex(MotionEvent.ACTION_MOVE, 4);
        assertEquals("E", AllAppsFragment.sideIndexText.getText().toString());
        assertEquals(AllAppsFragment.sectionPositions.get("E").intValue(), list().getFirstVisiblePosition());
        // Lifting the finger hides the bubble as INVISIBLE, not GONE.
        touchIndex(MotionEvent.ACTION_UP, 4);
        assertEquals(View.INVISIBLE, AllAppsFragment.sideIndexBar.getVisibility());
    }

    @Test
    public void listHeadersTakeNeitherTapNorLongPress() {
        chooseViewType(1);
        View header = list().getChildAt(0);
        float y = header.getTop() + header.getHeight() / 2f;
        // The touch is sent once as a quick tap and once held for 1000 ms on the main looper's
        // clock, which is longer than the platform's long-press timeout.
        for (long hold : new long[]{0, 1000}) {
            long down = SystemClock.uptimeMillis();
            list().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold));
            list().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y, 0));
            idle();
        }
        // Neither gesture on the header opened the dialog or started an app.
        assertEquals(View.GONE, PrefKeys.launcherDialogLayout.getVisibility());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void longPressCardUninstallsThePackageAndOpensItsAppInfo() {
        // Button 1 is uninstall and button 2 is app info. The card is opened again by a long press
        // each round, since a button click closes it.
        for (int button = 1; button <= 2; button++) {
            assertTrue(gridIcon("Beta").performLongClick());
            assertEquals(View.VISIBLE, PrefKeys.popupLayer.getVisibility());
            // The card sits at popupLayer > child 0 > child 0 > child 0 and holds the label, then
            // the buttons.
            ViewGroup card = (ViewGroup) ((ViewGroup) ((ViewGroup) PrefKeys.popupLayer.getChildAt(0)).getChildAt(0)).getChildAt(0);
            assertTrue(shown(card, new ArrayList<>()).contains("Beta"));
            card.getChildAt(button).performClick();
            Intent intent = shadowOf(launcher).getNextStartedActivity();
            assertEquals(button == 1 ? Intent.ACTION_UNINSTALL_PACKAGE : Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
            assertEquals(Uri.parse("package:org.beta"), intent.getData());
            assertEquals(View.GONE, PrefKeys.popupLayer.getVisibility());
        }
        // IS_PACKAGE_ADDED_REMOVED ends up true after these actions.
        assertTrue(Launcher.prefs.getBoolean("IS_PACKAGE_ADDED_REMOVED", false));
    }

    @Test
    public void appsInstalledOrRemovedWhileStoppedShowOnReturnAndOnesInstalledInFrontShowAtOnce() throws Exception {
        // While the launcher is stopped, the package broadcasts only set the
        // IS_PACKAGE_ADDED_REMOVED flag, checked below; the list changes on return.
        controller.pause().stop();
        install("Kilo");
        packages.clearIntentFilterForActivity(new ComponentName("org.zeta", "org.zeta.MainActivity"));
        packages.removePackage("org.zeta");
        // The broadcasts reach the launcher's receivers when the looper is idled.
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.kilo")));
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:org.zeta")));
        idle();
        assertTrue(Launcher.prefs.getBoolean("IS_PACKAGE_ADDED_REMOVED", false));

        // Coming back to the front clears the flag and reloads: K is added, and Z is gone along
        // with Zeta.
        controller.start().resume();
        idle();
        assertFalse(Launcher.prefs.getBoolean("IS_PACKAGE_ADDED_REMOVED", true));
        assertEquals(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "K"), new ArrayList<>(AllAppsFragment.sectionMap.keySet()));
        // Selects the last item, so the end of the list is laid out and visible.
        list().setSelection(list().getAdapter().getCount() - 1);
        idle();
        List<String> end = shown(list(), new ArrayList<>());
        assertEquals(Arrays.asList("K", "Kilo"), end.subList(end.size() - 2, end.size()));
        assertNull(text(list(), "Zeta"));

        // With the launcher in front, the broadcast alone makes Lima appear.
        install("Lima");
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.lima")));
        idle();
        list().setSelection(list().getAdapter().getCount() - 1);
        idle();
        end = shown(list(), new ArrayList<>());
        assertEquals(Arrays.asList("L", "Lima"), end.subList(end.size() - 2, end.size()));
    }
}
