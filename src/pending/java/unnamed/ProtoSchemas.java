/*
 * Holds one shared zzhl, built once when the class loads from the zzjg STRING and MESSAGE
 * constants and the value returned by zzjf.r().
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzhl;
import com.google.android.gms.internal.play_billing.zzjf;
import com.google.android.gms.internal.play_billing.zzjg;

public abstract class ProtoSchemas {
    public static final zzhl stringMessageInfo;

    static {
        zzjg stringType = zzjg.STRING;
        zzjg messageType = zzjg.MESSAGE;

        zzjf info = zzjf.r();
        stringMessageInfo = new zzhl(stringType, messageType, info);
    }
}
