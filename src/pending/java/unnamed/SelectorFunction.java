/*
 * Adapts a SelectorTarget to a one-argument Kotlin function that takes a ClassIdValue and returns
 * selectFirst's result for selector 0 or selectSecond's for any other selector.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SelectorFunction implements Function1 {
    public final int selector;
    public final SelectorTarget target;

    @Override
    public final Object invoke(Object object) {
        switch (this.selector) {
            default: {
                SelectorTarget selectorTarget = this.target;
                ((ClassIdValue) object).getClass();
                return selectorTarget.selectSecond((ClassIdValue) object);
            }
            case 0: {
                SelectorTarget selectorTarget = this.target;
                ((ClassIdValue) object).getClass();
                return selectorTarget.selectFirst((ClassIdValue) object);
            }
        }
    }

    public SelectorFunction(SelectorTarget selectorTarget, int i) {
        this.selector = i;
        this.target = selectorTarget;
    }
}
