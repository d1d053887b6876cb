// Stands in for the supplier of the current phenotype flag set of Play services, copied by R8 into app.settings.
package app.settings;

import java.util.function.Supplier;

import app.config.FlagDefaults;
import app.config.FlagSet;

public final class FlagValues {
    /** Supplies the defaults: nothing on this device overrides them. */
    public static final Supplier<FlagSet> instance = () -> FlagDefaults.defaults;

    private FlagValues() {
    }
}
