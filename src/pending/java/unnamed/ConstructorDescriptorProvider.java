/*
 * Computes, when invoked, the constructor descriptors for a class read through Java reflection, as
 * a Function0 whose kind picks the work. Kind 0 turns each declared constructor kept by the
 * MemberSyntheticCheck filter into a ConstructorDescriptorImpl with aligned value parameters and
 * combined type parameters. For a record it adds a synthesized constructor unless a declared one
 * renders the same, and when the list is still empty it synthesizes one for an annotation class
 * from its methods. The list then goes through the resolver's blur component, while any other kind
 * returns an empty result.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ConstructorDescriptorProvider implements Function0 {
    /**
     * 0 from the (ClassSource, CacheIndexStore) constructor, 1 from the reversed argument order;
     * invoke treats every value other than 0 as the empty case.
     */
    public final int kind;
    public final ClassSource source;
    /**
     * Its DescriptorContext supplies the downloader and blur used around the whole result, while
     * per-constructor resolution goes through source.context instead.
     */
    public final CacheIndexStore resolver;

    public ConstructorDescriptorProvider(ClassSource classSource, CacheIndexStore cacheIndexStore) {
        this.kind = 0;
        this.source = classSource;
        this.resolver = cacheIndexStore;
    }

    public ConstructorDescriptorProvider(CacheIndexStore cacheIndexStore, ClassSource classSource) {
        this.kind = 1;
        this.resolver = cacheIndexStore;
        this.source = classSource;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        CacheIndexStore cacheIndexStore = this.resolver;
        switch (i) {
            case 0: {
                DescriptorHint companion = DurationCompanion.Companion;
                JavaClass javaClass = this.source.javaClass;
                CacheIndexStore cacheIndexStore2 = this.source.context;
                ClassNode classNode = this.source.classNode;
                // getDeclaredConstructors covers every access level; MemberSyntheticCheck filters
                // the set, and the rest are wrapped as ReflectConstructor and collected into a
                // list so its size can presize the result.
                Constructor[] declaredConstructors = javaClass.clazz.getDeclaredConstructors();
                IteratorProvider sequence = ArrayUtils.asSequence(declaredConstructors);
                MemberSyntheticCheck predicate = MemberSyntheticCheck.INSTANCE;
                Collection eagerSequence = SequenceBuilder.toList(SequenceBuilder.map(new FilteringSequence(sequence, false, predicate), ConstructorWrapper.INSTANCE));
                ArrayList arrayList = new ArrayList<>(eagerSequence.size());
                for (ReflectConstructor reflectConstructor : (Collection<ReflectConstructor>) eagerSequence) {
                    ConstructorInfo createDescriptor = GeometryUtils.createDescriptor(cacheIndexStore2, reflectConstructor);
                    DescriptorContext descriptorContext = (DescriptorContext) cacheIndexStore2.source;
                    descriptorContext.module.getClass();
                    // Declared constructors pass false as the third argument of create; the record
                    // and annotation constructors synthesized below pass true.
                    ConstructorDescriptorImpl create = ConstructorDescriptorImpl.create(classNode, createDescriptor, false, SourceElementFactory.createSource(reflectConstructor));
                    int size = classNode.getClassTypeParameters().size();
                    Lazy lazy = (Lazy) cacheIndexStore2.cache;
                    ParameterContext parameterContext = new ParameterContext(cacheIndexStore2, create, reflectConstructor, size);
                    // Each constructor gets its own CacheIndexStore that keeps the shared
                    // DescriptorContext and cache but carries a ParameterContext built from this
                    // constructor and the class's type-parameter count.
                    CacheIndexStore cacheIndexStore3 = new CacheIndexStore(descriptorContext, parameterContext, lazy);
                    Constructor constructor = reflectConstructor.constructor;
                    Type[] genericParameterTypes = constructor.getGenericParameterTypes();
                    List valueParameters;
                    // A constructor with no generic parameter types gets the shared empty list and
                    // skips the alignment below.
                    if (genericParameterTypes.length == 0) {
                        valueParameters = EmptyLists.INSTANCE;
                    } else {
                        Class declaringClass = constructor.getDeclaringClass();
                        // a non-static inner class takes its outer instance as an extra leading parameter
                        if (declaringClass.getDeclaringClass() != null && !Modifier.isStatic(declaringClass.getModifiers())) {
                            // For Inner(Outer o, int n) the types [Outer, int] become [int].
                            genericParameterTypes = (Type[]) ArrayUtils.copyOfRange(1, genericParameterTypes.length, genericParameterTypes);
                        }
                        Annotation[][] parameterAnnotations = constructor.getParameterAnnotations();
                        // With fewer annotation rows than parameter types the two can't be paired,
                        // so the signature is reported as illegal through
                        // ErrorUtils.throwIllegalState, with null returned after it.
                        if (parameterAnnotations.length < genericParameterTypes.length) {
                            ErrorUtils.throwIllegalState(constructor, "Illegal generic signature: ");
                            return null;
                        }
                        if (parameterAnnotations.length > genericParameterTypes.length) {
                            // Reflection can report annotation rows for implicit leading
                            // parameters that the generic types leave out, so only the last rows
                            // are kept; 3 rows for 2 types keeps rows 1 and 2.
                            parameterAnnotations = (Annotation[][]) ArrayUtils.copyOfRange(parameterAnnotations.length - genericParameterTypes.length, parameterAnnotations.length, parameterAnnotations);
                        }
                        // The constructor's varargs flag is passed along with the aligned types
                        // and annotations.
                        valueParameters = reflectConstructor.getValueParameters(genericParameterTypes, parameterAnnotations, constructor.isVarArgs());
                    }
                    // The finished flag of this result becomes the descriptor's
                    // stable-parameter-names setting below.
                    ResolvedParameters createJavaValueParameters = ValueParameterFactory.resolveValueParameters(cacheIndexStore3, create, valueParameters);
                    List list2 = classNode.getClassTypeParameters();
                    ArrayList typeParameters = reflectConstructor.getTypeParameters();
                    ArrayList arrayList2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(typeParameters, 10));
                    for (TypeParameterBase typeParameter : (ArrayList<TypeParameterBase>) typeParameters) {
                        // Each of the constructor's own type parameters is resolved through the
                        // per-constructor store's resolver.
                        TypeParameterDescriptor resolveTypeParameter = ((TypeParameterResolver) cacheIndexStore3.buffer).resolveTypeParameter(typeParameter);
                        arrayList2.add(resolveTypeParameter);
                    }
                    // The class's type parameters come first, then the constructor's own, and both
                    // go to initialize together.
                    ArrayList plus = ListUtils.plus(list2, arrayList2);
                    // Visibility comes from the constructor's reflected visibility info; the
                    // descriptor's original is then set to the class's original.
                    create.initialize((List) createJavaValueParameters.parameters, EditorProUtils.lookupDescriptor(reflectConstructor.getVisibilityInfo()), plus);
                    create.setHasSynthesizedNames(false);
                    create.setHasStableParameterNames(createJavaValueParameters.finished);
                    create.setOriginal(classNode.getOriginal());
                    ((DescriptorContext) cacheIndexStore3.source).scope.getClass();
                    arrayList.add(create);
                }
                boolean isRecord = javaClass.isRecord();
                Class clazz = javaClass.clazz;
                SupertypeKind supertypeKind = SupertypeKind.COMMON;
                // A record gets a synthesized constructor with one value parameter per record
                // component, numbered from 0 in component order, each typed through the class
                // context's converter with COMMON attributes.
                if (isRecord) {
                    ((DescriptorContext) cacheIndexStore2.source).module.getClass();
                    ConstructorDescriptorImpl create2 = ConstructorDescriptorImpl.create(classNode, companion, true, SourceElementFactory.createSource(javaClass));
                    ArrayList recordComponents = javaClass.getRecordComponents();
                    ArrayList arrayList4 = new ArrayList<>(recordComponents.size());
                    JavaTypeAttributes createAttributes = Lazies2.createAttributes(supertypeKind, false, null, 6);
                    int i2 = 0;
                    for (ReflectionProperty reflectionProperty : (ArrayList<ReflectionProperty>) recordComponents) {
                        KotlinType kotlinType = ((CropOverlayManager) cacheIndexStore2.target).toKotlinType(reflectionProperty.getType(), createAttributes);
                        ClassIdValue name = reflectionProperty.getName();
                        ((DescriptorContext) cacheIndexStore2.source).module.getClass();
                        SourceElement createSource = SourceElementFactory.createSource(reflectionProperty);
                        arrayList4.add(new ValueParameterImpl(create2, null, i2, companion, name, kotlinType, false, false, false, null, createSource));
                        i2++;
                    }
                    create2.setHasStableParameterNames(false);
                    EditorVisibilityImpl visibility = classNode.getVisibility();
                    // An UNKNOWN class visibility becomes PUBLIC for the synthesized constructor.
                    if (visibility.equals(VisibilityLevels.UNKNOWN)) {
                        visibility = VisibilityLevels.PUBLIC;
                    }
                    create2.setValueParameters(arrayList4, visibility);
                    create2.setHasSynthesizedNames(false);
                    create2.setOriginal(classNode.getOriginal());
                    // The synthesized one is added only if no declared constructor renders the
                    // same way, so a canonical constructor written out by hand, such as record
                    // P(int x) declaring P(int x), is kept instead.
                    String render = StringUtils.render(create2, 2);
                    Iterator it3 = arrayList.iterator();
                    while (true) {
                        if (it3.hasNext()) {
                            ConstructorDescriptor constructorDescriptor = (ConstructorDescriptor) it3.next();
                            if (StringUtils.render(constructorDescriptor, 2).equals(render)) {
                                break;
                            }
                        } else {
                            // Reached only when the loop ran out of constructors without a match.
                            arrayList.add(create2);
                            ((DescriptorContext) cacheIndexStore.source).scope.getClass();
                            break;
                        }
                    }
                }
                ((ImageDownloader) ((DescriptorContext) cacheIndexStore.source).downloader).getClass();
                BitmapBlur bitmapBlur = ((DescriptorContext) cacheIndexStore.source).blur;
                List list1;
                // With no constructors at all, only an annotation class gets a synthesized one;
                // for any other class create3 stays null and listOfNullable yields an empty list.
                if (arrayList.isEmpty()) {
                    boolean annotation = clazz.isAnnotation();
                    clazz.isInterface();
                    ConstructorDescriptorImpl create3;
                    if (!annotation) {
                        create3 = null;
                    } else {
                        DescriptorContext descriptorContext = (DescriptorContext) cacheIndexStore2.source;
                        CropOverlayManager cropOverlayManager2 = (CropOverlayManager) cacheIndexStore2.target;
                        descriptorContext.module.getClass();
                        create3 = ConstructorDescriptorImpl.create(classNode, companion, true, SourceElementFactory.createSource(javaClass));
                        List list;
                        if (annotation) {
                            List declaredMethods = javaClass.getDeclaredMethods();
                            ArrayList arrayList5 = new ArrayList<>(declaredMethods.size());
                            list = arrayList5;
                            JavaTypeAttributes createAttributes2 = Lazies2.createAttributes(supertypeKind, true, null, 6);
                            ArrayList arrayList6 = new ArrayList<>();
                            ArrayList arrayList7 = new ArrayList<>();
                            for (Object obj2 : declaredMethods) {
                                // Methods are split by whether their name equals
                                // ValueNames.VALUE_NAME; the first such method becomes parameter
                                // 0.
                                if (ObjectsUtil.areEqual(((ClassMethod) obj2).getName(), ValueNames.VALUE_NAME)) {
                                    arrayList6.add(obj2);
                                } else {
                                    arrayList7.add(obj2);
                                }
                            }
                            arrayList6.size();
                            ClassMethod classMethod = (ClassMethod) ListUtils.firstOrNull(arrayList6);
                            if (classMethod != null) {
                                ReflectType returnType = classMethod.getType();
                                TypePair pair;
                                // An array-typed return is converted with transformArray and also
                                // passes its element type as the second type; any other type
                                // passes null there.
                                if (returnType instanceof ReflectArrayType) {
                                    ReflectArrayType arrayType = (ReflectArrayType) returnType;
                                    SimpleKotlinType arrayKotlinType = cropOverlayManager2.transformArray(arrayType, createAttributes2, true);
                                    KotlinType elementType = cropOverlayManager2.toKotlinType(arrayType.componentType, createAttributes2);
                                    pair = new TypePair(arrayKotlinType, elementType);
                                } else {
                                    KotlinType kotlinType = cropOverlayManager2.toKotlinType(returnType, createAttributes2);
                                    pair = new TypePair(kotlinType, null);
                                }
                                source.addAnnotationParam(arrayList5, create3, 0, classMethod, (KotlinType) pair.first, (KotlinType) pair.second);
                            }
                            // The remaining methods are numbered after it: with a matching method
                            // present, that method is 0 and further methods a and b are 1 and 2;
                            // without one, a and b start at 0.
                            int i4 = classMethod != null ? 1 : 0;
                            int i5 = 0;
                            for (ClassMethod classMethod2 : (ArrayList<ClassMethod>) arrayList7) {
                                source.addAnnotationParam(arrayList5, create3, i5 + i4, classMethod2, cropOverlayManager2.toKotlinType(classMethod2.getType(), createAttributes2), null);
                                i5++;
                            }
                        } else {
                            list = Collections.EMPTY_LIST;
                        }
                        create3.setHasStableParameterNames(false);
                        EditorVisibilityImpl visibility2 = classNode.getVisibility();
                        if (visibility2.equals(VisibilityLevels.UNKNOWN)) {
                            visibility2 = VisibilityLevels.PUBLIC;
                        }
                        create3.setValueParameters(list, visibility2);
                        // Unlike the declared and record constructors, this one is marked as
                        // having synthesized names.
                        create3.setHasSynthesizedNames(true);
                        create3.setOriginal(classNode.getOriginal());
                        ((DescriptorContext) cacheIndexStore2.source).scope.getClass();
                    }
                    list1 = ListFactory.listOfNullable(create3);
                } else {
                    list1 = arrayList;
                }
                // The resolver's blur component gets the final list, whether declared,
                // record-synthesized or annotation-synthesized, and its output is wrapped as the
                // result.
                return ListUtils.wrapResult(bitmapBlur.buildConstructors(cacheIndexStore, list1));
            }
            default: {
                ExtensionComponent downloader = ((DescriptorContext) cacheIndexStore.source).downloader;
                // This kind resolves nothing and always returns an empty result.
                ClassNode classNode2 = this.source.classNode;
                ((ImageDownloader) downloader).getClass();
                return ListUtils.emptyResult(new ArrayList<>());
            }
        }
    }
}
