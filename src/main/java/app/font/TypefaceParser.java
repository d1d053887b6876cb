/*
 * Decodes a buffer into Metadata holding one FontEntry. The entry is built from two strings, then
 * two unsigned 32-bit ints, then every remaining byte as font data.
 */
package app.font;

import app.io.ByteReader;

import app.metadata.Metadata;
import app.metadata.MetadataInputBuffer;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class TypefaceParser extends android.support.v4.media.SimpleMetadataDecoder
{
    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer)
    {
        // array() needs an accessible backing array, so a direct or read-only buffer throws here.
        byte[] array = buffer.array();
        int limit = buffer.limit();

        ByteReader reader = new ByteReader(array, limit);

        String familyName = Objects.requireNonNull(reader.readString());
        String styleName = Objects.requireNonNull(reader.readString());
        long start = reader.readUnsignedInt();
        long length = reader.readUnsignedInt();

        // Copies from where the header reads stopped up to the limit, so the entry owns a separate
        // array of font bytes.
        byte[] fontData = Arrays.copyOfRange(reader.data, reader.position, reader.limit);

        FontEntry entry = new FontEntry(familyName, styleName, start, length, fontData);
        return new Metadata(new Metadata.Entry[] {entry});
    }
}
