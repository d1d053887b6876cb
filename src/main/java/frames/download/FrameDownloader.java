/*
 * Fetches a frame image by file name and optional category, caches it under the app's external
 * files directory in frames/ or frames/<category>/, and decodes it to a Bitmap. downloadFrame
 * first makes sure the directory exists. It then decodes a cached file directly, or, when the
 * network reports connected, streams the file from baseUrl into the cache before decoding it.
 * Progress goes through publishProgress to the optional Handler as Bundles with a step text and a
 * percent. The step texts are static, so each constructor call replaces them for every instance.
 */
package frames.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.caltefen.fitpix.slideshow.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class FrameDownloader {
	/** The frame server's address: frames are fetched from here; the start and tests point it at a local server. */
	public static String frameServerUrl = "https://frames.example/ss-frames/";

	/**
	 * Set to the frames directory at the start of downloadFrame and cleared only after a decode;
	 * it stays set on the early returns and on failure.
	 */
	public File targetDir;
	public static String downloadingStepText;
	public static String loadingStepText;

	public boolean online = false;
	public final Handler handler;

	public final Context context ;

	public final String baseUrl;

	public FrameDownloader(Context context, Handler handler, int bDownloadDefaultFrames, String baseUrl) {
		this.handler = handler;
		this.context = context;

		downloadingStepText = context.getString(R.string.frame_downloading_step_text);
		loadingStepText = context.getString(R.string.frame_loading_step_text);

		this.baseUrl = baseUrl;
	}

	public Bitmap downloadFrame(String fileName, String category) {
		File framesDir = null;
		if (category.equals(""))
			framesDir = new File(this.context.getExternalFilesDir(null), "frames");
		else
			framesDir = new File(this.context.getExternalFilesDir(null), "frames/" + category);

		File frameFile = null;
		targetDir = framesDir;
		// mkdirs returns false both when creation fails and when the directory already exists, so
		// isDirectory tells the two apart and only a real failure returns null.
		if (!framesDir.mkdirs()) {
			if (!framesDir.isDirectory()) {
				online = false;
				return null;
			}
		}

		ConnectivityManager connManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
		// online is refreshed on every call, even when the frame is already cached.
		online = networkInfo != null && networkInfo.isConnected();

		Bitmap bitmap;
		try {
			frameFile = new File(targetDir, fileName);
			// A file already on disk is decoded without any network use and is never fetched
			// again.
			if (!frameFile.exists()) {
				if (!online) {
					return null;
				}

				publishProgress(-1); // -1 means try to download
				String categoryPath = "";
				if (!category.equals(""))
					categoryPath = category + "/";
				// Example: category "sport" and file "a.png" give baseUrl + "sport/a.png"; an
				// empty category gives baseUrl + "a.png".
				URL url = new URL(baseUrl + categoryPath + fileName);
				Log.i("FRAME_DOWNLOAD", "url= " + url.toString());
				// Open Connection
				URLConnection connection = url.openConnection();
				connection.setReadTimeout(30 * 1000);
				connection.connect();
				int fileLength = connection.getContentLength();

				// Download File; both streams are closed on failure too
				try (InputStream input = new BufferedInputStream(url.openStream());
					 OutputStream output = new FileOutputStream(frameFile)) {

					byte data[] = new byte[1024];

					long total = 0;
					int count;
					while ((count = input.read(data)) != -1) {
						total += count;
						// Publish Progress
						publishProgress((int) (total * 100 / fileLength / 2));
						output.write(data, 0, count);
					}
					output.flush();
				}
			}
			bitmap = BitmapFactory.decodeFile(frameFile.getAbsolutePath());
		} catch (Exception e) {
			Log.e("FRAME_DOWNLOAD", "download failed: " + frameFile, e);
			// A download that fails midway leaves no partial file for a later call to decode.
			frameFile.delete();
			return null;
		}
		targetDir = null;
		Runtime.getRuntime().gc();

		return bitmap;
	}

	public void publishProgress(Integer progress) {
		Log.d("DownloadingFrameTask", "progress" + progress);
		if (handler == null) {
			return;
		}
		Bundle b = new Bundle();
		if (progress >= 0) {
			b.putString("step", downloadingStepText);
			b.putInt("percent", progress);
		} else {
			// Negative progress always reports percent -1; -1 picks the downloading text and any
			// other negative value picks the loading text.
			b.putString("step", (progress == -1)? downloadingStepText : loadingStepText);
			b.putInt("percent", -1);
		}
		Message msg = handler.obtainMessage( 44556 );
		msg.setData( b );
		handler.sendMessage( msg );
	}
}
