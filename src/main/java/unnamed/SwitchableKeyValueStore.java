/*
 * Routes every key-value read, write and remove to one of two stores. A lazily computed flag picks
 * the primary store when true and the fallback store when false. The flag is computed on first use
 * and then fixed for the object's life, so every later call reaches the same store. The stores
 * share no data, so values written to one are never visible through the other. The three-argument
 * putString is the exception: it writes only when the fallback store is selected.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bravonex.pridavio.koin.UtKvDatabaseCompatible;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptySet;

public final class SwitchableKeyValueStore implements UtKvDatabaseCompatible {
    public final SharedPrefsKvStore primaryStore;
    public final PrefsKeyValueStore fallbackStore;
    public final Lazy useNew;

    public SwitchableKeyValueStore(SharedPrefsKvStore primaryStore, PrefsKeyValueStore fallbackStore) {
        this.primaryStore = primaryStore;
        this.fallbackStore = fallbackStore;

        MiscUtils.createWithTags(EmptySet.INSTANCE, this);

        // Kotlin's lazy(initializer) uses synchronized mode, so DispatchFunction's decision runs
        // at most once even if the first calls race. Nothing is decided until isPrimaryEnabled is
        // first called.
        useNew = LazyKt.lazy(new DispatchFunction(10, this));
    }

    public final boolean isPrimaryEnabled() {
        // The lazy's value must be a Boolean; the cast and unboxing throw otherwise.
        return (Boolean) useNew.getValue();
    }

    @Override
    public Boolean getBoolean(@NonNull String key) {
        return isPrimaryEnabled() ? primaryStore.getBoolean(key) : fallbackStore.getBoolean(key);
    }

    @Override
    public void putBoolean(@NonNull String key, boolean value) {
        // Each write goes to exactly one store; the other store is neither updated nor cleared.
        if (isPrimaryEnabled()) primaryStore.putBoolean(key, value);
        else fallbackStore.putBoolean(key, value);
    }

    @Override
    public Float getFloat(@NonNull String key) {
        return isPrimaryEnabled() ? primaryStore.getFloat(key) : fallbackStore.getFloat(key);
    }

    @Override
    public void putFloat(@NonNull String key, float value) {
        if (isPrimaryEnabled()) primaryStore.putFloat(key, value);
        else fallbackStore.putFloat(key, value);
    }

    @Override
    public Integer getInt(@NonNull String key) {
        return isPrimaryEnabled() ? primaryStore.getInt(key) : fallbackStore.getInt(key);
    }

    @Override
    public void putInt(@NonNull String key, int value) {
        if (isPrimaryEnabled()) primaryStore.putInt(key, value);
        else fallbackStore.putInt(key, value);
    }

    @Override
    public Long getLong(@NonNull String key) {
        return isPrimaryEnabled() ? primaryStore.getLong(key) : fallbackStore.getLong(key);
    }

    @Override
    public void putLong(@NonNull String key, long value) {
        if (isPrimaryEnabled()) primaryStore.putLong(key, value);
        else fallbackStore.putLong(key, value);
    }

    @Override
    public String getString(@NonNull String key) {
        return isPrimaryEnabled() ? primaryStore.getString(key) : fallbackStore.getString(key);
    }

    @Override
    public void putString(@NonNull String key, @NonNull String value) {
        if (isPrimaryEnabled()) primaryStore.putString(key, value);
        else fallbackStore.putString(key, value);
    }

    @Override
    public Set getStringSet(@NonNull String key) {
        return isPrimaryEnabled() ? primaryStore.getStringSet(key) : fallbackStore.getStringSet(key);
    }

    @Override
    public void putStringSet(@NonNull String key, @NonNull Set value) {
        if (isPrimaryEnabled()) primaryStore.putStringSet(key, value);
        else fallbackStore.putStringSet(key, value);
    }

    @Override
    public void remove(@NonNull String key) {
        // Remove affects only the selected store, so a key left in the other store survives.
        if (isPrimaryEnabled()) primaryStore.remove(key);
        else fallbackStore.remove(key);
    }

    @Override
    public void putString(@NonNull String key, @NonNull String value, int mode) {
        // Only the fallback store supports this variant.
        if (isPrimaryEnabled()) {
            // Returning here means the value is written nowhere; it is not redirected to the
            // primary store's two-argument putString.
            return;
        }
        fallbackStore.putString(key, value, mode);
    }
}
