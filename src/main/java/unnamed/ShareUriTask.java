package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.bravonex.pridavio.ui.activity.MainActivity;

public final class ShareUriTask extends ActivityHolder {
    public String tag;
    public Disposable disposable;

    @Override
    public final void destroy() {
        super.destroy();
        Disposable disposable = this.disposable;
        // Only a live subscription is disposed, so calling destroy again does nothing more.
        if (disposable != null && !disposable.isDisposed()) {
            Disposable disposable1 = this.disposable;

            DisposableHelper.dispose(disposable1);
        }
    }

    @Override
    public final String getLogTag() {
        return this.tag;
    }

    public final boolean share(final MainActivity activity, String uriPath) {
        try {
            String tag = this.tag;
            // An empty or null path returns false without starting any work.
            if (TextUtils.isEmpty(uriPath)) {
                Logger2.debug(tag, "share: empty uriPath, abort");
                return false;
            } else {
                final Uri uri = Uri.parse(uriPath);

                try {
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. If the grant fails, the normalized
                    // URI is shared instead, or false is returned when there is none.
                    activity.grantUriPermission(this.context.getPackageName(), uri, 1);
                } catch (Exception e) {
                    Uri normalizedUri = MediaMetadataUtils.normalizeUri(uri);
                    if (normalizedUri == null) {
                        return false;
                    }

                    uriPath = normalizedUri.toString();
                }

                Logger2.debug(tag, "share path=" + uriPath);
                MultiTaskCallable callable = new MultiTaskCallable(15, this, uriPath);
                // The work runs on the IO scheduler, and results come back on the holder's
                // scheduler.
                Observable observable = new ObservableWrapper(callable).subscribeOn(IoSchedulers.io).observeOn(SchedulerHolder.getScheduler());
                MainActivityConsumer consumer = new MainActivityConsumer(this, 1);
                CallbackAdapter errorCallback = new CallbackAdapter(8, this);
                ModelCache completionCallback = new ModelCache(1, this);
                MultiDispatcher localLambdaObserver = ImageLoadUtils.sLibraryLoader;
                Disposable observer = new Disposable(errorCallback, completionCallback, localLambdaObserver);

                try {
                    // true means the work was subscribed, not that sharing finished; the outcome
                    // reaches the consumer or the error callback later.
                    observable.subscribeActual(new WrappedObserver(0, observer, consumer));
                    return true;
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    ViewUtils.throwIfFatal(e);
                    RxUtils.onError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    npe.initCause(e);
                    throw npe;
                }
            }
        } catch (Throwable t) {
            // Rethrows the throwable unchecked and keeps its original type.
            throw sneakyThrow(t);
        }
    }

    public ShareUriTask(ViewRef viewRef) {
        super(viewRef);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
