package unnamed;

import java.util.function.ToLongFunction;

public final class TimestampExtractor implements ToLongFunction {
    @Override
    public final long applyAsLong(Object obj) {
        // Returns the piece's itemId as the long key. Any argument that is not a GridImageItem
        // throws ClassCastException.
        return ((GridImageItem) obj).itemId;
    }
}
