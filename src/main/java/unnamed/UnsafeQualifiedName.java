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

    /** A name built from a checked dotted name; the stand-in's always are. */
    public boolean isSafe() {
        return true;
    }

    public boolean isRoot() {
        return text.isEmpty();
    }

    /** The name without its last segment (the root for a one-segment name). */
    public UnsafeQualifiedName getParent() {
        int dot = text.lastIndexOf('.');
        return new UnsafeQualifiedName(dot < 0 ? "" : text.substring(0, dot));
    }

    public IdentifierName getShortName() {
        return new IdentifierName(text.substring(text.lastIndexOf('.') + 1));
    }

    public QualifiedName toSafe() {
        return new QualifiedName(text);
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
