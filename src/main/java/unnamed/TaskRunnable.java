/*
 * Bundles a task number and three untyped arguments into one Runnable, so one class can carry many
 * small jobs to handlers, executors or emitters. run() reads taskId, casts arg1 to arg3 to the
 * types that task expects and calls into the presenter, fragment, billing, crash-reporting,
 * network, ad or playback object it names. The specialised constructors fix the id and place their
 * arguments in the slots run() reads. An argument in the wrong slot fails with ClassCastException
 * only when the task runs. The tasks share no state through this class.
 */
package unnamed;

import androidx.lifecycle.LifecycleKt;
import com.google.common.collect.ImmutableList;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleRegistry;

import com.android.auth.integrity.BaseIntegrity;
import com.android.auth.integrity.IIntegrityCallback;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.gms.common.util.BiConsumer;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.expand.ExpandRecordChain;
import com.bravonex.pridavio.data.itembean.remove.RemoveOpDada;
import com.bravonex.pridavio.databinding.FragmentGalleryItemBinding;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import lornenor.pictureeditor.photoeditor.R;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.exoplayer2.Player;

// Runs one of several deferred tasks, selected by taskId, with up to three captured arguments.
public final class TaskRunnable implements Runnable {
    /**
     * Fixed at construction and selects the branch in run(): ADS_REQUEST returns before the
     * switch, and any id not listed there falls to the default playback-queue branch.
     */
    public final int taskId;
    /**
     * The type and meaning of each argument depend on taskId; nothing is checked until run() casts
     * them.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * An ads SDK request task (SwitchTask case 26); ads never fill, so it runs as nothing (task id
     * ADS_REQUEST).
     */
    public TaskRunnable(Object adRequest, int kind) {
        this.taskId = ADS_REQUEST;
        this.arg1 = adRequest;
        // The kind is boxed into arg2, but no branch reads it because run() returns early for this
        // id.
        this.arg2 = Integer.valueOf(kind);
        this.arg3 = null;
    }

    /** Task id of an ads SDK request task: run() returns at once. */
    public static final int ADS_REQUEST = -1;

    /**
     * General form: the caller picks the id and must place the arguments in the order that id's
     * branch casts them.
     */
    public TaskRunnable(int taskId, Object arg1, Object arg2, Object arg3) {
        this.taskId = taskId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Slot order matters: the type string goes to arg2 and the results list to arg3, matching what
     * case 6 reads.
     */
    public TaskRunnable(BodyAdjustPresenter presenter, List results, String type) {
        taskId = 6;
        this.arg1 = presenter;
        this.arg3 = results;
        this.arg2 = type;
    }

    /**
     * Fills the slots for case 5: products in arg1, listener in arg2, billing result in arg3.
     */
    public TaskRunnable(TypedHolder2 dispatcher, List productList, ProductDetailsResponseListener listener, BillingResult purchaseInfo) {
        taskId = 5;
        this.arg1 = productList;
        this.arg2 = listener;
        this.arg3 = purchaseInfo;
    }


    @Override
    public final void run() {
        int taskId = this.taskId;
        if (taskId == ADS_REQUEST) return; // ads never fill: an ads request task does nothing
        boolean flag = false;
        switch (taskId) {
            case 0:
                AnalyticsClient.b((Sdk.SDKError.Reason) this.arg1, (String) this.arg2, (com.vungle.ads.internal.util.s) this.arg3);
                return;

            case 1:
                AppLovinAdServiceImpl appLovinAdServiceImpl = (AppLovinAdServiceImpl) this.arg1;
                AppLovinAdLoadListener appLovinAdLoadListener = (AppLovinAdLoadListener) this.arg2;
                AppLovinAd appLovinAd = (AppLovinAd) this.arg3;
                AppLovinAdServiceImpl.f(appLovinAdServiceImpl, appLovinAd, appLovinAdLoadListener);
                return;

            case 2:
                AppLovinAdServiceImpl appLovinAdServiceImpl2 = (AppLovinAdServiceImpl) this.arg1;
                AppLovinError appLovinError = (AppLovinError) this.arg2;
                AppLovinAdLoadListener appLovinAdLoadListener2 = (AppLovinAdLoadListener) this.arg3;
                AppLovinAdServiceImpl.b(appLovinAdServiceImpl2, appLovinError, appLovinAdLoadListener2);
                return;

            case 3:
                BaseFragment baseBindingDialogFragment = (BaseFragment) this.arg1;
                baseBindingDialogFragment.runInSequence(
                        (ArrayList) this.arg2,
                        (Runnable) this.arg3);
                return;

            case 4:
                BaseIntegrity.deliverFailure((BaseIntegrity) this.arg1, (Exception) this.arg2, (IIntegrityCallback) this.arg3);
                return;

            case 5:
                List productList = (List) this.arg1;
                ProductDetailsResponseListener listener = (ProductDetailsResponseListener) this.arg2;
                BillingResult purchaseInfo = (BillingResult) this.arg3;
                // A fresh list is built, so the listener receives a list owned by this task rather
                // than productList itself; the loop otherwise only logs each product's base plans,
                // offer ids, tags and formatted prices.
                ArrayList arrayList = new ArrayList();
                for (ProductDetails productInfo : (List<ProductDetails>) productList) {
                    int i = KeyIndexer.DEFAULT_VALUE;
                    Logger2.debug("BillingManager", "------------------------");
                    Logger2.debug("BillingManager", "productDetails: " + productInfo.getProductId() + "  " + productInfo.getProductType() + " " + productInfo.getTitle());
                    List<ProductDetails.SubscriptionOfferDetails> list2 = productInfo.getSubscriptionOfferDetails();
                    // Products without subscription offers return null here and skip the offer
                    // logging.
                    if (list2 != null) {
                        for (ProductDetails.SubscriptionOfferDetails offerInfo : list2) {
                            Logger2.debug("BillingManager", "basePlan :" + offerInfo.getBasePlanId());
                            Logger2.debug("BillingManager", "subscriptionOfferDetail id : " + offerInfo.getOfferId());
                            Iterator it = offerInfo.getOfferTags().iterator();
                            while (it.hasNext()) {
                                Logger2.debug("BillingManager", "offerTag: " + ((String) it.next()));
                            }
                            Iterator it2 = ((ArrayList) offerInfo.getPricingPhases().getPricingPhaseList()).iterator();
                            while (it2.hasNext()) {
                                Logger2.debug("BillingManager", "FormattedPrice: " + ((ProductDetails.PricingPhase) it2.next()).getFormattedPrice());
                            }
                        }
                    }
                    // Every product is passed on, whether or not it has subscription offers. The
                    // listener always receives the full list.
                    arrayList.add(productInfo);
                }
                // The BillingResult passed in is forwarded unchanged, so the listener sees the
                // response of the query that produced these products.
                listener.onProductDetailsResponse(purchaseInfo, arrayList);
                return;

            case 6:
                BodyAdjustPresenter bodyAdjustPresenter = (BodyAdjustPresenter) this.arg1;
                List list3 = (List) this.arg3;
                String str = (String) this.arg2;
                // The previous detection result is cleared before the view is updated, whichever
                // branch follows.
                bodyAdjustPresenter.detectResult = null;
                Object presenterView = bodyAdjustPresenter.view;
                BodyAdjustDataUtils.update(null, list3);
                // For the "Body_Figure" type a no-body toast is shown and item 4 is hidden instead
                // of listing results; any other type, null included, goes to showItemList.
                if (TextUtils.equals(str, "Body_Figure")) {
                    CommonUtils.showCenterToast(0, bodyAdjustPresenter.context.getString(R.string.no_body));
                    ((PresenterView2) presenterView).setItemVisible(4, false);
                    return;
                } else {
                    ((BodyAdjustFragment) presenterView).showItemList(str, list3);
                    return;
                }
            case 7:
                ActionDispatcher actionDispatcher = (ActionDispatcher) this.arg1;
                String str2 = (String) this.arg2;
                String fontType = (String) this.arg3;
                // The dispatcher's target must be a CartonPresenter, and its view is later cast to
                // a fragment type.
                CartonPresenter cartonPresenter = (CartonPresenter) actionDispatcher.target;
                RunnableDispatcher runnableDispatcher = new RunnableDispatcher(cartonPresenter.context, str2);
                DispatchRunnable7 dispatchRunnable7 = new DispatchRunnable7(cartonPresenter, fontType, (Object) str2, runnableDispatcher, 1);
                // For pro users flag is false here, so !flag is true and the task always runs at
                // once. For other users taskOptions.runImmediately decides. When it is false, the
                // work is launched as a coroutine with the container size.
                if (!BillingHelper.getInstance(cartonPresenter.context).isPro() ? cartonPresenter.taskOptions.runImmediately : !flag) {
                    dispatchRunnable7.run();
                    return;
                } else {
                    ScopedMarker scopedMarker = (ScopedMarker) cartonPresenter.view;
                    LifecycleRegistry registry = ((BaseFragment) scopedMarker).getLifecycleRegistry();
                    ImageSize containerSize = ((ToolsBaseFragment) scopedMarker).touchControlView.getContainerSize();
                    // The coroutine runs in the lifecycle's coroutine scope, so it is cancelled
                    // when that lifecycle is destroyed.
                    BuildersKt.launch(LifecycleKt.getCoroutineScope(registry), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToolTaskContinuation(dispatchRunnable7, runnableDispatcher, containerSize, null, 4));
                    return;
                }
            case 8:
                ((BiConsumer) this.arg1).accept((String) this.arg2, (ConfigSnapshot) this.arg3);
                return;

            case 9:
                CrashReporter crashReporter = (CrashReporter) this.arg1;
                String str3 = (String) this.arg2;
                String str4 = (String) this.arg3;
                CrashReportController controller = crashReporter.controller;
                // A rejected key or value surfaces as IllegalArgumentException; without a context
                // or in a non-debuggable build it is swallowed and the key is simply not set.
                try {
                    ((NetworkCallbackHolder) controller.userMetadata.customKeys).setKey(str3, str4);
                    return;
                } catch (IllegalArgumentException e) {
                    Context context = controller.context;
                    // rethrow only in debuggable builds
                    if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
                        throw e;
                    }
                    return;
                }
            case 10:
                CrashReporter crashReporter2 = (CrashReporter) this.arg1;
                Throwable th = (Throwable) this.arg2;
                Map<String, String> map = (Map) this.arg3;
                CrashReportController h = crashReporter2.controller;
                Thread thread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                SessionObserver sessionObserver = h.sessionObserver;
                // Nothing is recorded while the session observer reports that an exception is
                // already being handled, and nothing is recorded without a current session id.
                if (sessionObserver == null || !sessionObserver.handlingException.get()) {
                    // The timestamp is kept in whole seconds by integer division: 12345678 ms
                    // becomes 12345 s.
                    long j = currentTimeMillis / 1000;
                    String sessionId = h.getCurrentSessionId();
                    if (sessionId != null) {
                        ErrorEventInfo eventInfo = new ErrorEventInfo(sessionId, map, j);
                        ReportCoordinator coordinator = h.coordinator;
                        Log.isLoggable("FirebaseCrashlytics", 2);
                        // The event is persisted as type "error" with the custom keys map; the
                        // thread recorded is the one running this task.
                        coordinator.persistEvent(th, thread, "error", eventInfo, false);
                        return;
                    }
                    return;
                }
                return;

            case 11:
                ServiceState serviceState = (ServiceState) this.arg1;
                ResponseCallback callback = (ResponseCallback) this.arg2;
                TypedValue2 typedValue2 = (TypedValue2) this.arg3;
                ExecutorCall call = (ExecutorCall) serviceState.target;
                // Cancellation is checked at delivery time, so a response that arrived before the
                // call was cancelled still reaches the callback as onFailure with IOException
                // "Canceled".
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    callback.onResponse(call, typedValue2);
                    return;
                }
            case 12:
                ServiceState serviceState2 = (ServiceState) this.arg1;
                ((ResponseCallback) this.arg2).onFailure((ExecutorCall) serviceState2.target, (Throwable) this.arg3);
                return;

            case 13:
                ViewGroup viewGroup = (ViewGroup) this.arg1;
                View view = (View) this.arg2;
                FragmentTransitionEffect fragmentTransitionEffect = (FragmentTransitionEffect) this.arg3;
                // The container ends the view's transition before the effect is reported complete,
                // so completion code no longer finds the view marked as transitioning.
                viewGroup.endViewTransition(view);
                ((ItemData) fragmentTransitionEffect.info.operation).completeEffect(fragmentTransitionEffect);
                return;

            case 14:
                // androidx emoji2 internals, not reachable from outside it; nothing in the app creates this kind.
                return;
            case 15:
                EnhancePresenter enhancePresenter = (EnhancePresenter) this.arg1;
                String str5 = (String) this.arg2;
                long[] durations = (long[]) this.arg3;
                Logger2.log(3, "EnhancePresenter", "mPendingRunnable onTaskSuccess");
                // The result path, status 1 and the finished, not-loading UI state are set before
                // any duration handling, so a negative first duration only skips the bucket work
                // below.
                enhancePresenter.setResultPath(str5);
                enhancePresenter.status = 1;
                EnhanceFragment enhanceFragment = (EnhanceFragment) enhancePresenter.view;
                enhanceFragment.setProcessState(1);
                enhanceFragment.showLoading(false);
                // durations must hold at least four entries, or the reads below throw
                // ArrayIndexOutOfBoundsException.
                String duration5Bucket = "LT";
                long j2 = durations[0];
                if (j2 >= 0) {
                    if (j2 > 0) {
                        // The first duration in whole seconds maps to "2", "4", "6" or "8", or to
                        // "LT" above 8: 3500 ms gives 3 s, so "4". A first duration of zero skips
                        // this bucket.
                        long j3 = j2 / 1000;
                        String duration5Bucket2 = "LT";
                        duration5Bucket2 = j3 <= 2 ? "2" : j3 <= 4 ? "4" : j3 <= 6 ? "6" : j3 <= 8 ? "8" : duration5Bucket2;
                        ArrayList trackers = Analytics2.trackers;
                        TextUtils.isEmpty(duration5Bucket2);
                    }
                    // The second duration maps to "3", "5", "7" or "10", or stays "LT" above 10:
                    // 6000 ms gives 6 s, so "7". The third and fourth durations go through
                    // EnhancePresenter.toDurationBucket.
                    long j4 = durations[1] / 1000;
                    if (j4 <= 3) {
                        duration5Bucket = "3";
                    } else if (j4 <= 5) {
                        duration5Bucket = "5";
                    } else if (j4 <= 7) {
                        duration5Bucket = "7";
                    } else if (j4 <= 10) {
                        duration5Bucket = "10";
                    }
                    ArrayList trackers2 = Analytics2.trackers;
                    TextUtils.isEmpty(duration5Bucket);
                    TextUtils.isEmpty(EnhancePresenter.toDurationBucket(durations[2]));
                    TextUtils.isEmpty(EnhancePresenter.toDurationBucket(durations[3]));
                    return;
                }
                return;

            case 16:
                ExpandRecordChain expandRecordChain = (ExpandRecordChain) this.arg1;
                ScaledValue scaledValue = (ScaledValue) this.arg2;
                // The chain's editing property is overwritten from arg2 before the view model is
                // asked to apply it with the value 3.
                expandRecordChain.getMEditingProperty().copyFrom(scaledValue);
                AiExpandViewModel.applyEditingProperty(((ExpandFragment) this.arg3).getViewModel(), 3);
                return;

            case 17:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.arg1;
                Handler handler = (Handler) this.arg2;
                Runnable render = (Runnable) this.arg3;
                // compareAndSet lets only the first task sharing this AtomicBoolean proceed, so
                // render runs at most once per flag however many such tasks are posted.
                if (atomicBoolean.compareAndSet(false, true)) {
                    // Passing null drops every pending callback and message on that handler, not
                    // just those posted for this render.
                    handler.removeCallbacksAndMessages(null);
                    render.run();
                    return;
                }
                return;

            case 18:
                ServiceState serviceState3 = (ServiceState) this.arg1;
                ContainerItem containerItem = (ContainerItem) this.arg2;
                BackForwardManager baseHolder = (BackForwardManager) this.arg3;
                // The item is stored as primary before notifyFinished, so anything the manager
                // triggers already sees the new item.
                serviceState3.primary = containerItem;
                baseHolder.notifyFinished();
                return;

            case 19:
                GalleryFragment galleryFragment = (GalleryFragment) this.arg1;
                Class cls = (Class) this.arg2;
                Bundle bundle = (Bundle) this.arg3;
                // The fragment is added only while the gallery fragment is active and its host
                // activity exists and is not finishing.
                if (galleryFragment.isActive()) {
                    Activity flowActivity = galleryFragment.host;
                    if (flowActivity == null || flowActivity.isFinishing()) {
                        return;
                    }
                    AppUtils3.addFragment(galleryFragment.host, cls, R.id.full_fragment_container, bundle, true, true);
                    return;
                }
                return;

            case 20:
                GalleryTypeFragment galleryTypeFragment = (GalleryTypeFragment) this.arg1;
                View view2 = (View) this.arg2;
                List<List<Integer>> list4 = (List) this.arg3;
                // The pending reference is cleared first, so the fragment stops holding this
                // runnable whichever way the checks go.
                galleryTypeFragment.swapHintRunnable = null;
                HasRootView binding = galleryTypeFragment.binding;
                // The hint shows only if the bound hint view is still the view captured when the
                // task was built, the fragment is showing, there are at least two lists and the
                // preference flag is unset.
                if (binding != null && ((FragmentGalleryItemBinding) binding).swapHint == view2 && galleryTypeFragment.isShowing() && list4.size() >= 2 && !Preferences.getBoolean("gallery_swap_hint_shown", false)) {
                    // The view becomes visible at alpha 0 and is handed to
                    // SwapHintPreDrawListener, and the flag is saved at once so later runs skip
                    // the hint.
                    view2.setAlpha(0.0f);
                    view2.setVisibility(View.VISIBLE);
                    view2.getViewTreeObserver().addOnPreDrawListener(new SwapHintPreDrawListener(galleryTypeFragment, view2));
                    Preferences.putBoolean("gallery_swap_hint_shown", true);
                    return;
                }
                return;

            case 21:
                HeadshotFragment headshotFragment = (HeadshotFragment) this.arg1;
                HeadshotSelection selectedTab = (HeadshotSelection) this.arg2;
                HeadshotMenuController headshotMenuController = (HeadshotMenuController) this.arg3;
                // Restores a selection in order: the gender tab first, then the list scrolls so
                // the item's position sits at offset 0, then the item is handled as if clicked.
                headshotFragment.selectGenderTab(selectedTab.gender, false);
                int i3 = selectedTab.position;
                headshotMenuController.layoutManager.scrollToPositionWithOffset(i3, 0);
                headshotFragment.onMenuItemClick(i3, selectedTab.item);
                return;

            case 22:
                PipPresenter pipPresenter = (PipPresenter) this.arg1;
                SingleCreateEmitter singleCreateEmitter = (SingleCreateEmitter) this.arg2;
                EditableSticker editableSticker = (EditableSticker) this.arg3;
                // Disposal is checked before loading and again before each result, so a subscriber
                // that has gone away gets neither success nor error.
                if (!singleCreateEmitter.isDisposed()) {
                    ContextServiceProvider p = com.bravonex.pridavio.AppApplication.defaultSettings;
                    // The container takes the screen's pixel size, and the bitmap is requested at
                    // the smaller side for both limits: a 1080 by 2340 screen gives 1080 by 1080.
                    editableSticker.mDealContainerWidth = p.context.getResources().getDisplayMetrics().widthPixels;
                    editableSticker.mDealContainerHeight = p.context.getResources().getDisplayMetrics().heightPixels;
                    int min = Math.min(editableSticker.mDealContainerWidth, editableSticker.mDealContainerHeight);
                    Bitmap bitmap;
                    try {
                        Bitmap loaded = (Bitmap) MediaMetadataUtils.loadBitmap(pipPresenter.context, editableSticker.name, min, min, false).value;
                        if (loaded == null) {
                            // A null bitmap is turned into an exception so it takes the same toast
                            // and onError path as a load failure.
                            throw new RuntimeException("加载的bitmap为 null");
                        }
                        bitmap = ImageLoadUtils.prepareBitmap(loaded);
                    } catch (Throwable th3) {
                        if (singleCreateEmitter.isDisposed()) {
                            return;
                        }
                        CommonUtils.showCenterToast(0, pipPresenter.context.getString(R.string.load_file_error));
                        singleCreateEmitter.onError(th3);
                        return;
                    }
                    editableSticker.setBitmap(bitmap, true);
                    CropLayoutHelper.getInstance(pipPresenter.context).applyLayout(editableSticker, true);
                    // The cached bitmap is dropped and the update time stamped only after the new
                    // bitmap and layout are applied.
                    editableSticker.cacheBitmap = null;
                    editableSticker.lastUpdateTime = System.nanoTime();
                    if (singleCreateEmitter.isDisposed()) {
                        return;
                    }
                    singleCreateEmitter.onSuccess(editableSticker);
                    return;
                }
                return;
            case 23:
                ImageRemovePresenter imageRemovePresenter = (ImageRemovePresenter) this.arg1;
                RemoveOpDada removeOpDada = (RemoveOpDada) this.arg2;
                SingleCreateEmitter singleCreateEmitter2 = (SingleCreateEmitter) this.arg3;
                // The image-size setting serves as both the width and the height limit for
                // loading.
                int imageSizeSetting = AppUtils.getImageSizeSetting(imageRemovePresenter.context);
                Bitmap bitmap2 = (Bitmap) MediaMetadataUtils.loadBitmap(imageRemovePresenter.context, removeOpDada.path, imageSizeSetting, imageSizeSetting, true).value;
                if (bitmap2 == null) {
                    singleCreateEmitter2.onError(new NullPointerException("loadBitmap error path=" + removeOpDada.path));
                    return;
                } else {
                    // The bitmap is kept only through a SoftReference, so the garbage collector
                    // may clear this cache under memory pressure.
                    imageRemovePresenter.removeState.maskBitmapCache = new SoftReference(bitmap2);
                    imageRemovePresenter.gpuPipeline.glRenderer.setImageBitmap(bitmap2, false);
                    imageRemovePresenter.imageItem.imagePath = removeOpDada.path;
                    ((RemoveFragment) imageRemovePresenter.view).onImageLoaded();
                    if (!singleCreateEmitter2.isDisposed()) {
                        singleCreateEmitter2.onSuccess(Boolean.TRUE);
                    }
                }
                return;

            case 24:
                ImageViewUtils.f((com.applovin.impl.sdk.l) this.arg1, (Bitmap) this.arg2, (ImageView) this.arg3);
                return;

            case 25:
                MaxAdViewImpl.l((MaxAdViewImpl) this.arg1, (com.applovin.impl.mediation.ads.a_2.a_3) this.arg2, (com.applovin.impl.i) this.arg3);
                return;

            case 26:
                MaxFullscreenAdImpl.b.b((MaxFullscreenAdImpl.b) this.arg1, (com.applovin.impl.g3) this.arg2, (MaxAd) this.arg3);
                return;

            case 27:
                MaxFullscreenAdImpl.b.a((MaxFullscreenAdImpl.b) this.arg1, (String) this.arg2, (MaxError) this.arg3);
                return;

            case 28:
                QueueUpdateListener queueListener = (QueueUpdateListener) this.arg1;
                ImmutableList.Builder listBuilder = (ImmutableList.Builder) this.arg2;
                MediaPeriodKey periodKey = (MediaPeriodKey) this.arg3;
                PlaybackStatsCollector collector = queueListener.collector;
                // The builder is built here, and the tracker stores its own immutable copy of the
                // queue.
                ImmutableList queue = listBuilder.build();
                AdSearchParams tracker = collector.queueTracker;
                TypedHolder player = collector.player;
                tracker.queue = ImmutableList.copyOf(queue);
                // The first queued period becomes the playing period and arg3 the reading period;
                // with an empty queue both keep their earlier values.
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = (MediaPeriodKey) queue.get(0);
                    tracker.readingPeriod = periodKey;
                }
                // The current period is computed only when none is set yet, from the player,
                // queue, playing period and stored period.
                if (((MediaPeriodKey) tracker.currentPeriod) == null) {
                    tracker.currentPeriod = AdSearchParams.findCurrentPeriod(player, (Lazies) tracker.queue, (MediaPeriodKey) tracker.playingPeriod, (PeriodInfo) tracker.period);
                }
                // Timelines are refreshed from the player's current timeline only after the queue
                // fields are in place.
                tracker.updateTimelines(player.getTimeline());
                return;

            // Any id not listed above runs this branch, which follows the same steps as case 28
            // with the other listener, key and player types.
            default:
                QueueChangeListener queueChangeListener = (QueueChangeListener) this.arg1;
                ImmutableList.Builder listBuilder2 = (ImmutableList.Builder) this.arg2;
                PeriodKey periodKey2 = (PeriodKey) this.arg3;
                EventStatsCollector collector2 = (EventStatsCollector) queueChangeListener.collector;
                ImmutableList queue2 = listBuilder2.build();
                AdSearchParams tracker2 = collector2.queueTracker;
                PlayerHandle player2 = collector2.player;
                tracker2.queue = ImmutableList.copyOf(queue2);
                if (!queue2.isEmpty()) {
                    tracker2.playingPeriod = (PeriodKey) queue2.get(0);
                    tracker2.readingPeriod = periodKey2;
                }
                if (((PeriodKey) tracker2.currentPeriod) == null) {
                    tracker2.currentPeriod = AdSearchParams.findCurrentPeriodInQueue(player2, (Lazies) tracker2.queue, (PeriodKey) tracker2.playingPeriod, (PeriodData) tracker2.period);
                }
                tracker2.refreshTimelines(player2.getTimeline());
                return;
        }
    }
}
