// Stands in for the value-supplier interface (dagger/phenotype style) that R8 copied into versions.
package versions;

public interface VersionProvider {
    Object get();
}
