package unnamed;

import android.view.ViewConfiguration;

public final class TouchSlopSupplier implements NoArgFunction {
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
        // Kind 0 returns the scaled touch slop for the owner's context. Any other kind applies
        // state 1 and returns VoidResult.INSTANCE.
        switch (kind) {
            case 0:
                return ViewConfiguration.get(owner.context).getScaledTouchSlop();
            default:
                ExpandTouchSupport.applyState(owner.expandState, 1);
                return VoidResult.INSTANCE;
        }
    }
}
