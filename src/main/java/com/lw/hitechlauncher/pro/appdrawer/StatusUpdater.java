/*
 * Refreshes the airplane, Wi-Fi and Bluetooth labels, updates the date texts when the day changes
 * and rebuilds the widget panel. It then reposts itself on LauncherFragment.handler after 7000 ms,
 * so a single run keeps it cycling until it is removed from that handler. Every update reads
 * static LauncherFragment fields and is skipped while the context or preferences are null.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import com.lw.hitechlauncher.pro.Launcher;
import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;

class StatusUpdater implements Runnable{
    @Override
    public void run() {
        if (LauncherFragment.context != null && LauncherFragment.preferences != null) {

            if(Launcher.airplaneModeText!=null)
                Launcher.airplaneModeText.setText(LauncherFragment.context.getResources().getString(R.string.airplan_mode) + " "+LauncherUtils.getAirplaneModeState(LauncherFragment.context));

            if(Launcher.wifiText!=null)
                Launcher.wifiText.setText(LauncherFragment.context.getResources().getString(R.string.wifi) + " "+LauncherUtils.getWifiState(LauncherFragment.context));

            if(Launcher.bluetoothText!=null)
                Launcher.bluetoothText.setText(LauncherFragment.context.getResources().getString(R.string.bluetooth) + " "+LauncherUtils.getBluetoothState(LauncherFragment.context));

            String dayString= LauncherUtils.getDayOfMonth();

            // LAST_DAY gates the date labels so they are rewritten only when the day changes. Its
            // default "32" differs from any day 1 to 31, so when nothing has been stored yet the
            // labels are filled on the first run.
            if(!dayString.equals(LauncherFragment.preferences.getString(PrefKeys.LAST_DAY, "32"))) {
                if (LauncherFragment.dayOfMonthText != null)
                    LauncherFragment.dayOfMonthText.setText(LauncherUtils.getDayOfMonth());

                if (LauncherFragment.weekdayText != null)
                    LauncherFragment.weekdayText.setText(LauncherUtils.getWeekdayName());

                if (LauncherFragment.monthText != null)
                    LauncherFragment.monthText.setText(LauncherUtils.getMonthName());

                if (LauncherFragment.yearText != null)
                    LauncherFragment.yearText.setText(LauncherUtils.getYear());

                // Saving the new day after the updates stops the next 7 s tick from rewriting the
                // same labels.
                LauncherFragment.preferences.edit().putString(PrefKeys.LAST_DAY,dayString).apply();
            }

            if (LauncherFragment.pageView != null && LauncherFragment.pageView.getChildAt(0)!=null) {
                // On every tick the panel at index 0 is dropped and a freshly built one is
                // inserted at the same index, keeping the other children of pageView in place.
                // With screenWidth 1080 and unitSize 18, the first size argument is 360 + 18 + 9 =
                // 387.
                LauncherFragment.pageView.removeViewAt(0);

                LauncherFragment.pageView.addView(LauncherFragment.createWidgetPanel(
                        LauncherFragment.context,
                        LauncherFragment.screenWidth/3 + LauncherFragment.unitSize + LauncherFragment.unitSize/2,
                        LauncherFragment.usableHeight / 4,
                        LauncherFragment.screenWidth - LauncherFragment.screenWidth/3 - LauncherFragment.unitSize * 5,
                        LauncherFragment.usableHeight/3 + LauncherFragment.usableHeight/20
                ),0);
            }
        }
        // The post sits outside the null check, so the cycle keeps running until the fields become
        // ready.
        LauncherFragment.handler.postDelayed(this, 7000);
    }
}
