// Stands in for the keyframe interpolator of an animation library, copied by R8 into app.interpolator.
package app.interpolator;

import android.view.animation.Interpolator;

/**
 * Runs the wrapped interpolator once inside each span between two neighbouring fractions.
 */
public class FractionInterpolator implements Interpolator {
    public final Interpolator interpolator;
    public float[] fractions;

    public FractionInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public float getInterpolation(float input) {
        if (fractions == null || fractions.length < 2) {
            return interpolator.getInterpolation(input);
        }
        for (int i = 0; i < fractions.length - 1; i++) {
            float start = fractions[i];
            float end = fractions[i + 1];
            if (input >= start && input <= end && end > start) {
                float local = (input - start) / (end - start);
                return start + interpolator.getInterpolation(local) * (end - start);
            }
        }
        return input;
    }
}
