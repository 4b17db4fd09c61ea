package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Trace;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.zzdwe;
import com.google.android.gms.internal.measurement.zzvy;
import com.google.android.gms.internal.measurement.zzws;
import com.google.android.gms.internal.play_billing.zzr;
import com.bramerel.stackblur.inner.StackBlurer;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.itembean.background.BgBlurItem;
import com.bravonex.pridavio.data.itembean.background.BgCircleGradientItem;
import com.bravonex.pridavio.data.itembean.background.BgGradientItem;
import com.bravonex.pridavio.data.itembean.generic.PatternBgRvItem;

import lornenor.pictureeditor.photoeditor.R;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.reflect.jvm.internal.impl.types.a_2;

/**
 * Mixed static helpers, plus a decodeBuffer entry point whose input checks run before subclasses
 * see the buffer.
 */
public abstract class CommonUtils implements zzr {
    /**
     * Null means the manifest flag has not been read yet; after one successful read the value is
     * cached here.
     */
    public static Boolean performanceLogcatEnabled = null;
    public static Toast toast;

    /**
     * Toasts are built and shown on the main thread; calls from other threads are posted to it.
     * Any exception is logged and not rethrown.
     */
    public static void showCenterToast(final int i, final String content) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                showToast(i, content);
            } else {
                UiDispatcher.dispatch(() -> showToast(i, content));
            }
        } catch (Exception ex) {
            Logger2.error("showCenterToast", ex.getMessage());
        }
    }

    /**
     * Cancels the previous toast first, so at most one toast from this class is on screen at a
     * time.
     */
    public static void showToast(int i, String content) {
        Context currentApplication = AppUtils6.getCurrentApplication();
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        toast = new Toast(currentApplication.getApplicationContext());
        toast.setDuration(i);

        View toastView = LayoutInflater.from(AppApplication.getAppContext()).inflate(R.layout.layout_toast, null);
        toast.setView(toastView);
        // 16 is Gravity.CENTER_VERTICAL, which centres the toast vertically.
        toast.setGravity(16, 0, 0);
        ((TextView) toastView.findViewById(R.id.message)).setText(content);

        if (toastView.getParent() == null) {
            toast.show();
        }
    }

    /**
     * A null stream throws NullPointerException instead of building a source.
     */
    public static final InputStreamSource newJsonReader(InputStream inputStream) {
        if (inputStream != null) {
            return new InputStreamSource(inputStream, new IoTimeout());
        }
        throw new NullPointerException();
    }

    public static final MultiDispatcher defaultSampler = new MultiDispatcher(0);
    public static final NamedToken noneState = new NamedToken("NONE", 3);
    public static final NamedToken pendingState = new NamedToken("PENDING", 3);
    public static final zzdwe emptyHolder = new zzdwe();

    /**
     * The step must be above zero. Its sign then follows the range direction: a range 10 down to 1
     * with step 3 gives step -3.
     */
    public static SteppedRange withStep(IntRange range, int i) {
        boolean positive = i > 0;
        Integer valueOf = i;
        if (!positive) {
            throw new IllegalArgumentException("Step must be positive, was: " + valueOf + ".");
        }
        int i2 = range.first;
        int i3 = range.last;
        if (range.step <= 0) {
            i = -i;
        }

        return new SteppedRange(i2, i3, i);
    }

    /**
     * Like initializeTypeParameters, but a failed substitution is turned into an assertion instead
     * of a null return. Null checks use codes 1 to 3 of throwNotNullViolation.
     */
    public static a_2 substituteTypeParametersOrFail(
            List list,
            Transformer3 originalSubstitution,
            ContainerDeclaration containingDeclaration,
            ArrayList typeParameterDescriptors
    ) {
        if (originalSubstitution == null) {
            throwNotNullViolation(1);
        }
        if (containingDeclaration == null) {
            throwNotNullViolation(2);
        }
        if (typeParameterDescriptors == null) {
            throwNotNullViolation(3);
        }
        a_2 substitution = initializeTypeParameters(
                list,
                originalSubstitution,
                containingDeclaration,
                typeParameterDescriptors,
                null
        );
        if (substitution != null) {
            return substitution;
        }
        MultiFunctionAdapter.throwAssertion("Substitution failed");
        return null;
    }

    /**
     * Builds one new descriptor per entry of list, indexed by position, and appends each to
     * typeParameterDescriptors. Old type constructors map to the new default types. If zArr is
     * given, zArr[0] becomes true when any upper bound changed. Returns null if any bound fails to
     * substitute.
     */
    public static a_2 initializeTypeParameters(
            List list,
            Transformer3 originalSubstitution,
            ContainerDeclaration containingDeclaration,
            List typeParameterDescriptors,
            boolean[] zArr
    ) {
        if (originalSubstitution == null) {
            throwNotNullViolation(6);
        }
        if (containingDeclaration == null) {
            throwNotNullViolation(7);
        }
        if (typeParameterDescriptors == null) {
            throwNotNullViolation(8);
        }
        // Old type constructor to projection of the new descriptor's default type; used by both
        // substitutors.
        HashMap hashMap = new HashMap();
        // Old parameter to its new descriptor, read again in the second loop.
        HashMap linkedHashMap = new HashMap();
        int i = 0;
        for (TypeParameterBase typeParameter : (List<TypeParameterBase>) list) {
            TypeParameterDescriptorBase newDescriptor =
                    TypeParameterDescriptorImpl.create(containingDeclaration,
                            typeParameter.getAnnotations(),
                            typeParameter.isReified(),
                            typeParameter.getVariance(),
                            typeParameter.getName(),
                            i,
                            typeParameter.getSourceElement()
                    );
            hashMap.put(typeParameter.getTypeConstructor(), new Projection(newDescriptor.getDefaultType()));
            linkedHashMap.put(typeParameter, newDescriptor);
            typeParameterDescriptors.add(newDescriptor);
            i++;
        }
        DelegatingLookup constructorSubstitution = new DelegatingLookup(1, hashMap);
        a_2 substitutor = a_2.e(originalSubstitution, constructorSubstitution);
        a_2 substitutor2 = a_2.e(
                new DelegatingFilter(originalSubstitution, 1),
                constructorSubstitution
        );
        // The second pass needs every new descriptor to exist first, because a bound may refer to
        // any parameter of the list.
        for (TypeParameterBase typeParameter : (List<TypeParameterBase>) list) {
            TypeParameterDescriptorImpl descriptor = (TypeParameterDescriptorImpl) linkedHashMap.get(typeParameter);

            for (KotlinType upperBound : (List<KotlinType>) typeParameter.getUpperBounds()) {
                TypeDescriptor3 declarationDescriptor =
                        upperBound.getConstructor().getDeclarationDescriptor();
                a_2 substitutorForUpperBound;
                // Bounds that are reified type parameters use the substitutor built on the
                // unfiltered original substitution. All other bounds use the filtered one.
                if ((declarationDescriptor instanceof TypeParameterBase) &&
                        ExecutorFactory.isReifiedParameter((TypeParameterBase) declarationDescriptor, null, null)) {
                    substitutorForUpperBound = substitutor;
                } else {
                    substitutorForUpperBound = substitutor2;
                }

                KotlinType substitutedUpperBound = substitutorForUpperBound.h(upperBound,
                        ClassifierType.OUT_VARIANCE
                );
                if (substitutedUpperBound == null) {
                    return null;
                }
                if (substitutedUpperBound != upperBound && zArr != null) {
                    zArr[0] = true;
                }
                if (!descriptor.isInitialized) {
                    // Trivial bounds are skipped, so a descriptor may end up with no explicit
                    // upper bound.
                    if (!ContinuationIntercept.isTrivial(substitutedUpperBound)) {
                        descriptor.upperBounds.add(substitutedUpperBound);
                    }
                } else {
                    MultiFunctionAdapter.throwIllegalState("Type parameter descriptor is already initialized: ".concat(descriptor.getDebugName()));
                    return null;
                }
            }
            // Each descriptor is marked initialized exactly once. Seeing it already set means the
            // same parameter appeared twice.
            if (!descriptor.isInitialized) {
                descriptor.isInitialized = true;
            } else {
                MultiFunctionAdapter.throwIllegalState("Type parameter descriptor is already initialized: ".concat(descriptor.getDebugName()));
                return null;
            }
        }
        return substitutor;
    }

    /**
     * Half-open range: untilRange(2, 5) is 2..4. An end of Integer.MIN_VALUE returns EMPTY because
     * end - 1 would overflow.
     */
    public static IntRange untilRange(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            IntRange empty = IntRange.EMPTY;
            return IntRange.EMPTY;
        } else {
            return new IntRange(start, end - 1, 1);
        }
    }

    /**
     * C-style escaping. Bytes 32..126 are copied as they are, named controls and quotes get
     * backslash escapes, and every other byte becomes a three-digit octal escape, for example byte
     * -1 gives \377.
     */
    public static String escapeBytesToString(byte[] bArr) {
        StringBuilder sb = new StringBuilder(bArr.length);
        for (int i = 0; i < bArr.length; i++) {
            byte b = bArr[i];
            switch (b) {
                case 7:
                    sb.append("\\a");
                    break;
                case 8:
                    sb.append("\\b");
                    break;
                case 9:
                    sb.append("\\t");
                    break;
                case 10:
                    sb.append("\\n");
                    break;
                case 11:
                    sb.append("\\v");
                    break;
                case 12:
                    sb.append("\\f");
                    break;
                case 13:
                    sb.append("\\r");
                    break;
                case '\"':
                    sb.append("\\\"");
                    break;
                case '\'':
                    sb.append("\\\'");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                default:
                    if (b >= 32 && b <= 126) {
                        sb.append((char) b);
                        break;
                    } else {
                        sb.append('\\');
                        // The byte is sign-extended to an int, so the masks keep only the low
                        // eight bits: 3, 7, 7 for -1.
                        sb.append((char) (((b >>> 6) & 3) + 48));
                        sb.append((char) (((b >>> 3) & 7) + 48));
                        sb.append((char) ((b & 7) + 48));
                        break;
                    }
            }
        }
        return sb.toString();
    }

    /**
     * On the owning thread this opens the parent chain first, then one named section per level. A
     * chain of one parent plus this object opens 3 sections. Pair every call with endTraceSection
     * on the same object and thread.
     */
    public static void beginTraceSection(zzws zzws) {
        if (zzws.zza() != Thread.currentThread() || zzws.zzb() == null) {
            Trace.beginSection(zzws.B1());
            beginTraceNamed(zzws);
            return;
        }
        beginTraceSection(zzws.zzb());
        beginTraceNamed(zzws);
    }

    /**
     * Closes as many sections as beginTraceSection opened: 2 at the root, plus 1 per same-thread
     * level above it.
     */
    public static void endTraceSection(zzws zzws) {
        if (zzws.zza() != Thread.currentThread() || zzws.zzb() == null) {
            Trace.endSection();
            Trace.endSection();
            return;
        }
        Trace.endSection();
        endTraceSection(zzws.zzb());
    }

    public static void beginTraceNamed(zzws zzws) {
        String name = zzws.K();
        AtomicReference reference = zzvy.a;
        // Trace section names are limited to 127 characters.
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }

    /**
     * Always throws. Code 4 gives IllegalStateException with a two-argument message. Every other
     * code gives IllegalArgumentException; 1 to 3 and 6 to 8 are the argument checks of the two
     * substitution methods above.
     */
    public static void throwNotNullViolation(int i) {
        String str;
        String str2;
        int i2;
        switch (i) {
            case 4:
                str = "@NotNull method %s.%s must not return null";
                i2 = 2;
                break;
            default:
                str = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
                i2 = 3;
                break;
        }
        Object[] objArr = new Object[i2];
        switch (i) {
            case 1:
            case 6:
                str2 = "originalSubstitution";
                break;
            case 2:
            case 7:
                str2 = "newContainingDeclaration";
                break;
            case 3:
            case 8:
                str2 = "result";
                break;
            case 4:
                str2 = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor";
                break;
            default:
                str2 = "typeParameters";
                break;
        }
        objArr[0] = str2;
        switch (i) {
            case 4:
                objArr[1] = "substituteTypeParameters";
                break;
            default:
                objArr[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor";
                break;
        }
        switch (i) {
            case 4:
                break;
            default:
                objArr[2] = "substituteTypeParameters";
                break;
        }
        String format = String.format(str, objArr);
        if (i != 4) {
            throw new IllegalArgumentException(format);
        }
        throw new IllegalStateException(format);
    }

    /**
     * Null is replaced by ModelUtils.NULL_STATE, so the created StateFlowImpl never holds null.
     */
    public static final StateFlowImpl wrapNullable(Object obj) {
        if (obj == null) {
            obj = ModelUtils.NULL_STATE;
        }
        return new StateFlowImpl(obj);
    }

    /**
     * No check that min <= max; when min > max, any value below min returns min.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * With no pending throwable, a close failure propagates unchecked through sneakyThrow. With
     * one, the close failure is only added as suppressed, so the original stays the primary error.
     */
    public static final void closeFinally(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    AppUtils2.addSuppressedSafe(th, th2);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws when the minimum exceeds the maximum. A NaN value fails both comparisons and is
     * returned unchanged.
     */
    public static double coerceInDouble(double d, double d2, double d3) {
        if (d2 <= d3) {
            if (d < d2) {
                return d2;
            }
            return d > d3 ? d3 : d;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + d3 + " is less than minimum " + d2 + ".");
    }

    /**
     * Same rules as coerceInDouble: an inverted range throws, and NaN passes through.
     */
    public static float coerceInFloat(float f, float f2, float f3) {
        if (f2 <= f3) {
            if (f < f2) {
                return f2;
            }
            return f > f3 ? f3 : f;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + f3 + " is less than minimum " + f2 + ".");
    }

    /**
     * Inverted range throws; coerceInInt(15, 0, 10) is 10.
     */
    public static int coerceInInt(int i, int i2, int i3) {
        if (i2 <= i3) {
            if (i < i2) {
                return i2;
            }
            return i > i3 ? i3 : i;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + i3 + " is less than minimum " + i2 + ".");
    }

    /**
     * Bounds are plus and minus 4611686018427387903, which is 2^62 - 1.
     */
    private static final long negativeOffset = -4611686018427387903L;
    private static final long positiveOffset = 4611686018427387903L;

    public static long clampLong(long j) {
        if (j < negativeOffset) {
            return negativeOffset;
        }
        return j > positiveOffset ? positiveOffset : j;
    }

    /**
     * Returns null when the lookup finds nothing or finds a classifier that is not a ClassNode.
     */
    public static final ClassNode findClassDescriptor(ModuleDescriptor moduleDescriptor, ClassId classId) {
        TypeDescriptor3 findDescriptorByFqName;
        TypeDescriptor3 findDescriptorByFqName2 = findDescriptorByFqName(moduleDescriptor, classId);
        if (findDescriptorByFqName2 instanceof ClassNode) {
            findDescriptorByFqName = findDescriptorByFqName2;
        } else {
            findDescriptorByFqName = null;
        }

        return (ClassNode) findDescriptorByFqName;
    }

    /**
     * Only works when the module has no PathUtils.CAPABILITY_KEY capability; otherwise it fails
     * through throwClassCast. The first path segment is resolved in the package scope and each
     * later one in the enclosing class's inner scope.
     */
    public static final TypeDescriptor3 findDescriptorByFqName(ModuleDescriptor moduleDescriptor, ClassId classId) {
        if (moduleDescriptor.getCapability(PathUtils.CAPABILITY_KEY) == null) {
            PackageFragment packageFragment = moduleDescriptor.getPackage(classId.packageFqName);
            FqNameUnsafe fqNameUnsafe = classId.relativeClassName.fqName;
            fqNameUnsafe.getClass();
            List pathSegments = FqNameUnsafe.pathSegments(fqNameUnsafe);
            MemberScope memberScope = packageFragment.memberScope;
            ClassIdValue first = (ClassIdValue) ListUtils.firstElement(pathSegments);
            LookupLocation location = LookupLocation.FROM_DESERIALIZATION;
            TypeDescriptor3 contributedClassifier = memberScope.getContributedClassifier(first, location);
            if (contributedClassifier == null) {
                return null;
            }
            // Walk the remaining segments through the nested class scopes.
            for (ClassIdValue segment : (List<ClassIdValue>) pathSegments.subList(1, pathSegments.size())) {
                // A non-class classifier cannot hold nested classes, so the lookup stops with
                // null.
                if (!(contributedClassifier instanceof ClassNode)) {
                    return null;
                }
                TypeDescriptor3 classifier =
                        ((ClassNode) contributedClassifier).getInnerClassesScope().getContributedClassifier(
                                segment,
                                location
                        );
                if (classifier instanceof ClassNode) {
                    contributedClassifier = (ClassNode) classifier;
                } else {
                    contributedClassifier = null;
                }
                if (contributedClassifier == null) {
                    return null;
                }
            }
            return contributedClassifier;
        }
        MultiFunctionAdapter.throwClassCast();
        return null;
    }

    /**
     * Looks up first; only when no ClassNode is found does it ask purchaseManager to build one
     * from classId and a list derived from it.
     */
    public static final ClassNode findClassOrCreate(
            ModuleDescriptor moduleDescriptor,
            ClassId classId,
            ProPurchaseManager purchaseManager
    ) {
        ClassNode findClassDescriptor = findClassDescriptor(moduleDescriptor, classId);
        if (findClassDescriptor != null) {
            return findClassDescriptor;
        }
        return purchaseManager.invokeWithArgs(classId, SequenceBuilder.toList(SequenceBuilder.filterChain(
                SequenceBuilder.sequenceFrom(OuterClassIdProperty2.PROPERTY, classId),
                ReflectionProbe.ZERO_ARITY
        )));
    }

    /**
     * Returns null when typeTable lacks the extension. When z is set, the key is resolved and
     * converted. Otherwise z2 must be set and bit 2 of message.bits present, and the two resolved
     * strings are joined with no separator.
     */
    public static final ProtoTypeName createTypeFromProto(
            ProtoData typeTable,
            RequestParams nameResolver,
            CallbackAdapter typeParameterHandlerTable,
            boolean z,
            boolean z2,
            boolean z3
    ) {
        ExtensionDescriptor extension = FieldDescriptors.messageField100;
        ProtoMessage message = (ProtoMessage) Delay.getExtension(typeTable, extension);
        if (message == null) {
            return null;
        }
        if (z) {
            ExtensionRegistry registry = ExtensionHelper.REGISTRY;
            NamespacedKey key = ExtensionHelper.resolveFromProto(typeTable, nameResolver, typeParameterHandlerTable, z3);
            if (key == null) {
                return null;
            }
            return AudioUtils.toFqName(key);
        } else if (!z2) {
            return null;
        } else {
            if ((message.bits & 2) != 2) {
                return null;
            }
            TimeOfDayMessage timeOfDay = message.timeOfDay;
            String string = nameResolver.getString(timeOfDay.hours);
            String string2 = nameResolver.getString(timeOfDay.minutes);

            return new ProtoTypeName(string.concat(string2));
        }
    }

    /**
     * Flag bit 8 clears the first path and bit 16 clears the second: i = 8 skips key resolution, i
     * = 24 always returns null after the extension check.
     */
    public static ProtoTypeName createTypeFromProtoDefault(ProtoData typeTable, RequestParams nameResolver, CallbackAdapter typeParameterHandlerTable, int i) {
        return createTypeFromProto(
                typeTable,
                nameResolver,
                typeParameterHandlerTable,
                (i & 8) == 0,
                (i & 16) == 0,
                true
        );
    }

    /**
     * Lookup failures, including a missing metaData bundle that surfaces as NullPointerException,
     * return false without caching, so the next call reads the manifest again.
     */
    public static boolean isPerformanceLogcatEnabled(Context context) {
        Boolean bool = performanceLogcatEnabled;
        if (bool != null) {
            return bool.booleanValue();
        }
        try {
            boolean enabled = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA
            ).metaData.getBoolean("firebase_performance_logcat_enabled", false);
            performanceLogcatEnabled = enabled;
            return enabled;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            PerfLogger logger = PerfLogger.getInstance();
            e.getMessage();
            logger.debug();
            return false;
        }
    }

    /**
     * The fast path requires both arguments to be SimpleWrapper; otherwise both must be
     * AbstractType, or the cast throws.
     */
    public static final boolean areTypesEqual(Drawable2 drawable, Drawable2 drawable2) {
        if (TypeCheckFlags.useFastPath) {
            return ExecutorFactory.areEqualTypes(((SimpleWrapper) drawable).delegate, ((SimpleWrapper) drawable2).delegate);
        }

        EventBus checker;
        TypeCheckContext context = new TypeCheckContext(
                false,
                false,
                false,
                checker = EventBus.INSTANCE,
                TypeCheckPolicy.INSTANCE,
                IdentityTransform2.INSTANCE
        );
        AbstractType first = (AbstractType) drawable;
        AbstractType second = (AbstractType) drawable2;
        if (first == second) {
            return true;
        }
        TypeCheckingProcedure typeCheckingProcedure = StringConstants.TYPE_CHECKER;
        return typeCheckingProcedure.equalTypes(context, checker, first, second);
    }

    /**
     * Four items with radii 0, 8, 16 and 25, each with its own blurred copy of the file decoded at
     * size 200.
     */
    public static ArrayList initTestBlurItem(ContextWrapper contextWrapper, BlurSource blurSource, String str) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new BgBlurItem(blurSource).setmRadius(0));
        arrayList.add(new BgBlurItem(blurSource).setmRadius(8));
        arrayList.add(new BgBlurItem(blurSource).setmRadius(16));
        arrayList.add(new BgBlurItem(blurSource).setmRadius(25));
        Bitmap bitmap = ImageLoadUtils.decodeBitmapFromFile(200, contextWrapper, str, false);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            BgBlurItem blurBgRvItem = (BgBlurItem) it.next();
            float radius = blurBgRvItem.mRadius;
            blurBgRvItem.mBitmap = new StackBlurer(bitmap).blur(radius);
        }
        return arrayList;
    }

    /**
     * Returns an empty list if the linear gradient file fails to load. A failed circle file only
     * drops the circle items.
     */
    public static List initTestGradientItem(ContextWrapper contextWrapper) {
        try {
            InputStream openRawResource = contextWrapper.getResources().openRawResource(R.raw.local_background_gradient);
            String readFully = IoUtils.readFully(openRawResource);
            ConfigProvider.getInstance();
            List fromJson = ConfigProvider.parseList(BgGradientItem.class, readFully);
            initGradientItems(fromJson);
            List arrayList;
            try {
                InputStream openRawResource2 = contextWrapper.getResources().openRawResource(R.raw.local_background_circle_gradient);
                String readFully2 = IoUtils.readFully(openRawResource2);
                ConfigProvider.getInstance();
                arrayList = ConfigProvider.parseList(BgCircleGradientItem.class, readFully2);
                initGradientItems(arrayList);
            } catch (IOException unused2) {
                arrayList = new ArrayList();
            }
            // Circle gradients go after the first ten linear gradients.
            if (fromJson.size() > 10) {
                ArrayList arrayList2 = new ArrayList(fromJson.subList(0, 10));
                arrayList2.addAll(arrayList);
                arrayList2.addAll(fromJson.subList(10, fromJson.size()));
                return arrayList2;
            }
            fromJson.addAll(arrayList);
            return fromJson;
        } catch (IOException unused3) {
            return new ArrayList();
        }
    }

    /**
     * Unlock id depends on mUnlockType: 1 selects one id and any other value selects the other. A
     * load failure returns an empty list.
     */
    public static List initTestPatternItem(ContextWrapper contextWrapper) {
        try {
            InputStream openRawResource = contextWrapper.getResources().openRawResource(R.raw.local_background_pattern);
            String readFully = IoUtils.readFully(openRawResource);
            ConfigProvider.getInstance();
            List fromJson = ConfigProvider.parseList(PatternBgRvItem.class, readFully);
            for (int i = 0; i < fromJson.size(); i++) {
                PatternBgRvItem patternBgItem = (PatternBgRvItem) fromJson.get(i);
                patternBgItem.mSourcePath = patternBgItem.mUrl;
                patternBgItem.mIconPath = patternBgItem.getIconPath();
                patternBgItem.mLoadState = patternBgItem.initLoadState(contextWrapper, patternBgItem.mSourcePath);
                patternBgItem.mUnlockId = patternBgItem.mUnlockType == 1 ? "Bg_Patternt" : "Iap_Bg_Patternt";
            }
            return fromJson;
        } catch (IOException unused2) {
            return new ArrayList();
        }
    }

    /**
     * Same four radii as initTestBlurItem; the source is downscaled when its longer side exceeds
     * 200.
     */
    public static ArrayList initBitmapBlurItem(Bitmap bitmap, BlurSource blurSource) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new BgBlurItem(blurSource).setmRadius(0));
        arrayList.add(new BgBlurItem(blurSource).setmRadius(8));
        arrayList.add(new BgBlurItem(blurSource).setmRadius(16));
        arrayList.add(new BgBlurItem(blurSource).setmRadius(25));
        Bitmap bitmap2 = bitmap;
        if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > 200) {
            bitmap2 = com.bramerel.baseutils.utils.ImageUtils.scaleBitmapToSize(bitmap, 200.0f);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            BgBlurItem blurBgRvItem = (BgBlurItem) it.next();
            float radius = blurBgRvItem.mRadius;
            blurBgRvItem.mBitmap = new StackBlurer(bitmap).blur(radius);
        }
        com.bramerel.baseutils.utils.ImageUtils.recycleBitmap(bitmap2);
        return arrayList;
    }

    /**
     * Packs two chars with the first shifted left by 7: "AB" gives 65 * 128 + 66 = 8386. Needs
     * index + 1 < s.length().
     */
    public static final int combineCharPair(int index, String s) {
        return (s.charAt(index) << 7) + s.charAt(index + 1);
    }

    /**
     * Colors come from a comma-separated list of ints. Any missing value or parse error falls back
     * to the two built-in colors. The radius defaults to 50.
     */
    public static void initFreeStyleItem(SelfBackground effectBackgroundInfo) {
        int[] iArr;
        effectBackgroundInfo.gradientType = 1;
        try {
            String[] split = FontDescriptor.getString("FreeStyleBgColor").split(",");
            int[] iArr2 = new int[split.length];
            for (int i = 0; i < split.length; i++) {
                iArr2[i] = Integer.parseInt(split[i]);
            }
            iArr = iArr2;
        } catch (Exception e) {
            iArr = new int[]{-266034, -395140};
        }
        effectBackgroundInfo.colors = iArr;
        effectBackgroundInfo.alpha = 0;
        effectBackgroundInfo.name = "";
        effectBackgroundInfo.imagePath = "";
        effectBackgroundInfo.radius =
                FontDescriptor.getPreferences().getFloat("FreeStyleBgDegree", 50.0f);
    }

    /**
     * 3000000000L returns Integer.MAX_VALUE instead of wrapping to a negative int.
     */
    public static int toIntClamped(long value) {
        return value > ((long) Integer.MAX_VALUE) ? Integer.MAX_VALUE :
                value < ((long) Integer.MIN_VALUE) ? Integer.MIN_VALUE : (int) value;
    }

    /**
     * Every element must be a BgGradientItem or the cast throws; the circle gradient list also
     * passes through here.
     */
    public static void initGradientItems(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            BgGradientItem baseGradientBgRvItem = (BgGradientItem) it.next();
            baseGradientBgRvItem.mNeedRefreshCode = 1;
            baseGradientBgRvItem.mUnlockId = baseGradientBgRvItem.mUnlockType == 1 ? "Bg_Gradient" : "Iap_Bg_Gradient";
        }
    }

    /**
     * The buffer must be at position 0, array-backed and at array offset 0, so index 0 of
     * buffer.array() is its first byte.
     */
    public DecodedResult decodeBuffer(DecodeInput input) {
        ByteBuffer buffer = input.buffer;
        buffer.getClass();
        ClassIds.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);

        return decodeBufferInternal(input, buffer);
    }

    public abstract DecodedResult decodeBufferInternal(DecodeInput decodeInput, ByteBuffer buffer);

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
