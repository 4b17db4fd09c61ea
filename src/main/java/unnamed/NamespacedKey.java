/*
 * Pairs a required namespace and name, which describe renders as namespace:name, with equality on
 * both strings.
 */
package unnamed;

public final class NamespacedKey extends MiscUtils {
    public final String name;
    public final String namespace;

    public NamespacedKey(String namespace, String name) {
        namespace.getClass();
        // As with the namespace check just above, getClass throws NullPointerException on null
        // before any field is set.
        name.getClass();
        this.namespace = namespace;
        this.name = name;
    }

    @Override
    public final String describe() {
        return this.namespace + ":" + this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamespacedKey)) {
            return false;
        }
        NamespacedKey namespacedKey = (NamespacedKey) obj;
        if (!java.util.Objects.equals(this.namespace, namespacedKey.namespace) || !java.util.Objects.equals(this.name, namespacedKey.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: namespace "a" (hash 97) and name "b" (hash 98) give 97 * 31 + 98 = 3105.
        return this.name.hashCode() + (this.namespace.hashCode() * 31);
    }
}
