/*
 * Streams media from a URI into an extractor, restarting the request from the last saved position
 * whenever a read returns 1. Each pass opens the tracked data source and reports a known length to
 * the host. It then reads stream metadata from the response headers, initialises the extractor and
 * reads until a non-zero result. The shared LoadCondition gates every read: the loader closes it
 * after each progress interval and waits until it is open again. Cancellation is a volatile flag,
 * so it can be set from another thread.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InterruptedIOException;

public final class ProgressiveMediaLoader {
    public final MediaExtractorHolder extractorHolder;
    public final MediaLoadHost errorListener;
    public DataSpec dataSpec;
    public final LoadCondition conditionVariable;
    public volatile boolean canceled;
    public final Uri uri;
    public final MediaLoadHost listener;
    public final TimestampHolder loadPosition;
    public final TrackedDataSource dataSource;
    public boolean released;
    public SampleMuxer pendingOutput;
    public boolean firstLoad;
    public long lastPosition;

    public ProgressiveMediaLoader(MediaLoadHost listenerx, Uri urix, DataSource2 upstream, MediaExtractorHolder extractorHolderx, MediaLoadHost errorListenerx, LoadCondition conditionVariablex) {
        listener = listenerx;
        uri = urix;
        dataSource = new TrackedDataSource(upstream);
        extractorHolder = extractorHolderx;
        errorListener = errorListenerx;
        conditionVariable = conditionVariablex;
        loadPosition = new TimestampHolder(0);
        firstLoad = true;
        Callback.nextId.getAndIncrement();
        dataSpec = buildDataSpec(0);
    }

    public final DataSpec buildDataSpec(long j) {
        Checks.checkNotNull(uri, "The uri must be set.");
        // The request is built from the uri, the default headers, the given start offset and the
        // host's cache key.
        DataSpec dataSpec2 = new DataSpec(uri, 0, 1, null, MediaLoadHost.DEFAULT_HEADERS, j, -1, listener.cacheKey, 6);
        return dataSpec2;
    }

    public final void load() throws IOException {
        int result = 0;
        // Stops once a read ends with a non-zero result or loading is cancelled. The finally block
        // resets a seek result to 0, so a seek starts another pass.
        while (result == 0 && !canceled) {
            try {
                long position = loadPosition.lastValue;
                dataSpec = buildDataSpec(position);
                long length = dataSource.open(dataSpec);
                // Cancellation is checked again because opening the source can take a long time.
                if (canceled) {
                    break;
                }
                // -1 means the length is unknown; a known length is turned into an end offset by
                // adding the start position.
                if (length != -1) {
                    length += position;
                    MediaLoadHost host = listener;
                    host.handler.post(new HostTask(host, 0));
                }
                listener.streamMetadata = StreamMetadata.parse(dataSource.upstream.getResponseHeaders());
                DataSource2 input = dataSource;
                StreamMetadata metadata = listener.streamMetadata;
                int interval;
                // An interval of -1 means no inline metadata. Otherwise the input is wrapped so
                // metadata is split out, and a separate track output with the metadata format
                // receives it.
                if (metadata != null && (interval = metadata.metadataInterval) != -1) {
                    input = new IntervalMetadataSource(dataSource, interval, this);
                    pendingOutput = listener.createTrackOutput(new FlagKey2(0, true));
                    pendingOutput.format(MediaLoadHost.METADATA_FORMAT);
                }
                extractorHolder.init(input, uri, dataSource.upstream.getResponseHeaders(), position, length, errorListener);
                if (listener.streamMetadata != null) {
                    MediaExtractor extractor = (MediaExtractor) extractorHolder.extractor;
                    if (extractor instanceof StreamExtractor) {
                        ((StreamExtractor) extractor).hasStreamMetadata = true;
                    }
                }
                // Only the first pass seeks the extractor; later passes continue from where the
                // extractor already is.
                if (firstLoad) {
                    MediaExtractor extractor = (MediaExtractor) extractorHolder.extractor;
                    extractor.seek(position, lastPosition);
                    firstLoad = false;
                }
                while (result == 0 && !canceled) {
                    try {
                        // Blocks while the condition is closed. An interrupt is rethrown as
                        // InterruptedIOException so the caller sees an IO failure.
                        synchronized (conditionVariable) {
                            while (!conditionVariable.open) {
                                conditionVariable.wait();
                            }
                        }
                    } catch (InterruptedException unused) {
                        throw new InterruptedIOException();
                    }
                    MediaExtractor extractor = (MediaExtractor) extractorHolder.extractor;
                    MediaInput mediaInput = (MediaInput) extractorHolder.input;
                    result = extractor.read(mediaInput, loadPosition);
                    long inputPosition = extractorHolder.getCurrentInputPosition();
                    // Example: with a 1,048,576-byte interval and a position of 0, reaching
                    // 1,048,577 closes the condition and posts a progress update. The position
                    // then moves up, so the next pause comes one interval later.
                    if (inputPosition > listener.progressIntervalBytes + position) {
                        synchronized (conditionVariable) {
                            conditionVariable.open = false;
                        }
                        MediaLoadHost host = listener;
                        host.handler.post(host.progressRunnable);
                        position = inputPosition;
                    }
                }
            } finally {
                // a seek result restarts loading from the updated position
                if (result == 1) {
                    result = 0;
                } else if (extractorHolder.getCurrentInputPosition() != -1) {
                    loadPosition.lastValue = extractorHolder.getCurrentInputPosition();
                }
                // Errors from closing are ignored, so an exception already thrown from the read
                // keeps propagating and ends the loop.
                if (dataSource != null) {
                    try {
                        dataSource.close();
                    } catch (IOException unused) {
                    }
                }
            }
        }
    }
}
