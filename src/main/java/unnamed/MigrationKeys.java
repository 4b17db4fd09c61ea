// Stand-in for AndroidX DataStore internals (SharedPreferencesMigration's MIGRATE_ALL_KEYS) that SuspendTaskRunner case 17 names; nothing in the app creates that case.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The key set that means "migrate every key"; callers compare against it by reference.
 */
public final class MigrationKeys {
    public static final Set ALL = new LinkedHashSet();

    private MigrationKeys() {
    }
}
