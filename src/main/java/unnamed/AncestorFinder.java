/*
 * Lazily resolves an enclosing fragment of a TattooEditBlendFragment: kind 0 climbs the parent
 * chain to the nearest TattooContainerFragment, and any other kind climbs to the nearest
 * TattooEditFragment, and invoke returns the fragment it reaches.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class AncestorFinder implements Function0 {

	public final int kind;
	public final TattooEditBlendFragment origin;

	public AncestorFinder(TattooEditBlendFragment origin, int kind) {
		this.kind = kind;
		this.origin = origin;
	}

	@Override
	public final Object invoke() {
		Fragment parentFragment = this.origin;
		switch(this.kind) {
			case 0: {
				if (!TattooEditBlendFragment.class.equals(TattooContainerFragment.class)) {
					// The walk starts at the direct parent, not at origin, and stops only on an
					// exact class match, so a subclass of the wanted class is passed over.
					for (parentFragment = this.origin.getParentFragment();
							 !parentFragment.getClass().equals(TattooContainerFragment.class);
							 parentFragment = parentFragment.getParentFragment()) {}
					if (!(parentFragment.getClass().equals(TattooContainerFragment.class))) {
						MultiFunctionAdapter.throwIllegalArgumentMessage("Failed requirement.");
						return null;
					}
				}
				break;
			}

			default: {
				if (!TattooEditBlendFragment.class.equals(TattooEditFragment.class)) {
					for (parentFragment = this.origin.getParentFragment();
							 !parentFragment.getClass().equals(TattooEditFragment.class);
							 parentFragment = parentFragment.getParentFragment()) {}
					if (!(parentFragment.getClass().equals(TattooEditFragment.class))) {
						MultiFunctionAdapter.throwIllegalArgumentMessage("Failed requirement.");
						return null;
					}
				}
				break;
			}
		}

		return parentFragment;
	}
}
