package unnamed;

import com.bravonex.pridavio.data.itembean.remove.RemoveOpDada;

import lornenor.pictureeditor.photoeditor.R;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The removal screen's observer of one remove operation (ImageRemovePresenter): it records the
 * operation at its position whether the removal succeeds or fails. The library members that the
 * shrinker merged into this class stand in LibraryVersatileHolder.
 */
public final class VersatileHolder implements SingleObserver {
    public final int kind;
    public Object buffer;
    public int count;
    public Object extra;

    /**
     * Kind 3 serves onSuccess and onError for a removal at this position.
     */
    public VersatileHolder(ImageRemovePresenter imageCacheHolder, int position, RemoveOpDada removeOpDada) {
        this.kind = 3;
        this.extra = imageCacheHolder;
        this.count = position;
        this.buffer = removeOpDada;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        ((ImageRemovePresenter) extra).compositeDisposable.add(disposable);
    }

    @Override
    public void onError(Throwable th) {
        ImageRemovePresenter imageCacheHolder = (ImageRemovePresenter) this.extra;
        // A failure shows a toast but, as on success, still reports the removal at position count.
        CommonUtils.showCenterToast(0, imageCacheHolder.context.getString(R.string.failed));
        imageCacheHolder.removeManager.recordOperation(this.count, (RemoveOpDada) this.buffer);
    }

    @Override
    public void onSuccess(Object obj) {
        Boolean result = (Boolean) obj;
        ((ImageRemovePresenter) extra).removeManager.recordOperation(this.count, (RemoveOpDada) this.buffer);
    }
}
