package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.android.billingclient.api.BillingResult;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.TaggingLibraryJsInterface;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzaex;
import com.google.android.gms.internal.ads.zzbfa;
import com.google.android.gms.internal.ads.zzbfb;
import com.google.android.gms.internal.ads.zzbfc;
import com.google.android.gms.internal.ads.zzbfw;
import com.google.android.gms.internal.ads.zzbfx;
import com.google.android.gms.internal.ads.zzbgb;
import com.google.android.gms.internal.ads.zzbgg;
import com.google.android.gms.internal.ads.zzbik;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbv;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzhdi;
import com.google.android.gms.internal.measurement.zzadf;
import com.google.android.gms.internal.measurement.zzaef;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzpl;
import com.google.android.gms.internal.measurement.zzqc;
import com.google.android.gms.internal.measurement.zzqe;
import com.google.android.gms.internal.measurement.zzqm;
import com.google.android.gms.internal.play_billing.zzbh;
import com.google.android.gms.internal.play_billing.zzbo;
import com.google.android.gms.internal.play_billing.zzdk;
import com.google.android.gms.internal.play_billing.zzdq;
import com.google.android.gms.internal.play_billing.zzjs;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.logging.Level;

import shelmo.app.core.service.DownloadService;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;
import io.reactivex.disposables.Disposable;
import kotlinx.coroutines.CancellableContinuation;
import com.google.firebase.FirebaseApp;

/**
 * Runs one of many unrelated tasks chosen by operation; owner and argument mean something
 * different in each case, and a wrong pairing fails with ClassCastException when run.
 */
public final class MultiTaskRunnable implements Runnable {
    public Object argument;
    public final Object owner;
    public final int operation;

    @Override
    public final void run() {
        try {
            int operation = this.operation;
            Application application = null;
            zzbfc clearcutLogger = null;
            // i is reused: case 0 uses it as the interrupted flag and case 21 as the notified
            // flag, and both rely on it starting at 0.
            int i = 0;
            switch (operation) {
                case 0:
                    BillingCallbackHandler billingCallbackHandler = (BillingCallbackHandler) this.owner;
                    Future future = (zzdk) this.argument;
                    // A failure already recorded on the future is reported without calling get.
                    if (future instanceof zzdq) {
                        Throwable failure = ((zzdq) future).b();
                        if (failure != null) {
                            billingCallbackHandler.onError(failure);
                            return;
                        }
                    }
                    Object result;
                    try {
                        // This IllegalStateException is caught by the Throwable handler below, so
                        // a future that is not done reaches onError and is never waited on.
                        if (!future.isDone()) {
                            throw new IllegalStateException(zzbo.a("Future was expected to be done: %s", future));
                        }
                        // Wait uninterruptibly, restoring the interrupt flag afterwards
                        while (true) {
                            try {
                                result = future.get();
                            } catch (InterruptedException unused) {
                                i = 1;
                                continue;
                            } catch (Throwable th) {
                                if (i != 0) {
                                    Thread.currentThread().interrupt();
                                }
                                throw th;
                            }
                            if (i != 0) {
                                Thread.currentThread().interrupt();
                            }
                            break;
                        }
                    } catch (ExecutionException e) {
                        // ExecutionException is unwrapped so the handler sees the task's own
                        // failure.
                        billingCallbackHandler.onError(e.getCause());
                        return;
                    } catch (Throwable error) {
                        billingCallbackHandler.onError(error);
                        return;
                    }
                    Integer num = (Integer) result;
                    int intValue = num.intValue();
                    com.android.billingclient.api.q billingImpl = (com.android.billingclient.api.q) billingCallbackHandler.client;
                    // A positive value is an override code. It becomes the billing result, is
                    // logged with refCount and goes to the consumer instead of the normal
                    // callback. Zero or less runs the callback.
                    if (intValue > 0) {
                        int refCount = billingCallbackHandler.refCount;
                        int intValue2 = num.intValue();
                        billingImpl.getClass();
                        ImageLoadResult billingResult = PurchaseInfoFactory.create(intValue2, "Billing override value was set by a license tester.");
                        billingImpl.f(zzjs.LICENSE_TESTER_BILLING_OVERRIDE, refCount, billingResult);
                        ((PurchaseConsumer) billingCallbackHandler.context).accept(billingResult);
                        return;
                    }
                    ((Runnable) billingCallbackHandler.callback).run();
                    return;
                case 1:
                    BaseEditComponent baseEditComponent = (BaseEditComponent) this.owner;
                    ViewRef viewRef = baseEditComponent.viewRef;
                    ProPurchaseManager proPurchaseManager = (ProPurchaseManager) this.argument;
                    ProPurchaseBean bestPurchase = proPurchaseManager.getBestPurchase();
                    // Without a best purchase nothing is updated.
                    if (bestPurchase != null) {
                        ((ImageBaseEditActivity) viewRef).onProPurchased(bestPurchase);
                        EditorProUtils.getProSubtitle(baseEditComponent.context, bestPurchase);
                        ((ImageBaseEditActivity) viewRef).getClass();
                        return;
                    }
                    return;
                case 2:
                    Object obj = this.owner;
                    Object obj2 = this.argument;
                    try {
                        // The overload that takes a reason is preferred when present; both pass
                        // Boolean.FALSE and the same two objects.
                        Method method = RecreationHelper.SUPPORTS_RECREATION_METHOD_WITH_REASON;
                        if (method != null) {
                            method.invoke(obj2, obj, Boolean.FALSE, "AppCompat recreation");
                            return;
                        } else {
                            RecreationHelper.SUPPORTS_RECREATION_METHOD.invoke(obj2, obj, Boolean.FALSE);
                            return;
                        }
                    } catch (RuntimeException e) {
                        // Only a plain RuntimeException whose message starts with "Unable to stop"
                        // propagates. Subclasses, other messages and all other throwables are
                        // swallowed.
                        if (e.getClass() == RuntimeException.class) {
                            if (e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                                throw e;
                            }
                            return;
                        }
                        return;
                    } catch (Throwable ignored) {
                        return;
                    }
                case 3:
                    ((BillingManager2) this.owner).billingClient.acknowledgePurchase((com.android.billingclient.api.AcknowledgePurchaseParams) this.argument, new AppConfigProvider(19));
                    return;
                case 4:
                    EditText editText = (EditText) this.argument;
                    TextWatcherHolder textWatcherHolder = (TextWatcherHolder) ((ListenerOwner) this.owner).holder;
                    // The watcher is removed before the holder is re-enabled.
                    editText.removeTextChangedListener(textWatcherHolder.watcher);
                    textWatcherHolder.setEnabled(true);
                    return;
                case 5:
                    Logger3 logger3 = Logger3.getInstance();
                    int logTag = DelayedWorkTracker.LOG_TAG;
                    WorkItem[] workItems = {(WorkItem) this.argument};
                    // The logger is flushed before the work item is submitted.
                    logger3.flush();
                    ((DelayedWorkTracker) this.owner).scheduler.submit(workItems);
                    return;
                case 6:
                    DownloadService task = (DownloadService) this.argument;
                    DownloadService downloadService = (DownloadService) this.owner;
                    Handler handler = downloadService.handler;
                    try {
                        // The steps run in order, and an exception in one skips the rest. Message
                        // 0 is sent in finally, so it goes out on success, on a swallowed
                        // exception and on an Error.
                        DownloadService.prepareTask(downloadService, task);
                        DownloadService.runTask(downloadService, task);
                        DownloadService.finishTask(downloadService, task);
                    } catch (Exception unused2) {
                        // failures are ignored; the handler is notified either way
                    } finally {
                        handler.sendEmptyMessage(0);
                    }
                    return;
                case 7:
                    Bitmap bitmap = (Bitmap) this.argument;
                    AbstractEditPresenter abstractEditPresenter = (AbstractEditPresenter) this.owner;
                    ViewRef viewRef2 = abstractEditPresenter.viewRef;
                    // The order differs by outcome: with a bitmap the item is hidden before the
                    // result is applied; without one, the failure is reported first.
                    if (bitmap != null) {
                        ((PresenterView2) ((OutlineHost) viewRef2)).setItemVisible(false);
                        abstractEditPresenter.onApplyResult(bitmap, true);
                    } else {
                        abstractEditPresenter.onApplyResult(null, false);
                        ((PresenterView2) ((OutlineHost) viewRef2)).setItemVisible(false);
                    }
                    return;
                case 8:
                    FilterRenderer filterRenderer = (FilterRenderer) this.owner;
                    BaseFilter baseFilter = filterRenderer.filter;
                    BaseFilter baseFilter2 = (BaseFilter) this.argument;
                    // The new filter is installed before the old one is released. The old one is
                    // kept when it is null or the same instance, so a re-set never releases the
                    // active filter.
                    filterRenderer.filter = baseFilter2;
                    if (baseFilter != null && baseFilter2 != baseFilter) {
                        baseFilter.release();
                    }
                    filterRenderer.filter.prepare();
                    // GLES20 calls need a current GL context, so this case must run on the
                    // renderer's GL thread.
                    GLES20.glUseProgram(filterRenderer.filter.programId);
                    filterRenderer.filter.setSize(filterRenderer.width, filterRenderer.height);
                    return;
                case 9:
                    GalleryPresenter2 galleryPresenter2 = (GalleryPresenter2) this.owner;
                    ProPurchaseBean bestPurchase2 = ((ProPurchaseManager) this.argument).getBestPurchase();
                    if (bestPurchase2 != null) {
                        EditorProUtils.getProSubtitle(galleryPresenter2.context, bestPurchase2);
                        ((GalleryView) galleryPresenter2.view).getClass();
                        return;
                    }
                    return;
                case 10:
                    HomePresenter homePresenter = (HomePresenter) this.owner;
                    // Only response codes 2 and 3 clear the pro state; other codes leave it
                    // unchanged.
                    if (((BillingResult) this.argument).getResponseCode() == 3 || ((BillingResult) this.argument).getResponseCode() == 2) {
                        BillingHelper.getInstance(homePresenter.context).setProState(false);
                        BillingHelper.getInstance(homePresenter.context).getClass();
                        BillingHelper.setPurchaseType("none");
                        HomeFragment homeFragment = (HomeFragment) ((HomeView) homePresenter.viewRef);
                        // The view is updated only while its binding exists and canHandleBack
                        // allows it; the stored pro state is cleared either way.
                        if (homeFragment.binding != null && homeFragment.canHandleBack()) {
                            homeFragment.updateTopProState(false);
                            return;
                        }
                        return;
                    }
                    return;
                case 11:
                    String str = (String) this.argument;
                    PipPresenter pipPresenter = (PipPresenter) this.owner;
                    Handler handler2 = pipPresenter.handler;
                    // A pooled sticker gets fresh textures. A newly built one instead releases the
                    // temp texture it was created with.
                    EditableSticker editableSticker = pipPresenter.usePool ? pipPresenter.editableStickerFactory.create() : new EditableSticker();
                    if (pipPresenter.usePool) {
                        editableSticker.dealTexture = new TextureInfo();
                        editableSticker.tempTexture = new TextureInfo();
                    } else {
                        editableSticker.tempTexture.release();
                    }
                    // The container is two thirds of the screen on each side. For a 1080x2340
                    // screen that is 720x1560, and min is 720, used as the square bound for
                    // loading.
                    editableSticker.mDealContainerWidth = (AbstractValueDecoder.defaultSettings.context.getResources().getDisplayMetrics().widthPixels * 2) / 3;
                    editableSticker.mDealContainerHeight = (AbstractValueDecoder.defaultSettings.context.getResources().getDisplayMetrics().heightPixels * 2) / 3;
                    int min = Math.min(editableSticker.mDealContainerWidth, editableSticker.mDealContainerHeight);
                    Bitmap thumbnailBitmap;
                    // Any failure while loading, including an invalid bitmap, posts RunnableTask 3
                    // and stops before the sticker is set up.
                    try {
                        Bitmap loadedBitmap = (Bitmap) MediaMetadataUtils.loadScaledBitmap(pipPresenter.context, str, min, min, false).second;
                        if (!ImageUtils.isBitmapValid(loadedBitmap)) {
                            throw new RuntimeException("加载的bitmap为 null");
                        }
                        thumbnailBitmap = ImageLoadUtils.thumbnailBitmap(loadedBitmap);
                    } catch (Throwable unused3) {
                        handler2.post(new RunnableTask(3, this));
                        return;
                    }
                    // Pooled stickers are never unlocked; others are unlocked when the factory is
                    // not locked.
                    boolean unlocked = !pipPresenter.usePool ? !pipPresenter.editableStickerFactory.isLocked() : false;
                    editableSticker.mLocalType = 2;
                    editableSticker.name = str;
                    BaseItem baseItem = pipPresenter.item;
                    editableSticker.mSrcPortWidth = baseItem.mPreviewPortWidth;
                    editableSticker.mSrcPortHeight = baseItem.mPreviewPortHeight;
                    // Source and preview port sizes are both taken from the item's preview size.
                    editableSticker.mPreviewPortWidth = editableSticker.mSrcPortWidth;
                    editableSticker.mPreviewPortHeight = editableSticker.mSrcPortHeight;
                    editableSticker.setBitmap(thumbnailBitmap, true);
                    CropLayoutHelper.getInstance(pipPresenter.context).applyFit(editableSticker, unlocked);
                    editableSticker.resetMatrix(pipPresenter.item.getMatrix(), editableSticker.aspectRatio);
                    // The bitmap references are dropped only after setBitmap, applyFit and
                    // resetMatrix have used them.
                    editableSticker.bitmap = null;
                    editableSticker.cacheBitmap = null;
                    editableSticker.lastUpdateTime = System.nanoTime();
                    // The finished sticker goes back through the handler rather than being used on
                    // this thread.
                    handler2.post(new SwitchRunnable(13, this, editableSticker, false));
                    return;
                case 12:
                    IntrinsicsKt.intercepted((Continuation) this.argument).resumeWith(AppUtils3.wrapException((Exception) this.owner));
                    return;
                case 13:
                    ObserverWrapper observerWrapper = (ObserverWrapper) this.owner;
                    Disposable disposable = (SchedulerWorker) observerWrapper.worker;
                    // The worker is disposed in finally, so it is released even if onError throws.
                    try {
                        ((Observer) observerWrapper.observer).onError((Throwable) this.argument);
                        return;
                    } finally {
                        disposable.dispose();
                    }
                case 14:
                    ((EditText) this.argument).removeTextChangedListener(((PasswordToggleEndIconDelegate) ((ListenerOwner) this.owner).holder).clickListener);
                    return;
                case 15:
                    ListenerPair listenerPair = (ListenerPair) this.owner;
                    listenerPair.dispatcher.dispatch(listenerPair.key, this.argument);
                    return;
                case 16:
                    ((CancellableContinuation) this.owner).completeWith((ExecutorDispatcher) this.argument);
                    return;
                case 17:
                    // An Error from the drain sets the state to 1 (IDLE) under the queue lock
                    // before propagating, so the state never stays at 4 (RUNNING) after the worker
                    // dies.
                    try {
                        drainQueue();
                        return;
                    } catch (Error error) {
                        synchronized (((SequentialExecutorState) this.owner).queue) {
                            ((SequentialExecutorState) this.owner).state = 1;
                            throw error;
                        }
                    }
                case 18:
                    ((Listener) ((VariantHolder) this.owner).secondary).onError((Throwable) this.argument);
                    return;
                case 19:
                    ServiceBinder serviceBinder = (ServiceBinder) this.argument;
                    ServiceConfig serviceConfig = (ServiceConfig) this.owner;
                    // The resolver is initialised before resolving, and the client is connected
                    // before binding.
                    NameResolver.ensureInitialized();
                    String resolvedName = NameResolver.resolve(serviceConfig.target);
                    FirebaseApp clientController = serviceConfig.holder.connection.controller;
                    clientController.connect();
                    serviceBinder.bind(clientController.context, resolvedName);
                    return;
                case 20:
                    ((ResultFuture) this.argument).set(((WorkerHolder) this.owner).worker.getForegroundInfoAsync());
                    return;
                case 21:
                    ListenerHolder listenerHolder = (ListenerHolder) this.argument;
                    ResponseHolder responseHolder = (ResponseHolder) this.owner;
                    ListenerHolder.ListenerKey listenerKey = listenerHolder.b;
                    // Without a listener key the response is ignored.
                    if (listenerKey != null) {
                        ListenerSet listenerSet = listenerKey.a;
                        zzpl message;
                        try {
                            byte[] bytes = responseHolder.bytes;
                            zzadf registry = zzadf.b;
                            int defaultValue = MemoryConstants.DEFAULT_VALUE;
                            message = zzpl.A(bytes, zzadf.c);
                        } catch (zzaeh unused4) {
                            return;
                        }
                        // every matcher is checked; the target is notified once at most
                        for (zzqc matcher : (CopyOnWriteArrayList<zzqc>) ((zzqe) listenerSet.source).f) {
                            if (matcher.a((zzaef) message.z()) && i == 0) {
                                ((zzqm) listenerSet.target).zza();
                                i = 1;
                            }
                        }
                    }
                    return;
                case 22:
                    ((ListHolder) ((MapHolder) this.argument).owner).map.remove((String) this.owner);
                    return;
                case 23:
                    zzaex eventSource = (zzaex) this.argument;
                    zzbv event = (zzbv) this.owner;
                    String str2 = zzfm.a;
                    eventSource.b.b(event);
                    return;
                case 24:
                    zzat request = (zzat) this.argument;
                    Executor executor = (zzhdi) this.owner;
                    zzt services = zzt.C;
                    // When the check fails, c is called with the same three values and nothing is
                    // executed. Otherwise a ShowAdTask is queued on the executor.
                    if (!services.o.b(request.a, request.d, request.e)) {
                        services.o.c(request.a, request.d, request.e);
                        return;
                    } else {
                        executor.execute(new ShowAdTask(request, 4));
                        return;
                    }
                case 25:
                    VariantHolder variantHolder = (VariantHolder) this.argument;
                    View view = (View) this.owner;
                    // The view is removed only while it has a parent. A RuntimeException from
                    // removeView is ignored, and tertiary is cleared in every case.
                    try {
                        if (view.getParent() != null) {
                            ((WindowManager) variantHolder.secondary).removeView(view);
                        }
                    } catch (RuntimeException unused5) {
                    }
                    variantHolder.tertiary = null;
                    return;
                case 26:
                    ((TaggingLibraryJsInterface) ((JsHolder) this.argument).jsInterface).b.evaluateJavascript((String) this.owner, null);
                    return;
                case 27:
                    zzbgg fetchTask = (zzbgg) this.owner;
                    View view2 = (View) this.argument;
                    fetchTask.getClass();
                    try {
                        zzbfw fetchedContent = new zzbfw(fetchTask.f, fetchTask.g, fetchTask.h, fetchTask.i, fetchTask.j, fetchTask.k, fetchTask.l, fetchTask.o);
                        zzbgb appState = zzt.C.g;
                        Object obj3 = appState.a;
                        // The application is read under appState.a. It may be null, and then the
                        // tag check is skipped.
                        synchronized (obj3) {
                            ApplicationHolder applicationHolder = appState.b;
                            if (applicationHolder != null) {
                                application = applicationHolder.application;
                            }
                        }
                        if (application != null) {
                            String str3 = fetchTask.m;
                            if (!TextUtils.isEmpty(str3)) {
                                Resources resources = application.getResources();
                                FlagKey flagKey = zzbjg.F0;
                                // The tag id is looked up by name from a flag value. A view whose
                                // tag equals m is skipped.
                                String str4 = (String) view2.getTag(resources.getIdentifier((String) zzba.e.c.a(flagKey), "id", application.getPackageName()));
                                if (str4 != null && str4.equals(str3)) {
                                    return;
                                }
                            }
                        }
                        ResourceHelper counts = fetchTask.a(view2, fetchedContent);
                        fetchedContent.b();
                        // Content is kept only if at least one count is non-zero, and either
                        // secondaryCount or fetchedContent.k is non-zero.
                        if ((counts.primaryCount != 0 || counts.secondaryCount != 0) && (counts.secondaryCount != 0 || fetchedContent.k != 0)) {
                            int i3 = counts.secondaryCount;
                            // When secondaryCount is 0, content already pending is not added
                            // again.
                            if (i3 == 0) {
                                zzbfx pendingContent = fetchTask.d;
                                synchronized (pendingContent.a) {
                                    if (pendingContent.c.contains(fetchedContent)) {
                                        return;
                                    }
                                }
                            }
                            fetchTask.d.b(fetchedContent);
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        int i4 = zze.b;
                        zzo.c();
                        zzt.C.h.d("ContentFetchTask.fetchContent", e2);
                        return;
                    }
                case 28:
                    FlagKey flagKey2 = zzbjg.b6;
                    // Nothing is loaded unless the flag is on.
                    if (((Boolean) zzba.e.c.a(flagKey2)).booleanValue()) {
                        try {
                            IBinder binder = (IBinder) zzs.a((Context) this.owner).b("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger");
                            int i5 = zzbfb.a;
                            if (binder != null) {
                                IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
                                // A local implementation in the same process is used directly;
                                // otherwise a proxy wraps the binder.
                                clearcutLogger = queryLocalInterface instanceof zzbfc ? (zzbfc) queryLocalInterface : new zzbfa(binder, "com.google.android.gms.ads.clearcut.IClearcut");
                            }
                        } catch (Exception unused6) {
                            zzo.a("Cannot dynamite load clearcut");
                            return;
                        }
                        try {
                            zzbik clearcutHolder = (zzbik) this.argument;
                            // A null binder leaves clearcutLogger null. U3 then throws
                            // NullPointerException, which is caught below, and b stays false.
                            clearcutHolder.a = clearcutLogger;
                            ObjectWrapper objectWrapper = new ObjectWrapper((Context) this.owner);
                            clearcutHolder.a.U3(objectWrapper);
                            // b is set only after U3 has succeeded.
                            clearcutHolder.b = true;
                            return;
                        } catch (RemoteException | NullPointerException unused7) {
                            zzo.a("Cannot dynamite load clearcut");
                            return;
                        }
                    } else {
                        return;
                    }
                // Every operation not listed above, including out-of-range values, lands here.
                default:
                    ((zzu) this.argument).b((String) this.owner, null);
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The order is argument then owner, the reverse of the four-argument constructor.
     */
    public MultiTaskRunnable(int operation, Object argument, Object owner) {
        this.operation = operation;
        this.argument = argument;
        this.owner = owner;
    }

    /**
     * Because the generic cast is erased, this throws any Throwable, checked ones included,
     * without wrapping. The return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final String toString() {
        int operation = this.operation;
        Object obj = this.owner;
        switch (operation) {
            case 0:
                zzbh helper = new zzbh(MultiTaskRunnable.class.getSimpleName());
                BillingCallbackHandler billingCallbackHandler = (BillingCallbackHandler) obj;
                FlushTask flushTask = new FlushTask(10);
                helper.c.c = flushTask;
                helper.c = flushTask;
                flushTask.value = billingCallbackHandler;
                return helper.toString();
            // A running task is shown first; only when none is running is the state shown: 1 IDLE,
            // 2 QUEUING, 3 QUEUED, 4 RUNNING, anything else "null".
            case 17:
                Runnable runnable = (Runnable) this.argument;
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                int state = ((SequentialExecutorState) obj).state;
                return "SequentialExecutorWorker{state="
                        + (state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE")
                        + "}";
            default:
                return super.toString();
        }
    }

    /**
     * owner comes first here. The boolean is not used and only keeps this overload apart from the
     * other one.
     */
    public MultiTaskRunnable(int operation, Object obj, Object obj2, boolean unused) {
        this.operation = operation;
        this.owner = obj;
        this.argument = obj2;
    }

    /**
     * Drains the shared queue on one worker. The first pass under the lock returns at once if the
     * state is already 4 (RUNNING), so only one worker drains at a time; otherwise it counts the
     * run and claims RUNNING. Each task is polled under the lock but run outside it.
     */
    public final void drainQueue() {
        int i = 0;
        boolean interrupted = false;
        while (true) {
            try {
                ArrayDeque arrayDeque = ((SequentialExecutorState) this.owner).queue;
                synchronized (arrayDeque) {
                    if (i == 0) {
                        SequentialExecutorState sequentialExecutorState = (SequentialExecutorState) this.owner;
                        if (sequentialExecutorState.state == 4) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                                return;
                            }
                            return;
                        }
                        sequentialExecutorState.runCount++;
                        sequentialExecutorState.state = 4;
                        i = 1;
                    }
                    this.argument = (Runnable) ((SequentialExecutorState) this.owner).queue.poll();
                    // An empty queue returns the state to 1 (IDLE) in the same locked block as the
                    // poll, so a task added after this sees IDLE.
                    if (this.argument == null) {
                        ((SequentialExecutorState) this.owner).state = 1;
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                        return;
                    }
                }
                // The interrupt flag is cleared before each task so one task's interrupt does not
                // reach the next. It is collected and restored on every exit.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.argument).run();
                } catch (Exception e) {
                    // An Exception is logged and draining continues. An Error ends the loop and is
                    // handled in run.
                    SequentialExecutorState.logger.get().log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.argument), e);
                } finally {
                    // argument holds the current task only while it runs, so toString can show it.
                    this.argument = null;
                }
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    /**
     * Builds the drain worker; argument stays null until a task is polled.
     */
    public MultiTaskRunnable(SequentialExecutorState sequentialExecutorState) {
        this.operation = 17;
        this.owner = sequentialExecutorState;
    }
}
