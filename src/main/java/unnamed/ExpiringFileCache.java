package unnamed;

import android.app.Application;

import java.util.Set;
import io.reactivex.schedulers.Schedulers;

/**
 * String cache split into two stores under the same key: the values and their write times. Entries
 * older than expiryMillis count as missing.
 */
public class ExpiringFileCache {
    public final MmkvStore valueStore;
    public final MmkvStore timeStore;
    public final long expiryMillis;

    public ExpiringFileCache( int cacheSize, long expiryMillis, String cacheName) {
        try {
            this.expiryMillis = expiryMillis;
            Application application = AppUtils6.getCurrentApplication();
            this.valueStore = MmkvFactory.getInstance(application, cacheName);
            this.timeStore = MmkvFactory.getInstance(application, cacheName.concat("-Time"));
            // The sweep on startup removes expired entries. Keys with a time but no value are left
            // in place.
            for (String key : (Set<String>) timeStore.getKeys()) {
                String secureData = valueStore.getString(key, (String) null);
                long longData = timeStore.getLong(key, -1L);
                // A missing time reads as -1, so such an entry counts as expired as soon as now
                // exceeds expiryMillis - 1.
                if (System.currentTimeMillis() > longData + this.expiryMillis && secureData != null) {
                    remove(key, secureData);
                }
            }
        } catch (Throwable th) {
            Logger2.error(th, "BaseExpiringFileUtils");
            throw th;
        }
    }

    public final String get(String cacheKey) {
        long longData = timeStore.getLong(cacheKey, -1L);
        String secureData = valueStore.getString(cacheKey, (String) null);
        // Stored at 1000 with an expiry of 500: still returned at 1500, null from 1501 on.
        if (System.currentTimeMillis() > longData + expiryMillis) {
            if (secureData != null) {
                remove(cacheKey, secureData);
            }
            return null;
        }
        return secureData;
    }

    public final void remove(String key, String jsonValue) {
        this.timeStore.remove(key);
        this.valueStore.remove(key);
        // The removed value is handed to the IO scheduler only after both keys are gone.
        Schedulers.io().scheduleDirect(new ExpiredValueTask(jsonValue, 0));
    }


    public final void put(String key, String value) {
        this.valueStore.putString(key, value);
        // Every put restarts the expiry for that key.
        this.timeStore.putLong(key, System.currentTimeMillis());
    }
}
