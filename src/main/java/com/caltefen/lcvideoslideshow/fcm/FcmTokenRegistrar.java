/*
 * Reports a push token to the backend with a GET request to registrationUrl, the token filled in.
 * The latest token is kept in a static field and in the "gcmsp" preferences. register stores the
 * token and runs the request on the AsyncTask thread pool. When the request ends, it saves the
 * token and calls the optional callback.
 */
package com.caltefen.lcvideoslideshow.fcm;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FcmTokenRegistrar {
    /**
     * Last token given to register. saveToken writes this field, not an argument, so before any
     * register call it saves the initial value.
     */
    public static String token = "";
    /** The backend's registration address, %s taking the token; the start and tests point it at a local server. */
    public static String registrationUrl = "https://app.example/reg_gcm?bundle=com.example.slideshow&regId=%s";

    public interface TokenCallback {
        void onTokenReceived(String token);
    }

    public static void register(Context context, String regId, TokenCallback callback) {
        Log.d("FcmToken", "fcm token: " + regId);
        token = regId;
        // doInBackground runs on the thread pool, and onPostExecute runs back on the main thread.
        new AsyncTask<String, Void, Void>() {
            @Override
            public Void doInBackground(String... urls) {
                System.out.println("FCMHelper.getToken()");
                HttpURLConnection connection = null;
                try {
                    // %s is filled with the static token; for example, token abc makes the URL end
                    // in regId=abc.
                    URL url = new URL(String.format(urls[0], token));
                    Log.d("FcmToken", "fcm token: " + regId);

                    connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
                    int response = connection.getResponseCode();
                    // A non-200 answer is only logged; the token is still saved and the callback
                    // still fires.
                    if (response != HttpURLConnection.HTTP_OK) {
                        Log.e("BACKEND", "Registration fault. Server response:" + response);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    connection.disconnect();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                FcmTokenRegistrar.saveToken(context);
                if (callback != null) {
                    callback.onTokenReceived(token);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, registrationUrl);
    }

    /**
     * apply writes the preference asynchronously.
     */
    public static void saveToken(Context context) {
        context.getSharedPreferences("gcmsp", Context.MODE_PRIVATE).edit().putString("gcmtoken", token).apply();
    }
}
