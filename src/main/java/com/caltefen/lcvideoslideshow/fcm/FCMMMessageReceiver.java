/*
 * Turns incoming push data messages into notifications. It reads promo fields from the payload and
 * downloads the promo image, an optional icon and an optional app-ad image with Glide. The images
 * are saved as JPEGs in the app's external Pictures folder, and then a notification is posted
 * whose tap opens MainActivity with the payload as extras. Downloads are retried up to 15 times,
 * and without a promo image no notification is shown. A new push token is handed to
 * FcmTokenRegistrar, which reports it to the backend and stores it.
 */
package com.caltefen.lcvideoslideshow.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.caltefen.lcvideoslideshow.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.caltefen.fitpix.slideshow.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutionException;

public class FCMMMessageReceiver extends FirebaseMessagingService {
    public FCMMMessageReceiver() {
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        Log.i("FCMHelper", "New msg received");
        String pushtext = data.get("product");
        String pic = data.containsKey("pic") ? data.get("pic") : "";
        String promo = data.get("promo");

        String frames = data.containsKey("frames") ? data.get("frames") : "";
        String backgrounds = data.containsKey("backgrounds") ? data.get("backgrounds") : "";
        String stickers = data.containsKey("collages") ? data.get("collages") : "";
        // size must be present and numeric; otherwise parseInt throws before anything is
        // downloaded.
        int size = Integer.parseInt(data.get("size"));
        String domain = data.get("domain");
        String appAdsUrl = "";
        String packageName = "";
        String backgroundText = "";
        String textFrames = "";
        // The app-ad fields are taken only when appAdsUrl and packageName are both present and at
        // least one text key is too. A missing text key then comes through as null; in every other
        // case all four stay empty.
        if (data.containsKey("appAdsUrl") && data.containsKey("packageName")) {
            if (data.containsKey("backgroundText") || data.containsKey("framesText")) {
                appAdsUrl = data.get("appAdsUrl");
                packageName = data.get("packageName");
                backgroundText = data.get("backgroundText");
                textFrames = data.get("framesText");
            }
        }

        Log.i("FCMHelper", "Starting downloading");

        int attempt = 0;
        Bitmap icon = null;
        Bitmap bitmap = null;

        // Only the promo image decides success. There are up to 15 tries, and from the second try
        // on each one ends with a 5 s pause, so at most 14 × 5 = 70 s is spent sleeping.
        while ((attempt < 15 && bitmap == null)) {
            try {
                // The icon is fetched again on every try, and its failure is swallowed.
                if (!pic.isEmpty()) {
                    try {
                        icon = Glide.with(this.getApplicationContext())
                                .asBitmap()
                                .load(pic)
                                .submit()
                                .get();
                    } catch (ExecutionException ex) {
                        // An icon that cannot be loaded leaves the notification without one.
                        ex.printStackTrace();
                    }
                }

                FutureTarget<Bitmap> adImage = Glide.with(this.getApplicationContext())
                        .asBitmap()
                        .load(promo)
                        .submit();
                // Blocks until the promo image loads. A failure throws ExecutionException, which
                // is caught below, and the loop tries again.
                bitmap = adImage.get();
                // The app-specific Pictures folder; each push overwrites adimg.jpg.
                File folder = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                saveBitmap(bitmap, new File(folder, "adimg.jpg"));
                Log.i("FCMHelper", "Images saved");
                // By now bitmap is set, so a failure here is still caught below but no longer
                // causes a retry.
                if (!appAdsUrl.isEmpty()) {
                    FutureTarget<Bitmap> adImageApp = Glide.with(this.getApplicationContext())
                            .asBitmap()
                            .load(appAdsUrl)
                            .submit();
                    Bitmap adAppBitmap = adImageApp.get();

                    if (adAppBitmap != null) {
                        saveBitmap(adAppBitmap, new File(folder, "adAppimg.jpg"));
                    }
                }

            } catch (InterruptedException ex) {
                ex.printStackTrace();
                Log.e("FCMHelper", "Error 1");
            } catch (ExecutionException ex2) {
                ex2.printStackTrace();
                Log.e("FCMHelper", "Error 2");
            }

            if (attempt > 0) {
                try {
                    Thread.currentThread().sleep(5000L);
                } catch (InterruptedException ex3) {
                    ex3.printStackTrace();
                }
            }

            ++attempt;
        }

        // After 15 failed tries, the message is dropped without a notification.
        if (bitmap == null) {
            Log.e("FCMHelper", "Error downloading pictures");
            return;
        }
        Log.i("FCMHelper", "Creating notification");
        NotificationCompat.Builder ncomp = new NotificationCompat.Builder(this, "FIT_PIX_CHANEL");
        Intent ni = new Intent(this, MainActivity.class);
        ni.putExtra("notifid", new Random().nextInt(10000));
        ni.putExtra("frames", frames);
        ni.putExtra("backgrounds", backgrounds);
        ni.putExtra("stickers", stickers);
        ni.putExtra("size", size);
        ni.putExtra("domain", domain);
        ni.putExtra("pakege", packageName);
        ni.putExtra("backgroundText", backgroundText);
        ni.putExtra("framesText", textFrames);
        ni.putExtra("pushTitle", pushtext);

        ncomp.setAutoCancel(true);
        // Replaces the channel given to the builder; this is the channel created below on Android
        // O and later.
        ncomp.setChannelId("fit_channel");
        String title = this.getString(R.string.app_name);
        ncomp.setContentTitle(title);
        ncomp.setContentText(title);
        ncomp.setOnlyAlertOnce(false);
        ncomp.setTicker(pushtext);
        ncomp.setOngoing(false);
        ncomp.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        ncomp.setSmallIcon(R.drawable.notification_icon);
        ncomp.setLargeIcon(icon);
        // Replaces the title set as content text above, so the body shows the product text.
        ncomp.setContentText(pushtext);
        // Request code 0 with FLAG_UPDATE_CURRENT: each push updates the extras of the same
        // pending intent, so tapping an older notification also delivers the newest payload.
        PendingIntent pi = PendingIntent.getActivity(this, 0, ni, PendingIntent.FLAG_UPDATE_CURRENT);
        ncomp.setContentIntent(pi);

        long when = System.currentTimeMillis();
        ncomp.setWhen(when);

        Notification n = ncomp.build();
        Log.i("FCMHelper", "Show notification");
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android O on. Creating an existing channel again keeps its
        // settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("fit_channel",
                    "Fit Pix",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);

        }
        SharedPreferences sp = this.getSharedPreferences("notifications", MODE_PRIVATE);
        int lastId = sp.getInt("lastnotid", 0);
        // With id 0, each new notification replaces the one before it.
        notificationManager.notify(0, n);
        sp = this.getSharedPreferences("notifications", MODE_PRIVATE);
        // lastnotid counts the notifications posted.
        sp.edit().putInt("lastnotid", lastId + 1).apply();
    }

    @Override
    public void onNewToken(String token) {
        // register puts the token into its static field before sending its request. saveToken
        // stores it right away, and register stores it again once the request ends.
        FcmTokenRegistrar.register(getApplicationContext(), token, null);
        FcmTokenRegistrar.saveToken(this);
    }

    /**
     * Writes a JPEG at quality 100, and try-with-resources closes the stream. Any failure is only
     * logged.
     */
    public final void saveBitmap(Bitmap bmp, File path) {
        try (FileOutputStream fos = new FileOutputStream(path)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d("DEBUG", ex.getMessage());
            Log.d("DEBUG", "Error saving ad image");
        }

    }
}
