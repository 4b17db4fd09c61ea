/*
 * Adapts the store held in prefs to the KeyValueStore interface, reading through it as
 * SharedPreferences and writing through it as a SharedPreferences.Editor. The constructor only
 * keeps the context and does not set prefs, which stays null until assigned from outside. While
 * prefs is null, every read returns null and every write or removal is skipped without error.
 * Reads return null rather than a default when the key is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore implements KeyValueStore {
      public MmkvStore prefs;
      public final Context context;
      
      public PreferenceStore(final Context context) {
            this.context = context;
      }
      
      @Override
      public final Float getFloat(final String key) {
            SharedPreferences store = this.prefs;
            Float value;
            // The contains check comes first, so a missing key yields null and never the -1
            // default. A stored value of -1.0 still comes back as -1.0.
            if(store != null && store.contains(key)) {
                  value = Float.valueOf(store.getFloat(key, -1.0F));
            } else {
                  value = null;
            }
            
            return value;
      }
      
      @Override
      public final Long getLong(final String key) {
            SharedPreferences store = this.prefs;
            Long value;
            // Same guard as getFloat: null for a missing key, and the stored value, even -1, for a
            // present one.
            if(store != null && store.contains(key)) {
                  value = Long.valueOf(store.getLong(key, -1L));
            } else {
                  value = null;
            }
            
            return value;
      }
      
      @Override
      public final void putFloat(final String key, final float value) {
            // The same prefs object is used here as an editor, so it must implement both
            // interfaces.
            SharedPreferences.Editor editor = this.prefs;
            if(editor != null) {
                  editor.putFloat(key, value);
            }
            
      }
      
      @Override
      public final void putLong(final String key, final long value) {
            SharedPreferences.Editor editor = this.prefs;
            if(editor != null) {
                  editor.putLong(key, value);
            }
            
      }
      
      @Override
      public final void remove(final String key) {
            SharedPreferences.Editor editor = this.prefs;
            if(editor != null) {
                  editor.remove(key);
            }
            
      }
      
      @Override
      public final void putString(final String key, final String value) {
            SharedPreferences.Editor editor = this.prefs;
            if(editor != null) {
                  editor.putString(key, value);
            }
            
      }
      
      @Override
      public final String getString(final String key) {
            String missing = null;
            SharedPreferences store = this.prefs;
            String result = missing;
            if(store != null) {
                  result = missing;
                  // Same contains guard as the numeric getters, so a missing key and a null prefs
                  // both yield null.
                  if(store.contains(key)) {
                        result = store.getString(key, (String)null);
                  }
            }
            
            return result;
      }
}
