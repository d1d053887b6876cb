// Stands in for a JsonReader helper of Firebase Crashlytics that R8 moved into app.ads2.
package app.ads2;

import android.util.JsonReader;

import java.io.IOException;

public final class if1 {
    private if1() {
    }

    public static String e(JsonReader reader) throws IOException {
        return reader.nextName();
    }
}
