/*
 * Builds the two-line rows of the song list and reuses them as the list scrolls. A row is built
 * only when no recycled view is passed in, with the title at child 0 and the artist at child 1.
 * Every call, new or reused, then fills both lines from the song at that position.
 */
package com.lw.hitechlauncher.pro.music;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.hitechlauncher.pro.Launcher;
import com.lw.hitechlauncher.pro.LauncherUtils;

import java.util.ArrayList;

/**
 * One row per song in the playlist panel: the title above the artist. Row sizes, font and colour
 * come from Launcher's static fields, which onCreate sets before the list is shown.
 */
public class SongListAdapter extends BaseAdapter {

    private ArrayList<SongEntry> songs;
    private Context context;

    public SongListAdapter(ArrayList<SongEntry> songs, Context context) {
        this.songs = songs;
        this.context = context;
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public SongEntry getItem(int position) {
        return songs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        if (convertView == null) {
            // Integer division: a 1080 px screen gives 18, so rows get 54 px side padding and 36
            // px top and bottom.
            int unitSize = Launcher.screenWidth / 60;
            row = new LinearLayout(context);
            row.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(unitSize * 3, unitSize * 2, unitSize * 3, unitSize * 2);

            TextView titleText = new TextView(context);
            titleText.setSingleLine(true);
            titleText.setEllipsize(TextUtils.TruncateAt.END);
            titleText.setTextColor(Color.BLACK);
            LauncherUtils.setTextStyle(titleText, Launcher.screenWidth / 24, Launcher.typeface, Typeface.NORMAL);
            // getView later reads the title at child 0 and the artist at child 1, so these indexes
            // must stay in step.
            row.addView(titleText, 0);

            // The artist line is drawn in the theme colour, as the player's accents are.
            TextView artistText = new TextView(context);
            artistText.setSingleLine(true);
            artistText.setEllipsize(TextUtils.TruncateAt.END);
            artistText.setTextColor(Color.parseColor("#" + Launcher.themeColor));
            LauncherUtils.setTextStyle(artistText, Launcher.screenWidth / 30, Launcher.typeface, Typeface.NORMAL);
            row.addView(artistText, 1);
        } else {
            // With a single row type, any recycled view is a row built above.
            row = (LinearLayout) convertView;
        }

        // Both lines are set on every call, so a reused row never keeps the previous song's text.
        SongEntry song = songs.get(position);
        ((TextView) row.getChildAt(0)).setText(song.getTitle());
        ((TextView) row.getChildAt(1)).setText(song.getArtist());
        return row;
    }
}
