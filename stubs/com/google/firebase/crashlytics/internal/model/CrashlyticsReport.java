// Stands in for Firebase Crashlytics' CrashlyticsReport (its UTF-8 charset; not served).
package com.google.firebase.crashlytics.internal.model;

import java.nio.charset.Charset;

public abstract class CrashlyticsReport {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
