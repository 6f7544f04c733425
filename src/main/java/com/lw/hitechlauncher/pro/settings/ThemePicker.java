/*
 * Builds the theme picker panel as a view tree and applies a chosen colour. buildThemePicker
 * derives every size from the given width, stacks a title, five rows of five round swatches and a
 * "more colours" button in a vertical holder on a patterned root, and attaches a click listener to
 * each swatch and to the button. Fourteen swatches use the ApplyThemeColor listener classes, which
 * call applyThemeColor with the same six-digit string the swatch is drawn in. The remaining
 * swatches use separately named listener classes. applyThemeColor stores the string under
 * "THEME_COLOR" and recreates the activity.
 */
package com.lw.hitechlauncher.pro.settings;

import static android.view.Gravity.CENTER;
import static android.view.Gravity.CENTER_HORIZONTAL;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static android.widget.RelativeLayout.CENTER_IN_PARENT;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.decor.HexPatternView;
import com.lw.hitechlauncher.pro.decor.RoundedBracketFrameView;

/**
 * Only static methods and no fields, so each call builds a fresh, independent view tree.
 */
class ThemePicker {
    
    /**
     * Every size is scaled from w through u = w / 40. For w = 1080, u is 27, the panel width pw is
     * 1080 - 162 = 918 and the holder height ph is 1080 + 216 = 1296. themeColor must be six hex
     * digits with no "#", because it is prefixed with "#" or "#80" before parsing.
     */
    static RelativeLayout buildThemePicker(Context ctx, SharedPreferences preferences,
                                           Activity activity, int w, String themeColor, Typeface tf) {
        int u = w / 40;
        int pw = w - u * 6;
        int ph = w + u * 8;

        // The root takes WRAP_CONTENT height, so its height follows the fixed-height holder added
        // below.
        RelativeLayout root = new HexPatternView(ctx, themeColor);
        RelativeLayout.LayoutParams rootPrms = new RelativeLayout.LayoutParams(pw, WRAP_CONTENT);
        root.setLayoutParams(rootPrms);
        // The rule is added to the same params object already set on the root, so it still takes
        // effect at layout. CENTER_IN_PARENT only applies when the root's parent is a
        // RelativeLayout.
        rootPrms.addRule(CENTER_IN_PARENT);
        LauncherUtils.setRoundRectBackground(root, "000000", themeColor, 5, 0);
        // With pw = 918, h is 459 + 91 = 550 and itemH is 550 / 7 = 78. h is also the width of the
        // "more colours" button.
        int h = pw / 2 + pw / 10;
        int itemH = h / 7;

        LinearLayout holder = new LinearLayout(ctx);
        holder.setLayoutParams(new RelativeLayout.LayoutParams(pw, ph));
        holder.setBackgroundColor(Color.TRANSPARENT);
        holder.setOrientation(LinearLayout.VERTICAL);
        holder.setGravity(CENTER_HORIZONTAL);
        root.addView(holder);
        // Shifts the holder down by ph / 16, which is 81 for w = 1080, leaving space above the
        // title.
        holder.setY(ph / 16);

        RelativeLayout titleFrame = new RoundedBracketFrameView(ctx, themeColor, u / 4);
        // For w = 1080 the frame is 918 - 162 = 756 wide and 78 + 26 = 104 tall.
        titleFrame.setLayoutParams(new RelativeLayout.LayoutParams(pw - u * 6, itemH + itemH/3));
        titleFrame.setGravity(CENTER_HORIZONTAL);
        titleFrame.setBackgroundColor(Color.TRANSPARENT);
        holder.addView(titleFrame);

        TextView header = new TextView(ctx);
        header.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, ph / 8));
        header.setText(ctx.getResources().getString(R.string.themes));
        header.setTextColor(Color.WHITE);
        header.setEllipsize(TextUtils.TruncateAt.END);
        header.setMaxLines(1);
        header.setGravity(Gravity.CENTER);
        titleFrame.addView(header);
        // The header text size is pw / 14, which is 65 for pw = 918.
        LauncherUtils.setTextStyle(header, pw / 14, tf, Typeface.NORMAL);
        GradientDrawable headerBg = new GradientDrawable();
        headerBg.setShape(GradientDrawable.RECTANGLE);
        // The "#80" prefix sets the alpha byte to 0x80, so the header is drawn about half
        // transparent in the theme colour. Color.parseColor throws IllegalArgumentException unless
        // the result is "#" followed by six or eight hex digits.
        headerBg.setColor(Color.parseColor("#80"+themeColor));//top and header background
        // A zero stroke width draws no border, so the white stroke colour has no visible effect.
        headerBg.setStroke(0, Color.parseColor("#FFFFFF"));
        headerBg.setCornerRadius(0f);
        header.setBackgroundDrawable(headerBg);

        // preset colour swatches, five rows of five
        int colorWH = ((pw - u * 10) / 6) / 9;

        LinearLayout colorsRow1 = new LinearLayout(ctx);
        // One params object is shared by all five rows, so changing its width or margins changes
        // every row. For w = 1080 each row is 864 wide with a top margin of 33.
        LinearLayout.LayoutParams prms11 = new LinearLayout.LayoutParams(pw - u * 2, WRAP_CONTENT);
        prms11.setMargins(0, u * 5 / 4, 0, 0);
        colorsRow1.setLayoutParams(prms11);
        colorsRow1.setOrientation(LinearLayout.HORIZONTAL);
        holder.addView(colorsRow1);
        colorsRow1.setGravity(CENTER);

        TextView c11 = new TextView(ctx);
        // One params object, cp, is shared by all 25 swatches, each (918 - 216) / 6 = 117 square
        // for w = 1080. With a margin of 12 on each side, a swatch takes 141, and five take 705,
        // which fits inside the 864-wide row.
        LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams((pw - u * 8) / 6, (pw - u * 8) / 6);
        cp.setMargins(colorWH, colorWH, colorWH, colorWH);
        c11.setLayoutParams(cp);
        colorsRow1.addView(c11);

        TextView c12 = new TextView(ctx);
        c12.setLayoutParams(cp);
        colorsRow1.addView(c12);

        TextView c13 = new TextView(ctx);
        c13.setLayoutParams(cp);
        colorsRow1.addView(c13);

        TextView c14 = new TextView(ctx);
        c14.setLayoutParams(cp);
        colorsRow1.addView(c14);

        TextView c15 = new TextView(ctx);
        c15.setLayoutParams(cp);
        colorsRow1.addView(c15);


        // The second row reuses the row params, so its width and top margin match the first row.
        LinearLayout colorsRow2 = new LinearLayout(ctx);
        colorsRow2.setLayoutParams(prms11);
        colorsRow2.setOrientation(LinearLayout.HORIZONTAL);
        holder.addView(colorsRow2);
        colorsRow2.setGravity(CENTER);

        TextView c16 = new TextView(ctx);
        c16.setLayoutParams(cp);
        colorsRow2.addView(c16);

        TextView c17 = new TextView(ctx);
        c17.setLayoutParams(cp);
        colorsRow2.addView(c17);

        TextView c18 = new TextView(ctx);
        c18.setLayoutParams(cp);
        colorsRow2.addView(c18);

        TextView c19 = new TextView(ctx);
        c19.setLayoutParams(cp);
        colorsRow2.addView(c19);

        TextView c20 = new TextView(ctx);
        c20.setLayoutParams(cp);
        colorsRow2.addView(c20);


        LinearLayout colorsRow3 = new LinearLayout(ctx);
        colorsRow3.setLayoutParams(prms11);
        colorsRow3.setOrientation(LinearLayout.HORIZONTAL);
        holder.addView(colorsRow3);
        colorsRow3.setGravity(CENTER);

        TextView c21 = new TextView(ctx);
        c21.setLayoutParams(cp);
        colorsRow3.addView(c21);

        TextView c22 = new TextView(ctx);
        c22.setLayoutParams(cp);
        colorsRow3.addView(c22);

        TextView c23 = new TextView(ctx);
        c23.setLayoutParams(cp);
        colorsRow3.addView(c23);

        TextView c24 = new TextView(ctx);
        c24.setLayoutParams(cp);
        colorsRow3.addView(c24);

        TextView c25 = new TextView(ctx);
        c25.setLayoutParams(cp);
        colorsRow3.addView(c25);

        // This is the fourth row in holder order, whatever the variable name says.
        LinearLayout colorsRow5 = new LinearLayout(ctx);
        colorsRow5.setLayoutParams(prms11);
        colorsRow5.setOrientation(LinearLayout.HORIZONTAL);
        holder.addView(colorsRow5);
        colorsRow5.setGravity(CENTER);

        TextView c26 = new TextView(ctx);
        c26.setLayoutParams(cp);
        colorsRow5.addView(c26);

        TextView c27 = new TextView(ctx);
        c27.setLayoutParams(cp);
        colorsRow5.addView(c27);

        TextView c28 = new TextView(ctx);
        c28.setLayoutParams(cp);
        colorsRow5.addView(c28);

        TextView c29 = new TextView(ctx);
        c29.setLayoutParams(cp);
        colorsRow5.addView(c29);

        TextView c30 = new TextView(ctx);
        c30.setLayoutParams(cp);
        colorsRow5.addView(c30);

        // This is the fifth and last swatch row in holder order.
        LinearLayout colorsRow6 = new LinearLayout(ctx);
        colorsRow6.setLayoutParams(prms11);
        colorsRow6.setOrientation(LinearLayout.HORIZONTAL);
        holder.addView(colorsRow6);
        colorsRow6.setGravity(CENTER);

        TextView c31 = new TextView(ctx);
        c31.setLayoutParams(cp);
        colorsRow6.addView(c31);

        TextView c32 = new TextView(ctx);
        c32.setLayoutParams(cp);
        colorsRow6.addView(c32);

        TextView c33 = new TextView(ctx);
        c33.setLayoutParams(cp);
        colorsRow6.addView(c33);

        TextView c34 = new TextView(ctx);
        c34.setLayoutParams(cp);
        colorsRow6.addView(c34);

        TextView c35 = new TextView(ctx);
        c35.setLayoutParams(cp);
        colorsRow6.addView(c35);

        RelativeLayout rln = new RelativeLayout(ctx);
        // The button container is h wide (550 for w = 1080), with a margin of u above and below.
        LinearLayout.LayoutParams rlprms = new LinearLayout.LayoutParams(h, WRAP_CONTENT);
        rlprms.setMargins(0, u, 0, u);
        rln.setLayoutParams(rlprms);
        rln.setBackgroundColor(Color.TRANSPARENT);
        holder.addView(rln);

        TextView moreColors = new TextView(ctx);
        RelativeLayout.LayoutParams prms1r = new RelativeLayout.LayoutParams(MATCH_PARENT,
                WRAP_CONTENT);
        prms1r.addRule(CENTER_IN_PARENT);
        moreColors.setLayoutParams(prms1r);
        moreColors.setText(ctx.getResources().getString(R.string.moreColors));
        moreColors.setTextColor(Color.WHITE);
        moreColors.setGravity(Gravity.CENTER);
        // This padding is a fixed 10 raw pixels and does not scale with w, unlike the other sizes.
        moreColors.setPadding(10, 10, 10, 10);
        // The label text size is pw / 20, which is 45 for pw = 918.
        LauncherUtils.setTextStyle(moreColors, pw / 20, tf, Typeface.NORMAL);
        rln.addView(moreColors);
        GradientDrawable lbBgr = new GradientDrawable();
        lbBgr.setShape(GradientDrawable.RECTANGLE);
        // Unlike the header, this background has no alpha prefix, so the button is drawn in the
        // fully opaque theme colour.
        lbBgr.setColor(Color.parseColor("#" + themeColor));
        lbBgr.setStroke(0, Color.parseColor("#FFFFFF"));
        lbBgr.setCornerRadius(15f);
        moreColors.setBackgroundDrawable(lbBgr);

        // The listener is on the container. The TextView inside has no listener of its own and is
        // not clickable by default, so taps on the label reach the container.
        rln.setOnClickListener(new ColorPickerClickListener(ctx, preferences, activity));

        // From here each swatch gets its oval fill and its listener. For the ApplyThemeColor
        // classes, the fill string and the string the listener stores are the same, as with
        // "FF0000" here.
        LauncherUtils.setOvalBackground(c11, "FF0000","FFFFFF", 0);
        c11.setOnClickListener(new ApplyThemeColorFF0000Listener(preferences, activity));

        LauncherUtils.setOvalBackground(c12, "FFCD02", "FFFFFF", 0);
        c12.setOnClickListener(new ApplyThemeColorFFCD02Listener(preferences, activity));

        LauncherUtils.setOvalBackground(c13, "0BD318", "FFFFFF", 0);
        c13.setOnClickListener(new ApplyThemeColor0BD318Listener(preferences, activity));

        LauncherUtils.setOvalBackground(c14, "87CEFA", "FFFFFF", 0);
        c14.setOnClickListener(new ApplyThemeColor87CEFAListener(preferences, activity));

        LauncherUtils.setOvalBackground(c15, "01FDD7", "FFFFFF", 0);
        c15.setOnClickListener(new ApplyThemeColor01FDD7Listener(preferences, activity));

        LauncherUtils.setOvalBackground(c16, "FF2D55", "FFFFFF", 0);
        c16.setOnClickListener(new ApplyThemeColorFF2D55Listener(preferences, activity));

        LauncherUtils.setOvalBackground(c17, "C86EDF", "FFFFFF", 0);
        c17.setOnClickListener(new ApplyThemeColorC86EDFListener(preferences, activity));

        LauncherUtils.setOvalBackground(c18, "808000", "FFFFFF", 0);
        c18.setOnClickListener(new ApplyThemeColor808000Listener(preferences, activity));

        // Swatches c19 to c29 use separately named listener classes rather than the
        // ApplyThemeColor family.
        LauncherUtils.setOvalBackground(c19, "F0A30A", "FFFFFF", 0);
        c19.setOnClickListener(new GoldThemeClickListener(preferences, activity));

        LauncherUtils.setOvalBackground(c20, "A04000", "FFFFFF", 0);
        c20.setOnClickListener(new BrownThemeClickListener(preferences, activity));

        LauncherUtils.setOvalBackground(c21, "647687", "FFFFFF", 0);
        c21.setOnClickListener(new SlateThemeClickListener(preferences, activity));

        LauncherUtils.setOvalBackground(c22, "EF4DB6", "FFFFFF", 0);
        c22.setOnClickListener(new PinkThemeClickListener(preferences, activity));

        LauncherUtils.setOvalBackground(c23, "b3ffb3", "FFFFFF", 0);
        c23.setOnClickListener(new MintThemeClickListener(preferences, activity));

        LauncherUtils.setOvalBackground(c24, "6A00FF", "FFFFFF", 0);
        c24.setOnClickListener(new VioletThemeClickListener(preferences, activity));

        LauncherUtils.setOvalBackground(c25, "A20025", "FFFFFF", 0);
        c25.setOnClickListener(new CrimsonThemeClickListener(preferences, activity));

        LauncherUtils.setOvalBackground(c26, "CCCCCC", "FFFFFF", 0);
        c26.setOnClickListener(new GreyThemeClickListener(preferences, activity));

        LauncherUtils.setOvalBackground(c27, "76608A", "FFFFFF", 0);
        c27.setOnClickListener(new PurpleGreyThemeClickListener(preferences, activity));

        LauncherUtils.setOvalBackground(c28, "87794E", "FFFFFF", 0);
        c28.setOnClickListener(new OliveThemeClickListener(preferences, activity));

        LauncherUtils.setOvalBackground(c29, "D80073", "FFFFFF", 0);
        c29.setOnClickListener(new MagentaThemeClickListener(preferences, activity));

        // c30 to c35 return to the ApplyThemeColor listeners, each named after the same string as
        // its fill.
        LauncherUtils.setOvalBackground(c30, "6D8764", "FFFFFF", 0);
        c30.setOnClickListener(new ApplyThemeColor6D8764Listener(preferences, activity));

        LauncherUtils.setOvalBackground(c31, "825A2C", "FFFFFF", 0);
        c31.setOnClickListener(new ApplyThemeColor825A2CListener(preferences, activity));

        LauncherUtils.setOvalBackground(c32, "4d79ff", "FFFFFF", 0);
        // Lowercase strings such as "4d79ff" are stored as given. Color.parseColor accepts hex
        // digits in either case, so "#" + "4d79ff" still parses.
        c32.setOnClickListener(new ApplyThemeColor4d79ffListener(preferences, activity));

        LauncherUtils.setOvalBackground(c33, "ff6600", "FFFFFF", 0);
        c33.setOnClickListener(new ApplyThemeColorff6600Listener(preferences, activity));

        LauncherUtils.setOvalBackground(c34, "AA00FF", "FFFFFF", 0);
        c34.setOnClickListener(new ApplyThemeColorAA00FFListener(preferences, activity));

        LauncherUtils.setOvalBackground(c35, "1BA1E2", "FFFFFF", 0);
        c35.setOnClickListener(new ApplyThemeColor1BA1E2Listener(preferences, activity));

        // The caller must add the returned root to a parent view; nothing here attaches it.
        return root;
    }

    /**
     * The colour string is stored as given, with no check, so callers must pass six hex digits and
     * no "#". The builder later prepends "#" or "#80" to it.
     */
    static void applyThemeColor(SharedPreferences preferences, Activity activity, String color){
        // apply() changes the in-memory preferences before returning and writes to disk in the
        // background. Because of this, the write must come before recreate, so the recreated
        // activity reads the new value.
        preferences.edit().putString("THEME_COLOR", color).apply();
        // Recreating the activity rebuilds its views, so views built from the stored theme colour
        // are drawn again with the new one.
        activity.recreate();
    }
}
