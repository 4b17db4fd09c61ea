package unnamed;

import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

/**
 * The red points on new tabs and items of the tool screens. A group's point shows until its
 * current redpoint version has been seen under its component ("filter", "effect", "sticker",
 * "Background", ...); an item's point shows while the item asks for one and its key has not been
 * removed. What has been seen is kept in the settings store.
 */
public final class RedPointManager {
    public static final RedPointManager instance = new RedPointManager();

    private static final String PREFIX = "RedPoint_";

    private RedPointManager() {
    }

    /**
     * A group shows its point when it has a version (neither empty nor 0) other than the one seen
     * last under this component.
     */
    public static boolean isShowRedPoint(String id, Object version, String component) {
        String v = version == null ? "" : String.valueOf(version);
        if (TextUtils.isEmpty(id) || v.isEmpty() || "0".equals(v)) {
            return false;
        }
        return !v.equals(Preferences.getString(PREFIX + component + "_" + id, null));
    }

    public static void removeRedPoint(String id, Object version, String component) {
        if (TextUtils.isEmpty(id) || version == null) {
            return;
        }
        Preferences.putString(PREFIX + component + "_" + id, String.valueOf(version));
    }

    public static boolean isShowRedPoint(BaseItemElement item, String component) {
        return item != null && item.mShowRedPoint && shouldShowRedPoint(itemKey(item, component), true);
    }

    public static void removeRedPoint(BaseItemElement item, String component) {
        if (item != null) {
            removeRedPoint(itemKey(item, component));
        }
    }

    /**
     * A keyed point shows while its owner asks for it and the key has not been removed.
     */
    public static boolean shouldShowRedPoint(String key, boolean show) {
        return show && !TextUtils.isEmpty(key) && !Preferences.getBoolean(PREFIX + key, false);
    }

    public static void removeRedPoint(String key) {
        if (!TextUtils.isEmpty(key)) {
            Preferences.putBoolean(PREFIX + key, true);
        }
    }

    private static String itemKey(BaseItemElement item, String component) {
        String key = TextUtils.isEmpty(item.mRedPointString) ? item.mGroupId + "_" + item.mItemId : item.mRedPointString;
        return component + "_" + key;
    }
}
