/*
 * Supplies a value from a stored list on demand. Mode 0 returns the list itself, and any other
 * mode returns the shape of the first element.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ListInvoker implements Function0 {
    public final int mode;
    public final List items;

    public ListInvoker(List list, int mode) {
        this.mode = mode;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List list = this.items;
        switch (this.mode) {
            case 0:
                return list;
            default:
                // The list must be non-empty and its first element must be a Drawable2. Otherwise
                // get(0) or the cast throws.
                return ((Drawable2) list.get(0)).getShape();
        }
    }
}
