/*
 * Builds an endlessly repeating ObjectAnimator that drives an AnimationTarget through keyframes.
 * Callers register per-property fraction and value arrays with addFloatValues or addIntValues,
 * which check that the lengths match and store a ValueHolder keyed by property name. They may also
 * set duration and startIndex, and may set the interpolator through setFractions. build then turns
 * every holder into a PropertyValuesHolder, rotating each keyframe list so that it begins at
 * startIndex.
 */
package app.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.interpolator.FractionInterpolator;
import app.target.AnimationTarget;

public class KeyframeAnimatorBuilder {

    /**
     * Length of one cycle in milliseconds; build passes it unchanged to setDuration.
     */
    public long duration = 2000;
    public Interpolator interpolator;
    /**
     * Keyframe index that becomes fraction 0 in build; it must be below every holder's fractions
     * length, or the first lookup throws.
     */
    public int startIndex = 0;
    public AnimationTarget target;
    /**
     * Keyed by property name, so adding values for the same property twice keeps only the later
     * holder.
     */
    public Map<String, ValueHolder> valueHolders = new HashMap<>();

    /**
     * Replaces any earlier interpolator with a FractionInterpolator that wraps an ease-in-out
     * cubic path with control points (0.42, 0) and (0.58, 1), and stores the given array on it;
     * until this is called, interpolator stays null.
     */
    public KeyframeAnimatorBuilder setFractions(float... fractions) {
        FractionInterpolator fi = new FractionInterpolator(new PathInterpolator(0.42f, 0f, 0.58f, 1f));
        fi.fractions = fractions;
        this.interpolator = fi;
        return this;
    }

    /**
     * KeyframeAnimatorBuilder
     *
     * @param target animation target
     */
    public KeyframeAnimatorBuilder(AnimationTarget target) {
        this.target = target;
    }

    public ObjectAnimator build() {
        PropertyValuesHolder[] valuesHolders = new PropertyValuesHolder[valueHolders.size()];
        int i = 0;
        for (Map.Entry<String, ValueHolder> entry : valueHolders.entrySet()) {
            ValueHolder valueHolder = entry.getValue();
            Keyframe[] keyframes = new Keyframe[valueHolder.fractions.length];
            int startIndex = this.startIndex;
            float firstKeyframeValue = valueHolder.fractions[startIndex];
            // Rotates the keyframes: each fraction is shifted down by the start fraction, and
            // negative results wrap by adding the last fraction. Example with fractions {0, 0.25,
            // 1} and startIndex 1: j=1 gives 0, j=2 gives 0.75, and j=3 reads index 0 and gives
            // -0.25 + 1 = 0.75.
            for (int j = startIndex; j < valueHolder.values.length + this.startIndex; j++) {
                int index = j - this.startIndex;
                int fj = j % valueHolder.values.length;
                float fractionValue = valueHolder.fractions[fj] - firstKeyframeValue;
                if (fractionValue < 0) {
                    fractionValue += valueHolder.fractions[valueHolder.fractions.length - 1];
                }
                // The holder's subclass picks the keyframe type; a plain ValueHolder falls back to
                // object keyframes.
                if (valueHolder instanceof IntValueHolder) {
                    keyframes[index] = Keyframe.ofInt(fractionValue, (int) valueHolder.values[fj]);
                } else if (valueHolder instanceof FloatValueHolder) {
                    keyframes[index] = Keyframe.ofFloat(fractionValue, (float) valueHolder.values[fj]);
                } else {
                    keyframes[index] = Keyframe.ofObject(fractionValue, valueHolder.values[fj]);
                }
            }
            valuesHolders[i++] = PropertyValuesHolder.ofKeyframe(valueHolder.property, keyframes);
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(target, valuesHolders);
        objectAnimator.setDuration(duration);
        // Repeats without end, so the animator runs until it is cancelled.
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setInterpolator(interpolator);
        return objectAnimator;
    }

    /**
     * Guards both add methods, so build can index fractions and values with the same index for
     * every keyframe.
     */
    public final void checkLengths(int fractionLength, int valuesLength) {
        if (fractionLength != valuesLength) {
            throw new IllegalStateException(
                    String.format(Locale.getDefault(), "The fractions.length must equal values.length, fraction.length[%d], values.length[%d]",
                            fractionLength, valuesLength)
            );
        }
    }

    public final void addFloatValues(float[] fractions, Property property, Float[] values) {
        checkLengths(fractions.length, values.length);
        this.valueHolders.put(property.getName(), new FloatValueHolder(fractions, property, values));
    }

    public final void addIntValues(float[] fractions, Property property, Integer[] values) {
        checkLengths(fractions.length, values.length);
        this.valueHolders.put(property.getName(), new IntValueHolder(fractions, property, values));
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its builder; the arrays are
     * stored as given, not copied.
     */
    public class ValueHolder<T> {
        public T[] values;
        public Property property;
        public float[] fractions;

        public ValueHolder(float[] fractions, Property property, T[] values) {
            this.fractions = fractions;
            this.property = property;
            this.values = values;
        }
    }

    public class IntValueHolder extends ValueHolder<Integer> {

        public IntValueHolder(float[] fractions, Property property, Integer[] values) {
            super(fractions, property, values);
        }

    }

    public class FloatValueHolder extends ValueHolder<Float> {

        public FloatValueHolder(float[] fractions, Property property, Float[] values) {
            super(fractions, property, values);
        }

    }
}
