/*
 * Abstract base for image background pages that answers every PlaybackView callback with an empty
 * body and returns a null controller. It forwards unlock offers to an ImageBaseEditActivity host
 * and sizes its bottom panel from the presenter's mode. Subclasses must implement refreshContent.
 * They may override createViewBinding and setupContent, whose defaults are null and a no-op.
 */
package unnamed;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import lornenor.pictureeditor.photoeditor.R;

import java.util.List;

public abstract class BaseImageBgFragment<T extends HasRootView> extends BaseFragment2<T, PlaybackView, ImageBgStylePresenter2> implements PlaybackView {
    public int widthOffset;
    public int heightOffset;

    /**
     * Shows the unlock offer of a pro item above this page, as BaseEditFragment does for the edit
     * pages.
     */
    public void applyItemElement(int index, com.bravonex.pridavio.data.itembean.base.BaseItemElement item) {
        // Hosts of any other type get no unlock view, and the call does nothing.
        if (host instanceof ImageBaseEditActivity) {
            ((ImageBaseEditActivity) host).showUnlockView(item, index, getContentHeight());
        }
    }

    @Override
    public void showItems(List items) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void updateItems(List items, List preItems) {

    }

    @Override
    public void setProgress(int progress) {

    }

    @Override
    public void showFilters(List objects) {

    }

    @Override
    public void showHistory(List objects) {

    }

    /**
     * Declared final, so no background page can react to selection changes through this callback.
     */
    @Override
    public final void updateSelection(int prePosition, int currentPosition) {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void showMessage(String msg, boolean isInit) {

    }

    public final int getBottomHeight() {
        // Background or collage mode picks the collage bottom dimension, and every other mode
        // picks the background page height; getDimension returns pixels as a float, and the cast
        // drops the fraction.
        return (int) localeContext.getResources().getDimension(presenter.isBackgroundMode() || presenter.isCollageMode() ?
            R.dimen.collage_default_bottom_height : R.dimen.background_fragment_height);
    }

    @Nullable
    @Override
    public final BgPath getController() {
        return null;
    }

    public abstract void refreshContent();

    /** The page's view binding; CollageBgColorFragment2 inflates its binding under it. */
    public HasRootView createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Fills the page from the presenter's state; CollageBgColorFragment2 refreshes under it. */
    public void setupContent() {
    }
}
