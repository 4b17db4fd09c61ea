/*
 * Holds a scope, a one-argument change callback and a no-argument dispose callback. A
 * LinkedHashSet and a lock object are static, so every instance shares them.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

public final class ListenerRegistration {
  public final StreamSerializer scope;
  public final Function1 onChange;
  public final Function0 onDispose;
  public static final LinkedHashSet registeredListeners = new LinkedHashSet();
  public static final Object lock = new Object();

  public ListenerRegistration(StreamSerializer streamSerializer, Function1 onChange, Function0 onDispose) {
    this.scope = streamSerializer;
    this.onChange = onChange;
    this.onDispose = onDispose;
  }
}
