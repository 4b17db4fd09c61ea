/*
 * One step of a tip sequence that shows the string resource flash_progress_tip_2 and carries a
 * LongExtractor. next() moves to a FlashProgressStep that gets the same extractor.
 */
package unnamed;

import lornenor.pictureeditor.photoeditor.R;

public final class FlashProgressTipState extends BaseIntHolder implements StateProvider {
    public final LongExtractor state;

    public FlashProgressTipState(LongExtractor state) {
        super(R.string.flash_progress_tip_2);
        this.state = state;
    }

    @Override
    public final LongExtractor getState() {
        return state;
    }

    @Override
    public final BaseIntHolder next() {
        return new FlashProgressStep(state);
    }
}
