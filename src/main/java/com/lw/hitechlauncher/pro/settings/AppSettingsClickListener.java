package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;

/**
 * Opens the app settings screen of one package, or shows a not-found toast when it is missing. The
 * shared popup is hidden either way.
 */
class AppSettingsClickListener implements View.OnClickListener {
    final Context context;
    final String packageName;

    AppSettingsClickListener(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        // If the app is not installed, only a toast is shown; else its app settings screen opens,
        // without starting the app.
        if(!LauncherUtils.isPackageInstalled(packageName, context)) {
            Toast.makeText(context,"" + context.getResources().getString(R.string.application_not_found),Toast.LENGTH_SHORT).show();
        } else {
            LauncherUtils.openAppSettings(context, packageName);
        }
        // The popup is hidden whichever branch ran.
        if (PrefKeys.popupLayout != null) {
            // popupLayout is static, and until a popup is built there is nothing to hide.
            PrefKeys.popupLayout.setVisibility(View.GONE);
        }
    }
}
