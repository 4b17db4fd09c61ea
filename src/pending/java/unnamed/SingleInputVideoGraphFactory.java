/*
 * Video graph factory that builds the media3 single-input graph factory by reflection, handing it
 * a PlatformInit, and delegates each request to it.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbq;
import com.google.android.gms.internal.ads.zzbs;
import com.google.android.gms.internal.ads.zzbt;
import com.google.android.gms.internal.ads.zzbu;
import com.google.android.gms.internal.ads.zzi;

public final class SingleInputVideoGraphFactory implements zzbs {
    public final PlatformInit videoGraphFactory;

    public SingleInputVideoGraphFactory() {
        PlatformInit init = new PlatformInit();
        this.videoGraphFactory = init;
    }

    @Override
    public final zzbu a(Context context, zzi zzi, zzbt zzbt, ExecutorAdapter executorAdapter) {
        zzbs factory;
        try {
            // The media3 effect factory is looked up by reflection.
            factory = (zzbs) Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory").getConstructor(new Class[]{zzbq.class}).newInstance(new Object[]{this.videoGraphFactory});
        } catch (Exception e) {
            // Any failure to load or construct the class is logged and yields null instead of a
            // graph.
            Preconditions3.logException(e);
            return null;
        }
        // A fresh reflective factory is created on every call.
        return factory.a(context, zzi, zzbt, executorAdapter);
    }
}
