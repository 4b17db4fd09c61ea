/*
 * Builds a map from each product id to the Purchase that lists it, over a list of purchases that
 * may be null.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class KeyIndexer {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Runtime.getRuntime().availableProcessors();
    }

    /**
     * A null list gives an empty map, and null entries are skipped. When two purchases share an
     * id, putAll lets the later one win; for example, [p1{a}, p2{a, b}] maps both a and b to p2.
     */
    public static HashMap indexByKeys(List list) {
        HashMap hashMap = new HashMap();
        if (list != null) {
            for (Purchase purchaseInfo : (List<Purchase>) list) {
                HashMap hashMap2 = new HashMap();
                if (purchaseInfo != null) {
                    for (String str : (ArrayList<String>) purchaseInfo.getProducts()) {
                        if (!hashMap2.containsKey(str)) {
                            hashMap2.put(str, purchaseInfo);
                        }
                    }
                }
                hashMap.putAll(hashMap2);
            }
        }
        return hashMap;
    }
}
