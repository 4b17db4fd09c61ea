/*
 * Implements zzdfd so that C1 serializes the JSONObject in adData's C field and passes it,
 * together with the context, versionInfo.a and requestInfo.g, to zzt.C.o.d.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzdfd;
import com.google.android.gms.internal.ads.zzfld;
import com.google.android.gms.internal.ads.zzflw;

import org.json.JSONObject;

public final class SignalReporter implements zzdfd {
    /**
     * Selects a branch in C1, yet mode 0 and every other value make the same call.
     */
    public final int mode;
    public final Context context;
    public final VersionInfoParcel versionInfo;
    public final zzfld adData;
    public final zzflw requestInfo;

    public SignalReporter(Context context, VersionInfoParcel versionInfo, zzfld adData, zzflw requestInfo, int mode) {
        this.mode = mode;
        this.context = context;
        this.versionInfo = versionInfo;
        this.adData = adData;
        this.requestInfo = requestInfo;
    }

    @Override
    public final void C1() {
        final int mode = this.mode;
        final Context context = this.context;
        final VersionInfoParcel versionInfo = this.versionInfo;
        final zzfld adData = this.adData;
        final zzflw requestInfo = this.requestInfo;
        switch (mode) {
            case 0: {
                // JSONObject.toString gives compact JSON text; a null C field would throw
                // NullPointerException here.
                JSONObject adJson = adData.C;
                zzt.C.o.d(context, versionInfo.a, adJson.toString(), requestInfo.g);
                return;
            }
            default: {
                JSONObject adJson = adData.C;
                zzt.C.o.d(context, versionInfo.a, adJson.toString(), requestInfo.g);
                return;
            }
        }
    }
}
