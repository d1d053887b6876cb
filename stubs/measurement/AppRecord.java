// Stands in for the measurement SDK's app metadata record, copied by R8 into measurement.
package measurement;

public final class AppRecord {
    public String appId;
}
