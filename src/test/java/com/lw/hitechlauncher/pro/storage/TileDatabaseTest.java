package com.lw.hitechlauncher.pro.storage;

import static org.junit.Assert.assertEquals;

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
            assertEquals(i + 1, tiles.get(i).getTileNo());
        }
        assertEquals("Maps", tiles.get(0).getAppName());
        assertEquals("com.instagram.android", tiles.get(10).getPackageName());

        db.updateTile(5, "Notes", "com.example.notes.Main##com.example.notes");
        AppEntry tile = db.getTiles().get(4);
        assertEquals("Notes", tile.getAppName());
        assertEquals("com.example.notes.Main##com.example.notes", tile.getPackageName());
        db.close();
    }
}
