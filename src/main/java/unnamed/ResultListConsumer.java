/*
 * An Rx Consumer that hands a loaded list to ImageBgStylePresenter; kind picks which list it is
 * and how the PlaybackView is updated. Kind 0 stores the list as pathList, resolves each item's
 * load state and shows the list as filters. Kind 1 caches the items as history and restores the
 * seek bar from state.radius. Any other kind refreshes blurItems and rebuilds recentBgs before
 * updating the view's items.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.generic.PatternBgRvItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.functions.Consumer;

public final class ResultListConsumer implements Consumer {
    public final int kind;
    public final ImageBgStylePresenter presenter;

    public ResultListConsumer(ImageBgStylePresenter imageBgStylePresenter, int i) {
        this.kind = i;
        this.presenter = imageBgStylePresenter;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        ImageBgStylePresenter imageBgStylePresenter = this.presenter;
        List list = (List) obj;
        switch (i) {
            case 0:
                ViewRef viewRef = imageBgStylePresenter.view;
                imageBgStylePresenter.pathList = list;
                // Every element must be a PatternBgRvItem or the cast fails. Each item's load
                // state is computed from the context and its URL before the view receives the
                // list.
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    BaseItemElement patternBgRvItem = (PatternBgRvItem) iterator.next();
                    patternBgRvItem.mLoadState = patternBgRvItem.initLoadState(imageBgStylePresenter.context, patternBgRvItem.mUrl);
                }
                PlaybackView playbackView = (PlaybackView) viewRef;
                playbackView.showFilters(list);
                playbackView.onBack();
                return;
            case 1:
                imageBgStylePresenter.cachedItems = list;
                PlaybackView historyView = (PlaybackView) imageBgStylePresenter.view;
                historyView.showHistory(list);
                // The radius is truncated for the seek bar, so 12.7 becomes 12.
                historyView.setProgress((int) imageBgStylePresenter.state.radius);
                historyView.hideProgress();
                return;
            default:
                // blurItems and recentBgs are cleared and refilled in place rather than replaced,
                // so any other holder of these lists sees the new contents.
                ArrayList blurItems = imageBgStylePresenter.blurItems;
                blurItems.clear();
                blurItems.addAll(list);
                BgPath displayBg = imageBgStylePresenter.getDisplayBg();
                ArrayList recentBgs = imageBgStylePresenter.recentBgs;
                recentBgs.clear();
                // The current display background goes first, so recentBgs ends up one element
                // longer than the result of buildBgList.
                recentBgs.add(displayBg);
                recentBgs.addAll(imageBgStylePresenter.buildBgList());
                PlaybackView itemsView = (PlaybackView) imageBgStylePresenter.view;
                itemsView.updateItems(recentBgs, list);
                itemsView.updateSelection(-1, -1);
                return;
        }
    }
}
