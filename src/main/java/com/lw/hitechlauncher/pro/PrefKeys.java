/*
 * Holds the preference key strings and their defaults used across the launcher, plus static
 * references to shared overlay layouts, the tile awaiting a binding, and a few process-wide flags.
 * Many constants are aliases initialised from another constant, so each alias reads and writes the
 * same stored preference as its source. The layout fields are static and stay null until something
 * assigns them. Listeners such as DialogClickListener, SettingsClickListener and TileClickListener
 * use them directly, so they must be set before any tap arrives.
 */
package com.lw.hitechlauncher.pro;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Preference keys and defaults, with the overlay layers and flags that the screens share.
 * Names that stand for one preference hold one key string.
 */
public class PrefKeys {

    // Music player
    public static final String songTitleKey = "SONG_TITLE";
    public static final String songArtistKey = "SONG_ARTIST";
    public static final String trackIndexKey = "CURRENT_SONG_INDEX";
    /**
     * CURRENT_INDEX and CURRENT_SONG_INDEX are the same "CURRENT_SONG_INDEX" string as
     * trackIndexKey, so code using any of the three names shares one stored track index.
     */
    public static final String CURRENT_INDEX = trackIndexKey;
    public static final String CURRENT_SONG_INDEX = trackIndexKey;
    public static final String playbackPositionKey = "PLAYBACK_POSITION";
    public static final String PLAYBACK_POSITION = playbackPositionKey;
    public static final String isPlayingKey = "IS_PLAYING";
    public static final String MUSIC_PAGE_FLAG = "MUSIC_PAGE_FLAG";

    // Clock, daily updates and icon size
    public static final String timeFormatKey = "TIME_FORMAT";
    public static final String TIME_FORMAT = timeFormatKey;
    public static final String LAST_DAY = "LAST_DAY";
    public static final String LAST_CHECK_KEY = "LAST_CHECK_DAY";
    /**
     * The icon-size percentage is stored under "TEXT_SIZE". At the default 100, createIconGrid
     * gives the icon a margin of 5/2 minus 3/2 units, which is 1 unit: 30 - 18 = 12 px when
     * unitSize is 12.
     */
    public static final String iconSizeKey = "TEXT_SIZE";
    public static final String TEXT_SIZE = iconSizeKey;
    public static final int iconSizeDefault = 100;

    // Weather
    public static final String unitKey = "TEMP_UNIT";
    public static final String UNIT_KEY = unitKey;
    public static final String tempUnitKey = unitKey;
    /**
     * Fallback values for the keys above them: Celsius, London in GB, and a "Clear" description.
     */
    public static final String unitDefault = "C";
    public static final String UNIT_DEFAULT = unitDefault;
    public static final String tempUnitDefault = unitDefault;
    public static final String cityKey = "CITY";
    public static final String CITY_KEY = cityKey;
    public static final String cityDefault = "London";
    public static final String CITY_DEFAULT = cityDefault;
    public static final String COUNTRY_KEY = "COUNTRY";
    public static final String COUNTRY_DEFAULT = "GB";
    public static final String descriptionKey = "DESCRIPTION";
    public static final String descriptionDefault = "Clear";
    public static final String tempKey = "TEMP";
    public static final String TEMP_KEY = tempKey;
    public static final int tempDefault = 0;
    public static final int TEMP_DEFAULT = tempDefault;
    public static final String minKey = "MIN_TEMP";
    public static final String MIN_KEY = minKey;
    public static final int minDefault = 0;
    public static final int MIN_DEFAULT = minDefault;
    public static final String maxKey = "MAX_TEMP";
    public static final String MAX_KEY = maxKey;
    public static final int maxDefault = 0;
    public static final int MAX_DEFAULT = maxDefault;
    public static final String lastUpdatedKey = "LAST_UPDATED";
    public static final String lastUpdatedDefault = "";
    public static final String lastRefreshKey = "LAST_FETCH";
    public static final String LAST_REFRESH_KEY = lastUpdatedKey;
    public static final String loadedKey = "WEATHER_LOADED";
    public static final String unitChangedKey = "REFRESH_PENDING";
    public static final String REFRESH_PENDING_KEY = unitChangedKey;

    // The launcher dialog layer (R.id.launcherActivityDialogLayout) under all its names
    public static RelativeLayout launcherDialogLayout;
    public static RelativeLayout overlayContainer;
    public static RelativeLayout overlayLayout;
    public static RelativeLayout settingsHost;
    public static RelativeLayout drawerPanelLayer;
    public static RelativeLayout popupLayer;
    /**
     * TileClickListener casts child 0 of popupLayout to a RelativeLayout and clears it before
     * adding the chooser card, so this layer must have a RelativeLayout as its first child.
     */
    public static RelativeLayout popupLayout;
    public static RelativeLayout bindOverlay;
    public static RelativeLayout loadingOverlay;
    public static RelativeLayout settingsLayout;

    // The settings layer above it (R.id.settingsDialogLayout)
    public static RelativeLayout settingsDialogLayout;
    public static RelativeLayout overlayHost;
    public static RelativeLayout panelContainer;

    // The weather screen's dialog
    public static RelativeLayout dialogLayout;
    public static RelativeLayout popupPanel;

    public static RelativeLayout infoLayout;
    /**
     * Each tap or long press on a home tile overwrites this, so only the tile touched last can
     * receive the app picked on the bind screen.
     */
    public static View pendingTile;

    /**
     * These are plain static booleans, false until set. They are shared by every screen in the
     * process and are lost when the process ends.
     */
    public static boolean receiverRegistered;
    public static boolean recreateRequested;
    public static boolean refreshRequested;
    public static boolean appLaunched;
    public static boolean applied;
    public static boolean wallpaperChanged;
}
