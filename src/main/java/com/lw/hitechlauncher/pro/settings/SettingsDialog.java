/*
 * Builds the launcher's settings screen in code as a view tree and returns its root for the caller
 * to show. createSettingsDialog inflates a base layout, adds a themed header bar, then asks the
 * package manager which app handles the home intent; when it is not this app, a prompt strip goes
 * under the header and the tile grid is pushed down by the strip's height. The grid holds fourteen
 * tiles in five rows of up to three columns, each an icon above one ellipsized label, placed with
 * setX/setY offsets. Every size is derived from screenWidth, and each tile passes clicks to its
 * own listener; the class keeps no state.
 */
package com.lw.hitechlauncher.pro.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.R;

/**
 * Holds only static builders, so every call makes a fresh, unattached view tree. Nothing is cached
 * between calls.
 */
public class SettingsDialog {


    /**
     * The result is a new tree each time, so a caller that wants fresh labels (for example the
     * animation label, read from prefs) must call this again. themeColor is a hex string without a
     * leading '#', since the header prepends one before parsing it.
     */
    public static RelativeLayout createSettingsDialog(Context context, int screenWidth, int screenHeight, final SharedPreferences prefs, String themeColor, Typeface typeface, Activity activity) {
        // Base gap unit for the grid. With screenWidth 1080 it is 27 px, and rows are spaced by
        // multiples of it.
        int padding = screenWidth / 40;

        // The layout is inflated with a null parent, so nothing is attached here; the caller owns
        // where the returned layout goes.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.setting_dialog, null);
        // Only the view with id dialogBase is returned and built upon. All later children are
        // added to it, not to the inflated root.
        RelativeLayout dialogLayout = view.findViewById(R.id.dialogBase);

        // Both colour strings use the same form as themeColor, six hex digits without '#'.
        LauncherUtils.setGroupBackground(dialogLayout, "000000", themeColor, 0, 0);

        // Added first so it sits at the top of the RelativeLayout. The prompt and the content
        // below it offset themselves with setY rather than layout rules.
        dialogLayout.addView(createHeaderBar(context, screenWidth, themeColor, typeface));  // settings text on top bar

        // A MAIN/HOME intent resolved with MATCH_DEFAULT_ONLY names the activity that would open
        // for the home button. If no default home is chosen, the system's chooser resolves
        // instead, so the package differs and the prompt is shown.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Only the package is compared, not the activity class, so any activity in this package
        // counts as the default.
        String currentHomePackage = resolveInfo.activityInfo.packageName;
        Context appContext = context.getApplicationContext();
        // The application context has the same package name as context. It is read from there and
        // compared as a plain string.
        String packageName = appContext.getPackageName();

        // Adding the prompt only in the non-default case keeps the strip out of the layout
        // entirely once this app is home, rather than hiding it.
        if (!packageName.equals(currentHomePackage)) {          // for make default
            dialogLayout.addView(createDefaultLauncherPrompt(context, screenWidth, typeface));           // default launcher setting
        }

        // This test is the exact complement of the one above, so exactly one content offset is
        // used. The offset must match whether the prompt was added: header only (screenWidth/8,
        // 135 px at width 1080) or header plus prompt (135 + 154 = 289 px).
        if (packageName.equals(currentHomePackage)) {           // if default
            dialogLayout.addView(createSettingsContent(context, screenWidth, screenHeight, prefs, themeColor, typeface, padding, activity, screenWidth / 8));
        }
        else {
            dialogLayout.addView(createSettingsContent(context, screenWidth, screenHeight, prefs, themeColor, typeface, padding, activity, (screenWidth / 8) + (screenWidth / 7)));
        }
        return dialogLayout;
    }

    /**
     * Lays out the five rows of tiles inside one RelativeLayout. With no layout rules, each tile
     * starts at the top-left, and its setX/setY values place it in the grid.
     */
    private static RelativeLayout createSettingsContent(Context context, int screenWidth, int screenHeight, SharedPreferences prefs, String themeColor, Typeface typeface, int padding, Activity activity, int marginTop) {
        // Three equal columns at x = 0, screenWidth/3 and screenWidth*2/3. At width 1080 those are
        // 0, 360 and 720 px; the column-0 tiles take no x argument and stay at 0.
        int columnWidth = screenWidth / 3;


        LinearLayout.LayoutParams contentLayoutParams;
        // Height is screenHeight minus two tile heights. At 1080 x 2340 that is 2340 - 154 - 154 =
        // 2032 px, which is independent of whether the prompt is shown.
        contentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - (screenWidth / 7) - (screenWidth / 7));
        RelativeLayout contentLayout = new RelativeLayout(context);
        contentLayout.setLayoutParams(contentLayoutParams);
        // The view is not laid out yet, so setY moves the whole grid down by marginTop, clearing
        // the header and, if present, the prompt.
        contentLayout.setY(marginTop);

        // Row k (counting from 0) sits at k*screenWidth/7 + 2*(k+1)*padding, so each row is one
        // tile height below the last plus a 2*padding gap. At width 1080 the rows land at 54, 262,
        // 470, 678 and 887 px.
        int row1Y = padding * 2;
        contentLayout.addView(createThemeItem(context, screenWidth, prefs, themeColor, typeface, padding, row1Y, activity));
        // The first argument is the x offset, the second the y offset; the icon-size, animation,
        // share, feedback and theme builders differ in taking only y.
        contentLayout.addView(createSimpleWallpaperItem(context, screenWidth, typeface, padding, columnWidth * 1, row1Y));
        contentLayout.addView(createLiveWallpaperItem(context, screenWidth, typeface, padding, screenWidth * 2 / 3, row1Y));

        int row2Y = (screenWidth / 7) + (padding * 4);
        contentLayout.addView(createAnimationItem(context, screenWidth, typeface, padding, row2Y, prefs));
        contentLayout.addView(createLanguageItem(context, screenWidth, typeface, padding, columnWidth * 1, row2Y));
        contentLayout.addView(createFontItem(context, screenWidth, typeface, padding, screenWidth * 2 / 3, row2Y));

        // Multiplying before dividing by 7 keeps the rounding loss to one step. At width 1080,
        // 4*1080/7 is 617, while 4*(1080/7) would be 616.
        int row3Y = ((screenWidth * 2) / 7) + (padding * 6);
        contentLayout.addView(createIconSizeItem(context, screenWidth, screenHeight, typeface, prefs, padding, row3Y, themeColor, activity));
        contentLayout.addView(createWeatherItem(context, screenWidth, typeface, padding, columnWidth * 1, row3Y));
        contentLayout.addView(createTimeFormatItem(context, screenWidth, prefs, typeface, padding, screenWidth * 2 / 3, row3Y, themeColor));

        int row4Y = ((screenWidth * 3) / 7) + (padding * 8);
        contentLayout.addView(createShareItem(context, screenWidth, typeface, padding, row4Y));
        contentLayout.addView(createMoreAppsItem(context, screenWidth, typeface, padding, columnWidth * 1, row4Y));
        contentLayout.addView(createRateUsItem(context, screenWidth, typeface, padding, screenWidth * 2 / 3, row4Y));


        // The last row has two tiles, at columns 0 and 1; column 2 stays empty.
        int row5Y = ((screenWidth * 4) / 7) + (padding * 10);
        contentLayout.addView(createFeedbackItem(context, screenWidth, typeface, padding, row5Y));
        contentLayout.addView(createPrivacyPolicyItem(context, screenWidth, typeface, padding, columnWidth * 1, row5Y));


        // The tiles' clickable areas are the whole screenWidth/3 by screenWidth/7 box, not just
        // the icon or text.
        return contentLayout;
    }


    /**
     * A full-width bar screenWidth/8 tall with a back arrow on the left and the title beside it.
     * It uses the theme colour as its background.
     */
    private static LinearLayout createHeaderBar(Context context, int screenWidth, String themeColor, Typeface typeface) {

        LinearLayout headerBar = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (screenWidth / 8));
        headerBar.setLayoutParams(params);
        headerBar.setOrientation(LinearLayout.HORIZONTAL);
        // Color.parseColor needs "#" plus six or eight hex digits, so a themeColor in any other
        // form throws IllegalArgumentException here.
        headerBar.setBackgroundColor(Color.parseColor("#" + themeColor));

        ImageView closeImage = new ImageView(context);
        // The arrow is a square of the bar's height (135 px at width 1080), so it fills the bar
        // vertically.
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams((screenWidth / 8), (screenWidth / 8));
        closeImage.setLayoutParams(closeParams);
        closeImage.setImageResource(R.drawable.arrow);
        // The tint makes the arrow black whatever colour the drawable has. The 180-degree turn
        // flips it to point the other way.
        closeImage.setColorFilter(Color.BLACK);
        closeImage.setRotation(180);
        // Horizontal padding of screenWidth/60 (18 px at 1080) shrinks the drawn arrow within its
        // square without changing the square.
        closeImage.setPadding(screenWidth / 60, 0, screenWidth / 60, 0);
        headerBar.addView(closeImage);

        // The click listener is on the arrow only; the title and the rest of the bar do not
        // respond to taps.
        closeImage.setOnClickListener(new HideOverlayListener());

        TextView appTitle = new TextView(context);
        // The title is as tall as the bar, so CENTER_VERTICAL on its text centres the word in the
        // bar.
        LinearLayout.LayoutParams appTitleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (screenWidth / 8));
        appTitle.setLayoutParams(appTitleParams);
        appTitle.setText(context.getResources().getString(R.string.settings));

        // Text size is screenWidth/18, 60 at width 1080.
        LauncherUtils.setTextStyle(appTitle, screenWidth / 18, typeface, Typeface.BOLD);
        appTitle.setGravity(Gravity.CENTER_VERTICAL);
        appTitle.setTextColor(Color.BLACK);

        headerBar.addView(appTitle);

        return headerBar;
    }

    /**
     * The strip is screenWidth/7 tall, split 3:2 between a title line and a message line. It is
     * placed just below the header by setY(screenWidth/8).
     */
    private static LinearLayout createDefaultLauncherPrompt(Context context, int screenWidth, Typeface typeface) {
        LinearLayout defaultLauncherLayout = new LinearLayout(context);
        // RelativeLayout params are used because the strip is added straight into the dialog's
        // RelativeLayout.
        defaultLauncherLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth / 7));
        defaultLauncherLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        defaultLauncherLayout.setOrientation(LinearLayout.VERTICAL);
        defaultLauncherLayout.setY(screenWidth / 8);
        // The listener sits on the container, so a tap anywhere on the strip, including on either
        // text line, triggers it.
        defaultLauncherLayout.setOnClickListener(new SettingsOpenListener(context));

        TextView titleText = new TextView(context);
        // Three fifths of the strip, with the text at the bottom edge so it sits just above the
        // message. At width 1080: 154*3/5 = 92 px.
        titleText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (screenWidth / 7) * 3 / 5));
        titleText.setText(context.getResources().getString(R.string.make_default_launcher));
        titleText.setTextColor(Color.RED);
        titleText.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setMaxLines(1);
        LauncherUtils.setTextStyle(titleText, screenWidth / 20, typeface, Typeface.NORMAL);
        defaultLauncherLayout.addView(titleText);

        TextView messageText = new TextView(context);
        // The remaining two fifths: 154*2/5 = 61 px at width 1080. Together with the title (92 px)
        // they fill 153 of the 154 px because of integer division.
        messageText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (screenWidth / 7) * 2 / 5));
        messageText.setText(context.getResources().getString(R.string.make_default_msg1));
        messageText.setEllipsize(TextUtils.TruncateAt.END);
        messageText.setMaxLines(1);
        // A white with alpha 0x66, about 40% opaque, so the message reads dimmer than the red
        // title.
        messageText.setTextColor(Color.parseColor("#66FFFFFF"));
        messageText.setGravity(Gravity.CENTER);
        LauncherUtils.setTextStyle(messageText, screenWidth / 30, typeface, Typeface.NORMAL);
        defaultLauncherLayout.addView(messageText);

        RelativeLayout divider = new RelativeLayout(context);
        divider.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(Color.GRAY);

        // Only the two text lines are children of the returned strip.
        return defaultLauncherLayout;
    }

    /**
     * Tile that opens the time-format choice through TimeFormatOpenListener. Its structure
     * matches the other tiles: an icon above one line of text.
     */
    private static LinearLayout createTimeFormatItem(Context context, int screenWidth, SharedPreferences prefs, Typeface typeface, int padding, int marginLeft, int marginTop, String themeColor) {
        // Each tile is screenWidth/3 wide and screenWidth/7 tall (360 x 154 at width 1080). The
        // icon and the label each take half the height.
        int lineLayoutHeight = screenWidth / 7;
        LinearLayout itemLayout;
        ImageView image;
        TextView textView;
        // These params set only the tile's size. Its position comes from setX/setY below, and the
        // margins set to zero contribute nothing.
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                lineLayoutHeight
        );
        parentParams.setMargins(0, 0, 0, 0);

        itemLayout = new LinearLayout(context);
        itemLayout.setLayoutParams(parentParams);
        itemLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        // Applied before layout, these act as offsets from the parent's top-left, which is where
        // RelativeLayout puts a child without rules.
        itemLayout.setX(marginLeft);
        itemLayout.setY(marginTop);

        image = new ImageView(context);
        // Half the tile height, 77 px at width 1080. It serves as both the square icon size and
        // the label height, so the two stack to fill the tile.
        int imageWidth = lineLayoutHeight / 2;
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        image.setLayoutParams(new RelativeLayout.LayoutParams(imageLayoutParams));
        image.setImageResource(R.drawable.clock);
        // The icon has not been laid out, so setY shifts it down by padding/2 (13 px at 1080)
        // without moving the label under it.
        image.setY(padding / 2);
        // This tile uses padding/3 (9 px at 1080) as inner icon padding; most other tiles use
        // padding/4 (6 px), so this icon draws a little smaller.
        int iconPadding = padding / 3;
        image.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        itemLayout.addView(image);

        textView = new TextView(context);
        LinearLayout.LayoutParams txtViewParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                imageWidth
        );
        textView.setLayoutParams(txtViewParams);
        textView.setText(context.getResources().getString(R.string.time_format));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        // Label text size is screenWidth/28, 38 at width 1080. One line with end ellipsis means
        // long translations are cut rather than wrapped.
        LauncherUtils.setTextStyle(textView, screenWidth / 28, typeface, Typeface.NORMAL);
        itemLayout.addView(textView);

        // The listener gets prefs, width, theme colour and typeface, but no reference to this
        // tile.
        itemLayout.setOnClickListener(new TimeFormatOpenListener(context, prefs, screenWidth, themeColor, typeface));


        return itemLayout;

    }

    /**
     * Tile at column 1, row 2. Its only input beyond sizes is the context handed to
     * LanguageClickListener.
     */
    private static LinearLayout createLanguageItem(Context context, int screenWidth, Typeface typeface, int padding, int marginLeft, int marginTop) {
        int lineLayoutHeight = screenWidth / 7;
        LinearLayout itemLayout;
        ImageView image;
        TextView textView;
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                lineLayoutHeight
        );
        parentParams.setMargins(0, 0, 0, 0);

        itemLayout = new LinearLayout(context);
        itemLayout.setLayoutParams(parentParams);
        itemLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setX(marginLeft);
        itemLayout.setY(marginTop);

        image = new ImageView(context);
        int imageWidth = lineLayoutHeight / 2;
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        image.setLayoutParams(new RelativeLayout.LayoutParams(imageLayoutParams));
        image.setImageResource(R.drawable.set_language);
        image.setY(padding / 2);
        // Inner icon padding of padding/4, 6 px at width 1080, is shared by most tiles.
        int iconPadding = padding / 4;
        image.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        itemLayout.addView(image);

        textView = new TextView(context);
        LinearLayout.LayoutParams txtViewParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                imageWidth
        );
        textView.setLayoutParams(txtViewParams);
        textView.setText(context.getResources().getString(R.string.language));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        LauncherUtils.setTextStyle(textView, screenWidth / 28, typeface, Typeface.NORMAL);
        itemLayout.addView(textView);

        // Only the context is passed, so whatever the listener changes is not reflected in this
        // tile's label.
        itemLayout.setOnClickListener(new LanguageClickListener(context));


        return itemLayout;

    }

    /**
     * Tile in the first column, row 3, that opens the icon-size editor. It needs activity and
     * screenHeight for IconSizeOpenListener.
     */
    private static LinearLayout createIconSizeItem(Context context, int screenWidth, int screenHeight, Typeface typeface, SharedPreferences prefs, int padding, int marginTop, String themeColor, Activity activity) {
        // Same sizing as the other tiles: 360 x 154 at width 1080, with a 77 px icon and a 77 px
        // label.
        int lineLayoutHeight = screenWidth / 7;
        LinearLayout itemLayout;
        ImageView image;
        TextView textView;
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                lineLayoutHeight
        );
        parentParams.setMargins(0, 0, 0, 0);

        itemLayout = new LinearLayout(context);
        itemLayout.setLayoutParams(parentParams);
        itemLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        // No setX call: as a column-0 tile it stays at x = 0 and only moves down to its row.
        itemLayout.setY(marginTop);

        image = new ImageView(context);
        int imageWidth = lineLayoutHeight / 2;
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        image.setLayoutParams(new RelativeLayout.LayoutParams(imageLayoutParams));
        image.setImageResource(R.drawable.set_icon_size);
        image.setY(padding / 2);
        int iconPadding = padding / 4;
        image.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        itemLayout.addView(image);

        textView = new TextView(context);
        LinearLayout.LayoutParams txtViewParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                imageWidth
        );
        textView.setLayoutParams(txtViewParams);
        textView.setText(context.getResources().getString(R.string.icon_size));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        LauncherUtils.setTextStyle(textView, screenWidth / 28, typeface, Typeface.NORMAL);
        itemLayout.addView(textView);

        // screenHeight and the activity reach the listener only through this constructor; the tile
        // itself does not use them.
        itemLayout.setOnClickListener(new IconSizeOpenListener(context, prefs, activity, screenWidth, screenHeight, themeColor, typeface));


        return itemLayout;

    }

    /**
     * Tile at column 1, row 3, whose label is built from two string resources.
     */
    private static LinearLayout createWeatherItem(Context context, int screenWidth, Typeface typeface, int padding, int marginLeft, int marginTop) {
        int lineLayoutHeight = screenWidth / 7;
        LinearLayout itemLayout;
        ImageView image;
        TextView textView;
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                lineLayoutHeight
        );
        parentParams.setMargins(0, 0, 0, 0);

        itemLayout = new LinearLayout(context);
        itemLayout.setLayoutParams(parentParams);
        itemLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setX(marginLeft);
        itemLayout.setY(marginTop);

        image = new ImageView(context);
        int imageWidth = lineLayoutHeight / 2;
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        image.setLayoutParams(new RelativeLayout.LayoutParams(imageLayoutParams));
        image.setImageResource(R.drawable.weather_icon_white);
        image.setY(padding / 2);
        int iconPadding = padding / 4;
        image.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        itemLayout.addView(image);

        textView = new TextView(context);
        LinearLayout.LayoutParams txtViewParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                imageWidth
        );
        textView.setLayoutParams(txtViewParams);
        // The two strings are joined with a space, so locales whose word order differs still show
        // them in this order.
        textView.setText(context.getResources().getString(R.string.weather) + " " + context.getResources().getString(R.string.settings));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        LauncherUtils.setTextStyle(textView, screenWidth / 28, typeface, Typeface.NORMAL);
        itemLayout.addView(textView);

        // Only the context is handed on.
        itemLayout.setOnClickListener(new WeatherOpenListener(context));


        return itemLayout;

    }

    /**
     * Tile at column 2, row 4.
     */
    private static LinearLayout createRateUsItem(Context context, int screenWidth, Typeface typeface, int padding, int marginLeft, int marginTop) {
        int lineLayoutHeight = screenWidth / 7;
        LinearLayout itemLayout;
        ImageView image;
        TextView textView;
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                lineLayoutHeight
        );
        parentParams.setMargins(0, 0, 0, 0);

        itemLayout = new LinearLayout(context);
        itemLayout.setLayoutParams(parentParams);
        itemLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setX(marginLeft);
        itemLayout.setY(marginTop);

        image = new ImageView(context);
        int imageWidth = lineLayoutHeight / 2;
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        image.setLayoutParams(new RelativeLayout.LayoutParams(imageLayoutParams));
        image.setImageResource(R.drawable.star_rate);
        image.setY(padding / 2);
        int iconPadding = padding / 4;
        image.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        itemLayout.addView(image);

        textView = new TextView(context);
        LinearLayout.LayoutParams txtViewParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                imageWidth
        );
        textView.setLayoutParams(txtViewParams);
        textView.setText(context.getResources().getString(R.string.rateUs));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        LauncherUtils.setTextStyle(textView, screenWidth / 28, typeface, Typeface.NORMAL);
        itemLayout.addView(textView);

        // The whole tile box is the click target, as with every tile.
        itemLayout.setOnClickListener(new RateUsListener(context));


        return itemLayout;

    }

    /**
     * Column-0 tile in row 5; it takes no x offset.
     */
    private static LinearLayout createFeedbackItem(Context context, int screenWidth, Typeface typeface, int padding, int marginTop) {
        int lineLayoutHeight = screenWidth / 7;
        LinearLayout itemLayout;
        ImageView image;
        TextView textView;
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                lineLayoutHeight
        );
        parentParams.setMargins(0, 0, 0, 0);

        itemLayout = new LinearLayout(context);
        itemLayout.setLayoutParams(parentParams);
        itemLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        // Only y is set, so the tile sits at x = 0.
        itemLayout.setY(marginTop);

        image = new ImageView(context);
        int imageWidth = lineLayoutHeight / 2;
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        image.setLayoutParams(new RelativeLayout.LayoutParams(imageLayoutParams));
        image.setImageResource(R.drawable.set_feedback);
        image.setY(padding / 2);
        int iconPadding = padding / 4;
        image.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        itemLayout.addView(image);

        textView = new TextView(context);
        LinearLayout.LayoutParams txtViewParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                imageWidth
        );
        textView.setLayoutParams(txtViewParams);
        textView.setText(context.getResources().getString(R.string.feedback));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        LauncherUtils.setTextStyle(textView, screenWidth / 28, typeface, Typeface.NORMAL);
        itemLayout.addView(textView);

        // Only the context is passed to the listener.
        itemLayout.setOnClickListener(new FeedbackClickListener(context));


        return itemLayout;

    }

    /**
     * Tile at column 1, row 4.
     */
    private static LinearLayout createMoreAppsItem(Context context, int screenWidth, Typeface typeface, int padding, int marginLeft, int marginTop) {
        int lineLayoutHeight = screenWidth / 7;
        LinearLayout itemLayout;
        ImageView image;
        TextView textView;
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                lineLayoutHeight
        );
        parentParams.setMargins(0, 0, 0, 0);

        itemLayout = new LinearLayout(context);
        itemLayout.setLayoutParams(parentParams);
        itemLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setX(marginLeft);
        itemLayout.setY(marginTop);

        image = new ImageView(context);
        int imageWidth = lineLayoutHeight / 2;
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        image.setLayoutParams(new RelativeLayout.LayoutParams(imageLayoutParams));
        image.setImageResource(R.drawable.set_moreapps);
        image.setY(padding / 2);
        int iconPadding = padding / 4;
        image.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        itemLayout.addView(image);

        textView = new TextView(context);
        LinearLayout.LayoutParams txtViewParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                imageWidth
        );
        textView.setLayoutParams(txtViewParams);
        textView.setText(context.getResources().getString(R.string.moreApp));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        LauncherUtils.setTextStyle(textView, screenWidth / 28, typeface, Typeface.NORMAL);
        itemLayout.addView(textView);

        // The listener gets only the context.
        itemLayout.setOnClickListener(new MoreAppsListener(context));


        return itemLayout;

    }

    /**
     * Tile at column 1, row 5, the last tile added to the grid.
     */
    private static LinearLayout createPrivacyPolicyItem(Context context, int screenWidth, Typeface typeface, int padding, int marginLeft, int marginTop) {
        int lineLayoutHeight = screenWidth / 7;
        LinearLayout itemLayout;
        ImageView image;
        TextView textView;
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                lineLayoutHeight
        );
        parentParams.setMargins(0, 0, 0, 0);

        itemLayout = new LinearLayout(context);
        itemLayout.setLayoutParams(parentParams);
        itemLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setX(marginLeft);
        itemLayout.setY(marginTop);

        image = new ImageView(context);
        int imageWidth = lineLayoutHeight / 2;
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        image.setLayoutParams(new RelativeLayout.LayoutParams(imageLayoutParams));
        image.setImageResource(R.drawable.set_privacy);
        image.setY(padding / 2);
        int iconPadding = padding / 4;
        image.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        itemLayout.addView(image);

        textView = new TextView(context);
        LinearLayout.LayoutParams txtViewParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                imageWidth
        );
        textView.setLayoutParams(txtViewParams);
        textView.setText(context.getResources().getString(R.string.privacy_policy));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        LauncherUtils.setTextStyle(textView, screenWidth / 28, typeface, Typeface.NORMAL);
        itemLayout.addView(textView);

        // Only the context is given to the listener.
        itemLayout.setOnClickListener(new PrivacyPolicyListener(context));


        return itemLayout;

    }

    /**
     * Tile at column 2, row 2.
     */
    private static LinearLayout createFontItem(Context context, int screenWidth, Typeface typeface, int padding, int marginLeft, int marginTop) {
        int lineLayoutHeight = screenWidth / 7;
        LinearLayout itemLayout;
        ImageView image;
        TextView textView;
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                lineLayoutHeight
        );
        parentParams.setMargins(0, 0, 0, 0);

        itemLayout = new LinearLayout(context);
        itemLayout.setLayoutParams(parentParams);
        itemLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setX(marginLeft);
        itemLayout.setY(marginTop);

        image = new ImageView(context);
        int imageWidth = lineLayoutHeight / 2;
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        image.setLayoutParams(new RelativeLayout.LayoutParams(imageLayoutParams));
        image.setImageResource(R.drawable.set_font);
        // No inner padding is set here, so this icon draws at the full 77 px square at width 1080,
        // larger than the padded icons on the other tiles.
        image.setY(padding / 2);
        itemLayout.addView(image);

        textView = new TextView(context);
        LinearLayout.LayoutParams txtViewParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                imageWidth
        );
        textView.setLayoutParams(txtViewParams);
        textView.setText(context.getResources().getString(R.string.font_settings));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        LauncherUtils.setTextStyle(textView, screenWidth / 28, typeface, Typeface.NORMAL);
        itemLayout.addView(textView);

        // The typeface passed to this builder is used only for this tile's label; the listener
        // gets just the context.
        itemLayout.setOnClickListener(new FontStyleOpenListener(context));


        return itemLayout;

    }

    /**
     * Column-0 tile in row 2 whose label depends on a stored flag.
     */
    private static LinearLayout createAnimationItem(Context context, int screenWidth, Typeface typeface, int padding, int marginTop, SharedPreferences prefs) {
        int lineLayoutHeight = screenWidth / 7;
        LinearLayout itemLayout;
        ImageView image;
        TextView textView;
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                lineLayoutHeight
        );
        parentParams.setMargins(0, 0, 0, 0);

        itemLayout = new LinearLayout(context);
        itemLayout.setLayoutParams(parentParams);
        itemLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setY(marginTop);

        image = new ImageView(context);
        int imageWidth = lineLayoutHeight / 2;
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        image.setLayoutParams(new RelativeLayout.LayoutParams(imageLayoutParams));
        image.setImageResource(R.drawable.set_animation);
        image.setY(padding / 2);
        int iconPadding = padding / 4;
        image.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        itemLayout.addView(image);

        textView = new TextView(context);
        LinearLayout.LayoutParams txtViewParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                imageWidth
        );
        textView.setLayoutParams(txtViewParams);
        // The flag defaults to true when unset, so a fresh install shows StopAnimation. The text
        // is read once here, and the listener is not given this TextView.
        boolean isEnabled = prefs.getBoolean("ANIMATION_STATUS", true);
        if (!isEnabled) {
            textView.setText(context.getResources().getString(R.string.StartAnimation));
        } else {
            textView.setText(context.getResources().getString(R.string.StopAnimation));
        }
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        LauncherUtils.setTextStyle(textView, screenWidth / 28, typeface, Typeface.NORMAL);
        itemLayout.addView(textView);

        // prefs and context go to the listener; the label changes only when the dialog is built
        // again.
        itemLayout.setOnClickListener(new AnimationToggleListener(prefs, context));

        return itemLayout;

    }

    /**
     * Column-0 tile in row 4.
     */
    private static LinearLayout createShareItem(Context context, int screenWidth, Typeface typeface, int padding, int marginTop) {
        int lineLayoutHeight = screenWidth / 7;
        LinearLayout itemLayout;
        ImageView image;
        TextView textView;
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                lineLayoutHeight
        );
        parentParams.setMargins(0, 0, 0, 0);

        itemLayout = new LinearLayout(context);
        itemLayout.setLayoutParams(parentParams);
        itemLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        // Only y is set, so the tile sits at x = 0.
        itemLayout.setY(marginTop);

        image = new ImageView(context);
        int imageWidth = lineLayoutHeight / 2;
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        image.setLayoutParams(new RelativeLayout.LayoutParams(imageLayoutParams));
        image.setImageResource(R.drawable.set_share);
        image.setY(padding / 2);
        int iconPadding = padding / 4;
        image.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        itemLayout.addView(image);

        textView = new TextView(context);
        LinearLayout.LayoutParams txtViewParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                imageWidth
        );
        textView.setLayoutParams(txtViewParams);
        textView.setText(context.getResources().getString(R.string.share));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        LauncherUtils.setTextStyle(textView, screenWidth / 28, typeface, Typeface.NORMAL);
        itemLayout.addView(textView);

        // The listener is given only the context.
        itemLayout.setOnClickListener(new ShareListener(context));

        return itemLayout;

    }

    /**
     * Tile in the first column, row 1, that changes the theme colour. It receives the current
     * colour and the activity so ThemePickerOpenListener can redraw.
     */
    private static LinearLayout createThemeItem(Context context, int screenWidth, SharedPreferences prefs, String themeColor, Typeface typeface, int padding, int marginTop, Activity activity) {
        // Same 360 x 154 tile at width 1080, placed at x = 0, row 1 (y = 54).
        int lineLayoutHeight = screenWidth / 7;
        LinearLayout itemLayout;
        ImageView image;
        TextView textView;
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                lineLayoutHeight
        );
        parentParams.setMargins(0, 0, 0, 0);

        itemLayout = new LinearLayout(context);
        itemLayout.setLayoutParams(parentParams);
        itemLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setY(marginTop);

        image = new ImageView(context);
        int imageWidth = lineLayoutHeight / 2;
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        image.setLayoutParams(new RelativeLayout.LayoutParams(imageLayoutParams));
        image.setImageResource(R.drawable.set_theme);
        image.setY(padding / 2);
        int iconPadding = padding / 4;
        image.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        itemLayout.addView(image);

        textView = new TextView(context);
        LinearLayout.LayoutParams txtViewParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                imageWidth
        );
        textView.setLayoutParams(txtViewParams);
        textView.setText(context.getResources().getString(R.string.themeColor));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        LauncherUtils.setTextStyle(textView, screenWidth / 28, typeface, Typeface.NORMAL);
        itemLayout.addView(textView);

        // The colour handed on is the one current when the dialog was built.
        itemLayout.setOnClickListener(new ThemePickerOpenListener(context, prefs, activity, screenWidth, themeColor, typeface));


        return itemLayout;

    }

    /**
     * Tile at column 1, row 1, with a two-word label.
     */
    private static LinearLayout createSimpleWallpaperItem(Context context, int screenWidth, Typeface typeface, int padding, int marginLeft, int marginTop) {
        int lineLayoutHeight = screenWidth / 7;
        LinearLayout itemLayout;
        ImageView image;
        TextView textView;
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                lineLayoutHeight
        );
        parentParams.setMargins(0, 0, 0, 0);

        itemLayout = new LinearLayout(context);
        itemLayout.setLayoutParams(parentParams);
        itemLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setX(marginLeft);
        itemLayout.setY(marginTop);

        image = new ImageView(context);
        int imageWidth = lineLayoutHeight / 2;
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        image.setLayoutParams(new RelativeLayout.LayoutParams(imageLayoutParams));
        image.setImageResource(R.drawable.set_wallpaper);
        image.setY(padding / 2);
        int iconPadding = padding / 4;
        image.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        itemLayout.addView(image);

        // The label is MATCH_PARENT wide rather than screenWidth/3, which gives the same width
        // since the tile itself is screenWidth/3.
        textView = new TextView(context);
        LinearLayout.LayoutParams txtViewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                imageWidth
        );
        textView.setLayoutParams(txtViewParams);
        // Two string resources are joined with a space, as in the weather tile.
        textView.setText(context.getResources().getString(R.string.simple) + " " + context.getResources().getString(R.string.wallpaper));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        LauncherUtils.setTextStyle(textView, screenWidth / 28, typeface, Typeface.NORMAL);
        itemLayout.addView(textView);

        itemLayout.setOnClickListener(new SimpleWallpaperClickListener(context));

        return itemLayout;

    }

    /**
     * Tile at column 2, row 1 (x = 720, y = 54 at width 1080).
     */
    private static LinearLayout createLiveWallpaperItem(Context context, int screenWidth, Typeface typeface, int padding, int marginLeft, int marginTop) {
        int lineLayoutHeight = screenWidth / 7;
        LinearLayout itemLayout;
        ImageView image;
        TextView textView;
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                screenWidth / 3,
                lineLayoutHeight
        );
        parentParams.setMargins(0, 0, 0, 0);

        itemLayout = new LinearLayout(context);
        itemLayout.setLayoutParams(parentParams);
        itemLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setX(marginLeft);
        itemLayout.setY(marginTop);

        image = new ImageView(context);
        int imageWidth = lineLayoutHeight / 2;
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        image.setLayoutParams(new RelativeLayout.LayoutParams(imageLayoutParams));
        image.setImageResource(R.drawable.set_live_wallpaper);
        image.setY(padding / 2);
        int iconPadding = padding / 4;
        image.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        itemLayout.addView(image);

        // As in the simple-wallpaper tile, the label fills the tile width through MATCH_PARENT.
        textView = new TextView(context);
        LinearLayout.LayoutParams txtViewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                imageWidth
        );
        textView.setLayoutParams(txtViewParams);
        textView.setText(context.getResources().getString(R.string.live) + " " + context.getResources().getString(R.string.wallpaper));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        LauncherUtils.setTextStyle(textView, screenWidth / 28, typeface, Typeface.NORMAL);
        itemLayout.addView(textView);

        // Only the context is passed on.
        itemLayout.setOnClickListener(new LiveWallpaperClickListener(context));

        return itemLayout;

    }

}
