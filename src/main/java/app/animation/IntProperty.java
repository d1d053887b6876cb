package app.animation;

import android.util.Property;

/**
 * Routes the boxed set() to a primitive setter. A null Integer fails when unboxed.
 */
public abstract class IntProperty<T> extends Property<T, Integer> {

    /**
     * A type-specific variant of {@link #set(Object, Object)} for values of type {@code int}.
     *
     * @param object The object on which the setter is invoked.
     * @param value The new value to assign to the property.
     */
    public abstract void setIntValue(T object, int value);

    /**
     * The name is the key KeyframeAnimatorBuilder uses for its value holders.
     */
    public IntProperty(String name) {
        super(Integer.class, name);
    }

    @Override
    public void set(T object, Integer value) {
        setIntValue(object, value);
    }
}
