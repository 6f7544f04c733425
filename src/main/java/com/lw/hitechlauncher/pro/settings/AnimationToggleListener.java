/*
 * Turns the stored animation flag on or off when its view is clicked. It then starts or clears the
 * animations on static views held by LauncherFragment and WeatherFragment, shows a toast, and
 * hides the shared overlay. The "ANIMATION_STATUS" key defaults to true, so a missing key counts
 * as running and the first click stops animations. Each static view is null-checked because the
 * fragment that owns it may not have created it yet.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.lw.hitechlauncher.pro.R;

class AnimationToggleListener implements View.OnClickListener {
    final SharedPreferences prefs;
    final Context context;

    AnimationToggleListener(SharedPreferences preferences, Context fragmentContext) {
        this.prefs = preferences;
        this.context = fragmentContext;
    }

    @Override
    public void onClick(View v) {
        // The default of true means a fresh install takes the else branch, which turns animations
        // off.
        boolean animationEnabled = prefs.getBoolean("ANIMATION_STATUS", true);
        if (!animationEnabled) {
            // The line views and the weather wheel each restart with the Animation object stored
            // next to them, so the same animation instance is reused.
            if (com.lw.hitechlauncher.pro.appdrawer.LauncherFragment.verticalLine != null)
                com.lw.hitechlauncher.pro.appdrawer.LauncherFragment.verticalLine
                        .startAnimation(com.lw.hitechlauncher.pro.appdrawer.LauncherFragment.verticalLineAnimation);
            if (com.lw.hitechlauncher.pro.appdrawer.LauncherFragment.horizontalLine != null)
                com.lw.hitechlauncher.pro.appdrawer.LauncherFragment.horizontalLine
                        .startAnimation(com.lw.hitechlauncher.pro.appdrawer.LauncherFragment.horizontalLineAnimation);
            if (com.lw.hitechlauncher.pro.appdrawer.WeatherFragment.weatherWheel != null)
                com.lw.hitechlauncher.pro.appdrawer.WeatherFragment.weatherWheel
                        .startAnimation(com.lw.hitechlauncher.pro.appdrawer.WeatherFragment.wheelSpin);
            // apply() updates the in-memory preference at once and writes to disk later, so an
            // immediate second click already reads the new value.
            prefs.edit().putBoolean("ANIMATION_STATUS", true).apply();
            Toast.makeText(context, context.getResources().getString(R.string.Animationstarted), Toast.LENGTH_SHORT).show();
        } else {
            prefs.edit().putBoolean("ANIMATION_STATUS", false).apply();
            if (com.lw.hitechlauncher.pro.appdrawer.LauncherFragment.verticalLine != null)
                com.lw.hitechlauncher.pro.appdrawer.LauncherFragment.verticalLine.clearAnimation();
            if (com.lw.hitechlauncher.pro.appdrawer.LauncherFragment.horizontalLine != null)
                com.lw.hitechlauncher.pro.appdrawer.LauncherFragment.horizontalLine.clearAnimation();
            if (com.lw.hitechlauncher.pro.appdrawer.WeatherFragment.weatherWheel != null)
                com.lw.hitechlauncher.pro.appdrawer.WeatherFragment.weatherWheel.clearAnimation();
            Toast.makeText(context, context.getResources().getString(R.string.Animationstoped), Toast.LENGTH_SHORT).show();
        }
        // Runs after either branch, so the overlay closes whichever way the toggle went.
        if (com.lw.hitechlauncher.pro.PrefKeys.overlayLayout != null)
            com.lw.hitechlauncher.pro.PrefKeys.overlayLayout.setVisibility(View.GONE);
    }
}
