/*
 * An RxJava Consumer that receives a loaded list and hands it to an ImageBgStylePresenter2 and its
 * view, with the type value choosing one of four branches. Each branch stores the list in a
 * different presenter field and calls a different set of PlaybackView methods. The presenter's
 * view must be a PlaybackView, or the cast throws ClassCastException.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.background.BgBlurItem;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.data.itembean.generic.PatternBgRvItem;

import lornenor.pictureeditor.photoeditor.R;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class BgListConsumer implements Consumer {
    // Selects which background list this consumer delivers to the presenter
    public final int type;
    public final ImageBgStylePresenter2 presenter;

    public BgListConsumer(ImageBgStylePresenter2 imageBgStylePresenter2, int i) {
        this.type = i;
        this.presenter = imageBgStylePresenter2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            // Inserts a blur item with the album icon at index 0, so the incoming list must be
            // modifiable. loadedItems is then replaced with the list, not added to.
            case 0:
                ImageBgStylePresenter2 imageBgStylePresenter2 = this.presenter;
                List list = (List) obj;
                list.add(0, new BgBlurItem(R.drawable.icon_bg_basic_album));
                imageBgStylePresenter2.loadedItems.clear();
                imageBgStylePresenter2.loadedItems.addAll(list);
                PlaybackView imageBgStyleView = (PlaybackView) imageBgStylePresenter2.view;
                imageBgStyleView.updateItems(Collections.emptyList(), list);
                imageBgStyleView.onReset();
                return;
            case 1:
                ImageBgStylePresenter2 imageBgStylePresenter22 = this.presenter;
                List list3 = (List) obj;
                // The transparent color entry goes at the front only in background mode, so in
                // other modes index 0 is the first loaded color.
                if (imageBgStylePresenter22.isBackgroundMode()) {
                    list3.add(0, new ColorRvItem(ColorRvItem.MultiItemType_Pic, 4, R.mipmap.icon_color_tranparent));
                }
                imageBgStylePresenter22.pendingItems = list3;
                ((PlaybackView) imageBgStylePresenter22.view).showItems(list3);
                return;
            case 2:
                ImageBgStylePresenter2 imageBgStylePresenter23 = this.presenter;
                List list4 = (List) obj;
                imageBgStylePresenter23.cachedList = list4;
                PlaybackView imageBgStyleView3 = (PlaybackView) imageBgStylePresenter23.view;
                imageBgStyleView3.showHistory(list4);
                // The cast truncates the radius, so a radius of 12.7 is shown as 12.
                imageBgStyleView3.setProgress((int) imageBgStylePresenter23.itemState.radius);
                imageBgStyleView3.hideProgress();
                return;
            // Handles every type other than 0, 1 and 2. Every element must be a PatternBgRvItem,
            // and each one gets its load state from the presenter's context and its URL before the
            // list is shown.
            default:
                ImageBgStylePresenter2 imageBgStylePresenter24 = this.presenter;
                List list5 = (List) obj;
                imageBgStylePresenter24.itemList = list5;
                Iterator it = imageBgStylePresenter24.itemList.iterator();
                while (it.hasNext()) {
                    PatternBgRvItem patternBgRvItem = (PatternBgRvItem) it.next();
                    patternBgRvItem.mLoadState = patternBgRvItem.initLoadState(imageBgStylePresenter24.context, patternBgRvItem.mUrl);
                }
                PlaybackView imageBgStyleView4 = (PlaybackView) imageBgStylePresenter24.view;
                imageBgStyleView4.showFilters(list5);
                imageBgStyleView4.onBack();
                return;
        }
    }
}
