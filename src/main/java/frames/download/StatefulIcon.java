/*
 * Contract for an icon with a drawable, level, enabled flag and active switch.
 */
package frames.download;

import android.graphics.drawable.Drawable;

public interface StatefulIcon {
    Drawable getIcon();
    int getLevel();
    boolean isEnabled();

    void setActive(boolean active);
}
