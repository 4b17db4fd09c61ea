// Stand-in for ExoPlayer internals that OffsetInputWrapper case 5 names; nothing in the app creates that case.
package unnamed;

/** An input read and peeked at by position (an extractor input). */
public interface ByteStreamInput {
    int read(byte[] buffer, int offset, int length);

    boolean readFully(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    void readFully(byte[] buffer, int offset, int length);

    int skip(int length);

    void skipFully(int length);

    int peek(int offset, int length, byte[] buffer);

    boolean peekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    void peekFully(int offset, int length, byte[] buffer);

    void advancePeekPosition(int length);

    void resetPeekPosition();

    long getPeekPosition();

    long getPosition();

    long getLength();
}
