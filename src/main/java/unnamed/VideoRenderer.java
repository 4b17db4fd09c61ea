package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * The camera's effect video (a looping clip blended over the preview, GlPreviewRenderer): the
 * ExoPlayer renders into a SurfaceTexture on an external texture, and the preview draws that
 * texture each frame with oesProgram, then blends it in with blendShader as effectParams says.
 * init runs on the GL thread when the preview surface is created; the player gets the texture's
 * Surface on the main thread.
 */
public final class VideoRenderer implements SurfaceTexture.OnFrameAvailableListener {
    public final CameraTouchView view;
    public final Context context;
    public ExoPlayer player;
    public SurfaceTextureHolder surfaceHolder;
    public int textureId = -1;
    public OesTextureProgram oesProgram;
    public ImageShader blendShader;
    public EffectParams effectParams;
    public final float[] modelMatrix = new float[16];
    public final float[] viewMatrix = new float[16];
    public final float[] projectionMatrix = new float[16];
    public final float[] mvpMatrix = new float[16];
    public final float[] stMatrix = new float[16];
    public final float[] cropMatrix = new float[16];
    public int frameWidth;
    public int frameHeight;
    public float aspectRatio;
    /**
     * Set once the texture, its SurfaceTexture and the program exist.
     */
    public volatile boolean prepared;
    /**
     * Set for each new video frame; the preview latches it under this renderer's lock.
     */
    public boolean frameAvailable;
    /**
     * Cleared when a new clip is prepared (CameraPreviewController.prepareMedia).
     */
    public volatile boolean rendering;
    /**
     * Set when the player reports the clip ready (PlaybackStateListener).
     */
    public volatile boolean playbackReady;

    public VideoRenderer(CameraTouchView view, Context context) {
        this.view = view;
        this.context = context;
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.setIdentityM(stMatrix, 0);
        Matrix.setIdentityM(cropMatrix, 0);
        // The eye sits at z=5 looking at the origin, as in the preview's own view matrix.
        Matrix.setLookAtM(viewMatrix, 0, 0.0f, 0.0f, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
    }

    public void init() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        SurfaceTextureHolder holder = new SurfaceTextureHolder();
        holder.surfaceTexture = new SurfaceTexture(textureId);
        holder.surfaceTexture.setOnFrameAvailableListener(holder);
        holder.frameListener = this;
        surfaceHolder = holder;
        oesProgram = new OesTextureProgram();
        prepared = true;
        final Surface surface = new Surface(holder.surfaceTexture);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (player != null) {
                player.setVideoSurface(surface);
            }
        });
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (this) {
            frameAvailable = true;
        }
        view.requestRender();
    }
}
