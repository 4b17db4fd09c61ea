/*
 * Binder stub for the listener interface named in the constructor. When a custom template ad
 * arrives, it is wrapped and handed to the handler's listener.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbnm;
import com.google.android.gms.internal.ads.zzbnn;
import com.google.android.gms.internal.ads.zzbny;
import com.google.android.gms.internal.ads.zzbos;

public final class CustomTemplateAdLoadedStub extends zzbny {
    public final zzbos adListenerWrapper;

    public CustomTemplateAdLoadedStub(zzbos zzbos) {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
        this.adListenerWrapper = zzbos;
    }

    @Override
    public final void m3(zzbnm customTemplateAd) {
        zzbos wrapper = this.adListenerWrapper;
        CustomTemplateAdHandler handler = wrapper.a;
        zzbnn loadedAd;
        // The wrapper is created under the wrapper object's lock and cached in its c field. Later
        // calls therefore deliver that first wrapped ad, even when given a different one. The
        // listener is called outside the lock.
        synchronized (wrapper) {
            loadedAd = wrapper.c;
            if (loadedAd == null) {
                loadedAd = new zzbnn(customTemplateAd);
                wrapper.c = loadedAd;
            }
        }
        handler.listener.onCustomTemplateAdLoaded(loadedAd);
    }
}
