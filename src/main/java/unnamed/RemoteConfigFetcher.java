/*
 * Plays one of several unrelated roles depending on which constructor built it, reusing the fields
 * primary, secondary and initialized for each role. Built through getInstance, it is a lazily
 * created singleton that configures FirebaseRemoteConfig, starts fetchAndActivate and answers
 * fetch(key) lookups. Built from a SingleObserver and a Consumer, it wraps an RxJava single: the
 * consumer sees the subscription before the downstream observer does, and initialized then marks
 * the stream as finished. Built from zzers, zzemt and zzcgo, it sends at most one error report.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzemt;
import com.google.android.gms.internal.ads.zzemu;
import com.google.android.gms.internal.ads.zzers;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Iterator;

public final class RemoteConfigFetcher implements SingleObserver
{
    public static RemoteConfigFetcher instance;
    
    /**
     * Meaning depends on the role: a fetch has started, the observed stream is finished, or a
     * report was already sent.
     */
    public boolean initialized;
    /**
     * An ArrayList, a Consumer or a zzcgo, depending on the constructor.
     */
    public final Object primary;
    /**
     * The FirebaseRemoteConfig, an ArrayList, the downstream SingleObserver or a zzemt, depending
     * on the constructor.
     */
    public Object secondary;
    
    /**
     * Any code other than 3 runs the remote config setup; 3 only creates two empty lists.
     */
    public RemoteConfigFetcher(final int n) {
        switch (n) {
            default: {
                this.initialized = false;
                this.primary = new ArrayList();
                // Setup runs under the instance lock and only while initialized is false; the
                // success listener and the catch both call setFetching, which clears the flag
                // again.
                synchronized (this) {
                    try {
                        if (!this.initialized) {
                            this.initialized = true;
                            final OnSuccessListener successListener = result -> this.setFetching(true);
                            final TaskFailureListener failureListener = new TaskFailureListener(0, this);
                            final FirebaseRemoteConfigSettings settings;
                            // Debug builds allow a refetch every 5 seconds; both kinds of build
                            // give up on a fetch after 60 seconds.
                            if (ObjectsUtil.isDebug) {
                                final FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
                                if (5L < 0L) {
                                    throw new IllegalArgumentException(new StringBuilder("Minimum interval between fetches has to be a non-negative number. ")
                                            .append(5L).append(" is an invalid argument").toString());
                                }
                                builder.setMinimumFetchIntervalInSeconds(5L);
                                builder.setFetchTimeoutInSeconds(60L);
                                settings = builder.build();
                            }
                            else {
                                final FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
                                builder.setFetchTimeoutInSeconds(60L);
                                settings = builder.build();
                            }
                            // The settings are applied asynchronously, and the fetch below starts
                            // straight away without waiting for that task.
                            final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                            this.secondary = remoteConfig;
                            remoteConfig.setConfigSettingsAsync(settings);
                            ((FirebaseRemoteConfig)this.secondary).fetchAndActivate().addOnSuccessListener(successListener).addOnFailureListener(failureListener);
                        }
                    }
                    catch (Throwable t) {
                        this.setFetching(false);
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
    
    public static synchronized RemoteConfigFetcher getInstance() {
        if (RemoteConfigFetcher.instance == null) {
            RemoteConfigFetcher.instance = new RemoteConfigFetcher(0);
        }
        return RemoteConfigFetcher.instance;
    }
    
    /**
     * Reads the string for key s, looking up the FirebaseRemoteConfig instance if setup never
     * stored one. An empty key, an empty value or any exception all yield the empty string, so a
     * caller can't tell a missing key from an error.
     */
    public String fetch(final String s) {
        try {
            if (null == this.secondary) {
                this.secondary = FirebaseRemoteConfig.getInstance();
            }
            if (!TextUtils.isEmpty(s)) {
                final String value = ((FirebaseRemoteConfig)this.secondary).getString(s);
                if (!value.isEmpty()) {
                    return value;
                }
            }
        }
        catch (Throwable t) {}
        return "";
    }
    
    @Override
    public void onSubscribe(final Disposable disposable2) {
        // The consumer sees the disposable first. If it throws, the stream is marked done and the
        // upstream disposed, and the downstream still gets onSubscribe with EmptyDisposable before
        // onError, since a SingleObserver expects a subscription before any other signal.
        final SingleObserver resultObserver = (SingleObserver)this.secondary;
        try {
            ((Consumer)this.primary).accept(disposable2);
        }
        catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            this.initialized = true;
            disposable2.dispose();
            resultObserver.onSubscribe(EmptyDisposable.INSTANCE);
            resultObserver.onError(t);
            return;
        }
        resultObserver.onSubscribe(disposable2);
    }
    
    /**
     * Ends a fetch by clearing initialized so setup could run again; the argument b is not read.
     */
    public synchronized void setFetching(final boolean b) {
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
    
    public synchronized void clear() {
        ((zzcgo)this.primary).b(null);
    }
    
    /**
     * Only the first call on this instance sends a report; later codes are dropped. The message
     * comes from zzers.c with the code and the zzemt's field a.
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
        // The level is 3 when the flag read for zzbjg.w6 is true and 1 otherwise.
        final int n = true != (boolean)zzba.e.c.a(zzbjg.w6) ? 1 : 3;
        final zzemu zzemu = new zzemu(n, zze);
        ((zzcgo)this.primary).c(zzemu);
    }
    
    @Override
    public void onError(final Throwable t) {
        // Once the stream is marked done, errors go to the global RxJavaPlugins handler instead of
        // the downstream observer.
        if (this.initialized) {
            RxJavaPlugins.onError(t);
        }
        else {
            ((SingleObserver)this.secondary).onError(t);
        }
    }
    
    @Override
    public void onSuccess(final Object o) {
        // A success arriving after the consumer threw is dropped.
        if (this.initialized) {
            return;
        }
        ((SingleObserver)this.secondary).onSuccess(o);
    }
    
    /**
     * The zzers argument is not stored.
     */
    public RemoteConfigFetcher(final zzers zzers, final zzemt secondary, final zzcgo primary) {
        this.secondary = secondary;
        this.primary = primary;
        this.initialized = false;
    }
    
    /**
     * initialized starts false, so signals reach secondary until the consumer throws.
     */
    public RemoteConfigFetcher(final SingleObserver secondary, final Consumer primary) {
        this.secondary = secondary;
        this.primary = primary;
    }
}
