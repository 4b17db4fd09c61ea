/*
 * Frame description with fixed text: an unknown-class label, an unknown-method label, a null third
 * string and a zero number.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyc;

public final class UnknownStackFrame extends zzyc {

    @Override
    public final String a() {
        return "<unknown class>";
    }
    @Override
    public final String b() {
        return "<unknown method>";
    }
    @Override
    public final String d() {
        return null;
    }
    @Override
    public final int c() {
        return 0;
    }
}
