/*
 * Constant value that wraps an annotation object, passing it to the ConstValue constructor and
 * also keeping it in value; equality, hashing and the text form all come from that object alone.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class AnnotationValue extends ConstValue {
    public final Object value;

    public AnnotationValue(Object annotationType) {
        super(annotationType);
        this.value = annotationType;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; otherwise only another AnnotationValue whose value
        // equals this one's counts, so value must not be null.
        if (this != obj) {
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

    /** The annotation's type is not known as a KotlinType here: no type. */
    @Override
    public KotlinType getType(ModuleDescriptor moduleDescriptor) {
        return null;
    }
}
