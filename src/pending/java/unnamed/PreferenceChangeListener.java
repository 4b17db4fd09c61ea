/*
 * SharedPreferences listener that serves one of three kinds of target, chosen by constructor
 * overload. Variants 0 and 1 hold a listener collection: under the holder's lock, every listener's
 * i method gets the stored key and the changed key. Variant 2 recomputes a value from the holder's
 * context and the stored key, then sets it into the holder's i field.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzac;
import com.google.android.gms.ads.internal.util.zzbx;
import com.google.android.gms.ads.internal.util.zzbz;
import com.google.android.gms.internal.ads.zzcev;
import com.google.android.gms.internal.ads.zzeas;

import java.util.Iterator;
import java.util.Objects;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final Object target;
    public final String key;
    /**
     * 0 for zzbz, 1 for ListenerHolder, 2 for zzeas. Only the first two constructors reject a null
     * target.
     */
    public final int variant;

    public PreferenceChangeListener(zzbz holder, String str) {
        this.variant = 0;
        Objects.requireNonNull(holder);
        this.target = holder;
        this.key = str;
    }

    public PreferenceChangeListener(ListenerHolder listenerHolder, String str) {
        this.variant = 1;
        Objects.requireNonNull(listenerHolder);
        this.target = listenerHolder;
        this.key = str;
    }

    public PreferenceChangeListener(zzeas zzeas, String str) {
        this.variant = 2;
        this.target = zzeas;
        this.key = str;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        Object obj = this.target;
        String str2 = this.key;
        switch (variant) {
            case 0:
                zzbz holder = (zzbz) obj;
                // Runs on every preference change, not only for the stored key. Each listener gets
                // the stored key and then the changed key.
                synchronized (holder) {
                    Iterator it = holder.b.iterator();
                    while (it.hasNext()) {
                        ((zzbx) it.next()).i(str2, str);
                    }
                }
                return;
            case 1:
                ListenerHolder listenerHolder = (ListenerHolder) obj;
                synchronized (listenerHolder) {
                    Iterator it2 = listenerHolder.b.iterator();
                    while (it2.hasNext()) {
                        ((zzcev) it2.next()).i(str2, str);
                    }
                }
                return;
            default:
                zzeas zzeas = (zzeas) obj;
                Context context = zzeas.b;
                // The changed key is not used here; the value is recomputed from the context and
                // the stored key.
                zzeas.i.set(zzac.b(context, str2));
                return;
        }
    }

}
