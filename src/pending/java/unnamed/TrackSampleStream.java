/*
 * Reads one track's samples, as a SampleReader, from the SampleBuffer that parent holds at index
 * track. isReady, skipData and readData all return early while parent.suppressRead() is true, and
 * the two read paths first let the parent announce the downstream format, then work on queue
 * positions under the queue's lock. When nothing is skipped or read, the parent is asked to start
 * any deferred retry. maybeThrowError surfaces DRM errors, fatal loader errors and load errors
 * that repeat too often.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSession$DrmSessionException;

import java.io.IOException;

public final class TrackSampleStream implements SampleReader {
    public final SampleQueueHolder parent;
    public final int track;

    public TrackSampleStream(SampleQueueHolder parent, int track) {
        this.parent = parent;
        this.track = track;
    }

    @Override
    public final boolean isReady() {
        return !this.parent.suppressRead() && this.parent.sampleQueues[this.track].isReady(this.parent.loadingFinished);
    }

    @Override
    public final void maybeThrowError() {
        try {
            int track = this.track;
            SampleQueueHolder cache = this.parent;
            SampleBuffer queue = cache.sampleQueues[track];
            MediaDrmSession session = queue.currentDrmSession;
            // A session in state 1 has its error thrown; getClass turns a null error into a
            // NullPointerException.
            if (session != null && session.getState() == 1) {
                DrmSession$DrmSessionException error = queue.currentDrmSession.getError();
                error.getClass();
                throw error;
            }

            Solver loader = cache.loader;
            int minRetryCount = cache.loadErrorHandlingPolicy.getMinimumLoadableRetryCount(cache.dataType);
            IOException fatalError = (IOException) loader.fatalError;
            if (fatalError != null) {
                throw fatalError;
            }

            LoadInfo task = (LoadInfo) loader.currentTask;
            if (task != null) {
                // Integer.MIN_VALUE from the policy means falling back to the task's default
                // count; the error is thrown only once errorCount exceeds that count, so with a
                // count of 3 the fourth failure throws.
                int retryCount = minRetryCount == Integer.MIN_VALUE ? task.defaultMinRetryCount : minRetryCount;
                IOException currentError = task.currentError;
                if (currentError != null && task.errorCount > retryCount) {
                    throw currentError;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException leave through sneakyThrow, because this
            // method declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int skipData(long positionUs) {
        SampleQueueHolder todoParent = this.parent;
        int track = this.track;
        if (todoParent.suppressRead()) {
            return 0;
        }
        todoParent.maybeNotifyDownstreamFormat(track);
        SampleBuffer queue = todoParent.sampleQueues[track];
        boolean loadingFinished = todoParent.loadingFinished;
        int skipCount;
        counted: {
            synchronized (queue) {
                int relativeIndex = queue.getRelativeIndex(queue.readPosition);
                int readPosition = queue.readPosition;
                int length = queue.length;
                // Nothing is skipped when every sample has been read or when positionUs lies
                // before the current sample.
                if (readPosition != length && positionUs >= queue.timesUs[relativeIndex]) {
                    // Past the last queued timestamp with loading finished, everything left is
                    // skipped: readPosition 2 and length 10 skip 8.
                    if (positionUs > queue.largestQueuedTimestampUs && loadingFinished) {
                        skipCount = length - readPosition;
                        break counted;
                    }
                    skipCount = queue.findSampleBefore(relativeIndex, length - readPosition, positionUs, true);
                    // A result of -1 from findSampleBefore means no fit, and the count falls
                    // through to 0.
                    if (skipCount != -1) {
                        break counted;
                    }
                }
            }
            skipCount = 0;
        }

        synchronized (queue) {
            // The count is checked again under a second lock before readPosition moves.
            Checks.checkArgument(skipCount >= 0 && queue.readPosition + skipCount <= queue.length);
            queue.readPosition += skipCount;
        }

        if (skipCount == 0) {
            todoParent.maybeStartDeferredRetry(track);
        }

        return skipCount;
    }

    @Override
    public final int readData(TaggedHolder contentGroup, MediaInputBuffer cue, int caption) {
        SampleQueueHolder todoParent = this.parent;
        int track = this.track;
        if (todoParent.suppressRead()) {
            return -3;
        }
        todoParent.maybeNotifyDownstreamFormat(track);
        SampleBuffer queue = todoParent.sampleQueues[track];
        boolean loadingFinished = todoParent.loadingFinished;
        // caption is a bit mask: 2 forces the format to be delivered, 1 peeks without consuming,
        // and 4 leaves the sample data unread.
        boolean formatRequired = (caption & 2) != 0;
        MetadataHolder extrasHolder = queue.extrasHolder;
        int result;
        done: {
            sampleRead: {
                synchronized (queue) {
                    cue.ready = false;
                    int readPosition = queue.readPosition;
                    // -5 is the default outcome, and break done keeps it once a format has been
                    // handed to contentGroup; -4 marks a sample or the end of the stream, and -3
                    // means nothing was read.
                    result = -5;
                    if (readPosition == queue.length) {
                        if (loadingFinished || queue.isLastSampleQueued) {
                            // At the end of the queue with loading finished or the last sample
                            // queued, only flag 4 is set, and no data is copied below.
                            cue.flags = 4;
                            break sampleRead;
                        }

                        TrackFormat upstreamFormat = queue.upstreamFormat;
                        if (upstreamFormat != null && (formatRequired || upstreamFormat != queue.downstreamFormat)) {
                            queue.onFormatResult(upstreamFormat, contentGroup);
                            break done;
                        }
                    } else {
                        TrackFormat format = ((SampleFormatEntry) queue.sharedSampleMetadata.get(queue.absoluteFirstIndex + readPosition)).format;
                        if (formatRequired || format != queue.downstreamFormat) {
                            queue.onFormatResult(format, contentGroup);
                            break done;
                        }

                        int relativeIndex = queue.getRelativeIndex(queue.readPosition);
                        if (queue.mayReadSample(relativeIndex)) {
                            cue.flags = queue.flags[relativeIndex];
                            // Samples timed before startTimeUs also get the Integer.MIN_VALUE
                            // flag.
                            if ((cue.timeUs = queue.timesUs[relativeIndex]) < queue.startTimeUs) {
                                cue.addFlag(Integer.MIN_VALUE);
                            }

                            extrasHolder.size = queue.sizes[relativeIndex];
                            extrasHolder.offset = queue.offsets[relativeIndex];
                            extrasHolder.cryptoData = queue.cryptoDatas[relativeIndex];
                            break sampleRead;
                        }

                        // The sample exists but mayReadSample rejects it, so ready is set and the
                        // result becomes -3.
                        cue.ready = true;
                    }
                }
                result = -3;
                break done;
            }
            result = -4;
        }

        if (result == -4 && !cue.hasFlag(4)) {
            boolean peek = (caption & 1) != 0;

            if ((caption & 4) == 0) {
                SegmentQueue dataQueue = queue.sampleDataQueue;
                MetadataHolder holder = queue.extrasHolder;
                // A peek reads from lastReadSegment without storing the new segment, and
                // readPosition stays put, so the next read returns the same sample.
                if (peek) {
                    SegmentQueue.readSampleData((Segment) dataQueue.lastReadSegment, cue, holder, (ByteScratch) dataQueue.scratch);
                } else {
                    dataQueue.lastReadSegment = SegmentQueue.readSampleData((Segment) dataQueue.lastReadSegment, cue, holder, (ByteScratch) dataQueue.scratch);
                }
            }

            if (!peek) {
                ++queue.readPosition;
            }
        }

        if (result == -3) {
            todoParent.maybeStartDeferredRetry(track);
        }

        return result;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
