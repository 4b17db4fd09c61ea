/*
 * Shares a media URI in the background for a MainActivity and keeps the resulting subscription so
 * destroy() can cancel it. share() rejects an empty path and asks the activity to grant this
 * package permission on the URI. If that grant throws, it falls back to a normalized form of the
 * URI. The path then goes to a MultiTaskCallable with subscribe, result and error consumers bound
 * to this task.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.bravonex.pridavio.ui.activity.MainActivity;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class ShareUriTask extends ActivityHolder {
    public String tag;
    public Disposable disposable;

    @Override
    public final void destroy() {
        super.destroy();
        // Disposes only a subscription that exists and is still live. destroy() before any share()
        // finds disposable null and only runs the superclass cleanup.
        Disposable disposable = this.disposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    public final boolean share(final MainActivity activity, String uriPath) {
        try {
            String tag = this.tag;
            if (TextUtils.isEmpty(uriPath)) {
                Logger2.debug(tag, "share: empty uriPath, abort");
                return false;
            } else {
                final Uri uri = Uri.parse(uriPath);

                try {
                    activity.grantUriPermission(this.context.getPackageName(), uri, 1);
                } catch (Exception e) {
                    // A null normalized URI aborts with false. Otherwise its string replaces
                    // uriPath for the background work, and the grant is not tried again with it.
                    Uri normalizedUri = MediaMetadataUtils.normalizeUri(uri);
                    if (normalizedUri == null) {
                        return false;
                    }

                    uriPath = normalizedUri.toString();
                }

                Logger2.debug(tag, "share path=" + uriPath);
                MultiTaskCallable callable = new MultiTaskCallable(15, this, uriPath);
                // The work runs on the IO scheduler, and results come back on the main thread.
                MainActivityConsumer consumer = new MainActivityConsumer(this, 1);
                CallbackAdapter resultCallback = new CallbackAdapter(8, this);
                MainActivityConsumer errorCallback = new MainActivityConsumer(this, 3);
                // true means the work was subscribed, not that sharing finished; the outcome
                // reaches the result or the error callback later.
                this.disposable = Maybe.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(consumer).subscribe(resultCallback, errorCallback);
                return true;
            }
        } catch (Throwable t) {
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
