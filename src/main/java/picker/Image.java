/*
 * Immutable record of one picked image, compared by value. diffCallback lets list diffing treat
 * two items with the same imageId as the same entry, and uses full equality to decide whether that
 * entry needs redrawing.
 */
package picker;

import android.net.Uri;

import androidx.recyclerview.widget.DiffUtil;

import app.core.NullChecks;

import java.util.Date;

public final class Image {

    public static final DiffUtil.ItemCallback<Image> diffCallback = new DiffUtil.ItemCallback<Image>() {
        @Override
        public final boolean areContentsTheSame(final Image oldItem, final Image newItem) {
            // Contents match only when all four fields are equal, using the null-tolerant
            // comparison from equals.
            return NullChecks.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(final Image oldItem, final Image newItem) {
            // Identity is the id alone, so an item whose name or date changed is updated in place
            // and not replaced.
            return oldItem.imageId == newItem.imageId;
        }
    };

    public final long imageId;
    public final String displayName;
    public final Date dateTaken;
    public final Uri contentUri;

    public Image(final long imageId, final String displayName, final Date dateTaken, final Uri contentUri) {
        this.imageId = imageId;
        this.displayName = displayName;
        this.dateTaken = dateTaken;
        this.contentUri = contentUri;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Image)) {
            return false;
        }
        final Image image = (Image)o;
        return this.imageId == image.imageId && NullChecks.areEqual(this.displayName, image.displayName) && NullChecks.areEqual(this.dateTaken, image.dateTaken) && NullChecks.areEqual(this.contentUri, image.contentUri);
    }

    @Override
    public int hashCode() {
        final int idHash = Long.hashCode(this.imageId);
        final String displayName = this.displayName;
        int nameHash;
        if (displayName == null) {
            nameHash = 0;
        }
        else {
            nameHash = displayName.hashCode();
        }
        // Combines the four field hashes with multiplier 31 in field order; only displayName is
        // checked for null, and a null name contributes 0.
        return 31 * (31 * (idHash * 31 + nameHash) + this.dateTaken.hashCode()) + this.contentUri.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder b = new StringBuilder("Image(id=");
        b.append(this.imageId);
        b.append(", displayName=");
        b.append(this.displayName);
        b.append(", dateTaken=");
        b.append(this.dateTaken);
        b.append(", contentUri=");
        b.append(this.contentUri);
        b.append(')');
        return b.toString();
    }
}
