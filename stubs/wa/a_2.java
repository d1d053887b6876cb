// Stands in for Firebase Crashlytics' report JSON transform (CrashlyticsReportJsonTransform), under its obfuscated name.
package wa;

import android.util.JsonReader;

import java.io.IOException;

public final class a_2 {
    /** The encoder for reports. */
    public static final gb.a_2 a = new gb.a_2();

    /** Parses one object from a JsonReader. */
    public interface a_3 {
        Object d(JsonReader reader) throws IOException;
    }

    private a_2() {
    }
}
