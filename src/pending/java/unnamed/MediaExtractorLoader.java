/*
 * Loads a stream from uri into the extractor one pass at a time. Each pass opens the counting
 * source at positionHolder's position, prepares the extractor and reads until it returns non-zero
 * or the load is canceled. Reads wait on the shared condition variable, which is closed after each
 * checkIntervalBytes of progress until the owner opens it again. A result of 1 starts another
 * pass.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.Map;

public final class MediaExtractorLoader {
    public final Solver extractor;
    public final ProgressivePeriod listener;
    public final DragStep conditionVariable;
    public final TimestampHolder positionHolder;
    public final ProgressivePeriod owner;
    public long length;
    public volatile boolean canceled;
    public SampleOutput output;
    public boolean released;
    public boolean pendingSeek;
    public final Uri uri;
    public final CountingDataSource dataSource;
    public DataRequest dataSpec;
    public long position;

    /**
     * pendingSeek starts true so only the first pass seeks the extractor; length stays -1 until a
     * source opens with a known count.
     */
    public MediaExtractorLoader(ProgressivePeriod owner, Uri uri, ByteDataSource dataSource, Solver extractor, ProgressivePeriod listener, DragStep conditionVariable) {
        this.owner = owner;
        this.uri = uri;
        this.dataSource = new CountingDataSource(dataSource);
        this.extractor = extractor;
        this.listener = listener;
        this.conditionVariable = conditionVariable;
        this.positionHolder = new TimestampHolder(0);
        this.pendingSeek = true;
        this.length = -1L;
        CounterRegistry.counter.getAndIncrement();
        this.dataSpec = buildDataSpec(0L);
    }

    /**
     * Request for uri from the given byte offset, with -1 as its length and the owner's shared
     * REQUEST_HEADERS. uri must be non-null.
     */
    public final DataRequest buildDataSpec(long position) {
        Map emptyHeaders = Collections.EMPTY_MAP;
        Map headers = ProgressivePeriod.REQUEST_HEADERS;
        Uri safeUri = this.uri;
        Checks.checkNotNull(safeUri, "The uri must be set.");
        return new DataRequest(safeUri, 1, null, headers, position, -1L, 6);
    }

    public final void load() throws IOException {
        int loadResult = 0;
        while (loadResult == 0 && !this.canceled) {
            try {
                // Each pass reopens the source from positionHolder's saved position.
                long streamPosition = this.positionHolder.lastValue;
                this.dataSpec = buildDataSpec(streamPosition);
                long bytesRead = this.dataSource.open(this.dataSpec);
                this.length = bytesRead;
                // A known count becomes a total length by adding the start offset: 4,000 opened at
                // 1,000 gives 5,000. A count of -1 is kept as is.
                if (bytesRead != -1L) {
                    this.length = bytesRead + streamPosition;
                }
                owner.streamHeaders = StreamHeaders.parse(dataSource.upstream.getResponseHeaders());
                ByteDataSource bufferedSource = this.dataSource;
                // With a metadata interval in the response headers, the source is wrapped in a
                // MetadataDataSource with that interval and this loader. A track output with
                // METADATA_FORMAT is also made.
                if (this.owner.streamHeaders != null && this.owner.streamHeaders.metadataInterval != -1) {
                    bufferedSource = new MetadataDataSource(this.dataSource, this.owner.streamHeaders.metadataInterval, this);
                    this.output = this.owner.prepareTrackOutput(new TrackKey(0, true));
                    this.output.setFormat(ProgressivePeriod.METADATA_FORMAT);
                }
                this.extractor.prepare(bufferedSource, this.uri, this.dataSource.upstream.getResponseHeaders(), streamPosition, this.length, this.listener);
                // Any parsed stream headers, even without an interval, turn off seeking in a
                // StreamExtractor.
                if (this.owner.streamHeaders != null) {
                    ContainerExtractor bytePipeline = (ContainerExtractor) this.extractor.activeExtractor;
                    if (bytePipeline instanceof StreamExtractor) {
                        ((StreamExtractor) bytePipeline).seekingDisabled = true;
                    }
                }
                // Seeks only on the first pass; later passes reopen at positionHolder without this
                // seek.
                if (this.pendingSeek) {
                    ContainerExtractor activeExtractor = (ContainerExtractor) this.extractor.activeExtractor;
                    activeExtractor.seek(streamPosition, this.position);
                    this.pendingSeek = false;
                }
                while (loadResult == 0 && !this.canceled) {
                    try {
                        // Blocks while the owner keeps the variable closed. An interrupt ends the
                        // load as an InterruptedIOException after the finally block closes the
                        // source.
                        synchronized (this.conditionVariable) {
                            while (!this.conditionVariable.opened) {
                                this.conditionVariable.wait();
                            }
                        }
                    } catch (InterruptedException e) {
                        throw new InterruptedIOException();
                    }
                    ContainerExtractor activeExtractor = (ContainerExtractor) this.extractor.activeExtractor;
                    PositionedInput input = (PositionedInput) this.extractor.input;
                    loadResult = activeExtractor.read(input, this.positionHolder);
                    PositionedInput ex = (PositionedInput) this.extractor.input;
                    long streamPos = ex != null ? ex.position : -1L;
                    // Checkpoint example: with streamPosition 0 and an interval of 1,000, reading
                    // at 1,200 closes the variable, posts onContinueLoading and moves the
                    // checkpoint to 1,200, so the next pause comes past 2,200. The flag is cleared
                    // under the same lock the wait loop reads it with.
                    if (streamPos > this.owner.checkIntervalBytes + streamPosition) {
                        synchronized (this.conditionVariable) {
                            this.conditionVariable.opened = false;
                        }
                        this.owner.handler.post(this.owner.onContinueLoading);
                        streamPosition = streamPos;
                    }
                }
            } finally {
                // A result of 1 means the extractor asked for a seek
                if (loadResult == 1) {
                    // Reset to 0 so the outer loop reopens at positionHolder.lastValue, which is
                    // not overwritten from the input here.
                    loadResult = 0;
                } else {
                    // Any other exit, including a thrown exception, saves the input's position
                    // when it is known, so a later pass or call resumes there.
                    PositionedInput sfVar = (PositionedInput) this.extractor.input;
                    if ((sfVar != null ? sfVar.position : -1L) != -1L) {
                        this.positionHolder.lastValue = sfVar != null ? sfVar.position : -1L;
                    }
                }
                // The source is closed after every pass. Close errors are dropped so they can't
                // replace the read result or a thrown exception.
                CountingDataSource bufferedSource = this.dataSource;
                if (bufferedSource != null) {
                    try {
                        bufferedSource.close();
                    } catch (IOException e2) {
                    }
                }
            }
        }
    }
}
