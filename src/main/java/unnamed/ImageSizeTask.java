package unnamed;

import android.text.TextUtils;

import com.bramerel.baseutils.utils.ImageUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * The size of a rendered Carton result (CartonPresenter.loadRenderedResult).
 * kind 2, the Callable: reads the picture's size on the io thread; an unreadable picture keeps the
 * size already held in sizeRef (the source's known size).
 * kind 8, the observer: the size is remembered in the presenter's sizeMap under the path and handed
 * to the callback; on an error the held size is handed on.
 */
public final class ImageSizeTask implements Callable, SingleObserver {
    public final int kind;
    public final CartonPresenter presenter;
    public final AtomicReference sizeRef;
    public final String imagePath;
    public final Consumer callback;

    public ImageSizeTask(int kind, CartonPresenter presenter, AtomicReference sizeRef, String imagePath) {
        this(kind, presenter, sizeRef, imagePath, null);
    }

    public ImageSizeTask(int kind, CartonPresenter presenter, AtomicReference sizeRef, String imagePath, Consumer callback) {
        this.kind = kind;
        this.presenter = presenter;
        this.sizeRef = sizeRef;
        this.imagePath = imagePath;
        this.callback = callback;
    }

    @Override
    public Object call() {
        ImageSize size = TextUtils.isEmpty(this.imagePath) ? null : ImageUtils.getImageSize(this.presenter.context, this.imagePath);
        if (size != null && size.width > 0 && size.height > 0) {
            this.sizeRef.set(size);
        }
        Object held = this.sizeRef.get();
        return held != null ? held : new ImageSize(0, 0);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object size) {
        ImageSize imageSize = (ImageSize) size;
        if (imageSize.width > 0 && imageSize.height > 0 && !TextUtils.isEmpty(this.imagePath)) {
            this.presenter.sizeMap.put(this.imagePath, imageSize);
        }
        if (this.callback != null) {
            this.callback.accept(imageSize);
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger2.error("CartonPresenter", "loadRenderedResult size failed", e);
        if (this.callback != null) {
            this.callback.accept(this.sizeRef.get());
        }
    }
}
