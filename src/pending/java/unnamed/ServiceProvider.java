/*
 * Lazily supplies one of three objects chosen by the kind given at construction. Kind 0 fills each
 * empty slot of a zzlj builder with a default and builds a zzlk from the six slots. One of these
 * slots is a lazy provider of kind 1, which wraps a zzkk API client in a zzmn. Any other kind
 * returns zzlf.a(context).
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.internal.measurement.zzjx;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzlf;
import com.google.android.gms.internal.measurement.zzlj;
import com.google.android.gms.internal.measurement.zzlk;
import com.google.android.gms.internal.measurement.zzlw;
import com.google.android.gms.internal.measurement.zzmn;
import com.google.android.gms.internal.measurement.zzrw;
import com.google.android.gms.internal.measurement.zzrx;
import com.google.android.gms.internal.measurement.zzsd;
import com.google.android.gms.internal.measurement.zzsh;
import com.google.android.gms.internal.measurement.zzsx;

import java.util.ArrayList;
import java.util.Collections;

public final class ServiceProvider implements LazyValue {
    public final int kind;
    public final Context context;

    /**
     * The kind is not checked; any value other than 0 or 1 falls through to the default case.
     */
    public ServiceProvider(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                {
                    // Reading the static field forces class initialisation.
                    Object initToken = zzlk.j;
                    zzlj builder = new zzlj();
                    builder.a = context;
                    // Null check on the context.
                    context.getClass();
                    // Each slot is filled only when still null, so any value the builder already
                    // holds is kept.
                    if (builder.b == null) {
                        builder.b = zzlk.m;
                    }
                    if (builder.c == null) {
                        Context builderContext = builder.a;
                        // The client comes from a lazy kind-1 provider on the builder's context,
                        // so it is not built until first asked for.
                        builder.c = LazyValues.of(new ServiceProvider(builderContext, 1));
                    }
                    if (builder.d == null) {
                        builder.d = new ProviderFactoryImpl(builder, 1);
                    }
                    if (builder.e == null) {
                        Context builderContext = builder.a;
                        ArrayList list = new ArrayList<>();
                        zzrw baseBackend = new zzrw(builderContext);
                        zzrx wrappedBackend = new zzrx(baseBackend);
                        new zzsh();
                        // The backends go in this order: the zzrw wrapped in zzrx, then a zzsd.
                        Collections.addAll(list, new zzsx[]{wrappedBackend, new zzsd()});
                        builder.e = LazyValues.of(new ListProvider(0, list));
                    }
                    if (builder.f == null) {
                        builder.f = new ProviderFactoryImpl(builder, 0);
                    }
                    // The slots go to the zzlk constructor in the order a, b, c, d, e, f, so the
                    // factory made with 1 comes before the factory made with 0.
                    Context builderContext = builder.a;
                    LazyValue defaultSource = builder.b;
                    LazyValue clientSource = builder.c;
                    ProviderFactoryImpl secondFactory = builder.d;
                    LazyValue backendsSource = builder.e;
                    ProviderFactoryImpl firstFactory = builder.f;
                    return new zzlk(builderContext, defaultSource, clientSource, secondFactory, backendsSource, firstFactory);
                }
            case 1:
                {
                    // Reading the static field forces class initialisation.
                    Object initToken = zzlk.j;
                    Api.ApiOptions.NoOptions noOptions = Api.ApiOptions.NO_OPTIONS;
                    GoogleApi.Settings settings = GoogleApi.Settings.DEFAULT_SETTINGS;
                    Api api = zzjx.a;
                    // The client is built with no API options and the default GoogleApi settings.
                    zzkk apiClient = new zzkk(context, api, noOptions, settings);
                    return new zzmn(apiClient);
                }
            default:
                {
                    // Reading the static field forces class initialisation.
                    Object initToken = zzlw.a;
                    return zzlf.a(context);
                }
        }
    }
}
