/*
 * An Iterable that returns a shared singleton iterator: PrimaryIterator for kind 0 and
 * SecondaryIterator for any other kind.
 */
package unnamed;

import java.util.Iterator;

public final class SwitchIterable implements Iterable {

    public final int kind;

    public SwitchIterable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return PrimaryIterator.INSTANCE;
            default:
                return SecondaryIterator.INSTANCE;
        }
    }
}
