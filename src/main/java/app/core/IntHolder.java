package app.core;

/**
 * Boxed int which can be changed over time.
 */
public class IntHolder
{
    /**
     * Public and mutable, so holders of a reference can update the value in place.
     */
    public int value;

    public IntHolder(int initialValue)
    {
        value = initialValue;
    }
}
