package unnamed;

import com.google.android.gms.internal.measurement.zzxz;

/**
 * Pairs a SceneModel with a zzxz value in two final fields, set only by the constructor.
 */
public final class ScenePair {
    public final SceneModel model;
    public final zzxz config;

    public ScenePair(SceneModel model, zzxz config) {
        this.model = model;
        this.config = config;
    }
}
