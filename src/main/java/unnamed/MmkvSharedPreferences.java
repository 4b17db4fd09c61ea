/*
 * Presents one MMKV store through the SharedPreferences and Editor methods declared by MmkvStore.
 * The constructor makes sure MMKV is initialised and opens the store named by the given ID. Every
 * read, write, key query and listener call is passed straight to that store. There is no separate
 * editor object: edit() and every put, remove and clear return the same MMKV instance, so chained
 * calls all act on the one store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.bramerel.baseutils.mmkv.MmkvInitializer;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MmkvSharedPreferences extends MmkvStore {
    public final MMKV mmkv;

    public MmkvSharedPreferences(Context context, String str) {
        MutableStateFlow stateFlows = MmkvInitializer.state;
        // Initialisation has to run before mmkvWithID, because MMKV cannot open a store until it
        // is set up.
        MmkvInitializer.ensureInitialized(context);
        // The ID string selects which MMKV store this object wraps.
        mmkv = MMKV.mmkvWithID(str);
    }

    @Override
    public final Map getAll() {
        return mmkv.getAll();
    }

    @Override
    public final boolean getBoolean(String str, boolean z) {
        // The caller's default is passed through and is returned when the key is absent.
        return mmkv.getBoolean(str, z);
    }

    @Override
    public final float getFloat(String str, float f) {
        return mmkv.getFloat(str, f);
    }

    @Override
    public final int getInt(String str, int i) {
        return mmkv.getInt(str, i);
    }

    @Override
    public final Set getKeys() {
        // A fresh HashSet is returned, so changing it does not touch the store. A null key array
        // from MMKV yields an empty set.
        HashSet keySet = new HashSet();
        String[] arr = mmkv.allKeys();
        if (arr != null) {
            keySet.addAll(Arrays.asList(arr));
        }
        return keySet;
    }

    @Override
    public final long getLong(String str, long j) {
        return mmkv.getLong(str, j);
    }

    @Override
    public final String getString(String str, String str2) {
        return mmkv.getString(str, str2);
    }

    @Override
    public final Set getStringSet(String str, Set set) {
        return mmkv.getStringSet(str, set);
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        mmkv.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        mmkv.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public final void apply() {
        mmkv.apply();
    }

    @Override
    public final SharedPreferences.Editor clear() {
        MMKV mmkv = this.mmkv;
        // clearAll acts on the store inside this call, not at a later commit.
        mmkv.clearAll();
        return mmkv;
    }

    @Override
    public final boolean commit() {
        // The value from mmkv.commit() is not used; this method returns true in every case.
        mmkv.commit();
        return true;
    }

    @Override
    public final SharedPreferences.Editor edit() {
        // Returns the store itself, so edits made through the result go straight to this MMKV
        // instance.
        MMKV mmkv = this.mmkv;
        return mmkv;
    }

    @Override
    public final boolean contains(String str) {
        return mmkv.contains(str);
    }

    @Override
    public final SharedPreferences.Editor putBoolean(String str, boolean z) {
        MMKV mmkv = this.mmkv;
        // Returning the MMKV object lets callers chain further puts on the same store, as with a
        // normal Editor.
        mmkv.putBoolean(str, z);
        return mmkv;
    }

    @Override
    public final SharedPreferences.Editor putFloat(String str, float f) {
        MMKV mmkv = this.mmkv;
        mmkv.putFloat(str, f);
        return mmkv;
    }

    @Override
    public final SharedPreferences.Editor putInt(String str, int i) {
        MMKV mmkv = this.mmkv;
        mmkv.putInt(str, i);
        return mmkv;
    }

    @Override
    public final SharedPreferences.Editor putLong(String str, long j) {
        MMKV mmkv = this.mmkv;
        mmkv.putLong(str, j);
        return mmkv;
    }

    @Override
    public final SharedPreferences.Editor putString(String str, String str2) {
        MMKV mmkv = this.mmkv;
        mmkv.putString(str, str2);
        return mmkv;
    }

    @Override
    public final SharedPreferences.Editor putStringSet(String str, Set set) {
        MMKV mmkv = this.mmkv;
        mmkv.putStringSet(str, set);
        return mmkv;
    }

    @Override
    public final SharedPreferences.Editor remove(String str) {
        MMKV mmkv = this.mmkv;
        mmkv.remove(str);
        return mmkv;
    }
}
