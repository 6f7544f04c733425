/*
 * Lays out app groups as list rows for an app-picker grid, where each section gets a header row
 * followed by rows of four app cells. getCount computes each section's item-row count into
 * rowCounts. The position helpers then walk the sections in the same key order, subtracting each
 * section's span (header plus rows) until the position falls inside one. getView builds or reuses
 * a header or a four-cell row, fills each cell with an app name, icon and ItemTag, and hides cells
 * past the section's last app. Tapping an icon passes its tag to onClick, which records the choice
 * and closes BindAppActivity.
 */
package com.lw.hitechlauncher.pro.bindappactivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.decor.BracketFrameView;
import com.lw.hitechlauncher.pro.decor.PatternFrameView;
import com.lw.hitechlauncher.pro.applist.AppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Acts as the click listener for every cell icon, so onClick depends on each icon carrying an
 * ItemTag set in getView.
 */
public class AppGridAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private int gridWidth = -1;
    private int cellWidth = -1;
    private int columns = -1;
    /**
     * Section name to its apps; getCount and all position helpers iterate its keySet, so they walk
     * the sections in the same order.
     */
    private HashMap<String, ArrayList<AppInfo>> sections = null;
    /**
     * Filled by getCount with the item-row count of each section; the position helpers read it, so
     * getCount must have run before them.
     */
    private LinkedHashMap<String, Integer> rowCounts = new LinkedHashMap<String, Integer>();
    static int lastPosition;
    private String colorHex;
    int iconSize=0;


    public AppGridAdapter(Context c, HashMap<String, ArrayList<AppInfo>> sections, int gridWidth, String colorHex) {
        this.sections = sections;
        this.gridWidth = gridWidth;
        this.columns =4;
        this.colorHex=colorHex;
        this.context=c;
        DisplayMetrics metrics =context.getResources().getDisplayMetrics();
        // Scales 45 by the horizontal dpi over the default density of 160, e.g. an xdpi of 320
        // gives 90.
        iconSize=Math.round(metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT * 45);
        // The grid width is split evenly in four, e.g. 1080 gives 270; getView uses this as each
        // cell's width and height.
        cellWidth = this.gridWidth / 4;
    }
    /**
     * Each section spans one header plus its item rows, and the last index of that span is its
     * last row. With 2 item rows the span is 3, so relative index 2 is last. An empty section's
     * header counts as both header and last row.
     */
    private boolean isLastRow(int position) {
        for (String section : sections.keySet()) {
            int sectionSize = rowCounts.get(section) + 1;
            if (position == sectionSize - 1) {
                return true;
            }
            position = position - sectionSize;
        }
        return false;
    }

    /**
     * True when the remaining position is 0 at the start of a section's span, e.g. spans of 3 and
     * 2 put headers at 0 and 3.
     */
    private boolean isSectionHeader(int position) {
        for (String section : sections.keySet()) {
            int sectionSize = rowCounts.get(section) + 1;
            if (position == 0) {
                return true;
            }
            position = position - sectionSize;
        }
        return false;
    }

    /**
     * Returns the item row within the section, counting from 0 just after the header, so a header
     * yields -1; a position past the end also yields -1.
     */
    private int getSectionRow(int position) {
        for (String section : sections.keySet()) {
            int sectionSize = rowCounts.get(section) + 1;
            if (position < sectionSize) {
                return position - 1;
            }
            position = position - sectionSize;
        }
        return -1;
    }

    /**
     * Uses the same walk as the other helpers but returns the section whose span contains the
     * position, or null past the end.
     */
    private String getSectionName(int position) {
        for (String section : sections.keySet()) {
            int sectionSize = rowCounts.get(section) + 1;
            if (position < sectionSize) {

                return section;
            }
            position = position - sectionSize;
        }

        return null;
    }

    // Each section takes one header row plus its item rows.
    @Override
    public int getCount() {
        // Rebuilt on every count so row counts follow the current section contents.
        rowCounts.clear();

        // Starts from one header row per section.
        int size = sections.size();
        for (String section : sections.keySet()) {
            // Ceiling division: 6 apps over 4 columns gives 1 row plus 1 for the remainder, so 2
            // rows; an empty section gets 0 rows and only its header.
            int rows = (sections.get(section).size() / this.columns);
            if ((sections.get(section).size() % this.columns) != 0) {
                rows += 1;
            }
            rowCounts.put(section, rows);
            size += rows;
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return position;

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Headers and item rows are built differently, so the list keeps separate recycling pools
        // and only offers a recycled view to a position of the same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a header and type 1 an item row.
        if (isSectionHeader(position)) {
            return 0;
        }

        return 1;
    }

    @Override
    public boolean isEnabled(int position) {

        // Whole rows are not selectable; taps reach the adapter only through the per-icon
        // listeners set in getView.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v;
        lastPosition=position;

        boolean isHeader=isSectionHeader(position);
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (isHeader) {

                // Headers are PatternFrameView, which is a TextView, so the bind step below can
                // cast them to TextView. Each header is as wide as the screen and a tenth of the
                // screen width high.
                v=new PatternFrameView(context,this.colorHex);
                v.setLayoutParams(new AbsListView.LayoutParams(BindAppActivity.screenWidth, BindAppActivity.screenWidth/10));
                v.setBackgroundColor(Color.TRANSPARENT);

            } else {
                // Inflated without a parent; the row's cells are added to its gridview_row_item
                // layout in the loop below.
                v= vi.inflate(R.layout.gridview_list_row,null);

                LinearLayout itemRow = (LinearLayout) v.findViewById(R.id.gridview_row_item);

                itemRow.setLayoutParams(new LinearLayout.LayoutParams(BindAppActivity.screenWidth,LinearLayout.LayoutParams.WRAP_CONTENT));


                itemRow.setOrientation(LinearLayout.HORIZONTAL);
                itemRow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

                // Adds children in the order cell, spacer, cell, and so on. With four columns,
                // cells sit at indices 0, 2, 4 and 6 and spacers at 1, 3 and 5; the bind loop and
                // the last-row hiding rely on that order.
                for (int j = 0; j < this.columns; j++) {

                    // For a 1080-wide screen: container 216, frame 144 (two thirds), frame shifted
                    // down 14, icon padding 36 on each side, label placed at 162.
                    int iconContainerWidth=BindAppActivity.screenWidth/5;

                    RelativeLayout iconContainer=new RelativeLayout(context);
                    iconContainer.setLayoutParams(new RelativeLayout.LayoutParams(iconContainerWidth,iconContainerWidth));

                    // The frame is child 0 of the container and the icon is child 0 of the frame;
                    // getView finds the icon by these indices.
                    RelativeLayout iconCover=new BracketFrameView(context,BindAppActivity.themeColor,BindAppActivity.unit / 3);
                    RelativeLayout.LayoutParams ll=new RelativeLayout.LayoutParams(iconContainerWidth-(iconContainerWidth/3),iconContainerWidth-(iconContainerWidth/3));
                    ll.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    iconCover.setLayoutParams(ll);
                    iconCover.setY(iconContainerWidth/15);
                    iconCover.setBackgroundColor(Color.TRANSPARENT);

                    iconCover.setBackgroundColor(Color.TRANSPARENT);

                    iconContainer.addView(iconCover);

                    ImageView icon=new ImageView(context);

                    RelativeLayout.LayoutParams ll2=new RelativeLayout.LayoutParams(iconContainerWidth-(iconContainerWidth/3),iconContainerWidth-(iconContainerWidth/3));
                    ll2.addRule(RelativeLayout.CENTER_IN_PARENT);
                    icon.setLayoutParams(ll2);
                    icon.setPadding(iconContainerWidth/6,iconContainerWidth/6,iconContainerWidth/6,iconContainerWidth/6);
                    iconCover.addView(icon);

                    // Added after the frame, so it is child 1 of the container, which the bind
                    // step reads as the label.
                    TextView label=new TextView(context);
                    ll=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

                    label.setLayoutParams(ll);
                    label.setTextColor(Color.WHITE);
                    label.setMaxLines(1);
                    label.setEllipsize(TextUtils.TruncateAt.END);
                    label.setY(iconContainerWidth-(iconContainerWidth/4));
                    label.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    label.setPadding(this.gridWidth / 60, 0, this.gridWidth / 60, 0);
                    LauncherUtils.setTextStyle(label, BindAppActivity.screenWidth/30, BindAppActivity.typeface,Typeface.NORMAL);
                    iconContainer.addView(label);
                    // The params passed here replace those set on the container above, so each
                    // cell ends up cellWidth square.
                    itemRow.addView(iconContainer,new LinearLayout.LayoutParams(this.cellWidth, this.cellWidth));

                    // empty spacer between cells
                    if (j < this.columns - 1) {
                        RelativeLayout div = new RelativeLayout(context);
                        div.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
                        itemRow.addView(div);
                    }
                }
            }
        } else {
            v = convertView;
        }

        //REFERINTA CATRE SECTIUNEA CURENTA
        String section = getSectionName(position);

        //REFERINTA CATRE RANDUL CURENT
        if (isHeader) {
            ((TextView) v).setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            ((TextView) v).setText(section);

            ((TextView) v).setTextColor(Color.WHITE);
            LauncherUtils.setTextStyle(((TextView) v), BindAppActivity.screenWidth/25, BindAppActivity.typeface, Typeface.NORMAL);
        } else {
            LinearLayout ll = (LinearLayout) v;
            LinearLayout itemRow = (LinearLayout) ll.findViewById(R.id.gridview_row_item);
            // Checked now so the last row of a section can hide its unused cells after binding.
            boolean isLast = isLastRow(position);
            //POZITIA RANDULUI CURENT PE SECTIUNEA CURENTA
            int sectionRow = getSectionRow(position);
            //ITEM CONTINE LISTA CU COMPONENTE PT SECTIUNEA CURENTA

            ArrayList<AppInfo> item = sections.get(section);

            int appIndex;
            // Index of the first app on this row, e.g. item row 1 of a section starts at app index
            // 4.
            appIndex = this.columns * sectionRow;

            // Visits all seven children and first makes each one visible, so a recycled row that
            // was once a short last row shows its cells again. Spacers at odd indices are skipped
            // before appIndex advances, so only the four cells use up app indices.
            for (int i = 0; i < (this.columns * 2 - 1); i++) {


                RelativeLayout itemContainer=(RelativeLayout)itemRow.getChildAt(i);
                itemContainer.setVisibility(View.VISIBLE);

                if(i%2!=0){
                    continue;
                }


                //SETEAZA LABELUL

                if (item.size() > appIndex) {
                    // Cells past the section's last app keep whatever text and icon they showed
                    // before; the last-row step below hides them.
                    String s = item.get(appIndex).getAppName();
                    ((TextView) itemContainer.getChildAt(1)).setText(s);
                }
                ImageView icon= (ImageView) ((RelativeLayout)itemContainer.getChildAt(0)).getChildAt(0);


                if (item.size() > appIndex) {
                    // The icon is looked up by a key made of activity name, "##" and package name,
                    // the same key stored in the tag below.
                    LauncherUtils.loadTileIcon(parent.getContext(),icon,item.get(appIndex).getActivityName() + "##" + item.get(appIndex).getPackageName());

                }
                // A new tag is attached on every bind, so a recycled icon carries this row's app;
                // componentKey and appName stay null for cells past the last app.
                ItemTag itemTag=new ItemTag();
                itemTag.section=section;
                itemTag.position=appIndex;
                itemTag.itemView=itemContainer;
                if(item.size()>appIndex){
                    itemTag.componentKey=item.get(appIndex).getActivityName() + "##" + item.get(appIndex).getPackageName();
                    itemTag.appName=item.get(appIndex).getAppName();
                }
                icon.setTag(itemTag);
                icon.setOnClickListener(this);
                //SETEAZA ON CLICK LISTENER LA ICON

                appIndex++;

            }


            //AJUSTARE ULTIMUL RAND
            if (isLast) {
                // Number of apps on the last row; 0 means the row is full and nothing is hidden.
                int childCount = sections.get(section).size() % this.columns;
                if (childCount > 0) {
                    // Hiding starts at index 2k-1, the spacer after the k-th cell. With 6 apps k
                    // is 2, so indices 3 to 6 are hidden and cells 0 and 2 stay. INVISIBLE keeps
                    // the hidden cells' space, so the visible cells do not shift.
                    for (int i = childCount+(childCount-1); i < itemRow.getChildCount(); i++) {
                        itemRow.getChildAt(i).setVisibility(View.INVISIBLE);
                    }
                }
            }

        }

        return v;
    }

    @Override
    public void onClick(View v) {

        try {
            // The tag set in getView carries the chosen component key and app name.
            ItemTag tag = (ItemTag) v.getTag();
            LauncherUtils.recordTileClick(context, BindAppActivity.prefs, tag.componentKey, tag.appName);
            // The overlay and the activity are closed in both the normal and the exception path,
            // so the picker goes away after a tap either way.
            if (PrefKeys.overlayLayout != null) {
                PrefKeys.overlayLayout.setVisibility(View.GONE);
            }
            BindAppActivity.activity.finish();
            Toast.makeText(context, tag.appName + " " + context.getResources().getString(R.string.changedAppMsg), Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            BindAppActivity.activity.finish();
            if(PrefKeys.overlayLayout!=null)
                PrefKeys.overlayLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Per-icon record of what a tap picked; position is the app's index within its section's list,
     * not the adapter position.
     */
    private static class ItemTag{
        View itemView;
        int position;
        String section;
        String componentKey;
        String appName;
    }

}
