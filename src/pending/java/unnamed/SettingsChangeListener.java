/*
 * Preference listener that refreshes a value held by holder.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzac;
import com.google.android.gms.ads.internal.util.zzs;

public final class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final zzs holder;
    public final String prefKey;
    public final Context context;
  
    public SettingsChangeListener(zzs holder,  Context context,  String prefKey) {
        this.holder = holder;
        this.context = context;
        this.prefKey = prefKey;
    }
  
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Every change, whatever its key str, recomputes zzac.b for the stored context and prefKey
        // and stores the result through holder.c.set. Changes to unrelated keys trigger the same
        // recompute.
        holder.c.set(zzac.b(this.context, this.prefKey));
    }
}
