package unnamed;

/** Tells the tattoo screen which tattoo a touch picked: it becomes the editing item (null: none). */
public final class TattooSelectListener {
    public final LoadingViewModel viewModel;

    public TattooSelectListener(LoadingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void onTattooSelected(TextSticker item) {
        this.viewModel.pending.setValue(item);
    }
}
