package unnamed;

import android.view.ViewConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TouchSlopSupplier implements Function0 {
    public final int kind;
    public final ExpandTouchHandler owner;

    public TouchSlopSupplier(ExpandTouchHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ExpandTouchHandler owner = this.owner;
        // Kind 0 returns the scaled touch slop for the owner's context. Any other kind writes the
        // editing property back without the expand event (eventType 1) and returns Unit.
        switch (kind) {
            case 0:
                return ViewConfiguration.get(owner.context).getScaledTouchSlop();
            default:
                AiExpandViewModel.applyEditingProperty(owner.aiExpandViewModel, 1);
                return Unit.INSTANCE;
        }
    }
}
