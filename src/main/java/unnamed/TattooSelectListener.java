package unnamed;

/** Tells the tattoo screen which tattoo a touch picked: it becomes the editing item (null: none) and opens the edit screen. */
public final class TattooSelectListener {
    public final LoadingViewModel viewModel;

    public TattooSelectListener(LoadingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void onTattooSelected(TextSticker item) {
        this.viewModel.pending.setValue(item);
        // A picked tattoo opens its edit screen (UiUpdateFunction 2 edits the list's current one).
        if (item != null) {
            this.viewModel.mShowEditLiveData.setValue(Boolean.TRUE);
        }
    }
}
