/*
 * Wires a provider graph for an ad service. Each constructor builds factories from injected
 * providers and instances, passes each factory through zzinv.a, and hands the results to later
 * factories. Only the last result, the service provider, is stored in adService. a() then fetches
 * the service from it and casts it to zzeui.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzcpa;
import com.google.android.gms.internal.ads.zzeub;
import com.google.android.gms.internal.ads.zzeui;
import com.google.android.gms.internal.ads.zzeuj;
import com.google.android.gms.internal.ads.zzfjh;
import com.google.android.gms.internal.ads.zzfjj;
import com.google.android.gms.internal.ads.zzfki;
import com.google.android.gms.internal.ads.zzgkt;
import com.google.android.gms.internal.ads.zzglb;
import com.google.android.gms.internal.ads.zzglc;
import com.google.android.gms.internal.ads.zzgnf;
import com.google.android.gms.internal.ads.zzgnv;
import com.google.android.gms.internal.ads.zzgpn;
import com.google.android.gms.internal.ads.zzgpr;
import com.google.android.gms.internal.ads.zzgps;
import com.google.android.gms.internal.ads.zzgpt;
import com.google.android.gms.internal.ads.zzgpu;
import com.google.android.gms.internal.ads.zzgpv;
import com.google.android.gms.internal.ads.zzgpw;
import com.google.android.gms.internal.ads.zzgqb;
import com.google.android.gms.internal.ads.zzinv;
import com.google.android.gms.internal.ads.zzinx;

public final class AdServiceComponent
        implements zzfjj,
        zzgkt {

    /**
     * Final service provider from whichever constructor ran; a() is its only reader.
     */
    public final zzinv adService;

    /**
     * Builds from an AdModuleGraph. The order of the steps follows the dependencies: base and
     * network providers first, then three storage-backed sources merged into one, then a loader
     * and a fetcher, and finally the service.
     */
    public AdServiceComponent(AdModuleGraph modules) {
        zzinv sourceProvider = modules.sourceProvider;
        zzinv executorProvider = modules.executorProvider;
        zzinx executorInstance = modules.executorInstance;
        zzgqb baseFactory = new zzgqb(sourceProvider, executorProvider, executorInstance);
        zzinv baseProvider = zzinv.a(baseFactory);
        zzinv defaultsProvider = zzinv.a(AdFactories.defaultFactory);
        zzinx appInstance = modules.appInstance;
        zzinx settingsInstance = modules.settingsInstance;
        zzinv contextProvider = modules.contextProvider;
        zzinv networkProvider = zzinv.a(new zzgnv(appInstance, settingsInstance, executorInstance, contextProvider, executorProvider, defaultsProvider));
        zzinv storageProvider = modules.storageProvider;
        // The primary, secondary and tertiary chains all read the same storageProvider through
        // different input factories. Each chain then pairs its input with the same clock and
        // executor.
        zzgps primaryInputFactory = new zzgps(storageProvider);
        zzinv primaryInput = zzinv.a(primaryInputFactory);
        zzinv clockProvider = modules.clockProvider;
        zzgpr primarySourceFactory = new zzgpr(primaryInput, clockProvider, executorProvider);
        zzinv primarySource = zzinv.a(primarySourceFactory);
        zzgpt secondaryInputFactory = new zzgpt(storageProvider);
        zzinv secondaryInput = zzinv.a(secondaryInputFactory);
        zzgpu secondarySourceFactory = new zzgpu(secondaryInput, clockProvider, executorProvider);
        zzinv secondarySource = zzinv.a(secondarySourceFactory);
        zzgpv tertiaryInputFactory = new zzgpv(storageProvider);
        zzinv tertiaryInput = zzinv.a(tertiaryInputFactory);
        zzgpw tertiarySourceFactory = new zzgpw(tertiaryInput, clockProvider, executorProvider);
        zzinv tertiarySource = zzinv.a(tertiarySourceFactory);
        // combinedFactory needs all three source providers, so it can only be built after the
        // three chains.
        zzgpn combinedFactory = new zzgpn(primarySource, secondarySource, tertiarySource, executorProvider, settingsInstance);
        zzinv combinedSource = zzinv.a(combinedFactory);
        zzinv loaderInput = modules.loaderProvider;
        // The loader and the fetcher receive the very same baseProvider and combinedSource
        // objects, so both draw from shared providers rather than separate copies.
        zzglc loaderFactory = new zzglc(baseProvider, networkProvider, combinedSource, executorProvider, loaderInput, executorInstance);
        zzinv loaderProvider = zzinv.a(loaderFactory);
        zzinv requestProvider = modules.requestProvider;
        zzinv paramsProvider = modules.paramsProvider;
        zzgnf fetcherFactory = new zzgnf(requestProvider, baseProvider, combinedSource, paramsProvider, executorProvider, executorInstance, settingsInstance);
        zzinv fetcherProvider = zzinv.a(fetcherFactory);
        // Only the provider built from this factory is kept; the intermediate providers survive
        // only through the factories that received them.
        zzglb serviceFactory = new zzglb(loaderProvider, fetcherProvider, combinedSource, executorInstance);
        zzinv serviceProvider = zzinv.a(serviceFactory);
        this.adService = serviceProvider;
    }

    /**
     * Every call asks the stored provider via zzb. Whether that returns a new or a reused object
     * depends on the provider.
     */
    public zzeui a() {
        return (zzeui) this.adService.zzb();
    }

    /**
     * Builds from a delegate factory plus per-ad values. The context, ad size and display type are
     * turned into zzinx values by zzinx.a and fed into the request and service factories.
     */
    public AdServiceComponent(AdDelegateFactory delegateFactory, Context applicationContext, String displayType, zzr adSize) {
        zzinx contextInstance = zzinx.a(applicationContext);
        zzinx sizeInstance = zzinx.a(adSize);
        zzinx typeInstance = zzinx.a(displayType);
        zzinv clientProvider = delegateFactory.clientProvider;
        // clientInfo and cacheSource are each built once and given to both the request factory and
        // the service factory, so both share the same provider objects.
        zzeub clientInfoFactory = new zzeub(clientProvider);
        zzinv clientInfo = zzinv.a(clientInfoFactory);
        zzinv cacheProvider = delegateFactory.cacheProvider;
        zzfki cacheFactory = new zzfki(cacheProvider);
        zzinv cacheSource = zzinv.a(cacheFactory);
        zzinv executorProvider = delegateFactory.executorProvider;
        zzinx appInstance = delegateFactory.appInstance;
        zzfjh requestFactory = new zzfjh(executorProvider, clientInfo, cacheSource, contextInstance, appInstance);
        zzinv requestProvider = zzinv.a(requestFactory);
        zzcpa adComponent = delegateFactory.adComponent;
        zzinv settingsProvider = delegateFactory.settingsProvider;
        // clientProvider is passed here directly as well as inside clientInfo.
        zzeuj serviceFactory = new zzeuj(contextInstance, sizeInstance, typeInstance, requestProvider, clientInfo, cacheSource, adComponent, settingsProvider, clientProvider);
        zzinv serviceProvider = zzinv.a(serviceFactory);
        this.adService = serviceProvider;
    }
}
