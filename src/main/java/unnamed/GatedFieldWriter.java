/*
 * Writes one value to a writer through a field descriptor, gated by a mode fixed at construction.
 * Mode 0 writes nothing, and any other mode chooses between two write paths.
 */
package unnamed;

import com.google.android.gms.internal.time.zzdq;
import com.google.android.gms.internal.time.zzem;
import com.google.android.gms.internal.time.zzez;
import com.google.android.gms.internal.time.zzhh;

public final class GatedFieldWriter implements zzez {
    public final int mode;

    public GatedFieldWriter(int mode) {
        this.mode = mode;
    }

    private final void writeNested(zzdq descriptor, Object value, zzem writer) {
    }

    @Override
    public final void a(zzdq descriptor, Object value, zzem writer) {
        switch (mode) {
            case 0:
                return;
            default:
                // When the descriptor's d flag is set and the shared settings' a value exceeds 20,
                // the value goes straight to the writer keyed by descriptor.a. Otherwise the
                // descriptor writes the value itself.
                if (descriptor.d) {
                    zzhh settings = zzhh.b.get();
                    if (settings.a > 20) {
                        writer.a(value, descriptor.a);
                        return;
                    }
                }
                descriptor.b(value, writer);
                return;
        }
    }
}
