// Stand-in for ExoPlayer internals (its subtitle decoder's output buffer) that SaveResultHandler's decoder case names; nothing in the app creates that case.
package unnamed;

/**
 * A decoder output: the subtitle decoded at timeUs, with the decoder that handed it out.
 */
public class Chunk {
    public final SaveResultHandler owner;
    public final int kind;
    public int flags;
    public long timeUs;
    public Object subtitle;
    public long subsampleOffsetUs;

    public Chunk(SaveResultHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final void setData(long timeUs, Object subtitle, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.subtitle = subtitle;
        this.subsampleOffsetUs = subsampleOffsetUs;
    }
}
