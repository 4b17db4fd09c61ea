/*
 * Packs five single-argument calls into one Kotlin Function1, picking one by the selector fixed at
 * construction; selectors 0 and 1 cast the argument to String, 2 and 3 cast it to one shared type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SwitchingFunction implements Function1 {

    public final int selector;

    public SwitchingFunction(int value) {
        this.selector = value;
    }

    @Override
    public final Object invoke(Object x) {
        int index = selector;
        if (index == 0) {
            return com.inmobi.media.di.a((String) x);
        }
        if (index == 1) {
            return com.inmobi.media.hi.a("a_i_dep", (String) x);
        }
        switch (index) {
            case 2:
                return com.inmobi.media.hj.a((com.inmobi.media.f3) x);
            case 3:
                return com.inmobi.media.im.a((com.inmobi.media.f3) x);
            // Any selector outside 0 to 3, negatives included, lands here.
            default:
                return com.inmobi.media.pi.a((com.inmobi.media.qi) x);
        }
    }
}
