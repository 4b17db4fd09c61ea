/*
 * Static helpers for the editor: centred toasts posted to the main thread, clamps and range
 * coercions, an octal byte escaper, and stream and close helpers. It also builds blurred
 * background previews with StackBlurer and turns raw JSON resources into background item lists
 * with Gson. The toast methods share the single toast field; the other methods keep nothing
 * between calls.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import com.bravonex.pridavio.data.itembean.background.BgGradientItem;
import com.bravonex.pridavio.data.itembean.cutout.CutoutBgGroup;
import com.bravonex.pridavio.data.itembean.generic.PatternBgRvItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerel.stackblur.inner.StackBlurer;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.itembean.background.BgBlurItem;

import lornenor.pictureeditor.photoeditor.R;

import java.io.Closeable;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntRange;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import okio.Okio;
import okio.Source;


public abstract class CommonUtils {
    /**
     * The aspect ratio (width / height) of an effect's source picture, as the effect screens size
     * its overlay by (= ImageLoadUtils.getAspectRatio).
     */
    public static float loadSourceInfo(int loadType, Context context, String path, boolean crypt) {
        return ImageLoadUtils.getAspectRatio(loadType, context, path, crypt);
    }

    public static Boolean performanceLogcatEnabled = null;
    /**
     * The toast currently showing, kept so showToast can cancel it before showing the next one.
     */
    public static Toast toast;

    /**
     * i is passed as the Toast duration. Off the main thread the work is posted to the main
     * looper, so an exception thrown later inside the posted lambda is not caught or logged here.
     */
    public static void showCenterToast(final int i, final String content) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                showToast(i, content);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> showToast(i, content));
            }
        } catch (Exception ex) {
            Logger2.error("showCenterToast", ex.getMessage());
        }
    }

    public static void showToast(int i, String content) {
        Context currentApplication = AppUtils6.getCurrentApplication();
        if (toast != null) {
            // Cancelling the previous toast first makes a new message replace the old one instead
            // of waiting behind it.
            toast.cancel();
            toast = null;
        }

        toast = new Toast(currentApplication.getApplicationContext());
        toast.setDuration(i);

        View toastView = LayoutInflater.from(AppApplication.getAppContext()).inflate(R.layout.layout_toast, null);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        ((TextView) toastView.findViewById(R.id.message)).setText(content);

        // The view was inflated with a null root, so it has no parent yet and the toast is shown.
        if (toastView.getParent() == null) {
            toast.show();
        }
    }

    /**
     * A null stream fails at once with NullPointerException instead of when the Source is first
     * read.
     */
    public static final Source newJsonReader(InputStream inputStream) {
        if (inputStream != null) {
            return Okio.source(inputStream);
        }
        throw new NullPointerException();
    }

    public static final MultiDispatcher defaultSampler = new MultiDispatcher(0);

    /**
     * Turns the half-open range [start, end) into an inclusive IntRange: untilRange(2, 5) gives
     * 2..4, and untilRange(3, 3) gives 3..2, which is empty. An end of Integer.MIN_VALUE would
     * wrap on end - 1, so that case returns EMPTY instead.
     */
    public static IntRange untilRange(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            IntRange empty = IntRange.Companion.getEMPTY();
            return empty;
        } else {
            return new IntRange(start, end - 1);
        }
    }

    /**
     * Escapes bytes in C style: printable ASCII from 32 to 126 is kept, 7 to 13 and the quote and
     * backslash characters get named escapes, and every other byte becomes three octal digits. A
     * null array throws NullPointerException.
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
                        // The byte is promoted to a sign-extended int, and the masks keep only its
                        // low 8 bits: -1 gives \377, 0 gives \000 and 127 gives \177.
                        sb.append('\\');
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
     * Never returns normally. Case 4 reports a null return with two format arguments and throws
     * IllegalStateException. Every other i reports a null argument, named by the second switch,
     * with three arguments and throws IllegalArgumentException; for example, i = 1 names
     * originalSubstitution, and 0 or 5 name typeParameters.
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
     * A state flow that starts with obj; null is a value it can hold.
     */
    public static final MutableStateFlow wrapNullable(Object obj) {
        return StateFlowKt.MutableStateFlow(obj);
    }

    /**
     * Unlike coerceInInt, this does not check that min <= max: clampInt(5, 10, 0) returns 10,
     * because the value < min test wins.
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
     * A null closeable does nothing. With no earlier failure, an exception from close propagates.
     * With an earlier failure th, a close failure is attached to th as suppressed, so the first
     * error is not hidden.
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
            // Rethrows whatever escaped, checked exceptions included, without wrapping and without
            // a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A range where min equals max is allowed and returns that value. A NaN value fails both
     * comparisons and comes back as NaN. A NaN bound makes d2 <= d3 false and throws.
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
     * coerceInInt(15, 0, 10) returns 10, and coerceInInt(-3, 0, 10) returns 0.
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
     * The clamp bounds are plus and minus (2^62 - 1).
     */
    private static final long negativeOffset = -4611686018427387903L;
    private static final long positiveOffset = 4611686018427387903L;

    /**
     * Long.MAX_VALUE becomes 4611686018427387903, Long.MIN_VALUE becomes its negative, and 0
     * passes through.
     */
    public static long clampLong(long j) {
        if (j < negativeOffset) {
            return negativeOffset;
        }
        return j > positiveOffset ? positiveOffset : j;
    }

    /**
     * Builds four previews with radii 0, 8, 16 and 25 from one picture decoded from str. Each item
     * gets its own StackBlurer over that same decoded bitmap, and the radius 0 item also goes
     * through blur.
     */
    public static ArrayList initTestBlurItem(ContextWrapper contextWrapper, BgPath blurSource, String str) {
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

    public static ArrayList initBitmapBlurItem(Bitmap bitmap, BgPath blurSource) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new BgBlurItem(blurSource).setmRadius(0));
        arrayList.add(new BgBlurItem(blurSource).setmRadius(8));
        arrayList.add(new BgBlurItem(blurSource).setmRadius(16));
        arrayList.add(new BgBlurItem(blurSource).setmRadius(25));
        Bitmap bitmap2 = bitmap;
        // Only a bitmap whose longer side exceeds 200 is scaled; otherwise bitmap2 is the caller's
        // bitmap itself.
        if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > 200) {
            bitmap2 = com.bramerel.baseutils.utils.ImageUtils.scaleBitmapToSize(bitmap, 200.0f);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            BgBlurItem blurBgRvItem = (BgBlurItem) it.next();
            float radius = blurBgRvItem.mRadius;
            blurBgRvItem.mBitmap = new StackBlurer(bitmap2).blur(radius);
        }
        // Runs after every blur has been made, and receives whichever bitmap bitmap2 ended up
        // being, the caller's own one included.
        com.bramerel.baseutils.utils.ImageUtils.recycleBitmap(bitmap2);
        return arrayList;
    }

    /**
     * Packs two chars with the first shifted left by 7: "AB" gives 65 * 128 + 66 = 8386. Needs
    /**
     * Packs two chars with the first shifted left by 7: "AB" gives 65 * 128 + 66 = 8386. Needs
     * index + 1 < s.length().
     */
    public static final int combineCharPair(int index, String s) {
        return (s.charAt(index) << 7) + s.charAt(index + 1);
    }

    /**
     * Saturates instead of wrapping: 3000000000L gives Integer.MAX_VALUE, where a plain (int) cast
     * would give -1294967296.
     */
    public static int toIntClamped(long value) {
        return value > ((long) Integer.MAX_VALUE) ? Integer.MAX_VALUE :
                value < ((long) Integer.MIN_VALUE) ? Integer.MIN_VALUE : (int) value;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** A state flow that starts at the given value. */
    public static MutableStateFlow createStateFlow(Object initialValue) {
        return StateFlowKt.MutableStateFlow(initialValue);
    }

    /**
     * The preset gradients of local_background_gradient, the gradient page's list (as
     * PresenterSource reads them); empty when the file holds none.
     */
    public static ArrayList<BgGradientItem> loadPresetItems(Context context) {
        String json = IoUtils.readString(context.getResources().openRawResource(R.raw.local_background_gradient));
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // BgGradientItem objects rather than generic maps.
        ArrayList<BgGradientItem> items = new Gson().fromJson(json, new TypeToken<ArrayList<BgGradientItem>>() {
        }.getType());
        return items == null ? new ArrayList<BgGradientItem>() : items;
    }

    /**
     * Every pattern of the groups in local_background_pattern, in group order, the pattern page's
     * list (as BgStyleTaskCallable reads them).
     */
    public static ArrayList<PatternBgRvItem> loadCustomItems(Context context) {
        String json = IoUtils.readString(context.getResources().openRawResource(R.raw.local_background_pattern));
        ArrayList<CutoutBgGroup> groups = new Gson().fromJson(json, new TypeToken<ArrayList<CutoutBgGroup>>() {
        }.getType());
        ArrayList<PatternBgRvItem> items = new ArrayList<>();
        // A JSON null for the whole file, or for a group's mItems, is skipped rather than failing,
        // so the result can be empty.
        if (groups != null) {
            for (CutoutBgGroup group : groups) {
                if (group.mItems != null) {
                    items.addAll(group.mItems);
                }
            }
        }
        return items;
    }

    /**
     * Whether the first return type stands for the second (ItemComparator case 0's "more specific
     * return type" test, a kotlin-reflect stand-in): the copied types carry no subtyping, so only
     * the same type, or equal ones, count.
     */
    public static boolean areTypesEqual(AbstractType first, AbstractType second) {
        return first == second || (first != null && first.equals(second));
    }

    /**
     * The free-style background as the editor last kept it (ImageEditActivity saves FreeStyleBgColor
     * as comma-separated colours and FreeStyleBgDegree): a colour background with those colours and
     * angle, without blur, picture or pattern. Without saved colours the background's own stay.
     */
    public static void applyFreeStyleDefaults(SelfBackground background) {
        background.bgType = 1;
        background.blurLevel = 0;
        background.name = "";
        background.patternPath = "";
        background.isPattern = false;
        String saved = Preferences.getStringOrNull("FreeStyleBgColor");
        if (!android.text.TextUtils.isEmpty(saved)) {
            // trim allows spaces after commas, as in "1, 2", while an empty or non-numeric part,
            // as in "1,,2", throws NumberFormatException before any colour is set.
            String[] parts = saved.split(",");
            int[] colors = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                colors[i] = Integer.parseInt(parts[i].trim());
            }
            background.colors = colors;
        }
        // The current angle is the default, so without a saved degree the angle stays as it was.
        background.angle = Preferences.getPreferences().getFloat("FreeStyleBgDegree", background.angle);
    }
}
