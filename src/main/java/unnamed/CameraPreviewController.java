/*
 * Runs the camera preview screen as a presenter. Creation starts the orientation tracker where the
 * device can detect orientation, picks up the shared CameraSettings and builds a
 * StorageConfigManager. loadPath runs ResourceLoaderTask off the main thread when path is set.
 * prepareMedia loads an effect clip into the ExoPlayer owned by session.renderer and attaches one
 * PlaybackStateListener; releasePlayer stops that player, queues TaskRunner2 on the camera view
 * and detaches the listener. Every player step checks session and renderer for null, and destroy
 * releases unless released is already set.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import com.google.common.collect.ImmutableList;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.bravonex.pridavio.opengl.GLSurfaceView;
import com.bravonex.pridavio.ui.activity.CameraActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArraySet;
import com.google.common.base.Preconditions;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import com.google.android.exoplayer2.util.Util;

public final class CameraPreviewController extends ActivityHolder {
    /** The last capture: the photo taken, or the clip being recorded (CameraFilterFragment). */
    public String path;
    public String title;
    public GridImageItem effectParams;
    public int orientation;
    public RecordingState session;
    public CameraSettings settings;
    public StorageConfigManager sensor;
    public OrientationTracker orientationListener;
    public PlaybackStateListener playerListener;
    public boolean released;
    /** The preview's state, 0 from creation on. */
    public int status;

    @Override
    public final void onPresenterCreated(Intent intent, Bundle bundle, Bundle bundle2) {
        // The tracker is built first so that setOrientationEnabled and releasePlayer have
        // something to act on, and it is enabled only when canDetectOrientation reports true.
        this.orientationListener = new OrientationTracker(this, context);

        if (this.orientationListener.canDetectOrientation()) {
            this.orientationListener.enable();
        } else {
            this.orientationListener.disable();
        }

        // Initialize camera settings
        this.settings = CameraSettings.getInstance();

        // With bundle2 null the shared settings go back to ratio DEFAULT_RATIO, flash mode 0, lens
        // facing 1 and zoom and preview scale 1.0; otherwise the singleton keeps the values it
        // already holds.
        if (bundle2 == null) {
            // Reset to default configuration on fresh launch
            this.settings.ratio = CameraSettings.DEFAULT_RATIO;
            this.settings.flashMode = 0;
            this.settings.lensFacing = 1;
            this.settings.zoom = 1.0f;
            this.settings.previewScale = 1.0f;
        }

        this.sensor = new StorageConfigManager(this);
    }

    @Override
    public final void destroy() {
        super.destroy();

        // Skipped once released is set, so the unlock ad and the player are not let go twice; view
        // must be a CameraActivity or the casts throw ClassCastException.
        if (!this.released) {
            ((CameraActivity) ((FinishingContext) this.view)).releaseUnlockAd();
            this.releasePlayer();
        }
    }

    @Override
    public final String getTag() {
        return this.title;
    }

    public final void loadPath() {
        // A null or empty path does nothing. The callable runs on the io scheduler with no
        // observeOn, so every callback runs on that thread; LambdaObserver takes its arguments as
        // onNext, onError, onComplete and onSubscribe, which puts CameraLoadCallback in the error
        // slot.
        if (!TextUtils.isEmpty(this.path)) {
            ResourceLoaderTask task = new ResourceLoaderTask(3, this);
            Observable observable = Observable.fromCallable(task).subscribeOn(Schedulers.io());
            MultiFunctionAdapter functionAdapter = new MultiFunctionAdapter(19);
            CameraLoadCallback onResult = new CameraLoadCallback(this, 0);
            MultiDispatcher dispatchFinder = ImageLoadUtils.sLibraryLoader;
            observable.subscribe(new LambdaObserver(functionAdapter, onResult, dispatchFinder, Functions.emptyConsumer()));
        }
    }

    public final void releasePlayer() {
        // Nulling the tracker turns later setOrientationEnabled calls into no-ops.
        if (this.orientationListener != null) {
            this.orientationListener.disable();
            this.orientationListener = null;
        }

        if (this.session != null) {
            GlPreviewRenderer todoRenderer2 = this.session.renderer;
            if ((todoRenderer2 == null ? null : todoRenderer2.player) != null) {
                (todoRenderer2 == null ? null : todoRenderer2.player).stop();
            }
            // The player is stopped before TaskRunner2 is handed to the camera view's queueEvent,
            // and nothing is queued when cameraView is null.
            FinishingContext activity = (FinishingContext) this.view;
            TaskRunner2 task = new TaskRunner2(10, this);
            GLSurfaceView glSurfaceView = ((CameraActivity) activity).cameraView;
            if (glSurfaceView != null) {
                glSurfaceView.queueEvent(task);
            }
        }

        RecordingState todoSession2 = this.session;
        ExoPlayer todoMediaPlayer;
        if (todoSession2 != null) {
            GlPreviewRenderer todoRenderer2 = todoSession2.renderer;
            todoMediaPlayer = todoRenderer2 == null ? null : todoRenderer2.player;
        } else {
            todoMediaPlayer = null;
        }

        if (todoMediaPlayer != null) {
            todoMediaPlayer.stop();

            // The listener prepareMedia added is taken off the player.
            PlaybackStateListener listener = this.playerListener;
            if (listener != null) {
                todoMediaPlayer.removeListener(listener);
            }
        }
    }

    public final void setAdjustment(float value) {
        if (this.effectParams != null) {
            FilterProperty adjustParam = this.effectParams.filterChain;
            if (adjustParam != null) {
                AdjustResult ground = adjustParam.groundProperty;
                // Exposure is value times -100, truncated: 0.25 gives -25 and the name
                // cameraAdjust, while 0.004 gives (int)-0.4 = 0 and an empty name, so very small
                // values count as no adjustment.
                this.effectParams.name = (ground.exposure = (int)(-100.0f * value)) == 0 ? "" : "cameraAdjust";
            }
        }
    }

    public final void setOrientationEnabled(boolean enabled) {
        if (this.orientationListener != null) {
            if (enabled) {
                this.orientationListener.enable();
            } else {
                this.orientationListener.disable();
            }
        }
    }

    public final void prepareMedia(EffectParams params) {
        if (this.session != null) {
            GlPreviewRenderer todoRenderer = this.session.renderer;
            ExoPlayer mediaPlayer = todoRenderer == null ? null : todoRenderer.player;
            if (mediaPlayer != null) {
                Uri path = MediaMetadataUtils.pathToUri(params.effectPath);
                // Play-when-ready is cleared before the item is swapped and set again after
                // prepare, so the new clip starts once it is ready; a null session, renderer or
                // player makes the whole call a no-op.
                mediaPlayer.setPlayWhenReady(false);
                mediaPlayer.setMediaItems(Collections.singletonList(new MediaItem.Builder().setMediaId("").setUri(path).build()));
                mediaPlayer.prepare();
                mediaPlayer.setPlayWhenReady(true);
                GlPreviewRenderer todoRenderer2 = this.session.renderer;
                if (todoRenderer2 != null) {
                    VideoRenderer todoVideoRenderer = todoRenderer2.videoRenderer;
                    if (todoVideoRenderer != null) {
                        todoVideoRenderer.rendering = false;
                    }
                }

                // One listener instance is reused, but every call adds it again; releasePlayer
                // removes it.
                if (this.playerListener == null) {
                    this.playerListener = new PlaybackStateListener(this);
                }
                mediaPlayer.addListener(this.playerListener);
            }
        }
    }

    /**
     * The release the camera screen runs once when it finishes (released guards it, as in
     * destroy): the player and the orientation tracker go.
     */
    public final void release() {
        releasePlayer();
    }

    public CameraPreviewController(ViewRef view) {
        super(view);
    }
}
