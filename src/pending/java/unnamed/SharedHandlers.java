/*
 * Implements many small interfaces in one class, and most of its methods behave the same for every
 * instance. The interface methods create maps, open files and byte buffers, close streams and
 * responses, provide no-op disk storage and media reading, and look up message adapters. Static
 * helpers cover structural equivalence for Kotlin descriptors, descriptor lookups, purchase
 * request maps and Crashlytics logging. Only getTargetClass reads kind. Instances of kinds 1 to 15
 * are built at class load, with no kind 5 and two of kind 4, and getInstance adds one of kind 16
 * lazily.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.internal.consent_sdk.zzqp;
import com.google.android.gms.internal.measurement.zzadu;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bravonex.pridavio.AppApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class SharedHandlers implements RequestBodyConverter, ValueCreator, DiskStore, DescriptorFilter, TypeAdapterLookup, zzqp, HttpCallback, BytesDecoder, Defaults, TextLabeler, LabelProvider, StreamOpener, SampleStream, ResultMapper {
    /**
     * Created with kind 16 on the first getInstance call.
     */
    public static SharedHandlers instance;
	public static final SharedHandlers TYPE_1 = new SharedHandlers(1);
	public static final SharedHandlers TYPE_2 = new SharedHandlers(2);
	public static final SharedHandlers TYPE_3 = new SharedHandlers(3);
	public static final SharedHandlers TYPE_4 = new SharedHandlers(4);
	public static final SharedHandlers TYPE_4_COPY = new SharedHandlers(4);
	public static final SharedHandlers TYPE_6 = new SharedHandlers(6);
	public static final SharedHandlers TYPE_7 = new SharedHandlers(7);
	public static final SharedHandlers TYPE_8 = new SharedHandlers(8);
	public static final SharedHandlers TYPE_9 = new SharedHandlers(9);
	public static final SharedHandlers TYPE_10 = new SharedHandlers(10);
	public static final SharedHandlers TYPE_11 = new SharedHandlers(11);
	public static final SharedHandlers TYPE_12 = new SharedHandlers(12);
	public static final SharedHandlers TYPE_13 = new SharedHandlers(13);
	public static final SharedHandlers TYPE_14 = new SharedHandlers(14);
	public static final SharedHandlers TYPE_15 = new SharedHandlers(15);
	public final int kind;

    public SharedHandlers(final int kind) {
		super();
        this.kind = kind;
    }

    /**
     * Walks down TextEffect descriptors whose kindCode is 2, each time replacing the descriptor
     * with the single item of related(); a null item ends the walk with null. Returns the
     * companion of the first descriptor that is not such a TextEffect.
     */
    public static CompanionObject getElementType(FunctionDescriptor functionDescriptor) {
        while (functionDescriptor instanceof TextEffect) {
            if (((TextEffect) functionDescriptor).kindCode() != 2) {
                break;
            } else {
                functionDescriptor = (TextEffect) ListUtils.singleItem(((TextEffect) functionDescriptor).related());
                if (functionDescriptor == null) {
                    return null;
                }
            }
        }
        return functionDescriptor.getCompanion();
    }

    public static WrappedSource wrap(SourceLike source) {
        // source must be a SourceImpl, or the cast throws ClassCastException.
        return new WrappedSource((SourceImpl) source);
    }

    /**
     * Maps a read-only collection class to its mutable counterpart by qualified name through
     * CollectionMapping, then loads that class from the same built-ins. A class with no mapping is
     * reported through Errors.illegalArgument, and null comes back only if that call returns.
     */
    public static ClassNode toMutableCollection(ClassNode classNode) {
        QualifiedName name = DescriptorUtils.qualifiedNameOf(classNode);
        ClassKey mutableKey = CollectionMapping.readOnlyToMutable(name);
        if (mutableKey != null) {
            return BuiltInsAccess.builtInsOf(classNode).classByName(mutableKey);
        }
        Errors.illegalArgument("Given class ", classNode, " is not a read-only collection");
        return null;
    }

    public static SharedHandlers getInstance() {
        if (instance == null) {
            instance = new SharedHandlers(16);
        }
        return instance;
    }

    /**
     * Only the Create action gets a result; any other action returns null. The caller's map is
     * copied in order. The copy gains a uuid from Prefs when the key is missing or null.
     * paymentPlatform is 0 when the billing client is available and -1 otherwise. The purchase
     * token is empty when TEST_EMPTY_PURCHASE_Token is set.
     */
    public static LinkedHashMap withPurchaseInfo(LinkedHashMap map, String s, RequestAction action) {
        if (action == RequestAction.Create) {
            LinkedHashMap copy = new LinkedHashMap<>(map);
            Object uuid = copy.get("uuid");
            String empty = "";
            if (uuid == null) {
                copy.put("uuid", Prefs.getString("uuid", ""));
            }
            copy.put("paymentPlatform", BillingClientHolder.get(AppApplication.getAppContext()).isAvailable() ? 0 : -1);
            copy.put("purchaseToken", !Prefs.getBoolean("TEST_EMPTY_PURCHASE_Token") ? BillingClientHolder.get(AppContextHolder.INSTANCE.context).getPurchaseToken() : empty);
            return copy;
        }
        return null;
    }

    public static void logMessage(String message) {
        try {
            // TextUtils.isEmpty also rejects null, and nothing is sent in test mode; Exceptions
            // from Crashlytics are swallowed.
            if (!TextUtils.isEmpty(message) && !Assertions.testMode) {
                FirebaseCrashlytics.getInstance().log(message);
            }
        } catch (Exception e) {
        }
    }

    public static void logException(Throwable throwable) {
        try {
            // Catches Throwable, so even an Error from Crashlytics does not reach the caller.
            if (!Assertions.testMode) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public final Object construct() {
        return new ConcurrentHashMap();
    }

    @Override
    public final Class getTargetClass() {
        // Only kind 19 targets ByteBuffer; the shared instances here, kinds 1 to 16, all report
        // InputStream.
        switch (this.kind) {
            case 19: {
                return ByteBuffer.class;
            }
            default: {
                return InputStream.class;
            }
        }
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean hasAdapter(Class cls) {
        return zzadu.class.isAssignableFrom(cls);
    }

    @Override
    public final String getLabel(int tabIndex) {
        return String.valueOf(tabIndex);
    }

    @Override
    public final MessageLayout getAdapter(Class cls) {
        // For a zzadu subclass, the layout comes from calling y(3) on what zzadu.t returns for
        // that class. Any exception is wrapped with the class name through RuntimeFailure.raise,
        // and other classes go to MultiFunctionAdapter.illegalArgument. Each null return is
        // reached only if the reporting call returns.
        if (zzadu.class.isAssignableFrom(cls)) {
            try {
                return (MessageLayout) zzadu.t(cls.asSubclass(zzadu.class)).y(3);
            } catch (Exception localException) {
                RuntimeFailure.raise("Unable to get message info for ".concat(cls.getName()), localException);
                return null;
            }
        }
        MultiFunctionAdapter.illegalArgument("Unsupported message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public void maybeThrowError() {
        return;
    }

    @Override
    public final int skipData(long skipCount) {
        return 0;
    }

    /**
     * Stores nothing, and lookup always returns null, so every lookup misses.
     */
    @Override
    public void store(DigestUpdatable key, Solver writer) {
    }

    @Override
    public final Object open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public final boolean accepts(ClassNode classNode, AnnotatedMember containsFunImpl) {
        // getClass() only forces a NullPointerException for a null classNode. The result is true
        // when the member lacks the DefaultValues.defaultConfig annotation.
        classNode.getClass();
        return containsFunImpl.getAnnotations().hasAnnotation(DefaultValues.defaultConfig) ^ true;
    }

    @Override
    public final Object resolve(AdSearchParams duration) {
        // Fetches the Executor qualified by BackgroundQualifier. getClass() throws
        // NullPointerException if none comes back, before the executor is wrapped in an
        // ExecutorDispatcher.
        Object executorService = duration.getQualified(new QualifiedKey(BackgroundQualifier.class, Executor.class));
        executorService.getClass();
        return new ExecutorDispatcher((Executor)executorService);
    }

    @Override
    public final File lookup(DigestUpdatable key) {
        return null;
    }

    @Override
    public final int readData(TaggedHolder taggedHolder, MediaInputBuffer mediaInputBuffer, int i) {
        // Ignores its other arguments: it always sets the buffer's flags to 4 and returns -4
        // without reading any data.
        mediaInputBuffer.flags = 4;
        return -4;
    }

    @Override
    public final String getDescription(int index) {
        return HashUtils2.withSuffix(index, "");
    }

    @Override
    public final Object parseBytes(byte[] bArr) {
        return ByteBuffer.wrap(bArr);
    }

    @Override
    public final void onFailure(HttpCall call, IOException iOException) {
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) throws IOException {
        // Only a successful response with a body is read, and string() consumes that body.
        // MultiFunctionAdapter.throwClassCast is called for a non-empty body on which b of the
        // Gson a_2 returns non-null. Failures and all other responses are ignored.
        if (response.successful) {
            ResponseBody responseBody = response.body;
            if (responseBody != null) {
                com.google.gson.a_2 jasdk = new com.google.gson.a_2();
                String string = responseBody.string();
                if (!TextUtils.isEmpty(string) && jasdk.b(CommonUtilsKt.class, string) != null) {
                    MultiFunctionAdapter.throwClassCast();
                }
            }
        }
    }

    @Override
    public final Object release(Object obj) {
        ((ResponseBody)obj).close();
        return UnitObject.instance;
    }

    @Override
    public final void close(Object obj) throws IOException {
        ((InputStream)obj).close();
    }
    @Override
    public final String getHint(int i) {
        return String.valueOf(i);
    }

    /**
     * Compares two declarations structurally according to their kind. Classes match by key and
     * type parameters through areTypeParametersEquivalent. Functions match by name, flag,
     * container and overriding checks, value holders by stored value, and anything else by
     * ObjectsUtil.areEqual. The boolean is passed unchanged through every recursive call.
     */
    public final boolean areEquivalent(ContainerDeclaration descriptor, ContainerDeclaration descriptor2, boolean functionDescriptor) {
        boolean z;

        if ((descriptor instanceof ClassNode && descriptor2 instanceof ClassNode)) {
            ClassDescriptor classDescriptor2 = (ClassNode) descriptor;
            ClassDescriptor classDescriptor = (ClassNode) descriptor2;
            return ObjectsUtil.areEqual(classDescriptor2.getKey(), classDescriptor.getKey());
        }
        if (descriptor instanceof TypeParameterBase && descriptor2 instanceof TypeParameterBase) {
            return areTypeParametersEquivalent((TypeParameterBase) descriptor, (TypeParameterBase) descriptor2, functionDescriptor, DefaultEquivalences.containerCheck);
        } else if (descriptor instanceof FunctionDescriptor && descriptor2 instanceof FunctionDescriptor) {
            FunctionDescriptor functionDescriptor2 = (FunctionDescriptor) descriptor;
            FunctionDescriptor functionDescriptor3 = (FunctionDescriptor) descriptor2;

            if (functionDescriptor2.equals(functionDescriptor3)) {
                return true;
            }

            if (!ObjectsUtil.areEqual(functionDescriptor2.getName(), functionDescriptor3.getName())) {
                return false;
            }
            if ((functionDescriptor2 instanceof FlaggedDescriptor) && (functionDescriptor3 instanceof FlaggedDescriptor) && ((FlaggedDescriptor) functionDescriptor2).flag() != ((FlaggedDescriptor) functionDescriptor3).flag()) {
                return false;
            }
            // Members of the same container only match when their element types match too
            if (ObjectsUtil.areEqual(functionDescriptor2.getContainingDeclaration(), functionDescriptor3.getContainingDeclaration())
                    && !(functionDescriptor && ObjectsUtil.areEqual(getElementType(functionDescriptor2), getElementType(functionDescriptor3)))) {
                return false;
            }
            if (DescriptorUtils.isExcluded(functionDescriptor2) || DescriptorUtils.isExcluded(functionDescriptor3)) {
                return false;
            }

            ContainerDeclaration containerDeclaration = functionDescriptor2.getContainingDeclaration();
            ContainerDeclaration containerDeclaration2 = functionDescriptor3.getContainingDeclaration();

            // Containers are compared recursively with the same flag, except that a TextEffect on
            // either side makes the match false.
            if (!(containerDeclaration instanceof TextEffect || containerDeclaration2 instanceof TextEffect)) {
                z = areEquivalent(containerDeclaration, containerDeclaration2, functionDescriptor);
            } else {
                z = false;
            }

            if (z) {
                EquivalenceContext context = new EquivalenceContext(functionDescriptor2, functionDescriptor3, functionDescriptor);
                OverridingChecker checker = new OverridingChecker(context);
                if (checker.check(functionDescriptor2, functionDescriptor3, null, true).resultCode() == 1 && checker.check(functionDescriptor3, functionDescriptor2, null, true).resultCode() == 1) {
                    return true;
                }
            }

            return false;
        } else if ((descriptor instanceof ValueHolder && descriptor2 instanceof ValueHolder)) {
            // Both sides are cast to ValueHolderImpl, so any other ValueHolder implementation
            // throws ClassCastException.
            return ObjectsUtil.areEqual(((ValueHolderImpl) (ValueHolder) descriptor).value, ((ValueHolderImpl) (ValueHolder) descriptor2).value);
        }
        return ObjectsUtil.areEqual(descriptor, descriptor2);
    }

    /**
     * Equal parameters match at once, and distinct parameters of the same container never match.
     * Otherwise their containers must be equivalent, through areEquivalent or, when either one is
     * a TextEffect, through function2. The two parameters must also share an index: the first type
     * parameter of two equivalent functions matches, but index 0 against index 1 does not.
     */
    public final boolean areTypeParametersEquivalent(TypeParameterBase typeParameterDescriptor, TypeParameterBase typeParameterDescriptor2, boolean functionDescriptor, BiPredicateFunction function2) {
        typeParameterDescriptor.getClass();
        typeParameterDescriptor2.getClass();

        if (typeParameterDescriptor.equals(typeParameterDescriptor2)) {
            return true;
        }

        if (ObjectsUtil.areEqual(typeParameterDescriptor.getContainingDeclaration(), typeParameterDescriptor2.getContainingDeclaration())) {
            return false;
        }

        ContainerDeclaration containerDeclaration = typeParameterDescriptor.getContainingDeclaration();
        ContainerDeclaration containerDeclaration2 = typeParameterDescriptor2.getContainingDeclaration();

        boolean z;
        if (!(containerDeclaration instanceof TextEffect || containerDeclaration2 instanceof TextEffect)) {
            z = areEquivalent(containerDeclaration, containerDeclaration2, functionDescriptor);
        } else {
            z = ((Boolean) function2.invoke(containerDeclaration, containerDeclaration2)).booleanValue();
        }

        return !z ? false : typeParameterDescriptor.getIndex() == typeParameterDescriptor2.getIndex();
    }

    public final int mapKind(int payloadIndex) {
    	if (payloadIndex != 7) {
    		return 3;
    	}
		return 6;
    }
}
