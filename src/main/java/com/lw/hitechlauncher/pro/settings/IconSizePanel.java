/*
 * Builds the icon-size settings panel: a hex-pattern host holding a vertical column with a title
 * banner, a phone-icon preview, a percentage label and an inflated seek bar. The preview padding
 * and the label text both start from the value stored under PrefKeys.iconSizeKey. The seek bar
 * gets a TextSizeSeekBarListener, which receives the column, the sizing values, the colour and the
 * prefs. Children are added at explicit indexes 0 to 3, which fixes their order in the column.
 */
package com.lw.hitechlauncher.pro.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;

class IconSizePanel {
    static int iconSizeValue;

    /**
     * Reassigned on each createIconSizePanel call, so it refers to the label of the most recently
     * built panel.
     */
    static TextView iconSizeLabel;

    /**
     * Example: panelW 600 and dp 10 give usable 280 and slotSize 93 - 20 = 73, so the preview is a
     * 73-pixel square.
     */
    static RelativeLayout createPhoneIcon(Context context, int panelW, int dp, String colorHex, int percent) {
        int usable = (panelW / 2) - dp * 2;
        int slotSize = (usable / 3) - dp * 2;

        com.lw.hitechlauncher.pro.decor.BracketFrameView container =
                new com.lw.hitechlauncher.pro.decor.BracketFrameView(
                        context,
                        colorHex,
                        dp / 4
                );
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(slotSize, slotSize);
        container.setLayoutParams(lp);
        container.setBackgroundColor(Color.TRANSPARENT);

        // lp is the object already attached to the container, so changing its margins here still
        // takes effect at layout.
        lp.setMargins(0, dp * 4, 0, dp);

        ImageView phone = new ImageView(context);
        phone.setLayoutParams(new RelativeLayout.LayoutParams(slotSize, slotSize));
        phone.setImageResource(R.drawable.phone);

        // a larger icon size percentage means less padding around the preview icon
        int basePadding = (dp * 5) / 2;
        // Integer math runs left to right: with dp 10, dp*3/2 is 15, and percent 100 gives
        // reduction 15 and padding 25 - 15 = 10, while percent 0 keeps the full 25.
        int reduction = dp * 3 / 2 * percent / 100;
        int padding = basePadding - reduction;
        phone.setPadding(padding, padding, padding, padding);

        container.addView(phone);

        return container;
    }

    static RelativeLayout createIconSizePanel(
            Context context,
            SharedPreferences prefs,
            Activity activity,
            int panelW,
            int panelH,
            String colorHex,
            Typeface regularFont
    ) {
        // Example: panelW 600 gives dp 10, usableW 540, columnHeight 340 and usableH 360.
        int dp = panelW / 60;

        int usableW = panelW - dp * 6;
        int columnHeight = panelW / 2 + dp * 4;
        int usableH = columnHeight + dp * 2;

        com.lw.hitechlauncher.pro.decor.HexPatternView panelHost =
                new com.lw.hitechlauncher.pro.decor.HexPatternView(context, colorHex);
        RelativeLayout.LayoutParams hostParams =
                new RelativeLayout.LayoutParams(usableW, usableH);
        panelHost.setLayoutParams(hostParams);
        // The rule goes into the params object already set on the host, so it still applies.
        hostParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        panelHost.setGravity(Gravity.CENTER);

        com.lw.hitechlauncher.pro.LauncherUtils.setGroupBackground(
                panelHost,
                "000000",
                colorHex,
                5,
                0
        );

        LinearLayout column = new LinearLayout(context);
        column.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, columnHeight));
        column.setBackgroundColor(Color.TRANSPARENT);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        panelHost.addView(column);

        com.lw.hitechlauncher.pro.decor.RoundedBracketFrameView titleFrame =
                new com.lw.hitechlauncher.pro.decor.RoundedBracketFrameView(context, colorHex, dp / 4);
        // Example: 440 by 54, so the banner is narrower than the 540-wide host.
        LinearLayout.LayoutParams tfParams = new LinearLayout.LayoutParams(usableW - dp * 10, usableW / 10);
        titleFrame.setLayoutParams(tfParams);
        titleFrame.setGravity(Gravity.CENTER_HORIZONTAL);
        titleFrame.setBackgroundColor(Color.TRANSPARENT);
        column.addView(titleFrame);

        TextView title = new TextView(context);
        title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        title.setText(context.getResources().getString(R.string.set_icon_size));
        title.setTextColor(Color.WHITE);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setMaxLines(1);
        title.setGravity(Gravity.CENTER);
        // Index 0 makes the title the frame's first child.
        titleFrame.addView(title, 0);
        int titleSize = usableW / 14;
        com.lw.hitechlauncher.pro.LauncherUtils.setTextStyle(title, titleSize, regularFont, Typeface.NORMAL);

        GradientDrawable titleBg = new GradientDrawable();
        titleBg.setShape(GradientDrawable.RECTANGLE);
        titleBg.setColor(Color.parseColor("#80" + colorHex));
        titleBg.setStroke(0, Color.parseColor("#FFFFFF"));
        titleBg.setCornerRadius(0);
        title.setBackgroundDrawable(titleBg);

        RelativeLayout phoneImg = createPhoneIcon(
                context,
                panelW,
                dp,
                colorHex,
                prefs.getInt(PrefKeys.iconSizeKey, PrefKeys.iconSizeDefault)
        );
        // Index 1 places the preview directly under the title frame.
        column.addView(phoneImg, 1);

        iconSizeLabel = new TextView(context);
        LinearLayout.LayoutParams labelParams =
                new LinearLayout.LayoutParams(usableW - dp * 8, columnHeight / 9);
        labelParams.setMargins(0, dp, 0, 0);
        iconSizeLabel.setLayoutParams(labelParams);
        // Example: a stored value of 75 makes the label end with " 75%".
        String txt = context.getResources().getString(R.string.icon_size)
                + " "
                + prefs.getInt(PrefKeys.iconSizeKey, PrefKeys.iconSizeDefault)
                + "%";
        iconSizeLabel.setText(txt);
        iconSizeLabel.setTextColor(Color.WHITE);
        iconSizeLabel.setEllipsize(TextUtils.TruncateAt.END);
        iconSizeLabel.setMaxLines(1);
        iconSizeLabel.setGravity(Gravity.CENTER);
        column.addView(iconSizeLabel, 2);
        com.lw.hitechlauncher.pro.LauncherUtils.setTextStyle(
                iconSizeLabel,
                panelW / 20,
                regularFont,
                Typeface.NORMAL
        );

        // If the service is unavailable the whole seek-bar block is skipped, and the panel shows
        // no bar.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // With a null parent the XML root's layout attributes are not applied, so addView
            // gives the bar LinearLayout's default params.
            LinearLayout seekBarLayout = (LinearLayout) inflater.inflate(R.layout.seekbar_iconsize, null);
            column.addView(seekBarLayout, 3);

            TextView zeroTV = (seekBarLayout != null) ? seekBarLayout.findViewById(R.id.zeroTV) : null;
            TextView endTV = (seekBarLayout != null) ? seekBarLayout.findViewById(R.id.endTV) : null;
            if (zeroTV != null && endTV != null) {
                zeroTV.setTypeface(regularFont);
                endTV.setTypeface(regularFont);
                zeroTV.setTextColor(Color.WHITE);
                endTV.setTextColor(Color.WHITE);
            }

            SeekBar seekBar = (seekBarLayout != null)
                    ? seekBarLayout.findViewById(R.id.iconSeekbar)
                    : null;
            // Starting at the stored percent makes the bar agree with the label and the preview
            // when the panel opens.
            seekBar.setProgress(
                    prefs.getInt(PrefKeys.iconSizeKey, PrefKeys.iconSizeDefault)
            );
            // panelH is passed only to the listener and is not used anywhere else in this method.
            seekBar.setOnSeekBarChangeListener(
                    new TextSizeSeekBarListener(
                            column, context, panelW,
                            dp, colorHex, prefs, panelH)
            );
        }

        return panelHost;
    }
}
