/*
 * Polls once a second on WeatherFragment's handler. When the day-of-month text differs from the
 * stored one, it applies any pending weather refresh through updateViews and then stores the new
 * day.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;

class UnitCheckTask implements Runnable{

    @Override
    public void run() {
        if(WeatherFragment.appContext != null && WeatherFragment.prefs != null) {
            String today = LauncherUtils.getDayOfMonth();
            String savedRefDate = WeatherFragment.prefs.getString(PrefKeys.LAST_CHECK_KEY, "32");
            if (!today.equals(savedRefDate)) {
                if(WeatherFragment.prefs.getBoolean(PrefKeys.REFRESH_PENDING_KEY, false)){
                    WeatherFragment.prefs.edit().putBoolean(PrefKeys.REFRESH_PENDING_KEY, false).apply();
                    WeatherFragment.updateViews();
                }
                WeatherFragment.prefs.edit().putString(PrefKeys.LAST_CHECK_KEY, today).apply();
            }
        }
        // Reposts itself even while the context or prefs are null, so the loop runs until
        // WeatherFragment.setUserVisibleHint(false) removes it.
        WeatherFragment.handler.postDelayed(this, 1000);
    }
}
