/*
 * Static helpers for four areas: finding a kotlinx serializer for a class by reflection, adding,
 * showing and popping fragments tagged with their class name, adjusting window system bars, and
 * small parsing, formatting and OpenGL tasks. The serializer lookup tries several places in turn
 * and falls back to an enum or polymorphic serializer. Fragment adds that go onto the back stack
 * set the "arguments_inBackStack" argument, and the removal helpers use that flag to choose
 * between popping the back stack and removing the fragment directly. Two values are built on first
 * use and then kept in static fields: a reflection cache and a background dispatcher. Checked
 * exceptions from reflection are rethrown unchecked through sneakyThrow.
 */
package unnamed;

import android.opengl.GLES20;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bramerel.baseutils.mmkv.PreferencesException;
import com.bravonex.pridavio.exception.firebase.RemoveOrPopFragmentException;

import lornenor.pictureeditor.photoeditor.R;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import jp.co.cyberagent.android.gpuimage.compat.utils.OpenGlUtils;
import kotlin.Result;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import okhttp3.Headers;

import okio.Buffer;
import okio.BufferedSource;

import kotlin.ResultKt;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import androidx.lifecycle.Lifecycle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.Polymorphic;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.NamedCompanion;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Holds only static members; none of the shown code creates an instance.
 */
public abstract class AppUtils3 {
    /**
     * Monitor held by getNativeCallDispatcher while it builds the dispatcher, so only one
     * HandlerThread is started.
     */
    public static final Object lock = new Object();
    public static final Object pool = new Object();
    /**
     * Built by the first call to getReflectionCache and returned by later calls.
     */
    public static CacheIndexStore reflectionCache;
    /**
     * Set under lock together with nativeDispatcherHandler; a non-null value is returned at once
     * by getNativeCallDispatcher.
     */
    public static HandlerDispatcher nativeDispatcher;
    public static MessageHandler nativeDispatcherHandler;

    /**
     * Calls a method named "serializer" declared on the instance's own class, passing the given
     * serializers. The lookup matches on parameter count, with every parameter typed Serializer:
     * two serializers look for serializer(Serializer, Serializer) and none looks for serializer().
     * Returns null when no such method exists or when the result is not a Serializer.
     */
    public static final Serializer findSerializerViaMethod(Object objectInstance, Serializer... serializerArr) {
        try {
            Serializer serializer = null;
            try {
                Class<?>[] clsArr = new Class[0];
                // With no type serializers the empty array is kept, so the lookup targets the
                // no-argument overload.
                if (!(serializerArr.length == 0)) {
                    clsArr = new Class[serializerArr.length];
                    for (int i = 0; i < serializerArr.length; i++) {
                        clsArr[i] = Serializer.class;
                    }
                }
                // getDeclaredMethod sees only methods declared on this exact class. Inherited ones
                // raise NoSuchMethodException, which gives null.
                Method declaredMethod = objectInstance.getClass().getDeclaredMethod("serializer", (Class[]) clsArr.clone());
                Object invoke = declaredMethod.invoke(objectInstance, (Object[]) serializerArr.clone());
                if (invoke instanceof Serializer) {
                    serializer = (Serializer) invoke;
                }
                return serializer;
            } catch (NoSuchMethodException unused) {
                return null;
            } catch (InvocationTargetException e) {
                // Errors thrown inside serializer() arrive wrapped in InvocationTargetException.
                // They are rewrapped so that the message is the cause's own, or the wrapper's
                // message when the cause has none.
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw new InvocationTargetException(cause, cause.getMessage() == null ? e.getMessage() : cause.getMessage());
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Resolves a serializer in a fixed order. First, an enum without SerializedWith or Polymorphic
     * gets an EnumSerializer. Then it tries the Companion field's serializer(...), then a unique
     * Kotlin object INSTANCE with a unique no-arg serializer(), then a static field whose type is
     * marked NamedCompanion, and then a unique nested "$serializer" class's INSTANCE. Last comes a
     * PolymorphicSerializer when the class allows it. Returns null when every step fails.
     */
    public static final Serializer serializerOrNull(KClass runtimeClass, Serializer... serializerArr) {
        try {
            Class loaderClass = AppUtils.getJavaClass(runtimeClass);
            Serializer[] typeSerializers = Arrays.copyOf(serializerArr, serializerArr.length);
            // An enum marked SerializedWith or Polymorphic skips this shortcut and goes through
            // the companion and annotation checks instead.
            if (loaderClass.isEnum() && loaderClass.getAnnotation(SerializedWith.class) == null && loaderClass.getAnnotation(Polymorphic.class) == null) {
                Object[] enumConstants = loaderClass.getEnumConstants();
                String qualifiedName = loaderClass.getCanonicalName();
                return new KSerializerAdapter(new EnumSerializer(qualifiedName, (Enum[]) enumConstants));
            }
            Serializer[] typeSerializers2 = Arrays.copyOf(typeSerializers, typeSerializers.length);
            Object companionObjectInstance = null;
            // Any failure reading a static "Companion" field, such as the field being absent or
            // inaccessible, is ignored and leaves the instance null, so the next strategy runs.
            try {
                Field field = loaderClass.getDeclaredField("Companion");
                field.setAccessible(true);
                companionObjectInstance = field.get((Object) null);
            } catch (Throwable unused) {
            }
            // Only when a companion exists are the type serializers forwarded to its
            // serializer(...) overload of matching arity.
            Serializer serializer = companionObjectInstance == null ? null : findSerializerViaMethod(companionObjectInstance, Arrays.copyOf(typeSerializers2, typeSerializers2.length));
            if (serializer == null) {
                String canonicalName = loaderClass.getCanonicalName();
                Object objectSerializer = null;
                // Class names starting with "java." or "kotlin." (case-sensitive) are skipped
                // here, and so are classes with no canonical name, such as anonymous or local
                // ones.
                if (canonicalName != null && !StringsKt.startsWith(canonicalName, "java.", false) && !StringsKt.startsWith(canonicalName, "kotlin.", false)) {
                    // A Kotlin object exposes a single static INSTANCE field and a no-arg serializer() method.
                    Field[] fields = loaderClass.getDeclaredFields();
                    Field field2 = null;
                    int i = 0;
                    // Uniqueness scan: the first match is kept and any later match resets the
                    // choice to null. So zero matches give null, one gives that field, and two or
                    // more give null.
                    for (Field field3 : fields) {
                        if (Intrinsics.areEqual(field3.getName(), "INSTANCE") && Intrinsics.areEqual(field3.getType(), (Object) loaderClass) && Modifier.isStatic(field3.getModifiers())) {
                            if (i != 0) {
                                field2 = null;
                            } else {
                                field2 = field3;
                                i = 1;
                            }
                        }
                    }
                    if (i == 0) {
                        field2 = null;
                    }
                    Field field4 = field2;
                    if (field4 != null) {
                        Object objectInstance = field4.get((Object) null);
                        // getMethods lists public methods, inherited ones included, unlike the
                        // declared-only lookup in findSerializerViaMethod.
                        Method[] methods = loaderClass.getMethods();
                        Method method = null;
                        int i2 = 0;
                        for (Method method2 : methods) {
                            if (Intrinsics.areEqual(method2.getName(), "serializer")) {
                                Class<?>[] parameterTypes = method2.getParameterTypes();
                                // The return type must be exactly Serializer; a method declared to
                                // return a subtype does not match. More than one match again
                                // yields null.
                                if (parameterTypes.length == 0 && Intrinsics.areEqual(method2.getReturnType(), (Object) Serializer.class)) {
                                    if (i2 != 0) {
                                        method = null;
                                    } else {
                                        method = method2;
                                        i2 = 1;
                                    }
                                }
                            }
                        }
                        if (i2 == 0) {
                            method = null;
                        }
                        Method method3 = method;
                        // The no-arg serializer() is called on the object read from the INSTANCE
                        // field.
                        objectSerializer = method3 != null ? method3.invoke(objectInstance, new Object[0]) : null;
                    }
                }
                // A result that is not a Serializer is dropped, so the named-companion step still
                // runs.
                if (objectSerializer instanceof Serializer) {
                    serializer = (Serializer) objectSerializer;
                }
                if (serializer == null) {
                    Serializer[] typeSerializers3 = Arrays.copyOf(typeSerializers2, typeSerializers2.length);
                    Field[] declaredFields = loaderClass.getDeclaredFields();
                    int length = declaredFields.length;
                    int i3 = 0;
                    Field companionField;
                    // Stops at the first static field whose declared type carries NamedCompanion;
                    // companionField is null when the loop runs off the end.
                    while (true) {
                        if (i3 >= length) {
                            companionField = null;
                            break;
                        }
                        companionField = declaredFields[i3];
                        if (Modifier.isStatic(companionField.getModifiers()) && companionField.getType().getAnnotation(NamedCompanion.class) != null) {
                            break;
                        }
                        i3++;
                    }
                    Object namedCompanionInstance = null;
                    if (companionField != null) {
                        // A failure reading that field counts as no companion rather than an
                        // error.
                        try {
                            companionField.setAccessible(true);
                            namedCompanionInstance = companionField.get((Object) null);
                        } catch (Throwable unused2) {
                            namedCompanionInstance = null;
                        }
                    }
                    serializer = namedCompanionInstance == null ? null : findSerializerViaMethod(namedCompanionInstance, Arrays.copyOf(typeSerializers3, typeSerializers3.length));
                    if (serializer == null) {
                        try {
                            // Looks for exactly one nested class whose simple name is
                            // "$serializer". Two or more, like none, give null.
                            Class[] declaredClasses = loaderClass.getDeclaredClasses();
                            Class serializerClass = null;
                            int i4 = 0;
                            for (Class declaredClass : declaredClasses) {
                                if (declaredClass.getSimpleName().equals("$serializer")) {
                                    if (i4 != 0) {
                                        serializerClass = null;
                                    } else {
                                        serializerClass = declaredClass;
                                        i4 = 1;
                                    }
                                }
                            }
                            if (i4 == 0) {
                                serializerClass = null;
                            }
                            // getField finds only a public INSTANCE. When it is missing,
                            // NoSuchFieldException gives null; other reflection errors reach the
                            // outer catch and are rethrown.
                            Field instanceField = serializerClass != null ? serializerClass.getField("INSTANCE") : null;
                            Object obj2 = instanceField == null ? null : instanceField.get((Object) null);
                            if (obj2 instanceof Serializer) {
                                serializer = (Serializer) obj2;
                            } else {
                                serializer = null;
                            }
                        } catch (NoSuchFieldException unused3) {
                            serializer = null;
                        }
                    }
                    if (serializer == null) {
                        // Without Polymorphic, the class qualifies only when SerializedWith names
                        // PolymorphicSerializer. Any other serializer class, or no annotation at
                        // all, returns null.
                        if (loaderClass.getAnnotation(Polymorphic.class) == null) {
                            SerializedWith annotation = (SerializedWith) loaderClass.getAnnotation(SerializedWith.class);
                            if (annotation == null) {
                                return null;
                            }
                            Class with = annotation.with();
                            if (!Reflection.getOrCreateKotlinClass(with).equals(Reflection.getOrCreateKotlinClass(PolymorphicSerializer.class))) {
                                return null;
                            }
                        }
                        // The polymorphic fallback is built for the class itself, not for the
                        // runtime KClass argument.
                        KClass kotlinClass = Reflection.getOrCreateKotlinClass(loaderClass);
                        return new KSerializerAdapter(new PolymorphicSerializer(kotlinClass));
                    }
                }
                return serializer;
            }
            return serializer;
        } catch (Throwable th) {
            // Reflection failures such as IllegalAccessException from reading INSTANCE are
            // rethrown unchecked rather than turned into null.
            throw sneakyThrow(th);
        }
    }

    /**
     * True at once when the fragment's arguments carry "arguments_inBackStack", which the add
     * helpers here set. Otherwise each back stack entry is scanned, and a match is an entry named
     * after the fragment's class or after its tag. The add helpers use the class name for both.
     */
    public static boolean isInBackStack(FragmentManager fragmentManager, Fragment fragment) {
        BaseBundle arguments = fragment.getArguments();
        // A fragment with no arguments counts as unflagged and goes through the scan.
        if (arguments != null ? !arguments.getBoolean("arguments_inBackStack") : true) {
            int backStackEntryCount = fragmentManager.getBackStackEntryCount();
            if (backStackEntryCount > 0) {
                for (int i = 0; i < backStackEntryCount; i++) {
                    FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(i);
                    String str = entry.getName();
                    // Entries with a null name are skipped, so a null fragment tag never matches.
                    if (str != null && (str.equals(fragment.getClass().getName()) || Objects.equals(entry.getName(), fragment.getTag()))) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Looks up Looper.getMainLooper by reflection, so a runtime without the Android class returns
     * false instead of failing. True only when the call succeeds and returns non-null.
     */
    public static boolean hasMainLooper() {
        boolean z = false;
        try {
            if (Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper", new Class[0]).invoke(null, new Object[0]) != null) {
                z = true;
            }
        } catch (ClassNotFoundException | InvocationTargetException | IllegalAccessException | NoSuchMethodException unused) {
        }
        return z;
    }

    /**
     * Replaces each "%s" in order with the next argument. Arguments left over are appended in
     * brackets, and placeholders left over stay as literal "%s". Trace: ("x %s", 1, 2, 3) gives "x
     * 1 [2, 3]", and ("a %s b %s", 1) gives "a 1 b %s". The objArr array is overwritten in place
     * with the string forms.
     */
    public static String formatMessage(String str, Object... objArr) {
        int i = 0;
        // Nulls become "null". A toString that throws is logged as a warning and replaced by a
        // "<ClassName@hexhash threw ExceptionClass>" marker, so formatting never fails on a bad
        // argument.
        for (int i3 = 0; i3 < objArr.length; i3++) {
            Object obj = objArr[i3];
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    String name = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + name, e);
                    obj = new StringBuilder("<").append(name).append(" threw ").append(e.getClass().getName()).append(">").toString();
                }
            }
            objArr[i3] = obj;
        }
        // The capacity of the template length plus 16 per argument is only a sizing hint; the
        // builder grows as needed.
        StringBuilder sb2 = new StringBuilder(str.length() + (objArr.length * 16));
        int i4 = 0;
        for (; i < objArr.length; i++) {
            int indexOf = str.indexOf("%s", i4);
            if (indexOf == -1) {
                break;
            }
            sb2.append(str, i4, indexOf);
            sb2.append(objArr[i]);
            i4 = indexOf + 2;
        }
        // Text after the last placeholder used, or the whole template when none matched, is always
        // copied.
        sb2.append(str, i4, str.length());
        if (i < objArr.length) {
            sb2.append(" [");
            sb2.append(objArr[i]);
            for (int i6 = i + 1; i6 < objArr.length; i6++) {
                sb2.append(", ");
                sb2.append(objArr[i6]);
            }
            sb2.append(']');
        }
        return sb2.toString();
    }

    /**
     * Invokes the Method held in the cache's source field on cls with no arguments. Returns null
     * when that field is null, and rethrows any failure of the call unchecked.
     */
    public static Boolean isSealedClass(Class cls) {
        try {
            Method method = (Method) getReflectionCache().source;
            if (method == null) {
                return null;
            }
            Object bool = method.invoke(cls, new Object[0]);
            return (Boolean) bool;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Collects the field names listed in every Vary header: each value is split on commas and each
     * piece is trimmed. Trace: "Accept-Encoding, User-Agent" plus a second "accept-encoding"
     * header yields two entries. Returns the immutable empty set when no Vary header exists.
     */
    public static Set parseVaryHeaders(Headers headers) {
        Set set = null;
        for (int i = 0; i < headers.size(); i++) {
            if ("Vary".equalsIgnoreCase(headers.name(i))) {
                String value = headers.value(i);
                if (set == null) {
                    // The set uses case-insensitive ordering, so names that differ only in case
                    // are stored once and are found in any case.
                    set = new TreeSet(String.CASE_INSENSITIVE_ORDER);
                }
                for (String trim : StringsKt.split(value, new char[]{','}, false, 0)) {
                    set.add(StringsKt.trim((CharSequence) trim).toString());
                }
            }
        }
        return set != null ? set : Collections.emptySet();
    }

    /**
     * Level R and above, the newer level checked first included, use the window's own setting.
     * Older levels emulate it through legacy system UI visibility flags.
     */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
            return;
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
            return;
        }
        // Below R, fitting clears the three layout flags and not fitting sets them. Every other
        // visibility bit is kept unchanged.
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // 0x700: layout-stable, layout-hide-navigation and layout-fullscreen flags.
        decorView.setSystemUiVisibility(decorFitsSystemWindows ? systemUiVisibility & ~0x700 : systemUiVisibility | 0x700);
    }

    /**
     * Compiles GLSL source as a shader of the given GL type on the calling thread's current GL
     * context. Returns the shader handle, or 0 when compilation fails.
     */
    public static int compileShader(int i, String str) {
        int[] iArr = new int[1];
        int glCreateShader = GLES20.glCreateShader(i);
        GLES20.glShaderSource(glCreateShader, str);
        GLES20.glCompileShader(glCreateShader);
        GLES20.glGetShaderiv(glCreateShader, GLES20.GL_COMPILE_STATUS, iArr, 0);
        if (iArr[0] == 0) {
            // Newlines in the driver's info log are replaced with "==>" so the whole log fits one
            // exception message, which is reported before 0 is returned.
            String message = "Compilation:" + GLES20.glGetShaderInfoLog(glCreateShader).replace("\n", "==>");
            Analytics.recordException(new OpenGlUtils.GetShaderException(message), null, "");
            return 0;
        }
        return glCreateShader;
    }

    /**
     * Builds the cache on first call. It is filled with the Class methods isSealed,
     * getPermittedSubclasses, isRecord and getRecordComponents when the runtime has them.
     */
    public static CacheIndexStore getReflectionCache() {
        CacheIndexStore cache = reflectionCache;
        if (cache == null) {
            CacheIndexStore created;
            try {
                created = new CacheIndexStore(Class.class.getMethod("isSealed", new Class[0]),
                        Class.class.getMethod("getPermittedSubclasses", new Class[0]), Class.class.getMethod("isRecord", new Class[0]),
                        Class.class.getMethod("getRecordComponents", new Class[0]), 25, false);
            } catch (NoSuchMethodException unused) {
                // If any one of the four methods is missing, all four slots are null rather than
                // partly filled.
                created = new CacheIndexStore(null, null, null, null, 25, false);
            }
            reflectionCache = created;
            return created;
        }
        return cache;
    }

    /**
     * Logs a preference failure with the path and default value in the message; any error raised
     * while logging is swallowed so the caller's flow continues.
     */
    public static void logPreferenceError(String apkPath, String defaultValue, Exception e) {
        try {
            Logger2.error("MmkvCompatPreference", new PreferencesException(apkPath + ", shared preferences occur exception, " + defaultValue, e).getMessage(), e);
        } catch (Throwable unused) {
        }
    }

    /**
     * Boxes the throwable as a Kotlin Result failure value; unwrapAndThrow reverses it.
     */
    public static final Object wrapException(Throwable th) {
        return ResultKt.createFailure(th);
    }

    /**
     * Plain values pass through; only a Result failure rethrows its stored exception, unchecked.
     */
    public static final void unwrapAndThrow(Object obj) {
        try {
            if (!(obj instanceof Result.Failure)) {
                return;
            }
            throw ((Result.Failure) obj).exception;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Shows again, with a fade-in, the hidden fragment tagged with the class name. Returns false
     * when there is none or the commit throws IllegalStateException.
     */
    public static boolean removeFragmentByClass(AppCompatActivity hostActivity2, Class cls) {
        FragmentManager supportFragmentManager = hostActivity2.getSupportFragmentManager();
        // The transaction is begun before the lookup and is left uncommitted when no fragment is
        // found.
        FragmentTransaction dialogTransaction = supportFragmentManager.beginTransaction();
        Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(cls.getName());
        if (findFragmentByTag == null) {
            return false;
        }
        // Only the enter animation is set; the other three are 0, meaning none.
        dialogTransaction.setCustomAnimations(R.anim.alpha_in, 0, 0, 0);
        dialogTransaction.show(findFragmentByTag);
        try {
            dialogTransaction.commitAllowingStateLoss();
            return true;
        } catch (IllegalStateException unused) {
            return false;
        }
    }

    /**
     * Removes the fragment tagged with the class name if there is one. The transaction is
     * committed either way, and an IllegalStateException from the commit is ignored.
     */
    public static void removeFragmentIfAdded(AppCompatActivity hostActivity2, Class cls) {
        FragmentManager supportFragmentManager = hostActivity2.getSupportFragmentManager();
        FragmentTransaction dialogTransaction = supportFragmentManager.beginTransaction();
        Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(cls.getName());
        if (findFragmentByTag != null) {
            dialogTransaction.remove(findFragmentByTag);
        }
        try {
            dialogTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException unused) {
        }
    }

    /**
     * Adds rather than replaces, with only enter and pop-exit animations; an existing fragment
     * with the class-name tag is reattached instead.
     */
    public static void showFragment(AppCompatActivity hostActivity2, Class cls, int containerId, int enterAnim, int popExitAnim, Bundle bundle) {
        addFragmentWithAnim(hostActivity2, cls, containerId, enterAnim, 0, 0, popExitAnim, bundle, false);
    }

    /**
     * With replace false, an existing fragment tagged with the class name is reattached and
     * returned, and its bundle is ignored. Otherwise a new fragment is added or replaced with the
     * class name as its tag and as its back stack entry name, which isInBackStack and
     * popBackStackToFragment match on. The new fragment is returned even when its commit throws
     * IllegalStateException.
     */
    public static Fragment addFragmentWithAnim(AppCompatActivity hostActivity2, Class cls, int containerId, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim, Bundle bundle, boolean replace) {
        FragmentManager supportFragmentManager = hostActivity2.getSupportFragmentManager();
        FragmentTransaction dialogTransaction = supportFragmentManager.beginTransaction();
        String name = cls.getName();
        if (!replace) {
            try {
                Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(name);
                if (findFragmentByTag != null) {
                    dialogTransaction.attach(findFragmentByTag);
                    dialogTransaction.commitAllowingStateLoss();
                    return findFragmentByTag;
                }
            } catch (Exception unused) {
                // A fresh transaction is started so nothing queued before the exception is
                // committed with the new fragment.
                dialogTransaction = supportFragmentManager.beginTransaction();
            }
        }
        String name2 = cls.getName();
        Fragment instantiate = Fragment.instantiate(hostActivity2.getApplicationContext(), name2, bundle);
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Marks the fragment as back-stacked so removeFragmentInstance pops it instead of removing
        // it; a null bundle is replaced by a new one to carry the flag.
        bundle.putBoolean("arguments_inBackStack", true);
        instantiate.setArguments(bundle);
        dialogTransaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        if (replace) {
            dialogTransaction.replace(containerId, instantiate, name2);
        } else {
            dialogTransaction.add(containerId, instantiate, name2);
        }
        // Every fragment added here goes onto the back stack, unlike addFragment, where that is
        // optional.
        dialogTransaction.addToBackStack(name2);
        try {
            dialogTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException unused2) {
        }
        return instantiate;
    }

    /**
     * Opens the fragment in the full-screen container with slide-from-bottom animations, reusing
     * an existing instance tagged with the class name.
     */
    public static Fragment showFullFragment(AppCompatActivity hostActivity2, Class cls, Bundle bundle) {
        return addFragmentWithAnim(hostActivity2, cls, R.id.full_fragment_container, R.anim.bottom_in_percent_10, R.anim.bottom_out_percent_10, R.anim.pop_enter_bottom_in, R.anim.pop_exit_bottom_out_addtype, bundle, false);
    }

    /**
     * Like findFragment, but a hidden fragment counts as not found.
     */
    public static Fragment findActiveFragment(AppCompatActivity activity, Class cls) {
        Fragment findFragmentByTag = activity.getSupportFragmentManager().findFragmentByTag(cls.getName());
        if (findFragmentByTag != null && !findFragmentByTag.isHidden()) {
            return findFragmentByTag;
        }
        return null;
    }

    /**
     * The fragment tagged with the class name, hidden or not; null when there is none.
     */
    public static Fragment findFragment(AppCompatActivity activity, Class cls) {
        if (activity == null || cls == null) {
            return null;
        }
        return activity.getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    /**
     * Flagged fragments are popped from the back stack by class; unflagged ones are removed by a
     * transaction. A mismatch, meaning a fragment in the back stack but unflagged, is reported to
     * analytics, yet the removal still goes ahead.
     */
    public static void removeFragmentInstance(AppCompatActivity hostActivity2, PresenterView2 fragmentView2) {
        if (hostActivity2 == null) {
            return;
        }
        BaseBundle arguments = fragmentView2.getArguments();
        if (arguments != null ? arguments.getBoolean("arguments_inBackStack") : false) {
            popBackStackToFragment(hostActivity2, fragmentView2.getClass());
            return;
        }
        // A fragment that is not resumed is not removed now. Removal is deferred through runWhenResumed.
        if (!fragmentView2.isResumed()) {
            fragmentView2.runWhenResumed(new DispatchRunnable8(9, hostActivity2, fragmentView2));
            return;
        }
        try {
            FragmentManager supportFragmentManager = hostActivity2.getSupportFragmentManager();
            if (isInBackStack(supportFragmentManager, fragmentView2)) {
                Analytics.recordException(new RemoveOrPopFragmentException("fragment is in back stack, but use remove to removeFragment", null), null, "");
            }
            // Failures here are logged and reported instead of thrown, so callers are not
            // interrupted.
            FragmentTransaction dialogTransaction = supportFragmentManager.beginTransaction();
            dialogTransaction.remove(fragmentView2);
            dialogTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Logger2.warn(e, "FragmentFactory");
            Analytics.recordException(e, null, "");
        }
    }

    public static void popBackStackToFragment(AppCompatActivity hostActivity2, Class cls) {
        if (hostActivity2 == null || cls == null) {
            return;
        }
        String name = cls.getName();
        FragmentManager supportFragmentManager = hostActivity2.getSupportFragmentManager();
        // The fragment is found by its class-name tag; when none exists nothing happens and
        // nothing is reported.
        Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(name);
        if (findFragmentByTag == null) {
            return;
        }
        // A BaseFragment that is not resumed has the pop deferred through runWhenResumed. Other
        // fragments are popped now.
        if (!findFragmentByTag.isResumed() && (findFragmentByTag instanceof BaseFragment)) {
            ((BaseFragment) findFragmentByTag).runWhenResumed(new DispatchRunnable8(8, hostActivity2, cls));
            return;
        }
        // A fragment not in the back stack is reported to analytics, but the pop is still
        // attempted.
        if (!isInBackStack(supportFragmentManager, findFragmentByTag)) {
            Analytics.recordException(new RemoveOrPopFragmentException("fragment is not in back stack, but use popBackStack to removeFragment", null), null, "");
        }
        try {
            if (supportFragmentManager.getBackStackEntryCount() < 0) {
                return;
            }
            // The weak reference records the fragment being popped without keeping it from being
            // collected.
            StringUtils.lastRemovedFragment = new WeakReference(findFragmentByTag);
            // The inclusive flag pops the entry named after the class together with every entry
            // added after it.
            supportFragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (IllegalStateException e) {
            Logger2.warn(e, "FragmentFactory");
            Analytics.recordException(e, null, "");
        }
    }

    /**
     * The same string serves as fragment tag and back stack name. Null or empty tags and tags with
     * no live fragment are ignored, and a failed pop is swallowed.
     */
    public static void popBackStackByTag(AppCompatActivity hostActivity2, String str) {
        if (hostActivity2 != null && !TextUtils.isEmpty(str)) {
            FragmentManager supportFragmentManager = hostActivity2.getSupportFragmentManager();
            if (supportFragmentManager.findFragmentByTag(str) != null) {
                try {
                    supportFragmentManager.popBackStack(str, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } catch (IllegalStateException unused) {
                }
            }
        }
    }

    /**
     * Acts only when that fragment is baseEditFragment, hidden and added.
     */
    public static void restoreTopFragment(AppCompatActivity hostActivity2, BaseEditFragment baseEditFragment) {
        // The last fragment in the manager's list is taken as the top one.
        List snapshotFragments = hostActivity2.getSupportFragmentManager().getFragments();
        if (!snapshotFragments.isEmpty()) {
            Fragment fragment = (Fragment) snapshotFragments.get(snapshotFragments.size() - 1);
            if (fragment == baseEditFragment && fragment.isHidden() && fragment.isAdded()) {
                Logger2.log(3, "FragmentFactory", "top fragment is hidden,fragment=" + baseEditFragment.getClass().getName());
                // removeFragmentByClass makes the hidden fragment visible again with a fade-in.
                removeFragmentByClass(hostActivity2, baseEditFragment.getClass());
            }
        }
    }

    /**
     * Adds without animations. With reuseExisting, a fragment tagged with the class name is
     * reattached and returned. The back stack flag and back stack entry are added only when
     * addToBackStack is true, and arguments are set only when there is a bundle.
     */
    public static Fragment addFragment(AppCompatActivity hostActivity2, Class cls, int containerId, Bundle bundle, boolean addToBackStack, boolean reuseExisting) {
        FragmentManager supportFragmentManager = hostActivity2.getSupportFragmentManager();
        FragmentTransaction dialogTransaction = supportFragmentManager.beginTransaction();
        dialogTransaction.setCustomAnimations(0, 0, 0, 0);
        if (reuseExisting) {
            try {
                Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(cls.getName());
                if (findFragmentByTag != null) {
                    dialogTransaction.attach(findFragmentByTag);
                    dialogTransaction.commitAllowingStateLoss();
                    return findFragmentByTag;
                }
                // Starting a new transaction when no match is found keeps later steps off the one
                // begun earlier. If the lookup throws, the earlier transaction is used as it is.
                dialogTransaction = supportFragmentManager.beginTransaction();
            } catch (Exception unused) {
            }
        }
        Fragment fragment = Fragment.instantiate(hostActivity2.getApplicationContext(), cls.getName(), bundle);
        if (fragment != null) {
            if (addToBackStack) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putBoolean("arguments_inBackStack", true);
            }
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            String name = cls.getName();
            dialogTransaction.add(containerId, fragment, name);
            if (addToBackStack) {
                dialogTransaction.addToBackStack(name);
            }
            try {
                dialogTransaction.commitAllowingStateLoss();
            } catch (IllegalStateException unused2) {
            }
        }
        return fragment;
    }

    /**
     * The screens' full-screen window: the status bar is hidden (it comes back for a moment on a
     * swipe from the edge); hideNavigation hides the navigation bar as well.
     */
    public static void setFullscreen(android.view.Window window, boolean hideNavigation) {
        // The status bar is always hidden. With hideNavigation false the navigation bar is left in
        // whatever state it was in; it is not shown again.
        androidx.core.view.WindowInsetsControllerCompat controller = androidx.core.view.WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setSystemBarsBehavior(androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(androidx.core.view.WindowInsetsCompat.Type.statusBars());
        if (hideNavigation) {
            controller.hide(androidx.core.view.WindowInsetsCompat.Type.navigationBars());
        }
    }

    /**
     * Creates the dispatcher lazily by double-checked locking. The field is read once outside the
     * lock for the fast path and once inside to avoid starting a second thread.
     */
    public static HandlerDispatcher getNativeCallDispatcher() {
        HandlerDispatcher lifecycleChecker = nativeDispatcher;
        if (lifecycleChecker != null) {
            return lifecycleChecker;
        }
        synchronized (lock) {
            HandlerDispatcher lifecycleChecker2 = nativeDispatcher;
            if (lifecycleChecker2 != null) {
                return lifecycleChecker2;
            }
            // The thread must be started before getLooper, which waits until the new thread has
            // prepared its looper.
            HandlerThread handlerThread = new HandlerThread("NativeCallDispatcher", 10);
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            // The handler is stored before the dispatcher field is published, so a non-null
            // dispatcher implies the handler is set.
            nativeDispatcherHandler = new MessageHandler(looper, 3);
            HandlerDispatcher dispatcher = HandlerDispatcherKt.from(nativeDispatcherHandler, "NativeCallDispatcher");
            nativeDispatcher = dispatcher;
            return dispatcher;
        }
    }

    /**
     * Reads one line holding a non-negative decimal int. Trace: "42\n" returns 42. "-1\n", "42 \n"
     * or a value above 2147483647 throws IOException. A first byte that is neither a digit nor '-'
     * logs the error and returns 0.
     */
    public static int readStrictInt(BufferedSource zipSource) {
        try {
            try {
                Buffer buffer2 = zipSource.getBuffer();
                // An empty source fails here with an EOF error, which is rethrown unchecked.
                zipSource.require(1L);
                long j = 0;
                // The loop only makes bytes available and counts how many form the number, without
                // consuming them. readDecimalLong then finds all of them buffered.
                while (true) {
                    long j2 = j + 1;
                    if (!zipSource.request(j2)) {
                        break;
                    }
                    byte b = buffer2.getByte(j);
                    if ((b >= 48 && b <= 57) || (j == 0 && b == 45)) {
                        j = j2;
                        continue;
                    }
                    // A '-' is accepted only at position 0; a bad first byte is reported with its
                    // value in hex.
                    if (j == 0) {
                        CharsKt.checkRadix(16);
                        String num = Integer.toString(b, 16);
                        throw new NumberFormatException("Expected a digit or '-' but was 0x".concat(num));
                    }
                    break;
                }
                long readDecimalLong = buffer2.readDecimalLong();
                // The rest of the line must be empty; readUtf8LineStrict also fails when no
                // newline follows.
                String readUtf8LineStrict = zipSource.readUtf8LineStrict(Long.MAX_VALUE);
                if (readDecimalLong < 0 || readDecimalLong > 2147483647L || readUtf8LineStrict.length() > 0) {
                    throw new IOException("expected an int but was \"" + readDecimalLong + readUtf8LineStrict + '\"');
                }
                return (int) readDecimalLong;
            } catch (NumberFormatException e) {
                Logger4.log(e.getMessage());
                return 0;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
