/*
 * Immutable: fields are final and set once, and closing the filters panel tells filters apart by
 * name, not path.
 */
package app.core;

/** A colour filter of the filters panel: its icon, name and LUT image under assets (null = none). */
public final class LutItem {
    public final int icon;
    public final String name;
    public final String path;

    public LutItem(int icon, String name, String path) {
        this.icon = icon;
        this.name = name;
        this.path = path;
    }
}
