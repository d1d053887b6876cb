/*
 * Subclasses AppCompatTextView without adding behaviour; the two-argument constructor lets layouts
 * inflate it with XML attributes.
 */
package com.caltefen.lcvideoslideshow.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view that fits its text to its size; main gives the three premium texts one size. */
public class AutoSizeTextView extends AppCompatTextView {
    public AutoSizeTextView(Context context) {
        super(context);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
