package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SharedExtensionRegistry {

  /**
   * volatile makes the double-checked read below see a fully built instance.
   */
  public static volatile SharedExtensionRegistry globalInstance;

  /** Fallback instance used when no registry can be loaded. */
  public static final SharedExtensionRegistry emptyRegistry;

  static {
    SharedExtensionRegistry registry = new SharedExtensionRegistry();
    Map extensions = Collections.EMPTY_MAP;
    emptyRegistry = registry;
  }

  /** Get the global instance. */
  public static SharedExtensionRegistry getGlobalInstance() {
    SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
    // The volatile field is read once into a local on the fast path.
    SharedExtensionRegistry result = SharedExtensionRegistry.globalInstance;
    if (result == null) {
      synchronized (SharedExtensionRegistry.class) {
        result = SharedExtensionRegistry.globalInstance;
        if (result == null) {
          Class<?> registryClass = RegistryLookup.registryClass;
          // With no registry class, result stays null and falls back to emptyRegistry.
          if (registryClass != null) {
            try {
              // The loaded registry class provides its empty instance through a static method
              result = (SharedExtensionRegistry) registryClass.getDeclaredMethod("getEmptyRegistry", null)
                  .invoke(null, null);
            } catch (Exception e) {
              // falls back to the empty registry below
            }
          }
          if (result == null) {
            result = emptyRegistry;
          }
          // result is never null here. Once cached, later calls never retry the reflective lookup,
          // even after a failure.
          SharedExtensionRegistry.globalInstance = result;
        }
      }
    }
    return result;
  }
}
