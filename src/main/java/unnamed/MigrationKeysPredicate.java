package unnamed;

import androidx.datastore.preferences.core.Preferences;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function2;

/**
 * The shouldRunMigration predicate of a SharedPreferences-to-DataStore migration (PrefsMigration):
 * true while one of the keys is not yet in the DataStore's preferences; with no keys given (null,
 * "migrate all keys") always true. It answers at once, so as a suspend function it never suspends.
 */
public final class MigrationKeysPredicate implements Function2<Object, Object, Object> {
    public final Set<String> keys;

    public MigrationKeysPredicate(Set<String> keys) {
        this.keys = keys;
    }

    @Override
    public Object invoke(Object currentData, Object continuation) {
        if (keys == null) {
            return Boolean.TRUE;
        }
        Set<String> present = new HashSet<>();
        for (Preferences.Key<?> key : ((Preferences) currentData).asMap().keySet()) {
            present.add(key.getName());
        }
        for (String key : keys) {
            if (!present.contains(key)) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
