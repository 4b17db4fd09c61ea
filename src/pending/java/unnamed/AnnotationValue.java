package unnamed;

/**
 * Wraps a ValueHolder2 and delegates equality and hashing to it.
 */
public final class AnnotationValue extends AbstractValue2 {
    public final ValueHolder2 value;

    public AnnotationValue(ValueHolder2 annotationType) {
        this.value = annotationType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // value must be non-null, otherwise equals and hashCode throw NullPointerException.
            return (obj instanceof AnnotationValue) && this.value.equals(((AnnotationValue) obj).value);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "AnnotationValue(" + this.value + ')';
    }
}
