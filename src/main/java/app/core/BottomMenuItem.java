/*
 * Immutable menu entry pairing a title with an int drawable, compared and hashed by both fields so
 * equal entries behave alike as keys in hash-based collections.
 */
package app.core;

public final class BottomMenuItem
{
    public final String title;
    public final int drawable;

    public BottomMenuItem(String title, int drawable)
    {
        this.title = title;
        this.drawable = drawable;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof BottomMenuItem))
        {
            return false;
        }
        BottomMenuItem other = (BottomMenuItem) obj;
        if (!NullChecks.areEqual(title, other.title))
        {
            return false;
        }
        return drawable == other.drawable;
    }

    @Override
    public int hashCode()
    {
        // Standard 31-multiplier combination: title "a" (hash 97) with drawable 5 gives 97*31+5 =
        // 3012.
        int result = title.hashCode();
        result = 31 * result + Integer.hashCode(drawable);
        return result;
    }

    @Override
    public String toString()
    {
        // Produces text such as BottomMenu(title=Home, drawable=5).
        StringBuilder sb = new StringBuilder("BottomMenu(title=");
        sb.append(title);
        sb.append(", drawable=").append(drawable);
        sb.append(')');
        return sb.toString();
    }
}
