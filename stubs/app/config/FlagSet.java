// Stands in for a Play services phenotype flag value set, copied by R8 into app.config.
package app.config;

public final class FlagSet {
    private final Object value;

    public FlagSet(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
