// Stand-in for Firebase Storage internals that VariantHolder case 10 names; nothing in the app creates that case.
package unnamed;

import android.net.Uri;

/** The storage service's base address. */
public final class StorageEndpoints {
    public static final Uri baseUri = Uri.parse("https://firebasestorage.googleapis.com/v0");
}
