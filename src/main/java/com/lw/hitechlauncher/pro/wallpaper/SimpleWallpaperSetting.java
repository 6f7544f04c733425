/*
 * Builds a wallpaper picker screen entirely in code. Inside one RelativeLayout it stacks, in this
 * child order, a themed title bar, a large preview, a horizontally scrolling strip of fifteen
 * numbered thumbnails, an apply button and a hidden loading overlay. onCreate first reads the
 * preferences, theme colour, typeface and screen size, and stores the width, height and derived
 * gridSpacing in static fields that the builders read, so those assignments must come before any
 * builder call. The stored SELECTED_WALLPAPER value decides the preview image and which thumbnail
 * gets its selection frame. Taps go to listener objects that are given this activity, and the
 * static view fields let package code reach the root, the overlay and the fifteen frames, which
 * showRowForIndex switches so that at most one is visible.
 */
package com.lw.hitechlauncher.pro.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.R;

/**
 * An AppCompatActivity whose whole layout is created in code; no XML layout is inflated, and every
 * view is sized from the measured screen pixels.
 */
public class SimpleWallpaperSetting extends AppCompatActivity {

    /**
     * Package-visible so code outside this class can reach the overlay. Each onCreate replaces it
     * with the new screen's overlay, so only the most recently built one is referenced here.
     */
    static RelativeLayout overlayLayout;
    /**
     * Root of the screen. Its children sit at fixed indexes: 0 top bar, 1 preview container, 2
     * strip container, 3 apply bar, 4 overlay. For example, getChildAt(1) reaches the preview
     * container.
     */
    static RelativeLayout rootLayout;
    static int previewIndex;
    /**
     * Reset to false in every onCreate, before the preview and strip are built. Because it is
     * static, one value is shared by all instances of this screen and by any package code that
     * reads it.
     */
    static boolean applyInProgress;

    /**
     * Filled in by onCreate from LauncherUtils before any builder runs. Most sizes on this screen
     * are fractions of these two pixel counts, so the worked numbers below assume a 1080 by 1920
     * screen.
     */
    static int screenWidth;
    static int screenHeight;
    /**
     * Equal to screenWidth / 30, e.g. 36 at width 1080. It is the gap between neighbouring
     * thumbnails (half of it on each side of a cell) and the step added below the top bar when
     * placing the preview.
     */
    static int gridSpacing;

    /**
     * One selection frame per thumbnail, numbered like the slot builder that assigns it. Each
     * stays null until its buildSlotNItem has run, so showRowForIndex works only after onCreate
     * has built the strip. A frame is shown with visibility 0 (View.VISIBLE) and hidden with 8
     * (View.GONE).
     */
    public static LinearLayout wallpaperRow1;
    public static LinearLayout wallpaperRow2;
    public static LinearLayout wallpaperRow3;
    public static LinearLayout wallpaperRow4;
    public static LinearLayout wallpaperRow5;
    public static LinearLayout wallpaperRow6;
    public static LinearLayout wallpaperRow7;
    public static LinearLayout wallpaperRow8;
    public static LinearLayout wallpaperRow9;
    public static LinearLayout wallpaperRow10;
    public static LinearLayout wallpaperRow11;
    public static LinearLayout wallpaperRow12;
    public static LinearLayout wallpaperRow13;
    public static LinearLayout wallpaperRow14;
    public static LinearLayout wallpaperRow15;

    /**
     * Builds the whole view tree once per creation. The selection is read from SharedPreferences
     * rather than from the Bundle, so a recreated activity shows the stored choice again.
     */
    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);

        // FEATURE_NO_TITLE has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This one preferences object feeds the theme colour, the typeface, the stored selection
        // read below and each slot's frame check.
        SharedPreferences localSharedPreferences = LauncherUtils.getPreferences(this);
        String appThemeColor = LauncherUtils.getThemeColor(localSharedPreferences);
        Typeface appTypeface = LauncherUtils.loadTypeface(this, localSharedPreferences);
        screenWidth = LauncherUtils.getScreenWidth(this);
        screenHeight = LauncherUtils.getScreenHeight(this);
        // Integer division: a width of 1080 gives 36 and a width of 1000 gives 33. Every cell
        // margin and the preview offset depend on this value.
        gridSpacing = screenWidth / 30;

        LauncherUtils.makeStatusBarTransparent(this);

        rootLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootParams);
        // A fixed background that shows around the preview and between the bars; unlike the top
        // bar and button, it does not follow the theme colour.
        rootLayout.setBackgroundColor(Color.parseColor("#" + "B2BABB"));
        setContentView(rootLayout);


        // Each addView passes the next free index, from 0 to 4. An index above the current child
        // count throws IndexOutOfBoundsException, so these calls must keep this order. Children
        // with later indexes are drawn over earlier ones, which puts the overlay above everything.
        rootLayout.addView(buildTopBar(this, screenWidth, appThemeColor, appTypeface, this), 0);

        // 4 is used when the key has never been written, so a first visit previews wallpaper 4 and
        // frames slot 4, because the slot builders use the same default.
        int selectedWallpaper = localSharedPreferences.getInt("SELECTED_WALLPAPER", 4);
        // A choice left from an earlier opening of this screen is not pending here.
        applyInProgress = false;
        // Only stored values of 16 or more fall back to wallpaper 1. For example, a stored 20
        // previews wallpaper 1 while no slot shows a frame, since no slot number equals 20. Values
        // below 16, including 0 or negatives, are passed to the preview unchanged.
        if (selectedWallpaper < 16) {
            rootLayout.addView(buildPreview(this, appThemeColor, selectedWallpaper), 1);
        } else {
            rootLayout.addView(buildPreview(this, appThemeColor, 1), 1);
        }

        // Holds the scrolling strip. It is full width and screenHeight / 4 - screenHeight / 30
        // tall, e.g. 480 - 64 = 416 at height 1920, the same height as each thumbnail cell.
        RelativeLayout wallpaperStripContainer = new RelativeLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                screenWidth, screenHeight / 4 - screenHeight / 30);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        wallpaperStripContainer.setLayoutParams(params);
        // The container is aligned to the bottom and then lifted by screenWidth / 7, which is
        // exactly the apply bar's height. Java applies the minus before dividing, giving -1080 / 7
        // = -154. At 1080 by 1920 the strip spans y 1350 to 1766, ending where the bar starts,
        // instead of lying under it.
        wallpaperStripContainer.setY(-screenWidth / 7);


        // The container is attached to the root before its content is added. buildWallpaperStrip
        // also fills the fifteen static frame fields as it builds each cell.
        rootLayout.addView(wallpaperStripContainer, 2);
        wallpaperStripContainer.addView(buildWallpaperStrip(this, appThemeColor, localSharedPreferences, appTypeface));


        // Added after the strip, so it is index 3. It gets the preferences object and the activity
        // so its listener can work with both.
        rootLayout.addView(buildApplyBar(this, screenWidth, appThemeColor, appTypeface, localSharedPreferences, this), 3);


        // Added last, so when it is made visible it is drawn over every other child. It starts
        // hidden.
        rootLayout.addView(buildLoadingOverlay(this), 4);
    }

    /**
     * Adds nothing to the Bundle. The selection lives in SharedPreferences and onCreate reads it
     * again, so a recreated screen rebuilds from there.
     */
    @Override
    public void onSaveInstanceState(Bundle paramBundle) {
        super.onSaveInstanceState(paramBundle);
    }

    @Override
    public void onRestoreInstanceState(Bundle paramBundle) {
        super.onRestoreInstanceState(paramBundle);
    }

    /**
     * finish() after the default handling closes the screen even if a registered back callback
     * consumed the press without finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Static, so it reads no field of this class. screenWidth arrives as a parameter that shadows
     * the static field of the same name, and onCreate passes that field. The bar height, the
     * square back button and the label height are all screenWidth / 8, e.g. 135 at width 1080.
     */
    private static LinearLayout buildTopBar(Context context, int screenWidth,
                                            String appThemeColor, Typeface appTypeface, Activity activity) {
        LinearLayout topBar = new LinearLayout(context);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, screenWidth / 8);
        topBar.setLayoutParams(barParams);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        // Color.parseColor throws IllegalArgumentException when "#" plus appThemeColor is not 6 or
        // 8 hex digits, so a malformed stored theme value stops onCreate here.
        topBar.setBackgroundColor(Color.parseColor("#" + appThemeColor));

        ImageView backButton = new ImageView(context);
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(
                screenWidth / 8, screenWidth / 8);
        backButton.setLayoutParams(backParams);
        backButton.setImageResource(R.drawable.arrow);
        // Tints the arrow drawable black, whatever colours the drawable itself uses.
        backButton.setColorFilter(Color.parseColor("#000000"));
        // Turns the drawable half a turn before it is displayed.
        backButton.setRotation(180.0F);
        // Horizontal padding of screenWidth / 60 on each side (18 at width 1080) narrows the
        // drawable's area inside the 135-pixel square. The vertical padding is 0.
        backButton.setPadding(screenWidth / 60, 0, screenWidth / 60, 0);
        topBar.addView(backButton);

        // Taps on the arrow go to a listener that holds the activity passed in; onCreate passes
        // this screen.
        backButton.setOnClickListener(new SimpleWallpaperCloseListener(activity));

        TextView wallpapersLabel = new TextView(context);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, screenWidth / 8);
        wallpapersLabel.setLayoutParams(labelParams);
        // Only the resource part follows the device language. The word in front of it is fixed
        // text.
        wallpapersLabel.setText("Simple " + context.getResources().getString(R.string.wallpaper));
        // screenWidth / 15 (72 at width 1080) is passed to LauncherUtils as the size, together
        // with the typeface and a bold style.
        LauncherUtils.setTextStyle(wallpapersLabel, screenWidth / 15, appTypeface, Typeface.BOLD);
        // CENTER_VERTICAL keeps the label centred in the bar height.
        wallpapersLabel.setGravity(Gravity.CENTER_VERTICAL);
        wallpapersLabel.setTextColor(Color.parseColor("#" + "000000"));
        topBar.addView(wallpapersLabel);
        return topBar;
    }


    /**
     * Reads the static screen fields, so it needs onCreate's size assignments first. The container
     * is screenWidth * 4 / 7 - screenWidth / 40 wide and screenHeight * 4 / 7 - screenHeight / 40
     * tall, with each multiply done before its divide. At 1080 by 1920 that is 617 - 27 = 590 by
     * 1097 - 48 = 1049 pixels.
     */
    final RelativeLayout buildPreview(Context context,
                                      String appThemeColor, int selectedId) {
        RelativeLayout previewContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                screenWidth * 4 / 7 - screenWidth / 40, screenHeight * 4 / 7 - screenHeight / 40);
        containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Places the container below the top bar at screenWidth / 8 + gridSpacing, i.e. 135 + 36 =
        // 171 at width 1080, so at height 1920 the preview ends at 171 + 1049 = 1220, above the
        // strip at 1350. setY shifts the drawn position without changing the RelativeLayout rules.
        previewContainer.setY(screenWidth / 8 + gridSpacing);
        previewContainer.setLayoutParams(containerParams);
        // The container is given the theme colour with a "00" prefix ahead of it, passed to the
        // helper with 1 and 0 as the last two arguments.
        LauncherUtils.setRoundRectBackground(previewContainer, "00000000",
                "00" + appThemeColor, 1, 0);

        // This preview view is local and not kept in a field. Outside this method it can be
        // reached only through the container that sits at root index 1.
        WallpaperThumbnailView wallpaperPreview = new WallpaperThumbnailView(context);
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        previewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        wallpaperPreview.setLayoutParams(previewParams);
        // 0 is a fully transparent colour, set before the rounded background helper is applied to
        // the same view.
        wallpaperPreview.setBackgroundColor(0);
        previewContainer.addView(wallpaperPreview);
        LauncherUtils.setRoundRectBackground(wallpaperPreview, "00000000", "FFFFFF", 0, 0);
        // selectedId is shown exactly as given; onCreate has already turned stored values of 16
        // and above into 1.
        wallpaperPreview.setThumbnail(selectedId, appThemeColor);
        return previewContainer;
    }


    /**
     * Static. The bar is full width and screenWidth / 7 tall (154 at width 1080), the same amount
     * onCreate lifts the strip by, and it is pinned to the bottom of the root.
     */
    private static RelativeLayout buildApplyBar(Context context, int screenWidth,
                                                String appThemeColor, Typeface appTypeface,
                                                SharedPreferences localSharedPreferences,
                                                Activity activity) {
        RelativeLayout applyBar = new RelativeLayout(context);
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth / 7);
        // CENTER gravity centres the button inside the bar.
        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        applyBar.setGravity(Gravity.CENTER);
        applyBar.setLayoutParams(barParams);

        TextView applyButton = new TextView(context);
        applyButton.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        applyButton.setText(context.getResources().getString(R.string.apply));
        LauncherUtils.setTextStyle(applyButton, screenWidth / 18, appTypeface, Typeface.BOLD);
        // 17 is the value of Gravity.CENTER, so the label text is centred within the button's own
        // bounds.
        applyButton.setGravity(17);
        applyButton.setTextColor(Color.parseColor("#" + "000000"));
        // The theme colour goes to the helper as its first colour argument and "00000000" as the
        // second, with a last argument of 15.
        LauncherUtils.setRoundRectBackground(applyButton, appThemeColor, "00000000", 0, 15);
        // Horizontal padding of screenWidth / 5 (216 on each side at width 1080) makes the button
        // wide. The vertical 10 pixels is fixed and does not scale with the screen.
        applyButton.setPadding(screenWidth / 5, 10, screenWidth / 5, 10);
        applyBar.addView(applyButton);

        // Button taps go to a listener given the same preferences object that onCreate read and
        // the activity that onCreate passed in.
        applyButton.setOnClickListener(new SimpleWallpaperApplyListener(localSharedPreferences, activity));
        return applyBar;
    }


    /**
     * Also assigns the static overlayLayout, so calling it again would replace the reference that
     * other code sees.
     */
    private RelativeLayout buildLoadingOverlay(Context context) {
        overlayLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        overlayLayout.setLayoutParams(overlayParams);
        // 17 is Gravity.CENTER. On this RelativeLayout it centres the spinner-and-text column on
        // screen.
        overlayLayout.setGravity(17);
        // "#59" puts an alpha of 0x59 (89 of 255, about 35 percent) in front of black, so the
        // screen below stays visible but dimmed.
        overlayLayout.setBackgroundColor(Color.parseColor("#59" + "000000"));
        // The overlay takes no space and no touches until it is shown.
        overlayLayout.setVisibility(View.GONE);
        // Setting any click listener makes the overlay clickable. While it is visible it receives
        // taps itself, so they do not reach the strip, the preview or the apply button underneath.
        overlayLayout.setOnClickListener(new SimpleWallpaperNoOpListener(this));

        LinearLayout contentLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        overlayParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setGravity(17);
        // A vertical column: the spinner is placed above the text, and both are centred by gravity
        // 17.
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        overlayLayout.addView(contentLayout);


        // progressBarStyleLarge is passed as the default style attribute, which gives the large
        // platform spinner rather than the small one.
        ProgressBar progressSpinner = new ProgressBar(context,
                null, android.R.attr.progressBarStyleLarge);
        progressSpinner.setIndeterminate(true);
        // 0 is View.VISIBLE. The spinner itself stays visible; it is hidden only through the
        // overlay's GONE state.
        progressSpinner.setVisibility(0);
        // Fixed at 100 by 100 pixels, so it does not scale with the screen as the other views do.
        contentLayout.addView(progressSpinner, new RelativeLayout.LayoutParams(100, 100));


        TextView loadingText = new TextView(context);
        loadingText.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The text comes from R.string.applying and is drawn white over the dimmed background.
        loadingText.setText(context.getResources().getString(R.string.applying));
        loadingText.setGravity(17);
        loadingText.setTextColor(Color.parseColor("#" + "FFFFFF"));
        contentLayout.addView(loadingText);
        return overlayLayout;
    }

    /**
     * Builds a horizontal scroller holding one row of fifteen cells. At width 1080 each cell takes
     * 234 plus 2 * 18 = 270 pixels, so four cells fill the screen. The row is 15 * 270 = 4050
     * wide, which leaves 4050 - 1080 = 2970 pixels of scroll.
     */
    private HorizontalScrollView buildWallpaperStrip(Context context,
                                                     String appThemeColor,
                                                     SharedPreferences localSharedPreferences,
                                                     Typeface appTypeface) {
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        FrameLayout.LayoutParams scrollViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(scrollViewParams);
        scrollView.setSmoothScrollingEnabled(true);
        // The scrollbar is hidden, so the user sees the cells move but no position indicator.
        scrollView.setHorizontalScrollBarEnabled(false);

        LinearLayout stripLayout = new LinearLayout(context);
        LinearLayout.LayoutParams stripParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        stripLayout.setLayoutParams(stripParams);
        stripLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The row is the scroller's single child. HorizontalScrollView accepts only one, so cells
        // go into the row, never straight into the scroller.
        scrollView.addView(stripLayout);

        // Each buildSlotNItem call assigns its matching wallpaperRowN field as a side effect, and
        // call order sets the left-to-right order. Only after the fifteenth call do all frames
        // exist for showRowForIndex.
        stripLayout.addView(buildSlot1Item(context, appTypeface, appThemeColor, localSharedPreferences));
        stripLayout.addView(buildSlot2Item(context, appTypeface, appThemeColor, localSharedPreferences));
        stripLayout.addView(buildSlot3Item(context, appTypeface, appThemeColor, localSharedPreferences));
        stripLayout.addView(buildSlot4Item(context, appTypeface, appThemeColor, localSharedPreferences));
        stripLayout.addView(buildSlot5Item(context, appTypeface, appThemeColor, localSharedPreferences));
        stripLayout.addView(buildSlot6Item(context, appTypeface, appThemeColor, localSharedPreferences));
        stripLayout.addView(buildSlot7Item(context, appTypeface, appThemeColor, localSharedPreferences));
        stripLayout.addView(buildSlot8Item(context, appTypeface, appThemeColor, localSharedPreferences));
        stripLayout.addView(buildSlot9Item(context, appTypeface, appThemeColor, localSharedPreferences));
        stripLayout.addView(buildSlot10Item(context, appTypeface, appThemeColor, localSharedPreferences));
        stripLayout.addView(buildSlot11Item(context, appTypeface, appThemeColor, localSharedPreferences));
        stripLayout.addView(buildSlot12Item(context, appTypeface, appThemeColor, localSharedPreferences));
        stripLayout.addView(buildSlot13Item(context, appTypeface, appThemeColor, localSharedPreferences));
        stripLayout.addView(buildSlot14Item(context, appTypeface, appThemeColor, localSharedPreferences));
        stripLayout.addView(buildSlot15Item(context, appTypeface, appThemeColor, localSharedPreferences));
        return scrollView;
    }

    /**
     * Builds cell 1: a black thumbnail of wallpaper 1, with its number on top and a selection
     * frame over both. At width 1080 its left edge is 18 pixels into the row. The fifteen slot
     * builders differ only in the slot number, the listener class and the frame field they assign.
     */
    private LinearLayout buildSlot1Item(Context context, Typeface appTypeface,
                                        String appThemeColor,
                                        SharedPreferences localSharedPreferences) {
        LinearLayout cellContainer = new LinearLayout(context);
        // The cell is screenWidth / 4 - screenWidth / 30 wide, i.e. 270 - 36 = 234 at width 1080.
        // Its height is 480 - 64 = 416 at height 1920, the full height of the strip container.
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
        cellContainer.setLayoutParams(cellParams);
        // The margins are set on the params object after setLayoutParams. They still take effect
        // because the view keeps that same object and has not been measured yet. 18 on each side
        // plus 234 gives 270, a quarter of 1080.
        cellParams.setMargins(gridSpacing / 2, 0, gridSpacing / 2, 0);
        cellContainer.setOrientation(LinearLayout.HORIZONTAL);
        cellContainer.setBackgroundColor(0);
        cellContainer.setGravity(17);


        WallpaperThumbnailView wallpaperThumbnail = new WallpaperThumbnailView(context);
        LinearLayout.LayoutParams thumbnailParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperThumbnail.setLayoutParams(thumbnailParams);
        // -16777216 is the int value of Color.BLACK, i.e. opaque black.
        wallpaperThumbnail.setBackgroundColor(-16777216);
        cellContainer.addView(wallpaperThumbnail);
        // Passes wallpaper id 1 and the theme colour to the thumbnail view. The preview makes the
        // same call with the selected id.
        wallpaperThumbnail.setThumbnail(1, appThemeColor);


        // Taps on this thumbnail go to the slot-1 listener, which receives this activity, the
        // context and the theme colour.
        wallpaperThumbnail.setOnClickListener(new SimpleWallpaperOption1Listener(this, context, appThemeColor));


        TextView wallpaperNumberText = new TextView(context);
        // Reuses thumbnailParams, so the number text and the thumbnail share one params object; a
        // later change to it would affect both views.
        wallpaperNumberText.setLayoutParams(thumbnailParams);
        wallpaperNumberText.setText(String.valueOf(1));
        LauncherUtils.setTextStyle(wallpaperNumberText, screenWidth / 15, appTypeface, 0);
        wallpaperNumberText.setGravity(17);
        // -1 is the int value of Color.WHITE, which stands out against the black thumbnail
        // background.
        wallpaperNumberText.setTextColor(-1);
        wallpaperThumbnail.addView(wallpaperNumberText);


        // Added after the number text, so the frame is drawn over it. The frame has no click
        // listener, so taps on it fall through to the thumbnail's listener.
        wallpaperRow1 = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperRow1.setLayoutParams(rowParams);
        wallpaperThumbnail.addView(wallpaperRow1);
        // The helper receives a zero-alpha black string and the theme colour, with gridSpacing / 8
        // as its fourth argument (36 / 8 = 4 at width 1080, by integer division).
        LauncherUtils.setRoundRectBackground(wallpaperRow1, "00" + "000000",
                appThemeColor, gridSpacing / 8, 0);

        // Visible only when the stored value is exactly 1. With no stored value the default 4
        // applies, so this frame stays hidden on a first visit.
        if (1 == localSharedPreferences.getInt("SELECTED_WALLPAPER", 4)) {
            wallpaperRow1.setVisibility(0);
        } else {
            wallpaperRow1.setVisibility(8);
        }
        return cellContainer;
    }

    /**
     * Same layout as cell 1, for wallpaper 2. At width 1080 its left edge is at 270 + 18 = 288 in
     * the row, still on the first screenful of the strip.
     */
    private LinearLayout buildSlot2Item(Context context, Typeface appTypeface,
                                        String appThemeColor,
                                        SharedPreferences localSharedPreferences) {
        LinearLayout cellContainer = new LinearLayout(context);
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
        cellContainer.setLayoutParams(cellParams);
        cellParams.setMargins(gridSpacing / 2, 0, gridSpacing / 2, 0);
        cellContainer.setOrientation(LinearLayout.HORIZONTAL);
        cellContainer.setBackgroundColor(0);
        cellContainer.setGravity(17);


        WallpaperThumbnailView wallpaperThumbnail = new WallpaperThumbnailView(context);
        LinearLayout.LayoutParams thumbnailParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperThumbnail.setLayoutParams(thumbnailParams);
        wallpaperThumbnail.setBackgroundColor(-16777216);
        cellContainer.addView(wallpaperThumbnail);
        // Id 2 here must agree with the number text, the listener class and the value tested
        // below; otherwise the frame and the label would describe different wallpapers.
        wallpaperThumbnail.setThumbnail(2, appThemeColor);


        // The slot-2 listener is built the same way as the others, from this activity, the context
        // and the theme colour.
        wallpaperThumbnail.setOnClickListener(new SimpleWallpaperOption2Listener(this, context, appThemeColor));


        TextView wallpaperNumberText = new TextView(context);
        wallpaperNumberText.setLayoutParams(thumbnailParams);
        wallpaperNumberText.setText(String.valueOf(2));
        LauncherUtils.setTextStyle(wallpaperNumberText, screenWidth / 15, appTypeface, 0);
        wallpaperNumberText.setGravity(17);
        wallpaperNumberText.setTextColor(-1);
        wallpaperThumbnail.addView(wallpaperNumberText);


        wallpaperRow2 = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperRow2.setLayoutParams(rowParams);
        wallpaperThumbnail.addView(wallpaperRow2);
        LauncherUtils.setRoundRectBackground(wallpaperRow2, "00" + "000000",
                appThemeColor, gridSpacing / 8, 0);

        // The frame is visible only when 2 is stored. A first visit uses the default 4, so this
        // one starts hidden.
        if (2 == localSharedPreferences.getInt("SELECTED_WALLPAPER", 4)) {
            wallpaperRow2.setVisibility(0);
        } else {
            wallpaperRow2.setVisibility(8);
        }
        return cellContainer;
    }

    /**
     * Cell for wallpaper 3. Its left edge is at 2 * 270 + 18 = 558 at width 1080.
     */
    private LinearLayout buildSlot3Item(Context context, Typeface appTypeface,
                                        String appThemeColor,
                                        SharedPreferences localSharedPreferences) {
        LinearLayout cellContainer = new LinearLayout(context);
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
        cellContainer.setLayoutParams(cellParams);
        // Each cell has 18 pixels of margin on both sides, so the gap between neighbours is 36,
        // i.e. gridSpacing.
        cellParams.setMargins(gridSpacing / 2, 0, gridSpacing / 2, 0);
        cellContainer.setOrientation(LinearLayout.HORIZONTAL);
        cellContainer.setBackgroundColor(0);
        cellContainer.setGravity(17);


        WallpaperThumbnailView wallpaperThumbnail = new WallpaperThumbnailView(context);
        LinearLayout.LayoutParams thumbnailParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperThumbnail.setLayoutParams(thumbnailParams);
        wallpaperThumbnail.setBackgroundColor(-16777216);
        cellContainer.addView(wallpaperThumbnail);
        wallpaperThumbnail.setThumbnail(3, appThemeColor);


        wallpaperThumbnail.setOnClickListener(new SimpleWallpaperOption3Listener(this, context, appThemeColor));


        TextView wallpaperNumberText = new TextView(context);
        wallpaperNumberText.setLayoutParams(thumbnailParams);
        wallpaperNumberText.setText(String.valueOf(3));
        LauncherUtils.setTextStyle(wallpaperNumberText, screenWidth / 15, appTypeface, 0);
        wallpaperNumberText.setGravity(17);
        wallpaperNumberText.setTextColor(-1);
        wallpaperThumbnail.addView(wallpaperNumberText);


        wallpaperRow3 = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperRow3.setLayoutParams(rowParams);
        wallpaperThumbnail.addView(wallpaperRow3);
        LauncherUtils.setRoundRectBackground(wallpaperRow3, "00" + "000000",
                appThemeColor, gridSpacing / 8, 0);

        // Shown when 3 is stored. Any other stored value, including the missing-key default 4,
        // hides it.
        if (3 == localSharedPreferences.getInt("SELECTED_WALLPAPER", 4)) {
            wallpaperRow3.setVisibility(0);
        } else {
            wallpaperRow3.setVisibility(8);
        }
        return cellContainer;
    }

    /**
     * Cell for wallpaper 4, the default choice. Its left edge is at 3 * 270 + 18 = 846 at width
     * 1080, so it ends at 1080 and is the last cell fully on screen before any scrolling.
     */
    private LinearLayout buildSlot4Item(Context context, Typeface appTypeface,
                                        String appThemeColor,
                                        SharedPreferences localSharedPreferences) {
        LinearLayout cellContainer = new LinearLayout(context);
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
        cellContainer.setLayoutParams(cellParams);
        cellParams.setMargins(gridSpacing / 2, 0, gridSpacing / 2, 0);
        cellContainer.setOrientation(LinearLayout.HORIZONTAL);
        cellContainer.setBackgroundColor(0);
        cellContainer.setGravity(17);


        WallpaperThumbnailView wallpaperThumbnail = new WallpaperThumbnailView(context);
        LinearLayout.LayoutParams thumbnailParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperThumbnail.setLayoutParams(thumbnailParams);
        wallpaperThumbnail.setBackgroundColor(-16777216);
        cellContainer.addView(wallpaperThumbnail);
        // Wallpaper 4 is also what the preview shows when nothing is stored, because onCreate uses
        // the same default.
        wallpaperThumbnail.setThumbnail(4, appThemeColor);


        wallpaperThumbnail.setOnClickListener(new SimpleWallpaperOption4Listener(this, context, appThemeColor));


        TextView wallpaperNumberText = new TextView(context);
        wallpaperNumberText.setLayoutParams(thumbnailParams);
        wallpaperNumberText.setText(String.valueOf(4));
        LauncherUtils.setTextStyle(wallpaperNumberText, screenWidth / 15, appTypeface, 0);
        wallpaperNumberText.setGravity(17);
        wallpaperNumberText.setTextColor(-1);
        wallpaperThumbnail.addView(wallpaperNumberText);


        wallpaperRow4 = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperRow4.setLayoutParams(rowParams);
        wallpaperThumbnail.addView(wallpaperRow4);
        LauncherUtils.setRoundRectBackground(wallpaperRow4, "00" + "000000",
                appThemeColor, gridSpacing / 8, 0);

        // With no stored SELECTED_WALLPAPER, getInt returns 4, so this is the frame a first visit
        // shows, matching the preview that onCreate builds from the same default.
        if (4 == localSharedPreferences.getInt("SELECTED_WALLPAPER", 4)) {
            wallpaperRow4.setVisibility(0);
        } else {
            wallpaperRow4.setVisibility(8);
        }
        return cellContainer;
    }

    /**
     * Cell for wallpaper 5. Its left edge is at 4 * 270 + 18 = 1098 at width 1080, past the right
     * edge of the screen, so it appears only after scrolling.
     */
    private LinearLayout buildSlot5Item(Context context, Typeface appTypeface,
                                        String appThemeColor,
                                        SharedPreferences localSharedPreferences) {
        LinearLayout cellContainer = new LinearLayout(context);
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
        cellContainer.setLayoutParams(cellParams);
        cellParams.setMargins(gridSpacing / 2, 0, gridSpacing / 2, 0);
        cellContainer.setOrientation(LinearLayout.HORIZONTAL);
        cellContainer.setBackgroundColor(0);
        cellContainer.setGravity(17);


        WallpaperThumbnailView wallpaperThumbnail = new WallpaperThumbnailView(context);
        LinearLayout.LayoutParams thumbnailParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperThumbnail.setLayoutParams(thumbnailParams);
        wallpaperThumbnail.setBackgroundColor(-16777216);
        cellContainer.addView(wallpaperThumbnail);
        wallpaperThumbnail.setThumbnail(5, appThemeColor);


        // The slot-5 listener gets this activity, the context and the theme colour, like the
        // listeners of the other cells.
        wallpaperThumbnail.setOnClickListener(new SimpleWallpaperOption5Listener(this, context, appThemeColor));


        TextView wallpaperNumberText = new TextView(context);
        wallpaperNumberText.setLayoutParams(thumbnailParams);
        wallpaperNumberText.setText(String.valueOf(5));
        LauncherUtils.setTextStyle(wallpaperNumberText, screenWidth / 15, appTypeface, 0);
        wallpaperNumberText.setGravity(17);
        wallpaperNumberText.setTextColor(-1);
        wallpaperThumbnail.addView(wallpaperNumberText);


        wallpaperRow5 = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperRow5.setLayoutParams(rowParams);
        wallpaperThumbnail.addView(wallpaperRow5);
        LauncherUtils.setRoundRectBackground(wallpaperRow5, "00" + "000000",
                appThemeColor, gridSpacing / 8, 0);

        // Shown only for a stored 5; every other value, including the default, hides it.
        if (5 == localSharedPreferences.getInt("SELECTED_WALLPAPER", 4)) {
            wallpaperRow5.setVisibility(0);
        } else {
            wallpaperRow5.setVisibility(8);
        }
        return cellContainer;
    }

    /**
     * Cell for wallpaper 6. Its left edge is at 5 * 270 + 18 = 1368 at width 1080, so scrolling
     * the row by 1080 brings cells 5 to 8 into view.
     */
    private LinearLayout buildSlot6Item(Context context, Typeface appTypeface,
                                        String appThemeColor,
                                        SharedPreferences localSharedPreferences) {
        LinearLayout cellContainer = new LinearLayout(context);
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
        cellContainer.setLayoutParams(cellParams);
        cellParams.setMargins(gridSpacing / 2, 0, gridSpacing / 2, 0);
        cellContainer.setOrientation(LinearLayout.HORIZONTAL);
        cellContainer.setBackgroundColor(0);
        cellContainer.setGravity(17);


        WallpaperThumbnailView wallpaperThumbnail = new WallpaperThumbnailView(context);
        LinearLayout.LayoutParams thumbnailParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperThumbnail.setLayoutParams(thumbnailParams);
        wallpaperThumbnail.setBackgroundColor(-16777216);
        cellContainer.addView(wallpaperThumbnail);
        // The thumbnail draws wallpaper 6, and the number text below shows the same value so the
        // picture and its label agree.
        wallpaperThumbnail.setThumbnail(6, appThemeColor);


        wallpaperThumbnail.setOnClickListener(new SimpleWallpaperOption6Listener(this, context, appThemeColor));


        TextView wallpaperNumberText = new TextView(context);
        wallpaperNumberText.setLayoutParams(thumbnailParams);
        wallpaperNumberText.setText(String.valueOf(6));
        LauncherUtils.setTextStyle(wallpaperNumberText, screenWidth / 15, appTypeface, 0);
        wallpaperNumberText.setGravity(17);
        wallpaperNumberText.setTextColor(-1);
        wallpaperThumbnail.addView(wallpaperNumberText);


        wallpaperRow6 = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperRow6.setLayoutParams(rowParams);
        wallpaperThumbnail.addView(wallpaperRow6);
        LauncherUtils.setRoundRectBackground(wallpaperRow6, "00" + "000000",
                appThemeColor, gridSpacing / 8, 0);

        // Shown only when 6 is stored.
        if (6 == localSharedPreferences.getInt("SELECTED_WALLPAPER", 4)) {
            wallpaperRow6.setVisibility(0);
        } else {
            wallpaperRow6.setVisibility(8);
        }
        return cellContainer;
    }

    /**
     * Cell for wallpaper 7. Its left edge is at 6 * 270 + 18 = 1638 at width 1080.
     */
    private LinearLayout buildSlot7Item(Context context, Typeface appTypeface,
                                        String appThemeColor,
                                        SharedPreferences localSharedPreferences) {
        LinearLayout cellContainer = new LinearLayout(context);
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
        cellContainer.setLayoutParams(cellParams);
        cellParams.setMargins(gridSpacing / 2, 0, gridSpacing / 2, 0);
        cellContainer.setOrientation(LinearLayout.HORIZONTAL);
        cellContainer.setBackgroundColor(0);
        cellContainer.setGravity(17);


        WallpaperThumbnailView wallpaperThumbnail = new WallpaperThumbnailView(context);
        LinearLayout.LayoutParams thumbnailParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperThumbnail.setLayoutParams(thumbnailParams);
        wallpaperThumbnail.setBackgroundColor(-16777216);
        cellContainer.addView(wallpaperThumbnail);
        wallpaperThumbnail.setThumbnail(7, appThemeColor);


        wallpaperThumbnail.setOnClickListener(new SimpleWallpaperOption7Listener(this, context, appThemeColor));


        TextView wallpaperNumberText = new TextView(context);
        // As in the other cells, the label shares the thumbnail's MATCH_PARENT params and is
        // centred by gravity 17, so the number sits in the middle of the thumbnail.
        wallpaperNumberText.setLayoutParams(thumbnailParams);
        wallpaperNumberText.setText(String.valueOf(7));
        LauncherUtils.setTextStyle(wallpaperNumberText, screenWidth / 15, appTypeface, 0);
        wallpaperNumberText.setGravity(17);
        wallpaperNumberText.setTextColor(-1);
        wallpaperThumbnail.addView(wallpaperNumberText);


        wallpaperRow7 = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperRow7.setLayoutParams(rowParams);
        wallpaperThumbnail.addView(wallpaperRow7);
        LauncherUtils.setRoundRectBackground(wallpaperRow7, "00" + "000000",
                appThemeColor, gridSpacing / 8, 0);

        // Shown only when 7 is stored.
        if (7 == localSharedPreferences.getInt("SELECTED_WALLPAPER", 4)) {
            wallpaperRow7.setVisibility(0);
        } else {
            wallpaperRow7.setVisibility(8);
        }
        return cellContainer;
    }

    /**
     * Cell for wallpaper 8. Its left edge is at 7 * 270 + 18 = 1908 at width 1080 and it ends at
     * 2142, the last cell fully visible after scrolling by one screen width.
     */
    private LinearLayout buildSlot8Item(Context context, Typeface appTypeface,
                                        String appThemeColor,
                                        SharedPreferences localSharedPreferences) {
        LinearLayout cellContainer = new LinearLayout(context);
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
        cellContainer.setLayoutParams(cellParams);
        cellParams.setMargins(gridSpacing / 2, 0, gridSpacing / 2, 0);
        cellContainer.setOrientation(LinearLayout.HORIZONTAL);
        cellContainer.setBackgroundColor(0);
        cellContainer.setGravity(17);


        WallpaperThumbnailView wallpaperThumbnail = new WallpaperThumbnailView(context);
        LinearLayout.LayoutParams thumbnailParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperThumbnail.setLayoutParams(thumbnailParams);
        wallpaperThumbnail.setBackgroundColor(-16777216);
        cellContainer.addView(wallpaperThumbnail);
        wallpaperThumbnail.setThumbnail(8, appThemeColor);


        wallpaperThumbnail.setOnClickListener(new SimpleWallpaperOption8Listener(this, context, appThemeColor));


        TextView wallpaperNumberText = new TextView(context);
        wallpaperNumberText.setLayoutParams(thumbnailParams);
        wallpaperNumberText.setText(String.valueOf(8));
        LauncherUtils.setTextStyle(wallpaperNumberText, screenWidth / 15, appTypeface, 0);
        wallpaperNumberText.setGravity(17);
        wallpaperNumberText.setTextColor(-1);
        wallpaperThumbnail.addView(wallpaperNumberText);


        wallpaperRow8 = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperRow8.setLayoutParams(rowParams);
        // Added last among the thumbnail's children, so the frame covers both the drawing and the
        // number.
        wallpaperThumbnail.addView(wallpaperRow8);
        LauncherUtils.setRoundRectBackground(wallpaperRow8, "00" + "000000",
                appThemeColor, gridSpacing / 8, 0);

        // Shown only when 8 is stored.
        if (8 == localSharedPreferences.getInt("SELECTED_WALLPAPER", 4)) {
            wallpaperRow8.setVisibility(0);
        } else {
            wallpaperRow8.setVisibility(8);
        }
        return cellContainer;
    }

    /**
     * Cell for wallpaper 9. Its left edge is at 8 * 270 + 18 = 2178 at width 1080.
     */
    private LinearLayout buildSlot9Item(Context context, Typeface appTypeface,
                                        String appThemeColor,
                                        SharedPreferences localSharedPreferences) {
        LinearLayout cellContainer = new LinearLayout(context);
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
        cellContainer.setLayoutParams(cellParams);
        cellParams.setMargins(gridSpacing / 2, 0, gridSpacing / 2, 0);
        cellContainer.setOrientation(LinearLayout.HORIZONTAL);
        cellContainer.setBackgroundColor(0);
        cellContainer.setGravity(17);


        WallpaperThumbnailView wallpaperThumbnail = new WallpaperThumbnailView(context);
        LinearLayout.LayoutParams thumbnailParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperThumbnail.setLayoutParams(thumbnailParams);
        wallpaperThumbnail.setBackgroundColor(-16777216);
        cellContainer.addView(wallpaperThumbnail);
        wallpaperThumbnail.setThumbnail(9, appThemeColor);


        wallpaperThumbnail.setOnClickListener(new SimpleWallpaperOption9Listener(this, context, appThemeColor));


        TextView wallpaperNumberText = new TextView(context);
        wallpaperNumberText.setLayoutParams(thumbnailParams);
        wallpaperNumberText.setText(String.valueOf(9));
        LauncherUtils.setTextStyle(wallpaperNumberText, screenWidth / 15, appTypeface, 0);
        wallpaperNumberText.setGravity(17);
        wallpaperNumberText.setTextColor(-1);
        // The number is added as a child of the thumbnail view rather than of the cell, so it
        // scrolls and sizes with the thumbnail.
        wallpaperThumbnail.addView(wallpaperNumberText);


        wallpaperRow9 = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperRow9.setLayoutParams(rowParams);
        wallpaperThumbnail.addView(wallpaperRow9);
        LauncherUtils.setRoundRectBackground(wallpaperRow9, "00" + "000000",
                appThemeColor, gridSpacing / 8, 0);

        // Shown only when 9 is stored.
        if (9 == localSharedPreferences.getInt("SELECTED_WALLPAPER", 4)) {
            wallpaperRow9.setVisibility(0);
        } else {
            wallpaperRow9.setVisibility(8);
        }
        return cellContainer;
    }

    /**
     * Cell for wallpaper 10, the first two-digit label. Its left edge is at 9 * 270 + 18 = 2448 at
     * width 1080.
     */
    private LinearLayout buildSlot10Item(Context context, Typeface appTypeface,
                                         String appThemeColor,
                                         SharedPreferences localSharedPreferences) {
        LinearLayout cellContainer = new LinearLayout(context);
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
        cellContainer.setLayoutParams(cellParams);
        cellParams.setMargins(gridSpacing / 2, 0, gridSpacing / 2, 0);
        cellContainer.setOrientation(LinearLayout.HORIZONTAL);
        cellContainer.setBackgroundColor(0);
        cellContainer.setGravity(17);


        WallpaperThumbnailView wallpaperThumbnail = new WallpaperThumbnailView(context);
        LinearLayout.LayoutParams thumbnailParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperThumbnail.setLayoutParams(thumbnailParams);
        wallpaperThumbnail.setBackgroundColor(-16777216);
        cellContainer.addView(wallpaperThumbnail);
        wallpaperThumbnail.setThumbnail(10, appThemeColor);


        wallpaperThumbnail.setOnClickListener(new SimpleWallpaperOption10Listener(this, context, appThemeColor));


        TextView wallpaperNumberText = new TextView(context);
        wallpaperNumberText.setLayoutParams(thumbnailParams);
        wallpaperNumberText.setText(String.valueOf(10));
        // Same size as the one-digit labels, screenWidth / 15, so the two digits take more of the
        // 234-pixel cell width.
        LauncherUtils.setTextStyle(wallpaperNumberText, screenWidth / 15, appTypeface, 0);
        wallpaperNumberText.setGravity(17);
        wallpaperNumberText.setTextColor(-1);
        wallpaperThumbnail.addView(wallpaperNumberText);


        wallpaperRow10 = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperRow10.setLayoutParams(rowParams);
        wallpaperThumbnail.addView(wallpaperRow10);
        LauncherUtils.setRoundRectBackground(wallpaperRow10, "00" + "000000",
                appThemeColor, gridSpacing / 8, 0);

        // Shown only when 10 is stored.
        if (10 == localSharedPreferences.getInt("SELECTED_WALLPAPER", 4)) {
            wallpaperRow10.setVisibility(0);
        } else {
            wallpaperRow10.setVisibility(8);
        }
        return cellContainer;
    }

    /**
     * Cell for wallpaper 11. Its left edge is at 10 * 270 + 18 = 2718 at width 1080.
     */
    private LinearLayout buildSlot11Item(Context context, Typeface appTypeface,
                                         String appThemeColor,
                                         SharedPreferences localSharedPreferences) {
        LinearLayout cellContainer = new LinearLayout(context);
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
        cellContainer.setLayoutParams(cellParams);
        cellParams.setMargins(gridSpacing / 2, 0, gridSpacing / 2, 0);
        cellContainer.setOrientation(LinearLayout.HORIZONTAL);
        cellContainer.setBackgroundColor(0);
        cellContainer.setGravity(17);


        WallpaperThumbnailView wallpaperThumbnail = new WallpaperThumbnailView(context);
        LinearLayout.LayoutParams thumbnailParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperThumbnail.setLayoutParams(thumbnailParams);
        wallpaperThumbnail.setBackgroundColor(-16777216);
        cellContainer.addView(wallpaperThumbnail);
        wallpaperThumbnail.setThumbnail(11, appThemeColor);


        wallpaperThumbnail.setOnClickListener(new SimpleWallpaperOption11Listener(this, context, appThemeColor));


        TextView wallpaperNumberText = new TextView(context);
        wallpaperNumberText.setLayoutParams(thumbnailParams);
        wallpaperNumberText.setText(String.valueOf(11));
        LauncherUtils.setTextStyle(wallpaperNumberText, screenWidth / 15, appTypeface, 0);
        wallpaperNumberText.setGravity(17);
        wallpaperNumberText.setTextColor(-1);
        wallpaperThumbnail.addView(wallpaperNumberText);


        wallpaperRow11 = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperRow11.setLayoutParams(rowParams);
        wallpaperThumbnail.addView(wallpaperRow11);
        LauncherUtils.setRoundRectBackground(wallpaperRow11, "00" + "000000",
                appThemeColor, gridSpacing / 8, 0);

        // Shown only when 11 is stored.
        if (11 == localSharedPreferences.getInt("SELECTED_WALLPAPER", 4)) {
            wallpaperRow11.setVisibility(0);
        } else {
            wallpaperRow11.setVisibility(8);
        }
        return cellContainer;
    }

    /**
     * Cell for wallpaper 12. Its left edge is at 11 * 270 + 18 = 2988 at width 1080, so it is the
     * first cell fully visible at the maximum scroll of 2970.
     */
    private LinearLayout buildSlot12Item(Context context, Typeface appTypeface,
                                         String appThemeColor,
                                         SharedPreferences localSharedPreferences) {
        LinearLayout cellContainer = new LinearLayout(context);
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
        cellContainer.setLayoutParams(cellParams);
        cellParams.setMargins(gridSpacing / 2, 0, gridSpacing / 2, 0);
        cellContainer.setOrientation(LinearLayout.HORIZONTAL);
        cellContainer.setBackgroundColor(0);
        cellContainer.setGravity(17);


        WallpaperThumbnailView wallpaperThumbnail = new WallpaperThumbnailView(context);
        LinearLayout.LayoutParams thumbnailParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperThumbnail.setLayoutParams(thumbnailParams);
        wallpaperThumbnail.setBackgroundColor(-16777216);
        cellContainer.addView(wallpaperThumbnail);
        wallpaperThumbnail.setThumbnail(12, appThemeColor);


        wallpaperThumbnail.setOnClickListener(new SimpleWallpaperOption12Listener(this, context, appThemeColor));


        TextView wallpaperNumberText = new TextView(context);
        wallpaperNumberText.setLayoutParams(thumbnailParams);
        wallpaperNumberText.setText(String.valueOf(12));
        LauncherUtils.setTextStyle(wallpaperNumberText, screenWidth / 15, appTypeface, 0);
        wallpaperNumberText.setGravity(17);
        wallpaperNumberText.setTextColor(-1);
        wallpaperThumbnail.addView(wallpaperNumberText);


        wallpaperRow12 = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperRow12.setLayoutParams(rowParams);
        wallpaperThumbnail.addView(wallpaperRow12);
        LauncherUtils.setRoundRectBackground(wallpaperRow12, "00" + "000000",
                appThemeColor, gridSpacing / 8, 0);

        // Shown only when 12 is stored.
        if (12 == localSharedPreferences.getInt("SELECTED_WALLPAPER", 4)) {
            wallpaperRow12.setVisibility(0);
        } else {
            wallpaperRow12.setVisibility(8);
        }
        return cellContainer;
    }

    /**
     * Cell for wallpaper 13. Its left edge is at 12 * 270 + 18 = 3258 at width 1080.
     */
    private LinearLayout buildSlot13Item(Context context, Typeface appTypeface,
                                         String appThemeColor,
                                         SharedPreferences localSharedPreferences) {
        LinearLayout cellContainer = new LinearLayout(context);
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
        cellContainer.setLayoutParams(cellParams);
        cellParams.setMargins(gridSpacing / 2, 0, gridSpacing / 2, 0);
        cellContainer.setOrientation(LinearLayout.HORIZONTAL);
        cellContainer.setBackgroundColor(0);
        cellContainer.setGravity(17);


        WallpaperThumbnailView wallpaperThumbnail = new WallpaperThumbnailView(context);
        LinearLayout.LayoutParams thumbnailParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperThumbnail.setLayoutParams(thumbnailParams);
        wallpaperThumbnail.setBackgroundColor(-16777216);
        cellContainer.addView(wallpaperThumbnail);
        wallpaperThumbnail.setThumbnail(13, appThemeColor);


        wallpaperThumbnail.setOnClickListener(new SimpleWallpaperOption13Listener(this, context, appThemeColor));


        TextView wallpaperNumberText = new TextView(context);
        wallpaperNumberText.setLayoutParams(thumbnailParams);
        wallpaperNumberText.setText(String.valueOf(13));
        LauncherUtils.setTextStyle(wallpaperNumberText, screenWidth / 15, appTypeface, 0);
        wallpaperNumberText.setGravity(17);
        wallpaperNumberText.setTextColor(-1);
        wallpaperThumbnail.addView(wallpaperNumberText);


        wallpaperRow13 = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperRow13.setLayoutParams(rowParams);
        wallpaperThumbnail.addView(wallpaperRow13);
        LauncherUtils.setRoundRectBackground(wallpaperRow13, "00" + "000000",
                appThemeColor, gridSpacing / 8, 0);

        // Shown only when 13 is stored.
        if (13 == localSharedPreferences.getInt("SELECTED_WALLPAPER", 4)) {
            wallpaperRow13.setVisibility(0);
        } else {
            wallpaperRow13.setVisibility(8);
        }
        return cellContainer;
    }

    /**
     * Cell for wallpaper 14. Its left edge is at 13 * 270 + 18 = 3528 at width 1080.
     */
    private LinearLayout buildSlot14Item(Context context, Typeface appTypeface,
                                         String appThemeColor,
                                         SharedPreferences localSharedPreferences) {
        LinearLayout cellContainer = new LinearLayout(context);
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
        cellContainer.setLayoutParams(cellParams);
        cellParams.setMargins(gridSpacing / 2, 0, gridSpacing / 2, 0);
        cellContainer.setOrientation(LinearLayout.HORIZONTAL);
        cellContainer.setBackgroundColor(0);
        cellContainer.setGravity(17);


        WallpaperThumbnailView wallpaperThumbnail = new WallpaperThumbnailView(context);
        LinearLayout.LayoutParams thumbnailParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperThumbnail.setLayoutParams(thumbnailParams);
        wallpaperThumbnail.setBackgroundColor(-16777216);
        cellContainer.addView(wallpaperThumbnail);
        wallpaperThumbnail.setThumbnail(14, appThemeColor);


        wallpaperThumbnail.setOnClickListener(new SimpleWallpaperOption14Listener(this, context, appThemeColor));


        TextView wallpaperNumberText = new TextView(context);
        wallpaperNumberText.setLayoutParams(thumbnailParams);
        wallpaperNumberText.setText(String.valueOf(14));
        LauncherUtils.setTextStyle(wallpaperNumberText, screenWidth / 15, appTypeface, 0);
        wallpaperNumberText.setGravity(17);
        wallpaperNumberText.setTextColor(-1);
        wallpaperThumbnail.addView(wallpaperNumberText);


        wallpaperRow14 = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperRow14.setLayoutParams(rowParams);
        wallpaperThumbnail.addView(wallpaperRow14);
        LauncherUtils.setRoundRectBackground(wallpaperRow14, "00" + "000000",
                appThemeColor, gridSpacing / 8, 0);

        // Shown only when 14 is stored.
        if (14 == localSharedPreferences.getInt("SELECTED_WALLPAPER", 4)) {
            wallpaperRow14.setVisibility(0);
        } else {
            wallpaperRow14.setVisibility(8);
        }
        return cellContainer;
    }

    /**
     * Cell for wallpaper 15, the last one. Its left edge is at 14 * 270 + 18 = 3798 at width 1080;
     * with its 234-pixel width and 18-pixel margin it closes the row at 4050.
     */
    private LinearLayout buildSlot15Item(Context context, Typeface appTypeface,
                                         String appThemeColor,
                                         SharedPreferences localSharedPreferences) {
        LinearLayout cellContainer = new LinearLayout(context);
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
        cellContainer.setLayoutParams(cellParams);
        cellParams.setMargins(gridSpacing / 2, 0, gridSpacing / 2, 0);
        cellContainer.setOrientation(LinearLayout.HORIZONTAL);
        cellContainer.setBackgroundColor(0);
        cellContainer.setGravity(17);


        WallpaperThumbnailView wallpaperThumbnail = new WallpaperThumbnailView(context);
        LinearLayout.LayoutParams thumbnailParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperThumbnail.setLayoutParams(thumbnailParams);
        wallpaperThumbnail.setBackgroundColor(-16777216);
        cellContainer.addView(wallpaperThumbnail);
        // 15 is the highest id that any slot passes. A stored 15 is below onCreate's limit of 16,
        // so the preview shows it too.
        wallpaperThumbnail.setThumbnail(15, appThemeColor);


        TextView wallpaperNumberText = new TextView(context);
        wallpaperNumberText.setLayoutParams(thumbnailParams);
        wallpaperNumberText.setText(String.valueOf(15));
        LauncherUtils.setTextStyle(wallpaperNumberText, screenWidth / 15, appTypeface, 0);
        wallpaperNumberText.setGravity(17);
        wallpaperNumberText.setTextColor(-1);
        wallpaperThumbnail.addView(wallpaperNumberText);


        wallpaperRow15 = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wallpaperRow15.setLayoutParams(rowParams);
        wallpaperThumbnail.addView(wallpaperRow15);
        LauncherUtils.setRoundRectBackground(wallpaperRow15, "00" + "000000",
                appThemeColor, gridSpacing / 8, 0);

        // Shown only when 15 is stored. Stored values of 16 or more leave every frame hidden.
        if (15 == localSharedPreferences.getInt("SELECTED_WALLPAPER", 4)) {
            wallpaperRow15.setVisibility(0);
        } else {
            wallpaperRow15.setVisibility(8);
        }
        // This slot attaches its listener after the frame check, unlike the others. No tap can
        // arrive while onCreate is still building, so the position makes no difference.
        wallpaperThumbnail.setOnClickListener(new SimpleWallpaperOption15Listener(this, context, appThemeColor));
        return cellContainer;
    }

    // Shows the selection frame of the given wallpaper and hides all others.
    static void showRowForIndex(int selectedIndex) {
        // Walks from frame 15 down to frame 1, setting each to 0 (View.VISIBLE) when its number
        // equals selectedIndex and to 8 (View.GONE) otherwise. For example, selectedIndex 7 leaves
        // only wallpaperRow7 visible, and an index outside 1 to 15 hides every frame. It touches
        // all fifteen static fields, so a field that is still null throws NullPointerException,
        // and like any view change it has to run on the main thread.
        if (selectedIndex == 15) {
            wallpaperRow15.setVisibility(0);
        } else {
            wallpaperRow15.setVisibility(8);
        }
        // Each check stands on its own, so the order of the checks does not change the outcome.
        if (selectedIndex == 14) {
            wallpaperRow14.setVisibility(0);
        } else {
            wallpaperRow14.setVisibility(8);
        }
        if (selectedIndex == 13) {
            wallpaperRow13.setVisibility(0);
        } else {
            wallpaperRow13.setVisibility(8);
        }
        if (selectedIndex == 12) {
            wallpaperRow12.setVisibility(0);
        } else {
            wallpaperRow12.setVisibility(8);
        }
        if (selectedIndex == 11) {
            wallpaperRow11.setVisibility(0);
        } else {
            wallpaperRow11.setVisibility(8);
        }
        if (selectedIndex == 10) {
            wallpaperRow10.setVisibility(0);
        } else {
            wallpaperRow10.setVisibility(8);
        }
        // The method changes only frame visibility; it writes nothing to SharedPreferences and
        // does not touch the preview.
        if (selectedIndex == 9) {
            wallpaperRow9.setVisibility(0);
        } else {
            wallpaperRow9.setVisibility(8);
        }
        if (selectedIndex == 8) {
            wallpaperRow8.setVisibility(0);
        } else {
            wallpaperRow8.setVisibility(8);
        }
        if (selectedIndex == 7) {
            wallpaperRow7.setVisibility(0);
        } else {
            wallpaperRow7.setVisibility(8);
        }
        if (selectedIndex == 6) {
            wallpaperRow6.setVisibility(0);
        } else {
            wallpaperRow6.setVisibility(8);
        }
        if (selectedIndex == 5) {
            wallpaperRow5.setVisibility(0);
        } else {
            wallpaperRow5.setVisibility(8);
        }
        if (selectedIndex == 4) {
            wallpaperRow4.setVisibility(0);
        } else {
            wallpaperRow4.setVisibility(8);
        }
        if (selectedIndex == 3) {
            wallpaperRow3.setVisibility(0);
        } else {
            wallpaperRow3.setVisibility(8);
        }
        if (selectedIndex == 2) {
            wallpaperRow2.setVisibility(0);
        } else {
            wallpaperRow2.setVisibility(8);
        }
        // Frame 1 is set last. By this point every other frame has been set, so after the call
        // exactly one frame is visible for any index from 1 to 15.
        if (selectedIndex == 1) {
            wallpaperRow1.setVisibility(0);
        } else {
            wallpaperRow1.setVisibility(8);
        }
    }
}
