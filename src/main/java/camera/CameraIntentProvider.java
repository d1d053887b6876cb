/*
 * Prepares one camera capture at a time. createIntent must run before each launch of the camera;
 * afterwards photoUri holds the uri the picture will be read from.
 */
package camera;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

/**
 * Builds the camera's capture intent. Each photo gets a new MediaStore entry first, and the camera
 * writes into it, so the taken photo is at photoUri once the camera returns.
 */
public class CameraIntentProvider {
    private final Context context;
    public Uri photoUri;

    public CameraIntentProvider(Context context) {
        this.context = context;
    }

    public Intent createIntent() throws IOException {
        ContentValues values = new ContentValues();
        // The name comes from the current time in ms, so entries made in different milliseconds
        // get different names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert gives null when no entry can be made; failing here returns no intent and leaves
        // photoUri at its previous value.
        if (uri == null) {
            throw new IOException("no MediaStore entry for the photo");
        }
        photoUri = uri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write through the uri it receives as EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }
}
