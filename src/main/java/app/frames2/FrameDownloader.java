/*
 * Holds the single downloader shared by the popups: the context used by new tasks, the running
 * task that a later Cancel reaches, and the completion listener handed to new tasks. Creating it
 * also initializes DatabaseManager with a ResourceDatabaseHelper. The nested interfaces declare no
 * methods; the task casts them to the popup and the progress handler.
 */
package app.frames2;

import android.content.Context;
import android.os.AsyncTask;

import app.resources.DatabaseManager;
import app.resources.ResourceDatabaseHelper;

public class FrameDownloader {
    public Context context;

    public FrameDownloader(Context context) {
        this.context = context;
        DatabaseManager.initializeInstance(new ResourceDatabaseHelper(this.context));
    }

    public static FrameDownloader instance;

    /** Creates the instance once; later calls keep it. */
    public static synchronized void initializeInstance(Context context) {
        if (instance == null) {
            instance = new FrameDownloader(context);
        }
    }

    public static FrameDownloader getInstance(){
        // Throws until initializeInstance has run.
        if(instance == null){
            throw new IllegalStateException(DatabaseManager.class.getSimpleName() +
                    " is not initialized, call " + "initializeInstance(..) method first.");
        }

        return instance;
    }

    public AsyncTask <String, Integer, Void> task = null;
    public DownloadCallback listener = null;

    public interface DownloadCallback {
    }
    public interface ProgressListener {
    }
}
