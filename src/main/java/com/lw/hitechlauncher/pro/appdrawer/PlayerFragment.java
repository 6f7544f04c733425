/*
 * Builds the music player page of the pager. onCreateView loads the screen size, theme colour,
 * typeface and preferences into static fields, then places buttons, playback controls, a hidden
 * playlist panel and an equalizer strip on a PatternView at absolute coordinates, with sizes
 * derived from unitSize (one sixtieth of the screen width). Most views are stored in public
 * statics here or in Launcher's statics so that listeners, the update task and Launcher can reach
 * them, and every view creation replaces them. Songs are loaded once the activity exists if
 * storage may be read, and updateTask is run on becoming visible and unqueued from handler when
 * hidden.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import androidx.core.content.ContextCompat;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lw.hitechlauncher.pro.Launcher;
import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.decor.PatternView;
import com.lw.hitechlauncher.pro.decor.RandomLinesView;
import com.lw.hitechlauncher.pro.music.SideIndexView;

public class PlayerFragment extends Fragment {

    public static PlayerFragment newInstance(int i) {
        PlayerFragment fragment = new PlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("val", i);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shared by every instance and by the static helpers addEqualizer and createLauncherBar;
     * onCreateView overwrites them each time, so those helpers give valid results only after it
     * has run.
     */
    static Context context;
    static Activity activity;
    static String accentHex;
    static SharedPreferences preferences;
    static int screenWidth;
    static int screenHeight;
    static int unitSize;
    static Typeface typeface;

    /**
     * The no-argument constructor binds this Handler to the Looper of the thread that first loads
     * the class; setUserVisibleHint removes queued updateTask posts from it.
     */
    static Handler handler = new Handler();

    public static TextView songText, singerText, currentTimeText, totalTimeText, emptyText;

    public static ImageView prevButton, nextButton, playButton, albumArt;

    public static RelativeLayout playlistPanel, equalizerView, rootLayout;

    /**
     * A single shared instance, because Handler.removeCallbacks matches the Runnable by reference;
     * a new instance could not cancel posts of the old one.
     */
    private static Runnable updateTask = new PlayerViewWatcher();

    /**
     * Places the playback controls on rootLayout at absolute X/Y, reading the static sizes,
     * accentHex and typeface, so onCreateView must assign those and rootLayout before calling it.
     */
    private void addPlayerControls() {
        // Playlist button
        ImageView playlistBtn = new ImageView(context);
        // Width screenWidth / 5 with X = screenWidth / 2 - screenWidth / 10 centres the button
        // horizontally.
        playlistBtn.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 5, screenWidth / 10 + unitSize / 2));
        playlistBtn.setX(screenWidth / 2 - screenWidth / 10);
        playlistBtn.setPadding(unitSize, unitSize, unitSize, unitSize);
        playlistBtn.setImageResource(R.drawable.playlist);
        rootLayout.addView(playlistBtn);
        playlistBtn.setOnClickListener(new PermissionShowClickListener(this));

        // Previous song
        prevButton = new ImageView(context);
        RelativeLayout.LayoutParams playerBtnParams = new RelativeLayout.LayoutParams(unitSize * 8, unitSize * 8);
        prevButton.setLayoutParams(playerBtnParams);
        // With a 1080 px screen (unitSize 18), the three controls are 144 px squares at X 216, 450
        // and 684, all at Y = screenHeight - 234, so play sits between previous and next.
        prevButton.setX(screenWidth / 2 - unitSize * 18);
        prevButton.setY(screenHeight - unitSize * 13);
        prevButton.setImageResource(R.drawable.backword_black);
        prevButton.setBackgroundColor(Color.parseColor("#" + accentHex));
        prevButton.setPadding(screenWidth / 25, screenWidth / 25, screenWidth / 25, screenWidth / 25);
        rootLayout.addView(prevButton);

        GradientDrawable prevBackground = new GradientDrawable();
        prevBackground.setShape(GradientDrawable.OVAL);
        // parseColor accepts #RRGGBB or #AARRGGBB, so accentHex must be exactly six hex digits for
        // both the plain and the alpha-prefixed forms; CC is alpha 204 of 255 and E6 below is 230.
        prevBackground.setColor(Color.parseColor("#CC" + accentHex));
        prevBackground.setStroke(unitSize / 2, Color.GRAY);
        prevBackground.setCornerRadius(30);
        // The oval drawable set here becomes the visible background in place of the plain colour
        // set a few lines above.
        prevButton.setBackgroundDrawable(prevBackground);

        prevButton.setOnClickListener(new PreviousSongClickListener(this));

        // Play button
        playButton = new ImageView(context);
        RelativeLayout.LayoutParams centerBtnParams = new RelativeLayout.LayoutParams(unitSize * 8, unitSize * 8);
        playButton.setLayoutParams(centerBtnParams);
        playButton.setX(screenWidth / 2 - unitSize * 5);
        playButton.setY(screenHeight - unitSize * 13);
        playButton.setPadding(screenWidth / 25, screenWidth / 25, screenWidth / 25, screenWidth / 25);

        // The icon reflects whether Launcher.player is playing at the moment the page is built.
        if (Launcher.player.isPlaying())
            playButton.setImageResource(R.drawable.pause_black);
        else
            playButton.setImageResource(R.drawable.play_black);

        playButton.setBackgroundColor(Color.parseColor("#" + accentHex));
        rootLayout.addView(playButton);

        GradientDrawable playBackground = new GradientDrawable();
        playBackground.setShape(GradientDrawable.OVAL);
        playBackground.setColor(Color.parseColor("#CC" + accentHex));
        playBackground.setStroke(unitSize / 4, Color.GRAY);
        playBackground.setCornerRadius(50);
        playButton.setBackgroundDrawable(playBackground);
        playButton.setOnClickListener(new PlayPauseClickListener(this));


        // Next button
        nextButton = new ImageView(context);
        // nextButton reuses the LayoutParams object of prevButton, so a size change made through
        // one also applies to the other.
        nextButton.setLayoutParams(playerBtnParams);
        nextButton.setX(screenWidth / 2 + unitSize * 8);
        nextButton.setY(screenHeight - unitSize * 13);
        nextButton.setImageResource(R.drawable.forward_black);
        nextButton.setBackgroundColor(Color.parseColor("#" + accentHex));
        nextButton.setPadding(screenWidth / 25, screenWidth / 25, screenWidth / 25, screenWidth / 25);
        rootLayout.addView(nextButton);

        GradientDrawable nextBackground = new GradientDrawable();
        nextBackground.setShape(GradientDrawable.OVAL);
        nextBackground.setColor(Color.parseColor("#CC" + accentHex));
        nextBackground.setStroke(unitSize / 2, Color.GRAY);
        nextBackground.setCornerRadius(30);
        nextButton.setBackgroundDrawable(nextBackground);

        nextButton.setOnClickListener(new NextSongClickListener(this));

        preferences.edit().putBoolean(PrefKeys.MUSIC_PAGE_FLAG, false).apply();

        // Album art
        albumArt = new ImageView(context);
        // The album art is a square half the screen wide. X = screenWidth / 4 centres it, and Y
        // puts its centre at screenHeight / 3 + unitSize, the same centre the time-label arc below
        // uses. With 1080 px it is 540 px wide at X 270.
        RelativeLayout.LayoutParams albumParams = new RelativeLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
        albumArt.setLayoutParams(albumParams);
        albumArt.setX(screenWidth / 2 - screenWidth / 4);
        albumArt.setY(screenHeight / 3 + unitSize - screenWidth / 4);
        albumArt.setScaleType(ImageView.ScaleType.CENTER_CROP);
        albumArt.setAdjustViewBounds(true);
        albumArt.setImageResource(R.drawable.music_node1);
        rootLayout.addView(albumArt);

        GradientDrawable albumBackground = new GradientDrawable();
        albumBackground.setShape(GradientDrawable.OVAL);
        albumBackground.setColor(Color.TRANSPARENT);
        albumBackground.setStroke(unitSize, Color.parseColor("#E6" + accentHex));
        albumBackground.setCornerRadius(25);
        albumArt.setBackgroundDrawable(albumBackground);

        albumArt.setOnClickListener(new AlbumArtPermissionPrompt(this));

        // Song title
        songText = new TextView(context);
        // X = screenWidth / 2 - screenWidth / 6 centres this label, which is a third of the screen
        // wide; with integer division on 1080 px that is 540 - 180 = 360.
        RelativeLayout.LayoutParams songTextParams = new RelativeLayout.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        songText.setLayoutParams(songTextParams);
        songText.setGravity(Gravity.CENTER_HORIZONTAL);
        songText.setText(context.getResources().getString(R.string.song_Unknown));
        songText.setTextColor(Color.WHITE);
        songText.setX(screenWidth / 2 - screenWidth / 3 / 2);
        songText.setY(screenHeight / 2 + screenHeight / 30);
        songText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        songText.setMarqueeRepeatLimit(500);
        songText.setMaxLines(1);
        songText.setFocusable(true);
        // Marquee scrolling of a single-line TextView runs only while the view is selected or
        // focused, hence setSelected(true) together with focusable.
        songText.setSelected(true);
        songText.setSingleLine(true);
        LauncherUtils.setTextStyle(songText, screenWidth / 26, typeface, Typeface.NORMAL);
        rootLayout.addView(songText);
        songText.setOnClickListener(new SongTitlePermissionPrompt(this));

        // Singer name
        singerText = new TextView(context);
        RelativeLayout.LayoutParams artistTextParams = new RelativeLayout.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        singerText.setLayoutParams(artistTextParams);
        singerText.setGravity(Gravity.CENTER_HORIZONTAL);
        singerText.setText(context.getResources().getString(R.string.singer_Unknown));
        singerText.setTextColor(Color.WHITE);
        singerText.setX(screenWidth / 2 - screenWidth / 3 / 2);
        // The singer label shares the X and width of the song label and sits lower: with
        // screenHeight 1800 the song label is at Y 960 and this one at Y 1020.
        singerText.setY(screenHeight / 2 + screenHeight / 15);
        singerText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        singerText.setMaxLines(1);
        singerText.setMarqueeRepeatLimit(500);
        LauncherUtils.setTextStyle(singerText, screenWidth / 28, typeface, Typeface.NORMAL);
        rootLayout.addView(singerText);

        singerText.setOnClickListener(new SingerPermissionPrompt(this));

        // Current time text
        currentTimeText = new TextView(context);
        // Width screenWidth / 4 - 6 * unitSize is 270 - 108 = 162 px on a 1080 px screen, starting
        // at X 108.
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(screenWidth / 4 - unitSize * 6, unitSize * 4);
        currentTimeText.setLayoutParams(timeParams);
        // The Y offset is the album centre plus the radius (screenWidth / 4 + 3 * unitSize) times
        // the sine of a fixed angle, shifted down 11 units; with 1080 px the radius is 270 + 54 =
        // 324.
        currentTimeText.setX(unitSize * 6);
        // The time labels sit on an arc around the album art; the angles are in radians
        currentTimeText.setY((float) (screenHeight / 3 + unitSize + (screenWidth / 4 + unitSize * 3) * Math.sin(2.007128639793479)) + unitSize * 11);
        currentTimeText.setGravity(Gravity.CENTER);
        currentTimeText.setText("00:00");
        LauncherUtils.setTextStyle(currentTimeText, screenWidth / 25, typeface, Typeface.NORMAL);
        currentTimeText.setTextColor(Color.WHITE);
        rootLayout.addView(currentTimeText);

        // Total time text
        totalTimeText = new TextView(context);
        LinearLayout.LayoutParams totalTimeParams = new LinearLayout.LayoutParams(screenWidth / 4 - unitSize * 6, unitSize * 4);
        totalTimeText.setLayoutParams(totalTimeParams);
        totalTimeText.setGravity(Gravity.CENTER);
        // X = screenWidth - screenWidth / 4 is 810 on a 1080 px screen, so the 162 px label ends
        // at 972.
        totalTimeText.setX(screenWidth - screenWidth / 4);
        // Kept in a local variable because the progress bar below is placed relative to this Y.
        float totalTimeY = (float) (screenHeight / 3 + unitSize + (screenWidth / 4 + unitSize * 3) * Math.sin(7.4176493209759));
        totalTimeText.setY(unitSize * 11 + totalTimeY);
        totalTimeText.setText("00:00");
        LauncherUtils.setTextStyle(totalTimeText, screenWidth / 25, typeface, Typeface.NORMAL);
        totalTimeText.setTextColor(Color.WHITE);
        rootLayout.addView(totalTimeText);

        // Progress bar
        if (Launcher.progressBar.getParent() != null) {
            ((LinearLayout) Launcher.progressBar.getParent()).removeAllViews();

            // Launcher.progressBar is one shared view, and a view may have only one parent, so a
            // still-attached bar has its old LinearLayout parent emptied first; otherwise addView
            // inside createLauncherBar would throw IllegalStateException. Both branches then place
            // the bar at X = screenWidth / 4 + unitSize / 2 (279 on 1080 px) and Y = totalTimeY +
            // screenWidth / 5.
            rootLayout.addView(createLauncherBar(
                    context,
                    screenWidth / 4 + unitSize / 2,
                    totalTimeY + screenWidth / 5
            ));
        } else {
            rootLayout.addView(createLauncherBar(
                    context,
                    screenWidth / 4 + unitSize / 2,
                    totalTimeY + screenWidth / 5
            ));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context comes from the container, so the rest of this setup relies on a container
        // being supplied.
        context = container != null ? container.getContext() : null;
        activity = getActivity();
        preferences = LauncherUtils.getPreferences(context);
        accentHex = LauncherUtils.getThemeColor(preferences);
        typeface = LauncherUtils.loadTypeface(activity, preferences);

        screenWidth = LauncherUtils.getScreenWidth(context);
        // unitSize is the base unit for most sizes on the page: a 1080 px wide screen gives 18.
        unitSize = screenWidth / 60;
        // The height excludes the status bar, so positions near the bottom (such as screenHeight -
        // 13 units) are measured within the area below it.
        screenHeight = getResources().getDisplayMetrics().heightPixels
                - LauncherUtils.getStatusBarHeight(context);

        preferences.edit().putBoolean(PrefKeys.MUSIC_PAGE_FLAG, false).apply();

        // root is the view returned; every control goes into rootLayout, a PatternView sized
        // exactly screenWidth by screenHeight. addPlayerControls and addEqualizer read rootLayout
        // from the static field, so it must be assigned before they run.
        RelativeLayout root = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        root.setLayoutParams(rootParams);
        root.setBackgroundColor(Color.TRANSPARENT);


        rootLayout = new PatternView(context, accentHex);
        RelativeLayout.LayoutParams patternParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        rootLayout.setLayoutParams(patternParams);
        rootLayout.setBackgroundColor(Color.TRANSPARENT);
        root.addView(rootLayout);


        // Two and a half units: 45 px when unitSize is 18.
        int iconPadding = unitSize * 5 / 2;

        // Home button at top-right
        ImageView homeBtn = new ImageView(context);
        homeBtn.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 5, screenWidth / 5));
        // X and Y put the centre of this square, a fifth of the screen wide, at screenWidth -
        // screenWidth / 7 across and screenWidth / 7 down. With 1080 px that is X = 1080 - 154 -
        // 108 = 818 and Y = 154 - 108 = 46.
        homeBtn.setX(screenWidth - screenWidth / 7 - screenWidth / 10);
        homeBtn.setY(screenWidth / 7 - screenWidth / 10);
        homeBtn.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        homeBtn.setImageResource(R.drawable.home);
        rootLayout.addView(homeBtn);

        homeBtn.setOnClickListener(new TabTwoClickListener(this));

        // Cloud icon at top-left
        ImageView cloudBtn = new ImageView(context);
        cloudBtn.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 5, screenWidth / 5));
        // This mirrors the home button at the left edge, so both X and Y are 46 on a 1080 px
        // screen.
        cloudBtn.setX(screenWidth / 7 - screenWidth / 10);
        cloudBtn.setY(screenWidth / 7 - screenWidth / 10);
        cloudBtn.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        cloudBtn.setImageResource(R.drawable.com_microsoft_skydrive);
        rootLayout.addView(cloudBtn);

        cloudBtn.setOnClickListener(new TabOneClickListener(this));

        addPlayerControls();

        // In a RelativeLayout later children draw above earlier ones, so this full-size panel,
        // added after the controls, covers them whenever it is made visible.
        rootLayout.addView(createPlaylistPanel(context, screenWidth, screenHeight, 0, 0, accentHex, unitSize));

        // Adding this last replaces the static equalizerView field with the new strip.
        addEqualizer(rootLayout);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Below API 23 storage access is granted at install, so songs load unconditionally; from
        // 23 on, the load starts only when READ_EXTERNAL_STORAGE is already granted, and no load
        // is started here otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);

            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                new Launcher.LoadSongsTask().execute();

            }
        } else {
            new Launcher.LoadSongsTask().execute();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible runs updateTask at once on the calling thread; becoming hidden removes
        // its queued posts from handler.
        if (isVisibleToUser)
            updateTask.run();
        else
            handler.removeCallbacks(updateTask);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("val");
        }
    }

    /**
     * Builds the full-size white playlist overlay, hidden at first: an accent header screenWidth /
     * 7 tall above a row holding the song list and a letter index screenWidth / 10 wide. A centred
     * empty-list message and a centred letter popup are laid over it. The method replaces
     * Launcher.songListView, letterIndexView and letterPopup with the new views and restores the
     * saved song index and playback position.
     */
    private RelativeLayout createPlaylistPanel(
            Context context,
            int width,
            int height,
            int startX,
            int startY,
            String accentHex,
            int unitSize
    ) {
        playlistPanel = new RelativeLayout(context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        playlistPanel.setLayoutParams(panelParams);
        playlistPanel.setVisibility(View.GONE);
        playlistPanel.setBackgroundColor(Color.WHITE);

        // Column layout for header and content
        LinearLayout verticalLayout = new LinearLayout(context);
        verticalLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        verticalLayout.setOrientation(LinearLayout.VERTICAL);
        playlistPanel.addView(verticalLayout);

        // "All Songs" header
        TextView header = new TextView(context);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                width / 7
        );
        header.setLayoutParams(headerParams);
        header.setBackgroundColor(Color.parseColor("#" + accentHex));
        header.setText(context.getResources().getString(R.string.all_Songs));
        header.setTextColor(Color.WHITE);
        header.setGravity(Gravity.CENTER);
        verticalLayout.addView(header, 0);
        LauncherUtils.setTextStyle(header, screenWidth / 20, typeface, Typeface.NORMAL);

        // Layout with ListView + SideIndexView
        LinearLayout contentRow = new LinearLayout(context);
        // Height 0 with weight 1 gives this row all the height left under the header; the list
        // uses width 0 with weight 1 in the same way to take the row width the index leaves.
        contentRow.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1
        ));
        contentRow.setOrientation(LinearLayout.HORIZONTAL);
        contentRow.setBackgroundColor(Color.TRANSPARENT);
        verticalLayout.addView(contentRow);

        // List view for all songs
        Launcher.songListView = new ListView(context);
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1
        );
        Launcher.songListView.setLayoutParams(listParams);
        Launcher.songListView.setVerticalScrollBarEnabled(false);
        contentRow.addView(Launcher.songListView, 0);

        // Side letter index
        Launcher.letterIndexView = new SideIndexView(context);
        LinearLayout.LayoutParams indexParams = new LinearLayout.LayoutParams(
                width / 10,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        Launcher.letterIndexView.setLayoutParams(indexParams);
        contentRow.addView(Launcher.letterIndexView, 1);

        // Empty message
        emptyText = new TextView(context);
        // The empty message and the popup are children of the RelativeLayout, not of the column,
        // so they float centred above the list; both start as GONE.
        RelativeLayout.LayoutParams emptyParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        emptyParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyText.setLayoutParams(emptyParams);
        emptyText.setVisibility(View.GONE);
        emptyText.setText(context.getResources().getString(R.string.no_song_in_the_list));
        LauncherUtils.setTextStyle(emptyText, screenWidth / 20, typeface, Typeface.NORMAL);
        emptyText.setTextColor(Color.BLACK);
        playlistPanel.addView(emptyText);

        // Initial letter popup
        Launcher.letterPopup = new TextView(context);
        RelativeLayout.LayoutParams popupParams = new RelativeLayout.LayoutParams(width / 6, width / 6);
        popupParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        Launcher.letterPopup.setLayoutParams(popupParams);
        Launcher.letterPopup.setVisibility(View.GONE);
        Launcher.letterPopup.setText("A");
        Launcher.letterPopup.setGravity(Gravity.CENTER);
        LauncherUtils.setTextStyle(Launcher.letterPopup, screenWidth / 15, typeface, Typeface.NORMAL);
        Launcher.letterPopup.setTextColor(Color.parseColor("#" + accentHex));
        playlistPanel.addView(Launcher.letterPopup);
        LauncherUtils.setRoundRectBackground(Launcher.letterPopup, "FFFFFF", accentHex, 3, 20);

        // Restore playback state
        Launcher.currentIndex = preferences.getInt(PrefKeys.CURRENT_SONG_INDEX, 0);
        // Together with the line above, this restores the saved song index and position, each
        // falling back to 0 when nothing has been stored.
        Launcher.playbackPosition = preferences.getInt(PrefKeys.PLAYBACK_POSITION, 0);

        return playlistPanel;
    }


    /**
     * Creates the RandomLinesView strip, centred horizontally at screenHeight / 2 + screenHeight /
     * 6, and stores it in the static equalizerView.
     */
    public static void addEqualizer(RelativeLayout rootLayout) {
        // Reads the static context, accentHex and sizes, so it works only after onCreateView has
        // set them. With screenHeight 1800 the strip is 257 px tall at Y = 900 + 300 = 1200.
        RelativeLayout equalizer = new RandomLinesView(context, accentHex);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(screenWidth / 2, screenHeight / 7);
        containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        equalizerView = equalizer;

        equalizer.setLayoutParams(containerParams);
        equalizer.setBackgroundColor(Color.TRANSPARENT);


        equalizerView.setY(screenHeight / 2 + screenHeight / 6);

        rootLayout.addView(equalizer);
    }

    /**
     * Wraps the shared Launcher.progressBar in a new transparent horizontal container stored in
     * Launcher.progressContainer. The container is screenWidth / 2 - unitSize wide and 2 *
     * unitSize tall (522 by 36 on 1080 px), with its top-left corner at startX, startY. The bar
     * must have no parent when this runs, which addPlayerControls arranges.
     */
    private static LinearLayout createLauncherBar(
            Context context,
            int startX,
            float startY
    ) {
        Launcher.progressContainer = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth / 2 - unitSize,
                unitSize * 2
        );
        Launcher.progressContainer.setLayoutParams(lp);
        Launcher.progressContainer.setX(startX);
        Launcher.progressContainer.setY(startY);
        Launcher.progressContainer.setOrientation(LinearLayout.HORIZONTAL);
        Launcher.progressContainer.setBackgroundColor(Color.TRANSPARENT);
        Launcher.progressContainer.setGravity(Gravity.CENTER);

        Launcher.progressContainer.addView(Launcher.progressBar);

        return Launcher.progressContainer;
    }
}
