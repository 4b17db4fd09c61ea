/*
 * Packages one deferred action as a Runnable. The kind code picks one of several unrelated jobs,
 * and run casts target, arg and payload to the types that job expects. The jobs are: handling a
 * failed Carton task, delivering activity results, scrolling the effect and filter lists to an
 * item, loading a crop bitmap into a GL texture, notifying listener sets, restarting a Lottie
 * item, and forwarding to ad library helpers. Every field is final, so the action is fixed when
 * the object is built and runs later. If kind does not match the objects it was given, run fails
 * with ClassCastException.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.activity.result.ActivityResultRegistry;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.auth.integrity.IntegrityManager;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.inmobi.media.Ej;
import com.bravonex.pridavio.data.event.QueryPurchaseEvent;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.effect.EffectRvItem;
import com.bravonex.pridavio.data.itembean.filter.FilterRvItem;
import com.bravonex.pridavio.data.itembean.tools.CartonItem;
import com.bravonex.pridavio.databinding.FragmentFilterBinding;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchRunnable9 implements Runnable {
    /**
     * Selects the branch of run; values without a case of their own reach the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action, cast in run to the type the chosen kind expects, such as an
     * ActivityResultRegistry, a fragment or a presenter.
     */
    public final Object target;
    /**
     * Integer whose meaning depends on kind: an error code, a request code, an adapter position, a
     * bitmap bound, or -1 for no value in the listener cases.
     */
    public final int arg;
    /**
     * Second object, cast per kind, for example a function name, an emitter, an exception or a
     * view holder.
     */
    public final Object payload;

    public DispatchRunnable9(Object target, int arg, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    /**
     * Fills the same fields as the other constructor, but takes payload before arg; kind is last
     * in both.
     */
    public DispatchRunnable9(Object target, Object payload, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }

    // Runs the deferred action selected by kind on target with payload and arg.
    @Override
    public final void run() {
        // Copies the fields to locals before dispatching; every branch returns, so exactly one
        // action runs per call.
        int kind = this.kind;
        int arg = this.arg;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // Kind 0 handles a failed Carton task: target wraps the presenter, payload is
                    // the function name of the failed task and arg is its error code.
                    ActionDispatcher dispatcher = (ActionDispatcher) target;
                    String functionName = (String) payload;
                    CartonPresenter presenter = (CartonPresenter) dispatcher.target;
                    ViewRef viewRef = presenter.view;
                    int indexOf;
                    boolean restored;
                    // Touches the list only when the failure belongs to the item that is still
                    // current; otherwise indexOf stays -1 and nothing is restored.
                    if (TextUtils.equals(presenter.currentItem.mFunction, functionName)) {
                        indexOf = presenter.cartonList.indexOf(presenter.currentItem);
                        if (indexOf >= 0) {
                            Logger2.log(3, "CartonPresenter", "mPendingRunnable onTaskFailed");
                            ((CartonItem) presenter.cartonList.get(indexOf)).mLoadState = -1;
                            // After the row is marked failed with load state -1, this tries to
                            // bring back a cached result for the item; the row is redrawn whether
                            // or not that works.
                            restored = presenter.restoreCachedResult((CartonItem) presenter.cartonList.get(indexOf));
                            ((CartonFragmentBase) (ScopedMarker) viewRef).cartonAdapter.notifyItemChanged(indexOf);
                        } else {
                            Logger2.warn("CartonPresenter", "onTaskFailed get position failed");
                            indexOf = -1;
                            restored = false;
                        }
                    } else {
                        indexOf = -1;
                        restored = false;
                    }
                    // The progress dialog is hidden on every path, whether or not the failure
                    // matched the current item.
                    ScopedMarker scopedMarker = (ScopedMarker) viewRef;
                    ((CartonFragment) (BaseView) scopedMarker).showProgressDialog(false, false);
                    // Reapplies the restored result and reselects its row; restored is true only
                    // when indexOf is a valid position.
                    if (restored) {
                        presenter.applyResult(presenter.currentItem);
                        ((CartonFragmentBase) scopedMarker).selectItem(indexOf);
                    }
                    Context context = presenter.context;
                    // Chooses the toast by error code: -11 shows the illegal-result text, -10
                    // shows illegal content and calls feedbackHelper.update(true), and 1 or any
                    // other code shows the loading-failed text.
                    if (arg == -11) {
                        CommonUtils.showCenterToast(0, context.getString(R.string.illegal_result));
                    } else if (arg == 1) {
                        CommonUtils.showCenterToast(0, context.getString(R.string.hair_loading_failed));
                    } else if (arg == -10) {
                        CommonUtils.showCenterToast(0, context.getString(R.string.illegal_content));
                        ((CartonFragmentBase) scopedMarker).feedbackHelper.update(true);
                    } else {
                        CommonUtils.showCenterToast(0, context.getString(R.string.hair_loading_failed));
                    }
                    // A separate check on the same code opens at most one follow-up. Token errors
                    // ask for the integrity license, server errors ask for an update, and -19
                    // posts a QueryPurchaseEvent; any other code gets only the toast.
                    if (CloudAiTaskOperator.tokenErrorCodes.contains(arg)) {
                        BaseFragment fragment = (CartonFragmentBase) scopedMarker;
                        fragment.getClass();
                        IntegrityManager.getInstance().showIntegrityLicenseDialog(fragment.host, null);
                    } else if (CloudAiTaskOperator.serverErrorCodes.contains(arg)) {
                        AppHelpers.showUpdateRequiredDialog(((CartonFragmentBase) scopedMarker).host);
                    } else if (-19 == arg) {
                        AppEventBus eventBus = AppEventBus.getInstance();
                        QueryPurchaseEvent event = new QueryPurchaseEvent();
                        eventBus.getClass();
                        AppEventBus.post(event);
                    }
                    return;
                }
            // Kind 1 delivers an activity result for request code arg, taking the value from the
            // ObjectHolder payload.
            case 1:
                {
                    ((ActivityResultRegistry) target).dispatchResult(arg, ((ObjectHolder) payload).value);
                    return;
                }
            case 2:
                {
                    // Kind 2 reports a failed intent-sender launch as result code 0 for request
                    // arg. The SendIntentException goes into an Intent under the intent-sender
                    // request action and exception extra keys.
                    ActivityResultRegistry registry = (ActivityResultRegistry) target;
                    IntentSender.SendIntentException exception = (IntentSender.SendIntentException) payload;
                    registry.dispatchResult(arg, 0,
                            new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                            .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
                    return;
                }
            case 5:
                {
                    // Kind 5 brings effect item arg into view. The tab strip selects the item's
                    // tab and scrolls to it with a 30 px offset, the effect list puts arg
                    // contentMargin from its start, and the row is redrawn.
                    EffectFragment fragment = (EffectFragment) target;
                    BaseItemElement element = (EffectRvItem) payload;
                    fragment.tabAdapter.setSelectedPosition(element.mTabPosition);
                    fragment.effectLayoutManager.scrollToPositionWithOffset(arg, fragment.contentMargin);
                    fragment.tabLayoutManager.scrollToPositionWithOffset(element.mTabPosition, 30);
                    fragment.effectAdapter.notifyItemChanged(arg);
                    return;
                }
            case 6:
                {
                    // Kind 6 selects and smooth-scrolls to the filter's tab, then scrolls filter
                    // item arg toward the middle of the list.
                    FilterFragment fragment = (FilterFragment) target;
                    BaseItemElement element = (FilterRvItem) payload;
                    fragment.tabAdapter.setSelectedPosition(element.mTabPosition);
                    fragment.tabLayoutManager.smoothScrollToPosition(fragment.binding.rvFilterTab, new RecyclerView.State(),
                            element.mTabPosition);
                    // Half the list width minus 36 dp, then minus the item width if the item is
                    // laid out. For example, a 1080 px list with 36 dp as 108 px gives 432, and a
                    // 216 px item brings the offset to 216.
                    int centerOffset = fragment.binding.rvFilter.getMeasuredWidth() / 2 - DensityUtils.dpToPx(fragment.localeContext, 36.0F);
                    RecyclerView.ViewHolder holder = fragment.binding.rvFilter
                            .findViewHolderForAdapterPosition(arg);
                    // findViewHolderForAdapterPosition returns null when the item is not laid out,
                    // so the offset then leaves out the item width.
                    int offset = holder != null ? centerOffset - holder.itemView.getMeasuredWidth() : centerOffset;
                    fragment.filterLayoutManager.scrollToPositionWithOffset(arg, offset);
                    return;
                }
            case 7:
                {
                    // Kind 7 loads the crop image within an arg by arg bound inside run itself,
                    // then reports the bitmap size or an error through the emitter.
                    ImageCropPresenter2 presenter = (ImageCropPresenter2) target;
                    SingleCreateEmitter emitter = (SingleCreateEmitter) payload;
                    GridImageItem item = presenter.cropItem;
                    // All four container and preview dimensions take the same value arg, matching
                    // the square bound passed to the loader.
                    item.mDealContainerWidth = arg;
                    item.mDealContainerHeight = arg;
                    item.mPreviewPortWidth = arg;
                    item.mPreviewPortHeight = arg;
                    Bitmap bitmap = MediaMetadataUtils.loadScaledBitmap(presenter.context, item.imagePath, arg, arg, false).bitmap;
                    if (com.bramerel.baseutils.utils.ImageUtils.isBitmapValid(bitmap)) {
                        presenter.cropItem.initSampleSize(bitmap.getWidth(), bitmap.getHeight());
                        presenter.cropItem.maskBitmap = bitmap;
                        ArrayList list = presenter.graphicsItem.getItemNames();
                        // Removes one entry with this path from the name list. If the path is
                        // still present, another item uses the same image, so a new TextureInfo
                        // receives the upload instead of the current texture.
                        list.remove(presenter.cropItem.imagePath);
                        boolean contains = list.contains(presenter.cropItem.imagePath);
                        GridImageItem cropItem = presenter.cropItem;
                        if (!contains) {
                            cropItem.currentTexture.uploadBitmap(bitmap, false);
                        } else {
                            (cropItem.currentTexture = new TextureInfo()).uploadBitmap(bitmap, false);
                        }
                        // glFinish blocks until all queued GL commands, including the texture
                        // upload, have completed, and only then is success reported.
                        GLES20.glFinish();
                        emitter.onSuccess(new ImageSize(bitmap.getWidth(), bitmap.getHeight()));
                    } else {
                        // A bitmap that fails the validity check ends the Single with a
                        // NullPointerException instead of a size.
                        emitter.tryOnError(new NullPointerException("loadBitmap is null path"));
                    }
                    return;
                }
            case 8:
                {
                    // Kinds 8 and 9 walk a CopyOnWriteArraySet, which iterates over a snapshot, so
                    // listeners added or removed during the callbacks do not disturb the loop.
                    CopyOnWriteArraySet listeners = (CopyOnWriteArraySet) target;
                    Consumer1 consumer = (Consumer1) payload;
                    for (KeyedValue entry : (CopyOnWriteArraySet<KeyedValue>) listeners) {
                        // Entries with isDirty set are skipped. For the others, arg is added to
                        // pending unless it is -1; then the entry is marked loaded and its value
                        // goes to the consumer.
                        if (!entry.isDirty) {
                            if (arg != -1) {
                                entry.pending.add(arg);
                            }
                            entry.isLoaded = true;
                            consumer.invoke(entry.value);
                        }
                    }
                    return;
                }
            case 9:
                {
                    CopyOnWriteArraySet listeners = (CopyOnWriteArraySet) target;
                    ResultCallback4 resultCallback = (ResultCallback4) payload;
                    for (KeyedHolder entry : (CopyOnWriteArraySet<KeyedHolder>) listeners) {
                        // Same pattern as kind 8 for a different entry type: skipped entries are
                        // passed over, and for the rest arg is appended to list unless it is -1,
                        // notified is set and the key goes to the callback.
                        if (!entry.skipped) {
                            if (arg != -1) {
                                entry.list.add(arg);
                            }
                            entry.notified = true;
                            resultCallback.invoke(entry.key);
                        }
                    }
                    return;
                }
            // Kinds 10 and 12 to 15 and the default pass target, payload and arg unchanged to
            // static helpers of the ad libraries.
            case 10:
                MaxAdPlacer.b((MaxAdPlacer) target, arg, (Collection) payload);
                return;
            case 11:
                {
                    // Kind 11 acts on position arg: stopPosition is always cleared, but only the
                    // item still marked as playing goes further. It notifies the listener when
                    // multipleItems is set, and otherwise restarts its animation from progress 0.
                    LottieRecommendAdapter adapter = (LottieRecommendAdapter) target;
                    LottieAnimationView lottieView = ((LottieHolder) payload).animationView;
                    adapter.stopPosition = -1;
                    if (arg == adapter.playingPosition) {
                        if (adapter.multipleItems) {
                            DispatchingFunction clickCallback = adapter.listener;
                            if (clickCallback != null) {
                                clickCallback.invoke(arg);
                            }
                        } else {
                            lottieView.setProgress(0.0F);
                            lottieView.playAnimation();
                        }
                    }
                    return;
                }
            case 12:
                com.vungle.ads.internal.util.i.a((com.vungle.ads.internal.util.j) target, (Bitmap) payload, arg);
                return;
            case 13:
                com.inmobi.media.ib.a((Ej) target, (com.inmobi.media.ib) payload, arg);
                return;
            case 14:
                com.inmobi.media.t2.a((com.inmobi.media.t2) target, (Ej) payload, arg);
                return;
            case 15:
                com.applovin.impl.x2.m((AppLovinPostbackListener) target, (String) payload, arg);
                return;
            // Reached by any kind without its own case, including 3, 4 and every value above 15.
            default:
                com.applovin.impl.x2.M((AppLovinAdRewardListener) target, (AppLovinAd) payload, arg);
                return;
        }
    }
}
