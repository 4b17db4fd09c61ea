/*
 * Holds two untyped slots, primary and secondary, whose contents are set by the chosen
 * constructor, and each method casts them to the types it needs. A method therefore only works on
 * an instance built for its role. The roles include an exclusive file lock, billing product
 * caching, zoom transforms backed by a Matrix, forwarding HTTP results and failures to a callback,
 * handling a picked document URI, reference-counted per-key locks with a small pool, a
 * backup-then-write file opener, rounded seek bar drawables and a key registry published through a
 * state flow.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import com.google.common.collect.ImmutableList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.AbsSeekBar;

import com.android.billingclient.api.BillingResult;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.bravonex.pridavio.data.itembean.billing.ProEffectDescribeBean;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.databinding.FragmentPromotionBinding;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import androidx.fragment.app.FragmentManager;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.plugins.RxJavaPlugins;

public class ResourceManager implements ProductDetailsResponseListener, DescriptorProvider, HttpCallback, StrokeSizeListener {
    /**
     * Its type depends on the constructor. Methods cast it without checks, so calling a method on
     * an instance built for another role throws ClassCastException.
     */
    public Object primary;
    public Object secondary;
    /**
     * Set lazily by getInstance with double-checked locking; volatile is needed so another thread
     * never sees the reference before the fields are assigned.
     */
    public static volatile ResourceManager instance;

    public ResourceManager() {
    }

    /**
     * Kind 15 pairs a map with the MultiTypeHandler2 pool that releaseLock expects. Kind 16 pairs
     * a 512-byte initial in-memory stream with a DataOutputStream that writes into it. Kind 21
     * creates only the map. Any other kind pairs a map with a wrapped empty list.
     */
    public ResourceManager(int kind) {
        switch (kind) {
            case 15:
                this.primary = new HashMap();
                this.secondary = new MultiTypeHandler2(14);
                return;
            case 16:
                java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream(512);
                this.primary = stream;
                this.secondary = new java.io.DataOutputStream(stream);
                return;
            case 21:
                this.primary = new HashMap();
                return;
            default:
                this.primary = new HashMap();
                this.secondary = CommonUtils.wrapNullable(java.util.Collections.emptyList());
                return;
        }
    }

    // Returns null when the lock file cannot be opened or locked.
    public static ResourceManager tryAcquireLock(Context context) {
        File file;
        FileChannel open = null;
        FileLock tryLock = null;
        ResourceManager acquiredLock = null;
        try {
            file = new File(context.getFilesDir(), "generatefid.lock");
            open = new RandomAccessFile(file, "rw").getChannel();
            // lock() waits until no other process holds the file. If this JVM already holds a lock
            // on it, OverlappingFileLockException is thrown instead.
            tryLock = open.lock();
            // Stores the channel in primary and the lock in secondary, the layout closeLock
            // expects.
            acquiredLock = new ResourceManager(false, open, tryLock);
        } catch (IOException | Error | OverlappingFileLockException e2) {
            if (tryLock != null) {
                try {
                    tryLock.release();
                } catch (IOException e) {
                }
            }
            if (open != null) {
                try {
                    open.close();
                } catch (IOException e) {
                }
            }
        }
        return acquiredLock;
    }

    public static ResourceManager getInstance() {
        if (instance == null) {
            synchronized (ResourceManager.class) {
                if (instance == null) {
                    ResourceManager manager = new ResourceManager();
                    manager.primary = new ImageSize(0, 0);
                    manager.secondary = new ArrayList();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List list) {
        ArrayList<ProPurchaseBean> beans;
        // A response code of 0 is the billing library's OK code. An empty list or any other code
        // leaves the cache and listener untouched.
        if (billingResult.getResponseCode() == 0 && !list.isEmpty()) {
            for (ProductDetails product : (List<ProductDetails>) list) {
                if (product.getOneTimePurchaseOfferDetails() == null) {
                    // Returns from the whole method, so the products after the first one without a
                    // one-time offer are not processed.
                    return;
                }
                ProductDetails.OneTimePurchaseOfferDetails price = product.getOneTimePurchaseOfferDetails();
                String str = product.getProductId();
                ((BillingManager) this.secondary).getClass();
                beans = new ArrayList<>();
                // Only the lifetime product id produces a bean; other ids end with an empty list
                // and are skipped below.
                if ("pridavio.photoeditor.lifetime".equals(str)) {
                    ProPurchaseBean bean = new ProPurchaseBean("inapp", str);
                    bean.setOriginalPriceString(price.getFormattedPrice());
                    bean.setOriginalPriceAmountMicros(price.getPriceAmountMicros());
                    bean.setCurrencyCode(price.getPriceCurrencyCode());
                    beans.add(bean);
                }
                if (!beans.isEmpty()) {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    // Caches the JSON list under the product id before notifying the listener held
                    // in primary.
                    Preferences.putString(str, gson.toJson(beans));
                    WeakListenerProxy listener = (WeakListenerProxy) this.primary;
                    listener.onProductsLoaded(str, beans);
                }
            }
        }
    }

    /**
     * Converts the rect's size from image pixels to view pixels and compares its aspect with the
     * view's to pick the limiting side. It then picks a zoom at which that side covers 70% of the
     * view and clamps the zoom to [1.2, 5]. Example: a 400x200 rect in a 1000x1000 image with a
     * 500x500 canvas gives 200 and 100. Their ratio of 2 exceeds the 1.25 aspect of a 1000x800
     * view, so the zoom is 0.7/(200/1000)=3.5. The result is centred on the rect and then
     * edge-adjusted.
     */
    public Transform2D computeTransform(Rect displayRect, ImageSize viewSize, Rect canvasRect, int imgWidth, int imgHeight) {
        float rectScale = displayRect.width() * 1.0f / imgWidth * canvasRect.width();
        float rectScale2 = displayRect.height() * 1.0f / imgHeight * canvasRect.height();
        int viewWidth = viewSize.width;
        int viewHeight = viewSize.height;
        float viewsAspect = 1.0f * viewWidth / viewHeight;
        float ratio = rectScale / rectScale2 > viewsAspect
                ? 0.7f / (rectScale / viewWidth)
                : 0.7f / (rectScale2 / viewHeight);
        float scale = Math.min(5.0f, Math.max(ratio, 1.2f));
        Transform2D transform = computeCenteredTransform(displayRect, viewSize, canvasRect, imgWidth, imgHeight, scale);
        // canvasRect is passed as the rect to keep inside the view, so the final translation
        // leaves no empty border around the canvas.
        return adjustTransform(viewWidth, viewHeight, canvasRect, transform);
    }

    // Shifts the translation so that no gap is left between the scaled rect and the view edges.
    public Transform2D adjustTransform(int viewWidth, int viewHeight, Rect displayRect, Transform2D initial) {
        Matrix matrix = (Matrix) this.secondary;
        matrix.reset();
        float width = viewWidth;
        float height = viewHeight;
        // The first mapping includes the translation and shows where the rect currently lands. The
        // second, below, uses scale only and gives the xs values used to solve for t.
        matrix.postTranslate(initial.tx * width / 2.0f, initial.ty * height / 2.0f);
        float scale = initial.scale;
        float contentCenterX = width / 2.0f;
        float contentCenterY = height / 2.0f;
        matrix.postScale(scale, scale, contentCenterX, contentCenterY);
        float[] translated = new float[4];
        matrix.mapPoints(translated, new float[]{displayRect.left, displayRect.top, displayRect.right, displayRect.bottom});
        float scale2 = initial.scale;
        matrix.reset();
        matrix.postScale(scale2, scale2, contentCenterX, contentCenterY);
        float[] scaled = new float[4];
        matrix.mapPoints(scaled, new float[]{displayRect.left, displayRect.top, displayRect.right, displayRect.bottom});
        int adjustedWidth = (int) (translated[2] - translated[0]);
        int adjustedHeight = (int) (translated[3] - translated[1]);
        float rectAspect = displayRect.width() * 1.0f / displayRect.height();
        float tX = initial.tx;
        float tY = initial.ty;
        // Along the rect's relatively longer side the edges are always snapped to the view. Along
        // the other side they are snapped only when the scaled size exceeds the view; otherwise
        // that axis is centred with t=0.
        if (rectAspect > 1.0f * width / height) {
            if (adjustedHeight > viewHeight) {
                if (translated[1] > 0.0f) {
                    tY = -scaled[1] * 2.0f / initial.scale / height;
                } else if (translated[3] < height) {
                    tY = (height - scaled[3]) * 2.0f / initial.scale / height;
                }
            } else {
                tY = 0.0f;
            }
            if (translated[0] > 0.0f) {
                tX = -scaled[0] * 2.0f / initial.scale / width;
            } else if (translated[2] < width) {
                tX = (width - scaled[2]) * 2.0f / initial.scale / width;
            }
        } else {
            if (adjustedWidth > viewWidth) {
                if (translated[0] > 0.0f) {
                    tX = -scaled[0] * 2.0f / initial.scale / width;
                } else if (translated[2] < width) {
                    tX = (width - scaled[2]) * 2.0f / initial.scale / width;
                }
            } else {
                tX = 0.0f;
            }
            if (translated[1] > 0.0f) {
                tY = -scaled[1] * 2.0f / initial.scale / height;
            } else if (translated[3] < height) {
                tY = (height - scaled[3]) * 2.0f / initial.scale / height;
            }
        }
        return new Transform2D(tX, tY, initial.scale);
    }

    public boolean isFlagSet(int flag) {
        // Requires primary to hold a SparseBoolWrapper.
        return ((SparseBoolWrapper) this.primary).mArray.get(flag);
    }

    /**
     * Moves the rect's centre from image coordinates into the canvas and scales it about the view
     * centre. It then solves for the normalised translation that brings that point to the view
     * centre. Example: view width 1000, scalar 2, centre mapping to 700 in the view scales to 900,
     * so tX=(500-900)*2/2/1000=-0.4. The resulting shift is 2*-0.4*500=-400, which lands it at
     * 500. viewWidth/2 uses integer division, so odd sizes lose half a pixel.
     */
    public Transform2D computeCenteredTransform(Rect displayRect, ImageSize viewSize, Rect canvasRect, int imgWidth, int imgHeight, float scalar) {
        int viewWidth = viewSize.width;
        int viewHeight = viewSize.height;
        float relativeX = displayRect.centerX() * 1.0f / imgWidth;
        float relativeY = displayRect.centerY() * 1.0f / imgHeight;
        float[] viewPoint = {relativeX * canvasRect.width() + canvasRect.left, relativeY * canvasRect.height() + canvasRect.top};
        Matrix matrix = (Matrix) this.secondary;
        matrix.reset();
        float viewWidth2 = viewWidth;
        float viewHeight2 = viewHeight;
        matrix.postScale(scalar, scalar, viewWidth2 / 2.0f, viewHeight2 / 2.0f);
        float[] mappedPoint = new float[2];
        matrix.mapPoints(mappedPoint, viewPoint);
        float tX = (viewWidth / 2 - mappedPoint[0]) * 2.0f / scalar / viewWidth2;
        float tY = (viewHeight / 2 - mappedPoint[1]) * 2.0f / scalar / viewHeight2;
        return new Transform2D(tX, tY, scalar);
    }

    @Override
    public DataSource getDescriptor() {
        // Builds a new DefaultDataSource on every call around a data source from the factory in
        // secondary, using the Context in primary.
        return new DefaultDataSource((Context) this.primary, ((DataSource.Factory) this.secondary).createDataSource());
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        ResponseCallback e2 = (ResponseCallback) this.primary;
        ServiceCall request = (ServiceCall) this.secondary;
        try {
            // Exceptions thrown by the callback are swallowed unless throwIfFatal treats them as
            // fatal and rethrows them.
            e2.onFailure(request, e);
        } catch (Throwable th) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(th);
        }
    }

    public void handleActivityResult(AppCompatActivity hostActivity, int requestCode, int resultCode, Intent intent, ResultCallback callback, ResultCallback callback2) {
        Uri data;
        Logger2.log("OnActivityResult", "requestCode=" + requestCode + ", resultCode=" + resultCode + ", filterCode: 14");
        try {
            Activity activity = ContinuationIntercept.findActivity(hostActivity);
            data = null;
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                // Only request code 14 is handled; any other code leaves data null, so nothing is
                // started.
                if (requestCode != 14) {
                } else {
                    if (resultCode != Activity.RESULT_OK) {
                        data = null;
                        Logger2.log("OnActivityResult", "resultCode != Activity.RESULT_OK");
                    } else if (intent != null && intent.getData() != null) {
                        data = intent.getData();
                        try {
                            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION. If the grant fails,
                            // the URI is still processed.
                            hostActivity.grantUriPermission(hostActivity.getPackageName(), data, 1);
                        } catch (Exception unused) {
                        }
                    } else {
                        CommonUtils.showCenterToast(0, hostActivity.getString(R.string.open_font_failed));
                        Logger2.log("OnActivityResult", "onActivityResult failed: data == null");
                    }
                }
            } else {
                Logger2.log("OnActivityResult", "activity == null");
                data = null;
            }
            if (data != null) {
                // Loads the URI off the main thread on the io scheduler and delivers the callbacks
                // on the main thread.
                Observable observable = io.reactivex.Observable.fromCallable(new MultiCallable(3, this, hostActivity, data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                CallbackConsumer errorConsumer = new CallbackConsumer(callback, 0);
                CallbackConsumer successConsumer = new CallbackConsumer(callback2, 1);
                ResultAction completeAction = new ResultAction(this);
                CallbackConsumer subscribeConsumer = new CallbackConsumer(callback, 2);
                LambdaObserver disposable = new LambdaObserver(successConsumer, errorConsumer, completeAction, subscribeConsumer);
                try {
                    observable.subscribe(disposable);
                    // Keeps the running subscription in secondary, so it replaces whatever
                    // secondary held before.
                    this.secondary = disposable;
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable t) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(t);
                    // Non-fatal errors raised while subscribing are reported to RxJavaPlugins and
                    // then rethrown wrapped in a NullPointerException that keeps the original as
                    // its cause.
                    RxJavaPlugins.onError(t);
                    NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    npe.initCause(t);
                    throw npe;
                }
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    public synchronized RegistryEntry getEntry(String key) {
        // Returns null for an unknown key; synchronized with putEntry on the same map.
        return (RegistryEntry) ((HashMap) this.primary).get(key);
    }

    public void clear() {
        this.primary = null;
        this.secondary = null;
    }

    public Object getOrCreateInstance(Class<?> key) {
        // Throws NullPointerException for a null key before any lookup.
        key.getClass();
        ConcurrentHashMap hashMap = (ConcurrentHashMap) this.secondary;
        Object component = hashMap.get(key);
        if (component == null) {
            // Two threads can both run the factory for the same key. putIfAbsent keeps only the
            // first value, and the losing value is discarded so every caller gets the stored one.
            Object value = ((Function1) this.primary).invoke(key);
            component = hashMap.putIfAbsent(key, value);
            if (component == null) {
                return value;
            }
        }
        return component;
    }

    public synchronized Map getUnmodifiableMap() {
        if (((Map) this.secondary) == null) {
            // The copy is made once and cached in secondary, so entries added to primary later are
            // not visible through it.
            Map map = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
            this.secondary = map;
        }
        return (Map) this.secondary;
    }

    @Override
    public void onSizeChanged(float size, int position) {
        BaseFragment fragment = (PromotionFragment) this.primary;
        if (fragment.binding != null) {
            // An out-of-range position yields null from getOrNull and leaves the image unchanged,
            // as does a null binding after the view is gone.
            ProEffectDescribeBean bean = (ProEffectDescribeBean) CollectionsKt.getOrNull((ArrayList) this.secondary, position);
            if (bean != null) {
                // Maps size linearly from 0.9 at size 0 to about 1.0 at size 1; for example, size
                // 0.5 gives 0.95, which gets the 16dp corners.
                float scale = 0.9f + (0.100000024f * size);
                FragmentPromotionBinding binding = (FragmentPromotionBinding) fragment.binding;
                if (((double) scale) < 1.0d) {
                    binding.ivProBgimage.setCornerRadius(DensityUtils.dpToPx(fragment.localeContext, 16.0f));
                } else {
                    binding.ivProBgimage.setCornerRadius(0.0f);
                }
                ((FragmentPromotionBinding) fragment.binding).ivProBgimage.setImageResource(bean.getBgRes());
                ((FragmentPromotionBinding) fragment.binding).ivProBgimage.setScaleX(scale);
                ((FragmentPromotionBinding) fragment.binding).ivProBgimage.setScaleY(scale);
            }
        }
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse httpResponse) {
        ResponseCallback e = (ResponseCallback) this.primary;
        ServiceCall request = (ServiceCall) this.secondary;
        TypedValue2 invokeSuspend = null;
        try {
            // If parsing throws, the callback gets onFailure with that throwable instead of
            // onResponse.
            invokeSuspend = request.parseResponse(httpResponse);
            try {
                e.onResponse(request, invokeSuspend);
            } catch (Throwable th) {
                // A non-fatal exception from the callback's onResponse is swallowed here, so
                // onFailure is not called for it.
                io.reactivex.exceptions.Exceptions.throwIfFatal(th);
            }
        } catch (Throwable th2) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(th2);
            try {
                e.onFailure(request, th2);
            } catch (Throwable th3) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(th3);
            }
        }
    }

    /**
     * Locks are reference counted per key: each release decrements interestedThreads. At zero the
     * entry leaves the map, and its lock object returns to the pool unless the pool already holds
     * 10. A count below 1 throws IllegalStateException. Requires the map and pool layout of
     * constructor kind 15.
     */
    public void releaseLock(String str) {
        WriteLock writeLock;
        synchronized (this) {
            writeLock = (WriteLock) ((HashMap) this.primary).get(str);
            AppFileUtils.checkNotNullWithMessage(writeLock, "Argument must not be null");
            int i = writeLock.interestedThreads;
            if (i >= 1) {
                int i2 = i - 1;
                writeLock.interestedThreads = i2;
                if (i2 == 0) {
                    WriteLock removedLock = (WriteLock) ((HashMap) this.primary).remove(str);
                    // Guards the map invariant that the entry removed is the same lock just
                    // decremented.
                    if (!removedLock.equals(writeLock)) {
                        throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + removedLock + ", safeKey: " + str);
                    }
                    MultiTypeHandler2 pool = (MultiTypeHandler2) this.secondary;
                    synchronized (((ArrayDeque) pool.payload)) {
                        if (((ArrayDeque) pool.payload).size() < 10) {
                            ((ArrayDeque) pool.payload).offer(removedLock);
                        }
                    }
                }
            } else {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + writeLock.interestedThreads);
            }
        }
        // Unlocks only after the bookkeeping is done and outside this object's monitor.
        writeLock.lock.unlock();
    }

    /**
     * If release throws IOException, close is skipped and the exception is swallowed.
     */
    public void closeLock() {
        try {
            ((java.nio.channels.FileLock) this.secondary).release();
            ((java.nio.channels.FileChannel) this.primary).close();
        } catch (IOException e) {
        }
    }

    /**
     * If the base file exists and no backup exists, it is renamed to the backup so the previous
     * content survives until the new write completes. If a backup already exists, it is kept as
     * the last good copy and the base is deleted. A failed rename is only logged.
     */
    public SyncFileOutputStream openAtomicFile() throws IOException {
        File backupFile = (File) this.secondary;
        File baseFile = (File) this.primary;
        if (baseFile.exists()) {
            if (!backupFile.exists()) {
                if (!baseFile.renameTo(backupFile)) {
                    AppUtils6.logInfo("Couldn't rename file " + baseFile + " to backup file " + backupFile);
                }
            } else {
                baseFile.delete();
            }
        }
        try {
            return new SyncFileOutputStream(baseFile);
        } catch (FileNotFoundException e) {
            // Creates the missing parent directories and retries once. mkdirs also returns false
            // when the directory already exists, which leads to the IOException as well.
            File parent = baseFile.getParentFile();
            if (parent == null || !parent.mkdirs()) {
                throw new IOException(ModelPathUtils.concat(baseFile, "Couldn't create "), e);
            }
            try {
                return new SyncFileOutputStream(baseFile);
            } catch (FileNotFoundException e2) {
                throw new IOException(ModelPathUtils.concat(baseFile, "Couldn't create "), e2);
            }
        }
    }

    /**
     * Rebuilds layer drawables layer by layer, turning each bitmap into a rounded ShapeDrawable
     * and returning other drawables unchanged. Layers with the progress or secondaryProgress id
     * are clipped so they reveal according to their level.
     */
    public Drawable toRoundedDrawable(Drawable drawable, boolean isProgress) {
        boolean shouldSetId;
        int id;
        if (drawable instanceof LayerDrawable) {
            LayerDrawable ld = (LayerDrawable) drawable;
            int N = ld.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[N];
            for (int i = 0; i < N; i++) {
                id = ld.getId(i);
                shouldSetId = id == android.R.id.progress || id == android.R.id.secondaryProgress;
                outDrawables[i] = toRoundedDrawable(ld.getDrawable(i), shouldSetId);
            }
            LayerDrawable newLd = new LayerDrawable(outDrawables);
            for (int i = 0; i < N; i++) {
                // Copies the id, gravity, size and insets of each layer, so the rebuilt drawable
                // lays out like the source.
                newLd.setId(i, ld.getId(i));
                newLd.setLayerGravity(i, ld.getLayerGravity(i));
                newLd.setLayerWidth(i, ld.getLayerWidth(i));
                newLd.setLayerHeight(i, ld.getLayerHeight(i));
                newLd.setLayerInsetLeft(i, ld.getLayerInsetLeft(i));
                newLd.setLayerInsetRight(i, ld.getLayerInsetRight(i));
                newLd.setLayerInsetTop(i, ld.getLayerInsetTop(i));
                newLd.setLayerInsetBottom(i, ld.getLayerInsetBottom(i));
                newLd.setLayerInsetStart(i, ld.getLayerInsetStart(i));
                newLd.setLayerInsetEnd(i, ld.getLayerInsetEnd(i));
            }
            return newLd;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (this.secondary == null) {
                // Remembers only the first bitmap encountered; later ones do not replace it.
                this.secondary = bitmap;
            }
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
            // Repeats the bitmap horizontally and stretches its edge pixels vertically, so a short
            // tile fills a wide bar.
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // Gravity 3 is Gravity.LEFT and orientation 1 is ClipDrawable.HORIZONTAL, so the
            // progress layer is revealed from the left as its level rises.
            return isProgress ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
        } else {
            return drawable;
        }
    }

    /**
     * Reads the two drawables named in PROGRESS_ATTRS and installs rounded versions of them on the
     * AbsSeekBar held in primary. The styled attributes are recycled once both are read.
     */
    public void applySeekBarDrawables(AttributeSet attrs, int defStyleAttr) {
        AbsSeekBar seekBar = (AbsSeekBar) this.primary;
        VariantHolder tintTypedArray = VariantHolder.fromStyledAttributes(seekBar.getContext(), attrs, PROGRESS_ATTRS, defStyleAttr);
        Drawable indeterminateDrawable = tintTypedArray.resolveCachedDrawable(0);
        if (indeterminateDrawable != null) {
            if (indeterminateDrawable instanceof AnimationDrawable) {
                AnimationDrawable fromDrawable = (AnimationDrawable) indeterminateDrawable;
                int frameCount = fromDrawable.getNumberOfFrames();
                AnimationDrawable roundedDrawable = new AnimationDrawable();
                roundedDrawable.setOneShot(fromDrawable.isOneShot());
                for (int i = 0; i < frameCount; i++) {
                    Drawable toRoundedDrawable = toRoundedDrawable(fromDrawable.getFrame(i), true);
                    // Level 10000 is the maximum clip level, so every converted frame is shown in
                    // full.
                    toRoundedDrawable.setLevel(10000);
                    roundedDrawable.addFrame(toRoundedDrawable, fromDrawable.getDuration(i));
                }
                roundedDrawable.setLevel(10000);
                indeterminateDrawable = roundedDrawable;
            }
            seekBar.setIndeterminateDrawable(indeterminateDrawable);
        }
        Drawable progressDrawable = tintTypedArray.resolveCachedDrawable(1);
        if (progressDrawable != null) {
            // The top level is not clipped, but inner layers with progress ids still are through
            // the LayerDrawable branch.
            seekBar.setProgressDrawable(toRoundedDrawable(progressDrawable, false));
        }
        tintTypedArray.recycleAttributes();
    }

    public synchronized void putEntry(String key, RegistryEntry entry) {
        MutableStateFlow stateFlow;
        ((HashMap) this.primary).put(key, entry);
        stateFlow = (MutableStateFlow) this.secondary;
        // Publishes a new list copy rather than the live keySet, so a value already emitted is not
        // changed by later puts.
        List<String> mutableList = CollectionsKt.toMutableList(((HashMap) this.primary).keySet());
        // Throws NullPointerException when secondary holds no flow.
        stateFlow.getClass();
        // Every put publishes the current key list.
        stateFlow.setValue(mutableList);
    }

    /**
     * The order sets the indices read in applySeekBarDrawables: 0 is the indeterminate drawable
     * and 1 is the progress drawable.
     */
    public static final int[] PROGRESS_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};

    /**
     * The arguments are stored crosswise: seekBar goes to primary, which applySeekBarDrawables
     * reads, and progressBar goes to secondary.
     */
    public ResourceManager(Object progressBar, Object seekBar) {
        this.secondary = progressBar;
        this.primary = seekBar;
    }

    /**
     * The boolean only selects this overload and is not stored; channel and lock are the pair
     * closeLock releases.
     */
    public ResourceManager(boolean unusedFlag, Object channel, Object lock) {
        this.primary = channel;
        this.secondary = lock;
    }

    /**
     * Sets up the factory and concurrent cache used by getOrCreateInstance.
     */
    public ResourceManager(Function1 function1) {
        this.primary = function1;
        this.secondary = new ConcurrentHashMap();
    }

    /**
     * Kind 17 keeps the given context and adds the Matrix the transform methods need. Other kinds
     * keep only the application context, with null staying null.
     */
    public ResourceManager(Context context, int kind) {
        switch (kind) {
            case 17:
                this.primary = context;
                this.secondary = new Matrix();
                return;
            default:
                this.primary = context == null ? null : context.getApplicationContext();
                return;
        }
    }

    public ResourceManager(ImmutableList playerIds, int[] groupedAuthorizedTransports) {
        // The ids are copied into an immutable list, while the int array is stored by reference.
        this.primary = ImmutableList.copyOf(playerIds);
        this.secondary = groupedAuthorizedTransports;
    }

    public ResourceManager(Object obj) {
        this.primary = obj;
    }
}
