package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sun.misc.Unsafe;

public final class ViewUtils
{
    /**
     * A value of 0 counts as the null case. The NullPointerException built from msg is handed to
     * NullChecks.throwUsing before it is thrown.
     */
    public static void checkNotNull(int interruptedTexts, String msg)
    {
        if (interruptedTexts == 0)
        {
            NullPointerException exception = new NullPointerException(msg + " must not be null");
            NullChecks.throwUsing(exception, NullChecks.class.getName());
            throw exception;
        }
    }
    /**
     * Integer math multiplies before dividing. For example, 7*3/2+1 = 11, because 21/2 truncates
     * to 10. A divisor of 0 throws ArithmeticException, and a large product can overflow int.
     */
    public static int scaleThenOffset(int factor, int scale, int divisor, int offset)
    {
        return factor * scale / divisor + offset;
    }
    /**
     * Inflates a layout resource with the context of the given view.
     * @param parent ViewGroup whose context is used
     * @param layout ID of layout resource
     * @param root Root ViewGroup for the inflated layout
     * @param isAttachedToParent Attached to the root / assigned to the root directly
     * @return View inflated from the resource
     */
    public static View inflateView(ViewGroup parent, int layout, ViewGroup root, boolean isAttachedToParent)
    {
        Context context = parent.getContext();
        // root supplies layout params. When isAttachedToParent is true, the view is added to
        // root and the returned view is root itself.
        return LayoutInflater.from(context).inflate(layout, root, isAttachedToParent);
    }

    /**
     * Compare-and-swaps an object field, retrying while it still holds the expected value.
     */
    public static boolean compareAndSetField(Unsafe unsafe, Object owner, long fieldOffset, Object expectedValue, Object newValue)
    {
        for (;;)
        {
            if (unsafe.compareAndSwapObject(owner, fieldOffset, expectedValue, newValue))
            {
                return true;
            }
            else
            {
                // A failed swap is retried only while the field still holds expectedValue by
                // reference. Any other current value ends the loop with false.
                if (unsafe.getObject(owner, fieldOffset) != expectedValue)
                {
                    return false;
                }
            }
        }
    }

    /**
     * Anchor codes run 1 to 8. Other values return the string "null".
     */
    public static String constraintAnchorName(final int anchor)
    {
        switch (anchor)
        {
            case 1:
            {
                return "UNKNOWN";
            }
            case 2:
            {
                return "HORIZONTAL_DIMENSION";
            }
            case 3:
            {
                return "VERTICAL_DIMENSION";
            }
            case 4:
            {
                return "LEFT";
            }
            case 5:
            {
                return "RIGHT";
            }
            case 6:
            {
                return "TOP";
            }
            case 7:
            {
                return "BOTTOM";
            }
            case 8:
            {
                return "BASELINE";
            }
            default:
            {
                return "null";
            }
        }
    }
}
