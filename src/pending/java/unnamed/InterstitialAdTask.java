/*
 * Gives BaseAdTask three ways to obtain an interstitial ad object for one context, request, ad
 * unit id and options: a placeholder, a load through the builder's loader, and a load through a
 * client API object. The fields are fixed at construction, and each method reads them as they are.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.client.zzfh;
import com.google.android.gms.ads.internal.client.zzk;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbvq;

import java.util.Objects;

public final class InterstitialAdTask extends BaseAdTask {
    public final Context context;
    public final zzr adRequest;
    public final String adUnitId;
    public final zzbvq adOptions;
    public final zzaw adBuilder;

    public InterstitialAdTask(zzaw adBuilder, Context context, zzr adRequest, String adUnitId, zzbvq adOptions) {
        super();
        this.context = context;
        this.adRequest = adRequest;
        this.adUnitId = adUnitId;
        this.adOptions = adOptions;
        // Only adBuilder is null-checked, after the other fields are already set.
        Objects.requireNonNull(adBuilder);
        this.adBuilder = adBuilder;
    }

    @Override
    public final Object createPlaceholder() {
        zzaw.a(this.context, "interstitial");
        return new zzfh();
    }

    @Override
    public final Object createAd() {
        zzk loader = this.adBuilder.a;
        zzbvq options = this.adOptions;
        return loader.c(this.context, this.adRequest, this.adUnitId, options, 2);
    }

    @Override
    public final Object createAdWithProxy(zzco clientApi) {
        // The context is wrapped in an ObjectWrapper, the form in which T0 takes it.
        ObjectWrapper objectWrapper = new ObjectWrapper<>(this.context);
        zzbvq options = this.adOptions;
        return clientApi.T0(objectWrapper, this.adRequest, this.adUnitId, options, 262180000);
    }
}
