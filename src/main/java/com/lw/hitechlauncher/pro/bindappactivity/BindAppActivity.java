/*
 * Lets the user pick one of the launcher's apps from a list grouped under first-letter headers,
 * shown either as plain rows or as a grid depending on a stored preference. An AsyncTask fetches
 * the apps off the main thread. On the main thread it then builds the section ranges and a
 * letter-to-row index, installs the adapter, and styles the search box and side index. State lives
 * in static fields that the search, clear, scroll and gesture listeners in this package read
 * directly; SearchTextWatcher and ScrollGestureListener move the list by letter through that
 * index. Tapping an app records the choice, hides the bind overlay and closes the activity.
 */
package com.lw.hitechlauncher.pro.bindappactivity;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.applist.AppElement;
import com.lw.hitechlauncher.pro.applist.AppInfo;
import com.lw.hitechlauncher.pro.applist.SectionElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class BindAppActivity extends ListActivity {


	/**
	 * Base size unit, a sixtieth of the screen width, used for stroke widths and the side index
	 * text offset; a 1080 px wide screen gives 18.
	 */
	static int unit;
	/**
	 * Number of sections, copied from sections.size() by applyBackgrounds after a load;
	 * updateSectionForScroll divides the list height by it.
	 */
	private static int sectionTotal;
	private static int scrollExtent;
	/**
	 * Gesture offsets accumulated by ScrollGestureListener; only scrollY selects a section, while
	 * scrollX only has to stay non-negative for the update to run.
	 */
	static float scrollX;
	static float scrollY;
	/**
	 * Apps returned by LauncherUtils.getLauncherApps, written in doInBackground on the worker
	 * thread and read in onPostExecute on the main thread.
	 */
	public static ArrayList<AppInfo> apps;

	public static String themeColor;
	/**
	 * Set in onCreate and read by the static load tasks, the click handler and the toast.
	 */
	public static Context context;
	public static Activity activity;
	
	public static EditText searchField;
	static ImageView clearButton ;


	
	private static LinearLayout searchLayout;


	public static SharedPreferences prefs;
	
	static int screenWidth, screenHeight;
	
	static LinearLayout sideIndexLayout;
	static TextView sideIndexText; 
	
	private static LinearLayout searchBackLayout;
	public static RelativeLayout mainLayout;
	private static LinearLayout progressLayout;
	
	private static ListView listView;
	private static SectionListAdapter listAdapter = new SectionListAdapter();
	/**
	 * One entry per letter in the form {letter, first row, last row}, where the row indices count
	 * header rows too; cleared in onPreExecute and filled in onPostExecute.
	 */
	private static List<Object[]> sections = new ArrayList<Object[]>();
	/**
	 * Maps an upper-case letter (or "#" or ".") to the adapter position of that section's first
	 * row; read by jumpToSection and updateSectionForScroll.
	 */
	static HashMap<String, Integer> sectionIndex = new HashMap<String, Integer>();
	
	/**
	 * Grid mode only: maps an upper-case letter to that letter's apps, and its key order fixes the
	 * grid's section order.
	 */
	static HashMap<String, ArrayList<AppInfo>> gridSections;

	private static Set<String> sectionKeys = new LinkedHashSet<String>();

	/**
	 * Grid mode only: the number of adapter rows each letter occupies, header included, filled by
	 * buildSectionCounts.
	 */
	private static LinkedHashMap<String, Integer> sectionCounts;

	static Typeface typeface;
	private static ImageView searchIcon;

	static AppGridAdapter gridAdapter;


	private GestureDetector gestureDetector;



	static void updateSectionForScroll() {
		// Maps the scroll offset to a section index by dividing scrollY by the pixels per section,
		// the list's height shared among the sections.
		// For example, with scrollExtent 1000 and 5 sections, scrollY 450 gives section 2. With
		// sectionTotal 0 the division yields infinity and the range check rejects it.
		scrollExtent = listView.getHeight();
		int section = (int) (scrollY / ((double) scrollExtent / sectionTotal));
		if (section >= 0 && section < sections.size()) {
			Object[] sectionEntry = sections.get(section);
			// The section's letter, entry 0, is the key, and the looked-up position is that
			// letter's header row, which is selected and echoed in the centred side index box.
			int itemPosition = sectionIndex.get(sectionEntry[0]);

			listView.setSelection(itemPosition);
			sideIndexText.setText(String.valueOf(sectionEntry[0]));
		}
	}


	/**
	 * Jumps to the section whose key equals the upper-cased first character of query, so typing
	 * "ca" goes to C. An empty query returns to the top, and a character with no section leaves
	 * the list where it is.
	 */
	public static void jumpToSection(String query) {

		String ch;
		
		if(!query.equals("")){
			
			ch = (query.substring(0, 1).toUpperCase());	

		}else{
			listView.setSelection(0);
			return;
		}
		
		int itemPosition;
		for (String character : sectionIndex.keySet()) {
			if(character.equals(ch)) {
				itemPosition = sectionIndex.get(ch);
				listView.setSelection(itemPosition);
				break;
			}
		
			}
		
	}


	/**
	 * Records the section count that updateSectionForScroll divides by, then outlines the search
	 * box and fills the side index box; with no sections it returns before any styling.
	 */
	private  static void applyBackgrounds() {
			
		sectionKeys.clear();

		sectionTotal = sections.size();

		if (sectionTotal < 1) {
			return ;
		}

	
		GradientDrawable searchBackTopDrawable = new GradientDrawable();
		searchBackTopDrawable.setShape(GradientDrawable.RECTANGLE);
		searchBackTopDrawable.setColor(Color.TRANSPARENT);

		// Stroke widths scale with unit. On a 1080 px screen unit is 18, so integer division gives
		// a 4 px search outline and a 3 px side index outline.
		searchBackTopDrawable.setStroke(unit/4,Color.parseColor("#FFFFFF"));

		searchBackTopDrawable.setCornerRadius(15);
		searchBackLayout.setBackgroundDrawable(searchBackTopDrawable);
		
		GradientDrawable sideindexDrawable = new GradientDrawable();
		sideindexDrawable.setShape(GradientDrawable.RECTANGLE);
		// themeColor is stored as hex without "#" (default 00FF00), so the prefix is added before
		// parsing.
		sideindexDrawable.setColor(Color.parseColor("#" + themeColor));

		sideindexDrawable.setStroke(unit/6,Color.parseColor("#FFFFFF"));

		sideindexDrawable.setCornerRadius(15);
		sideIndexLayout.setBackgroundDrawable(sideindexDrawable);
		
		
		
	}

	/**
	 * Builds the screen from the layout, sizes the controls from the screen width, then starts the
	 * load task for the stored layout mode. The static context, activity and prefs are set first
	 * because the tasks and the click handler read them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_bindapp);
		
		context=BindAppActivity.this;
		activity=BindAppActivity.this;
		
		
		prefs = getSharedPreferences("com.lw.hitechlauncher.pro", Activity.MODE_PRIVATE);
		typeface = LauncherUtils.loadTypeface(activity,prefs);
		
		themeColor = prefs.getString("THEME_COLOR", "00FF00");
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;
		unit = (screenWidth / 60);
		screenHeight= getResources().getDisplayMetrics().heightPixels;

		LauncherUtils.makeStatusBarTransparent(activity);
		LauncherUtils.applyLanguage(activity, prefs);
		
		mainLayout = (RelativeLayout) findViewById(R.id.mainLayFragTwo);
		mainLayout.setBackgroundColor(Color.parseColor("#000000"));

		// The search bar height is a seventh of the width (154 px on a 1080 px screen), and the
		// search and clear icons take half of it, 77 px.
		int searchLayoutHeight = screenWidth/7;
		searchLayout =(LinearLayout) findViewById(R.id.searchLay);
		searchLayout.getLayoutParams().height = searchLayoutHeight;
		
		
		searchBackLayout = (LinearLayout) findViewById(R.id.searchViewBack);

		searchIcon = (ImageView) findViewById(R.id.searchIv);
		searchIcon.getLayoutParams().width = searchLayoutHeight/2;
		searchIcon.getLayoutParams().height = searchLayoutHeight/2;

		searchField =(EditText) findViewById(R.id.bindappsearchEt); 
		LauncherUtils.setTextStyle(searchField,screenWidth/20,typeface, Typeface.NORMAL);
		searchField.addTextChangedListener(new SearchTextWatcher(this));
		clearButton =(ImageView) findViewById(R.id.imageViewClose); 
		clearButton.getLayoutParams().width= searchLayoutHeight/2;
		clearButton.getLayoutParams().height = searchLayoutHeight/2;
		clearButton.setOnClickListener(new ClearClickListener(this));

		
		int iconsPerColumn = 2;
		sideIndexLayout = (LinearLayout) findViewById(R.id.alphabetSideIndex);
		// The side index box is a square of screenWidth / 6, 180 px on a 1080 px screen, centred
		// in its parent.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth / (iconsPerColumn * 3), screenWidth / (iconsPerColumn * 3));
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		sideIndexLayout.setLayoutParams(lp);

		sideIndexText = (TextView) findViewById(R.id.alphabetSideIndexTextView);
		LauncherUtils.setTextStyle(sideIndexText, screenWidth/15,typeface, Typeface.NORMAL);
		sideIndexText.setY(-unit/3);
		
		progressLayout = (LinearLayout) findViewById(R.id.progressBarLay);		
		
		// sectionCounts and gridSections are replaced on each creation, so grouping starts from
		// empty. Their linked maps keep letters in the order apps are read, and the cumulative
		// offsets in sectionIndex depend on that order.
		sectionKeys =  new HashSet<>();
		sectionCounts = new LinkedHashMap<String, Integer>();
		gridSections = new LinkedHashMap<String, ArrayList<AppInfo>>();
		
		// Any stored value other than GRID_TYPE selects the plain list; a missing value means
		// grid.
		if (prefs.getString("LIST_SELECTED_TYPE", "GRID_TYPE").equals("GRID_TYPE")) {

			new GridLoadTask(context).execute(); //load data from background thread
			

		} else {
			new ListLoadTask(context).execute();
		}
		gestureDetector = new GestureDetector(context, new ScrollGestureListener(this));

		// The tasks' onPostExecute uses listView. Assigning it after execute still works because
		// onPostExecute is queued on the main thread and runs only after onCreate returns.
		listView = getListView();
		listView.setOnScrollListener(new ListScrollListener(this));	
	}

	/**
	 * Grid-mode load: fetches the apps in the background, then on the main thread groups them into
	 * gridSections, computes each letter's row count and starting adapter position, and installs
	 * an AppGridAdapter.
	 */
	private static class GridLoadTask extends AsyncTask<String, Void, String> {

		Context context;
		
		public GridLoadTask(Context context) {
			super();
			this.context = context;
		}

		@Override
		protected String doInBackground(String... params) {
			apps = LauncherUtils.getLauncherApps(BindAppActivity.context);
			return null;
		}

		@Override
		protected void onPreExecute() {

			// onPreExecute runs on the calling thread inside execute, so old sections are gone
			// before the fetch starts; the progress layout stays visible until onPostExecute hides
			// it.
			sections.clear();
			sectionIndex.clear();

			if (progressLayout != null) {
				progressLayout.setVisibility(View.VISIBLE);
			}

		}

		protected void onProgressUpdate(Void... values) {
		}

		@Override
		protected void onPostExecute(String res) {
			// rows mirrors a flat list of headers and apps only to compute each section's start
			// and end; the grid adapter is given gridSections instead.
			List rows = new ArrayList();

			int start = 0;
			int end = 0;
			String previousLetter = null;
			Pattern numberPattern = Pattern.compile("[0-9]");

			ArrayList<AppInfo> gridItems = null;
			
			for (AppInfo app : apps) {

				// An empty name is filed under "." and a leading digit under "#". Letters are
				// compared upper-cased, so "a" and "A" share a section.
				String firstLetter = app.getName().isEmpty() ? "." : app.getName().substring(0, 1);

				if (previousLetter != null) {
					previousLetter = previousLetter.toUpperCase();
				}

				// Group numbers together in the scroller
				if (numberPattern.matcher(firstLetter).matches()) {
					firstLetter = "#";
				}

				// If we've changed to a new letter, add the
				// previous letter to the
				// fastscroll
				if (previousLetter != null && !firstLetter.toUpperCase().equals(previousLetter)) {
					// Closes the previous letter's section at the last row added so far; the next
					// section starts right after it.
					end = rows.size() - 1;
					Object[] section = { previousLetter.toUpperCase(Locale.UK), start, end };
					sections.add(section);
					start = end + 1;
				}


				// A new letter gets a header row and a fresh list, and its apps are appended to
				// that list under the upper-cased key.
				if (!firstLetter.toUpperCase().equals(previousLetter)) {
					rows.add(new SectionElement(firstLetter));
					gridItems = new ArrayList<>();
				}

				// Add the app item to the list
				gridItems.add(app);
				gridSections.put(firstLetter.toUpperCase(),gridItems);

				rows.add(new AppElement(app));

				previousLetter = firstLetter;
			}
			// Closes the final section. With no apps, previousLetter stays null and no section is
			// added.
			if (previousLetter != null) {
				end = rows.size() - 1;

				Object[] section = { previousLetter.toUpperCase(),start, end };
				sections.add(section);
			}
			
			buildSectionCounts();

			
			GradientDrawable loadingCircle = new GradientDrawable();
			loadingCircle.setShape(GradientDrawable.OVAL);
			loadingCircle.setColor(Color.parseColor("#" + themeColor));
			loadingCircle.setStroke(screenWidth/160, Color.WHITE);

			if (progressLayout != null) {
				progressLayout.setVisibility(View.GONE);
			}
			
			// The grid is 90 percent of the screen width, e.g. 972 px of 1080.
			gridAdapter = new AppGridAdapter(BindAppActivity.context,gridSections, screenWidth-(screenWidth/10), themeColor);

			listView.setAdapter(gridAdapter);
			gridAdapter.notifyDataSetChanged();

			// Each letter's first adapter position is the sum of the row counts of the letters
			// before it: with A at 4 rows and B at 2, A maps to 0, B to 4 and C to 6.
			int currentSectionTotal = 0;
			for (String letter : sectionCounts.keySet()) {
				sectionIndex.put(letter, currentSectionTotal);
				currentSectionTotal = currentSectionTotal + sectionCounts.get(letter);

			}
			// Runs after the sections are built because it reads sections.size().
			applyBackgrounds();

		}


		// Rows per letter: one header row plus one row per four apps
		private void buildSectionCounts() {

			for (String letter : gridSections.keySet()) {

				int appCount = gridSections.get(letter).size();
				// Ceiling division by four apps per row: 9 apps give 2 full rows plus a partial
				// one, 3 in all, and the header makes 4.
				int rows = appCount / 4;

				if (appCount % 4 != 0) {
					rows = rows + 1;
				}

				sectionCounts.put(letter, rows + 1);
			}
		}
	}

	/**
	 * List-mode load: the same fetch and letter grouping as GridLoadTask, but it builds header and
	 * app rows for SectionListAdapter and records each header's position in sectionIndex as it
	 * goes. It never shows the progress layout, only hides it.
	 */
	private static class ListLoadTask extends AsyncTask<String, Void, String> {

		Context context;
		public ListLoadTask(Context context) {
			super();
			this.context = context;
		}

		@Override
		protected String doInBackground(String... params) {
			apps = LauncherUtils.getLauncherApps(BindAppActivity.context);
			return null;
		}

		@Override
		protected void onPreExecute() {

			sections.clear();
			sectionIndex.clear();

		}

		protected void onProgressUpdate(Void... values) {
		}

		@Override
		protected void onPostExecute(String res) {
			List<SectionListAdapter.Row> rows = new ArrayList<>();
			int start = 0;
			int end = 0;
			String previousLetter = null;
			Pattern numberPattern = Pattern.compile("[0-9]");
			

			for (AppInfo app : apps) {

				String firstLetter = app.getName().isEmpty() ? "." : app.getName().substring(0, 1);

				if (previousLetter != null) {
					previousLetter = previousLetter.toUpperCase();
				}

				// Group numbers together in the scroller
				if (numberPattern.matcher(firstLetter).matches()) {
					firstLetter = "#";
				}

				// If we've changed to a new letter, add the
				// previous letter to the
				// fastscroll
				if (previousLetter != null && !firstLetter.toUpperCase().equals(previousLetter)) {
					end = rows.size() - 1;
					Object[] section = { previousLetter.toUpperCase(Locale.UK), start, end };
					sections.add(section);
					start = end + 1;
				}

				// Add the section item for the letter if not already added
				if (!firstLetter.toUpperCase().equals(previousLetter)) {
					rows.add(new SectionListAdapter.SectionItem(firstLetter));
					// start already points at the header about to be added. For Alpha, Atlas and
					// Beta the rows are A header 0, apps 1 and 2, then B header 3, so A maps to 0
					// and B to 3.
					sectionIndex.put(firstLetter.toUpperCase(), start);
				}

				// Add the app item to the list
				rows.add(new SectionListAdapter.AppItem(app));

				previousLetter = firstLetter;
			}
			if (previousLetter != null) {
				end = rows.size() - 1;

				Object[] section = { previousLetter.toUpperCase(),
						start, end };
				sections.add(section);
			}

		
			if (progressLayout != null) {
				progressLayout.setVisibility(View.GONE);
			}

			listAdapter.setItems(rows);
			listView.setAdapter(listAdapter);
			listAdapter.notifyDataSetChanged();
			applyBackgrounds();

		}
	}
	
	/**
	 * Reads the component and app name from the tapped row's tags, records the choice with
	 * recordTileClick, hides the bind overlay, finishes the activity and shows a toast naming the
	 * app. If any step throws, the catch still finishes the activity and hides the overlay, and
	 * the remaining steps are skipped.
	 */
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		try{
			// String.valueOf turns a missing tag into the text "null" rather than throwing.
			String componentName = String.valueOf(v.getTag(R.string.ACTIVITY_AND_PKG_STR_TAG));
			String appName = String.valueOf(v.getTag(R.string.ALL_APP_APP_NAME));

			LauncherUtils.recordTileClick(context, prefs, componentName, appName);
			if (PrefKeys.bindOverlay != null) {
				PrefKeys.bindOverlay.setVisibility(View.GONE);
			}
			activity.finish();
			
			Toast.makeText(context, v.getTag(R.string.ALL_APP_APP_NAME) +" "+context.getResources().getString(R.string.changedAppMsg), Toast.LENGTH_SHORT).show();

		}catch(Exception e){
			activity.finish();
			if(PrefKeys.bindOverlay != null){
				PrefKeys.bindOverlay.setVisibility(View.GONE);
			}
		}
		

	}

	
	/**
	 * Reloads the apps through GridLoadTask when the IS_PACKAGE_ADDED_REMOVED flag is set. The
	 * flag is cleared first, so the next resume does not reload again.
	 */
	@Override
	public void onResume() {
		super.onResume();

		boolean isPackageChangedSinceOnResume = prefs.getBoolean("IS_PACKAGE_ADDED_REMOVED", false);
		
		if(isPackageChangedSinceOnResume){
			
			prefs.edit().putBoolean("IS_PACKAGE_ADDED_REMOVED", false).apply();
			// Fresh maps, as in onCreate, so no letter of a removed app remains.
			sectionCounts = new LinkedHashMap<String, Integer>();
			gridSections = new LinkedHashMap<String, ArrayList<AppInfo>>();
			new GridLoadTask(context).execute();	
		}
	}
}
