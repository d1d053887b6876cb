/*
 * Gives a view a context themed by the materialThemeOverlay found in its attributes or default
 * style. wrap reads that overlay id and, when one is set and not already applied, builds a
 * ThemedContext on it. The view's own theme attribute is then layered over the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.karumi.dexter.R;

import wrapper.ThemedContext;

public class ThemeOverlays {
    public static final int[] overlayAttrs = {com.caltefen.fitpix.slideshow.R.attr.materialThemeOverlay};
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};

    /**
     * Wraps the context in the theme given by materialThemeOverlay, unless that theme is
     * already applied, and re-applies the view's own theme attribute on top of it.
     */
    public static Context wrap(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int resourceId;
        TypedArray overlayAttributes = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayId = overlayAttributes.getResourceId(0, 0);
        overlayAttributes.recycle();
        // A context that is already a ThemedContext for this overlay is returned as is. An overlay
        // id of 0 also falls through to returning the original context.
        if (!(overlayId != 0 && (context instanceof ThemedContext) && ((ThemedContext) context).themeResource == overlayId)) {
            int fallback = 1;
            if (overlayId != 0) {
                ThemedContext themedContext = new ThemedContext(context, overlayId);
                // The theme attributes come from the attribute set alone, without the default
                // style and style resource used for the overlay lookup.
                TypedArray themeAttributes = context.obtainStyledAttributes(attributeSet, themeAttrs);
                int androidThemeId = themeAttributes.getResourceId(0, 0);
                int appThemeId = themeAttributes.getResourceId(1, 0);
                themeAttributes.recycle();
                // android:theme wins over the second theme attribute. For example, androidThemeId
                // 0 and a nonzero appThemeId leave fallback at 1, so appThemeId is applied.
                if (androidThemeId != 0) {
                    fallback = 0;
                }
                if (fallback != 0) {
                    resourceId = appThemeId;
                } else {
                    resourceId = androidThemeId;
                }
                if (resourceId != 0) {
                    // Passing true for force lets the view's theme replace values the overlay
                    // already set.
                    themedContext.getTheme().applyStyle(resourceId, true);
                }
                return themedContext;
            }
        }
        return context;
    }
}
