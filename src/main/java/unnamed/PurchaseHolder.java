package unnamed;

/**
 * The settings page as a billing answer's receiver (MultiTaskRunnable2's last kind): the page that
 * asked for the purchases.
 */
public final class PurchaseHolder {
    public final Object fragment;

    public PurchaseHolder(Object fragment) {
        this.fragment = fragment;
    }
}
