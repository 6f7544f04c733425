/*
 * Builds a full-screen picker for live wallpapers entirely in code: a header with a back arrow, a
 * preview of one wallpaper, a horizontally scrolling row of fifteen numbered cells, an Apply
 * button and a hidden progress overlay. Cell n stands for wallpaper id n + 15, so the row covers
 * ids 16 to 30. The stored SELECTED_WALLPAPER preference decides which cell shows its accent frame
 * when the screen opens. Each cell sends its taps to its own listener object, built with this
 * activity, the context and the accent color, while the Apply button's listener gets the
 * preferences and the activity. Screen metrics and the views that other code can reach live in
 * static fields. onCreate fills the metrics before any builder runs, and the builders read them
 * back.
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
 * Its static fields are overwritten on every onCreate, so after a new opening they point at the
 * views and sizes of the most recently built screen.
 */
public class LiveWallpaperSetting extends AppCompatActivity {
	
	/**
	 * Theme accent color read in onCreate. Most builder methods take a parameter of the same name
	 * that shadows this field, and onCreate passes this field's value to each of them.
	 */
	private static String accentColor;
	/**
	 * Set to false on each onCreate. No other code in this class reads or writes it.
	 */
	static boolean initialized;
	/**
	 * Neither read nor written in this class. Being package-visible and static, it can be shared
	 * without an instance of the activity.
	 */
	static int pendingIndex;
	/**
	 * Screen size in pixels from LauncherUtils, stored in onCreate. Every cell, preview and header
	 * size below is a fraction of these two values.
	 */
	static int screenWidth;
	static int screenHeight;
	/**
	 * Base gap, set to screenWidth / 30, for example 36 px on a 1080 px wide screen. Cells use
	 * half of it as side margins, and an eighth of it is passed to setRoundRectBackground for each
	 * frame.
	 */
	static int spacing;
	/**
	 * Accent frames of the fifteen cells, one per wallpaper id, from 16 (option1) to 30
	 * (option15). Each is assigned by its createOptionN and toggled by showSelectedOption, so they
	 * are null until createOptionsScroller has run.
	 */
	public static LinearLayout option1Layout;
	public static LinearLayout option2Layout;
	public static LinearLayout option3Layout;
	public static LinearLayout option4Layout;
	public static LinearLayout option5Layout;
	public static LinearLayout option6Layout;
	public static LinearLayout option7Layout;
	public static LinearLayout option8Layout;
	public static LinearLayout option9Layout;
	public static LinearLayout option10Layout;
	public static LinearLayout option11Layout;
	public static LinearLayout option12Layout;
	public static LinearLayout option13Layout;
	public static LinearLayout option14Layout;
	public static LinearLayout option15Layout;
	/**
	 * Activity content view. onCreate adds its children at fixed indexes 0 to 4, and later
	 * children draw over earlier ones.
	 */
	static RelativeLayout rootLayout;
	/**
	 * Full-screen overlay made by createApplyingOverlay. It starts as GONE and is the last child
	 * of rootLayout, so when shown it draws above everything else.
	 */
	static RelativeLayout progressOverlay;

	/**
	 * Builds cell 2 of the row, standing for wallpaper id 17. All fifteen builders share this
	 * structure: a black box holding a number label with a frame layered on top. They differ only
	 * in the label, the id compared and the listener class.
	 */
	private LinearLayout createOption2(Context context, Typeface typeface, String accentColor, SharedPreferences prefs) {
		LinearLayout cellContainer = new LinearLayout(context);
		// A cell is a quarter of each screen side less a thirtieth. For example, 1080 x 1920 gives
		// (270 - 36) x (480 - 64) = 234 x 416 px, and that height matches the options wrapper
		// built in onCreate.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((screenWidth / 4) - (screenWidth / 30), (screenHeight / 4) - (screenHeight / 30));
		cellContainer.setLayoutParams(params);
		// Margins are set on the same params object after setLayoutParams, so they still apply
		// when the cell is laid out. That is 18 px a side when spacing is 36.
		params.setMargins(spacing / 2, 0, spacing / 2, 0);
		cellContainer.setOrientation(LinearLayout.HORIZONTAL);
		cellContainer.setBackgroundColor(Color.TRANSPARENT);
		cellContainer.setGravity(Gravity.CENTER);
		RelativeLayout relativeLayout2 = new RelativeLayout(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -1);
		relativeLayout2.setLayoutParams(params2);
		// -16777216 is 0xFF000000, opaque black, the same value as the Color.BLACK used in cells 1
		// and 4.
		relativeLayout2.setBackgroundColor(-16777216);
		cellContainer.addView(relativeLayout2);
		TextView numberText = new TextView(context);
		// The label fills the whole black box, so the entire cell acts as the tap target for the
		// listener set below.
		numberText.setLayoutParams(params2);
		numberText.setText(String.valueOf(2));
		LauncherUtils.setTextStyle(numberText, screenWidth / 15, typeface, Typeface.NORMAL);
		numberText.setGravity(Gravity.CENTER);
		numberText.setTextColor(Color.WHITE);
		relativeLayout2.addView(numberText);
		// The frame is added after the label, so it is stacked above it. It has no click listener
		// of its own, so taps fall through to the label.
		option2Layout = new LinearLayout(context);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -1);
		option2Layout.setLayoutParams(params3);
		relativeLayout2.addView(option2Layout);
		LauncherUtils.setRoundRectBackground(option2Layout, "00000000", accentColor, spacing / 8, 0);
		// The default of 4 lies outside 16..30, so with no stored choice no frame is lit.
		// onCreate, by contrast, defaults to 16 for the preview.
		if (17 == prefs.getInt("SELECTED_WALLPAPER", 4)) {
			option2Layout.setVisibility(View.VISIBLE);
		} else {
			option2Layout.setVisibility(View.GONE);
		}
		// The listener class name carries the same id, 17, that is compared above. The listener
		// receives this activity so it can reach the activity's state.
		numberText.setOnClickListener(new LiveWallpaperOption17Listener(this, context, accentColor));
		return cellContainer;
	}

	/**
	 * Builds cell 3, for wallpaper id 18 (3 + 15), laid out exactly like cell 2.
	 */
	private LinearLayout createOption3(Context context, Typeface typeface, String accentColor, SharedPreferences prefs) {
		LinearLayout cellContainer = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((screenWidth / 4) - (screenWidth / 30), (screenHeight / 4) - (screenHeight / 30));
		cellContainer.setLayoutParams(params);
		params.setMargins(spacing / 2, 0, spacing / 2, 0);
		cellContainer.setOrientation(LinearLayout.HORIZONTAL);
		cellContainer.setBackgroundColor(Color.TRANSPARENT);
		cellContainer.setGravity(Gravity.CENTER);
		RelativeLayout relativeLayout2 = new RelativeLayout(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -1);
		relativeLayout2.setLayoutParams(params2);
		relativeLayout2.setBackgroundColor(-16777216);
		cellContainer.addView(relativeLayout2);
		TextView numberText = new TextView(context);
		numberText.setLayoutParams(params2);
		numberText.setText(String.valueOf(3));
		LauncherUtils.setTextStyle(numberText, screenWidth / 15, typeface, Typeface.NORMAL);
		numberText.setGravity(Gravity.CENTER);
		numberText.setTextColor(Color.WHITE);
		relativeLayout2.addView(numberText);
		option3Layout = new LinearLayout(context);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -1);
		option3Layout.setLayoutParams(params3);
		relativeLayout2.addView(option3Layout);
		LauncherUtils.setRoundRectBackground(option3Layout, "00000000", accentColor, spacing / 8, 0);
		// The frame shows only when the stored id is exactly 18. Any other stored value leaves it
		// hidden until showSelectedOption changes it.
		if (18 == prefs.getInt("SELECTED_WALLPAPER", 4)) {
			option3Layout.setVisibility(View.VISIBLE);
		} else {
			option3Layout.setVisibility(View.GONE);
		}
		// Listener for id 18, built with the same three arguments as every other cell's listener.
		numberText.setOnClickListener(new LiveWallpaperOption18Listener(this, context, accentColor));
		return cellContainer;
	}

	// Shows the selection frame only on the option whose wallpaper id (16..30) matches.
	static void showSelectedOption(int index) {
		// Each id is tested on its own, so the order of the checks does not matter. Exactly one
		// frame stays visible for an index in 16..30, and any other index, such as 4 or 31, hides
		// all fifteen. A call made before the row is built throws NullPointerException on the
		// first null field.
		if (index == 30) {
			option15Layout.setVisibility(View.VISIBLE);
		} else {
			option15Layout.setVisibility(View.GONE);
		}
		if (index == 29) {
			option14Layout.setVisibility(View.VISIBLE);
		} else {
			option14Layout.setVisibility(View.GONE);
		}
		if (index == 28) {
			option13Layout.setVisibility(View.VISIBLE);
		} else {
			option13Layout.setVisibility(View.GONE);
		}
		if (index == 27) {
			option12Layout.setVisibility(View.VISIBLE);
		} else {
			option12Layout.setVisibility(View.GONE);
		}
		if (index == 26) {
			option11Layout.setVisibility(View.VISIBLE);
		} else {
			option11Layout.setVisibility(View.GONE);
		}
		if (index == 25) {
			option10Layout.setVisibility(View.VISIBLE);
		} else {
			option10Layout.setVisibility(View.GONE);
		}
		if (index == 24) {
			option9Layout.setVisibility(View.VISIBLE);
		} else {
			option9Layout.setVisibility(View.GONE);
		}
		if (index == 23) {
			option8Layout.setVisibility(View.VISIBLE);
		} else {
			option8Layout.setVisibility(View.GONE);
		}
		if (index == 22) {
			option7Layout.setVisibility(View.VISIBLE);
		} else {
			option7Layout.setVisibility(View.GONE);
		}
		if (index == 21) {
			option6Layout.setVisibility(View.VISIBLE);
		} else {
			option6Layout.setVisibility(View.GONE);
		}
		if (index == 20) {
			option5Layout.setVisibility(View.VISIBLE);
		} else {
			option5Layout.setVisibility(View.GONE);
		}
		if (index == 19) {
			option4Layout.setVisibility(View.VISIBLE);
		} else {
			option4Layout.setVisibility(View.GONE);
		}
		if (index == 18) {
			option3Layout.setVisibility(View.VISIBLE);
		} else {
			option3Layout.setVisibility(View.GONE);
		}
		if (index == 17) {
			option2Layout.setVisibility(View.VISIBLE);
		} else {
			option2Layout.setVisibility(View.GONE);
		}
		// Option1 is id 16, the lowest in the range. A cell added to the row would need its own
		// field above and its own branch here.
		if (index == 16) {
			option1Layout.setVisibility(View.VISIBLE);
		} else {
			option1Layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds cell 7, for wallpaper id 22 (7 + 15).
	 */
	private LinearLayout createOption7(Context context, Typeface typeface, String accentColor, SharedPreferences prefs) {
		LinearLayout cellContainer = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((screenWidth / 4) - (screenWidth / 30), (screenHeight / 4) - (screenHeight / 30));
		cellContainer.setLayoutParams(params);
		params.setMargins(spacing / 2, 0, spacing / 2, 0);
		cellContainer.setOrientation(LinearLayout.HORIZONTAL);
		cellContainer.setBackgroundColor(Color.TRANSPARENT);
		cellContainer.setGravity(Gravity.CENTER);
		RelativeLayout relativeLayout2 = new RelativeLayout(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -1);
		relativeLayout2.setLayoutParams(params2);
		relativeLayout2.setBackgroundColor(-16777216);
		cellContainer.addView(relativeLayout2);
		TextView numberText = new TextView(context);
		numberText.setLayoutParams(params2);
		// The label shows the cell's position, 7, not the wallpaper id 22. The id appears only in
		// the comparison and in the listener class name.
		numberText.setText(String.valueOf(7));
		LauncherUtils.setTextStyle(numberText, screenWidth / 15, typeface, Typeface.NORMAL);
		numberText.setGravity(Gravity.CENTER);
		numberText.setTextColor(Color.WHITE);
		relativeLayout2.addView(numberText);
		option7Layout = new LinearLayout(context);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -1);
		option7Layout.setLayoutParams(params3);
		relativeLayout2.addView(option7Layout);
		LauncherUtils.setRoundRectBackground(option7Layout, "00000000", accentColor, spacing / 8, 0);
		// The frame shows only when 22 is stored. This matches showSelectedOption, which makes
		// option7Layout visible for index 22.
		if (22 == prefs.getInt("SELECTED_WALLPAPER", 4)) {
			option7Layout.setVisibility(View.VISIBLE);
		} else {
			option7Layout.setVisibility(View.GONE);
		}
		numberText.setOnClickListener(new LiveWallpaperOption22Listener(this, context, accentColor));
		return cellContainer;
	}

	/**
	 * Builds cell 8, for wallpaper id 23. Its frame is option8Layout, which showSelectedOption
	 * lights only for index 23.
	 */
	private LinearLayout createOption8(Context context, Typeface typeface, String accentColor, SharedPreferences prefs) {
		LinearLayout cellContainer = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((screenWidth / 4) - (screenWidth / 30), (screenHeight / 4) - (screenHeight / 30));
		cellContainer.setLayoutParams(params);
		params.setMargins(spacing / 2, 0, spacing / 2, 0);
		cellContainer.setOrientation(LinearLayout.HORIZONTAL);
		cellContainer.setBackgroundColor(Color.TRANSPARENT);
		cellContainer.setGravity(Gravity.CENTER);
		RelativeLayout relativeLayout2 = new RelativeLayout(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -1);
		relativeLayout2.setLayoutParams(params2);
		relativeLayout2.setBackgroundColor(-16777216);
		cellContainer.addView(relativeLayout2);
		TextView numberText = new TextView(context);
		numberText.setLayoutParams(params2);
		numberText.setText(String.valueOf(8));
		LauncherUtils.setTextStyle(numberText, screenWidth / 15, typeface, Typeface.NORMAL);
		numberText.setGravity(Gravity.CENTER);
		numberText.setTextColor(Color.WHITE);
		relativeLayout2.addView(numberText);
		option8Layout = new LinearLayout(context);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -1);
		option8Layout.setLayoutParams(params3);
		relativeLayout2.addView(option8Layout);
		LauncherUtils.setRoundRectBackground(option8Layout, "00000000", accentColor, spacing / 8, 0);
		// The frame is visible only when the stored id is exactly 23.
		if (23 == prefs.getInt("SELECTED_WALLPAPER", 4)) {
			option8Layout.setVisibility(View.VISIBLE);
		} else {
			option8Layout.setVisibility(View.GONE);
		}
		numberText.setOnClickListener(new LiveWallpaperOption23Listener(this, context, accentColor));
		return cellContainer;
	}

	/**
	 * Builds cell 9, for wallpaper id 24 (9 + 15), with the same layout as the other cells.
	 */
	private LinearLayout createOption9(Context context, Typeface typeface, String accentColor, SharedPreferences prefs) {
		LinearLayout cellContainer = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((screenWidth / 4) - (screenWidth / 30), (screenHeight / 4) - (screenHeight / 30));
		cellContainer.setLayoutParams(params);
		params.setMargins(spacing / 2, 0, spacing / 2, 0);
		cellContainer.setOrientation(LinearLayout.HORIZONTAL);
		cellContainer.setBackgroundColor(Color.TRANSPARENT);
		cellContainer.setGravity(Gravity.CENTER);
		RelativeLayout relativeLayout2 = new RelativeLayout(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -1);
		relativeLayout2.setLayoutParams(params2);
		relativeLayout2.setBackgroundColor(-16777216);
		cellContainer.addView(relativeLayout2);
		TextView numberText = new TextView(context);
		numberText.setLayoutParams(params2);
		numberText.setText(String.valueOf(9));
		LauncherUtils.setTextStyle(numberText, screenWidth / 15, typeface, Typeface.NORMAL);
		numberText.setGravity(Gravity.CENTER);
		numberText.setTextColor(Color.WHITE);
		relativeLayout2.addView(numberText);
		option9Layout = new LinearLayout(context);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -1);
		option9Layout.setLayoutParams(params3);
		relativeLayout2.addView(option9Layout);
		LauncherUtils.setRoundRectBackground(option9Layout, "00000000", accentColor, spacing / 8, 0);
		// The frame shows for a stored 24 and stays GONE otherwise, including when the default of
		// 4 is returned.
		if (24 == prefs.getInt("SELECTED_WALLPAPER", 4)) {
			option9Layout.setVisibility(View.VISIBLE);
		} else {
			option9Layout.setVisibility(View.GONE);
		}
		numberText.setOnClickListener(new LiveWallpaperOption24Listener(this, context, accentColor));
		return cellContainer;
	}

	/**
	 * Builds cell 10, for wallpaper id 25. The two-digit label uses the same text size as the
	 * single-digit ones, screenWidth / 15, which is 72 at 1080 px wide.
	 */
	private LinearLayout createOption10(Context context, Typeface typeface, String accentColor, SharedPreferences prefs) {
		LinearLayout cellContainer = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((screenWidth / 4) - (screenWidth / 30), (screenHeight / 4) - (screenHeight / 30));
		cellContainer.setLayoutParams(params);
		params.setMargins(spacing / 2, 0, spacing / 2, 0);
		cellContainer.setOrientation(LinearLayout.HORIZONTAL);
		cellContainer.setBackgroundColor(Color.TRANSPARENT);
		cellContainer.setGravity(Gravity.CENTER);
		RelativeLayout relativeLayout2 = new RelativeLayout(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -1);
		relativeLayout2.setLayoutParams(params2);
		relativeLayout2.setBackgroundColor(-16777216);
		cellContainer.addView(relativeLayout2);
		TextView numberText = new TextView(context);
		numberText.setLayoutParams(params2);
		numberText.setText(String.valueOf(10));
		LauncherUtils.setTextStyle(numberText, screenWidth / 15, typeface, Typeface.NORMAL);
		numberText.setGravity(Gravity.CENTER);
		numberText.setTextColor(Color.WHITE);
		relativeLayout2.addView(numberText);
		option10Layout = new LinearLayout(context);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -1);
		option10Layout.setLayoutParams(params3);
		relativeLayout2.addView(option10Layout);
		LauncherUtils.setRoundRectBackground(option10Layout, "00000000", accentColor, spacing / 8, 0);
		// The frame is visible only for a stored 25.
		if (25 == prefs.getInt("SELECTED_WALLPAPER", 4)) {
			option10Layout.setVisibility(View.VISIBLE);
		} else {
			option10Layout.setVisibility(View.GONE);
		}
		numberText.setOnClickListener(new LiveWallpaperOption25Listener(this, context, accentColor));
		return cellContainer;
	}

	/**
	 * Builds cell 11, for wallpaper id 26. The cell size, margins and frame match the other
	 * fourteen cells.
	 */
	private LinearLayout createOption11(Context context, Typeface typeface, String accentColor, SharedPreferences prefs) {
		LinearLayout cellContainer = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((screenWidth / 4) - (screenWidth / 30), (screenHeight / 4) - (screenHeight / 30));
		cellContainer.setLayoutParams(params);
		params.setMargins(spacing / 2, 0, spacing / 2, 0);
		cellContainer.setOrientation(LinearLayout.HORIZONTAL);
		cellContainer.setBackgroundColor(Color.TRANSPARENT);
		cellContainer.setGravity(Gravity.CENTER);
		RelativeLayout relativeLayout2 = new RelativeLayout(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -1);
		relativeLayout2.setLayoutParams(params2);
		relativeLayout2.setBackgroundColor(-16777216);
		cellContainer.addView(relativeLayout2);
		TextView numberText = new TextView(context);
		numberText.setLayoutParams(params2);
		numberText.setText(String.valueOf(11));
		LauncherUtils.setTextStyle(numberText, screenWidth / 15, typeface, Typeface.NORMAL);
		numberText.setGravity(Gravity.CENTER);
		numberText.setTextColor(Color.WHITE);
		relativeLayout2.addView(numberText);
		option11Layout = new LinearLayout(context);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -1);
		option11Layout.setLayoutParams(params3);
		relativeLayout2.addView(option11Layout);
		LauncherUtils.setRoundRectBackground(option11Layout, "00000000", accentColor, spacing / 8, 0);
		// The frame is lit only when the stored id is 26.
		if (26 == prefs.getInt("SELECTED_WALLPAPER", 4)) {
			option11Layout.setVisibility(View.VISIBLE);
		} else {
			option11Layout.setVisibility(View.GONE);
		}
		numberText.setOnClickListener(new LiveWallpaperOption26Listener(this, context, accentColor));
		return cellContainer;
	}

	/**
	 * Builds cell 12, for wallpaper id 27.
	 */
	private LinearLayout createOption12(Context context, Typeface typeface, String accentColor, SharedPreferences prefs) {
		LinearLayout cellContainer = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((screenWidth / 4) - (screenWidth / 30), (screenHeight / 4) - (screenHeight / 30));
		cellContainer.setLayoutParams(params);
		params.setMargins(spacing / 2, 0, spacing / 2, 0);
		cellContainer.setOrientation(LinearLayout.HORIZONTAL);
		cellContainer.setBackgroundColor(Color.TRANSPARENT);
		cellContainer.setGravity(Gravity.CENTER);
		RelativeLayout relativeLayout2 = new RelativeLayout(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -1);
		relativeLayout2.setLayoutParams(params2);
		relativeLayout2.setBackgroundColor(-16777216);
		cellContainer.addView(relativeLayout2);
		TextView numberText = new TextView(context);
		numberText.setLayoutParams(params2);
		numberText.setText(String.valueOf(12));
		LauncherUtils.setTextStyle(numberText, screenWidth / 15, typeface, Typeface.NORMAL);
		numberText.setGravity(Gravity.CENTER);
		numberText.setTextColor(Color.WHITE);
		relativeLayout2.addView(numberText);
		option12Layout = new LinearLayout(context);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -1);
		option12Layout.setLayoutParams(params3);
		relativeLayout2.addView(option12Layout);
		LauncherUtils.setRoundRectBackground(option12Layout, "00000000", accentColor, spacing / 8, 0);
		// The frame shows for a stored 27 and is hidden for every other value.
		if (27 == prefs.getInt("SELECTED_WALLPAPER", 4)) {
			option12Layout.setVisibility(View.VISIBLE);
		} else {
			option12Layout.setVisibility(View.GONE);
		}
		numberText.setOnClickListener(new LiveWallpaperOption27Listener(this, context, accentColor));
		return cellContainer;
	}

	/**
	 * Builds cell 13, for wallpaper id 28.
	 */
	private LinearLayout createOption13(Context context, Typeface typeface, String accentColor, SharedPreferences prefs) {
		LinearLayout cellContainer = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((screenWidth / 4) - (screenWidth / 30), (screenHeight / 4) - (screenHeight / 30));
		cellContainer.setLayoutParams(params);
		params.setMargins(spacing / 2, 0, spacing / 2, 0);
		cellContainer.setOrientation(LinearLayout.HORIZONTAL);
		cellContainer.setBackgroundColor(Color.TRANSPARENT);
		cellContainer.setGravity(Gravity.CENTER);
		RelativeLayout relativeLayout2 = new RelativeLayout(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -1);
		relativeLayout2.setLayoutParams(params2);
		relativeLayout2.setBackgroundColor(-16777216);
		cellContainer.addView(relativeLayout2);
		TextView numberText = new TextView(context);
		numberText.setLayoutParams(params2);
		numberText.setText(String.valueOf(13));
		LauncherUtils.setTextStyle(numberText, screenWidth / 15, typeface, Typeface.NORMAL);
		numberText.setGravity(Gravity.CENTER);
		numberText.setTextColor(Color.WHITE);
		relativeLayout2.addView(numberText);
		option13Layout = new LinearLayout(context);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -1);
		option13Layout.setLayoutParams(params3);
		relativeLayout2.addView(option13Layout);
		LauncherUtils.setRoundRectBackground(option13Layout, "00000000", accentColor, spacing / 8, 0);
		// The frame is visible only when 28 is stored.
		if (28 == prefs.getInt("SELECTED_WALLPAPER", 4)) {
			option13Layout.setVisibility(View.VISIBLE);
		} else {
			option13Layout.setVisibility(View.GONE);
		}
		numberText.setOnClickListener(new LiveWallpaperOption28Listener(this, context, accentColor));
		return cellContainer;
	}

	/**
	 * Runs the default back handling, then calls finish(), so this screen closes on back.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Builds the whole screen in a fixed order. Metrics are stored first because every builder
	 * reads the static size fields. Then the header, preview, options row, Apply button and
	 * overlay are added at indexes 0 to 4.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView below, because requesting a window feature after
		// content has been set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		SharedPreferences prefs = LauncherUtils.getPreferences(this);
		accentColor = LauncherUtils.getThemeColor(prefs);
		Typeface tf = LauncherUtils.loadTypeface(this, prefs);
		screenWidth = LauncherUtils.getScreenWidth(this);
		screenHeight = LauncherUtils.getScreenHeight(this);
		// spacing has to be set before the builders run, since cell margins and frame arguments
		// derive from it.
		spacing = screenWidth / 30;
		LauncherUtils.makeStatusBarTransparent(this);
		rootLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
		rootLayout.setLayoutParams(params);
		// Fixed background color, independent of the theme accent color.
		rootLayout.setBackgroundColor(Color.parseColor("#B2BABB"));
		setContentView(rootLayout);
		// The header sits at index 0. Its height, screenWidth / 8, is part of the vertical offset
		// that createPreview uses to place the preview below it.
		rootLayout.addView(createHeader(this, screenWidth, accentColor, tf, this), 0);
		int index = prefs.getInt("SELECTED_WALLPAPER", 16);
		// A choice left from an earlier opening of this screen is not pending here.
		initialized = false;
		// Ids of 15 or lower are not among the cells' 16..30, so the preview falls back to 16. For
		// example, a stored 4 previews wallpaper 16 while no frame is lit, because the cells
		// compare against the raw 4.
		if (index <= 15) {
			index = 16;
		}
		rootLayout.addView(createPreview(this, accentColor, index), 1);
		RelativeLayout optionswrapperLayout = new RelativeLayout(this);
		// The wrapper spans the screen width, has the same height as a cell, and is pinned to the
		// bottom of the root.
		RelativeLayout.LayoutParams optionwrapperParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 4 - (screenHeight / 30));
		optionwrapperParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		optionswrapperLayout.setLayoutParams(optionwrapperParams);
		// The row is lifted by screenWidth / 7, the Apply button's height, so it sits just above
		// the button. That is 154 px at 1080 px wide.
		optionswrapperLayout.setY(-(screenWidth / 7));
		rootLayout.addView(optionswrapperLayout, 2);
		// Building the scroller assigns all fifteen option frame fields. showSelectedOption works
		// only after this line has run.
		optionswrapperLayout.addView(createOptionsScroller(this, accentColor, prefs, tf));
		rootLayout.addView(createApplyButton(this, screenWidth, accentColor, tf, prefs, this), 3);
		// Added last so it covers every other child when made visible.
		rootLayout.addView(createApplyingOverlay(this), 4);
	}

	/**
	 * Only delegates. The selection is not kept in the bundle, and onCreate rebuilds every view
	 * from the preferences.
	 */
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Writes nothing extra. Static fields such as initialized and pendingIndex are not put in the
	 * bundle.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Builds cell 4, for wallpaper id 19. It uses Color.BLACK, the same value as the -16777216
	 * used in most other cells.
	 */
	private LinearLayout createOption4(Context context, Typeface typeface, String accentColor, SharedPreferences prefs) {
		LinearLayout cellContainer = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((screenWidth / 4) - (screenWidth / 30), (screenHeight / 4) - (screenHeight / 30));
		cellContainer.setLayoutParams(params);
		params.setMargins(spacing / 2, 0, spacing / 2, 0);
		cellContainer.setOrientation(LinearLayout.HORIZONTAL);
		cellContainer.setBackgroundColor(Color.TRANSPARENT);
		cellContainer.setGravity(Gravity.CENTER);
		RelativeLayout relativeLayout2 = new RelativeLayout(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -1);
		relativeLayout2.setLayoutParams(params2);
		relativeLayout2.setBackgroundColor(Color.BLACK);
		cellContainer.addView(relativeLayout2);
		TextView numberText = new TextView(context);
		numberText.setLayoutParams(params2);
		numberText.setText(String.valueOf(4));
		LauncherUtils.setTextStyle(numberText, screenWidth / 15, typeface, Typeface.NORMAL);
		numberText.setGravity(Gravity.CENTER);
		numberText.setTextColor(Color.WHITE);
		relativeLayout2.addView(numberText);
		option4Layout = new LinearLayout(context);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -1);
		option4Layout.setLayoutParams(params3);
		relativeLayout2.addView(option4Layout);
		LauncherUtils.setRoundRectBackground(option4Layout, "00000000", accentColor, spacing / 8, 0);
		// The frame is visible only for a stored 19.
		if (19 == prefs.getInt("SELECTED_WALLPAPER", 4)) {
			option4Layout.setVisibility(View.VISIBLE);
		} else {
			option4Layout.setVisibility(View.GONE);
		}
		numberText.setOnClickListener(new LiveWallpaperOption19Listener(this, context, accentColor));
		return cellContainer;
	}

	/**
	 * Builds cell 5, for wallpaper id 20 (5 + 15).
	 */
	private LinearLayout createOption5(Context context, Typeface typeface, String accentColor, SharedPreferences prefs) {
		LinearLayout cellContainer = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((screenWidth / 4) - (screenWidth / 30), (screenHeight / 4) - (screenHeight / 30));
		cellContainer.setLayoutParams(params);
		params.setMargins(spacing / 2, 0, spacing / 2, 0);
		cellContainer.setOrientation(LinearLayout.HORIZONTAL);
		cellContainer.setBackgroundColor(Color.TRANSPARENT);
		cellContainer.setGravity(Gravity.CENTER);
		RelativeLayout relativeLayout2 = new RelativeLayout(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -1);
		relativeLayout2.setLayoutParams(params2);
		relativeLayout2.setBackgroundColor(-16777216);
		cellContainer.addView(relativeLayout2);
		TextView numberText = new TextView(context);
		numberText.setLayoutParams(params2);
		numberText.setText(String.valueOf(5));
		LauncherUtils.setTextStyle(numberText, screenWidth / 15, typeface, Typeface.NORMAL);
		numberText.setGravity(Gravity.CENTER);
		numberText.setTextColor(Color.WHITE);
		relativeLayout2.addView(numberText);
		option5Layout = new LinearLayout(context);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -1);
		option5Layout.setLayoutParams(params3);
		relativeLayout2.addView(option5Layout);
		LauncherUtils.setRoundRectBackground(option5Layout, "00000000", accentColor, spacing / 8, 0);
		// The frame shows only when the stored id is 20.
		if (20 == prefs.getInt("SELECTED_WALLPAPER", 4)) {
			option5Layout.setVisibility(View.VISIBLE);
		} else {
			option5Layout.setVisibility(View.GONE);
		}
		numberText.setOnClickListener(new LiveWallpaperOption20Listener(this, context, accentColor));
		return cellContainer;
	}

	/**
	 * Builds cell 14, for wallpaper id 29.
	 */
	private LinearLayout createOption14(Context context, Typeface typeface, String accentColor, SharedPreferences prefs) {
		LinearLayout cellContainer = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((screenWidth / 4) - (screenWidth / 30), (screenHeight / 4) - (screenHeight / 30));
		cellContainer.setLayoutParams(params);
		params.setMargins(spacing / 2, 0, spacing / 2, 0);
		cellContainer.setOrientation(LinearLayout.HORIZONTAL);
		cellContainer.setBackgroundColor(Color.TRANSPARENT);
		cellContainer.setGravity(Gravity.CENTER);
		RelativeLayout relativeLayout2 = new RelativeLayout(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -1);
		relativeLayout2.setLayoutParams(params2);
		relativeLayout2.setBackgroundColor(-16777216);
		cellContainer.addView(relativeLayout2);
		TextView numberText = new TextView(context);
		numberText.setLayoutParams(params2);
		numberText.setText(String.valueOf(14));
		LauncherUtils.setTextStyle(numberText, screenWidth / 15, typeface, Typeface.NORMAL);
		numberText.setGravity(Gravity.CENTER);
		numberText.setTextColor(Color.WHITE);
		relativeLayout2.addView(numberText);
		option14Layout = new LinearLayout(context);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -1);
		option14Layout.setLayoutParams(params3);
		relativeLayout2.addView(option14Layout);
		LauncherUtils.setRoundRectBackground(option14Layout, "00000000", accentColor, spacing / 8, 0);
		// The frame is lit only for a stored 29.
		if (29 == prefs.getInt("SELECTED_WALLPAPER", 4)) {
			option14Layout.setVisibility(View.VISIBLE);
		} else {
			option14Layout.setVisibility(View.GONE);
		}
		numberText.setOnClickListener(new LiveWallpaperOption29Listener(this, context, accentColor));
		return cellContainer;
	}

	/**
	 * Builds cell 15, the last in the row, for wallpaper id 30. Its right margin ends the
	 * scrollable content.
	 */
	private LinearLayout createOption15(Context context, Typeface typeface, String accentColor, SharedPreferences prefs) {
		LinearLayout cellContainer = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((screenWidth / 4) - (screenWidth / 30), (screenHeight / 4) - (screenHeight / 30));
		cellContainer.setLayoutParams(params);
		params.setMargins(spacing / 2, 0, spacing / 2, 0);
		cellContainer.setOrientation(LinearLayout.HORIZONTAL);
		cellContainer.setBackgroundColor(Color.TRANSPARENT);
		cellContainer.setGravity(Gravity.CENTER);
		RelativeLayout relativeLayout2 = new RelativeLayout(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -1);
		relativeLayout2.setLayoutParams(params2);
		relativeLayout2.setBackgroundColor(-16777216);
		cellContainer.addView(relativeLayout2);
		TextView numberText = new TextView(context);
		numberText.setLayoutParams(params2);
		numberText.setText(String.valueOf(15));
		LauncherUtils.setTextStyle(numberText, screenWidth / 15, typeface, Typeface.NORMAL);
		numberText.setGravity(Gravity.CENTER);
		numberText.setTextColor(Color.WHITE);
		relativeLayout2.addView(numberText);
		option15Layout = new LinearLayout(context);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -1);
		option15Layout.setLayoutParams(params3);
		relativeLayout2.addView(option15Layout);
		LauncherUtils.setRoundRectBackground(option15Layout, "00000000", accentColor, spacing / 8, 0);
		// The frame shows only when 30 is stored, the highest id in the range.
		if (30 == prefs.getInt("SELECTED_WALLPAPER", 4)) {
			option15Layout.setVisibility(View.VISIBLE);
		} else {
			option15Layout.setVisibility(View.GONE);
		}
		numberText.setOnClickListener(new LiveWallpaperOption30Listener(this, context, accentColor));
		return cellContainer;
	}

	/**
	 * This method is static, so it takes screenWidth as a parameter, which shadows the field;
	 * onCreate passes the same value. The accent color is parsed with a leading '#', so it must be
	 * hex digits without one, or Color.parseColor throws IllegalArgumentException.
	 */
	private static LinearLayout createHeader(final Context context, int screenWidth, String accentColor,Typeface typeface, final Activity activity) {
		LinearLayout headerLayout = new LinearLayout(context);
		headerLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, screenWidth / 8));
		headerLayout.setOrientation(LinearLayout.HORIZONTAL);
		headerLayout.setBackgroundColor(Color.parseColor("#" + accentColor));
		ImageView backImageView = new ImageView(context);
		// The back button is a square with the header height, screenWidth / 8. The arrow drawable
		// is rotated 180 degrees, tinted black, and padded by screenWidth / 60 on each side.
		backImageView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 8, screenWidth / 8));
		backImageView.setImageResource(R.drawable.arrow);
		backImageView.setColorFilter(Color.BLACK);
		backImageView.setRotation(180);
		backImageView.setPadding(screenWidth / 60, 0, screenWidth / 60, 0);
		headerLayout.addView(backImageView);
		// Tapping the arrow hands the activity to LiveWallpaperCloseListener.
		backImageView.setOnClickListener(new LiveWallpaperCloseListener(activity));
		TextView titleTextView = new TextView(context);
		titleTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, screenWidth / 8));
		// The title is the literal "Live " followed by the localized wallpaper string, so only the
		// second word comes from resources.
		titleTextView.setText("Live " + context.getResources().getString(R.string.wallpaper));
		LauncherUtils.setTextStyle(titleTextView, screenWidth / 15, typeface, Typeface.BOLD);
		// 16 is Gravity.CENTER_VERTICAL. The wrap-content title sits centered vertically within
		// the header height.
		titleTextView.setGravity(16);
		titleTextView.setTextColor(-16777216);
		headerLayout.addView(titleTextView);
		return headerLayout;
	}
	
	/**
	 * Builds a bottom strip of height screenWidth / 7 holding a centered text button. Its listener
	 * receives the preferences and the activity, but no cell or preview view.
	 */
	private static RelativeLayout createApplyButton(Context context, int screenWidth, String accentColor, Typeface typeface, final SharedPreferences prefs, final Activity activity) {
		RelativeLayout buttonRootLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(-1, screenWidth / 7);
		buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// 17 is Gravity.CENTER, so the button text view is centered inside the strip.
		buttonRootLayout.setGravity(17);
		buttonRootLayout.setLayoutParams(buttonParams);
		TextView buttonTextView = new TextView(context);
		buttonTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
		buttonTextView.setText(context.getResources().getString(R.string.apply));
		LauncherUtils.setTextStyle(buttonTextView, screenWidth / 18, typeface, Typeface.BOLD);
		buttonTextView.setGravity(17);
		buttonTextView.setTextColor(-16777216);
		// The button gets the accent color through setRoundRectBackground, while its text stays
		// black.
		LauncherUtils.setRoundRectBackground(buttonTextView, accentColor, "00000000", 0, 15);
		// Horizontal padding of screenWidth / 5 (216 px at 1080 px wide) widens the button.
		// Vertical padding is a fixed 10 px.
		buttonTextView.setPadding(screenWidth / 5, 10, screenWidth / 5, 10);
		buttonRootLayout.addView(buttonTextView);
		// All Apply handling lives in WallpaperApplyListener, built here with the preferences and
		// the activity.
		buttonTextView.setOnClickListener(new WallpaperApplyListener(prefs, activity));
		return buttonRootLayout;
	}
	
	/**
	 * Builds cell 6, for wallpaper id 21.
	 */
	private LinearLayout createOption6(Context context, Typeface typeface, String accentColor, SharedPreferences prefs) {
		LinearLayout cellContainer = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((screenWidth / 4) - (screenWidth / 30), (screenHeight / 4) - (screenHeight / 30));
		cellContainer.setLayoutParams(params);
		params.setMargins(spacing / 2, 0, spacing / 2, 0);
		cellContainer.setOrientation(LinearLayout.HORIZONTAL);
		cellContainer.setBackgroundColor(Color.TRANSPARENT);
		cellContainer.setGravity(Gravity.CENTER);
		RelativeLayout relativeLayout2 = new RelativeLayout(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -1);
		relativeLayout2.setLayoutParams(params2);
		relativeLayout2.setBackgroundColor(-16777216);
		cellContainer.addView(relativeLayout2);
		TextView numberText = new TextView(context);
		numberText.setLayoutParams(params2);
		numberText.setText(String.valueOf(6));
		LauncherUtils.setTextStyle(numberText, screenWidth / 15, typeface, Typeface.NORMAL);
		numberText.setGravity(Gravity.CENTER);
		numberText.setTextColor(Color.WHITE);
		relativeLayout2.addView(numberText);
		option6Layout = new LinearLayout(context);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -1);
		option6Layout.setLayoutParams(params3);
		relativeLayout2.addView(option6Layout);
		LauncherUtils.setRoundRectBackground(option6Layout, "00000000", accentColor, spacing / 8, 0);
		// The frame is visible only for a stored 21.
		if (21 == prefs.getInt("SELECTED_WALLPAPER", 4)) {
			option6Layout.setVisibility(View.VISIBLE);
		} else {
			option6Layout.setVisibility(View.GONE);
		}
		numberText.setOnClickListener(new LiveWallpaperOption21Listener(this, context, accentColor));
		return cellContainer;
	}
	
	/**
	 * Builds the overlay, which starts hidden, and assigns it to progressOverlay before returning
	 * it, so it can later be reached through that static field.
	 */
	private RelativeLayout createApplyingOverlay(Context context) {
		progressOverlay = new RelativeLayout(context);
		RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(-1, -1);
		progressOverlay.setLayoutParams(rootParams);
		progressOverlay.setGravity(17);
		// Alpha 0x59 is 89 of 255, so the overlay is translucent black at about 35 percent
		// opacity, dimming the screen beneath it.
		progressOverlay.setBackgroundColor(Color.parseColor("#59000000"));
		progressOverlay.setVisibility(View.GONE);
		// Setting a click listener makes the overlay clickable. While it is visible, it takes the
		// taps that would otherwise reach the cells and the Apply button.
		progressOverlay.setOnClickListener(new LiveWallpaperEmptyClickListener(this));
		LinearLayout contentLayout = new LinearLayout(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
		rootParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		contentLayout.setLayoutParams(params);
		// The overlay's own gravity of 17 centers this column, which stacks the spinner above the
		// text.
		contentLayout.setGravity(Gravity.CENTER);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		progressOverlay.addView(contentLayout);
		// A large indeterminate spinner placed at a fixed 100 x 100 px, followed by the localized
		// "applying" text in white.
		ProgressBar progressSpinner = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
		progressSpinner.setIndeterminate(true);
		progressSpinner.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(100, 100);
		param.addRule(RelativeLayout.CENTER_IN_PARENT);
		contentLayout.addView(progressSpinner, param);
		TextView applyingText = new TextView(context);
		applyingText.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
		applyingText.setText(context.getResources().getString(R.string.applying));
		applyingText.setGravity(Gravity.CENTER);
		applyingText.setTextColor(Color.WHITE);
		contentLayout.addView(applyingText);
		return progressOverlay;
	}
	/**
	 * Unlike the other builders, this one is package-private and final. It builds a horizontally
	 * centered frame holding a WallPaperView that renders wallpaperNumber. The frame is four
	 * sevenths of each screen side less a fortieth, for example 590 x 1049 px on 1080 x 1920.
	 */
	final RelativeLayout createPreview(Context context, String accentColor, int wallpaperNumber) {
		RelativeLayout previewScreen = new RelativeLayout(context);
		RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams((screenWidth * 4 / 7) - (screenWidth / 40), (screenHeight * 4 / 7) - (screenHeight / 40));
		previewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The Y offset is the header height plus spacing, for example 135 + 36 = 171 px, so the
		// preview starts just below the header.
		previewScreen.setY((screenWidth / 8) + spacing);
		previewScreen.setLayoutParams(previewParams);
		LauncherUtils.setRoundRectBackground(previewScreen, "00000000", "00" + accentColor, 1, 0);
		WallPaperView wallpaperPreview = new WallPaperView(context);
		RelativeLayout.LayoutParams wallpaperPreviewParams = new RelativeLayout.LayoutParams(-1, -1);
		wallpaperPreviewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		wallpaperPreview.setLayoutParams(wallpaperPreviewParams);
		wallpaperPreview.setBackgroundColor(Color.BLACK);
		LauncherUtils.setRoundRectBackground(wallpaperPreview, "000000", "00" + accentColor, 1, 0);
		previewScreen.addView(wallpaperPreview);
		// applyWallPaper receives screenWidth * 4 / 7 by screenHeight * 4 / 7 without the fortieth
		// subtracted, which is 617 x 1097 on 1080 x 1920, along with the id and the accent color.
		wallpaperPreview.applyWallPaper(wallpaperNumber, accentColor, screenWidth * 4 / 7, screenHeight * 4 / 7,true);
		return previewScreen;
	}
	
	/**
	 * Builds the horizontally scrolling row. Cells are appended left to right in order 1 to 15, so
	 * position n in the row always stands for wallpaper id n + 15.
	 */
	private HorizontalScrollView createOptionsScroller(Context context, String accentColor,SharedPreferences prefs, Typeface mItalicTypeace) {
		HorizontalScrollView scroller = new HorizontalScrollView(context);
		scroller.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
		scroller.setSmoothScrollingEnabled(true);
		scroller.setHorizontalScrollBarEnabled(false);
		LinearLayout scrollerContainer = new LinearLayout(context);
		scrollerContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		// 0 is LinearLayout.HORIZONTAL, so the cells line up in one row inside the scroller.
		scrollerContainer.setOrientation(0);
		scroller.addView(scrollerContainer);

		// Each createOptionN call assigns its static frame field as a side effect. Removing a call
		// leaves that field null, and showSelectedOption would then throw.
		scrollerContainer.addView(createOption1(context, mItalicTypeace, accentColor, prefs));
		scrollerContainer.addView(createOption2(context, mItalicTypeace, accentColor, prefs));
		scrollerContainer.addView(createOption3(context, mItalicTypeace, accentColor, prefs));
		scrollerContainer.addView(createOption4(context, mItalicTypeace, accentColor, prefs));
		scrollerContainer.addView(createOption5(context, mItalicTypeace, accentColor, prefs));
		scrollerContainer.addView(createOption6(context, mItalicTypeace, accentColor, prefs));
		scrollerContainer.addView(createOption7(context, mItalicTypeace, accentColor, prefs));
		scrollerContainer.addView(createOption8(context, mItalicTypeace, accentColor, prefs));
		scrollerContainer.addView(createOption9(context, mItalicTypeace, accentColor, prefs));
		scrollerContainer.addView(createOption10(context, mItalicTypeace, accentColor, prefs));
		scrollerContainer.addView(createOption11(context, mItalicTypeace, accentColor, prefs));
		scrollerContainer.addView(createOption12(context, mItalicTypeace, accentColor, prefs));
		scrollerContainer.addView(createOption13(context, mItalicTypeace, accentColor, prefs));
		scrollerContainer.addView(createOption14(context, mItalicTypeace, accentColor, prefs));
		scrollerContainer.addView(createOption15(context, mItalicTypeace, accentColor, prefs));
		return scroller;
	}

	/**
	 * Builds the first cell, for wallpaper id 16. This is also the id onCreate previews when the
	 * stored value is 15 or lower or absent.
	 */
	private LinearLayout createOption1(Context context, Typeface typeface, String accentColor, SharedPreferences prefs) {
		LinearLayout cellContainer = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((screenWidth / 4) - (screenWidth / 30), (screenHeight / 4) - (screenHeight / 30));
		cellContainer.setLayoutParams(params);
		params.setMargins(spacing / 2, 0, spacing / 2, 0);
		cellContainer.setOrientation(LinearLayout.HORIZONTAL);
		cellContainer.setBackgroundColor(Color.TRANSPARENT);
		cellContainer.setGravity(Gravity.CENTER);
		RelativeLayout relativeLayout2 = new RelativeLayout(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -1);
		relativeLayout2.setLayoutParams(params2);
		relativeLayout2.setBackgroundColor(Color.BLACK);
		cellContainer.addView(relativeLayout2);
		TextView numberText = new TextView(context);
		numberText.setLayoutParams(params2);
		numberText.setText(String.valueOf(1));
		LauncherUtils.setTextStyle(numberText, screenWidth / 15, typeface, Typeface.NORMAL);
		numberText.setGravity(Gravity.CENTER);
		numberText.setTextColor(Color.WHITE);
		relativeLayout2.addView(numberText);
		option1Layout = new LinearLayout(context);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -1);
		option1Layout.setLayoutParams(params3);
		relativeLayout2.addView(option1Layout);
		LauncherUtils.setRoundRectBackground(option1Layout, "00000000", accentColor, spacing / 8, 0);
		// With nothing stored, this compares 16 against the default of 4 and hides the frame, even
		// though onCreate previews wallpaper 16 in that case.
		if (16 == prefs.getInt("SELECTED_WALLPAPER", 4)) {
			option1Layout.setVisibility(View.VISIBLE);
		} else {
			option1Layout.setVisibility(View.GONE);
		}
		// Listener for id 16, built with the activity, the context and the accent color.
		numberText.setOnClickListener(new LiveWallpaperOption16Listener(this, context, accentColor));
		return cellContainer;
	}
}
