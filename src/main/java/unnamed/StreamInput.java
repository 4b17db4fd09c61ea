package unnamed;

/**
 * A media stream read by the extractors: reads consume bytes, peeks look ahead without consuming
 * them (BufferedStreamInput keeps the peeked bytes).
 */
public interface StreamInput {

    int read(byte[] buffer, int offset, int length);

    boolean readFullyOrEnd(byte[] target, int offset, int length, boolean reachedEnd);

    void readFully(byte[] target, int offset, int length);

    int skip(int length);

    void skipFully(int length);

    int peek(int offset, int length, byte[] buffer);

    boolean peekFullyOrEnd(byte[] target, int offset, int length, boolean allowEof);

    void peekFully(int offset, int length, byte[] target);

    void advancePeekPosition(int length);

    void resetPeekPosition();

    long getPeekPosition();

    long getPosition();

    long getLength();
}
