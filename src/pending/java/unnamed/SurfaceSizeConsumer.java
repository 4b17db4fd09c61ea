/*
 * Reports a stored width and height to a listener, and kind chooses the listener type.
 */
package unnamed;

public final class SurfaceSizeConsumer implements Consumer1, ResultCallback4 {
    public final int height;
    public final int kind;
    public final int width;

    public SurfaceSizeConsumer(int width, int height, int kind) {
        this.kind = kind;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        int height = this.height;
        int width = this.width;
        // Kind 0 expects a PlayerListener2 and any other kind a SurfaceListener; a wrong type
        // throws ClassCastException. Both receive width before height.
        switch (kind) {
            case 0: {
                PlayerListener2 playerListener = (PlayerListener2) listener;
                int surfaceState = PlayerImpl.surfaceState;
                playerListener.onSurfaceSizeChanged(width, height);
                return;
            }
            default:
                ((SurfaceListener) listener).onSurfaceSizeChanged(width, height);
                return;
        }
    }
}
