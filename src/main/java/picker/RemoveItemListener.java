/*
 * Removes one selected image when its chip is clicked. It lowers the activity's count, removes the
 * chip view and the image from the selection, and then refreshes the total text.
 */
package picker;

import android.view.View;
import android.widget.LinearLayout;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.editor.featuresfoto.picker.PhotoPickerActivity;

import app.core.NullChecks;

public final class RemoveItemListener implements View.OnClickListener
{
    public final PhotoPickerActivity activity;
    public final View itemView;
    public final Image item;

    public RemoveItemListener(final PhotoPickerActivity activity, final View itemView, final Image item) {
        this.activity = activity;
        this.itemView = itemView;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        NullChecks.checkParameterNotNull(activity, "this$0");
        NullChecks.checkParameterNotNull(item, "$item");
        // The count is lowered here along with the list removal below, so the two stay in step;
        // updateTotalText runs last so it sees both changes.
        --activity.selectedCount;
        ((LinearLayout)activity.findViewById(R.id.layoutListItemSelect)).removeView(itemView);
        activity.getSelectedImages().remove(item);
        activity.updateTotalText();
    }
}
