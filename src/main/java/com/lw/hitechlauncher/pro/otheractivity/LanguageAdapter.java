/*
 * Array adapter that restyles each row of a string list: every TextView gets the given hex text
 * color, a black background, and a text size of screenWidth / 25 with the passed typeface through
 * LauncherUtils.setTextStyle.
 */
package com.lw.hitechlauncher.pro.otheractivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lw.hitechlauncher.pro.LauncherUtils;

import java.util.List;

class LanguageAdapter extends ArrayAdapter<String> {
    final LanguageActivity activity;
    final String colorHex;
    final int screenWidth;
    final Typeface typeface;

    LanguageAdapter(final LanguageActivity languageActivity, final Context context, final int textViewResourceId, final List objects, final String colorHex, final int screenWidth, final Typeface typeface) {
        super(context, textViewResourceId, objects);
        this.activity = languageActivity;
        this.colorHex = colorHex;
        this.screenWidth = screenWidth;
        this.typeface = typeface;
    }

    @Override
    public View getView(final int pos, final View convertView, final ViewGroup parent) {
        // The parent may pass back a recycled convertView, so each style is set again on every
        // call rather than once per view.
        final TextView view = (TextView) super.getView(pos, convertView, parent);
        // colorHex must be hex digits without the leading #, for example "00FFFF";
        // Color.parseColor throws IllegalArgumentException for anything it cannot parse.
        view.setTextColor(Color.parseColor("#" + colorHex));
        view.setBackgroundColor(Color.BLACK);
        // Integer division, so a screenWidth of 1080 gives 43 and anything below 25 gives 0.
        LauncherUtils.setTextStyle(view, screenWidth / 25, this.typeface, Typeface.NORMAL);
        return view;
    }
}
