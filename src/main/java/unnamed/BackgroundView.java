package unnamed;

import java.util.List;

/**
 * The background screen as its presenter (ImageBackgroundPresenter) sees it: BackgroundFragment in
 * the collage editor, BackgroundFragment2 in the single-picture editor.
 */
public interface BackgroundView extends OutlineHost {
    /**
     * The ratio buttons (BgRatioItem) to offer.
     */
    void setRatioItems(List ratios);

    /**
     * The background picture changed: the blur page redraws from it.
     */
    void refreshBackground();

    /**
     * The canvas ratio (width over height) now in force.
     */
    void updateRatio(float ratio);

    void setTopContainerVisible(boolean visible);
}
