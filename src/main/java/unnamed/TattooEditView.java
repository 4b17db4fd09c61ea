package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The view of the tattoo edit pages: TattooEditFragment and the tab pages its pager holds. The
 * presenters refresh it and ask it whether the edit activity shows its unlock view.
 */
public interface TattooEditView extends OutlineHost {

    /** A tab page asks the TattooEditFragment it sits in; TattooEditFragment asks its activity. */
    default boolean hasUnlockView() {
        Fragment parent = ((Fragment) this).getParentFragment();
        return parent instanceof TattooEditView && ((TattooEditView) parent).hasUnlockView();
    }
}
