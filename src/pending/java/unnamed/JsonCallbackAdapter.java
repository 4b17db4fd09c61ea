/*
 * Passes a JSON response or an error string on to a zzcgo callback. The constructor that runs
 * fixes one of two modes. In mode 0 calls go straight through. Mode 1 also swallows an
 * IllegalStateException thrown by the callback and routes a JSONException to its error method.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbqy;
import com.google.android.gms.internal.ads.zzbqz;
import com.google.android.gms.internal.ads.zzbup;
import com.google.android.gms.internal.ads.zzbvm;
import com.google.android.gms.internal.ads.zzcgo;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCallbackAdapter implements zzbqy {
    public final zzcgo callback;
    /**
     * 0 when built with a zzbqz owner, 1 with a zzbvm owner.
     */
    public final int mode;

    public JsonCallbackAdapter(zzbqz owner, zzcgo callback) {
        this.mode = 0;
        this.callback = callback;
        // The owner must be non-null but is not kept.
        Objects.requireNonNull(owner);
    }

    @Override
    public final void a(JSONObject json) {
        zzcgo callback = this.callback;
        switch (this.mode) {
            case 0:
                callback.b(json);
                return;
            default:
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    callback.b(json);
                } catch (IllegalStateException unused) {
                } catch (JSONException e) {
                    callback.c(e);
                }
                return;
        }
    }

    @Override
    public final void h(String str) {
        zzcgo callback = this.callback;
        switch (this.mode) {
            case 0:
                // The error string is wrapped in a zzbup before being passed to c.
                callback.c(new zzbup(str));
                return;
            default:
                try {
                    // A null string produces a zzbup made without a message.
                    if (str == null) {
                        callback.c(new zzbup());
                    } else {
                        callback.c(new zzbup(str));
                    }
                    return;
                } catch (IllegalStateException unused) {
                    return;
                }
        }
    }

    public JsonCallbackAdapter(zzbvm owner, zzcgo callback) {
        this.mode = 1;
        // This constructor neither checks nor keeps its owner.
        this.callback = callback;
    }
}
