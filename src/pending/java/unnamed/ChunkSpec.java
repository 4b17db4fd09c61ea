/*
 * Describes a chunk by a start and a length, with subclasses supplying item access. The static
 * factories build chunks whose end is start plus length. For example, start 4 and length 3 gives
 * end 7, and ofEmpty uses end 0.
 */
package unnamed;

public abstract class ChunkSpec {
    public final int start;
    public final int length;

    public ChunkSpec(int start, int length) {
        this.start = start;
        this.length = length;
    }

    public abstract Object getItem(int index);

    public static ItemsChunk ofItems(ChunkSpec spec, ChunkKey[] keys) {
        int end = spec.start + spec.length;
        return new ItemsChunk(end, keys);
    }

    public static RangeChunk ofRange(ChunkSpec spec) {
        int first = spec.start;
        int size = spec.length;
        int end = first + size;
        return new RangeChunk(end, 1);
    }

    public static RangeChunk ofEmpty() {
        return new RangeChunk(0, 1);
    }
}
