/*
 * Responds to an event by recording this listener's key as TRUE on player and calling s with three
 * values read from w, but only when the event's j flag is set and w is not null.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbff;
import com.google.android.gms.internal.ads.zzbfg;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzdqm;
import com.google.android.gms.internal.ads.zzdso;

public final class PlaybackRefreshListener implements zzbfg {
    public final String key;
    public final zzdqm player;

    public PlaybackRefreshListener(zzdqm zzdqm2, String str) {
        this.key = str;
        this.player = zzdqm2;
    }

    @Override
    public final void C(zzbff zzbff) {
        // The configured value read here decides only whether the work runs while holding this
        // listener's monitor; both branches read w once into a local, so all three arguments come
        // from the same object.
        if ((Boolean) zzba.e.c.a(zzbjg.q2)) {
            synchronized (this) {
                if (zzbff.j && this.player.w != null) {
                    this.player.H.put(this.key, Boolean.TRUE);
                    zzdso zzdso = this.player.w;
                    if (zzdso == null) {
                        return;
                    }
                    this.player.s(zzdso.d2(), zzdso.A1(), zzdso.G1(), true);
                }
            }
        } else if (zzbff.j && this.player.w != null) {
            this.player.H.put(this.key, Boolean.TRUE);
            zzdso zzdso = this.player.w;
            if (zzdso != null) {
                this.player.s(zzdso.d2(), zzdso.A1(), zzdso.G1(), true);
            }
        }
    }
}
