/*
 * Routes callbacks from ad libraries, media renderers, keyboard and focus handling and time-wheel
 * labels to a single target object. The final kind field picks the branch in b, h and p, and the
 * int constructor also uses it to pick a default target. Constructors fix kind and set target, and
 * every callback casts target to the type its interface needs, so the kind and target chosen at
 * construction decide which callbacks may fire. target is public and not final, so it can be
 * replaced after construction. Only removeListedItems takes a lock, on the queue's pending
 * collection.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.google.android.gms.ads.internal.client.hsdp.HsdpDeepLinkServiceWrapper;
import com.google.android.gms.ads.internal.client.hsdp.IHsdpPrewarmServiceCallback;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzt;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.internal.ads.zzadd;
import com.google.android.gms.internal.ads.zzadk;
import com.google.android.gms.internal.ads.zzadn;
import com.google.android.gms.internal.ads.zzaek;
import com.google.android.gms.internal.ads.zzafu;
import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzakm;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbth;
import com.google.android.gms.internal.ads.zzbug;
import com.google.android.gms.internal.ads.zzbul;
import com.google.android.gms.internal.ads.zzbuo;
import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzcp;
import com.google.android.gms.internal.ads.zzcun;
import com.google.android.gms.internal.ads.zzdef;
import com.google.android.gms.internal.ads.zzdgg;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdsr;
import com.google.android.gms.internal.ads.zzdvv;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzfld;
import com.google.android.gms.internal.ads.zzflo;
import com.google.android.gms.internal.ads.zzfta;
import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzhb;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.ads.zzne;
import com.google.android.gms.internal.ads.zznj;
import com.google.android.gms.internal.ads.zzql;
import com.google.android.gms.internal.ads.zztg;
import com.google.android.gms.internal.ads.zzti;
import com.google.android.gms.internal.ads.zztm;
import com.google.android.gms.internal.ads.zzto;
import com.google.android.gms.internal.ads.zztp;
import com.google.android.gms.internal.ads.zztr;
import com.google.android.gms.internal.ads.zztw;
import com.google.android.gms.internal.ads.zzuc;
import com.google.android.gms.internal.ads.zzvh;
import com.bravonex.pridavio.data.itembean.PipBlendBean;
import com.bravonex.pridavio.databinding.FragmentCurvedStyleBinding;
import com.bravonex.pridavio.databinding.FragmentPipBlendBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.setting.QAAdapter;
import com.bravonex.pridavio.widget.normal.ExpandableLayout;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;
import com.vungle.ads.nativead.NativeVideoListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One listener type serving many callback interfaces. kind picks the branch in the methods that
 * switch on it, and target holds the object each method acts on. Each method casts target to the
 * type it expects, so a kind paired with the wrong target fails with ClassCastException when that
 * callback fires. These are the library members of the shrinker-merged DispatchingListener (gms ads,
 * Pangle, Vungle, androidx keyboard control, ExoPlayer, the time wheel's labels); the app's seek bar,
 * expand and blend-list members stand in DispatchingListener.
 */
public class LibraryDispatchingListener implements PAGAppOpenAdInteractionListener, CallbackContract, TrackingListener, LabelProvider, ToStringFormatter, NativeVideoListener, EventContract, ProviderContract, zzadd, zzakm, zzhb, zzcgs, zznj, zzhcv, zzdjm {
    /**
     * Set once by a constructor; b, h and p switch on it, so two listeners with the same target
     * can behave differently.
     */
    public final int kind;
    /**
     * Read and cast by every callback; null is handled only by hideKeyboard and requestViewFocus,
     * and for kind 6 it is left null.
     */
    public Object target;

    /**
     * Kind 19 with the prewarm callback as target; the service wrapper is not stored.
     */
    public LibraryDispatchingListener(HsdpDeepLinkServiceWrapper hsdpService, IHsdpPrewarmServiceCallback callback) {
        this.kind = 19;
        this.target = callback;
    }

    private void handleInternalError(Throwable throwable) {}

    private void handleInternalFailure(Throwable cause) {}

    @Override
    public void removeListedItems(ArrayList items, boolean hasMore) {
        items.size();
        if (hasMore) {
            UploadQueue queue = (UploadQueue) target;
            synchronized (queue.pending) {
                queue.pending.removeAll(items);
                return;
            }
        }
    }

    /**
     * Kind 23, the branch of b that passes a bridge to the provider; config is only null-checked
     * and not kept.
     */
    public LibraryDispatchingListener(zzbul config, zzbug provider) {
        this.kind = 23;
        this.target = provider;
        Objects.requireNonNull(config);
    }

    @Override
    public void onSubscribe(DisposableHandle disposable2) {}

    /**
     * Kind 29, whose target map is sent with sendMessageToNativeJs by the default branch of h; the
     * handler is only null-checked.
     */
    public LibraryDispatchingListener(zzdvv callbackHandler, Map callbackArgs) {
        this.kind = 29;
        this.target = callbackArgs;
        Objects.requireNonNull(callbackHandler);
    }

    @Override
    public void b(Object requester) {
        switch (kind) {
            case 23:
            final zzbth adProvider = (zzbth) requester;
            zze.i("Getting a new session for JS Engine.");
            final zzbuo bridge = adProvider.D1();
            zzbug bannerCallback = (zzbug) target;
            bannerCallback.a.b(bridge);
                break;
            case 26:
            ((zzdef)requester).k((com.google.android.gms.ads.internal.client.zze)target);
                break;
            default:
            ((zzdgg)requester).b((zzt)target);
                break;
        }
    }

    @Override
    public String getLabel(int value) {
        return HashUtils2.withPrefix(value, value < 10 ? "0" : "");
    }

    @Override
    public void e(long timestamp, zzeu eventArgs) {
        zzafu.b(timestamp, eventArgs, (zzaht[]) ((VariantHolder) target).secondary);
    }

    /**
     * Does nothing when target is null; otherwise looks up the input method service from the
     * view's context and hides the soft keyboard for the view's window token with flags 0.
     */
    public void hideKeyboard() {
        View editText = (View) target;
        if (editText != null) {
            ((InputMethodManager) editText.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Kind 17 with the subscriber as target.
     */
    public LibraryDispatchingListener(ResultCallback2 subscriber) {
        this.kind = 17;
        int flags = CallbackDefaults.flags;
        this.target = subscriber;
    }

    /**
     * Logs a warning, then posts an EventDispatchRunnable built with the dispatcher, the error and
     * 8 to the renderer's event handler. The post runs the dispatch later on that handler's thread
     * rather than inline. When the handler is null the error is only logged.
     */
    public void reportAudioSinkError(Exception error) {
        AppUtils6.logWarningWithThrowable("Audio sink error", error);
        ServiceState serviceState = ((AudioTrackRenderer) target).eventDispatcher;
        Handler handler = (Handler) serviceState.handler;
        if (handler != null) {
            handler.post(new EventDispatchRunnable(serviceState, error, 8));
        }
    }

    @Override
    public Object get() {
        InstanceProvider outerProvider = (InstanceProvider) target;
        SpanFactory spanFactory = (SpanFactory) outerProvider.get();
        return new SessionDataSerializer(spanFactory);
    }

    @Override
    public void h(Object result) {
        switch (kind) {
            case 25:
            zzcun fragmentLoader = (zzcun) target;
            zzfta videoTargeting = fragmentLoader.g;
            zzflo adUnitData = fragmentLoader.e;
            zzfld adFormatData = fragmentLoader.f;
            // The string result fills one argument of the tracker request; the list is then
            // reported with type 2 when the check on the loader's a field is true and 1 otherwise.
            ArrayList playbackStartedTrackers = videoTargeting.b(adUnitData, adFormatData, false, "", (String) result, adFormatData.c, null, null);
            int adType = true == com.google.android.gms.ads.internal.zzt.C.h.i(fragmentLoader.a) ? 2 : 1;
            fragmentLoader.h.b(adType, playbackStartedTrackers);
            break;
            case 28:
            List callbacks = (List) result;
            // Only the first element is used; an empty list or a first element of another type
            // lands in the catch below instead of propagating.
            try {
                zzclm fragmentLoader2 = (zzclm) callbacks.get(0);
                // A null first element is skipped without any report.
                if (fragmentLoader2 != null) {
                    zzdsr fragment = (zzdsr) target;
                    fragment.getClass();
                    PendingTaskRunnable delayedRunner = new PendingTaskRunnable(fragmentLoader2, 5);
                    // The work runs on the target's c executor, not on the thread that delivered
                    // the result.
                    fragment.c.execute(delayedRunner);
                }
            } catch (IndexOutOfBoundsException | ClassCastException err) {
                FlagKey flag = zzbjg.p6;
                // The caught error is reported only while flag p6 reads true; otherwise it is
                // dropped.
                if ((Boolean) zzba.e.c.a(flag)) {
                    com.google.android.gms.ads.internal.zzt.C.h.d("omid native display exp", err);
                }
            }
            break;
            default:
            ((zzclm) result).h("sendMessageToNativeJs", (Map) target);
            break;
        }
    }

    @Override
    public void l(float speed) {
        zzadn audioRenderer = (zzadn) target;
        zzaek parameterWrapper = audioRenderer.E0.b;
        if (parameterWrapper.e != speed) {
            parameterWrapper.e = speed;
            parameterWrapper.b(false);
        }
        audioRenderer.u0(audioRenderer.N);
    }

    /**
     * Text editors, and views in edit mode, take focus themselves. Other views use whatever their
     * root already has focused, then the root's content view. The runnable is posted only when the
     * chosen view's window has focus, so a call before that does nothing.
     */
    public void requestViewFocus() {
        View targetView = (View) target;
        if (targetView != null) {
            View focusedView;
            if (targetView.isInEditMode() || targetView.onCheckIsTextEditor()) {
                targetView.requestFocus();
                focusedView = targetView;
            } else {
                focusedView = targetView.getRootView().findFocus();
            }
            if (focusedView == null) {
                focusedView = targetView.getRootView().findViewById(android.R.id.content);
            }
            if (focusedView != null && focusedView.hasWindowFocus()) {
                PostLayoutRunnable layoutRunner = new PostLayoutRunnable(16, focusedView);
                focusedView.post(layoutRunner);
            }
        }
    }

    @Override
    public void onVideoEnd() {
        NativeAdMapper adActivity = (NativeAdMapper) target;
        adActivity.nativeAdCallback.c();
    }

    @Override
    public String getDescription(int value) {
        if (((TimeWheelLayout) target).isHour12Mode()) {
            if (value == 0) {
                value = 24;
            }
            if (value > 12) {
                value -= 12;
            }
        }

        return HashUtils2.withPrefix(value, value < 10 ? "0" : "");
    }

    /**
     * Returns two renderers from the zzcku target's context: the zzuc wired to the handler and
     * metadata listener, then the zzadn wired to the handler and errorPanel.
     */
    public zzne[] buildRenderers(Handler playerHandler, RendererListener errorPanel, RendererListener metadata) {
        zzcku playerBuilder = (zzcku) target;
        ParserAdapter renderMode = ParserAdapter.TYPE_TWO;
        Context appContext = playerBuilder.c;
        zztp trackSelectorBuilder = new zztp(appContext);
        // The check receives that c is still false, and c is set right after, marking this builder
        // as used.
        zzguk.f(!trackSelectorBuilder.c);
        trackSelectorBuilder.c = true;
        if (trackSelectorBuilder.f == null) {
            zzcp[] captionSuppliers = new zzcp[0];
            trackSelectorBuilder.f = new zztr(captionSuppliers);
        }
        zzti selector2 = trackSelectorBuilder.e;
        zztm selector1 = trackSelectorBuilder.g;
        // With no zzti supplied, one is built from defaults: a zztm if g is unset, zzto.a if d is
        // unset, and a zztg seeded with g. With a zzti supplied, the checks in the else branch
        // require g and d to be unset.
        if (selector2 == null) {
            if (selector1 == null) {
                trackSelectorBuilder.g = new zztm(appContext);
            }
            if (trackSelectorBuilder.d == null) {
                trackSelectorBuilder.d = zzto.a;
            }
            zztg trackSelector2Builder = new zztg(appContext);
            // renderingInfo takes b only when the context is null; with a non-null context it
            // stays null.
            zzql renderingInfo = appContext != null ? null : trackSelectorBuilder.b;
            Context ctx2 = trackSelector2Builder.a;
            if (ctx2 == null) {
                trackSelector2Builder.b = renderingInfo;
            }
            // Copies g into the zztg builder and, when that is null, creates a zztm from the zztg
            // builder's own context.
            if ((trackSelector2Builder.c=trackSelectorBuilder.g) == null) {
                trackSelector2Builder.c = new zztm(ctx2);
            }
            trackSelectorBuilder.e = new zzti(trackSelector2Builder);
        } else {
            zzguk.f(selector1 == null);
            zzguk.f(trackSelectorBuilder.d == null);
        }
        zztw trackSelectorParams = new zztw(trackSelectorBuilder);
        zzvh frameRenderer = new zzvh(appContext);
        zzuc mediaCodecSelector = new zzuc(appContext, frameRenderer,
                playerHandler, metadata, trackSelectorParams);
        zzadk audioSinkBuilder = new zzadk(appContext);
        audioSinkBuilder.c = renderMode;
        audioSinkBuilder.e = playerHandler;
        audioSinkBuilder.f = errorPanel;
        zzguk.f(!audioSinkBuilder.b);
        Handler handler = audioSinkBuilder.e;
        // The handler and errorPanel must be both null or both set; a handler without a listener,
        // or the reverse, fails this check.
        zzguk.f(handler == null && audioSinkBuilder.f == null || handler != null && audioSinkBuilder.f != null);
        audioSinkBuilder.b = true;
        zzadn audioSink = new zzadn(audioSinkBuilder);

        return new zzne[]{mediaCodecSelector, audioSink};
    }

    /**
     * Kind 6 leaves target null, kind 10 gets a TypedHolder(11), and every other kind gets a
     * TypedBuffer(17).
     */
    public LibraryDispatchingListener(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                return;
            case 10:
                target = new TypedHolder(11);
                return;
            default:
                target = new TypedBuffer(17);
                return;
        }
    }

    @Override
    public String getHint(int value) {
        return HashUtils2.withPrefix(value, value < 10 ? "0" : "");
    }

    @Override
    public String format(Object value) {
        return ((LabelProvider) target).getDescription((Integer) value);
    }

    @Override
    public void onAdClicked() {
        MediationAdCallback callback = ((PangleAppOpenAdAdapter) target).adCallback;
        if (callback != null) {
            callback.i();
        }
    }

    @Override
    public void onAdDismissed() {
        PangleAppOpenAdAdapter adapter = (PangleAppOpenAdAdapter) target;
        MediationAdCallback callback = adapter.adCallback;
        if (callback != null) {
            callback.e();
        }
    }

    @Override
    public void onAdShowed() {
        PangleAppOpenAdAdapter adapter = (PangleAppOpenAdAdapter) target;
        MediationAdCallback callback = adapter.adCallback;
        if (callback != null) {
            callback.d();
            adapter.adCallback.h();
        }
    }

    @Override
    public void onVideoMute() {
        NativeAdMapper adActivity = (NativeAdMapper) target;
        adActivity.nativeAdCallback.getClass();
    }

    @Override
    public void onVideoPause() {
        ((NativeAdMapper) target).nativeAdCallback.onVideoPause();
    }

    @Override
    public void onVideoPlay() {
        ((NativeAdMapper) target).nativeAdCallback.onVideoPlay();
    }

    @Override
    public void onVideoUnmute() {
        NativeAdMapper adActivity = (NativeAdMapper) target;
        adActivity.nativeAdCallback.getClass();
    }

    @Override
    public void p(Throwable error) {
        switch (kind) {
            case 25:
            break;
            case 28:
            FlagKey flag = zzbjg.p6;
            if ((Boolean) zzba.e.c.a(flag)) {
                com.google.android.gms.ads.internal.zzt.C.h.d("omid native display exp", error);
            }
            break;
            default:
            return;
        }
    }

    /**
     * Pairs any kind with any target without checking that they match.
     */
    public LibraryDispatchingListener(int position, Object toggleCallback) {
        this.kind = position;
        this.target = toggleCallback;
    }
}
