package com.lw.hitechlauncher.pro.weatheractivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.appdrawer.WeatherFragment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Decides when the saved weather is old enough to be fetched again, and fetches the current
 * weather of a city from the weather server named by R.string.weather_server_url.
 */
public class WeatherCache {

    /**
     * How long a fetched weather stays fresh: 30 minutes. Taps within this window cost no network
     * request.
     */
    static final long CACHE_WINDOW_MS = 30 * 60 * 1000L;

    /**
     * Connect and read limit of one request, so a silent server can't leave the progress overlay
     * up forever.
     */
    static final int TIMEOUT_MS = 15 * 1000;

    /**
     * Same as isCacheExpired; the weather page calls it under this name.
     */
    public static boolean shouldFetch(SharedPreferences prefs) {
        return isCacheExpired(prefs);
    }

    /**
     * True when nothing has been fetched yet, or the last real fetch is older than the cache
     * window. Only lastRefreshKey is read, because only saveAndShowWeather writes it; the keys the
     * no-fetch branches stamp with "now" would keep the cache fresh forever.
     */
    public static boolean isCacheExpired(SharedPreferences prefs) {
        // A missing key reads as "", which counts as expired.
        String lastFetch = prefs.getString(PrefKeys.lastRefreshKey, "");
        if (lastFetch.equals("")) {
            return true;
        }
        try {
            // The format saveAndShowWeather writes.
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
            // A stored value in any other format throws ParseException and counts as expired, so
            // the next tap fetches.
            Date fetched = df.parse(lastFetch);
            // For example, 29 minutes old is 1,740,000 ms and still fresh; at 30 minutes,
            // 1,800,000 ms, it expires.
            long age = Calendar.getInstance().getTimeInMillis() - fetched.getTime();
            // A negative age means the clock was set back since the fetch; it counts as expired.
            return age < 0 || age >= CACHE_WINDOW_MS;
        } catch (ParseException e) {
            return true;
        }
    }

    /**
     * Fetches the current weather of one city, in Celsius, and hands the JSON text on. With
     * refresh the weather is saved and shown; with cityCheck the search panel shows the result.
     * The result is "" on any failure.
     */
    public static class WeatherFetchTask extends AsyncTask<String, Void, String> {

        final Context context;
        final SharedPreferences prefs;
        final boolean refresh;
        final boolean cityCheck;

        /**
         * refresh and cityCheck may both be set, and then the weather is saved before the city
         * result is shown.
         */
        public WeatherFetchTask(Context context, SharedPreferences prefs, boolean refresh, boolean cityCheck) {
            super();
            this.context = context;
            this.prefs = prefs;
            this.refresh = refresh;
            this.cityCheck = cityCheck;
        }

        @Override
        protected void onPreExecute() {
            // Shown only while the weather screen has been built; its overlay swallows taps.
            if (WeatherActivity.progressLayout != null) {
                WeatherActivity.progressLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection connection = null;
            try {
                // Form encoding turns spaces into '+', e.g. "Rio de Janeiro" becomes
                // "Rio+de+Janeiro".
                String city = URLEncoder.encode(params[0], "UTF-8");
                // units=metric is what makes the temperatures Celsius.
                URL url = new URL(context.getString(R.string.weather_server_url) + "/data/2.5/weather?q=" + city + "&units=metric");
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(TIMEOUT_MS);
                // Each limit applies on its own, so a slow server can hold the task for longer
                // than 15 s in all.
                connection.setReadTimeout(TIMEOUT_MS);
                // An unknown city answers 404, which counts as a failure like any other non-200.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "";
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                StringBuilder body = new StringBuilder();
                String line;
                // readLine drops the line breaks, which the JSON does not need.
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                }
                reader.close();
                return body.toString();
            } catch (Exception e) {
                e.printStackTrace();
                // Timeouts, bad URLs and read errors all end here, so callers see only "".
                return "";
            } finally {
                // This runs on every path, including the non-200 return.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(String body) {
            // The overlay is hidden first, whether the fetch worked or not.
            if (WeatherActivity.progressLayout != null) {
                WeatherActivity.progressLayout.setVisibility(View.GONE);
            }

            if (refresh) {
                // This gets "" on failure as well.
                WeatherActivity.saveAndShowWeather(prefs, body);
                // The weather page's refresh button spins without end until the fetch is over;
                // the page then shows the saved weather.
                if (WeatherFragment.refreshButton != null) {
                    WeatherFragment.refreshButton.clearAnimation();
                    WeatherFragment.updateViews();
                }
            }

            if (cityCheck) {
                // This gets "" on failure as well.
                WeatherActivity.showCityResult(context, body);
            }
        }
    }
}
