package unnamed;

import android.content.Context;

import kotlin.UninitializedPropertyAccessException;

/**
 * Small checks the code shares (null, lateinit and argument checks), the item sizes of rows
 * that split the screen width, and a few app-wide switches.
 */
public abstract class ObjectsUtil {
    /**
     * While set, Analytics writes no debug log line.
     */
    public static volatile boolean loggingDisabled = true;
    /**
     * While set, the Pro page logs its entry events.
     */
    public static volatile boolean enabled = true;
    /**
     * A release build: the debug switches (test servers, test failures) stay off.
     */
    public static final boolean isRelease = true;
    public static final boolean isDebug = !isRelease;
    /**
     * How many photos a collage takes at most; the gallery sets it for the screen.
     */
    public static int maxCollageCount = 20;
    /**
     * The most photos a collage layout is made for.
     */
    public static final int maxPhotoCount = 20;
    /**
     * The largest side of a texture or frame buffer the editor makes.
     */
    public static final int maxContainerSize = 4096;
    /**
     * While set, the editor's screens can't be captured (FLAG_SECURE).
     */
    public static boolean screenProtectEnabled;
    public static boolean secureFlagEnabled;
    public static boolean poorNetwork;
    public static int saveFailCount;
    public static int testSaveCounter;
    /**
     * The size of the image being edited and of its container.
     */
    public static ImageSize imageSize;
    public static ImageSize containerSize;
    /**
     * 3 shows the time picker as a fading dialog, anything else as a sheet.
     */
    public static int dialogStyle;

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void requireNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Expected a non-negative value, got " + value);
        }
    }

    /**
     * A lateinit property read before it was set.
     */
    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwNullParameter(String paramName) {
        throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
    }

    /**
     * Width and height of the screen in pixels.
     */
    public static int[] getScreenSize(Context context) {
        return new int[]{DensityUtils.getScreenWidth(context), context.getResources().getDisplayMetrics().heightPixels};
    }

    /**
     * The width of one of count items in a row across the screen: the screen width less the
     * margin on both sides and the gaps between the items, split evenly.
     */
    public static int calculateItemWidth(Context context, int margin, int gap, float count) {
        return (int) ((DensityUtils.getScreenWidth(context) - margin * 2 - gap * (count - 1.0f)) / count);
    }

    /**
     * The MD5 digest of a text as 32 lower-case hex digits (PurchaseRequestHelper takes the first
     * 16 as the AES key and the rest as the IV).
     */
    public static String hashKey(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether a moved or zoomed expand transform may be applied (ExpandTouchHandler): the image as
     * shown (CropBounds.boundsRect, source pixels) is not empty and stays inside the source, as
     * ExpandTouchHandler.onFling keeps it, within half a pixel.
     */
    public static boolean isEditable(ImageTransform transform) {
        android.graphics.RectF image = CropBounds.boundsRect(transform);
        float tolerance = 0.5f;
        return !image.isEmpty()
                && image.left >= -tolerance && image.top >= -tolerance
                && image.right <= transform.sourceWidth + tolerance
                && image.bottom <= transform.sourceHeight + tolerance;
    }
}
