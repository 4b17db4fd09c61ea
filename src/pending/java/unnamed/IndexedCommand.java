/*
 * A FutureSink that carries one integer index, fixed at construction.
 */
package unnamed;

public final class IndexedCommand extends FutureSink {
    public final int index;

    public IndexedCommand(int i) {
        this.index = i;
    }
}
