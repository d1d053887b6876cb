/*
 * A ContentProvider for tests that keeps an images table and an audio table in an in-memory SQLite
 * database created in onCreate. Table choice comes from whether the URI path contains an audio
 * segment. A numeric last segment addresses one row. Image inserts fill in missing fields, return
 * a URI under the external images URI and notify observers.
 */
package com.caltefen.fitpix.slideshow;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * The device's MediaStore for tests: its images and audio tables in SQLite, with the columns the
 * app queries; an image inserted without a file is given one under dir.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Must be set before inserting an image without _data; a null dir gives a path of just the
     * display name.
     */
    public File dir;
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path makes an in-memory database that is lost when shutdown closes it.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                + " _display_name TEXT, mime_type TEXT, date_added INTEGER)");
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT,"
                + " duration INTEGER, _size INTEGER, artist TEXT, title TEXT, _data TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (isItem(uri)) {
            // An item URI overrides any selection the caller passed with a match on that row's id.
            selection = "_id=?";
            args = new String[]{uri.getLastPathSegment()};
        }
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (table(uri).equals("audio")) {
            // Audio rows are stored exactly as given and their URI is built on the caller's URI.
            return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
        }
        // Copies the values so the caller's object is left unchanged.
        values = new ContentValues(values);
        if (!values.containsKey("date_added")) {
            // In seconds, e.g. 1700000000000 ms becomes 1700000000.
            values.put("date_added", System.currentTimeMillis() / 1000);
        }
        if (!values.containsKey("_data")) {
            // Builds dir/_display_name, so an image without _data also needs a _display_name.
            values.put("_data", new File(dir, values.getAsString("_display_name")).getPath());
        }
        // Images always come back under the external images URI, whatever URI was passed.
        Uri item = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                db.insert("images", null, values));
        // Lets observers of the images URI learn of the new row.
        getContext().getContentResolver().notifyChange(item, null);
        return item;
    }

    @Override
    public void shutdown() {
        db.close();
    }

    private static String table(Uri uri) {
        // Any URI without an audio segment goes to the images table.
        return uri.getPathSegments().contains("audio") ? "audio" : "images";
    }

    private boolean isItem(Uri uri) {
        return uri.getLastPathSegment().matches("\\d+");
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Deletes by the id in the last path segment; the selection arguments are not used.
        int deleted = db.delete(table(uri), "_id=?", new String[]{uri.getLastPathSegment()});
        getContext().getContentResolver().notifyChange(uri, null);
        return deleted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Updates change no rows and report 0.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // The type follows the table: audio gets audio/mp4, everything else image/jpeg.
        return table(uri).equals("audio") ? "audio/mp4" : "image/jpeg";
    }
}
