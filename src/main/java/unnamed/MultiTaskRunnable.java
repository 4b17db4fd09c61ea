/*
 * Runs one of several small jobs picked by an integer operation code, reading a typed owner and
 * argument set at construction. Codes 1 and 9 pass the best cached purchase to an editor or
 * gallery, 3 acknowledges a purchase, 7 delivers a bitmap result and hides loading, and 10 clears
 * pro state for certain billing responses. Code 11 loads an image into a picture-in-picture
 * sticker and posts it through the presenter's handler, 12 resumes a coroutine with a wrapped
 * exception, and 25 removes a view from a window manager. Any other code does nothing.
 */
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

import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.logging.Level;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;
import io.reactivex.disposables.Disposable;
import kotlinx.coroutines.CancellableContinuation;
import com.google.firebase.FirebaseApp;

/**
 * Each instance is bound to one operation code, and the casts in run must match the objects given
 * for that code or run throws ClassCastException.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Per-operation input, such as a purchase cache, billing result, bitmap, path string,
     * continuation or variant holder.
     */
    public Object argument;
    /**
     * The component the operation acts on; for code 12 it holds the exception instead.
     */
    public final Object owner;
    public final int operation;

    @Override
    public final void run() {
        // Any throwable from any case is caught and rethrown unchanged through rethrow, so checked
        // exceptions leave run without being declared.
        try {
            int operation = this.operation;
            Application application = null;
            int i = 0;
            switch (operation) {
                case 1:
                    BaseEditComponent baseEditComponent = (BaseEditComponent) this.owner;
                    ViewRef viewRef = baseEditComponent.host;
                    PurchaseCache proPurchaseManager = (PurchaseCache) this.argument;
                    // A null purchase ends the case without touching the activity.
                    ProPurchaseBean bestPurchase = proPurchaseManager.getBestPurchase();
                    if (bestPurchase != null) {
                        ((ImageBaseEditActivity) viewRef).onProPurchased(bestPurchase);
                        EditorProUtils.getProSubtitle(baseEditComponent.context, bestPurchase);
                        ((ImageBaseEditActivity) viewRef).getClass();
                        return;
                    }
                    return;
                case 3:
                    ((BillingManager2) this.owner).billingClient.acknowledgePurchase((com.android.billingclient.api.AcknowledgePurchaseParams) this.argument, new AppConfigProvider(19));
                    return;
                case 7:
                    Bitmap bitmap = (Bitmap) this.argument;
                    AbstractEditPresenter abstractEditPresenter = (AbstractEditPresenter) this.owner;
                    ViewRef viewRef2 = abstractEditPresenter.host;
                    // Both branches hide loading; a non-null bitmap hides it first and is applied
                    // with true, while null is reported as a failed apply with false before
                    // loading is hidden.
                    if (bitmap != null) {
                        ((PresenterView2) ((OutlineHost) viewRef2)).showLoading(false);
                        abstractEditPresenter.onApplyResult(bitmap, true);
                    } else {
                        abstractEditPresenter.onApplyResult(null, false);
                        ((PresenterView2) ((OutlineHost) viewRef2)).showLoading(false);
                    }
                    return;
                case 9:
                    GalleryPresenter2 galleryPresenter2 = (GalleryPresenter2) this.owner;
                    ProPurchaseBean bestPurchase2 = ((PurchaseCache) this.argument).getBestPurchase();
                    if (bestPurchase2 != null) {
                        EditorProUtils.getProSubtitle(galleryPresenter2.context, bestPurchase2);
                        ((GalleryView) galleryPresenter2.view).getClass();
                        return;
                    }
                    return;
                case 10:
                    HomePresenter homePresenter = (HomePresenter) this.owner;
                    // Only response codes 3 and 2 clear pro state and set the purchase type to
                    // none; in Play Billing these are BILLING_UNAVAILABLE and SERVICE_UNAVAILABLE,
                    // and any other code leaves state alone.
                    if (((BillingResult) this.argument).getResponseCode() == 3 || ((BillingResult) this.argument).getResponseCode() == 2) {
                        BillingHelper.getInstance(homePresenter.context).setProState(false);
                        BillingHelper.getInstance(homePresenter.context).getClass();
                        BillingHelper.setPurchaseType("none");
                        HomeFragment homeFragment = (HomeFragment) ((HomeView) homePresenter.view);
                        // The fragment's top bar is updated only when its binding exists and its
                        // view is ready.
                        if (homeFragment.binding != null && homeFragment.isViewReady()) {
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
                    // A replacement clones the selected sticker and gives it fresh deal and temp
                    // textures; a new sticker instead releases its own temp texture.
                    EditableSticker editableSticker = pipPresenter.replacing ? pipPresenter.pipList.getSelected().clone() : new EditableSticker();
                    if (pipPresenter.replacing) {
                        editableSticker.dealTexture = new TextureInfo();
                        editableSticker.tempTexture = new TextureInfo();
                    } else {
                        editableSticker.tempTexture.release();
                    }
                    // The container is two thirds of the screen, so a 1080 by 2340 display gives
                    // 720 by 1560, and min of 720 bounds the loaded bitmap in both directions.
                    editableSticker.mDealContainerWidth = (com.bravonex.pridavio.AppApplication.defaultSettings.context.getResources().getDisplayMetrics().widthPixels * 2) / 3;
                    editableSticker.mDealContainerHeight = (com.bravonex.pridavio.AppApplication.defaultSettings.context.getResources().getDisplayMetrics().heightPixels * 2) / 3;
                    int min = Math.min(editableSticker.mDealContainerWidth, editableSticker.mDealContainerHeight);
                    Bitmap thumbnailBitmap;
                    // Any failure while loading, including a bitmap that fails the validity check,
                    // posts RunnableTask code 3 to the handler and drops the sticker.
                    try {
                        Bitmap loadedBitmap = MediaMetadataUtils.loadScaledBitmap(pipPresenter.context, str, min, min, false).bitmap;
                        if (!ImageUtils.isBitmapValid(loadedBitmap)) {
                            throw new RuntimeException("加载的bitmap为 null");
                        }
                        thumbnailBitmap = ImageLoadUtils.thumbnailBitmap(loadedBitmap);
                    } catch (Throwable unused3) {
                        handler2.post(new RunnableTask(3, this));
                        return;
                    }
                    // Fitting is unlocked only for a new sticker whose graphic item is not locked;
                    // a replacement always passes false.
                    boolean unlocked = !pipPresenter.replacing ? !pipPresenter.graphicItem.isLocked() : false;
                    editableSticker.mLocalType = 2;
                    editableSticker.name = str;
                    BaseItem baseItem = pipPresenter.graphicItem;
                    // Source and preview port sizes both come from the graphic item's preview
                    // port.
                    editableSticker.mSrcPortWidth = baseItem.mPreviewPortWidth;
                    editableSticker.mSrcPortHeight = baseItem.mPreviewPortHeight;
                    editableSticker.mPreviewPortWidth = editableSticker.mSrcPortWidth;
                    editableSticker.mPreviewPortHeight = editableSticker.mSrcPortHeight;
                    editableSticker.setBitmap(thumbnailBitmap, true);
                    CropLayoutHelper.getInstance(pipPresenter.context).applyFit(editableSticker, unlocked);
                    editableSticker.resetMatrix(pipPresenter.graphicItem.getRatio(), editableSticker.aspectRatio);
                    // Bitmap references are cleared after setBitmap and resetMatrix, and
                    // lastUpdateTime stamps when the sticker was built.
                    editableSticker.bitmap = null;
                    editableSticker.cacheBitmap = null;
                    editableSticker.lastUpdateTime = System.nanoTime();
                    // SwitchRunnable code 13 receives this runnable and the finished sticker on
                    // the handler.
                    handler2.post(new SwitchRunnable(13, this, editableSticker, false));
                    return;
                case 12:
                    // Here owner is the exception and argument the continuation; intercepted
                    // resumes it through its dispatcher with the wrapped failure.
                    IntrinsicsKt.intercepted((Continuation) this.argument).resumeWith(AppUtils3.wrapException((Exception) this.owner));
                    return;
                case 25:
                    VariantHolder variantHolder = (VariantHolder) this.argument;
                    View view = (View) this.owner;
                    try {
                        // Only a view that still has a parent is removed; a RuntimeException from
                        // removeView is ignored, and tertiary is cleared either way.
                        if (view.getParent() != null) {
                            ((WindowManager) variantHolder.secondary).removeView(view);
                        }
                    } catch (RuntimeException unused5) {
                    }
                    variantHolder.tertiary = null;
                    return;
                default:
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Takes the argument before the owner; the four-argument overload takes them in the opposite
     * order.
     */
    public MultiTaskRunnable(int operation, Object argument, Object owner) {
        this.operation = operation;
        this.argument = argument;
        this.owner = owner;
    }

    /**
     * Throws the given throwable cast to an inferred unchecked type, so it never returns; callers
     * write throw rethrow(...) to end the control path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final String toString() {
        // No code has a custom description, so every instance defers to Object.toString.
        int operation = this.operation;
        Object obj = this.owner;
        switch (operation) {
            default:
                return super.toString();
        }
    }

    /**
     * Owner comes first and argument second here, and the boolean is ignored.
     */
    public MultiTaskRunnable(int operation, Object obj, Object obj2, boolean unused) {
        this.operation = operation;
        this.owner = obj;
        this.argument = obj2;
    }
}
