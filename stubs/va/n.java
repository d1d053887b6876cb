// Stands in for Firebase Crashlytics' binary image report value (AutoValue_CrashlyticsReport_..._BinaryImage), under its obfuscated name.
package va;

public final class n {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    /** The last argument is the AutoValue constructor marker and is unused. */
    public n(long baseAddress, long size, String name, String uuid, Object marker) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
