package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.opengl.GLES20;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Sizes on screen: dp and sp to pixels with the display's density, the screen's size, and how
 * many items a row shows on it.
 */
public abstract class DensityUtils {
    /**
     * Widths from this many dp up count as a large (tablet) screen.
     */
    public static final int LARGE_SCREEN_DP = 600;
    /**
     * The width in dp a row's base item count is meant for.
     */
    public static final float BASE_WIDTH_DP = 360.0f;

    public static float dpToPxFloat(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * dp to whole pixels, rounded to the nearest.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dpToPxFloat(context, dp));
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static float pxToDp(Context context, int px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return px / metrics.density;
    }

    /**
     * A large screen: its shorter side is at least 600 dp.
     */
    public static boolean isLargeScreen(Context context, int width, int height) {
        return pxToDp(context, Math.min(width, height)) >= LARGE_SCREEN_DP;
    }

    /**
     * A wide screen: a large screen, or a window at least 600 dp wide (landscape, unfolded).
     */
    public static boolean isWideScreen(Context context, int width, int height) {
        return isLargeScreen(context, width, height) || pxToDp(context, width) >= LARGE_SCREEN_DP;
    }

    public static boolean isLandscape(Context context, int width, int height) {
        return width > height || getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * How many items of a row fit the screen: the base count on a phone, and as many more as
     * the extra width holds on a wide screen.
     */
    public static int getVisibleItemCount(Context context, int baseCount) {
        int width = getScreenWidth(context);
        if (!isWideScreen(context, width, getScreenHeight(context))) {
            return baseCount;
        }
        return Math.max(baseCount, Math.round(baseCount * pxToDp(context, width) / BASE_WIDTH_DP));
    }

    /**
     * Columns of the photo grid: 4 on a phone.
     */
    public static int getColumnCount(Context context) {
        return getVisibleItemCount(context, 4);
    }

    /**
     * Frees a GL texture; ids of -1 or 0 name none.
     */
    public static void deleteTexture(int textureId) {
        if (textureId != -1 && textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
    }
    /**
     * The GL_EXTENSIONS string of the default EGL display, read once by TaskRunnable4; empty
     * while unread or when EGL failed.
     */
    public static volatile String glExtensions;

    /**
     * The consent purposes ("IABTCF_PurposeConsents") the consent form stored, one '1' or '0'
     * per purpose; empty when none was stored.
     */
    public static String loadAdSettings(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_PurposeConsents", "");
    }

    /**
     * The consent of each ad vendor ("IABTCF_VendorConsents"), indexed by vendor id.
     */
    public static String loadAdFlags(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_VendorConsents", "");
    }

    /**
     * Ads are off where the consent rules apply ("IABTCF_gdprApplies" 1) and the user did not
     * consent to storage (purpose 1) for Google (vendor 755).
     */
    public static boolean isAdsBlocked(Context context, String purposeConsents, String vendorConsents) {
        int gdprApplies = android.preference.PreferenceManager.getDefaultSharedPreferences(context).getInt("IABTCF_gdprApplies", 0);
        if (gdprApplies != 1) {
            return false;
        }
        boolean storage = purposeConsents != null && purposeConsents.length() > 0 && purposeConsents.charAt(0) == '1';
        boolean google = vendorConsents != null && vendorConsents.length() >= 755 && vendorConsents.charAt(754) == '1';
        return !(storage && google);
    }
}
