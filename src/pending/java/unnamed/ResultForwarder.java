/*
 * Adapts the static Fi.a overloads to Function1 for a fixed Fi. Kind 0 casts the argument to qi
 * and any other kind casts it to Ai; the overload's result is returned.
 */
package unnamed;

import com.inmobi.media.Ai;
import com.inmobi.media.Fi;

import kotlin.jvm.functions.Function1;

public final class ResultForwarder implements Function1 {
    public final int kind;
    public final Fi owner;

    public ResultForwarder(Fi owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Fi owner = this.owner;
        int kind = this.kind;
        switch (kind) {
            case 0:
                return Fi.a(owner, (com.inmobi.media.qi) obj);
            default:
                return Fi.a(owner, (Ai) obj);
        }
    }
}
