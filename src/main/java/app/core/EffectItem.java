/*
 * Immutable: all three fields are final and set once, and closing the effects panel compares
 * effects by name.
 */
package app.core;

/** An effect of the effects panel: its icon, name and the renderer's effect type code. */
public final class EffectItem {
    public final int icon;
    public final String name;
    public final int type;

    public EffectItem(int icon, String name, int type) {
        this.icon = icon;
        this.name = name;
        this.type = type;
    }
}
