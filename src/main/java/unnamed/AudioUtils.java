/*
 * Static helpers for the editor: ratio-fitted crop rectangles and hit tests against them, number
 * conversions and a decimal parser, a frame-size lookup over the static rate tables, and
 * runtime-permission handling. cropRect, fitSize and centerCropRect share the same ratio fit and
 * roundHalfEven, so their fitted sides come out even. requestPermissionsIfNeeded checks
 * hasPermissions. When every permission is already granted, it skips the system dialog and calls
 * bindAnnotatedMethods with synthetic granted results, which notifies FragmentCallbacks and runs
 * matching @PermissionResult methods by reflection. checkPackageName keeps a passing result in the
 * static configChecked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;


import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.LazyKt;
import android.app.Activity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.common.primitives.Ints;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;
import androidx.appcompat.app.AppCompatActivity;
import com.google.common.base.Preconditions;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import com.google.android.exoplayer2.offline.DownloadRequest;

public abstract class AudioUtils {
    /**
     * Null until checkPackageName finds a matching package name, then TRUE, which makes later
     * calls return at once. A mismatch leaves it null.
     */
    public static Boolean configChecked = null;
    public static CropOverlayManager mediaStore = null;
    public static Field overrideField = null;
    public static boolean override = false;
    public static volatile MultiTypeHolder2 cacheWrapper = null;
    public static final int VERSION_CODE_BASE = 0;
    public static volatile MultiTypeHandler2 cacheHolder = null;
    public static final int[] CHANNEL_COUNTS = {1, 2, 3, 6};
    /**
     * Indexed by getFrameSize's sampleRateIndex, which must be 0 to 2. Only the 44100 and 32000
     * values get their own branches there.
     */
    public static final int[] SAMPLE_RATES = {48000, 44100, 32000};
    public static final int[] SAMPLE_RATES_LOW = {24000, 22050, 16000};
    public static final int[] CHANNEL_MODES = {2, 1, 2, 3, 3, 4, 4, 5};
    /**
     * BITRATES_MPEG1 and FRAME_SIZES each hold 19 entries and are indexed by frameSizeCode / 2 in
     * getFrameSize, hence its halfCode < 19 bound.
     */
    public static final int[] BITRATES_MPEG1 = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    public static final int[] FRAME_SIZES = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};

    /**
     * Does nothing for a success value. For a kotlin Result.Failure it throws the stored exception
     * as is, checked or not, through rethrow, so callers need no throws clause.
     */
    public static void throwIfFailed(Object obj) {
        try {
            if (obj instanceof Result.Failure) {
                Throwable th = ((Result.Failure) obj).exception;
                throw th;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Each element must be a non-null Number. Null fails at getClass with NullPointerException,
     * other types fail with ClassCastException, and fractions are truncated by intValue, so 3.9
     * becomes 3.
     */
    public static int[] toIntArray(Collection collection) {
        Object[] array = collection.toArray();
        int length = array.length;
        int[] result = new int[length];
        for (int index = 0; index < length; index++) {
            Object element = array[index];
            element.getClass();
            result[index] = ((Number) element).intValue();
        }
        return result;
    }

    /**
     * An odd texture side is made even, as the other size steps of the editor do: 1281 gives 1282.
     */
    public static int alignSize(int size) {
        return size % 2 != 0 ? size + 1 : size;
    }

    /**
     * Saturates instead of wrapping: 3000000000L gives Integer.MAX_VALUE, where a plain cast would
     * give a negative number.
     */
    public static int toIntClamped(long j) {
        if (j > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (j < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) j;
    }

    /**
     * The rectangle is half-open: a point on left or top counts as inside, and a point on right or
     * bottom counts as outside.
     */
    public static boolean isOutsideRectF(RectF rectF, float f, float f2) {
        return f < rectF.left || f >= rectF.right || f2 < rectF.top || f2 >= rectF.bottom;
    }

    /**
     * Fits the largest box of ratio f (width / height) into size, shrinks it to 95% and centers
     * it. Example: 1000x800 with f = 1.0 is not wider than 1.25, so width becomes 800; scaled to
     * 760x760 it gives Rect(120, 20, 880, 780).
     */
    public static Rect cropRect(ImageSize size, float f) {
        int width = size.width;
        int height = size.height;
        if (f > (1.0f * width) / height) {
            height = roundHalfEven(width / f);
        } else {
            width = roundHalfEven(height * f);
        }
        // The int casts truncate, so the 95% sides can be odd even though the fitted sides are
        // even.
        int scaledWidth = (int) (width * 0.95f);
        int scaledHeight = (int) (height * 0.95f);
        int left = (size.width - scaledWidth) / 2;
        int top = (size.height - scaledHeight) / 2;
        return new Rect(left, top, scaledWidth + left, scaledHeight + top);
    }

    /**
     * Rounds to the nearest int, then pushes an odd result one step away from zero: 6.5 rounds to
     * 7 and returns 8, -3.2 rounds to -3 and returns -4, and 8.4 stays 8.
     */
    public static int roundHalfEven(double d) {
        int rounded = (int) Math.round(d);
        return (rounded % 2) + rounded;
    }

    /**
     * Same ratio fit as cropRect without the 95% shrink. Odd leftover space puts the extra pixel
     * on the right or bottom, because the halving truncates.
     */
    public static Rect centerCropRect(ImageSize size, float f) {
        ImageSize fitted = fitSize(size, f);
        int i = (size.width - fitted.width) / 2;
        int i2 = (size.height - fitted.height) / 2;
        return new Rect(i, i2, fitted.width + i, fitted.height + i2);
    }

    /**
     * A result of 0 is PackageManager.PERMISSION_GRANTED. Returns false at the first permission
     * not granted, and true for an empty array.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Big-endian: b becomes the top byte, so 0x12, 0x34, 0x56, 0x78 give 0x12345678. b needs no
     * mask because shifting by 24 drops its sign-extended bits, but the other bytes do need one.
     */
    public static int packBytesToInt(byte b, byte b2, byte b3, byte b4) {
        return (b4 & 255) | (b << 24) | ((b2 & 255) << 16) | ((b3 & 255) << 8);
    }

    /**
     * Unlike toIntClamped, a value outside int range is rejected: Guava's checkArgument throws
     * IllegalArgumentException with "Out of range: " plus the value.
     */
    public static int checkedCast(long value) {
        int result = (int) value;
        Preconditions.checkArgument(result == value, "Out of range: %s", value);
        return result;
    }

    /**
     * Returns -1 unless sampleRateIndex is 0 to 2 and frameSizeCode is 0 to 37. Index 1 (44100)
     * adds the code's low bit to FRAME_SIZES, so code 3 gives (1 + 87) * 2 = 176. Index 2 gives
     * bitrate * 6 and index 0 gives bitrate * 4, so code 0 at index 0 is 32 * 4 = 128.
     */
    public static int getFrameSize(int sampleRateIndex, int frameSizeCode) {
        int halfCode = frameSizeCode / 2;
        // frameSizeCode is checked apart from halfCode because -1 / 2 is 0 in Java.
        if (sampleRateIndex >= 0 && sampleRateIndex < 3 && frameSizeCode >= 0 && halfCode < 19) {
            int sampleRate = SAMPLE_RATES[sampleRateIndex];
            if (sampleRate == 44100) {
                return (frameSizeCode % 2 + FRAME_SIZES[halfCode]) * 2;
            }
            int bitrate = BITRATES_MPEG1[halfCode];
            if (sampleRate == 32000) {
                return bitrate * 6;
            }
            return bitrate * 4;
        }
        return -1;
    }

    /**
     * i is the request code. With every permission already granted, the system request is skipped
     * and bindAnnotatedMethods runs at once on the activity with all-zero (granted) results.
     * Otherwise ActivityCompat.requestPermissions asks for all of them.
     */
    public static void requestPermissionsIfNeeded(AppCompatActivity activity, int i, String[] permissions) {
        if (hasPermissions(activity, permissions)) {
            int[] results = new int[permissions.length];
            for (int index = 0; index < permissions.length; index++) {
                results[index] = 0;
            }
            bindAnnotatedMethods(i, permissions, results, activity);
            return;
        }
        ActivityCompat.requestPermissions(activity, permissions, i);
    }

    /**
     * Starts false, turns true at the first permission for which
     * shouldShowRequestPermissionRationale is true, then stays true. An empty array gives false.
     */
    public static boolean allPermissionsGranted(Activity activity, String[] permissions) {
        boolean shouldShow = false;
        for (String permission : permissions) {
            shouldShow = !shouldShow && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ? false : true;
        }
        return shouldShow;
    }

    public static void bindAnnotatedMethods(int i, String[] permissions, int[] grantResults, Object... targets) {
        ArrayList granted = new ArrayList();
        ArrayList denied = new ArrayList();
        for (int index = 0; index < permissions.length; index++) {
            if (grantResults[index] == 0) {
                granted.add(permissions[index]);
            } else {
                denied.add(permissions[index]);
            }
        }
        for (Object target : targets) {
            if (!granted.isEmpty() && (target instanceof FragmentCallbacks)) {
                ((FragmentCallbacks) target).onPermissionsGranted(i, granted);
            }
            if (!denied.isEmpty() && (target instanceof FragmentCallbacks)) {
                ((FragmentCallbacks) target).onPermissionsDenied(i, denied);
            }
            // Searches from the target's class, or its superclass for generated classes, up
            // through every superclass to Object. getDeclaredMethods plus setAccessible means
            // private annotated methods run too.
            if (!granted.isEmpty() && denied.isEmpty()) {
                Class<?> cls = target.getClass();
                boolean hasViews = false;
                // generated subclasses carry the annotated methods in their superclass
                if (target.getClass().getSimpleName().endsWith("_")) {
                    try {
                        hasViews = Class.forName("org.androidannotations.api.view.HasViews").isInstance(target);
                    } catch (ClassNotFoundException unused) {
                    }
                }
                if (hasViews) {
                    cls = cls.getSuperclass();
                }
                while (cls != null) {
                    for (Method method : cls.getDeclaredMethods()) {
                        if (method.isAnnotationPresent(PermissionResult.class) && method.getAnnotation(PermissionResult.class).value() == i) {
                            // An annotated method with parameters stops the whole dispatch with a
                            // RuntimeException. Exceptions thrown inside an invoked method are
                            // only logged.
                            if (method.getParameterTypes().length > 0) {
                                throw new RuntimeException("Cannot execute method " + method.getName() + " because it is non-void method and/or has input parameters.");
                            }
                            try {
                                if (!method.isAccessible()) {
                                    method.setAccessible(true);
                                }
                                method.invoke(target, null);
                            } catch (IllegalAccessException | InvocationTargetException e) {
                                Logger2.error(e, "AudioUtils");
                            }
                        }
                    }
                    cls = cls.getSuperclass();
                }
            }
        }
    }

    /**
     * An empty call returns the shared immutable Collections.EMPTY_LIST. Otherwise Guava's
     * Ints.asList gives a fixed-size list backed by values, so set() writes through to the array.
     */
    public static List asList(int... values) {
        if (values.length == 0) {
            return Collections.EMPTY_LIST;
        }
        return Ints.asList(values);
    }

    /**
     * f is width / height. If f is wider than the image, the width is kept and the height becomes
     * width / f; otherwise the height is kept. Example: 1920x1080 with f = 1.0 gives 1080x1080.
     */
    public static ImageSize fitSize(ImageSize size, float f) {
        int i = size.width;
        int i2 = size.height;
        if (f > (i * 1.0f) / i2) {
            i2 = roundHalfEven(i / f);
        } else {
            i = roundHalfEven(i2 * f);
        }
        return new ImageSize(i, i2);
    }

    /**
     * Same half-open test as isOutsideRectF, with the integer edges widened to float.
     */
    public static boolean isOutsideRect(Rect rect, float f, float f2) {
        return f < ((float) rect.left) || f >= ((float) rect.right) || f2 < ((float) rect.top) || f2 >= ((float) rect.bottom);
    }

    /**
     * Throws NullPointerException for a null context. Compares the app's package name with the
     * package_name string resource. A match is kept in configChecked, while a mismatch only logs
     * and is checked again on the next call.
     */
    public static final void checkPackageName(Context context) {
        context.getClass();
        Boolean checked = configChecked;
        if (Objects.equals(checked, Boolean.TRUE)) {
            return;
        }
        String string = context.getString(R.string.package_name);
        string.getClass();
        if (Objects.equals(context.getPackageName(), string)) {
            configChecked = Boolean.TRUE;
            return;
        }
        Logger2.log("AudioUtils", "ad config error");
    }

    /**
     * Copies only when target is non-null and exactly as long as source. Otherwise target is left
     * unchanged and no error is raised.
     */
    public static void copyArray(Object[] source, Object[] target) {
        if (target == null || source.length != target.length) {
            return;
        }
        System.arraycopy(source, 0, target, 0, source.length);
    }

    /**
     * Accepts an optional leading '-' followed by ASCII decimal digits only. Returns null for an
     * empty string, a lone '-', a '+', any other character, or a value outside int range. "-42"
     * builds -4 then -42 and is kept as is, while "42" builds -42 and is negated.
     */
    public static Integer parseInteger(String str) {
        str.getClass();
        Long parsed = null;
        if (!str.isEmpty()) {
            int start = str.charAt(0) == '-' ? 1 : 0;
            if (start != str.length()) {
                // digits are accumulated as a negative value so that Long.MIN_VALUE still fits
                long accumulated = 0L;
                boolean valid = true;
                for (int index = start; index < str.length(); index++) {
                    char c = str.charAt(index);
                    int digit = c < 128 ? Character.digit(c, 36) : -1;
                    // The bound is Long.MIN_VALUE / 10, because anything below it would overflow
                    // when multiplied by 10. The next check catches an overflow from subtracting
                    // the digit.
                    if (digit < 0 || digit >= 10 || accumulated < -922337203685477580L) {
                        valid = false;
                        break;
                    }
                    long shifted = accumulated * 10L;
                    if (shifted < Long.MIN_VALUE + digit) {
                        valid = false;
                        break;
                    }
                    accumulated = shifted - digit;
                }
                if (valid) {
                    if (start != 0) {
                        parsed = accumulated;
                    } else if (accumulated != Long.MIN_VALUE) {
                        parsed = -accumulated;
                    }
                }
            }
        }
        // Narrows to int only when no bits are lost: "2147483648" parses as a long but returns
        // null.
        if (parsed != null && parsed.longValue() == parsed.intValue()) {
            return Integer.valueOf(parsed.intValue());
        }
        return null;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The top-level qualified name made of one name (kotlin-reflect FqName.topLevel), e.g. the
     * package name of local declarations, "<local>".
     */
    public static kotlin.reflect.jvm.internal.impl.name.FqName createProtoSerializer(ClassIdValue name) {
        return new kotlin.reflect.jvm.internal.impl.name.FqName(name.name);
    }
}
