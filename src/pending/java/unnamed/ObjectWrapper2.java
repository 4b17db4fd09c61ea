/*
 * One adapter class whose behaviour is set by the int kind its constructor assigns and by the
 * target object it wraps. Each interface method casts target to the type that method expects and
 * forwards the call to it. Constructors that take a specific type fix the kind (15, 14, 3 or 9).
 * For the two output types, they also store this wrapper in a field of the output, so that nested
 * writes come back through it. The general (kind, target) constructor allows any pairing, so
 * calling a method whose cast does not match the wrapped target throws ClassCastException. Only b
 * branches on kind; every other method relies on the cast alone.
 */
package unnamed;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.util.Log;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.ads.zzabc;
import com.google.android.gms.internal.ads.zzbil$zzb;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzcgn;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzcni;
import com.google.android.gms.internal.ads.zzcnj;
import com.google.android.gms.internal.ads.zzdcw;
import com.google.android.gms.internal.ads.zzdjg;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdmi;
import com.google.android.gms.internal.ads.zzeb;
import com.google.android.gms.internal.ads.zzecu;
import com.google.android.gms.internal.ads.zzeib;
import com.google.android.gms.internal.ads.zzejg;
import com.google.android.gms.internal.ads.zzfgl;
import com.google.android.gms.internal.ads.zzfis;
import com.google.android.gms.internal.ads.zzfit;
import com.google.android.gms.internal.ads.zzfpp;
import com.google.android.gms.internal.ads.zzfqc;
import com.google.android.gms.internal.ads.zzfqj;
import com.google.android.gms.internal.ads.zzgvc;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.ads.zzhm;
import com.google.android.gms.internal.ads.zzibh;
import com.google.android.gms.internal.ads.zzibp;
import com.google.android.gms.internal.ads.zzjw;
import com.google.android.gms.internal.ads.zznr;
import com.google.android.gms.internal.ads.zznt;
import com.google.android.gms.internal.ads.zzxf;
import com.google.android.gms.internal.ads.zzxk;
import com.google.android.gms.internal.consent_sdk.zzpa;
import com.google.android.gms.internal.consent_sdk.zzpv;
import com.google.android.gms.internal.consent_sdk.zzqs;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzkt;
import com.google.android.gms.internal.measurement.zzku;
import com.google.android.gms.internal.measurement.zzui;
import com.google.android.gms.internal.measurement.zzvy;
import com.google.android.gms.internal.measurement.zzws;
import com.google.android.gms.internal.measurement.zzwy;
import com.google.android.gms.internal.measurement.zzxa;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzfa;
import com.google.android.gms.internal.play_billing.zzfp;
import com.google.android.gms.internal.play_billing.zzhr;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Objects;

public final class ObjectWrapper2 implements zzdjm, zzcnj, zzhcv, ResultListener, MessageWriter, zzcni, zzfit, zzhm, FieldWriter, zzgvc, RemoteCall, zzeb, FutureSource {
    public final int kind;
    public final Object target;

    public ObjectWrapper2(final zzpv zzpv) {
        // The wrapper is placed in the output's a field after target is set, so the output can
        // route nested messages back through writeNestedMessage.
        this.kind = 15;
        Charset charset = zzqs.a;
        this.target = zzpv;
        zzpv.a = this;
    }

    @Override
    public zzdcw C(zzfis zzfis) {
        // Forwards to the target's c method and returns its result unchanged.
        return ((zzfgl) this.target).c(zzfis);
    }

    @Override
    public Object a(String s) throws GeneralSecurityException {
        // Providers are tried in this fixed order, and names that Security.getProvider does not
        // find are skipped.
        final String[] array = { "GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt" };
        final zzibh factory = zzibh.b;
        final ArrayList<Provider> providers = new ArrayList<>();
        for (int i = 0; i < 3; ++i) {
            final Provider provider = Security.getProvider(array[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception firstError = null;
        // The first provider whose call succeeds wins. Only the first exception is kept as the
        // cause; for example, if the first provider fails and the next succeeds, no error is
        // raised.
        for (final Provider provider : providers) {
            try {
                return ((zzibp) this.target).a(s, provider);
            }
            catch (Exception ex) {
                if (firstError == null) {
                    firstError = ex;
                }
            }
        }
        // Also reached with a null cause when none of the three providers is installed.
        throw new GeneralSecurityException("No good Provider found.", firstError);
    }

    @Override
    public void b(final Object o) {
        // Kinds 0, 1 and 8 each expect their own listener and target types; every other kind,
        // including 14 from the IOException constructor, treats the argument as a zznt and target
        // as the IOException to pass to its o method.
        switch (this.kind) {
            case 0:
                ((zzdjg) o).k((zzbil$zzb) this.target);
                return;
            case 1:
                ((zzdmi) o).a((zzbc) this.target);
                return;
            case 8: {
                final zzfqj listener = (zzfqj) o;
                final zzfpp pair = (zzfpp) this.target;
                // The pair's two parts are passed separately to the listener.
                listener.n((zzfqc) pair.a, pair.b);
                return;
            }
            default:
                ((zznt) o).o((IOException) this.target);
                return;
        }
    }

    /**
     * Writes a header of the field number and 2, then the value the message's c returns for this
     * schema, then the message body. The body goes through schema.writeTo with this wrapper as the
     * writer, so deeper nested messages recurse into the same output. The header must come first
     * because the body is streamed straight after it.
     */
    public void writeNestedMessage(int fieldNumber, Object o, ConsentMessageSchema schema) throws IOException {
        final zzpv output = (zzpv) this.target;
        final zzpa message = (zzpa) o;
        output.v(fieldNumber, 2);
        output.x(message.c(schema));
        schema.writeTo(message, this);
    }

    @Override
    public ListenableFuture call() {
        final zzui zzui = (zzui) this.target;
        // The callable is tagged 3 and wrapped, then chained onto the target's b future with the
        // target's own executor, and the transformed future is returned.
        final TaggedCallable callable = new TaggedCallable(zzui, 3);
        final int flags = zzxa.a;
        final zzws zzws = zzvy.a();
        final zzwy task = new zzwy(zzws, callable);
        final TaskExecutor executor = zzui.d;
        return FutureUtils.wrap(FutureUtils.transform(zzui.b, task, executor));
    }

    /**
     * Follows the same header, value and body order as writeNestedMessage, but on a
     * BillingProtoOutput.
     */
    public void writeGroup(final int n, final Object o, final BillingMessageSchema schema) {
        final BillingProtoOutput output = (BillingProtoOutput) this.target;
        final zzfa message = (zzfa) o;
        output.writeTag(n, 2);
        output.writeUInt32NoTag(message.c(schema));
        schema.writeTo(message, this);
    }

    public void writeMessageSetItem(final int n, final Object o) {
        final BillingProtoOutput output = (BillingProtoOutput) this.target;
        // A zzfp payload is written as raw bytes under field 3; any other payload must be a zzhr,
        // which is written as a message after the value 26. Both forms are framed by the values 11
        // and 12, with n under field 2.
        if (o instanceof zzfp) {
            final zzfp bytes = (zzfp) o;
            output.writeUInt32NoTag(11);
            output.writeUInt32(2, n);
            output.writeBytes(3, bytes);
            output.writeUInt32NoTag(12);
            return;
        }
        final zzhr message = (zzhr) o;
        output.writeUInt32NoTag(11);
        output.writeUInt32(2, n);
        output.writeUInt32NoTag(26);
        output.writeMessageNoTag(message);
        output.writeUInt32NoTag(12);
    }

    @Override
    public ListenableFuture g(zzcbv obj) {
        // Binder.getCallingUid() gives the uid of the process behind the current binder call,
        // which is passed along with the request.
        return ((zzejg) ((zzeib) this.target).c.zzb()).H5(obj, Binder.getCallingUid());
    }

    @Override
    public void h(final Object o) {
        final String s = (String) o;
        // Locks this wrapper, so h and p never run at the same time.
        synchronized (this) {
            final zzecu zzecu = (zzecu) this.target;
            zzecu.c = true;
            zzt.C.k.getClass();
            // The elapsed time since the target's d field is narrowed to int and reported with
            // true and an empty detail; the string argument is then handed to a TaggedRunnable on
            // the target's i executor.
            zzecu.d((int) (SystemClock.elapsedRealtime() - zzecu.d), "com.google.android.gms.ads.MobileAds", true, "");
            zzecu.i.execute(new TaggedRunnable(12, this, s));
            return;
        }
    }

    @Override
    public void k(final Object o) {
        final ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        final ActivityResultData result = (ActivityResultData) o;
        final Intent data = result.data;
        final int resultCode = result.resultCode;
        Bundle extras;
        // Extras stay null when no intent came back.
        if (data == null) {
            extras = null;
        }
        else {
            extras = data.getExtras();
        }
        // Any result code other than Activity.RESULT_OK (-1) ensures a bundle exists and adds an
        // error reason and a detail naming the code.
        if (resultCode != -1) {
            if (extras == null) {
                extras = new Bundle();
            }
            int logLevel = zzc.a;
            Log.isLoggable("ProxyBillingActivityV2", 5);
            extras.putInt("INTERNAL_LOG_ERROR_REASON", 134);
            extras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "Launch external link flow finished with error resultCode: " + resultCode);
        }
        // The response code is taken from the intent, not from the activity result code.
        final int responseCode = zzc.f(data, "ProxyBillingActivityV2").a;
        final ResultReceiver j = proxyBillingActivityV2.j;
        // The bundle sent may be null when the result was RESULT_OK with no extras.
        if (j != null) {
            j.send(responseCode, extras);
        }
        else {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        if (responseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        // Runs on every path, so the proxy activity always closes after delivering its result.
        proxyBillingActivityV2.finish();
    }

    @Override
    public void o(final int n, final String t, final boolean b, final String s) {
        // All four arguments are ignored; only the target's t0 and then b0 on its s() are called.
        final zzclm zzclm = (zzclm) this.target;
        zzclm.t0();
        zzclm.s().b0();
    }

    @Override
    public void p(final Throwable t) {
        synchronized (this) {
            final zzecu zzecu = (zzecu) this.target;
            zzecu.c = true;
            zzt.C.k.getClass();
            // Reports the elapsed time with false and "Internal Error.", then passes a new
            // Exception to c on the target's e.
            zzecu.d((int) (SystemClock.elapsedRealtime() - zzecu.d), "com.google.android.gms.ads.MobileAds", false, "Internal Error.");
            zzecu.e.c(new Exception());
            return;
        }
    }

    @Override
    public void q(final Api.AnyClient client, final TaskCompletionSource source) {
        // The completion source is finished by the TaskResultBinder callback when the service
        // replies, not by this method.
        final zzbl service = (zzkt) ((zzku) client).B();
        final TaskResultBinder callback = new TaskResultBinder((zzkk) this.target, source);
        final Parcel parcel = service.R();
        // The callback is written into the parcel before it is sent with the code 27.
        zzbn.c(parcel, callback);
        service.U(parcel, 27);
    }

    @Override
    public void zza_4() {
        ((zzcgn) this.target).d();
    }

    @Override
    public Object zza_3() {
        int flags = zzjw.A;
        // The flag read is not used; the target is returned cast to zzabc.
        return (zzabc) this.target;
    }

    /**
     * Only the IOException is kept; the other arguments are dropped, and kind 14 sends it through
     * the default branch of b.
     */
    public ObjectWrapper2(final zznr zznr, final zzxf zzxf, final zzxk zzxk, final IOException error, final boolean b) {
        this.kind = 14;
        this.target = error;
    }

    public ObjectWrapper2(final zzecu target) {
        this.kind = 3;
        // A null target fails here at construction instead of later inside h or p.
        Objects.requireNonNull(target);
        this.target = target;
    }

    public ObjectWrapper2(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ObjectWrapper2(final BillingProtoOutput output) {
        this.kind = 9;
        this.target = output;
        // Links the output back to this wrapper so writeGroup and writeMessageSetItem can recurse
        // through it.
        output.writerAdapter = this;
    }
}
