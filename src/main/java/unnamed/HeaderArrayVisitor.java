// Stand-in for kotlin-reflect internals that MultiTypeHandler's class-header case names; nothing in the app creates that case.
package unnamed;

import java.util.ArrayList;

/**
 * Collects the strings of the @Metadata "d1" (kind 0, data) or "d2" (kind 1, strings) array and
 * hands them to the owner's header reader at the end.
 */
public final class HeaderArrayVisitor implements AnnotationArrayValueVisitor {
    public final MultiTypeHandler owner;
    public final int kind;
    public final ArrayList<String> values = new ArrayList<>();

    public HeaderArrayVisitor(MultiTypeHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void visit(Object value) {
        if (value instanceof String) {
            this.values.add((String) value);
        }
    }

    @Override
    public void visitEnd() {
        ClassHeaderReader reader = (ClassHeaderReader) this.owner.delegate;
        String[] array = this.values.toArray(new String[0]);
        if (this.kind == 0) {
            reader.data = array;
        } else {
            reader.strings = array;
        }
    }
}
