// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin, not served): an internal
// bundle reader (shrunk name) that DependencyFactory's default case names. Nothing in the app
// creates that case; it gives the bundle's value under the key.
package com.inmobi.media;

import android.os.Bundle;

public class zd {

    public static Object a(Bundle bundle, String key) {
        return bundle == null ? null : bundle.get(key);
    }
}
