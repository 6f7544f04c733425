/*
 * Keeps the launcher's tile layout and app launch counts in a SQLite database with two tables:
 * TAB_TILE_INFO maps tile numbers to an app name and a package string, and RECENT_USED counts
 * launches per package. Callers must call open() before any other method, because it creates the
 * helper and stores the single writable handle in db. getTiles, updateTile and recordLaunch all
 * read or write through that shared handle, and close() releases it through the helper.
 */
package com.lw.hitechlauncher.pro.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TileDatabase {

    /**
     * The helper opens schema version 13. Opening a file that stores a lower version runs
     * onUpgrade, which resets the tile table to the defaults.
     */
    private static class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, "com_lw_hitechlauncher_pro.db",
                    null, 13);
        }

        /**
         * Seeds tiles 1 to 11. updateTile only changes existing rows and never inserts, so a tile
         * number without a row here cannot be set later.
         */
        private void insertDefaultTiles(SQLiteDatabase db) {
            db.execSQL("insert into TAB_TILE_INFO(TILE_NO,APP_NAME,PACKAGE_NAME) values(1,'Maps','com.google.android.apps.maps');");
            db.execSQL("insert into TAB_TILE_INFO(TILE_NO,APP_NAME,PACKAGE_NAME) values(2,'Phone','com.android.dialer.DialtactsActivity##com.samsung.android.phone|com.oneplus.contacts.activities.OPDialtactsActivity##com.android.contacts|com.android.contacts.activities.TwelveKeyDialer##com.android.contacts|com.android.dialer.DialtactsActivity##com.android.dialer|com.oneplus.contacts.activities.OPDialtactsActivity##com.android.dialer|com.android.dialer.TwelveKeyDialer##com.android.dialer|com.android.contacts.activities.DialtactsActivity##com.lewa.PIM|com.android.dialer.DialtactsActivity##com.android.contacts');");
            db.execSQL("insert into TAB_TILE_INFO(TILE_NO,APP_NAME,PACKAGE_NAME) values(3,'Gmail','com.google.android.gm');");
            db.execSQL("insert into TAB_TILE_INFO(TILE_NO,APP_NAME,PACKAGE_NAME) values(4,'Messaging','com.android.mms.ui.ConversationComposer##com.samsung.android.messaging|com.android.mms.ui.MmsTabActivity##com.android.mms|com.android.messaging.ui.conversationlist.ConversationListActivity##com.android.messaging|com.android.mms.ui.ConversationList##com.android.mms|com.android.mms.ui.ConversationList##com.android.dialer|com.android.mms.ui.BootActivity##com.android.mms|com.android.contacts.activities.MessageActivity##com.lewa.PIM|com.android.mms.ui.ConversationComposer##com.android.mms');");
            db.execSQL("insert into TAB_TILE_INFO(TILE_NO,APP_NAME,PACKAGE_NAME) values(5,'Chrome','com.android.chrome');");
            db.execSQL("insert into TAB_TILE_INFO(TILE_NO,APP_NAME,PACKAGE_NAME) values(6,'Google Play Store','com.android.vending');");
            db.execSQL("insert into TAB_TILE_INFO(TILE_NO,APP_NAME,PACKAGE_NAME) values(7,'YouTube','com.google.android.youtube');");
            db.execSQL("insert into TAB_TILE_INFO(TILE_NO,APP_NAME,PACKAGE_NAME) values(8,'WhatsApp','com.whatsapp');");
            db.execSQL("insert into TAB_TILE_INFO(TILE_NO,APP_NAME,PACKAGE_NAME) values(9,'Facebook','com.facebook.katana');");
            db.execSQL("insert into TAB_TILE_INFO(TILE_NO,APP_NAME,PACKAGE_NAME) values(10,'Twitter','com.twitter.android');");
            db.execSQL("insert into TAB_TILE_INFO(TILE_NO,APP_NAME,PACKAGE_NAME) values(11,'Instagram','com.instagram.android');");
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            try {

                Log.i("create sql tables: ", "create");
                // This statement has no IF NOT EXISTS, which works because onUpgrade drops this
                // table before calling onCreate. If any statement in this block throws, the
                // exception is only printed, and the tables and rows created before it remain.
                db.execSQL("CREATE TABLE [TAB_TILE_INFO] ([TILE_NO] Integer,[APP_NAME] VARCHAR2(200), [PACKAGE_NAME] VARCHAR2(200));");
                db.execSQL("CREATE TABLE IF NOT EXISTS [RECENT_USED] ([SEQ_NO] INTEGER, [APP_NAME] VARCHAR2(200), [PACKAGE_NAME] VARCHAR2(200), [NOOFTIME_OPEN] INTEGER);");

                insertDefaultTiles(db);
            } catch (Exception e) {

                System.out.println(e.getMessage());

            }

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only TAB_TILE_INFO is dropped; RECENT_USED survives with its rows, and onCreate
            // creates it only if it is missing before reinserting the default tiles.
            db.execSQL("DROP TABLE IF EXISTS TAB_TILE_INFO");
            onCreate(db);
        }
    }

    private OpenHelper helper;
    private SQLiteDatabase db;
    private final Context context;

    public TileDatabase(Context ctx) {
        this.context = ctx;
    }

    public void close() {
        helper.close();
    }

    /**
     * Returns the tiles sorted by TILE_NO. When the table is empty it returns null, not an empty
     * list, so callers must check for null. The distinct flag merges rows that match in all three
     * columns.
     */
    public List<AppEntry> getTiles() {

        String columns[] = new String[]{
                "TILE_NO",
                "APP_NAME",
                "PACKAGE_NAME"
        };

        Cursor c = db.query(true, "TAB_TILE_INFO", columns, null, null, null, null,
                "TILE_NO ASC", null);


        if (c.getCount() == 0) {
            return null;
        }

        List<AppEntry> tiles = new ArrayList<>();
        c.moveToFirst();

        while (c.isAfterLast() == false) {

            // Columns are read by position 0, 1 and 2, so this order must stay in step with the
            // columns array above.
            AppEntry entry = new AppEntry();
            entry.setTileNo(c.getInt(0));
            entry.setAppName(c.getString(1));
            entry.setPackageName(c.getString(2));


            tiles.add(entry);

            c.moveToNext();
        }

        c.close();

        return tiles;
    }

    // ---opens the database---
    public void open() throws SQLException {
        // getWritableDatabase is the call that runs onCreate on a new file or onUpgrade on a
        // version change. Until this runs, helper and db are null, so getTiles, updateTile,
        // recordLaunch and close all depend on it.
        helper = new OpenHelper(context);
        db = helper.getWritableDatabase();
    }

    public void updateTile(int tileno, String appname, String packagename) {

        ContentValues cv = new ContentValues();
        cv.put("APP_NAME", appname);
        cv.put("PACKAGE_NAME", packagename);


        // Because tileno is an int, the where clause is built directly, for example "TILE_NO=3".
        // If no row has that number, zero rows change and nothing is added.
        db.update("TAB_TILE_INFO", cv, "TILE_NO=" + tileno, null);
    }

    /**
     * Increments the launch count for a package, creating its row on first use. For example, a
     * package with NOOFTIME_OPEN 2 is written back as 3, while a package not yet present gets a
     * new row with count 1.
     */
    public void recordLaunch(String packageName, String appname) {


        String columnsAppSearch[] = new String[]{
                "NOOFTIME_OPEN"
        };
        Cursor c = db.query(true, "RECENT_USED", columnsAppSearch, "PACKAGE_NAME=?",
                new String[]{packageName}, null, null, null, null);


        c.moveToFirst();
        // A value of -1 marks "no row found" and selects the insert branch below. A stored count
        // can only reach that branch if it is itself -1.
        int cnt = -1;
        // If several rows share the package, this loop keeps the count from the last row. The
        // update below then sets every matching row to that count plus one.
        while (c.isAfterLast() == false) {
            cnt = c.getInt(0);
            c.moveToNext();
        }

        ContentValues cv = new ContentValues();
        if (cnt == -1) {

            cv.put("APP_NAME", appname);
            cv.put("PACKAGE_NAME", packageName);
            cv.put("NOOFTIME_OPEN", 1);
            db.insert("RECENT_USED", null, cv);
            Log.i("Insert in sql tables: ", "inserted" + appname + packageName);
        } else {

            cv.put("NOOFTIME_OPEN", cnt + 1);
            db.update("RECENT_USED", cv, "PACKAGE_NAME=?", new String[]{packageName});
        }

        c.close();

    }
}
