// Stands in for Firebase Crashlytics' CrashlyticsReport (its UTF-8 charset), under its obfuscated name.
package va;

import java.nio.charset.Charset;

public abstract class a0_2 {
    public static final Charset a = Charset.forName("UTF-8");
}
