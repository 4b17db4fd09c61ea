/*
 * Implements zzhfi and adds nothing of its own: no fields or methods.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhfi;

public final class EmptyAdsHook implements zzhfi {
}
