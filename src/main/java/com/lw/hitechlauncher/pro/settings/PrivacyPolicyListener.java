/*
 * Click handler that opens a fixed web page in whatever app handles ACTION_VIEW for it. If the
 * start fails, the stack trace is printed and nothing else happens.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PrivacyPolicyListener implements View.OnClickListener {

    final Context context;

    PrivacyPolicyListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://appstudio.example/privacy_policy.html")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
