/*
 * Lazily supplies one of two values for a BaseLazy owner. Index 0 returns the property
 * descriptor's getter, and if there is none it creates one with createDefaultSetter and
 * initializes it with the descriptor's type. Any other index returns IoUtils.createCaller(owner,
 * true).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {
    public final int index;
    public final BaseLazy owner;

    public LazyProvider(BaseLazy value, int type) {
        this.index = type;
        this.owner = value;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        PropertyAccessor value = this.owner;
        switch (i) {
            case 0:
                GetterDescriptor getter = value.getProperty().getDescriptor().getGetter();
                if (getter == null) {
                    getter = CommonUtilsKt.createDefaultSetter(value.getProperty().getDescriptor(), DurationCompanion.EMPTY);
                    getter.initialize(value.getProperty().getDescriptor().getType());
                }
                return getter;
            default:
                return IoUtils.createCaller(value, true);
        }
    }
}
