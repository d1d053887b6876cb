/*
 * Singleton whose first creation registers a ResourceDatabaseHelper with DatabaseManager, so
 * DatabaseManager.getInstance works once ResourceInitializer.initializeInstance has run.
 */
package app.resources;

import android.content.Context;

public class ResourceInitializer {
    public final String TAG = ResourceInitializer.class.getSimpleName();
    public Context context;
    public static ResourceInitializer instance;

    public ResourceInitializer(Context context) {
        this.context = context;
        // DatabaseManager keeps only the first helper it is given, so this registration takes
        // effect only if none was registered earlier.
        DatabaseManager.initializeInstance(new ResourceDatabaseHelper(this.context));
    }

    /** Creates the instance once; later calls keep it. */
    public static synchronized void initializeInstance(Context context) {
        if (instance == null) {
            instance = new ResourceInitializer(context);
        }
    }

}
