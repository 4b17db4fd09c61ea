/*
 * Bundles many unrelated jobs into one class: the integer kind, fixed at construction, decides
 * what the five untyped slots first, second, third, primary and secondary hold and which methods
 * make sense. Each constructor fills the slots for one role, and each method casts them back to
 * the types that role stored, so calling a method on an instance of another kind fails with a
 * ClassCastException or NullPointerException. The roles shown include a chunked HTTP upload
 * client, timed cue building over a sorted timestamp array, a lazily created ViewModel, a GPU
 * filter and texture pipeline, ad load success and failure handling, banner view setup and
 * forwarding to a session encoder. Methods shared by several roles switch on kind to pick the
 * branch that matches the slots.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.AppLovinUtils;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzg;
import com.google.android.gms.internal.ads.zzanu;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbla;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzcvn;
import com.google.android.gms.internal.ads.zzcx;
import com.google.android.gms.internal.ads.zzcyl;
import com.google.android.gms.internal.ads.zzczb;
import com.google.android.gms.internal.ads.zzdhf;
import com.google.android.gms.internal.ads.zzdmx;
import com.google.android.gms.internal.ads.zzdoe;
import com.google.android.gms.internal.ads.zzdpa;
import com.google.android.gms.internal.ads.zzese;
import com.google.android.gms.internal.ads.zzesj;
import com.google.android.gms.internal.ads.zzesn;
import com.google.android.gms.internal.ads.zzeua;
import com.google.android.gms.internal.ads.zzeup;
import com.google.android.gms.internal.ads.zzeux;
import com.google.android.gms.internal.ads.zzfgl;
import com.google.android.gms.internal.ads.zzfhc;
import com.google.android.gms.internal.ads.zzfjg;
import com.google.android.gms.internal.ads.zzfld;
import com.google.android.gms.internal.ads.zzflo;
import com.google.android.gms.internal.ads.zzfmt;
import com.google.android.gms.internal.ads.zzfmy;
import com.google.android.gms.internal.ads.zzfqw;
import com.google.android.gms.internal.ads.zzfrg;
import com.google.android.gms.internal.ads.zzfrj;
import com.google.android.gms.internal.ads.zzhcv;
import com.ixdaza.ai_task_boot.upload.AiTaskUploadServiceApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Executor;

import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;

import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;
import io.reactivex.Scheduler;
import kotlin.ResultKt;
import kotlin.reflect.KClass;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import androidx.lifecycle.ViewModel;
import com.google.firebase.FirebaseApp;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

// One holder class shared by many unrelated roles; kind selects the role of an instance.
public final class MultiRoleHolder implements InitializationCallback, ChildVisitor, CueSource, TrackingListener, ResultCallback, InstanceProvider, Lazy, zzanu, zzg, zzhcv {
    /**
     * Never changes after construction; findIndexFor, getTimestampAt, buildDrawables, onResult,
     * onFailure, size and toString branch on it, and the meaning of every slot depends on it.
     */
    public final int kind;
    /**
     * Role-dependent slot, for example the upload base URL in kind 1, the layout source in kinds
     * 21, 22 and 25, the ViewModel class in kind 24, the root encoder in kind 4 and the GL
     * pipeline read by releaseResources.
     */
    public Object first;
    /**
     * Role-dependent slot, for example the sorted timestamp array in the cue kinds, the filter
     * session used by applyFilter, or the store producer in kind 24.
     */
    public Object second;
    /**
     * Role-dependent slot, for example the read-only image map in the cue kinds, the current input
     * bitmap in the filter role, the factory producer in kind 24, or the event record in the ad
     * kinds.
     */
    public Object third;
    /**
     * Role-dependent slot; kinds 3, 6, 10 and the default Context constructor keep the Context
     * here, while kind 1 keeps the lazy HTTP client.
     */
    public Object primary;
    /**
     * Role-dependent slot; kind 24 caches the created ViewModel here, the ad kinds keep their
     * loader here and the filter role keeps its texture holder here.
     */
    public Object secondary;

    /**
     * Leaves all five slots null, so the caller must fill the ones its role reads before calling
     * any method that casts them.
     */
    public MultiRoleHolder(int kind) {
        this.kind = kind;
    }

    public MultiRoleHolder(Object f, Object s, Object t, Object p, Object q, int kind) {
        this.kind = kind;
        this.first = f;
        this.second = s;
        this.third = t;
        this.primary = p;
        this.secondary = q;
    }

    /**
     * Fills the same slots as the five-object constructor but takes secondary first; the trailing
     * boolean is never stored and only tells the two overloads apart, so picking the wrong
     * overload shifts every slot by one position.
     */
    public MultiRoleHolder(Object q, Object f, Object s, Object t, Object p, int kind, boolean unused) {
        this.kind = kind;
        this.secondary = q;
        this.first = f;
        this.second = s;
        this.third = t;
        this.primary = p;
    }

    /**
     * Upload client role (kind 1): first holds the base URL that uploadChunk joins with its path,
     * and primary a lazy value whose getValue must yield the OkHttpClient that uploadChunk casts
     * it to, created by ConfigInitializer on first access.
     */
    public MultiRoleHolder(String s1, String s2) {
        kind = 1;
        // Null check: s2 must be non-null or construction fails with a NullPointerException; s1 is
        // not checked here, but uploadChunk later calls concat on it.
        s2.getClass();
        first = s1;
        second = s2;
        third = MiscUtils.createWithTags(EmptySet.INSTANCE, this);
        primary = LazyKt.lazy(new ConfigInitializer(this));
        // Collections.synchronizedMap makes single calls on the map usable from several threads;
        // iterating over it still needs a lock on the map itself.
        Map synchronizedMap = Collections.synchronizedMap(new LinkedHashMap());
        synchronizedMap.getClass();
        secondary = synchronizedMap;
    }

    /**
     * Asset role (kind 11): the font file extension is kept in secondary, two empty maps in second
     * and third, and a TaggedHolder in first.
     */
    public MultiRoleHolder(Drawable.Callback callback) {
        kind = 11;
        first = new TaggedHolder(25, false);
        second = new HashMap();
        third = new HashMap();
        secondary = ".ttf";
        // An AssetManager can only be reached through a View's Context; for any other callback the
        // warning goes to EventLogDedup.recordFirstTime and primary stays null, so this instance
        // then has no assets to read from.
        if (!(callback instanceof View)) {
            EventLogDedup.recordFirstTime("LottieDrawable must be inside of a view for images to work.");
            primary = null;
            return;
        }
        Context context = ((View) callback).getContext();
        primary = context.getAssets();
    }

    /**
     * Lazy ViewModel role (kind 24): the three producers run only on the first getValue, and
     * secondary stays null until then, which is exactly what isInitialized reports.
     */
    public MultiRoleHolder(KClass first, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        kind = 24;
        // Only the class is null-checked here; a null producer fails later, inside getValue, when
        // it is invoked.
        first.getClass();
        this.first = first;
        this.second = storeProducer;
        this.third = factoryProducer;
        this.primary = extrasProducer;
    }

    /**
     * Kind 16: secondary gets a readable description whose type part comes from
     * ClassNameUtils.nameOf on the class.
     */
    public MultiRoleHolder(TypedHolder typedHolder, TypedHolder2 typedHolder2, KClass kClass, org.koin.core.parameter.ParametersHolder q) {
        kind = 16;
        // The two holders and the class must be non-null or construction throws a
        // NullPointerException; q is stored without a check.
        typedHolder.getClass();
        typedHolder2.getClass();
        kClass.getClass();
        first = typedHolder;
        second = typedHolder2;
        third = kClass;
        primary = q;
        secondary = "t:'" + ClassNameUtils.nameOf(kClass) + "' - q:'" + null + "'";
    }

    /**
     * Timed cue role (kind 25): every event time from the layout source goes into a TreeSet, which
     * drops duplicates and sorts ascending, and the result is kept as a long array in second for
     * the index and timestamp lookups. For example, times 500, 0, 500 and 1200 become [0, 500,
     * 1200].
     */
    public MultiRoleHolder(TextLayoutSource25 first, HashMap second, HashMap third, HashMap q) {
        kind = 25;
        this.first = first;
        primary = third;
        secondary = q;
        // third is a read-only view of the caller's map rather than a copy, so later changes the
        // caller makes to that map still show through; primary and secondary keep the style and
        // bitmap maps as passed.
        this.third = Collections.unmodifiableMap(second);
        TreeSet result = new TreeSet();
        first.collectEventTimes(result, false);
        long[] arr = new long[result.size()];
        int i = 0;
        for (Iterator iterator = result.iterator(); iterator.hasNext(); ) {
            // The cast assumes collectEventTimes adds only Long values; any other element type
            // throws a ClassCastException here.
            arr[i++] = (Long) iterator.next();
        }
        this.second = arr;
    }

    /**
     * Same construction as kind 25 for the TextLayoutSource21 variant; buildDrawables reads these
     * slots in its kind 21 branch.
     */
    public MultiRoleHolder(TextLayoutSource21 first, HashMap second, HashMap third, HashMap q) {
        kind = 21;
        this.first = first;
        primary = third;
        secondary = q;
        this.third = Collections.unmodifiableMap(second);
        TreeSet result = new TreeSet();
        first.collectEventTimes(result, false);
        long[] arr = new long[result.size()];
        int i = 0;
        for (Iterator iterator = result.iterator(); iterator.hasNext(); ) {
            arr[i++] = (Long) iterator.next();
        }
        this.second = arr;
    }

    /**
     * Same construction for the TextLayoutSource22 variant; buildDrawables reads these slots in
     * its default branch, so every kind other than 21 that reaches it must have been built here.
     */
    public MultiRoleHolder(TextLayoutSource22 first, HashMap second, HashMap third, HashMap q) {
        kind = 22;
        this.first = first;
        primary = third;
        secondary = q;
        this.third = Collections.unmodifiableMap(second);
        TreeSet result = new TreeSet();
        first.collectEventTimes(result, false);
        long[] arr = new long[result.size()];
        int i = 0;
        for (Iterator iterator = result.iterator(); iterator.hasNext(); ) {
            arr[i++] = (Long) iterator.next();
        }
        this.second = arr;
    }

    /**
     * Version requirement role (kind 23): only requirementKind is null-checked, while since,
     * level, errorCode and message may be null, and toString prints the code and message only when
     * they are present.
     */
    public MultiRoleHolder(Version since, RequirementKind requirementKind, ErrorInfo level, Integer errorCode, String message) {
        kind = 23;
        requirementKind.getClass();
        first = since;
        second = requirementKind;
        third = level;
        primary = errorCode;
        secondary = message;
    }

    /**
     * Image drawing role (kind 6): two separate ImageRenderers and one Paint that filters scaled
     * bitmaps but neither dithers nor anti-aliases.
     */
    public MultiRoleHolder(Context context, BitmapPool2 config) {
        kind = 6;
        // Both arguments must be non-null; the check fails at construction rather than on first
        // use.
        context.getClass();
        config.getClass();
        primary = context;
        first = config;
        second = new ImageRenderer();
        third = new ImageRenderer();
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setDither(false);
        paint.setAntiAlias(false);
        secondary = paint;
    }

    public MultiRoleHolder(Map values) {
        kind = 17;
        // values must be non-null; it is copied into a new LinkedHashMap in first, so later
        // changes to the caller's map do not reach it and insertion order is kept, while third and
        // primary start as empty per-key observer tables that putValue reads.
        values.getClass();
        first = new LinkedHashMap(values);
        second = new LinkedHashMap();
        third = new LinkedHashMap();
        primary = new LinkedHashMap();
        // androidx SavedStateHandle internals, not reachable from outside it; nothing in the app creates this kind.
    }

    /**
     * Kind 7: keeps the owner and source, with a fresh map in third, a set in primary and a map in
     * secondary for this instance alone.
     */
    public MultiRoleHolder(ViewModelStoreOwner owner, StoreSource source) {
        kind = 7;
        first = owner;
        second = source;
        this.third = new HashMap();
        this.primary = new HashSet();
        this.secondary = new HashMap();
    }

    /**
     * Kind 10 prepares drawing with a reusable Matrix and an anti-aliased Paint; any other kind,
     * including the 0 used by getInstance, starts a background thread for saving bitmaps.
     */
    public MultiRoleHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                secondary = new Matrix();
                primary = context;
                first = new Paint(Paint.ANTI_ALIAS_FLAG);
                break;
            default:
                primary = context;
                secondary = new TaskDispatcher2(3);
                HandlerThread thread = new HandlerThread("SaveBitmap2Disk");
                first = thread;
                // The thread must be started before getLooper is called, because
                // HandlerThread.getLooper returns null for a thread that is not alive, and the
                // Handler below needs that looper.
                thread.start();
                // Messages sent to this Handler run on the background thread and are handled by
                // SaveBitmapCallback, which also receives this instance.
                second = new Handler(((HandlerThread) first).getLooper(), new SaveBitmapCallback(1, this));
                break;
        }
    }

    public MultiRoleHolder(ModelRepository repository) {
        // repository must be non-null; primary and secondary take the shared INSTANCE objects of
        // PlaybackListenerHelper and ListUtils2.
        kind = 12;
        repository.getClass();
        first = repository;
        primary = PlaybackListenerHelper.INSTANCE;
        secondary = ListUtils2.INSTANCE;
    }

    /**
     * Banner role (kind 3): stores what onInitializeSuccess needs later, with the holder in
     * secondary, the context in primary, the Bundle in first and the two sizes in second and
     * third.
     */
    public MultiRoleHolder(AppLovinHolder h, Context c, Bundle b, AppLovinAdSize s, AdSize a) {
        kind = 3;
        secondary = h;
        primary = c;
        first = b;
        second = s;
        third = a;
    }

    /**
     * Session encoder role (kind 4): first and second both start as root, so the forwarding
     * methods act on root, while registerEntry calls root and then writes into newRoot.
     */
    public MultiRoleHolder(SessionEventEncoder2 root, SessionEventEncoder2 newRoot, ClassIdValue classId, ArrayList siblings) {
        kind = 4;
        second = root;
        third = newRoot;
        primary = classId;
        secondary = siblings;
        this.first = root;
    }

    /**
     * Volatile so the double-checked locking in getInstance never lets another thread see an
     * instance whose constructor has not finished.
     */
    public static volatile MultiRoleHolder sharedInstance;
    public static MultiRoleHolder altSharedInstance;

    /**
     * Lazily creates one process-wide instance of kind 0, which takes the default branch of the
     * Context constructor and so owns the bitmap-saving thread.
     */
    public static MultiRoleHolder getInstance(Context context) {
        if (sharedInstance == null) {
            synchronized (MultiRoleHolder.class) {
                // Checked again under the class lock because another thread may have created the
                // instance between the first check and entering the block.
                if (sharedInstance == null) {
                    // The application context is stored so that the shared instance does not keep
                    // an Activity or other short-lived context alive.
                    sharedInstance = new MultiRoleHolder(context.getApplicationContext(), 0);
                }
            }
        }
        return sharedInstance;
    }

    // Reads the body as text and closes the response; any failure is wrapped in a FailureResult.
    public static Object readResponseBody(HttpResponse response) {
        String str;
        try {
            // A response not marked successful becomes a ResponseCodeException carrying the
            // request URL and status code; it is thrown inside the try so that the catch below
            // closes the response and returns it as a failure result.
            if (!response.isSuccessful) {
                String url = response.request.url().toString();
                RequestSpec spec = new RequestSpec();
                spec.url = url;
                int code = response.code;
                String msg = "Request failed with code: " + code;
                throw new AiTaskUploadServiceApi.ResponseCodeException(spec, code, msg);
            }
            ResponseBody body = response.body;
            // A missing body and a null string both become UtNetworkFailure; body.string() reads
            // the whole body into memory at once.
            if (body == null || (str = body.string()) == null) {
                throw new AiTaskUploadServiceApi.UtNetworkFailure("Response body is null");
            }
        } catch (Throwable t) {
            Throwable thrown;
            try {
                // The response is closed with the pending error passed along; if closeFinally
                // itself throws, that throwable replaces the original one in the returned failure.
                CommonUtils.closeFinally(response, t);
                thrown = t;
            } catch (Throwable closeError) {
                thrown = closeError;
            }
            // Callers get either the body String or a Result failure object from
            // ResultKt.createFailure, so they must tell the two apart before casting.
            return ResultKt.createFailure(thrown);
        }
        try {
            // On success the response is closed only after the body text has been read; an error
            // while closing is still returned as a failure even though the text was read.
            response.close();
            return str;
        } catch (Throwable t) {
            return ResultKt.createFailure(t);
        }
    }

    public static Bitmap loadScaledBitmap(TextSticker sticker, Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // A null or empty path returns null before the sticker is read. The decode size is the
        // larger container side but at least 500: a 300 by 400 container gives 500, a 1080 by 1920
        // container gives 1920.
        int w = sticker.mDealContainerWidth;
        int h = sticker.mDealContainerHeight;
        return ImageLoadUtils.loadBitmap(context, path, sticker.mEncry, true, sticker.mLocalType, (int) Math.max(w < h ? h : w, 500.0d));
    }

    /**
     * Kind 4: forwards to the root encoder in first, as findChild, storeValue, forwardAdd and
     * getChild also do.
     */
    @Override
    public void writeThrough(ClassIdValue classId, ClassId classIds, ClassIdValue value) {
        ((SessionEventEncoder2) first).writeThrough(classId, classIds, value);
    }

    @Override
    public ChildVisitor findChild(ClassId classId, ClassIdValue value) {
        return ((SessionEventEncoder2) first).findChild(classId, value);
    }

    /**
     * Empty for every kind.
     */
    @Override
    public void onReset() {
    }

    /**
     * Cue kinds: index i gives the i-th sorted event time; an index outside 0 to size() - 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public long getOffsetAt(int index) {
        return ((long[]) second)[index];
    }

    /**
     * Builds a load from the slots: the loader comes from the source in secondary, the request
     * wrappers from second and third, the load chain is stored in the holder in primary, and the
     * chain's future is then passed to the sink in first. The view argument itself is not read.
     */
    @Override
    public void a(View view) {
        zzesj adHolder = (zzesj) primary;
        zzese adSource = (zzese) secondary;
        zzesn adLoader = adSource.d;
        zzflo adConfig = (zzflo) second;
        zzfld adRequest = (zzfld) third;
        zzcgo futureSink = (zzcgo) first;
        AdRequestHolder requestHolder = new AdRequestHolder(new AdRequestPair(adLoader, adRequest), null);
        zzczb requestInfo = new zzczb(adConfig, adRequest, null);
        AdLoadChain loadChain = adLoader.a.d(requestInfo, requestHolder);
        AdLoadResult loadResult = new AdLoadResult(adLoader, loadChain);
        // The assignment is made under the holder's own monitor so that code synchronizing on the
        // same holder sees the new result, and it completes before the future is handed on.
        synchronized (adHolder) {
            adHolder.a = loadResult;
        }
        futureSink.b(loadChain.future());
    }

    /**
     * Kind 25: builds the cues active at timeUs. Images arrive as (region, image id) pairs and
     * text per region in a TreeMap, styles are applied to both, and the result lists the image
     * cues first, then the text cues in key order.
     */
    @Override
    public ArrayList buildSpannedItems(long timeUs) {
        Map currentBitmaps = (Map) third;
        HashMap styleMap = (HashMap) primary;
        HashMap bitmapMap = (HashMap) secondary;
        TextLayoutSource25 layoutSource = (TextLayoutSource25) first;
        ArrayList images = new ArrayList();
        String text = layoutSource.regionId;
        layoutSource.collectImages(timeUs, text, images);
        TreeMap thicknessMap = new TreeMap();
        layoutSource.collectText(timeUs, false, text, thicknessMap);
        layoutSource.applyStyles(timeUs, currentBitmaps, styleMap, text, thicknessMap);
        ArrayList result = new ArrayList();
        int i = 0;
        int count = images.size();
        while (i < count) {
            Pair pair = (Pair) images.get(i);
            // Image ids with no base64 entry in the bitmap map are skipped; the others are decoded
            // with Base64 default flags and BitmapFactory.
            String base64Image = (String) bitmapMap.get(pair.second);
            if (base64Image != null) {
                byte[] imageBytes = Base64.decode(base64Image, 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                TextStyleInfo style = (TextStyleInfo) styleMap.get(pair.first);
                // Every region that has an image must have a style entry, otherwise this throws a
                // NullPointerException.
                style.getClass();
                zzcx builder = new zzcx();
                builder.b = bitmap;
                builder.a = null;
                builder.h = style.position;
                builder.i = 0;
                builder.e = style.line;
                builder.f = 0;
                builder.g = style.lineAnchor;
                builder.l = style.size;
                builder.m = style.bitmapHeight;
                builder.n = style.verticalType;
                result.add(builder.b());
            }
            i++;
        }
        for (Map.Entry entry : (Set<Map.Entry>) thicknessMap.entrySet()) {
            TextStyleInfo style = (TextStyleInfo) styleMap.get(entry.getKey());
            style.getClass();
            zzcx builder = (zzcx) entry.getValue();
            CharSequence text2 = builder.a;
            text2.getClass();
            SpannableStringBuilder s = (SpannableStringBuilder) text2;
            // Text covered by SpanMarker spans is removed before the whitespace is tidied, so
            // marked text never reaches the cue.
            Object[] spans = s.getSpans(0, s.length(), SpanMarker.class);
            for (Object span : spans) {
                s.replace(s.getSpanStart(span), s.getSpanEnd(span), "");
            }
            // Collapses each run of spaces to one: at a space it counts the spaces after it and
            // deletes that many starting at k. On 'a   b \n c ' this loop gives 'a b \n c ', the
            // next steps drop the space after the newline and the trailing space to give 'a b
            // \nc', and the space-before-newline pass ends with 'a b\nc'.
            for (int k = 0; k < s.length(); k++) {
                if (s.charAt(k) == ' ') {
                    int start = k + 1;
                    int end = start;
                    while (end < s.length() && s.charAt(end) == ' ') {
                        end++;
                    }
                    int delta = end - start;
                    if (delta > 0) {
                        s.delete(k, k + delta);
                    }
                }
            }
            // After the collapse at most one leading space can remain, so a single deletion is
            // enough.
            if (s.length() > 0 && s.charAt(0) == ' ') {
                s.delete(0, 1);
            }
            // Drops a space right after a newline; because runs are already one space long, one
            // deletion per newline suffices.
            for (int k = 0; k < s.length() - 1; k++) {
                if (s.charAt(k) == '\n' && s.charAt(k + 1) == ' ') {
                    s.delete(k + 1, k + 2);
                }
            }
            if (s.length() > 0 && s.charAt(s.length() - 1) == ' ') {
                s.delete(s.length() - 1, s.length());
            }
            for (int k = 0; k < s.length() - 1; k++) {
                if (s.charAt(k) == ' ' && s.charAt(k + 1) == '\n') {
                    s.delete(k, k + 1);
                }
            }
            // Only a single trailing newline is removed, so text ending in two newlines keeps one
            // of them.
            if (s.length() > 0 && s.charAt(s.length() - 1) == '\n') {
                s.delete(s.length() - 1, s.length());
            }
            // The region's style overwrites the builder's line, anchor, position, size, text size
            // and vertical type before the cue is built.
            float line = style.line;
            int lineType = style.lineType;
            builder.e = line;
            builder.f = lineType;
            builder.g = style.lineAnchor;
            builder.h = style.position;
            builder.l = style.size;
            float textSize = style.textSize;
            int textSizeType = style.textSizeType;
            builder.k = textSize;
            builder.j = textSizeType;
            builder.n = style.verticalType;
            result.add(builder.b());
        }
        return result;
    }

    /**
     * Kind 1: sends one chunk of a resumable upload with PUT and returns a ChunkedUploadResult or
     * a failure object. For offset 0, 1024 bytes of data and total 5000 the query carries offset=0
     * and total=5000, and Content-Range is 'bytes 0-1023/5000'; empty data gives an end of offset
     * - 1.
     */
    public Object uploadChunk(long offset, long total, String sessionUri, byte[] data) {
        Object result;
        Response okResponse = null;
        // sessionUri must be non-null; a null one throws before the try and so is not turned into
        // a failure result.
        sessionUri.getClass();
        try {
            // The base URL in first is joined with the path as plain text; if the result cannot be
            // parsed, HttpUrl.get throws and the catch returns that as a failure.
            String endpoint = ((String) first).concat("/api/upload/chunk");
            HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
            urlBuilder = HttpUrl.get(endpoint).newBuilder();
            HttpUrl parsedUrl = urlBuilder.build();
            HttpUrl.Builder queryBuilder = parsedUrl.newBuilder();
            queryBuilder.addQueryParameter("sessionUri", sessionUri);
            queryBuilder.addQueryParameter("offset", String.valueOf(offset));
            queryBuilder.addQueryParameter("total", String.valueOf(total));
            HttpUrl url = queryBuilder.build();
            RequestBody.Companion companion = RequestBody.Companion;
            MediaType.Companion mediaTypeParser = MediaType.Companion;
            MediaType mediaTypeOrNull = null;
            try {
                mediaTypeOrNull = MediaType.get("application/octet-stream");
            } catch (IllegalArgumentException e) {
                // an unparsable media type leaves the body untyped
            }
            RequestBody body = companion.create(data, mediaTypeOrNull, 0, data.length);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.method("PUT", body);
            // The header is set explicitly as well, so the request names the type even when the
            // body was created without one.
            builder.addHeader("Content-Type", "application/octet-stream");
            builder.addHeader("Content-Range", "bytes " + offset + "-" + ((offset + data.length) - 1) + "/" + total);
            Request request = builder.build();
            // The lazy in primary creates the client on first use, and the same client is reused
            // for every later chunk.
            OkHttpClient client = (OkHttpClient) ((Lazy) primary).getValue();
            client.getClass();
            Call call = client.newCall(request);
            // execute blocks the calling thread until the server answers, so this method must not
            // run on the Android main thread.
            okResponse = call.execute();
            HttpResponse response = new HttpResponse(okResponse.request(), okResponse.code(), okResponse.message(), okResponse.headers(), okResponse.body());
            long parsedResult;
            int code = response.code;
            // 200 and 201 report the whole file as received, returned as the last byte index:
            // total 5000 gives 4999.
            if (code == 200 || code == 201) {
                parsedResult = total - 1;
            } else if (code == 308) {
                String rangeHeader = response.headers.get("Range");
                if (rangeHeader == null) {
                    rangeHeader = null;
                }
                if (rangeHeader == null) {
                    throw new AiTaskUploadServiceApi.UtNetworkFailure("\u54cd\u5e94\u7f3a\u5c11 Range header");
                }
                String startStr;
                int idx = kotlin.text.StringsKt.lastIndexOf(rangeHeader, '-', kotlin.text.StringsKt.getLastIndex(rangeHeader), false);
                if (idx == -1) {
                    startStr = rangeHeader;
                } else {
                    startStr = rangeHeader.substring(idx + 1, rangeHeader.length());
                }
                Long startVal = kotlin.text.StringsKt.toLongOrNull(startStr);
                // A tail that is not a valid long, such as the empty text after 'bytes=0-',
                // becomes a UtNetworkFailure with the header appended to its message.
                if (startVal == null) {
                    String err = "\u65e0\u6cd5\u89e3\u6790 Range header\uff1a".concat(rangeHeader);
                    throw new AiTaskUploadServiceApi.UtNetworkFailure(err);
                }
                parsedResult = startVal;
            } else {
                // Any other status becomes a ResponseCodeException with the full request URL,
                // query parameters included.
                String url2 = request.url().toString();
                RequestSpec spec = new RequestSpec();
                spec.url = url2;
                int errorCode = response.code;
                String errorMsg = "Chunk upload failed with code: " + errorCode;
                throw new AiTaskUploadServiceApi.ResponseCodeException(spec, errorCode, errorMsg);
            }
            // The file-md5 header is optional; without it the result carries a null md5.
            String md5 = response.headers.get("file-md5");
            if (md5 == null) {
                md5 = null;
            }
            result = new ChunkedUploadResult(parsedResult, md5);
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        } finally {
            if (okResponse != null) {
                okResponse.close();
            }
        }
        return result;
    }

    /**
     * Allocates an ARGB_8888 buffer in third with a Canvas over it in second. On OutOfMemoryError
     * it requests garbage collection and retries at half each side, so 1000 by 800 (3,200,000
     * bytes at 4 bytes per pixel) becomes 500 by 400 (800,000 bytes); a second OutOfMemoryError is
     * not caught and propagates.
     */
    public void createBitmapBuffer(int width, int height) {
        try {
            third = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError oom) {
            System.gc();
            Logger2.log("FaculaCreateBitmap", "createBitmap oom");
            third = Bitmap.createBitmap((int) (0.5f * width), (int) (0.5f * height), Bitmap.Config.ARGB_8888);
        }
        second = new Canvas((Bitmap) third);
    }

    @Override
    public int findIndexFor(long timeUs) {
        // Cue kinds: both branches run the same lookup through ConstantsHelper.ceilingIndex, and
        // an index at or past the end of the array becomes -1.
        switch (kind) {
            case 21: {
                long[] times = (long[]) second;
                int idx = ConstantsHelper.ceilingIndex(times, timeUs, false);
                return idx >= times.length ? -1 : idx;
            }
            default: {
                long[] times = (long[]) second;
                int idx = ConstantsHelper.ceilingIndex(times, timeUs, false);
                return idx >= times.length ? -1 : idx;
            }
        }
    }

    @Override
    public long getTimestampAt(int index) {
        // Returns the i-th sorted event time, the same value as getOffsetAt, from identical
        // branches.
        switch (kind) {
            case 21:
                return ((long[]) second)[index];
            default:
                return ((long[]) second)[index];
        }
    }

    @Override
    public List buildDrawables(long timeUs) {
        // Kind 21 uses TextLayoutSource21 and builds TextItem21, while every other kind is treated
        // as the TextLayoutSource22 layout and builds TextItem22; in both, image cues come before
        // text cues, as in buildSpannedItems.
        switch (kind) {
            case 21:
                TextLayoutSource21 layoutSource21 = (TextLayoutSource21) first;
                Map imagesMap = (Map) third;
                HashMap styleMap = (HashMap) primary;
                HashMap bitmapsMap = (HashMap) secondary;
                ArrayList rawList = new ArrayList();
                layoutSource21.collectImages(timeUs, layoutSource21.regionId, rawList);
                TreeMap textMap = new TreeMap();
                layoutSource21.collectText(timeUs, false, layoutSource21.regionId, textMap);
                layoutSource21.applyStyles(timeUs, imagesMap, styleMap, layoutSource21.regionId, textMap);
                ArrayList result = new ArrayList();
                for (Pair pair : (ArrayList<Pair>) rawList) {
                    String base64 = (String) bitmapsMap.get(pair.second);
                    // Images with no base64 entry are skipped; every region that has an image must
                    // have a style or style.getClass() throws a NullPointerException.
                    if (base64 == null) continue;
                    byte[] bytes = Base64.decode(base64, 0);
                    Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    TextStyleInfo21 style = (TextStyleInfo21) styleMap.get(pair.first);
                    style.getClass();
                    // Image cues take line, anchor, position, size, bitmap height and vertical
                    // type from the style; every other argument is a fixed value that is the same
                    // for each image.
                    result.add(new TextItem21(null, null, null, bm,
                            style.line, 0, style.lineAnchor, style.position, 0, Integer.MIN_VALUE,
                            -3.4028235E38f, style.size, style.bitmapHeight, false, -16777216,
                            style.verticalType, 0.0f));
                }
                for (Map.Entry entry : (Set<Map.Entry>) textMap.entrySet()) {
                    TextStyleInfo21 style = (TextStyleInfo21) styleMap.get(entry.getKey());
                    style.getClass();
                    TextValue21 builder = (TextValue21) entry.getValue();
                    CharSequence text2 = builder.text;
                    text2.getClass();
                    SpannableStringBuilder s = (SpannableStringBuilder) text2;
                    // Removes the marked spans, then tidies whitespace exactly as
                    // buildSpannedItems does, so a change to this cleanup must be made in all
                    // three copies to keep the outputs alike.
                    Object[] spans = s.getSpans(0, s.length(), SpanMarker21.class);
                    for (Object span : spans) {
                        s.replace(s.getSpanStart(span), s.getSpanEnd(span), "");
                    }
                    for (int k = 0; k < s.length(); k++) {
                        if (s.charAt(k) == ' ') {
                            int start = k + 1;
                            int end = start;
                            while (end < s.length() && s.charAt(end) == ' ') {
                                end++;
                            }
                            int delta = end - start;
                            if (delta > 0) {
                                s.delete(k, k + delta);
                            }
                        }
                    }
                    if (s.length() > 0 && s.charAt(0) == ' ') {
                        s.delete(0, 1);
                    }
                    for (int k = 0; k < s.length() - 1; k++) {
                        if (s.charAt(k) == '\n' && s.charAt(k + 1) == ' ') {
                            s.delete(k + 1, k + 2);
                        }
                    }
                    if (s.length() > 0 && s.charAt(s.length() - 1) == ' ') {
                        s.delete(s.length() - 1, s.length());
                    }
                    for (int k = 0; k < s.length() - 1; k++) {
                        if (s.charAt(k) == ' ' && s.charAt(k + 1) == '\n') {
                            s.delete(k, k + 1);
                        }
                    }
                    if (s.length() > 0 && s.charAt(s.length() - 1) == '\n') {
                        s.delete(s.length() - 1, s.length());
                    }
                    float line = style.line;
                    int lineType = style.lineType;
                    builder.line = line;
                    builder.lineType = lineType;
                    builder.lineAnchor = style.lineAnchor;
                    builder.position = style.position;
                    builder.size = style.size;
                    float textSize = style.textSize;
                    int textSizeType = style.textSizeType;
                    builder.textSize = textSize;
                    builder.textSizeType = textSizeType;
                    builder.verticalType = style.verticalType;
                    result.add(builder.build());
                }
                return result;
            default:
                // Default branch for the kind 22 layout; any kind other than 21 reaching here must
                // hold a TextLayoutSource22 in first or the cast throws a ClassCastException.
                TextLayoutSource22 layoutSource = (TextLayoutSource22) first;
                Map mapA = (Map) third;
                HashMap mapB = (HashMap) primary;
                HashMap mapC = (HashMap) secondary;
                ArrayList raw = new ArrayList();
                layoutSource.collectImages(timeUs, layoutSource.regionId, raw);
                TreeMap thicknessMap = new TreeMap();
                layoutSource.collectText(timeUs, false, layoutSource.regionId, thicknessMap);
                layoutSource.applyStyles(timeUs, mapA, mapB, layoutSource.regionId, thicknessMap);
                ArrayList output = new ArrayList();
                for (Pair pair2 : (ArrayList<Pair>) raw) {
                    String b64 = (String) mapC.get(pair2.second);
                    if (b64 == null) continue;
                    byte[] data = Base64.decode(b64, 0);
                    Bitmap img = BitmapFactory.decodeByteArray(data, 0, data.length);
                    TextStyleInfo22 style2 = (TextStyleInfo22) mapB.get(pair2.first);
                    style2.getClass();
                    output.add(new TextItem22(null, null, null, img,
                            style2.line, 0, style2.lineAnchor, style2.position, 0, Integer.MIN_VALUE,
                            -3.4028235E38f, style2.size, style2.bitmapHeight, false, -16777216,
                            style2.verticalType, 0.0f, 0));
                }
                for (Map.Entry entry2 : (Set<Map.Entry>) thicknessMap.entrySet()) {
                    TextStyleInfo22 style3 = (TextStyleInfo22) mapB.get(entry2.getKey());
                    style3.getClass();
                    TextValue22 builder2 = (TextValue22) entry2.getValue();
                    CharSequence text3 = builder2.text;
                    text3.getClass();
                    SpannableStringBuilder s2 = (SpannableStringBuilder) text3;
                    // Same cleanup as the kind 21 branch: marked spans removed, runs of spaces
                    // collapsed, spaces next to newlines and at the ends dropped, and one trailing
                    // newline removed.
                    Object[] spans2 = s2.getSpans(0, s2.length(), SpanMarker22.class);
                    for (Object span2 : spans2) {
                        s2.replace(s2.getSpanStart(span2), s2.getSpanEnd(span2), "");
                    }
                    for (int i = 0; i < s2.length(); i++) {
                        if (s2.charAt(i) == ' ') {
                            int begin = i + 1;
                            int j = begin;
                            while (j < s2.length() && s2.charAt(j) == ' ') {
                                j++;
                            }
                            int diff = j - begin;
                            if (diff > 0) {
                                s2.delete(i, i + diff);
                            }
                        }
                    }
                    if (s2.length() > 0 && s2.charAt(0) == ' ') {
                        s2.delete(0, 1);
                    }
                    for (int i = 0; i < s2.length() - 1; i++) {
                        if (s2.charAt(i) == '\n' && s2.charAt(i + 1) == ' ') {
                            s2.delete(i + 1, i + 2);
                        }
                    }
                    if (s2.length() > 0 && s2.charAt(s2.length() - 1) == ' ') {
                        s2.delete(s2.length() - 1, s2.length());
                    }
                    for (int i = 0; i < s2.length() - 1; i++) {
                        if (s2.charAt(i) == ' ' && s2.charAt(i + 1) == '\n') {
                            s2.delete(i, i + 1);
                        }
                    }
                    if (s2.length() > 0 && s2.charAt(s2.length() - 1) == '\n') {
                        s2.delete(s2.length() - 1, s2.length());
                    }
                    float line2 = style3.line;
                    int lineType2 = style3.lineType;
                    builder2.line = line2;
                    builder2.lineType = lineType2;
                    builder2.lineAnchor = style3.lineAnchor;
                    builder2.position = style3.position;
                    builder2.size = style3.size;
                    float textSize2 = style3.textSize;
                    int textSizeType2 = style3.textSizeType;
                    builder2.textSize = textSize2;
                    builder2.textSizeType = textSizeType2;
                    builder2.verticalType = style3.verticalType;
                    output.add(builder2.build());
                }
                return output;
        }
    }

    @Override
    public Object get() {
        // Returns null for every kind.
        switch (kind) {
            case 8:
                // Firebase datatransport internals, not reachable from outside it; nothing in the app creates this kind.
                return null;
            case 15:
                // Firebase datatransport internals, not reachable from outside it; nothing in the app creates this kind.
                return null;
        }
        // Firebase Sessions internals, not reachable from outside it; nothing in the app creates this kind.
        return null;
    }

    /**
     * Kind 24: creates the ViewModel on the first call and caches it in secondary; later calls
     * return the cached object without invoking the producers again.
     */
    @Override
    public Object getValue() {
        ViewModel store = (ViewModel) secondary;
        if (store == null) {
            ViewModelStore entryRegistry = (ViewModelStore) ((Function0) second).invoke();
            ViewModelProvider.Factory scopeHolder = (ViewModelProvider.Factory) ((Function0) third).invoke();
            Object extras = ((Function0) primary).invoke();
            // Each producer must return non-null or this throws a NullPointerException; the extras
            // are only checked here and are not passed to the provider.
            entryRegistry.getClass();
            scopeHolder.getClass();
            extras.getClass();
            ViewModelProvider factory = new ViewModelProvider(entryRegistry, scopeHolder);
            KClass modelClass = (KClass) first;
            modelClass.getClass();
            String canonicalName = modelClass.getQualifiedName();
            // Local and anonymous classes have no qualified name and so cannot be keyed; they are
            // rejected with the message below.
            if (canonicalName != null) {
                // Uses the default ViewModelProvider key prefix plus the qualified class name, so
                // the store returns the same instance for the same class on every lookup.
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
                secondary = factory.get(key, JvmClassMappingKt.getJavaClass(modelClass));
                return secondary;
            }
            MultiFunctionAdapter.throwIllegalArgumentMessage("Local and anonymous classes can not be ViewModels");
            return null;
        }
        return store;
    }

    @Override
    public void onResult(Object result) {
        // Handles a loaded ad for three loaders picked by kind: 27 is the native loader, 28 the
        // app open loader and any other kind the interstitial loader, matching the tags used in
        // onFailure. Each branch runs under the loader's monitor, passes the ad to the listener in
        // first and then records the event in third.
        switch (kind) {
            case 27:
                zzeux nativeAdLoader = (zzeux) secondary;
                zzcyl ad = (zzcyl) result;
                synchronized (nativeAdLoader) {
                    if (ad != null) {
                        ad.b();
                    }
                    zzdhf adListeners = ad.g.a;
                    zzeua adapter = nativeAdLoader.d.b;
                    adListeners.a.b = adapter;
                    ((NativeAdLoadListener) first).n(ad);
                    nativeAdLoader.b.c().execute(new AdLoadedRunnable(this, 1));
                    zzfrg recorder = (zzfrg) second;
                    // The recorder path runs only when zzbla.c reads true and a recorder was
                    // supplied; otherwise the event is filled with the ad's details, marked
                    // successful and logged through the loader's own logger.
                    if (((Boolean) zzbla.c.c()) && recorder != null) {
                        recorder.e(ad.a.b);
                        recorder.g(ad.f.a);
                        zzfqw event = (zzfqw) third;
                        event.t(true);
                        recorder.a(event);
                        recorder.h();
                    } else {
                        zzfrj logger = nativeAdLoader.e;
                        zzfqw event2 = (zzfqw) third;
                        event2.f(ad.a.b);
                        event2.h(ad.f.a);
                        event2.t(true);
                        logger.b(event2.J1());
                    }
                }
                return;
            case 28:
                zzfgl appOpenAdLoader = (zzfgl) secondary;
                zzcyl ad2 = (zzcyl) result;
                synchronized (appOpenAdLoader) {
                    if (ad2 != null) {
                        ad2.b();
                    }
                    appOpenAdLoader.j = null;
                    // Listener wiring depends on the zzbjg.s9 setting and happens before the ad is
                    // passed to the listener in first.
                    if (((Boolean) zzba.e.c.a(zzbjg.s9))) {
                        zzdhf adListeners = ad2.g.a;
                        zzfhc listener = appOpenAdLoader.d;
                        adListeners.a.d = listener;
                    }
                    ((zzeup) first).n(ad2);
                    zzfrg recorder2 = (zzfrg) second;
                    if (((Boolean) zzbla.c.c()) && recorder2 != null) {
                        recorder2.e(ad2.a.b);
                        recorder2.g(ad2.f.a);
                        zzfqw event = (zzfqw) third;
                        event.t(true);
                        recorder2.a(event);
                        recorder2.h();
                    } else {
                        zzfrj logger = appOpenAdLoader.h;
                        zzfqw event2 = (zzfqw) third;
                        event2.f(ad2.a.b);
                        event2.h(ad2.f.a);
                        event2.t(true);
                        logger.b(event2.J1());
                    }
                }
                return;
            default:
                zzfjg interstitialAdLoader = (zzfjg) secondary;
                zzcyl ad3 = (zzdmx) result;
                synchronized (interstitialAdLoader) {
                    if (ad3 != null) {
                        ad3.b();
                    }
                    interstitialAdLoader.i = null;
                    if (((Boolean) zzba.e.c.a(zzbjg.t9))) {
                        zzdhf adListeners = ad3.g.a;
                        zzeua adapter = interstitialAdLoader.d;
                        adListeners.a.b = adapter;
                        adListeners.a.e = interstitialAdLoader.e;
                    }
                    ((zzeup) first).n(ad3);
                    // With the zzbjg.t9 setting on, two InterstitialEventRunnable tasks, variant 1
                    // then variant 0, are queued on the loader's executor after the listener has
                    // the ad.
                    if (((Boolean) zzba.e.c.a(zzbjg.t9))) {
                        interstitialAdLoader.b.execute(new InterstitialEventRunnable(this, 1));
                        interstitialAdLoader.b.execute(new InterstitialEventRunnable(this, 0));
                    }
                    zzfrg recorder3 = (zzfrg) second;
                    if (((Boolean) zzbla.c.c()) && recorder3 != null) {
                        recorder3.e(ad3.a.b);
                        recorder3.g(ad3.f.a);
                        zzfqw event = (zzfqw) third;
                        event.t(true);
                        recorder3.a(event);
                        recorder3.h();
                    } else {
                        zzfrj logger = interstitialAdLoader.g;
                        zzfqw event2 = (zzfqw) third;
                        event2.f(ad3.a.b);
                        event2.h(ad3.f.a);
                        event2.t(true);
                        logger.b(event2.J1());
                    }
                }
                return;
        }
    }

    /**
     * Filter role: tears down the filter session in second, then the GL pipeline in first, then
     * the texture holder in secondary, nulling each slot after release so that a second call skips
     * all three steps.
     */
    public void releaseResources() {
        BaseFilter filter = (FilterSession) second;
        if (filter != null) {
            filter.destroy();
            second = null;
        }
        // A TaskRunner2 is queued on the pipeline and the pipeline's own filter is destroyed
        // directly, both before first is cleared.
        GlRenderer pipeline = (GlRenderer) first;
        if (pipeline != null) {
            pipeline.enqueue(new TaskRunner2(28, pipeline));
            BaseFilter pipelineFilter = pipeline.filter;
            if (pipelineFilter != null) {
                pipelineFilter.destroy();
            }
            first = null;
        }
        TextureHolder texturePool = (TextureHolder) secondary;
        if (texturePool != null) {
            texturePool.release();
            secondary = null;
        }
    }

    /**
     * Kind 24: true once getValue has created and cached the ViewModel in secondary.
     */
    @Override
    public boolean isInitialized() {
        return ((ViewModel) secondary) != null;
    }

    @Override
    public int size() {
        // Cue kinds: the number of distinct event times, from identical branches.
        switch (kind) {
            case 21:
                return ((long[]) second).length;
            default:
                return ((long[]) second).length;
        }
    }

    /**
     * Kind 4: after root registers, newRoot's entries map gets primary mapped to a ChildHolder
     * around the only element of secondary; CollectionsKt.single throws if that list is empty or
     * holds more than one element, and an existing entry for the same id is replaced.
     */
    @Override
    public void registerEntry() {
        ((SessionEventEncoder2) second).registerEntry();
        SessionEventEncoder2 encoder = (SessionEventEncoder2) third;
        ClassIdValue classId = (ClassIdValue) primary;
        ChildHolder mapping = new ChildHolder((ChildValue) CollectionsKt.single((ArrayList) secondary));
        encoder.entries.put(classId, mapping);
    }

    @Override
    public void storeValue(ClassIdValue classId, Object entry) {
        ((SessionEventEncoder2) first).storeValue(classId, entry);
    }

    /**
     * Kind 3: once the SDK is ready, builds the banner view inside a FrameLayout whose layout
     * params come from the requested AdSize, registers the holder for display, click and view
     * events, and starts a load.
     */
    @Override
    public void onInitializeSuccess() {
        AppLovinHolder holder = (AppLovinHolder) secondary;
        AdConfigHolder config = holder.config;
        Context context = (Context) primary;
        // config must be non-null, and listenerHolder is checked the same way before the view is
        // built.
        config.getClass();
        holder.sdk = AppLovinSdk.getInstance(context);
        holder.zoneId = AppLovinUtils.retrieveZoneId((Bundle) first);
        AppLovinAdSize adSize = (AppLovinAdSize) second;
        Objects.toString(adSize);
        AdListenerHolder listenerHolder = holder.listenerHolder;
        AppLovinSdk sdk = holder.sdk;
        AdSize requestedSize = (AdSize) third;
        listenerHolder.getClass();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(requestedSize.b(context), requestedSize.a(context));
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(layoutParams);
        holder.adViewHolder = new AdViewHolder(sdk, adSize, frameLayout, context);
        ((AppLovinAdView) holder.adViewHolder.adView).setAdDisplayListener(holder);
        ((AppLovinAdView) holder.adViewHolder.adView).setAdClickListener(holder);
        ((AppLovinAdView) holder.adViewHolder.adView).setAdViewEventListener(holder);
        // TextUtils.isEmpty treats null and empty alike, so a missing zone id loads the next ad
        // for the size alone; otherwise the load is tied to that zone.
        if (TextUtils.isEmpty(holder.zoneId)) {
            AppLovinSdk sdk2 = holder.sdk;
            sdk2.getAdService().loadNextAd(adSize, holder);
        } else {
            holder.sdk.getAdService().loadNextAdForZoneId(holder.zoneId, holder);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // Counterpart of onResult for failed loads: each branch builds adError from the throwable,
        // reports it to the ad source or loader listener, logs it with the loader's name as tag,
        // tells the listener in first, and records the event in third as unsuccessful. The native
        // branch runs without taking the loader's lock, unlike the other two.
        switch (kind) {
            case 27: {
                zzfqw event = (zzfqw) third;
                if (((Boolean) zzba.e.c.a(zzbjg.I6))) {
                    zze.j();
                }
                zzdpa nativeAdSource = (zzdpa) primary;
                com.google.android.gms.ads.internal.client.zze adError = zzfmy.b(error, nativeAdSource.a().l);
                nativeAdSource.b().b0(adError);
                zzeux nativeAdLoader = (zzeux) secondary;
                nativeAdLoader.b.c().execute(new AdFailureRunnable(16, this, adError));
                zzfmt.a(adError.a, "NativeAdLoader.onFailure", error);
                ((NativeAdLoadListener) first).zza_4();
                zzfrg recorder = (zzfrg) second;
                // Same choice as in onResult: the recorder when zzbla.c reads true and one exists,
                // otherwise the loader's logger, with adError added to the event first.
                if (((Boolean) zzbla.c.c()) && recorder != null) {
                    recorder.f(adError);
                    event.a(error);
                    event.t(false);
                    recorder.a(event);
                    recorder.h();
                } else {
                    zzfrj logger = nativeAdLoader.e;
                    event.b(adError);
                    event.a(error);
                    event.t(false);
                    logger.b(event.J1());
                }
                break;
            }
            case 28: {
                if (((Boolean) zzba.e.c.a(zzbjg.I6))) {
                    zze.j();
                }
                zzfgl appOpenAdLoader = (zzfgl) secondary;
                zzcvn appOpenAd = (zzcvn) appOpenAdLoader.e.B1();
                // Without an app open ad from the loader, the error is built with null as the
                // second argument and the failure goes to the loader's own listener instead of the
                // ad.
                com.google.android.gms.ads.internal.client.zze adError2 = appOpenAd == null ? zzfmy.b(error, null) : zzfmy.b(error, appOpenAd.zza().l);
                synchronized (appOpenAdLoader) {
                    appOpenAdLoader.j = null;
                    if (appOpenAd != null) {
                        appOpenAd.K().b0(adError2);
                        if (((Boolean) zzba.e.c.a(zzbjg.s9))) {
                            appOpenAdLoader.b.execute(new AdFailureTask(14, this, adError2, false));
                        }
                    } else {
                        appOpenAdLoader.d.b0(adError2);
                        ((zzcvn) appOpenAdLoader.c((AdLoadRequest) primary).A1()).zza().f.t();
                    }
                    zzfmt.a(adError2.a, "AppOpenAdLoader.onFailure", error);
                    ((zzeup) first).zza_4();
                    zzfrg recorder2 = (zzfrg) second;
                    if (((Boolean) zzbla.c.c()) && recorder2 != null) {
                        recorder2.f(adError2);
                        zzfqw event2 = (zzfqw) third;
                        event2.a(error);
                        event2.t(false);
                        recorder2.a(event2);
                        recorder2.h();
                    } else {
                        zzfrj logger2 = appOpenAdLoader.h;
                        zzfqw event3 = (zzfqw) third;
                        event3.b(adError2);
                        event3.a(error);
                        event3.t(false);
                        logger2.b(event3.J1());
                    }
                }
                return;
            }
            default: {
                if (((Boolean) zzba.e.c.a(zzbjg.I6))) {
                    zze.j();
                }
                // Interstitial branch: the error is built from the source before the lock is
                // taken, then reported under the loader's monitor with pending state cleared
                // first.
                zzdoe interstitialAdSource = (zzdoe) primary;
                com.google.android.gms.ads.internal.client.zze adError3 = zzfmy.b(error, interstitialAdSource.b().l);
                zzfjg interstitialAdLoader = (zzfjg) secondary;
                synchronized (interstitialAdLoader) {
                    interstitialAdLoader.i = null;
                    interstitialAdSource.a().b0(adError3);
                    if (((Boolean) zzba.e.c.a(zzbjg.t9))) {
                        interstitialAdLoader.b.execute(new AdFailureRunnable(17, this, adError3));
                        interstitialAdLoader.b.execute(new AdFailureTask(15, this, adError3, false));
                    }
                    zzfmt.a(adError3.a, "InterstitialAdLoader.onFailure", error);
                    ((zzeup) first).zza_4();
                    zzfrg recorder3 = (zzfrg) second;
                    if (((Boolean) zzbla.c.c()) && recorder3 != null) {
                        recorder3.f(adError3);
                        zzfqw event4 = (zzfqw) third;
                        event4.a(error);
                        event4.t(false);
                        recorder3.a(event4);
                        recorder3.h();
                    } else {
                        zzfrj logger3 = interstitialAdLoader.g;
                        zzfqw event5 = (zzfqw) third;
                        event5.b(adError3);
                        event5.a(error);
                        event5.t(false);
                        logger3.b(event5.J1());
                    }
                }
                break;
            }
        }
    }

    public void sendEvent(EventEnvelope envelope, EventCallback callback) {
        // Firebase datatransport internals, not reachable from outside it; nothing in the app creates this kind.
    }

    /**
     * Kind 17: stores the value under key, then pushes it to any observer registered for that key
     * in third or primary; keys with no observer only update the map. A null key throws before
     * anything is stored.
     */
    public void putValue(Object value, String key) {
        key.getClass();
        ((LinkedHashMap) first).put(key, value);
        OnSubComposeLayoutItem flow = (OnSubComposeLayoutItem) ((LinkedHashMap) third).get(key);
        if (flow != null) ((StateValueHolder) flow).update(value);
        OnSubComposeLayoutItem flow2 = (OnSubComposeLayoutItem) ((LinkedHashMap) primary).get(key);
        if (flow2 != null) ((StateValueHolder) flow2).update(value);
    }

    /**
     * Filter role: a bitmap of the same width and height as the current one only replaces third
     * and reuses the texture holder without queueing a PipelineTask; any other size, or no holder
     * yet, releases the old holder, attaches a new one to the pipeline and queues the bitmap. So
     * 1080 by 1920 after 1080 by 1920 is a plain swap, while 720 by 1280 after it rebuilds.
     */
    public void updateInputBitmap(Bitmap bitmap) {
        if ((TextureHolder) secondary != null) {
            Bitmap current = (Bitmap) third;
            if (current != null && current.getWidth() == bitmap.getWidth() && ((Bitmap) third).getHeight() == bitmap.getHeight()) {
                third = bitmap;
                return;
            }
            ((TextureHolder) secondary).release();
            secondary = null;
        }
        TextureHolder texturePool = new TextureHolder(bitmap.getWidth(), bitmap.getHeight());
        secondary = texturePool;
        texturePool.attach((GlRenderer) first);
        GlRenderer pipeline = (GlRenderer) first;
        pipeline.getClass();
        pipeline.enqueue(new PipelineTask(10, pipeline, bitmap, false));
        third = bitmap;
    }

    @Override
    public void forwardAdd(ClassIdValue mapping, Mapping session) {
        ((SessionEventEncoder2) first).forwardAdd(mapping, session);
    }

    @Override
    public ChildNode getChild(ClassIdValue mapping) {
        return ((SessionEventEncoder2) first).getChild(mapping);
    }

    /**
     * Same count as size(), read straight from the timestamp array.
     */
    @Override
    public int zza() {
        return ((long[]) second).length;
    }

    /**
     * Empty for every kind.
     */
    @Override
    public void zzb() {
    }

    @Override
    public String toString() {
        // Kind 14 prints the requirement fields, kind 23 a short since sentence, and any other
        // kind the default Object text.
        switch (kind) {
            case 14: {
                StringBuilder builder = new StringBuilder("KmVersionRequirement(kind=");
                VersionRequirementKind requirementKind = (VersionRequirementKind) first;
                // kind, level and version must be set; if throwUninitialized returns instead of
                // throwing, the throw null after it raises a NullPointerException, so the method
                // never goes on with a null field.
                if (requirementKind == null) {
                    ObjectsUtil.throwUninitialized("kind");
                    throw null;
                }
                builder.append(requirementKind).append(", level=");
                VersionRequirementLevel level = (VersionRequirementLevel) second;
                if (level == null) {
                    ObjectsUtil.throwUninitialized("level");
                    throw null;
                }
                builder.append(level).append(", version=");
                Version2 version = (Version2) secondary;
                if (version == null) {
                    ObjectsUtil.throwUninitialized("version");
                    throw null;
                }
                // errorCode is appended as it is, so a null code prints as 'null' rather than
                // being left out as in kind 23.
                return ValueUtils.appendStringAndChar(builder.append(version).append(", errorCode=").append((Integer) third).append(", message="),
                        (String) primary, ')');
            }
            case 23: {
                String message = (String) secondary;
                StringBuilder builder = new StringBuilder("since ").append((Version) first).append(' ');
                ErrorInfo errorInfo = (ErrorInfo) third;
                Integer code = (Integer) primary;
                // Code and message are optional: level L with code 5 and message 'm' gives 'since
                // V L error 5: m', and with both null only 'since V L'.
                builder.append(errorInfo)
                       .append(code != null ? " error " + code + "" : "")
                       .append(message != null ? ": " + message : "");
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Filter role: with a lookup name, reuses the session's lookup filter when ModelUtils.isValid
     * accepts it or creates and inits a new one, loads the lookup image capped at 512, loads it as
     * a texture and makes that filter the only one at intensity 1.0. The output size is then set
     * from the bitmap in third, so updateInputBitmap must have stored one first or this throws a
     * NullPointerException.
     */
    public void applyFilter(FilterProperty filterParams) {
        FilterSession session = (FilterSession) second;
        Context context = (Context) primary;
        session.getClass();
        if (filterParams.lookupName != null) {
            Context ctx = session.context;
            GpuFilter lookupFilter = session.lookupFilter;
            if (!ModelUtils.isValid(lookupFilter)) {
                lookupFilter = new GpuFilter(ctx, GPUImageNativeLibrary.a(ctx, 80));
                lookupFilter.init();
            }
            session.lookupFilter = lookupFilter;
            Bitmap filterBitmap = ImageLoadUtils.loadBitmap(context, filterParams.lookupName, true, true, filterParams.localType, 512);
            // If the lookup image fails to load or is recycled, the filter is kept on the session
            // but not applied, and the current filter chain stays as it was.
            if (filterBitmap != null && !filterBitmap.isRecycled()) {
                int textureId = jp.co.cyberagent.android.gpuimage.util.OpenGlUtils.loadTexture(filterBitmap, -1, false);
                session.lookupFilter.setTexture(textureId, true);
                ArrayList filterList = session.filterList;
                // The existing filter list is emptied before setFilter, so the lookup filter is
                // not added to earlier entries.
                if (filterList != null) {
                    filterList.clear();
                }
                session.setFilter(session.lookupFilter);
                session.lookupFilter.setIntensity(1.0f);
                session.refresh();
            }
        }
        ((FilterSession) second).onOutputSizeChanged(((Bitmap) third).getWidth(), ((Bitmap) third).getHeight());
    }

    /** The SDK's future callback (zzhcv): the value arrived. */
    @Override
    public void h(Object value) {
        onResult(value);
    }

    /** The SDK's future callback (zzhcv): the future failed. */
    @Override
    public void p(Throwable failure) {
        onFailure(failure);
    }

    @Override
    public void onResult(int resultCode, Object userData) {
        // resultCode is ignored; userData goes to the one-argument onResult, which picks its
        // branch from kind.
        onResult(userData);
    }
}
