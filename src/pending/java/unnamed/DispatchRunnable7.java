package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.google.android.ump.FormError;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.tools.CartonItem;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import kotlin.Lazy;

import org.json.JSONObject;

/**
 * One Runnable serves many deferred calls. The opcode picks the branch, and the four Object slots
 * mean something different in each branch. Each cast in run() must match what the constructor
 * stored, or the branch throws ClassCastException.
 */
public final class DispatchRunnable7 implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final Object argument;

    /**
     * Fixes opcode 7. The four values land in the slots that case 7 unpacks for ImageViewUtils.c.
     */
    public DispatchRunnable7(final String argument, final com.applovin.impl.sdk.l target, final ImageView payload, final Uri extra) {
        this.opcode = 7;
        this.argument = argument;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Any opcode outside 0 to 26 falls to the default branch. That branch casts the slots to
        // ad view listener types.
        switch (this.opcode) {
            case 0: {
                final BodyAdjustPresenter bodyAdjustPresenter = (BodyAdjustPresenter)this.target;
                final DetectResult detectResult = (DetectResult)this.payload;
                final List list = (List)this.extra;
                final String itemKey = (String)this.argument;
                // The presenter keeps the detect result, and the list is updated from it before
                // showItemList displays that same list.
                bodyAdjustPresenter.detectResult = detectResult;
                BodyAdjustDataUtils.applyDetectResult(detectResult, list);
                final GridImageItem editingGridItem = bodyAdjustPresenter.itemManager.getEditingGridItem();
                (bodyAdjustPresenter.adjustState = editingGridItem.maskConfig).name = detectResult;
                ((BodyAdjustFragment)bodyAdjustPresenter.view).showItemList(itemKey, list);
                break;
            }
            case 1: {
                final CartonPresenter cartonPresenter = (CartonPresenter)this.target;
                final String function = (String)this.argument;
                final String resultPath = (String)this.payload;
                final RunnableDispatcher runnableDispatcher = (RunnableDispatcher)this.extra;
                final CartonView view = cartonPresenter.view;
                // The result is applied only if the current item still has the function the task
                // was started for. Progress is hidden either way.
                if (TextUtils.equals(cartonPresenter.currentItem.mFunction, function)) {
                    final StringBuilder sb = new StringBuilder();
                    // Counts tryouts per item id. For example, item id 12 uses the key
                    // "AIGC_PRO_TRYOUT_COUNT_12", starting from 0 when the key is absent.
                    sb.append("AIGC_PRO_TRYOUT_COUNT_");
                    sb.append(cartonPresenter.currentItem.mItemId);
                    final String string = sb.toString();
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append("AIGC_PRO_TRYOUT_COUNT_");
                    sb2.append(cartonPresenter.currentItem.mItemId);
                    Preferences.putInt(string, Preferences.getInt(sb2.toString(), 0) + 1);
                    final int index = cartonPresenter.cartonList.indexOf(cartonPresenter.currentItem);
                    CartonItem currentItem;
                    // If the item has left the list, the current item still gets the result, but
                    // no list row is refreshed.
                    if (index >= 0) {
                        Logger2.log(3, "CartonPresenter", "mPendingRunnable onTaskSuccess");
                        currentItem = (CartonItem)cartonPresenter.cartonList.get(index);
                    }
                    else {
                        Logger2.logError("CartonPresenter", "onTaskSuccess get position failed");
                        currentItem = cartonPresenter.currentItem;
                    }
                    currentItem.mResult = resultPath;
                    currentItem.mWatermarkResult = runnableDispatcher.watermarkResult;
                    final CartonResultState state = cartonPresenter.cache;
                    // The cache is compared by reference. It is cleared only when it holds this
                    // exact item.
                    if (state != null && (CartonItem)state.item == currentItem) {
                        cartonPresenter.cache = null;
                    }
                    // When the rendered file is already the result path, the watermark position is
                    // cleared and no reload is started.
                    final boolean equals = Objects.equals(currentItem.getRenderedFileResult(), resultPath);
                    if (equals) {
                        currentItem.mWatermarkPosition = null;
                    }
                    else {
                        currentItem.mWatermarkPosition = runnableDispatcher.watermarkPosition;
                        // The flag makes the AIGCShowWatermark event fire once per presenter, not
                        // once per result.
                        if (!cartonPresenter.showWatermark) {
                            cartonPresenter.showWatermark = true;
                            ErrorReporter.reportEvent("AIGCShowWatermark");
                        }
                    }
                    currentItem.mLoadState = 1;
                    cartonPresenter.applyResult(currentItem);
                    if (!equals) {
                        cartonPresenter.loadRenderedResult(resultPath, new RenderedResultCallback());
                    }
                    if (index >= 0) {
                        ((CartonFragment)view).refreshItem(index);
                    }
                    // The pending transform is taken and cleared before it animates, so it runs at
                    // most once.
                    final TransformRef localTransformRef = cartonPresenter.mTransformRef;
                    if (localTransformRef != null) {
                        cartonPresenter.mTransformRef = null;
                        cartonPresenter.animateToTransform(localTransformRef);
                    }
                }
                ((BaseAigcFragment)view).showProgress(false, false);
                break;
            }
            case 2: {
                final AudioTrack audioTrack = (AudioTrack)this.target;
                final DispatchingListener dispatchingListener = (DispatchingListener)this.payload;
                final Handler handler = (Handler)this.extra;
                final AudioTrackSettings settings = (AudioTrackSettings)this.argument;
                try {
                    // If flush or release throws, the finally block still notifies and decrements
                    // the pending count.
                    audioTrack.flush();
                    audioTrack.release();
                }
                finally {
                    // Posting is skipped when there is no listener or the handler's thread has
                    // ended.
                    if (dispatchingListener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new TaskRunner(28, dispatchingListener, settings));
                    }
                    // The shared release executor is shut down once the last pending release finishes
                    synchronized (AudioOutput.releaseLock) {
                        // The decrement happens under the lock. The release that brings the count
                        // to zero shuts down the shared executor and clears the field.
                        if (--AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor.shutdown();
                            AudioOutput.releaseExecutor = null;
                        }
                    }
                }
                break;
            }
            case 3: {
                final EventBusComponents eventBusComponents = (EventBusComponents)this.target;
                final BufferAllocator bufferAllocator = (BufferAllocator)this.payload;
                final String backendName = bufferAllocator.backendName;
                final ScheduleCallback callback = (ScheduleCallback)this.extra;
                final EventRecord eventRecord = (EventRecord)this.argument;
                final Logger logger = EventBusComponents.LOGGER;
                try {
                    // Failures do not propagate. The callback gets the exception, or null once the
                    // event has been handed to the exception policy.
                    final EventBackend backend = eventBusComponents.registry.get(backendName);
                    if (backend == null) {
                        // A name missing from the registry is reported as IllegalArgumentException
                        // through the callback, not thrown.
                        final String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                    }
                    else {
                        final EventRecord decorated = ((BackendDecorator)backend).decorate(eventRecord);
                        eventBusComponents.exceptionPolicy.execute(new TaggedCallback(11, eventBusComponents, bufferAllocator, decorated));
                        callback.onSchedule(null);
                    }
                }
                catch (Exception ex) {
                    logger.warning("Error scheduling event " + ex.getMessage());
                    callback.onSchedule(ex);
                }
                break;
            }
            case 4: {
                // Most remaining cases only unpack slots into a static call. The slot order
                // differs per case, so the constructor overload and argument order used must match
                // the casts here.
                EventServiceImpl.b((EventServiceImpl)this.target, (String)this.argument, (Map)this.payload, (Map)this.extra);
                break;
            }
            case 5: {
                final ServiceState str = (ServiceState)this.target;
                final ContainerItem containerItem = (ContainerItem)this.payload;
                final ContainerItem containerItem2 = (ContainerItem)this.extra;
                final BackForwardManager backForwardManager = (BackForwardManager)this.argument;
                // glFinish blocks until all queued GL commands complete, so the follow-up task is
                // posted only after recycling has reached the GPU.
                containerItem.recycleAll();
                GLES20.glFinish();
                ThreadUtils.post(new TaskRunnable(18, str, containerItem2, backForwardManager));
                break;
            }
            case 6: {
                final HeadshotPresenter headshotPresenter = (HeadshotPresenter)this.target;
                headshotPresenter.onChangeResult((String)this.argument, (String)this.payload, (HeadshotTaskResult)this.extra);
                // The status is set after onChangeResult returns, and the fragment then closes the
                // ad result and hides processing.
                headshotPresenter.status = 1;
                final HeadshotFragment headshotFragment = (HeadshotFragment)headshotPresenter.view;
                headshotFragment.onAdResultClosed(1);
                headshotFragment.showProcessing(false);
                break;
            }
            case 7: {
                ImageViewUtils.c((String)this.argument, (com.applovin.impl.sdk.l)this.target, (ImageView)this.payload, (Uri)this.extra);
                break;
            }
            case 8: {
                InMobiSdk.a((Context)this.target, (String)this.argument, (JSONObject)this.payload, (SdkInitializationListener)this.extra);
                break;
            }
            case 9: {
                MaxFullscreenAdImpl.r((MaxFullscreenAdImpl)this.target, (Activity)this.payload, (Context)this.extra, (com.applovin.impl.i)this.argument);
                break;
            }
            case 10: {
                MaxFullscreenAdImpl.m((MaxFullscreenAdImpl)this.target, (String)this.argument, (String)this.payload, (Activity)this.extra);
                break;
            }
            case 11: {
                MediationServiceImpl.d((MediationServiceImpl)this.target, (com.applovin.impl.g3)this.payload, (Long)this.extra, (MaxAdListener)this.argument);
                break;
            }
            case 12: {
                final FileStore fileStore = (FileStore)this.target;
                final String sessionId = (String)this.argument;
                final Map map = (Map)this.payload;
                final List list2 = (List)this.extra;
                final KeyValueStore store = (KeyValueStore)fileStore.metadataStore;
                final AtomicMarkableReference userIdRef = (AtomicMarkableReference)fileStore.userIdRef;
                // The user id is written only when the reference holds one. Keys and rollouts are
                // written only when non-empty, so empty input writes nothing.
                if ((String)userIdRef.getReference() != null) {
                    store.writeUserId(sessionId, (String)userIdRef.getReference());
                }
                if (!map.isEmpty()) {
                    store.writeKeys(sessionId, map, false);
                }
                if (!list2.isEmpty()) {
                    store.writeRollouts(sessionId, list2);
                    break;
                }
                break;
            }
            case 13: {
                final com.applovin.impl.privacy.cmp.a_2 cmpManager = (com.applovin.impl.privacy.cmp.a_2)this.target;
                final FormError formError = (FormError)this.payload;
                com.applovin.impl.privacy.cmp.a_2.f((com.applovin.impl.m0)this.extra, (com.applovin.impl.privacy.cmp.a_2.a_3)this.argument, cmpManager, formError);
                break;
            }
            case 14: {
                com.vungle.ads.internal.load.c.a((File)this.target, (com.vungle.ads.internal.load.c)this.payload, (com.vungle.ads.internal.downloader.l)this.extra, (com.vungle.ads.internal.load.i)this.argument);
                break;
            }
            case 15: {
                com.vungle.ads.internal.load.c.a((com.vungle.ads.internal.downloader.l)this.target, (com.vungle.ads.internal.load.i)this.payload, (com.vungle.ads.internal.load.c)this.extra, (com.vungle.ads.internal.downloader.c)this.argument);
                break;
            }
            case 16: {
                com.applovin.impl.sdk.d.b((com.applovin.impl.sdk.d)this.target, (File)this.payload, (com.applovin.impl.sdk.d.c)this.extra, (com.applovin.impl.sdk.d.a_2)this.argument);
                break;
            }
            case 17: {
                com.applovin.impl.g1.c((com.applovin.impl.g1)this.target, (AppLovinNativeAdImpl)this.payload, (Activity)this.extra, (Uri)this.argument);
                break;
            }
            case 18: {
                com.applovin.impl.g1.d((com.applovin.impl.g1)this.target, (com.applovin.impl.adview.a_2)this.payload, (Activity)this.extra, (Uri)this.argument);
                break;
            }
            case 19: {
                com.applovin.impl.mediation.h.o((com.applovin.impl.mediation.h)this.target, (MaxAdapter.OnCompletionListener)this.payload, (MaxAdapterInitializationParameters)this.extra, (Activity)this.argument);
                break;
            }
            case 20: {
                com.applovin.impl.mediation.h.g((com.applovin.impl.mediation.h)this.target, (MaxAdapterResponseParameters)this.payload, (MaxAdFormat)this.extra, (Activity)this.argument);
                break;
            }
            case 21: {
                com.applovin.impl.i2.a((com.applovin.impl.i2)this.target, (String)this.argument, (com.applovin.impl.h2)this.payload, (JSONObject)this.extra);
                break;
            }
            case 22: {
                com.applovin.impl.j.a((com.applovin.impl.j)this.target, (com.applovin.impl.j.b)this.payload, (String)this.argument, (String)this.extra);
                break;
            }
            case 23: {
                final com.applovin.impl.r2 r2 = (com.applovin.impl.r2)this.target;
                final ViewGroup viewGroup = (ViewGroup)this.payload;
                com.applovin.impl.r2.c(r2, (Activity)this.extra, (AppLovinFullscreenAdViewObserver)this.argument, viewGroup);
                break;
            }
            case 24: {
                com.applovin.impl.s1.e((com.applovin.impl.s1)this.target, (String)this.argument, (String)this.payload, (Throwable)this.extra);
                break;
            }
            case 25: {
                com.vungle.ads.internal.t2.a((com.vungle.ads.internal.t2)this.target, (Context)this.payload, (String)this.argument, (Lazy)this.extra);
                break;
            }
            case 26: {
                com.inmobi.media.ub.a((com.inmobi.media.ub)this.target, (String)this.argument, (String)this.payload, (String)this.extra);
                break;
            }
            default: {
                com.applovin.impl.x2.q((AppLovinAdViewEventListener)this.target, (AppLovinAd)this.payload, (AppLovinAdView)this.extra, (AppLovinAdViewDisplayErrorCode)this.argument);
                break;
            }
        }
    }

    /**
     * This overload takes the String as the third parameter. Each overload assigns by field name,
     * so only the parameter order differs between them.
     */
    public DispatchRunnable7(final Object target, final Object payload, final String argument, final Object extra, final int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * This overload takes the String as the second parameter.
     */
    public DispatchRunnable7(final Object target, final String argument, final Object payload, final Object extra, final int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * This overload leaves argument untyped, for branches where it is not a String.
     */
    public DispatchRunnable7(final Object target, final Object payload, final Object extra, final Object argument, final int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.argument = argument;
    }
}
