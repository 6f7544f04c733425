package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lw.hitechlauncher.pro.R;

/**
 * Click handler that shares the launcher's store link as plain text through a chooser.
 */
class ShareListener implements View.OnClickListener {

    final Context context;

    ShareListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            // A web link, so that the receiver can open it without the store app.
            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The type is plain text, so any app that takes text can receive the link.
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.app_name) + "\n" + "https://play.google.com/store/apps/details?id=com.lw.hitechlauncher.pro");
            // The chooser is shown even when a default app for sharing text is set.
            context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.share)));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building or starting the share lands here and shows the toast.
            Toast.makeText(context, context.getResources().getString(R.string.no_default_app_found), Toast.LENGTH_SHORT).show();
        }
    }
}
