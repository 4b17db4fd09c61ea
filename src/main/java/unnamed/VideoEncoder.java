package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The video track of a recording: an H.264 encoder fed through its input Surface. GlPreviewRenderer
 * shares its EGL context and hands each frame's texture (EglOutput); a render thread of this
 * encoder draws that texture into the codec's surface and asks
 * the encoder thread for a drain pass. Stopping ends the stream with signalEndOfInputStream.
 */
public final class VideoEncoder extends MediaEncoder implements EglOutput {
    public static final String MIME_TYPE = "video/avc";
    public static final int FRAME_RATE = 30;
    public static final float BPP = 0.25f;

    public final int width;
    public final int height;
    public final Context context;
    public Surface inputSurface;
    /**
     * Set when there is no audio track, so the video stop alone completes the recording.
     */
    public boolean standalone;

    public HandlerThread renderThread;
    public Handler renderHandler;
    public EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    public EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    public BaseFilter drawFilter;

    public VideoEncoder(MediaMuxerCaptureWrapper muxer, MultiRoleDelegate controller, int width, int height, Context context) {
        super(muxer, controller);
        // H.264 sizes must be even.
        this.width = width / 2 * 2;
        this.height = height / 2 * 2;
        this.context = context;
    }

    /**
     * Configures the codec for surface input. Example: 1080x1920 at 0.25 bits per pixel and 30 fps
     * gives a bit rate of about 15.5 Mbit/s.
     */
    public void prepare() throws IOException {
        mIsEOS = false;
        mIsMuxerTrackAdd = false;
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, (int) (BPP * FRAME_RATE * width * height));
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mMediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        inputSurface = mMediaCodec.createInputSurface();
        mMediaCodec.start();
        renderThread = new HandlerThread("VideoEncoderRender");
        renderThread.start();
        renderHandler = new Handler(renderThread.getLooper());
        attachToRenderer(true);
    }

    /**
     * The session's preview renderer starts (or stops) handing its frames here. On attach its
     * output framebuffer is dropped on the GL thread, so the next frame builds a new one and passes
     * its texture and the GL context to setSharedContext; the pause a clip before may have left on
     * the renderer (outputSuppressed) is lifted, as a new clip starts unpaused.
     */
    public void attachToRenderer(boolean attach) {
        MultiRoleDelegate controller = mRecordingStateController;
        if (controller == null || !(controller.target instanceof RecordingState)) {
            return;
        }
        GlPreviewRenderer renderer = ((RecordingState) controller.target).renderer;
        if (renderer == null) {
            return;
        }
        if (!attach) {
            synchronized (renderer) {
                if (renderer.outputSink == this) {
                    renderer.outputSink = null;
                }
            }
            return;
        }
        renderer.glView.queueEvent(() -> {
            synchronized (renderer) {
                if (renderer.outputFramebuffer != null) {
                    renderer.outputFramebuffer.cacheOrRelease();
                    renderer.outputFramebuffer = null;
                }
                renderer.outputSink = this;
                renderer.outputSuppressed = false;
            }
        });
    }

    @Override
    public void setSharedContext(EGLContext sharedContext, int textureId) {
        Handler handler = renderHandler;
        if (handler != null) {
            handler.post(() -> setUpEgl(sharedContext));
        }
    }

    @Override
    public void drawTexture(int textureId) {
        Handler handler = renderHandler;
        if (handler != null && mIsCapturing && !mIsCapturingPause && !mRequestStop) {
            handler.post(() -> drawFrame(textureId));
        }
    }

    /**
     * A window surface on the codec's input Surface, in a context that shares the preview's
     * textures. A new shared context replaces the old one.
     */
    public void setUpEgl(EGLContext sharedContext) {
        releaseEgl();
        if (inputSurface == null) {
            return;
        }
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1);
        int[] attribs = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGLExt.EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        EGL14.eglChooseConfig(eglDisplay, attribs, 0, configs, 0, 1, count, 0);
        int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], sharedContext, contextAttribs, 0);
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], inputSurface, new int[]{EGL14.EGL_NONE}, 0);
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        drawFilter = new BaseFilter(context);
        drawFilter.init();
        drawFilter.onOutputSizeChanged(width, height);
    }

    public void drawFrame(int textureId) {
        if (eglSurface == EGL14.EGL_NO_SURFACE || drawFilter == null) {
            return;
        }
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        GLES20.glViewport(0, 0, width, height);
        drawFilter.onDraw(textureId, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        // MediaEncoder stamps each output sample with its own clock (nextPTS), which leaves paused
        // spans out; the codec input only needs increasing times.
        EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, System.nanoTime());
        EGL14.eglSwapBuffers(eglDisplay, eglSurface);
        requestDrain();
    }

    public void releaseEgl() {
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            if (drawFilter != null) {
                drawFilter.destroy();
                drawFilter = null;
            }
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            EGL14.eglDestroyContext(eglDisplay, eglContext);
            EGL14.eglTerminate(eglDisplay);
        }
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglSurface = EGL14.EGL_NO_SURFACE;
    }

    /**
     * A surface-input codec takes no input buffers: the end of stream is signalled on the codec.
     */
    @Override
    public void sendEndOfStream() {
        mMediaCodec.signalEndOfInputStream();
        mIsEOS = true;
    }

    @Override
    public void release() {
        attachToRenderer(false);
        Handler handler = renderHandler;
        if (handler != null) {
            handler.post(this::releaseEgl);
            renderThread.quitSafely();
            renderHandler = null;
        }
        super.release();
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
    }
}
