package unnamed;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Receives the time panel's lists on the main thread (TimeEditFragment, TimeDataLoader). Even
 * codes are results: 0 the colours (colorAdapter), 2 the second colour list (gradientAdapter), 4
 * the patterns (patternAdapter); each marks its list loaded (the presenter's three ready flags, in
 * that order) and lets the presenter show the current item once all three are in. Odd codes are
 * the matching errors, which are logged.
 */
public final class TimeDataCallback implements Consumer {
    public final StickerEditPresenter presenter;
    public final int code;

    public TimeDataCallback(StickerEditPresenter presenter, int code) {
        this.presenter = presenter;
        this.code = code;
    }

    @Override
    public final void accept(Object value) {
        if (this.code % 2 != 0) {
            Logger2.warn("TimeEditFragment", "load list " + (this.code / 2) + " failed", (Throwable) value);
            return;
        }
        TimeEditFragment fragment = (TimeEditFragment) this.presenter.view;
        List list = (List) value;
        switch (this.code) {
            case 0:
                if (fragment.colorAdapter != null) {
                    fragment.colorAdapter.setNewData(list);
                }
                this.presenter.isTextReady = true;
                break;
            case 2:
                if (fragment.gradientAdapter != null) {
                    fragment.gradientAdapter.setNewData(list);
                }
                this.presenter.isFontReady = true;
                break;
            default:
                if (fragment.patternAdapter != null) {
                    fragment.patternAdapter.setNewData(list);
                }
                this.presenter.isColorReady = true;
                break;
        }
        this.presenter.applyWhenReady();
    }
}
