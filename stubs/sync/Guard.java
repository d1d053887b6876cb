package sync;

import android.os.Bundle;

/** Stand-in for Firebase Analytics' event sink (recovered under this name). */
public class Guard {
    public interface Section {
        void logEvent(String name, Bundle params);
    }
}
