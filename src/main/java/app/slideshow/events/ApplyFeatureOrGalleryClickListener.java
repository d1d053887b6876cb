/*
 * One click handler for two screens, chosen by mode at construction. In the movie editor it opens
 * the premium screen or applies the pending feature. In the photo picker it fires a plain PICK
 * intent. When no app handles that, it opens a chooser over GET_CONTENT with a MediaStore PICK
 * offered first. Each attempt logs its own event name before starting.
 */
package app.slideshow.events;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import base.BaseActivity;
import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.MovieActivity;
import com.caltefen.lcvideoslideshow.editor.featuresfoto.picker.PhotoPickerActivity;
import app.core.NullChecks;

/**
 * Mode 0 casts host to MovieActivity and handles the toolbar action. Any other mode casts it to
 * PhotoPickerActivity and opens a system image picker.
 */
public final class ApplyFeatureOrGalleryClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Stored as Object and cast on each click, so a host whose type does not fit mode throws
     * ClassCastException at click time, not here.
     */
    public final Object host; // MovieActivity | PhotoPickerActivity

    public ApplyFeatureOrGalleryClickListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                MovieActivity movieActivity = (MovieActivity) host;
                // Throws NullPointerException naming this$0 when no host was given.
                NullChecks.checkParameterNotNull(movieActivity, "this$0");
                // The premium screen opens only when keepToolbar is false and the premium icon is
                // shown. Otherwise a pending feature is applied, and with none pending the click
                // does nothing.
                if (movieActivity.keepToolbar || !movieActivity.premiumIconShown) {
                    if (movieActivity.pendingFeature != 0) {
                        movieActivity.applyPendingFeature();
                        return;
                    }
                    return;
                }
                movieActivity.openPremiumScreen(movieActivity, "premium_content");
                return;
            }
            default:
                PhotoPickerActivity photoPickerActivity = (PhotoPickerActivity) host;
                NullChecks.checkParameterNotNull(photoPickerActivity, "this$0");
                // ActivityNotFoundException from the first attempt falls through to the chooser.
                // Any other exception reaches the outer catch and shows a toast instead.
                try {
                    try {
                        // Logged before anything is started, so the event counts attempts,
                        // including ones that then fall back.
                        photoPickerActivity.logEvent("collage_gal_sys", null);
                        Intent pickIntent = new Intent("android.intent.action.PICK");
                        pickIntent.setType("image/*");
                        // Multiple selection is requested only when maxCount exceeds 1; a maxCount
                        // of 1 asks for a single image.
                        if (photoPickerActivity.maxCount > 1) {
                            pickIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                        }
                        // Both paths use request code 12, so the result arrives under the same
                        // code either way.
                        photoPickerActivity.startActivityForResult(pickIntent, 12);
                        // Returning here skips the fallback; it is reached only when
                        // startActivityForResult does not throw.
                        return;
                    } catch (ActivityNotFoundException notFound) {
                        // no picker app: fall back to the chooser below
                    }
                } catch (Exception e) {
                    // Any failure other than ActivityNotFoundException, such as a
                    // SecurityException, ends the click here without trying the chooser.
                    Toast.makeText(photoPickerActivity, photoPickerActivity.getString(R.string.file_explorer_not_found), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only after the direct PICK found no app.
                photoPickerActivity.logEvent("collage_gal_alt_sys", null);
                Intent contentIntent = new Intent("android.intent.action.GET_CONTENT");
                contentIntent.setType("image/*");
                // Unlike the first attempt, this PICK names MediaStore's external image collection
                // as its data.
                Intent galleryIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                galleryIntent.setType("image/*");
                // Same rule as before: maxCount 5 allows several images, maxCount 1 asks for one.
                if (photoPickerActivity.maxCount > 1) {
                    galleryIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                }
                // The chooser wraps GET_CONTENT and offers the MediaStore PICK intent as an extra
                // initial option. Only that PICK intent carries ALLOW_MULTIPLE.
                Intent chooser = Intent.createChooser(contentIntent, photoPickerActivity.getString(R.string.select_photo));
                // INITIAL_INTENTS takes an array, even for one intent.
                chooser.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[]{galleryIntent});
                try {
                    // Any failure here, including no matching app, shows the same short toast.
                    photoPickerActivity.startActivityForResult(chooser, 12);
                    return;
                } catch (Exception e) {
                    // The same toast as the outer catch, so the user sees one message whichever
                    // attempt fails.
                    Toast.makeText(photoPickerActivity, photoPickerActivity.getString(R.string.file_explorer_not_found), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
