/*
 * Animation evaluator that interpolates floats linearly, then clamps small results to zero.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ThresholdFloatEvaluator implements TypeEvaluator {
    public final FloatEvaluator floatEvaluator = new FloatEvaluator();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        float value = this.floatEvaluator.evaluate(fraction, (Float) startValue, (Float) endValue).floatValue();

        // Values below the threshold snap to zero
        float threshold = 0.1f;
        // For example, going from 0 to 1 at fraction 0.05 gives 0.05, which becomes 0. Negative
        // results also become 0.
        if (value < threshold) {
            value = 0f;
        }

        return value;
    }
}
