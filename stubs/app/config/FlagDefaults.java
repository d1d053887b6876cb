// Stands in for the default phenotype flag set of Play services, copied by R8 into app.config.
package app.config;

public final class FlagDefaults {
    /** No flag is set by default. */
    public static final FlagSet defaults = new FlagSet(Boolean.FALSE);

    private FlagDefaults() {
    }
}
