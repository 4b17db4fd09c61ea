/*
 * Runs the doodle editing step for DoodleFragment. Download callbacks look up the paint bean by
 * url, store a load state on it (0 saved, 1 in progress, 2 failed) and pass it to the fragment's
 * onDownloadResult. Applying, through onProgressChanged, runs DoodleTask on an io thread and
 * handles its result on the main thread. Cancelling and matting results roll the graphic item's
 * bound items back to a snapshot taken in restoreInstanceState. eventBusSubscriber is registered
 * in restoreInstanceState and removed in onDestroy, and destroy disposes the pending load, save
 * and doodle work.
 */
package unnamed;

import io.reactivex.Single;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.DoodlePaintBean;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class DoodleImagePresenter extends AbstractEditPresenter
        implements ItemOperationCallback, BooleanListener {
    public ConsumerSingleObserver loadDisposable;
    public ConsumerSingleObserver saveDisposable;
    public List beans;
    public List elements;
    public HashSet failedUrls;
    public HashSet loadingUrls;
    public EventSubscriber eventBusSubscriber;
    public BitmapHolder cachedBitmap;
    public BitmapHolder scheduler;
    /**
     * Must be true, together with a valid cachedBitmap, for isMattingSupported to allow matting.
     */
    public boolean isLoadingDone;
    public int selectedIndex;
    public int loadState;
    /** The drawn area cut out on apply (owner: the bitmap; baseTranslation, maxHeight: its centre offset). */
    public PanelResizeListener panelResult;
    private Disposable doodleDisposable;

    public DoodleImagePresenter(DoodleFragment d) {
        super(d);
    }

    public final void addLoadingUrl(String url) {
        loadingUrls.add(url);
    }

    @Override
    public final void addToHistory(int addState) {
        super.addToHistory(addState);
        if (loadingUrls != null && !loadingUrls.isEmpty()) {
            for (String url : (HashSet<String>) loadingUrls) {
                TextUtils.isEmpty(url);
            }
        }

        if (failedUrls != null && !failedUrls.isEmpty()) {
            for (String url : (HashSet<String>) failedUrls) {
                TextUtils.isEmpty(url);
            }
        }
    }

    // Stores the load state on the bean with the given url and returns it
    public final DoodlePaintBean findDoodleBean(int loadState,
                                                String url) {

        // Linear search in which the first bean with an equal url gets the state and later
        // duplicates are left untouched. beans must be non-null, and when nothing matches the null
        // result is passed to the fragment unchanged.
        for (DoodlePaintBean bean : (List<DoodlePaintBean>) beans) {
            if (TextUtils.equals(bean.mUrl, url)) {
                bean.mLoadState = loadState;
                return bean;
            }
        }
        return null;
    }

    @Override
    public final void applyMattingResult(int rectType) {
        restoreItemsOrder();
    }

    @Override
    public final void destroy() {
        // Redraw is switched off before the subscriptions are disposed, then the base class does
        // its own cleanup.
        graphicItem.mNeedsRedraw = false;
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        if (doodleDisposable != null && !doodleDisposable.isDisposed()) {
            doodleDisposable.dispose();
        }
        super.destroy();
    }

    @Override
    public final String getPresenterName() {
        return "ImageDoodlePresenter";
    }

    @Override
    public final int getSourceType() {
        return ImageLoadUtils.TAG_18;
    }

    @Override
    public final boolean hasGraphicItem() {
        return false;
    }

    @Override
    public final boolean hasSavedItems() {
        return true;
    }

    @Override
    public final boolean isMattingSupported() {
        // Matting needs loading to be finished and a valid bitmap held in cachedBitmap.bitmap.
        if (isLoadingDone && cachedBitmap != null) {
            Bitmap bmp = cachedBitmap.bitmap;
            return ImageUtils.isBitmapValid(bmp);
        }
        return false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ListenerRegistry2.getInstance().removeListener(eventBusSubscriber);
    }

    @Override
    public final void onFileSaved(File file, String url, int loadState, BaseItemElement ioError) {
        // Code 0 marks the bean as downloaded and reports success; the failure and state-change
        // callbacks below report false with codes 2 and 1.
        DoodlePaintBean ex = findDoodleBean(0, url);
        ((DoodleFragment) view).onDownloadResult(true, ex);

    }

    @Override
    public final void onItemFailed(Throwable e, String url, int mFilterIndex, BaseItemElement loadState) {
        DoodlePaintBean bean = findDoodleBean(2, url);
        ((DoodleFragment) view).onDownloadResult(false, bean);
    }

    @Override
    public final void onCancel(int itemType) {
        // Cancelling rolls back to the snapshot and then refreshes the view.
        restoreItemsOrder();
        notifyViewChanged();
    }

    @Override
    public final void onItemStateChanged(int itemType, BaseItemElement element, String url) {
        DoodlePaintBean pb = findDoodleBean(1, url);
        ((DoodleFragment) view).onDownloadResult(false, pb);
    }

    @Override
    public final void onProgressChanged(int progress) {

        // The apply event is posted first; without a usable bitmap the edit is rolled back and no
        // history entry is added.
        postApplyOrCancelEvent(true);
        if (!isMattingSupported()) {
            restoreItemsOrder();
            notifyViewChanged();
            return;
        }

        // A history entry of type 9 is added before the old texture is released.
        addToHistory(9);

        // The old overlay texture is released only when the item is unlocked. The release runs on
        // the graphics context's executor, and the reference is cleared at once so nothing uses
        // the texture meanwhile.
        if (!isLocked() && !isAllLocked()) {
            if (ModelUtils.isReady(graphicItem.getEditingGridItem().overlayTexture)) {
                // release the old mask texture in the background
                GraphicsContextManager manager = GraphicsContextManager.getInstance(context);
                TextureInfo[] textures = {graphicItem.getEditingGridItem().overlayTexture};
                manager.executor.execute(new TaskRunner2(25, textures));
                graphicItem.getEditingGridItem().overlayTexture = null;
            }
        }

        // DoodleTask runs on an io thread, and its outcome reaches the two DoodleResultHandler
        // instances (codes 2 and 3) on the main thread. The subscription is kept so destroy can
        // dispose it.
        Single disposable =
                Single.fromCallable(new DoodleTask(this, 2));

        doodleDisposable = (Disposable) disposable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CallbackPairObserver(new DoodleResultHandler(this, 2), new DoodleResultHandler(this, 3)));
    }

    @Override
    public final void onProgressUpdate(long loaded, long total, BaseItemElement item) {
    }

    @Override
    public final void onValueChanged(boolean pVisible) {
        ((DoodleFragment) view).setPreviewVisible(pVisible);
    }

    @Override
    public final void restoreInstanceState(Intent intent, Bundle savedInstanceState, Bundle lastStateBundle) {
        super.restoreInstanceState(intent, savedInstanceState, lastStateBundle);
        // A snapshot is taken only when no last state bundle is given; otherwise mPreBoundItemList
        // is left unchanged here.
        if (lastStateBundle == null) {
            mPreBoundItemList = graphicItem.copyBoundItems();
        }
        ListenerRegistry2.getInstance().addListener(eventBusSubscriber);
    }

    @Override
    public final void restoreItemsOrder() {
        // Assigns the captured list and keeps a fresh copy, so later changes to stickBoundList do
        // not change preBoundItemList.
        graphicItem.mBoundItems = mPreBoundItemList;
        mPreBoundItemList = graphicItem.copyBoundItems();
        // Matrix and properties are reset after the list swap.
        graphicItem.resetMatrixAndProperty();
    }
}
