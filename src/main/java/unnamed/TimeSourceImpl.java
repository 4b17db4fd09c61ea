/*
 * Final subclass of zzdh that adds no members or behavior of its own.
 */
package unnamed;

import com.google.android.gms.internal.time.zzdh;

public final class TimeSourceImpl extends zzdh {
}
