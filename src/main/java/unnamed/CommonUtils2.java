/*
 * Gathers static helpers for several unrelated jobs in a class that holds only static members. The
 * audio helpers compute a packet's duration from its first byte and build codec setup data, which
 * setCodecSpecificData stores on a MediaFormat as csd-N buffers. The reflection helpers erase,
 * compare, copy and resolve java.lang.reflect types using Gson's internal type classes.
 * resolveType and getGenericSupertype recurse into each other and share a map of type variables
 * supplied by the caller. The sticker geometry helpers compose flip, perspective, rotation, scale
 * and translation matrices borrowed from MatrixPool, then draw through them or invert them. The
 * rest covers hashing, device checks, resource lookup, closing streams and version parsing.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Debug;


import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import kotlinx.serialization.SerializationException;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;


public abstract class CommonUtils2 {
    public static final int NONE = 0;
    /**
     * Lowercase digits indexed by a nibble value from 0 to 15; bytesToHex reads two of them for
     * each byte.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final Type[] EMPTY_TYPES = new Type[0];
    public static final Object LOCK = new Object();

    // Packet duration in microseconds, from the TOC byte and the frame count byte
    public static long getPacketDurationUs(byte toc, byte frameCountByte) {
        int tocValue = toc & 0xff;
        // The low two bits set the frame count: 0 gives one frame, 1 or 2 give two, and 3 takes
        // the count from the low six bits of frameCountByte. frameCountByte is read only in that
        // last case.
        int frameCode = toc & 3;
        int frameCount;
        if (frameCode != 0) {
            frameCount = 2;
            if (frameCode != 1 && frameCode != 2) {
                frameCount = frameCountByte & 0x3f;
            }
        } else {
            frameCount = 1;
        }
        // The top five bits form a config number from 0 to 31, and its low two bits (sizeBits)
        // pick the frame length within that config's range.
        int config = tocValue >> 3;
        int sizeBits = config & 3;
        // The frame length in microseconds depends on config. From 16 to 31 it is 2500, 5000,
        // 10000 or 20000. From 12 to 15 it is 10000 or 20000, chosen by the lowest bit. From 0 to
        // 11 it is 10000, 20000 or 40000, or 60000 when sizeBits is 3. For toc 0xFC: code 0 gives
        // one frame, config is 31 and sizeBits is 3, so the result is 2500 << 3 = 20000 us. For
        // toc 0x0B with frameCountByte 5: five frames, config 1 and sizeBits 1, so the result is 5
        // * 20000 = 100000 us.
        return (long) frameCount * (config >= 16 ? 2500 << sizeBits : config >= 12 ? 10000 << (config & 1) : sizeBits == 3 ? 60000 : 10000 << sizeBits);
    }

    /**
     * Encodes the text with the platform default charset, which decides the digest of non-ASCII
     * text. The result is 40 lowercase hex characters, or an empty string when the runtime has no
     * SHA-1 provider.
     */
    public static String sha1(String text) {
        byte[] bytes = text.getBytes();
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
        digest.update(bytes);
        return bytesToHex(digest.digest());
    }

    /**
     * Writes two characters per byte, high nibble first. Masking with 0xFF turns negative bytes
     * into 0-255, so the shifted value stays inside the table. For {0x0F, (byte) 0xA0} the result
     * is "0fa0"; an empty array gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static String readStreamToString(FileInputStream stream) {
        // The \A delimiter matches only at the start of input, so a single next() call returns the
        // whole stream. An empty stream has no token and yields "". Closing the Scanner also
        // closes the stream.
        try (Scanner scanner = new Scanner(stream).useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }

    /**
     * Grows a value that is either absent (null), a single element, or an ArrayList of elements. A
     * null container returns the element itself, unwrapped. An ArrayList container is appended to
     * in place and returned. Any other value becomes the first entry of a new list. Example: null
     * plus a gives a; adding b gives [a, b]; adding c then mutates and returns that same list as
     * [a, b, c].
     */
    public static final Object appendToList(Object container, Object element) {
        if (container == null) {
            return element;
        }

        Object r;
        if (container instanceof ArrayList) {
            r = container;
        } else {
            r = new ArrayList<>(4);
            ((ArrayList) r).add(container);
        }
        ((ArrayList) r).add(element);
        return r;
    }

    /**
     * The comparison is strict, so a difference exactly equal to the threshold counts as unequal.
     * NaN on either side always gives false.
     */
    public static final boolean isApproximatelyEqual(float value1, float value2, float threshold) {
        return Math.abs(value2 - value1) < threshold;
    }

    public static boolean rectsApproximatelyEqual(RectF first, RectF second) {
        // Calling getClass makes a null rectangle fail with NullPointerException before any
        // comparison is made.
        first.getClass();
        second.getClass();
        // All four edges must each differ by less than 0.001; one edge outside that tolerance
        // makes the result false.
        return isApproximatelyEqual(first.left, second.left, 0.001F) && isApproximatelyEqual(first.top, second.top, 0.001F)
                && isApproximatelyEqual(first.right, second.right, 0.001F)
                && isApproximatelyEqual(first.bottom, second.bottom, 0.001F);
    }

    public static final PointF toCenterPoint(Quadrilateral quadrilateral2D) {
        quadrilateral2D.getClass();
        // The centroid's coordinates are copied into a new PointF, so the caller gets a separate
        // point object.
        ScalableBounds center = quadrilateral2D.centroid();
        return new PointF(center.getX(), center.getY());
    }

    public static void checkNotPrimitive(Type type) {
        // Rejects primitive classes such as int.class through Gson's precondition check. Every
        // other Type passes, including types that are not a Class.
        $Gson$Preconditions.checkArgument(!(type instanceof Class) || !((Class) type).isPrimitive());
    }

    /**
     * Packs device traits into bits: 1 for an emulator, 2 for a rooted device, 4 for a debugger
     * that is attached or awaited. A rooted real device with a debugger attached yields 2 | 4 = 6.
     */
    public static int getDebugFlags() {
        int bitwiseFlags = isEmulator() ? 1 : 0;
        if (isRooted()) {
            bitwiseFlags |= 2;
        }
        if (!Debug.isDebuggerConnected() && !Debug.waitingForDebugger()) {
            return bitwiseFlags;
        }
        return bitwiseFlags | 4;
    }

    /**
     * Matches substrings of the build product and hardware names; any one match is enough.
     */
    public static boolean isEmulator() {
        return Build.PRODUCT.contains("sdk")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }

    public static boolean isRooted() {
        boolean emulator = isEmulator();
        String buildTags = Build.TAGS;
        // Test-keys build tags count as rooted only on non-emulator devices.
        if (!emulator && buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }
        // The Superuser.apk path counts on any device, emulator or not.
        if (ValueUtils.fileExists("/system/app/Superuser.apk")) {
            return true;
        }
        File file = new File("/system/xbin/su");
        // The su binary counts only on a non-emulator device; an emulator that reaches this step
        // gets false.
        return !emulator && file.exists();
    }

    /**
     * Synchronized on the class, so concurrent calls run one at a time. "activity" is the activity
     * service name, and totalMem is the device's total memory in bytes as the platform reports it.
     */
    public static synchronized long getTotalMemory(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(info);
        return info.totalMem;
    }

    public static void setIntegerIfSet(MediaFormat format, String key, int value) {
        // -1 marks an unset value, so a key given -1 stays absent from the format.
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    public static void setCodecSpecificData(MediaFormat format, List buffers) {
        for (int i = 0; i < buffers.size(); i++) {
            // Entries are named csd-0, csd-1 and so on, in list order. Each element must be a
            // byte[], or the cast throws ClassCastException. The array is wrapped rather than
            // copied, so later writes to it show through the buffer.
            format.setByteBuffer("csd-" + i, ByteBuffer.wrap((byte[]) buffers.get(i)));
        }
    }

    // Header, then the 48 kHz sample count at bytes 10-11 and a fixed 80 ms, both as nanoseconds
    public static ArrayList buildCodecInitData(byte[] header) {
        // Reads bytes 10 and 11 little-endian as a sample count at 48 kHz, then converts it to
        // nanoseconds in long arithmetic. For header[10] = 0x38 and header[11] = 0x01 the count is
        // 312, which gives 312 * 1000000000 / 48000 = 6500000 ns. The header must be at least 12
        // bytes long.
        long preSkipNs = ((header[11] & 0xff) << 8 | header[10] & 0xff) * 1000000000L / 48000L;
        ArrayList list = new ArrayList<>(3);
        // The list order is: header, derived nanoseconds, then a fixed 80000000 ns. Passed to
        // setCodecSpecificData, these become csd-0, csd-1 and csd-2.
        list.add(header);
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNs).array());
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return list;
    }

    /**
     * Erases a Type to the Class that stands for it at runtime. A type variable erases to Object,
     * and a wildcard erases to its first upper bound, which is Object for a lower-bounded
     * wildcard. For List<String>[], the component erases to List, and a zero-length array of List
     * supplies List[].class. Null or an unknown Type implementation throws
     * IllegalArgumentException.
     */
    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getRawType();
            // A raw type that is not a Class fails Gson's precondition check.
            $Gson$Preconditions.checkArgument(rawType instanceof Class);
            return (Class) rawType;
        }
        if (type instanceof GenericArrayType) {
            GenericArrayType genericArrayType = (GenericArrayType) type;
            Type componentType = genericArrayType.getGenericComponentType();
            return Array.newInstance(getRawClass(componentType), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            WildcardType wildcardType = (WildcardType) type;
            Type[] upperBounds = wildcardType.getUpperBounds();
            return getRawClass(upperBounds[0]);
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type "
                + (type == null ? "null" : type.getClass().getName()));
    }

    /**
     * Null-safe equality: two nulls are equal, while one null and one non-null are not.
     */
    public static boolean typesEqual(Type a, Type b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Compares types by structure, checking each kind of Type only against the same kind through
     * its parts. Differing kinds, such as a Class against a ParameterizedType, give false.
     */
    public static boolean isEqualType(Type a, Type b) {
        if (a == b) {
            return true;
        } else if (a instanceof Class) {
            return a.equals(b);
        } else if (a instanceof ParameterizedType) {
            if (b instanceof ParameterizedType) {
                ParameterizedType pa = (ParameterizedType) a;
                ParameterizedType pb = (ParameterizedType) b;
                if (typesEqual(pa.getOwnerType(), pb.getOwnerType()) && pa.getRawType().equals(pb.getRawType())
                        && Arrays.equals(pa.getActualTypeArguments(), pb.getActualTypeArguments())) {
                    return true;
                }
            }
        } else if (a instanceof GenericArrayType) {
            if (b instanceof GenericArrayType) {
                GenericArrayType ga = (GenericArrayType) a;
                GenericArrayType gb = (GenericArrayType) b;
                // Array types are equal when their component types are equal, checked recursively.
                return isEqualType(ga.getGenericComponentType(), gb.getGenericComponentType());
            }
        } else if (a instanceof WildcardType) {
            if (b instanceof WildcardType) {
                WildcardType wa = (WildcardType) a;
                WildcardType wb = (WildcardType) b;
                if (Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds()) && Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds())) {
                    return true;
                }
            }
        } else if (a instanceof TypeVariable && b instanceof TypeVariable) {
            TypeVariable<?> va = (TypeVariable) a;
            TypeVariable<?> vb = (TypeVariable) b;
            // Type variables match only when the same class or method declares them (checked by
            // identity) and their names are equal.
            if (va.getGenericDeclaration() == vb.getGenericDeclaration() && va.getName().equals(vb.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds a Type using Gson's own implementations. Array classes turn into generic array
     * types component by component: String[][].class becomes an array-of type whose component is
     * an array-of type for String. Plain classes and type variables come back unchanged.
     * Parameterized types are rebuilt from owner, raw type and arguments, and wildcards are
     * canonicalized.
     */
    public static Type copyType(Type type) {
        Type result;
        if (type instanceof Class) {
            Class<?> c = (Class) type;
            result = (c.isArray() ? $Gson$Types.arrayOf(copyType(c.getComponentType())) : c);
        } else if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            result = $Gson$Types.newParameterizedTypeWithOwner(p.getOwnerType(), p.getRawType(), p.getActualTypeArguments());
        } else if (type instanceof GenericArrayType) {
            GenericArrayType g = (GenericArrayType) type;
            result = $Gson$Types.arrayOf(g.getGenericComponentType());
        } else {
            result = type;
            if (type instanceof WildcardType) {
                WildcardType w = (WildcardType) type;
                result = $Gson$Types.canonicalize(w);
            }
        }

        return result;
    }

    /**
     * Replaces type variables inside toResolve with the actual types that context supplies for
     * them; contextRawType is context's raw class. Non-variable types are rebuilt from their
     * resolved parts. A variable is looked up in the generic supertype that declares it, and the
     * loop repeats, since the argument found may itself be a variable. visitedTypeVariables holds
     * void.class while a variable is in progress, so a cycle returns the variable instead of
     * looping. Example: with context StringList extends ArrayList<String>, resolving E finds
     * String.
     */
    public static Type resolveType(Type context, Class<?> contextRawType, Type toResolve, HashMap<TypeVariable<?>, Type> visitedTypeVariables) {
        // Holds the first variable met; its final resolution is what gets cached after the loop.
        TypeVariable<?> toResolvePrime = null;
        TypeVariable<?> typeVariable = null;

        resolving:
        do {
            if (!(toResolve instanceof TypeVariable)) {
                if (toResolve instanceof Class) {
                    Class<?> original = (Class) toResolve;
                    if (original.isArray()) {
                        Class<?> componentType = original.getComponentType();
                        Type newComponentType = resolveType(context, contextRawType, componentType, visitedTypeVariables);
                        // A class array is rebuilt only when its component resolved to something
                        // different; the break skips the generic checks that follow.
                        toResolve = (typesEqual(componentType, newComponentType) ? original : $Gson$Types.arrayOf(newComponentType));
                        break;
                    }
                }

                if (toResolve instanceof GenericArrayType) {
                    GenericArrayType original = (GenericArrayType) toResolve;
                    Type componentType = original.getGenericComponentType();
                    Type newComponentType = resolveType(context, contextRawType, componentType, visitedTypeVariables);
                    toResolve = (Type) (typesEqual(componentType, newComponentType) ? original : $Gson$Types.arrayOf(newComponentType));
                } else if (toResolve instanceof ParameterizedType) {
                    ParameterizedType original = (ParameterizedType) toResolve;
                    Type ownerType = original.getOwnerType();
                    Type newOwnerType = resolveType(context, contextRawType, ownerType, visitedTypeVariables);
                    // A changed owner alone already requires a rebuilt type.
                    boolean changed = !typesEqual(newOwnerType, ownerType);
                    Type[] args = original.getActualTypeArguments();
                    int argCount = args.length;

                    for (int argIndex = 0; argIndex < argCount; ++argIndex) {
                        Type arg = resolveType(context, contextRawType, args[argIndex], visitedTypeVariables);
                        if (!typesEqual(arg, args[argIndex])) {
                            if (!changed) {
                                // The argument array is cloned only on the first changed argument.
                                // The array taken from original is left untouched, and a type with
                                // no changes allocates nothing new.
                                args = args.clone();
                                changed = true;
                            }

                            args[argIndex] = arg;
                        }
                    }

                    toResolve = (Type) (changed ? $Gson$Types.newParameterizedTypeWithOwner(newOwnerType, original.getRawType(), args) : original);
                } else if (toResolve instanceof WildcardType) {
                    WildcardType original = (WildcardType) toResolve;
                    Type[] originalLowerBound = original.getLowerBounds();
                    Type[] originalUpperBound = original.getUpperBounds();
                    Type resolvedBound;
                    // Rebuilds only a wildcard with exactly one lower bound or exactly one upper
                    // bound. ? super T becomes a supertypeOf wildcard of the resolved T, and ?
                    // extends T becomes a subtypeOf one. The check uses identity, so an unchanged
                    // bound keeps the original wildcard.
                    if (originalLowerBound.length == 1) {
                        resolvedBound = resolveType(context, contextRawType, originalLowerBound[0], visitedTypeVariables);
                        if (resolvedBound != originalLowerBound[0]) {
                            Type[] lowerBounds;
                            if (resolvedBound instanceof WildcardType) {
                                lowerBounds = ((WildcardType) resolvedBound).getLowerBounds();
                            } else {
                                lowerBounds = new Type[]{resolvedBound};
                            }

                            toResolve = $Gson$Types.supertypeOf(resolvedBound);
                        }
                    } else if (originalUpperBound.length == 1) {
                        resolvedBound = resolveType(context, contextRawType, originalUpperBound[0], visitedTypeVariables);
                        if (resolvedBound != originalUpperBound[0]) {
                            Type[] upperBounds;
                            if (resolvedBound instanceof WildcardType) {
                                upperBounds = ((WildcardType) resolvedBound).getUpperBounds();
                            } else {
                                upperBounds = new Type[]{resolvedBound};
                            }

                            toResolve = $Gson$Types.subtypeOf(resolvedBound);
                        }
                    }
                }
                // Every non-variable type leaves the loop here after one pass.
                break;
            }

            typeVariable = (TypeVariable) toResolve;
            Type previouslyResolved = visitedTypeVariables.get(typeVariable);
            // A finished resolution is returned straight from the map.
            if (previouslyResolved != null) {
                // void.class marks a variable that is still being resolved
                if (previouslyResolved == void.class) {
                    return toResolve;
                }
                return previouslyResolved;
            }

            // Marks the variable as in progress before following it.
            visitedTypeVariables.put(typeVariable, void.class);
            if (toResolvePrime == null) {
                toResolvePrime = typeVariable;
            }

            GenericDeclaration genericDeclaration = typeVariable.getGenericDeclaration();
            Class<?> declaredByRaw;
            // A variable declared by a method or constructor has no class to look up, so it stays
            // unresolved.
            if (genericDeclaration instanceof Class) {
                declaredByRaw = (Class) genericDeclaration;
            } else {
                declaredByRaw = null;
            }
            if (declaredByRaw != null) {
                // Gets the supertype of context that declares the variable, with context's
                // arguments filled in wherever the hierarchy provides them.
                Type declaredBy = getGenericSupertype(context, contextRawType, declaredByRaw);
                if (declaredBy instanceof ParameterizedType) {
                    TypeVariable<?>[] typeParameters = declaredByRaw.getTypeParameters();
                    for (int index = 0; index < typeParameters.length; index++) {
                        if (typeVariable.equals(typeParameters[index])) {
                            // The variable's position among its class's type parameters picks the
                            // matching actual argument, and continue re-runs the loop on that
                            // argument.
                            toResolve = ((ParameterizedType) declaredBy).getActualTypeArguments()[index];
                            continue resolving;
                        }
                    }
                    Preconditions3.noSuchElement();
                    return null;
                }
            }
            // A declaring supertype with no type arguments gives nothing to substitute, so the
            // variable resolves to itself and the loop condition ends the loop.
            toResolve = typeVariable;
        } while (toResolve != typeVariable);

        if (toResolvePrime != null) {
            // The first variable's void.class mark is replaced by the final result, so later
            // lookups skip the walk.
            visitedTypeVariables.put(toResolvePrime, toResolve);
        }

        return toResolve;
    }

    /**
     * Finds the supertype toResolve as rawType declares it, with arguments as written in the class
     * declaration. Example: for rawType ArrayList and toResolve List, the result is List<E>.
     * Interfaces are searched only when toResolve is an interface, and superclasses only when
     * rawType is a class. Each step recurses into the supertype that leads toward toResolve. When
     * toResolve is not found, the raw class itself is returned.
     */
    public static Type getGenericSupertype(Type context, Class<?> rawType, Class<?> toResolve) {
        if (toResolve == rawType) {
            return context;
        } else {
            if (toResolve.isInterface()) {
                Class<?>[] interfaces = rawType.getInterfaces();
                int i = 0;

                for (int length = interfaces.length; i < length; ++i) {
                    if (interfaces[i] == toResolve) {
                        // getInterfaces and getGenericInterfaces list interfaces in the same
                        // declaration order, so the same index i refers to the same interface in
                        // both.
                        return rawType.getGenericInterfaces()[i];
                    }

                    if (toResolve.isAssignableFrom(interfaces[i])) {
                        return getGenericSupertype(rawType.getGenericInterfaces()[i], interfaces[i], toResolve);
                    }
                }
            }

            if (!rawType.isInterface()) {
                while (true) {
                    // Object has no superclass, so the walk ends there.
                    if (rawType == Object.class) {
                        break;
                    }

                    Class<?> rawSupertype = rawType.getSuperclass();
                    if (rawSupertype == toResolve) {
                        return rawType.getGenericSuperclass();
                    }

                    if (toResolve.isAssignableFrom(rawSupertype)) {
                        return getGenericSupertype(rawType.getGenericSuperclass(), rawSupertype, toResolve);
                    }

                    rawType = rawSupertype;
                }
            }

            return toResolve;
        }
    }

    /**
     * A Class uses getName, so arrays and nested classes appear in binary form such as
     * java.util.Map$Entry. Other types use their own toString, and a null type throws
     * NullPointerException.
     */
    public static String typeToString(Type type) {
        return type instanceof Class ? ((Class) type).getName() : type.toString();
    }

    /**
     * Null is ignored and only IOException is swallowed; runtime exceptions from close still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }

        }
    }

    /**
     * Null is ignored. Runtime exceptions from close are rethrown unchanged, while checked
     * exceptions are dropped.
     */
    public static void closeUnchecked(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
            }

        }
    }

    /**
     * Looks up a resource id by name and type in the package that owns the app's icon resource.
     * The context's package name is used instead in three cases: the app has no icon (id 0), the
     * icon comes from the framework's android package, or the icon id cannot be resolved.
     * getIdentifier returns 0 when nothing matches.
     */
    public static int getResourceId(Context context, String name, String type) {
        Resources resources = context.getResources();
        int icon = context.getApplicationContext().getApplicationInfo().icon;

        String packageName;
        if (icon > 0) {
            try {
                packageName = context.getResources().getResourcePackageName(icon);
                if ("android".equals(packageName)) {
                    packageName = context.getPackageName();
                }
            } catch (Resources.NotFoundException e) {
                packageName = context.getPackageName();
            }
        } else {
            packageName = context.getPackageName();
        }

        return resources.getIdentifier(name, type, packageName);
    }

    /**
     * Draws the bitmap through two matrices. A bounds matrix from applyBoundsMatrix maps the
     * bitmap's own size onto the sticker's quadrilateral. A canvas matrix from buildPreMatrix adds
     * rotation and scale about the centre, translation and preview scaling. setMatrix replaces the
     * canvas's current matrix, and restoreToCount puts it back afterwards, even when drawing
     * throws. Matrices come from MatrixPool and are handed back after use.
     */
    public static final void drawBitmapTransformed(TextSticker sticker, Bitmap bitmap, Canvas canvas, Paint paint) {
        bitmap.getClass();
        canvas.getClass();
        MatrixPool pool = MatrixPool.INSTANCE;
        Matrix boundsMatrix = pool.obtain();
        applyBoundsMatrix(sticker, boundsMatrix, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        int count = canvas.save();

        try {
            Matrix newMatrix2 = pool.obtain();
            buildPreMatrix(sticker, newMatrix2);
            canvas.setMatrix(newMatrix2);
            canvas.drawBitmap(bitmap, boundsMatrix, paint);
            pool.recycle(newMatrix2);
        } finally {
            canvas.restoreToCount(count);
        }
        pool.recycle(boundsMatrix);
    }

    /**
     * The rotate is the last pre-op, so points are rotated about the centre first, then scaled,
     * then translated, then scaled to the preview. This is the reverse of the call order.
     */
    public static final void buildPreMatrix(TextSticker sticker, Matrix matrix) {
        Quadrilateral quadrilateral2D = sticker.textPoints;
        PointF centerPoint = toCenterPoint(quadrilateral2D);
        float centerX = centerPoint.x;
        float centerY = centerPoint.y;
        // Translations are stored as fractions of the source port; 0.1 of a 1000-wide port is 100
        // px.
        float translateX = sticker.mTranslateX * sticker.mSrcPortWidth;
        float translateY = sticker.mTranslateY * sticker.mSrcPortHeight;

        // The source-to-preview ratio, used for both axes: a 500-wide preview of a 1000-wide
        // source gives 0.5. The 1.0F factor forces floating-point division even when the widths
        // are integers.
        float previewPortWidth = 1.0F * sticker.mPreviewPortWidth / sticker.mSrcPortWidth;
        matrix.preScale(previewPortWidth, previewPortWidth);
        matrix.preTranslate(translateX, translateY);

        float scale = sticker.mScale;
        matrix.preScale(scale, scale, centerX, centerY);

        float rotateAngle = sticker.mRotateAngle;
        // The stored angle is negated before it is applied.
        matrix.preRotate(-rotateAngle, centerX, centerY);
    }

    /**
     * Fills inverseMatrix with the reverse of the full sticker mapping, so points in the
     * transformed space map back into the sticker bounds. Both matrices are inverted in place.
     * setConcat then applies the transform's inverse first, undoing the last step first. Passing
     * mBoundWidth and mBoundHeight as the source size leaves the bounds matrix with no resizing,
     * only the flips and the corner mapping.
     */
    public static final void buildInverseMatrix(TextSticker sticker, Matrix inverseMatrix) {
        MatrixPool pool = MatrixPool.INSTANCE;

        Matrix boundsMatrix = pool.obtain();
        applyBoundsMatrix(sticker, boundsMatrix, sticker.mBoundWidth, sticker.mBoundHeight);
        Matrix transformMatrix = pool.obtain();
        PointF pivot = toCenterPoint(sticker.textPoints);
        applyTransform(sticker, transformMatrix, pivot);
        boundsMatrix.invert(boundsMatrix);
        transformMatrix.invert(transformMatrix);
        inverseMatrix.setConcat(boundsMatrix, transformMatrix);
        pool.recycle(transformMatrix);
        pool.recycle(boundsMatrix);
    }

    /**
     * Pre-operations act on points in reverse call order: translate first, then scale and rotate
     * about the pivot shifted by that translation, and the postScale preview ratio last. Starting
     * from identity, this gives the same mapping as buildPreMatrix. Shifting the pivot along with
     * the translation offsets the move, and a uniform scale and a rotation about one point
     * commute.
     */
    public static final void applyTransform(TextSticker sticker, Matrix matrix, PointF pivot) {
        sticker.getClass();
        float translateX = sticker.mTranslateX * sticker.mSrcPortWidth;
        float translateY = sticker.mTranslateY * sticker.mSrcPortHeight;
        float pivotX = pivot.x + translateX;
        float pivotY = pivot.y + translateY;

        float rotateAngle = sticker.mRotateAngle;
        matrix.preRotate(-rotateAngle, pivotX, pivotY);

        float scale = sticker.mScale;
        matrix.preScale(scale, scale, pivotX, pivotY);

        float previewPortWidth = 1.0F * sticker.mPreviewPortWidth / sticker.mSrcPortWidth;
        matrix.postScale(previewPortWidth, previewPortWidth);

        matrix.preTranslate(translateX, translateY);
    }

    /**
     * Builds a matrix from a source area of sourceBoundWidth by sourceBoundHeight onto the
     * sticker's quadrilateral. It is appended to outMatrix with postConcat, so it acts after
     * whatever outMatrix already held.
     */
    public static void applyBoundsMatrix(TextSticker sticker, Matrix outMatrix, float sourceBoundWidth, float sourceBoundHeight) {
        MatrixPool pool = MatrixPool.INSTANCE;
        Matrix newMatrix = pool.obtain();
        float sx = sticker.mIsHFlip ? -1.0F : 1.0F;
        float sy = sticker.mIsVFlip ? -1.0F : 1.0F;
        // Flips mirror about the centre of the source area; with mIsHFlip set on a 200-wide
        // source, x becomes 200 - x.
        newMatrix.setScale(sx, sy, sourceBoundWidth / 2.0F, sourceBoundHeight / 2.0F);
        // Resizes the source to the bound size: fitting 200x100 into 400x200 scales both axes by
        // 2.
        newMatrix.postScale(sticker.mBoundWidth / sourceBoundWidth, sticker.mBoundHeight / sourceBoundHeight);

        Matrix perspectiveMatrix = pool.obtain();
        float targetWidth = sticker.mBoundWidth;
        float targetHeight = sticker.mBoundHeight;

        Quadrilateral shape = sticker.textPoints;
        // Corners of the target bounds: top left, top right, bottom right, bottom left
        float[] src = new float[8];
        src[0] = 0.0F;
        src[1] = 0.0F;

        src[2] = targetWidth;
        src[3] = 0.0F;

        src[4] = targetWidth;
        src[5] = targetHeight;

        src[6] = 0.0F;
        src[7] = targetHeight;

        ScalableBounds topLeft = shape.topLeft;
        ScalableBounds topRight = shape.topRight;
        ScalableBounds bottomRight = shape.bottomRight;
        ScalableBounds bottomLeft = shape.bottomLeft;

        // The target corners are the shape's own corners, in the bounds' coordinates (at rest the
        // plain rectangle's, as the shape's centre is the pivot). setPolyToPoly then maps the plain
        // rectangle onto that quadrilateral.
        float mappedX1 = topLeft.getX();
        float mappedY1 = topLeft.getY();
        float mappedX2 = topRight.getX();
        float mappedY2 = topRight.getY();
        float mappedX3 = bottomRight.getX();
        float mappedY3 = bottomRight.getY();
        float mappedX4 = bottomLeft.getX();
        float mappedY4 = bottomLeft.getY();

        float[] dst = new float[8];
        dst[0] = mappedX1;
        dst[1] = mappedY1;
        dst[2] = mappedX2;
        dst[3] = mappedY2;
        dst[4] = mappedX3;
        dst[5] = mappedY3;
        dst[6] = mappedX4;
        dst[7] = mappedY4;

        // setPolyToPoly with four point pairs gives a perspective matrix that sends each rectangle
        // corner to the matching quadrilateral corner, so the corner order in src and dst must
        // agree.
        perspectiveMatrix.setPolyToPoly(src, 0, dst, 0, 4);

        Matrix targetMatrix = pool.obtain();
        targetMatrix.set(newMatrix);
        // postConcat makes the perspective act after the flip and resize.
        targetMatrix.postConcat(perspectiveMatrix);
        outMatrix.postConcat(targetMatrix);
        pool.recycle(newMatrix);
        pool.recycle(perspectiveMatrix);
        pool.recycle(targetMatrix);
    }

    /**
     * Takes four passes over the points, for minimum x, maximum x, minimum y and maximum y. Points
     * (0,0), (4,1), (3,5) and (-1,2) give RectF(-1, 0, 4, 5). An empty point list throws
     * NoSuchElementException through noSuchElement.
     */
    public static final RectF getBoundingRect(Quadrilateral shape) {
        shape.getClass();
        Iterable points = shape.points;
        Iterator minXIterator = points.iterator();
        if (minXIterator.hasNext()) {
            float minX = ((ScalableBounds) minXIterator.next()).getX();
            while (minXIterator.hasNext()) {
                minX = Math.min(minX, ((ScalableBounds) minXIterator.next()).getX());
            }

            Iterator maxXIterator = points.iterator();
            if (maxXIterator.hasNext()) {
                float maxX = ((ScalableBounds) maxXIterator.next()).getX();
                while (maxXIterator.hasNext()) {
                    maxX = Math.max(maxX, ((ScalableBounds) maxXIterator.next()).getX());
                }

                Iterator minYIterator = points.iterator();
                if (minYIterator.hasNext()) {
                    float minY = ((ScalableBounds) minYIterator.next()).getY();
                    while (minYIterator.hasNext()) {
                        minY = Math.min(minY, ((ScalableBounds) minYIterator.next()).getY());
                    }

                    Iterator maxYIterator = points.iterator();
                    if (maxYIterator.hasNext()) {
                        float maxY = ((ScalableBounds) maxYIterator.next()).getY();
                        while (maxYIterator.hasNext()) {
                            maxY = Math.max(maxY, ((ScalableBounds) maxYIterator.next()).getY());
                        }

                        return new RectF(minX, minY, maxX, maxY);
                    }
                    noSuchElement();
                    return null;
                }
                noSuchElement();
                return null;
            }
            noSuchElement();
            return null;
        }
        noSuchElement();
        return null;
    }

    /**
     * Always throws, so the return null statements after its calls are never reached.
     */
    private static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    /**
     * Tests whether (x, y) lies inside a convex quadrilateral, using the sign of a cross product
     * for each edge. Inside means all products are strictly positive or all strictly negative,
     * whichever way the corners wind. A point on an edge or corner gives a zero product and counts
     * as outside. For the square (0,0), (1,0), (1,1), (0,1) and the point (0.5, 0.5), every
     * product is 0.5, so the result is true.
     */
    public static final boolean isPointInPolygon(List polygon, float x, float y) {
        polygon.getClass();
        PointF point = new PointF(x, y);
        int size = polygon.size();
        ArrayList crossProducts = new ArrayList<>(size);
        int next;
        for (int i = 0; i < size; i = next) {
            next = i + 1;
            // Edges of a quadrilateral, wrapping back to the first corner
            int endIndex = next % 4;
            PointF start = (PointF) polygon.get(i);
            PointF end = (PointF) polygon.get(endIndex);
            float startX = start.x;
            float startY = start.y;
            float endX = end.x;
            float endY = end.y;
            float pointX = point.x;
            crossProducts.add(Float.valueOf((point.y - startY) * (endX - startX) - (pointX - startX) * (endY - startY)));
        }

        // An empty list yields no products, so both flags stay true and the result is true.
        boolean allPositive = true;
        if (!crossProducts.isEmpty()) {
            Iterator iterator = crossProducts.iterator();
            while (iterator.hasNext()) {
                if (!(((Number) iterator.next()).floatValue() > 0.0F)) {
                    allPositive = false;
                    break;
                }
            }
        }

        boolean allNegative = true;
        if (!crossProducts.isEmpty()) {
            Iterator iterator = crossProducts.iterator();
            while (iterator.hasNext()) {
                if (!(((Number) iterator.next()).floatValue() < 0.0F)) {
                    allNegative = false;
                    break;
                }
            }
        }

        return allPositive || allNegative;
    }

    /**
     * Parses major.minor.patch with an optional -suffix, and all three numbers are required. "1.2"
     * gives null, while "1.2.3-beta" gives 1, 2, 3 and "beta". Null, blank or non-matching input
     * returns null. A number too large for an int makes parseInt throw NumberFormatException.
     */
    public static VersionInfo parseVersion(String versionName) {
        if (versionName != null && !StringsKt.isBlank(versionName)) {
            Pattern p = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?");
            Matcher matcher = p.matcher(versionName);
            if (matcher.matches()) {
                String group1 = matcher.group(1);
                if (group1 != null) {
                    int major = Integer.parseInt(group1);

                    String group2 = matcher.group(2);
                    if (group2 != null) {
                        int minor = Integer.parseInt(group2);

                        String group3 = matcher.group(3);
                        if (group3 != null) {
                            int patch = Integer.parseInt(group3);

                            // A missing suffix becomes an empty string, so VersionInfo always gets
                            // a non-null suffix.
                            String suffix = matcher.group(4) != null ? matcher.group(4) : "";
                            return new VersionInfo(major, minor, patch, Objects.requireNonNull(suffix));
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Always ends by throwing SerializationException. A null serialName yields the message for a
     * missing class discriminator. Otherwise the message names the unknown serial name and the
     * base class's polymorphic scope.
     */
    public static final void throwSubtypeNotFound(KClass baseClass, String serialName) {
        baseClass.getClass();

        String scopeMessage = "in the polymorphic scope of '" + baseClass.getSimpleName() + "'";
        String message;
        if (serialName == null) {
            message = "Class discriminator was missing and no default serializers were registered " + scopeMessage + '.';
        } else {
            StringBuilder builder = new StringBuilder("Serializer for subclass '").append(serialName).append("' is not found ").append(scopeMessage)
                    .append(".\nCheck if class with serial name '");
            builder.append(serialName)
                    .append("' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '")
                    .append(serialName).append("' has to be '@Serializable', and the base class '");
            message = builder.append(baseClass.getSimpleName()).append("' has to be sealed and '@Serializable'.").toString();
        }

        throw new SerializationException(message);
    }

    /** ImageTransform's name for rectsApproximatelyEqual. */
    public static boolean rectsAlmostEqual(RectF first, RectF second) {
        return rectsApproximatelyEqual(first, second);
    }
}
