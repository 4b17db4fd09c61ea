/*
 * Dispatches on action to unrelated library jobs. These include attaching a new Surface to a video
 * player, generating and posting an audio session id, and delivering player messages on the
 * current thread. Others load emoji font metadata, restore saved view state, pass the current
 * frame to a listener under a semaphore, and close a stream, and several cases simply hand the
 * target to a static method. run is the only entry point, and loadEmojiMetadata is the body of
 * action 6. An action without a case returns without doing anything.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.view.Surface;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.Ej;
import com.inmobi.media.Jj;
import com.bravonex.pridavio.databinding.FragmentGalleryBinding;
import com.bravonex.pridavio.databinding.FragmentHairContainerNewBinding;
import com.bravonex.pridavio.databinding.FragmentImageBgBinding;
import com.bravonex.pridavio.databinding.FragmentImageBgCollageBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;

import lornenor.pictureeditor.photoeditor.R;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.Semaphore;

/**
 * Runs one of many unrelated tasks picked by action. Each case casts target to its own type, so an
 * action paired with the wrong target throws ClassCastException when run. These are the library
 * cases of the shrinker-merged DispatchRunnable; nothing in the app builds one.
 */
public final class LibraryDispatchRunnable implements Runnable {
    public final int action;
    public final Object target;

    public LibraryDispatchRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * Loads emoji metadata for a FontMetadataLoader and reports the result to its callback,
     * onLoaded on success or onFailed for any Throwable, then calls cleanUp. The steps are: fetch
     * the font, require status 0, build a Typeface from the result, map the font file, and read
     * its metadata into the repository object.
     */
    private final void loadEmojiMetadata() {
        FontMetadataLoader holder = (FontMetadataLoader) this.target;
        synchronized (holder.lock) {
            // The callback is checked under the lock first; if it is already null, nothing is
            // loaded and cleanUp is not called.
            if (holder.callback == null) {
                return;
            }
        }
        try {
            FontResult result = holder.fetchFont();
            int status = result.status;
            if (status == 2) {
                synchronized (holder.lock) {
                }
            }
            // Any status other than 0 becomes a RuntimeException, which the outer catch reports
            // through onFailed; status 2, for example, ends there too.
            if (status != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
            }
            t17 metadataRepo;
            try {
                Method traceMethod = TraceSupport.tagEnabledMethod;
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontHelper c = holder.fontHelper;
                Context context = holder.context;
                c.getClass();
                FontResult[] fonts = new FontResult[]{result};
                TypefaceBackend backend = TypefaceLoader.backend;
                SectionTracer.begin("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = TypefaceLoader.backend.createFromFonts(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer buffer = RxUtils.mapFile(holder.context, result.uri);
                // Both the mapped file and the typeface are required; if either is null the load
                // fails.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = new t17(typeface, MediaMetadataUtils.readMetadata(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                // Closes the buildTypeface section opened above, so every beginSection has a
                // matching endSection even when an inner step throws.
                Trace.endSection();
            }
            // The callback is read again under the lock, so one cleared during loading gets no
            // report; cleanUp still runs afterwards.
            synchronized (holder.lock) {
                ModelUtils callback = holder.callback;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            holder.cleanUp();
        } catch (Throwable t) {
            synchronized (holder.lock) {
                ModelUtils callback = holder.callback;
                if (callback != null) {
                    callback.onFailed(t);
                }
            }
            holder.cleanUp();
        }
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                {
                    VideoRenderer renderer = (VideoRenderer) this.target;
                    // A new Surface is built over the display's SurfaceTexture and set on the
                    // player after the old surface callbacks are removed, and -1 by -1 is reported
                    // as the surface size.
                    Surface surface = new Surface(renderer.display.surfaceTexture);
                    MediaPlayer player = renderer.player;
                    player.verifyThread();
                    PlayerImpl impl = player.impl;
                    impl.removeSurfaceCallbacks();
                    impl.setVideoSurface(surface);
                    impl.notifySurfaceSizeChanged(-1, -1);
                    return;
                }
            case 1:
                Ej.a((Ej) this.target);
                return;
            case 3:
                {
                    AudioPlayerCore core = (AudioPlayerCore) this.target;
                    AudioSessionHolder sessionHolder = core.audioState;
                    Context context = core.appContext;
                    String deviceInfo = PlatformInfo.deviceInfo;
                    // The generated id is stored on the session holder and then posted through its
                    // handler. The post is skipped when the handler's looper thread is no longer
                    // alive, so nothing is queued to a finished thread.
                    Integer sessionId = (Integer) (sessionHolder.sessionId =
                            SystemServices.getAudioManager(context).generateAudioSessionId());
                    SessionIdNotifier notifier = new SessionIdNotifier(sessionHolder, sessionId, 0);
                    HandlerWrapper wrapper = (HandlerWrapper) sessionHolder.eventHandler;
                    if (wrapper.handler.getLooper().getThread().isAlive()) {
                        wrapper.post(notifier);
                    }
                    return;
                }
            case 4:
                {
                    ExternalMessage message = (ExternalMessage) this.target;
                    try {
                        if (false) {
                            throw (ExoPlaybackException) null;
                        }
                        synchronized (message) {
                        }
                        try {
                            // The message's target handles its type and payload on this thread,
                            // and markProcessed(true) runs in finally, so the message is marked
                            // processed even when handling throws.
                            message.target.handleMessage(message.messageType, message.payload);
                        } finally {
                            message.markProcessed(true);
                        }
                    } catch (ExoPlaybackException e) {
                        PlayerLog.error("Unexpected error delivering message on external thread.", e);
                        ErrorUtils.propagate(e);
                    }
                    return;
                }
            case 5:
                {
                    // Same steps as action 4, but for the other player library's message and
                    // exception types.
                    MediaMessage message = (MediaMessage) this.target;
                    try {
                        if (false) {
                            throw (androidx.media3.exoplayer.ExoPlaybackException) null;
                        }
                        synchronized (message) {
                        }
                        try {
                            message.target.handleMessage(message.messageType, message.payload);
                        } finally {
                            message.markProcessed(true);
                        }
                    } catch (androidx.media3.exoplayer.ExoPlaybackException e) {
                        MediaLog.error("Unexpected error delivering message on external thread.", e);
                        ErrorUtils.propagate(e);
                    }
                    return;
                }
            case 6:
                loadEmojiMetadata();
                return;
            case 7:
                {
                    bp2 fragment = (bp2) this.target;
                    ViewStateOwner owner = fragment.T;
                    // The saved Bundle is handed to the state controller and then d is set to
                    // null, so a second run passes null.
                    Bundle savedState = fragment.d;
                    owner.stateController.restore(savedState);
                    fragment.d = null;
                    return;
                }
            case 8:
                for (BackStackListener listener : (ArrayList<BackStackListener>) ((bq2) this.target).o) {
                    listener.getClass();
                }
                return;
            case 23:
                InMobiAudio.a((InMobiAudio) this.target);
                return;
            case 24:
                Jj.a((Jj) this.target);
                return;
            case 26:
                StreamUtils.closeQuietly((ByteArrayInputStream) this.target);
                return;
            case 27:
                {
                    FrameProcessor processor = (FrameProcessor) this.target;
                    Semaphore semaphore = processor.frameSemaphore;
                    // The listener is read once; with none set, no frame is taken.
                    FrameListener listener = processor.frameListener;
                    if (listener != null) {
                        try {
                            // The semaphore is held only while the current frame is passed to the
                            // listener and is released in finally. If the wait is interrupted, the
                            // interrupt flag is set again and the frame is skipped.
                            semaphore.acquire();
                            try {
                                listener.onFrame(processor.frameSource.currentFrame());
                            } finally {
                                semaphore.release();
                            }
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    return;
                }
        }
    }

    public LibraryDispatchRunnable(Handler.Callback callback, Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
