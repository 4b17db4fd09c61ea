/*
 * Packs four untyped values into one object that can serve as any of several unrelated callbacks.
 * Each callback casts the values to the types it expects, then either does its own work or
 * forwards them, with its arguments, to a static method elsewhere. apply polls a cloud AI task,
 * passes the stored response on, and keeps a network-failure count on the shared operator.
 * onLoaded hands a changed container item to a graphics executor, visit runs an inpaint and a GPU
 * render into an emitter, and chooseSizes derives a pixel limit from track formats. A callback
 * runs without ClassCastException only when its casts match the constructor arguments.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.net.interceptor.NetWorkConnectionException;
import com.bravonex.pridavio.net.service.data.BaseResponse;
import com.bravonex.pridavio.net.service.data.CloudAiTaskData;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import com.google.firebase.FirebaseApp;
import io.reactivex.functions.Function;
import com.google.android.exoplayer2.util.Util;
import io.reactivex.Observable;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public final class TaskAdapter implements OnPaidEventListener, Function, CandidateSelector, ValueCreator, LoadCallback, StateVisitor, UserMessagingPlatform.OnConsentFormLoadSuccessListener, com.applovin.impl.sdk.d.c, com.applovin.impl.d.b, com.applovin.impl.w2.a_2 {
    /**
     * Slots with no fixed type. Each callback reads them under its own casts, so what a slot holds
     * depends on which constructor filled it and which method runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Context goes in second and containerItem in third, matching the reads in onLoaded.
     */
    public TaskAdapter(ServiceState serviceState, ContainerItem containerItem, BackForwardManager backForwardManager, Context context) {
        // Assigns by slot rather than by parameter order, and onLoaded reads each slot back under
        // the same type.
        this.first = serviceState;
        this.third = containerItem;
        this.fourth = backForwardManager;
        this.second = context;
    }

    /**
     * Stores the arguments positionally, for callbacks whose slot order matches their parameter
     * order.
     */
    public TaskAdapter(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Swaps the middle two: name lands in third and value in second, the slots that apply reads as
     * the function name and the query data.
     */
    public TaskAdapter(Object owner, String name, Serializable value, Object extra) {
        this.first = owner;
        this.third = name;
        this.second = value;
        this.fourth = extra;
    }

    /**
     * Runs one poll step: resolve a service tag for the function, query the task with data, then
     * re-emit the stored BaseResponse.
     */
    @Override // unnamed.MapFunction
    public Object apply(Object obj) {
        try {
            CloudAiTaskOperator operator = (CloudAiTaskOperator) this.first;
            String function = (String) this.third;
            String data = (String) this.second;
            BaseResponse originalResult = (BaseResponse) this.fourth;
            Long time = (Long) obj;
            String tag = operator.resolveTag(function);
            // An empty or null tag ends the poll with an exception, so no service is looked up for
            // that function.
            if (TextUtils.isEmpty(tag)) {
                Logger2.log("CloudAiTaskOperator", "function:" + function + "; tag is Empty");
                throw new Exception("tag is Empty");
            }
            CloudAiService retrofitService = ImageServerRouter.getRetrofitService(operator.application, tag);
            boolean cloudAi = false;
            try {
                // Only an HTTP success counts. A non-2xx reply leaves cloudAi false and does not
                // touch the retry count.
                cloudAi = retrofitService.queryTask(data).execute().isSuccessful();
            } catch (Exception e) {
                // A failed call is swallowed here, and the retry counter changes only according to
                // network state. With uploadRetries at 2, offline and in the foreground, the count
                // reaches 3 and NetWorkConnectionException ends the stream. Online, the count
                // drops back to 0. Offline in the background, it stays as it is.
                if (StringUtils.isNetworkAvailable(operator.application)) {
                    operator.uploadRetries = 0;
                } else {
                    boolean isForeground = AppForegroundObserver.foreground;
                    if (isForeground) {
                        operator.uploadRetries++;
                        if (operator.uploadRetries >= 3) {
                            throw new NetWorkConnectionException("network lost while querying");
                        }
                    }
                }
            }
            // A null response or null data falls through to the final exception. Otherwise the
            // same response object is emitted whether or not the query succeeded, and it is marked
            // successful first when it did.
            if (originalResult != null) {
                if (originalResult.getData() != null) {
                    if (cloudAi) {
                        ((CloudAiTaskData) originalResult.getData()).setSuccess();
                        // Not done yet: the result goes on unchanged, still pending, for the next poll.
                    return Observable.just(originalResult);
                    }
                    return Observable.just(originalResult);
                }
            }
            throw new Exception("result is null 1");
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves through sneakyThrow unwrapped, because this
            // override declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.LoadCallback
    public void onLoaded(List list) {
        ServiceState serviceState = (ServiceState) this.first;
        ContainerItem containerItem = (ContainerItem) this.third;
        BackForwardManager backForwardManager = (BackForwardManager) this.fourth;
        Context context = (Context) this.second;
        // The item currently held by the service state is compared by reference, not with equals,
        // against the item this callback was built with.
        ContainerItem containerItem2 = (ContainerItem) serviceState.primary;
        if (containerItem2 == containerItem) {
            // Nothing changed, so the back/forward manager is told at once that the step is
            // finished and no work is queued.
            backForwardManager.notifyFinished();
            Logger2.log("GLGraphicsManager", "oldItem == editInfo");
            return;
        }
        // The old and new items are handed together to the graphics executor for this context, and
        // 5 is passed through unchanged.
        GraphicsContextManager.getInstance(context).execute(new DispatchRunnable7(serviceState, containerItem2, containerItem, backForwardManager, 5));
    }

    @Override
    public void a(com.applovin.impl.n2 n2, com.applovin.impl.v2 v2) {
        // Casts the four slots in slot order and passes them, plus both arguments, to a static
        // method. A slot of the wrong type fails the cast before anything is forwarded.
        com.applovin.impl.l.d((com.applovin.impl.l) this.first, (com.applovin.impl.sdk.l) this.second, (com.applovin.impl.n) this.third, (com.applovin.impl.o) this.fourth, n2, v2);
    }

    /**
     * Reports the paid event with the stored context and string, the fixed label INTERSTITIAL, and
     * the mediation adapter class name. That class name is read from the interstitial's response
     * info when the event fires, not when the listener was built.
     */
    @Override // com.google.android.gms.ads.OnPaidEventListener
    public void onPaidEvent(AdValue adValue) {
        ((AdClickLimiter) this.first).reportPaidEvent((Context) this.second, adValue, (String) this.third, ((InterstitialAd) this.fourth).getResponseInfo().getMediationAdapterClassName(), "INTERSTITIAL");
    }

    @Override
    public void a(com.applovin.impl.sdk.ad.b ad, String str) {
        // Casts the four slots in order and passes them, with the ad and the string, to a static
        // method.
        com.applovin.impl.sdk.e.a((com.applovin.impl.sdk.e) this.first, (com.applovin.impl.sdk.e.a_2) this.second, (com.applovin.impl.sdk.d.a_2) this.third, (com.applovin.impl.u) this.fourth, ad, str);
    }

    @Override // unnamed.StateVisitor
    public void visit(ResultEmitter emitter) {
        ChipSelectionSubscriber chipSelectionSubscriber = (ChipSelectionSubscriber) this.first;
        Bitmap maskBitmap = (Bitmap) this.second;
        Bitmap originalBitmap = (Bitmap) this.third;
        RenderPipeline inpaintHelper = (RenderPipeline) this.fourth;
        try {
            // A fresh ARGB_8888 target the size of the mask is allocated on each call. An
            // OutOfMemoryError here or inside inpaintBitmaps lands in the outer catch.
            Bitmap repairedBitmap = chipSelectionSubscriber.inpaintBitmaps(maskBitmap, originalBitmap, Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888));
            // An invalid inpaint result is reported as an error, and the GPU steps are skipped.
            if (!ImageUtils.isBitmapValid(repairedBitmap)) {
                emitter.onError(new Throwable("repairImageWithMask failed"));
                return;
            }
            // The mask is set as the source before applyRepair, which receives both the original
            // and the repaired bitmap.
            inpaintHelper.setSource(maskBitmap);
            inpaintHelper.applyRepair(originalBitmap, repairedBitmap);
            Bitmap resultBitmap = null;
            try {
                // A read failure is passed to the emitter as the error.
                resultBitmap = inpaintHelper.gpuRenderer.getBitmap();
            } catch (Throwable readError) {
                emitter.onError(readError);
                return;
            }
            // Success is emitted only while the emitter is not disposed. Once disposed, the
            // rendered bitmap is dropped and nothing is emitted.
            if (!emitter.isDisposed()) {
                emitter.onSuccess(resultBitmap);
            }
        } catch (OutOfMemoryError ignored) {
            // Any OutOfMemoryError before the GPU read becomes the same error as an invalid
            // result. Other exceptions from inpaintBitmaps or the render steps are not caught here
            // and propagate out of visit.
            emitter.onError(new Throwable("repairImageWithMask failed"));
        }
    }

    /**
     * Finds the smallest pixel count among formats that nearly fill the viewport. The viewport
     * comes from point when it is present and from the options otherwise.
     */
    @Override // unnamed.CandidateSelector
    public ImmutableList chooseSizes(int groupIndex, TrackGroup trackGroup, int[] formatSupport) {
        RenderOptions options = (RenderOptions) this.first;
        String language = (String) this.third;
        int[] surfaceWidthArr = (int[]) this.second;
        Point point = (Point) this.fourth;
        int surfaceWidth = surfaceWidthArr[groupIndex];
        // A null point falls back to options.maxDuration as the width and options.minDuration as
        // the height.
        int maxAllowedVideoWidth = point != null ? point.x : options.maxDuration;
        int maxAllowedVideoHeight = point != null ? point.y : options.minDuration;
        boolean orientationMayChange = options.autoRotate;
        int maxVideoPixels;
        // If either side is Integer.MAX_VALUE there is no viewport to fit into, so the pixel limit
        // stays unbounded.
        if (maxAllowedVideoWidth != Integer.MAX_VALUE && maxAllowedVideoHeight != Integer.MAX_VALUE) {
            maxVideoPixels = Integer.MAX_VALUE;
            for (int i3 = 0; i3 < trackGroup.length; i3++) {
                Format format = trackGroup.getFormat(i3);
                int videoWidth = format.width;
                int videoHeight = format.height;
                // Formats with an unknown or zero size are skipped and cannot set the limit.
                if (videoWidth > 0 && videoHeight > 0) {
                    // swap the viewport when the video orientation differs from it
                    int viewportWidth;
                    int viewportHeight;
                    // With autoRotate on, a portrait video against a landscape viewport, or the
                    // reverse, swaps the viewport sides. A 1080x1920 video is therefore fitted
                    // into 1080x1920 rather than 1920x1080.
                    if (orientationMayChange && (videoWidth > videoHeight) != (maxAllowedVideoWidth > maxAllowedVideoHeight)) {
                        viewportWidth = maxAllowedVideoHeight;
                        viewportHeight = maxAllowedVideoWidth;
                    } else {
                        viewportHeight = maxAllowedVideoHeight;
                        viewportWidth = maxAllowedVideoWidth;
                    }
                    // Cross-multiplying compares aspect ratios without division: scaledWidth >=
                    // scaledHeight means the video is at least as wide as the viewport, so width
                    // is the limiting side. For a 1920x1080 viewport and a 1280x720 video both
                    // products are 1382400, so the fit is 1920 by ceil(1382400/1280) = 1080.
                    int scaledWidth = videoWidth * viewportHeight;
                    int scaledHeight = videoHeight * viewportWidth;
                    Point fitMaxSize;
                    if (scaledWidth >= scaledHeight) {
                        fitMaxSize = new Point(viewportWidth, Util.ceilDivide(scaledHeight, videoWidth));
                    } else {
                        fitMaxSize = new Point(Util.ceilDivide(scaledWidth, videoHeight), viewportHeight);
                    }
                    int videoWidth2 = format.width;
                    int pixelCount = videoWidth2 * videoHeight;
                    // A format qualifies when both of its sides reach 98% of the fitted size
                    // (1881x1058 for the fit above), and the smallest qualifying pixel count wins.
                    // The 1280x720 video fails, while a 1920x1080 one sets the limit to 2073600.
                    if (videoWidth2 >= ((int) (fitMaxSize.x * 0.98f)) && videoHeight >= ((int) (fitMaxSize.y * 0.98f)) && pixelCount < maxVideoPixels) {
                        maxVideoPixels = pixelCount;
                    }
                }
            }
        } else {
            maxVideoPixels = Integer.MAX_VALUE;
        }
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i5 = 0; i5 < trackGroup.length; i5++) {
            Format format2 = trackGroup.getFormat(i5);
            int videoWidth3 = format2.width;
            int videoHeight2;
            int pixelCount2;
            if (videoWidth3 != -1 && (videoHeight2 = format2.height) != -1) {
                pixelCount2 = videoWidth3 * videoHeight2;
            } else {
                pixelCount2 = -1;
            }
            boolean withinMaxSize = maxVideoPixels == Integer.MAX_VALUE || (pixelCount2 != -1 && pixelCount2 <= maxVideoPixels);
            // ExoPlayer internals, not reachable from outside it; nothing in the app creates this kind.
        }
        return builder.build();
    }

    @Override // unnamed.ValueCreator
    public Object resolve(com.google.firebase.components.ComponentContainer componentContainer) {
        // Firebase App Check internals, not reachable from outside it; nothing in the app creates this kind.
        return null;
    }

    /**
     * Casts the four slots, including a FormError from the third, and passes them with the loaded
     * form to a static method.
     */
    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        com.applovin.impl.privacy.cmp.a_2.e((com.applovin.impl.privacy.cmp.a_2) this.first, (com.applovin.impl.privacy.cmp.a_2.a_3) this.second, (FormError) this.third, (com.applovin.impl.m0) this.fourth, consentForm);
    }

    @Override
    public void a(Activity activity) {
        // The activity is cast to MaxDebuggerAdUnitDetailActivity, so any other Activity type
        // fails with ClassCastException before anything is forwarded.
        com.applovin.impl.l.b((com.applovin.impl.v2) this.first, (com.applovin.impl.n) this.second, (com.applovin.impl.o) this.third, (com.applovin.impl.sdk.l) this.fourth, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast is erased and
        // the original throwable is thrown unwrapped, checked or not. The RuntimeException return
        // type only lets callers write throw sneakyThrow(...), which tells the compiler that path
        // ends.
        throw (T) thrown;
    }
}
