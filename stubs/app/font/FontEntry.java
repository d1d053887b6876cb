// Stands in for a metadata entry class (like ExoPlayer's EventMessage) that R8 copied into app.font.
package app.font;

import android.os.Parcel;

import app.metadata.Metadata;

/** One font carried in a metadata stream. */
public final class FontEntry implements Metadata.Entry {
    public final String familyName;
    public final String styleName;
    public final long start;
    public final long length;
    public final byte[] data;

    public FontEntry(String familyName, String styleName, long start, long length, byte[] data) {
        this.familyName = familyName;
        this.styleName = styleName;
        this.start = start;
        this.length = length;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unlike ExoPlayer's entries, this class has no static CREATOR, so a Parcel cannot read it
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(familyName);
        dest.writeString(styleName);
        dest.writeLong(start);
        dest.writeLong(length);
        dest.writeByteArray(data);
    }
}
