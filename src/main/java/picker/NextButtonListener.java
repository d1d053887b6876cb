/*
 * Handles the picker's Next button. With at least three selected images, it resolves each image's
 * content URI to a file path, logs an event and finishes the activity with the path list as its
 * result.
 */
package picker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.editor.featuresfoto.picker.PhotoPickerActivity;

import app.core.NullChecks;

import java.util.ArrayList;

public final class NextButtonListener implements View.OnClickListener
{
    public final PhotoPickerActivity activity;

    public NextButtonListener(final PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        NullChecks.checkParameterNotNull(activity, "this$0");
        // Fewer than three selections show a short toast and leave the activity open.
        if (activity.getSelectedImages().size() < 3) {
            Toast.makeText(activity, activity.getString(R.string.select_3_or_more_photos), Toast.LENGTH_SHORT).show();
            return;
        }
        final Iterable<Image> selected = activity.getSelectedImages();
        final ArrayList list = new ArrayList<Object>();
        for (final Image image : selected) {
            final Uri contentUri = image.contentUri;
            Object path = null;
            Cursor cursor = null;
            try {
                final String[] projection = { "_data" };
                // The "_data" column is queried to get the file path behind the content URI.
                cursor = activity.getContentResolver().query(contentUri, projection, null, null, null);
                Integer columnIndex = null;
                if (cursor != null) {
                    columnIndex = cursor.getColumnIndexOrThrow("_data");
                }
                if (cursor != null) {
                    cursor.moveToFirst();
                }
                if (cursor != null) {
                    // When the query gives a null cursor, these steps are skipped and path stays
                    // null, so a null entry is added for that image.
                    NullChecks.checkNotNull(columnIndex);
                    path = cursor.getString(columnIndex);
                }
            }
            catch (Exception ex) {
                // The file path could not be read; fall back to the content URI.
                path = contentUri.toString();
            }
            finally {
                // The cursor is closed on every path, and an error from close is only logged so
                // that the loop continues.
                if (cursor != null) {
                    try {
                        cursor.close();
                    }
                    catch (Exception ex) {
                        Log.e("PhotoPickerActivity", String.valueOf(ex.getMessage()));
                    }
                }
            }
            list.add(path);
        }
        activity.logEvent("collage_gal_next_collage", null);
        final Intent intent = new Intent();
        // Paths are in the selection's iteration order, one per image, under the result extra key.
        intent.putExtra("extra_result_selection_path", new ArrayList(list));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
