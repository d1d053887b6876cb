// Stands in for the holder of the current Play services version record, copied by R8 into versions.
package versions;

import android.os.Build;

public final class Versions {
    /** The platform's version, as the device reports it. */
    public static final VersionInfo current = new VersionInfo(Build.VERSION.SDK_INT);

    private Versions() {
    }
}
