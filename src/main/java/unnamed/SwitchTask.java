/*
 * Runs one of many small actions chosen by type, each reading target and payload as the pair of
 * types that case needs and handing data from one to the other. Callers pick the meaning by the
 * type code and by which constructor they use, since the two general constructors put their object
 * arguments into target and payload in opposite order. Only type 14 rewrites payload, to walk a
 * queue of tasks, and only types 14 and 27 schedule this same instance again. For type 0, toString
 * also shows the target.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.widget.AutoCompleteTextView;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.ads.internal.util.zzax;
import com.google.android.gms.ads.nonagon.signalgeneration.TaggingLibraryJsInterface;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zacm;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.common.internal.zzt;
import com.google.android.gms.internal.ads.zzaex;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzgug;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.ads.zzhcy;
import com.google.android.gms.internal.ads.zzhdi;
import com.google.android.gms.internal.ads.zzhea;
import com.google.android.gms.internal.ads.zzje;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.signin.internal.zak;
import com.google.common.util.concurrent.ListenableFuture;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.databinding.FragmentGalleryItemBinding;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;

import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import androidx.lifecycle.Lifecycle;
import com.google.android.exoplayer2.offline.DownloadRequest;
import androidx.lifecycle.DefaultLifecycleObserver;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SwitchTask implements Runnable {
    /**
     * Selects the branch in run; any value without its own case, including negatives, falls to the
     * default cancellation branch.
     */
    public final int type;
    /**
     * Not final because the type 14 loop replaces it with each next task it takes from the
     * dispatcher.
     */
    public Object payload;
    public final Object target;

    /**
     * Builds a type 2 task whose payload is a fresh DispatchHolder; run pops that holder's head
     * entry into the sink.
     */
    public SwitchTask(TaskSink taskSink) {
        this.type = 2;
        this.target = taskSink;
        this.payload = new DispatchHolder('\0', 24);
    }

    @Override
    public final void run() {
        // Counts tasks run by the type 14 loop in this invocation; other cases ignore it.
        int i = 0;
        switch (this.type) {
            case 0:
                zzhcv outputFuture = (zzhcv) this.target;
                ListenableFuture listenableFuture = (ListenableFuture) this.payload;
                // A zzhea payload whose b() is non-null short-circuits: that throwable goes to the
                // output future's p without reading a result.
                if (listenableFuture instanceof zzhea) {
                    Throwable failure = ((zzhea) listenableFuture).b();
                    if (failure != null) {
                        outputFuture.p(failure);
                        return;
                    }
                }
                Object result;
                try {
                    result = zzhcy.j(listenableFuture);
                } catch (ExecutionException e) {
                    outputFuture.p(e.getCause());
                    return;
                } catch (Throwable th) {
                    outputFuture.p(th);
                    return;
                }
                outputFuture.h(result);
                return;
            case 1:
                // AndroidX core internals (ActivityRecreator), not reachable from outside it; nothing in the app creates this kind.
                return;
            case 2:
                Entry popHead = ((DispatchHolder) this.payload).popHead();
                // An empty holder is not a no-op: throwIllegalState is called with a fixed
                // message.
                if (popHead != null) {
                    ((TaskSink) this.target).accept(popHead);
                    return;
                } else {
                    MultiFunctionAdapter.throwIllegalState("No pending post available");
                    return;
                }
            case 3:
                // OkDownload internals, not reachable from outside it; nothing in the app creates this kind.
                return;
            case 4:
                // WorkManager internals, not reachable from outside it; nothing in the app creates this kind.
                return;
            case 5:
                ((ChannelHolder) this.target).callback.onMessageChannelReady((Bundle) this.payload);
                return;
            case 6:
                CutoutFragment cutoutFragment = (CutoutFragment) this.target;
                String str = (String) this.payload;
                ((CutoutEditor) cutoutFragment.presenter).applySelection(str);
                // The preference key is the prefix joined to the selection, so selection "x"
                // stores true under "PreciseSimplex"; it is written after applySelection.
                Preferences.putBoolean("PreciseSimple" + str, true);
                return;
            case 7:
                // accept may throw checked exceptions, which Runnable.run cannot declare, so they
                // are rethrown through Exceptions.propagate, which wraps checked ones in a
                // RuntimeException.
                try { ((HandlerPostingConsumer) this.target).downstream.accept((Boolean) this.payload); } catch (Exception e) { throw io.reactivex.exceptions.Exceptions.propagate(e); }
                return;
            case 8:
                // Material components internals, not reachable from outside it; nothing in the app creates this kind.
                return;
            case 9:
                SubscriptionSource subscriptionSource = (SubscriptionSource) this.payload;
                // The slot is read from the source before subscribing, and the handle returned by
                // subscribe is then put into that slot by HandleUtils.replace.
                DisposableSlot disposableSlot = subscriptionSource.disposable;
                TaskHandle handle = ((ObserverFactory) this.target).subscribe(subscriptionSource);
                HandleUtils.replace(disposableSlot, handle);
                return;
            case 10:
                BitmapState bitmapState = (BitmapState) this.target;
                Bitmap bitmap = (Bitmap) this.payload;
                Bitmap bitmap2 = null;
                // odd widths are trimmed by one column before upload
                if (bitmap.getWidth() % 2 == 1) {
                    Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth() - 1, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    canvas.drawARGB(0, 0, 0, 0);
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                    bitmap2 = createBitmap;
                }
                // Size is first taken from the original bitmap; when a trimmed copy was made the
                // fields are overwritten with its size, so a 101x50 input leaves 100x50.
                bitmapState.width = bitmap.getWidth();
                bitmapState.height = bitmap.getHeight();
                if (bitmap2 == null) {
                    bitmap2 = bitmap;
                }
                // The previous texture id goes in and the id that comes back is stored; the false
                // flag keeps loadTexture from recycling the bitmap.
                bitmapState.bitmapData = jp.co.cyberagent.android.gpuimage.util.OpenGlUtils.loadTexture(bitmap2, bitmapState.bitmapData, false);
                // Only the temporary trimmed copy is recycled here; the caller's bitmap is left
                // alone.
                if (bitmap2 != bitmap) {
                    bitmapState.width = bitmap2.getWidth();
                    bitmapState.height = bitmap2.getHeight();
                    ImageUtils.recycleBitmap(bitmap2);
                }
                bitmapState.notifyUpdated();
                return;
            case 11:
                GalleryTypeFragment galleryTypeFragment = (GalleryTypeFragment) this.target;
                String str2 = (String) this.payload;
                int currentItem = galleryTypeFragment.binding.viewPager.getCurrentItem();
                ArrayList list = galleryTypeFragment.pageFragments;
                // The picked path goes only to the page fragment at the pager's current index; a
                // missing list, an empty list or an out-of-range index drops it silently.
                if (list != null && list.size() > 0 && currentItem >= 0 && currentItem < list.size()) {
                    ((SelectImageFragment) list.get(currentItem)).onImagePicked(str2, true);
                    return;
                }
                return;
            case 12:
                BannerHolder bannerHolder = (BannerHolder) this.target;
                ViewRef viewRef = bannerHolder.view;
                ProPurchaseBean proPurchaseBean2 = ((PurchaseCache) this.payload).getBestPurchase();
                // With no best purchase the banner is left as it is.
                if (proPurchaseBean2 != null) {
                    ((HomeFragment) ((HomeView) viewRef)).updateDiscountBanner(proPurchaseBean2);
                    ((HomeFragment) ((HomeView) viewRef)).updateProBannerText(EditorProUtils.getProSubtitle(bannerHolder.context, proPurchaseBean2));
                    return;
                }
                return;
            case 13:
                SaveImageFragment saveImageFragment = (SaveImageFragment) this.target;
                ViewRef viewRef2 = saveImageFragment.view;
                ProPurchaseBean proPurchaseBean3 = ((PurchaseCache) this.payload).getBestPurchase();
                // Here only the discount view is updated; with no best purchase nothing changes.
                if (proPurchaseBean3 != null) {
                    ((ImageSaveFragment) ((ImageSaveView) viewRef2)).updateProDiscount(proPurchaseBean3);
                    EditorProUtils.getProSubtitle(saveImageFragment.context, proPurchaseBean3);
                    return;
                }
                return;
            case 14:
                try {
                    // Runs the payload, then keeps pulling tasks from the dispatcher on the same
                    // thread until nextTask returns null.
                    while (true) {
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable th) {
                            // A failing task is reported to handleException with
                            // EmptyCoroutineContext and the loop goes on, so one throwing task
                            // does not stop the ones queued after it.
                            ExceptionUtils.handleException(EmptyCoroutineContext.INSTANCE, th);
                        }
                        Runnable runnable = ((BoundedDispatcher) this.target).nextTask();
                        if (runnable == null) {
                            return;
                        }
                        // The next task is stored before the yield check so that, if this runnable
                        // is dispatched again, it resumes with that task rather than rerunning the
                        // previous one.
                        this.payload = runnable;
                        // after a batch of tasks, hand the worker back to the underlying dispatcher
                        if (++i >= 16) {
                            BoundedDispatcher dispatcher = (BoundedDispatcher) this.target;
                            // i is not reset, so once 16 tasks have run, the check repeats after
                            // every further task until the base dispatcher reports that a dispatch
                            // is needed; then this runnable is queued there and the thread is
                            // released.
                            if (DispatchUtils.isDispatchNeeded(dispatcher.baseDispatcher, dispatcher)) {
                                BoundedDispatcher dispatcher2 = (BoundedDispatcher) this.target;
                                DispatchUtils.dispatch(dispatcher2.baseDispatcher, dispatcher2, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable th) {
                    // Only a throwable escaping the loop, such as one from nextTask or dispatch,
                    // lands here; the dispatcher's running-worker count is decremented under its
                    // lock before rethrowing.
                    BoundedDispatcher dispatcher = (BoundedDispatcher) this.target;
                    synchronized (dispatcher.lock) {
                        BoundedDispatcher.RUNNING_WORKERS.decrementAndGet(dispatcher);
                    }
                    throw th;
                }
            case 15:
                ((ValueObserver) ((ObserverHolder) this.target).observer).onNext(this.payload);
                return;
            case 16:
                ProgressAiDialog progressAiDialog = (ProgressAiDialog) this.target;
                ProPurchaseBean proPurchaseBean4 = ((PurchaseCache) this.payload).getBestPurchase();
                if (proPurchaseBean4 != null) {
                    progressAiDialog.setPriceTexts(EditorProUtils.getPriceLabels(progressAiDialog.localeContext, proPurchaseBean4));
                    return;
                }
                return;
            case 17:
                ErrorDispatch errorDispatch = (ErrorDispatch) this.target;
                errorDispatch.observer.onError(errorDispatch.value, (Throwable) this.payload);
                return;
            case 18:
                ResultDispatcher2 bitmapConsumer = ((CaptureBitmapCallback) this.target).dispatcher;
                // Without a dispatcher the bitmap is simply dropped.
                if (bitmapConsumer != null) {
                    bitmapConsumer.accept((Bitmap) this.payload);
                    return;
                }
                return;
            case 19:
                SerialExecutor2 serialExecutor2 = (SerialExecutor2) this.payload;
                try {
                    ((Runnable) this.target).run();
                    return;
                } finally {
                    serialExecutor2.scheduleNext();
                }
            case 20:
                ((ResultObserver) ((VariantHolder) this.target).secondary).onSuccess(this.payload);
                return;
            // Here payload is the Lifecycle and target is the observer being registered on it.
            case 21:
                ((Lifecycle) this.payload).addObserver((DefaultLifecycleObserver) this.target);
                return;
            case 22:
                WorkerRunnable workerRunnable = (WorkerRunnable) this.target;
                ResultFuture resultFuture = workerRunnable.resultFuture;
                ListenableWorker listenableWorker = workerRunnable.worker;
                WorkSpec workSpec = workerRunnable.spec;
                try {
                    // get() on the payload future can throw; that and a null ForegroundDetails
                    // both end in the catch below, which fails resultFuture.
                    ForegroundDetails foregroundInfo2 = (ForegroundDetails) ((ResultFuture) this.payload).get();
                    if (foregroundInfo2 == null) {
                        throw new IllegalStateException(String.format("Worker was marked important (%s) but did not provide ForegroundInfo", new Object[]{workSpec.id}));
                    }
                    Logger3 logger3 = Logger3.get();
                    int i2 = WorkerRunnable.TAG;
                    String str3 = workSpec.id;
                    logger3.debug();
                    // The worker is flagged as running in the foreground before the foreground
                    // request is posted.
                    listenableWorker.setRunInForeground(true);
                    ForegroundSetter foregroundSetter = workerRunnable.foregroundSetter;
                    Context workerContext = workerRunnable.context;
                    UUID id = listenableWorker.getId();
                    ResultFuture foregroundFuture = new ResultFuture();
                    TaskScheduler taskScheduler = foregroundSetter.taskExecutor;
                    MultiTask multiTask = new MultiTask(foregroundSetter, foregroundFuture, id, foregroundInfo2, workerContext, 2);
                    taskScheduler.post(multiTask);
                    // resultFuture follows foregroundFuture, the future handed to the posted
                    // MultiTask, instead of completing here.
                    resultFuture.setFuture(foregroundFuture);
                } catch (Throwable th2) {
                    resultFuture.setException(th2);
                }
                return;
            case 23:
                SignInCoordinator coordinator = (SignInCoordinator) this.target;
                SignInResponse response = (SignInResponse) this.payload;
                ConnectionResult connectionResult = response.b;
                // A failed outer result goes straight to g.onSignInFailed; only a successful one
                // looks at the resolve-account response.
                if (connectionResult.isSuccess()) {
                    ResolveAccountResponse resolveResponse = response.c;
                    Preconditions.checkNotNull(resolveResponse);
                    ConnectionResult connectionResult2 = resolveResponse.c;
                    // Success with a failed resolve result is logged with Log.wtf and reported as
                    // that failure; this path calls f.m() itself because it returns early.
                    if (!connectionResult2.isSuccess()) {
                        String valueOf = String.valueOf(connectionResult2);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exception);
                        coordinator.g.onSignInFailed(connectionResult2);
                        coordinator.f.m();
                        return;
                    }
                    SignInListener signInListener = coordinator.g;
                    IBinder iBinder = resolveResponse.b;
                    IAccountAccessor iAccountAccessor = null;
                    if (iBinder != null) {
                        int stubMarker = 0;
                        // A local binder that already implements IAccountAccessor is used
                        // directly; otherwise Stub.asInterface wraps the binder.
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        iAccountAccessor = queryLocalInterface instanceof IAccountAccessor ? (IAccountAccessor) queryLocalInterface : IAccountAccessor.Stub.asInterface(iBinder);
                    }
                    Set set = coordinator.d;
                    // A missing accessor or a null scope set turns the success into a failure with
                    // a newly built ConnectionResult.
                    if (iAccountAccessor == null || set == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        signInListener.onSignInFailed(new ConnectionResult(4, null, null));
                    } else {
                        signInListener.accountAccessor = iAccountAccessor;
                        signInListener.scopes = set;
                        // Accessor and scopes are stored either way, and the client connects at
                        // once only if the listener is already ready.
                        if (signInListener.ready) {
                            signInListener.client.connect(iAccountAccessor, set);
                        }
                    }
                } else {
                    coordinator.g.onSignInFailed(connectionResult);
                }
                // Reached after both the success and the outer-failure branches, so f.m() runs on
                // every path through this case.
                coordinator.f.m();
                return;
            // Here target is the String key removed from the cache's map.
            case 24:
                ((MapHolder) ((CacheHolder) this.payload).cache).map.remove((String) this.target);
                return;
            case 25:
                zzaex source = (zzaex) this.payload;
                zzje value = (zzje) this.target;
                synchronized (value) {
                }
                String str4 = zzfm.a;
                source.b.e(value);
                return;
            case 26:
                zzat request = (zzat) this.payload;
                Executor executor = (zzhdi) this.target;
                com.google.android.gms.ads.internal.zzt adsRuntime = com.google.android.gms.ads.internal.zzt.C;
                zzax handler = adsRuntime.o;
                Context context = request.a;
                // When handler.b rejects the request, handler.c gets the same arguments instead;
                // only when b accepts it does a TaskRunnable run on the executor.
                if (!handler.b(context, request.d, request.e)) {
                    adsRuntime.o.c(context, request.d, request.e);
                    return;
                } else {
                    executor.execute(new TaskRunnable(request, 3));
                    return;
                }
            case 27:
                AppContext appContext = (AppContext) this.payload;
                appContext.ensureStarted();
                // While zzae.a() is true, this same task is posted back to the app scheduler and
                // nothing else happens, so the check is repeated on a later run.
                if (zzae.a()) {
                    appContext.getScheduler().post(this);
                    return;
                }
                DelayedPoster delayedPoster = (DelayedPoster) this.target;
                int i3 = 0;
                // scheduledTime is read and cleared before runTask, so each schedule runs the task
                // once; a second run with scheduledTime already 0 does nothing.
                if (delayedPoster.scheduledTime != 0) {
                    i3 = 1;
                }
                delayedPoster.scheduledTime = 0;
                if (i3 != 0) {
                    delayedPoster.runTask();
                    return;
                }
                return;
            // The target string is evaluated as script with no result callback.
            case 28:
                ((TaggingLibraryJsInterface) ((JsBridgeHolder) this.payload).jsInterface).b.evaluateJavascript((String) this.target, null);
                return;
            default:
                // Any unlisted type cancels the target future, with interruption, once the payload
                // reports cancellation; otherwise nothing happens.
                if (((FailureCallback) this.payload).isCancelled()) {
                    ((Future) this.target).cancel(true);
                    return;
                }
                return;
        }
    }

    @Override
    public String toString() {
        // Type 0 builds its text with zzgug from the simple class name and appends a ValueNode
        // holding the target; other types use Object.toString.
        switch (this.type) {
            case 0:
                zzgug helper = new zzgug(SwitchTask.class.getSimpleName());
                zzhcv obj = (zzhcv) this.target;
                ValueNode valueNode = new ValueNode(19);
                helper.c.next = valueNode;
                helper.c = valueNode;
                valueNode.value = obj;
                return helper.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Stores obj as target and obj2 as payload.
     */
    public SwitchTask(int i, Object obj, Object obj2, boolean z) {
        this.type = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Uses the opposite order to the four-argument constructor: obj becomes payload and obj2
     * becomes target.
     */
    public SwitchTask(int i, Object obj, Object obj2) {
        this.type = i;
        this.payload = obj;
        this.target = obj2;
    }
}
