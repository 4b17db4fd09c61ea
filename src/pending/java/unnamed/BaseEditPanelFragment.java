package unnamed;

import java.util.List;

/**
 * Base of the collage background pages (style, gradient, colour) that BackgroundFragment pages
 * through; they share its ImageBgStylePresenter. The view callbacks do nothing here, so each page
 * overrides only those it uses. refreshContent runs when its page is switched to.
 */
public abstract class BaseEditPanelFragment<T extends HasRootView> extends BaseFragment2<T, PlaybackView, ImageBgStylePresenter> implements PlaybackView {

    public abstract void refreshContent();

    @Override
    public void updateSelection(int start, int end) {
    }

    @Override
    public void updateItems(List items, List filters) {
    }

    @Override
    public BgPath getController() {
        // The pages supply no controller.
        return null;
    }

    @Override
    public void showMessage(String message, boolean isError) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void setProgress(int progress) {
    }

    @Override
    public void showItems(List items) {
    }

    @Override
    public void showFilters(List filters) {
    }

    @Override
    public void showHistory(List history) {
    }
}
