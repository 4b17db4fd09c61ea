/*
 * Tracks the MediaCodec instances whose loudness is managed and mirrors them into an optional
 * platform LoudnessCodecController. Codecs can be added before any controller exists.
 * createController then replaces any previous controller and registers every tracked codec with
 * it. The set therefore holds only codecs the current controller accepted, or codecs added while
 * no controller existed.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import java.util.HashSet;
import java.util.Iterator;

public final class LoudnessManager {
    public LoudnessCodecController controller;
    public final HashSet codecs = new HashSet();
    public final LoudnessConfig config = LoudnessConfig.DEFAULT;

    /**
     * A codec the controller rejects is not tracked at all. With no controller yet, the codec is
     * tracked and is registered later by createController. Adding a codec that is already in the
     * set makes add return false, and checkState receives that false.
     */
    public final void addCodec(MediaCodec mediaCodec) {
        LoudnessCodecController loudnessCodecController = this.controller;
        if (loudnessCodecController != null) {
            if (!loudnessCodecController.addMediaCodec(mediaCodec)) {
                return;
            }
        }
        ClassIds.checkState(this.codecs.add(mediaCodec));
    }

    public final void release() {
        this.codecs.clear();
        LoudnessCodecController loudnessCodecController = this.controller;
        if (loudnessCodecController != null) {
            loudnessCodecController.close();
        }
    }

    /**
     * The controller is told about a removal only when this manager tracked the codec, so removing
     * an unknown codec does nothing.
     */
    public final void removeCodec(MediaCodec mediaCodec) {
        if (this.codecs.remove(mediaCodec)) {
            LoudnessCodecController loudnessCodecController = this.controller;
            if (loudnessCodecController != null) {
                loudnessCodecController.removeMediaCodec(mediaCodec);
            }
        }
    }

    /**
     * The int is passed as the audio session id to LoudnessCodecController.create. Loudness
     * updates go to a LoudnessUpdateListener bound to this manager and run through DirectExecutor.
     */
    public final void createController(int i) {
        LoudnessCodecController loudnessCodecController = this.controller;
        // The old controller is closed before the new one is created, so at most one controller is
        // open at a time.
        if (loudnessCodecController != null) {
            loudnessCodecController.close();
            this.controller = null;
        }
        LoudnessCodecController create = LoudnessCodecController.create(i, DirectExecutor.INSTANCE, new LoudnessUpdateListener(this));
        this.controller = create;
        // Codecs the new controller rejects are dropped from the set
        Iterator it = this.codecs.iterator();
        while (it.hasNext()) {
            if (!create.addMediaCodec((MediaCodec) it.next())) {
                it.remove();
            }
        }
    }
}
