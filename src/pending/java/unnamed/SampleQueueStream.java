/*
 * Exposes one track of a SampleStreamWrapper, chosen by index, as a SampleStream over that track's
 * SampleQueue. readData hands out formats, samples or end of stream, and skipData moves the read
 * position forward by time. Both return early while the wrapper has a reset pending, decide what
 * to do while holding the queue's lock, and ask the wrapper for a deferred retry when they make no
 * progress.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession$DrmSessionException;

import java.io.IOException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class SampleQueueStream implements SampleStream {
    public final SampleStreamWrapper wrapper;
    public final int index;

    public SampleQueueStream(SampleStreamWrapper wrapper, int index) {
        this.wrapper = wrapper;
        this.index = index;
    }

    @Override
    public final boolean isReady() {
        // Not ready during a pending reset; otherwise the queue decides, given whether loading has
        // finished.
        return !wrapper.isPendingReset() && wrapper.sampleQueues[index].isReady(wrapper.loadingFinished);
    }

    @Override
    public final void maybeThrowError() {
        // Errors are checked in a fixed order: a failed DRM session, then the loader's fatal
        // error, then the current load task's error.
        try {
            SampleQueue sampleQueue = wrapper.sampleQueues[index];
            DrmSession drmSession = sampleQueue.currentDrmSession;
            // State 1 means the DRM session has failed
            if (drmSession != null && drmSession.getState() == 1) {
                DrmSession$DrmSessionException error = sampleQueue.currentDrmSession.getError();
                throw error;
            }
            Loader loader = wrapper.loader;
            int minRetryCount = wrapper.loadErrorHandlingPolicy.getMinimumLoadableRetryCount(wrapper.dataType);
            IOException fatalError = (IOException) loader.fatalError;
            if (fatalError != null) {
                throw fatalError;
            }
            LoadTask currentTask = (LoadTask) loader.currentTask;
            if (currentTask != null) {
                // Integer.MIN_VALUE from the policy means the task's own defaultMinRetryCount is
                // used. For example, with a count of 3 the error is thrown once errorCount reaches
                // 4, not at 3.
                int retryCount = minRetryCount == Integer.MIN_VALUE ? currentTask.defaultMinRetryCount : minRetryCount;
                IOException currentError = currentTask.currentError;
                if (currentError != null && currentTask.errorCount > retryCount) {
                    throw currentError;
                }
            }
        } catch (Throwable throwable) {
            // rethrowUnchecked throws the original exception itself, checked ones included, so the
            // outer throw is never reached.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final int readData(ResourceManager formatHolder, DecoderInputBuffer buffer, int readFlags) {
        if (wrapper.isPendingReset()) {
            return -3;
        }
        wrapper.maybeNotifyDownstreamFormat(index);
        SampleQueue sampleQueue = wrapper.sampleQueues[index];
        boolean loadingFinished = wrapper.loadingFinished;
        // Flag 2: the format has to be read even if it did not change
        boolean formatRequired = (readFlags & 2) != 0;
        SampleExtrasHolder extrasHolder = sampleQueue.extrasHolder;
        // -3: nothing read, -4: buffer read, -5: format read
        int result;
        synchronized (sampleQueue) {
            // Cleared on every call and set again only when a sample cannot be read yet.
            buffer.waitingForKeys = false;
            int readPosition = sampleQueue.readPosition;
            if (readPosition == sampleQueue.length) {
                // No sample is waiting. After loading ends or the last sample is queued this is
                // end of stream; otherwise only a new or required upstream format can be returned.
                if (loadingFinished || sampleQueue.isLastSampleQueued) {
                    // End of stream
                    buffer.flags = 4;
                    buffer.timeUs = Long.MIN_VALUE;
                    result = -4;
                } else {
                    Format upstreamFormat = sampleQueue.upstreamFormat;
                    if (upstreamFormat != null && (formatRequired || upstreamFormat != sampleQueue.downstreamFormat)) {
                        sampleQueue.onFormatResult(upstreamFormat, formatHolder);
                        result = -5;
                    } else {
                        result = -3;
                    }
                }
            } else {
                // The metadata list is indexed by absolute sample index, so the queue's first
                // absolute index is added to the read position.
                Format format = ((SharedSampleMetadata) sampleQueue.sharedSampleMetadata
                        .get(sampleQueue.absoluteFirstIndex + readPosition)).format;
                if (formatRequired || format != sampleQueue.downstreamFormat) {
                    sampleQueue.onFormatResult(format, formatHolder);
                    result = -5;
                } else {
                    int relativeReadIndex = sampleQueue.getRelativeIndex(sampleQueue.readPosition);
                    // When the sample at the read position may not be read yet, nothing is
                    // returned and the buffer is marked as waiting for keys.
                    if (sampleQueue.mayReadSample(relativeReadIndex)) {
                        buffer.flags = sampleQueue.flags[relativeReadIndex];
                        if (sampleQueue.readPosition == sampleQueue.length - 1
                                && (loadingFinished || sampleQueue.isLastSampleQueued)) {
                            // Marks the last sample of the stream
                            buffer.addFlag(536870912);
                        }
                        buffer.timeUs = sampleQueue.timesUs[relativeReadIndex];
                        extrasHolder.size = sampleQueue.sizes[relativeReadIndex];
                        extrasHolder.offset = sampleQueue.offsets[relativeReadIndex];
                        extrasHolder.cryptoData = sampleQueue.cryptoDatas[relativeReadIndex];
                        result = -4;
                    } else {
                        buffer.waitingForKeys = true;
                        result = -3;
                    }
                }
            }
        }
        // Data is copied outside the lock, and only for a sample result; the end-of-stream result
        // carries flag 4 and skips both the copy and the position step.
        if (result == -4 && !buffer.getFlag(4)) {
            // Flag 1: peek without advancing the read position
            boolean peek = (readFlags & 1) != 0;
            // Flag 4: omit the sample data
            if ((readFlags & 4) == 0) {
                SampleDataQueue sampleDataQueue = sampleQueue.sampleDataQueue;
                SampleExtrasHolder holder = sampleQueue.extrasHolder;
                // A peek reads from the current allocation node but keeps it, so the next read
                // starts at the same bytes; a normal read stores the node it ends on.
                if (peek) {
                    SampleDataQueue.readSampleData((AllocationNode) sampleDataQueue.readAllocationNode, buffer, holder,
                            (ParsableByteArray) sampleDataQueue.scratch);
                } else {
                    sampleDataQueue.readAllocationNode = SampleDataQueue.readSampleData(
                            (AllocationNode) sampleDataQueue.readAllocationNode, buffer, holder,
                            (ParsableByteArray) sampleDataQueue.scratch);
                }
            }
            if (!peek) {
                sampleQueue.readPosition++;
            }
        }
        // Nothing was read, so the wrapper may start a retry that was put off for this track.
        if (result == -3) {
            wrapper.maybeStartDeferredRetry(index);
        }
        return result;
    }

    @Override
    public final int skipData(long positionUs) {
        if (wrapper.isPendingReset()) {
            return 0;
        }
        wrapper.maybeNotifyDownstreamFormat(index);
        SampleQueue sampleQueue = wrapper.sampleQueues[index];
        boolean loadingFinished = wrapper.loadingFinished;
        int skipCount = 0;
        synchronized (sampleQueue) {
            int relativeReadIndex = sampleQueue.getRelativeIndex(sampleQueue.readPosition);
            int readPosition = sampleQueue.readPosition;
            int length = sampleQueue.length;
            // Skips only when a sample is waiting and positionUs is at or past its time. Example:
            // read position 2 of length 10, with loading finished and positionUs past the largest
            // queued time, gives skipCount 8, all remaining samples.
            if (readPosition != length && positionUs >= sampleQueue.timesUs[relativeReadIndex]) {
                if (positionUs > sampleQueue.largestQueuedTimestampUs && loadingFinished) {
                    skipCount = length - readPosition;
                } else {
                    int offset = sampleQueue.findSampleBefore(relativeReadIndex, length - readPosition, positionUs, true);
                    // -1 means no suitable sample was found, so nothing is skipped.
                    if (offset != -1) {
                        skipCount = offset;
                    }
                }
            }
        }
        synchronized (sampleQueue) {
            // The lock was released in between, so the count is checked again against the current
            // length before the position moves.
            Assertions.checkArgument(skipCount >= 0 && sampleQueue.readPosition + skipCount <= sampleQueue.length);
            sampleQueue.readPosition += skipCount;
        }
        if (skipCount == 0) {
            wrapper.maybeStartDeferredRetry(index);
        }
        return skipCount;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
