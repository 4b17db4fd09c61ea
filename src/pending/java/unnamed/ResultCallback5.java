/*
 * Receives a list of URIs from a task chain and, depending on type, works with one of two pairs of
 * lists on the service. On failure either type sends the target a message that starts with
 * "Internal error: " followed by the throwable's text, and a RemoteException from the target ends
 * the call after zzo.c(). On success the target gets the list first. Then, when a service flag or
 * forceUpdate allows, each URI goes to the service's m member: URIs that zzap.K5 accepts go in the
 * form zzap.N5 builds with "1", and the rest go unchanged, but only while a config flag reads
 * true.
 */
package unnamed;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzcai;
import com.google.android.gms.internal.ads.zzfte;
import com.google.android.gms.internal.ads.zzhcv;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResultCallback5 implements zzhcv {
    public final int type;
    public final zzcai target;
    public final boolean forceUpdate;
    public final zzap signalService;

    public ResultCallback5(zzap service, zzcai callback, boolean forceUpdate, int type) {
        this.type = type;
        this.target = callback;
        this.forceUpdate = forceUpdate;
        this.signalService = service;
    }

    @Override
    public final void p(Throwable th) {
        switch (this.type) {
            case 0:
                try {
                    this.target.f("Internal error: ".concat(String.valueOf(th.getMessage())));
                    return;
                } catch (RemoteException e) {
                    int i = zze.b;
                    zzo.c();
                    return;
                }
            default:
                try {
                    this.target.f("Internal error: ".concat(String.valueOf(th.getMessage())));
                    return;
                } catch (RemoteException e2) {
                    int i2 = zze.b;
                    zzo.c();
                    return;
                }
        }
    }

    @Override
    public final void h(Object obj) {
        int type = this.type;
        boolean forceUpdate = this.forceUpdate;
        zzap service = this.signalService;
        zzcai callback = this.target;
        switch (type) {
            case 0:
                List list = (List) obj;
                try {
                    service.getClass();
                    ArrayList domains = service.y;
                    ArrayList matchers = service.x;
                    zzfte pinger = service.m;
                    Iterator it = list.iterator();
                    // Type 0 first scans for a URI that K5 accepts against the x and y lists; on
                    // the first one found it increments t once and stops the scan.
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (zzap.K5((Uri) it.next(), matchers, domains)) {
                            service.t.getAndIncrement();
                            break;
                        }
                    }
                    // The list reaches the target before any pinging, and pinging is skipped
                    // unless the service's o flag or forceUpdate is true.
                    callback.W(list);
                    if (!service.o && !forceUpdate) {
                        return;
                    }
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        Uri uri = (Uri) it2.next();
                        // Example: an accepted URI is sent as N5's rewrite using w and "1"; a
                        // rejected one is sent unchanged when the t8 flag reads true, and
                        // otherwise it is skipped.
                        if (zzap.K5(uri, matchers, domains)) {
                            String uri2 = zzap.N5(uri, service.w, "1").toString();
                            pinger.b(uri2, null, null, null);
                        } else {
                            FlagDefinition flag = zzbjg.t8;
                            if (((Boolean) zzba.e.c.a(flag)).booleanValue()) {
                                pinger.b(uri.toString(), null, null, null);
                            }
                        }
                    }
                    return;
                } catch (RemoteException e) {
                    int i3 = zze.b;
                    zzo.c();
                    return;
                }
            default:
                // Type 1 and any other value follow the same pattern, using the n flag and the z
                // and A lists, with no increment step; a RemoteException during the hand-off or
                // the pinging ends the call.
                ArrayList arrayList3 = (ArrayList) obj;
                boolean enabled;
                try {
                    callback.W(arrayList3);
                    enabled = service.n;
                } catch (RemoteException e2) {
                    int i4 = zze.b;
                    zzo.c();
                    return;
                }
                // Example: with n false and forceUpdate false, the target still gets the list, but
                // nothing is pinged.
                if (!enabled && !forceUpdate) {
                    return;
                }
                try {
                    Iterator it3 = arrayList3.iterator();
                    while (it3.hasNext()) {
                        Uri uri3 = (Uri) it3.next();
                        if (zzap.K5(uri3, service.z, service.A)) {
                            String uri4 = zzap.N5(uri3, service.w, "1").toString();
                            service.m.b(uri4, null, null, null);
                        } else {
                            FlagDefinition flag2 = zzbjg.t8;
                            if (((Boolean) zzba.e.c.a(flag2)).booleanValue()) {
                                service.m.b(uri3.toString(), null, null, null);
                            }
                        }
                    }
                    return;
                } catch (RemoteException e3) {
                    int i5 = zze.b;
                    zzo.c();
                }
                return;
        }
    }
}
