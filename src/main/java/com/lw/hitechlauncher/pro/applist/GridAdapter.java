/*
 * Lays out grouped apps as list rows, each either a group header or a row of four app icons.
 * getCount must run before the position helpers, because it rebuilds rowCounts. isHeaderPosition,
 * getGroupKey, getRowIndexInGroup and isLastRowOfGroup then walk the groups in key order, and each
 * group takes one header position followed by its icon rows. getView reuses or builds a row, fills
 * each icon cell from the group's list and tags it with a ViewTag. Taps and long presses on icons
 * reach onClick and onLongClick. These notify the optional listener, then launch the app or fill
 * the shared popup layer with an app menu.
 */
package com.lw.hitechlauncher.pro.applist;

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

import com.lw.hitechlauncher.pro.Launcher;
import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.decor.BracketFrameView;
import com.lw.hitechlauncher.pro.decor.PatternFrameView;
import com.lw.hitechlauncher.pro.settings.AppItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class GridAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {

    public interface ItemActionListener {
        public void onItemAction(String groupName, int position, View view);
    }

    /**
     * Per-icon data read back by onClick and onLongClick: the group name, the index in that
     * group's list, the launch key, the label and the cell container. Key and label stay null for
     * empty cells.
     */
    public static class ViewTag {
        String group;
        String key;
        String label;
        int index;
        View view;
    }

    private int gridWidth = -1;
    private int columnWidth = -1;
    private int columnCount = -1;
    private HashMap<String, ArrayList<AppInfo>> groups = null;
    /**
     * Rows per group, refilled on every getCount call. The helpers look groups up here by key, so
     * getCount must already have run for the current groups or the unboxing of a missing entry
     * fails.
     */
    private LinkedHashMap<String, Integer> rowCounts = new LinkedHashMap<String, Integer>();

    private Context context = null;
    private ItemActionListener listener = null;
    private String themeColor;
    private Context appContext;
    private int margin;

    public GridAdapter(Context context,
                       HashMap<String, ArrayList<AppInfo>> data,
                       int gridWidth,
                       String themeColor
    ) {
        this.appContext            = context;
        groups        = data;
        this.gridWidth     = gridWidth;
        // Fixed at four and read by the row math and the cell loops. columnWidth below divides by
        // a literal 4 rather than by this field.
        this.columnCount   = 4;
        this.themeColor    = themeColor;
        this.context       = context;
        // Scales 45 by the screen's horizontal dpi over the 160 baseline. For example, an xdpi of
        // 320 gives round(2 * 45) = 90.
        this.margin        = Math.round(context.getResources().getDisplayMetrics().xdpi/DisplayMetrics.DENSITY_DEFAULT*45);
        // With a gridWidth of 1080 and a margin of 90 this is 270 - 22 = 248, using integer
        // division.
        this.columnWidth   = (gridWidth/4) - margin/4;
    }

    /**
     * Walks the groups in order and subtracts each group's span, which is one header plus its
     * rows. The position is its group's last row when it equals span - 1. With groups of 2 and 3
     * rows the spans are 3 and 4. Position 6 becomes 3 after the first group and equals 4 - 1, so
     * it is the second group's last row.
     */
    private boolean isLastRowOfGroup(int position) {
        for(String group : groups.keySet()){
            int rows = rowCounts.get(group) + 1;
            if(position == (rows - 1)) {
                return true;
            } else {
                position -= rows;
            }
        }
        return false;
    }

    /**
     * A position is a header only when it lands exactly on the start of a group's span. With spans
     * 3 and 4, positions 0 and 3 are headers. A group with no apps has a span of 1, only its
     * header.
     */
    private boolean isHeaderPosition(int position) {
        for(String group : groups.keySet()){
            int rows = rowCounts.get(group) + 1;
            if(position == 0) {
                return true;
            } else {
                position -= rows;
            }
        }
        return false;
    }

    /**
     * Gives the row's index among its group's icon rows, counting from 0 just after the header. It
     * returns -1 for a header position and for positions past the last group. With spans 3 and 4,
     * position 5 gives 5 - 3 - 1 = 1.
     */
    private int getRowIndexInGroup(int position) {
        for(String group : groups.keySet()){
            int rows = rowCounts.get(group) + 1;
            if(position < rows) {
                // - 1 to skip the group's header row
                return position - 1;
            } else {
                position -= rows;
            }
        }
        return -1;
    }

    /**
     * Finds the group whose span contains the position, or returns null past the last group.
     */
    private String getGroupKey(int position) {
        for(String group : groups.keySet()){
            int rows = rowCounts.get(group) + 1;
            if(position < rows) {
                return group;
            } else {
                position -= rows;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        // Clearing first drops entries for groups that no longer exist, so the helpers see only
        // the current data.
        rowCounts.clear();
        int count = groups.size(); // group header count
        for(String group : groups.keySet()){
            int listCount = groups.get(group).size();
            // Rounds up: 9 apps in 4 columns give 2 full rows plus 1 partial row, so 3 rows.
            int rowCount = listCount/columnCount;
            if (listCount%columnCount != 0) {
                rowCount += 1;
            }
            rowCounts.put(group, rowCount);
            count += rowCount;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, because a row has no single backing object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position)?0:1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Whole rows never take list clicks. Each icon image handles its own taps through the
        // listeners set in getView.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView passes back only a view of the same view type, so a recycled header is reused
        // only as a header and an icon row only as an icon row.
        View row = convertView;

        boolean isHeader = isHeaderPosition(position);
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if(isHeader) {
                // When it is filled, this view is cast to TextView, so the header class must be a
                // TextView subtype.
                PatternFrameView header = new PatternFrameView(context, themeColor);
                header.setLayoutParams(new AbsListView.LayoutParams(Launcher.screenWidth - margin, Launcher.screenWidth/10));
                header.setBackgroundColor(Color.TRANSPARENT);
                row = header;
            } else {
                // Inflating with a null parent means the root's XML layout params are not applied.
                // The fill step later casts this root to LinearLayout and finds row_item inside
                // it.
                row = inflater.inflate(R.layout.list_row, null);

                // Build one row of icon columns
                LinearLayout entry = (LinearLayout) row.findViewById(R.id.row_item);
                entry.setLayoutParams(new LinearLayout.LayoutParams(Launcher.screenWidth - margin, LinearLayout.LayoutParams.WRAP_CONTENT));
                entry.setOrientation(LinearLayout.HORIZONTAL);
                entry.setGravity(Gravity.CENTER);

                // Adds columnCount cells with a zero-size spacer between each pair. The row
                // therefore has 2 * columnCount - 1 children, and the cells sit at the even
                // indices. The fill loop below depends on this order.
                for (int index = 0; index < columnCount; index ++) {
                    // The label padding below uses gridWidth instead. On a 1080 screen a cell is
                    // 216, the frame 144, the frame offset 14 and the icon padding 36.
                    int width = Launcher.screenWidth/5;

                    RelativeLayout container = new RelativeLayout(context);
                    container.setLayoutParams(new RelativeLayout.LayoutParams(width, width));

                    RelativeLayout contourLayout = new BracketFrameView(context, themeColor, Launcher.unitWidth / 3);
                    RelativeLayout.LayoutParams contourLayoutParams = new RelativeLayout.LayoutParams(width - width/3, width - width/3);
                    contourLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    contourLayout.setLayoutParams(contourLayoutParams);
                    contourLayout.setBackgroundColor(Color.TRANSPARENT);
                    contourLayout.setY(width/15);
                    container.addView(contourLayout);

                    ImageView img = new ImageView(context);
                    RelativeLayout.LayoutParams						iconParams = new RelativeLayout.LayoutParams((width - width/3), (width - width/3));
                    iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    img.setLayoutParams(iconParams);
                    img.setPadding(width/6, width/6, width/6, width/6);
                    // The icon sits inside the frame, so getView reaches it as container child 0
                    // (the frame), then that frame's child 0. The label is container child 1.
                    contourLayout.addView(img);

                    TextView lbl = new TextView(context);
                    RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lbl.setLayoutParams(labelParams);
                    lbl.setTextColor(Color.WHITE);
                    lbl.setMaxLines(1);
                    lbl.setEllipsize(TextUtils.TruncateAt.END);
                    lbl.setGravity(Gravity.CENTER);
                    lbl.setPadding(gridWidth/60, gridWidth/10, gridWidth/60, 0);
                    LauncherUtils.setTextStyle(lbl, Launcher.screenWidth/30, Launcher.typeface, Typeface.NORMAL);
                    container.addView(lbl);
                    // The cell is added at columnWidth square, and these params replace the width
                    // by width params set on the container earlier.
                    entry.addView(container, new LinearLayout.LayoutParams(columnWidth, columnWidth));

                    if (index < (columnCount -1)) {
                        RelativeLayout spacer = new RelativeLayout(context);
                        RelativeLayout.LayoutParams spacerParams = new RelativeLayout.LayoutParams(0, 0);
                        entry.addView(spacer, spacerParams);
                    }

                }
            }
        }

        // Content is refilled on every call, whether the row was just built or recycled.
        String group = getGroupKey(position);
        if(isHeader) {
            TextView header = (TextView) row;
            header.setGravity(Gravity.CENTER);
            header.setText(group);
            header.setTextColor(Color.WHITE);
            LauncherUtils.setTextStyle(header, Launcher.screenWidth/25, Launcher.typeface, Typeface.NORMAL);
        } else {        
            LinearLayout entry = (LinearLayout) row;
            LinearLayout entryElement = (LinearLayout) entry.findViewById(R.id.row_item);
            boolean lastRowOfGroup = isLastRowOfGroup(position);
            int groupRow = getRowIndexInGroup(position);
            ArrayList<AppInfo> list = groups.get(group);

            // The first app index in this row. Row 2 of a four-column group starts at 8.
            int startIndex = (groupRow*columnCount);
            int appIndex = startIndex;
            // Visits all 2 * columnCount - 1 children and fills only the even ones, which are
            // cells. Setting VISIBLE first undoes any INVISIBLE left on a recycled row that last
            // showed a partial final row.
            for (int index = 0; index < ((columnCount*2)-1); index++) {
                RelativeLayout container = (RelativeLayout) entryElement.getChildAt(index);
                container.setVisibility(View.VISIBLE);
                if (index%2 == 0) {
                    // Cells past the list's end keep the label and icon of whatever this view
                    // showed before. The last-row step below hides them.
                    if (list.size() > appIndex) {
                        String label = list.get(appIndex).getLabel();
                        ((TextView)container.getChildAt(1)).setText(label);
                    }

                    ImageView image = (ImageView) (((RelativeLayout) container.getChildAt(0)).getChildAt(0));
                    if ((list.size() > appIndex)) {
                        LauncherUtils.loadTileIcon(parent.getContext(), image, list.get(appIndex).getActivityName() + "##" + list.get(appIndex).getPackageName());
                    }

                    // A new tag is made each time, so a recycled image never keeps the previous
                    // row's key. For empty cells, key and label stay null.
                    ViewTag tag = new ViewTag();
                    tag.group = group;
                    tag.index = appIndex;
                    tag.view = container;
                    if ((list.size() > appIndex)) {
                        tag.key = list.get(appIndex).getActivityName() + "##" + list.get(appIndex).getPackageName();
                        tag.label = list.get(appIndex).getLabel();
                    }
                    image.setTag(tag);
                    image.setOnClickListener(this);
                    image.setOnLongClickListener(this);
                    appIndex++;
                }
            }

            if (lastRowOfGroup) {
                // Hides the children after the last app in a partial row. With 2 apps left, count
                // is 2 and hiding starts at child 3, the spacer after the second cell, so children
                // 3 to 6 become invisible. A full last row gives a count of 0, and nothing is
                // hidden.
                int count = (groups.get(group).size() % columnCount);
                if (count > 0) {
                    for (int index = count + (count -1); index < entryElement.getChildCount(); index++) {
                        entryElement.getChildAt(index).setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        return row;
    }

    @Override
    public void onClick(View v) {
        // Every icon image gets a ViewTag in getView, so this cast holds for views wired by this
        // adapter.
        ViewTag tag = (ViewTag) v.getTag();
        if (listener != null) {
            listener.onItemAction(tag.group, tag.index, tag.view);
        }

        // Empty cells have a null key, so tapping one only notifies the listener.
        if(tag.key != null) {
            LauncherUtils.openTarget(context, tag.key);
        }
    }
    @Override
    public boolean onLongClick(View v) {
        ViewTag tag = (ViewTag) v.getTag();
        if (listener != null) {
            listener.onItemAction(tag.group, tag.index, tag.view);
        }

        // Shared static state whose first child must be a RelativeLayout. The old menu is removed
        // before the new one is added, so only one app menu shows at a time.
        ViewGroup popupLayer = PrefKeys.popupLayer;
        RelativeLayout popupMenu = (RelativeLayout) popupLayer.getChildAt(0);
        popupMenu.removeAllViews();

        // For an empty cell, label and key are null and are passed on as they are.
        View menu = AppItemView.createAppItem(appContext, Launcher.screenWidth, tag.label, tag.key, themeColor, Launcher.prefs, Launcher.typeface);
        popupMenu.addView(menu);

        popupLayer.setVisibility(ViewGroup.VISIBLE);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
