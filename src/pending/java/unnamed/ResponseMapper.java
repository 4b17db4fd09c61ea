/*
 * Maps the outcome of a request either to a built zzggr or to the value of zzgnu.a with a numeric
 * code, passing an event code to owner.f on each failure path. In the default mode a response is
 * accepted only with status 200, a non-empty body, both checked flags set on its parsed F() part,
 * and a true result from owner.g.a. The config, item list and bytes from the parse then go into
 * the result.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzavo;
import com.google.android.gms.internal.ads.zzbec;
import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzgfd;
import com.google.android.gms.internal.ads.zzgfg;
import com.google.android.gms.internal.ads.zzggr;
import com.google.android.gms.internal.ads.zzggt;
import com.google.android.gms.internal.ads.zzgnu;
import com.google.android.gms.internal.ads.zzgrh;
import com.google.android.gms.internal.ads.zzgub;
import com.google.android.gms.internal.ads.zziei;
import com.google.android.gms.internal.ads.zziew;
import com.google.android.gms.internal.ads.zzifg;
import com.google.android.gms.internal.ads.zzifu;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class ResponseMapper implements zzgub {
    public final int mode;
    public final zzgnu owner;

    public ResponseMapper(zzgnu owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // Mode 0 and 1 map network errors, any other mode parses the server response
    @Override
    public final Object apply(Object any) {
        int i = this.mode;
        zzgnu owner = this.owner;
        switch (i) {
            case 0:
                owner.f.b(20007);
                return zzgnu.a(13);
            case 1:
                owner.f.b(20008);
                return zzgnu.a(13);
            default:
                zzgfg response = (zzgfg) any;
                zzgrh reporter = owner.f;
                // A status other than 200 passes 20003 and a string from zzavo.a() to c, and
                // yields code 7.
                if (response.zza() != 200) {
                    reporter.c(20003, new String(zzavo.a(), StandardCharsets.UTF_8));
                    return zzgnu.a(7);
                }
                try {
                    String responseBodyString = response.zzb();
                    // TextUtils.isEmpty treats null and the empty string alike, so both give 20004
                    // and code 8, the same outcome as a parse without both flags.
                    if (!TextUtils.isEmpty(responseBodyString)) {
                        zzbec parsed = zzbec.H(zzgfd.a(responseBodyString, true), zziew.a());
                        if (parsed.F().H() && parsed.F().F()) {
                            if (!owner.g.a(parsed)) {
                                reporter.b(20006);
                                return zzgnu.a(12);
                            }
                            // Each field set on a builder's b object is preceded by k(), and l()
                            // then returns the built value. The payload is built first and then
                            // nested into the result.
                            zzifg resultBuilder = zzggr.I();
                            zzifg payloadBuilder = zzggt.K();
                            zzbep config = parsed.F().G();
                            payloadBuilder.k();
                            ((zzggt) payloadBuilder.b).N(config);
                            List items = parsed.G();
                            payloadBuilder.k();
                            ((zzggt) payloadBuilder.b).P((zzifu) items);
                            zzggt payload = (zzggt) payloadBuilder.l();
                            resultBuilder.k();
                            ((zzggr) resultBuilder.b).J(payload);
                            zziei bytes = parsed.F().I();
                            resultBuilder.k();
                            ((zzggr) resultBuilder.b).K(bytes);
                            resultBuilder.k();
                            ((zzggr) resultBuilder.b).N(2);
                            return (zzggr) resultBuilder.l();
                        }
                        reporter.b(20004);
                        return zzgnu.a(8);
                    }
                    reporter.b(20004);
                    return zzgnu.a(8);
                } catch (Throwable e) {
                    reporter.d(20005, e);
                    return zzgnu.a(6);
                }
        }
    }
}
