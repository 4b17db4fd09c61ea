/*
 * Exposes a lazy value built by DispatchLambda(28). In PUBLICATION mode, racing threads may each
 * run the initializer, but all of them keep the first result.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@SerializedWith
public abstract class LazyHolder2 {
  public static final HolderCompanion Companion = new HolderCompanion();
  public static final Lazy lazyValue;

  static {
    DispatchLambda initializer = new DispatchLambda(28);
    lazyValue = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
  }
}
