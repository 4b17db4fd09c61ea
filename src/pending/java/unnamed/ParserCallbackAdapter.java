/*
 * Passes zzbqy results on to a zzcgo callback. h gives callback.c a zzbup, built from the string
 * when there is one. a runs the parser on the JSON and gives the output to callback.b, or a
 * JSONException to callback.c. Both methods call completer.d() afterwards, also when an
 * IllegalStateException from the try body is swallowed or another throwable is rethrown.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbqy;
import com.google.android.gms.internal.ads.zzbug;
import com.google.android.gms.internal.ads.zzbup;
import com.google.android.gms.internal.ads.zzbve;
import com.google.android.gms.internal.ads.zzcgo;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParserCallbackAdapter implements zzbqy {
    public final zzcgo callback;
    public final zzbug completer;
    public final zzbve parser;

    public ParserCallbackAdapter(zzbve parser, zzbug completer, zzcgo callback) {
        // Only the parser is checked for null; completer and callback are stored unchecked.
        Objects.requireNonNull(parser);
        this.parser = parser;
        this.completer = completer;
        this.callback = callback;
    }

    @Override // com.google.android.gms.internal.ads.zzbqy
    public final void h(String str) {
        zzbug completer = this.completer;
        zzcgo callback = this.callback;
        try {
            // A null string gives a zzbup from its no-argument constructor.
            if (str == null) {
                callback.c(new zzbup());
            } else {
                callback.c(new zzbup(str));
            }
        } catch (IllegalStateException unused) {
        } catch (Throwable th) {
            completer.d();
            throw th;
        }
        completer.d();
    }

    @Override // com.google.android.gms.internal.ads.zzbqy
    public final void a(JSONObject jSONObject) {
        zzbug completer = this.completer;
        zzcgo callback = this.callback;
        try {
            if (false) {
                throw (JSONException) null;
            }
            callback.b(this.parser.a.a(jSONObject));
        } catch (IllegalStateException unused) {
        } catch (JSONException e) {
            callback.c(e);
        } catch (Throwable th) {
            completer.d();
            throw th;
        }
        completer.d();
    }
}
