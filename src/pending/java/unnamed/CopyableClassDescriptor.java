/*
 * Member descriptor backed by a MemberProto, with a type table, name resolver, type parameter
 * table and optional container source. The constructor hands most flags to MemberDescriptorBase,
 * fixing the companion setting to DEFAULT, then keeps the proto-side tables itself. copy rebuilds
 * an instance with a new container, modifier, descriptor, source, int code and class id, and
 * carries over every proto-side field and flag.
 */
package unnamed;

public final class CopyableClassDescriptor extends MemberDescriptorBase implements ProtoBackedMember {
    public final ContainerSource containerSource;
    public final CallbackAdapter nameResolver;
    public final MemberProto proto;
    public final TypeParameterTable typeParameters;
    public final TypeTable typeTable;

    public CopyableClassDescriptor(ContainerDeclaration containerDeclaration, SegmentSource segmentSource, ItemCollection2 annotations, ClassModifier modifier, ImageDescriptor descriptor, boolean z, ClassIdValue classId, int i, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, MemberProto proto, TypeTable typeTable, CallbackAdapter nameResolver, TypeParameterTable typeParameters, ContainerSource containerSource) {
        // The superclass takes the booleans as z2, z3, z6, z4, z5, not in this constructor's
        // order. Callers must follow this constructor's parameter order.
        super(containerDeclaration, segmentSource, annotations, modifier, descriptor, z, classId, i, CompanionObject.DEFAULT, z2, z3, z6, z4, z5);
        // These checks run only after super returns, so the superclass constructor can still
        // receive nulls. Each throw null raises a NullPointerException.
        if (containerDeclaration == null) {
            throw null;
        }
        if (annotations == null) {
            throw null;
        }
        if (modifier == null) {
            throw null;
        }
        if (descriptor == null) {
            throw null;
        }
        if (classId == null) {
            throw null;
        }
        // A zero int code is rejected the same way as a null reference.
        if (i == 0) {
            throw null;
        }
        if (proto == null) {
            throw null;
        }
        if (typeTable == null) {
            throw null;
        }
        if (nameResolver == null) {
            throw null;
        }
        if (typeParameters == null) {
            throw null;
        }
        this.proto = proto;
        this.typeTable = typeTable;
        this.nameResolver = nameResolver;
        this.typeParameters = typeParameters;
        // containerSource is the only reference stored without a null check, so getContainerSource
        // may return null.
        this.containerSource = containerSource;
    }

    @Override // unnamed.MemberDescriptorBase
    public final ProtoElement getSource() {
        return this.proto;
    }

    @Override // unnamed.MemberDescriptorBase
    public final boolean isExternal() {
        // Read from the proto's flags on each call rather than stored. copy passes this result, so
        // a copy's external flag comes from the same proto.
        return DeclarationFlags.EXTERNAL.get(this.proto.flags);
    }

    @Override // unnamed.ProtoBackedMember
    public final CallbackAdapter getNameResolver() {
        return this.nameResolver;
    }

    @Override // unnamed.ProtoBackedMember
    public final TypeTable getTypeTable() {
        return this.typeTable;
    }

    @Override // unnamed.ProtoBackedMember
    public final ContainerSource getContainerSource() {
        return this.containerSource;
    }

    @Override // unnamed.MemberDescriptorBase
    public final MemberDescriptorBase copy(ContainerDeclaration containerDeclaration, ClassModifier modifier, ImageDescriptor descriptor, SegmentSource segmentSource, int i, ClassIdValue classId) {
        if (containerDeclaration == null) {
            throw null;
        }
        if (modifier == null) {
            throw null;
        }
        if (descriptor == null) {
            throw null;
        }
        // Same rules as the constructor: a zero code or a null classId ends in a
        // NullPointerException. segmentSource is not checked.
        if (i != 0) {
            if (classId != null) {
                // Proto, tables, resolver, type parameters and container source are the same
                // objects as in this instance. Only the arguments of copy change.
                return new CopyableClassDescriptor(containerDeclaration, segmentSource, getAnnotations(), modifier, descriptor, this.isVariable, classId, i, this.isLateInit, this.isConstant, isExternal(), this.isDelegated, this.isExpected, this.proto, this.typeTable, this.nameResolver, this.typeParameters, this.containerSource);
            }
            throw null;
        }
        throw null;
    }
}
