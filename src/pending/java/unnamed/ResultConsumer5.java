/*
 * Maps a format, a mask input and chosen track indices to an immutable list.
 */
package unnamed;

public interface ResultConsumer5 {
    ArrayBackedImmutableList consume(int format, MaskInput trackGroupArray, int[] trackIndices);
}
