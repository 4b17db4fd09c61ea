/*
 * A base class whose equality, hash and text all come only from its extras map, which any subclass
 * can fill.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    /**
     * By the Map contract, two maps with the same entries are equal even if they were inserted in
     * a different order.
     */
    public final boolean equals(Object other) {
        if (other instanceof CreationExtras) {
            return java.util.Objects.equals(this.extras, ((CreationExtras) other).extras);
        }
        return false;
    }

    public final int hashCode() {
        return this.extras.hashCode();
    }

    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ')';
    }
}
