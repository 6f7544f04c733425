/*
 * Feeds a flat list that mixes section headers and app rows, taken as given from setItems. View
 * type 1 is a header inflated from row_section with its title upper-cased. View type 0 is an app
 * tile built by LauncherUtils.createAppTile and filled with the app's icon and label. Each app
 * tile carries its "activity##package" key and its label as view tags, so the tile itself holds
 * what is needed to launch or name the app.
 */
package com.lw.hitechlauncher.pro.applist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechlauncher.pro.Launcher;
import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.R;

import java.util.List;

public class AppListAdapter extends BaseAdapter {

    public static abstract class ListItem {}

    public static final class SectionHeaderItem extends ListItem {
        public final String title;
        public SectionHeaderItem(String title) {
            this.title = title;
        }
    }

    public static final class AppListItem extends ListItem {
        public final AppInfo appInfo;
        public AppListItem(AppInfo appInfo) {
            this.appInfo = appInfo;
        }
    }

    /**
     * Must be set with setItems before the list asks for a count, since getCount reads it
     * directly. The adapter keeps the caller's list object rather than a copy of it.
     */
    private List<ListItem> items;

    public void setItems(List<ListItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a slot rather than a particular app.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        final ListItem item = getItem(position);
        // Any item that is not a SectionHeaderItem counts as an app row and is cast to AppListItem
        // in getView.
        return item instanceof SectionHeaderItem ? 1 : 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers are not apps: they take no taps or long presses.
        return getItemViewType(position) == 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // convertView is not used, so every call builds a fresh tile or header view.
        if(getItemViewType(position) == 0) {
            LinearLayout appTile = LauncherUtils.createAppTile(Launcher.appContext, Launcher.screenWidth, Launcher.unitWidth, Launcher.themeColor, Launcher.typeface);
            AppListItem item = (AppListItem) getItem(position);
            LinearLayout appTileRow = (LinearLayout)appTile.getChildAt(0);
            // The icon sits at tile, first child row, first child RelativeLayout, then its first
            // child. This path depends on the layout that createAppTile builds.
            ImageView image = (ImageView) (((RelativeLayout) appTileRow.getChildAt(0)).getChildAt(0));
            LauncherUtils.loadTileIcon(Launcher.appContext, image, item.appInfo.getActivityName() + "##" + item.appInfo.getPackageName());
            ((TextView)appTileRow.getChildAt(1)).setText(item.appInfo.getLabel());
            // The key is built the same way as the icon lookup key above, activity name then "##"
            // then package name.
            appTile.setTag(R.string.ACTIVITY_AND_PKG_STR_TAG, item.appInfo.getActivityName() + "##" + item.appInfo.getPackageName());
            appTile.setTag(R.string.ALL_APP_APP_NAME, item.appInfo.getLabel());
            view = appTile;
        } else {
            LayoutInflater li = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(R.layout.row_section, parent, false);
            ((TextView) view.findViewById(R.id.sectionTitle)).setText(((SectionHeaderItem) getItem(position)).title.toUpperCase());
        }
        return view;
    }
}
