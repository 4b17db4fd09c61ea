/*
 * Implements the zzhfn interface and declares no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhfn;

public final class EmptyAdsHandler implements zzhfn {
}
