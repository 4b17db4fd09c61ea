/*
 * Fills a cache miss for an app id. It reads that app's stored config bytes from the database,
 * passes them through the owner, logs the miss, then copies the owner's keyed map and returns the
 * entry for the app id.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzpg;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EesConfigCache extends BaseOperation {
    public final zzht owner;

    public EesConfigCache(zzht zzht) {
        super(20);
        this.owner = zzht;
    }

    @Override
    public final Object create(Object obj) {
        String appId = (String) obj;
        Preconditions.e(appId);
        zzht zzht = this.owner;
        zzht.S0();
        Preconditions.e(appId);
        DatabaseHelper databaseHelper = zzht.c.c;
        zzpg.S(databaseHelper);
        VariantHolder configRow = databaseHelper.queryEesConfig(appId);
        // With no stored row, it returns null and the owner is left untouched.
        if (configRow == null) {
            return null;
        }
        zzgu zzgu = ((zzic) zzht.b).f;
        zzic.h(zzgu);
        zzgu.o.b(appId, "Populate EES config from database on cache miss. appId");
        zzht.Z0(appId, zzht.a1(appId, (byte[]) configRow.value));
        BaseOperation baseOperation = zzht.l;
        LinkedHashMap linkedHashMap;
        // The map is copied while holding the store's lock, and the lookup then runs on the copy
        // outside it.
        synchronized ((SyncLock) baseOperation.lock) {
            Set entries = ((LinkedHashMap) ((CounterConfig) baseOperation.store).map).entrySet();
            linkedHashMap = new LinkedHashMap(entries.size());
            for (Map.Entry entry : (Set<Map.Entry>) entries) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // The result is null when the app id has no entry in the copied map.
        return (zzc) linkedHashMap.get(appId);
    }
}
