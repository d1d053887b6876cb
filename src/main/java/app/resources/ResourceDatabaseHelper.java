/*
 * SQLite helper for resources.db at schema version 1. It creates a frames table of frame ids with
 * a scalable flag and a collages table linking ids to a type; upgrades change nothing.
 */
package app.resources;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ResourceDatabaseHelper extends SQLiteOpenHelper {
    public ResourceDatabaseHelper(Context context) {
        super(context, "resources.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // SQLiteOpenHelper calls onCreate only when the database file does not yet exist, so these
        // tables are created just once.
        database.execSQL("create table frames ( id integer primary key autoincrement,frame_id integer ,isscalable integer default 0);");
        database.execSQL("create table collages ( collage_id integer primary key autoincrement,id integer,type integer default 0);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
