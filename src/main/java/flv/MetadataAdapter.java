/*
 * Creates FlvExtractor instances, rejects every ID3 frame and parses one JSON object into a
 * binary-image record for crash reports. These are three unrelated roles joined in one stateless
 * class. createExtractors returns a new extractor for each call. parse collects the fields, then
 * checks that the required ones are present before it builds the result.
 */
package flv;

import android.util.Base64;
import android.util.JsonReader;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;
import java.util.Objects;

import s5.Extractor;
import s5.ExtractorsFactory;

public final class MetadataAdapter implements ExtractorsFactory, Id3Decoder.FramePredicate, CrashlyticsReportJsonTransform.ObjectParser {
    /**
     * Three separate instances of the same stateless class; each behaves the same.
     */
    public static final MetadataAdapter readerFactory = new MetadataAdapter();
    public static final MetadataAdapter writerFactory = new MetadataAdapter();
    public static final MetadataAdapter parserFactory = new MetadataAdapter();

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[] {new FlvExtractor()};
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        Id3Decoder.FramePredicate instance = Id3Decoder.NO_FRAMES_PREDICATE;
        // Returns false for every version and frame id, so the predicate accepts no frame.
        return false;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        DataEncoder encoder = CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER;
        Long baseAddress = null;
        Long size = null;
        reader.beginObject();
        String name = null;
        String uuid = null;
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "baseAddress":
                    baseAddress = reader.nextLong();
                    break;
                case "size":
                    size = reader.nextLong();
                    break;
                case "name":
                    name = reader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "uuid":
                    // The uuid value is decoded from Base64 without line wrapping, and the bytes
                    // are read as UTF-8 text.
                    String encodedUuid = reader.nextString();
                    // uuid is optional, so it may stay null.
                    byte[] uuidBytes = Base64.decode(encodedUuid, Base64.NO_WRAP);
                    uuid = new String(uuidBytes, CrashlyticsReport.UTF_8);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        String missing;
        if (baseAddress == null) {
            missing = " baseAddress";
        } else {
            missing = "";
        }

        if (size == null) {
            missing = missing + " size";
        }

        if (name == null) {
            missing = missing + " name";
        }

        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // uuid stays null when its key is absent; the last constructor argument is always null.
        return new AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage(baseAddress, size, name, uuid, null);
    }
}
