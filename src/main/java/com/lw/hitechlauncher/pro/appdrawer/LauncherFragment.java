package com.lw.hitechlauncher.pro.appdrawer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lw.hitechlauncher.pro.Launcher;
import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.clock.AmPmClock;
import com.lw.hitechlauncher.pro.clock.HourClock;
import com.lw.hitechlauncher.pro.clock.MinuteClock;
import com.lw.hitechlauncher.pro.decor.BatteryView;
import com.lw.hitechlauncher.pro.decor.BracketFrameView;
import com.lw.hitechlauncher.pro.decor.PatternView2;
import com.lw.hitechlauncher.pro.storage.AppEntry;
import com.lw.hitechlauncher.pro.ui.shape.GlyphView;

/**
 * Home page, where the launcher opens: clock, the widget panel with date, status lines and
 * battery, the tile grid, the search and settings buttons, the buttons to the music page and the
 * app drawer, and two scan lines. State is static so the listeners, StatusUpdater and the settings
 * panels can reach it; only the latest created view is held.
 */
public class LauncherFragment extends Fragment {

    /**
     * The int goes into the arguments bundle under "val", as on the other pages.
     */
    public static LauncherFragment newInstance(int val) {
        LauncherFragment fragment = new LauncherFragment();
        Bundle args = new Bundle();
        args.putInt("val", val);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onCreateView and read by the static builders below, so they hold the latest page's
     * values; a builder run before any page was created sees null and 0.
     */
    static Context context;
    static Activity activity;
    static SharedPreferences preferences;
    static String accentHex;
    static Typeface typeface;
    static int screenWidth;
    /**
     * Layout step of one sixtieth of the screen width, e.g. 1080 / 60 = 18 px.
     */
    static int unitSize;
    /**
     * Display height minus the status bar, used for all vertical positions.
     */
    static int usableHeight;
    /**
     * The latest created page; the widget panel listeners, built in a static method, take it.
     */
    static LauncherFragment fragment;

    /**
     * Runs StatusUpdater every 7 seconds while the page is started.
     */
    static Handler handler = new Handler();
    /**
     * One shared runnable, so removeCallbacks in onStart and onStop finds the loop that any
     * instance started.
     */
    private static Runnable statusUpdater = new StatusUpdater();

    /**
     * Page frame; child 0 is the widget panel and child 1 the tile grid, which StatusUpdater and
     * TextSizeSeekBarListener replace in place.
     */
    public static RelativeLayout pageView;
    /**
     * Date labels of the widget panel: day of month, weekday, month and year.
     */
    public static TextView dayOfMonthText, weekdayText, monthText, yearText;
    public static View verticalLine, horizontalLine;
    public static Animation verticalLineAnimation, horizontalLineAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container's context is the launcher activity; the listeners start activities with it.
        context = container != null ? container.getContext() : null;
        activity = getActivity();
        // Must be set before the panel is built, since createWidgetPanel hands it to the panel's
        // listeners.
        fragment = this;
        preferences = LauncherUtils.getPreferences(context);
        accentHex = LauncherUtils.getThemeColor(preferences);
        typeface = LauncherUtils.loadTypeface(activity, preferences);
        screenWidth = LauncherUtils.getScreenWidth(context);
        unitSize = screenWidth / 60;
        usableHeight = getResources().getDisplayMetrics().heightPixels - LauncherUtils.getStatusBarHeight(context);

        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(Color.TRANSPARENT);

        // The frame only draws once it has a background.
        pageView = new PatternView2(context, accentHex);
        // The frame spans the page, and every child position below is measured from its top left.
        pageView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, usableHeight));
        pageView.setBackgroundColor(Color.TRANSPARENT);
        root.addView(pageView);

        // The same arguments as StatusUpdater and TextSizeSeekBarListener use for their rebuilds,
        // so a rebuilt child lands where the first one was.
        pageView.addView(createWidgetPanel(context, screenWidth / 3 + unitSize + unitSize / 2, usableHeight / 4,
                screenWidth - screenWidth / 3 - unitSize * 5, usableHeight / 3 + usableHeight / 20), 0);
        // Here the order is width, height, x, y, unlike the panel's x, y, width, height. At 1080
        // by 1920 the grid is 504 by 516 at (288, 1190).
        pageView.addView(createIconGrid(context, screenWidth / 2 - unitSize * 2, usableHeight / 4 + unitSize * 2,
                screenWidth / 4 + unitSize, usableHeight * 2 / 3 - unitSize * 5), 1);

        // Added after the panel and grid, so those two keep indices 0 and 1.
        addClock();
        addButtons();
        addScanLines();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Removed first, so a restart never runs two loops.
        handler.removeCallbacks(statusUpdater);
        // Run at once, so the panel is current when the page comes back. Nothing here posts it;
        // the 7 s repeat comes from StatusUpdater posting itself.
        statusUpdater.run();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the loop while the page is not started; onStart starts it again.
        handler.removeCallbacks(statusUpdater);
    }

    /**
     * Hour and minute digits with the am/pm marker beside them, top left. The tickers follow the
     * time-format preference on their own. A tap opens the alarms.
     */
    private void addClock() {
        RelativeLayout clockLayout = new RelativeLayout(context);
        // Holds hour, minute and marker side by side: w/6 + w/6 + w/12 = 5w/12 = w/2 - 5 units,
        // which is 450 px at 1080.
        clockLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 2 - unitSize * 5, screenWidth / 6));
        clockLayout.setX(unitSize * 3);
        clockLayout.setY(usableHeight / 10);
        pageView.addView(clockLayout);
        clockLayout.setOnClickListener(new AlarmsOpener(this, context));

        HourClock hourClock = new HourClock(context, preferences);
        hourClock.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 6, screenWidth / 6));
        hourClock.setGravity(Gravity.CENTER);
        hourClock.setTextColor(Color.WHITE);
        LauncherUtils.setTextStyle(hourClock, screenWidth / 8, typeface, Typeface.BOLD);
        clockLayout.addView(hourClock);

        MinuteClock minuteClock = new MinuteClock(context, preferences);
        minuteClock.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 6, screenWidth / 6));
        minuteClock.setX(screenWidth / 6);
        minuteClock.setGravity(Gravity.CENTER);
        minuteClock.setTextColor(Color.parseColor("#" + accentHex));
        LauncherUtils.setTextStyle(minuteClock, screenWidth / 8, typeface, Typeface.BOLD);
        clockLayout.addView(minuteClock);

        AmPmClock amPmClock = new AmPmClock(context, preferences);
        amPmClock.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 12, screenWidth / 12));
        // The marker begins after both digit boxes and ends exactly at the layout's right edge.
        amPmClock.setX(screenWidth / 3);
        // Moved down a twelfth, so the marker's bottom lines up with the bottom of the digits.
        amPmClock.setY(screenWidth / 12);
        amPmClock.setGravity(Gravity.CENTER);
        amPmClock.setTextColor(Color.WHITE);
        LauncherUtils.setTextStyle(amPmClock, screenWidth / 20, typeface, Typeface.NORMAL);
        clockLayout.addView(amPmClock);
    }

    /**
     * Adds, in this order: search (left socket of the frame), settings (bottom right panel),
     * music page (bottom left socket) and app drawer (bottom right socket).
     */
    private void addButtons() {
        // The diameter is twice the sockets' radius of screenWidth / 15, so 144 px at 1080.
        int buttonSize = screenWidth * 2 / 15;

        // The search button sits in the frame's left socket, whose round end has its centre
        // screenWidth / 15 right of 17 units, 3 units below a third of the height.
        ImageView searchButton = new ImageView(context);
        searchButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        searchButton.setX(unitSize * 17);
        // Centred on a third of the height plus 3 units; at a 1920 height it spans 622 to 766.
        searchButton.setY(usableHeight / 3 + unitSize * 3 - buttonSize / 2);
        searchButton.setPadding(unitSize * 2, unitSize * 2, unitSize * 2, unitSize * 2);
        // The icon of the search app itself, looked up as a tile icon is.
        LauncherUtils.loadTileIcon(context, searchButton, "com.google.android.googlequicksearchbox");
        LauncherUtils.setOvalBackground(searchButton, "66" + accentHex, accentHex, unitSize / 4);
        pageView.addView(searchButton);
        searchButton.setOnClickListener(new SearchOpener(this, context));

        ImageView settingsButton = new ImageView(context);
        settingsButton.setLayoutParams(new RelativeLayout.LayoutParams(unitSize * 12, unitSize * 9));
        // Twelve by nine units, ending 4 units from the right edge and 1 unit above the bottom.
        settingsButton.setX(screenWidth - unitSize * 16);
        settingsButton.setY(usableHeight - unitSize * 10);
        settingsButton.setPadding(unitSize * 2, unitSize * 2, unitSize * 2, unitSize * 2);
        settingsButton.setImageResource(R.drawable.settings);
        pageView.addView(settingsButton);
        settingsButton.setOnClickListener(new SettingsDialogOpener(this));

        // The two sockets of the frame are centred 10 units in from the sides and 28 units above
        // the bottom, with a radius of screenWidth / 15.
        ImageView musicButton = new ImageView(context);
        musicButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        // At 1080 by 1920 the top left is (108, 1344), which centres the button at (180, 1416).
        musicButton.setX(unitSize * 10 - buttonSize / 2);
        musicButton.setY(usableHeight - unitSize * 28 - buttonSize / 2);
        musicButton.setPadding(unitSize * 2, unitSize * 2, unitSize * 2, unitSize * 2);
        musicButton.setImageResource(R.drawable.music_node);
        LauncherUtils.setOvalBackground(musicButton, "66" + accentHex, accentHex, unitSize / 4);
        pageView.addView(musicButton);
        musicButton.setOnClickListener(new Page1ClickListener(this));

        RelativeLayout appsButton = new GlyphView(context, accentHex);
        appsButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        // Mirror image of the music button; its x is 828 at 1080.
        appsButton.setX(screenWidth - unitSize * 10 - buttonSize / 2);
        appsButton.setY(usableHeight - unitSize * 28 - buttonSize / 2);
        // The background also lets the glyph draw.
        LauncherUtils.setOvalBackground(appsButton, "66" + accentHex, accentHex, unitSize / 4);
        pageView.addView(appsButton);
        appsButton.setOnClickListener(new Page3ClickListener(this));
    }

    /**
     * A vertical line sweeping across the page and a horizontal one sweeping down it, back and
     * forth, while ANIMATION_STATUS is on; AnimationToggleListener starts and clears them.
     */
    private void addScanLines() {
        // Added after the buttons, so the lines draw over them. They are plain views with no
        // listeners, so they take no taps.
        verticalLine = new View(context);
        verticalLine.setLayoutParams(new RelativeLayout.LayoutParams(unitSize / 4, usableHeight));
        // With a six-digit accentHex this gives an ARGB colour whose alpha is 0x66, about 40 %
        // opacity.
        verticalLine.setBackgroundColor(Color.parseColor("#66" + accentHex));
        pageView.addView(verticalLine);
        // Moves in absolute pixels from the left edge to x = screenWidth, just past the right
        // edge. REVERSE brings it back, so a round trip takes 12 s.
        verticalLineAnimation = new TranslateAnimation(0, screenWidth, 0, 0);
        verticalLineAnimation.setDuration(6000);
        verticalLineAnimation.setInterpolator(new LinearInterpolator());
        verticalLineAnimation.setRepeatCount(Animation.INFINITE);
        verticalLineAnimation.setRepeatMode(Animation.REVERSE);

        horizontalLine = new View(context);
        horizontalLine.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, unitSize / 4));
        horizontalLine.setBackgroundColor(Color.parseColor("#66" + accentHex));
        pageView.addView(horizontalLine);
        // Sweeps down to usableHeight, the page bottom, at 9 s each way.
        horizontalLineAnimation = new TranslateAnimation(0, 0, 0, usableHeight);
        horizontalLineAnimation.setDuration(9000);
        horizontalLineAnimation.setInterpolator(new LinearInterpolator());
        horizontalLineAnimation.setRepeatCount(Animation.INFINITE);
        horizontalLineAnimation.setRepeatMode(Animation.REVERSE);


        // The key is a literal string, as on the weather page.
        if (preferences.getBoolean("ANIMATION_STATUS", true)) {
            verticalLine.startAnimation(verticalLineAnimation);
            horizontalLine.startAnimation(horizontalLineAnimation);
        }
    }

    /**
     * Builds the widget panel at (x, y), width by height: the date block on top (day of month,
     * then weekday, month and year beside it; a tap opens the calendar), and below it the airplane,
     * Wi-Fi and Bluetooth lines on the left and the battery on the right. The texts are filled
     * here, since StatusUpdater rewrites the date only when the day changes.
     */
    public static View createWidgetPanel(Context context, int x, int y, int width, int height) {
        // At 1080 by 1920 the home page passes x 387, y 480, a width of 630 and a height of 736.
        RelativeLayout panel = new RelativeLayout(context);
        panel.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        panel.setX(x);
        panel.setY(y);
        panel.setBackgroundColor(Color.TRANSPARENT);

        // Two fifths go to the date, so 736 gives 294; the status part starts one unit lower, at
        // 312.
        int dateHeight = height * 2 / 5;
        RelativeLayout dateLayout = new RelativeLayout(context);
        dateLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, dateHeight));
        panel.addView(dateLayout);
        dateLayout.setOnClickListener(new CalendarOpener(fragment, context));

        // The date keeps clear of the search button's socket, which reaches into the panel's left.
        int inset = width / 10;
        dayOfMonthText = new TextView(context);
        dayOfMonthText.setLayoutParams(new RelativeLayout.LayoutParams(width / 3, dateHeight));
        dayOfMonthText.setX(inset);
        dayOfMonthText.setGravity(Gravity.CENTER);
        dayOfMonthText.setTextColor(Color.parseColor("#" + accentHex));
        LauncherUtils.setTextStyle(dayOfMonthText, screenWidth / 7, typeface, Typeface.BOLD);
        dayOfMonthText.setText(LauncherUtils.getDayOfMonth());
        dateLayout.addView(dayOfMonthText);

        // The day takes a third of the width, and these three labels fill the rest to the right
        // edge: 63 + 210 + 357 = 630.
        weekdayText = createPanelText(context, inset + width / 3, 0, width - width / 3 - inset, dateHeight / 3, screenWidth / 18);
        weekdayText.setTextColor(Color.parseColor("#" + accentHex));
        weekdayText.setText(LauncherUtils.getWeekdayName());
        dateLayout.addView(weekdayText);

        monthText = createPanelText(context, inset + width / 3, dateHeight / 3, width - width / 3 - inset, dateHeight / 3, screenWidth / 22);
        monthText.setText(LauncherUtils.getMonthName());
        dateLayout.addView(monthText);

        yearText = createPanelText(context, inset + width / 3, dateHeight * 2 / 3, width - width / 3 - inset, dateHeight / 3, screenWidth / 22);
        yearText.setText(LauncherUtils.getYear());
        dateLayout.addView(yearText);

        // Status lines, in StatusUpdater's order: airplane mode, Wi-Fi, Bluetooth.
        int lineHeight = height / 10;
        // Each line is a tenth of the panel's height, giving 312, 385 and 458 for a 736 panel. The
        // Launcher fields now point at this panel's lines, and those of any earlier panel are
        // dropped.
        Launcher.airplaneModeText = createPanelText(context, unitSize, dateHeight + unitSize, width / 2 - unitSize, lineHeight, screenWidth / 32);
        Launcher.airplaneModeText.setText(context.getResources().getString(R.string.airplan_mode) + " " + LauncherUtils.getAirplaneModeState(context));
        panel.addView(Launcher.airplaneModeText);
        Launcher.airplaneModeText.setOnClickListener(new AirplaneModeSettingsClickListener(fragment, context));

        Launcher.wifiText = createPanelText(context, unitSize, dateHeight + unitSize + lineHeight, width / 2 - unitSize, lineHeight, screenWidth / 32);
        Launcher.wifiText.setText(context.getResources().getString(R.string.wifi) + " " + LauncherUtils.getWifiState(context));
        panel.addView(Launcher.wifiText);
        Launcher.wifiText.setOnClickListener(new WifiSettingsClickListener(fragment, context));

        Launcher.bluetoothText = createPanelText(context, unitSize, dateHeight + unitSize + lineHeight * 2, width / 2 - unitSize, lineHeight, screenWidth / 32);
        Launcher.bluetoothText.setText(context.getResources().getString(R.string.bluetooth) + " " + LauncherUtils.getBluetoothState(context));
        panel.addView(Launcher.bluetoothText);
        Launcher.bluetoothText.setOnClickListener(new BluetoothSettingsClickListener(fragment, context));

        // The battery draws only once it has a background.
        BatteryView batteryView = new BatteryView(context, accentHex, preferences, activity);
        // Right half, below the date, down to the panel's bottom: 297 by 424 at (315, 312).
        batteryView.setLayoutParams(new RelativeLayout.LayoutParams(width / 2 - unitSize, height - dateHeight - unitSize));
        batteryView.setX(width / 2);
        batteryView.setY(dateHeight + unitSize);
        batteryView.setBackgroundColor(Color.TRANSPARENT);
        panel.addView(batteryView);
        batteryView.setOnClickListener(new PowerUsageOpener(context));
        return panel;
    }

    /**
     * One line cut with an ellipsis, so a long label never spills into the line below.
     */
    private static TextView createPanelText(Context context, int x, int y, int width, int height, int textSize) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        textView.setX(x);
        textView.setY(y);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.WHITE);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        LauncherUtils.setTextStyle(textView, textSize, typeface, Typeface.NORMAL);
        return textView;
    }

    /**
     * Builds the tile grid, width by height at (x, y): note the order, size first. One tile per
     * Launcher.entries row, four to a row, each row centred. A tile is a RelativeLayout whose
     * child 0 is a bracket frame holding the icon as its child 0, the shape setTileTags expects;
     * it carries the APP_NAME, APP_PACKAGE_NAME and TILE_NUM tags. The icon-size preference (a
     * percentage, 0 to 150) sets the icon's margin in its tile as the size panel's preview does:
     * 2.5 units at 0 %, 1 unit at 100 %.
     */
    public static View createIconGrid(Context context, int width, int height, int x, int y) {
        RelativeLayout grid = new RelativeLayout(context);
        grid.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        grid.setX(x);
        grid.setY(y);
        grid.setBackgroundColor(Color.TRANSPARENT);
        // getTiles returns null for an empty table.
        if (Launcher.entries == null || Launcher.entries.isEmpty())
            return grid;

        // Always four columns; only the row count and the cell size follow the entry count.
        int columns = 4;
        int count = Launcher.entries.size();
        // Rows are rounded up, so 10 entries give 3. The count is at least 1 here, so rows is
        // never 0 in the division below.
        int rows = (count + columns - 1) / columns;
        // Square cells as large as both limits allow: 504 / 4 = 126 and 516 / 3 = 172 give 126.
        int cell = Math.min(width / columns, height / rows);
        int percent = LauncherUtils.getPreferences(context).getInt(PrefKeys.iconSizeKey, PrefKeys.iconSizeDefault);
        // Evaluated left to right in ints. With 18 px units this is 45 - 27 * percent / 100: 45 px
        // at 0 %, 18 at 100 % and 5 at 150 %. A 126 px cell then holds a 90 px icon at 100 %.
        int margin = unitSize * 5 / 2 - unitSize * 3 / 2 * percent / 100;

        for (int i = 0; i < count; i++) {
            AppEntry entry = Launcher.entries.get(i);
            // Counts the tiles in this tile's row: 4 for full rows, and the remainder for the
            // last. With 10 entries the last row has 2.
            int inRow = Math.min(columns, count - i / columns * columns);

            RelativeLayout tile = new RelativeLayout(context);
            tile.setLayoutParams(new RelativeLayout.LayoutParams(cell, cell));
            // Centres each row on its own, so those last 2 tiles start at (504 - 252) / 2 = 126.
            tile.setX((width - inRow * cell) / 2 + (i % columns) * cell);
            // The block of rows is centred vertically: (516 - 378) / 2 = 69.
            tile.setY((height - rows * cell) / 2 + (i / columns) * cell);
            grid.addView(tile);

            RelativeLayout frame = new BracketFrameView(context, accentHex, unitSize / 4);
            frame.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frame.setBackgroundColor(Color.TRANSPARENT);
            tile.addView(frame);

            ImageView icon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(cell - margin * 2, cell - margin * 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            icon.setLayoutParams(iconParams);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            frame.addView(icon);

            LauncherUtils.loadTileIcon(context, icon, entry.getPackageName());
            LauncherUtils.setTileTagsOnLayout(tile, entry.getAppName(), entry.getPackageName(), entry.getTileNo());
            // One listener serves both the tap and the long press.
            TileClickListener tileListener = new TileClickListener(context);
            tile.setOnClickListener(tileListener);
            tile.setOnLongClickListener(tileListener);
        }
        return grid;
    }
}
