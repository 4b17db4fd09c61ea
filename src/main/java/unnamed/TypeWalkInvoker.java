/*
 * Each branch starts from the receiver's parent and keeps calling requireParentFragment until a
 * fragment's class exactly equals the target class. A subclass of the target does not match.
 * requireParentFragment throws IllegalStateException at a fragment with no parent, so a missing
 * ancestor ends in that exception.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

/**
 * Resolves an ancestor fragment of the receiver. Kind 0 looks for TattooEditFragment; any other kind looks
 * for TattooContainerFragment.
 */
public final class TypeWalkInvoker implements Function0 {
    public final int kind;
    public final TattooEditAdjustFragment receiver;

    public TypeWalkInvoker(TattooEditAdjustFragment receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {

        // walks up the parent chain until the requested fragment class is found
        switch (this.kind) {
            case 0:
                Class cls = TattooEditFragment.class;
                Fragment fragment = this.receiver;
                // Both target classes differ from TattooEditAdjustFragment, so this branch is
                // always entered and the receiver itself is never returned.
                if (!TattooEditAdjustFragment.class.equals(cls)) {
                    fragment = fragment.requireParentFragment();
                    while (!fragment.getClass().equals(cls)) {
                        fragment = fragment.requireParentFragment();
                    }
                    if ((!fragment.getClass().equals(cls) ? null : fragment) == null) {
                        MultiFunctionAdapter.throwIllegalArgumentMessage("Failed requirement.");
                        return null;
                    }
                }
                return fragment;
            // Every kind other than 0 takes this branch.
            default:
                Class cls2 = TattooContainerFragment.class;
                Fragment fragment2 = this.receiver;
                if (!TattooEditAdjustFragment.class.equals(cls2)) {
                    fragment2 = fragment2.requireParentFragment();
                    while (!fragment2.getClass().equals(cls2)) {
                        fragment2 = fragment2.requireParentFragment();
                    }
                    if ((!fragment2.getClass().equals(cls2) ? null : fragment2) == null) {
                        MultiFunctionAdapter.throwIllegalArgumentMessage("Failed requirement.");
                        return null;
                    }
                }
                return fragment2;
        }
    }
}
