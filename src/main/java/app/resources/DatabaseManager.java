package app.resources;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Map;
import java.util.Objects;

import adsinternal.AdRequest;
import adsinternal.AdRequestController;
import adsinternal.EventForwarder;
import adsinternal.EventSource;
import adsinternal.EventTarget;
import adsinternal.FutureCallbacks;
import adsinternal.LoadCallback;
import adsinternal.RequestCallback;
import adsinternal.RequestCallbackTask;
import adsinternal.RequestListener;
import adsinternal.ValueHandler;

import adslogging.AdsLogger;
import analytics.EventLogger;
import events.EventReceiver;
import measurement.ResponseHandler;
import measurement.ResponseListener;
import nativead.ScaleTypeListener;
import wrapper.ValueWrapper;

/**
 * One class serves many callback interfaces. delegate is cast to whatever each method needs, so an
 * instance only works for the interfaces that match the object it holds. The singleton holds a
 * SQLiteDatabase, or null, in delegate.
 */
public class DatabaseManager implements ValueHandler, ScaleTypeListener, RequestCallback, LoadCallback, ResponseListener,
        EventReceiver {

    public DatabaseManager(Object o) {
        this.delegate = o;
    }

    @Override
    public void onScaleTypeChanged(ImageView.ScaleType scaleType) {
        NativeAdView nativeAdView = (NativeAdView) delegate;
        Objects.requireNonNull(nativeAdView);
        // A null scale type is ignored.
        if (scaleType != null) {
            try {
                nativeAdView.p.setMediaViewImageScaleType(new ValueWrapper<>(scaleType));
            } catch (RemoteException e) {
                AdsLogger.warn("Unable to call setMediaViewImageScaleType on delegate", e);
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        AdRequest request = (AdRequest) o;
        // Replacing, attaching, posting and starting happen under the controller's lock, the same
        // lock onFailure takes.
        synchronized (((AdRequestController) delegate)) {
            // Only one request is active at a time; the previous one is cancelled before being
            // replaced.
            if (((AdRequestController) delegate).activeRequest != null) {
                ((AdRequestController) delegate).activeRequest.cancel();
            }

            ((AdRequestController) delegate).activeRequest = request;
            RequestListener listener = request.listener;

            if (listener != null) {
                listener.attach((AdRequestController) delegate);
            }

            ((AdRequestController) delegate).dispatcher.post(new RequestCallbackTask(request, (AdRequestController) delegate, ((AdRequestController) delegate).dispatcher));
            request.start();
        }
    }

    @Override
    public void invoke(Object o) {
        FutureCallbacks.addCallback(((EventSource) o).executor, new EventForwarder((EventTarget) delegate, 1));
    }

    public static DatabaseManager instance;
    public static SQLiteOpenHelper helper;
    public Object delegate;

    public DatabaseManager() {
    }

    /**
     * Only the first call takes effect. Later calls keep the first helper, even if they pass a
     * different one.
     */
    public static synchronized void initializeInstance2(SQLiteOpenHelper helper) {
        if (instance == null) {
            instance = new DatabaseManager();
            DatabaseManager.helper = helper;
        }
    }

    /**
     * Throws until initializeInstance2 has run.
     */
    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    public SQLiteDatabase openDatabase2() {
        Log.d("DatabaseManager", "openDatabase()");
        Log.d("DatabaseManager", "mDatabase == null" + (((SQLiteDatabase) delegate) == null));
        if (((SQLiteDatabase) delegate) != null) {
            Log.d("DatabaseManager", "mDatabase isOpen = " + ((SQLiteDatabase) delegate).isOpen());
        }
        // The database is reopened lazily. A null or closed database is replaced by a new writable
        // one from helper; otherwise the same object is returned.
        if (((SQLiteDatabase) delegate) == null || !((SQLiteDatabase) delegate).isOpen()) {
            Object o = helper.getWritableDatabase();
            delegate = o;
        }
        return (SQLiteDatabase) delegate;
    }

    @Override
    public void onEvent(String s, Bundle bundle) {
        ((EventLogger) delegate).logEvent("clx", s, bundle);
    }

    /**
     * Does nothing when no database is held or it is already closed.
     */
    public void closeDatabase() {
        if (((SQLiteDatabase) delegate) != null && ((SQLiteDatabase) delegate).isOpen()) {
            ((SQLiteDatabase) delegate).close();
        }

    }


    @Override
    public void onResponse(String s, int i, Throwable throwable, byte[] bytes, Map map) {
        ((ResponseHandler) delegate).handle(s, i, throwable, bytes, map);
    }

    @Override
    public void onFailure() {
        // Clears the active request under the same lock as onSuccess, without cancelling it.
        synchronized (((AdRequestController) delegate)) {
            ((AdRequestController) delegate).activeRequest = null;
        }
    }
}
