/*
 * A Function0 whose invoke calls one of three static methods on the stored bridge, picked by id: 0
 * and 1 each have their own, and any other id falls to the third.
 */
package unnamed;

import com.inmobi.media.n1;
import kotlin.jvm.functions.Function0;

public final class DispatchingSupplier implements Function0 {
    public final int id;
    public final n1 bridge;

    public DispatchingSupplier(n1 bridge, int id) {
        this.id = id;
        this.bridge = bridge;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return n1.d(this.bridge);
            case 1:
                return n1.e(this.bridge);
            default:
                return n1.a(this.bridge);
        }
    }
}
