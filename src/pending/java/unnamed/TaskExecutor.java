/*
 * Keeps three unrelated setups in the same untyped fields, chosen by the constructor: two thread
 * pools and task structures, drawing paints with a path and colors, or short sample buffers for
 * time-stretching audio. Every CodecBridge method casts the fields to short[] or StretchState, so
 * those methods work only on an instance built from a StretchState. In that mode, fillFrom appends
 * input to surfaceBuffer, findPitchPeriod scans it or the downsampled sums, overlapAdd and
 * writeInterpolated write output to inputBuffer, and drainTo copies that output out.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executors;

public final class TaskExecutor implements CodecBridge {
    public static final float[] FLOAT_STOPS3 = new float[]{0.0f, 0.5f, 1.0f};

    public static final int[] INT_SCRATCH3 = new int[3];

    public static final float[] FLOAT_STOPS4 = new float[]{0.0f, 0.0f, 0.5f, 1.0f};

    public static final int[] INT_SCRATCH4 = new int[4];
    public final Object sums;
    public Object surfaceBuffer;
    public Object inputBuffer;
    public Object outputBuffer;
    public final Object config;
    public int currentSize;
    public int minThreshold;
    public int capacity;

    public TaskExecutor(EventBus bus) {
        // The pool size is availableProcessors minus one, capped at 4 and raised to at least 2: 8
        // cores give 4 threads and 2 cores give 2.
        sums = Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                new PoolThreadFactory(false));
        surfaceBuffer = Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                new PoolThreadFactory(true));
        int mode = TaskQueueDefaults.MODE;
        inputBuffer = new TaskQueue();
        outputBuffer = new TaskRegistry(3);
        config = new CallbackHolder(19);
        this.currentSize = 4;
        minThreshold = Integer.MAX_VALUE;
        capacity = 20;
    }

    @Override 
    public void release() {
        // Zeros the period scores and the stored reference, so isReady returns false until
        // findPitchPeriod runs again.
        this.capacity = 0;
        this.currentSize = 0;
        this.minThreshold = 0;
    }

    @Override 
    public void flush() {
        // Keeps the latest best score as the reference that isReady compares against.
        this.capacity = this.currentSize;
    }

    @Override 
    public Object getInputBuffer() {
        return (short[]) this.inputBuffer;
    }

    @Override 
    public boolean isReady() {
        int size = this.currentSize;
        // Ready only when all of these hold: a best score exists, state.pending is nonzero, the
        // worst score is at most three times the best, and twice the best exceeds three times the
        // stored reference. With best 10, worst 25 and reference 6: 25 ≤ 30 and 20 > 18, so the
        // result is true.
        if (size != 0 && ((StretchState) this.config).pending != 0) {
            if (this.minThreshold > size * 3) {
                return false;
            }
            return size + size > this.capacity * 3;
        }
        return false;
    }

    @Override 
    public Object getOutputBuffer() {
        return (short[]) this.outputBuffer;
    }

    @Override
    public Object getSurfaceBuffer() {
        return (short[]) this.surfaceBuffer;
    }

    @Override
    public int findPeriod(int start, int minPeriod, int maxPeriod) {
        return findPitchPeriod((short[]) this.surfaceBuffer, start, minPeriod, maxPeriod);
    }

    @Override
    public void writeInterpolated(int position, long inputStep, long outputStep) {
        int channel = 0;
        while (true) {
            StretchState state = (StretchState) this.config;
            int channels = state.channels;
            if (channel >= channels) {
                return;
            }
            short[] input = (short[]) this.inputBuffer;
            int outRow = state.outRow;
            short[] output = (short[]) this.outputBuffer;
            int index = position * channels + channel;
            short current = output[index];
            short next = output[index + channels];
            // The weight of next grows as newRatePosition*inputStep nears the end of the window
            // from oldRatePosition*outputStep to (oldRatePosition+1)*outputStep. With outputStep 4
            // and oldRatePosition 2 the window runs from 8 to 12, and a newPosition of 10 leaves
            // remaining 2 of span 4, so current and next count equally.
            long newPosition = state.newRatePosition * inputStep;
            int oldPosition = state.oldRatePosition;
            long end = (oldPosition + 1) * outputStep;
            long span = end - oldPosition * outputStep;
            long remaining = end - newPosition;
            // linear interpolation between the two neighbouring frames
            input[outRow * channels + channel] = (short) (int) (((span - remaining) * next + remaining * current) / span);
            channel++;
        }
    }

    @Override
    public void ensureOutputBufferCapacity(int count) {
        StretchState state = (StretchState) this.config;
        // The result must be stored back, because ensureCapacity may return a grown copy.
        this.outputBuffer = ensureCapacity((short[]) this.outputBuffer, state.outputFrames, count);
    }

    @Override
    public void drainTo(ByteBuffer buffer, int frames) {
        StretchState state = (StretchState) this.config;
        int sampleCount = state.channels * frames;
        // asShortBuffer gives a view with its own position, so the byte buffer's position is
        // advanced by hand: two bytes for each of the frames times channels samples.
        buffer.asShortBuffer().put((short[]) this.inputBuffer, 0, sampleCount);
        ((Buffer) buffer).position((frames + frames) * state.channels + buffer.position());
    }

    @Override
    public void fillFrom(ByteBuffer buffer, int bytes) {
        StretchState state = (StretchState) this.config;
        int frames = state.surfaceFrames;
        int channels = state.channels;
        // Appends after the surfaceFrames frames already held, reading bytes/2 samples through a
        // view in the buffer's byte order, then moves the position past the bytes consumed.
        // Surface capacity must be ensured first.
        buffer.asShortBuffer().get((short[]) this.surfaceBuffer, frames * channels, bytes / 2);
        ((Buffer) buffer).position(buffer.position() + bytes);
    }

    @Override
    public void overlapAdd(int frameCount, int channels, int outPos, int rampDownPos, int rampUpPos) {
        short[] out = (short[]) this.inputBuffer;
        short[] in = (short[]) this.surfaceBuffer;
        for (int channel = 0; channel < channels; channel++) {
            int downIndex = rampDownPos * channels + channel;
            int upIndex = rampUpPos * channels + channel;
            int outIndex = outPos * channels + channel;
            // Linear crossfade per channel: the output starts at the ramp-down sample and moves
            // toward the ramp-up sample. With frameCount 4, step 1 gives (3*down + up)/4. Samples
            // are interleaved, so each index advances by channels.
            for (int t = 0; t < frameCount; t++) {
                int weighted = (frameCount - t) * in[downIndex];
                out[outIndex] = (short) ((in[upIndex] * t + weighted) / frameCount);
                outIndex += channels;
                downIndex += channels;
                upIndex += channels;
            }
        }
    }

    @Override
    public void downsample(int start, int skip) {
        short[] samples = (short[]) this.surfaceBuffer;
        int index = 0;
        while (true) {
            StretchState state = (StretchState) this.config;
            // Produces maxRequired/skip entries in sums, each the average of skip frames across
            // all channels, starting at frame start. With 2 channels and skip 2, each entry
            // averages 4 samples.
            if (index >= state.maxRequired / skip) {
                return;
            }
            int offset = 0;
            int sum = 0;
            int span;
            while (true) {
                int channels = state.channels;
                span = channels * skip;
                if (offset >= span) {
                    break;
                }
                sum += samples[span * index + channels * start + offset];
                offset++;
            }
            int average = sum / span;
            ((short[]) this.sums)[index] = (short) average;
            index++;
        }
    }

    @Override
    public void clearSamples(int start, int frames) {
        // start is a sample index, not a frame index; channels*frames samples from there are
        // zeroed.
        for (int index = 0; index < ((StretchState) this.config).channels * frames; index++) {
            ((short[]) this.surfaceBuffer)[start + index] = 0;
        }
    }

    @Override
    public int findPeriodInSums(int minPeriod, int maxPeriod) {
        return findPitchPeriod((short[]) this.sums, 0, minPeriod, maxPeriod);
    }

    public int findPitchPeriod(short[] samples, int start, int minPeriod, int maxPeriod) {
        int minDiff = 1;
        int worstPeriod = 255;
        int bestPeriod = 0;
        int maxDiff = 0;
        // Scores each period p by the summed absolute difference between the p samples from start
        // and the p samples after them. diff/p is compared through cross-products, so no division
        // is needed. The first period always becomes best, because bestPeriod starts at 0, and any
        // nonzero score becomes worst.
        for (; minPeriod <= maxPeriod; minPeriod++) {
            int diff = 0;
            for (int offset = 0; offset < minPeriod; offset++) {
                int base = ((StretchState) this.config).channels * start;
                diff += Math.abs(samples[base + offset] - samples[base + minPeriod + offset]);
            }
            int bestLeft = diff * bestPeriod;
            int bestRight = minDiff * minPeriod;
            if (bestLeft < bestRight) {
                minDiff = diff;
            }
            if (bestLeft < bestRight) {
                bestPeriod = minPeriod;
            }
            int worstLeft = diff * worstPeriod;
            int worstRight = maxDiff * minPeriod;
            if (worstLeft > worstRight) {
                maxDiff = diff;
            }
            if (worstLeft > worstRight) {
                worstPeriod = minPeriod;
            }
        }
        // Stores the integer average difference of the best and worst periods. Diffs of 8 at p=2
        // and 6 at p=3 give best 3 (6*2 < 8*3) and worst 2, so currentSize is 2 and minThreshold
        // is 4. An empty range leaves bestPeriod at 0 and throws ArithmeticException.
        this.currentSize = minDiff / bestPeriod;
        this.minThreshold = maxDiff / worstPeriod;
        return bestPeriod;
    }

    public short[] ensureCapacity(short[] samples, int frameCount, int extra) {
        StretchState state = (StretchState) this.config;
        int length = samples.length;
        int channels = state.channels;
        int frames = length / channels;
        // Growth keeps the existing samples and adds half the current frames plus the request: 200
        // frames of 2 channels that need 190+20 become (300+20)*2 = 640 samples.
        if (frameCount + extra <= frames) {
            return samples;
        }
        return Arrays.copyOf(samples, (frames * 3 / 2 + extra) * channels);
    }

    @Override
    public void ensureInputBufferCapacity(int count) {
        StretchState state = (StretchState) this.config;
        this.inputBuffer = ensureCapacity((short[]) this.inputBuffer, state.outRow, count);
    }

    @Override
    public void ensureSurfaceBufferCapacity(int count) {
        StretchState state = (StretchState) this.config;
        this.surfaceBuffer = ensureCapacity((short[]) this.surfaceBuffer, state.surfaceFrames, count);
    }

    @Override
    public int getState() {
        return 2;
    }

    public TaskExecutor() {
        config = new Path();
        Paint paint = new Paint();
        outputBuffer = paint;
        sums = new Paint();
        // Colors derived from opaque black by ColorHelper.withAlpha with alpha arguments 68, 20
        // and 0; the first one also colors the sums paint.
        currentSize = ColorHelper.withAlpha(-16777216, 68);
        minThreshold = ColorHelper.withAlpha(-16777216, 20);
        capacity = ColorHelper.withAlpha(-16777216, 0);
        ((Paint) sums).setColor(currentSize);
        paint.setColor(0);
        Paint fillPaint = new Paint(4);
        surfaceBuffer = fillPaint;
        fillPaint.setStyle(Paint.Style.FILL);
        // A copy of the fill paint, so it starts with the same flags and FILL style, but later
        // changes to either paint do not affect the other.
        inputBuffer = new Paint(fillPaint);
    }

    public TaskExecutor(StretchState state) {
        this.config = state;
        int maxRequired = state.maxRequired;
        sums = new short[maxRequired];
        int size = maxRequired * state.channels;
        surfaceBuffer = new short[size];
        inputBuffer = new short[size];
        outputBuffer = new short[size];
    }
}
