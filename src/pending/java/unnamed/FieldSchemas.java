/*
 * Builds one shared SCHEMA at class load, pairing a STRING key type and a MESSAGE value type with
 * zzmi.H() as the default value.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaev;
import com.google.android.gms.internal.measurement.zzagm;
import com.google.android.gms.internal.measurement.zzmi;

public abstract class FieldSchemas {
    public static final zzaev SCHEMA;

    static {
        zzagm keyType = zzagm.STRING;
        zzagm valueType = zzagm.MESSAGE;
        zzmi defaultValue = zzmi.H();
        SCHEMA = new zzaev(keyType, valueType, defaultValue);
    }
}
