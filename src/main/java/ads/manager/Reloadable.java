/*
 * A single reload() hook for objects that can refresh their content.
 */
package ads.manager;

public interface Reloadable {
    void reload();
}
