/*
 * Builds a themed card whose title shows the application_not_found string, with a message below it
 * and two buttons. Every size and offset comes from the screenWidth argument through integer
 * arithmetic, so the same proportions hold on any screen. The first button starts the app-binding
 * screen through ChangeAppListener. The second button opens a store page through
 * MarketOpenListener, for a package picked from the app's category, or for the name that was
 * passed in when no category matches. Both listeners hide PrefKeys.overlayLayout when that static
 * field is set.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechlauncher.pro.Launcher;
import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.decor.HexPatternView;
import com.lw.hitechlauncher.pro.decor.RoundedBracketFrameView;

/**
 * Stateless holder for one static builder; each call creates a new view tree and keeps no
 * reference to it.
 */
public class AppNotFoundLayout {

    /**
     * All sizes derive from screenWidth. For example, screenWidth = 1080 gives padding 27, width
     * 918, h1 306, height 765 and h2 95.
     */
    public static RelativeLayout buildAppNotFoundLayout(Context context, int screenWidth, String longAppName, String themeColor, Typeface typeface) {
        // appPackage starts as the raw name and is replaced only when the category switch below
        // finds a match; it becomes the store id for the second button.
        String appPackage = longAppName;
        // All of this is integer division, so a screenWidth under 40 gives a padding of 0 and
        // collapses every margin and offset derived from it.
        int padding = screenWidth / 40;
        int width = screenWidth - (padding * 6);
        int h1 = width / 3;
        // width / 2 plus width / 3 makes the card about five sixths as tall as it is wide.
        int height = (width / 2) + h1;
        // Height of the title strip unit. The title frame uses h2 + h2 / 3, so 95 + 31 = 126 when
        // screenWidth = 1080.
        int h2 = ((width / 2) + width / 8) / 6;

        RelativeLayout headerlayout = new RelativeLayout(context);
        // The outer row leaves one padding on each side. With screenWidth = 1080 that is 1026 wide.
        headerlayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - (padding * 2), LinearLayout.LayoutParams.WRAP_CONTENT));
        headerlayout.setGravity(Gravity.CENTER);

        // The card body is used as a RelativeLayout, and the children below are placed with setX
        // and setY measured from its top-left corner.
        RelativeLayout areaView = new HexPatternView(context, Launcher.themeColor);
        areaView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        areaView.setBackgroundColor(Color.BLACK);
        headerlayout.addView(areaView);

        //layout for appName text
        RelativeLayout appNameLayout = new RoundedBracketFrameView(context, themeColor, padding / 4);
        // The title frame is the card width less six paddings (918 - 162 = 756), and setX(padding
        // * 3) leaves three paddings on each side, which centres it.
        appNameLayout.setLayoutParams(new RelativeLayout.LayoutParams((width - padding * 6), h2 + h2 / 3));
        appNameLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        appNameLayout.setBackgroundColor(Color.TRANSPARENT);
        appNameLayout.setX(padding * 3);
        // height / 12 puts the frame 63 px down when height is 765.
        appNameLayout.setY(height / 12);
        areaView.addView(appNameLayout);

        TextView appNameText = new TextView(context);
        // The title text fills its frame in both directions, so the frame's bracket drawing
        // surrounds the tinted text background.
        appNameText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        appNameText.setText(context.getResources().getString(R.string.application_not_found));
        // The size is width / 14, which is 65 for a width of 918.
        LauncherUtils.setTextStyle(appNameText, (width / 14), typeface, Typeface.NORMAL);
        appNameText.setTextColor(Color.WHITE);
        appNameText.setEllipsize(TextUtils.TruncateAt.END);
        // One line with an end ellipsis keeps a long translation inside the fixed-height frame
        // instead of wrapping past it.
        appNameText.setMaxLines(1);
        appNameText.setGravity(Gravity.CENTER);
        appNameText.setPadding(10, padding / 3, 10, 0);
        appNameLayout.addView(appNameText);

        final GradientDrawable anGradient = new GradientDrawable();
        anGradient.setShape(GradientDrawable.RECTANGLE);
        // themeColor must be six hex digits with no '#': "#80" adds an alpha of 0x80 (about half
        // opacity), so "00FFFF" becomes "#8000FFFF". Any other form makes Color.parseColor throw
        // IllegalArgumentException.
        anGradient.setColor(Color.parseColor("#80" + themeColor));
        // A stroke width of zero draws no border.
        anGradient.setStroke(0, Color.parseColor("#FFFFFF")); //FFFFFF
        anGradient.setCornerRadius(0);
        appNameText.setBackgroundDrawable(anGradient);

        //TextView to show msg
        TextView msgTextview = new TextView(context);
        // The message column is width - 10 paddings (918 - 270 = 648), and setX(padding * 5)
        // centres it in the card.
        msgTextview.setLayoutParams(new LinearLayout.LayoutParams(width - padding * 10, LinearLayout.LayoutParams.WRAP_CONTENT));
        msgTextview.setText(context.getResources().getString(R.string.messageappnotfnd));
        LauncherUtils.setTextStyle(msgTextview, (width / 24), typeface, Typeface.NORMAL);
        msgTextview.setX(padding * 5);
        // Line spacing adds 10 dp, converted to pixels for this display, and scales the line
        // height by 0.8.
        msgTextview.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
        // Places the message just above the card's vertical middle: 382 - 162 = 220 when
        // screenWidth = 1080.
        msgTextview.setY((height / 2) - padding * 6);
        msgTextview.setTextColor(Color.WHITE);
        msgTextview.setGravity(Gravity.LEFT);
        msgTextview.setPadding(padding, padding / 2, padding, padding);
        areaView.addView(msgTextview);

        //Horizontal Btn layout
        LinearLayout btnlayout = new LinearLayout(context);
        // The button row uses the same width and x offset as the message, so the two line up.
        btnlayout.setLayoutParams(new LinearLayout.LayoutParams(width - padding * 10, LinearLayout.LayoutParams.WRAP_CONTENT));
        btnlayout.setOrientation(LinearLayout.HORIZONTAL);
        btnlayout.setX(padding * 5);
        // Buttons sit below the middle: 382 + 27 * 19 / 2 = 382 + 256 = 638 when
        // screenWidth = 1080.
        btnlayout.setY((height / 2) + padding * 19 / 2);
        btnlayout.setGravity(Gravity.CENTER);
        areaView.addView(btnlayout);

        //btn layout
        LinearLayout btnFirst = new LinearLayout(context);
        // Each button takes half of the row less room for the two inner margins. With
        // screenWidth = 1080 that is (918 - 351) / 2 = 283.
        LinearLayout.LayoutParams layoutBtn = new LinearLayout.LayoutParams((width - padding * 13) / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first button's right margin and the second button's left margin leave two paddings
        // between them: 283 * 2 + 54 = 620, which fits in the 648 row.
        layoutBtn.setMargins(0, 0, padding, 0);
        btnFirst.setLayoutParams(layoutBtn);
        btnFirst.setOrientation(LinearLayout.HORIZONTAL);
        btnFirst.setGravity(Gravity.CENTER);

        btnlayout.addView(btnFirst);
        final GradientDrawable btnGradient = new GradientDrawable();
        btnGradient.setShape(GradientDrawable.RECTANGLE);
        // The buttons use the theme colour at full opacity, with the same six-digit rule as the
        // tinted title.
        btnGradient.setColor(Color.parseColor("#" + themeColor));
        btnGradient.setStroke(0, Color.WHITE); //FFFFFF
        btnGradient.setCornerRadius(15);
        btnFirst.setBackgroundDrawable(btnGradient);
        // A tap starts the binding activity and hides the overlay.
        btnFirst.setOnClickListener(new ChangeAppListener(context));

        // Text width comes from screenWidth rather than from the button width. With
        // screenWidth = 1080, btnWidth is 540 - 180 = 360, so the text is 288 wide.
        int btnWidth = (screenWidth / 2) - screenWidth / 6;
        TextView btnText = new TextView(context);
        btnText.setLayoutParams(new LinearLayout.LayoutParams(btnWidth - btnWidth / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        btnText.setText(R.string.changeApp);
        LauncherUtils.setTextStyle(btnText, (width / 24), typeface, Typeface.NORMAL);
        btnText.setTextColor(Color.BLACK);
        btnText.setGravity(Gravity.CENTER);
        btnText.setEllipsize(TextUtils.TruncateAt.END);
        btnText.setMaxLines(1);
        btnText.setPadding(10, 5, 10, 5);

        btnFirst.addView(btnText);

        LinearLayout btnSecond = new LinearLayout(context);
        LinearLayout.LayoutParams layoutBtnreset = new LinearLayout.LayoutParams((width - padding * 13) / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutBtnreset.setMargins(padding, 0, 0, 0);
        btnSecond.setLayoutParams(layoutBtnreset);
        btnSecond.setOrientation(LinearLayout.HORIZONTAL);
        btnSecond.setBackgroundResource(R.drawable.all_corner_white);
        btnSecond.setGravity(Gravity.CENTER);

        btnlayout.addView(btnSecond);
        final GradientDrawable btnGradientReset = new GradientDrawable();
        btnGradientReset.setShape(GradientDrawable.RECTANGLE);
        btnGradientReset.setColor(Color.parseColor("#" + themeColor));
        btnGradientReset.setStroke(0, Color.WHITE); //FFFFFF
        btnGradientReset.setCornerRadius(15);
        btnSecond.setBackgroundDrawable(btnGradientReset);

        // Look up the app category; unknown categories keep the original name
        String category = "";
        // split takes a regex, so the bar is escaped. A bare "|" would split between every
        // character. Parts are checked from left to right and the first part with a category wins:
        // for "x|y" with only "y" mapped to "clock", category becomes "clock".
        if (longAppName.contains("|")) {
            String[] packageNames = longAppName.split("\\|");
            for (int i = 0; i < packageNames.length; i++) {
                if (Launcher.packageCategories.containsKey(packageNames[i])) {
                    category = Launcher.packageCategories.get(packageNames[i]);
                    break;
                }
            }
        } else if (!longAppName.contains("|") && longAppName.contains("##")) {
            if (Launcher.packageCategories.containsKey(longAppName)) {
                category = Launcher.packageCategories.get(longAppName);
            }
        }

        // Each known category maps to one fixed store package. gallery, file_manager and downloads
        // share a single target. An empty or unknown category falls to default and keeps
        // longAppName.
        switch (category) {
            case "phone":
                appPackage = "com.lw.win10dialer";
                break;
            case "contacts":
                appPackage = "com.lw.idialer";
                break;
            case "messaging":
                appPackage = "com.google.android.apps.messaging";
                break;
            case "calculator":
                appPackage = "com.google.android.calculator";
                break;
            case "camera":
                appPackage = "com.google.android.apps.photos.scanner";
                break;
            case "calendar":
                appPackage = "com.google.android.calendar";
                break;
            case "clock":
                appPackage = "com.google.android.deskclock";
                break;
            case "music":
                appPackage = "com.lw.metro.player";
                break;
            case "gallery":
            case "file_manager":
            case "downloads":
                appPackage = "com.lw.filemanager";
                break;
            case "mail":
                appPackage = "com.google.android.gm";
                break;
            case "browser":
                appPackage = "com.android.chrome";
                break;
            case "setting":
                appPackage = "com.google.android.apps.enterprise.cpanel";
                break;
            default:
                break;
        }

        TextView btnTextinstall = new TextView(context);
        btnTextinstall.setLayoutParams(new LinearLayout.LayoutParams(btnWidth - btnWidth / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        btnTextinstall.setText(context.getResources().getString(R.string.installApp));
        LauncherUtils.setTextStyle(btnTextinstall, (width / 24), typeface, Typeface.NORMAL);
        btnTextinstall.setTextColor(Color.BLACK);
        btnTextinstall.setEllipsize(TextUtils.TruncateAt.END);
        btnTextinstall.setMaxLines(1);
        btnTextinstall.setGravity(Gravity.CENTER);
        btnTextinstall.setPadding(10, 5, 10, 5);

        btnSecond.addView(btnTextinstall);
        // The listener keeps the appPackage value chosen at build time.
        btnSecond.setOnClickListener(new MarketOpenListener(context, appPackage));

        // The outer row is returned unattached; the caller adds it to a parent.
        return headerlayout;
    }
}
