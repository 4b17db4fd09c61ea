/*
 * Implements zzuv and adds no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzuv;

public final class EmptyAdsImpl implements zzuv {
}
