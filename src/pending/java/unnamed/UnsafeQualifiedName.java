// Stand-in for kotlin-reflect (FqNameUnsafe) internals that StorageConfigManager case visitPackageFragment names; nothing in the app creates that case.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A dotted name that may be invalid. */
public final class UnsafeQualifiedName {
    public final String text;

    public UnsafeQualifiedName(String text) {
        this.text = text;
    }

    /** The names between the dots; none for the root. */
    public static List<IdentifierName> pathSegments(UnsafeQualifiedName name) {
        List<IdentifierName> segments = new ArrayList<>();
        if (!name.text.isEmpty()) {
            for (String part : name.text.split("\\.")) {
                segments.add(new IdentifierName(part));
            }
        }
        return segments;
    }
}
