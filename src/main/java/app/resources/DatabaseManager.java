/*
 * Process-wide holder of a SQLiteOpenHelper that opens a writable database on demand and reopens
 * it after it was closed; initializeInstance must run before getInstance. The delegate field is
 * reused by the one-argument constructor. onEvent treats it as an EventLogger under the "clx"
 * origin and onResponse as a ResponseHandler. An instance therefore supports only the calls
 * matching the delegate it was built with.
 */
package app.resources;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

import analytics.EventLogger;
import events.EventReceiver;
import measurement.ResponseHandler;
import measurement.ResponseListener;

public class DatabaseManager implements ResponseListener, EventReceiver {

    public DatabaseManager(Object delegate) {
        this.delegate = delegate;
    }

    public static DatabaseManager instance;
    public static SQLiteOpenHelper helper;
    public Object delegate;

    public DatabaseManager() {
    }

    /**
     * Only the first call stores a helper; later calls, even with a different helper, keep the
     * original.
     */
    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        if (instance == null) {
            instance = new DatabaseManager();
            DatabaseManager.helper = helper;
        }
    }

    /**
     * Throws until initializeInstance has run.
     */
    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    public SQLiteDatabase openDatabase() {
        Log.d("DatabaseManager", "openDatabase()");
        Log.d("DatabaseManager", "mDatabase == null" + (delegate == null));
        if (delegate != null) {
            Log.d("DatabaseManager", "mDatabase isOpen = " + ((SQLiteDatabase) delegate).isOpen());
        }
        // A new handle is fetched when nothing is cached or the cached database was closed, so
        // openDatabase after closeDatabase returns a fresh database; helper is static and stays
        // null until initializeInstance has run.
        if (delegate == null || !((SQLiteDatabase) delegate).isOpen()) {
            delegate = helper.getWritableDatabase();
        }
        return (SQLiteDatabase) delegate;
    }

    @Override
    public void onEvent(String name, Bundle params) {
        ((EventLogger) delegate).logEvent("clx", name, params);
    }

    public void closeDatabase() {
        // A database that was never opened or is already closed is left alone.
        if (delegate != null && ((SQLiteDatabase) delegate).isOpen()) {
            ((SQLiteDatabase) delegate).close();
        }

    }


    @Override
    public void onResponse(String appId, int status, Throwable error, byte[] body, Map headers) {
        ((ResponseHandler) delegate).handle(appId, status, error, body, headers);
    }
}
