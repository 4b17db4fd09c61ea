package unnamed;

/**
 * Holds the removed item; toString renders it as Removed[item].
 */
public final class RemovedItem {
    public final ItemData2 item;

    public RemovedItem(ItemData2 item) {
        this.item = item;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.item + "]";
    }
}
