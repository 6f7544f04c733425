/*
 * Adapts a flat list of rows, each either a section title or an app, for a list of app tiles.
 * setItems supplies the list, and getCount and getItem read it directly, so it has to be set
 * before the adapter is used. getView builds a new view on every call instead of reusing
 * convertView. App rows become launcher tiles showing the app's icon and name, tagged with its
 * component key; section rows are inflated from row_section with the title upper-cased.
 */
package com.lw.hitechlauncher.pro.bindappactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.applist.AppInfo;

import java.util.List;

public class SectionListAdapter extends BaseAdapter{

    private List<Row> items;
    /**
     * Marker base type; getItemViewType tells the two subclasses apart with instanceof.
     */
    public static abstract class Row {}
    public static final class SectionItem extends Row {
        public final String title;
        public SectionItem(String title) {
            this.title = title;
        }
    }
    public static final class AppItem extends Row {
        public final AppInfo appInfo;
        public AppItem(AppInfo appInfo) {
            this.appInfo= appInfo ;
        }
    }


    public void setItems(List<Row> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }



    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only SectionItem counts as a section (type 1); getView casts every other row to AppItem.
        return getItem(position) instanceof SectionItem ? 1 : 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        if (getItemViewType(position) == 0) {

            // The tile is built from the activity's static screen width, unit, theme colour and
            // typeface.
            v= LauncherUtils.createAppTile(BindAppActivity.context,BindAppActivity.screenWidth,BindAppActivity.unit,BindAppActivity.themeColor,BindAppActivity.typeface);
            AppItem item=((AppItem)getItem(position));
            // The tile's first child holds an icon container at index 0, whose first child is the
            // icon, and the label at index 1.
            LinearLayout content=(LinearLayout)((LinearLayout)v).getChildAt(0);
            ImageView icon=(ImageView)((RelativeLayout)content.getChildAt(0)).getChildAt(0);
            LauncherUtils.loadTileIcon(BindAppActivity.context,icon,item.appInfo.getActivityName() + "##" + item.appInfo.getPackageName());
            TextView label=(TextView) content.getChildAt(1);
            label.setText(item.appInfo.getAppName());
            // Tags keyed by resource ids carry the "activity##package" key and the app name for
            // whatever handles taps on the tile.
            v.setTag(R.string.ACTIVITY_AND_PKG_STR_TAG, item.appInfo.getActivityName() + "##" + item.appInfo.getPackageName());
            v.setTag(R.string.ALL_APP_APP_NAME,item.appInfo.getAppName());

        } else {
            LayoutInflater inflater = (LayoutInflater)parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated against the parent without attaching, so the row gets layout params suited
            // to the parent.
            v = inflater.inflate(R.layout.row_section, parent, false);
            ((TextView) v.findViewById(R.id.sectionTitle)).setText(((SectionItem) getItem(position)).title.toUpperCase());

        }

        return v;
    }

    @Override
    public Row getItem(int position) {return items.get(position);}

    @Override
    public long getItemId(int position) {
        return position;
    }

}
