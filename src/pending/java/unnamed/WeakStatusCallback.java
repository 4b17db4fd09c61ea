/*
 * Holds its zaaz owner only through a WeakReference, so a() calls f() on it while it is still
 * reachable and does nothing once it has been collected.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.api.internal.zabr;

import java.lang.ref.WeakReference;

public final class WeakStatusCallback extends zabr {
    public final WeakReference owner;

    public WeakStatusCallback(zaaz owner) {
        this.owner = new WeakReference(owner);
    }

    @Override
    public final void a() {
        zaaz current = (zaaz) this.owner.get();
        if (current == null) {
            return;
        }
        current.f();
    }
}
