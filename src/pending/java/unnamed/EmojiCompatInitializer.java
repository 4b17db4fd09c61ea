/*
 * Implements several provider interfaces around one context. It starts emoji metadata loading on a
 * short-lived background thread, returns the ConnectivityManager system service, hands the context
 * to a zzdek and lazily builds a shared zzaby.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.gms.internal.ads.zzaby;
import com.google.android.gms.internal.ads.zzdek;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzgvc;
import com.google.android.gms.internal.ads.zzjw;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiCompatInitializer implements EmojiMetadataLoader,
        ObjectProvider,
        zzdjm,
        zzgvc {
        /**
         * Holds the application context by default; the two-argument constructor stores the given
         * context unchanged instead.
         */
        public final Context appContext;
        /** The same application context, under the name the emoji loader task (TaskRunnable 14) reads. */
        public final Context context;

        public EmojiCompatInitializer(Context context) {
        appContext = context.getApplicationContext();
        this.context = appContext;
    }

    @Override
    public void load(ModelUtils EmojiCompat) {
        NamedThreadFactory2 factory = new NamedThreadFactory2("EmojiCompatInitializer", 0);
        // Zero core threads and at most one worker with a 15 second keep-alive, so the loader runs
        // on one thread that exits after 15 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(), factory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // Passes the executor along to the task together with the loader callback.
        threadPoolExecutor.execute(new TaskRunnable(14, this, EmojiCompat, threadPoolExecutor));
    }

    @Override
    public void b(Object o) {
      ((zzdek) o).a(appContext);
    }

        @Override
        public Object get() {
        return (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

        @Override
    public Object zza_3() {
        int unusedFlag = zzjw.A;
        Context context = this.appContext;
        com.google.android.gms.internal.ads.a0 defaults = zzaby.n;
        zzaby instance;
        // The class-level lock ensures concurrent callers create the shared zzaby at most once and
        // all get the same instance.
        synchronized (zzaby.class) {
            if (zzaby.t == null) {
                Context applicationContext = context == null ? null : context.getApplicationContext();
                HashMap map = new HashMap<>(8);
                // Key 0 starts at 1000000, and keys 2, 3, 4, 5, 7, 9 and 10 all start at the
                // shared unsetValue.
                map.put(0, 1000000L);
                Integer key = 2;
                Long unsetValue = -9223372036854775807L;
                map.put(key, unsetValue);
                map.put(3, unsetValue);
                map.put(4, unsetValue);
                map.put(5, unsetValue);
                map.put(10, unsetValue);
                map.put(9, unsetValue);
                map.put(7, unsetValue);
                zzaby.t = new zzaby(applicationContext, map);
            }
            instance = zzaby.t;
        }
        return instance;
    }

    /**
     * Keeps the context exactly as passed, without calling getApplicationContext.
     */
    public EmojiCompatInitializer(Context context, boolean useAsIs) {
        appContext = context;
        this.context = appContext;
    }
}
