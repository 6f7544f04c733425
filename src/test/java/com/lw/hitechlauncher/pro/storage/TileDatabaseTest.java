/*
 * Tests TileDatabase on Robolectric's application context. The first test opens a fresh database,
 * checks its 11 seeded tiles, and checks that updateTile rewrites one tile's name and package. The
 * second test opens a database file that was built by hand at version 12 and checks that the tiles
 * are there.
 */
package com.lw.hitechlauncher.pro.storage;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TileDatabaseTest {

    @Test
    public void freshDatabaseSeedsElevenTilesAndUpdateTileRebindsOne() {
        TileDatabase db = new TileDatabase(RuntimeEnvironment.getApplication());
        db.open();
        List<AppEntry> tiles = db.getTiles();
        assertEquals(11, tiles.size());
        for (int i = 0; i < 11; i++) {
            // The list comes back ordered by tile number, so index i holds tile i + 1.
            assertEquals(i + 1, tiles.get(i).getTileNo());
        }
        assertEquals("Maps", tiles.get(0).getAppName());
        assertEquals("com.instagram.android", tiles.get(10).getPackageName());

        db.updateTile(5, "Notes", "com.example.notes.Main##com.example.notes");
        // Tile 5 sits at index 4 because of that 1-based ordering.
        AppEntry tile = db.getTiles().get(4);
        assertEquals("Notes", tile.getAppName());
        assertEquals("com.example.notes.Main##com.example.notes", tile.getPackageName());
        db.close();
    }

    @Test
    public void upgradeFromAnEarlierVersionSeedsTheTilesAgain() {
        Context context = RuntimeEnvironment.getApplication();
        // Builds the earlier database under the same file name, with empty tile and recent-use
        // tables and user version 12, so TileDatabase.open meets an existing file rather than
        // creating one.
        SQLiteDatabase old = context.openOrCreateDatabase("com_lw_hitechlauncher_pro.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE [TAB_TILE_INFO] ([TILE_NO] Integer,[APP_NAME] VARCHAR2(200), [PACKAGE_NAME] VARCHAR2(200));");
        old.execSQL("CREATE TABLE [RECENT_USED] ([SEQ_NO] INTEGER, [APP_NAME] VARCHAR2(200), [PACKAGE_NAME] VARCHAR2(200), [NOOFTIME_OPEN] INTEGER);");
        old.setVersion(12);
        old.close();

        TileDatabase db = new TileDatabase(context);
        db.open();
        // The tile table was empty before open, so these 11 rows were written during open.
        assertEquals(11, db.getTiles().size());
        db.close();
    }
}
