/*
 * Changes the speed and pitch of interleaved 16-bit PCM audio. processChunk consumes pendingCount
 * frames from inputBuffer, which this class never fills itself, and appends results to
 * outputBuffer, advancing outputCount. Time scaling by rate / pitch works on whole pitch periods:
 * findPeriod estimates the period, then a period is dropped by crossfading two (speed-up) or
 * repeated with a crossfade (slow-down), with skipCount frames copied straight through between
 * steps. The remaining ratio * pitch factor is applied by linear-interpolation resampling through
 * resampleBuffer. Counts and positions are in frames, and array indices multiply them by channels.
 */
package unnamed;

import java.util.Arrays;
import com.google.android.exoplayer2.util.Assertions;

public final class Sonic {
    public int outputCount;
    /**
     * Frames still to be copied unchanged before the next period estimate. processChunk sets it
     * and carries it across calls.
     */
    public int skipCount;
    public short[] inputBuffer;
    public short[] outputBuffer;
    /**
     * Frames waiting in inputBuffer. After time scaling, fewer than bufferSize remain; passthrough
     * resets it to 0.
     */
    public int pendingCount;
    /**
     * Raw period found in the previous step, stored even when that step reused an older value.
     */
    public int period;
    /**
     * Holds the previous step's periodRatio, not a period length, for the reuse test in
     * processChunk.
     */
    public int lastPeriod;
    /**
     * periodRatio and ratioMax are the average per-frame differences at the best and worst periods
     * from the last findPeriod call.
     */
    public int periodRatio;
    public int ratioMax;
    public final int bufferSize;
    public final short[] energy;
    public final int channels;
    public final float pitch;
    public final float rate;
    public final int sampleRate;
    public final int minPeriod;
    public final int maxPeriod;
    public final float ratio;
    public short[] resampleBuffer;
    public int resampledCount;
    /**
     * phase counts input frames and sourceIndex counts output frames within one resampling cycle
     * of inputRate input and outputRate output frames. Both persist across calls.
     */
    public int phase;
    public int sourceIndex;

    public Sonic(int sampleRate, int channels, float rate, float pitch, int outputSampleRate) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.rate = rate;
        this.pitch = pitch;
        // Later multiplied by pitch to give the resampling factor; 1 means equal input and output
        // rates.
        this.ratio = (float) sampleRate / outputSampleRate;
        // The shortest and longest periods searched are frame counts for 400 Hz and 65 Hz. At
        // 44100 Hz that is 110 and 678 frames, and bufferSize becomes 1356, two of the longest
        // periods, which is the span findPeriod compares.
        int minPeriodFrames = sampleRate / 400;
        this.minPeriod = minPeriodFrames;
        int maxPeriodFrames = sampleRate / 65;
        this.maxPeriod = maxPeriodFrames;
        int bufferFrames = maxPeriodFrames * 2;
        this.bufferSize = bufferFrames;
        // energy holds one value per frame, while the other buffers hold bufferSize frames of
        // every channel.
        short[] buffer = new short[bufferFrames];
        this.energy = buffer;
        buffer = new short[bufferFrames * channels];
        this.inputBuffer = buffer;
        buffer = new short[bufferFrames * channels];
        this.outputBuffer = buffer;
        buffer = new short[bufferFrames * channels];
        this.resampleBuffer = buffer;
    }

    public final void appendFrames(short[] in, int from, int count) {
        // Grows outputBuffer first if needed, then copies count frames, starting at frame from,
        // onto the end of the output.
        short[] out = ensureCapacity(outputBuffer, outputCount, count);
        outputBuffer = out;
        System.arraycopy(in, from * channels, out, outputCount * channels, count * channels);
        outputCount += count;
    }

    // Linearly fades from the first frames into the second ones, writing the result to output.
    public static void crossfade(int length, int stride, short[] output, int offset, short[] first, int rate, short[] second, int ratio) {
        for (int c = 0; c < stride; c++) {
            int outIndex = offset * stride + c;
            int secondIndex = ratio * stride + c;
            int firstIndex = rate * stride + c;
            for (int frame = 0; frame < length; frame++) {
                // Weights move from all first at frame 0 toward second. With length 4, first 100
                // and second 0, the output is 100, 75, 50, 25. rate and ratio are frame offsets
                // into first and second, and offset is the frame offset into output.
                output[outIndex] = (short) (((length - frame) * first[firstIndex] + second[secondIndex] * frame) / length);
                outIndex += stride;
                firstIndex += stride;
                secondIndex += stride;
            }
        }
    }

    public final void downsampleEnergy(short[] in, int from, int averagingFactor) {
        // Each energy entry averages averagingFactor frames across all channels. For stereo with
        // factor 11 that is 22 samples per entry and 1356 / 11 = 123 entries. With factor 1 it
        // only mixes the channels down to one value per frame.
        int numAveragedSamples = bufferSize / averagingFactor;
        int samplesPerEnergy = averagingFactor * channels;
        int start = from * channels;
        for (int i = 0; i < numAveragedSamples; i++) {
            int sum = 0;
            for (int j = 0; j < samplesPerEnergy; j++) {
                sum += in[(i * samplesPerEnergy) + start + j];
            }
            int avg = sum / samplesPerEnergy;
            energy[i] = (short) avg;
        }
    }

    public final short[] ensureCapacity(short[] buffer, int filledSamples, int samplesToAdd) {
        // Capacity is counted in frames. When it falls short, it grows by half plus the request:
        // 1356 frames with 1300 filled and 100 to add becomes 2034 + 100 = 2134 frames. The array
        // returned may be new, so callers must store it back.
        int capacity = buffer.length / channels;
        if (filledSamples + samplesToAdd <= capacity) {
            return buffer;
        }
        int newCapacity = ((capacity * 3) / 2) + samplesToAdd;
        return Arrays.copyOf(buffer, newCapacity * channels);
    }

    public final int findPeriod(short[] samples, int rate, int minPeriod, int maxPeriod) {
        // bestPeriod starting at 0 makes the first tested period always pass the minimum test
        // (diff * 0 < period). worstPeriod 255 with maxDiff 0 lets any nonzero difference pass the
        // maximum test.
        int bestPeriod = 0;
        int worstPeriod = 255;
        int minDiff = 1;
        int maxDiff = 0;
        // rate is a frame index scaled by channels while samples are read contiguously. Callers
        // pass interleaved input only when channels is 1; otherwise they pass the energy array at
        // 0.
        int position = rate * channels;
        // Picks the period with the smallest difference per frame, diff / period, compared by
        // cross-multiplying. samples must hold position + 2 * maxPeriod values, and minPeriod must
        // not exceed maxPeriod, or bestPeriod stays 0 and the division below throws
        // ArithmeticException.
        for (int period = minPeriod; period <= maxPeriod; period++) {
            int diff = 0;
            for (int i = 0; i < period; i++) {
                diff += Math.abs(samples[position + i] - samples[position + period + i]);
            }
            if (diff * bestPeriod < minDiff * period) {
                bestPeriod = period;
                minDiff = diff;
            }
            if (diff * worstPeriod > maxDiff * period) {
                worstPeriod = period;
                maxDiff = diff;
            }
        }
        periodRatio = minDiff / bestPeriod;
        ratioMax = maxDiff / worstPeriod;
        return bestPeriod;
    }

    public final void processChunk() {
        int outputStart = outputCount;
        // Time scaling uses rate / pitch and resampling uses ratio * pitch. Example: rate 1 and
        // pitch 2 at equal sample rates give reverseRate 0.5, which stretches the audio to double
        // length, and reverseRatio 2, which resamples it back to the original length at a higher
        // pitch.
        float reverseRate = rate / pitch;
        float reverseRatio = ratio * pitch;
        // Rates within 0.00001 of 1 skip the period work and pass the input through unchanged.
        boolean slowdown = ((double) reverseRate) > 1.00001d;
        boolean speedup = ((double) reverseRate) < 0.99999d;
        if (slowdown || speedup) {
            // Nothing is time-scaled until a full bufferSize of input frames is pending; shorter
            // input waits for a later call.
            if (pendingCount >= this.bufferSize) {
                int position = 0;
                do {
                    int newSamplesNeeded = skipCount;
                    // Frames owed from an earlier step's skipCount are copied unchanged, at most
                    // bufferSize per pass.
                    if (newSamplesNeeded > 0) {
                        int count = Math.min(this.bufferSize, newSamplesNeeded);
                        appendFrames(this.inputBuffer, position, count);
                        this.skipCount -= count;
                        position += count;
                    } else {
                        short[] inputByteBuffer = this.inputBuffer;
                        int averagingFactor = 1;
                        // Above 4000 Hz the search runs on averaged energy. At 44100 Hz the factor
                        // is 11, so periods 10 to 61 are searched on the coarse data.
                        if (sampleRate > 4000) {
                            averagingFactor = sampleRate / 4000;
                        }
                        int numAveragedSamples = this.maxPeriod;
                        int minAveragedPeriod = this.minPeriod / averagingFactor;
                        int maxAveragedPeriod = numAveragedSamples / averagingFactor;
                        short[] averagedInput = energy;

                        int period;
                        if (channels == 1 && averagingFactor == 1) {
                            period = findPeriod(inputByteBuffer, position, minAveragedPeriod, maxAveragedPeriod);
                        }
                        else {
                            downsampleEnergy(inputByteBuffer, position, averagingFactor);
                            period = findPeriod(averagedInput, 0, minAveragedPeriod, maxAveragedPeriod);
                            if (averagingFactor != 1) {
                                // Refine the coarse estimate around the scaled period at full resolution.
                                int scaledPeriod = period * averagingFactor;
                                // Here min holds the upper bound scaledPeriod + 4 * factor and max
                                // holds the lower bound scaledPeriod - 4 * factor, each clamped to
                                // the full-rate range. A coarse period of 20 at factor 11 refines
                                // over 176 to 264.
                                int min = (averagingFactor * 4) + scaledPeriod;
                                int max = scaledPeriod - (averagingFactor * 4);
                                if (max < this.minPeriod) {
                                    max = this.minPeriod;
                                }
                                if (min > this.maxPeriod) {
                                    min = this.maxPeriod;
                                }
                                if (channels != 1) {
                                    // With factor 1, downsampleEnergy only mixes the channels,
                                    // which gives a full-resolution single-channel search.
                                    downsampleEnergy(inputByteBuffer, position, 1);
                                    averagedInput = energy;
                                    period = findPeriod(averagedInput, 0, max, min);
                                }
                                else {
                                    period = findPeriod(inputByteBuffer, position, max, min);
                                }
                            }
                        }
                        int currentRatio = this.periodRatio;
                        int maxPeriodRatio = this.ratioMax;
                        // Reuse the previous period when the new estimate looks unreliable.
                        int usedPeriod = period;
                        // The previous period replaces the new estimate when this step's best
                        // match is more than 1.5 times last step's (periodRatio against
                        // lastPeriod) and the worst match is within three times the best.
                        if (currentRatio != 0 && this.period != 0 && maxPeriodRatio <= currentRatio * 3 && currentRatio * 2 > this.lastPeriod * 3) {
                            usedPeriod = this.period;
                        }
                        this.lastPeriod = currentRatio;
                        // The raw estimate, not usedPeriod, is stored for the next comparison.
                        this.period = period;
                        short[] input = this.inputBuffer;
                        if (((double) reverseRate) > 1.0d) {
                            int newFrames;
                            if (reverseRate >= 2.0f) {
                                newFrames = (int) (usedPeriod / (reverseRate - 1.0f));
                            } else {
                                // Between 1 and 2, one crossfaded period replaces two, and
                                // skipCount frames follow unchanged. At 1.5 with a 100-frame
                                // period, 200 frames become 100 and then 100 are copied, so 300
                                // frames in give 200 out. At 2 or above, period / (reverseRate -
                                // 1) crossfaded frames are written with no skip; at 3 that turns
                                // 150 frames into 50.
                                this.skipCount = (int) (((2.0f - reverseRate) * usedPeriod) / (reverseRate - 1.0f));
                                newFrames = usedPeriod;
                            }
                            short[] shortBuffer = ensureCapacity(this.outputBuffer, this.outputCount, newFrames);
                            this.outputBuffer = shortBuffer;
                            crossfade(newFrames, this.channels, shortBuffer, this.outputCount, input, position, input, position + usedPeriod);
                            this.outputCount += newFrames;
                            position = usedPeriod + newFrames + position;
                        }
                        else {
                            int newFrames;
                            if (reverseRate < 0.5f) {
                                newFrames = (int) ((usedPeriod * reverseRate) / (1.0f - reverseRate));
                            } else {
                                // Below 1 the audio lengthens: one period is copied, then
                                // newFrames frames are added that crossfade from the following
                                // audio back to the period start, while position advances only
                                // newFrames. At 0.75 with period 100, skipCount is 200 and
                                // newFrames is 100, so 300 frames in give 400 out. Below 0.5 no
                                // skip is used.
                                this.skipCount = (int) (((2.0f * reverseRate) - 1.0f) * usedPeriod / (1.0f - reverseRate));
                                newFrames = usedPeriod;
                            }
                            short[] buffer = this.outputBuffer;
                            int filled = outputCount;
                            System.arraycopy(input, position * channels, this.outputBuffer = ensureCapacity(buffer, filled, usedPeriod + newFrames), outputCount * channels, usedPeriod * channels);
                            short[] shortBuffer2 = this.outputBuffer;
                            int fadeStart = outputCount + usedPeriod;
                            crossfade(newFrames, channels, shortBuffer2, fadeStart, input, position + usedPeriod, input, position);
                            outputCount += newFrames + usedPeriod;
                            position += newFrames;
                        }
                    }
                } while (position + this.bufferSize <= pendingCount);
                // The loop stops once less than a full bufferSize remains past position, and those
                // frames move to the start of inputBuffer for the next call.
                int remaining = pendingCount - position;
                short[] shortBuffer3 = this.inputBuffer;
                System.arraycopy(shortBuffer3, position * channels, shortBuffer3, 0, remaining * channels);
                pendingCount = remaining;
            }
        } else {
            // Passthrough copies every pending frame, whatever the count, and empties the input.
            appendFrames(this.inputBuffer, 0, this.pendingCount);
            pendingCount = 0;
        }
        // Resampling is skipped when the factor is exactly 1 or this call produced no output.
        if (reverseRatio == 1.0f || outputCount == outputStart) {
            return;
        }
        int outputRate = (int) (sampleRate / reverseRatio);
        int inputRate = sampleRate;
        // Both rates are halved together, which keeps their ratio while bounding the products in
        // the phase test. 44100 Hz with reverseRatio 1.5 gives 29400 and 44100, then 14700 and
        // 22050, then 7350 and 11025.
        while (outputRate > 16384 || inputRate > 16384) {
            outputRate /= 2;
            inputRate /= 2;
        }
        int newSamplesAvailable = outputCount - outputStart;
        short[] buffer2 = resampleBuffer;
        int filledResampled = resampledCount;
        short[] shortBuffer4 = ensureCapacity(buffer2, filledResampled, newSamplesAvailable);
        resampleBuffer = shortBuffer4;
        // This call's new output frames move into resampleBuffer after any frame kept from the
        // last call, and outputCount drops back so that resampled frames overwrite them.
        System.arraycopy(outputBuffer, outputStart * channels, shortBuffer4, this.resampledCount * this.channels, newSamplesAvailable * this.channels);
        outputCount = outputStart;
        resampledCount += newSamplesAvailable;
        // Each pass interpolates between frames position2 and position2 + 1, emitting output
        // frames while (phase + 1) * outputRate is greater than sourceIndex * inputRate.
        for (int position2 = 0; position2 < resampledCount - 1; position2++) {
            int nextPhase;
            int source;
            while (true) {
                nextPhase = this.phase + 1;
                source = this.sourceIndex;
                if (nextPhase * outputRate <= source * inputRate) {
                    break;
                }
                short[] outputByteBuffer = ensureCapacity(this.outputBuffer, this.outputCount, 1);
                this.outputBuffer = outputByteBuffer;
                for (int c = 0; c < channels; c++) {
                    short[] shortBuffer5 = this.outputBuffer;
                    int outIndex = (outputCount * channels) + c;
                    short[] shortBuffer6 = this.resampleBuffer;
                    int inIndex = (position2 * channels) + c;
                    short c1 = shortBuffer6[inIndex];
                    short c2 = shortBuffer6[inIndex + channels];
                    int sourcePosition = this.sourceIndex * inputRate;
                    int currentPhase = this.phase;
                    int nextPosition = (currentPhase + 1) * outputRate;
                    int weight = nextPosition - sourcePosition;
                    int span = nextPosition - (currentPhase * outputRate);
                    // Linear interpolation over a span of outputRate: weight goes to c1 and span -
                    // weight goes to c2.
                    shortBuffer5[outIndex] = (short) (((span - weight) * c2 + c1 * weight) / span);
                }
                this.sourceIndex++;
                this.outputCount++;
            }
            this.phase = nextPhase;
            // After inputRate input steps, exactly outputRate frames must have been emitted; the
            // assertion checks this before both counters restart.
            if (nextPhase == inputRate) {
                this.phase = 0;
                Assertions.checkState(source == outputRate);
                this.sourceIndex = 0;
            }
        }
        // The last frame stays in resampleBuffer as the left neighbour for the next call's first
        // interpolation, leaving resampledCount at 1.
        if (resampledCount - 1 != 0) {
            short[] shortBuffer6 = this.resampleBuffer;
            int count = this.resampledCount;
            System.arraycopy(shortBuffer6, (count - 1) * channels, shortBuffer6, 0, (count - (count - 1)) * channels);
            resampledCount -= count - 1;
        }
    }
}
