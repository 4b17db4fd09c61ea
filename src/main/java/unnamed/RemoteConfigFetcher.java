package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzcie;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzdey;
import com.google.android.gms.internal.ads.zzemt;
import com.google.android.gms.internal.ads.zzemu;
import com.google.android.gms.internal.ads.zzers;
import com.google.android.gms.internal.ads.zzhr;
import com.google.android.gms.internal.ads.zzhs;
import com.google.android.gms.internal.ads.zzhz;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Each constructor gives primary, secondary and initialized a different role. Every method casts
 * the fields to the types of the constructor it belongs with, so a method called on an object
 * built by another constructor fails with ClassCastException.
 */
public final class RemoteConfigFetcher implements PairPredicate, ResultObserver, zzhr, zzdey
{
    public static RemoteConfigFetcher instance;
    
    public boolean initialized;
    public final Object primary;
    public Object secondary;
    
    /**
     * With 3, both fields become empty lists and nothing else runs. Any other value starts one
     * remote config fetch, and primary is the list that reset checks.
     */
    public RemoteConfigFetcher(final int n) {
        switch (n) {
            default: {
                this.initialized = false;
                this.primary = new ArrayList();
                synchronized (this) {
                    try {
                        // Guards against a second fetch on the same object. The flag is cleared
                        // again only by reset.
                        if (!this.initialized) {
                            this.initialized = true;
                            final FetchSuccessListener successListener = new FetchSuccessListener(0, this);
                            final FetchFailureListener failureListener = new FetchFailureListener(0, this);
                            final ConfigSettings settings;
                            if (AppEnv.isDebug) {
                                // In debug builds fetches may repeat after 5 seconds. Both
                                // branches use a 60-second fetch timeout.
                                final ConfigSettings builder = new ConfigSettings(2);
                                if (5L < 0L) {
                                    throw new IllegalArgumentException(new StringBuilder("Minimum interval between fetches has to be a non-negative number. ")
                                            .append(5L).append(" is an invalid argument").toString());
                                }
                                builder.minimumFetchInterval = 5L;
                                builder.setFetchTimeoutInSeconds(60L);
                                settings = new ConfigSettings(builder);
                            }
                            else {
                                final ConfigSettings builder = new ConfigSettings(2);
                                builder.setFetchTimeoutInSeconds(60L);
                                settings = new ConfigSettings(builder);
                            }
                            final BackgroundListener remoteConfig = BackgroundListener.getInstance();
                            this.secondary = remoteConfig;
                            // The settings task is only submitted to the remote config executor.
                            // It is not awaited before fetchAndActivate is chained on the next
                            // line.
                            Tasks.call(remoteConfig.executor, new IndexedCallable(5, remoteConfig, settings));
                            ((BackgroundListener)this.secondary).fetchAndActivate().addOnSuccessListener(successListener).addOnFailureListener(failureListener);
                        }
                    }
                    catch (Throwable t) {
                        // Any failure during setup clears the flag. primary was created empty just
                        // above, so reset here does nothing but clear it.
                        this.reset(false);
                    }
                }
                return;
            }
            case 3: {
                this.primary = new ArrayList();
                this.secondary = new ArrayList();
                return;
            }
        }
    }
    
    /**
     * Synchronized so that concurrent first calls create, and therefore fetch, only once.
     */
    public static synchronized RemoteConfigFetcher getInstance() {
        if (RemoteConfigFetcher.instance == null) {
            RemoteConfigFetcher.instance = new RemoteConfigFetcher(0);
        }
        return RemoteConfigFetcher.instance;
    }
    
    /**
     * Never returns null. An empty key, an empty or missing value and any exception all give "".
     */
    public String getConfigValue(final String s) {
        try {
            if (null == this.secondary) {
                this.secondary = BackgroundListener.getInstance();
            }
            if (!TextUtils.isEmpty(s)) {
                final String value = ((BackgroundListener)this.secondary).configGetter.getValue(s).asString();
                if (!value.isEmpty()) {
                    return value;
                }
            }
        }
        catch (Throwable t) {}
        return "";
    }
    
    /**
     * If the primary callback throws, the flag is set so later onSuccess and onError calls from
     * upstream are dropped or rerouted. Downstream receives an empty disposable before the error,
     * so onSubscribe still comes first.
     */
    @Override
    public void onSubscribe(final Disposable2 disposable2) {
        final ResultObserver resultObserver = (ResultObserver)this.secondary;
        try {
            ((MaskFunction)this.primary).accept(disposable2);
        }
        catch (Throwable t) {
            ViewUtils.throwIfFatal(t);
            this.initialized = true;
            disposable2.dispose();
            resultObserver.onSubscribe(EmptyDisposable.INSTANCE);
            resultObserver.onError(t);
            return;
        }
        resultObserver.onSubscribe(disposable2);
    }
    
    public synchronized void reset(final boolean b) {
        this.initialized = false;
        final Iterator iterator = ((ArrayList)this.primary).iterator();
        // Registered entries cannot be notified; a non-empty list fails
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            throw new ClassCastException();
        }
        ((ArrayList)this.primary).clear();
    }
    
    /**
     * Unregisters only while the flag is set and then clears it, so a second call does nothing.
     */
    public void unregister() {
        final AudioNoisyReceiver audioNoisyReceiver = (AudioNoisyReceiver)this.primary;
        final Context context = (Context)this.secondary;
        if (this.initialized) {
            context.unregisterReceiver(audioNoisyReceiver);
            this.initialized = false;
        }
    }
    
    public synchronized void clear() {
        ((zzcgo)this.primary).b(null);
    }
    
    /**
     * Reports at most once per object. Later codes are ignored until the flag is reset.
     */
    public synchronized void reportError(final int n) {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        final String c = zzers.c(n, ((zzemt)this.secondary).a);
        this.sendReport(new zze(n, c, "undefined", null, null));
    }
    
    public synchronized void sendReport(final zze zze) {
        // 1 when the zzbjg.w6 flag reads false, otherwise 3.
        final int n = true != (boolean)zzba.e.c.a(zzbjg.w6) ? 1 : 3;
        final zzemu zzemu = new zzemu(n, zze);
        ((zzcgo)this.primary).c(zzemu);
    }
    
    @Override
    public boolean isEquivalent(final TypeAliasDescriptor declarationDescriptorEquivalent, final TypeAliasDescriptor declarationDescriptorEquivalent2) {
        final boolean initialized = this.initialized;
        final FunctionDescriptor functionDescriptor = (FunctionDescriptor)this.secondary;
        final FunctionDescriptor functionDescriptor2 = (FunctionDescriptor)this.primary;
        // Null arguments throw NullPointerException here.
        declarationDescriptorEquivalent.getClass();
        declarationDescriptorEquivalent2.getClass();
        if (declarationDescriptorEquivalent.equals(declarationDescriptorEquivalent2)) {
            return true;
        }
        final TypeDescriptor3 o = declarationDescriptorEquivalent.getDeclarationDescriptor();
        final TypeDescriptor3 o2 = declarationDescriptorEquivalent2.getDeclarationDescriptor();
        // Unequal descriptors can match only when both are type parameters. Everything else is not
        // equivalent.
        if (o instanceof TypeParameterBase && o2 instanceof TypeParameterBase) {
            return DescriptorEquivalence.INSTANCE.areTypeParametersEquivalent((TypeParameterBase)o, (TypeParameterBase)o2, initialized, new TypeParameterMatcher(functionDescriptor, functionDescriptor2));
        }
        return false;
    }
    
    @Override
    public void onError(final Throwable t) {
        // After a failed onSubscribe the error bypasses downstream, so it sees only one terminal
        // event.
        if (this.initialized) {
            RxUtils.onError(t);
        }
        else {
            ((ResultObserver)this.secondary).onError(t);
        }
    }
    
    @Override
    public void onSuccess(final Object o) {
        if (this.initialized) {
            return;
        }
        ((ResultObserver)this.secondary).onSuccess(o);
    }
    
    @Override
    public zzhs zza() {
        final zzcku zzcku = (zzcku)this.secondary;
        final String s = (String)this.primary;
        final boolean initialized = this.initialized;
        final zzhz zzhz = new zzhz();
        zzhz.c = s;
        // zzcku is passed on only when the flag is true.
        zzhz.b = (true != initialized) ? null : zzcku;
        final zzcie f = zzcku.f;
        zzhz.d = f.d;
        zzhz.e = f.e;
        zzhz.f = true;
        return zzhz.zza();
    }
    
    public RemoteConfigFetcher(final zzers zzers, final zzemt secondary, final zzcgo primary) {
        this.secondary = secondary;
        this.primary = primary;
        this.initialized = false;
    }
    
    public RemoteConfigFetcher(final Context context, final Handler handler, final SurfaceCallbackAdapter surfaceCallbackAdapter) {
        // Keeps the application context, so the receiver does not hold the caller's context.
        this.secondary = context.getApplicationContext();
        this.primary = new AudioNoisyReceiver(this, handler, surfaceCallbackAdapter);
    }
    
    public RemoteConfigFetcher(final zzcku secondary, final String primary, final boolean initialized) {
        this.secondary = secondary;
        this.primary = primary;
        this.initialized = initialized;
    }
    
    public RemoteConfigFetcher(final FunctionDescriptor secondary, final FunctionDescriptor primary, final boolean initialized) {
        this.initialized = initialized;
        this.secondary = secondary;
        this.primary = primary;
    }
    
    public RemoteConfigFetcher(final ResultObserver secondary, final MaskFunction primary) {
        this.secondary = secondary;
        this.primary = primary;
    }
}
