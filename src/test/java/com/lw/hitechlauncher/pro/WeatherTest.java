/*
 * Drives the launcher's weather page and the WeatherActivity screen it opens under Robolectric,
 * against a local HTTP weather server that is built from a cities CSV, started on port 8765 before
 * each test and stopped after it. setUp seeds shared preferences with saved weather for Oslo, so
 * every test starts from known page and screen text before any fetch. Helpers start the launcher,
 * click a view and build the screen from the intent that click recorded, search view trees, and
 * pump the main looper while a fetch runs on a background thread. Views are reached through static
 * fields of WeatherFragment, WeatherActivity, SearchPanel and PrefKeys.
 */
package com.lw.hitechlauncher.pro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.hitechlauncher.pro.appdrawer.WeatherFragment;
import com.lw.hitechlauncher.pro.decor.DialView;
import com.lw.hitechlauncher.pro.decor.HexPatternView;
import com.lw.hitechlauncher.pro.decor.RoundedBracketFrameView;
import com.lw.hitechlauncher.pro.settings.SettingsDialog;
import com.lw.hitechlauncher.pro.weatheractivity.SearchPanel;
import com.lw.hitechlauncher.pro.weatheractivity.WeatherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import weatherserver.WeatherServer;

/** Weather page (page 0) and WeatherActivity against the stand-in server in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    /**
     * Created in each setUp and stopped in tearDown, so the next test's server can take the same
     * port again.
     */
    private WeatherServer server;
    private SharedPreferences prefs;
    private ActivityController<Launcher> launcher;

    @Before
    public void setUp() throws Exception {
        server = new WeatherServer(Paths.get("stubs/cities.csv"));
        server.start(8765);
        // The page and screen assertions expect these seeded values, such as Oslo and 20°C, so
        // this is the preferences file the app reads them from.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.lw.hitechlauncher.pro", Context.MODE_PRIVATE);
        // commit writes synchronously, so the values are stored before any test starts the
        // launcher. Temperatures are saved as Celsius integers; with unit F the page shows 20 as
        // 68°F, from 20 × 9/5 + 32.
        prefs.edit().putString(PrefKeys.CITY_KEY, "Oslo").putString(PrefKeys.COUNTRY_KEY, "NO")
                .putString(PrefKeys.descriptionKey, "Clear").putInt(PrefKeys.TEMP_KEY, 20)
                .putInt(PrefKeys.MIN_KEY, 15).putInt(PrefKeys.MAX_KEY, 25)
                .putString(PrefKeys.lastUpdatedKey, "01-01-2026 10:00:00 AM").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup() runs create, start and resume, so the weather page views exist once this returns.
     * Tests that change prefs do it before calling this.
     */
    private void startLauncher() {
        launcher = Robolectric.buildActivity(Launcher.class).setup();
    }

    /**
     * The click does not launch anything by itself under Robolectric; it only records an intent.
     * That intent is read back, checked to target WeatherActivity, and then used to build and set
     * up the screen. getNextStartedActivity returns null if the click started nothing, so the test
     * then fails here.
     */
    private WeatherActivity open(View from) {
        from.performClick();
        Intent intent = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();
    }

    /**
     * Depth-first, pre-order search: the root is tested before its children, and the children in
     * index order, so the first match in layout order wins. Returns null when nothing matches.
     */
    private static View find(View root, Predicate<View> match) {
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View text(View root, String text) {
        // Exact, case-sensitive match on the whole shown text.
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Runs posted work until done holds, while the fetch does its HTTP on a background thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times with a 20 ms sleep, about ten seconds in all. Each round idles the
        // main looper, so results the background fetch posted back get handled. The assert after
        // the loop fails the test on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static ConnectivityManager network() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Short weekday name in the default locale, counted from today; day(1) is tomorrow, which the
     * first forecast label must show.
     */
    private static String day(int plus) {
        return LocalDate.now().plusDays(plus).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault());
    }

    private static String shown(TextView view) {
        return view.getText().toString();
    }

    // Job 1
    @Test
    public void weatherPageShowsSavedWeatherAndNextDaysInTheSavedUnit() {
        // Set before startLauncher so the page is first drawn in Fahrenheit.
        prefs.edit().putString(PrefKeys.UNIT_KEY, "F").commit();
        startLauncher();

        assertEquals("Oslo", shown(WeatherFragment.cityView));
        assertEquals("NO", shown(WeatherFragment.countryView));
        // The seeded 20, 15 and 25 convert to 68, 59 and 77 at × 9/5 + 32.
        assertEquals("68°F", shown(WeatherFragment.currentTempView));
        assertEquals("Min 59°F", shown(WeatherFragment.minTempView));
        assertEquals("Max 77°F", shown(WeatherFragment.maxTempView));
        assertEquals(day(1), shown(WeatherFragment.dayLabel1));
        assertEquals(day(4), shown(WeatherFragment.dayLabel4));
        // Forecast values come from elsewhere, so only the unit suffix is checked.
        assertTrue(shown(WeatherFragment.dayTemp1).endsWith("°F"));
    }

    // Job 1 and job 5's panel: the dial and the panel's frames draw the same after a resize and back
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void dialAndUnitPanelDrawTheSameAfterAResizeAndBack() {
        startLauncher();
        // Taken from the launcher's window before the weather screen opens, since the dial is part
        // of the launcher.
        View dial = find(launcher.get().getWindow().getDecorView(), v -> v instanceof DialView);
        open(WeatherFragment.currentTempView);
        ((View) WeatherActivity.tempUnitLayout.getParent()).performClick();
        // Runs what the unit panel posted before its views are searched.
        shadowOf(Looper.getMainLooper()).idle();
        View hex = find(PrefKeys.popupPanel, v -> v instanceof HexPatternView);
        // Each view is drawn at full size, then at half size, then at full size again with
        // HomePageTest.drawn. The first and last int arrays must match, so nothing left over from
        // the half-size draw may change the next full-size draw.
        for (View view : new View[]{dial, hex, find(hex, v -> v instanceof RoundedBracketFrameView)}) {
            int width = view.getWidth(), height = view.getHeight();
            int[] first = HomePageTest.drawn(view, width, height);
            HomePageTest.drawn(view, width / 2, height / 2);
            assertArrayEquals(view.getClass().getSimpleName(), first, HomePageTest.drawn(view, width, height));
        }
    }

    // Job 2: online and due
    @Test
    public void refreshOnWeatherPageFetchesShowsTheCityAndStopsSpinning() throws Exception {
        // Saved in lower case; the page must then show Paris and FR, so the shown name comes from
        // the fetch result rather than from the saved text.
        prefs.edit().putString(PrefKeys.CITY_KEY, "paris").commit();
        startLauncher();

        WeatherFragment.refreshButton.performClick();
        // The spin is set on the click itself, and its removal is the signal that the fetch
        // finished, whatever the outcome.
        assertNotNull(WeatherFragment.refreshButton.getAnimation());
        waitFor(() -> WeatherFragment.refreshButton.getAnimation() == null);

        assertEquals("Paris", shown(WeatherFragment.cityView));
        assertEquals("FR", shown(WeatherFragment.countryView));
        assertEquals("21°C", shown(WeatherFragment.currentTempView));
    }

    // Job 2: offline, and not due
    @Test
    public void refreshOnWeatherPageOfflineToastsAndNotDueOnlyStampsTheTime() {
        startLauncher();
        // Kept so the connection can be restored for the second half of the test.
        NetworkInfo net = network().getActiveNetworkInfo();
        // A null active network is how the test makes the app see no connection.
        shadowOf(network()).setActiveNetworkInfo(null);
        WeatherFragment.refreshButton.performClick();
        assertEquals(string(R.string.connectToInternet), ShadowToast.getTextOfLatestToast());
        // Offline, the click only toasts, and the stored refresh stamp keeps its earlier value.
        assertEquals("01-01-2026 10:00:00 AM", prefs.getString(PrefKeys.LAST_REFRESH_KEY, ""));

        shadowOf(network()).setActiveNetworkInfo(net);
        // Matches the pattern of the seeded stamps; the English locale keeps the AM/PM text the
        // same whatever the default locale is.
        String now = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(new Date());
        // A lastRefreshKey of now makes a refresh not due, so the next click skips the fetch.
        prefs.edit().putString(PrefKeys.lastRefreshKey, now).commit();
        WeatherFragment.refreshButton.performClick();
        // Read right after the click; a repeat count of 2 is what this not-due path sets.
        assertEquals(2, WeatherFragment.refreshButton.getAnimation().getRepeatCount());
        shadowOf(Looper.getMainLooper()).idle();
        String stamp = prefs.getString(PrefKeys.LAST_REFRESH_KEY, "");
        // Not due, only LAST_REFRESH_KEY gets a new stamp. lastRefreshKey keeps the value just
        // written and the city stays Oslo, so no fetch ran.
        assertNotEquals("01-01-2026 10:00:00 AM", stamp);
        assertEquals(now, prefs.getString(PrefKeys.lastRefreshKey, ""));
        assertEquals("Oslo", shown(WeatherFragment.cityView));
        // The weather screen shows that stamp as its last refresh.
        open(WeatherFragment.currentTempView);
        assertEquals(stamp, shown(WeatherActivity.lastUpdatedText));
    }

    // Job 3
    @Test
    public void weatherScreenOpensFromPageAndSettingsShowsSavedWeatherAndRefreshes() throws Exception {
        startLauncher();
        // The city view's parent is the page layout that holds the settings icon.
        View page = (View) WeatherFragment.cityView.getParent();
        open(find(page, v -> v instanceof ImageView
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == R.drawable.settings));
        Launcher l = launcher.get();
        // Builds the launcher's settings dialog directly, at 720×1280 with a colour string and the
        // default typeface. Its weather settings row, found by its joined label text, must also
        // start WeatherActivity.
        View settings = SettingsDialog.createSettingsDialog(l, 720, 1280, prefs, "00FF00", Typeface.DEFAULT, l);
        open((View) text(settings, string(R.string.weather) + " " + string(R.string.settings)).getParent());
        // The screen asserted on comes from this third open; the two opens before it only check
        // that their clicks start WeatherActivity.
        WeatherActivity screen = open(WeatherFragment.currentTempView);

        assertEquals("Oslo", shown(WeatherActivity.cityName));
        assertEquals("20°C", shown(WeatherActivity.temperature));
        assertEquals("Clear", shown(WeatherActivity.weatherDescription));
        // The range is min - max with one unit suffix: 15 - 25°C from the seeds.
        assertEquals("15 - 25°C", shown(WeatherActivity.temperatureRange));
        assertEquals("01-01-2026 10:00:00 AM", shown(WeatherActivity.lastUpdatedText));
        assertEquals("Oslo", shown(WeatherActivity.cityLabel));
        assertEquals(string(R.string.celsius), shown(WeatherActivity.tempUnitLabel));

        ((View) WeatherActivity.lastRefreshLayout.getParent()).performClick();
        // The progress layout is visible while the fetch runs and gone once it ends, and that is
        // what waitFor polls.
        View progress = screen.findViewById(R.id.weatherProgBarLay);
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);
        // The fetched Oslo weather replaces the seed. The range is checked against whatever min
        // and max the fetch saved.
        assertEquals("-3°C", shown(WeatherActivity.temperature));
        assertEquals("Snow", shown(WeatherActivity.weatherDescription));
        assertEquals(prefs.getInt(PrefKeys.minKey, 0) + " - " + prefs.getInt(PrefKeys.maxKey, 0) + "°C",
                shown(WeatherActivity.temperatureRange));
        // The screen's last-updated text must be the newly saved stamp, not the seeded one.
        String time = prefs.getString(PrefKeys.lastUpdatedKey, "");
        assertNotEquals("01-01-2026 10:00:00 AM", time);
        assertEquals(time, shown(WeatherActivity.lastUpdatedText));
    }

    // Job 4: a known city, confirmed
    @Test
    public void changeCityFindsAKnownCityAndYesShowsItOnScreenAndPage() throws Exception {
        startLauncher();
        open(WeatherFragment.currentTempView);
        ((View) WeatherActivity.changeCityLayout.getParent()).performClick();
        // The change-city row opens the popup panel held in PrefKeys.
        assertEquals(View.VISIBLE, PrefKeys.popupPanel.getVisibility());

        SearchPanel.searchEdit.setText("tokyo");
        SearchPanel.checkCityButton.performClick();
        // The confirm row appears only after the background lookup posts its result.
        waitFor(() -> SearchPanel.confirmRow.getVisibility() == View.VISIBLE);
        assertEquals("Tokyo", shown(SearchPanel.resultText));
        assertEquals(string(R.string.is_this_correct), shown(SearchPanel.statusText));
        // Child 0 of the confirm row is Yes and child 1 is No.
        assertEquals(string(R.string.no), shown((TextView) SearchPanel.confirmRow.getChildAt(1)));

        SearchPanel.confirmRow.getChildAt(0).performClick();
        assertEquals(View.GONE, PrefKeys.popupPanel.getVisibility());
        assertEquals("Tokyo", shown(WeatherActivity.cityName));
        assertEquals("Tokyo", shown(WeatherActivity.cityLabel));
        assertEquals("18°C", shown(WeatherActivity.temperature));

        // The page is checked after a pause-resume cycle, and at that point it must show the city
        // confirmed on the screen.
        launcher.pause().resume();
        assertEquals("Tokyo", shown(WeatherFragment.cityView));
        assertEquals("JP", shown(WeatherFragment.countryView));
        assertEquals("18°C", shown(WeatherFragment.currentTempView));
    }

    // Job 4: an unknown city, and an empty name
    @Test
    public void changeCityShowsNotFoundWithClearAndDoesNotSearchAnEmptyName() throws Exception {
        startLauncher();
        open(WeatherFragment.currentTempView);
        ((View) WeatherActivity.changeCityLayout.getParent()).performClick();

        // With an empty field the click only toasts, and the check button stays in place.
        SearchPanel.checkCityButton.performClick();
        assertEquals(string(R.string.enterCityName), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, SearchPanel.checkCityButton.getVisibility());

        SearchPanel.searchEdit.setText("Atlantis");
        SearchPanel.checkCityButton.performClick();
        // For an unknown name the clear button appears, and the confirm row stays hidden.
        waitFor(() -> SearchPanel.clearButton.getVisibility() == View.VISIBLE);
        assertEquals(string(R.string.unableToFindCity), shown(SearchPanel.resultText));
        assertEquals(View.GONE, SearchPanel.confirmRow.getVisibility());

        SearchPanel.clearButton.performClick();
        assertEquals("", shown(SearchPanel.searchEdit));
        assertEquals(View.VISIBLE, SearchPanel.checkCityButton.getVisibility());
        // Clearing the field leaves the saved city untouched.
        assertEquals("Oslo", prefs.getString(PrefKeys.CITY_KEY, ""));
    }

    // Job 5
    @Test
    public void changeUnitConvertsTheScreenAtOnceAndThePageWhenNextShown() {
        startLauncher();
        open(WeatherFragment.currentTempView);
        ((View) WeatherActivity.tempUnitLayout.getParent()).performClick();

        // The Fahrenheit option in the unit panel is found by its text.
        text(PrefKeys.popupPanel, string(R.string.fahrenheit)).performClick();
        assertEquals(View.GONE, PrefKeys.popupPanel.getVisibility());
        assertEquals("68°F", shown(WeatherActivity.temperature));
        assertEquals("59 - 77°F", shown(WeatherActivity.temperatureRange));
        assertEquals(string(R.string.fahrenheit), shown(WeatherActivity.tempUnitLabel));
        // The page still shows Celsius at this point, while the screen has already converted.
        assertEquals("20°C", shown(WeatherFragment.currentTempView));

        launcher.pause().resume();
        assertEquals("68°F", shown(WeatherFragment.currentTempView));
        assertEquals("Min 59°F", shown(WeatherFragment.minTempView));
    }

    // Under jobs 2 and 3: a failed fetch keeps the saved weather, stops the spin and stays due
    @Test
    public void refreshOfAnUnknownSavedCityKeepsTheWeatherStopsSpinningAndStaysDue() throws Exception {
        // Atlantis is a name the lookup does not find, as the change-city test also shows.
        prefs.edit().putString(PrefKeys.CITY_KEY, "Atlantis").commit();
        startLauncher();
        WeatherFragment.refreshButton.performClick();
        waitFor(() -> WeatherFragment.refreshButton.getAnimation() == null);

        assertEquals("Atlantis", shown(WeatherFragment.cityView));
        assertEquals("20°C", shown(WeatherFragment.currentTempView));
        // lastRefreshKey is never seeded and stays empty, so the refresh is still due after a
        // failed fetch.
        assertEquals("", prefs.getString(PrefKeys.lastRefreshKey, ""));
    }

    // Under jobs 3-5 on the screen: offline, each row only toasts; Refresh not due only stamps the time
    @Test
    public void screenRowsOfflineToastAndRefreshNotDueOnlyStampsTheTime() {
        startLauncher();
        WeatherActivity screen = open(WeatherFragment.currentTempView);
        View refresh = (View) WeatherActivity.lastRefreshLayout.getParent();
        NetworkInfo net = network().getActiveNetworkInfo();
        shadowOf(network()).setActiveNetworkInfo(null);
        // All three rows are tapped offline. Each one only toasts, giving three toasts, and the
        // popup panel stays gone.
        refresh.performClick();
        ((View) WeatherActivity.changeCityLayout.getParent()).performClick();
        ((View) WeatherActivity.tempUnitLayout.getParent()).performClick();
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(string(R.string.connectToInternet), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, PrefKeys.popupPanel.getVisibility());

        shadowOf(network()).setActiveNetworkInfo(net);
        // A stamp of now makes Refresh not due.
        prefs.edit().putString(PrefKeys.lastRefreshKey,
                new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(new Date())).commit();
        // There is no waitFor here: the not-due path finishes inside the click, so the progress
        // bar is already gone and the temperature stays 20°C.
        refresh.performClick();
        String time = prefs.getString(PrefKeys.lastUpdatedKey, "");
        assertNotEquals("01-01-2026 10:00:00 AM", time);
        assertEquals(time, shown(WeatherActivity.lastUpdatedText));
        assertEquals(View.GONE, screen.findViewById(R.id.weatherProgBarLay).getVisibility());
        assertEquals("20°C", shown(WeatherActivity.temperature));
    }

    // Under job 4: No, or an edit after a result, resets the panel so nothing stale is saved
    @Test
    public void changeCityNoOrAnEditAfterAResultResetsThePanel() throws Exception {
        startLauncher();
        open(WeatherFragment.currentTempView);
        ((View) WeatherActivity.changeCityLayout.getParent()).performClick();
        // Round 0 taps No, and round 1 edits the field after a result. Both must return the panel
        // to its search state with an empty result.
        for (int i = 0; i < 2; i++) {
            SearchPanel.searchEdit.setText("Cairo");
            SearchPanel.checkCityButton.performClick();
            waitFor(() -> SearchPanel.confirmRow.getVisibility() == View.VISIBLE);
            if (i == 0) SearchPanel.confirmRow.getChildAt(1).performClick(); else SearchPanel.searchEdit.append("x");
            assertEquals(View.GONE, SearchPanel.confirmRow.getVisibility());
            assertEquals(View.VISIBLE, SearchPanel.checkCityButton.getVisibility());
            assertEquals("", shown(SearchPanel.resultText));
        }
        // Neither way saves Cairo.
        assertEquals("Oslo", prefs.getString(PrefKeys.CITY_KEY, ""));
    }
}
