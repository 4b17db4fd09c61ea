package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The presenter of the tattoo eraser page. It works on the selected tattoo, with the loading
 * state of the edit screen the page sits in (its parent fragment's LoadingViewModel).
 */
public final class EraserHost extends AbstractTattooPresenter {

    public EraserHost(TattooEditView view, BodyFitViewModel viewModel) {
        super(view, viewModel, new ViewModelProvider(((Fragment) view).requireParentFragment()).get(LoadingViewModel.class));
    }

    /** The tattoo the eraser works on; null while none is selected. */
    public TextSticker getSelectedTattoo() {
        return getSelectedItem();
    }

    public TextSticker getCurrentSticker() {
        return getSelectedItem();
    }

    public TextSticker getSticker() {
        return getSelectedItem();
    }

    /** The image being edited, whose scale maps view sizes to image sizes; null before it is loaded. */
    public BaseItem getImageItem() {
        return graphicItem != null ? graphicItem.getEditingGridItem() : null;
    }
}
