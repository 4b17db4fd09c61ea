/*
 * Flags a sidecar display feature as invalid unless its type is 1 and its bounds have nonzero
 * width and height; INSTANCE is the shared one-argument function.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class FoldFeatureFilter extends AdaptedFunctionReference implements Function1 {
    public static final FoldFeatureFilter INSTANCE = new FoldFeatureFilter(1);

    public final Boolean isInvalidFeature(final SidecarDisplayFeature p0) {
        // Throws on a null feature.
        p0.getClass();
        return p0.getType() != 1 || p0.getRect().width() == 0 || p0.getRect().height() == 0;
    }

    @Override
    public final Object invoke(Object p0) {
        return this.isInvalidFeature((SidecarDisplayFeature) p0);
    }

    public FoldFeatureFilter(final int n) {
        super(n);
    }
}
