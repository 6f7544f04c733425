/*
 * Builds the app-chooser panel: a root RelativeLayout holds a hex-pattern background, and on that
 * background sit a bracketed title with the app name and two bracketed buttons. Sizes and offsets
 * are derived from the given width, so the panel scales with it. The change button starts the
 * bind-app screen through BindAppClickListener. The info button passes the package that
 * LauncherUtils finds to AppSettingsClickListener. themeHexColor must be six hex digits with no
 * '#', because it is prefixed and parsed with Color.parseColor.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.decor.HexPatternView;
import com.lw.hitechlauncher.pro.decor.RoundedBracketFrameView;

public class AppChooserViewBuilder {

    /**
     * Returns the root layout, set to widthMaxF wide and wrap-content tall; the caller must add it
     * to a parent.
     */
    public static RelativeLayout buildAppChooser(Context context, int width, String themeHexColor, String appName, String packageName, Typeface customFont) {
        // p, one fortieth of the width, is the unit for margins: with a width of 1080, p is 27 and
        // widthMaxF is 1080 - 162 = 918.
        int p = (width / 40);
        RelativeLayout rl = new RelativeLayout(context);
        int widthMaxF = width - (p * 6);
        RelativeLayout.LayoutParams rlF = new RelativeLayout.LayoutParams(widthMaxF, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The panel height is half plus a third of widthMaxF, with integer division at each step:
        // 459 + 306 = 765 for a widthMaxF of 918.
        int heightF = (widthMaxF / 2) + (widthMaxF / 3);
        rl.setLayoutParams(rlF);

        //Hex background
        HexPatternView hexPatternView = new HexPatternView(context,themeHexColor);
        RelativeLayout.LayoutParams rlHex;
        // The background gets the full width rather than widthMaxF, and the panel height heightF.
        rlHex = new RelativeLayout.LayoutParams(width, heightF);
        hexPatternView.setLayoutParams(rlHex);
        hexPatternView.setBackgroundColor(Color.BLACK);
        rl.addView(hexPatternView);

        //App Name frame
        RelativeLayout llBracketAppNameView;

        // Buttons are half plus an eighth of widthMaxF wide and a sixth of that tall: 459 + 114 =
        // 573 wide by 95 tall for a widthMaxF of 918.
        int frameWidth = (widthMaxF / 2) + (widthMaxF / 8);
        int frameHeight = frameWidth/6;

        // This package, not the one passed in, is what the app info button later shows.
        String packageCanLaunch = LauncherUtils.findLaunchablePackage(context,packageName);

        llBracketAppNameView = new RoundedBracketFrameView(context,themeHexColor,(p/4));
        // The title frame is widthMaxF less six p units wide and a third taller than a button: 756
        // by 126 in the 1080 example.
        llBracketAppNameView.setLayoutParams(new RelativeLayout.LayoutParams((widthMaxF - (p * 6)), (frameHeight+frameHeight/3) ));
        llBracketAppNameView.setGravity(Gravity.CENTER_HORIZONTAL);
        llBracketAppNameView.setBackgroundColor(Color.TRANSPARENT);
        // Offsets are relative to hexPatternView; an X of three p units centres the frame within
        // widthMaxF, and the Y of a twelfth of the panel height is 63 in the example.
        llBracketAppNameView.setX((p * 3));
        llBracketAppNameView.setY((heightF / 12));
        hexPatternView.addView(llBracketAppNameView);

        //App Name
        TextView tvAppName = new TextView(context);
        // The title text is a fifth of the panel height tall, 153 in the example, which is more
        // than the frame's 126.
        RelativeLayout.LayoutParams rlParamsTitle = new RelativeLayout.LayoutParams((widthMaxF - (p * 6)), heightF/5);
        tvAppName.setLayoutParams(rlParamsTitle);
        tvAppName.setText(appName);
        tvAppName.setBackgroundColor(Color.TRANSPARENT);
        tvAppName.setTextColor(Color.WHITE);
        // Long names are cut to one line with a trailing ellipsis.
        tvAppName.setEllipsize(TextUtils.TruncateAt.END);
        tvAppName.setMaxLines(1);
        tvAppName.setGravity(Gravity.CENTER);
        llBracketAppNameView.addView(tvAppName);
        LauncherUtils.setTextStyle(tvAppName,(widthMaxF / 14), customFont,Typeface.NORMAL);
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        // Prefixing 80 gives an eight-digit ARGB string whose alpha of 0x80 (128 of 255) makes the
        // theme colour about half transparent; a theme string that is not valid hex makes
        // parseColor throw IllegalArgumentException.
        gd.setColor(Color.parseColor("#80"+themeHexColor)); // Changes this drawbale to use a single color instead of a gradient
        gd.setStroke(0, Color.parseColor("#FFFFFF"));
        gd.setCornerRadius(0f);
        // This drawable replaces the transparent background colour set above.
        tvAppName.setBackgroundDrawable(gd);

        //Change App
        RelativeLayout changeApp = new RoundedBracketFrameView(context,themeHexColor,(p/4));
        changeApp.setLayoutParams(new RelativeLayout.LayoutParams(frameWidth,frameHeight ));
        changeApp.setBackgroundColor(Color.TRANSPARENT);
        hexPatternView.addView(changeApp);
        // Both buttons share this X, half a button width left of the middle of widthMaxF: 459 -
        // 286 = 173 in the example.
        changeApp.setX((widthMaxF/2)-(frameWidth/2));
        // Half the panel height less a twelfth: 382 - 63 = 319 in the example.
        changeApp.setY((heightF/2)-(heightF/12));

        //Change App Text
        TextView tvChangeAppName = new TextView(context);
        RelativeLayout.LayoutParams rlParamsChangeApp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        rlParamsChangeApp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvChangeAppName.setLayoutParams(rlParamsChangeApp);
        tvChangeAppName.setText(context.getResources().getString(R.string.changeApp));
        tvChangeAppName.setTextColor(Color.WHITE);
        tvChangeAppName.setGravity(Gravity.CENTER);
        changeApp.addView(tvChangeAppName);
        // Button labels use a twentieth of widthMaxF as text size (45 for 918); the title uses a
        // fourteenth (65).
        LauncherUtils.setTextStyle(tvChangeAppName,(widthMaxF / 20), customFont, Typeface.NORMAL);
        int radius = 25;
        gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.WHITE); // Changes this drawbale to use a single color instead of a gradient
        gd.setStroke(0, Color.parseColor("#FFFFFF"));
        gd.setCornerRadius(radius);

        //Add Change App
        changeApp.setOnClickListener(new BindAppClickListener(context));

        //App info button
        RelativeLayout appInfo;
        appInfo = new RoundedBracketFrameView(context,themeHexColor,(p/4));
        appInfo.setLayoutParams(new RelativeLayout.LayoutParams(frameWidth,frameHeight ));
        appInfo.setBackgroundColor(Color.TRANSPARENT);
        hexPatternView.addView(appInfo);
        appInfo.setX((widthMaxF/2)-(frameWidth/2));
        // One and a half button heights below the panel's midpoint: 95 + 47 + 382 = 524, which
        // leaves 110 below the change button's bottom edge at 414.
        appInfo.setY(frameHeight+(frameHeight/2)+(heightF/2));


        TextView tvAppInfo = new TextView(context);
        RelativeLayout.LayoutParams rlParamsAppInfo = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        rlParamsAppInfo.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvAppInfo.setLayoutParams(rlParamsAppInfo);
        tvAppInfo.setText(context.getResources().getString(R.string.appInfo));
        tvAppInfo.setTextColor(Color.WHITE);
        tvAppInfo.setGravity(Gravity.CENTER);
        appInfo.addView(tvAppInfo);
        tvAppInfo.setEllipsize(TextUtils.TruncateAt.END);
        tvAppInfo.setMaxLines(1);
        LauncherUtils.setTextStyle(tvAppInfo,(widthMaxF / 20), customFont, Typeface.NORMAL);
        gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.WHITE); // Changes this drawbale to use a single color instead of a gradient
        gd.setStroke(0, Color.parseColor("#FFFFFF"));
        gd.setCornerRadius(radius);

        //Add Click
        appInfo.setOnClickListener(new AppSettingsClickListener(context,packageCanLaunch));
        // The root holds only the background, and the background holds the title and both buttons.
        return rl;
    }

}
