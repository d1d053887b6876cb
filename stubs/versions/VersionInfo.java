// Stands in for a Play services version record, copied by R8 into versions.
package versions;

public final class VersionInfo {
    public final int code;

    public VersionInfo(int code) {
        this.code = code;
    }
}
