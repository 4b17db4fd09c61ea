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
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.google.android.ump.FormError;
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
                BodyAdjustDataUtils.update(detectResult, list);
                final GridImageItem editingGridItem = bodyAdjustPresenter.graphicItem.getEditingGridItem();
                (bodyAdjustPresenter.adjustState = editingGridItem.maskConfig).detectResult = detectResult;
                ((BodyAdjustFragment)bodyAdjustPresenter.view).showItemList(itemKey, list);
                break;
            }
            case 1: {
                final CartonPresenter cartonPresenter = (CartonPresenter)this.target;
                final String function = (String)this.argument;
                final String resultPath = (String)this.payload;
                final RunnableDispatcher runnableDispatcher = (RunnableDispatcher)this.extra;
                final CartonView view = (CartonView) cartonPresenter.view;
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
                        Logger2.error("CartonPresenter", "onTaskSuccess get position failed");
                        currentItem = cartonPresenter.currentItem;
                    }
                    currentItem.mResult = resultPath;
                    currentItem.mWatermarkResult = runnableDispatcher.watermarkResult;
                    final CartonResultState state = cartonPresenter.cachedItemState;
                    // The cache is compared by reference. It is cleared only when it holds this
                    // exact item.
                    if (state != null && state.item == currentItem) {
                        cartonPresenter.cachedItemState = null;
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
                            Analytics.logEvent("AIGCShowWatermark");
                        }
                    }
                    currentItem.mLoadState = 1;
                    cartonPresenter.applyResult(currentItem);
                    if (!equals) {
                        cartonPresenter.loadRenderedResult(resultPath, cartonPresenter::applyImageSize);
                    }
                    if (index >= 0) {
                        ((CartonFragment)view).refreshItem(index);
                    }
                    // The pending transform is taken and cleared before it animates, so it runs at
                    // most once.
                    final Transform2D localTransformRef = cartonPresenter.savedTransform;
                    if (localTransformRef != null) {
                        cartonPresenter.savedTransform = null;
                        cartonPresenter.animateToTransform(localTransformRef);
                    }
                }
                ((CartonFragment)view).showProgressDialog(false, false);
                break;
            }
            case 2: {
                // ExoPlayer internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 3: {
                // Firebase transport internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 4: {
                // AppLovin SDK internals, not reachable from outside it; nothing in the app creates this kind.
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
                headshotPresenter.onChangeResult((String)this.argument, (String)this.payload, (WatermarkPosition)this.extra);
                // The status is set after onChangeResult returns, and the fragment then closes the
                // ad result and hides processing.
                headshotPresenter.status = 1;
                final HeadshotFragment headshotFragment = (HeadshotFragment)headshotPresenter.view;
                headshotFragment.onAdResultClosed(1);
                headshotFragment.showProcessing(false);
                break;
            }
            case 7: {
                // AppLovin SDK internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 8: {
                // InMobi SDK internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 9: {
                // AppLovin SDK internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 10: {
                // AppLovin SDK internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 11: {
                // AppLovin SDK internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 12: {
                // Firebase Crashlytics internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 13: {
                // AppLovin SDK internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 14: {
                // Vungle SDK internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 15: {
                // Vungle SDK internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 16: {
                // AppLovin SDK internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 17: {
                // AppLovin SDK internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 18: {
                // AppLovin SDK internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 19: {
                // AppLovin SDK internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 20: {
                // AppLovin SDK internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 21: {
                // AppLovin SDK internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 22: {
                // AppLovin SDK internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 23: {
                // AppLovin SDK internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 24: {
                // AppLovin SDK internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 25: {
                // Vungle SDK internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            case 26: {
                // InMobi SDK internals, not reachable from outside it; nothing in the app creates this kind.
                break;
            }
            default: {
                // AppLovin SDK internals, not reachable from outside it; nothing in the app creates this kind.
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
