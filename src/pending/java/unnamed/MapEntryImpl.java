/*
 * Immutable, serializable map entry: key and value are fixed at construction, and setValue always
 * throws UnsupportedOperationException.
 */
package unnamed;

import java.io.Serializable;

public final class MapEntryImpl extends AbstractEntry implements Serializable {
    /**
     * A fixed serialVersionUID keeps entries serialized earlier readable for as long as it stays
     * unchanged.
     */
    private static final long serialVersionUID = 0L;
    public final Object key;
    public final Object value;

    public MapEntryImpl(Object key, Object value) {
        super(0);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
