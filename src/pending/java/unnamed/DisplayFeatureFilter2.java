/*
 * A predicate over sidecar display features, usable as a one-argument function through a shared
 * instance.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class DisplayFeatureFilter2 extends f64 implements Function1 {
    public static final DisplayFeatureFilter2 instance = new DisplayFeatureFilter2(1);

    public DisplayFeatureFilter2(int arity) {
        super(arity);
    }

    public final Boolean isOnEdge(SidecarDisplayFeature feature) {
        // A null feature fails here with a NullPointerException.
        feature.getClass();
        // A rect at left 0, top 300 gives true, and so does one at left 50, top 0.
        return Boolean.valueOf(feature.getRect().left == 0 || feature.getRect().top == 0);
    }

    @Override
    public final Object invoke(Object o) {
        return isOnEdge((SidecarDisplayFeature) o);
    }
}
