/*
 * Registry mapping a class key to an inner map of bindings. registerDefaults installs the default
 * ExecutorProvider under BitmapBlur.DEFAULT in the ExecutorFactory map. The inner map is created
 * on first need under the instance lock, so concurrent callers share a single ConcurrentHashMap.
 * Calling it again just overwrites the same entry.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ComponentRegistry implements ComponentSource, Lifecycle {
      public final HashMap bindings;
      public ArrayDeque pending;
      
      public ComponentRegistry() {
            RegistryDefaults defaults = RegistryDefaults.INSTANCE;
            this.bindings = new HashMap();
            this.pending = new ArrayDeque();
      }
      
      public final void registerDefaults() {
            ExecutorProvider factory = ExecutorProvider.DEFAULT;
            BitmapBlur key = BitmapBlur.DEFAULT;
            // The check-then-put on bindings must stay under the lock because a HashMap is not
            // thread-safe.
            synchronized(this) {
                  if(!this.bindings.containsKey(ExecutorFactory.class)) {
                        this.bindings.put(ExecutorFactory.class, new ConcurrentHashMap());
                  }
                  
                  ((ConcurrentHashMap)this.bindings.get(ExecutorFactory.class)).put(key, factory);
            }
      }
}
