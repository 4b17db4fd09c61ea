/*
 * Pairs an Md value with a kind code as a ValueProvider. invoke calls one of four static boolean
 * methods on that value, chosen by kind, and returns the result boxed.
 */
package unnamed;

import com.inmobi.media.Md;
import com.inmobi.media.Mk;

public final class DispatchedCheck implements ValueProvider {
    public final int kind;
    public final Md source;

    public DispatchedCheck(Md source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        boolean result;
        switch (kind) {
            case 0: {
                result = Mk.a(source);
                break;
            }
            case 1: {
                result = com.inmobi.media.o6.a(source);
                break;
            }
            case 2: {
                result = com.inmobi.media.yd.a(source);
                break;
            }
            // Any kind other than 0, 1 or 2, negatives included, goes to z3.a.
            default: {
                result = com.inmobi.media.z3.a(source);
                break;
            }
        }
        return result;
    }
}
