/*
 * Turns a sequence of nodes into one byte stream. NodeIterator supplies the nodes, each is wrapped
 * in a NodeWrapper, and bytes are read from the current wrapper until it runs dry before moving to
 * the next. current becomes null once the nodes are used up, and that is what hasNext reports.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzied;

public final class ByteIterator extends ByteIteratorBase {

    public final NodeIterator source;
    public zzied current;

    public ByteIterator(com.google.android.gms.internal.ads.g0 input) {
        this.source = new NodeIterator(input);
        this.current = this.advance();
    }

    public final NodeWrapper advance() {
        NodeIterator _source = this.source;
        if (_source.hasNext()) {
            Node node = _source.nextNode();
            return new NodeWrapper(node);
        }
        // Returning null here marks the end of the stream, since hasNext only checks current.
        return null;
    }

    @Override
    public final boolean hasNext() {
        return this.current != null;
    }

    @Override
    public final byte zza() {
        zzied iter = this.current;
        if (iter != null) {
            byte result = iter.zza();
            // Moves to the next node right after the last byte of the current one is read, so
            // hasNext is accurate before the next call.
            if (!this.current.hasNext()) {
                this.current = this.advance();
            }
            return result;
        }
        // Reading past the end reports an error and yields 0.
        Preconditions3.reportError();
        return 0;
    }
}
