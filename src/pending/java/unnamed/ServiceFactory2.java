/*
 * Returns a new object on each a() call, with kind choosing the class: 0, 1 and 2 map to three
 * fixed classes.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyf;

public final class ServiceFactory2 extends zzyf{
    public final int kind;

    public ServiceFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return new com.google.android.gms.internal.measurement.l();
            case 1:
                return new com.google.android.gms.internal.measurement.m();
            case 2:
                return new LoadState();
            // Any other kind, negative values included, lands here instead of failing.
            default:
                return new com.google.android.gms.internal.measurement.n();
        }
    }
}
