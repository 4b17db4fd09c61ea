/*
 * Builds constructor, function and property descriptors, with their value parameters, from proto
 * messages, reading names, types, flags and tables from the shared DeserializationContext. Each
 * loader first creates its descriptor and then derives a child context for it, holding the
 * member's type parameters, or none for constructors and setters. The child's TypeDeserializer and
 * MemberDeserializer then handle types and parameters, so type references resolve inside the
 * member's scope. Flags are read through ProtoFlags. Annotations are wrapped in deferred or lazy
 * loaders only when HAS_ANNOTATIONS or certain bitField bits are set; otherwise
 * DurationCompanion.EMPTY is used.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MemberDeserializer {
    /**
     * Each method casts this context's containingDeclaration to the owner type it expects, so the
     * caller must build the context for the right kind of declaration.
     */
    public final DeserializationContext context;
    /**
     * Deserializes annotation protos at once; used only for local delegated properties in
     * loadProperty.
     */
    public final DispatchHolder annotationDeserializer;

    public MemberDeserializer(DeserializationContext c) {
        this.context = c;
        this.annotationDeserializer = new DispatchHolder(((Components) context.components).moduleDescriptor, ((Components) context.components).notFoundClasses);
    }

    /**
     * Picks the holder that parameter annotations are loaded against. An ExternalDescriptor yields
     * a new ValueHolder8 from its fqName and the context's tables, and a ClassDescriptorImpl
     * yields its annotations. Anything else yields null, and then callers give parameters no
     * annotations at all.
     */
    public final BaseHolder resolveAnnotationOwner(MemberDescriptor memberDescriptor) {
        if (memberDescriptor instanceof ExternalDescriptor) {
            return new ValueHolder8(((ExternalDescriptorImpl) memberDescriptor).fqName, (NameResolver) context.nameResolver, (TypeTable) context.typeTable, (ContainerSource) context.containerSource);
        } else if (memberDescriptor instanceof ClassDescriptorImpl) {
            return ((ClassDescriptorImpl) memberDescriptor).annotations;
        } else {
            return null;
        }
    }

    /**
     * Builds parameter descriptors for the proto types in params, pairing each with the flags
     * entry at the same index. If flags is shorter, the extra parameters get flag 0. The context's
     * containing declaration must be a FunctionDescriptor. Null descriptors are skipped, so the
     * result can be shorter than params.
     */
    public final ArrayList createValueParameters(List params, List flags, ProtoContainer container, int callableKind) {

        FunctionDescriptor ownerFunction = (FunctionDescriptor) context.containingDeclaration;
        MemberDescriptor callableContainer = ownerFunction.getContainingDeclaration();
        BaseHolder annotationOwner = resolveAnnotationOwner(callableContainer);
        ArrayList valueParameterDescriptors = new ArrayList<>();
        Iterator iterator = params.iterator();
        int oldIndex = 0;
        while (iterator.hasNext()) {
            Object it = iterator.next();
            int nextIndex = oldIndex + 1;
            // oldIndex turns negative only after int overflow past Integer.MAX_VALUE elements,
            // which raises the index-overflow error.
            if (oldIndex < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }

            ProtoType protoType = (ProtoType) it;
            ProtoValueParameter flagValue = (ProtoValueParameter) ListUtils.getOrNull(oldIndex, flags);
            // The entry's flags count only when bit 1 of its bitField marks them present;
            // otherwise the flag is 0, so no annotations are loaded.
            int flag = flagValue != null && (flagValue.bitField & 1) == 1 ? flagValue.flags : 0;
            // Annotations are built later through the storage manager, and only when there is an
            // owner and HAS_ANNOTATIONS is set; the final argument 1 separates this case from
            // ordinary value parameters, which pass 0.
            Annotations annotations = annotationOwner != null && ProtoFlags.HAS_ANNOTATIONS.get(flag).booleanValue()
                    ? new DeferredAnnotations(((Components) context.components).storageManager, new DeferredResultCall(this, annotationOwner, container, callableKind, oldIndex, flagValue, 1))
                    : DurationCompanion.EMPTY;
            AbstractParameterDescriptor abstractParameterDescriptor = CommonUtilsKt.createDescriptorWithName(ownerFunction, ((TypeDeserializer) context.typeDeserializer).typeOf(protoType), null, annotations, oldIndex);
            if (abstractParameterDescriptor != null) {
                valueParameterDescriptors.add(abstractParameterDescriptor);
            }
            oldIndex = nextIndex;
        }
        return valueParameterDescriptors;
    }

    /**
     * Returns EMPTY without using storage when the flags lack HAS_ANNOTATIONS; otherwise returns a
     * deferred loader for the given container and callable kind.
     */
    public final Annotations createTypeAnnotations(ProtoContainer container, int flags, int annotatedCallableKind) {
        if (!ProtoFlags.HAS_ANNOTATIONS.get(flags)) {
            return DurationCompanion.EMPTY;
        } else {
            return new DeferredAnnotations(((Components) context.components).storageManager, new AnnotationsLoader(this, container, annotatedCallableKind, 0));
        }
    }

    /**
     * Makes the same HAS_ANNOTATIONS test on the property's own flags. isGetter goes to the
     * loader, so loadProperty can build two separate annotation sets, one with false and one with
     * true.
     */
    public final Annotations createPropertyAnnotations(ProtoProperty proto, boolean isGetter) {
        if (!ProtoFlags.HAS_ANNOTATIONS.get(proto.flags)) {
            return DurationCompanion.EMPTY;
        } else {
            return new DeferredAnnotations(((Components) context.components).storageManager, new PropertyAnnotationsLoader(this, isGetter, proto));
        }
    }

    /**
     * Constructors get a child context with no type parameters, so their parameter types resolve
     * against the class's. The containing declaration must be a ClassNode, and its default type
     * becomes the return type.
     */
    public final ConstructorImpl loadConstructor(ProtoConstructor d, boolean isPrimary) {
        ClassNode classNode = (ClassNode) context.containingDeclaration;
        ConstructorImpl jnEntry =
                new ConstructorImpl(classNode, null, this.createTypeAnnotations(d, d.flags, 1), isPrimary, 1, d, (NameResolver) context.nameResolver, (TypeTable) context.typeTable, (VersionRequirementTable) context.versionRequirementTable, (ContainerSource) context.containerSource, null);
        MemberDeserializer memberDeserializer = (MemberDeserializer) DeserializationContext.child(context, jnEntry, EmptyListHolder.INSTANCE).memberDeserializer;
        List list = memberDeserializer.loadValueParameters(d.valueParameters, d, 1);
        DescriptorVisibility descriptorVisibility;
        ProtoVisibility x = (ProtoVisibility) ProtoFlags.VISIBILITY.get(d.flags);
        // A null visibility maps to -1 and, like any unmatched ordinal, falls through to PRIVATE.
        switch (x == null ? -1 : VisibilitySwitchMap.$SwitchMap$unnamed$ProtoVisibility[x.ordinal()]) {
            case 1:
                descriptorVisibility = DescriptorVisibilities.INTERNAL;
                break;
            case 2:
                descriptorVisibility = DescriptorVisibilities.PRIVATE;
                break;
            case 3:
                descriptorVisibility = DescriptorVisibilities.PRIVATE_TO_THIS;
                break;
            case 4:
                descriptorVisibility = DescriptorVisibilities.PROTECTED;
                break;
            case 5:
                descriptorVisibility = DescriptorVisibilities.PUBLIC;
                break;
            case 6:
                descriptorVisibility = DescriptorVisibilities.LOCAL;
                break;
            default:
                descriptorVisibility = DescriptorVisibilities.PRIVATE;
                break;
        }
        // initialize runs only after the value parameters are loaded in the child context, which
        // names this constructor as their owner.
        jnEntry.initialize(list, descriptorVisibility);
        jnEntry.setReturnType(classNode.getDefaultType());
        jnEntry.isExpect = classNode.isExpect();
        // The proto flag marks unstable parameter names, so it is negated here.
        jnEntry.hasStableParameterNames = !ProtoFlags.HAS_NON_STABLE_CONSTRUCTOR_PARAMETER_NAMES.get(d.flags);
        return jnEntry;
    }

    public final FunctionImpl loadFunction(ProtoFunction d) {
        NameResolver nameResolver = (NameResolver) context.nameResolver;
        TypeTable typeTable = (TypeTable) context.typeTable;
        int flags;
        // Bit 1 of bitField says whether the current flags field is present; without it the older
        // field is repacked.
        if ((d.bitField & 1) == 1) {
            flags = d.flags;
        } else {
            // The repacking keeps the low six bits and shifts bits from 8 upward down by two,
            // dropping bits 6 and 7. For example, old flags 511 become 63 + 64 = 127.
            int oldFlags = d.oldFlags;
            // older metadata packs the flags differently
            flags = (oldFlags >> 8 << 6) + (oldFlags & 63);
        }

        Annotations annotations2 = this.createTypeAnnotations(d, flags, 1);

        int bitField = d.bitField;
        // Annotations for the extension receiver are built lazily when bit 32 or 64 of bitField is
        // set; otherwise they are EMPTY.
        Annotations annotationsS = (bitField & 32) == 32 || (bitField & 64) == 64
                ? new LazyAnnotations(((Components) context.components).storageManager, new AnnotationsLoader(this, d, 1, 1))
                : DurationCompanion.EMPTY;

        // An empty VersionRequirementTable is used when the owner's fully qualified name plus this
        // function's name equals Visibilities.LOCAL; otherwise the context's table is used.
        VersionRequirementTable requirementTable = ClassAccess.getFqNameSafe((MemberDescriptor) context.containingDeclaration).child(NameResolverUtils.getName(nameResolver, d.name)).equals(Visibilities.LOCAL) ? VersionRequirementTable.EMPTY : (VersionRequirementTable) context.versionRequirementTable;
        FunctionImpl functionDescriptor = new FunctionImpl((MemberDescriptor) context.containingDeclaration, null, annotations2, NameResolverUtils.getName(nameResolver, d.name), ProtoEnumMapper.toMemberKind((ProtoMemberKind) ProtoFlags.MEMBER_KIND.get(flags)), d, (NameResolver) context.nameResolver, typeTable, requirementTable, (ContainerSource) context.containerSource, null);
        List typeParameters = d.typeParameters;
        // The child context holds the function's type parameters, and every type below is read
        // through its typeDeserializer so those parameters resolve.
        DeserializationContext typeDeserializationContext = DeserializationContext.child(context, functionDescriptor, typeParameters);
        MemberDeserializer memberDeserializer = (MemberDeserializer) typeDeserializationContext.memberDeserializer;
        TypeDeserializer typeDeserializer = (TypeDeserializer) typeDeserializationContext.typeDeserializer;

        ProtoType receiverParameter = CommonUtilsKt.getFunctionReceiverType(d, typeTable);
        TypeInfo myType;
        AbstractParameterDescriptor receiverType;
        // An extension receiver exists only when the proto gives a receiver type that deserializes
        // to a non-null type.
        if (receiverParameter != null && (myType = typeDeserializer.typeOf(receiverParameter)) != null) {
            receiverType = CommonUtilsKt.createLazyTypeParameter(functionDescriptor, myType, annotationsS);
        } else {
            receiverType = null;
        }

        MemberDescriptor memberDescriptor = (MemberDescriptor) context.containingDeclaration;
        ClassNode classNode1 = memberDescriptor instanceof ClassNode ? (ClassNode) memberDescriptor : null;

        // Only functions declared directly in a ClassNode get a dispatch receiver, the class's
        // this parameter.
        AbstractParameterDescriptor dispatchReceiverType = classNode1 != null ? classNode1.getThisAsReceiverParameter() : null;

        List b = CommonUtilsKt.getFunctionTypeArguments(d, typeTable);
        // Context receivers reuse createValueParameters, with d.contextParameters supplying the
        // flags for each index.
        ArrayList contextReceivers = memberDeserializer.createValueParameters(b, d.contextParameters, d, 1);
        List typeParameterDescriptors = ListUtils.toList(((Map) typeDeserializer.typeParameters).values());
        functionDescriptor.initialize(receiverType, dispatchReceiverType, contextReceivers, typeParameterDescriptors, memberDeserializer.loadValueParameters(d.valueParameters, d, 1), typeDeserializer.typeOf(CommonUtilsKt.getFunctionReturnType(d, typeTable)), ModalityMapper.toModality((ProtoModality) ProtoFlags.MODALITY.get(flags)), ProtoEnumMapper.toVisibility((ProtoVisibility) ProtoFlags.VISIBILITY.get(flags)), EmptyMapHolder.INSTANCE);

        // These attributes are set after initialize, each from its own flag in the resolved flags
        // value.
        functionDescriptor.isOperator = ProtoFlags.IS_OPERATOR.get(flags);
        functionDescriptor.isInfix = ProtoFlags.IS_INFIX.get(flags);
        functionDescriptor.isExternal = ProtoFlags.IS_EXTERNAL_FUNCTION.get(flags);
        functionDescriptor.isInline = ProtoFlags.IS_INLINE.get(flags);
        functionDescriptor.isTailrec = ProtoFlags.IS_TAILREC.get(flags);
        functionDescriptor.isSuspend = ProtoFlags.IS_SUSPEND.get(flags);
        functionDescriptor.isExpect = ProtoFlags.IS_EXPECT_FUNCTION.get(flags);
        functionDescriptor.hasStableParameterNames = !ProtoFlags.HAS_NON_STABLE_PARAMETER_NAMES.get(flags);
        return functionDescriptor;
    }

    public final CopyableClassDescriptor loadProperty(ProtoProperty d, boolean isLocalDelegated) {
        int flags;
        CopyableClassDescriptor propertyDescriptor;
        SetterDescriptor setterDescriptor;
        GetterDescriptor getterDescriptor;

        // a is the empty annotations value, reused below wherever there are no annotations.
        ItemCollection2 a = DurationCompanion.EMPTY;

        NameResolver nameResolver = (NameResolver) context.nameResolver;
        TypeTable typeTable = (TypeTable) context.typeTable;
        Annotations annotationLoader;
        if ((d.bitField & 1) == 1) {
            flags = d.flags;
        } else {
            // Same repacking of older flags as in loadFunction.
            int oldFlags = d.oldFlags;
            // older metadata packs the flags differently
            flags = (oldFlags >> 8 << 6) + (oldFlags & 63);
        }

        // Local delegated properties read their annotations now from d.annotations, and an empty
        // list yields a. Other properties get deferred annotations of kind 2 instead.
        if (isLocalDelegated) {
            Iterable parameters = d.annotations;

            ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parameters, 10));
            for (ProtoTypeParameter it : (Iterable<ProtoTypeParameter>) parameters) {
                list.add(this.annotationDeserializer.deserializeAnnotation(it, nameResolver));
            }
            annotationLoader = list.isEmpty() ? a : new ChainedSequence(list, 0);
        } else {
            annotationLoader = null;
        }

        ProtoFlagField modalityField = ProtoFlags.MODALITY;
        ProtoFlagField visibilityField = ProtoFlags.VISIBILITY;
        propertyDescriptor = new CopyableClassDescriptor(
                (MemberDescriptor) context.containingDeclaration,
                null,
                annotationLoader == null ? this.createTypeAnnotations(d, flags, 2) : annotationLoader,
                ModalityMapper.toModality((ProtoModality) modalityField.get(flags)),
                ProtoEnumMapper.toVisibility((ProtoVisibility) visibilityField.get(flags)),
                ProtoFlags.IS_VAR.get(flags),
                NameResolverUtils.getName(nameResolver, d.name),
                ProtoEnumMapper.toMemberKind((ProtoMemberKind) ProtoFlags.MEMBER_KIND.get(flags)),
                ProtoFlags.IS_LATEINIT.get(flags),
                ProtoFlags.IS_CONST.get(flags),
                ProtoFlags.IS_EXTERNAL_PROPERTY.get(flags),
                ProtoFlags.IS_DELEGATED.get(flags),
                ProtoFlags.IS_EXPECT_PROPERTY.get(flags),
                d,
                (NameResolver) context.nameResolver,
                typeTable,
                (VersionRequirementTable) context.versionRequirementTable,
                (ContainerSource) context.containerSource
        );

        // Child context that carries the property's type parameters; its type and member
        // deserializers are used for every type below.
        DeserializationContext localTypeDeserializer =
                DeserializationContext.child(context, propertyDescriptor, d.typeParameters);
        TypeDeserializer typeDeserializer = (TypeDeserializer) localTypeDeserializer.typeDeserializer;

        boolean hasGetter = ProtoFlags.HAS_GETTER.get(flags);
        Annotations getterAnnotations;
        // Annotations for the extension receiver are lazy only when the property has a getter and
        // bit 32 or 64 is set.
        if (hasGetter) {
            int bitField = d.bitField;
            if ((bitField & 32) == 32 || (bitField & 64) == 64) {
                getterAnnotations = new LazyAnnotations(((Components) context.components).storageManager, new AnnotationsLoader(this, d, 3, 1));
            } else {
                getterAnnotations = a;
            }
        } else {
            getterAnnotations = a;
        }

        TypeInfo safeType = typeDeserializer.typeOf(CommonUtilsKt.getPropertyReturnType(d, typeTable));

        List list2 = ListUtils.toList(((Map) typeDeserializer.typeParameters).values());
        MemberDescriptor memberDescriptor = (MemberDescriptor) context.containingDeclaration;
        ClassNode classNode = memberDescriptor instanceof ClassNode ? (ClassNode) memberDescriptor : null;
        AbstractParameterDescriptor dispatchReceiver = classNode != null ? classNode.getThisAsReceiverParameter() : null;

        ProtoType receiverType = CommonUtilsKt.getPropertyReceiverType(d, typeTable);
        TypeInfo nonExtensionReceiverType;
        AbstractParameterDescriptor hasReceiver;
        if (receiverType != null && (nonExtensionReceiverType = typeDeserializer.typeOf(receiverType)) != null) {
            hasReceiver = CommonUtilsKt.createLazyTypeParameter(propertyDescriptor, nonExtensionReceiverType, getterAnnotations);
        } else {
            hasReceiver = null;
        }
        MemberDeserializer hasReceiver2 = (MemberDeserializer) localTypeDeserializer.memberDeserializer;
        List contextReceiverTypes = CommonUtilsKt.getPropertyTypeArguments(d, typeTable);
        propertyDescriptor.setType(safeType, list2, dispatchReceiver, hasReceiver, hasReceiver2.createValueParameters(contextReceiverTypes, d.contextParameters, d, 3));
        // Default accessor flags are derived from the property's annotation, visibility and
        // modality flags. The getter replaces them with getterFlags when bit 256 is set, and the
        // setter with setterFlags when bit 512 is set.
        int callableKind = ProtoFlags.getAccessorFlags(ProtoFlags.HAS_ANNOTATIONS.get(flags), (ProtoVisibility) visibilityField.get(flags), (ProtoModality) modalityField.get(flags));
        SourceElement noSource = CompanionObject.NO_SOURCE;
        if (hasGetter) {
            int accessorFlags;
            if ((d.bitField & 256) == 256) {
                accessorFlags = d.getterFlags;
            } else {
                accessorFlags = callableKind;
            }
            boolean isNotDefaultGetter = ProtoFlags.IS_NOT_DEFAULT.get(accessorFlags);
            boolean getterNotDeclared = ProtoFlags.IS_EXTERNAL_ACCESSOR.get(accessorFlags);
            boolean getterDeclared = ProtoFlags.IS_INLINE_ACCESSOR.get(accessorFlags);
            Annotations getterAnnotationsValue = this.createTypeAnnotations(d, accessorFlags, 3);

            // An accessor flagged IS_NOT_DEFAULT gets a full descriptor with its own modality and
            // visibility; otherwise a default getter is built. In both cases the getter's type is
            // set to the property's return type.
            if (isNotDefaultGetter) {
                getterDescriptor = new GetterDescriptor(propertyDescriptor, getterAnnotationsValue,
                        ModalityMapper.toModality((ProtoModality) modalityField.get(accessorFlags)),
                        ProtoEnumMapper.toVisibility((ProtoVisibility) visibilityField.get(accessorFlags)),
                        !isNotDefaultGetter, getterNotDeclared, getterDeclared,
                        propertyDescriptor.getKind(),
                        null,
                        noSource
                );
            } else {
                getterDescriptor = CommonUtilsKt.createDefaultGetter(propertyDescriptor, getterAnnotationsValue);
            }
            getterDescriptor.initialize(propertyDescriptor.getReturnType());
        } else {
            getterDescriptor = null;
        }
        if (ProtoFlags.HAS_SETTER.get(flags)) {
            if ((d.bitField & 512) == 512) {
                // callableKind is overwritten only here, after the getter has already read the
                // default value.
                callableKind = d.setterFlags;
            }
            boolean hasDefaultSetter = ProtoFlags.IS_NOT_DEFAULT.get(callableKind);
            boolean isPrivateSetter = ProtoFlags.IS_EXTERNAL_ACCESSOR.get(callableKind);
            boolean hasSetterDeclared1 = ProtoFlags.IS_INLINE_ACCESSOR.get(callableKind);
            Annotations setterAnnotations = this.createTypeAnnotations(d, callableKind, 4);
            // When IS_NOT_DEFAULT is set, an explicit setter is built, and its single value
            // parameter is loaded in a fresh child context with no type parameters.
            if (hasDefaultSetter) {
                setterDescriptor = new SetterDescriptor(propertyDescriptor, setterAnnotations,
                        ModalityMapper.toModality((ProtoModality) modalityField.get(callableKind)),
                        ProtoEnumMapper.toVisibility((ProtoVisibility) visibilityField.get(callableKind)),
                        !hasDefaultSetter, isPrivateSetter, hasSetterDeclared1,
                        propertyDescriptor.getKind(), null,
                        noSource);
                MemberDeserializer setterDeserializer = (MemberDeserializer) DeserializationContext.child(localTypeDeserializer, setterDescriptor, EmptyListHolder.INSTANCE).memberDeserializer;
                ValueParameterImpl singleOrNull = (ValueParameterImpl) ListUtils.singleOrNull(setterDeserializer.loadValueParameters(AspectRatioMatrix.asList(d.setterValueParameter), d, 4));
                // The setter must end up with exactly one value parameter; any other count raises
                // argument error 6.
                if (singleOrNull == null) {
                    SetterDescriptor.throwArgumentError(6);
                    throw null;
                }
                setterDescriptor.parameter = singleOrNull;
            } else {
                setterDescriptor = CommonUtilsKt.createDefaultSetter(propertyDescriptor, setterAnnotations);
            }
        } else {
            setterDescriptor = null;
        }
        // Constant properties, and properties of an annotation class, each get a compile-time
        // initializer loader; the last argument, 0 or 1, tells the two cases apart.
        if (ProtoFlags.HAS_CONSTANT.get(flags)) {
            propertyDescriptor.setCompileTimeInitializer(null, new ConstructorAnnotationsLoader(this, d, propertyDescriptor, 0));
        }
        MemberDescriptor owner = (MemberDescriptor) context.containingDeclaration;
        ClassNode ownerClass = owner instanceof ClassNode ? (ClassNode) owner : null;
        if ((ownerClass != null ? ownerClass.getKind() : null) == ClassKind.ANNOTATION_CLASS) {
            propertyDescriptor.setCompileTimeInitializer(null, new ConstructorAnnotationsLoader(this, d, propertyDescriptor, 1));
        }
        // The property's two annotation sets, built with false and with true, are each wrapped in
        // a LazySupplier.
        propertyDescriptor.initialize(getterDescriptor, setterDescriptor, new LazySupplier(this.createPropertyAnnotations(d, false)), new LazySupplier(this.createPropertyAnnotations(d, true)));
        return propertyDescriptor;
    }

    /**
     * Builds one ValueParameterImpl per proto parameter, in order, using each parameter's position
     * in the list as its index. Types resolve through this context's typeDeserializer, so callers
     * pass the child deserializer of the member they are building. The containing declaration must
     * be a FunctionDescriptor.
     */
    public final List loadValueParameters(List list, ProtoContainer container, int callableKind) {
        DeserializationContext ctx = context;
        TypeTable typeTable = (TypeTable) ctx.typeTable;
        TypeDeserializer type = (TypeDeserializer) ctx.typeDeserializer;
        FunctionDescriptor ownerFunction = (FunctionDescriptor) ctx.containingDeclaration;
        MemberDescriptor callableContainer = ownerFunction.getContainingDeclaration();
        BaseHolder annotationOwner = this.resolveAnnotationOwner(callableContainer);
        ArrayList valueParameterDescriptors = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
        int oldIndex = 0;
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = oldIndex + 1;
            if (oldIndex < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }
            ProtoValueParameter it2 = (ProtoValueParameter) next;
            int flag;
            // Bit 1 of bitField marks flags as present; without it the default-value, crossinline
            // and noinline attributes are all false.
            if ((it2.bitField & 1) == 1) {
                flag = it2.flags;
            } else {
                flag = 0;
            }
            Annotations annotations;
            if (annotationOwner != null && ProtoFlags.HAS_ANNOTATIONS.get(flag)) {
                annotations = new DeferredAnnotations(((Components) ctx.components).storageManager, new DeferredResultCall(this, annotationOwner, container, callableKind, oldIndex, it2, 0));
            } else {
                annotations = DurationCompanion.EMPTY;
            }
            Name name = NameResolverUtils.getName((NameResolver) ctx.nameResolver, it2.name);
            TypeInfo parameterType = type.typeOf(CommonUtilsKt.getValueParameterType(it2, typeTable));
            boolean declaresDefaultValue = ProtoFlags.DECLARES_DEFAULT_VALUE.get(flag);
            boolean isCrossinline = ProtoFlags.IS_CROSSINLINE.get(flag);
            boolean isNoinline = ProtoFlags.IS_NOINLINE.get(flag);
            int bitField = it2.bitField;
            ProtoType varargProto;
            // The vararg element type is taken inline when bit 16 is set, looked up by type-table
            // id when bit 32 is set, and is null otherwise.
            if ((bitField & 16) == 16) {
                varargProto = it2.varargElementType;
            } else if ((bitField & 32) == 32) {
                varargProto = typeTable.getType(it2.varargElementTypeId);
            } else {
                varargProto = null;
            }
            TypeInfo varargElementType = varargProto != null ? type.typeOf(varargProto) : null;

            valueParameterDescriptors.add(
                    new ValueParameterImpl(
                            ownerFunction,
                            null,
                            oldIndex,
                            annotations,
                            name,
                            parameterType,
                            declaresDefaultValue,
                            isCrossinline,
                            isNoinline,
                            varargElementType,
                            CompanionObject.NO_SOURCE
                    )
            );
            oldIndex = nextIndex;
        }

        return ListUtils.toList(valueParameterDescriptors);
    }

}
