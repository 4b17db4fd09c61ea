/*
 * Holds per-quad drawing state: visibility and update flags, an index, a frame id and two ce7
 * buffers.
 */
package unnamed;

public final class QuadVertexBuffer extends TypedHolder {
    public boolean need_update;
    public boolean visible;
    public int idx;
    public final ce7 coords = new ce7(ku0.c);
    public final ce7 tex = new ce7(4);
    public int frame_id;

    public QuadVertexBuffer(EncoderSettings settings) {
        super(10, settings);
    }
}
