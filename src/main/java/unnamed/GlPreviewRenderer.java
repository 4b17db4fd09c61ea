/*
 * Renders a live camera preview on a GLSurfaceView and passes each frame through several offscreen
 * stages before it is shown. Camera frames arrive through a SurfaceTexture. Its frame callback
 * bumps a counter and requests a render. onDrawFrame then latches the pending frames and draws
 * them with ScreenRenderer2 into a pooled framebuffer. It crops the result with outputFilter and
 * may add animated overlay filters and a blended looping video effect. The final frame is drawn to
 * the screen, to an optional EglOutput and to a one-shot bitmap capture. Framebuffers come from
 * FrameBufferCache, and each stage returns its input once it has a new output.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Handler;
import android.renderscript.Matrix4f;
import android.text.TextUtils;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;
import jp.co.cyberagent.android.gpuimage.compat.utils.GlResourceCleaner;

/**
 * Serves as both the GLSurfaceView renderer and the SurfaceTexture frame listener, so the GL
 * thread and the frame callback share the counters and matrices below.
 */
public final class GlPreviewRenderer implements GlRendererCloseable, SurfaceTexture.OnFrameAvailableListener {

    public final Context context;
    public final CameraTouchView glView;
    public SurfaceTextureHolder surfaceHolder;
    /**
     * Holds -1 until onSurfaceCreated generates the camera texture. release deletes whatever id is
     * stored here.
     */
    public int[] textureIds = {-1};
    /**
     * frameCount rises once for each camera frame that arrives, and updatedFrameCount once for
     * each frame latched with updateTexImage. onDrawFrame loops until they match, so two frames
     * arriving between draws lead to two updateTexImage calls.
     */
    public int frameCount = 0;
    public int updatedFrameCount = 0;
    /**
     * Read under the lock at each draw. While true, the screen is only cleared to black and no
     * pipeline stage runs.
     */
    public volatile boolean clearRequested = false;

    /**
     * Rebuilt each frame as projection × view × aspect for the camera draw.
     */
    public final float[] mvpMatrix = new float[16];
    public final float[] projectionMatrix = new float[16];
    public final float[] aspectMatrix = new float[16];
    public final float[] viewMatrix = new float[16];
    /**
     * Receives the SurfaceTexture transform of the latest latched frame, which is then sent to the
     * screen shader.
     */
    public final float[] textureMatrix = new float[16];
    public ScreenRenderer2 screenRenderer;

    public int surfaceWidth, surfaceHeight;
    public int previewWidth, previewHeight;

    /**
     * Works one shot at a time: setting it requests a bitmap of the next finished frame, and it is
     * cleared after delivery or on error.
     */
    public BitmapCallback captureCallback;
    public FrameBufferCache framebufferPool;
    public GlFramebuffer outputFramebuffer;
    /**
     * When set and outputSuppressed is false, each frame is also rendered into outputFramebuffer
     * and handed to this sink.
     */
    public EglOutput outputSink;

    public boolean released;

    public GridImageItem filterConfig;

    public BaseFilter outputFilter;
    /**
     * Letterbox matrix for the final on-screen draw, recomputed each frame.
     */
    public final float[] frameMatrix = new float[16];

    public boolean outputSuppressed;

    /**
     * A value other than defaultZoom is folded into aspectMatrix at the next draw and then reset
     * to defaultZoom.
     */
    public float zoom = 1.0f;
    public final float defaultZoom = 1.0f;
    public int scaleMode = 3; // 0: frame size, 2: 3:4, 3: 9:16, otherwise 1:1
    /**
     * Sent to the screen shader's crop-ratio uniform, but only when that shader exposes the
     * uniform.
     */
    public float cropRatio = 1.0f;
    public float offsetX;
    public float offsetY;
    /**
     * Used only in scaleMode 0, where the output is scaled by 1/scale.
     */
    public float scale = 1.0f;
    public MultiTypeHolder2 playerSource;
    public ExoPlayer player;
    /**
     * Created without an explicit Looper, so it posts to the looper of the thread that constructs
     * the renderer, which is also where the player is built.
     */
    public final Handler mainHandler = new Handler();
    public final VideoRenderer videoRenderer;
    public FilterPipeline overlayRenderer;

    /**
     * Wires the view to this renderer and builds the looping effect player that VideoRenderer
     * shares.
     */
    public GlPreviewRenderer(CameraTouchView view, Context appContext) {
        context = appContext;
        glView = view;
        if (overlayRenderer == null) {
            overlayRenderer = new FilterPipeline(appContext);
        }
        // GLSurfaceView needs the config chooser and context factory before setRenderer, and
        // setRenderMode only after it. With RENDERMODE_WHEN_DIRTY a frame is drawn only when
        // requestRender is called, as onFrameAvailable does.
        view.setEGLConfigChooser(new EglConfigChooser());
        view.setEGLContextFactory(new EglContextFactory());
        view.setRenderer(this);
        view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        videoRenderer = new VideoRenderer(view, appContext);

        // Build the user agent and set up the video player
        if (player == null) {
            // "yourApplicationName/<version> (Linux;Android <release>) ExoPlayerLib/<version>"
            String userAgent = Util.getUserAgent(appContext, "yourApplicationName");
            DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(appContext,
                    new DefaultHttpDataSource.Factory().setUserAgent(userAgent));
            // Media items go through a progressive source backed by the DefaultDataSource above,
            // so HTTP requests carry the user agent built here.
            this.player = new ExoPlayer.Builder(appContext)
                    .setMediaSourceFactory(new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory()))
                    .build();
            // VideoRenderer drives the effect video with this same player instance.
            videoRenderer.player = player;
            // Repeat mode 2 (REPEAT_MODE_ALL): the effect video loops.
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
        }

    }

    @Override
    public final void close() {
        release();
    }

    @Override
    public final boolean isClosed() {
        return released;
    }

    /**
     * Keeps outputFramebuffer matched to the frame being exported. On first use or a size change
     * it takes a pooled buffer and rebinds outputSink to the current EGL context and that buffer's
     * texture, so it must run on the GL thread.
     */
    public final void resizeOutput(GlFramebuffer src) {
        if (outputFramebuffer == null) {
            outputFramebuffer = framebufferPool.obtainFrameBuffer(src.width, src.height);
            outputSink.setSharedContext(EGL14.eglGetCurrentContext(), outputFramebuffer.textureIds[0]);
        } else if (outputFramebuffer.width != src.width || outputFramebuffer.height != src.height) {
            // The old buffer goes back to the pool before a new one is taken.
            outputFramebuffer.cacheOrRelease();
            outputFramebuffer = framebufferPool.obtainFrameBuffer(previewWidth, previewHeight);
            outputSink.setSharedContext(EGL14.eglGetCurrentContext(), outputFramebuffer.textureIds[0]);
        }
    }

    /**
     * Reads the given framebuffer into a new ARGB_8888 bitmap of the same size and hands it to
     * captureCallback, at most once per request.
     */
    public final void captureFramebuffer(GlFramebuffer fb) {
        try {
            if (captureCallback != null) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fb.framebufferIds[0]);
                Bitmap bitmap = Bitmap.createBitmap(fb.width, fb.height, Bitmap.Config.ARGB_8888);
                GPUImageNativeLibrary.copyToBitmap(0, 0, bitmap);
                captureCallback.onBitmapLoaded(bitmap);
                // Cleared after delivery, so later frames are not captured until a new callback is
                // set.
                captureCallback = null;
            }
        } catch (Throwable error) {
            Logger2.warn("executeCaptureDealBitmapFromSurface error ", "GlPreviewRenderer", error);
            // Also cleared on failure, so a failing capture is not retried on every frame.
            captureCallback = null;
        }
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        // Nothing is drawn until a grid item is configured, nor after release.
        if (filterConfig == null || released) return;

        if (zoom != defaultZoom) {
            float inverse = 1.0f / zoom;
            Matrix.scaleM(aspectMatrix, 0, inverse, inverse, 1.0f);
            zoom = defaultZoom;
            Matrix.scaleM(aspectMatrix, 0, zoom, zoom, 1.0f);
        }

        GlFramebuffer currentFb = null;
        boolean cleared;
        // Latches every camera frame that arrived since the last draw. Only the transform of the
        // last one is kept.
        synchronized (this) {
            while (updatedFrameCount != frameCount) {
                surfaceHolder.surfaceTexture.updateTexImage();
                surfaceHolder.surfaceTexture.getTransformMatrix(textureMatrix);
                updatedFrameCount++;
            }

            // The volatile flag is read once, so the whole frame acts on a single value.
            cleared = clearRequested;
            if (cleared) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            }
        }

        if (!cleared) {
            // Composes the matrix in two steps: view × aspect first, then projection on the left.
            Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, aspectMatrix, 0);
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix, 0);
            int textureTransformLocation = screenRenderer.textureTransformLocation;
            if (textureTransformLocation != -1) {
                screenRenderer.setUniformMatrix4f(textureTransformLocation, textureMatrix);
            }
            int cropRatioLocation = screenRenderer.cropRatioLocation;
            if (cropRatioLocation != -1) {
                screenRenderer.setFloat(cropRatio, cropRatioLocation);
            }
            screenRenderer.setMvpMatrix(mvpMatrix);

            // The camera frame is drawn at surface size into a pooled buffer rather than to the
            // screen, so later stages can sample it as a texture.
            currentFb = framebufferPool.obtainFrameBuffer(surfaceWidth, surfaceHeight);
            GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
            int cameraTexture = textureIds[0];
            screenRenderer.targetFramebuffer = currentFb.framebufferIds[0];
            screenRenderer.onDraw(cameraTexture, screenRenderer.vertexBuffer, screenRenderer.textureBuffer);
        }

        if (currentFb != null) {

            // Creates the shared FilterState on first use with double-checked locking. Every frame
            // then overwrites its grid item and video renderer.
            if (FilterState.instance == null) {
                synchronized (FilterState.class) {
                    if (FilterState.instance == null) {
                        FilterState state = new FilterState();
                        state.transformMatrix = new float[16];
                        state.context = context;
                        FilterState.instance = state;
                    }
                }
            }
            FilterState filterState = FilterState.instance;
            int width = surfaceWidth;
            filterState.gridItem = filterConfig;
            filterState.videoRenderer = videoRenderer;
            FrameBufferCache pool = framebufferPool;
            BaseFilter externalFilter = outputFilter;
            float[] transform = (float[]) filterState.transformMatrix;
            int outputW;
            int outputH;
            float factor;

            // Picks the output size from the surface width. For width 1080, mode 2 gives
            // 1080×1440, mode 3 gives 1080×1920, and mode 1 or any other value gives 1080×1080.
            // Mode 0 keeps the camera buffer size and scales by 1/scale.
            switch (scaleMode) {
                case 0:
                    outputW = currentFb.width;
                    outputH = currentFb.height;
                    factor = 1.0f / scale;
                    break;
                case 1:
                default:
                    outputW = width;
                    outputH = (int) (width / 1.0f);
                    factor = 1.0f;
                    break;
                case 2:
                    outputW = width;
                    outputH = (int) (width / 0.75f);
                    factor = 1.0f;
                    break;
                case 3:
                    outputW = width;
                    outputH = (int) (width / 0.5625f);
                    factor = 1.0f;
                    break;
            }

            filterState.outputWidth = outputW;
            filterState.outputHeight = outputH;
            externalFilter.onOutputSizeChanged(outputW, outputH);

            // Fits the camera buffer's aspect into the output aspect and applies the uniform
            // factor. outputFilter then draws the result into a second pooled buffer of output
            // size.
            MatrixUtils.applyAspect(
                    1.0f * filterState.outputWidth / filterState.outputHeight,
                    1.0f * currentFb.width / currentFb.height,
                    true,
                    transform);
            MatrixUtils.scale(factor, factor, transform);
            externalFilter.setMvpMatrix(transform);
            GLES20.glViewport(0, 0, filterState.outputWidth, filterState.outputHeight);


            GlFramebuffer extOutputFb = pool.obtainFrameBuffer(filterState.outputWidth, filterState.outputHeight);
            TypedHolder2.getInstance((Context) filterState.context).renderWithFramebuffer(externalFilter,
                    currentFb.textureIds[0], extOutputFb.framebufferIds[0],
                    GlBuffers.vertexBuffer, GlBuffers.textureBuffer);

            // The camera buffer is returned only when the pool handed out a different buffer, so a
            // buffer still in use as output is never released.
            if (extOutputFb != currentFb) {
                currentFb.cacheOrRelease();
            }

            FilterPipeline pipeline = overlayRenderer;
            GlFramebuffer chainOutputFb;
            GridImageItem item = (GridImageItem) filterState.gridItem;
            // Overlay filters and the video effect run only when the item has a tag or a name.
            // Otherwise the cropped frame goes straight to display.
            if (!TextUtils.isEmpty(item.tag) || !TextUtils.isEmpty(item.name)) {
                ParameterSnapshot snap = ((GridImageItem) filterState.gridItem).textSettings;
                // duration is the animation cycle in milliseconds, taken from snap.index. A value
                // of 0 becomes 1 so the modulo and divisions below never divide by zero.
                int duration = snap.index != 0 ? snap.index : 1;

                // Progress for the current time within the configured cycle
                float pos = System.currentTimeMillis() % duration;
                float normalized;
                List<Float> durations = snap.values;
                // With an empty list, progress is linear over the cycle. Example: duration 2000
                // and pos 1500 give 0.75. With flag set it mirrors to 0.25 and is scaled by 200 to
                // 50, so the value runs 0→100→0. Without flag the result is 75.
                if (durations != null && durations.isEmpty()) {
                    normalized = 1.0f * pos / duration;
                    if (normalized > 0.5f && snap.flag) normalized = 1.0f - normalized;
                    normalized = snap.flag ? normalized * 200.0f : normalized * 100.0f;
                } else {
                    // Each list entry is the share of the cycle taken by one segment, and each
                    // segment covers 1/count of the progress. The loop finds the segment holding
                    // pos and the milliseconds elapsed before it. Example: duration 2000, values
                    // [0.5, 0.5], pos 1500 gives index 1 and elapsed 1000.
                    try {
                        int count = snap.values.size();
                        float step = 1.0f / count;
                        int index = 0;
                        float elapsed = 0.0f;
                        do {
                            // When pos lies beyond the sum of all segments, index falls back to 0
                            // while elapsed keeps the full sum.
                            if (index >= count) {
                                index = 0;
                                break;
                            }
                            float f2 = snap.values.get(index).floatValue();
                            if (pos < f2 * duration + elapsed) break;
                            elapsed += snap.values.get(index).floatValue() * duration;
                            ++index;
                        } while (true);
                        float progress;
                        // Later segments ease along a quarter sine, while the first is linear.
                        // From the example above, (1500-1000)/(0.5×2000/90) is 45°, so progress is
                        // 0.5 + sin 45°×0.5 ≈ 0.854, or 85 after scaling. A pos of 500 in the
                        // first segment gives 0.25, or 25.
                        if (index > 0) {
                            progress = index * step + (float) (Math.sin(Math.toRadians((pos - elapsed)
                                    / (snap.values.get(index).floatValue() * duration / 90.0f))) * step);
                        } else {
                            progress = index * step + (pos - elapsed) / (snap.values.get(index).floatValue() * duration) * step;
                        }
                        if (progress > 0.5f && snap.flag) progress = 1.0f - progress;
                        normalized = snap.flag ? progress * 200.0f : progress * 100.0f;
                    } catch (Exception e) {
                        normalized = 1.0f * pos / duration;
                        if (normalized > 0.5f && snap.flag) normalized = 1.0f - normalized;
                        normalized = snap.flag ? normalized * 200.0f : normalized * 100.0f;
                    }
                }

                // The scaled progress is truncated to an int and passed to buildPipeline as the
                // overlay step.
                int tagId = (int) normalized;
                GridImageItem cfg = (GridImageItem) filterState.gridItem;
                int texture = extOutputFb.textureIds[0];
                int fbW = extOutputFb.width;
                int fbH = extOutputFb.height;
                // The chain is rebuilt from the item and step on every frame at the cropped
                // frame's size. A null result from applyFilters means no filter produced output,
                // and the cropped frame is used instead.
                pipeline.legacyMode = true;
                pipeline.width = fbW;
                pipeline.height = fbH;
                List<BaseFilter> renderChain = pipeline.renderChain;
                renderChain.clear();
                pipeline.buildPipeline(cfg, tagId, (VisualItem) null);
                chainOutputFb = pipeline.applyFilters(texture, renderChain);
                if (chainOutputFb == null) chainOutputFb = extOutputFb;
                VideoRenderer vr = (VideoRenderer) filterState.videoRenderer;
                // The video is blended only when rotationState names an effect.
                if (!TextUtils.isEmpty(((GridImageItem) filterState.gridItem).rotationState.effectName)) {
                    EffectParams rotationParams = ((GridImageItem) filterState.gridItem).rotationState;
                    vr.effectParams = rotationParams;
                    int startF = rotationParams.startFrame;
                    int endF = rotationParams.endFrame;
                    // startFrame and endFrame serve as the video frame width and height. When they
                    // change, the aspect and a frustum like the one in onSurfaceChanged are
                    // rebuilt.
                    if (vr.frameWidth != startF || vr.frameHeight != endF) {
                        vr.frameWidth = startF;
                        vr.frameHeight = endF;
                        vr.aspectRatio = (float) vr.frameWidth / vr.frameHeight;
                        Matrix.frustumM(vr.projectionMatrix, 0,
                                -vr.aspectRatio, vr.aspectRatio,
                                -1.0f, 1.0f, 5.0f, 7.0f);
                    }

                    // Blending needs the OES program, a positive frame size and a prepared
                    // renderer. Otherwise the chain output passes through unchanged.
                    if (vr.oesProgram != null && vr.frameWidth > 0 && vr.frameHeight > 0 && vr.prepared) {
                        Context vrCtx = vr.context;
                        ImageShader imageShader = vr.blendShader;
                        // When a blend shader exists but belongs to another effect, this frame
                        // only reconfigures it. The video is blended from the next frame on, once
                        // the names match.
                        if (imageShader != null && !TextUtils.equals(vr.effectParams.effectName, imageShader.effectName)) {
                            ImageShader shader = vr.blendShader;
                            if (!ModelUtils.hasOption(shader)) {
                                shader = new ImageShader(vrCtx,
                                        "uniform mat4 uMVPMatrix;attribute vec4 position;\n" +
                                                "attribute vec4 inputTextureCoordinate;\n" +
                                                "attribute vec4 inputTextureCoordinate2;\n" +
                                                "attribute vec4 inputTextureCoordinate3;\n \n" +
                                                "varying vec2 textureCoordinate;\n" +
                                                "varying vec2 textureCoordinate2;\n" +
                                                "varying vec2 textureCoordinate3;\n \n" +
                                                "void main()\n" +
                                                "{\n" +
                                                "    gl_Position = uMVPMatrix * position;\n" +
                                                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                                                "    textureCoordinate2 =  inputTextureCoordinate2.xy;\n" +
                                                "    textureCoordinate3 =  inputTextureCoordinate3.xy;\n" +
                                                "}"
                                        , GPUImageNativeLibrary.a(vrCtx, 9));
                                shader.init();
                            }

                            vr.blendShader = shader;
                            int effectStartTime = vr.effectParams.startTime;
                            // The fragment source depends on the effect's startTime. It is
                            // recompiled only when that value differs from the mode cached in
                            // shaderMode.
                            if (shader.shaderMode != effectStartTime) {
                                switch (effectStartTime) {
                                    case 1:
                                        shader.fragmentShader = GPUImageNativeLibrary.a(shader.context, 79);
                                        shader.init();
                                        break;
                                    case 6:
                                        shader.fragmentShader = GPUImageNativeLibrary.a(shader.context, 59);
                                        shader.init();
                                        break;
                                    case 12:
                                        shader.fragmentShader = GPUImageNativeLibrary.a(shader.context, 10);
                                        shader.init();
                                        break;
                                    case 30:
                                        shader.fragmentShader = GPUImageNativeLibrary.a(shader.context, 101);
                                        shader.init();
                                        break;
                                    case 31:
                                        shader.fragmentShader = GPUImageNativeLibrary.a(shader.context, 66);
                                        shader.init();
                                        break;
                                    default:
                                        shader.fragmentShader = GPUImageNativeLibrary.a(shader.context, 9);
                                        shader.init();
                                        break;
                                }
                                vr.blendShader.shaderMode = effectStartTime;
                            }
                            vr.blendShader.effectName = vr.effectParams.effectName;
                        } else {
                            // Latches the newest video frame under the renderer's lock, at most
                            // once per draw.
                            synchronized (vr) {
                                if (vr.frameAvailable) {
                                    vr.surfaceHolder.surfaceTexture.updateTexImage();
                                    vr.surfaceHolder.surfaceTexture.getTransformMatrix(vr.stMatrix);
                                    vr.frameAvailable = false;
                                }
                            }

                            GLES20.glViewport(0, 0, vr.frameWidth, vr.frameHeight);
                            Matrix.multiplyMM(vr.mvpMatrix, 0, vr.viewMatrix, 0, vr.modelMatrix, 0);
                            Matrix.multiplyMM(vr.mvpMatrix, 0, vr.projectionMatrix, 0, vr.mvpMatrix, 0);

                            // The video frame is drawn into its own pooled buffer at the video
                            // size, cleared first.
                            FrameBufferCache videoPool = FrameBufferCache.getInstance(vr.context);
                            GlFramebuffer filterFb =
                                    videoPool.obtainFrameBuffer(vr.frameWidth, vr.frameHeight);
                            ModelUtils.clearFramebuffer(filterFb.framebufferIds[0]);

                            // Draw the external video texture into filterFb
                            OesTextureProgram program = vr.oesProgram;
                            int videoTexture = vr.textureId;
                            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, filterFb.framebufferIds[0]);
                            GLES20.glUseProgram(program.programId);
                            GLES20.glUniformMatrix4fv(program.getLocation("uMVPMatrix"), 1, false, vr.mvpMatrix, 0);
                            GLES20.glUniformMatrix4fv(program.getLocation("uSTMatrix"), 1, false, vr.stMatrix, 0);
                            GLES20.glUniform1f(program.getLocation("uCRatio"), vr.aspectRatio);
                            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, program.vertexBufferId);
                            GLES20.glEnableVertexAttribArray(program.getLocation("aPosition"));
                            // The stride of 20 bytes holds 3 position floats (12 bytes) and 2
                            // texture floats (8 bytes), so texture coordinates start at offset 12.
                            GLES20.glVertexAttribPointer(program.getLocation("aPosition"), 3, GLES20.GL_FLOAT, false, 20, 0);
                            GLES20.glEnableVertexAttribArray(program.getLocation("aTextureCoord"));
                            GLES20.glVertexAttribPointer(program.getLocation("aTextureCoord"), 2, GLES20.GL_FLOAT, false, 20, 12);
                            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                            int textureTarget = program.textureTarget;
                            GLES20.glBindTexture(textureTarget, videoTexture);
                            GLES20.glUniform1i(program.getLocation("sTexture"), 0);
                            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                            // Disables the attributes and unbinds the buffer, texture and
                            // framebuffer so the following shader starts from default bindings.
                            GLES20.glDisableVertexAttribArray(program.getLocation("aPosition"));
                            GLES20.glDisableVertexAttribArray(program.getLocation("aTextureCoord"));
                            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
                            GLES20.glBindTexture(textureTarget, 0);
                            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

                            Context fxCtx = vr.context;
                            ImageShader effectShader = vr.blendShader;
                            if (!ModelUtils.hasOption(effectShader)) {
                                effectShader = new ImageShader(fxCtx,
                                        "uniform mat4 uMVPMatrix;attribute vec4 position;\n" +
                                                "attribute vec4 inputTextureCoordinate;\n" +
                                                "attribute vec4 inputTextureCoordinate2;\n" +
                                                "attribute vec4 inputTextureCoordinate3;\n \n" +
                                                "varying vec2 textureCoordinate;\n" +
                                                "varying vec2 textureCoordinate2;\n" +
                                                "varying vec2 textureCoordinate3;\n \n" +
                                                "void main()\n" +
                                                "{\n" +
                                                "    gl_Position = uMVPMatrix * position;\n" +
                                                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                                                "    textureCoordinate2 =  inputTextureCoordinate2.xy;\n" +
                                                "    textureCoordinate3 =  inputTextureCoordinate3.xy;\n" +
                                                "}"
                                        , GPUImageNativeLibrary.a(fxCtx, 9));
                                effectShader.init();
                            }

                            vr.blendShader = effectShader;
                            // The blend shader reads the filtered frame as its first texture and
                            // the video frame as its second, at full mix.
                            effectShader.setInteger(effectShader.inputFlagLocation, 0);
                            effectShader.setMix(1.0f);
                            vr.blendShader.onOutputSizeChanged(chainOutputFb.width, chainOutputFb.height);

                            // rw and ew are the aspect ratios of the chain output and the video.
                            // The crop matrix fits one to the other, is stretched along the
                            // narrower axis, and is then inverted before it goes into the shader's
                            // transform uniform.
                            float rw = 1.0f * chainOutputFb.width / chainOutputFb.height;
                            float ew = 1.0f * filterFb.width / filterFb.height;

                            ImageShader imageShader1 = vr.blendShader;
                            float[] stMatrix = vr.cropMatrix;
                            int endTime = vr.effectParams.endTime;
                            MatrixUtils.fitAspect(rw, ew, stMatrix, true);
                            if (rw > ew) {
                                MatrixUtils.scale(1.0f, rw, stMatrix);
                            } else {
                                MatrixUtils.scale(1.0f / rw, 1.0f, stMatrix);
                            }
                            Matrix4f m = new Matrix4f(stMatrix);
                            m.inverse();
                            imageShader1.setUniformMatrix4f(imageShader1.transformLocation, m.getArray());
                            vr.blendShader.setSecondTexture(filterFb.textureIds[0], false);

                            TypedHolder2 mh = TypedHolder2.getInstance(fxCtx);
                            GlFramebuffer renderedFb = mh.renderFrame(vr.blendShader,
                                    chainOutputFb.textureIds[0], GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
                            // The video buffer and any intermediate chain buffer are returned
                            // here. extOutputFb is kept because the check below releases it.
                            filterFb.cacheOrRelease();
                            if (chainOutputFb != extOutputFb) chainOutputFb.cacheOrRelease();
                            chainOutputFb = renderedFb;
                        }
                    }
                } else {
                    // With no effect named, the shader's and the params' effect names are blanked.
                    // A later named effect then counts as a change and reconfigures the shader.
                    ImageShader mosaic = vr.blendShader;
                    if (mosaic != null) {
                        mosaic.effectName = "";
                        vr.effectParams.effectName = "";
                    }
                }
            } else {
                chainOutputFb = extOutputFb;
            }

            // The cropped buffer is returned only after a later stage has replaced it as the final
            // frame.
            if (chainOutputFb != extOutputFb) {
                extOutputFb.cacheOrRelease();
            }
            // The preview size follows the final buffer, and it also sizes the export in
            // resizeOutput.
            previewWidth = chainOutputFb.width;
            previewHeight = chainOutputFb.height;
            outputFilter.onOutputSizeChanged(previewWidth, previewHeight);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

            float surfaceRatio = 1.0f * previewWidth / previewHeight;
            float fbRatio = 1.0f * chainOutputFb.width / chainOutputFb.height;
            float[] glMatrix = frameMatrix;
            MatrixUtils.applyAspect(surfaceRatio, fbRatio, true, glMatrix);
            outputFilter.setMvpMatrix(glMatrix);
            // Centers the preview vertically. With surfaceHeight 1920 and previewHeight 1440, vpY
            // is 240, leaving a 240-pixel black band above and below.
            int vpY = (surfaceHeight - previewHeight) / 2;
            GLES20.glViewport(0, vpY, previewWidth, previewHeight);
            outputFilter.onDraw(chainOutputFb.textureIds[0], GlBuffers.vertexBuffer, GlBuffers.textureBuffer);

            // Resets the filter to identity so the export render below uses the whole frame rather
            // than the on-screen letterbox.
            outputFilter.setMvpMatrix(MatrixUtils.IDENTITY);

            synchronized (this) {
                // The frame is re-rendered into outputFramebuffer at its own size, and the sink
                // then draws that texture.
                if (outputSink != null && !outputSuppressed) {
                    resizeOutput(chainOutputFb);
                    TypedHolder2 renderHelper = TypedHolder2.getInstance(context);
                    renderHelper.renderWithFramebuffer(outputFilter, chainOutputFb.textureIds[0],
                            outputFramebuffer.framebufferIds[0],
                            GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
                    outputSink.drawTexture(outputFramebuffer.textureIds[0]);
                }
            }

            synchronized (this) {
                // The capture reads the final frame before the buffer goes back to the pool.
                captureFramebuffer(chainOutputFb);
            }
            chainOutputFb.cacheOrRelease();
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        // Resets the video model matrix so the video draw starts untransformed after each resize.
        Matrix.setIdentityM(videoRenderer.modelMatrix, 0);
        surfaceWidth = width;
        surfaceHeight = height;
        previewWidth = width;
        previewHeight = height;
        screenRenderer.onOutputSizeChanged(width, height);
        outputFilter.onOutputSizeChanged(width, height);

        // The frustum spans ±ratio by ±1 with its near plane at 5, which matches the camera
        // distance set in onSurfaceCreated, so a unit quad at z=0 fills the height. For example,
        // 1080×1920 gives ratio 0.5625.
        float ratio = (float) width / height;
        Matrix.frustumM(projectionMatrix, 0, -ratio, ratio, -1.0f, 1.0f, 5.0f, 7.0f);
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on the GL thread whenever a context is created, so every GL object is built here
        // rather than in the constructor.
        videoRenderer.init();
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        textureIds = new int[1];
        // This external texture backs the SurfaceTexture that receives camera frames.
        GlResourceCleaner.genTextures(1, textureIds);
        SurfaceTextureHolder holder = new SurfaceTextureHolder();
        holder.surfaceTexture = new SurfaceTexture(textureIds[0]);
        // The holder is registered as the texture's frame listener, and this renderer is set as
        // its frameListener.
        holder.surfaceTexture.setOnFrameAvailableListener(holder);
        surfaceHolder = holder;
        surfaceHolder.frameListener = this;
        screenRenderer = new ScreenRenderer2(glView.getContext());
        screenRenderer.init();
        // Places the eye at z=5 looking at the origin with +y up.
        Matrix.setLookAtM(viewMatrix, 0, 0.0f, 0.0f, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        Matrix.setIdentityM(aspectMatrix, 0);
        outputFilter = new BaseFilter(glView.getContext());
        outputFilter.init();
        framebufferPool = FrameBufferCache.getInstance(glView.getContext());
        String thName = Thread.currentThread().getName();
        Logger2.log(" thread ", " thread " + thName);
        mainHandler.post(new TaskDispatchRunnable(15, this));
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Counts the frame for the next draw to latch and asks for a render, since the view
        // renders only on request.
        ++frameCount;
        glView.requestRender();
    }

    /**
     * Safe to call repeatedly, because the flag makes later calls return at once. Once set,
     * onDrawFrame draws nothing and isClosed reports true.
     */
    public final void release() {
        if (released) return;
        released = true;
        GaussianBlurHelper.getInstance(context).release();
        ModelUtils.disposeIfNotNull(outputFilter);
        ModelUtils.disposeIfNotNull(screenRenderer);
        ModelUtils.cancelIfNotNull(outputFramebuffer);
        FrameBufferCache.evictAll();
        playerSource = null;
        if (player != null) {
            // The player is released on the looper it was built on.
            final ExoPlayer builtPlayer = player;
            mainHandler.post(builtPlayer::release);
        }
        // Releasing the SurfaceTexture after the GL objects above means no further camera frames
        // arrive.
        if (surfaceHolder != null) {
            surfaceHolder.surfaceTexture.release();
        }
        if (framebufferPool != null) {
            framebufferPool.cache.evictAll();
        }
        if (overlayRenderer != null) {
            overlayRenderer.releaseAll();
        }
        if (videoRenderer != null) {
            ModelUtils.disposeIfNotNull(videoRenderer.blendShader);
            if (videoRenderer.oesProgram != null) videoRenderer.oesProgram.release();
            if (videoRenderer.surfaceHolder != null) {
                videoRenderer.surfaceHolder.surfaceTexture.release();
            }
            DensityUtils.deleteTexture(videoRenderer.textureId);
        }
        // Deletes the camera texture created in onSurfaceCreated.
        DensityUtils.deleteTexture(textureIds[0]);
    }
}
