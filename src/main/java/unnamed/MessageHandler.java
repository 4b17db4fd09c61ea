/*
 * A Handler whose kind picks what it does with each message. Kind 0 applies a finished diff to an
 * adapter, and kind 1 hands a background task's result to onPostExecute. Kind 2 fetches an
 * integrity token and completes every waiting CompletableDeferred with it, and kind 3 logs how
 * long each dispatch takes. For kinds 0 to 2 only message.what 1 does work, and any other kind
 * behaves as a plain Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.DiffUtil;

import com.android.auth.BaseBodyParam;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.CompletableDeferred;

public final class MessageHandler extends Handler {
    public final int kind;

    /**
     * Uses the calling thread's looper and kind 0.
     */
    public MessageHandler() {
        super();
        this.kind = 0;
    }

    @Override
    public void dispatchMessage(Message message) {
        switch (this.kind) {
            case 3:
                message.getClass();
                // The time is taken before and after the normal dispatch, so the logged duration
                // covers the whole handleMessage call.
                long nanoTime = Clock2.now();
                super.dispatchMessage(message);
                Logger2.log(4, "NativeCallDispatcher", "dispatchMessage duration=".concat(DurationUtils2.format(DurationUtils.elapsedSince(nanoTime))));
                return;
            default:
                super.dispatchMessage(message);
                return;
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                TemplateArgs templateArgs = (TemplateArgs) message.obj;
                int adapterWhat = message.what;
                if (adapterWhat != 1) {
                    if (adapterWhat == 2) {
                        AsyncTask2 asyncTask2Impl = templateArgs.template;
                    }
                    break;
                } else {
                    AsyncTask2 template = templateArgs.template;
                    Object tempo = templateArgs.args[0];
                    // Cancellation is checked before the result is cast and again before it is
                    // applied. When adapterRef yields null only the data update is skipped, and
                    // onFinished still runs.
                    if (!template.cancelled.get()) {
                        AsyncTask2.DiffResultHolder loadResult = (AsyncTask2.DiffResultHolder) tempo;
                        if (!template.cancelled.get()) {
                            DiffUtil.DiffResult resultCallback = loadResult.callback;
                            XBaseAdapter xBaseAdapter = template.adapterRef.get();
                            if (xBaseAdapter != null) {
                                xBaseAdapter.setData(loadResult.data);
                                resultCallback.dispatchUpdatesTo(new TaskDispatcher2(0, xBaseAdapter));
                            }
                            Runnable afterTask = template.onFinished;
                            if (afterTask != null) {
                                afterTask.run();
                            }
                        }
                    }
                    // The status becomes 3 whether or not the task was cancelled.
                    template.status = 3;
                    break;
                }
            case 1:
                Invocation tokenOperation = (Invocation) message.obj;
                int taskWhat = message.what;
                if (taskWhat != 1) {
                    if (taskWhat != 2) {
                        if (taskWhat == 3) {
                            BackgroundTask pendingTask = tokenOperation.method;
                        }
                        break;
                    } else {
                        BackgroundTask runningTask = tokenOperation.method;
                    }
                } else {
                    BackgroundTask task = tokenOperation.method;
                    Object obj = tokenOperation.args[0];
                    // A cancelled futureTask gets null instead of its result.
                    task.onPostExecute(task.futureTask.isCancelled() ? null : obj);
                    task.status = 3;
                    break;
                }
                break;
            case 2:
                message.getClass();
                super.handleMessage(message);
                int tokenWhat = message.what;
                if (tokenWhat == 1) {
                    ArrayList pending = TokenHolder.pending;
                    synchronized (pending) {
                        Logger2.log(5, "IntegrityTokenManager", "begin request token signalSize:" + pending.size());
                        // Returns without requesting a token when nothing is waiting.
                        if (pending.isEmpty()) {
                            return;
                        }
                    }
                    BaseBodyParam bodyParam = TokenHolder.bodyParam;
                    // The token is fetched outside the lock, so callers can keep adding to pending
                    // in the meantime. Those additions are completed by the loop below too, since
                    // it walks the list as it stands then.
                    bodyParam.init(AppApplication.getAppContext(), true, true);
                    String presignedUrl = bodyParam.getIntegrityToken();
                    synchronized (pending) {
                        Logger2.log(5, "IntegrityTokenManager", "end request token signalSize:" + pending.size());
                        Iterator iterator = pending.iterator();
                        while (iterator.hasNext()) {
                            CompletableDeferred maybePendingTask = (CompletableDeferred) iterator.next();
                            // A null token throws here before any deferred is completed, leaving
                            // pending uncleared.
                            presignedUrl.getClass();
                            CompletableDeferred deferred = maybePendingTask;
                            deferred.complete(presignedUrl);
                        }
                        TokenHolder.pending.clear();
                    }
                    break;
                } else {
                    return;
                }
            default:
                super.handleMessage(message);
                return;
        }
    }

    /**
     * kind selects the branch in dispatchMessage and handleMessage, and values outside 0 to 3 get
     * the default Handler behavior.
     */
    public MessageHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
