/*
 * Handles taps on the weather page's refresh button using only WeatherFragment's static fields,
 * which onCreateView must have set. With a network connection it spins the button, then does one
 * of two things. If WeatherCache reports no fetch is due, it records the refresh time and plays a
 * short spin. Otherwise it starts a WeatherFetchTask. In both cases the place and temperature
 * texts then grow back in. Without a connection it only shows a toast.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.weatheractivity.WeatherCache;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class RefreshClickListener implements View.OnClickListener {
    final WeatherFragment fragment;

    RefreshClickListener(WeatherFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Without a connection nothing spins or fetches; only the toast in the else branch
        // appears.
        if(LauncherUtils.isNetworkConnected(WeatherFragment.appContext)) {
            // Starts the endless spin built in WeatherFragment.addRefreshButton; when no fetch is
            // due, the short spin below replaces it.
            WeatherFragment.refreshButton.startAnimation(WeatherFragment.refreshSpin);
            if(!WeatherCache.shouldFetch(WeatherFragment.prefs)) {
                Date currentDate = Calendar.getInstance().getTime();
                // The English locale keeps the AM/PM text independent of the device locale. The hh
                // pattern is a 12-hour clock, so aa is what tells morning from afternoon.
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                String formattedDate = df.format(currentDate);
                WeatherFragment.prefs.edit().putString(PrefKeys.LAST_REFRESH_KEY, formattedDate).apply();
                // Plays, instead of the shared infinite spin, one that repeats 2 times at 300 ms,
                // about 900 ms in all; the pivot is the centre of a button screenWidth / 7 wide,
                // e.g. 1080 / 7 / 2 = 77 px.
                RotateAnimation shortSpin = new RotateAnimation(0.0F, 360.0F, WeatherFragment.screenWidth / 7 / 2, WeatherFragment.screenWidth / 7 / 2);
                shortSpin.setInterpolator(new LinearInterpolator());
                shortSpin.setRepeatCount(2);
                shortSpin.setDuration(300);
                WeatherFragment.refreshButton.startAnimation(shortSpin);
            }
            else {
                String city = WeatherFragment.prefs.getString(PrefKeys.CITY_KEY, PrefKeys.CITY_DEFAULT);
                // Fetches for the saved city, or for PrefKeys.CITY_DEFAULT when none is saved.
                new WeatherCache.WeatherFetchTask(WeatherFragment.appContext, WeatherFragment.prefs, true, false).execute(city);
            }
            // The pivot (0, 1) is in absolute pixels, so the country and city texts widen from
            // nothing to full width out of their left edge over 800 ms; one animation instance
            // serves both views.
            Animation changeIn = new ScaleAnimation(0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 1.0F);
            changeIn.setDuration(800);
            WeatherFragment.countryView.startAnimation(changeIn);
            WeatherFragment.cityView.startAnimation(changeIn);
            // Grows the temperature text from half to full height, anchored at its top edge.
            changeIn = new ScaleAnimation(1.0F, 1.0F, 0.5F, 1.0F, 0.0F, 0.0F);
            changeIn.setDuration(800);
            WeatherFragment.currentTempView.startAnimation(changeIn);
        }
        else {
            String message = WeatherFragment.appContext.getResources().getString(R.string.connectToInternet);
            Toast.makeText(WeatherFragment.appContext, message, Toast.LENGTH_SHORT).show();
        }
    }
}
