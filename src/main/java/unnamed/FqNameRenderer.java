// Stand-in for kotlin-reflect (RenderingUtilsKt.renderFqName) internals that StorageConfigManager case visitPackageFragment names; nothing in the app creates that case.
package unnamed;

import java.util.List;

/** Writes name segments joined by dots. */
public final class FqNameRenderer {
    private FqNameRenderer() {
    }

    public static String render(List<IdentifierName> segments) {
        StringBuilder builder = new StringBuilder();
        for (IdentifierName segment : segments) {
            if (builder.length() > 0) {
                builder.append('.');
            }
            builder.append(segment.name);
        }
        return builder.toString();
    }
}
