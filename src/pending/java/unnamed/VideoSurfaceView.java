package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;

public final class VideoSurfaceView extends GLSurfaceView implements FrameOutputTarget {
    public static final int PLACEHOLDER_UNUSED = 0;
    public final FrameRenderer renderer = new FrameRenderer(this);

    public VideoSurfaceView(Context context) {
        super(context, null);
        // Asks to keep the GL context across pause, so GL resources need not be rebuilt on resume.
        setPreserveEGLContextOnPause(true);
        setEGLContextClientVersion(2);
        setRenderer(this.renderer);
        // RENDERMODE_WHEN_DIRTY: frames are drawn only on requestRender. It has to come after
        // setRenderer.
        setRenderMode(0);
    }

    @Deprecated
    public FrameOutputTarget getVideoDecoderOutputBufferRenderer() {
        return this;
    }

    public void setOutputBuffer(DecodedFrame outputBuffer) {
        FrameRenderer renderer = this.renderer;
        // Atomic swap: a render is requested only when the slot was empty; an unconsumed frame is
        // replaced, and released instead, as it will never be drawn.
        DecodedFrame previousVideoFrame = renderer.pendingFrame.getAndSet(outputBuffer);
        if (previousVideoFrame == null) {
            renderer.surfaceView.requestRender();
        } else {
            previousVideoFrame.releaseOutput();
        }
    }
}
