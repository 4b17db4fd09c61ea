/*
 * Predicate over sidecar display features that keeps any feature whose rectangle is not 0 by 0.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class DisplayFeatureFilter extends ArityLambda implements Function1 {
    public static final DisplayFeatureFilter INSTANCE = new DisplayFeatureFilter(1);

    public final Boolean hasNonEmptyBounds(SidecarDisplayFeature feature) {
        feature.getClass();
        // Both dimensions must be 0 to reject. Width 0 and height 10 gives true; width 0 and
        // height 0 gives false.
        return Boolean.valueOf((feature.getRect().width() == 0 && feature.getRect().height() == 0) ? false : true);
    }

    @Override
    public final Object invoke(Object obj) {
        return hasNonEmptyBounds((SidecarDisplayFeature) obj);
    }

    public DisplayFeatureFilter(int i) {
        super(i);
    }
}
