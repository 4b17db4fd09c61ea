/*
 * Wraps many unrelated helpers in one class: each constructor sets `kind` and puts the objects
 * that one group of methods needs into the three `Object` slots, and those methods cast the slots
 * back. The groups cover a `MediaCodec` adapter, `TypedArray` attribute lookups, a work-database
 * table for system ids, window-layout broadcasting, lifecycle event posting, spline interpolation,
 * caption track setup, Firebase-style encoding and mediation ad load callbacks. Only `onFailure`,
 * `onAdLoaded` and `toString` branch on `kind`. Every other method assumes the slots hold what its
 * matching constructor stored, so calling it on an instance built another way fails with a
 * `ClassCastException` or `NullPointerException`.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Surface;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LifecycleService;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationInterscrollerAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.internal.ads.zzaaq;
import com.google.android.gms.internal.ads.zzaat;
import com.google.android.gms.internal.ads.zzagk;
import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzarv;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzbwa;
import com.google.android.gms.internal.ads.zzbwl;
import com.google.android.gms.internal.ads.zzbwv;
import com.google.android.gms.internal.ads.zzbxe;
import com.google.android.gms.internal.ads.zzbxk;
import com.google.android.gms.internal.ads.zzbxq;
import com.google.android.gms.internal.ads.zzbyg;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzgxj;
import com.google.android.gms.internal.ads.zzgxm;
import com.google.android.gms.internal.ads.zzhc;
import com.google.android.gms.internal.ads.zzt;
import com.google.android.gms.internal.ads.zzv;
import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import io.reactivex.disposables.Disposable;
import androidx.lifecycle.Lifecycle;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.exoplayer2.util.Util;
import kotlinx.coroutines.CoroutineScopeKt;
import java.util.concurrent.Executor;
import androidx.core.util.Consumer;
import androidx.window.layout.WindowInfoTracker;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.ExecutorsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class VariantHolder implements SingleCallback, TrackingListener, ResultObserver, MediaCodecAdapter, CodecAdapter, zzaat {
    /**
     * Set by every constructor and final. Only `onFailure` (26, 27, 28, other), `onAdLoaded` (same
     * split) and `toString` (9) read it to pick a branch.
     */
    public final int kind;
    /**
     * What the three slots hold depends on which constructor ran. Unset slots stay null, for
     * example `tertiary` in the `MediaCodec` constructor from API 21 on.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Pins `Locale.US`, so numbers are formatted the same way on every device regardless of the
     * user's locale settings.
     */
    public static String format(String pattern, Object... args) {
        return String.format(Locale.US, pattern, args);
    }

    /**
     * `type` is passed as the default style attribute with no default style resource. The returned
     * holder owns the `TypedArray` until `recycleAttributes` is called.
     */
    public static VariantHolder fromStyledAttributes(Context context, AttributeSet attrs, int[] attrs2, int type) {
        TypedArray tArray = context.obtainStyledAttributes(attrs, attrs2, type, 0);
        return new VariantHolder(context, tArray);
    }

    // Cubic Hermite interpolation over the sampled points, using the stored slopes.
    public float interpolate(float i) {
        // `primary` holds the knot x values in ascending order, `secondary` the y values and
        // `tertiary` the slopes. All three are indexed in parallel.
        float[] y = (float[]) this.secondary;
        float[] x = (float[]) this.primary;
        int n = x.length;
        // A NaN input is returned unchanged rather than being clamped to an end value.
        if (Float.isNaN(i)) {
            return i;
        }
        int i_f = 0;
        // Inputs at or below the first knot clamp to the first y, so no extrapolation happens on
        // either side.
        if (i <= x[0]) {
            return y[0];
        }
        int n_m1 = n - 1;
        // Inputs at or above the last knot clamp to the last y. This guarantees the scan below
        // stops before index n-1.
        if (i >= x[n_m1]) {
            return y[n_m1];
        }
        int i_f_2;
        float x_next;
        // A linear scan finds i_f such that x[i_f] <= i < x[i_f+1], and returns y directly on an
        // exact knot hit. For x={0,1,2} and i=1.5, step one sees x[1]=1 <= 1.5 and moves on; step
        // two sees x[2]=2 > 1.5, so i_f=1.
        while (true) {
            i_f_2 = i_f + 1;
            x_next = x[i_f_2];
            if (!(i >= x_next)) {
                break;
            }
            if (i == x_next) {
                return y[i_f_2];
            }
            i_f = i_f_2;
        }
        float x_f = x[i_f];
        // t_x is the segment width and t maps the input into 0..1 across the segment. For i=1.5 in
        // [1,2], t_x=1 and t=0.5.
        float t_x = x_next - x_f;
        float t = (i - x_f) / t_x;
        float y_f = y[i_f];
        float t2 = 2.0F * t;
        float[] m = (float[]) this.tertiary;
        // start is the left-end part, (1+2t)·y0 + t·h·m0. It is later multiplied by (1−t)², giving
        // the Hermite basis terms h00 and h10.
        float start = m[i_f] * t_x * t + (t2 + 1.0F) * y_f;
        float s = 1.0F - t;
        float end = (3.0F - t2) * y[i_f_2];
        // Adds the right-end part, ((3−2t)·y1 + (t−1)·h·m1)·t², which gives h01 and h11. With
        // y0=0, y1=1, both slopes 0 and t=0.5: start=0, end=2, so the result is 2·0.25 = 0.5.
        return ((t - 1.0F) * (t_x * m[i_f_2]) + end) * t * t + start * s * s;
    }

    public void publishWindowLayout(Activity activity, WindowLayout newLayout) {
        // `tertiary` maps each activity to the last layout sent. As a `WeakHashMap`, it drops
        // entries once an activity is no longer strongly reachable. `secondary` is the lock
        // guarding it.
        WeakHashMap weakHashMap = (WeakHashMap) this.tertiary;
        ReentrantLock reentrantLock = (ReentrantLock) this.secondary;
        reentrantLock.lock();
        try {
            // An unchanged layout for the same activity returns early, so listeners are not told
            // twice about the same layout.
            if (newLayout.equals((WindowLayout) weakHashMap.get(activity))) {
                return;
            }
            WindowLayout previousLayout = (WindowLayout) weakHashMap.put(activity, newLayout);
        } finally {
            reentrantLock.unlock();
        }
        // Listeners are notified after the lock is released. Only entries registered for this
        // activity get the layout; each records it as `lastLayout` before its consumer is called.
        for (LayoutListenerEntry listenerInfo : ((LayoutListenerRegistry) ((CallbackAdapter) this.primary).target).listeners) {
            if (!listenerInfo.activity.equals(activity)) {
                continue;
            }
            listenerInfo.lastLayout = newLayout;
            listenerInfo.consumer.accept(newLayout);
        }
    }

    public void scheduleRunnable(Lifecycle.Event event) {
        // Any runnable still stored from the previous call is run inline first. The field then
        // always points at the runnable for the newest event.
        MultiTaskRunnable2 tVar = (MultiTaskRunnable2) this.tertiary;
        if (tVar != null) {
            tVar.run();
        }
        MultiTaskRunnable2 tVar2 = new MultiTaskRunnable2((LifecycleRegistry) this.primary, event);
        // `postAtFrontOfQueue` makes the new event run before messages already waiting on the
        // `Handler`'s looper.
        this.tertiary = tVar2;
        ((Handler) this.secondary).postAtFrontOfQueue(tVar2);
    }

    /**
     * After this, the `resolve*` methods on this instance must not be used, because they read the
     * same `TypedArray`.
     */
    public void recycleAttributes() {
        ((TypedArray) this.secondary).recycle();
    }

    public void deleteByWorkSpecId(String workSpecId) {
        WorkDatabase workDatabase_Impl = (WorkDatabase_Impl) this.primary;
        // The main-thread check runs before the shared statement is acquired, so a failing check
        // leaves nothing acquired.
        workDatabase_Impl.assertNotMainThread();
        SharedStatement statement = (SystemIdDeleteStatement) this.tertiary;
        BoundStatement acquire = statement.acquire();
        // A null id binds SQL NULL. Because `work_spec_id=NULL` is never true in SQL, a null id
        // would match no rows.
        if (workSpecId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, workSpecId);
        }
        workDatabase_Impl.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            workDatabase_Impl.setTransactionSuccessful();
        } finally {
            workDatabase_Impl.endTransaction();
            statement.release(acquire);
        }
    }

    public void initCaptionTracks(zzagk zzagk2, zzarv zzarv2) {
        // Fills `secondary` slot by slot, one output track per format in the `primary` list. Both
        // have the same length, fixed by the `List` constructor.
        for (int i = 0; i < ((zzaht[]) this.secondary).length; i++) {
            zzarv2.a();
            zzarv2.b();
            zzaht zzaht = zzagk2.c(zzarv2.d, 3);
            zzv zzv = (zzv) ((List) this.primary).get(i);
            String str = zzv.o;
            boolean equals = "application/cea-608".equals(str);
            boolean z = false;
            // z is true only for the CEA-608 and CEA-708 caption MIME types. It is handed to the
            // check on the next line with a message naming the rejected type.
            if (equals || "application/cea-708".equals(str)) {
                z = true;
            }
            zzguk.e(z, "Invalid closed caption MIME type provided: %s", str);
            // Builds a new format that takes the caption MIME type and the MPEG transport stream
            // type `video/mp2t`, and copies four fields from the source format at index i.
            zzt zzt = new zzt();
            zzarv2.b();
            zzt.a = zzarv2.e;
            zzt.d("video/mp2t");
            zzt.e(str);
            zzt.e = zzv.e;
            zzt.d = zzv.d;
            zzt.M = zzv.N;
            zzt.q = zzv.r;
            zzaht.e(new zzv(zzt));
            ((zzaht[]) this.secondary)[i] = zzaht;
        }
    }

    public void onUserDataPayload(long timeUs, zzeu data) {
        // The payload is forwarded only when `B()` is at least 9 and the next three values read
        // match 434, 1195456820 and 3. Anything else is ignored without error.
        int B = data.B();
        if (B >= 9) {
            int b = data.b();
            int b2 = data.b();
            int K = data.K();
            if (b == 434 && b2 == 1195456820 && K == 3) {
                ((zzhc) this.tertiary).b(timeUs, data);
            }
        }
    }

    /**
     * Masks `uiMode` with `UI_MODE_NIGHT_MASK` (48) and compares with `UI_MODE_NIGHT_YES` (32).
     * For example, a uiMode of 33 gives 32 (true), while 17 gives 16 (false).
     */
    public boolean isNightMode() {
        return (((Activity) this.primary).getResources().getConfiguration().uiMode & 48) == 32;
    }

    /**
     * Note the slot order: the first object goes to `tertiary`, the second to `primary` and the
     * third to `secondary`.
     */
    public VariantHolder(Object obj, Object obj2, Object obj3, boolean on, int kind) {
        this.kind = kind;
        this.tertiary = obj;
        this.primary = obj2;
        this.secondary = obj3;
    }

    @Override
    public MediaFormat getOutputFormat() {
        return ((MediaCodec) this.primary).getOutputFormat();
    }

    @Override
    public void setParameters(Bundle params) {
        ((MediaCodec) this.primary).setParameters(params);
    }

    /**
     * Kind 25 keeps the activity and its `WindowManager`, looked up by the `"window"` service
     * name.
     */
    public VariantHolder(Activity activity) {
        this.kind = 25;
        this.tertiary = null;
        this.primary = activity;
        this.secondary = (WindowManager) activity.getSystemService("window");
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stores the new subscription through `DisposableUtil.replace` into the slot held in
        // `primary`.
        DisposableUtil.replace((DisposableSlot) this.primary, d);
    }

    /**
     * The timestamp is in nanoseconds and tells the codec when to render this buffer to its
     * surface.
     */
    @Override
    public void renderOutputBufferAt(int index, long timestampNs) {
        ((MediaCodec) this.primary).releaseOutputBuffer(index, timestampNs);
    }

    public VariantHolder(List list) {
        this.kind = 24;
        this.primary = list;
        // The array starts with null entries and is sized to match the list. `initCaptionTracks`
        // must run before the entries are used.
        this.secondary = new zzaht[list.size()];
        // The reader gets a listener that refers back to this holder, and is configured with
        // `a(3)` right after creation.
        this.tertiary = new zzhc(new DispatchingListener(22, this));
        ((zzhc) this.tertiary).a(3);
    }

    @Override
    public int dequeueInputBufferIndex() {
        // A zero timeout makes this non-blocking. `MediaCodec` returns -1 (`INFO_TRY_AGAIN_LATER`)
        // when no input buffer is free.
        return ((MediaCodec) this.primary).dequeueInputBuffer(0);
    }

    public VariantHolder(WorkDatabase_Impl database) {
        this.kind = 12;
        this.primary = database;
        // The entity adapter serves `insertSystemIdInfo`, and the delete statement is the shared
        // one that `deleteByWorkSpecId` acquires and releases.
        this.secondary = new EntityAdapter(database, 2);
        this.tertiary = new SystemIdDeleteStatement(database, 0);
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        int i;
        MediaCodec mediaCodec = (MediaCodec) this.primary;
        // -3 is `INFO_OUTPUT_BUFFERS_CHANGED`. The loop hides it from callers, so they only see a
        // buffer index or another status.
        do {
            i = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
            if (i == -3 && Util.SDK_INT < 21) {
                // Below API 21, the cached array read by `getOutputBuffer` is refreshed here;
                // otherwise it would point at stale buffers.
                this.tertiary = mediaCodec.getOutputBuffers();
            }
        } while (i == -3);
        return i;
    }

    @Override
    public void flush() {
        ((MediaCodec) this.primary).flush();
    }

    public VariantHolder(LifecycleService service) {
        this.kind = 5;
        this.primary = new LifecycleRegistry(service);
        // `new Handler()` binds to the calling thread's `Looper`, so this constructor must run on
        // a looper thread or it throws.
        this.secondary = new Handler();
    }

    /**
     * A general constructor: the slots are filled in plain order with no checks.
     */
    public VariantHolder(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    public VariantHolder(ExecutorService executor) {
        this.kind = 19;
        // Kind 19: `secondary` posts to the main thread, `primary` runs submitted tasks one at a
        // time on the given pool, and `tertiary` is an executor built around this holder.
        this.secondary = new Handler(Looper.getMainLooper());
        this.tertiary = new Executor2(1, this);
        this.primary = new SerialExecutor2(executor);
    }

    public void launchOnce(BaseActivity activity, Executor executorPool, Consumer consumer) {
        DispatchingListener dispatchingListener = (DispatchingListener) this.primary;
        // The flow is obtained before taking the lock, even when the consumer turns out to be
        // registered already.
        Flow async = WindowInfoTracker.getOrCreate(activity).windowLayoutInfo(activity);
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.tertiary;
        ReentrantLock reentrantLock = (ReentrantLock) this.secondary;
        reentrantLock.lock();
        try {
            // Under the lock, each consumer gets at most one collecting coroutine. A repeat call
            // with the same consumer does nothing, and the stored `Job` is kept keyed by the
            // consumer.
            if (linkedHashMap.get(consumer) == null) {
                // The coroutine runs on a dispatcher made from `executorPool`. Every layout value
                // the flow emits is passed to the consumer on that executor.
                linkedHashMap.put(consumer, BuildersKt.launch(CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(executorPool)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, c) -> async.collect((FlowCollector) (v, c2) -> { consumer.accept(v); return Unit.INSTANCE; }, (Continuation) c)));
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    public VariantHolder(DispatchingListener dispatchingListener) {
        this.kind = 18;
        this.primary = dispatchingListener;
        this.secondary = new ReentrantLock();
        // Insertion-ordered map from consumer to its running collection `Job`, guarded by the lock
        // in `secondary`.
        this.tertiary = new LinkedHashMap<>();
    }

    public VariantHolder(int i) {
        this.kind = i;
        // Kind 3 gets a new set, a helper and a channel holder. Kind 20 shares one immutable empty
        // list in both `primary` and `secondary`. Any other kind leaves every slot null.
        switch (i) {
            case 3: {
                NativeLibraryHelper helper = new NativeLibraryHelper(12);
                ChannelHolder channelHolder = new ChannelHolder();
                this.primary = new HashSet<>();
                this.secondary = helper;
                this.tertiary = channelHolder;
                return;
            }
            case 20:
                this.secondary = this.primary = Collections.EMPTY_LIST;
                return;
            default:
                return;
        }
    }

    public VariantHolder(ContainingDeclaration containingDeclaration, List list, VariantHolder enumList) {
        this.kind = 1;
        this.primary = containingDeclaration;
        this.secondary = list;
        this.tertiary = enumList;
    }

    @Override
    public void onSuccess(Object obj) {
        DisposableSlot disposableSlot = (DisposableSlot) this.primary;
        // RxJava internals, not reachable from outside it; nothing in the app creates this kind.
    }

    public VariantHolder(ReflectionTarget target, Method[] methods, Method method) {
        this.kind = 17;
        this.primary = target;
        this.secondary = methods;
        this.tertiary = method;
    }

    /**
     * A resource id is resolved through AppCompatResources. Inline values, or an id of 0, fall back to the
     * TypedArray's own drawable.
     */
    public Drawable resolveDrawable(int i) {
        int n;
        TypedArray tArray = (TypedArray) this.secondary;
        // `getResourceId` is reached only when the attribute has a value. An id of 0 sends the
        // lookup to the `TypedArray`'s own `getDrawable`.
        if (tArray.hasValue(i) && (n = tArray.getResourceId(i, 0)) != 0) {
            return androidx.appcompat.content.res.AppCompatResources.getDrawable((Context) this.primary, n);
        }
        return tArray.getDrawable(i);
    }

    public Drawable resolveCachedDrawable(int i) {
        int n;
        // Unlike `resolveDrawable`, there is no fallback here: a missing attribute or an inline
        // value yields null.
        if (!((TypedArray) this.secondary).hasValue(i) || (n = ((TypedArray) this.secondary).getResourceId(i, 0)) == 0) {
            return null;
        }
        CachedDrawableManager manager = CachedDrawableManager.getInstance();
        Context context = (Context) this.primary;
        // The lookup holds the manager's monitor, so concurrent callers on the shared instance are
        // serialized.
        synchronized (manager) {
            return manager.resourceManager.getDrawable(context, n, true);
        }
    }

    /**
     * Falls back to the TypedArray's own value when there is no resource id or AppCompatResources returns
     * null.
     */
    public ColorStateList resolveColorStateList(int i) {
        TypedArray tArray = (TypedArray) this.secondary;
        if (tArray.hasValue(i)) {
            int n = tArray.getResourceId(i, 0);
            if (n != 0) {
                // `AppCompatResources` is tried first for a referenced resource. A null result
                // drops through to the `TypedArray` lookup below.
                ColorStateList x = androidx.appcompat.content.res.AppCompatResources.getColorStateList((Context) this.primary, n);
                if (x != null) {
                    return x;
                }
            }
        }
        return tArray.getColorStateList(i);
    }

    public Typeface resolveFont(int i, int i2, FontCallback callback) {
        // With no resource id there is nothing to load, so null is returned before any
        // `TypedValue` is allocated.
        int n = ((TypedArray) this.secondary).getResourceId(i, 0);
        if (n == 0) {
            return null;
        }
        // One `TypedValue` is created on first use and reused for later font loads through this
        // holder, so it is not safe to share across threads.
        if (((TypedValue) this.tertiary) == null) {
            this.tertiary = new TypedValue();
        }
        Context context = (Context) this.primary;
        TypedValue typedValue = (TypedValue) this.tertiary;
        ThreadLocal threadLocal = FontLoader.typedValueCache;
        // A restricted context cannot load font resources, so this returns null before
        // `FontLoader` is called.
        if (context.isRestricted()) {
            return null;
        }
        return FontLoader.loadFont(context, n, typedValue, i2, callback, true, false);
    }

    public SystemIdRecord getSystemIdInfo(String workSpecId) {
        WorkDatabase workDatabase_Impl = (WorkDatabase_Impl) this.primary;
        // A query with one bind argument. A null id binds NULL, which matches no rows.
        RoomQuery acquire = RoomQuery.acquire(1, "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?");
        if (workSpecId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, workSpecId);
        }
        workDatabase_Impl.assertNotMainThread();
        Cursor query = workDatabase_Impl.query(acquire);
        SystemIdRecord systemIdInfo;
        try {
            int n = query.getColumnIndexOrThrow("work_spec_id");
            int n_1 = query.getColumnIndexOrThrow("system_id");
            // Only the first matching row is read. When there is no row, the result is null.
            if (query.moveToFirst()) {
                systemIdInfo = new SystemIdRecord(query.getString(n), query.getInt(n_1));
            } else {
                systemIdInfo = null;
            }
        } finally {
            // The cursor is closed and the query released on both normal return and exception.
            query.close();
            acquire.release();
        }
        return systemIdInfo;
    }

    public File getLibraryFile(Context context, String str) {
        // `getDir` with mode 0 (`MODE_PRIVATE`) creates or opens an app-private directory, which
        // Android names with an `app_` prefix. The file name comes from
        // `NativeLibraryHelper.mapLibraryName`.
        return new File(context.getDir("lib", 0), NativeLibraryHelper.mapLibraryName(str));
    }

    public void insertSystemIdInfo(SystemIdRecord info) {
        WorkDatabase workDatabase_Impl = (WorkDatabase_Impl) this.primary;
        workDatabase_Impl.assertNotMainThread();
        // The insert runs in a transaction. If `store` throws, the transaction ends without being
        // marked successful and is rolled back.
        workDatabase_Impl.beginTransaction();
        try {
            ((EntityAdapter) this.secondary).store(info);
            workDatabase_Impl.setTransactionSuccessful();
        } finally {
            workDatabase_Impl.endTransaction();
        }
    }

    public VariantHolder(MediaCodec mediaCodec) {
        this.kind = 11;
        this.primary = mediaCodec;
        // Before API 21, buffers can only be reached through these arrays. From 21 on they stay
        // null, and the getters ask the codec per index.
        if (Util.SDK_INT < 21) {
            this.secondary = mediaCodec.getInputBuffers();
            this.tertiary = mediaCodec.getOutputBuffers();
        }
    }

    public VariantHolder(Uri pairingUri) {
        this.kind = 10;
        // Kind 10 keeps the original URI in `tertiary`, the base in `primary` and the derived URI
        // in `secondary`.
        this.tertiary = pairingUri;
        Uri baseUri = StorageEndpoints.baseUri;
        this.primary = baseUri;
        String host = pairingUri.getAuthority();
        // The authority is added as an already-encoded segment after `/b/`, while the path goes
        // through `appendPath`, which encodes it. A normalized path of `images/cat.png` therefore
        // becomes the single segment `images%2Fcat.png` under `/o/`.
        Uri.Builder builder = baseUri.buildUpon().appendPath("b").appendEncodedPath(host);
        String path = ImageLoadUtils.normalizePath(pairingUri.getPath());
        // An empty or root path leaves the URI at `<base>/b/<authority>`, with no `/o/` part.
        if (path.length() > 0 && !"/".equals(path)) builder = builder.appendPath("o").appendPath(path);
        this.secondary = builder.build();
    }

    public VariantHolder(Context context, LocationManager locationManager) {
        this.kind = 16;
        this.tertiary = new LocationCache();
        this.primary = context;
        this.secondary = locationManager;
    }

    public VariantHolder(int i, String str, ArrayList arrayList, byte[] byte_arr) {
        this.kind = 15;
        this.primary = str;
        // A null list becomes the shared empty list. Otherwise the result is a read-only view, so
        // later changes the caller makes to `arrayList` still show through.
        this.secondary = arrayList == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(arrayList);
        this.tertiary = byte_arr;
    }

    @Override
    public void setVideoScalingMode(int mode) {
        ((MediaCodec) this.primary).setVideoScalingMode(mode);
    }

    public VariantHolder(Context context, TypedArray typedArray) {
        this.kind = 13;
        this.primary = context;
        // Kind 13 owns the `TypedArray` until `recycleAttributes` is called.
        this.secondary = typedArray;
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        if (Util.SDK_INT >= 21) {
            return ((MediaCodec) this.primary).getInputBuffer(index);
        }
        // The cached array is filled by the `MediaCodec` constructor.
        return ((ByteBuffer[]) this.secondary)[index];
    }

    public VariantHolder(CallbackAdapter adapter) {
        this.kind = 7;
        this.primary = adapter;
        this.secondary = new ReentrantLock();
        this.tertiary = new WeakHashMap<>();
    }

    @Override
    public void setOutputSurface(Surface surface) {
        ((MediaCodec) this.primary).setOutputSurface(surface);
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        if (Util.SDK_INT >= 21) {
            return ((MediaCodec) this.primary).getOutputBuffer(index);
        }
        // The array is filled at construction and refreshed whenever `dequeueOutputBufferIndex`
        // sees a buffers-changed status.
        return ((ByteBuffer[]) this.tertiary)[index];
    }

    /**
     * The offset is fixed at 0, so data must start at the beginning of the input buffer.
     */
    @Override
    public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.primary).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void releaseOutputBuffer(int index, boolean render) {
        ((MediaCodec) this.primary).releaseOutputBuffer(index, render);
    }

    @Override
    public void onFailure(AdError error) {
        // `kind` selects which callback type `primary` holds. In every branch a `RemoteException`
        // is only logged and the method returns normally.
        switch (this.kind) {
            case 26:
                try {
                    String name = ((Adapter) this.secondary).getClass().getCanonicalName();
                    int errorCode = error.getCode();
                    String errorMessage = error.b;
                    String errorDomain = error.c;
                    // The `StringBuilder` capacity is precomputed as the sum of the fixed text
                    // lengths and the string lengths of the four values, so it does not need to
                    // grow.
                    zzo.a(new StringBuilder(String.valueOf(name).length() + 41 + String.valueOf(errorCode).length() + 17 + String.valueOf(errorMessage).length() + 16 + String.valueOf(errorDomain).length()).append(name).append("failed to load mediation ad: ErrorCode = ").append(errorCode).append(". ErrorMessage = ").append(errorMessage).append(". ErrorDomain = ").append(errorDomain).toString());
                    zzbwa callback = (zzbwa) this.primary;
                    // The callback receives three calls in this order, each built from the error's
                    // code, message or `b()` value.
                    callback.p0(error.b());
                    callback.z5(error.getCode(), errorMessage);
                    callback.d(error.getCode());
                    return;
                } catch (RemoteException unused) {
                    zzo.c();
                    return;
                }
            case 27:
                try {
                    ((zzbxk) this.primary).b(error.b());
                    return;
                } catch (RemoteException unused2) {
                    zzo.c();
                    return;
                }
            case 28:
                try {
                    ((zzbxe) this.primary).b(error.b());
                    return;
                } catch (RemoteException unused3) {
                    zzo.c();
                    return;
                }
            default:
                try {
                    ((zzbxq) this.primary).b(error.b());
                    return;
                } catch (RemoteException unused4) {
                    zzo.c();
                    return;
                }
        }
    }

    @Override
    public com.google.android.gms.internal.ads.a0 o(int rendererIndex, zzbg group, int[] supports) {
        // Collects a result for each track index up to `group.a` into a builder with initial
        // capacity 4, then returns what `f()` builds from it.
        Object emptyList = zzgxm.b;
        zzgxj builder = new zzgxj(4);
        for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
            String third = (String) this.tertiary;
            String second = (String) this.secondary;
            zzaaq parameters = (zzaaq) this.primary;
            // Google Mobile Ads internals, not reachable from outside it; nothing in the app creates this kind.
        }
        return builder.f();
    }

    /**
     * As with `queueInputBuffer`, the offset is 0. The flags are also 0, and the crypto settings
     * come from `info.cryptoInfo`.
     */
    @Override
    public void queueSecureInputBuffer(int index, CryptoData info, long presentationTimeUs) {
        ((MediaCodec) this.primary).queueSecureInputBuffer(index, 0, info.cryptoInfo, presentationTimeUs, 0);
    }

    @Override
    public void setOnFrameRenderedListener(FrameRenderedListener listener, Handler handler) {
        ((MediaCodec) this.primary).setOnFrameRenderedListener(new FrameRenderedBridge(this, listener, 1), handler);
    }

    public void encodeTo(EventStoreResult eventStoreResult, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        HashMap encoders;
        // The context is given both encoder maps and the `tertiary` object, so nested values can
        // be encoded by their own types.
        EncoderContext encoderContext = new EncoderContext(byteArrayOutputStream, encoders = (HashMap) this.primary, (HashMap) this.secondary, (EffectHost) this.tertiary);
        EffectHost objectEncoder = (EffectHost) encoders.get(EventStoreResult.class);
        // A missing top-level encoder fails fast with `EncodingException` before anything is
        // written to the stream.
        if (objectEncoder == null) {
            throw new EncodingException(HashUtils2.messageFor(EventStoreResult.class, "No encoder for "));
        }
        objectEncoder.write(eventStoreResult, encoderContext);
    }

    @Override
    public void release() {
        // The cached buffer arrays are dropped before the codec is released. After this call,
        // every other method on this instance would fail.
        this.secondary = null;
        this.tertiary = null;
        ((MediaCodec) this.primary).release();
    }

    public void executeTask(Runnable command) {
        ((SerialExecutor2) this.primary).execute(command);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Prints each knot as `(x, y: slope)` from the three parallel arrays. Two knots would
            // print as `[(0.0, 0.0: 1.0), (1.0, 1.0: 1.0)]`.
            case 9: {
                StringBuilder append = new StringBuilder("[");
                float[] fArr = (float[]) this.primary;
                int i = fArr.length;
                for (int i2 = 0; i2 < i; i2++) {
                    if (i2 != 0) {
                        append.append(", ");
                    }
                    append.append("(");
                    append.append(fArr[i2]);
                    append.append(", ");
                    append.append(((float[]) this.secondary)[i2]);
                    append.append(": ");
                    append.append(((float[]) this.tertiary)[i2]);
                    append.append(")");
                }
                return append.append("]").toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public void onError(Throwable e) {
        // RxJava internals, not reachable from outside it; nothing in the app creates this kind.
    }

    @Override
    public Object onAdLoaded(Object obj) {
        MediationCallbackWrapper wrapper = null;
        switch (this.kind) {
            // The interscroller ad is stored on the `tertiary` object before `E1()` is called. The
            // returned wrapper holds the same callback.
            case 26: {
                zzbwa callback = (zzbwa) this.primary;
                MediationInterscrollerAd ad = (MediationInterscrollerAd) obj;
                try {
                    ((zzbwv) this.tertiary).j = ad;
                    callback.E1();
                } catch (RemoteException e) {
                    zzo.c();
                }
                return new zzbwl(callback);
            }
            case 27: {
                zzbxk callback = (zzbxk) this.primary;
                MediationInterstitialAd ad = (MediationInterstitialAd) obj;
                // A null ad is logged and reported through `f`, and the method returns null.
                // Otherwise the ad is stored in `tertiary` and `K()` is called.
                if (ad == null) {
                    zzo.e("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        callback.f("Adapter returned null.");
                    } catch (RemoteException e) {
                        zzo.c();
                    }
                } else {
                    try {
                        ((zzbyg) this.tertiary).c = ad;
                        callback.K();
                    } catch (RemoteException e) {
                        zzo.c();
                    }
                    zzbwa adapterCallback = (zzbwa) this.secondary;
                    // The returned wrapper is built from the adapter callback in `secondary`, not
                    // from the load callback in `primary`.
                    wrapper = new MediationCallbackWrapper(adapterCallback);
                }
                return wrapper;
            }
            case 28: {
                zzbxe callback = (zzbxe) this.primary;
                MediationAppOpenAd ad = (MediationAppOpenAd) obj;
                // Same null handling as kind 27. A non-null app-open ad is stored in the `e` field
                // of `tertiary`.
                if (ad == null) {
                    zzo.e("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        callback.f("Adapter returned null.");
                    } catch (RemoteException e) {
                        zzo.c();
                    }
                } else {
                    try {
                        ((zzbyg) this.tertiary).e = ad;
                        callback.K();
                    } catch (RemoteException e) {
                        zzo.c();
                    }
                    zzbwa adapterCallback = (zzbwa) this.secondary;
                    wrapper = new MediationCallbackWrapper(adapterCallback);
                }
                return wrapper;
            }
            default: {
                zzbxq callback = (zzbxq) this.primary;
                MediationRewardedAd ad = (MediationRewardedAd) obj;
                // The default branch handles rewarded ads: null is reported and returns null,
                // while a non-null ad is stored in field `d`.
                if (ad == null) {
                    zzo.e("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        callback.f("Adapter returned null.");
                    } catch (RemoteException e) {
                        zzo.c();
                    }
                } else {
                    try {
                        ((zzbyg) this.tertiary).d = ad;
                        callback.K();
                    } catch (RemoteException e) {
                        zzo.c();
                    }
                    zzbwa adapterCallback = (zzbwa) this.secondary;
                    wrapper = new MediationCallbackWrapper(adapterCallback);
                }
                return wrapper;
            }
        }
    }

    public static VariantHolder sharedInstance;
}
