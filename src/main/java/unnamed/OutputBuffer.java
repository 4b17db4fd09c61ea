/*
 * Decoder output slot holding flag bits, a timestamp in microseconds and a decode-only mark.
 */
package unnamed;

public abstract class OutputBuffer
        extends IntFlags {

    public boolean decodeOnly;
    public long timeUs;

    public OutputBuffer(int flags) {
        super(flags);
    }

    public abstract void clearData();

    public abstract void releaseOutput();
}
