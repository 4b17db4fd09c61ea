package unnamed;

/**
 * Listener of GrondContralView's tab row (setOnTabSelectedChangeListener). Returns whether the
 * tap at position was consumed.
 */
public interface ContralListener {
    boolean onActionClick(int position);
}
