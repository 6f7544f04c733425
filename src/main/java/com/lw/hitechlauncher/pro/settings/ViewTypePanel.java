/*
 * Builds the overlay for choosing between grid and list layouts for the app drawer. A full-size
 * root closes the overlay when tapped and holds a white rounded card with two rows. Each row has a
 * label whose click stores its type and reloads the apps, plus a round marker with a tick. Only
 * the marker for the stored type is visible, and it is set once when the panel is built.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechlauncher.pro.R;

public class ViewTypePanel {

    public static RelativeLayout createViewTypePanel(
            Context context,
            int width,
            int height,
            SharedPreferences prefs,
            Typeface regularFont
    ) {
        RelativeLayout root = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(width, height);
        root.setLayoutParams(rootParams);
        // The card has no click handler, so a tap on card space outside the labels also reaches
        // the root and closes the panel.
        root.setOnClickListener(new HideOnClickListener());

        LinearLayout card = new LinearLayout(context);
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(width / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
        card.setLayoutParams(cardParams);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        // The card is width/2 wide and starts at width/2, so it fills the right half: for width
        // 1080 it spans 540 to 1080, a tenth of the height down.
        card.setX(width / 2);
        card.setY(height / 10);
        root.addView(card);

        GradientDrawable cardBg = new GradientDrawable();
        cardBg.setShape(GradientDrawable.RECTANGLE);
        cardBg.setColor(Color.WHITE);
        cardBg.setStroke(0, Color.WHITE);
        cardBg.setCornerRadius(20f);
        card.setBackgroundDrawable(cardBg);

        LinearLayout gridRow = new LinearLayout(context);
        // Example: height 1920 gives rows 160 pixels tall.
        LinearLayout.LayoutParams gridRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height / 12);
        gridRow.setLayoutParams(gridRowParams);
        card.addView(gridRow);
        gridRow.setOrientation(LinearLayout.HORIZONTAL);
        gridRow.setGravity(Gravity.CENTER_VERTICAL);

        TextView gridLabel = new TextView(context);
        // A weight of 1 lets the label take all the row width the marker does not use.
        LinearLayout.LayoutParams gridLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height / 12, 1f);
        gridLabel.setLayoutParams(gridLabelParams);
        gridLabel.setText(context.getResources().getString(R.string.gridView));
        gridLabel.setTextColor(Color.DKGRAY);
        gridLabel.setEllipsize(TextUtils.TruncateAt.END);
        gridLabel.setMaxLines(1);
        gridLabel.setEllipsize(TextUtils.TruncateAt.END);
        gridLabel.setMaxLines(1);
        gridLabel.setGravity(Gravity.CENTER);
        // Example: width 1080 gives a text size value of 49.
        int gridLabelSize = width / 22;
        com.lw.hitechlauncher.pro.LauncherUtils.setTextStyle(gridLabel, gridLabelSize, regularFont, Typeface.NORMAL);
        gridRow.addView(gridLabel);
        gridLabel.setOnClickListener(new GridTypeClickListener(prefs));

        RelativeLayout gridRadio = new RelativeLayout(context);
        // Example: width 1080 gives a 72-pixel circle, a 54-pixel tick and a 27-pixel right
        // margin.
        LinearLayout.LayoutParams gridRadioParams = new LinearLayout.LayoutParams(width / 15, width / 15);
        gridRadioParams.setMargins(0, 10, width / 40, 0);
        gridRadio.setLayoutParams(gridRadioParams);
        gridRadio.setGravity(Gravity.CENTER);
        gridRow.addView(gridRadio);

        GradientDrawable gridRadioBg = new GradientDrawable();
        gridRadioBg.setShape(GradientDrawable.OVAL);
        gridRadioBg.setColor(Color.WHITE);
        gridRadioBg.setStroke(1, Color.BLACK);
        gridRadio.setBackgroundDrawable(gridRadioBg);

        ImageView gridSelected = new ImageView(context);
        RelativeLayout.LayoutParams gridSelectedParams = new RelativeLayout.LayoutParams(width / 20, width / 20);
        gridSelected.setLayoutParams(gridSelectedParams);
        gridSelected.setImageResource(R.drawable.right_black);
        gridRadio.addView(gridSelected);

        LinearLayout listRow = new LinearLayout(context);
        LinearLayout.LayoutParams listRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height / 12);
        listRow.setLayoutParams(listRowParams);
        card.addView(listRow);
        listRow.setOrientation(LinearLayout.HORIZONTAL);
        listRow.setGravity(Gravity.CENTER_VERTICAL);

        TextView listLabel = new TextView(context);
        LinearLayout.LayoutParams listLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height / 12, 1f);
        listLabel.setLayoutParams(listLabelParams);
        // These margins change the params object already set on the label, so they still apply.
        listLabelParams.setMargins(5, 5, 5, 5);
        listLabel.setText(context.getResources().getString(R.string.listView));
        listLabel.setEllipsize(TextUtils.TruncateAt.END);
        listLabel.setMaxLines(1);
        listLabel.setTextColor(Color.DKGRAY);
        listLabel.setGravity(Gravity.CENTER);
        listLabel.setPadding(0, 20, 10, 10);
        int listLabelSize = width / 22;
        com.lw.hitechlauncher.pro.LauncherUtils.setTextStyle(listLabel, listLabelSize, regularFont, Typeface.NORMAL);
        listRow.addView(listLabel);
        listLabel.setOnClickListener(new ListTypeClickListener(prefs));

        RelativeLayout listRadio = new RelativeLayout(context);
        LinearLayout.LayoutParams listRadioParams = new LinearLayout.LayoutParams(width / 15, width / 15);
        listRadioParams.setMargins(0, 0, width / 40, 0);
        listRadio.setLayoutParams(listRadioParams);
        listRadio.setGravity(Gravity.CENTER);
        listRow.addView(listRadio);

        // A missing key counts as GRID_TYPE, and any other stored string selects list. INVISIBLE
        // keeps the hidden marker's space, so the labels in both rows stay the same width.
        if (prefs.getString("LIST_SELECTED_TYPE", "GRID_TYPE").equals("GRID_TYPE")) {
            gridRadio.setVisibility(View.VISIBLE);
            listRadio.setVisibility(View.INVISIBLE);
        } else {
            listRadio.setVisibility(View.VISIBLE);
            gridRadio.setVisibility(View.INVISIBLE);
        }

        GradientDrawable listRadioBg = new GradientDrawable();
        listRadioBg.setShape(GradientDrawable.OVAL);
        listRadioBg.setColor(Color.WHITE);
        listRadioBg.setStroke(1, Color.BLACK);
        listRadio.setBackgroundDrawable(listRadioBg);

        ImageView listSelected = new ImageView(context);
        RelativeLayout.LayoutParams listSelectedParams = new RelativeLayout.LayoutParams(width / 20, width / 20);
        listSelected.setLayoutParams(listSelectedParams);
        listSelected.setImageResource(R.drawable.right_black);
        // Both markers use the same tick drawable; which one shows depends only on the visibility
        // set above.
        listRadio.addView(listSelected);

        return root;
    }
}
