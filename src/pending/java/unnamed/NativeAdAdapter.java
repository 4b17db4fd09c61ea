/*
 * Adapts a native ad view to the base class zzcwd, answering its callbacks from the view,
 * handlers, sizes and executors passed in. a() queues an AdRunnable before passing on to super.
 * d() records the size it applies to the frame, and f() prefers that recorded size over configured
 * ones, so d() must run first for it to count. e() and j() pass through to the parameter provider
 * and the media handler.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzcnw;
import com.google.android.gms.internal.ads.zzcwd;
import com.google.android.gms.internal.ads.zzcyj;
import com.google.android.gms.internal.ads.zzcyk;
import com.google.android.gms.internal.ads.zzdjn;
import com.google.android.gms.internal.ads.zzdly;
import com.google.android.gms.internal.ads.zzdrb;
import com.google.android.gms.internal.ads.zzfld;
import com.google.android.gms.internal.ads.zzfle;
import com.google.android.gms.internal.ads.zzfmd;
import com.google.android.gms.internal.ads.zzinq;

import java.util.Iterator;
import java.util.concurrent.Executor;

public final class NativeAdAdapter extends zzcwd {
    public final Context context;
    public final View view;
    public final zzclm clickHandler;
    public final zzfle defaultSize;
    public final zzcyj paramsProvider;
    public final zzdrb impressionReporter;
    public final zzdly mediaHandler;
    public final zzinq executorService;
    public final Executor executor;
    public zzr adSize;

    public NativeAdAdapter(zzcyk component, Context context, zzfle defaultSize, View view, zzclm clickHandler, zzcyj paramsProvider, zzdrb impressionReporter, zzdly mediaHandler, zzinq executorService, Executor executor) {
        super(component);
        this.context = context;
        this.view = view;
        this.clickHandler = clickHandler;
        this.defaultSize = defaultSize;
        this.paramsProvider = paramsProvider;
        this.impressionReporter = impressionReporter;
        this.mediaHandler = mediaHandler;
        this.executorService = executorService;
        this.executor = executor;
    }

    /**
     * The task is handed to the executor before super.a() runs; the executor decides which thread
     * runs it.
     */
    @Override
    public final void a() {
        Executor runner = executor;
        AdRunnable task = new AdRunnable(10, this);
        runner.execute(task);
        super.a();
    }

    @Override
    public final View c() {
        return view;
    }

    @Override
    public final void d(FrameLayout layout, zzr size) {
        // When the layout or the click handler is null, nothing happens and adSize keeps its
        // earlier value.
        if (layout != null) {
            zzclm handler = clickHandler;
            if (handler != null) {
                handler.X(zzcnw.a(size));
                layout.setMinimumHeight(size.c);
                layout.setMinimumWidth(size.f);
                adSize = size;
            }
        }

    }

    @Override
    public final zzea e() {
        // A zzfmd from the provider is caught and turned into a null result.
        try {
            zzea params = paramsProvider.zza();
            return params;
        } catch (zzfmd ignored) {
            return null;
        }
    }

    @Override
    public final zzfle f() {
        zzr size = adSize;
        zzfle result;
        if (size != null) {
            // A recorded size with i set yields (-3, 0, true); otherwise the result is built from
            // size.e and size.b, with false.
            if (size.i) {
                result = new zzfle(-3, 0, true);
            } else {
                result = new zzfle(size.e, size.b, false);
            }

            return result;
        } else {
            zzfld adConfig = b;
            // With c0 set, the first entry containing FirstParty sends control to the first
            // configured size; if none does, including an empty list, the view's current width and
            // height are used. With c0 unset, the first configured size is returned.
            if (adConfig.c0) {
                Iterator iterator = adConfig.a.iterator();

                String entry;
                do {
                    if (!iterator.hasNext()) {
                        result = new zzfle(view.getWidth(), view.getHeight(), false);
                        return result;
                    }

                    entry = (String) iterator.next();
                } while (entry == null || !entry.contains("FirstParty"));
            }

            result = (zzfle) adConfig.r.get(0);
            return result;
        }
    }

    @Override
    public final zzfle g() {
        return defaultSize;
    }

    @Override
    public final int h() {
        ConfigFlag flag = zzbjg.W8;
        zzba settings = zzba.e;
        // Returns 0 only when W8 and b.g0 are both true and X8 is false; every other case returns
        // a.b.b.c.
        if ((Boolean) settings.c.a(flag) && b.g0) {
            flag = zzbjg.X8;
            if (!(Boolean) settings.c.a(flag)) {
                return 0;
            }
        }

        return a.b.b.c;
    }

    @Override
    public final int i() {
        return a.b.b.d;
    }

    @Override
    public final void j() {
        zzdjn listener = mediaHandler;
        // The callback is registered while holding the handler's monitor, so it cannot interleave
        // with other code synchronized on that object.
        synchronized(listener) {
            listener.z0(ListenerCallbacks.callback);
        }
    }
}
