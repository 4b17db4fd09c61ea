/*
 * Immutable record of a rectangle given by its left, top, right and bottom edges, with an attached
 * byte array.
 */
package unnamed;

public final class ChunkInfo {

    public ChunkInfo(int chunkId, int left, int top, int right, int bottom, byte[] extraData) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        data = extraData;
    }

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final byte[] data;
}
