/*
 * Gathers unrelated static helpers: Kotlin type-descriptor utilities for function types and their
 * JVM mapping, kotlinx.serialization checks for polymorphism and class discriminators, an HTTP
 * cacheability test, coroutine exception delivery, annotation proxies, array helpers and an
 * Android UI-context check. The function-type helpers share one layout of type arguments:
 * createFunctionDescriptor puts context receivers first, then the receiver, the parameters and the
 * return type. It records the context count and the receiver in annotations that
 * getTypeArgumentCount, getTypeArguments, getFirstTypeArgument and getArgumentsSubList read back.
 * isSpecialBuiltin and isSuspendFunctionType classify types through lookupBuiltinClass, and
 * hasVarianceMismatch compares results of resolveBridgeReturnType.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.inputmethodservice.InputMethodService;
import android.text.InputFilter;
import android.view.MotionEvent;

import com.google.android.gms.internal.ads.zzfoq;
import com.google.gson.Gson;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;

import lornenor.pictureeditor.photoeditor.R;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.internal.JsonEncodingException;
import androidx.core.util.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Declared abstract with three abstract instance methods, yet every helper below is static and
 * needs no instance.
 */
public abstract class SerializationInternals {

    public static final byte[] defaultFlags;
    /**
     * A shared zero-length array that toDescriptorArray hands out in place of a fresh one.
     */
    public static final SerialDescriptor[] emptyDescriptors;
    public static final zzfoq fallbackSerializer;
    /**
     * Volatile, so a value written by one thread is seen by later reads on other threads.
     */
    public static volatile boolean isActive = true;
    public static long longTimeoutMs = 30000;
    public static int maxRetries = 3;
    public static long shortDelayMs = 3000;
    public static boolean debugEnabled = false;

    public abstract void setInteractive (boolean a);
    public abstract void setSelectedState (boolean a);
    public abstract InputFilter[] applyInputFilters(InputFilter[] filters);

    static {
        SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[0];
        emptyDescriptors = serialDescriptorArr;
        byte[] bytes = {-75, 0, 60, 0, 1, 4};
        defaultFlags = bytes;
        fallbackSerializer = new zzfoq();
    }

    /**
     * True only when every bit of source is set in the event's source, not just some of them. For
     * example, an event source of 0x1002 matches source 0x2, but an event source of 0x2 does not
     * match 0x1002.
     */
    public static boolean isFromSource(MotionEvent event, int source) {
        return (event.getSource() & source) == source;
    }

    /**
     * Only a class from the builtin package is classified. A null or non-class classifier, or a
     * name the registry does not know, leaves kind null and the result false.
     */
    public static final boolean isSuspendFunctionType(KotlinType kotlinType) {
        kotlinType.getClass();
        ClassifierDescriptor classifier = kotlinType.getConstructor().getDeclarationDescriptor();
        TypeNameDescriptor kind = null;
        if (classifier != null && classifier instanceof ClassNode && ClassDescriptor.isInBuiltinPackage(classifier)) {
            UnsafeQualifiedName name = QualifiedNames.getUnsafeQualifiedName(classifier);
            name.getClass();
            kind = lookupBuiltinClass(name);
        }
        return ObjectsUtil.areEqual(kind, FunctionClassKind.SUSPEND_FUNCTION);
    }

    // Maps the parameter type to its JVM type, using the nullable (boxed) form where a builtin override needs it.
    public static JvmSignatureType resolveBridgeReturnType(PropertyDescriptorImpl descriptor, ValueParameterImpl parameter) {
        SignatureFactory factory = SignatureFactory.INSTANCE;
        descriptor.getClass();
        boolean isRemove = ObjectsUtil.areEqual(((NamedDeclaration) descriptor).getName().asString(), "remove");
        ClassNode parameterClass = null;
        // First case: a single-parameter function named remove that is neither inside a
        // ForeignClassDescriptor nor builtin itself. If its original parameter maps to primitive
        // int, and it overrides a builtin whose parameter maps to java/lang/Object in the
        // collection owner class, the parameter type is made nullable before mapping.
        if (isRemove && descriptor.getValueParameters().size() == 1
                && !(DescriptorUtils.unwrapDeclaration(descriptor).getContainingDeclaration() instanceof ForeignClassDescriptor)
                && !ClassDescriptor.isBuiltinDeclaration(descriptor)) {
            List originalParameters = descriptor.getOriginal().getValueParameters();
            originalParameters.getClass();
            KotlinType originalType = ((ValueParameterImpl) CollectionsKt.single(originalParameters)).getType();
            originalType.getClass();
            MappingMode mode = MappingMode.DEFAULT;
            JvmSignatureType mapped = (JvmSignatureType) NameResolver.mapType(originalType, mode, factory);
            PrimitiveSignatureType primitive;
            if (mapped instanceof PrimitiveSignatureType) {
                primitive = (PrimitiveSignatureType) mapped;
            } else {
                primitive = null;
            }
            // A non-primitive mapping gives a null kind here, so only int parameters go on to the
            // override lookup.
            if ((primitive != null ? primitive.kind : null) == JvmPrimitiveKind.INT) {
                PropertyDescriptorImpl overridden = BuiltinOverrides.findOverriddenBuiltin(descriptor);
                // When no overridden builtin is found, control falls through to the general rules
                // below.
                if (overridden != null) {
                    List overriddenParameters = overridden.getOriginal().getValueParameters();
                    overriddenParameters.getClass();
                    KotlinType overriddenType = ((ValueParameterImpl) CollectionsKt.single(overriddenParameters)).getType();
                    overriddenType.getClass();
                    JvmSignatureType overriddenMapped = (JvmSignatureType) NameResolver.mapType(overriddenType, mode, factory);
                    MemberDescriptor overriddenContainer = overridden.getContainingDeclaration();
                    overriddenContainer.getClass();
                    UnsafeQualifiedName containerName = QualifiedNames.getUnsafeQualifiedName(overriddenContainer);
                    containerName.getClass();
                    if (containerName.equals(BuiltinNames.CLASS_NAMES.collectionOwner) && overriddenMapped instanceof ObjectSignatureType
                            && ((ObjectSignatureType) overriddenMapped).internalName.equals("java/lang/Object")) {
                        KotlinType parameterType = parameter.getType();
                        parameterType.getClass();
                        return (JvmSignatureType) NameResolver.mapType(ExecutorFactory.makeNullable(parameterType), MappingMode.DEFAULT, factory);
                    }
                }
            }
        }

        KotlinType type;
        // General rules: with zero or several parameters, or with an owner that is not a class,
        // the declared parameter type is mapped as is.
        if (descriptor.getValueParameters().size() != 1) {
            type = parameter.getType();
            type.getClass();
            return (JvmSignatureType) NameResolver.mapType(type, MappingMode.DEFAULT, factory);
        }
        MemberDescriptor container = descriptor.getContainingDeclaration();
        ClassNode ownerClass;
        if (container instanceof ClassNode) {
            ownerClass = (ClassNode) container;
        } else {
            ownerClass = null;
        }
        if (ownerClass == null) {
            type = parameter.getType();
            type.getClass();
            return (JvmSignatureType) NameResolver.mapType(type, MappingMode.DEFAULT, factory);
        }
        List parameters = descriptor.getValueParameters();
        parameters.getClass();
        ClassifierDescriptor classifier = ((ValueParameterImpl) CollectionsKt.single(parameters)).getType().getConstructor().getDeclarationDescriptor();
        if (classifier instanceof ClassNode) {
            parameterClass = (ClassNode) classifier;
        }
        // The nullable mapping is chosen only when the owner class has a primitive kind and the
        // single parameter's class has the same safe qualified name as the owner, meaning a member
        // of a primitive class that takes its own type. Every other case maps the type unchanged.
        if (parameterClass == null || ClassDescriptor.getPrimitiveKind(ownerClass) == null
                || !DescriptorUtils.getSafeQualifiedName(ownerClass).equals(DescriptorUtils.getSafeQualifiedName(parameterClass))) {
            type = parameter.getType();
            type.getClass();
            return (JvmSignatureType) NameResolver.mapType(type, MappingMode.DEFAULT, factory);
        }
        KotlinType nullableSource = parameter.getType();
        nullableSource.getClass();
        return (JvmSignatureType) NameResolver.mapType(ExecutorFactory.makeNullable(nullableSource), MappingMode.DEFAULT, factory);
    }

    /**
     * True when, for some pair of parameters taken position by position, one side's
     * resolveBridgeReturnType result is primitive and the other's is not. Only a Java overridden
     * method set against a PropertyDescriptorImpl override is compared; any other pairing gives
     * false.
     */
    public static boolean hasVarianceMismatch(FunctionDescriptor override, FunctionDescriptor overridden) {
        override.getClass();
        overridden.getClass();
        if (overridden instanceof JavaMethodDescriptor && override instanceof PropertyDescriptorImpl) {
            JavaMethodDescriptor javaMethod = (JavaMethodDescriptor) overridden;
            javaMethod.getValueParameters().size();
            PropertyDescriptorImpl descriptor = (PropertyDescriptorImpl) override;
            descriptor.getValueParameters().size();
            List parameters = javaMethod.getOriginalDescriptor().getValueParameters();
            parameters.getClass();
            List overrideParameters = descriptor.getOriginal().getValueParameters();
            overrideParameters.getClass();
            // zip stops at the shorter list, so extra parameters on either side are not compared.
            for (Pair pair : (ArrayList<Pair>) CollectionsKt.zip(parameters, overrideParameters)) {
                ValueParameterImpl overriddenParameter = (ValueParameterImpl) pair.first;
                ValueParameterImpl overrideParameter = (ValueParameterImpl) pair.second;
                PropertyDescriptorImpl overriddenDescriptor = (PropertyDescriptorImpl) overridden;
                overriddenParameter.getClass();
                boolean overrideFlag = resolveBridgeReturnType(overriddenDescriptor, overriddenParameter) instanceof PrimitiveSignatureType;
                overrideParameter.getClass();
                if (overrideFlag != resolveBridgeReturnType(descriptor, overrideParameter) instanceof PrimitiveSignatureType) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Enum-like, primitive and polymorphic kinds are each passed to ErrorUtils.illegalState with a
     * message; any other kind returns without action.
     */
    public static void checkPolymorphicSupport(BuilderPropertyWriter kind) {
        kind.getClass();
        if (kind instanceof FixedSizeSingleton) {
            ErrorUtils.illegalState("Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead");
        } else if (kind instanceof PrimitiveSerialKind) {
            ErrorUtils.illegalState("Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead");
        } else if (kind instanceof PolymorphicSerialKind) {
            ErrorUtils.illegalState("Actual serializer for polymorphic cannot be polymorphic itself");
        }
    }

    public static void checkDiscriminatorConflict(JsonFormat json, BuilderGetter baseSerializer, BuilderGetter actualSerializer, String discriminator) {
        SerialDescriptor descriptor = actualSerializer.getDescriptor();
        descriptor.getClass();
        json.getClass();
        // The descriptor is validated against the Json settings first, and the conflict check runs
        // only if that returns.
        JsonValidation.validateDescriptor(json, descriptor);
        // A property whose name equals the discriminator would share a key with the discriminator
        // written into the same JSON object, so encoding stops with JsonEncodingException.
        if (getPropertyNames(descriptor).contains(discriminator)) {
            String baseName = baseSerializer.getDescriptor().getSerialName();
            String actualName = actualSerializer.getDescriptor().getSerialName();
            // The message uses the ALL_JSON_OBJECTS wording only when that mode is set and the
            // base and actual serial names match; otherwise it names the base class.
            String mode = json.configuration.discriminatorMode == DiscriminatorMode.ALL_JSON_OBJECTS && ObjectsUtil.areEqual(baseName, actualName)
                    ? "in ALL_JSON_OBJECTS class discriminator mode"
                    : TextJoiner.wrap('\'', "as base class '", baseName);
            throw new JsonEncodingException(TextJoiner.appendAll(StringUtils.newBuilder("Class '", actualName, "' cannot be serialized ", mode,
                    " because it has property name that conflicts with JSON class discriminator '"), discriminator,
                    "'. You can either change class discriminator in JsonConfiguration, or rename property with @SerialName annotation."));
        }
    }

    /**
     * A NamedDescriptorCache supplies its stored set. Otherwise a new HashSet of all element names
     * is built on every call, and duplicate names collapse into one entry.
     */
    public static Set getPropertyNames(SerialDescriptor descriptor) {
        descriptor.getClass();
        if (descriptor instanceof NamedDescriptorCache) {
            return ((NamedDescriptorCache) descriptor).getSerialNames();
        } else {
            HashSet names = new HashSet(descriptor.getElementsCount());
            int count = descriptor.getElementsCount();
            for (int index = 0; index < count; index++) {
                names.add(descriptor.getElementName(index));
            }
            return names;
        }
    }

    /**
     * Returns a name only when the parameter-name annotation exists, its first argument value is a
     * string constant, and that string is a valid identifier; every other case gives null.
     */
    public static ClassIdValue getNameAnnotation(KotlinType data) {
        Item annotation = data.getAnnotations().findAnnotation(BuiltinNames.PARAMETER_NAME_ANNOTATION);
        if (annotation != null) {
            Object value = CollectionsKt.firstOrNull(annotation.getAllValueArguments().values());
            ConstantValueBase constant = value instanceof StringConstant ? (StringConstant) value : null;
            if (constant == null) {
                return null;
            }

            String name = (String) constant.value;
            if (name != null && ClassIdValue.isValidIdentifier(name)) {
                return ClassIdValue.identifier(name);
            }
        }

        return null;
    }

    /**
     * Returns the leading arguments counted by the context-count annotation, which are the context
     * receivers in createFunctionDescriptor's layout. For example, a count of 2 over [C1, C2, R,
     * P, Ret] gives [C1, C2]. Without the annotation the count is 0 and EmptyLists.INSTANCE comes
     * back.
     */
    public static List getTypeArguments(KotlinType data) {
        data.getClass();
        isSpecialBuiltin(data);
        int argumentsSize = getTypeArgumentCount(data);
        if (argumentsSize == 0) {
            return EmptyLists.INSTANCE;
        } else {
            Iterable kotlinTypes = data.getArguments().subList(0, argumentsSize);
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(kotlinTypes, 10));
            for (TypeProjection argument : (Iterable<TypeProjection>) kotlinTypes) {
                list.add(argument.getType());
            }
            return list;
        }
    }

    public static BuilderBase substituteWithType(BuilderBase typeParameter, KotlinType type) {
        typeParameter.getClass();
        type.getClass();
        // A type that is not an EnhancedType has no enhancement, so the target is null and
        // typeParameter comes back with only its enhancement wrappers removed.
        return substituteType(typeParameter, getDelegateType(type));
    }

    public static BuilderBase substituteType(BuilderBase kotlinType, KotlinType targetType) {
        kotlinType.getClass();
        // Enhancement layers are peeled off first, so any new wrapper sits on the innermost origin
        // instead of stacking.
        if (kotlinType instanceof EnhancedType) {
            return substituteType(((EnhancedType) kotlinType).getOrigin(), targetType);
        }
        // A null target, or one equal to the type, means no wrapping. Only simple and flexible
        // types can be wrapped; any other kind reaches noBranchMatched.
        if (targetType != null && !targetType.equals(kotlinType)) {
            if (kotlinType instanceof AbstractAnnotatedType) {
                return new EnhancedSimpleType((AbstractAnnotatedType) kotlinType, targetType);
            }
            if (kotlinType instanceof FlexibleTypeBase) {
                return new EnhancedFlexibleType((FlexibleTypeBase) kotlinType, targetType);
            }
            WhenErrors.noBranchMatched();
            kotlinType = null;
        }
        return kotlinType;
    }

    public static KotlinType getDelegateType(KotlinType kotlinType) {
        kotlinType.getClass();
        if (kotlinType instanceof EnhancedType) {
            return ((EnhancedType) kotlinType).getEnhancement();
        }
        return null;
    }

    /**
     * Returns the receiver argument only for types carrying the extension annotation. The receiver
     * sits right after the context receivers, so with a context count of 2 it is argument 2.
     */
    public static KotlinType getFirstTypeArgument(KotlinType kotlinType) {
        kotlinType.getClass();
        isSpecialBuiltin(kotlinType);
        if (kotlinType.getAnnotations().findAnnotation(BuiltinNames.EXTENSION_ANNOTATION) != null) {
            int index = getTypeArgumentCount(kotlinType);
            return ((TypeProjection) kotlinType.getArguments().get(index)).getType();
        } else {
            return null;
        }
    }

    public static List getArgumentsSubList(KotlinType kotlinType) {
        kotlinType.getClass();
        isSpecialBuiltin(kotlinType);
        List kotlinTypes = kotlinType.getArguments();
        int argumentsSize = getTypeArgumentCount(kotlinType);
        // Keeps only the value-parameter arguments: it skips the context receivers and, for an
        // extension type, the receiver, and it drops the last argument, the return type. For
        // example, with one context receiver, a receiver and parameters P1 and P2, the list is [C,
        // R, P1, P2, Ret], and subList(2, 4) yields [P1, P2].
        return kotlinTypes.subList((isSpecialBuiltin(kotlinType) && kotlinType.getAnnotations().findAnnotation(BuiltinNames.EXTENSION_ANNOTATION) != null ? 1 : 0) + argumentsSize, kotlinTypes.size() - 1);
    }

    /**
     * With no context-count annotation the count is 0; otherwise its COUNT argument is read as an
     * IntConstant and unboxed.
     */
    public static int getTypeArgumentCount(KotlinType typeData) {
        typeData.getClass();
        Item annotation = typeData.getAnnotations().findAnnotation(BuiltinNames.CONTEXT_PARAMS_ANNOTATION);
        if (annotation == null) {
            return 0;
        } else {
            Map argumentValues = annotation.getAllValueArguments();
            ConstantValueBase value = (ConstantValueBase) MapUtils.getValue(ArgumentNames.COUNT, argumentValues);
            value.getClass();
            return ((Number) ((IntConstant) value).value).intValue();
        }
    }

    /**
     * The handler receives the class, the value map, the given methods and two lazies. The lazies
     * compute nothing until first accessed, so building the proxy does not run them.
     */
    public static Object createProxy(Class annotationClass, Map map, List functions) {
        annotationClass.getClass();
        functions.getClass();
        Lazy valuesLazy = LazyKt.lazy(new SwitchLambda(3, map));
        Lazy classLazy = LazyKt.lazy(new SwitchLambdaWithArgs(1, annotationClass, map, false));
        Object proxy = Proxy.newProxyInstance(annotationClass.getClassLoader(), new Class[]{annotationClass},
                new AnnotationInvocationHandler(annotationClass, map, classLazy, valuesLazy, functions));
        proxy.getClass();
        return proxy;
    }

    /**
     * Each map key must name a method declared on the annotation class. getDeclaredMethod throws
     * NoSuchMethodException otherwise, and sneakyThrow rethrows that or any other failure as is,
     * without wrapping.
     */
    public static Object createProxyFromKeys(Class annotationClass, Map member) {
        try {
            Iterable keys = member.keySet();
            ArrayList methods = new ArrayList(CollectionsKt.collectionSizeOrDefault(keys, 10));
            for (String name : (Iterable<String>) keys) {
                methods.add(annotationClass.getDeclaredMethod(name));
            }

            return createProxy(annotationClass, member, methods);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a FunctionN / SuspendFunctionN type and adds the extension and context-count annotations it needs.
    public static final AbstractAnnotatedType createFunctionDescriptor(ClassDescriptor builtIns, AnnotationList annotations, KotlinType receiverType, List contextReceiverTypes, ArrayList parameterTypes, KotlinType returnType, boolean isSuspendFunction) {
        AnnotationList emptyAnnotations = AnnotationDefaults.EMPTY;
        int parameterCount = parameterTypes.size();
        int capacity = contextReceiverTypes.size() + parameterCount;
        int receiverFlag = 1;
        int receiverCount = receiverType != null ? 1 : 0;
        // The capacity counts context receivers, parameters, the optional receiver and one extra
        // slot for the return type.
        ArrayList parameters = new ArrayList(capacity + receiverCount + 1);
        int contextCapacity = CollectionsKt.collectionSizeOrDefault(contextReceiverTypes, 10);
        ArrayList list = new ArrayList(contextCapacity);
        for (KotlinType it : (List<KotlinType>) contextReceiverTypes) {
            it.getClass();
            list.add(new Projection(it));
        }

        // The order matters to the readers above: context receivers first, then the receiver, then
        // the parameters, and the return type last.
        parameters.addAll(list);
        Projection receiverProjection;
        if (receiverType != null) {
            receiverProjection = new Projection(receiverType);
        } else {
            receiverProjection = null;
        }

        if (receiverProjection != null) {
            parameters.add(receiverProjection);
        }

        int index = 0;
        for (Object item : parameterTypes) {
            int next = index + 1;
            // Guards the running index against int overflow.
            if (index < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }

            KotlinType parameterType = (KotlinType) item;
            parameterType.getClass();
            parameters.add(new Projection(parameterType));
            index = next;
        }

        parameters.add(new Projection(returnType));
        int parameterSize = parameterTypes.size();
        // The return type is not counted. One context receiver, a receiver and two parameters give
        // arity 4, which selects Function4 (or the suspend class for 4) with five type arguments.
        int arity = contextReceiverTypes.size() + parameterSize + (receiverType == null ? 0 : receiverFlag);
        ClassNode functionClass;
        if (isSuspendFunction) {
            functionClass = builtIns.getSuspendFunctionClass(arity);
        } else {
            functionClass = builtIns.getBuiltinClass("Function" + arity);
        }

        if (receiverType != null) {
            QualifiedName extensionName = BuiltinNames.EXTENSION_ANNOTATION;
            // The extension annotation is added only if absent. The combined list is wrapped in a
            // ChainedSequence, or replaced by the empty default if it came out empty.
            if (!annotations.hasAnnotation(extensionName)) {
                CrashEventTypes noArguments = CrashEventTypes.INSTANCE;
                ArrayList combined = CollectionsKt.plus(annotations, new BuiltinAnnotation(builtIns, extensionName, noArguments));
                if (combined.isEmpty()) {
                    annotations = emptyAnnotations;
                } else {
                    annotations = new ChainedSequence(combined, 0);
                }
            }
        }

        if (!contextReceiverTypes.isEmpty()) {
            int contextCount = contextReceiverTypes.size();
            QualifiedName contextName = BuiltinNames.CONTEXT_PARAMS_ANNOTATION;
            // The context count is stored as an IntConstant under COUNT, where
            // getTypeArgumentCount reads it back. An existing annotation is kept as is, even if
            // its count differs.
            if (!annotations.hasAnnotation(contextName)) {
                Map arguments = Collections.singletonMap(ArgumentNames.COUNT, new IntConstant(contextCount));
                arguments.getClass();
                ArrayList combined = CollectionsKt.plus(annotations, new BuiltinAnnotation(builtIns, contextName, arguments));
                annotations = !combined.isEmpty() ? new ChainedSequence(combined, 0) : emptyAnnotations;
            }
        }

        return TypeFactory.createSimpleType(TypeFactory.createAttributes(annotations), functionClass, parameters);
    }

    public static boolean isCacheable(HttpResponse response, HttpRequest request) {
        request.getClass();
        int code = response.code;
        // Listed codes go on to the no-store test, 302 and 307 first need explicit freshness, and
        // every other code is not cacheable. For example, 200 with no Cache-Control passes, while
        // 500 returns false.
        switch (code) {
            case 200:
            case 203:
            case 204:
            case 300:
            case 301:
            case 308:
            case 404:
            case 405:
            case 410:
            case 414:
            case 501:
                break;
            case 302:
            case 307:
                // Temporary redirects are only cacheable with explicit freshness information.
                String expires = response.headers.get("Expires");
                // A temporary redirect counts as explicitly fresh with an Expires header, a
                // max-age, or a public or private directive; for example, a 302 with max-age=60
                // passes.
                if (expires == null && response.cacheControl().maxAgeSeconds == -1 && !response.cacheControl().isPublic && !response.cacheControl().isPrivate) {
                    return false;
                }
                break;
            default:
                return false;
        }

        // A no-store directive on either the response or the request rules out caching.
        return !response.cacheControl().noStore && !request.cacheControl().noStore;
    }

    public static final void handleCoroutineException(
            ContextElement context,
            Throwable exception
    ) {
        // Each registered handler is tried in order. ExceptionSuccessfullyProcessed from any one
        // of them ends handling at once, without reaching the thread's handler.
        for (ExceptionHandlerService handler : (List<ExceptionHandlerService>) ExceptionHandlers.ALL) {
            try {
                if (false) {
                    throw (ExceptionSuccessfullyProcessed) null;
                }

                handler.handleException(context, exception);
            } catch (ExceptionSuccessfullyProcessed e) {
                return;
            } catch (Throwable handlerError) {
                // A handler that rethrows the same exception passes it on unchanged. Any other
                // handler failure is wrapped, with the original attached as suppressed. Either way
                // it goes to the current thread's uncaught-exception handler, and the loop moves
                // on to the next handler.
                Throwable reported;
                if (exception == handlerError) {
                    reported = exception;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                    ThrowableUtils.addSuppressedSafe(reported, exception);
                }

                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, reported);
            }
        }

        try {
            // After the handlers, the context is attached to the exception as a suppressed
            // diagnostic, and any failure while doing so is ignored. The exception then goes to
            // the current thread's handler.
            ThrowableUtils.addSuppressedSafe(exception, new DiagnosticCoroutineContextException(context));
        } catch (Throwable ignored) {
        }

        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
    }

    public static final boolean isSpecialBuiltin(KotlinType kotlinType) {
        kotlinType.getClass();
        ClassifierDescriptor classifier = kotlinType.getConstructor().getDeclarationDescriptor();
        if (classifier != null) {
            TypeNameDescriptor kind;
            if (!(classifier instanceof ClassNode) || !ClassDescriptor.isInBuiltinPackage(classifier)) {
                kind = null;
            } else {
                UnsafeQualifiedName name = QualifiedNames.getUnsafeQualifiedName(classifier);
                name.getClass();
                kind = lookupBuiltinClass(name);
            }

            // True for both plain and suspend function kinds. A null or non-class classifier, or a
            // name outside the builtin package, gives false.
            if (ObjectsUtil.areEqual(kind, FunctionKind.FUNCTION) || ObjectsUtil.areEqual(kind, FunctionClassKind.SUSPEND_FUNCTION)) {
                return true;
            }
        }

        return false;
    }

    public static bp6Factory createDefaultBuilder() {
        return new JobImpl(null);
    }

    public static void throwPolymorphicError(JsonValue element, String serialName) {
        element.getClass();
        StringBuilder builder = BuilderUtils.startBuilder("Class with serial name ", serialName, " cannot be serialized polymorphically because it is represented as ");
        Class elementClass = element.getClass();
        // The message names the Kotlin class of the element's runtime type.
        String message = builder.append(ErrorMessages.INSTANCE.getKotlinClass(elementClass).getSimpleName())
                .append(". Make sure that its JsonTransformingSerializer returns JsonObject, so class discriminator can be added to it.")
                .toString();
        throw new JsonEncodingException(message);
    }

    public static final KClass toSerializableClass(ReflectedType type) {
        TypeClassifier classifier = type.getClassifier();
        // A concrete class is returned directly. A type-parameter classifier means the type was
        // erased and fails with IllegalArgumentException. Anything else goes to reportUnsupported,
        // and null is returned if that call returns.
        if (classifier instanceof KClass) {
            return (KClass) classifier;
        }
        if (classifier instanceof TypeParameterImpl) {
            throw new IllegalArgumentException("Captured type parameter " + classifier
                    + " from generic non-reified function. Such functionality cannot be supported because " + classifier
                    + " is erased, either specify serializer explicitly or make calling function inline with reified "
                    + classifier + ".");
        }
        ErrorHelper.reportUnsupported(classifier, "Only KClass supported as classifier, got ");
        return null;
    }

    public static final String safeToString(CoroutineContinuation continuation) {
        // A ReadableContinuation's own toString is used. Any other continuation prints as its
        // toString, then '@', then its identity hash in hex.
        if (continuation instanceof ReadableContinuation) {
            return ((ReadableContinuation) continuation).toString();
        }
        Object result;
        try {
            result = continuation + "@" + identityHexString(continuation);
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }

        // If toString threw, the failure is held in the result value and the class name is used
        // instead, so a broken toString does not make this method fail.
        return (String) (KResult.exceptionOrNull(result) != null
                ? continuation.getClass().getName() + "@" + identityHexString(continuation)
                : result);
    }

    public static final String getClassDiscriminator(JsonFormat json, SerialDescriptor descriptor) {
        descriptor.getClass();
        json.getClass();
        // A TypeDiscriminator annotation on the descriptor overrides the configured discriminator,
        // and the first such annotation wins.
        for (Annotation annotation : (List<Annotation>) descriptor.getAnnotations()) {
            if (annotation instanceof TypeDiscriminator) {
                return ((TypeDiscriminator) annotation).discriminator();
            }
        }

        return json.configuration.classDiscriminator;
    }

    public static final SerialDescriptor[] toDescriptorArray(List transformed) {
        // A null or empty list maps to the shared emptyDescriptors array, so the result is never
        // null.
        if (transformed == null || transformed.isEmpty()) {
            transformed = null;
        }
        if (transformed != null) {
            SerialDescriptor[] descriptors = (SerialDescriptor[]) transformed.toArray(new SerialDescriptor[0]);
            if (descriptors != null) {
                return descriptors;
            }
        }
        return emptyDescriptors;
    }

    public static final String arrayToString(Object[] array, int offset, int length, AbstractRemovableList owner) {
        // The capacity is only a starting estimate; the builder grows as needed.
        StringBuilder builder = new StringBuilder(length * 3 + 2);
        builder.append("[");
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                builder.append(", ");
            }

            Object element = array[offset + i];
            // This is an identity check: an element that is the collection itself prints as '(this
            // Collection)' instead of recursing into its own toString. For example, ['a', owner]
            // prints [a, (this Collection)].
            if (element == owner) {
                builder.append("(this Collection)");
            } else {
                builder.append(element);
            }
        }

        builder.append("]");
        return builder.toString();
    }

    /**
     * Sets the half-open range [startIndex, endIndex) to null, and an empty or reversed range
     * changes nothing. For example, (2, 5) clears indices 2, 3 and 4.
     */
    public static final void clearArrayRange(int startIndex, int endIndex, Object[] array) {
        array.getClass();
        if (startIndex < endIndex) {
            int index = startIndex;

            do {
                array[index] = null;
                ++index;
            } while (index < endIndex);
        }
    }

    public static final void throwSerializerNotFound(KClass runtimeClass) {
        runtimeClass.getClass();
        String simpleName = runtimeClass.getSimpleName();
        // getSimpleName is null for local or anonymous classes, which then get a placeholder in
        // the message.
        String className = simpleName == null ? "<local class name not available>" : simpleName;
        throw new SerializationException(StringUtils.concat("Serializer for class '", className,
                "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"));
    }

    /**
     * Unsafe and root names give null. Otherwise the name is split into its parent package and
     * short name for the registry lookup, and a pair with no match also gives null.
     */
    public static final TypeNameDescriptor lookupBuiltinClass(UnsafeQualifiedName name) {
        if (!name.isSafe()) {
            return null;
        } else if (name.isRoot()) {
            return null;
        } else {
            FunctionKindRegistry registry = FunctionKindRegistry.INSTANCE;
            QualifiedName packageName = name.getParent().toSafe();
            String shortName = name.getShortName().asString();
            shortName.getClass();
            registry.getClass();
            FunctionKindMatch match = registry.findKind(packageName, shortName);
            return match != null ? match.kind : null;
        }
    }

    public static final String getMethodSignature(Method method) {
        String name = method.getName();
        Class[] parameterTypes = method.getParameterTypes();
        parameterTypes.getClass();
        // The result joins the name, the parenthesized parameter list and the return type's
        // descriptor with no separator.
        String parameters = ArrayCopyUtil.joinToString(parameterTypes, "(", ")", ParameterTypeFormatter.INSTANCE, 24);
        Class returnType = method.getReturnType();
        returnType.getClass();
        return name + parameters + JvmDescriptors.descriptorOf(returnType);
    }

    public static final String identityHexString(Object value) {
        // System.identityHashCode ignores any overridden hashCode, so the value depends on the
        // object's identity, not on its equals or hashCode.
        return Integer.toHexString(System.identityHashCode(value));
    }

    // Unwraps context wrappers until an Activity, an InputMethodService or the innermost base context is reached.
    public static boolean isValidUiContext(ContextHost host) {
        // Stops at an Activity, an InputMethodService, or a wrapper whose base context is null,
        // and checks that context with UiContextChecker. Reaching a context that is not a
        // ContextWrapper, including the innermost base, logs a message and checks the original
        // host with FallbackContextChecker instead.
        Context context = host;
        while (true) {
            if (context instanceof ContextWrapper) {
                if (!(context instanceof Activity) && !(context instanceof InputMethodService)) {
                    ContextWrapper wrapper = (ContextWrapper) context;
                    if (wrapper.getBaseContext() != null) {
                        context = wrapper.getBaseContext();
                        context.getClass();
                        continue;
                    }
                }
            } else {
                Logger2.log("WindowManager", "unwrapUiContext: Context " + host + " is not a UiContext");
                context = null;
            }
            return (context != null ? new UiContextChecker(context) : new FallbackContextChecker(host)).isValid();
        }
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked ones included, propagates
     * unchanged without a throws clause. The RuntimeException return type lets callers write throw
     * sneakyThrow(...) to end a code path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
