package unnamed;

/**
 * A short-lived offscreen GL context for a check that needs one when none is current (the adjust
 * panel's shader probe): acquire makes a pbuffer context current on this thread, release destroys
 * it again.
 */
public final class EglContextGuard {
    public final int type;
    public PBufferSurface surface;

    public EglContextGuard(int type) {
        this.type = type;
    }

    public final void acquire() {
        if (this.surface == null) {
            this.surface = new PBufferSurface(this.type);
        }
    }

    public final void release() {
        if (this.surface != null) {
            this.surface.destroy();
            this.surface = null;
        }
    }
}
