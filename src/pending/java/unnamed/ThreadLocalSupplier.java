/*
 * Supplies a per-thread initial value chosen by type: date formatters, random generators, Path
 * objects, scratch arrays and buffers, cipher instances and per-thread state objects. ThreadLocal
 * calls initialValue once per thread on the first get, so each thread has its own copy of objects
 * such as SimpleDateFormat, Cipher and PathMeasure. In the cipher cases, errors go to
 * Preconditions3.propagate, and if that returns, the value is null. Unknown types get a plain
 * Random.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

import com.google.android.gms.internal.ads.zzhkh;
import com.google.android.gms.internal.ads.zzhmb;
import com.google.android.gms.internal.ads.zzhov;
import com.google.android.gms.internal.ads.zzibh;
import com.google.android.gms.internal.measurement.zzabt;
import com.google.android.gms.internal.measurement.zzrn;
import com.google.android.gms.internal.measurement.zzvy;
import com.google.android.gms.internal.measurement.zzwq;
import com.google.android.gms.internal.time.zzhh;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.WeakHashMap;

import javax.crypto.Cipher;

public final class ThreadLocalSupplier extends ThreadLocal {
    public final int type;

    public ThreadLocalSupplier(int type) {
        super();
        this.type = type;
    }
    @Override
    public final Object initialValue() {
        int type = this.type;
        Provider provider = null;
        Object result = null;
        switch (type) {
            case 0: {
                Locale locale = Locale.US;
                // The HTTP date pattern with Locale.US keeps day and month names in English on
                // every device; non-lenient parsing rejects out-of-range fields, and the zone is
                // fixed to GMT.
                DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale);
                format.setLenient(false);
                format.setTimeZone(TimeZones.GMT);
                return format;
            }
            case 1:
                return new RandomSource();
            case 2:
                return new Random();
            case 3:
                return new PathMeasure();
            case 4:
                return new Path();
            case 5:
                return new Path();
            case 6:
                // A four-float scratch array per thread, so callers can reuse it without
                // allocating.
                return new float[4];
            case 7:
                // Boxed values such as this and 0L cannot be changed in place, so callers must use
                // set to change them.
                return Boolean.FALSE;
            case 8: {
                zzabt instance = new zzabt();
                instance.a = 0;
                return instance;
            }
            case 9:
                // A 32-byte heap buffer per thread for reuse.
                return ByteBuffer.allocate(32);
            case 10:
                return new Random();
            case 11:
                return 0L;
            case 12: {
                zzhh holder = new zzhh();
                holder.a = 0;
                return holder;
            }
            case 13:
                try {
                    // Each cipher case builds an instance for one transformation through
                    // zzibh.b.a.a.
                    result = (Cipher) zzibh.b.a.a("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    Preconditions3.propagate(e);
                }
                return result;
            case 14:
                try {
                    Cipher cipher = (Cipher) zzibh.b.a.a("AES/GCM-SIV/NoPadding");
                    // The cipher is kept only if zzhkh.a accepts it; otherwise this thread's value
                    // is null.
                    if (zzhkh.a(cipher)) {
                        result = cipher;
                    }
                } catch (GeneralSecurityException e) {
                    Preconditions3.propagate(e);
                }
                return result;
            case 15: {
                ThreadLocalSupplier holder = zzhov.a;
                Provider defaultProvider = zzhmb.a();
                Random instance;
                // Prefer SHA1PRNG from the default provider, then from Conscrypt, else a plain SecureRandom.
                l1: {
                    if (defaultProvider != null) {
                        try {
                            instance = SecureRandom.getInstance("SHA1PRNG", defaultProvider);
                            break l1;
                        } catch (GeneralSecurityException e) {
                        }
                    }
                    try {
                        // Reflection avoids a compile-time dependency on Conscrypt; any failure,
                        // including a missing class, leaves result null.
                        provider = (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider", (Class[])null).invoke(null, (Object[])null);
                        result = provider;
                    } catch (Throwable e) {
                    }
                    // result is non-null only when the Conscrypt provider was created, so it acts
                    // as the flag for trying that provider.
                    if (result != null) {
                        try {
                            instance = SecureRandom.getInstance("SHA1PRNG", provider);
                            break l1;
                        } catch (GeneralSecurityException e) {
                        }
                    }
                    instance = new SecureRandom();
                }
                // Drawing one value right away seeds the generator when it is created, not on the
                // caller's first use.
                instance.nextLong();
                return instance;
            }
            case 16:
                try {
                    result = (Cipher) zzibh.b.a.a("AES/ECB/NoPadding");
                } catch (GeneralSecurityException e) {
                    Preconditions3.propagate(e);
                }
                return result;
            case 17:
                try {
                    result = (Cipher) zzibh.b.a.a("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    Preconditions3.propagate(e);
                }
                return result;
            case 18:
                try {
                    // The same as case 17 except that the transformation string is written
                    // NOPADDING.
                    result = (Cipher) zzibh.b.a.a("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    Preconditions3.propagate(e);
                }
                return result;
            case 19: {
                // The new state is registered under the current thread in the shared WeakHashMap
                // while it is locked, and the entry can drop out once the thread is collected.
                zzrn.a(Thread.currentThread());
                zzwq state = new zzwq();
                state.a = false;
                state.b = null;
                Thread thread = Thread.currentThread();
                WeakHashMap map = zzvy.c;
                synchronized (map) {
                    map.put(thread, state);
                    return state;
                }
            }
            default:
                return new Random();
        }
    }
}
