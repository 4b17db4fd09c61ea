/*
 * Static helpers used across the app, grouped by the data they handle. MP4 output type selection,
 * Opus header parsing and `MediaFormat` setup handle media. Reflection helpers cover
 * inline/value-class calls, annotation lookup and a breadth-first supertype nullability search,
 * which borrows the deque and visited set held by a `TypeCheckerState`. Dialog builders cover
 * feedback, permission rationale and required-update prompts. Descriptor helpers turn static entry
 * lists into `CacheIndexStore` objects. Apart from the shared constant fields, the helpers keep no
 * state of their own; only the supertype search depends on call order, initializing the checker
 * state before its walk and clearing it on each exit.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaFormat;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.zzamz;
import com.google.android.gms.internal.ads.zzas;
import com.google.android.gms.internal.ads.zzdzg;
import com.google.android.material.appbar.MaterialToolbar;

import lornenor.pictureeditor.photoeditor.R;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * Abstract only so it is never instantiated; every member is static.
 */
public abstract class AppHelpers {
    /**
     * Shared sentinel symbols compared by reference; each is built with its name and the same
     * second argument, 3.
     */
    public static final NamedSymbol COMPLETING_ALREADY_STATE = new NamedSymbol("COMPLETING_ALREADY", 3);
    public static final NamedSymbol COMPLETING_WAITING_CHILDREN_STATE = new NamedSymbol("COMPLETING_WAITING_CHILDREN", 3);
    public static final NamedSymbol COMPLETING_RETRY_STATE = new NamedSymbol("COMPLETING_RETRY", 3);
    public static final NamedSymbol TOO_LATE_TO_CANCEL_STATE = new NamedSymbol("TOO_LATE_TO_CANCEL", 3);
    public static final NamedSymbol SEALED_STATE = new NamedSymbol("SEALED", 3);
    /**
     * Shared boxed booleans, so callers can reuse one instance per value instead of allocating.
     */
    public static final BooleanState falseBox = new BooleanState(false);
    public static final BooleanState trueBox = new BooleanState(true);
    public static final ItemComparator intHolder = new ItemComparator(21);
    public static final zzdzg lock = new zzdzg();

    /**
     * Picks one container MIME type for the whole list, by priority. The first item passing
     * `zzas.b` returns `"video/mp4"` at once. Otherwise any item passing `zzas.a` gives
     * `"audio/mp4"`. Otherwise the last HEIC or AVIF image seen decides. If none match, the result
     * is `"application/mp4"`. Example: items [heic, a-match] give `"audio/mp4"`, because the audio
     * flag is checked before the image type.
     */
    public static String resolveMimeType(ArrayList list) {
        String imageType = null;
        int flag = 0;
        for (zzamz item : (ArrayList<zzamz>) list) {
            String mimeType = item.a.g.o;
            if (zzas.b(mimeType)) {
                return "video/mp4";
            }
            if (zzas.a(mimeType)) {
                flag = 1;
                continue;
            }
            if (zzas.c(mimeType)) {
                // HEIC input is reported as the HEIF container type. Other types passing `zzas.c`
                // leave `imageType` unchanged.
                if (Objects.equals(mimeType, "image/heic")) {
                    imageType = "image/heif";
                    continue;
                }
                if (Objects.equals(mimeType, "image/avif")) {
                    imageType = "image/avif";
                }
            }
        }
        if (flag != 0) {
            return "audio/mp4";
        }
        if (imageType != null) {
            return imageType;
        }
        return "application/mp4";
    }

    /**
     * Sets `span` over `[start, end)` without stacking duplicates. Spans of the same class with
     * exactly that range and flag 33 (`Spanned.SPAN_EXCLUSIVE_EXCLUSIVE`) are removed first.
     * Same-class spans with any other range or flag stay in place.
     */
    public static void replaceSpan(SpannableStringBuilder builder, Object span, int start, int end) {
        for (Object existing : builder.getSpans(start, end, span.getClass())) {
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == 33) {
                builder.removeSpan(existing);
            }
        }
        builder.setSpan(span, start, end, 33);
    }

    /**
     * Builds the three codec-specific-data buffers in order. First comes the header array itself
     * (not copied). Second is a sample count converted to nanoseconds. Third is the fixed value
     * 80000000. Both longs are written in native byte order into 8-byte arrays.
     */
    public static ArrayList createOpusCodecData(byte[] header) {
        // Bytes 10 and 11 form a little-endian 16-bit count at 48000 per second. Example: bytes
        // 0x38, 0x01 give 312, so 312 * 1e9 / 48000 = 6,500,000 ns. Multiplying by the long
        // literal before dividing keeps the math in 64 bits and avoids early truncation.
        long delayNanos = ((header[11] & 0xff) << 8 | header[10] & 0xff) * 1000000000L / 48000L;
        ArrayList list = new ArrayList<>(3);
        list.add(header);
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(delayNanos).array());
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return list;
    }

    /**
     * Square bounds of a circle; e.g. center (10, 10), radius 5 gives left 5, top 5, right 15,
     * bottom 15.
     */
    public static void setCircleBounds(RectF rect, float cx, float cy, float radius) {
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    public static void setAroundCenter(RectF rect, float cx, float cy, float halfSize) {
        RectHelper.setAround(rect, cx, cy, halfSize);
    }

    /**
     * Null-safe ordering where null sorts before every non-null value. The same reference,
     * including two nulls, gives 0 without calling `compareTo`.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable1) {
        if (comparable == comparable1) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable1 == null) {
            return 1;
        }
        return comparable.compareTo(comparable1);
    }

    /**
     * Returns `caller` unchanged unless some parameter type or the return type is inline per
     * `TypeHelpers.isInlineType`. In that case it wraps the caller in an `InlineValueCaller` with
     * the same descriptor, arguments and flag. The labeled blocks implement this. The first inline
     * parameter breaks straight to the wrap. Running out of parameters, or having none, falls
     * through to the return-type check.
     */
    public static final Caller createDefaultCaller(Caller caller, TrackModel descriptor, List arguments, boolean flag) {
        // Explicit null check: throws `NullPointerException` before any work if `descriptor` is
        // null.
        descriptor.getClass();
        List parameters = descriptor.getParameters();
        l1:
        {
            l2:
            {
                if (parameters == null || !parameters.isEmpty()) {
                    Iterator iterator = parameters.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break l2;
                        }
                    } while (!TypeHelpers.isInlineType(((NamedMember) iterator.next()).getType()));
                    break l1;
                }
            }
            if (!TypeHelpers.isInlineType(descriptor.getReturnType())) {
                return caller;
            }
        }
        return new InlineValueCaller(caller, descriptor, arguments, flag);
    }

    /**
     * Linear search for the first annotation whose class's fully qualified name equals `name`. The
     * match is wrapped in an `AnnotationWrapper`; with no match, or an empty array, the result is
     * null.
     */
    public static final AnnotationWrapper findAnnotation(Annotation[] annotations, FqName name) {
        annotations.getClass();
        name.getClass();
        int length = annotations.length;
        int index = 0;
        Annotation annotation;
        while (true) {
            if (index >= length) {
                annotation = null;
                break;
            }
            annotation = annotations[index];
            if (Objects.equals(ReflectClassUtilKt.getClassId(AppUtils.getJavaClass(AppUtils.getAnnotationClass(annotation))).asSingleFqName(), name)) {
                break;
            }
            index++;
        }
        if (annotation != null) {
            return new AnnotationWrapper(annotation);
        }
        return null;
    }

    /**
     * One `AnnotationWrapper` per annotation, kept in array order; the list is presized to the
     * array length.
     */
    public static final ArrayList wrapAnnotations(Annotation[] annotations) {
        annotations.getClass();
        ArrayList list = new ArrayList<>(annotations.length);
        for (Annotation annotation : annotations) {
            list.add(new AnnotationWrapper(annotation));
        }
        return list;
    }

    /**
     * Looks up the no-argument declared method named `unbox-impl` on `c`. If it is absent,
     * `MultiFunctionAdapter.throwReflectionError` reports it with the class and descriptor, and
     * null is returned only if that call returns normally.
     */
    public static final Method findUnboxMethod(Class c, TrackModel descriptor) {
        descriptor.getClass();
        try {
            Method declaredMethod = c.getDeclaredMethod("unbox-impl", null);
            declaredMethod.getClass();
            return declaredMethod;
        } catch (NoSuchMethodException e) {
            MultiFunctionAdapter.throwReflectionError("No unbox method found in inline class: ", c, " (calling ", descriptor);
            return null;
        }
    }

    /**
     * Checks only the toolbar's direct children, not nested views. `TextUtils.equals` compares
     * text content and accepts nulls, so several views can match.
     */
    public static ArrayList findTextViewsWithText(MaterialToolbar toolbar, CharSequence sequence) {
        ArrayList list = new ArrayList<>();
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            View childAt = toolbar.getChildAt(index);
            if (childAt instanceof TextView) {
                TextView view = (TextView) childAt;
                if (TextUtils.equals(view.getText(), sequence)) {
                    list.add(view);
                }
            }
        }
        return list;
    }

    /**
     * Decides whether a nullable type is reachable from `type` through its supertypes. A type
     * counts when it is marked nullable but not a class type, or is a nullable marker. `type`
     * itself is tested first, before the checker state is touched. Otherwise the search walks
     * supertypes, using `policy` to transform each one. It never expands class types, because NONE
     * is mapped to null and skipped.
     */
    public static boolean isNullableReachable(TypeCheckerState state, TypeNode type, SupertypePolicy policy) {
        SupertypePolicy none = SupertypePolicies.NONE;
        state.getClass();
        type.getClass();
        TypeSystemContext typeSystem = state.context;
        if (typeSystem.isMarkedNullable(type) && !typeSystem.isClassType(type) || typeSystem.isNullableMarker(type)) {
            return true;
        }
        // Must run before the deque and set are read; every later return clears the state so the
        // next search starts empty.
        state.initialize();
        ArrayDeque deque = state.supertypesDeque;
        deque.getClass();
        HashSet<Object> visited = state.supertypesSet;
        visited.getClass();
        // The start goes in with `push` and later types with `add`, while `pop` takes from the
        // head. After the start, types are therefore handled first-in first-out, breadth-first.
        deque.push(type);
        while (!deque.isEmpty()) {
            TypeNode current = (TypeNode) deque.pop();
            current.getClass();
            // The visited set stops cycles and repeated supertypes from being expanded twice.
            if (visited.add(current)) {
                SupertypePolicy currentPolicy;
                if (typeSystem.isClassType(current)) {
                    currentPolicy = none;
                } else {
                    currentPolicy = policy;
                }
                if (currentPolicy.equals(none)) {
                    currentPolicy = null;
                }
                if (currentPolicy == null) {
                    continue;
                }
                for (TypeEntry supertype : (Collection<TypeEntry>) typeSystem.supertypes(typeSystem.typeConstructor(current))) {
                    TypeNode next = currentPolicy.transformType(state, supertype);
                    if (typeSystem.isMarkedNullable(next) && !typeSystem.isClassType(next) || typeSystem.isNullableMarker(next)) {
                        // Clears before the early return so the shared deque and set are not left
                        // holding this search's entries.
                        state.clear();
                        return true;
                    }
                    deque.add(next);
                }
            }
        }
        state.clear();
        return false;
    }

    /**
     * Error types always match and class types never do. For anything else, the type's constructor
     * is compared with `constructor`, after an optional `checkType` when `verifyTypes` is on.
     */
    public static boolean isSubtypeWithCheck(TypeCheckerState state, TypeNode type, TypeConstructor constructor) {
        TypeSystemContext typeSystem = state.context;
        if (typeSystem.isErrorType(type)) {
            return true;
        }
        if (typeSystem.isClassType(type)) {
            return false;
        }
        if (state.verifyTypes) {
            typeSystem.checkType(type);
        }
        return typeSystem.areEqualConstructors(typeSystem.typeConstructor(type), constructor);
    }

    /**
     * True only when `d` is not visible and its shape is a `KClass`. `AppUtils.getPrimitiveType`
     * must also map that class to a class other than `void`; every other case gives false.
     */
    public static final boolean hasNonVoidReturn(Drawable2 d) {
        if (!d.isVisible()) {
            Shape classifier = d.getShape();
            boolean isRuntime = classifier instanceof KClass;
            Class javaClass = null;
            KClass runtimeClass;
            if (isRuntime) {
                runtimeClass = (KClass) classifier;
            } else {
                runtimeClass = null;
            }
            if (runtimeClass != null) {
                javaClass = AppUtils.getPrimitiveType(runtimeClass);
            }
            if (javaClass != null && !javaClass.equals(void.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every value parameter must have kind `INSTANCE`. An empty list passes. The member's name
     * must also equal the simple name from the class proto of its containing `ReflectKClass`.
     */
    public static final boolean isMainMethod(MemberDescriptor member) {
        member.getClass();
        List list = member.getValueParameters();
        if (list == null || !list.isEmpty()) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                if (((NamedMember) iterator.next()).getKind() != ReceiverKind.INSTANCE) {
                    return false;
                }
            }
        }
        String name = member.getName();
        ComparatorHolder container = member.getContainingDeclaration();
        boolean isReflect = container instanceof ReflectKClass;
        String s = null;
        ReflectKClass reflect;
        if (isReflect) {
            reflect = (ReflectKClass) container;
        } else {
            reflect = null;
        }
        if (reflect != null) {
            ClassMetadata proto = reflect.getClassProto();
            if (proto != null) {
                s = proto.simpleName;
            }
        }
        if (Objects.equals(name, s)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the largest of `i` and `values`; with no extra values it returns `i` unchanged.
     */
    public static int maxOf(int i, int... values) {
        for (int value : values) {
            i = Math.max(i, value);
        }
        return i;
    }

    /**
     * -1 is treated as "not set", so the key is left absent from the format.
     */
    public static void putIntIfValid(MediaFormat format, String key, int value) {
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    /**
     * Collects each default entry's `value` in entry order. The list is presized with
     * `collectionSizeOrDefault`, which uses the real size for collections and 10 otherwise. The
     * result is a store pairing the default kind with the entries and their values.
     */
    public static final CacheIndexStore populateDefaults(DescriptorOwner owner) {
        DescriptorKinds.defaultKind.getClass();
        Iterable entries = DefaultEntry.entries;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (DefaultEntry entry : (Iterable<DefaultEntry>) entries) {
            list.add(entry.value);
        }
        return new CacheIndexStore(owner, DescriptorKinds.defaultKind, entries, list);
    }

    /**
     * Same construction as `populateDefaults`, using the enum kind and `EnumEntry` values.
     */
    public static final CacheIndexStore createEnumDescriptor(DescriptorOwner owner) {
        DescriptorKind kind = DescriptorKinds.enumKind;
        kind.getClass();
        ArrayList<Object> entries = EnumEntry.entries;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Iterator<Object> iterator = entries.iterator();
        while (iterator.hasNext()) {
            list.add(((EnumEntry) iterator.next()).value);
        }
        return new CacheIndexStore(owner, kind, entries, list);
    }

    /**
     * A type counts in either of two cases. Its declaration may be an inline value class other
     * than `KnownNames.excludedName`. Or it may be a non-nullable class with a multi-field
     * representation. A type parameter is checked recursively through its upper bound from
     * `ExecutorFactory.upperBound`.
     */
    public static final boolean isInlineClassType(TypeRef type) {
        ClassifierDescriptor declaration = type.getConstructor().getDeclaration();
        if (declaration != null) {
            if (ClassChecks.isInlineClass(declaration) && ClassChecks.isValueClass(declaration) && !ClassAccess.getClassName((ClassDescriptor) declaration).equals(KnownNames.excludedName)) {
                return true;
            }
            ClassifierDescriptor nested = type.getConstructor().getDeclaration();
            if (nested != null && nested instanceof ClassDescriptor && ((ClassDescriptor) nested).getRepresentation() instanceof MultiFieldRepresentation && !TypeUtilities.isNullable(type)) {
                return true;
            }
        }
        Object declared = type.getConstructor().getDeclaration();
        TypeParameter parameter;
        if (declared instanceof TypeParameter) {
            parameter = (TypeParameter) declared;
        } else {
            parameter = null;
        }
        return parameter != null && isInlineClassType(ExecutorFactory.upperBound(parameter));
    }

    public static final void createUnitDescriptors(DescriptorOwner owner, DescriptorFactory factory) {
        factory.getClass();
        Iterable entries;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries = UnitEntry.entries, 10));
        for (UnitEntry entry : (Iterable<UnitEntry>) entries) {
            list.add(new UnitDescriptor(factory, entry.ordinal()));
        }
    }

    /**
     * Inflation is tried twice; if both attempts throw, no dialog is shown. Views are looked up
     * only after `show()`.
     */
    public static void showEditableFeedbackDialog(AppCompatActivity activity) {
        View view = null;
        try {
            view = LayoutInflater.from(activity).inflate(R.layout.show_editable_feedback_dlg, null);
        } catch (Exception e) {
            try {
                view = LayoutInflater.from(activity).inflate(R.layout.show_editable_feedback_dlg, null);
            } catch (Exception e1) {
            }
        }
        if (view != null) {
            FeedbackDialog dialog = new FeedbackDialog(activity);
            // Feature 1 is `Window.FEATURE_NO_TITLE`. It must be requested before
            // `setContentView`, or the window throws.
            dialog.requestWindowFeature(1);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            // Color 0 is fully transparent, so only the inflated layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
            View notNowView = (TextView) dialog.findViewById(R.id.not_now_btn);
            TextView submitView = (TextView) dialog.findViewById(R.id.submit_btn);
            EditText text = (EditText) dialog.findViewById(R.id.suggest_feedback_et);
            // Submit starts disabled and dimmed (black at alpha 66 of 255) while the text is
            // empty; the watcher added below updates it as text changes.
            if (submitView != null && text.getText().length() == 0) {
                submitView.setClickable(false);
                submitView.setEnabled(false);
                submitView.setTextColor(Color.argb(66, 0, 0, 0));
            }
            // Clearing both flags lets the window take focus and talk to the input method, so the
            // keyboard opens for the `EditText`.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            ResultConsumer insetsConsumer = new ResultConsumer(1, window, activity);
            // Observes IME height with the activity as lifecycle owner. The same consumer is
            // handed to the dismiss action at the end.
            ImeAnimationController.IME_HEIGHT_KEY.observe(activity, insetsConsumer::accept);
            window.setGravity(Gravity.TOP);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            EditorProUtils.showKeyboard(text);
            text.addTextChangedListener(new EmptyTextColorWatcher(submitView, activity));
            notNowView.setOnClickListener(new DialogClickListener3(text, dialog, 0));
            submitView.setOnClickListener(new FeedbackClickListener(text, dialog, activity));
            dialog.listener = new TypedHolder2(15, text, dialog, false);
            dialog.setOnDismissListener(new DismissAction(1, insetsConsumer, text));
        }
    }

    /**
     * One buffer per list element. Each key is built from `"csd-"` and the element's index, so
     * list order sets which codec-specific slot each array fills. `ByteBuffer.wrap` shares the
     * array rather than copying it.
     */
    public static void setCodecSpecificData(MediaFormat format, List list) {
        for (int index = 0; index < list.size(); index++) {
            format.setByteBuffer(HashUtils2.concat(index, "csd-"), ByteBuffer.wrap((byte[]) list.get(index)));
        }
    }

    /**
     * `type` 0 selects storage, 1 selects camera, and any other value selects audio. On API 33
     * (TIRAMISU) and later, the storage text refers to photo/video access instead of storage. The
     * message is three lines: open settings, tap permissions, then the specific toggle.
     */
    public static void showPermissionRationale(AppCompatActivity host, int type) {
        int useMediaPermissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            useMediaPermissions = 1;
        } else {
            useMediaPermissions = 0;
        }
        String message;
        int rationaleId;
        if (type == 0) {
            message = host.getString(R.string.open_settings_0) + "\n" + host.getString(R.string.tap_permissions) + "\n"
                    + host.getString(useMediaPermissions != 0 ? R.string.setting_turn_on_photos_videos : R.string.turn_on_storage);
            rationaleId = useMediaPermissions != 0 ? R.string.allow_storage_access_hint2 : R.string.request_storage_rationale;
        } else if (type == 1) {
            message = host.getString(R.string.open_settings_0) + "\n" + host.getString(R.string.tap_permissions) + "\n"
                    + host.getString(R.string.turn_on_camera);
            rationaleId = R.string.request_camera_rationale;
        } else {
            message = host.getString(R.string.open_settings_0) + "\n" + host.getString(R.string.tap_permissions) + "\n"
                    + host.getString(R.string.turn_on_audio);
            rationaleId = R.string.request_audio_rationale;
        }
        CommonDialogBuilder builder = new CommonDialogBuilder(host, DialogThemes.STANDARD);
        // Back can cancel the dialog, but touches outside it do not.
        builder.cancelable = true;
        builder.cancelOnTouchOutside = false;
        builder.setTitle(rationaleId);
        builder.message = message;
        builder.positiveText = StringUtils.toTitleCase(host.getString(R.string.open_settings_1));
        builder.positiveListener = new AlertHandler(7, host);
        builder.build().show();
    }

    /**
     * Buttons are wired by view id through the builder's click-listener map. The confirm id starts
     * `StartActivityAction` and the cancel id gets `DismissClickListener`.
     */
    public static void showUpdateRequiredDialog(AppCompatActivity activity) {
        CommonDialogBuilder builder = new CommonDialogBuilder(activity, DialogThemes.STANDARD);
        builder.setTitle(R.string.new_update_required);
        builder.setMessage(R.string.new_update_required_message);
        builder.setPositiveButton(R.string.update);
        builder.negativeText = builder.context.getString(R.string.common_cancel);
        StartActivityAction confirm = new StartActivityAction(activity);
        SparseArray listeners = builder.clickListeners;
        listeners.put(R.id.btn_confirm, confirm);
        listeners.put(R.id.btn_cancel, new DismissClickListener());
        builder.build().show();
    }

    /**
     * Returns the Java class of a value class, or null. A non-nullable type always qualifies. A
     * nullable one qualifies only when its underlying type is non-nullable and `hasNonVoidReturn`
     * is false for it. A null `type` or a non-`KClass` shape gives null.
     */
    public static final Class getUnboxedClass(Drawable2 type) {
        Shape classifier;
        if (type != null) {
            classifier = type.getShape();
        } else {
            classifier = null;
        }
        KClass runtimeClass;
        if (classifier instanceof KClass) {
            runtimeClass = (KClass) classifier;
        } else {
            runtimeClass = null;
        }
        if (runtimeClass != null && runtimeClass.isValue()) {
            if (!TypeHelpers.isNullable(type)) {
                return AppUtils.getJavaClass(runtimeClass);
            }
            Drawable2 underlying = TypeHelpers.getUnderlyingType(type);
            if (underlying != null && !TypeHelpers.isNullable(underlying) && !hasNonVoidReturn(underlying)) {
                return AppUtils.getJavaClass(runtimeClass);
            }
        }
        return null;
    }

    /**
     * A `WrappedValue` with a non-null `value` is unwrapped. Any other object, including a wrapper
     * holding null, is returned as is.
     */
    public static final Object unwrapValue(Object o) {
        WrappedValue wrapper;
        if (o instanceof WrappedValue) {
            wrapper = (WrappedValue) o;
        } else {
            wrapper = null;
        }
        if (wrapper != null) {
            Object value = wrapper.value;
            if (value != null) {
                return value;
            }
        }
        return o;
    }

    /**
     * Same construction as `populateDefaults`, using the variant kind and `VariantEntry` values.
     */
    public static final CacheIndexStore createVariantDescriptor(DescriptorOwner owner) {
        DescriptorKind kind = DescriptorKinds.variantKind;
        kind.getClass();
        ArrayList<Object> entries = VariantEntry.entries;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Iterator<Object> iterator = entries.iterator();
        while (iterator.hasNext()) {
            list.add(((VariantEntry) iterator.next()).value);
        }
        return new CacheIndexStore(owner, kind, entries, list);
    }
}
