package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * A Single whose source is handed an emitter on subscribe (the crop page's bitmap load: the
 * MultiCallback of kind 6 emits the cropped bitmap). A source that throws reports the error.
 */
public final class CropBitmapSingle extends Single<Object> {
    public final int kind;
    public final EmitterSubscriber source;

    public CropBitmapSingle(int kind, EmitterSubscriber source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        SingleCreateEmitter emitter = new SingleCreateEmitter(new ResultObserver() {
            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onSubscribe(Disposable handle) {
                observer.onSubscribe(handle);
            }

            @Override
            public void onSuccess(Object result) {
                observer.onSuccess(result);
            }
        });
        observer.onSubscribe(emitter);
        try {
            source.onCompleted(emitter);
        } catch (Throwable error) {
            emitter.tryOnError(error);
        }
    }
}
