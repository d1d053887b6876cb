/*
 * Downloads a pack of frames, backgrounds or stickers described by a JSON array and records each
 * entry that arrives. onPreExecute creates the target folder and checks the network.
 * doInBackground then walks the entries, fetches each file through downloadFile, and records the
 * entry either as a row in the frames table, when a database handle is held, or in a
 * comma-terminated id list in shared preferences. Progress reaches the DownloadingFragment through
 * the listener as a percentage of the expected size. A cancel stops before the next record and
 * onCancelled takes back files, rows and ids; a normal finish closes the database and turns the
 * popup into a done message.
 */
package app.frames2;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.caltefen.fitpix.slideshow.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import app.resources.DatabaseManager;
import app.resources.FrameList;

public class FrameDownloadTask extends AsyncTask<String, Integer, Void> {
    public Context context;
    public FrameDownloader.ProgressListener progressListener;
    public final String baseUrl;
    public File directory;
    public boolean networkAvailable = false;
    /**
     * Expected byte count from the caller; every progress percentage divides by it, so it must be
     * nonzero while a listener is set.
     */
    public int totalSize = 0;
    /**
     * Running byte sum over all files of the pack, reset at the start of doInBackground.
     */
    public int downloadedBytes = 0;
    /**
     * Set only by the frame constructor; while null, entries go to shared preferences instead of
     * the table.
     */
    public SQLiteDatabase database;
    public ArrayList<File> downloadedFiles = new ArrayList<>();
    /** Rows recorded in frames, and the id list before this task's first entry: a cancel takes both back. */
    public ArrayList<Long> recordedRows = new ArrayList<>();
    /**
     * Id list as it stood before this task's first shared-preferences entry; it stays null when no
     * entry was written there, and a cancel then leaves the list alone.
     */
    public String previousIds;
    public FrameDownloader.DownloadCallback completeCallback;
    public Boolean isStickers = Boolean.FALSE;
    public String folderPath;
    /**
     * The address of a push message's domain (%s): backgrounds and stickers are fetched from there.
     * The start and tests point it at a local server.
     */
    public static String domainUrl = "https://%s";


    /**
     * Frame pack: files come from the frame server address in frames.download.FrameDownloader, and
     * entries are recorded in the database opened here.
     */
    public FrameDownloadTask(Context context, int totalSize, FrameDownloader.ProgressListener progressListener, FrameDownloader.DownloadCallback completeCallback) {
        this.context = context;
        this.progressListener = progressListener;
        this.database = DatabaseManager.getInstance().openDatabase();
        this.totalSize = totalSize;
        this.baseUrl = frames.download.FrameDownloader.frameServerUrl;
        this.completeCallback = completeCallback;
    }

    /**
     * Background or sticker pack: the base address is domainUrl with the domain filled in,
     * followed by /stickers/ or /backgrounds/. No database is opened, so entries go to shared
     * preferences.
     */
    public FrameDownloadTask(Context context, int totalSize, String domain, FrameDownloader.ProgressListener progressListener, FrameDownloader.DownloadCallback completeCallback, boolean stickers) {
        this.context = context;
        this.progressListener = progressListener;
        this.isStickers = stickers;
        this.totalSize = totalSize;

        folderPath = stickers ? "/stickers/" : "/backgrounds/";
        this.baseUrl = new StringBuilder().append(String.format(domainUrl, domain)).append(folderPath).toString();
        this.completeCallback = completeCallback;
    }


    @Override
    public void onPreExecute() {

        // Stickers get their own folder, while frames and backgrounds share the frames folder
        // under the app's external files directory.
        String dir = isStickers ? "stickers" : "frames";
        directory =
                new File(
                        context.getExternalFilesDir(null),
                        dir);

        // mkdir fails when the folder already exists, so an existing folder also counts. If
        // neither holds, doInBackground does nothing.
        boolean result = directory.mkdir() || directory.isDirectory();

        if ( ! result) {
            networkAvailable = false;
            return;
        }

        // networkAvailable gates the whole download, so an offline device goes straight to
        // onPostExecute with nothing recorded.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected())
            networkAvailable = true;
        else
            networkAvailable = false;
    }

    @Override
    public Void doInBackground(String... params) {


        if (networkAvailable) {
            // Gives -1 * 100 / totalSize percent; with a total of 500 this truncates to 0 and
            // resets the bar before any bytes arrive.
            publishProgress(-1);

            try {
                // params[0] is a JSON array of entries, each itself an array: the id first, then
                // an optional second item "1" that marks the frame scalable.
                JSONArray jArray = new JSONArray(params[0]);
                downloadedBytes = 0;

                entries:
                for (int i = 0; i < jArray.length(); i++) {
                    JSONArray entry = jArray.getJSONArray(i);
                    // Example: "12.webp" loses the extension and becomes frame12 with frameID 12,
                    // while an id that already holds frame is kept as it is.
                    String id = entry.getString(0);
                    if (id.contains(".webp"))
                        id = id.replace(".webp", "");
                    if( ! id.contains("frame")){
                        id = "frame" + id;
                    }
                    final String frameID = id.replace("frame", "");

                    // Runs once, for suffix index 0. The file name is the id plus that suffix, and
                    // the address is baseUrl, then frameID and a slash, then that same name.
                    for (int j = 0; j < 1; j++) {
                        StringBuffer sb = new StringBuffer();
                        sb.append(id);
                        sb.append(FrameList.getSuffix(j));
                        File file = new File(directory, sb.toString());
                        // Canonical paths reject names that resolve outside the folder, such as
                        // ones containing ../, and such an entry is skipped entirely and not
                        // recorded.
                        if ( ! isInsideDirectory(file))
                            continue entries;
                        // An older copy is removed so the download writes a fresh file.
                        if (file.exists())
                            file.delete();
                        sb.insert(0, frameID + "/");
                        sb.insert(0, baseUrl);
                        downloadFile(file, sb.toString());
                        // Listed even when the copy stopped partway for a cancel, so onCancelled
                        // can delete the partial file.
                        downloadedFiles.add(file);
                    }
                    // A cancelled task records no more entries; onCancelled deletes their files
                    // and the entries recorded before.
                    if (isCancelled())
                        break;
                    if (database != null) {
                        // The handle is reopened if something closed it between entries.
                        if ( ! database.isOpen())
                            database = DatabaseManager.getInstance().openDatabase();

                        database.beginTransaction();
                        ContentValues row = new ContentValues();
                        row.put("frame_id", Integer.valueOf(frameID));

                        if (entry.length() > 1 && entry.getString(1).equals("1")) {
                            row.put("isscalable", Integer.valueOf(1));
                        }

                        // The returned row id is kept so onCancelled can delete exactly these
                        // rows.
                        recordedRows.add(database.insertOrThrow("frames", null, row));
                        database.setTransactionSuccessful();
                        database.endTransaction();
                    }
                    else {
                        String prefName = isStickers ? "ST_IDS" : "BG_IDS";
                        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
                        String ids = prefs.getString(prefName, "");
                        // Only the first entry captures the old list, so a cancel restores the
                        // state from before the whole pack.
                        if (previousIds == null)
                            previousIds = ids;
                        // Ids are appended comma-terminated: an empty list plus frame12 gives
                        // "frame12,".
                        prefs.edit().putString(prefName, ids + id + ",").apply();
                    }
                }

                // Publishing the total itself gives totalSize * 100 / totalSize, so the bar ends
                // at 100 whatever the real byte count was.
                publishProgress(totalSize);


            } catch (JSONException e) {
                // A malformed array or a failed download ends the loop; entries recorded so far
                // stay, and onPostExecute still runs.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    private boolean isInsideDirectory(File file) throws IOException {
        // The trailing separator keeps a sibling such as frames2 from matching frames.
        String base = directory.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    public final void downloadFile(File file, String url) throws IOException {
        int count;

        System.out.println("DownloadFrameTask.downloadBitmap() - " + url);

        URL imgUrl = new URL(url);

        Log.i("FRAME_DOWNLOAD", "url= " + imgUrl.toString());

        URLConnection connection = imgUrl.openConnection();
        connection.setReadTimeout(30000);
        connection.connect();

        // Both streams are closed when a read or write throws too.
        try (InputStream inputStream = new BufferedInputStream(imgUrl.openStream());
             OutputStream outputStream = new FileOutputStream(file)) {

            byte data[] = new byte[1024];
            // Copies in 1 KB chunks, adding each to downloadedBytes and publishing the running
            // total. A cancel ends the copy and leaves a partial file.
            while ((count = inputStream.read(data)) != -1) {
                if (isCancelled())
                    break;
                downloadedBytes += count;
                publishProgress(downloadedBytes);
                outputStream.write(data, 0, count);
            }

            outputStream.flush();
        }

    }

    /**
     * AsyncTask calls this instead of onPostExecute after cancel(), so the database close and the
     * button change there do not run. Files, rows and ids of the pack go.
     */
    @Override
    public void onCancelled(Void result) {
        // Deletes every listed file, including one cut short by the cancel.
        for (File f : downloadedFiles) {
            if (f.exists())
                f.delete();
        }
        // Each row is removed by the id insertOrThrow returned, on a freshly fetched handle.
        for (Long rowId : recordedRows)
            DatabaseManager.getInstance().openDatabase().delete("frames", "id = ?", new String[]{String.valueOf(rowId)});
        if (previousIds != null)
            context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).edit().putString(isStickers ? "ST_IDS" : "BG_IDS", previousIds).apply();
    }

    @Override
    public void onPostExecute(Void result) {

        // Runs on each normal finish, also when nothing was downloaded or the JSON failed.
        DatabaseManager.getInstance().closeDatabase();
        directory = null;
        Runtime.getRuntime().gc();

        // A popup that was destroyed meanwhile, as a recreated screen's is, is left alone.
        if (completeCallback != null && ((FramePopupFragment) completeCallback).isAdded()) {
            // completeCallback has to be the popup fragment; tag 3 makes its apply button simply
            // dismiss.
            FramePopupFragment callback = (FramePopupFragment) completeCallback;
            callback.applyButton.setText(callback.getResources().getString(android.R.string.ok));
            callback.applyButton.setTag(3);



            // The done message replaces the progress view in the popup's banner container.
            MessageFragment msgFragment = new MessageFragment();


            FragmentManager fm = callback.getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.banner_flo, msgFragment);
            ft.addToBackStack(null);
            ft.commit();


        }
    }

    @Override
    public void onProgressUpdate(Integer... value) {
        if (progressListener != null) {
            // Example: 2048 of 8192 bytes gives 25.
            int percent = (value[0] * 100) / totalSize;

            // The listener has to be a ProgressHandler, and its fragment's bar is null until that
            // fragment has built its view.
            DownloadingFragment frag = ((DownloadingFragment.ProgressHandler) progressListener).getFragment();
            LinearProgressIndicator pb = frag.progressBar;

            if (pb != null) {
                pb.setProgress(percent);
                Log.d("FRAME", "Downloaded: " + pb);
            }
        }
    }
}
