package unnamed;

/**
 * The adapter positions a list section covers, first to second inclusive (vlayout's Range); -1, -1
 * for a section without items.
 */
public final class PositionRange {
    public static final PositionRange EMPTY = new PositionRange(-1, -1);

    public final int first;
    public final int second;

    public PositionRange(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public boolean contains(int position) {
        return first >= 0 && position >= first && position <= second;
    }
}
