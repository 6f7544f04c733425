/*
 * Builds the weather screen in code from values saved in shared preferences, and offers static
 * helpers that the search, confirm and refresh listeners call to show a lookup result, store a
 * fetched weather JSON and redraw the temperatures. onCreate has to run first: it sets the static
 * prefs, context and view fields that these helpers and the listeners read, and the helpers skip
 * their text updates while those views are null. Temperatures are saved as integers and treated as
 * Celsius, and are converted only when shown. A city lookup goes through showCityResult, which
 * keeps the raw JSON in lastCityJson until the confirm button hands it to saveAndShowWeather.
 */
package com.lw.hitechlauncher.pro.weatheractivity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherActivity extends AppCompatActivity {

    /**
     * Set in onCreate; being static, it points to the most recently created instance until another
     * onCreate replaces it.
     */
    public static Activity activity;
    public static Context appContext;
    public static LinearLayout locationRow;
    public static LinearLayout tempUnitLayout;
    public static LinearLayout lastRefreshLayout;
    public static LinearLayout changeCityLayout;
    /**
     * Loaded once per onCreate from prefs and applied to every TextView built here.
     */
    public static Typeface typeface;
    public static TextView weatherDescription;
    public static TextView temperature;
    public static TextView cityName;
    public static TextView temperatureRange;
    public static TextView lastUpdatedText;
    public static TextView cityLabel;
    public static TextView lastRefreshLabel;
    public static TextView tempUnitLabel;
    /**
     * Private preferences file holding the city, description, temperatures, unit and refresh
     * times; it is null until onCreate runs, and other listeners read it directly.
     */
    static SharedPreferences prefs;
    /**
     * The overlay that onBackPressed checks first.
     */
    static RelativeLayout progressLayout;
    /**
     * Raw response of the last lookup whose name field parsed. It starts empty, and
     * saveAndShowWeather does nothing with an empty string.
     */
    static String lastCityJson = "";

    /**
     * Plays a flip on each of the three views. For each view, a 100 ms scaleX animation from 1 to
     * 0 is started. Its partner animation from 0 to 1 is not started here; it is passed to a
     * listener on the first animation, so the view only returns to full width through that
     * listener. The three pairs share durations and interpolators and differ only in the listener
     * class used.
     */
    public static void pulseViews(View temp, View desc, View range) {
        // start the animation on the top view
        ObjectAnimator flip1 = ObjectAnimator.ofFloat(temp, "scaleX", 1, 0),
                       flip2 = ObjectAnimator.ofFloat(temp, "scaleX", 0, 1);
        flip1.setInterpolator(new DecelerateInterpolator());
        flip1.setDuration(100);
        flip2.setDuration(100);
        flip2.setInterpolator(new AccelerateDecelerateInterpolator());
        flip1.addListener(new ReplayAnimatorListener(flip2));
        flip1.start();

        // flip the description view
        ObjectAnimator flip3 = ObjectAnimator.ofFloat(desc, "scaleX", 1, 0),
                       flip4 = ObjectAnimator.ofFloat(desc, "scaleX", 0, 1);
        flip3.setInterpolator(new DecelerateInterpolator());
        flip3.setDuration(100);
        flip4.setDuration(100);
        flip4.setInterpolator(new AccelerateDecelerateInterpolator());
        flip3.addListener(new RestartAnimatorListener(flip4));
        flip3.start();

        // flip the temperature range view
        ObjectAnimator flip5 = ObjectAnimator.ofFloat(range, "scaleX", 1, 0),
                       flip6 = ObjectAnimator.ofFloat(range, "scaleX", 0, 1);
        flip5.setInterpolator(new DecelerateInterpolator());
        flip5.setDuration(100);
        flip6.setDuration(100);
        flip6.setInterpolator(new AccelerateDecelerateInterpolator());
        flip5.addListener(new LoopingAnimatorListener(flip6));
        flip5.start();
    }

    /**
     * Registers this screen's dialog layout in the shared PrefKeys fields and hides it. The same
     * view is stored as both dialogLayout and popupPanel. It must run after setContentView because
     * findViewById needs the inflated layout.
     */
    private void setupDialog() {
        PrefKeys.dialogLayout = findViewById(R.id.weatherActivityDialogLayout);
        PrefKeys.dialogLayout.setOnClickListener(new HidePanelClickListener(this));
        PrefKeys.dialogLayout.setVisibility(View.GONE);
        PrefKeys.popupPanel = PrefKeys.dialogLayout;
    }

    /* this method closes the progress layout or the dialog panel if open, else finishes the activity */
    @Override
    public void onBackPressed() {
        // The progress overlay closes before the dialog, so one back press dismisses only the
        // topmost of the two. The activity finishes only when neither is visible.
        if(progressLayout != null && progressLayout.getVisibility() == View.VISIBLE) {
            progressLayout.setVisibility(View.GONE);
        } else {
            if(PrefKeys.dialogLayout != null && PrefKeys.dialogLayout.getVisibility() == View.VISIBLE) {
                PrefKeys.dialogLayout.setVisibility(View.GONE);
            } else {
                activity.finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because requesting a window feature after content has
        // been added throws an AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_weather);

        // init activity variables
        appContext = this;
        activity = this;
        prefs = this.getSharedPreferences("com.lw.hitechlauncher.pro", Context.MODE_PRIVATE);

        // The theme colour is saved as hex digits without '#'. It is prefixed with '#' for text
        // and with '#80' for separators, which adds half alpha. It must therefore be six digits
        // (RRGGBB), or the '#80' form stops being a valid colour.
        String color = prefs.getString("THEME_COLOR", "00FF00");
        typeface = LauncherUtils.loadTypeface(activity, prefs);
        int scrWidth = this.getResources().getDisplayMetrics().widthPixels;
        // The usable height leaves out the status bar. For example, 1080 x 1920 with a 72 px bar
        // gives scrHeight 1848, and pad = 1080 / 40 = 27. The layout examples below reuse these
        // numbers.
        int scrHeight = this.getResources().getDisplayMetrics().heightPixels - LauncherUtils.getStatusBarHeight(appContext);
        int pad = scrWidth / 40;

        LauncherUtils.makeStatusBarTransparent(activity);
        LauncherUtils.applyLanguage(activity, prefs);

        setupDialog();

        // get saved weather details
        String city = prefs.getString(PrefKeys.cityKey, PrefKeys.cityDefault);
        String description = prefs.getString(PrefKeys.descriptionKey, PrefKeys.descriptionDefault);
        String tempUnit = prefs.getString(PrefKeys.unitKey, PrefKeys.unitDefault);
        // The saved temperature is treated as Celsius and converted below only for display.
        int currTemp = prefs.getInt(PrefKeys.tempKey, PrefKeys.tempDefault);

        // setup the main layout
        RelativeLayout mainLayout = findViewById(R.id.weatherBackground);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                                   LinearLayout.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(layoutParams);

        progressLayout = findViewById(R.id.weatherProgBarLay);
        // Clicks on the overlay go to a NoopClickListener instead of reaching the views beneath
        // it.
        progressLayout.setOnClickListener(new NoopClickListener(this));

        // setup layout with location indicator and city name
        locationRow = new LinearLayout(appContext);
        // The row is scrWidth / 14 high, which is 77 px at 1080 wide. The icon is a square of the
        // same size, and setY(pad * 3) places the row 81 px from the top.
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, scrWidth / 14);
        locationRow.setLayoutParams(lParams);
        locationRow.setGravity(Gravity.CENTER);
        locationRow.setOrientation(LinearLayout.HORIZONTAL);
        locationRow.setY(pad * 3);
        mainLayout.addView(locationRow);

        ImageView locationPic = new ImageView(appContext);
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(scrWidth / 14, scrWidth / 14);
        locationPic.setLayoutParams(imgParams);
        locationPic.setImageResource(R.drawable.location);
        locationRow.addView(locationPic);

        cityName = new TextView(appContext);
        LinearLayout.LayoutParams cityParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                                             LinearLayout.LayoutParams.MATCH_PARENT);
        cityName.setLayoutParams(cityParams);
        cityName.setGravity(Gravity.CENTER);
        cityName.setText(city);
        cityName.setTextColor(Color.WHITE);
        LauncherUtils.setTextStyle(cityName, scrWidth / 22, typeface, Typeface.NORMAL);
        locationRow.addView(cityName);

        // display the temperature
        temperature = new TextView(appContext);
        // The box is scrHeight / 5 high (369 px at 1848) and sits at Y = scrHeight / 6 (308 px).
        // The description and range rows are placed by adding up these offsets.
        RelativeLayout.LayoutParams tParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, scrHeight / 5);
        temperature.setLayoutParams(tParams);
        // Any unit other than C, in any letter case, is converted to Fahrenheit. The suffix shows
        // tempUnit exactly as stored.
        if(!"C".equalsIgnoreCase(tempUnit)) {
            currTemp = LauncherUtils.toFahrenheit(currTemp);
        }
        temperature.setText(currTemp + "°" + tempUnit);
        temperature.setGravity(Gravity.CENTER);
        temperature.setTextColor(Color.parseColor("#" + color));
        temperature.setY(scrHeight / 6);
        LauncherUtils.setTextStyle(temperature, scrWidth / 4, typeface, Typeface.NORMAL);
        mainLayout.addView(temperature);

        // display the current weather description
        weatherDescription = new TextView(appContext);
        LinearLayout.LayoutParams dParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, scrWidth / 14);
        weatherDescription.setLayoutParams(dParams);
        weatherDescription.setText(description);
        weatherDescription.setGravity(Gravity.CENTER);
        weatherDescription.setTextColor(Color.parseColor("#" + color));
        // Y = 369 + 308 = 677 in the example, directly under the temperature box.
        weatherDescription.setY(scrHeight / 5 + scrHeight / 6);
        LauncherUtils.setTextStyle(weatherDescription, scrWidth / 22, typeface, Typeface.NORMAL);
        mainLayout.addView(weatherDescription);

        // display the temperature range for the current day
        int currMinTemp = prefs.getInt(PrefKeys.minKey, PrefKeys.minDefault);
        // Min and max are read as saveAndShowWeather stored them and are converted by the same
        // rule as the current temperature.
        int currMaxTemp = prefs.getInt(PrefKeys.maxKey, PrefKeys.maxDefault);
        temperatureRange = new TextView(appContext);
        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                              scrWidth / 14);
        temperatureRange.setLayoutParams(rParams);
        if(!"C".equalsIgnoreCase(tempUnit)) {
            currMinTemp = LauncherUtils.toFahrenheit(currMinTemp);
            currMaxTemp = LauncherUtils.toFahrenheit(currMaxTemp);
        }
        temperatureRange.setText(currMinTemp + " - " + currMaxTemp + "°" + tempUnit);
        temperatureRange.setGravity(Gravity.CENTER);
        temperatureRange.setTextColor(Color.parseColor("#" + color));
        // Y = 677 + 77 = 754, one description-row height lower.
        temperatureRange.setY(scrHeight / 5 + scrHeight / 6 + scrWidth / 14);
        LauncherUtils.setTextStyle(temperatureRange, scrWidth / 24, typeface, Typeface.NORMAL);
        mainLayout.addView(temperatureRange);

        // create linear layout for bottom panel
        int row = scrHeight / 3;
        // The bottom panel is one third of the usable height (616 px) and ends scrHeight / 40 (46
        // px) above the bottom, so its Y is 1848 - 616 - 46 = 1186. It holds three tappable rows,
        // each with a line above it.
        LinearLayout bottomLayout = new LinearLayout(appContext);
        bottomLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, row));
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        bottomLayout.setY(scrHeight - row - (scrHeight / 40));
        bottomLayout.setGravity(Gravity.CENTER);
        mainLayout.addView(bottomLayout);

        // add a separator line
        int lineHeight = scrWidth / 200;
        // Separator lines are scrWidth / 200 thick (5 px) and scrWidth - 4 * pad wide (972 px).
        LinearLayout topLine = new LinearLayout(appContext);
        topLine.setLayoutParams(new LinearLayout.LayoutParams(scrWidth - pad * 4, lineHeight));
        topLine.setBackgroundColor(Color.parseColor("#80" + color));
        topLine.setGravity(Gravity.CENTER);
        bottomLayout.addView(topLine);
        // addHeight is taken off each third of the panel before it is split 3:2 between a row's
        // title and its subtitle.
        int addHeight = 3;

        /*
         * below is the section for the bottom panel
         */

        // create weather refresh section
        LinearLayout refreshRow = new LinearLayout(appContext);
        // Each row is row / 3 minus one line height: 205 - 5 = 200 px.
        refreshRow.setLayoutParams(new LinearLayout.LayoutParams(scrWidth - pad * 4, row / 3 - lineHeight));
        refreshRow.setGravity(Gravity.CENTER);
        refreshRow.setOrientation(LinearLayout.VERTICAL);
        bottomLayout.addView(refreshRow);

        // Slides the row in from one of its own widths to the right. The start offsets of 50, 100
        // and 150 ms make the three rows arrive one after another.
        Animation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                                             Animation.RELATIVE_TO_SELF, 0.0f,
                                             Animation.RELATIVE_TO_SELF, 0.0f,
                                             Animation.RELATIVE_TO_SELF, 0.0f);
        slideIn.setDuration(100);
        slideIn.setStartOffset(50);
        refreshRow.startAnimation(slideIn);

        // The listener sits on the whole row, so taps on its title or subtitle also reach
        // RefreshRowClickListener.
        refreshRow.setOnClickListener(new RefreshRowClickListener(this));

        // create refresh text
        TextView refreshText = new TextView(appContext);
        // The title gets three fifths of (205 - 3): 202 * 3 / 5 = 121 px. The subtitle layout gets
        // 202 * 2 / 5 = 80 px, and integer division drops the remainder.
        refreshText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ((row / 3) - addHeight) * 3 / 5));
        refreshText.setText(appContext.getResources().getString(R.string.refresh));
        refreshText.setTextColor(Color.WHITE);
        refreshText.setPadding(20, 0, 0, 0);
        refreshText.setGravity(Gravity.BOTTOM);
        LauncherUtils.setTextStyle(refreshText, scrWidth / 16, typeface, Typeface.NORMAL);
        refreshRow.addView(refreshText);

        // create last refresh section
        lastRefreshLayout = new LinearLayout(appContext);
        LinearLayout.LayoutParams refreshLayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        ((row / 3) - addHeight) * 2 / 5);
        lastRefreshLayout.setLayoutParams(refreshLayParams);
        lastRefreshLayout.setOrientation(LinearLayout.HORIZONTAL);
        refreshRow.addView(lastRefreshLayout);

        lastRefreshLabel = new TextView(appContext);
        LinearLayout.LayoutParams refreshParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                                                LinearLayout.LayoutParams.MATCH_PARENT);
        refreshParams.setMargins(25, 0, 0, 0);
        lastRefreshLabel.setLayoutParams(refreshParams);
        lastRefreshLabel.setText(appContext.getResources().getString(R.string.lastRefresh));
        lastRefreshLabel.setTextColor(Color.parseColor("#66FFFFFF"));
        lastRefreshLabel.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.setTextStyle(lastRefreshLabel, scrWidth / 30, typeface, Typeface.NORMAL);
        lastRefreshLayout.addView(lastRefreshLabel);

        // Shows the time string written by saveAndShowWeather, or the default if no fetch has
        // stored one.
        String lastUpdated = prefs.getString(PrefKeys.lastUpdatedKey, PrefKeys.lastUpdatedDefault);
        lastUpdatedText = new TextView(appContext);
        // A new params object is made because this view needs a 10 px margin while the label keeps
        // its 25 px.
        refreshParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        refreshParams.setMargins(10, 0, 0, 0);
        lastUpdatedText.setLayoutParams(refreshParams);
        lastUpdatedText.setText(lastUpdated);
        lastUpdatedText.setTextColor(Color.parseColor("#66FFFFFF"));
        lastUpdatedText.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.setTextStyle(lastUpdatedText, scrWidth / 30, typeface, Typeface.NORMAL);
        lastRefreshLayout.addView(lastUpdatedText);

        // add a separator line
        lineHeight = scrWidth / 200;
        LinearLayout secLine = new LinearLayout(appContext);
        secLine.setLayoutParams(new LinearLayout.LayoutParams(scrWidth - pad * 4, lineHeight));
        secLine.setBackgroundColor(Color.parseColor("#80" + color));
        secLine.setGravity(Gravity.CENTER);
        bottomLayout.addView(secLine);

        // create change city section
        LinearLayout changeCityRow = new LinearLayout(appContext);
        // Same size as the refresh row, since lineHeight is unchanged.
        changeCityRow.setLayoutParams(new LinearLayout.LayoutParams(scrWidth - pad * 4, (row / 3) - lineHeight));
        changeCityRow.setGravity(Gravity.CENTER);
        bottomLayout.addView(changeCityRow);
        changeCityRow.setOrientation(LinearLayout.VERTICAL);

        slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                                   Animation.RELATIVE_TO_SELF, 0.0f,
                                   Animation.RELATIVE_TO_SELF, 0.0f,
                                   Animation.RELATIVE_TO_SELF, 0.0f);
        slideIn.setDuration(100);
        slideIn.setStartOffset(100);
        changeCityRow.startAnimation(slideIn);

        // SearchPanelClickListener is given the screen width and theme colour computed here.
        changeCityRow.setOnClickListener(new SearchPanelClickListener(this, scrWidth, color));

        // create change city text
        TextView changeCityText = new TextView(appContext);
        changeCityText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                     ((row /3) - addHeight) * 3 / 5));
        changeCityText.setText(appContext.getResources().getString(R.string.changeCity));
        changeCityText.setTextColor(Color.WHITE);
        changeCityText.setPadding(20, 0, 0, 0);
        changeCityText.setGravity(Gravity.BOTTOM);
        LauncherUtils.setTextStyle(changeCityText, scrWidth / 16, typeface, Typeface.NORMAL);
        changeCityRow.addView(changeCityText);

        changeCityLayout = new LinearLayout(appContext);
        refreshLayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ((row / 3) - addHeight) * 2 / 5);
        changeCityLayout.setLayoutParams(refreshLayParams);
        changeCityLayout.setOrientation(LinearLayout.HORIZONTAL);
        changeCityRow.addView(changeCityLayout);

        cityLabel = new TextView(appContext);
        refreshParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                                                LinearLayout.LayoutParams.MATCH_PARENT);
        refreshParams.setMargins(25, 0, 0, 0);
        cityLabel.setLayoutParams(refreshParams);
        // The subtitle repeats the saved city; saveAndShowWeather updates it together with
        // cityName.
        cityLabel.setText(city);
        cityLabel.setTextColor(Color.parseColor("#66FFFFFF"));
        cityLabel.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.setTextStyle(cityLabel, scrWidth / 30, typeface, Typeface.NORMAL);
        changeCityLayout.addView(cityLabel);

        // add a separator line
        LinearLayout thirdLine = new LinearLayout(appContext);
        thirdLine.setLayoutParams(new LinearLayout.LayoutParams(scrWidth - pad * 4, lineHeight));
        thirdLine.setBackgroundColor(Color.parseColor("#80" + color));
        thirdLine.setGravity(Gravity.CENTER);
        bottomLayout.addView(thirdLine);

        // create change unit section
        LinearLayout tempUnitRow = new LinearLayout(appContext);
        tempUnitRow.setLayoutParams(new LinearLayout.LayoutParams(scrWidth - pad * 4, (row / 3) - lineHeight));
        tempUnitRow.setGravity(Gravity.CENTER);
        tempUnitRow.setOrientation(LinearLayout.VERTICAL);
        bottomLayout.addView(tempUnitRow);

        slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                                   Animation.RELATIVE_TO_SELF, 0.0f,
                                   Animation.RELATIVE_TO_SELF, 0.0f,
                                   Animation.RELATIVE_TO_SELF, 0.0f);
        slideIn.setDuration(100);
        slideIn.setStartOffset(150);
        tempUnitRow.startAnimation(slideIn);

        tempUnitRow.setOnClickListener(new UnitPanelClickListener(this, scrWidth, color));

        // create temperature unit text
        TextView tempUnitText = new TextView(appContext);
        tempUnitText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((row / 3) - addHeight) * 3 / 5));
        tempUnitText.setText(appContext.getResources().getString(R.string.tempUnit));
        tempUnitText.setTextColor(Color.WHITE);
        tempUnitText.setPadding(20, 0, 0, 0);
        tempUnitText.setGravity(Gravity.BOTTOM);
        // Kept to one line and cut with an ellipsis at the end, so a long label does not wrap into
        // the subtitle.
        tempUnitText.setEllipsize(TextUtils.TruncateAt.END);
        tempUnitText.setMaxLines(1);
        LauncherUtils.setTextStyle(tempUnitText, scrWidth / 16, typeface, Typeface.NORMAL);
        tempUnitRow.addView(tempUnitText);

        tempUnitLayout = new LinearLayout(appContext);
        refreshLayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((row / 3) - addHeight) * 2 / 5);
        tempUnitLayout.setLayoutParams(refreshLayParams);
        tempUnitLayout.setOrientation(LinearLayout.HORIZONTAL);
        tempUnitRow.addView(tempUnitLayout);

        tempUnitLabel = new TextView(appContext);
        refreshParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        refreshParams.setMargins(25, 0, 0, 0);
        tempUnitLabel.setLayoutParams(refreshParams);
        // Only an exact, case-sensitive "C" picks the Celsius label; any other stored value shows
        // the Fahrenheit label.
        if("C".equals(prefs.getString(PrefKeys.unitKey, PrefKeys.unitDefault))) {
            tempUnitLabel.setText(appContext.getResources().getString(R.string.celsius));
        } else {
            tempUnitLabel.setText(appContext.getResources().getString(R.string.fahrenheit));
        }
        tempUnitLabel.setTextColor(Color.parseColor("#66FFFFFF"));
        tempUnitLabel.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.setTextStyle(tempUnitLabel, scrWidth / 30, typeface, Typeface.NORMAL);
        tempUnitLayout.addView(tempUnitLabel);
    }

    /**
     * Turns a lookup response into the confirm prompt. A non-empty response must be a JSON object
     * with a name field; that value is shown with the question prompt, and the confirm row
     * appears. An empty response counts as not found and shows the clear button, which
     * CityErrorDismissListener uses to reset the field. Text that is not valid JSON, or has no
     * name, only prints a stack trace and leaves the panel as it was.
     */
    public static void showCityResult(Context appContext, String response) {
        if(!response.equals("")) {
            String cityRes;
            try {
                JSONObject jObj = new JSONObject(response);
                // get the city name and apply to the result
                cityRes = jObj.get("name").toString();

                SearchPanel.resultText.setText(cityRes);
                SearchPanel.statusText.setText(appContext.getResources().getString(R.string.is_this_correct));

                // show/hide elements in such arrangement
                SearchPanel.confirmRow.setVisibility(View.VISIBLE);
                SearchPanel.checkCityButton.setVisibility(View.GONE);

                // lastCityJson is stored only after the parse succeeds, so a later confirm never saves
                // text that couldn't be read.
                lastCityJson = response;
            } catch(JSONException e) {
                e.printStackTrace();
            }
        } else {
            // change text of the result
            SearchPanel.resultText.setText(appContext.getResources().getString(R.string.unableToFindCity));
            // The status is emptied so that only the not-found message remains.
            SearchPanel.statusText.setText("");

            // show/hide elements in such arrangement
            SearchPanel.checkCityButton.setVisibility(View.GONE);
            SearchPanel.clearButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses a weather JSON, saves its values to preferences, and then updates the screen texts if
     * the views exist. It reads name, weather[0].main, main.temp and sys.country. A missing key or
     * a wrong type throws JSONException, which is caught and printed, so nothing after the failing
     * read runs. An empty string touches neither preferences nor views.
     */
    public static void saveAndShowWeather(SharedPreferences appPrefs, String weatherResponse) {
        if(weatherResponse.equals("")) {
            // do nothing
        } else {
            try {
                JSONObject jObj = new JSONObject(weatherResponse);
                String resultCity = jObj.get("name").toString();
                JSONArray shortDesc = jObj.getJSONArray("weather");
                String descriptor = ((JSONObject) shortDesc.get(0)).get("main").toString();
                JSONObject mainTemp = (JSONObject) jObj.get("main");
                // getInt cuts a decimal temperature toward zero, so 21.7 becomes 21 and -3.5
                // becomes -3.
                int tempNow = mainTemp.getInt("temp");
                // Min and max are not read from the response; LauncherUtils derives them from the
                // current temperature.
                int tempMin = LauncherUtils.randomOffsetDown(tempNow);
                int tempMax = LauncherUtils.randomOffsetUp(tempNow);
                Date currentTime = Calendar.getInstance().getTime();
                // hh together with aa gives a 12-hour clock with an AM/PM marker. Locale.ENGLISH
                // keeps the marker in English whatever the device language is.
                String timePattern = "dd-MM-yyyy hh:mm:ss aa";
                SimpleDateFormat sdf = new SimpleDateFormat(timePattern, Locale.ENGLISH);
                String updateTime = sdf.format(currentTime.getTime());
                // Each value is written with its own edit().apply(), so the writes are not
                // grouped. sys.country is read only at its own step, so a response without it
                // still saves the keys before it but skips the pending flag and the screen update.
                appPrefs.edit().putString(PrefKeys.cityKey, resultCity).apply();
                appPrefs.edit().putString(PrefKeys.descriptionKey, descriptor).apply();
                appPrefs.edit().putInt(PrefKeys.tempKey, tempNow).apply();
                appPrefs.edit().putInt(PrefKeys.minKey, tempMin).apply();
                appPrefs.edit().putInt(PrefKeys.maxKey, tempMax).apply();
                // The same time string is stored under both the last-refresh key and the
                // last-updated key.
                appPrefs.edit().putString(PrefKeys.lastRefreshKey, updateTime).apply();
                appPrefs.edit().putString(PrefKeys.lastUpdatedKey, updateTime).apply();
                appPrefs.edit().putBoolean(PrefKeys.loadedKey, true).apply();
                appPrefs.edit().putString(PrefKeys.COUNTRY_KEY, jObj.getJSONObject("sys").getString("country")).apply();
                // The weather page redraws from the saved values when it next resumes.
                appPrefs.edit().putBoolean(PrefKeys.REFRESH_PENDING_KEY, true).apply();

                // change the text
                if(lastUpdatedText == null || temperature == null || weatherDescription == null
                   || temperatureRange == null || cityName == null || cityLabel == null) {
                    // do nothing, somehow one of the elements is null
                } else {
                    // Here only "F", in any case, triggers conversion. Any other unit string shows
                    // the Celsius numbers with that suffix. For example, 20 with unit F shows
                    // toFahrenheit(20).
                    String tempUnit = appPrefs.getString(PrefKeys.unitKey, PrefKeys.unitDefault);

                    if ("F".equalsIgnoreCase(tempUnit)) {
                        tempNow = LauncherUtils.toFahrenheit(tempNow);
                        tempMin = LauncherUtils.toFahrenheit(tempMin);
                        tempMax = LauncherUtils.toFahrenheit(tempMax);
                    }
                    String info = tempNow + "°" + tempUnit;
                    temperature.setText(info);
                    cityName.setText(resultCity);
                    cityLabel.setText(resultCity);
                    weatherDescription.setText(descriptor);
                    info = tempMin + " - " + tempMax + "°" + tempUnit;
                    temperatureRange.setText(info);
                    // The time is read back from preferences. apply() updates the in-memory values
                    // at once, so this returns the time just written.
                    lastUpdatedText.setText(appPrefs.getString(PrefKeys.lastUpdatedKey, PrefKeys.lastUpdatedDefault));
                }

                // The flip plays after the texts have been set.
                pulseViews(temperature, weatherDescription, temperatureRange);
            } catch(JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Redraws the temperature and range from saved values in the current unit, without fetching
     * any new data. The stored values are treated as Celsius and converted only for display.
     */
    public static void refreshTemperatureText(SharedPreferences appPrefs) {
        String tempUnit = appPrefs.getString(PrefKeys.unitKey, PrefKeys.unitDefault);
        int tempNow = appPrefs.getInt(PrefKeys.tempKey, PrefKeys.tempDefault);
        int tempMin = appPrefs.getInt(PrefKeys.minKey, PrefKeys.minDefault);
        int tempMax = appPrefs.getInt(PrefKeys.maxKey, PrefKeys.maxDefault);

        if(temperature == null || temperatureRange == null) {
            // do nothing
        } else {
            // C in any letter case keeps the raw values and every other unit converts, which
            // matches onCreate's rule.
            if ("C".equalsIgnoreCase(tempUnit)) {
                String info = tempNow + "°" + tempUnit;
                temperature.setText(info);
                info = tempMin + " - " + tempMax + "°" + tempUnit;
                temperatureRange.setText(info);
            } else {
                String info = LauncherUtils.toFahrenheit(tempNow) + "°" + tempUnit;
                temperature.setText(info);
                info = LauncherUtils.toFahrenheit(tempMin) + " - " + LauncherUtils.toFahrenheit(tempMax) + "°" + tempUnit;
                temperatureRange.setText(info);
            }
        }

        // Flips all three views, including the description, even though its text is not changed
        // here.
        pulseViews(temperature, weatherDescription, temperatureRange);
    }
}
