package unnamed;

/**
 * The particle effect of a picture: intensity (0 none), its emitter, whether it changed (dirty)
 * or is still animating, and an optional custom output size (both sides positive to apply).
 */
public class ParticleConfig {
    public boolean released;
    public float intensity;
    public ParticleEmitter emitter;
    public boolean dirty;
    public boolean animating;
    public int customWidth;
    public int customHeight;

    /** Back to no effect. */
    public void reset() {
        intensity = 0.0f;
        emitter = null;
        dirty = true;
        animating = false;
        customWidth = 0;
        customHeight = 0;
    }
}
