/*
 * A video sink that releases frames straight to an output Surface through a zzaed release
 * controller, with no processing stage of its own. d queues each incoming frame in pendingInputs
 * and its timestamp in a growable ring buffer inside FrameTimeline, then posts a task on the
 * executor. e calls FrameTimeline.render to release queued frames. j records format changes: size
 * changes and stream offsets are queued by timestamp, and a new frame rate resets the release
 * helper. a2 flushes the queues back to the unset marker -9223372036854775807L, and G1 marks the
 * end of input.
 */
package unnamed;

import android.view.Surface;

import com.google.android.gms.internal.ads.zzadf;
import com.google.android.gms.internal.ads.zzaea;
import com.google.android.gms.internal.ads.zzaed;
import com.google.android.gms.internal.ads.zzaek;
import com.google.android.gms.internal.ads.zzafa;
import com.google.android.gms.internal.ads.zzafc;
import com.google.android.gms.internal.ads.zzafd;
import com.google.android.gms.internal.ads.zzbv;
import com.google.android.gms.internal.ads.zzdp;
import com.google.android.gms.internal.ads.zzej;
import com.google.android.gms.internal.ads.zzev;
import com.google.android.gms.internal.ads.zzfi;
import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzjn;
import com.google.android.gms.internal.ads.zzt;
import com.google.android.gms.internal.ads.zzv;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Executor;

public final class SurfaceVideoSink implements zzafd {
    public zzaea outputListener;
    public Executor executor;
    public zzafa listener;
    public final FrameTimeline frameTimeline;
    public final ArrayDeque pendingInputs;
    public final zzaed controller;
    public Surface outputSurface;
    public zzv inputFormat;
    public long lastTimestamp;
    public final zzadf frameReleaseHelper;
    public final RateSmoother timingSource;

    @Override
    public final boolean E1() {
        FrameTimeline frameTimeline = this.frameTimeline;
        long pendingReleaseTime = frameTimeline.finalTimestamp;
        // The end is reported only after G1 has set finalTimestamp and the output has reached it.
        // Before G1, or after a new frame arrives in d, finalTimestamp is the unset marker and
        // this returns false.
        if (pendingReleaseTime != -9223372036854775807L && frameTimeline.latestOutputTimestamp == pendingReleaseTime) {
            return true;
        }
        return false;
    }

    @Override
    public final void zza() {
        // Both zza and zzb reset timingSource before they touch the controller.
        this.timingSource.reset();
        zzaed controller = this.controller;
        controller.b();
    }

    @Override
    public final void zzb() {
        this.timingSource.reset();
        zzaed controller = this.controller;
        // Clears the controller's and the helper's c flags, unregisters the vsync source if there
        // is one, and then calls the helper's c().
        controller.c = false;
        zzaek timingHelper = controller.b;
        timingHelper.c = false;
        VsyncFrameSource vsyncFrameSource = timingHelper.b;
        if (vsyncFrameSource != null) {
            vsyncFrameSource.unregister();
        }
        timingHelper.c();
    }

    @Override
    public final Surface F1() {
        Surface surface = this.outputSurface;
        // getClass acts as a null check, so calling F1 before any output surface is set throws
        // NullPointerException.
        surface.getClass();
        return surface;
    }

    @Override
    public final void G1() {
        FrameTimeline frameTimeline = this.frameTimeline;
        long j = frameTimeline.latestInputTimestamp;
        // With no input timestamp yet, input, output and final timestamps all become
        // Long.MIN_VALUE, so E1 sees them equal and reports the end at once.
        if (j == -9223372036854775807L) {
            j = Long.MIN_VALUE;
            frameTimeline.latestInputTimestamp = Long.MIN_VALUE;
            frameTimeline.latestOutputTimestamp = Long.MIN_VALUE;
        }
        frameTimeline.finalTimestamp = j;
    }

    @Override
    public final void H1() {
        this.outputSurface = null;
        // The surface is cleared both here and in the controller, so nothing keeps a reference to
        // it.
        this.controller.c(null);
    }

    @Override
    public final boolean K() {
        return true;
    }

    @Override
    public final void Q1() {
        zzaed controller = this.controller;
        // Moves the controller's d from 0 to 1 only; a value above 0 is left unchanged.
        if (controller.d == 0) {
            controller.d = 1;
        }
    }

    @Override
    public final boolean T(boolean z) {
        return this.controller.d(z);
    }

    @Override
    public final void a(float f) {
        this.controller.f(f);
    }

    @Override
    public final void a2(boolean z) {
        // When z is true the controller is also reset: its helper runs a(), e becomes unset, d is
        // capped at 1 and j is cleared.
        if (z) {
            zzaed controller = this.controller;
            controller.b.a();
            controller.e = -9223372036854775807L;
            controller.d = Math.min(controller.d, 1);
            controller.j = false;
        }
        this.timingSource.reset();
        FrameTimeline frameTimeline = this.frameTimeline;
        zzej queue = frameTimeline.timestampQueue;
        // Empties the ring buffer by zeroing head and count and setting the tail to -1, so the
        // next frame added in d lands at index 0.
        queue.a = 0;
        queue.b = -1;
        queue.c = 0;
        frameTimeline.latestInputTimestamp = -9223372036854775807L;
        frameTimeline.latestOutputTimestamp = -9223372036854775807L;
        frameTimeline.finalTimestamp = -9223372036854775807L;
        zzfi offsets = frameTimeline.streamOffsets;
        // Pending stream offsets are popped down to the last one, which becomes outputStreamOffset
        // at once.
        if (offsets.b() > 0) {
            zzguk.a(offsets.b() > 0);
            while (offsets.b() > 1) {
                offsets.c();
            }
            Object c = offsets.c();
            c.getClass();
            frameTimeline.outputStreamOffset = (Long) c;
        }
        zzfi sizes = frameTimeline.sizeChanges;
        if (sizes.b() > 0) {
            zzguk.a(sizes.b() > 0);
            while (sizes.b() > 1) {
                sizes.c();
            }
            Object c2 = sizes.c();
            c2.getClass();
            // Pending size changes are popped down to the last one, which is queued again with
            // timestamp 0.
            sizes.a((zzbv) c2, 0L);
        }
        this.pendingInputs.clear();
    }

    @Override
    public final void b(VideoSinkListenerImpl sinkListener) {
        this.listener = sinkListener;
        // Setting a listener also replaces the executor used by d with DirectExecutor2.INSTANCE.
        this.executor = DirectExecutor2.INSTANCE;
    }

    @Override
    public final void c(Surface surface, zzev zzev) {
        this.outputSurface = surface;
        this.controller.c(surface);
    }

    @Override
    public final boolean d(long j, PendingFrame pendingFrame) {
        this.pendingInputs.add(pendingFrame);
        FrameTimeline frameTimeline = this.frameTimeline;
        zzej queue = frameTimeline.timestampQueue;
        int i = queue.c;
        long[] timestamps = queue.d;
        int length = timestamps.length;
        // Doubles the timestamp ring buffer when it is full
        if (i == length) {
            int i2 = length + length;
            // A doubled length below zero means the int overflowed, which is reported through
            // Assertions.throwIllegalState.
            if (i2 < 0) {
                Assertions.throwIllegalState();
                return false;
            }
            long[] grown = new long[i2];
            int i3 = queue.a;
            int i4 = length - i3;
            System.arraycopy(timestamps, i3, grown, 0, i4);
            System.arraycopy(queue.d, 0, grown, i4, queue.a);
            queue.a = 0;
            queue.b = queue.c - 1;
            queue.d = grown;
            queue.e = grown.length - 1;
            timestamps = grown;
        }
        // Masking with e (the length minus one after growth) wraps the tail. For example, tail 7
        // in a buffer of length 8 gives 8 & 7 = 0.
        int i5 = (queue.b + 1) & queue.e;
        queue.b = i5;
        timestamps[i5] = j;
        queue.c++;
        frameTimeline.latestInputTimestamp = j;
        // A new frame clears the end marker, so G1 must be called again before E1 can report the
        // end.
        frameTimeline.finalTimestamp = -9223372036854775807L;
        this.executor.execute(new PostTask(8, this));
        return true;
    }

    @Override
    public final void e(long j, long j2) throws zzafc {
        try {
            // A render failure is rethrown as zzafc carrying the current input format.
            frameTimeline.render(j, j2);
        } catch (zzjn e) {
            throw new zzafc(e, inputFormat);
        }
    }

    @Override
    public final void f(int i) {
        zzaek timingHelper = this.controller.b;
        // The helper's h is updated only when it changes, followed by a refresh through b(true).
        if (timingHelper.h != i) {
            timingHelper.h = i;
            timingHelper.b(true);
        }
    }

    @Override
    public final void g(zzaea zzaea) {
        this.outputListener = zzaea;
    }

    @Override
    public final void i(long j) {
        // Effects, list input and z1 are not supported by this sink and throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void h(List list) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void k() {
    }

    @Override
    public final boolean l(zzv zzv) {
        // Every input format is accepted.
        return true;
    }

    @Override
    public final void z1() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void z(boolean isStarted) {
        this.controller.getClass();
    }

    /**
     * Gives the clock to the controller and builds the release helper and timeline around it. The
     * sink starts with a format from a fresh builder and an unset lastTimestamp. The default
     * listener, executor and output listener stay until b and g replace them.
     */
    public SurfaceVideoSink(zzaed controller, RateSmoother rateSmoother, zzdp clock) {
        this.controller = controller;
        this.timingSource = rateSmoother;
        controller.h = clock;
        this.frameReleaseHelper = new zzadf(new ExecutorHolder2(22, controller));
        this.frameTimeline = new FrameTimeline(new FlushTask(8, this), controller, rateSmoother, this.frameReleaseHelper);
        this.pendingInputs = new ArrayDeque<>();
        zzt builder = new zzt();
        this.inputFormat = new zzv(builder);
        this.lastTimestamp = -9223372036854775807L;
        this.listener = zzafa.a;
        this.executor = ExecutorProvider.defaultExecutor;
        this.outputListener = NoOpOutputListener.DEFAULT;
    }

    @Override
    public final void j(zzv format, long j, int i, List list) {
        // Only an empty effects list is accepted.
        zzguk.f(list.isEmpty());
        int i2 = format.v;
        int i3 = format.w;
        zzv current = this.inputFormat;
        int i4 = current.v;
        FrameTimeline frameTimeline = this.frameTimeline;
        // A width or height change is queued to take effect from the frame after the latest input,
        // or from 0 before any input. For example, a latest input of 33000 gives 33001.
        if (i2 != i4 || i3 != current.w) {
            long j2 = frameTimeline.latestInputTimestamp;
            long changeAt = j2 == -9223372036854775807L ? 0L : j2 + 1L;
            frameTimeline.sizeChanges.a(new zzbv(i2, i3, 1.0f), changeAt);
        }
        float f = format.z;
        // A new frame rate is stored in the release helper, its internal state is cleared, and c()
        // is called so it starts over.
        if (f != this.inputFormat.z) {
            zzadf releaseHelper = this.frameReleaseHelper;
            releaseHelper.f = f;
            releaseHelper.a.d();
            releaseHelper.b.d();
            releaseHelper.c = false;
            releaseHelper.d = -9223372036854775807L;
            releaseHelper.e = 0;
            releaseHelper.c();
        }
        this.inputFormat = format;
        // Runs only for a new stream offset. While timestamps are queued, the offset is queued
        // just after the latest input, or at -4611686018427387904L if there is none. With an empty
        // queue it applies at once and i goes to releaseControl.
        if (j != this.lastTimestamp) {
            if (frameTimeline.timestampQueue.c != 0) {
                zzfi offsets = frameTimeline.streamOffsets;
                long j3 = frameTimeline.latestInputTimestamp;
                offsets.a(j, j3 == -9223372036854775807L ? -4611686018427387904L : j3 + 1L);
            } else {
                frameTimeline.releaseControl.a(i);
                frameTimeline.outputStreamOffset = j;
            }
            this.lastTimestamp = j;
        }
    }
}
