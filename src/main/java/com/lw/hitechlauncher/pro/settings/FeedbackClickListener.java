/*
 * Opens a chooser of email apps for a feedback message. Its subject joins the feedback and
 * app-name strings, and its body is a prompt followed by a newline. If starting the chooser
 * throws, the stack trace is printed and a no-default-app toast is shown.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lw.hitechlauncher.pro.R;

class FeedbackClickListener implements View.OnClickListener {
    final Context context;

    FeedbackClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        try {

            final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.feedback) + ": " + context.getResources().getString(R.string.app_name));
            emailIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.writeYourFeedbackHere) + "\n");
            // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle that scheme.
            emailIntent.setData(Uri.parse("mailto:support@mail.example"));
            context.startActivity(Intent.createChooser(emailIntent, context.getResources().getString(R.string.feedback)));
        }
        catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getResources().getString(R.string.no_default_app_found), Toast.LENGTH_SHORT).show();
        }
    }
}
