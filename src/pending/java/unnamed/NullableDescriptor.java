/*
 * Wraps a kotlinx serialization descriptor as its nullable form. The name gains a trailing '?',
 * isNullable returns true, and every element and kind query is forwarded to the wrapped
 * descriptor. Equality and hashing depend only on the delegate, so two wrappers of equal
 * descriptors compare equal.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class NullableDescriptor implements SerialDescriptor, DescriptorExtension {
    public final SerialDescriptor delegate;
    public final String nullableName;
    public final Set typeSet;

    public NullableDescriptor(SerialDescriptor serialDescriptor) {
        // A null descriptor throws NullPointerException before any field is set.
        serialDescriptor.getClass();
        this.delegate = serialDescriptor;
        // For example, a delegate named Point gives the name Point?.
        this.nullableName = serialDescriptor.getName() + '?';
        // Computed once at construction and returned unchanged by getTypeSet.
        this.typeSet = SerializationHelper.getPropertyNames(serialDescriptor);
    }

    @Override
    public final String getName() {
        return this.nullableName;
    }

    @Override
    public final Set getTypeSet() {
        return this.typeSet;
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final int indexOfName(String str) {
        str.getClass();
        return this.delegate.indexOfName(str);
    }

    @Override
    public final int getSize() {
        return this.delegate.getSize();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NullableDescriptor && ObjectsUtil.areEqual(this.delegate, ((NullableDescriptor) obj).delegate);
    }

    @Override
    public final String getElementName(int i) {
        return this.delegate.getElementName(i);
    }

    @Override
    public final List getTypeArguments(int i) {
        return this.delegate.getTypeArguments(i);
    }

    @Override
    public final List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public final SerialDescriptor getArgument(int i) {
        return this.delegate.getArgument(i);
    }

    @Override
    public final int hashCode() {
        // Multiplying by 31 keeps the hash consistent with equals, which compares only delegates,
        // while making it differ from the bare delegate's hash.
        return this.delegate.hashCode() * 31;
    }

    @Override
    public final boolean isMarkedNullable(int i) {
        return this.delegate.isMarkedNullable(i);
    }

    @Override
    public final boolean isInline() {
        return this.delegate.isInline();
    }

    @Override
    public final MultiLineLayout getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final String toString() {
        // Built from the delegate's own toString, not from getName.
        return this.delegate + '?';
    }
}
