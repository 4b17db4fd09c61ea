/*
 * A string value that keeps the text form of its content and a flag for whether it is printed
 * quoted. An optional item definition must be inline when it is given.
 */
package unnamed;

public final class LiteralValue
extends StringValueBase {
    public final boolean quoted;
    public final ItemStore inlineClass;
    public final String label;

    public LiteralValue(Object content, boolean quoted, ItemStore itemDefinition) {
        // getClass throws NullPointerException on null content, so content is required.
        content.getClass();
        this.quoted = quoted;
        this.inlineClass = itemDefinition;
        this.label = content.toString();
        if (itemDefinition != null && !itemDefinition.isInline()) {
            CoroutineErrors.fail("Failed requirement.");
            throw null;
        }
    }

    @Override
    public final String asString() {
        return this.label;
    }

    @Override
    public final boolean equals(Object object) {
        // Equality and hashCode both use only quoted and label; inlineClass is ignored, so the two
        // methods stay consistent.
        Class<?> clazz;
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (LiteralValue.class != (clazz = object.getClass())) {
            return false;
        }
        LiteralValue other = (LiteralValue)object;
        if (this.quoted != other.quoted) return false;
        if (!BindingErrors.areEqual(this.label, other.label)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.quoted) * 31 + this.label.hashCode();
    }

    @Override
    public final String toString() {
        // asString always returns the raw label. Only toString adds quoting, and only when quoted
        // is set.
        if (this.quoted) {
            StringBuilder stringBuilder = new StringBuilder();
            StringQuoting.appendQuoted(stringBuilder, this.label);
            return stringBuilder.toString();
        }
        return this.label;
    }
}
