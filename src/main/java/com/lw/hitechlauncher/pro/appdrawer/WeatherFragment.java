/*
 * Builds the launcher's weather page in code and fills it from SharedPreferences. onCreateView
 * sets the shared context, prefs, sizes and theme colour, and adds a DialView canvas. The canvas
 * holds a refresh button, two corner icons, a spinning ArcView wheel and the temperature, place
 * and four-day texts; onCreateView then calls updateViews. Views and settings live in static
 * fields, so the listener classes and UnitCheckTask reach them directly, and each new build
 * replaces the last. updateViews runs at build time, on resume and from UnitCheckTask when the
 * refresh-pending flag is set; visibility changes start and stop UnitCheckTask's one-second loop.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.decor.ArcView;
import com.lw.hitechlauncher.pro.decor.DialView;
import com.lw.hitechlauncher.pro.decor.DialView2;

/**
 * Weather Tab
 *
 */
public class WeatherFragment extends Fragment {

    /**
     * Context of the container given to onCreateView, or null when there is none. The listeners
     * use it for resources, toasts and starting activities, and UnitCheckTask skips its check
     * while it or prefs is null.
     */
    static Context appContext;
    /**
     * Obtained from appContext in onCreateView; holds the unit, city, country, temperatures and
     * refresh flags read here and by the helper classes.
     */
    static SharedPreferences prefs;
    /**
     * Screen width in pixels; nearly every size and position on the page is a fraction of it.
     */
    static int screenWidth;
    /**
     * Layout step of one sixtieth of the screen width, e.g. 1080 / 60 = 18 px. It is unrelated to
     * the temperature unit, which updateViews reads into a local of the same name.
     */
    static int unit;
    /**
     * Display height minus the status bar; the canvas has this height and vertical positions are
     * fractions of it.
     */
    static int contentHeight;
    static Typeface typeface;
    /**
     * Hex digits without '#'. The value is parsed both as "#" + value and as "#66" + value, so
     * both parse only when it holds six digits.
     */
    static String themeColor;
    static Activity activity;

    /**
     * Written by updateViews and animated by RefreshClickListener; every onCreateView reassigns
     * them, so they point at the most recently built page.
     */
    public static TextView cityView;
    public static TextView countryView;
    public static TextView currentTempView;
    public static TextView minTempView;
    public static TextView maxTempView;
    /**
     * Four forecast columns, each a day label above its temperature range.
     */
    public static TextView dayLabel1;
    public static TextView dayTemp1;
    public static TextView dayLabel2;
    public static TextView dayTemp2;
    public static TextView dayLabel3;
    public static TextView dayTemp3;
    public static TextView dayLabel4;
    public static TextView dayTemp4;
    /**
     * Endless 300 ms turn for the refresh button; it is built in addRefreshButton and started only
     * by RefreshClickListener.
     */
    public static RotateAnimation refreshSpin;
    /**
     * Endless 30 s turn of the decorative wheel, started in addControls unless animations are
     * turned off.
     */
    public static RotateAnimation wheelSpin;
    public static RelativeLayout refreshButton;
    public static RelativeLayout weatherWheel;
    Bundle savedArgs;
    int pageIndex;
    /**
     * Created when the class is initialised, so it posts to that thread's Looper; UnitCheckTask
     * reschedules itself through it.
     */
    static Handler handler = new Handler();
    /**
     * One shared instance, so removeCallbacks in setUserVisibleHint matches the same Runnable that
     * run() reposts.
     */
    private static Runnable unitCheckTask = new UnitCheckTask();

    /**
     * The value is read back as pageIndex in onCreate, which uses 1 when no arguments are present.
     */
    public static WeatherFragment newInstance(int val) {
        WeatherFragment fragment = new WeatherFragment();
        Bundle args = new Bundle();
        // This key must match the one onCreate reads.
        args.putInt("val", val);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Refreshes every text from the saved values. It needs onCreateView to have created the views
     * and set prefs and appContext. Temperatures are whole numbers, shown as stored when the unit
     * is "C" and passed through toFahrenheit otherwise. The four day rows are not read from
     * storage; each shows bounds computed by randomOffsetDown and randomOffsetUp from the current
     * temperature.
     */
    public static void updateViews(){

        // This local String shadows the static int unit. The text is printed as saved, so "c" also
        // selects the first branch and shows 21 as "21°c".
        String unit = prefs.getString(PrefKeys.UNIT_KEY, PrefKeys.UNIT_DEFAULT);
        String city = prefs.getString(PrefKeys.CITY_KEY, PrefKeys.CITY_DEFAULT);
        String country = prefs.getString(PrefKeys.COUNTRY_KEY, PrefKeys.COUNTRY_DEFAULT);
        int temp = prefs.getInt(PrefKeys.TEMP_KEY, PrefKeys.TEMP_DEFAULT);
        int min = prefs.getInt(PrefKeys.MIN_KEY, PrefKeys.MIN_DEFAULT);
        int max = prefs.getInt(PrefKeys.MAX_KEY, PrefKeys.MAX_DEFAULT);

        cityView.setText(city);
        countryView.setText(country);

        // Offsets 1 to 4 go to getWeekdayShort, one per column from left to right.
        dayLabel1.setText(LauncherUtils.getWeekdayShort(1));
        dayLabel2.setText(LauncherUtils.getWeekdayShort(2));
        dayLabel3.setText(LauncherUtils.getWeekdayShort(3));
        dayLabel4.setText(LauncherUtils.getWeekdayShort(4));

        if("C".equalsIgnoreCase(unit)) {
            // E.g. temp 21 with unit "C" gives "21°C"; the min and max lines add the localized
            // prefix before the number.
            String currentTemp = temp + "°" + unit;
            currentTempView.setText(currentTemp);
            String minTemp = appContext.getResources().getString(R.string.min) + min + "°" + unit;
            minTempView.setText(minTemp);
            String maxTemp = appContext.getResources().getString(R.string.max) + max + "°" + unit;
            maxTempView.setText(maxTemp);
            // Each row calls both helpers afresh, giving down bound, " - ", up bound, then a
            // single degree sign and unit for the whole range.
            String temp1 = LauncherUtils.randomOffsetDown(temp) + " - " + LauncherUtils.randomOffsetUp(temp) + "°" + unit;
            dayTemp1.setText(temp1);
            String temp2 = LauncherUtils.randomOffsetDown(temp) + " - " + LauncherUtils.randomOffsetUp(temp) + "°" + unit;
            dayTemp2.setText(temp2);
            String temp3 = LauncherUtils.randomOffsetDown(temp) + " - " + LauncherUtils.randomOffsetUp(temp) + "°" + unit;
            dayTemp3.setText(temp3);
            String temp4 = LauncherUtils.randomOffsetDown(temp) + " - " + LauncherUtils.randomOffsetUp(temp) + "°" + unit;
            dayTemp4.setText(temp4);
        }
        else {
            // Any unit other than "C" lands here. The offsets are applied to the stored value
            // first and only the results are converted, so each bound goes through toFahrenheit
            // once.
            String currentTemp = LauncherUtils.toFahrenheit(temp) + "°" + unit;
            currentTempView.setText(currentTemp);
            String minTemp = appContext.getResources().getString(R.string.min) + LauncherUtils.toFahrenheit(min) + "°" + unit;
            minTempView.setText(minTemp);
            String maxTemp = appContext.getResources().getString(R.string.max) + LauncherUtils.toFahrenheit(max) + "°" + unit;
            maxTempView.setText(maxTemp);
            String temp1 = LauncherUtils.toFahrenheit(LauncherUtils.randomOffsetDown(temp)) + " - " + LauncherUtils.toFahrenheit(LauncherUtils.randomOffsetUp(temp)) + "°" + unit;
            dayTemp1.setText(temp1);
            String temp2 = LauncherUtils.toFahrenheit(LauncherUtils.randomOffsetDown(temp)) + " - " + LauncherUtils.toFahrenheit(LauncherUtils.randomOffsetUp(temp)) + "°" + unit;
            dayTemp2.setText(temp2);
            String temp3 = LauncherUtils.toFahrenheit(LauncherUtils.randomOffsetDown(temp)) + " - " + LauncherUtils.toFahrenheit(LauncherUtils.randomOffsetUp(temp)) + "°" + unit;
            dayTemp3.setText(temp3);
            String temp4 = LauncherUtils.toFahrenheit(LauncherUtils.randomOffsetDown(temp)) + " - " + LauncherUtils.toFahrenheit(LauncherUtils.randomOffsetUp(temp)) + "°" + unit;
            dayTemp4.setText(temp4);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Consumes the refresh-pending flag, clearing it before updating so UnitCheckTask does not
        // apply the same refresh again; prefs must already be set by onCreateView.
        if(prefs.getBoolean(PrefKeys.REFRESH_PENDING_KEY, false)){
            prefs.edit().putBoolean(PrefKeys.REFRESH_PENDING_KEY, false).apply();
            updateViews();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //variable initialization
        appContext = container != null ? container.getContext() : null;
        activity = getActivity();
        prefs = LauncherUtils.getPreferences(appContext);
        themeColor = LauncherUtils.getThemeColor(prefs);
        typeface = LauncherUtils.loadTypeface(activity, prefs);
        screenWidth = LauncherUtils.getScreenWidth(appContext);
        // E.g. a 1080 px wide screen gives unit 18, which every spacing below multiplies.
        unit = screenWidth / 60;
        // The canvas is sized to this height, so rows placed a few units above contentHeight sit
        // at its bottom edge.
        contentHeight = getResources().getDisplayMetrics().heightPixels - LauncherUtils.getStatusBarHeight(appContext);

        //main viewGroup definition
        RelativeLayout mainGroup = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainGroup.setLayoutParams(params);
        mainGroup.setBackgroundColor(Color.TRANSPARENT);

        //canvas for weather drawings and to display weather data over
        DialView canvas = new DialView(appContext, themeColor);
        // The canvas fills the usable area and is centred in the main group; all controls go on it
        // at absolute x/y offsets.
        params = new RelativeLayout.LayoutParams(screenWidth, contentHeight);
        canvas.setLayoutParams(params);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        canvas.setBackgroundColor(Color.TRANSPARENT);
        mainGroup.addView(canvas);
        // The order matters: these two calls create the static views that updateViews writes, so
        // it must run after them.
        addRefreshButton(canvas);
        addControls(canvas);
        updateViews();
        return mainGroup;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible runs the check at once, which starts its one-second repost loop. Hiding
        // drops every queued copy, so the loop stops even if repeated visible calls queued more
        // than one.
        if(isVisibleToUser) unitCheckTask.run(); else handler.removeCallbacks(unitCheckTask);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        savedArgs = savedInstanceState;
        super.onCreate(savedInstanceState);
        pageIndex = getArguments() != null ? getArguments().getInt("val") : 1;
    }

    /**
     * Adds every control except the refresh button to the canvas and sets the static views that
     * updateViews and the listeners use. Positions are absolute values derived from screenWidth,
     * contentHeight and unit, so onCreateView's sizes, prefs and theme must be set first.
     */
    private void addControls(DialView canvas){
        // Three and a half units of inner padding shrink each icon image inside its square, e.g.
        // 54 + 9 = 63 px on a 216 px icon for a 1080 px screen.
        int padding = unit*3 + unit/2;
        ImageView settingsBtnIcon = new ImageView(appContext);
        RelativeLayout.LayoutParams settingsBtnParams = new RelativeLayout.LayoutParams(screenWidth / 5, screenWidth / 5);
        settingsBtnIcon.setLayoutParams(settingsBtnParams);
        // Top-left corner at screenWidth / 7 - screenWidth / 10, e.g. 154 - 108 = 46 px on both
        // axes for a 1080 px screen.
        settingsBtnIcon.setX(screenWidth /7 - screenWidth / 10);
        settingsBtnIcon.setY(screenWidth /7 - screenWidth / 10);
        settingsBtnIcon.setPadding(padding, padding, padding, padding);
        settingsBtnIcon.setImageResource(R.drawable.settings);
        canvas.addView(settingsBtnIcon);
        settingsBtnIcon.setOnClickListener(new WeatherClickListener(this));

        ImageView musicTabIcon = new ImageView(appContext);
        RelativeLayout.LayoutParams musicTabParams =new RelativeLayout.LayoutParams(screenWidth / 5, screenWidth / 5);
        musicTabIcon.setLayoutParams(musicTabParams);
        // Mirrors the settings icon: 1080 - 154 - 108 = 818, so its 216 px square ends 46 px from
        // the right edge.
        musicTabIcon.setX(screenWidth - screenWidth /7 - screenWidth / 10);
        musicTabIcon.setY(screenWidth /7 - screenWidth / 10);
        musicTabIcon.setPadding(padding, padding, padding, padding);
        musicTabIcon.setImageResource(R.drawable.music_node);
        canvas.addView(musicTabIcon);
        musicTabIcon.setOnClickListener(new MusicTabClickListener(this));

        ImageView weatherCloud = new ImageView(appContext);
        RelativeLayout.LayoutParams cloudParams = new RelativeLayout.LayoutParams(screenWidth / 7, screenWidth / 7);
        weatherCloud.setLayoutParams(cloudParams);
        // Pinned to the right edge one unit in, and tinted with the theme colour once added.
        cloudParams.setMargins(0, 0, unit, 0);
        cloudParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Placed at about 70% of contentHeight (a half plus a fifth, each rounded down).
        weatherCloud.setY(contentHeight /2 + contentHeight /5);
        weatherCloud.setImageResource(R.drawable.weather_icon_white);
        canvas.addView(weatherCloud);
        weatherCloud.setColorFilter(Color.parseColor("#"+themeColor));

        RelativeLayout weatherNode = new DialView2(appContext, themeColor);
        // The node's side is screenWidth / 2 + screenWidth / 7, e.g. 540 + 154 = 694 px; the wheel
        // below has the same size and is centred in it.
        RelativeLayout.LayoutParams nodeParams = new RelativeLayout.LayoutParams(screenWidth / 2 + screenWidth / 7, screenWidth / 2 + screenWidth / 7);
        weatherNode.setLayoutParams(nodeParams);
        nodeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        weatherNode.setY(contentHeight /6 - contentHeight / 35);
        weatherNode.setX(unit/6);
        weatherNode.setBackgroundColor(Color.TRANSPARENT);
        canvas.addView(weatherNode);

        // Added to the node before the temperature text, so it is drawn underneath that text.
        weatherWheel = new ArcView(appContext, themeColor);
        RelativeLayout.LayoutParams decorationParams = new RelativeLayout.LayoutParams(screenWidth / 2 + screenWidth / 7, screenWidth / 2 + screenWidth / 7);
        weatherWheel.setLayoutParams(decorationParams);
        decorationParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        weatherWheel.setBackgroundColor(Color.TRANSPARENT);
        weatherNode.addView(weatherWheel);

        // The pivot is half the wheel's side, e.g. 694 / 2 = 347 px, so the wheel turns about its
        // own centre once every 30 s, endlessly.
        wheelSpin = new RotateAnimation(0.0F, 360.0F, (screenWidth / 2 + screenWidth / 7) / 2, (screenWidth / 2 + screenWidth / 7) / 2);
        wheelSpin.setInterpolator(new LinearInterpolator());
        wheelSpin.setRepeatCount(RotateAnimation.INFINITE);
        wheelSpin.setDuration(30000);
        // Started once unconditionally, then restarted or cleared by the ANIMATION_STATUS
        // preference (default true), so with that preference off the wheel ends up still.
        weatherWheel.startAnimation(wheelSpin);

        if(prefs.getBoolean("ANIMATION_STATUS", true)) {
            weatherWheel.startAnimation(wheelSpin);
        }
        else {
            weatherWheel.clearAnimation();
        }

        // Large theme-coloured reading centred in the node; a tap opens WeatherActivity.
        currentTempView = new TextView(appContext);
        RelativeLayout.LayoutParams currentTempParams = new RelativeLayout.LayoutParams(screenWidth / 2 - unit*2, screenWidth / 2 - unit*2);
        currentTempView.setLayoutParams(currentTempParams);
        currentTempParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        currentTempView.setGravity(Gravity.CENTER);
        currentTempView.setTextColor(Color.parseColor("#"+themeColor));
        LauncherUtils.setTextStyle(currentTempView, screenWidth / 7, typeface, Typeface.NORMAL);
        weatherNode.addView(currentTempView);
        currentTempView.setOnClickListener(new WeatherActivityClickListener(this));

        minTempView = new TextView(appContext);
        // Min and max sit side by side at 3/5 of contentHeight plus two units. For 1080 px and
        // unit 18 each is 360 - 36 = 324 px wide; the min starts at x 36 and the max at x 720,
        // ending 36 px from the right.
        RelativeLayout.LayoutParams minTempParams = new RelativeLayout.LayoutParams(screenWidth / 3 - unit*2, unit * 4);
        minTempView.setLayoutParams(minTempParams);
        minTempView.setX(unit * 2);
        minTempView.setY(contentHeight * 3 / 5 + unit * 2);
        minTempView.setGravity(Gravity.CENTER);
        minTempView.setTextColor(Color.WHITE);
        LauncherUtils.setTextStyle(minTempView, screenWidth / 26, typeface, Typeface.NORMAL);
        canvas.addView(minTempView);

        maxTempView = new TextView(appContext);
        RelativeLayout.LayoutParams maxTempParams = new RelativeLayout.LayoutParams(screenWidth / 3 - unit*2, unit * 4);
        maxTempView.setLayoutParams(maxTempParams);
        maxTempView.setX(screenWidth - screenWidth / 3);
        maxTempView.setY(contentHeight * 3 / 5 + unit * 2);
        maxTempView.setGravity(Gravity.CENTER);
        maxTempView.setTextColor(Color.WHITE);
        LauncherUtils.setTextStyle(maxTempView, screenWidth / 26, typeface, Typeface.NORMAL);
        canvas.addView(maxTempView);

        cityView = new TextView(appContext);
        // The city line sits below the country line (two thirds of contentHeight plus 8 units
        // versus 3) and is cut with an ellipsis when it is too long.
        LinearLayout.LayoutParams cityParams = new LinearLayout.LayoutParams(screenWidth - unit*4, ViewGroup.LayoutParams.WRAP_CONTENT);
        cityView.setLayoutParams(cityParams);
        cityView.setTextColor(Color.WHITE);
        cityView.setX(unit * 2);
        cityView.setY(contentHeight * 2 / 3 + unit * 8);
        cityView.setEllipsize(TextUtils.TruncateAt.END);
        cityView.setMaxLines(1);
        LauncherUtils.setTextStyle(cityView, screenWidth / 20, typeface, Typeface.NORMAL);
        canvas.addView(cityView);

        countryView = new TextView(appContext);
        RelativeLayout.LayoutParams countryParams = new RelativeLayout.LayoutParams(screenWidth - unit*4, ViewGroup.LayoutParams.WRAP_CONTENT);
        countryView.setLayoutParams(countryParams);
        countryView.setTextColor(Color.WHITE);
        countryView.setX(unit * 2);
        countryView.setY(contentHeight * 2 / 3 + unit * 3);
        LauncherUtils.setTextStyle(countryView, screenWidth / 21, typeface, Typeface.NORMAL);
        canvas.addView(countryView);

        dayLabel1 = new TextView(appContext);
        // Four columns, with labels 8 units and ranges 4 units above the canvas bottom. For 1080
        // px and unit 18 each column is 252 px wide, starting at x 36, 288, 540 and 792, so
        // together they span 36 to 1044 px with no gaps.
        RelativeLayout.LayoutParams daysLayout = new RelativeLayout.LayoutParams(screenWidth / 5+ unit*2, unit*3);
        dayLabel1.setLayoutParams(daysLayout);
        dayLabel1.setX(unit * 2);
        dayLabel1.setY(contentHeight - unit * 8);
        dayLabel1.setGravity(Gravity.CENTER);
        dayLabel1.setTextColor(Color.WHITE);
        LauncherUtils.setTextStyle(dayLabel1, screenWidth / 26, typeface, Typeface.NORMAL);
        canvas.addView(dayLabel1);

        dayTemp1 = new TextView(appContext);
        // Each view gets its own params object rather than sharing the label's.
        daysLayout = new RelativeLayout.LayoutParams(screenWidth / 5+ unit*2, unit*3);
        dayTemp1.setLayoutParams(daysLayout);
        dayTemp1.setX(unit * 2);
        dayTemp1.setY(contentHeight - unit * 4);
        dayTemp1.setGravity(Gravity.CENTER);
        dayTemp1.setTextColor(Color.WHITE);
        LauncherUtils.setTextStyle(dayTemp1, screenWidth / 26, typeface, Typeface.NORMAL);
        canvas.addView(dayTemp1);

        dayLabel2 = new TextView(appContext);
        // The second column takes the space between the first column's right edge and the screen
        // middle: 540 - 216 - 72 = 252 px.
        daysLayout = new RelativeLayout.LayoutParams(screenWidth / 2 - screenWidth / 5 - unit*4, unit*3);
        dayLabel2.setLayoutParams(daysLayout);
        dayLabel2.setX(screenWidth / 5 + unit * 4);
        dayLabel2.setY(contentHeight - unit * 8);
        dayLabel2.setGravity(Gravity.CENTER);
        dayLabel2.setTextColor(Color.WHITE);
        LauncherUtils.setTextStyle(dayLabel2, screenWidth / 26, typeface, Typeface.NORMAL);
        canvas.addView(dayLabel2);

        dayTemp2 = new TextView(appContext);
        daysLayout = new RelativeLayout.LayoutParams(screenWidth / 2 - screenWidth / 5 - unit*4, unit*3);
        dayTemp2.setLayoutParams(daysLayout);
        dayTemp2.setX(screenWidth / 5 + unit*4);
        dayTemp2.setY(contentHeight - unit * 4);
        dayTemp2.setGravity(Gravity.CENTER);
        dayTemp2.setTextColor(Color.WHITE);
        LauncherUtils.setTextStyle(dayTemp2, screenWidth / 26, typeface, Typeface.NORMAL);
        canvas.addView(dayTemp2);

        dayLabel3 = new TextView(appContext);
        daysLayout = new RelativeLayout.LayoutParams(screenWidth / 5+ unit*2, unit*3);
        dayLabel3.setLayoutParams(daysLayout);
        dayLabel3.setX(screenWidth / 2);
        dayLabel3.setY(contentHeight - unit * 8);
        dayLabel3.setGravity(Gravity.CENTER);
        dayLabel3.setTextColor(Color.WHITE);
        LauncherUtils.setTextStyle(dayLabel3, screenWidth / 26, typeface, Typeface.NORMAL);
        canvas.addView(dayLabel3);

        dayTemp3 = new TextView(appContext);
        daysLayout = new RelativeLayout.LayoutParams(screenWidth / 5+ unit*2, unit*3);
        dayTemp3.setLayoutParams(daysLayout);
        dayTemp3.setX(screenWidth / 2);
        dayTemp3.setY(contentHeight - unit * 4);
        dayTemp3.setGravity(Gravity.CENTER);
        dayTemp3.setTextColor(Color.WHITE);
        LauncherUtils.setTextStyle(dayTemp3, screenWidth / 26, typeface, Typeface.NORMAL);
        canvas.addView(dayTemp3);

        dayLabel4 = new TextView(appContext);
        daysLayout = new RelativeLayout.LayoutParams(screenWidth / 5+ unit*2, unit*3);
        dayLabel4.setLayoutParams(daysLayout);
        dayLabel4.setX(screenWidth - screenWidth / 5 - unit * 4);
        dayLabel4.setY(contentHeight - unit * 8);
        dayLabel4.setGravity(Gravity.CENTER);
        dayLabel4.setTextColor(Color.WHITE);
        LauncherUtils.setTextStyle(dayLabel4, screenWidth / 26, typeface, Typeface.NORMAL);
        canvas.addView(dayLabel4);

        dayTemp4 = new TextView(appContext);
        daysLayout = new RelativeLayout.LayoutParams(screenWidth / 5+ unit*2, unit*3);
        dayTemp4.setLayoutParams(daysLayout);
        dayTemp4.setX(screenWidth - screenWidth / 5 - unit*4);
        dayTemp4.setY(contentHeight - unit * 4);
        dayTemp4.setGravity(Gravity.CENTER);
        dayTemp4.setTextColor(Color.WHITE);
        LauncherUtils.setTextStyle(dayTemp4, screenWidth / 26, typeface, Typeface.NORMAL);
        canvas.addView(dayTemp4);
    }

    /**
     * Builds the round refresh button: a transparent holder on the canvas, a circular button
     * centred in it, and an icon inset by one unit. The circle has a translucent theme fill and a
     * theme-coloured stroke. Also sets refreshButton and refreshSpin, which RefreshClickListener
     * needs.
     */
    private void addRefreshButton(RelativeLayout refreshGroup){
        RelativeLayout refresh = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth / 7, screenWidth / 7);
        refresh.setLayoutParams(layoutParams);
        refresh.setBackgroundColor(Color.TRANSPARENT);
        // Placed at about 60% of contentHeight and centred horizontally, e.g. 540 - 77 = 463 px
        // for a 1080 px screen.
        refresh.setY(contentHeight / 2 + contentHeight / 10);
        refresh.setX(screenWidth / 2 - screenWidth / 7 / 2);
        refreshGroup.addView(refresh);

        refreshButton = new RelativeLayout(appContext);
        layoutParams = new RelativeLayout.LayoutParams(screenWidth / 7, screenWidth / 7);
        refreshButton.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        refreshButton.setBackgroundColor(Color.TRANSPARENT);
        refresh.addView(refreshButton);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // The 66 prefix gives the six-digit theme colour alpha 0x66, about 40% opacity. The stroke
        // is one sixth of a unit, e.g. 3 px when unit is 18.
        circle.setColor(Color.parseColor("#66" + themeColor));
        circle.setStroke(unit / 6,
                Color.parseColor("#" + themeColor));
        refreshButton.setBackgroundDrawable(circle);

        int padding = unit;
        ImageView refreshIcon = new ImageView(appContext);
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refreshIcon.setLayoutParams(layoutParams);
        // Insets the icon by one unit from each edge of the circle.
        layoutParams.setMargins(padding, padding, padding, padding);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        refreshIcon.setImageResource(R.drawable.refresh_white);
        refreshIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        refreshButton.addView(refreshIcon);
        refreshButton.setOnClickListener(new RefreshClickListener(this));

        // The pivot is the centre of the screenWidth / 7 button, e.g. 77 px; the animation is only
        // built here, not started.
        refreshSpin = new RotateAnimation(0.0F, 360.0F, screenWidth / 7 / 2, screenWidth / 7 / 2);
        refreshSpin.setInterpolator(new LinearInterpolator());
        refreshSpin.setRepeatCount(RotateAnimation.INFINITE);
        refreshSpin.setDuration(300);
    }
}
