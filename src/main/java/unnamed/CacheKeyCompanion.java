package unnamed;

import android.text.TextUtils;

import java.util.List;

/**
 * Hands out the reward-ad lock keys (CacheKey2) of a screen: one key per category and
 * subcategory, kept in the screen's list (saved with its state), so a function unlocked once keeps
 * its unlock id.
 */
public final class CacheKeyCompanion {

    /** The key of category/subcategory from keys, or a new one added to keys. */
    public static CacheKey2 getOrCreate(String category, String subcategory, List keys) {
        for (Object o : keys) {
            CacheKey2 key = (CacheKey2) o;
            if (TextUtils.equals(key.category, category) && TextUtils.equals(key.subcategory, subcategory)) {
                return key;
            }
        }
        CacheKey2 key = new CacheKey2(category, category, subcategory);
        keys.add(key);
        return key;
    }

    /** Same as getOrCreate, for CacheKey2.Companion callers. */
    public final CacheKey2 create(String category, String subcategory, List keys) {
        return getOrCreate(category, subcategory, keys);
    }
}
