package unnamed;

import com.google.android.gms.internal.measurement.zzvr;
import com.google.android.gms.internal.measurement.zzvy;
import com.google.android.gms.internal.measurement.zzwb;
import com.google.android.gms.internal.measurement.zzwd;
import com.google.android.gms.internal.measurement.zzwg;
import com.google.android.gms.internal.measurement.zzwi;
import com.google.android.gms.internal.measurement.zzwl;
import com.google.android.gms.internal.measurement.zzwq;
import com.google.android.gms.internal.measurement.zzws;

import java.util.UUID;

/**
 * Creates a named child of the current value held in the zzwq context from zzvy.c() and passes it
 * to zzvy.b with that context. A current value equal to zzwg.g is treated as absent: zzvy.b is
 * first given null, and the returned zzwi records this through its cleared flag.
 */
public final class SessionProvider extends zzwb {
    public final zzwi a(String sessionName) {
        zzwl config = com.google.android.gms.internal.measurement.k.e;
        zzwq context = zzvy.c();
        zzws current = context.b;
        boolean cleared;
        if (current == zzwg.g) {
            current = null;
            zzvy.b(context, null);
            cleared = true;
        } else {
            cleared = false;
        }
        zzws result;
        // With nothing current, ZeroableConsumer(1) is applied to every element of the non-empty
        // CallbackSet from zzvy.a. A MissingRootDescriptor is then built around a fresh UUID and
        // its string form. A SpanParent creates the child itself, and any other value uses its Q
        // method.
        if (current == null) {
            UUID uuid = UuidGenerator.instance.nextUuid();
            String uuidString = com.google.android.gms.internal.measurement.j.a(uuid);
            zzvr defaultValue = zzwd.g;
            CallbackSet set = (CallbackSet) zzvy.a.get();
            if (!set.isEmpty()) {
                set.forEach(new ZeroableConsumer(1));
            }
            result = new MissingRootDescriptor(uuid, uuidString, sessionName, config, defaultValue, context);
        } else if (current instanceof SpanParent) {
            result = ((SpanParent) current).createChild(sessionName, config, false, context);
        } else {
            result = current.Q(sessionName, config, context);
        }
        zzvy.b(context, result);
        return new zzwi(result, cleared);
    }
}
