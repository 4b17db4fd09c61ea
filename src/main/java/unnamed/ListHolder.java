/*
 * Singleton holding a list built by ServiceSupplier.LIST_INITIALIZER on the first getValues call
 * and returned unchanged afterwards.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ListHolder {

  public static final ListHolder INSTANCE = new ListHolder();

  public static final Lazy lazyList$delegate = LazyKt.lazy(ServiceSupplier.LIST_INITIALIZER);

  public static List getValues() {
      return (List) lazyList$delegate.getValue();
   }
}
