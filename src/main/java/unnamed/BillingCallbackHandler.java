/*
 * Holds four untyped fields whose meaning depends on which constructor ran. As a loader callback,
 * createLoader builds a MergeCursorLoader chosen by refCount. onCursorLoaded then hands the loaded
 * cursor to an Rx pipeline that reads on the io scheduler and delivers on the main thread. In the
 * counted mode, release decrements refCount while holding the lock on context, and quits the
 * HandlerThread stored in client once the count reaches zero.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.MergeCursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;


import java.util.ArrayList;
import java.util.concurrent.TimeoutException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class BillingCallbackHandler implements CursorLoadCallback {
    public Object context;
    public int refCount;
    public Object callback;
    public Object client;

    public BillingCallbackHandler() {
    }

    /**
     * Here refCount works as a mode selector (0 or 1) for createLoader and onCursorLoaded, not as
     * a count.
     */
    public BillingCallbackHandler(ContextWrapper contextWrapper, FontListListener fontListListener, int i) {
        this.refCount = i;
        this.context = contextWrapper;
        this.callback = fontListListener;
    }

    /**
     * Mode 3 leaves only a fresh lock object in context. Any other value sets up a nine-slot
     * SparseIntArray array, a list and a FrameMetricsListener bound to this, with refCount
     * starting at 1.
     */
    public BillingCallbackHandler(int i) {
        switch (i) {
            case 3:
                this.context = new Object();
                this.callback = null;
                this.client = null;
                this.refCount = 0;
                break;
            default:
                this.context = new SparseIntArray[9];
                this.callback = new ArrayList();
                this.client = new FrameMetricsListener(this);
                this.refCount = 1;
                break;
        }
    }

    @Override
    public void onCursorLoaded(Object cursor) {
        MultiDispatcher provider;
        MergeCursor loader = (MergeCursor) cursor;
        provider = ImageLoadUtils.sLibraryLoader;
        int i = this.refCount;
        Context context = (Context) this.context;
        // Nothing happens when the cursor is null or no context was set, and refCount values other
        // than 0 and 1 are ignored.
        if (loader != null && context != null) {
            if (i == 0) {
                TaskDispatcher2 listener = new TaskDispatcher2(18, this);
                ServiceState onSubscribe = new ServiceState(5, listener, loader);
                io.reactivex.Observable i2 = io.reactivex.Observable.create(onSubscribe).subscribeOn(Schedulers.io());
                i2 = i2.observeOn(AndroidSchedulers.mainThread());
                ImageEditorHolder onNext = new ImageEditorHolder(5, listener);
                AppConfigProvider onError = new AppConfigProvider(18);
                i2.subscribe(onNext, onError, provider);
            }
            if (i == 1) {
                ImageEditorHolder listener2 = new ImageEditorHolder(22, this);
                ServiceState onSubscribe3 = new ServiceState(5, listener2, loader);
                io.reactivex.Observable i3 = io.reactivex.Observable.create(onSubscribe3).subscribeOn(Schedulers.io());
                i3 = i3.observeOn(AndroidSchedulers.mainThread());
                DelegatingCallback onNext2 = new DelegatingCallback(4, listener2);
                MultiFunctionAdapter onError2 = new MultiFunctionAdapter(1);
                i3.subscribe(onNext2, onError2, provider);
            }
        }
    }

    public static HandlerThread workerThread;
    public static Handler workerHandler;

    /**
     * Each call must balance an earlier acquisition, because checkState rejects a call when
     * refCount is already 0. Only the call that drops the count to zero quits the thread and
     * clears client and callback, so the quit thread is no longer referenced.
     */
    public void release() {
        synchronized ((Object) this.context) {
            ClassIds.checkState(this.refCount > 0);
            int i = this.refCount - 1;
            this.refCount = i;
            if (i == 0) {
                HandlerThread handlerThread = (HandlerThread) this.client;
                if (handlerThread != null) {
                    handlerThread.quit();
                    this.client = null;
                    this.callback = null;
                }
            }
        }
    }

    @Override
    public androidx.loader.content.Loader createLoader() {
        Context context = (Context) this.context;
        int i = this.refCount;
        // Modes 0 and 1 each store a new MergeCursorLoader in client. Any other mode returns
        // whatever client already holds, which may be null.
        if (i != 0) {
            if (i == 1) {
                this.client = new MergeCursorLoader(context, 1);
            }
        } else {
            this.client = new MergeCursorLoader(context, 0);
        }
        return (MergeCursorLoader) this.client;
    }
}
