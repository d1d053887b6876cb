/*
 * Immutable; closing the transitions panel compares transitions by name and copies type into the
 * activity's themeType.
 */
package app.core;

/** A transition of the transitions panel: its icon, name and the movie's theme type code. */
public final class TransferItem {
    public final int icon;
    public final String name;
    public final int type;

    public TransferItem(int icon, String name, int type) {
        this.icon = icon;
        this.name = name;
        this.type = type;
    }
}
