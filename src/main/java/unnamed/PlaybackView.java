/*
 * Callback interface a playback screen implements so a controller can push selection ranges, item,
 * filter and history lists, progress, messages and navigation events to it.
 */
package unnamed;

import java.util.List;

public interface PlaybackView extends BaseView {
    void updateSelection(int start, int end);

    void updateItems(List<?> items, List<?> filters);

    BgPath getController();

    void showMessage(String message, boolean isError);

    void hideProgress();

    void onBack();

    void onReset();

    void setProgress(int progress);

    void showItems(List<?> items);

    void showFilters(List<?> filters);

    void showHistory(List<?> history);
}
