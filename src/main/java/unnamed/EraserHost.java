package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The presenter of the tattoo eraser page. It works on the selected tattoo, with the loading
 * state of the edit screen the page sits in (its parent fragment's LoadingViewModel).
 */
public final class EraserHost extends AbstractTattooPresenter {
    /** The eraser page (the presenter's view), as the gesture listener reaches it. */
    public final Object viewRef;
    /** The image being edited (set with the graphic item); its scale and offsets follow the gestures. */
    public BaseItem item;

    public EraserHost(TattooEditView view, BodyFitViewModel viewModel) {
        super(view, viewModel, new ViewModelProvider(((Fragment) view).requireParentFragment()).get(LoadingViewModel.class));
        this.viewRef = view;
    }

    @Override
    public void initGraphicItem() {
        super.initGraphicItem();
        this.item = getImageItem();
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
