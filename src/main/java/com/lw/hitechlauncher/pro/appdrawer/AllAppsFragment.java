/*
 * Drives the app drawer. It loads the launcher's apps in a background task, groups them by first
 * letter, and shows them as a sectioned grid or as a list with letter headers, whichever the
 * LIST_SELECTED_TYPE preference picks. Each load fills shared static tables: sectionList has one
 * {letter, start, end} entry per run, sectionPositions maps a letter to a scroll position, and
 * grid mode also fills sectionMap and sectionCounts. buildSideIndex draws the letter strip from
 * sectionList, and strip touches, gesture scrolls and search text map back to positions through
 * these tables. onActivityCreated must bind the static views before a load completes, since
 * completion writes to them.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import com.lw.hitechlauncher.pro.Launcher;
import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.applist.AppInfo;
import com.lw.hitechlauncher.pro.applist.AppListAdapter;
import com.lw.hitechlauncher.pro.applist.AppListAdapter.AppListItem;
import com.lw.hitechlauncher.pro.applist.AppListAdapter.ListItem;
import com.lw.hitechlauncher.pro.applist.AppListAdapter.SectionHeaderItem;
import com.lw.hitechlauncher.pro.applist.GridAdapter;
import com.lw.hitechlauncher.pro.applist.AppElement;
import com.lw.hitechlauncher.pro.applist.SectionElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Views and tables are static, so the load tasks and listener classes reach them without a
 * fragment reference. A second instance overwrites them.
 */
public class AllAppsFragment extends ListFragment {
    /**
     * Used by list-mode loading and by filterApps. Each setItems call replaces its rows.
     */
    static AppListAdapter listAdapter = new AppListAdapter();
    /**
     * Assigned on the background thread by either load task, then read on the main thread in
     * onPostExecute and filterApps.
     */
    public static ArrayList<AppInfo> allApps;

    /**
     * Grid mode only: per upper-cased letter, one header row plus one row per four apps, rounded
     * up, kept in insertion order.
     */
    private static LinkedHashMap<String, Integer> sectionCounts;
    /**
     * One {letter, firstIndex, lastIndex} per contiguous same-letter run, in display order. The
     * indices count both header and app items.
     */
    private static List<Object[]> sectionList = new ArrayList();
    static GridAdapter gridAdapter;

    private static ListView appListView;
    public static RelativeLayout mainLayout;
    int sideIndexWidth;
    /**
     * Holds the number of sections, not apps. buildSideIndex sets it and scrollToTouchedSection
     * divides by it.
     */
    private static int appCount;
    private static int sideIndexHeight;
    /**
     * Grid mode: upper-cased letter mapped to the apps of that letter's run.
     */
    static HashMap<String, ArrayList<AppInfo>> sectionMap;
    /**
     * Maps an upper-cased letter to the value setSelection takes: the header's item index in list
     * mode, or the row offset in grid mode.
     */
    static HashMap<String, Integer> sectionPositions = new HashMap<>();
    /**
     * Letters already placed on the side index, so a letter shows once even if sectionList holds
     * it twice.
     */
    private static Set<String> seenSections = new LinkedHashSet();
    public static TextView letterView;
    static LinearLayout sideIndexBar;
    static TextView sideIndexText;
    public static EditText searchEditText;
    public static LinearLayout sideIndexLayout;

    View rootView;
    public static ImageView closeButton;
    public static ImageView searchIcon;
    public static LinearLayout progressLayout;
    public static LinearLayout searchLayout;
    public static LinearLayout searchBackground;
    GestureDetector gestureDetector;
    /**
     * Last touch point on the side index. ScrollGestureListener shifts it by each scroll distance.
     */
    static float touchX;
    static float touchY;
    int value;
    Bundle savedState;



    /**
     * Loads apps off the main thread, then builds a flat list of SectionHeaderItem headers, each
     * followed by its AppListItem rows. It assumes apps arrive ordered by label, so that each first
     * letter forms one contiguous run.
     */
    public static class ListLoadTask extends AsyncTask<String, Void, String> {
        Context context;

        public ListLoadTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPreExecute() {
            // Cleared on the main thread before the background load, so a reload never appends to
            // the previous tables.
            sectionList.clear();
            sectionPositions.clear();
        }

        @Override
        protected String doInBackground(String... params) {
            // Only allApps carries the load's result. The returned string is null.
            AllAppsFragment.allApps = LauncherUtils.getLauncherApps(Launcher.appContext);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            List<ListItem> items = new ArrayList<>();
            Pattern digitPattern = Pattern.compile("[0-9]");
            String prevLetter = null;
            int sectionStart = 0;
            for (AppInfo appInfo : AllAppsFragment.allApps) {
                // An empty label falls into a "." section. Otherwise the first character is the
                // section letter.
                String letter = !appInfo.getLabel().isEmpty() ? appInfo.getLabel().substring(0, 1) : ".";
                if (prevLetter != null) {
                    // Comparing upper-cased letters lets "a" and "A" labels share one section. The
                    // header keeps the case of the run's first label.
                    prevLetter = prevLetter.toUpperCase();
                }
                // Any single digit becomes "#", so all labels starting with 0-9 form one section.
                if (digitPattern.matcher(letter).matches()) {
                    letter = "#";
                }
                // A letter change closes the previous run at the last item added so far. For
                // Apple, Avocado, Banana: header A is at 0 and the apps at 1 and 2, so A spans 0-2
                // and B starts at 3.
                if (prevLetter != null && !letter.toUpperCase().equals(prevLetter)) {
                    int sectionEnd = items.size() - 1;
                    AllAppsFragment.sectionList.add(new Object[]{prevLetter.toUpperCase(Locale.UK), sectionStart, sectionEnd});
                    sectionStart = sectionEnd + 1;
                }
                // On the first app prevLetter is null, so a header is always added. At this point
                // sectionStart equals the header's own index.
                if (!letter.toUpperCase().equals(prevLetter)) {
                    items.add(new SectionHeaderItem(letter));
                    AllAppsFragment.sectionPositions.put(letter.toUpperCase(), sectionStart);
                }
                items.add(new AppListItem(appInfo));
                prevLetter = letter;
            }
            // Closes the final run. With no apps nothing is added, and the side index stays empty.
            if (prevLetter != null) {
                AllAppsFragment.sectionList.add(new Object[]{prevLetter.toUpperCase(), sectionStart, items.size() - 1});
            }

            // progressLayout stays null until onActivityCreated binds it.
            if (AllAppsFragment.progressLayout != null) {
                AllAppsFragment.progressLayout.setVisibility(View.GONE);
            }

            // The adapter is set before buildSideIndex, which reads the sectionList filled above.
            AllAppsFragment.listAdapter.setItems(items);
            AllAppsFragment.appListView.setAdapter(AllAppsFragment.listAdapter);
            AllAppsFragment.listAdapter.notifyDataSetChanged();
            AllAppsFragment.buildSideIndex();
        }

    }
    /**
     * Grid counterpart of ListLoadTask, with the same loading and letter grouping. It also stores
     * each run's apps in sectionMap and shows the progress layout while loading. sectionMap and
     * sectionCounts must already exist, as loadApps and onActivityCreated ensure.
     */
    public static class GridLoadTask extends AsyncTask<String, Void, String> {
        Context context;
        public GridLoadTask(Context context) {
            this.context = context;
        }
        @Override
        protected String doInBackground(String... params) {
            AllAppsFragment.allApps = LauncherUtils.getLauncherApps(Launcher.appContext);
            return null;
        }
        @Override
        protected void onProgressUpdate(Void... values) {
        }
        @Override
        protected void onPreExecute() {
            sectionList.clear();
            sectionPositions.clear();
            if (AllAppsFragment.progressLayout != null) {
                AllAppsFragment.progressLayout.setVisibility(View.VISIBLE);
            }
        }
        @Override
        protected void onPostExecute(String result) {
            // items only drives the index arithmetic for sectionList. The grid adapter is built
            // from sectionMap.
            List items = new ArrayList();
            Pattern pattern = Pattern.compile("[0-9]");
            int prevEndIdx = 0;
            String prevChar = null;
            ArrayList<AppInfo> sectionApps = null;

            for (int idx = 0; idx < AllAppsFragment.allApps.size(); idx++) {
                AppInfo app = AllAppsFragment.allApps.get(idx);
                String label = !app.getLabel().isEmpty() ? app.getLabel().substring(0, 1) : ".";
                if (prevChar != null) {
                    prevChar = prevChar.toUpperCase();
                }
                String currChar = pattern.matcher(label).matches() ? "#" : label;
                if (prevChar != null && !currChar.toUpperCase().equals(prevChar)) {
                    int endIdx = items.size() - 1;
                    AllAppsFragment.sectionList.add(new Object[]{prevChar.toUpperCase(Locale.UK), prevEndIdx, endIdx});
                    prevEndIdx = endIdx + 1;
                }
                // A new letter starts a fresh app list. The map entry points at that same list, so
                // each later add also grows the stored value.
                if (!currChar.toUpperCase().equals(prevChar)) {
                    items.add(new SectionElement(currChar));
                    sectionApps = new ArrayList();
                }
                sectionApps.add(app);
                AllAppsFragment.sectionMap.put(currChar.toUpperCase(), sectionApps);
                items.add(new AppElement(app));
                prevChar = currChar;
            }

            if (prevChar != null) {
                AllAppsFragment.sectionList.add(new Object[]{prevChar.toUpperCase(), prevEndIdx, items.size() - 1});
            }

            // Row counts need the finished sectionMap, so this runs after the loop.
            buildSections();
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setColor(Color.parseColor("#" + Launcher.themeColor));
            gradientDrawable.setStroke(Launcher.screenWidth / 160, Color.WHITE);
            if (AllAppsFragment.progressLayout != null) {
                AllAppsFragment.progressLayout.setVisibility(View.GONE);
            }

            // The adapter gets nine tenths of the screen width and the theme color, and lays out
            // from sectionMap.
            AllAppsFragment.gridAdapter = new GridAdapter(Launcher.appContext, AllAppsFragment.sectionMap, Launcher.screenWidth - (Launcher.screenWidth / 10), Launcher.themeColor);
            AllAppsFragment.appListView.setAdapter(AllAppsFragment.gridAdapter);

            // A section's position is the total row count of the sections before it. If A has 5
            // apps (1 header + 2 rows = 3) and B follows, A maps to 0 and B to 3.
            int position = 0;
            for (String key : AllAppsFragment.sectionCounts.keySet()) {
                AllAppsFragment.sectionPositions.put(key, position);
                position += sectionCounts.get(key);
            }

            AllAppsFragment.gridAdapter.notifyDataSetChanged();
            AllAppsFragment.buildSideIndex();
        }

        private void buildSections() {
            for (String key : AllAppsFragment.sectionMap.keySet()) {
                int size = AllAppsFragment.sectionMap.get(key).size();
                // Rows of four, rounded up, plus one header row. For 9 apps: 9/4 = 2 full rows,
                // one more for the remainder, then the header, giving 4.
                int rows = size / 4;

                if (size % 4 != 0) {
                    rows++;
                }
                AllAppsFragment.sectionCounts.put(key, rows + 1);
            }
        }
    }

    /**
     * The argument is stored under "val" and read back into value in onCreate.
     */
    public static AllAppsFragment newInstance(int i) {
        AllAppsFragment allAppsFragment = new AllAppsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("val", i);
        allAppsFragment.setArguments(bundle);
        return allAppsFragment;
    }

    /**
     * Fresh maps are created before the task, because GridLoadTask writes into sectionMap and
     * sectionCounts. The preference defaults to grid.
     */
    public static void loadApps() {
        seenSections = new HashSet<String>();
        sectionMap = new LinkedHashMap<String, ArrayList<AppInfo>>();
        sectionCounts = new LinkedHashMap<String, Integer>();
        if (Launcher.prefs.getString("LIST_SELECTED_TYPE", "GRID_TYPE").equals("GRID_TYPE")) {
            new GridLoadTask(Launcher.appContext).execute(new String[0]);
        } else {
            new ListLoadTask(Launcher.appContext).execute(new String[0]);
        }
    }

    public static void scrollToTouchedSection() {
        sideIndexHeight = AllAppsFragment.sideIndexLayout.getHeight();
        // Splits the strip height evenly among the sections. With height 1000 and 25 sections,
        // each slot is 40 px, so touchY 130 gives index 3, the fourth section. An index past the
        // last section selects nothing.
        int index = (int) (touchY / (((double) sideIndexHeight) / ((double) appCount)));
        if (index < sectionList.size()) {
            Object[] section = sectionList.get(index);
            // The entry's letter is the key into sectionPositions, and both are stored
            // upper-cased.
            appListView.setSelection(sectionPositions.get(section[0]));
            sideIndexText.setText(String.valueOf(section[0]));
        }
    }

    /**
     * Adds one letter view per distinct section. When sections outnumber the available 20 px
     * slots, only every step-th section is shown.
     */
    public static void buildSideIndex() {
        // Cleared first so repeated loads don't stack letters.
        sideIndexLayout.removeAllViews();
        seenSections.clear();
        appCount = sectionList.size();
        int sectionCount = appCount;
        if (sectionCount >= 1) {
            // If the strip has not been laid out, its height is 0, the loop halves shownCount down
            // to 0, and step falls back to 1.0, so every section is shown.
            int maxLetters = (int) Math.floor(sideIndexLayout.getHeight() / 20);
            int shownCount;
            // halve the number of shown letters until they fit the strip height
            for (shownCount = sectionCount; shownCount > maxLetters; shownCount /= 2) {
            }
            // Step between shown sections. For 40 sections with room for 15, shownCount goes 40,
            // 20, 10, so the step is 40/10 = 4 and sections 1, 5, 9, … are shown.
            double step = shownCount > 0 ? sectionCount / shownCount : 1.0d;
            // The search border and the bubble background are restyled each time the index is
            // rebuilt.
            GradientDrawable searchBorder = new GradientDrawable();
            searchBorder.setShape(GradientDrawable.RECTANGLE);
            searchBorder.setColor(Color.TRANSPARENT);
            searchBorder.setStroke(Launcher.unitWidth / 4, Color.parseColor("#FFFFFF"));
            searchBorder.setCornerRadius(15.0f);
            searchBackground.setBackgroundDrawable(searchBorder);
            GradientDrawable bubbleBackground = new GradientDrawable();
            bubbleBackground.setShape(GradientDrawable.RECTANGLE);
            bubbleBackground.setColor(Color.parseColor("#" + Launcher.themeColor));
            bubbleBackground.setStroke(Launcher.unitWidth / 6, Color.parseColor("#FFFFFF"));
            bubbleBackground.setCornerRadius(15.0f);
            sideIndexBar.setBackgroundDrawable(bubbleBackground);
            // Visits 1-based positions 1, 1+step, 1+2·step, … truncated to an index, and stops
            // once past the section count.
            double position = 1.0d;
            while (true) {
                if (position <= appCount) {
                    String letter = sectionList.get((int) position - 1)[0].toString();
                    // add returns false for a letter already shown, which skips it.
                    if (seenSections.add(letter)) {
                        letterView = new TextView(Launcher.appContext);
                        letterView.setText(letter);
                        letterView.setGravity(Gravity.CENTER);
                        LauncherUtils.setTextStyle(letterView, Launcher.screenWidth / 30, Launcher.typeface, Typeface.BOLD);
                        letterView.setTextColor(Color.parseColor("#FFFFFF"));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                        letterView.setLayoutParams(layoutParams);
                        sideIndexLayout.addView(letterView);
                    }
                    position += step;
                } else {
                    // The touch listener is attached only after a non-empty index has been built.
                    sideIndexHeight = sideIndexLayout.getHeight();
                    sideIndexLayout.setOnTouchListener(new IndexDragTouchListener());
                    return;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one package change triggers one reload.
        if (Launcher.prefs.getBoolean("IS_PACKAGE_ADDED_REMOVED", false)) {
            Launcher.prefs.edit().putBoolean("IS_PACKAGE_ADDED_REMOVED", false).apply();
            loadApps();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // All static views are bound before a load starts, because onPostExecute writes to
        // appListView, progressLayout and sideIndexLayout.
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.mainLayFragTwo);
        sideIndexBar = (LinearLayout) rootView.findViewById(R.id.alphabetSideIndex);
        sideIndexText = (TextView) rootView.findViewById(R.id.alphabetSideIndexTextView);
        sideIndexText.setY((float) (-(Launcher.unitWidth / 3)));
        appListView = getListView();
        searchEditText = (EditText) rootView.findViewById(R.id.bindappsearchEt);
        sideIndexLayout = (LinearLayout) rootView.findViewById(R.id.sideIndex);
        closeButton = (ImageView) rootView.findViewById(R.id.imageViewClose);
        searchIcon = (ImageView) rootView.findViewById(R.id.searchIv);
        progressLayout = (LinearLayout) rootView.findViewById(R.id.progressBarLay);
        searchLayout = (LinearLayout) rootView.findViewById(R.id.searchLay);
        searchBackground = (LinearLayout) rootView.findViewById(R.id.searchViewBack);
        final LinearLayout settingsButton = (LinearLayout) rootView.findViewById(R.id.settingBgLay);
        settingsButton.getLayoutParams().width = Launcher.screenWidth / 10;

        settingsButton.setOnClickListener(new SettingsPanelClickListener(this));

        // The bubble is a square one sixth of the screen width, centred in its parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Launcher.screenWidth / 6, Launcher.screenWidth / 6);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        sideIndexBar.setLayoutParams(layoutParams);
        int screenWidth = Launcher.screenWidth;
        sideIndexWidth = screenWidth - (screenWidth / 8);
        int searchBarHeight = screenWidth / 7;
        searchLayout.getLayoutParams().height = searchBarHeight;
        int iconSize = searchBarHeight / 2;
        searchIcon.getLayoutParams().width = iconSize;
        searchIcon.getLayoutParams().height = iconSize;
        closeButton.getLayoutParams().width = iconSize;
        closeButton.getLayoutParams().height = iconSize;
        LauncherUtils.setTextStyle(searchEditText, Launcher.screenWidth / 20, Launcher.typeface, Typeface.NORMAL);
        LauncherUtils.setTextStyle(sideIndexText, Launcher.screenWidth / 15, Launcher.typeface, Typeface.NORMAL);
        // Same reset and task choice as loadApps.
        seenSections = new HashSet<String>();
        sectionMap = new LinkedHashMap<String, ArrayList<AppInfo>>();
        sectionCounts = new LinkedHashMap<String, Integer>();
        if (Launcher.prefs.getString("LIST_SELECTED_TYPE", "GRID_TYPE").equals("GRID_TYPE")) {
            new GridLoadTask(Launcher.appContext).execute(new String[0]);
        } else {
            new ListLoadTask(Launcher.appContext).execute(new String[0]);
        }
        // AlphabetIndexTouchListener feeds this detector from the root view, and
        // ScrollGestureListener moves the tracked touch point.
        gestureDetector = new GestureDetector(Launcher.appContext, new ScrollGestureListener(this));
        rootView.setOnTouchListener(new AlphabetIndexTouchListener(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        closeButton.setOnClickListener(new ClearSearchClickListener(this));
        appListView.setOnItemLongClickListener(new AppLongClickListener(this));
        appListView.setOnScrollListener(new ListScrollListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.allapps_fragment, container, false);
        return rootView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        savedState = bundle;
        super.onCreate(bundle);
        // Defaults to 1 when the fragment is created without arguments rather than through
        // newInstance.
        value = getArguments() != null ? getArguments().getInt("val") : 1;
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // The clicked row's tag holds the target that openTarget launches.
        LauncherUtils.openTarget(Launcher.appContext, String.valueOf(view.getTag(R.string.ACTIVITY_AND_PKG_STR_TAG)));
        super.onListItemClick(listView, view, position, id);
    }

    /**
     * Case-insensitive substring match over allApps in load order, with no headers. An empty query
     * matches every app. sectionList and sectionPositions are left unchanged.
     */
    void filterApps(String query) {
        List<ListItem> items = new ArrayList<>();
        Iterator<AppInfo> it = allApps.iterator();
        while (it.hasNext()) {
            AppInfo app = it.next();
            if (app.getLabel().toLowerCase().contains(query.toLowerCase())) {
                items.add(new AppListItem(app));
            }
        }
        listAdapter.setItems(items);
        setListAdapter(listAdapter);
    }



    /**
     * Jumps to the section of the query's upper-cased first character. An empty query goes to the
     * top, and a letter with no section leaves the list where it is.
     */
    public void scrollToLetter(String text) {
        if (!text.equals("")) {
            String firstLetter = text.substring(0, 1).toUpperCase();
            for (String key : sectionPositions.keySet()) {
                if (key.equals(firstLetter)) {
                    appListView.setSelection(sectionPositions.get(key));
                    return;
                }
            }
            return;
        }
        appListView.setSelection(0);
    }
}
