/*
 * Builds the time-format panel: a hex-pattern view that holds a bracketed title and a radio group
 * with 12-hour and 24-hour buttons. The starting check comes from the PrefKeys.timeFormatKey
 * preference. A missing value counts as 12-hour, and any value other than "12_HOUR" counts as
 * 24-hour. Each button gets a listener that unchecks the other button and stores its own format.
 * Sizes derive from width, except a few fixed pixel paddings and margins.
 */
package com.lw.hitechlauncher.pro.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.decor.HexPatternView;
import com.lw.hitechlauncher.pro.decor.RoundedBracketFrameView;

class TimeFormatSettings {



    //12 hour or 24 - hour
    @SuppressLint("RestrictedApi")
    static RelativeLayout buildTimeFormatView(Context context,
                                              SharedPreferences preferences,
                                              int width,
                                              String themeHexColor,
                                              Typeface customFont) {

        // With a width of 1080, p is 27 and widthMaxHex is 1080 - 162 = 918.
        int p = (width / 40);

        int widthMaxHex = width - (p * 6);
        // Multiplied before dividing, so 918 * 4 / 5 gives 734 rather than the 728 of dividing
        // first.
        int heightHex = widthMaxHex * 4 / 5;


        // The title strip is an eighth of widthMaxHex tall (114 for 918), and the frame radius is
        // a quarter p (6).
        int heightTimeFormat = widthMaxHex/8;
        int radius = p / 4;

        //=======================Time Format Frame====================================================================
        HexPatternView hexTimeFormat;
        hexTimeFormat = new HexPatternView(context, themeHexColor);
        hexTimeFormat.setLayoutParams(new RelativeLayout.LayoutParams(widthMaxHex, heightHex));
        LauncherUtils.setGroupBackground(hexTimeFormat, "000000", themeHexColor, 5, 0);

        //Effect Frame
        RelativeLayout llBracketTimeFormat = new RoundedBracketFrameView(context, themeHexColor, radius);
        // The title frame is widthMaxHex less eight p units wide: 702 in the example.
        RelativeLayout.LayoutParams timeFormatLayoutParams2 = new RelativeLayout.LayoutParams(widthMaxHex - (p * 8), heightTimeFormat);
        llBracketTimeFormat.setLayoutParams(timeFormatLayoutParams2);
        // The rule is added to the params object the view already holds, so it still takes effect
        // at the next layout.
        timeFormatLayoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Two p units down from the top of the hex view, 54 in the example.
        llBracketTimeFormat.setY(p * 2);
        llBracketTimeFormat.setGravity(Gravity.CENTER_HORIZONTAL);
        llBracketTimeFormat.setBackgroundColor(Color.TRANSPARENT);
        hexTimeFormat.addView(llBracketTimeFormat);


        GradientDrawable gd;
        gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        // The 80 prefix makes an ARGB string with alpha 0x80, so the theme colour is about half
        // transparent; the theme string must be valid hex or parseColor throws.
        gd.setColor(Color.parseColor("#80"+themeHexColor)); // Changes this drawbale to use a single color instead of a gradient
        gd.setStroke(0, Color.parseColor("#FFFFFF"));
        gd.setCornerRadius(0f);
        // Replaces the transparent colour set a few lines above.
        llBracketTimeFormat.setBackgroundDrawable(gd);

        //Time format Text
        TextView tvTimeFormat;
        tvTimeFormat = new TextView(context);
        // The text is a sixth of widthMaxHex tall (153), more than the 114 strip; its text size
        // uses the full width divided by 14, which is 77 for 1080.
        tvTimeFormat.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widthMaxHex/6));
        tvTimeFormat.setText(context.getResources().getString(R.string.time_format));
        tvTimeFormat.setGravity(Gravity.CENTER);
        tvTimeFormat.setTextColor(Color.WHITE);
        tvTimeFormat.setEllipsize(TextUtils.TruncateAt.END);
        tvTimeFormat.setMaxLines(1);
        LauncherUtils.setTextStyle(tvTimeFormat,(width / 14), customFont, Typeface.NORMAL);
        llBracketTimeFormat.addView(tvTimeFormat);

        //===================================Time Format Radio buttons==============================================================
        RadioGroup rgTimeFormat = new RadioGroup(context);
        // The group is widthMaxHex less six p units wide (756); its X of 9p/2 is 121 after integer
        // division, and its Y is half the hex height less 2p, 367 - 54 = 313.
        rgTimeFormat.setLayoutParams(new RadioGroup.LayoutParams(widthMaxHex - (p * 6), ViewGroup.LayoutParams.WRAP_CONTENT));
        rgTimeFormat.setX(9*p/2);
        rgTimeFormat.setY((heightHex/2) - (2*p));
        hexTimeFormat.addView(rgTimeFormat);


        AppCompatRadioButton rdb12HourTimeFormat = new AppCompatRadioButton(context);
        rdb12HourTimeFormat.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // setButtonTintList exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rdb12HourTimeFormat.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
        }
        // With no stored value, the default "12_HOUR" checks this button.
        if ("12_HOUR".equals(preferences.getString(PrefKeys.timeFormatKey,"12_HOUR"))){
            rdb12HourTimeFormat.setChecked(true);
        } else {
            rdb12HourTimeFormat.setChecked(false);
        }
        rdb12HourTimeFormat.setText(context.getResources().getString(R.string.hour_time_12));
        rdb12HourTimeFormat.setTextColor(Color.WHITE);
        // 40 fixed pixels of right padding, not scaled by width.
        rdb12HourTimeFormat.setPadding(0, 0, 40, 0);
        LauncherUtils.setTextStyle(rdb12HourTimeFormat,(width / 18),customFont, Typeface.NORMAL);
        rgTimeFormat.addView(rdb12HourTimeFormat);

        AppCompatRadioButton rdb24HourTimeFormat = new AppCompatRadioButton(context);
        RadioGroup.LayoutParams rgParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fixed top margin of 50 pixels separates the second button from the first.
        rgParams.setMargins(0,50,0,0);
        rdb24HourTimeFormat.setLayoutParams(rgParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rdb24HourTimeFormat.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
        }
        // Reads the same preference again, so the two buttons always start in opposite states.
        if ("12_HOUR".equals(preferences.getString(PrefKeys.timeFormatKey,"12_HOUR"))){
            rdb24HourTimeFormat.setChecked(false);
        } else {
            rdb24HourTimeFormat.setChecked(true);
        }
        rdb24HourTimeFormat.setText(context.getResources().getString(R.string.hour_time_24));
        rdb24HourTimeFormat.setTextColor(Color.WHITE);
        rdb24HourTimeFormat.setPadding(0, 0, 40, 0);
        LauncherUtils.setTextStyle(rdb24HourTimeFormat,(width / 18), customFont, Typeface.NORMAL);
        rgTimeFormat.addView(rdb24HourTimeFormat);

        //Listener for TimeFormat
        rdb12HourTimeFormat.setOnCheckedChangeListener(new Hour12CheckedListener(rdb24HourTimeFormat,preferences));

        rdb24HourTimeFormat.setOnCheckedChangeListener(new Hour24CheckedListener(rdb12HourTimeFormat,preferences));

        // A leading minus on a state attribute matches views without that state, so the first row
        // covers disabled buttons.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_enabled}, // enabled
        };

        // Colours pair by index with the states: the theme colour when disabled, white when
        // enabled.
        int[] colors = new int[]{Color.parseColor("#"+themeHexColor), Color.WHITE};

        ColorStateList tintList = new ColorStateList(states, colors);
        // setSupportButtonTintList is AppCompat's tint route, which is why RestrictedApi is
        // suppressed on this method.
        rdb24HourTimeFormat.setSupportButtonTintList(tintList);
        rdb12HourTimeFormat.setSupportButtonTintList(tintList);
        // The hex view is returned unattached; the caller adds it to a parent.
        return hexTimeFormat;
    }
}
