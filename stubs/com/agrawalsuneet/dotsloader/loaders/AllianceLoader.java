/*
 * Draws no animated dots and reads no loader attributes.
 */
package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for dotsloader's AllianceLoader (not served on Maven Central): a plain progress view. */
public class AllianceLoader extends View {
    public AllianceLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
