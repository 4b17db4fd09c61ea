/*
 * A progress step holding the flash_progress_tip_3 string id and a LongExtractor state. next
 * builds a new IntKeyedRequest for img_download on every call.
 */
package unnamed;

import lornenor.pictureeditor.photoeditor.R;

public final class FlashProgressStep extends BaseIntHolder implements StatefulStep {
    public final LongExtractor state;

    public FlashProgressStep(LongExtractor longExtractor) {
        super(R.string.flash_progress_tip_3);
        this.state = longExtractor;
    }

    @Override
    public final LongExtractor getState() {
        return this.state;
    }

    @Override
    public final BaseIntHolder next() {
        return new IntKeyedRequest(R.string.img_download);
    }
}
