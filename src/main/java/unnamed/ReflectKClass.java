/*
 * Implements KClass for one Java class, answering from Kotlin metadata and descriptors when they
 * exist and from Java reflection otherwise. Metadata, the descriptor and most derived values come
 * from one ClassDataHolder, created lazily on first use and then shared by every accessor;
 * list-valued answers are read through its soft-lazy values. Member lookups merge the static scope
 * with the member scope of the default type, and equality and hashing both go through
 * AppUtils.toJavaObjectType. The trailing KClass members are answered only from the Java class's
 * modifiers and fields.
 */
package unnamed;

import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.reflect.KClass;

public final class ReflectKClass extends ComparatorHolder implements JavaDeclarationProvider, KClass, ReflectClassifier, JavaClassContainer {
    /**
     * Package names of every built-in class id, as strings, gathered once when the class loads;
     * being a set, a package shared by several ids appears once.
     */
    public static final HashSet builtInNames;
    public final Class jClass;
    public final Lazy data;

    static {
        Iterable classIds = BuiltInClasses.classIds;

        HashSet set = new HashSet();
        for (ClassIdentifier classId : (Iterable<ClassIdentifier>) classIds) {
            set.add(classId.getPackageFqName().name.toString());
        }
        builtInNames = set;
    }

    public ReflectKClass(Class jClass) {
        super();
        // getClass() here and elsewhere acts only as a null check, throwing NullPointerException
        // before a null value is stored or returned.
        jClass.getClass();
        this.jClass = jClass;
        kotlin.jvm.functions.Function0 initializer = () -> new ClassDataHolder(jClass);
        // PUBLICATION mode lets concurrent first calls each run the initializer, but only one
        // resulting holder is kept and seen by all later calls.
        this.data = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
    }

    /**
     * Turns a scope's descriptors into reflection callables: only TextEffect members whose
     * visibility is not HIDDEN are kept, and then only when their declared status matches the
     * selection. A member counts as declared when its modality is not 2, and DECLARED asks for
     * declared members while any other selection asks for the rest. Example: modality 2 with
     * DECLARED gives isDeclared 0 and wantDeclared 1, so the member is skipped. Kept members are
     * converted by a ConstructorRejector visitor, and null results are dropped.
     */
    public static final List filterMembers(ReflectKClass owner, ItemMarker scope, MemberSelection selection) {
        owner.getClass();
        ConstructorRejector visitor = new ConstructorRejector(owner, 0);
        Iterable descriptors = scope.getContributedDescriptors();

        ArrayList list = new ArrayList();
        for (ContainerDeclaration declaration : (Iterable<ContainerDeclaration>) descriptors) {
            ReflectCallable callable;
            if (declaration instanceof TextEffect) {
                TextEffect member = (TextEffect) declaration;
                if (!java.util.Objects.equals(member.getVisibility(), IntegerComparisons.HIDDEN)) {
                    int modality = member.getModality();
                    int wantDeclared = 1;
                    int isDeclared = modality != 2 ? 1 : 0;
                    if (selection != MemberSelection.DECLARED) {
                        wantDeclared = 0;
                    }
                    if (isDeclared == wantDeclared) {
                        callable = (ReflectCallable) declaration.accept(visitor, UnitObject.instance);
                    } else {
                        callable = null;
                    }
                } else {
                    callable = null;
                }
            } else {
                callable = null;
            }

            if (callable != null) {
                list.add(callable);
            }
        }
        return CollectionsKt.toList(list);
    }

    /**
     * Builds a synthetic final class descriptor for the given id, placed in its package inside the
     * current module, with Any from the built-ins as its only supertype; initialize gets a
     * ConstructorInitializer, an empty set and null.
     */
    public static SyntheticClassDescriptor createConstructor(ClassIdentifier classId, ClassContext context) {
        ContextInfo components = context.components;
        ModuleHandle module = components.module;
        SerializerDescriptor packageName = classId.getPackageFqName();
        SwitchableDelegate container = new SwitchableDelegate(module, packageName, 0);
        ClassIdValue name = classId.getShortName();
        List supertypes = CollectionsKt.listOf(components.module.getBuiltIns().getClassByName("Any").getDefaultType());
        ParamContext storage = components.storage;
        FinalityKind finality = FinalityKind.FINAL;
        DeclarationKind kind = DeclarationKind.CLASS;
        SyntheticClassDescriptor descriptor = new SyntheticClassDescriptor(container, name, finality, kind, supertypes, storage);
        descriptor.initialize(new ConstructorInitializer(storage, descriptor, 1), EmptySet.INSTANCE, null);
        return descriptor;
    }

    @Override
    public final Collection getConstructors() {
        Collection constructors = getDescriptorData().getConstructors();
        constructors.getClass();
        return constructors;
    }

    @Override
    public final Collection getFunctions(ClassIdValue name) {
        // Static-scope functions come first in the result, followed by those of the default type's
        // member scope; both lookups are tagged as coming from reflection.
        ItemMarker memberScope = getDescriptorData().getDefaultType().getMemberScope();
        LookupSource location = LookupSource.FROM_REFLECTION;
        Collection members = memberScope.getContributedFunctions(name, location);
        ItemMarker staticScope = getDescriptorData().getStaticScope();
        staticScope.getClass();
        return CollectionsKt.plus(staticScope.getContributedFunctions(name, location), members);
    }

    @Override
    public final SegmentSource getLocalProperty(int index) {
        ClassNode descriptor = getDescriptorData();
        // Only deserialized classes carry the proto needed here; any other descriptor, or a
        // missing local-variable extension at this index, yields null.
        DeserializedClass deserialized = descriptor instanceof DeserializedClass ? (DeserializedClass) descriptor : null;
        if (deserialized == null) {
            return null;
        }

        ClassProtoData classProto = deserialized.classProto;
        ProtoExtension extension = JvmProtoExtensions.localVariable;
        extension.getClass();
        ProtoValue proto = (ProtoValue) Delay.getExtension(classProto, extension, index);
        if (proto == null) {
            return null;
        }

        ClassBridge bridge = new ClassBridge(this);
        ProtoHolder holder = deserialized.context;
        GenericParams nameTable = (GenericParams) holder.nameTable;
        CallbackAdapter typeTable = (CallbackAdapter) holder.typeTable;
        ProtoTypeTable version = deserialized.metadataVersion;
        ReflectionMode loader = ReflectionMode.PROPERTY_LOADER;
        // The proto is decoded with this class's own name table, type table and metadata version,
        // so references inside it resolve against those tables.
        return (SegmentSource) ProtoDecoder.deserialize(this.jClass, bridge, proto, nameTable, typeTable, version, loader);
    }

    @Override
    public final ClassMetadataEntry getParameter(int index) {
        ClassMetadata metadata = getClassProto();
        if (metadata == null) {
            return null;
        }
        ArrayList list = PathUtils2.readMetadata(metadata).entries;
        if (list == null) {
            return null;
        }
        // getOrNull makes an index outside the entry list, negative or too large, return null
        // instead of throwing.
        return (ClassMetadataEntry) CollectionsKt.getOrNull(list, index);
    }

    @Override
    public final Collection getProperties(ClassIdValue name) {
        ItemMarker memberScope = getDescriptorData().getDefaultType().getMemberScope();
        LookupSource location = LookupSource.FROM_REFLECTION;
        Collection members = memberScope.getContributedVariables(name, location);
        ItemMarker staticScope = getDescriptorData().getStaticScope();
        staticScope.getClass();
        // Same merge as getFunctions, with static properties first.
        return CollectionsKt.plus(staticScope.getContributedVariables(name, location), members);
    }

    public final ClassIdentifier getClassId() {
        ClassIdentifier unitId = ClassIdPool.unitClassId;
        Class type = this.jClass;
        type.getClass();
        PrimitiveKind primitive = null;
        // Arrays are named by component: a primitive component gives the built-ins package with
        // that primitive's array type name, and any other component gives the one generic Array
        // class id.
        if (type.isArray()) {
            Class componentType = type.getComponentType();
            componentType.getClass();
            if (componentType.isPrimitive()) {
                primitive = PrimitiveLookup.get(componentType.getSimpleName()).getPrimitiveKind();
            }

            if (primitive != null) {
                return new ClassIdentifier(KotlinPackageRef.builtInsPackage, primitive.arrayTypeName);
            }

            SerializerDescriptor arrayName = ArrayClassLookup.ARRAY.toFqName();
            return new ClassIdentifier(arrayName.parent(), arrayName.name.shortName());
        } else if (type.equals(void.class)) {
            return ClassIdPool.unitClassId;
        } else {
            if (type.isPrimitive()) {
                primitive = PrimitiveLookup.get(type.getSimpleName()).getPrimitiveKind();
            }

            if (primitive != null) {
                return new ClassIdentifier(KotlinPackageRef.builtInsPackage, primitive.typeName);
            }

            ClassIdentifier classId = ClassIdResolver.getClassId(type);
            // Local classes keep their own id; other ids are offered to the Java-to-Kotlin mapping
            // as package and relative name joined by a dot, and replaced when a Kotlin counterpart
            // exists.
            if (!classId.isLocal) {
                ClassIdentifier mapped = TypeNames.mapJavaToKotlin(new SerializerDescriptor(classId.packageName + "." + classId.relativeName));
                if (mapped != null) {
                    return mapped;
                }
            }
            return classId;
        }
    }

    public final ClassTypeKind getKind() {
        ClassTypeKind kind;
        ClassMetadata metadata = getClassProto();
        // The kind flag in the metadata wins; Java reflection is used only when there is no
        // metadata or it yields no kind.
        if (metadata == null || (kind = ClassFlags.getKind(metadata)) == null) {
            Class type = this.jClass;
            // Annotation is tested before interface because Java annotation types also report
            // isInterface() true.
            if (type.isAnnotation()) {
                return ClassTypeKind.ANNOTATION_CLASS;
            } else if (type.isInterface()) {
                return ClassTypeKind.INTERFACE;
            } else if (type.isEnum()) {
                return ClassTypeKind.ENUM_CLASS;
            } else if (type.getSuperclass() != null && type.getSuperclass().isEnum()) {
                return ClassTypeKind.ENUM_ENTRY;
            } else {
                return ClassTypeKind.CLASS;
            }
        } else {
            return kind;
        }
    }

    public final ClassNode getDescriptorData() {
        Lazy lazy = this.data;
        return ((ClassDataHolder) lazy.getValue()).getDescriptor();
    }

    public final ClassMetadata getClassProto() {
        return ((ClassDataHolder) this.data.getValue()).getMetadata();
    }

    @Override
    public final List getSupertypes() {
        Lazy lazy = this.data;
        // Each list-valued accessor reads one soft-lazy value of the shared data holder and
        // null-checks it before casting.
        LazySoftValue supertypes = ((ClassDataHolder) lazy.getValue()).supertypes;
        OwnerDescriptor property = ClassDataHolder.delegatedProperties[8];
        Object o = supertypes.invoke();
        o.getClass();
        return (List) o;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality compares only the mapped Java object types, and hashCode uses the same mapping,
        // so equal instances hash alike.
        return o instanceof ReflectKClass && AppUtils.toJavaObjectType(this).equals(AppUtils.toJavaObjectType((KClass) o));
    }

    @Override
    public final String getSimpleName() {
        Lazy lazy = this.data;
        LazySoftValue simpleName = ((ClassDataHolder) lazy.getValue()).simpleName;
        OwnerDescriptor property = ClassDataHolder.delegatedProperties[3];
        return (String) simpleName.invoke();
    }

    @Override
    public final GenericDeclaration findJavaDeclaration() {
        return this.jClass;
    }

    @Override
    public final List getAnnotations() {
        Lazy lazy = this.data;
        LazySoftValue annotations = ((ClassDataHolder) lazy.getValue()).annotations;
        OwnerDescriptor property = ClassDataHolder.delegatedProperties[1];
        Object o = annotations.invoke();
        o.getClass();
        return (List) o;
    }

    @Override
    public final List getTypeParameters() {
        Lazy lazy = this.data;
        LazySoftValue typeParameters = ((ClassDataHolder) lazy.getValue()).typeParameters;
        OwnerDescriptor property = ClassDataHolder.delegatedProperties[6];
        Object o = typeParameters.invoke();
        o.getClass();
        return (List) o;
    }

    @Override
    public final int hashCode() {
        return AppUtils.toJavaObjectType(this).hashCode();
    }

    @Override
    public final Collection getNestedClasses() {
        Lazy lazy = this.data;
        LazySoftValue nestedClasses = ((ClassDataHolder) lazy.getValue()).nestedClasses;
        OwnerDescriptor property = ClassDataHolder.delegatedProperties[4];
        Object o = nestedClasses.invoke();
        o.getClass();
        return (Collection) o;
    }

    @Override
    public final boolean isInner() {
        // With metadata, only the inner flag decides; without it, a Java class counts as inner
        // when it has a declaring class and is not static.
        ClassMetadata metadata = getClassProto();
        if (metadata == null) {
            Class type = this.jClass;
            return type.getDeclaringClass() != null && !Modifier.isStatic(type.getModifiers());
        } else if (ClassFlags.innerFlag.getValue(metadata, ClassFlags.properties[10])) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean isInline() {
        // Without metadata a class is never reported inline, and isValue returns this same answer.
        ClassMetadata metadata = getClassProto();
        if (metadata == null) {
            return false;
        } else if (ClassFlags.valueFlag.getValue(metadata, ClassFlags.properties[14])) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final String getClassName() {
        Lazy lazy = this.data;
        LazySoftValue className = ((ClassDataHolder) lazy.getValue()).className;
        OwnerDescriptor property = ClassDataHolder.delegatedProperties[2];
        return (String) className.invoke();
    }

    @Override
    public final String toString() {
        ClassIdentifier classId = getClassId();
        SerializerDescriptor packageName = classId.getPackageFqName();
        // The root package contributes no prefix, and dots in the relative name become dollar
        // signs, so a nested Outer.Inner prints as Outer$Inner after the package.
        String packagePrefix = packageName.name.isRoot() ? "" : StringBuilders.appendChar(new StringBuilder(), packageName.name.value, '.');
        return "class ".concat(packagePrefix.concat(kotlin.text.StringsKt.replace(classId.relativeName, '.', '$', false)));
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    @Override
    public final boolean isInstance(Object o) {
        List primitives = ClassIdResolver.primitiveTypes;
        Class type = this.jClass;
        type.getClass();
        // A class registered with a function arity is tested by arity instead of by Java type, via
        // MultiLineLayout.isFunctionOfArity.
        Number arity = (Integer) ClassIdResolver.functionArities.get(type);
        if (arity != null) {
            return MultiLineLayout.isFunctionOfArity(arity.intValue(), o);
        }

        // A class with a wrapperTypes entry is tested as that wrapper instead; Class.isInstance is
        // always false for a primitive class such as int.class, so boxed values can match only
        // through such an entry.
        Class wrapper = (Class) ClassIdResolver.wrapperTypes.get(type);
        if (wrapper != null) {
            type = wrapper;
        }
        return type.isInstance(o);
    }

    // The rest of KClass, read from the Java class (no Kotlin metadata is read here).

    /** The dotted name; null for anonymous and local classes. */
    @Override
    public final String getQualifiedName() {
        return this.jClass.getCanonicalName();
    }

    /** Members come from Kotlin metadata, which is not read here: none. */
    @Override
    public final Collection getMembers() {
        return java.util.Collections.emptyList();
    }

    /** A Kotlin object's single instance (its static INSTANCE field); null for other classes. */
    @Override
    public final Object getObjectInstance() {
        try {
            java.lang.reflect.Field field = this.jClass.getDeclaredField("INSTANCE");
            // The field must be static and typed exactly as this class; a static INSTANCE of
            // another type does not make the class an object.
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == this.jClass) {
                // setAccessible allows reading the field even when it is not public.
                field.setAccessible(true);
                return field.get(null);
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // No INSTANCE field: not an object.
        }
        return null;
    }

    @Override
    public final List getSealedSubclasses() {
        // No sealed subclasses are reported, and isSealed, isData and isFun below return false for
        // every class.
        return java.util.Collections.emptyList();
    }

    /** Public, protected or private from the Java modifiers; package-private has no Kotlin visibility (null). */
    @Override
    public final kotlin.reflect.KVisibility getVisibility() {
        int modifiers = this.jClass.getModifiers();
        if (Modifier.isPublic(modifiers)) {
            return kotlin.reflect.KVisibility.PUBLIC;
        } else if (Modifier.isProtected(modifiers)) {
            return kotlin.reflect.KVisibility.PROTECTED;
        } else if (Modifier.isPrivate(modifiers)) {
            return kotlin.reflect.KVisibility.PRIVATE;
        }
        return null;
    }

    @Override
    public final boolean isFinal() {
        return Modifier.isFinal(this.jClass.getModifiers());
    }

    /** Neither final nor abstract (interfaces are abstract). */
    @Override
    public final boolean isOpen() {
        int modifiers = this.jClass.getModifiers();
        return !Modifier.isFinal(modifiers) && !Modifier.isAbstract(modifiers);
    }

    @Override
    public final boolean isAbstract() {
        return Modifier.isAbstract(this.jClass.getModifiers());
    }

    @Override
    public final boolean isSealed() {
        return false;
    }

    @Override
    public final boolean isData() {
        return false;
    }

    /** A static nested class named Companion. */
    @Override
    public final boolean isCompanion() {
        return "Companion".equals(this.jClass.getSimpleName()) && this.jClass.getDeclaringClass() != null
                && Modifier.isStatic(this.jClass.getModifiers());
    }

    @Override
    public final boolean isFun() {
        return false;
    }

    @Override
    public final boolean isValue() {
        return isInline();
    }
}
