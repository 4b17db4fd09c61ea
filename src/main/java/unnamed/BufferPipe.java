/*
 * Declares a pipe with a BufferSink callback, per-call Chunk retrieval, flush, release and an
 * output getter.
 */
package unnamed;

public interface BufferPipe {
    void setCallback(BufferSink callback);

    void flush();

    void release();

    Chunk nextChunk();

    Object getOutput();
}
