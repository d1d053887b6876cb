package app.animation;

import android.util.Property;

/**
 * Routes the boxed set() to a primitive setter. A null Float fails when unboxed.
 */
public abstract class FloatProperty<T> extends Property<T, Float> {

    /**
     * A type-specific variant of {@link #set(Object, Object)} for values of type {@code float}.
     *
     * @param object The object on which the setter is invoked.
     * @param value The new value to assign to the property.
     */
    public abstract void setFloatValue(T object, float value);

    /**
     * The name is the key KeyframeAnimatorBuilder uses for its value holders.
     */
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public void set(T object, Float value) {
        setFloatValue(object, value);
    }

}
