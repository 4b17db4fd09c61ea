/*
 * Provider that calls a delegate's get at most once and caches the result. of wraps a delegate,
 * but returns it unchanged if it is already a ScopedSingletonProvider. UNINITIALIZED marks the
 * empty cache.
 */
package unnamed;

public final class ScopedSingletonProvider implements ml5 {
   public static final Object UNINITIALIZED = new Object();
   public volatile TrackingListener delegate;
   public volatile Object instance;

   public static ml5 of(TrackingListener delegate) {
      if ((Object) delegate instanceof ScopedSingletonProvider) {
         return delegate;
      }

      ScopedSingletonProvider provider = new ScopedSingletonProvider();
      provider.instance = UNINITIALIZED;
      provider.delegate = delegate;
      return provider;
   }

   // double-checked locking: the delegate is invoked at most once
   @Override
   public final Object get() {
      Object result = this.instance;
      if (result == UNINITIALIZED) {
         Object created;
         synchronized(this) {
            created = this.instance;
            if (created == UNINITIALIZED) {
               // The synchronized block is reentrant, so if the delegate calls back into get on
               // the same thread, an instance may already be stored. A different object then fails
               // with IllegalStateException, while the same object is accepted.
               created = this.delegate.get();
               Object current = this.instance;
               if (current != UNINITIALIZED && current != created) {
                  StringBuilder message = new StringBuilder();
                  message.append("Scoped provider was invoked recursively returning different results: ");
                  message.append(current);
                  message.append(" & ");
                  message.append(created);
                  message.append(". This is likely due to a circular dependency.");
                  throw new IllegalStateException(message.toString());
               }

               this.instance = created;
               // The delegate is dropped once the instance is stored, so nothing here keeps it
               // reachable; later calls return from the fast path without locking.
               this.delegate = null;
            }
         }

         return created;
      }

      return result;
   }
}
