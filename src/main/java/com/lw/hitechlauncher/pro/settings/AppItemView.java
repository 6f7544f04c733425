/*
 * Builds the action card for one app and opens that app's system details page on request.
 * createAppItem sizes everything from panelWidth: a unit of panelWidth/40, a main width six units
 * narrower, and a box height equal to half plus a third of that width. Inside a black hex-pattern
 * box it stacks a name banner and two button frames. The first button gets an
 * UninstallClickListener and the second an AppInfoClickListener, and both receive the same split
 * key array.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechlauncher.pro.R;

public class AppItemView {

    /**
     * AppInfoClickListener calls this with parts[1]; the "package:" URI tells the system settings
     * which app's page to open.
     */
    static void openAppDetails(String packageName, Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + packageName));
        context.startActivity(intent);
    }

    public static RelativeLayout createAppItem(
            Context context,
            int panelWidth,
            String appName,
            String componentKey,
            String colorHex,
            SharedPreferences prefs,
            Typeface typeface) {

        // Example: panelWidth 800 gives dp 20, mainWidth 680, gutter 340 and h 340 + 226 = 566.
        final int dp    = panelWidth / 40;

        int mainWidth = panelWidth - dp * 6;
        int gutter = mainWidth / 2;
        int h = gutter + (mainWidth / 3);
        RelativeLayout root = new RelativeLayout(context);
        // The root wraps its content, so the card's height comes from the fixed h of the inner
        // box.
        root.setLayoutParams(new RelativeLayout.LayoutParams(mainWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
        RelativeLayout contains =
                new com.lw.hitechlauncher.pro.decor.HexPatternView(context, colorHex);
        RelativeLayout.LayoutParams containsParams = new RelativeLayout.LayoutParams(mainWidth, h);
        contains.setLayoutParams(containsParams);
        contains.setBackgroundColor(Color.BLACK);

        root.addView(contains);
        // the value holds "##"-separated parts; the package name is the second one
        String[] parts = componentKey.split("##");

        // Example: with mainWidth 680 and gutter 340, rowW is 425 and rowH is 60, so infoH is 80.
        int rowW = (mainWidth / 8) + gutter;
        int rowH = rowW / 7;
        com.lw.hitechlauncher.pro.decor.RoundedBracketFrameView info =
                new com.lw.hitechlauncher.pro.decor.RoundedBracketFrameView(context, colorHex, dp / 4);

        // In the example infoW is 560; offsetting it by dp*3 (60) leaves 60 on each side, which
        // centres it in the 680-wide box.
        int infoW = mainWidth - dp * 6;
        int infoH = rowH + rowH / 3;
        info.setLayoutParams(new RelativeLayout.LayoutParams(infoW, infoH));
        info.setGravity(Gravity.CENTER_HORIZONTAL);
        info.setBackgroundColor(Color.TRANSPARENT);
        info.setX(dp * 3);
        // h/12 is 47 in the example, so the banner sits near the top of the box.
        info.setY(h / 12);
        contains.addView(info);

        TextView txtView = new TextView(context);
        txtView.setLayoutParams(new RelativeLayout.LayoutParams(infoW, h / 5));
        txtView.setText(appName);
        txtView.setBackgroundColor(Color.TRANSPARENT);
        txtView.setTextColor(Color.WHITE);
        txtView.setEllipsize(TextUtils.TruncateAt.END);
        txtView.setMaxLines(1);
        txtView.setGravity(Gravity.CENTER);
        info.addView(txtView);
        com.lw.hitechlauncher.pro.LauncherUtils.setTextStyle(txtView, (mainWidth / 14), typeface, Typeface.NORMAL);

        GradientDrawable titleBg = new GradientDrawable();
        titleBg.setShape(GradientDrawable.RECTANGLE);
        // The "#80" prefix adds a half-opaque alpha to the six-digit theme colour; a colorHex of
        // any other length makes Color.parseColor throw IllegalArgumentException.
        titleBg.setColor(Color.parseColor("#80" + colorHex));
        titleBg.setStroke(0, Color.parseColor("#FFFFFF"));
        titleBg.setCornerRadius(0f);
        txtView.setBackgroundDrawable(titleBg);

        com.lw.hitechlauncher.pro.decor.RoundedBracketFrameView item1 =
                new com.lw.hitechlauncher.pro.decor.RoundedBracketFrameView(context, colorHex, dp / 4);
        RelativeLayout.LayoutParams item1Params = new RelativeLayout.LayoutParams(rowW, rowH);

        item1.setLayoutParams(item1Params);
        item1.setBackgroundColor(Color.TRANSPARENT);
        contains.addView(item1);
        // This centres a rowW-wide frame on the gutter, which is the box midpoint: 340 - 212 =
        // 128, so the frame spans 128 to 553 in the example.
        float x = (gutter - rowW / 2);
        item1.setX(x);
        // Example: 283 - 47 = 236, so the first button occupies y 236 to 296.
        item1.setY(h / 2 - h / 12);

        TextView btn1 = new TextView(context);
        RelativeLayout.LayoutParams btn1Params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        btn1Params.addRule(RelativeLayout.CENTER_IN_PARENT);
        btn1.setLayoutParams(btn1Params);

        btn1.setText(context.getResources().getString(R.string.uninstallApp));
        btn1.setTextColor(Color.WHITE);
        btn1.setEllipsize(TextUtils.TruncateAt.END);
        btn1.setMaxLines(1);
        btn1.setGravity(Gravity.CENTER);
        item1.addView(btn1);
        com.lw.hitechlauncher.pro.LauncherUtils.setTextStyle(btn1, (mainWidth / 20), typeface, Typeface.NORMAL);

        GradientDrawable btn1Bg = new GradientDrawable();
        btn1Bg.setShape(GradientDrawable.RECTANGLE);
        btn1Bg.setColor(Color.WHITE);
        btn1Bg.setStroke(0, Color.parseColor("#FFFFFF"));
        btn1Bg.setCornerRadius(25f);
        // The listener keeps the whole parts array and reads the package from index 1 when
        // clicked.
        item1.setOnClickListener(new UninstallClickListener(parts, context, prefs));

        com.lw.hitechlauncher.pro.decor.RoundedBracketFrameView item2 =
                new com.lw.hitechlauncher.pro.decor.RoundedBracketFrameView(context, colorHex, dp / 4);
        item2.setLayoutParams(new RelativeLayout.LayoutParams(rowW, rowH));
        item2.setBackgroundColor(Color.TRANSPARENT);
        contains.addView(item2);
        item2.setX(x);
        // Example: 60 + 30 + 283 = 373, which puts the second button at 373 to 433 and leaves a
        // 77-pixel gap below the first.
        item2.setY(rowH + rowH / 2 + (h / 2));

        TextView btn2 = new TextView(context);
        RelativeLayout.LayoutParams btn2Params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        btn2Params.addRule(RelativeLayout.CENTER_IN_PARENT);
        btn2.setLayoutParams(btn2Params);

        btn2.setText(context.getResources().getString(R.string.appInfo));
        btn2.setTextColor(Color.WHITE);
        btn2.setEllipsize(TextUtils.TruncateAt.END);
        btn2.setMaxLines(1);
        btn2.setGravity(Gravity.CENTER);
        item2.addView(btn2);
        com.lw.hitechlauncher.pro.LauncherUtils.setTextStyle(btn2, (mainWidth / 20), typeface, Typeface.NORMAL);

        GradientDrawable btn2Bg = new GradientDrawable();
        btn2Bg.setShape(GradientDrawable.RECTANGLE);
        btn2Bg.setColor(Color.WHITE);
        btn2Bg.setStroke(0, Color.parseColor("#FFFFFF"));
        btn2Bg.setCornerRadius(25f);
        // Shares the same parts array as the uninstall button, so both act on the same package.
        item2.setOnClickListener(new AppInfoClickListener(parts, context));

        return root;
    }
}
