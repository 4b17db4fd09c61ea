/*
 * Executor facade that routes every task to one shared, parallelism-limited view of the default
 * dispatcher, built once in the static initializer.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class IoDispatcher extends AbstractClosableResource implements Executor {
   public static final IoDispatcher INSTANCE = new IoDispatcher();
   public static final LimitedDispatcher dispatcher;

   static {
      Dispatchers defaultDispatcher = Dispatchers.DEFAULT;
      int processorCount = SystemProperties.processorCount;
      // The limit comes from readIntProperty, given max(64, processor count), 12 and the property
      // name; on an 8-core device the first argument is 64, and on 96 cores it is 96.
      dispatcher = defaultDispatcher.limited(RxUtils.readIntProperty(Math.max(64, processorCount), 12, "kotlinx.coroutines.io.parallelism"));
   }

   @Override
   public final void close() {
      throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
   }

   @Override
   public final void execute(Runnable runnable) {
      dispatch(EmptyContext.instance, runnable);
   }

   @Override
   public final void dispatch(ContextElement context, Runnable runnable) {
      dispatcher.dispatch(context, runnable);
   }

   @Override
   public final void dispatchYield(ContextElement context, Runnable runnable) {
      dispatcher.dispatchYield(context, runnable);
   }

   @Override
   public final String toString() {
      return "Dispatchers.IO";
   }
}
