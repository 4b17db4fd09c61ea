/*
 * Field writer whose kind decides the behaviour: kind 0 writes nothing, while any other kind
 * either writes the message under the field's number through the writer or hands the write to the
 * field itself.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzabt;
import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzc;
import com.google.android.gms.internal.measurement.zzzp;

public final class ProtoFieldWriter implements zzzp {

    public final int kind;

    public ProtoFieldWriter(int kind) {
        this.kind = kind;
    }

    private final void ignore(zzyl field, Object message, zzzc writer) {}

    @Override
    public final void a(zzyl field, Object message, zzzc writer) {
        // kind 0 writes nothing
        switch (this.kind) {
            case 0:
                return;
            default:
                // The direct write happens only when the field's d flag is set and the shared
                // value's a exceeds 20, for example 21.
                if (field.d && ((zzabt) zzabt.b.get()).a > 20) {
                    writer.a(message, field.a);
                    return;
                }
                field.b(message, writer);
                return;
        }
    }
}
