/*
 * Abstract type that joins zzhcq with the FutureResult interface and adds no members.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhcq;

public abstract class AbstractModelBase extends zzhcq implements FutureResult {
}
