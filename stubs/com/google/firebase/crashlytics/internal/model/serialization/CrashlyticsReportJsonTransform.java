// Stands in for Firebase Crashlytics' report JSON transform (not served).
package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;

import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;

public final class CrashlyticsReportJsonTransform {
    /** The encoder for reports. */
    public static final DataEncoder CRASHLYTICS_REPORT_JSON_ENCODER = new DataEncoder() {
    };

    /** Parses one object from a JsonReader. */
    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }

    private CrashlyticsReportJsonTransform() {
    }
}
