/*
 * Declares AdSignalsTask as a concrete subclass of zzeuo, adding no members.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeuo;

public final class AdSignalsTask extends zzeuo {}
