/*
 * Static helpers for a launcher: they read device state (Wi-Fi, Bluetooth, airplane mode) as
 * localized on/off strings, format dates and durations, build tile views and shape backgrounds,
 * and open whatever a tile points to. A tile target is a string of entries joined by "|", each
 * either a bare package or "class##package"; openTarget tries exact activities first, then
 * packages through tryOpenTarget, and launchApp records each launch in TileDatabase before
 * starting it, with an overlay panel as the last resort. Several helpers read static state on
 * Launcher and PrefKeys (screen size, prefs, theme color, packageCategories, overlayContainer,
 * pendingTile) and fall back to the Context when it is unset. The rating prompt keeps its counters
 * in shared preferences through updateRaterState.
 */
package com.lw.hitechlauncher.pro;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.hitechlauncher.pro.storage.TileDatabase;
import com.lw.hitechlauncher.pro.applist.AppInfo;
import com.lw.hitechlauncher.pro.settings.AppNotFoundLayout;
import com.lw.hitechlauncher.pro.settings.RateDialogLayout;
import com.lw.hitechlauncher.pro.decor.BracketFrameView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class LauncherUtils {


    /**
     * Size is set in raw pixels, so callers pass a pixel value such as screenWidth/25. A null
     * typeface falls back to the system sans-serif family with the requested style, and a null
     * view is ignored.
     */
    public static void setTextStyle(TextView textView, int defaultSize, Typeface typeface, int style) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize);
            if (typeface != null)
                textView.setTypeface(typeface, style);
            else
                textView.setTypeface(Typeface.create("sans-serif", style));
        }
    }

    /**
     * The preference holds an asset path. When the stored value, or the default "sans-serif",
     * cannot be loaded as an asset, createFromAsset throws and the catch returns the system
     * sans-serif instead.
     */
    public static Typeface loadTypeface(Activity activity, SharedPreferences preferences) {
        try {
            String typeface = preferences.getString("SELECTED_TYPEFACE", "sans-serif");
            return Typeface.createFromAsset(activity.getAssets(), typeface);
        } catch (Exception e) {
            return Typeface.create("sans-serif", Typeface.NORMAL);
        }
    }

    /**
     * Launcher.screenHeight is used when it is non-zero. Zero is treated as not yet measured, and
     * the display height in pixels is read instead without being stored back.
     */
    public static int getScreenHeight(Context context) {
        int screenHeight = com.lw.hitechlauncher.pro.Launcher.screenHeight;
        if (screenHeight == 0) {
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        }
        return screenHeight;
    }

    /**
     * Subtracts 2 plus 0..5, so the result lies between value-7 and value-2; for example, 100
     * gives 93 to 98. A new Random is built on each call.
     */
    public static int randomOffsetDown(int value) {
        return value - 2 - new Random().nextInt(6);
    }

    /**
     * Returns 0..value-1; nextInt throws IllegalArgumentException when value is zero or negative.
     */
    public static int randomInt(int value) {
        return new Random().nextInt(value);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0 when it
     * is absent, and a height of 0 is then reported.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Reads the global airplane-mode setting, with 0 (off) when it is unset. Any non-zero value
     * maps to the localized "on" string.
     */
    public static String getAirplaneModeState(Context context) {
        int airPlaneMode = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        if (airPlaneMode == 0)
            return context.getResources().getString(R.string.off);
        else
            return context.getResources().getString(R.string.on);
    }

    /**
     * Queries this app's own package by its literal name; if the package manager cannot find it, 0
     * is returned.
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo("com.lw.hitechlauncher.pro", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * Only WIFI_STATE_ENABLED reports on; the enabling, disabling, disabled and unknown states all
     * report off. An exception, for example from a null manager, returns the literal "Off" rather
     * than the localized string the other branches use.
     */
    public static String getWifiState(Context context) {
        try {
            WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (WifiManager.WIFI_STATE_ENABLED == wifimanager.getWifiState()) {
                return context.getResources().getString(R.string.on);
            } else {
                return context.getResources().getString(R.string.off);
            }
        } catch (Exception e) {
            return "Off";
        }
    }

    /**
     * Any active network counts as connected here. Whether it is actually connected or reaches the
     * internet is not checked.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (manager.getActiveNetworkInfo() != null);
    }

    /**
     * The power-usage screen is started only if some activity resolves it; when none does, nothing
     * opens. The general settings screen is opened only when resolving or starting throws.
     */
    public static void openPowerUsage(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
            context.startActivity(intent);
        }
    }

    /**
     * KitKat and newer show the alarm list, while older releases use the set-alarm action. Either
     * way nothing is started when no activity handles the intent.
     */
    public static void openAlarms(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
        } else {
            intent = new Intent(AlarmClock.ACTION_SET_ALARM);
        }
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Adds 3 plus 0..5, giving value+3 to value+8; for example, 100 gives 103 to 108.
     */
    public static int randomOffsetUp(int value) {
        return value + 3 + new Random().nextInt(6);
    }

    /**
     * Handles one "class##package" entry: it must split into exactly two parts, and the component
     * must resolve before launchApp is called with the class first and the package second. A bare
     * package splits into one part and returns false without querying the package manager. True is
     * returned once the component resolves, whatever launchApp then reports.
     */
    private static boolean tryOpenActivity(Context context, String target) {
        String targetStrings[] = target.split("##");
        if (targetStrings.length == 2 && canResolveComponent(context, targetStrings[0], targetStrings[1])) {
            launchApp(context, context.getPackageManager(), targetStrings[0], targetStrings[1], "OPEN_FOR_ACTIVITY");
            return true;
        }
        return false;
    }

    /**
     * For an "a|b|c" list, the first installed package replaces the whole string. If none is
     * installed, target keeps the joined list, and the not-found panel receives the full string. A
     * single package is passed straight through.
     */
    private static void openPackage(Context context, String target) {
        String targetStrings[] = target.split("\\|");
        if (targetStrings.length > 1) {
            for (int i = 0; i < targetStrings.length; i++) {
                if (isPackageInstalled(targetStrings[i], context)) {
                    target = targetStrings[i];
                    break;
                }
            }
        }
        // launchApp returns false when the package has no launch intent or the start fails, and
        // showInPanel then shows the AppNotFoundLayout for the target.
        if (!launchApp(context, context.getPackageManager(), null, target, "OPEN_FOR_PACKAGE")) {
            showInPanel(context, target);
        }
    }

    /**
     * Requires PrefKeys.overlayContainer to be set, with a RelativeLayout as its first child. That
     * child's views are replaced by a freshly built not-found layout, and the overlay is made
     * visible. The layout is built from Launcher's static context, width, theme color and
     * typeface, not from the passed context.
     */
    private static void showInPanel(Context context, String target) {
        RelativeLayout relativeLayout = (RelativeLayout) PrefKeys.overlayContainer.getChildAt(0);
        relativeLayout.removeAllViews();
        relativeLayout.addView(AppNotFoundLayout.buildAppNotFoundLayout(Launcher.appContext, Launcher.screenWidth, target, Launcher.themeColor, Launcher.typeface));
        PrefKeys.overlayContainer.setVisibility(View.VISIBLE);
    }

    /**
     * NOT_FOUND marks that no language was chosen, and the locale is then left alone. The two
     * Chinese codes use resource-folder style names, so they are swapped for the Traditional and
     * Simplified constants; any other code becomes a language-only Locale.
     */
    public static void applyLanguage(Activity activity, SharedPreferences prefs) {
        if (!"NOT_FOUND".equals(prefs.getString("LANGUAGE_CODE", "NOT_FOUND"))) {
            String languageToLoad = prefs.getString("LANGUAGE_CODE", "NOT_FOUND");
            Locale locale = new Locale(languageToLoad);
            if ("zh-rTW".equals(languageToLoad)) {
                locale = java.util.Locale.TRADITIONAL_CHINESE;
            } else if ("zh-rCN".equals(languageToLoad)) {
                locale = java.util.Locale.SIMPLIFIED_CHINESE;
            }

            // Both the JVM default locale and the activity's resource configuration are updated.
            // Default-locale formatters such as the SimpleDateFormat helpers below, as well as
            // string lookups, then follow the chosen language.
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
        }
    }

    /**
     * This shared comparator is used by getLauncherApps to sort the app list; its ordering lives
     * in AppInfoComparator.
     */
    public static final Comparator<AppInfo> labelComparator = new AppInfoComparator();

    /**
     * diff shifts today by whole days, so 0 gives today's abbreviated weekday and 1 gives
     * tomorrow's, in the default locale. On a Monday, diff 2 yields the short name for Wednesday.
     */
    public static String getWeekdayShort(int diff) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, diff);

        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEE");
        return simpleDateformat.format(cal.getTime());
    }

    /**
     * Opens the system details page for packageName. If no activity handles that page, the
     * settings list of all apps opens instead; other exceptions are not caught.
     */
    public static void openAppSettings(Context context, String packageName) {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + packageName);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            context.startActivity(intent);
        }
    }

    /**
     * Returns the current year as four digits, in the default locale.
     */
    public static String getYear() {
        String formattedDate = new SimpleDateFormat("yyyy").format(Calendar.getInstance().getTime());
        return formattedDate;
    }

    /**
     * getDefaultAdapter returns null on devices without Bluetooth, and that case is reported as
     * off, the same as a disabled adapter.
     */
    public static String getBluetoothState(Context context) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            return context.getResources().getString(R.string.off);
        } else if (bluetoothAdapter.isEnabled()) {
            return context.getResources().getString(R.string.on);
        } else {
            return context.getResources().getString(R.string.off);
        }
    }

    /**
     * Expects "class##package", so strings[1] is the package and strings[0] the class. A bundled
     * drawable is preferred: the packageCategories entry for the package, or the package itself,
     * is lowercased with dots turned into underscores, so "com.example.mail" looks up
     * drawable/com_example_mail. Only when no such drawable exists is the activity's own icon
     * loaded. arrow_back is shown when the activity does not resolve or has no icon.
     */
    private static void loadIconFromComponent(Context context, ImageView imageView, String target) {
        int resourceId;
        String strings[] = target.split("##");
        String packageName = strings[1];
        String iconName = Launcher.packageCategories.get(strings[1]) != null ? Launcher.packageCategories.get(strings[1]) : packageName;
        String packageNameWithUnderScore = iconName.toLowerCase().replace(".", "_");
        String resourceName = "drawable/" + packageNameWithUnderScore;
        // When the type is part of the name and the type argument is null, getIdentifier searches
        // this app's resources and returns 0 when nothing matches.
        resourceId = context.getResources().getIdentifier(resourceName, null, context.getPackageName());
        if (resourceId == 0) {
            Intent intent = new Intent();
            // ComponentName takes the package first and the class second, the reverse of the
            // string's order.
            intent.setComponent(new ComponentName(strings[1], strings[0]));
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
            if (info != null) {
                Drawable icon = info.loadIcon(context.getPackageManager());
                if (icon != null)
                    imageView.setImageDrawable(icon);
                else
                    imageView.setImageResource(R.drawable.arrow_back);
            } else {
                imageView.setImageResource(R.drawable.arrow_back);
            }
        } else {
            imageView.setImageResource(resourceId);
        }
    }


    /**
     * Follows the same rule as getScreenHeight: a zero Launcher.screenWidth means unset, and the
     * display width in pixels is used instead.
     */
    public static int getScreenWidth(Context context) {
        int screenWidth = com.lw.hitechlauncher.pro.Launcher.screenWidth;
        if (screenWidth == 0) {
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    /**
     * Reuses Launcher.prefs when it is set. Otherwise it opens the private preferences file named
     * after the app package, so callers still work while Launcher.prefs is null.
     */
    public static SharedPreferences getPreferences(Context context) {
        SharedPreferences prefs = com.lw.hitechlauncher.pro.Launcher.prefs;
        if (prefs == null) {
            prefs = context.getSharedPreferences("com.lw.hitechlauncher.pro", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * A single entry without "##" is opened as a package. A single "class##package" entry is tried
     * as that exact activity, then as its package's launch intent, then falls through to the
     * not-found panel. An empty target splits into one empty entry and takes the package route.
     */
    public static void openTarget(Context context, String target) { // multiples or single maps, singletarget without "|"
        String targetStrings[] = target.split("\\|");
        boolean isFound = false;
        if (targetStrings.length == 1) {// is single tm or single activity
            if (!targetStrings[0].contains("##")) {// is single tm
                openPackage(context, targetStrings[0]);
            } else if (targetStrings[0].contains("##")) { // single target is activity
                isFound = tryOpenActivity(context, targetStrings[0]);
                if (!isFound) {
                    isFound = tryOpenTarget(context, targetStrings[0], true);
                    if (!isFound) {
                        showInPanel(context, target);
                    }
                }
            }
        } else if (targetStrings.length > 1) {// activties, tms, mixed
            // With several entries, every component entry is tried as an exact activity first, in
            // order; only if none resolves are the entries' packages tried (a bare entry is its
            // own package), and only then is the not-found panel shown with the whole target string.
            for (int i = 0; i < targetStrings.length; i++) {
                isFound = tryOpenActivity(context, targetStrings[i]);
                if (isFound)
                    break;
            }

            // Example: for "a.Main##pkg.one|pkg.two", activity a.Main in pkg.one is tried first;
            // if it does not resolve, pkg.one's launch intent is tried, and then pkg.two's.
            if (!isFound) {
                isFound = tryOpenTarget(context, target, false);

                if (!isFound) {
                    showInPanel(context, target);
                }
            }
        }
    }

    /**
     * Launcher.themeColor is preferred when it is non-null; otherwise THEME_COLOR is read with the
     * default "00FF00". The value is a hex string without "#", and the background helpers add the
     * "#" before parsing.
     */
    public static String getThemeColor(SharedPreferences prefs) {
        String themeColor = com.lw.hitechlauncher.pro.Launcher.themeColor;
        if (themeColor == null) {
            themeColor = prefs.getString("THEME_COLOR", "00FF00");
        }
        return themeColor;
    }

    /**
     * Colors are hex strings without the leading "#", in RRGGBB or AARRGGBB form as
     * Color.parseColor accepts; any other text throws IllegalArgumentException. strokeWeight is in
     * pixels. setBackground needs API 16, so older versions use setBackgroundDrawable.
     */
    public static void setOvalBackground(View view, String bgColor, String strokeColor, int strokeWeight) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setColor(Color.parseColor("#" + bgColor));
        gd.setStroke(strokeWeight, Color.parseColor("#" + strokeColor));
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            view.setBackground(gd);
        else
            view.setBackgroundDrawable(gd);
    }

    /**
     * The same color and API rules apply as in setOvalBackground; radius is the corner radius in
     * pixels for all four corners.
     */
    public static void setRoundRectBackground(View view, String bgColor, String strokeColor, int strokeWeight, int radius) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.parseColor("#" + bgColor));
        gd.setStroke(strokeWeight, Color.parseColor("#" + strokeColor));
        gd.setCornerRadius(radius);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            view.setBackground(gd);
        else
            view.setBackgroundDrawable(gd);
    }


    /**
     * target is a package or a packageCategories value. A bundled drawable named after it
     * (lowercased, dots turned into underscores) wins. Otherwise the underscores are turned back
     * into dots to ask the package manager for that app's icon, and arrow_back_white is shown when
     * no such package exists.
     */
    private static void loadIcon(Context context, ImageView imageView, String target) {
        int resourceId;
        String packageNameWithUnderscore = target.toLowerCase().replace(".", "_");
        String resourceName = "drawable/" + packageNameWithUnderscore;
        resourceId = context.getResources().getIdentifier(resourceName, null, context.getPackageName());
        if (resourceId == 0) {
            try {
                String packageName = packageNameWithUnderscore.toLowerCase().replace("_", ".");
                imageView.setImageDrawable(context.getPackageManager().getApplicationIcon(packageName));
            } catch (PackageManager.NameNotFoundException e) {
                imageView.setImageResource(R.drawable.arrow_back_white);
                e.printStackTrace();
            }
        } else {
            imageView.setImageResource(resourceId);
        }
    }

    /**
     * Returns the full month name in the default locale, so it follows the Locale.setDefault call
     * in applyLanguage.
     */
    public static String getMonthName() {
        String formattedDate = new SimpleDateFormat("MMMM").format(Calendar.getInstance().getTime());
        return formattedDate;
    }

    /**
     * Works like setRoundRectBackground but takes a ViewGroup, and the same hex-without-# color
     * rule applies.
     */
    public static void setGroupBackground(ViewGroup viewGroup, String bgColor, String strokeColor, int strokeWeight, int radius) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.parseColor("#" + bgColor));
        gd.setStroke(strokeWeight, Color.parseColor("#" + strokeColor));
        gd.setCornerRadius(radius);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            viewGroup.setBackground(gd);
        else
            viewGroup.setBackgroundDrawable(gd);
    }

    /**
     * Returns the full weekday name for the current moment, in the default locale.
     */
    public static String getWeekdayName() {
        String weekday = "";
        SimpleDateFormat df = new SimpleDateFormat("EEEE");
        weekday = df.format(new Date());
        return weekday;
    }

    /**
     * Row height is an eighth of the screen width plus a sixth of that as spacing. Example: with
     * width 1080, tiles are 135 and rows 157. Icon padding is 2.5x padding and label text is
     * screenWidth/25 px. createAppTile leaves the icon and label empty for the caller to fill.
     */
    public static LinearLayout createAppTile(final Context context, final int screenWidth, final int padding, final String themeColor, final Typeface typeface) {
        final int TILE_HEIGHT = screenWidth / 8;
        LinearLayout parentContainer = new LinearLayout(context);
        parentContainer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (TILE_HEIGHT + (TILE_HEIGHT / 6))));
        parentContainer.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout horizontalContainer = new LinearLayout(context);
        LinearLayout.LayoutParams horizontalContainerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TILE_HEIGHT);
        horizontalContainer.setLayoutParams(horizontalContainerParams);
        // setMargins changes the params object that is already attached to the container, so the
        // left indent still applies at layout.
        horizontalContainerParams.setMargins(padding, 0, 0, 0);
        horizontalContainer.setOrientation(LinearLayout.HORIZONTAL);
        parentContainer.addView(horizontalContainer);
        // The icon frame is a BracketFrameView built with the theme color and padding/4. It is
        // sized as a TILE_HEIGHT square, so the icon cell is as wide as it is tall.
        RelativeLayout relativeLayout = new BracketFrameView(context, themeColor, padding / 4);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(TILE_HEIGHT, TILE_HEIGHT);
        relativeLayout.setLayoutParams(relativeLayoutParams);
        horizontalContainer.addView(relativeLayout);
        relativeLayout.setBackgroundColor(Color.TRANSPARENT);
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(TILE_HEIGHT, TILE_HEIGHT);
        imageView.setLayoutParams(imageParams);
        relativeLayout.addView(imageView);
        // Example: padding 8 gives the icon an inset of 8*2+4 = 20 on each side, and the label
        // later gets 8+4 = 12.
        int innerPadding = (padding * 2) + (padding / 2);
        imageView.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        TextView label = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TILE_HEIGHT);
        label.setLayoutParams(params);
        horizontalContainer.addView(label);
        label.setGravity(Gravity.CENTER_VERTICAL);
        innerPadding = padding + (padding / 2);
        label.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        LauncherUtils.setTextStyle(label, screenWidth / 25, typeface, Typeface.NORMAL);
        label.setTextColor(Color.parseColor("#FFFFFF"));
        // In the returned tree, parentContainer holds one horizontal row whose children are the
        // framed icon at index 0 and the label at index 1. A caller that fills the tile can reach
        // them by these indices.
        return parentContainer;
    }

    /**
     * From Lollipop on, the layout flags let content extend under the status and navigation bars.
     * The translucent flags are cleared so the window draws the bar backgrounds itself, and the
     * navigation bar is painted black. Earlier versions are left unchanged.
     */
    public static void makeStatusBarTransparent(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.getAttributes().systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    /**
     * Integer math multiplies before dividing, then truncates toward zero: 25 gives 77, 21 gives
     * 69 (69.8 truncated), and -9 gives -81/5 = -16, plus 32, so 16.
     */
    public static int toFahrenheit(int temp) {
        return temp * 9 / 5 + 32;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and only
     * that case is reported as false. GET_META_DATA only widens the returned info, which is
     * discarded.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * The arguments come in class-then-package order to match the "class##package" string, and
     * ComponentName receives them reversed. A non-null resolve means an installed activity matches
     * that exact component.
     */
    public static boolean canResolveComponent(Context context, String clz, String packageName) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, clz));
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        if (resolveInfo != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Precision is whole seconds: a total under 1000 ms makes totalSec 0, which gives Infinity or
     * NaN; intValue then yields Integer.MAX_VALUE or 0. Example: 30500 of 61000 ms gives 30/61,
     * which is 49.
     */
    static int getPercentage(long currTime, long totalTime) {
        Double progress = 0.0;
        int totalSec = (int) (totalTime / 1000);
        int currSec = (int) (currTime / 1000);
        progress = (((double) currSec / totalSec)) * 100;
        return progress.intValue();
    }

    /**
     * Converts milliseconds to h:m:ss, showing hours only when non-zero and leaving minutes
     * unpadded: 3725000 ms gives "1:2:05", and 65000 gives "1:05". Seconds below ten get a leading
     * zero.
     */
    public static String formatDuration(long duration) {
        String songTime = "";
        int hours = (int) (duration / (1000 * 60 * 60));
        int minutes = (int) (duration % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((duration % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        if (hours > 0)
            songTime = hours + ":";

        songTime += minutes + ":";
        if (seconds < 10)
            songTime += "0" + seconds;
        else
            songTime += "" + seconds;

        return songTime;
    }

    /**
     * While rating is not done, each call counts one step. Once the running index reaches the
     * target (15 by default), the rate dialog is shown in the overlay. With the defaults, the
     * index reads 1 to 14 on the first fourteen calls, and the fifteenth call shows the dialog.
     * The counters are read and written through Launcher.prefs; the passed prefs only goes to the
     * dialog.
     */
    static void showRatingIfDue(Context context, int screenWidth, SharedPreferences prefs, String themeColor, Typeface typeface) {
        boolean isRatingDone = false;
        isRatingDone = com.lw.hitechlauncher.pro.Launcher.prefs.getBoolean("IS_RATING_DONE", false);
        if (!isRatingDone) {
            int raterRunningIndex = com.lw.hitechlauncher.pro.Launcher.prefs.getInt("APP_RATER_RUNNING_INDEX", 1);// starts with 1
            int raterTargetIndex = com.lw.hitechlauncher.pro.Launcher.prefs.getInt("APP_RATER_TARGET_INDEX", 15);// this is initial target for rating
            if (raterRunningIndex >= raterTargetIndex) {
                // when target index reached, time to show dialog
                updateRaterState(0, 4, com.lw.hitechlauncher.pro.Launcher.prefs);
                RelativeLayout relativeLayout = (RelativeLayout) PrefKeys.overlayContainer.getChildAt(0);
                relativeLayout.removeAllViews();
                relativeLayout.addView(RateDialogLayout.buildRateLayout(context, prefs, screenWidth, themeColor, typeface));
                PrefKeys.overlayContainer.setVisibility(View.VISIBLE);
            } else {
                updateRaterState(raterRunningIndex + 1, 0, com.lw.hitechlauncher.pro.Launcher.prefs);
            }
        }

    }


    /**
     * Assigns the chosen app to a tile. When IS_MAP_CLICKED is set, the flag is cleared and tile 1
     * is updated directly in the database without touching any view. Otherwise the tile held in
     * PrefKeys.pendingTile gets its tags and icon refreshed and its row saved under its TILE_NUM
     * tag.
     */
    public static void recordTileClick(Context context, SharedPreferences prefs, String target, String label) {
        boolean isMapClicked = prefs.getBoolean("IS_MAP_CLICKED", false);
        if (isMapClicked) {
            prefs.edit().putBoolean("IS_MAP_CLICKED", false).apply();
            TileDatabase mTileDatabase = new TileDatabase(context);
            mTileDatabase.open();
            mTileDatabase.updateTile(1, label, target);
            mTileDatabase.close();
        } else {
            // Without a pending tile nothing is saved. pendingTile is cleared either way, so a
            // later selection does not reuse a stale tile.
            if (PrefKeys.pendingTile != null) {
                // The TILE_NUM tag must already be set, for example by setTileTags or
                // setTileTagsOnLayout; unboxing a missing tag throws NullPointerException.
                int tileNum = (int) PrefKeys.pendingTile.getTag(R.string.TILE_NUM);
                // The label and the "activity##package" target are handed on in the order
                // setTileTags and updateTile take.
                setTileTags(context, (RelativeLayout) PrefKeys.pendingTile, label, target, tileNum);
                // save to db
                TileDatabase mTileDatabase = new TileDatabase(context);
                mTileDatabase.open();
                mTileDatabase.updateTile(tileNum, label, target);
                mTileDatabase.close();
            }
            PrefKeys.pendingTile = null;
        }
    }

    /**
     * Expects containerTile's first child to be a RelativeLayout whose first child is the icon
     * ImageView. The icon is reloaded from the target string. The name, target and tile number are
     * then stored as view tags keyed by string resource ids, and recordTileClick later reads the
     * tile number back.
     */
    public static void setTileTags(Context context, RelativeLayout containerTile, String appName, String packageName, int tileNumber) {
        if (containerTile != null) {
            RelativeLayout parentRelativeLayout = (RelativeLayout) containerTile.getChildAt(0);
            ImageView imageView = (ImageView) parentRelativeLayout.getChildAt(0);
            LauncherUtils.loadTileIcon(context, imageView, packageName);
            containerTile.setTag(R.string.APP_NAME, appName);
            containerTile.setTag(R.string.APP_PACKAGE_NAME, packageName);
            containerTile.setTag(R.string.TILE_NUM, tileNumber);
        }
    }

    /**
     * Returns the first installed package of an entry, scanning in order; a bare entry is its own
     * package. The fallback string is returned when nothing matches.
     */
    public static String findLaunchablePackage(Context context, String target) {
        String launchablePackage = "com.android.setting"; // default value, never gets null in our case
        String targetStrings[] = target.split("\\|");
        for (int i = 0; i < targetStrings.length; i++) {
            // A "class##package" entry contributes only its package part; whether the class exists
            // is not checked.
            if (targetStrings[i] != null && targetStrings[i].contains("##")) {// if it has ## get a launchable package
                String strings[] = targetStrings[i].split("##");
                if (isPackageInstalled(strings[1], context)) {
                    launchablePackage = strings[1];
                    break;
                }
            } else {// it is tm, no ##
                if (isPackageInstalled(targetStrings[i], context)) {
                    launchablePackage = targetStrings[i];
                    break;
                }
            }
        }
        return (launchablePackage != null) ? launchablePackage : "com.android.setting";
    }

    /**
     * Only tags with a usable value are written. A null name, a null package or a tile number of
     * -1 leaves the existing tag untouched, so callers can update one tag at a time.
     */
    public static void setTileTagsOnLayout(RelativeLayout containerTileLayout, String appName, String targetPackage, int tileNum) {
        if (appName != null)
            containerTileLayout.setTag(R.string.APP_NAME, appName);
        if (targetPackage != null)
            containerTileLayout.setTag(R.string.APP_PACKAGE_NAME, targetPackage);
        if (-1 != tileNum)
            containerTileLayout.setTag(R.string.TILE_NUM, tileNum);
    }

    /**
     * With isSingleTarget, the package of a "class##package" entry, or a bare package entry, is
     * launched via its launch intent. Without it, each "|" entry is retried as a single target.
     */
    private static boolean tryOpenTarget(Context context, String target, boolean isSingleTarget) {
        if (isSingleTarget) { // it is single target
            String targetStrings[] = target.split("##");
            String packageName = targetStrings[targetStrings.length - 1];
            // Entries with more than two "##" parts are rejected. The last part is taken as the
            // package, so "a##pkg" and "pkg" both lead to pkg. True is returned once the package
            // is installed, whatever launchApp reports.
            if (targetStrings.length <= 2 && isPackageInstalled(packageName, context)) { // if it is single tm gets tm
                launchApp(context, context.getPackageManager(), null, packageName, "OPEN_FOR_PACKAGE");
                return true;
            }
        } else {
            String targetStrings[] = target.split("\\|");
            for (int i = 0; i < targetStrings.length; i++) {
                // Each entry recurses with isSingleTarget true, so the recursion is only one level
                // deep.
                boolean isTargetOpened = tryOpenTarget(context, targetStrings[i], true);
                if (isTargetOpened) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The event picks the mode. OPEN_FOR_PACKAGE starts the package's launcher intent and uses clz
     * only for the launch record. OPEN_FOR_ACTIVITY starts the exact component. Any other event
     * returns false without acting. In package mode, a missing launch intent means nothing is
     * recorded.
     */
    public static boolean launchApp(Context context, PackageManager packageManager, String clz, String packageName, String event) {
        if ("OPEN_FOR_PACKAGE".equals(event)) {
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            if (intent != null) {
                try {
                    TileDatabase db = new TileDatabase(context);
                    db.open();
                    db.recordLaunch(packageName, clz);
                    db.close();

                    // setFlags replaces any flags the launch intent carried. NEW_TASK also allows
                    // starting from a non-Activity Context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                    // PrefKeys.appLaunched is set only after a successful package start; the
                    // activity path leaves it unchanged.
                    com.lw.hitechlauncher.pro.PrefKeys.appLaunched = true;
                    return true;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "App not found", Toast.LENGTH_LONG).show();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if ("OPEN_FOR_ACTIVITY".equals(event)) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, clz));

            // The launch is recorded before startActivity, so a component that then fails to start
            // is still recorded.
            TileDatabase db = new TileDatabase(context);
            db.open();
            db.recordLaunch(packageName, clz);
            db.close();

            try {
                // No NEW_TASK flag is set here. From a non-Activity context the start throws, the
                // catch logs it, and false is returned.
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * The "|" entries are looked up in packageCategories in order, and the first mapped entry
     * picks a category icon. If none maps, only the first entry decides: a "class##package" entry
     * goes through loadIconFromComponent, and a bare package goes through loadIcon.
     */
    public static void loadTileIcon(Context context, ImageView imageView, String target) {
        String iconName = "";
        String targetStrings[] = target.split("\\|");
        for (int i = 0; i < targetStrings.length; i++) {
            if (com.lw.hitechlauncher.pro.Launcher.packageCategories.get(targetStrings[i]) != null) {
                iconName = com.lw.hitechlauncher.pro.Launcher.packageCategories.get(targetStrings[i]);
                LauncherUtils.loadIcon(context, imageView, iconName);
                break;
            }
        }
        if (iconName.isEmpty()) {
            if (targetStrings[0].contains("##")) {
                LauncherUtils.loadIconFromComponent(context, imageView, targetStrings[0]);
            } else {
                LauncherUtils.loadIcon(context, imageView, targetStrings[0]);
            }
        }
    }

    /**
     * type selects the change. 0 stores runningTargetIndex as the running count; 1 and 4 set the
     * target to 25 and restart the count at 0; 2 sets the target to 30 and restarts at 0; 3 marks
     * rating done, so showRatingIfDue stops counting. Other types change nothing, and
     * runningTargetIndex is used only for type 0.
     */
    public static void updateRaterState(int runningTargetIndex, int type, SharedPreferences prefs) {
        if (type == 0) {
            prefs.edit().putInt("APP_RATER_RUNNING_INDEX", runningTargetIndex).apply();
        } else if (type == 1) {
            prefs.edit().putInt("APP_RATER_TARGET_INDEX", 25).apply();
            prefs.edit().putInt("APP_RATER_RUNNING_INDEX", 0).apply();
        } else if (type == 2) {
            prefs.edit().putInt("APP_RATER_TARGET_INDEX", 30).apply();
            prefs.edit().putInt("APP_RATER_RUNNING_INDEX", 0).apply();
        } else if (type == 3) {
            prefs.edit().putBoolean("IS_RATING_DONE", true).apply();
        } else if (type == 4) {
            prefs.edit().putInt("APP_RATER_TARGET_INDEX", 25).apply();
            prefs.edit().putInt("APP_RATER_RUNNING_INDEX", 0).apply();
        }
    }

    /**
     * Each activity shown in the launcher is wrapped as an AppInfo with its label and icon loaded,
     * so a package with several launcher activities yields several entries. Packages that vanish
     * between the query and getApplicationInfo are skipped silently, and the list is then sorted
     * with labelComparator.
     */
    public static ArrayList<AppInfo> getLauncherApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        ArrayList<AppInfo> launchableApps = new ArrayList<>();
        for (ResolveInfo info : infos) {
            try {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(info.activityInfo.packageName, PackageManager.GET_META_DATA);
                AppInfo appInfo = new AppInfo(context, applicationInfo, info);
                appInfo.loadLabel();
                appInfo.loadIcon();
                // An empty label gets a fixed placeholder sort label, so the comparator still has
                // text to order by; every other app sorts by its own label.
                if (appInfo.getLabel().isEmpty() || appInfo.getLabel().equals("")) {
                    appInfo.setSortLabel("zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss");
                } else {
                    appInfo.setSortLabel(appInfo.getLabel());
                }
                launchableApps.add(appInfo);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        Collections.sort(launchableApps, labelComparator);
        return launchableApps;
    }

    /**
     * Returns the day of the month as two zero-padded digits, for example "07" on the seventh.
     */
    public static String getDayOfMonth() {
        String formattedDate = new SimpleDateFormat("dd").format(Calendar.getInstance().getTime());
        return formattedDate;
    }
}
