/*
 * Identifies a cached item by category and subcategory and gives it a unique key. The key is built
 * either directly or through the bitmask constructor that decoding serialized data calls. In both
 * paths the key is the category_subcategory_ prefix plus System.nanoTime, unless an existing name
 * already contains that prefix. isAvailable gates the item on that key.
 */
package unnamed;

import com.bravonex.pridavio.AppApplication;

import java.io.Serializable;

@SerializedWith
public final class CacheKey2 implements Serializable {
    public static final CacheKeyCompanion Companion = new CacheKeyCompanion();
    public final String category;
    public final String id;
    public final String name;
    public final String subcategory;
    public final String uniqueKey;

    /**
     * Returns true for pro users; otherwise availability depends on BillingHelper.isUnlocked for
     * this item's uniqueKey.
     */
    public final boolean isAvailable() {
        String key = uniqueKey;
        BillingHelper featureFlags = BillingHelper.getInstance(AppApplication.getAppContext());
        return featureFlags.isPro() || featureFlags.isUnlocked(1, 7, key);
    }

    public CacheKey2(String id, String category, String subcategory) {
        // getClass on a null argument throws NullPointerException, so category and subcategory
        // must be non-null, while id is not checked.
        category.getClass();
        subcategory.getClass();
        this.id = id;
        this.category = category;
        this.subcategory = subcategory;
        String namePrefix = ValueUtils.concatFour(category, "_", subcategory, "_");
        this.name = "";
        boolean pfxCh = kotlin.text.StringsKt.contains("", namePrefix, false);
        String key;
        if (!pfxCh) {
            key = namePrefix + System.nanoTime();
        } else {
            key = "";
        }
        this.uniqueKey = key;
    }

    public CacheKey2(
            int bitMask, String id, String category, String subcategory,
            String name, String uniqueKey) {
        // The low four bits mark id, category, subcategory and name as present; if any is missing,
        // throwMissingFields reports it against the serializer descriptor.
        if (15 != (bitMask & 0xf)) {
            ModelUtils.throwMissingFields(bitMask, 15, CacheKeySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.category = category;
        this.subcategory = subcategory;
        this.name = name;
        // Bit 0x10 unset means no stored uniqueKey. With category Body and subcategory Slim, a
        // name of Body_Slim_3 contains the prefix and becomes the key; any other name gets the
        // prefix plus a nanoTime suffix.
        if ((bitMask & 0x10) == 0) {
            String namePrefix = ValueUtils.concatFour(category, "_", subcategory, "_");
            boolean hasPrefix = kotlin.text.StringsKt.contains(name, namePrefix, false);
            String key;
            if(!hasPrefix) {
                key = namePrefix + System.nanoTime();
            } else {
                key = name;
            }
            this.uniqueKey = key;
        } else {
            this.uniqueKey = uniqueKey;
        }
    }
}
