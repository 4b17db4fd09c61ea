/*
 * Builds and configures an ad web view each time zza_3 is called. The constructor only stores the
 * sixteen collaborators. zza_3 tags the thread's network traffic, constructs p from a wrapped
 * context and most stored values, and wraps p in a zzcmi. It then installs a zzcnb web view client
 * and a zzcll chrome client before returning the wrapper. The tag is cleared on every exit.
 */
package unnamed;

import android.content.Context;
import android.net.TrafficStats;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzn;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbbd;
import com.google.android.gms.internal.ads.zzbif;
import com.google.android.gms.internal.ads.zzbin;
import com.google.android.gms.internal.ads.zzbkn;
import com.google.android.gms.internal.ads.zzbyx;
import com.google.android.gms.internal.ads.zzcll;
import com.google.android.gms.internal.ads.zzcmi;
import com.google.android.gms.internal.ads.zzcnb;
import com.google.android.gms.internal.ads.zzcno;
import com.google.android.gms.internal.ads.zzcnw;
import com.google.android.gms.internal.ads.zzeaj;
import com.google.android.gms.internal.ads.zzelp;
import com.google.android.gms.internal.ads.zzfld;
import com.google.android.gms.internal.ads.zzflg;
import com.google.android.gms.internal.ads.zzfma;
import com.google.android.gms.internal.ads.zzgvc;

public final class AdWebViewProvider implements zzgvc {

    public final Context context;
    public final zzcnw webViewSpec;
    public final String adTag;
    /**
     * webViewFlag goes only to p's constructor, while clientFlag goes only to the zzcnb client.
     */
    public final boolean webViewFlag;
    public final boolean clientFlag;
    public final zzbbd webViewSettings;
    public final zzbkn webViewMonitor;
    public final VersionInfoParcel versionInfo;
    public final zzn navigationHandler;
    public final zza actionHandler;
    public final zzbif signalSource;
    public final zzfld traceSource;
    public final zzflg traceTarget;
    public final zzfma reporter;
    public final zzeaj webViewObserver;
    public final zzelp clientObserver;

    public AdWebViewProvider(
            Context context,
            zzcnw webViewSpec,
            String adTag,
            boolean webViewFlag,
            boolean clientFlag,
            zzbbd webViewSettings,
            zzbkn webViewMonitor,
            VersionInfoParcel versionInfo,
            zzn navigationHandler,
            zza actionHandler,
            zzbif signalSource,
            zzfld traceSource,
            zzflg traceTarget,
            zzfma reporter,
            zzeaj webViewObserver,
            zzelp clientObserver) {
        this.context = context;
        this.webViewSpec = webViewSpec;
        this.adTag = adTag;
        this.webViewFlag = webViewFlag;
        this.clientFlag = clientFlag;
        this.webViewSettings = webViewSettings;
        this.webViewMonitor = webViewMonitor;
        this.versionInfo = versionInfo;
        this.navigationHandler = navigationHandler;
        this.actionHandler = actionHandler;
        this.signalSource = signalSource;
        this.traceSource = traceSource;
        this.traceTarget = traceTarget;
        this.reporter = reporter;
        this.webViewObserver = webViewObserver;
        this.clientObserver = clientObserver;
    }

    /**
     * Creates a new view on every call; nothing is cached between calls.
     */
    @Override
    public final Object zza_3() {
        Context ctx = this.context;
        zzcmi webView = null;
        try {
            // The finally block clears this tag on every exit, including exceptions, so later
            // traffic on this thread is left untagged.
            TrafficStats.setThreadStatsTag(264);
            // Read before construction so the web view class is initialized
            int webViewInitValue = com.google.android.gms.internal.ads.p.c0;
            zzcno contextWrapper = new zzcno(ctx);
            contextWrapper.setBaseContext(ctx);
            com.google.android.gms.internal.ads.p inner = new com.google.android.gms.internal.ads.p(
                    contextWrapper,
                    this.webViewSpec,
                    this.adTag,
                    this.webViewFlag,
                    this.webViewSettings,
                    this.webViewMonitor,
                    this.versionInfo,
                    this.navigationHandler,
                    this.actionHandler,
                    this.signalSource,
                    this.traceSource,
                    this.traceTarget,
                    this.reporter);
            // This wrapper, not p, is the object that receives the clients and is returned.
            // webViewObserver is attached only here.
            webView = new zzcmi(inner, this.webViewObserver);
            zzt.C.f.getClass();
            // r()'s result and the view's own context are both used: the former goes to zzbyx
            // together with the view, the latter backs the zzbin binder.
            Context appCtx = webView.r();
            Context webViewCtx = webView.getContext();
            zzbin binder = new zzbin(webViewCtx);
            zzbyx h5Handler = new zzbyx(webView, appCtx, binder);
            // Both clients are set after the wrapper exists, because each one takes the finished
            // webView.
            webView.setWebViewClient(new zzcnb(webView,
                    this.signalSource,
                    this.clientFlag,
                    h5Handler,
                    this.clientObserver));
            webView.setWebChromeClient(new zzcll(webView));
            // If any earlier step throws, the exception propagates after the tag is cleared and
            // nothing is returned.
            return webView;
        } finally {
            TrafficStats.clearThreadStatsTag();
        }
    }
}
