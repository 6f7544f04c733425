/*
 * Opens WeatherActivity when the large temperature text is tapped, starting it from
 * WeatherFragment's static context.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import android.content.Intent;
import android.view.View;

import com.lw.hitechlauncher.pro.weatheractivity.WeatherActivity;

class WeatherActivityClickListener implements View.OnClickListener{
    final WeatherFragment fragment;

    WeatherActivityClickListener(WeatherFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WeatherFragment.appContext.startActivity(new Intent(WeatherFragment.appContext, WeatherActivity.class));
    }
}
