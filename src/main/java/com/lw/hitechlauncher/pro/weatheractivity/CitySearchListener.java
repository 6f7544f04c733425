package com.lw.hitechlauncher.pro.weatheractivity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lw.hitechlauncher.pro.R;

/* this class starts a city lookup, or shows a toast if the city name is empty */
class CitySearchListener implements View.OnClickListener {
    /**
     * Passed on to the fetch task that performs the lookup.
     */
    final Context appContext;

    CitySearchListener(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void onClick(View v) {
        // get the content of the city query
        SearchPanel.cityQuery = SearchPanel.searchEdit.getText().toString();

        // Only an exactly empty string is rejected. Input made of spaces still starts a lookup.
        if(!SearchPanel.cityQuery.equals("")) {
            // The check button is hidden so that a second tap can't start a parallel lookup while
            // one is running.
            SearchPanel.checkCityButton.setVisibility(View.GONE);

            // A new task is created on every tap, because an AsyncTask instance can be executed
            // only once.
            new WeatherCache.WeatherFetchTask(appContext, WeatherActivity.prefs, false, true).execute(SearchPanel.cityQuery);
        } else {
            Toast.makeText(appContext, appContext.getResources().getString(R.string.enterCityName), Toast.LENGTH_SHORT).show();
        }
    }
}
