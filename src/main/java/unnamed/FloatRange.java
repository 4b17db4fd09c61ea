/*
 * Declares a float range with bounds, membership and emptiness tests, and a Lottie Keyframe
 * accessor.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

public interface FloatRange {
    boolean contains(float value);

    boolean isWithin(float value);

    boolean isEmpty();

    float getMin();

    float getMax();

    Keyframe getRange();
}
