// Stands in for a measurement SDK task that reads a setting, copied by R8 into measurement.
package measurement;

public final class MeasurementTask {
    public final Container container;

    public MeasurementTask(Container container) {
        this.container = container;
    }
}
