/*
 * Chained builder: a and c both store clientInfo, b and d both store sourceInfo, and each returns
 * this so calls can be strung together. A1 then creates the component from the owner, a new zzeay
 * and zzeqk, and the four stored fields.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdcw;
import com.google.android.gms.internal.ads.zzdcz;
import com.google.android.gms.internal.ads.zzdjp;
import com.google.android.gms.internal.ads.zzdwo;
import com.google.android.gms.internal.ads.zzeay;
import com.google.android.gms.internal.ads.zzeqk;
import com.google.android.gms.internal.ads.zzfic;
import com.google.android.gms.internal.ads.zzfiy;
import com.google.android.gms.internal.ads.zzioe;

public final class AdComponentBuilder implements zzdwo {
    public final AdsComponent owner;
    public zzdjp adTemplate;
    public zzdcz requestConfig;
    public zzfic clientInfo;
    public zzfiy sourceInfo;

    public AdComponentBuilder(AdsComponent owner) {
        this.owner = owner;
    }

    @Override
    public final zzdcw a(zzfic clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    @Override
    public final zzdcw b(zzfiy sourceInfo) {
        this.sourceInfo = sourceInfo;
        return this;
    }

    @Override
    public final AdComponentBuilder c(zzfic clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    @Override
    public final AdComponentBuilder d(zzfiy sourceInfo) {
        this.sourceInfo = sourceInfo;
        return this;
    }

    @Override
    public final com.google.android.gms.internal.ads.q A1() {
        // Before building, adTemplate and requestConfig are each passed with their class to
        // zzioe.b; clientInfo and sourceInfo go through without that step.
        zzioe.b(zzdjp.class, this.adTemplate);
        zzioe.b(zzdcz.class, this.requestConfig);
        return new com.google.android.gms.internal.ads.q(this.owner, new zzeay(), this.adTemplate, this.requestConfig, new zzeqk(), this.sourceInfo, this.clientInfo);
    }
}
