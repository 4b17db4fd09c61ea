/*
 * Holds a numeric tag and two untyped slots, primary and secondary, that are reused for many
 * unrelated roles: billing setup callbacks, Crashlytics framework detection, Firebase installation
 * persistence, serializer caching, JSON response conversion, media codec creation, stack trace
 * trimming, flag checks, descriptor visiting and sequential future chaining. Each constructor sets
 * the tag and fills the slots with the objects one role needs, and that role's methods cast the
 * slots back to those types, so a method works only on a holder built by its matching constructor.
 * After construction, only toString, hashCode and equals read the tag. Some roles fill a slot
 * lazily on first use and reuse it on later calls.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Trace;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzoh;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.reflect.KClass;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import okhttp3.ResponseBody;

public class TaggedHolder implements BillingClientStateListener, ResponseParser, TypeVisitor, DescriptorVisitor, TypeSubstitutor, PlaybackListener, InfoProvider, DescriptorMapper, RequestBodyConverter, StackTraceFilter, ThrowableHandler, TrackingListener {

    /**
     * Shared by every holder: the tag-1 constructor both adds it to its concurrent key set and
     * builds its RootScope with it.
     */
    public static final RootKey rootKey;
    /**
     * Role-dependent slot, like secondary below; its type is fixed by the constructor that set the
     * tag and assumed by every method that casts it.
     */
    public Object primary;
    public Object secondary;
    /**
     * Records which constructor built the holder; after construction it only changes the results
     * of toString, hashCode and equals.
     */
    public final int tag;

    static {
        rootKey = new RootKey();
    }

    /**
     * Leaves both slots null; the boolean is not stored.
     */
    public TaggedHolder(int i, boolean z) {
        this.tag = i;
    }

    /**
     * The same ComparatorHolder fills both slots because visitDefault reads primary while
     * visitProperty reads secondary.
     */
    public TaggedHolder(ComparatorHolder rootHolder) {
        this.tag = 10;
        Objects.requireNonNull(rootHolder);
        this.primary = rootHolder;
        this.secondary = rootHolder;
    }

    /**
     * Stores the two objects in argument order.
     */
    public TaggedHolder(int i, Object obj, Object obj2, boolean z) {
        this.tag = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Unlike the four-argument form, this stores obj2 in primary and obj in secondary.
     */
    public TaggedHolder(int i, Object obj, Object obj2) {
        this.tag = i;
        this.primary = obj2;
        this.secondary = obj;
    }

    public TaggedHolder(int i) {
        this.tag = i;
        // Tag 16 prepares chainAsync with an AtomicReference to the last queued future, starting
        // at Defaults.EMPTY; any other tag gets the map and pending-key list used by putEntry.
        switch (i) {
            case 16:
                this.primary = new AtomicReference(Defaults.EMPTY);
                this.secondary = new CropOverlayManager(4, false);
                break;
            default:
                this.primary = new HashMap();
                this.secondary = new ArrayList();
                break;
        }
    }

    public TaggedHolder(String str) {
        this.tag = 22;
        Objects.requireNonNull(str);
        // For tag 22, toString returns this string unchanged.
        this.primary = str;
        this.secondary = new ArrayList(0);
        ComponentHolder.DEFAULT.getClass();
        Iterator<ComponentHolder> it = ((Iterable<ComponentHolder>) ListHolder.getValues()).iterator();
        List arrayList = new ArrayList();
        while (it.hasNext()) {
            it.next().getClass();
        }
    }

    public TaggedHolder(Context context, int i) {
        this.tag = i;
        // Tag 14 keeps the context as given and leaves secondary null so detectFramework computes
        // its result on the first call; other tags keep the application context plus a
        // BoundedCache of size 4 for getInfo.
        switch (i) {
            case 14:
                this.primary = context;
                this.secondary = null;
                return;
            default:
                BoundedCache cache = new BoundedCache(4);
                this.primary = context.getApplicationContext();
                this.secondary = cache;
                return;
        }
    }

    public TaggedHolder(FirebaseApp clientController) {
        this.tag = 27;
        // primary stays null until getInstallationFile resolves the file.
        this.secondary = clientController;
    }

    public TaggedHolder(Map map) {
        this.tag = 26;
        this.primary = map;
        this.secondary = new kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager("Java nullability annotation states").createMemoizedFunctionWithNullableValues(new Listener(21, this));
    }

    public TaggedHolder(FlagsSource flagsSource, FlagBits flagBits) {
        this.tag = 7;
        this.primary = flagsSource;
        this.secondary = flagBits;
        // Only a one-bit flag whose expected value is 1 is accepted, so matchesFlag acts as a
        // single-bit test; anything else is reported through throwIllegalArgumentMessage.
        if (flagBits.bitWidth != 1 || flagBits.value != 1) {
            MultiFunctionAdapter.throwIllegalArgumentMessage("BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but " + flagBits + " was passed");
            throw null;
        }
    }

    @Override
    public String toString() {
        // Tag 22 returns the string given to its constructor; tag 25 prints both strings, for
        // example Pair{a b}.
        switch (this.tag) {
            case 22:
                return (String) this.primary;
            case 25:
                return "Pair{" + ((String) this.primary) + " " + ((String) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public int hashCode() {
        switch (this.tag) {
            case 25:
                // Null halves hash as 0 and are combined by XOR, so equal halves cancel: primary
                // and secondary both "a" give 97 ^ 97 = 0.
                int hashCode = this.primary == null ? 0 : ((String) this.primary).hashCode();
                Object obj = this.secondary;
                return hashCode ^ (obj != null ? ((String) obj).hashCode() : 0);
            default:
                return super.hashCode();
        }
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.tag) {
            case 25:
                // A tag-25 holder compares equal only to a PairKey whose first and second match
                // primary and secondary by Objects.equals.
                return obj instanceof PairKey && Objects.equals(this.primary, ((PairKey) obj).first) && Objects.equals(this.secondary, ((PairKey) obj).second);
            default:
                return super.equals(obj);
        }
    }

    @Override
    public void onFinished2() {
        // secondary is the outline fragment and primary a view to reveal; if a style is set, the
        // color list selection first moves to the entry matching the style's cspThird, then the
        // edit bar and the view are shown.
        CutoutOutlineFragment fragment = (CutoutOutlineFragment) this.secondary;
        if (fragment.presenter.currentStyle != null) {
            ColorAdapter adapter = fragment.colorAdapter;
            List<ColorRvItem> data = adapter.getData();
            adapter.setSelectedPosition(AppUtils2.indexOfColor(fragment.presenter.currentStyle.cspThird, data, false));
        }
        ((CutoutOutlineFragment) (CutoutOutlineView) fragment.presenter.view).setEditTopVisible(true);
        ViewUtils.setVisible((View) this.primary, true);
    }

    @Override
    public void onIndexChanged(int i) {
        (((CutoutOutlineFragment) this.secondary).presenter).revertToSaved();
        ViewUtils.setVisible((View) this.primary, true);
    }

    /**
     * Only the property, default, getter, setter and forwarded visits produce a value; the other
     * visits return null.
     */
    @Override
    public Object visitSymbol(SymbolDescriptor symbol, Object obj) {
        return null;
    }

    @Override
    public Object visitFlag(DescriptorKind kind, Object obj) {
        return null;
    }

    @Override
    public Object visitNull(ValueNode node, Object obj) {
        return null;
    }

    @Override
    public Object visitDefault(PropertyDescriptorImpl descriptor, Object obj) {
        UnitObject unit = (UnitObject) obj;
        // Wraps the descriptor in a DefaultDescriptorScope bound to the ComparatorHolder in
        // primary.
        return new DefaultDescriptorScope((ComparatorHolder) this.primary, descriptor);
    }

    @Override
    public Object visitDeclared(DeclaredNode node, Object o) {
        return null;
    }

    @Override
    public Object visitExtra(ExtraDescriptor extra, Object o) {
        return null;
    }

    @Override
    public Object visitTypeParam(TypeParamRef typeParam, Object obj) {
        return null;
    }

    @Override
    public Object visitProperty(PropertyDescriptor property, Object obj) {
        UnitObject unit = (UnitObject) obj;
        ComparatorHolder c = (ComparatorHolder) this.secondary;
        Objects.requireNonNull(property);
        Collection receivers = property.getContextReceivers();
        // -1 when context receivers are present, otherwise the number of dispatch and extension receivers
        int size = receivers.isEmpty() ? (property.dispatchReceiver != null ? 1 : 0) + (property.extensionReceiver != null ? 1 : 0) : -1;
        // Mutable properties pick a scope class by receiver count: 0 gives LazyPropertyScope, 1
        // LazyLocalScope, 2 LazyNestedScope.
        if (property.mutable) {
            switch (size) {
                case -1:
                    // kotlin-reflect internals, not reachable from outside it; nothing in the app creates this kind.
                    return null;
                case 0:
                    return new LazyPropertyScope(c, property, PropertyDefaults.UNBOUND);
                case 1:
                    return new LazyLocalScope(c, property, PropertyDefaults.UNBOUND);
                case 2:
                    return new LazyNestedScope(c, property, PropertyDefaults.UNBOUND);
            }
        }
        // Read-only properties use the holder classes instead; for example, one with a dispatch
        // and an extension receiver and no context receivers has size 2 and gets a
        // LazyGetterHolder, while any context receiver gives size -1 and a LazyMutableHolder.
        switch (size) {
            case -1:
                return new LazyMutableHolder(c, property, PropertyDefaults.UNBOUND);
            case 0:
                // kotlin-reflect internals, not reachable from outside it; nothing in the app creates this kind.
                return null;
            case 1:
                return new LazyDelegateHolder(c, property, PropertyDefaults.UNBOUND);
            case 2:
                return new LazyGetterHolder(c, property, PropertyDefaults.UNBOUND);
        }
        ErrorLogConsumer.throwReflectionErrorMessage(property, "Unsupported property: ");
        return null;
    }

    @Override
    public Object visitOther(GetterDescriptor getter, Object obj) {
        // Getters, setters and forwarded references all reuse visitDefault, so each gets a
        // DefaultDescriptorScope.
        return visitDefault(getter, obj);
    }

    @Override
    public Object visitTarget(SetterDescriptor setter, Object obj) {
        return visitDefault(setter, obj);
    }

    @Override
    public Object visitForwarded(ForwardedRef forwardedRef, Object obj) {
        return visitDefault(forwardedRef, obj);
    }

    @Override
    public Object visitUnsupported(ClassNode node, Object obj) {
        return null;
    }

    @Override
    public Object visitLast(ModuleNode node, Object obj) {
        return null;
    }

    public TaggedHolder(CropOverlayManager manager) {
        this.tag = 1;
        // Tag 1 starts a concurrent key set holding rootKey and keeps the RootScope built for
        // rootKey and the manager in secondary.
        Set newSetFromMap = Collections.newSetFromMap(new ConcurrentHashMap());
        Objects.requireNonNull(newSetFromMap);
        this.primary = newSetFromMap;
        Map concurrentHashMap = new ConcurrentHashMap();
        RootScope rootScope = new RootScope(rootKey, manager);
        this.secondary = rootScope;
        newSetFromMap.add(rootKey);
        concurrentHashMap.put("_root_", rootScope);
    }

    public TaggedHolder(Function1 function1) {
        this.tag = 8;
        this.primary = function1;
        // secondary caches serializers by Java class for getOrCreateCached; primary is the factory
        // called on a miss.
        this.secondary = new ConcurrentHashMap();
    }

    @Override
    public Serializer getOrCreateCached(KClass kClass) {
        ConcurrentHashMap map = (ConcurrentHashMap) this.secondary;
        Class javaClass = AppUtils.getJavaClass(kClass);
        // On a miss two threads may both call the factory, but putIfAbsent keeps the first stored
        // wrapper and both callers return its serializer.
        Object cachedSerializer = map.get(javaClass);
        if (cachedSerializer == null) {
            cachedSerializer = new CachedSerializer((Serializer) ((Function1) this.primary).invoke(kClass));
            Object existing = map.putIfAbsent(javaClass, cachedSerializer);
            if (existing != null) {
                cachedSerializer = existing;
            }
        }
        return ((CachedSerializer) cachedSerializer).serializer;
    }

    public CrashlyticsInfo detectFramework() {
        CrashlyticsInfo info;
        // A null secondary means not yet computed; the result, even one with a null type, is
        // cached in secondary, so detection runs once per holder.
        if (this.secondary == null) {
            CrashlyticsInfo created = new CrashlyticsInfo();
            Context context = (Context) this.primary;
            // Unity is detected by its version resource, Flutter by its bundled notices asset
            int resourceId = CommonUtils2.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string");
            // A resource id of 0 means the resource was not found.
            if (resourceId != 0) {
                created.type = "Unity";
                created.version = context.getResources().getString(resourceId);
                Log.isLoggable("FirebaseCrashlytics", 2);
            } else if (context.getAssets() != null) {
                try {
                    // Only whether the asset opens matters; the stream is closed at once, and an
                    // IOException means no Flutter marker, leaving type and version null.
                    InputStream open = context.getAssets().open("flutter_assets/NOTICES.Z");
                    if (open != null) {
                        open.close();
                    }
                    created.type = "Flutter";
                    created.version = null;
                    Log.isLoggable("FirebaseCrashlytics", 2);
                } catch (IOException e) {
                    created.type = null;
                    created.version = null;
                }
            } else {
                created.type = null;
                created.version = null;
            }
            info = created;
            this.secondary = info;
        } else {
            info = (CrashlyticsInfo) this.secondary;
        }
        return info;
    }

    @Override
    public Object getSpannable() {
        return (SpannableHolder) this.primary;
    }

    @Override
    public boolean applySpan(CharSequence charSequence, int i, int i2, GlyphMetadata glyph) {
        // Glyphs with flag bit 4 set are accepted without adding a span or creating the Spannable.
        if ((glyph.flags & 4) > 0) {
            return true;
        }
        if (((SpannableHolder) this.primary) == null) {
            // The Spannable is made when the first span is added and reused after that; text that
            // is already Spannable is passed in as is, other text is copied into a
            // SpannableString.
            this.primary = new SpannableHolder(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ImageDownloader imageDownloader = (ImageDownloader) this.secondary;
        imageDownloader.getClass();
        SpanWrapper span = new SpanWrapper(glyph);
        SpannableHolder spannableHolder = (SpannableHolder) this.primary;
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not pulled
        // into the span; the method reports true for every glyph.
        spannableHolder.setSpan(span, i, i2, 33);
        return true;
    }

    @Override
    public DataSource2 getInfo() {
        BoundedCache cache = (BoundedCache) this.secondary;
        // Builds a new HttpDataSource on each call from the stored context and the cache's info.
        return new HttpDataSource((Context) this.primary, cache.getInfo());
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] elements) {
        StackTraceElement[] trimmed = elements;
        // Traces of up to 1024 frames pass through untouched.
        if (trimmed.length <= 1024) {
            return trimmed;
        }
        StackTraceFilter[] filters = (StackTraceFilter[]) this.primary;
        // At most the first filter in primary runs, and only while the trace is over the limit;
        // primary must hold at least one filter once a longer trace arrives.
        for (int i = 0; i < 1 && trimmed.length > 1024; i++) {
            trimmed = filters[i].filter(elements);
        }
        if (trimmed.length <= 1024) {
            return trimmed;
        }
        // Still over 1024 frames: the MiddleOutStrategy built with 5 handles the rest, e.g. 2000
        // frames cut only to 1500 by the first filter end here.
        return ((MiddleOutStrategy) this.secondary).filter(trimmed);
    }

    public TaggedHolder(StackTraceFilter[] stackTraceFilterArr) {
        this.tag = 24;
        this.primary = stackTraceFilterArr;
        this.secondary = new MiddleOutStrategy(5);
    }

    @Override
    public void onBillingSetupFinished(BillingResult imageLoadResult) {
        WeakListenerProxy proxy = (WeakListenerProxy) this.primary;
        // The proxy is notified before the response code is examined, whatever the code; codes
        // other than 3 and 7 do nothing more.
        proxy.onBillingResult(imageLoadResult, false);
        int responseCode = imageLoadResult.getResponseCode();
        // 3: billing unavailable
        if (responseCode == 3) {
            // Unavailable billing clears the pro state and records the purchase type as none.
            BillingHelper.getInstance(AppApplication.getAppContext()).setProState(false);
            BillingHelper.getInstance(AppApplication.getAppContext()).getClass();
            BillingHelper.setPurchaseType("none");
            return;
        }
        // 7: item already owned
        if (responseCode == 7) {
            ((BillingManager) this.secondary).refreshPurchases(false, false, proxy);
            Logger2.log("BillingManager", "00000");
        }
    }

    /**
     * Disconnects are ignored; no reconnect is attempted here.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public Object get() {
        Context context = (Context) ((ConstantProvider) this.primary).value;
        InstallationId id = (InstallationId) ((Provider) this.secondary).get();
        // Firebase Sessions internals, not reachable from outside it; nothing in the app creates this kind.
        return null;
    }

    @Override
    public AsyncCodecAdapter parse(AdSearchParams params) throws IOException {
        String name = ((CodecInfo) params.codecInfo).name;
        AsyncCodecAdapter adapter = null;
        MediaCodec codec = null;
        try {
            // The trace section covers codec and adapter creation, not configuration.
            Trace.beginSection("createCodec:" + name);
            codec = MediaCodec.createByCodecName(name);
            // The callback handler is given the thread supplied by secondary, and the adapter the
            // one supplied by primary.
            CodecAsyncHandler handler = new CodecAsyncHandler(codec, (HandlerThread) ((ThreadProvider) this.secondary).get());
            adapter = new AsyncCodecAdapter(codec, (HandlerThread) ((ThreadProvider) this.primary).get(), handler, (LoudnessManager) params.loudnessController);
            Trace.endSection();
            Surface surface = (Surface) params.surface;
            // 8 configures the codec for detached-surface output when no surface is given
            int flags = surface == null && ((CodecInfo) params.codecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35 ? 8 : 0;
            AsyncCodecAdapter.configure(adapter, (MediaFormat) params.mediaFormat, surface, (MediaCrypto) params.crypto, flags);
            return adapter;
        } catch (Exception e) {
            // On failure whatever was built is released, the adapter if it exists, otherwise the
            // raw codec, and the original exception is rethrown.
            if (adapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    @Override
    public Object readJson(Object obj) throws IOException {
        ResponseBody body = (ResponseBody) obj;
        Gson gson = (Gson) this.primary;
        Reader reader = body.charStream();
        JsonStreamReader gw = new JsonStreamReader(reader);
        // Leniency follows the Gson instance's own reader setting.
        gw.lenient = gson.newJsonReader(reader).isLenient();
        Object result;
        try {
            result = ((TypeAdapter) this.secondary).read(gw);
            // 10 is the end-of-document token
            if (gw.peekToken() != 10) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed whether reading succeeds or fails.
            body.close();
        }
        return result;
    }

    /** The response-body converter's conversion: readJson. */
    @Override
    public Object convert(Object value) {
        try {
            // The IOException surfaces as an UncheckedIOException because convert declares no
            // checked exception.
            return readJson(value);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public File getInstallationFile() {
        // Double-checked locking: the path is resolved once under the holder's lock and then
        // returned without locking.
        if (this.primary == null) {
            synchronized (this) {
                if (this.primary == null) {
                    // The name embeds the app's persistence key, so key abc gives
                    // PersistedInstallation.abc.json.
                    String str = "PersistedInstallation." + ((FirebaseApp) this.secondary).getPersistenceKey() + ".json";
                    FirebaseApp controller = (FirebaseApp) this.secondary;
                    controller.getApplicationContext();
                    File file = new File(controller.getApplicationContext().getNoBackupFilesDir(), str);
                    // primary is set to the no-backup path before its existence is checked, so
                    // later calls return it without further checks.
                    this.primary = file;
                    if (file.exists()) {
                        return (File) this.primary;
                    }

                    FirebaseApp fallbackController = (FirebaseApp) this.secondary;
                    fallbackController.getApplicationContext();
                    File file2 = new File(fallbackController.getApplicationContext().getFilesDir(), str);
                    // A file left in the backed-up files directory is moved to the no-backup path;
                    // if the move fails this call returns the old file, while later calls get the
                    // no-backup path.
                    if (file2.exists() && !file2.renameTo((File) this.primary)) {
                        new IOException("Unable to move the file from back up to non back up directory");
                        return file2;
                    }
                }
            }
        }

        return (File) this.primary;
    }

    public void writeEntry(RegistrationResponse registrationResponse) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", registrationResponse.fid);
            json.put("Status", ArrayHelper.toSafeIndex(registrationResponse.status));
            json.put("AuthToken", registrationResponse.authToken);
            json.put("RefreshToken", registrationResponse.refreshToken);
            json.put("TokenCreationEpochInSecs", registrationResponse.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", registrationResponse.expiresInSecs);
            json.put("FisError", registrationResponse.fisError);
            FirebaseApp controller = (FirebaseApp) this.secondary;
            controller.getApplicationContext();
            // The JSON is written in full to a temp file in the files directory first and only
            // then renamed onto the installation file; a failed rename raises an IOException that
            // the catch drops.
            File tmp = File.createTempFile("PersistedInstallation", "tmp", controller.getApplicationContext().getFilesDir());
            FileOutputStream fos = new FileOutputStream(tmp);
            fos.write(json.toString().getBytes("UTF-8"));
            fos.close();
            if (!tmp.renameTo(this.getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
            // Persisting is best effort; failures are ignored.
        }
    }

    public RegistrationResponse readEntry() {
        JSONObject json;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        int bytesRead;

        try {
            // The whole file is read in 16 KB chunks; a read error is rethrown after closing, with
            // any close failure suppressed onto it.
            FileInputStream fis = new FileInputStream(this.getInstallationFile());

            try {
                while (true) {
                    bytesRead = fis.read(buffer, 0, buffer.length);
                    if (bytesRead < 0) {
                        json = new JSONObject(bytes.toString());
                        break;
                    }

                    bytes.write(buffer, 0, bytesRead);
                }
            } catch (Throwable error) {
                try {
                    fis.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }

                throw error;
            }

            fis.close();
        } catch (IOException | JSONException e) {
            // A missing or unreadable file, or invalid JSON, yields an empty object, so every
            // field below falls back to its default: null strings, status 0 and times 0.
            json = new JSONObject();
        }

        String json1 = json.optString("Fid", null);
        int json2 = json.optInt("Status", 0);
        String json3 = json.optString("AuthToken", null);
        String json4 = json.optString("RefreshToken", null);
        long json5 = json.optLong("TokenCreationEpochInSecs", 0L);
        long json6 = json.optLong("ExpiresInSecs", 0L);
        String json7 = json.optString("FisError", null);
        int defaultFlags = RegistrationResponse.DEFAULT_FLAGS;
        // Bit 1 marks expiresInSecs and bit 2 tokenCreationEpochInSecs as set.
        byte setBits = (byte) ((byte) (0 | 2) | 1);
        // The stored Status is used as an index into the array from createStatusArray(5); a mapped
        // value of 0 ends in Preconditions3.fail.
        bytesRead = ArrayHelper.createStatusArray(5)[json2];
        if (bytesRead != 0) {
            // Both presence bits are already set, so presentBits is 3 and any nonzero status
            // returns the response at once.
            byte presentBits = (byte) ((byte) (setBits | 2) | 1);
            if (presentBits == 3 && bytesRead != 0) {
                return new RegistrationResponse(json1, bytesRead, json3, json4, json6, json5, json7);
            }

            StringBuilder sb = new StringBuilder();
            if (bytesRead == 0) {
                sb.append(" registrationStatus");
            }

            if ((presentBits & 1) == 0) {
                sb.append(" expiresInSecs");
            }

            if ((presentBits & 2) == 0) {
                sb.append(" tokenCreationEpochInSecs");
            }

            MultiFunctionAdapter.throwIllegalState(HashUtils.appendMessage(sb, "Missing required properties:"));
            return null;
        }
        Preconditions3.fail("Null registrationStatus");
        return null;
    }

    public boolean matchesFlag(Object thisRef, OwnerDescriptor ownerDescriptor) {
        ownerDescriptor.getClass();
        FlagBits flagBits = (FlagBits) this.secondary;
        int flags = ((Number) ((FlagsSource) this.primary).get(thisRef)).intValue();
        // Extracts bitWidth bits starting at shift and compares them with value; e.g. flags 10
        // (binary 1010), shift 1, width 1: mask 1, (10 >>> 1) & 1 = 1, so a value of 1 matches.
        int mask = (1 << flagBits.bitWidth) - 1;
        return (flags >>> flagBits.shift & mask) == flagBits.value;
    }

    public void putEntry(Object entry, String key) {
        // The entry is stored under key and key is taken off the pending list; null entries are
        // rejected.
        Objects.requireNonNull(entry);
        ((HashMap) this.primary).put(key, entry);
        ((ArrayList) this.secondary).remove(key);
    }

    public void clear() {
        this.primary = null;
        this.secondary = null;
    }

    public ListenableFuture chainAsync(FutureCallable callable, Executor executor) {
        executor.getClass();
        // Guava's ExecutionSequencer internals are not reachable from outside it: the same chain with its public futures.
        SettableFuture completer = SettableFuture.create();
        // Each new task runs only after the previously submitted one has finished
        ListenableFuture inputFuture = (ListenableFuture) ((AtomicReference) this.primary).getAndSet(completer);
        // The callable runs on executor only after the previous future completes, whether it
        // succeeded, failed or was cancelled.
        ListenableFuture callbackFuture = Futures.whenAllComplete(inputFuture).callAsync(callable::call, executor);
        ListenableFuture resultFuture = FutureHelper.wrap(callbackFuture);
        Runnable function = () -> completer.set(null);
        Executor directExecutor = DirectExecutor.INSTANCE;
        // The completer is set when resultFuture or callbackFuture finishes, whichever comes
        // first, which releases the next queued task even if the returned future is cancelled.
        resultFuture.addListener(function, directExecutor);
        callbackFuture.addListener(function, directExecutor);
        return resultFuture;
    }

    public void onRegistrationFailed(Throwable throwable) {
        zzlj scheduler = (zzlj) this.secondary;
        scheduler.R0();
        zzic service = (zzic) scheduler.b;
        scheduler.j = false;
        scheduler.p1().add((zzoh) this.primary);
        int maxDelay = (Integer) zzfy.v0.a(null);
        // The retry delay doubles on each failure until it passes the limit, then resets
        if (scheduler.k > maxDelay) {
            scheduler.k = 1;
            zzgu log = service.f;
            zzic.h(log);
            log.j.c("registerTriggerAsync failed. May try later. App ID, throwable", zzgu.Z0(service.m().X0()), zzgu.Z0(throwable.toString()));
        } else {
            zzgu log = service.f;
            zzic.h(log);
            log.j.d("registerTriggerAsync failed. App ID, delay in seconds, throwable", zzgu.Z0(service.m().X0()), zzgu.Z0(String.valueOf(scheduler.k)), zzgu.Z0(throwable.toString()));
            int delay = scheduler.k;
            // The retry task is created once and reused for later schedules.
            if (scheduler.l == null) {
                scheduler.l = new RetryTask(scheduler, service, 1);
            }

            scheduler.l.b((long) delay * 1000L);
            int current = scheduler.k;
            scheduler.k = current + current;
        }
    }

    public TaggedHolder(AppCheckTokenProvider appCheckTokenProvider, Executor executor, ScheduledExecutorService scheduledExecutorService) {
        // Keeps the executor in primary and the scheduled executor in secondary.
        this.tag = 13;
        this.primary = executor;
        this.secondary = scheduledExecutorService;
    }
}
