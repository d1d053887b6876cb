// Stands in for androidx.appcompat.view.ContextThemeWrapper (getThemeResId as a field), copied by R8 into wrapper.
package wrapper;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class ThemedContext extends ContextThemeWrapper {
    public final int themeResource;

    public ThemedContext(Context base, int themeResource) {
        super(base, themeResource);
        this.themeResource = themeResource;
    }
}
