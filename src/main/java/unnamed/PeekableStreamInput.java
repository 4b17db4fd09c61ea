// Stand-in for ExoPlayer internals that OffsetInputWrapper case 6 names; nothing in the app creates that case.
package unnamed;

/** An input read and peeked at by position, whose peek position may also move with end-of-input allowed. */
public interface PeekableStreamInput extends ByteStreamInput {
    boolean advancePeekPosition(int length, boolean allowEndOfInput);
}
