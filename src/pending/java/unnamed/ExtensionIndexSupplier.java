/*
 * A Function0 that computes a position and resolves a field at it through
 * messageInfo.resolveField. The position adds the member's parameter count, an extra count, and
 * offset. The extra count depends on the member kind: flag bits for functions and properties, or
 * enum and inner status for constructors.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ExtensionIndexSupplier implements Function0 {
    public final AdSearchParams messageInfo;
    public final BaseHolder schema;
    public final ProducerBase fieldInfo;
    public final int index;
    public final int offset;

    public ExtensionIndexSupplier(AdSearchParams adSearchParams, BaseHolder baseHolder, ProducerBase producerBase, int index, int offset) {
        this.messageInfo = adSearchParams;
        this.schema = baseHolder;
        this.fieldInfo = producerBase;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        int parameterCount;
        int extraCount;
        if (this.fieldInfo instanceof FunctionProto) {
            parameterCount = ((FunctionProto) this.fieldInfo).parameters.size();
        } else if (this.fieldInfo instanceof PropertyProto) {
            parameterCount = ((PropertyProto) this.fieldInfo).parameters.size();
        } else {
            // Constructors and other kinds contribute no parameter count here.
            parameterCount = 0;
        }
        BaseHolder baseHolder = this.schema;
        if (this.fieldInfo instanceof FunctionProto) {
            int flags = ((FunctionProto) this.fieldInfo).flags;
            // Either bit 32 or bit 64 adds one extra slot; both together still add only one.
            if ((flags & 32) == 32 || (flags & 64) == 64) {
                extraCount = 1;
            } else {
                extraCount = 0;
            }
        } else if (this.fieldInfo instanceof PropertyProto) {
            int flags = ((PropertyProto) this.fieldInfo).flags;
            if ((flags & 32) == 32 || (flags & 64) == 64) {
                extraCount = 1;
            } else {
                extraCount = 0;
            }
        } else if (this.fieldInfo instanceof ConstructorProto) {
            // For constructors the schema must be a ClassDescriptorData. Enum classes add two
            // slots, inner classes one.
            ClassDescriptorData descriptor = (ClassDescriptorData) baseHolder;
            if (descriptor.kind == DescriptorKind.ENUM_CLASS) {
                extraCount = 2;
            } else if (descriptor.isInner) {
                extraCount = 1;
            } else {
                extraCount = 0;
            }
        } else {
            // Any member that is not a function, property or constructor fails here.
            throw new UnsupportedOperationException("Unsupported message: " + String.valueOf(this.fieldInfo.getClass()));
        }
        // For example, a function with 2 parameters, flag 32 set and offset 3 resolves at 2 + 1 +
        // 3 = 6.
        return this.messageInfo.resolveField(baseHolder, this.fieldInfo, this.index, (parameterCount + extraCount) + this.offset);
    }
}
