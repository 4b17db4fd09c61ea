/*
 * Drives the background panel of the picture editor by editing one SelfBackground, the container
 * item's own style object, so each change lands on the container and shows after requestRender.
 * Which choices apply depends on the container's mode: in scene (background) mode backgrounds come
 * from the background stickers, in collage mode from the grid images, and both are turned into
 * BgPath values of path and id for comparison. Blur is set through selectBlurBg and applyRadius,
 * colours and patterns through applyGradient and applyPattern, and loadSelfPhoto and loadBg fetch
 * images on the io scheduler with results handed back on the main thread. Each running load is
 * kept in a LambdaObserver field so a newer load or destroy can dispose it, and the download
 * callbacks report on pattern downloads started by applyPattern.
 */
package unnamed;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Consumer;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.background.BgBlurItem;
import com.bravonex.pridavio.data.itembean.background.BgGradientItem;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.data.itembean.generic.PatternBgRvItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ImageBgStylePresenter extends BasePresenter implements ItemOperationCallback
{
    /**
     * Blur presets; syncBlurSelection casts each entry to BgBlurItem and matches its mRadius
     * against state.alpha.
     */
    public final ArrayList<Object> blurItems;
    /**
     * Disposed in destroy if still active, as are colorTask, loadTask and thumbTask.
     */
    public LambdaObserver bgLoadTask;
    public LambdaObserver colorTask;
    /**
     * Timestamp taken once at construction and used as the id of every custom BgPath this
     * presenter creates, so all of them carry the same id.
     */
    public final long hsv_decodeSquare;
    public final ArrayList<Object> itemCache;
    /**
     * The current image load; loadBg and loadSelfPhoto dispose it before starting another, so a
     * new load replaces the old one.
     */
    public LambdaObserver loadTask;
    /**
     * Recently used backgrounds; getDisplayBg looks at its first entry and syncBlurSelection at
     * the position of the current background in it.
     */
    public final ArrayList<BgPath> recentBgs;
    public List<BgPath> loadedItems;
    public List<BgGradientItem> cachedItems;
    /**
     * Passed to DownloadManager2.updateState by each download callback.
     */
    public List<String> pathList;
    /**
     * Snapshot read by restoreState, which dereferences it, so it must be set before that call.
     */
    public SelfBackground savedState;
    /**
     * The same object as mContainerItem.mStyle, so writes here change the container's style
     * directly.
     */
    public final SelfBackground state;
    /**
     * The picture being edited; its mode decides which background choices apply.
     */
    public final ContainerItem mContainerItem;
    public LambdaObserver thumbTask;

    /**
     * The container is the primary item of the ServiceState for this context, cast to
     * ContainerItem; a different item type would make the cast throw here.
     */
    public ImageBgStylePresenter(final BaseEditPanelFragment hsv_updatePureColorLayerList) {
        super(hsv_updatePureColorLayerList);
        this.itemCache = new ArrayList<Object>();
        this.recentBgs = new ArrayList<BgPath>();
        this.blurItems = new ArrayList<Object>();
        this.hsv_decodeSquare = SystemClock.elapsedRealtimeNanos();
        this.mContainerItem = (ContainerItem) ServiceState.getInstance(context).primary;
        this.state = mContainerItem.mStyle;
    }

    /**
     * Sets the blur radius. In scene or collage mode the blur keeps a source item: shape becomes
     * the selected index, or getLastIndex() when nothing is selected (three background stickers
     * and no selection give shape 2). In any other mode the name is cleared, shape set to -1 so
     * there is no source item, and colorMode becomes 2.
     */
    public final void applyRadius(final int alpha) {
        if (this.isCollageMode() || this.isBackgroundMode()) {
            int shape;
            if ((shape = this.mContainerItem.getSelectedIndex()) < 0) {
                shape = this.getLastIndex();
            }
            final SelfBackground state = this.state;
            state.alpha = alpha;
            state.generateName();
            state.shape = shape;
            ((BaseEditPanelFragment) this.view).requestRender();
            return;
        }
        final SelfBackground state2 = this.state;
        state2.name = "";
        state2.shape = -1;
        state2.alpha = alpha;
        state2.colorMode = 2;
        ((BaseEditPanelFragment) this.view).requestRender();
    }

    /**
     * Lists the mode's backgrounds as BgPath values: background stickers sorted by
     * SortComparator2(25) as (name, createTime), or grid images in ascending order of the
     * TimestampExtractor key as (imagePath, itemId). A null source list, or neither mode, gives an
     * empty immutable list.
     */
    public final List<BgPath> buildBgList() {
        if (this.isBackgroundMode()) {
            if (this.mContainerItem.mBgItems != null) {
                // Sorting works on a copy, so the container's own list keeps its order.
                final ArrayList<EditableSticker> sorted = new ArrayList<EditableSticker>(this.mContainerItem.mBgItems);
                sorted.sort(new SortComparator2(25));
                final ArrayList<BgPath> list = new ArrayList<BgPath>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                final Iterator<EditableSticker> iterator = sorted.iterator();
                while (iterator.hasNext()) {
                    final EditableSticker sticker = iterator.next();
                    list.add(new BgPath(sticker.name, sticker.createTime));
                }
                return list;
            }
        }
        else if (this.isCollageMode() && this.mContainerItem.mItems != null) {
            final ArrayList<GridImageItem> sorted2 = new ArrayList<GridImageItem>(this.mContainerItem.mItems);
            sorted2.sort(Comparator.comparingLong(new TimestampExtractor()));
            final ArrayList<BgPath> list2 = new ArrayList<BgPath>(CollectionsKt.collectionSizeOrDefault(sorted2, 10));
            final Iterator<GridImageItem> iterator2 = sorted2.iterator();
            while (iterator2.hasNext()) {
                final GridImageItem gridImageItem = iterator2.next();
                list2.add(new BgPath(gridImageItem.imagePath, gridImageItem.itemId));
            }
            return list2;
        }
        return Collections.emptyList();
    }

    /**
     * Last position in the background sticker list in scene mode (size - 1, so -1 when there are
     * none); 0 in every other mode.
     */
    public final int getLastIndex() {
        if (this.isBackgroundMode()) {
            return this.mContainerItem.mBgItems.size() - 1;
        }
        return 0;
    }

    /**
     * The IndexedCallable runs on the io scheduler and its result goes to DispatchingCallback on
     * the main thread together with bg and fromSaved; errors are only logged.
     */
    public final void loadBg(final BgPath bg, final String path, final boolean fromSaved) {
        // A still-running earlier load is disposed first so its result cannot arrive after this
        // one.
        final LambdaObserver loadTask = this.loadTask;
        if (loadTask != null && !loadTask.isDisposed()) {
            final LambdaObserver task = this.loadTask;
            task.getClass();
            DisposableHelper.dispose(task);
        }
        final Observable chain = Observable.fromCallable(new IndexedCallable(5, this, bg, path)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final LambdaObserver observer = new LambdaObserver(new DispatchingCallback(2, this, bg, fromSaved), (Consumer<Throwable>) e -> Logger2.error(e, "ImageBgStylePresenter"), ImageLoadUtils.sLibraryLoader, Functions.emptyConsumer());
        chain.subscribe(observer);
        // Kept so the next load and destroy can cancel it.
        this.loadTask = observer;
    }

    /**
     * Highlights the blur preset and recent background matching the state, or clears the view's
     * selection with (-1, -1). It needs gradient type 2 and non-empty preset and recent lists,
     * then takes the first preset whose radius equals state.alpha and the position of
     * getCurrentBg() in recentBgs, and selects both only if that preset's mBgPathItem equals that
     * recent entry. Example: alpha 8 and radii [4, 8, 12] give preset 1; with the current
     * background at recentBgs index 0 and preset 1 pointing to it, the view gets (1, 0).
     */
    public final void syncBlurSelection() {
        if (this.state.gradientType != 2) {
            ((PlaybackView) this.view).updateSelection(-1, -1);
            return;
        }
        final ArrayList<Object> blurItems = this.blurItems;
        if (blurItems.isEmpty()) {
            ((PlaybackView) this.view).updateSelection(-1, -1);
            return;
        }
        final ArrayList<BgPath> recentBgs = this.recentBgs;
        if (recentBgs.isEmpty()) {
            ((PlaybackView) this.view).updateSelection(-1, -1);
            return;
        }
        final int alpha = this.state.alpha;
        blurItems.getClass();
        final Iterator<Object> iterator = blurItems.iterator();
        int n = 0;
        int n2;
        // n2 ends as the first matching preset position, or -1 when none matches.
        while (true) {
            n2 = -1;
            if (!iterator.hasNext()) {
                break;
            }
            if (alpha == ((BgBlurItem)iterator.next()).mRadius) {
                n2 = n;
                break;
            }
            ++n;
        }
        // n is reused for the current background's position in recentBgs, -1 when absent.
        final BgPath currentBg = this.getCurrentBg();
        if (currentBg != null) {
            recentBgs.getClass();
            final Iterator<BgPath> iterator2 = recentBgs.iterator();
            int n3 = 0;
            while (true) {
                n = -1;
                if (!iterator2.hasNext()) {
                    break;
                }
                if (iterator2.next().equals(currentBg)) {
                    n = n3;
                    break;
                }
                ++n3;
            }
        }
        else {
            n = -1;
        }
        // A failed lookup clears the selection in the view, as the other paths do.
        if (n2 < 0) {
            ((PlaybackView) this.view).updateSelection(-1, -1);
            return;
        }
        if (n < 0) {
            ((PlaybackView) this.view).updateSelection(-1, -1);
            return;
        }
        if (((BgBlurItem)blurItems.get(n2)).mBgPathItem.equals(recentBgs.get(n))) {
            ((PlaybackView) this.view).updateSelection(n2, n);
        }
        else {
            ((PlaybackView) this.view).updateSelection(-1, -1);
        }
    }

    /**
     * getOrNull yields null for a negative or too large position; null also comes back for a null
     * list or when neither mode applies.
     */
    public final BgPath getBgAt(final int n) {
        if (this.isBackgroundMode()) {
            final List<EditableSticker> mBgItems = this.mContainerItem.mBgItems;
            if (mBgItems == null) {
                return null;
            }
            final EditableSticker sticker = CollectionsKt.getOrNull(mBgItems, n);
            if (sticker == null) {
                return null;
            }
            return new BgPath(sticker.name, sticker.createTime);
        }
        else {
            if (this.isCollageMode()) {
                final GridItemList mItems2 = this.mContainerItem.mItems;
                if (mItems2 == null) {
                    return null;
                }
                final GridImageItem gridImageItem = (GridImageItem) CollectionsKt.getOrNull(mItems2, n);
                if (gridImageItem == null) {
                    return null;
                }
                return new BgPath(gridImageItem.imagePath, gridImageItem.itemId);
            }
            return null;
        }
    }

    /**
     * Only collage mode with a non-empty name counts. Names without the "SelfBg_Pridavio" prefix are
     * custom paths with the presenter's fixed id; prefixed names resolve through state.shape.
     */
    public final BgPath getCurrentBg() {
        if (this.mContainerItem.hasCollageMode()) {
            final SelfBackground state = this.state;
            if (!TextUtils.isEmpty((CharSequence)state.name)) {
                if (!this.state.name.startsWith("SelfBg_Pridavio")) {
                    return new BgPath(this.state.name, this.hsv_decodeSquare, true);
                }
                return this.getBgAt(this.state.shape);
            }
        }
        return null;
    }

    /**
     * Prefers the first recent entry if custom, then the current background if custom, else an
     * empty custom path with the presenter's fixed id, so the result is never null.
     */
    public final BgPath getDisplayBg() {
        final BgPath recent = CollectionsKt.firstOrNull(this.recentBgs);
        if (recent != null && recent.isCustom) {
            return recent;
        }
        final BgPath currentBg = this.getCurrentBg();
        if (currentBg != null && currentBg.isCustom) {
            return currentBg;
        }
        return new BgPath("", this.hsv_decodeSquare, true);
    }

    /**
     * Collage mode is checked first, so there the range comes from mItems only; n must lie in [0,
     * size).
     */
    public final boolean isValidIndex(final int n) {
        if (this.isCollageMode()) {
            return n >= 0 && n < this.mContainerItem.mItems.size();
        }
        return this.isBackgroundMode() && n >= 0 && n < this.mContainerItem.mBgItems.size();
    }

    /**
     * Progress is ignored; only state changes, saves and failures are handled.
     */
    @Override
    public final void onProgressUpdate(final long n, final long n2, final BaseItemElement baseItemElement) {
    }

    /**
     * After the base cleanup, cancels each of the four loads that is still active.
     */
    @Override
    public final void destroy() {
        super.destroy();
        LambdaObserver disposable = this.loadTask;
        if (disposable != null && !disposable.isDisposed()) {
            disposable = this.loadTask;
            disposable.getClass();
            DisposableHelper.dispose(disposable);
        }
        disposable = this.bgLoadTask;
        if (disposable != null && !disposable.isDisposed()) {
            disposable = this.bgLoadTask;
            disposable.getClass();
            DisposableHelper.dispose(disposable);
        }
        disposable = this.colorTask;
        if (disposable != null && !disposable.isDisposed()) {
            disposable = this.colorTask;
            disposable.getClass();
            DisposableHelper.dispose(disposable);
        }
        disposable = this.thumbTask;
        if (disposable != null && !disposable.isDisposed()) {
            final LambdaObserver disposable2 = this.thumbTask;
            disposable2.getClass();
            DisposableHelper.dispose(disposable2);
        }
    }

    /**
     * Loads the photo behind the current background, trying in turn: getCurrentBg() if buildBgList
     * contains it, else the view's controller value, either loaded with fromSaved true when its
     * path is not blank; then a custom current background; then the mode's item whose id and path
     * match the current background, falling back to the getLastIndex() item. A valid thumbnail on
     * that item is processed directly, otherwise loadBg runs with fromSaved false.
     */
    public final void loadSelfPhoto() {
        BgPath currentBg = this.getCurrentBg();
        BaseItem baseItem = null;
        Object found = null;
        // A current background missing from the mode's list is dropped here, so such an item is
        // not loaded.
        if (currentBg == null || !this.buildBgList().contains(currentBg)) {
            currentBg = null;
        }
        if (currentBg == null) {
            currentBg = ((PlaybackView) super.view).getController();
        }
        if (currentBg != null) {
            final String bgPath = currentBg.path;
            if (!(bgPath == null || StringsKt.isBlank(bgPath))) {
                this.loadBg(currentBg, bgPath, true);
                return;
            }
        }
        // Any earlier load is cancelled before the fallbacks, including those that return without
        // starting a new load.
        final LambdaObserver loadTask = this.loadTask;
        if (loadTask != null && !loadTask.isDisposed()) {
            final LambdaObserver task = this.loadTask;
            task.getClass();
            DisposableHelper.dispose(task);
        }
        // Asked again without the list check, so a custom path still counts here.
        final BgPath currentBg2 = this.getCurrentBg();
        if (currentBg2 != null && currentBg2.isCustom) {
            this.loadBg(currentBg2, currentBg2.path, true);
            return;
        }
        final int lastIndex = this.getLastIndex();
        String path;
        BgPath bg;
        if (this.isBackgroundMode()) {
            if (this.mContainerItem.mBgItems == null) {
                return;
            }
            final ArrayList<EditableSticker> list = new ArrayList<EditableSticker>(this.mContainerItem.mBgItems);
            if (currentBg2 != null) {
                for (final EditableSticker sticker : list) {
                    if (sticker.createTime == currentBg2.id && TextUtils.equals((CharSequence)sticker.name, (CharSequence)currentBg2.path)) {
                        found = sticker;
                        break;
                    }
                }
                baseItem = (BaseItem) found;
                found = baseItem;
            }
            if (found == null) {
                baseItem = (BaseItem) CollectionsKt.getOrNull(list, lastIndex);
                found = baseItem;
            }
            if (found == null) {
                return;
            }
            final EditableSticker selected = (EditableSticker) found;
            path = selected.name;
            bg = new BgPath(path, selected.createTime);
        }
        else if (!this.isCollageMode()) {
            path = "";
            bg = null;
        }
        else {
            if (this.mContainerItem.mItems == null) {
                return;
            }
            final ArrayList<GridImageItem> list2 = new ArrayList<GridImageItem>(this.mContainerItem.mItems);
            if (currentBg2 != null) {
                for (final GridImageItem gridImageItem : list2) {
                    if (gridImageItem.itemId == currentBg2.id && TextUtils.equals((CharSequence)gridImageItem.imagePath, (CharSequence)currentBg2.path)) {
                        found = gridImageItem;
                        break;
                    }
                }
                baseItem = (BaseItem) found;
                found = baseItem;
            }
            // This branch runs only outside background mode, where getLastIndex() is 0, so the
            // first grid image is the fallback.
            if (found == null) {
                baseItem = (BaseItem) CollectionsKt.getOrNull(list2, lastIndex);
                found = baseItem;
            }
            if (found == null) {
                return;
            }
            final GridImageItem selected2 = (GridImageItem) found;
            final String sourcePath = selected2.sourcePath;
            final String imagePath = selected2.imagePath;
            bg = new BgPath(imagePath, selected2.itemId);
            // The image is read from the source path when there is one, while bg stays keyed by
            // the grid image path so it still matches buildBgList entries.
            path = TextUtils.isEmpty(sourcePath) ? imagePath : sourcePath;
        }
        // Reuse the item's thumbnail when it is still usable
        if (found != null && ImageUtils.isBitmapValid(baseItem.mThumbBitmap)) {
            // MultiTaskCallable(8, found, bg) runs on the io scheduler and ResultListConsumer gets
            // its result on the main thread; this observer also becomes loadTask.
            final Observable chain = Observable.fromCallable(new MultiTaskCallable(8, found, bg)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            final LambdaObserver observer = new LambdaObserver(new ResultListConsumer(this, 2), (Consumer<Throwable>) e -> Logger2.error(e, "ImageBgStylePresenter"), ImageLoadUtils.sLibraryLoader, Functions.emptyConsumer());
            chain.subscribe(observer);
            this.loadTask = observer;
            return;
        }
        // Only starts the load, so the log line is written whatever the load's outcome.
        this.loadBg(bg, path, false);
        Logger2.log("ImageBgStylePresenter", " loadSelfPhotoData error");
    }

    /**
     * Puts back the gradient type, colours, shape and alpha from savedState, leaving name, image
     * path and colour mode as they are, then sends a blank ColorRvItem carrying the current
     * layerIndex and tag as unlock type and id to applyItemElement(5), mirroring how applyPattern
     * stored them.
     */
    public final void restoreState() {
        final SelfBackground savedState = this.savedState;
        final int gradientType = savedState.gradientType;
        final SelfBackground state = this.state;
        state.gradientType = gradientType;
        state.colors = savedState.colors;
        state.shape = savedState.shape;
        state.alpha = savedState.alpha;
        final BaseItemElement element = new ColorRvItem("");
        element.mUnlockType = state.layerIndex;
        element.mUnlockId = state.tag;
        ((BaseEditPanelFragment) this.view).applyItemElement(5, element);
        ((BaseEditPanelFragment) this.view).requestRender();
    }

    /**
     * Applies a loaded pattern as gradient type 4, storing its unlock type and id, source path,
     * pattern flag and local type, and clearing colours, name, shape and alpha so no colour or
     * blur settings stay behind. A null item does nothing.
     */
    public final void applyPattern(final PatternBgRvItem item) {
        if (item == null) {
            return;
        }
        // An item not loaded yet is only queued for download with this presenter as callback; the
        // state is left untouched until the item is applied again once loaded.
        if (!item.isLoadStateSuccess()) {
            DownloadManager2.getInstance(this.context).download(true, item, this, 0);
            return;
        }
        final BaseEditPanelFragment view = (BaseEditPanelFragment) this.view;
        view.applyItemElement(5, item);
        final SelfBackground state = this.state;
        state.layerIndex = item.mUnlockType;
        state.tag = item.mUnlockId;
        state.gradientType = 4;
        state.imagePath = item.getSourcePath(this.context, item.mSourcePath);
        state.flipped = item.isPattern;
        state.colorMode = item.mLocalType;
        state.shape = -1;
        state.colors = new int[0];
        state.name = "";
        state.alpha = 0;
        view.requestRender();
    }

    /**
     * A gradient item fills the background with its colours (gradient type 1, as a picked colour
     * does), after its unlock check (applyItemElement, as applyPattern).
     */
    public final void applyGradient(final com.bravonex.pridavio.data.itembean.background.BgGradientItem item) {
        if (item == null) {
            return;
        }
        ((BaseEditPanelFragment) this.view).applyItemElement(5, item);
        final SelfBackground state = this.state;
        state.gradientType = 1;
        state.colors = item.parseColor();
        state.colorMode = 0;
        state.shape = -1;
        ((BaseEditPanelFragment) this.view).requestRender();
    }

    /**
     * Selects a blur background with the given radius; colorMode always ends at 2.
     */
    public final void selectBlurBg(final BgPath bg, final int alpha) {
        final boolean hasCollageMode = this.mContainerItem.hasCollageMode();
        final SelfBackground state = this.state;
        // Collage mode without a path keeps the blur on an existing grid item: the selected index
        // if valid, else the current shape if valid, else getLastIndex(). With three grid images,
        // no selection and shape 5, both are out of range, so shape becomes getLastIndex(), which
        // is 0 outside background mode.
        if (hasCollageMode && (bg == null || TextUtils.isEmpty((CharSequence)bg.path))) {
            final int selectedIndex = this.mContainerItem.getSelectedIndex();
            final int shape = state.shape;
            final boolean selectedValid = this.isValidIndex(selectedIndex);
            final boolean shapeValid = this.isValidIndex(shape);
            if (selectedValid) {
                state.shape = selectedIndex;
            }
            else if (shapeValid) {
                state.shape = shape;
            }
            else {
                state.shape = this.getLastIndex();
            }
        }
        else {
            // A custom path is stored as the name itself; other backgrounds get a generated name.
            if (bg != null && bg.isCustom) {
                state.name = bg.path;
            }
            else {
                state.generateName();
            }
            int index;
            // Finds bg's position by path and id in the mode's list: a match leaves the labelled
            // block by break with index at that position, while every other way out reaches index
            // = -1. For items A, B, C with bg matching B, shape becomes 1.
            search: {
                if (bg != null) {
                    final long id = bg.id;
                    final String path = bg.path;
                    final boolean hasBgItems = this.isBackgroundMode();
                    index = 0;
                    if (hasBgItems) {
                        final List<EditableSticker> bgItems = this.mContainerItem.mBgItems;
                        if (bgItems != null) {
                            for (final EditableSticker sticker : bgItems) {
                                if (Objects.equals(sticker.name, path) && sticker.createTime == id) {
                                    break search;
                                }
                                index++;
                            }
                        }
                    }
                    else if (this.isCollageMode()) {
                        final CopyOnWriteArrayList items = this.mContainerItem.mItems;
                        if (items != null) {
                            for (final GridImageItem gridImageItem : (CopyOnWriteArrayList<GridImageItem>) items) {
                                if (Objects.equals(gridImageItem.imagePath, path) && gridImageItem.itemId == id) {
                                    break search;
                                }
                                index++;
                            }
                        }
                    }
                }
                index = -1;
            }
            state.shape = index;
            // Choosing a background other than the container's selected item clears that
            // selection, so the container does not keep pointing at a different item.
            if (bg != null && bg.path.length() > 0) {
                final boolean hasBgItems = this.isBackgroundMode();
                final ContainerItem containerItem = this.mContainerItem;
                BgPath selected = null;
                if (hasBgItems) {
                    final EditableSticker sticker = containerItem.getSelectedBgItem();
                    if (sticker != null) {
                        selected = new BgPath(sticker.name, sticker.createTime);
                    }
                }
                else {
                    final GridImageItem gridImageItem = containerItem.getSelectedItem();
                    if (gridImageItem != null) {
                        selected = new BgPath(gridImageItem.imagePath, gridImageItem.itemId);
                    }
                }
                if (selected != null && !selected.equals(bg)) {
                    this.mContainerItem.setSelectedIndex(-1);
                }
            }
        }
        state.alpha = alpha;
        state.colorMode = 2;
        ((BaseEditPanelFragment) this.view).requestRender();
    }

    /**
     * Download callbacks react only when n is 0; each reports to DownloadManager2 with its own
     * code (1 here, 0 on save, 2 on failure) for pathList and s, and shows s, flagged true only on
     * save.
     */
    @Override
    public final void onItemStateChanged(final int n, final BaseItemElement baseItemElement, final String s) {
        if (n != 0) {
            return;
        }
        final DownloadManager2 manager = DownloadManager2.getInstance(super.context);
        final List<String> pathList = this.pathList;
        manager.getClass();
        DownloadManager2.updateState(1, pathList, s);
        ((PlaybackView) super.view).showMessage(s, false);
    }

    @Override
    public final void onFileSaved(final File file, final String s, final int n, final BaseItemElement baseItemElement) {
        if (n != 0) {
            return;
        }
        final DownloadManager2 manager = DownloadManager2.getInstance(super.context);
        final List<String> pathList = this.pathList;
        manager.getClass();
        DownloadManager2.updateState(0, pathList, s);
        ((PlaybackView) super.view).showMessage(s, true);
    }

    @Override
    public final void onItemFailed(final Throwable t, final String s, final int n, final BaseItemElement baseItemElement) {
        if (n != 0) {
            return;
        }
        final DownloadManager2 manager = DownloadManager2.getInstance(super.context);
        final List<String> pathList = this.pathList;
        manager.getClass();
        DownloadManager2.updateState(2, pathList, s);
        ((PlaybackView) super.view).showMessage(s, false);
    }
    /**
     * Scene mode: the picture stands on background stickers (mBgItems).
     */
    public final boolean isBackgroundMode() {
        return mContainerItem.isSceneMode();
    }

    /**
     * Collage mode: grid images (mItems) lie on the background.
     */
    public final boolean isCollageMode() {
        return mContainerItem.isCollageMode();
    }

    /**
     * Whether the colour list offers the transparent entry (MultiCallback puts it after the
     * pipette and the rainbow): in scene mode, where the picture stands on background stickers,
     * the background may be left clear.
     */
    public final boolean hasTransparentItem() {
        return isBackgroundMode();
    }
}
