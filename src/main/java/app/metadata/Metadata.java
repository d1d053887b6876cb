package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

import com.google.android.exoplayer2.Format;

/** A collection of metadata entries. */
public final class Metadata implements Parcelable {

  /** A metadata entry. */
  public interface Entry extends Parcelable {

    /**
     * Returns a {@link Format} for this entry, or {@code null} if the entry cannot be
     * converted into a media format.
     */
    @Nullable
    default Format getWrappedMetadataFormat() {
      return null;
    }

    /**
     * Returns bytes of this object in its wrapped metadata format, or {@code null} if this object
     * cannot be wrapped into metadata format.
     */
    @Nullable
    default byte[] getWrappedMetadataBytes() {
      return null;
    }
  }

  /** The metadata entries. */
  public final Entry[] entries;

  /**
   * Creates a new {@link Metadata} containing the given list of entries.
   *
   * @param entries The metadata entries.
   */
  public Metadata(Entry... entries) {
    // Stores the passed array as is, so later changes to that array show through.
    this.entries = entries;
  }

  /**
   * Creates a new instance with the given entries.
   *
   * @param entries The list of metadata entries.
   */
  public Metadata(List<? extends Entry> entries) {
    // new Entry[0] lets toArray size the result; an empty list gives an empty array.
    this.entries = (Entry[]) entries.toArray(new Entry[0]);
  }

  /**
   * Reads the count written first by writeToParcel, then that many entries in the same order.
   */
  public Metadata(Parcel in) {
    entries = new Entry[in.readInt()];
    for (int i = 0; i < this.entries.length; ++i) {
      entries[i] = in.readParcelable(Entry.class.getClassLoader());
    }
  }

  /**
   * Returns a copy of this metadata with the specified entries appended.
   *
   * @param entriesToAppend The entries to append.
   * @return The resulting metadata.
   */
  public Metadata withAppendedEntries(Entry... entriesToAppend) {
    if (entriesToAppend.length == 0) {
      // Nothing to append, so the same instance is returned without copying.
      return this;
    }
    // E.g. 2 existing and 3 appended give length 5: copyOf fills slots 0-1, arraycopy slots 2-4.
    Entry[] appendedEntries = Arrays.copyOf(entries, entries.length + entriesToAppend.length);
    System.arraycopy(entriesToAppend, 0, appendedEntries, entries.length, entriesToAppend.length);
    return new Metadata(appendedEntries);
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    Metadata other = (Metadata) obj;
    // Element-wise and order-sensitive, consistent with hashCode below.
    return Arrays.equals(entries, other.entries);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(entries);
  }

  @Override
  public String toString() {
    String valueOf = String.valueOf(Arrays.toString(entries));
    return valueOf.length() != 0 ? "entries=".concat(valueOf) : new String("entries=");
  }

  // Parcelable implementation.

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The length goes first so the Parcel constructor knows how many entries to read back.
    dest.writeInt(entries.length);
    for (Entry entry : entries) {
      dest.writeParcelable(entry, 0);
    }
  }

  public static final Creator<Metadata> CREATOR =
      new Creator<Metadata>() {

        @Override
        public Metadata createFromParcel(Parcel in) {
          return new Metadata(in);
        }

        @Override
        public Metadata[] newArray(int size) {
          return new Metadata[size];
        }
      };
}
