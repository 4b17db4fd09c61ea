package unnamed;

import java.util.List;

/**
 * The background screen as ImageBackgroundPresenter drives it (BackgroundFragment, BackgroundFragment2).
 */
public interface BackgroundView extends OutlineHost {
    /** Redraws the preview after the background image changed. */
    void refreshBackground();

    /** Shows the ratio choices (BgRatioItem). */
    void setRatioItems(List items);

    /** Marks the ratio the background now has as the selected one. */
    void updateRatio(float ratio);
}
