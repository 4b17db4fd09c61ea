// Stand-in for ExoPlayer internals that MultiTypeHandler case (Matroska block reader) names; nothing in the app creates that case.
package unnamed;

/** The input the Matroska reader reads from, failures surfacing unchecked (an ExtractorInput seen through its reader). */
public interface DataInputSource {
    void readFully(byte[] target, int offset, int length);

    void skipFully(int length);
}
