/*
 * Builds a rating prompt card with the same panel geometry as the app-not-found card, and holds
 * the helper that opens the store page for a fixed package id. The card shows a framed rateUs
 * title, a message of up to five lines, and two buttons. The first button goes through
 * RateNowListener to openMarketRating. The second goes through RemindLaterListener. Each path
 * passes the SharedPreferences to LauncherUtils.updateRaterState, with 3 or 1 as the second
 * argument, and then hides PrefKeys.overlayLayout when it is set.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.decor.HexPatternView;
import com.lw.hitechlauncher.pro.decor.RoundedBracketFrameView;

/**
 * Static-only; each call of buildRateLayout builds a new view tree.
 */
public class RateDialogLayout {

    /**
     * The store view is started first. The rater state (0, 3) is written only if that start did
     * not throw. On a failure the stack trace is printed and the preferences stay unchanged.
     */
    static void openMarketRating(Context context, SharedPreferences preferences) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lw.hitechlauncher.pro")));
            LauncherUtils.updateRaterState( 0, 3, preferences);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same geometry as the app-not-found card. For example, screenWidth = 1080 gives padding 27,
     * width 918 and height 765.
     */
    public static RelativeLayout buildRateLayout(Context context, final SharedPreferences preferences, int screenWidth, String themeColor, Typeface typeface) {
        // Integer division, as in the sibling card: a screenWidth under 40 makes padding 0.
        int padding = screenWidth / 40;
        int width = screenWidth - (padding * 6);
        int h1 = width / 3;
        int height = (width / 2) + h1;
        // Title strip unit. The title frame is h2 + h2 / 3 tall, which is 126 when
        // screenWidth = 1080.
        int h2 = ((width / 2) + width / 8) / 6;

        RelativeLayout headerlayout = new RelativeLayout(context);
        // The outer row is one padding narrower on each side than the screen: 1080 - 54 = 1026.
        headerlayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth - (padding * 2), RelativeLayout.LayoutParams.WRAP_CONTENT));
        headerlayout.setGravity(Gravity.CENTER);

        // The card body is a RelativeLayout, so its children are placed with setX and setY from
        // its top-left corner.
        RelativeLayout areaView = new HexPatternView(context, themeColor);
        areaView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        areaView.setBackgroundColor(Color.BLACK);
        headerlayout.addView(areaView);

        //layout for appName text
        RelativeLayout appNameLayout = new RoundedBracketFrameView(context, themeColor, padding / 4);
        // The title frame is 756 by 126 at x 81 and y 63 when screenWidth is 1080, centred by the
        // three-padding offset.
        appNameLayout.setLayoutParams(new RelativeLayout.LayoutParams((width - padding * 6), h2 + h2 / 3));
        appNameLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        appNameLayout.setBackgroundColor(Color.TRANSPARENT);
        appNameLayout.setX(padding * 3);
        appNameLayout.setY(height / 12);
        areaView.addView(appNameLayout);

        TextView appNameText = new TextView(context);
        appNameText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        appNameText.setText(context.getResources().getString(R.string.rateUs));
        appNameText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
        // The title size is width / 14, which is 65 for a width of 918.
        LauncherUtils.setTextStyle(appNameText, (width / 14), typeface, Typeface.NORMAL);
        appNameText.setEllipsize(TextUtils.TruncateAt.END);
        appNameText.setMaxLines(1);
        appNameText.setTextColor(Color.WHITE);
        appNameText.setGravity(Gravity.CENTER);
        appNameLayout.addView(appNameText);

        GradientDrawable anGradient = new GradientDrawable();
        anGradient.setShape(GradientDrawable.RECTANGLE);
        // "#80" needs a six-digit hex themeColor with no '#' and gives about half opacity. Other
        // input makes Color.parseColor throw IllegalArgumentException.
        anGradient.setColor(Color.parseColor("#80" + themeColor));
        anGradient.setStroke(0, Color.WHITE); //FFFFFF
        anGradient.setCornerRadius(0);
        appNameText.setBackgroundDrawable(anGradient);

        //TextView to show msg
        TextView msgTextview = new TextView(context);
        // The message column is 648 wide at x 135, centred in the 918 card.
        msgTextview.setLayoutParams(new LinearLayout.LayoutParams((width - padding * 10), LinearLayout.LayoutParams.WRAP_CONTENT));
        msgTextview.setText(context.getResources().getString(R.string.rateOurApp));
        // Text size here scales with screenWidth, not width: 1080 / 24 = 45.
        LauncherUtils.setTextStyle(msgTextview, (screenWidth / 24), typeface, Typeface.NORMAL);

        msgTextview.setX(padding * 5);
        // Message starts 5 paddings above the middle: 382 - 135 = 247 when screenWidth = 1080.
        msgTextview.setY((height / 2) - padding * 5);
        msgTextview.setTextColor(Color.WHITE);
        msgTextview.setEllipsize(TextUtils.TruncateAt.END);
        // Up to five lines are shown; longer text ends in an ellipsis.
        msgTextview.setMaxLines(5);
        msgTextview.setGravity(Gravity.LEFT);
        msgTextview.setPadding(padding, padding / 2, padding, padding);
        areaView.addView(msgTextview);

        //Star Rating Layout (built with its listener but not attached to the dialog)
        LinearLayout ratStarLayout = new LinearLayout(context);
        ratStarLayout.setLayoutParams(new LinearLayout.LayoutParams((width - padding * 10), LinearLayout.LayoutParams.WRAP_CONTENT));
        ratStarLayout.setOrientation(LinearLayout.HORIZONTAL);

        ratStarLayout.setGravity(Gravity.CENTER);
        ratStarLayout.setX(padding * 5);
        // The star row sits two paddings below the middle: 382 + 54 = 436, between the message at
        // 247 and the buttons at 584.
        ratStarLayout.setY((height / 2) + padding * 2);
        // Five stars, each height / 9 square. That is 85 px when screenWidth = 1080.
        for (int i = 0; i < 5; i++) {
            ImageView ivRatingStar = new ImageView(context);
            LinearLayout.LayoutParams arqlp = new LinearLayout.LayoutParams(height / 9, height / 9);
            // Each star has a 10 px left and top margin, so five stars need 5 * (85 + 10) = 475
            // px, within the 648 row.
            arqlp.setMargins(10, 10, 0, 0);
            ivRatingStar.setLayoutParams(arqlp);
            ivRatingStar.setImageResource(R.drawable.star_rate);
            ratStarLayout.addView(ivRatingStar);
        }
        // The listener is on the row itself, so a tap anywhere on it, not on one particular star,
        // triggers it.
        ratStarLayout.setOnClickListener(new RateStarListener(context, preferences));

        //Horizontal Btn layout
        LinearLayout btnlayout = new LinearLayout(context);
        // The button row matches the message column's width and x offset.
        btnlayout.setLayoutParams(new LinearLayout.LayoutParams((width - padding * 10), LinearLayout.LayoutParams.WRAP_CONTENT));
        btnlayout.setOrientation(LinearLayout.HORIZONTAL);

        btnlayout.setX(padding * 5);
        // Buttons sit 7.5 paddings below the middle: 382 + 202 = 584 when screenWidth = 1080.
        btnlayout.setY((height / 2) + padding * 15 / 2);
        btnlayout.setGravity(Gravity.CENTER);
        areaView.addView(btnlayout);

        //btn layout (RateUs)
        LinearLayout btnFirst = new LinearLayout(context);
        // Each button is half the row minus margin room. With screenWidth = 1080 that is 283.
        LinearLayout.LayoutParams layoutBtn = new LinearLayout.LayoutParams((width - padding * 13) / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first button's right margin and the second's left margin leave a two-padding gap:
        // 283 * 2 + 54 = 620 of the 648 row.
        layoutBtn.setMargins(0, 0, padding, 0);
        btnFirst.setLayoutParams(layoutBtn);
        btnFirst.setOrientation(LinearLayout.HORIZONTAL);

        btnFirst.setGravity(Gravity.CENTER);
        btnlayout.addView(btnFirst);
        GradientDrawable btnGradient = new GradientDrawable();
        btnGradient.setShape(GradientDrawable.RECTANGLE);
        // The buttons use the theme colour at full opacity.
        btnGradient.setColor(Color.parseColor("#" + themeColor));
        btnGradient.setStroke(0, Color.WHITE); //FFFFFF
        btnGradient.setCornerRadius(15);
        btnFirst.setBackgroundDrawable(btnGradient);

        // A tap opens the store, records rater state and hides the overlay.
        btnFirst.setOnClickListener(new RateNowListener(context, preferences));
        // Text width derives from screenWidth. With screenWidth = 1080 this is 360, and the text
        // gets 288.
        int btnWidth = (screenWidth / 2) - screenWidth / 6;
        TextView btnText = new TextView(context);
        btnText.setLayoutParams(new LinearLayout.LayoutParams(btnWidth - btnWidth / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        btnText.setText(context.getResources().getString(R.string.rateUs));
        // Button text is screenWidth / 24 (45 at 1080), while the app-not-found card uses width /
        // 24 (38).
        LauncherUtils.setTextStyle(btnText, (screenWidth / 24), typeface, Typeface.NORMAL);
        btnText.setTextColor(Color.BLACK);
        btnText.setGravity(Gravity.CENTER);
        btnText.setEllipsize(TextUtils.TruncateAt.END);
        btnText.setMaxLines(1);
        btnText.setPadding(10, 5, 10, 5);
        btnFirst.addView(btnText);


        LinearLayout btnSecond = new LinearLayout(context);
        LinearLayout.LayoutParams layoutBtnReset = new LinearLayout.LayoutParams((width - padding * 13) / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutBtnReset.setMargins(padding, 0, 0, 0);
        btnSecond.setLayoutParams(layoutBtnReset);
        btnSecond.setOrientation(LinearLayout.HORIZONTAL);
        btnSecond.setBackgroundResource(R.drawable.all_corner_white);
        btnSecond.setGravity(Gravity.CENTER);
        btnlayout.addView(btnSecond);
        GradientDrawable btnGradientReset = new GradientDrawable();
        btnGradientReset.setShape(GradientDrawable.RECTANGLE);
        btnGradientReset.setColor(Color.parseColor("#" + themeColor));
        btnGradientReset.setStroke(0, Color.WHITE); //FFFFFF
        btnGradientReset.setCornerRadius(15);
        btnSecond.setBackgroundDrawable(btnGradientReset);

        TextView btnTextRemindLater = new TextView(context);
        btnTextRemindLater.setLayoutParams(new LinearLayout.LayoutParams(btnWidth - btnWidth / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        btnTextRemindLater.setText(context.getResources().getString(R.string.remindLater));
        LauncherUtils.setTextStyle(btnTextRemindLater, (screenWidth / 24), typeface, Typeface.NORMAL);
        btnTextRemindLater.setTextColor(Color.BLACK);
        btnTextRemindLater.setEllipsize(TextUtils.TruncateAt.END);
        btnTextRemindLater.setMaxLines(1);
        btnTextRemindLater.setGravity(Gravity.CENTER);

        btnTextRemindLater.setPadding(10, 5, 10, 5);
        btnSecond.addView(btnTextRemindLater);

        // A tap records the later-reminder state and hides the overlay without opening the store.
        btnSecond.setOnClickListener(new RemindLaterListener(preferences));

        LinearLayout btnlayout2 = new LinearLayout(context);
        btnlayout2.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        btnlayout2.setPadding(0, 0, 0, 0);
        btnlayout2.setOrientation(LinearLayout.VERTICAL);
        areaView.addView(btnlayout2);

        return headerlayout;
    }
}
