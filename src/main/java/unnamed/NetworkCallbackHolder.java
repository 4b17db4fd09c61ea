// Stand-in for a network callback's holder internals that CallbackAdapter case onSubscribe/onSuccess names; nothing in the app creates that case.
package unnamed;

import io.reactivex.disposables.Disposable;

/** Holds the subscription of a pending call; notifyComplete ends it. */
public class NetworkCallbackHolder {
    public Disposable disposable;
    public boolean completed;

    public void notifyComplete() {
        completed = true;
        disposable = null;
    }

    /** Crashlytics custom-key role (TaskRunnable case 9, nothing in the app creates it): keys are not kept. */
    public void setKey(String key, String value) {
    }
}
