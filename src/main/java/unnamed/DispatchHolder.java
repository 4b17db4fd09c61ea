/*
 * Packs many unrelated roles into one class: the int type fixed at construction decides what the
 * two untyped slots, primary and secondary, hold, and each method casts them to the shape its role
 * expects. The roles visible here include a grouped linked map with a sentinel head, a linked
 * queue split into producer and consumer references, a cached key hasher, an emoji-aware EditText
 * helper, annotation argument deserialization against a module, HTTP base-URL rewriting, media
 * renderer and codec construction, and a synchronized pending-item list. A method called on a
 * holder built for another role fails at its first cast or dereference, so each caller must pair
 * methods with the constructor and type it used. toString switches on type to print the contents
 * of the role that holds them.
 */
package unnamed;
import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.collections.MapsKt;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaCodec;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.ListenableFuture;
import com.bramerel.baseutils.cache.MemoryCache;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import com.google.gson.reflect.TypeToken;
import io.reactivex.disposables.Disposable;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.text.TextRenderer;
import com.google.common.base.Preconditions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;

public class DispatchHolder implements CodecAdapterFactory, ResourceWriter, ValueProvider, DescriptorFactory,
        FutureCallable, PlaybackListener, PollableQueue, Call.Factory, SuccessContinuation, ResultObserver, InstanceProvider, DataSource.Factory {

    /**
     * Set once by getInstance under the class lock; volatile so the double-checked read outside
     * the lock sees a holder whose slots are already filled.
     */
    public static volatile DispatchHolder instance;
    /**
     * Application context captured by the first getInstance call; loadBitmap reads it to probe
     * image size and to decode.
     */
    public static Context appContext;
    public static final TagTarget defaultTag = new TagTarget();
    /**
     * Registered into every holder built through the default branch of the byte-marker
     * constructor.
     */
    public static final SinkTarget defaultSink = new SinkTarget();
    /**
     * Role selector, final after construction; toString switches on it, while other methods rely
     * on it only implicitly through their casts.
     */
    public final int type;
    /**
     * Contents depend on type: for example the producer reference in the queue role, the sentinel
     * head in the grouped map, and the head item in the pending list.
     */
    public Object primary;
    /**
     * Contents depend on type: for example the consumer reference in the queue role, the
     * key-to-node HashMap in the grouped map, and the tail item in the pending list.
     */
    public Object secondary;

    /**
     * The marker only selects this overload; type alone picks which structures are built.
     */
    public DispatchHolder(byte marker, int type) {
        this.type = type;
        switch (type) {
            case 18:
                // The sentinel head of a circular group list, plus a HashMap from key to node so
                // that put and lookup find a group without walking the list.
                primary = new GroupNode(null);
                secondary = new HashMap<>();
                return;
            case 20:
                // A scratch frame object reused by getValueInternal; with secondary left null,
                // getValue returns null for a holder built this way.
                primary = new TextureInfo(0);
                secondary = null;
                return;
            case 22: {
                // Both ends start on one stub node. The consumer reference is given the node
                // first, then the producer swaps it in and the swap's previous value, null, is
                // discarded. isEmpty is true right after construction because both references
                // point at the stub.
                AtomicReference producerNode = new AtomicReference<>();
                primary = producerNode;
                AtomicReference consumerNode = new AtomicReference<>();
                secondary = consumerNode;
                QueueNode node = new QueueNode();
                consumerNode.lazySet(node);
                QueueNode andSet = (QueueNode) producerNode.getAndSet(node);
                return;
            }
            case 27:
                // A cache of computed hashes in primary and a thread-safe pool of digest holders
                // in secondary; computeKeyHash uses both.
                primary = new KeyCache(1000L);
                secondary = PoolUtil.threadSafePool(10, new PoolFactory(8));
                return;
            default:
                // The trace list and registry are created before the default sink is registered,
                // because registerTarget reads both slots.
                primary = new CopyOnWriteArrayList<TraceTarget>();
                secondary = new TargetRegistry();
                registerTarget(defaultSink);
                return;
        }
    }

    /**
     * Leaves primary null, for roles whose methods read only secondary or fill primary later.
     */
    public DispatchHolder(int type, Object secondary) {
        this.type = type;
        this.secondary = secondary;
    }

    public DispatchHolder(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The boolean only separates this overload from the three-argument one; the slots are stored
     * by name, not by argument position.
     */
    public DispatchHolder(int type, Object secondary, Object primary, boolean swapped) {
        this.type = type;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * The getClass calls act as null checks, throwing NullPointerException before anything is
     * stored; readAnnotationValue, resolveAnnotation and matchesExpectedType read the module and
     * missing-class table stored here.
     */
    public DispatchHolder(ModuleInfo b, MissingClasses c) {
        type = 3;
        b.getClass();
        c.getClass();
        primary = b;
        secondary = c;
    }

    /**
     * Static-value role: both getValue overloads and getValueInternal return c whatever frame data
     * they are given.
     */
    public DispatchHolder(StaticValue c) {
        type = 20;
        this.primary = new TextureInfo(0);
        this.secondary = c;
    }

    /**
     * Sets only the type and leaves both slots null for the caller to fill, as getInstance does.
     */
    public DispatchHolder(char marker, int type) {
        this.type = type;
    }

    /**
     * Type 14 attaches an emoji text watcher and a shared editable factory. Any other type stores
     * the field with a wrapper that setEnabledState, wrapKeyListener and wrapInputConnection read.
     */
    public DispatchHolder(EditText editText, int type) {
        this.type = type;
        switch (type) {
            case 14: {
                primary = editText;
                EmojiTextWatcher watcher = new EmojiTextWatcher(editText);
                secondary = watcher;
                editText.addTextChangedListener(watcher);
                // Double-checked lazy creation of one shared factory under its lock; the outer
                // check skips locking once the instance exists.
                if (EmojiEditableFactory.instance == null) {
                    Object lock = EmojiEditableFactory.LOCK;
                    synchronized (lock) {
                        if (EmojiEditableFactory.instance == null) {
                            EmojiEditableFactory factory = new EmojiEditableFactory();
                            try {
                                // Loads the class without initializing it, using the factory's
                                // class loader. If the lookup throws, watcherClass keeps its
                                // previous value and the factory is still published.
                                EmojiEditableFactory.watcherClass = Class.forName(
                                        "android.text.DynamicLayout$ChangeWatcher",
                                        false,
                                        EmojiEditableFactory.class.getClassLoader());
                            } catch (Throwable unused) {
                            }
                            EmojiEditableFactory.instance = factory;
                        }
                    }
                }
                // Every EditText set up through this branch receives the same shared factory
                // instance.
                editText.setEditableFactory(EmojiEditableFactory.instance);
                return;
            }
            default:
                primary = editText;
                secondary = new ObjectWrapper(editText);
                return;
        }
    }

    /**
     * The map holds instance creators for constructorFor; the reflection accessor opens non-public
     * no-arg constructors found there.
     */
    public DispatchHolder(Map map) {
        this.type = 9;
        secondary = ReflectionAccessor.INSTANCE;
        primary = map;
    }

    public DispatchHolder(Context context, int type) {
        this.type = type;
        switch (type) {
            case 13:
                primary = context;
                // This SharedFactory is the codec selector that buildAudioRenderers passes to both
                // the video and the audio renderer.
                secondary = new SharedFactory(25);
                return;
            case 23: {
                // Null check, so a null context fails here rather than later inside the flow.
                context.getClass();
                primary = context;
                // A callback flow whose block receives this holder, wrapped in a buffer before it
                // is stored; the -1 is passed through as given.
                secondary = Flows.buffer(Flows.callbackFlow(new FlowBlock(this, null, 25)), -1);
                return;
            }
            default: {
                // Fallback data-source role: the application context and an HTTP source factory,
                // later combined by createDataSource.
                DefaultHttpDataSource.Factory config = new DefaultHttpDataSource.Factory();
                primary = context.getApplicationContext();
                secondary = config;
                return;
            }
        }
    }

    /**
     * Codec role: two thread suppliers of the same size that differ only in their second argument;
     * load takes one thread from each for every codec it creates.
     */
    public DispatchHolder(int poolSize) {
        type = 5;
        ThreadSupplier callbackThread = new ThreadSupplier(poolSize, 0);
        ThreadSupplier queueingThread = new ThreadSupplier(poolSize, 2);
        primary = callbackThread;
        secondary = queueingThread;
    }

    /**
     * Sends exactly one boolean per call and does not use holder. A missing manager, no active
     * network or no capabilities object all send false.
     */
    public static final void setNetworkConnected(DispatchHolder holder, ConnectionStateScope scope,
                                                 ConnectivityManager connectivityManager) {
        // scope must be a ConnectionStateChannel, or the cast throws; getClass then rejects null.
        ConnectionStateChannel channel = (ConnectionStateChannel) scope;
        channel.getClass();
        boolean connected = false;
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (capabilities != null) {
                    // 12 is the internet capability
                    connected = capabilities.hasCapability(12);
                }
            }
        }
        channel.send(connected);
    }

    /**
     * Double-checked singleton: only the first caller's context is used, and contexts passed later
     * are ignored.
     */
    public static DispatchHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (DispatchHolder.class) {
                if (instance == null) {
                    DispatchHolder holder = new DispatchHolder('\0', 0);
                    appContext = context.getApplicationContext();
                    // Resources of the passed context are used when loadBitmap wraps a scaled
                    // bitmap in a BitmapDrawable for the memory cache held in secondary.
                    holder.primary = context.getResources();
                    holder.secondary = MemoryCache.getInstance();
                    // Published only after both slots are set, so any reader of the volatile field
                    // sees them filled.
                    instance = holder;
                }
            }
        }
        return instance;
    }

    /**
     * Converts one serialized annotation argument into a constant by switching on its declared
     * kind. Integer kinds all come from one long field narrowed by casts, and the unsigned flag
     * routes byte, short, int and long to UnsignedValue instead of the signed wrapper.
     */
    public ConstValue readAnnotationValue(TypeRef expectedType, ArgumentValue value, NameTable nameResolver) {
        value.getClass();
        nameResolver.getClass();
        boolean unsigned = Flags.IS_UNSIGNED.get(value.flags);
        ArgumentType argType = value.type;
        if (argType != null) {
            switch (argType) {
                case BYTE: {
                    // Narrowing keeps the low 8 bits: a stored 300 becomes 44 and 200 becomes -56,
                    // and UnsignedValue receives that signed byte.
                    byte b = (byte) (int) value.intValue;
                    if (unsigned) {
                        return new UnsignedValue(b);
                    }
                    return new ByteValue(b);
                }
                case CHAR: {
                    // The char cast keeps the low 16 bits of the stored value.
                    Character c = (char) (int) value.intValue;
                    return new CharValue(c);
                }
                case SHORT: {
                    // The short cast keeps the low 16 bits, so a stored 40000 becomes -25536.
                    short _short = (short) (int) value.intValue;
                    if (unsigned) {
                        return new UnsignedValue(_short);
                    }
                    return new ShortValue(_short);
                }
                case INT: {
                    int i = (int) value.intValue;
                    if (unsigned) {
                        return new UnsignedValue(i);
                    }
                    return new IntValue(i);
                }
                case LONG: {
                    long l = value.intValue;
                    if (unsigned) {
                        return new UnsignedValue(l);
                    }
                    return new LongValue(l);
                }
                case FLOAT: {
                    float f = value.floatValue;
                    return new PrimitiveValue(f);
                }
                case DOUBLE: {
                    double d = value.doubleValue;
                    return new PrimitiveValue(d);
                }
                case BOOLEAN: {
                    // Any nonzero stored value reads as true.
                    Boolean z = value.intValue != 0L;
                    return new PrimitiveValue(z);
                }
                case STRING: {
                    // Strings are stored as indices into the name table rather than inline.
                    String string = nameResolver.getString(value.stringIndex);
                    return new StringValue(string);
                }
                case CLASS: {
                    ClassIdentifier classId = ClassIds.fromIndex(nameResolver, value.classIdIndex);
                    int arrayDimensionCount = value.arrayDimensionCount;
                    return new ClassLiteralValue(classId, arrayDimensionCount);
                }
                case ENUM: {
                    ClassIdentifier enumClassId = ClassIds.fromIndex(nameResolver, value.classIdIndex);
                    // Enum entries are found by class id index plus a name index into the same
                    // table.
                    SimpleName enumEntryName = SimpleName.of(nameResolver.getString(value.enumNameIndex));
                    return new EnumEntryValue(enumClassId, enumEntryName);
                }
                case ANNOTATION: {
                    AnnotationProto annotation = value.annotation;
                    annotation.getClass();
                    // Nested annotations go through resolveAnnotation, which calls back into this
                    // method for its own arguments, so deep nesting recurses.
                    ResolvedAnnotation resolved = resolveAnnotation(annotation, nameResolver);
                    return new AnnotationValue((Object) resolved);
                }
                case ARRAY: {
                    Iterable values = value.elements;
                    values.getClass();
                    // Uses the size when values is a Collection, and 10 otherwise.
                    int capacity = CollectionsKt.collectionSizeOrDefault(values, 10);
                    ArrayList destination = new ArrayList<>(capacity);
                    for (ArgumentValue it : (Iterable<ArgumentValue>) values) {
                        // Each element is read against the module's built-in Any type rather than
                        // the array's element type; only the resulting ArrayValue carries
                        // expectedType.
                        SimpleTypeRef anyType = ((ModuleInfo) primary).getBuiltIns().getAnyType();
                        it.getClass();
                        destination.add(readAnnotationValue(anyType, it, nameResolver));
                    }
                    return new ArrayValue(destination, expectedType);
                }
                default:
                    break;
            }
        }
        // Reached for a null kind or for any kind that has no case above.
        String stringPlus = "Unsupported annotation argument type: " + value.type +
                " (expected " + expectedType + ')';
        throw new IllegalStateException(stringPlus.toString());
    }

    /**
     * Does nothing when the state is unchanged. On a change, a pending init callback is removed
     * from the registry's list under its write lock; enabling also reprocesses the text already in
     * the field with the current load state.
     */
    public void setEnabledState(boolean enabled) {
        // The watcher is reached through the wrapper's target, whose own secondary must hold an
        // EmojiTextWatcher, as a type-14 holder's does.
        EmojiTextWatcher watcher = (EmojiTextWatcher) ((DispatchHolder) ((ObjectWrapper) secondary).target).secondary;
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                EmojiRegistry emojiRegistry = EmojiRegistry.get();
                LoadCallback callback = watcher.initCallback;
                emojiRegistry.getClass();
                // Throws with this message when no callback is pending, before any lock is taken.
                Preconditions.checkNotNull(callback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = emojiRegistry.lock;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    emojiRegistry.callbacks.remove(callback);
                } finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            if (enabled) {
                EmojiTextWatcher.updateText(watcher.editText, EmojiRegistry.get().getLoadState());
            }
        }
    }

    /**
     * The presenter resets its color first, then the view held in primary is shown.
     */
    @Override
    public void onIndexChanged(int index) {
        (((CutoutBgFragment2) secondary).presenter).resetColor();
        ViewUtils.setVisible((View) primary, true);
    }

    /**
     * Delegates to the CardView held in secondary.
     */
    public void setContentPadding(int left, int top, int right, int bottom) {
        CardView c = (CardView) secondary;
        c.setContentPadding(left, top, right, bottom);
    }

    /**
     * The sink always goes into the copy-on-write list, so iterating readers work on a snapshot.
     * TagTarget and LinkedTarget sinks are also indexed in the registry, other kinds are not, and
     * adding the same sink twice lists it twice.
     */
    public void registerTarget(TraceTarget sink) {
        TargetRegistry rv = (TargetRegistry) secondary;
        ((CopyOnWriteArrayList<TraceTarget>) primary).add(sink);
        if (sink instanceof TagTarget) {
            rv.addTag((TagTarget) sink);
            return;
        }
        if (sink instanceof LinkedTarget) {
            rv.addLinked(((LinkedTarget) sink).linked);
        }
    }

    @Override
    public void onFinished2() {
        // secondary must be the fragment that owns the presenter and color adapter; primary is the
        // view shown at the end.
        CutoutBgFragment2 colorVM = (CutoutBgFragment2) secondary;
        if (colorVM.presenter.cutoutConfig != null) {
            ColorAdapter adapter = colorVM.colorAdapter;
            List<ColorRvItem> colors = adapter.getData();
            // Selects the adapter position matching the config's first channel, found by
            // AppUtils2.indexOfColor among the adapter's current colors.
            adapter.setSelectedPosition(
                    AppUtils2.indexOfColor(colorVM.presenter.cutoutConfig.getFirstChannel(), colors, true));
        }
        // Then selects a fully opaque black item, and afterwards the order index is reset to zero
        // only when a config exists.
        colorVM.selectColorItem(11, new ColorRvItem("#ff000000"));
        TransformState2 vCtrl = colorVM.presenter.cutoutConfig;
        if (vCtrl != null) {
            vCtrl.orderIndex = 0;
        }
        ViewUtils.setVisible((View) primary, true);
    }

    /**
     * Rewrites the request URL when a BaseUrlName header names a mapping. With no header, or an
     * empty one, the request goes to the client unchanged.
     */
    @Override
    public Call newCall(Request request) {
        OkHttpClient client = (OkHttpClient) primary;
        request.getClass();
        String tag = request.header("BaseUrlName");
        if (tag != null) {
            boolean empty = TextUtils.isEmpty(tag);
            HttpUrl url = null;
            if (!empty) {
                String s = request.url().toString();
                String oldUrl = ((BaseUrlManager) secondary).baseUrl;
                ArrayList urlMaps = BaseUrlManager.urlMaps;
                String newUrl;
                lookup: {
                    // The first map in the list that contains the tag wins; later maps with the
                    // same tag are ignored.
                    if (urlMaps != null && urlMaps.size() > 0) {
                        for (int k = 0; k < urlMaps.size(); k++) {
                            Map tempBaseUrlBean = (Map) urlMaps.get(k);
                            if (tempBaseUrlBean.containsKey(tag)) {
                                newUrl = (String) tempBaseUrlBean.get(tag);
                                break lookup;
                            }
                        }
                    }
                    newUrl = null;
                }
                // A plain substring replace over the whole URL string, so every occurrence of the
                // old base changes, not just a prefix. With no mapping the original string is
                // reparsed unchanged, and HttpUrl.get throws IllegalArgumentException if the
                // result does not parse.
                String newUrl2 = newUrl == null ? s : s.replace(oldUrl, newUrl);
                newUrl2.getClass();
                HttpUrl.Builder tmpUrl = new HttpUrl.Builder();
                tmpUrl = HttpUrl.get(newUrl2).newBuilder();
                url = tmpUrl.build();
            }
            if (url != null) {
                // Only the URL is replaced, so the BaseUrlName header is still on the request that
                // is sent.
                Request.Builder builder = request.newBuilder();
                builder.url(url);
                Request rewritten = builder.build();
                return client.newCall(rewritten);
            }
        }
        return client.newCall(request);
    }

    @Override
    public void onSubscribe(Disposable d) {
        ((ResultObserver) primary).onSubscribe(d);
    }

    /**
     * One-shot gate: only the caller whose compareAndSet moves the state from NOT_RUN to STARTED
     * runs the delegate; every later call gets a cancelled future.
     */
    @Override
    public ListenableFuture call() {
        AtomicReference state = (RunStateRef) primary;
        int flags = RunStateRef.DEFAULT_FLAGS;
        if (!state.compareAndSet(RunState.NOT_RUN, RunState.STARTED)) {
            CancelledFuture cancelled = CancelledFuture.INSTANCE;
            if (cancelled != null) {
                return cancelled;
            }
            return new CancelledFuture();
        }
        return ((FutureCallable) secondary).call();
    }

    @Override
    public void clear() {
        while (poll() != null && !isEmpty()) {
        }
    }

    /**
     * Each call builds a new DefaultDataSource over a fresh HTTP source from the stored factory,
     * using the application context kept in primary.
     */
    @Override
    public DataSource createDataSource() {
        return new DefaultDataSource((Context) primary, ((DefaultHttpDataSource.Factory) secondary).createDataSource());
    }

    /**
     * Creates the named MediaCodec, wraps it in an async adapter driven by threads from both
     * suppliers, then configures it with the format, surface and crypto from configuration.
     */
    @Override
    public AsyncCodecAdapter load(CodecConfiguration configuration) throws IOException {
        String codecName = configuration.codecInfo.name;
        AsyncCodecAdapter codec = null;
        MediaCodec mediaCodec = null;
        try {
            String codecName2 = String.valueOf(codecName);
            // The trace section is named createCodec: followed by the codec name; String.valueOf
            // turns a null name into the text null.
            TraceTarget.beginSection(codecName2.length() != 0 ? "createCodec:".concat(codecName2) :
                    new String("createCodec:"));
            mediaCodec = MediaCodec.createByCodecName(codecName);
            codec = new AsyncCodecAdapter(mediaCodec, ((ThreadSupplier) primary).get(),
                    ((ThreadSupplier) secondary).get());
            // The section closes before configure, so it spans only creation and wrapping.
            TraceTarget.endSection();
            AsyncCodecAdapter.configure(codec, configuration.format, configuration.surface, configuration.crypto);
            return codec;
        } catch (Exception exception) {
            // On any failure, the adapter is released if it was built, otherwise the raw codec if
            // it exists, before the same exception is rethrown.
            if (codec == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                codec.release();
            }
            throw exception;
        }
    }

    /**
     * Builds the video, audio, text and metadata renderers and returns them in that order; the
     * holder must hold a context and a SharedFactory codec selector, as a type-13 holder does.
     */
    public BaseRenderer[] buildAudioRenderers(Handler eventHandler,
                                              EventListenerRef videoListener,
                                              EventListenerRef audioListener,
                                              EventListenerRef textOutput, EventListenerRef metadataOutput) {
        ArrayList v0 = new ArrayList<>();
        Context context = (Context) primary;
        SharedFactory mediaCodecSelector = (SharedFactory) secondary;
        // The two numeric arguments are passed to the video renderer as given.
        v0.add(new MediaCodecVideoRenderer(context, mediaCodecSelector, 5000L, eventHandler, videoListener, 50));
        GenericHolder audioSinkBuilder = new GenericHolder(26);
        AudioCapabilitiesInfo capabilities = AudioCapabilitiesInfo.DEFAULT;
        audioSinkBuilder.first = capabilities;
        audioSinkBuilder.third = DefaultFactory.INSTANCE;
        // With a null receiver, registerReceiver returns the last sticky HDMI plug broadcast, or
        // null, without registering anything.
        Intent intent = context.registerReceiver(null,
                new IntentFilter("android.media.action.HDMI_AUDIO_PLUG"));
        int sdkInt = DeviceUtil.SDK_INT;
        // Capability checks run in order and the first match wins: a surround setting on two
        // specific manufacturers from API 17, then TV or automotive devices from API 29, then a
        // plugged HDMI state from the broadcast; otherwise DEFAULT stays.
        detect: {
            if (sdkInt >= 17) {
                String manufacturer = DeviceUtil.MANUFACTURER;
                if (("Amazon".equals(manufacturer) || "Xiaomi".equals(manufacturer)) &&
                        Settings.Global.getInt(context.getContentResolver(),
                                "external_surround_sound_enabled", 0) == 1) {
                    capabilities = AudioCapabilitiesInfo.SURROUND;
                    break detect;
                }
            }
            if (sdkInt >= 29 && (DeviceUtil.isTelevision(context) || sdkInt >= 23 && context.getPackageManager()
                    .hasSystemFeature("android.hardware.type.automotive"))) {
                int[] supportedEncodings = AudioEncodings.defaults();
                // TV and automotive devices get 8 channels with the default encoding list.
                capabilities = new AudioCapabilitiesInfo(8, supportedEncodings);
            } else if (intent != null &&
                    intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) != 0) {
                int[] supportedEncodings2 = intent.getIntArrayExtra(
                        "android.media.extra.ENCODINGS");
                // The channel count falls back to 8 when the broadcast lacks that extra.
                int maxChannelCount = intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8);
                capabilities = new AudioCapabilitiesInfo(maxChannelCount, supportedEncodings2);
            }
        }
        capabilities.getClass();
        audioSinkBuilder.first = capabilities;
        // When no processors were set, an empty processor array is installed so the sink builder
        // has a value.
        if ((GenericHolder) audioSinkBuilder.second == null) {
            AudioProcessorRef[] toArray_emptyArray = new AudioProcessorRef[0];
            audioSinkBuilder.second = new GenericHolder(toArray_emptyArray);
        }
        AudioSinkImpl audioSink = new AudioSinkImpl(audioSinkBuilder);
        Context appContext = (Context) primary;
        v0.add(new AudioRenderer(appContext, mediaCodecSelector, eventHandler, audioListener, audioSink));
        // The text and metadata renderers both deliver output on the event handler's looper.
        Looper textLooper = eventHandler.getLooper();
        v0.add(new TextRenderer(textOutput, textLooper));
        Looper metadataLooper = eventHandler.getLooper();
        v0.add(new MetadataRenderer(metadataOutput, metadataLooper));
        // ExoPlayer internals, not reachable from outside it; nothing in the app creates this kind.
        return (BaseRenderer[]) v0.toArray(new BaseRenderer[0]);
    }

    /**
     * Builds a new ContextClient on every call, asking the provider in secondary for a fresh
     * dependency each time.
     */
    @Override
    public Object get() {
        Context context = ((ContextModule) primary).context;
        Object dependency = ((InstanceProvider) secondary).get();
        return new ContextClient(context, (GenericHolder) dependency);
    }

    /**
     * Resolves an annotation's class through the module and builds its arguments. Arguments are
     * kept only when the proto has some, the class is not an error class, it is an annotation
     * class and it has a single constructor; otherwise the map is empty.
     */
    public ResolvedAnnotation resolveAnnotation(AnnotationProto proto, NameTable nameResolver) {
        proto.getClass();
        nameResolver.getClass();
        ClassIdentifier classId = ClassIds.fromIndex(nameResolver, proto.classIdIndex);
        ClassDescriptorRef annotationClass = ModuleLookup.findClass((ModuleInfo) primary, classId,
                (MissingClasses) secondary);
        Map arguments;
        if (proto.arguments.size() != 0 && !ErrorTypes.isErrorClass(annotationClass)) {
            int state = DescriptorKinds.STATE;
            if (DescriptorKinds.isKind(annotationClass, ClassKind.ANNOTATION_CLASS)) {
                Collection constructors = annotationClass.getConstructors();
                constructors.getClass();
                CallableRef constructor = (ConstructorRef) CollectionsExt.singleOrNull(constructors);
                if (constructor != null) {
                    Iterable parameters = constructor.getValueParameters();
                    parameters.getClass();
                    // The map's capacity is at least 16, and larger when there are many
                    // parameters.
                    int capacity = MapUtil.capacityFor(CollectionsKt.collectionSizeOrDefault(parameters, 10));
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    LinkedHashMap parametersByName = new LinkedHashMap<>(initialCapacity);
                    for (Object parameter : parameters) {
                        // Parameters are keyed by name; a later parameter with the same name
                        // replaces an earlier one.
                        parametersByName.put(((ValueParameterRef) parameter).getName(), parameter);
                    }
                    Iterable protoArguments = proto.arguments;
                    protoArguments.getClass();
                    ArrayList resolved = new ArrayList<>();
                    for (ArgumentProto argument : (Iterable<ArgumentProto>) protoArguments) {
                        argument.getClass();
                        VariableRef parameter = (ValueParameterRef) parametersByName.get(
                                SimpleName.of(nameResolver.getString(argument.nameIndex)));
                        Object entry = null;
                        if (parameter != null) {
                            SimpleName name = SimpleName.of(nameResolver.getString(argument.nameIndex));
                            TypeRef parameterType = parameter.getType();
                            parameterType.getClass();
                            ArgumentValue argumentValue = argument.value;
                            argumentValue.getClass();
                            ConstValue constValue = readAnnotationValue(parameterType, argumentValue, nameResolver);
                            // A value whose type matches is kept. Otherwise an ErrorValue naming
                            // the actual and expected types takes its place, and either one is
                            // paired with the argument name.
                            if (matchesExpectedType(constValue, parameterType, argumentValue)) {
                                entry = constValue;
                            }
                            if (entry == null) {
                                String message = "Unexpected argument value: actual type " + argumentValue.type
                                        + " != expected type " + parameterType;
                                entry = new ErrorValue(message);
                            }
                            entry = new NamedPair(name, entry);
                        }
                        if (entry != null) {
                            resolved.add(entry);
                        }
                    }
                    arguments = MapUtil.toMap(resolved);
                } else {
                    arguments = MapsKt.emptyMap();
                }
            } else {
                arguments = MapsKt.emptyMap();
            }
        } else {
            arguments = MapsKt.emptyMap();
        }
        // The result always carries the class's default type and no source element, whatever
        // happened to the arguments.
        SimpleTypeRef defaultType = annotationClass.getDefaultType();
        SourceRef source = SourceElements.NONE;
        return new ResolvedAnnotation(defaultType, arguments, source);
    }

    /**
     * Checks a read constant against the type expected for it. Scalar kinds compare types exactly,
     * arrays check their length and then each element recursively, and class literals are checked
     * against the class-reference built-in.
     */
    public boolean matchesExpectedType(ConstValue constValue, TypeRef expectedType, ArgumentValue value) {
        ModuleInfo module = (ModuleInfo) primary;
        ArgumentType argType = value.type;
        if (argType != ArgumentType.CLASS) {
            if (argType != ArgumentType.ARRAY) {
                // Intrinsics.areEqual is a null-safe equals, so a null type matches only a null
                // expected type.
                return Intrinsics.areEqual(constValue.getType(module), expectedType);
            }
            if (constValue instanceof ListBackedValue) {
                Object elements = ((ListBackedValue) constValue).value;
                if (((List) elements).size() == value.elements.size()) {
                    // With no element type known for expectedType, the array cannot match.
                    TypeRef elementType = module.getBuiltIns().getArrayElementType(expectedType);
                    if (elementType == null) {
                        return false;
                    }
                    Collection collection = (Collection) elements;
                    collection.getClass();
                    // The range runs from 0 to size-1: three elements give indices 0, 1 and 2,
                    // while zero elements give 0..-1, which is empty.
                    Iterable indices = new IndexRange(0, collection.size() - 1, 1);
                    if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
                        return true;
                    }
                    Iterator iterator = indices.iterator();
                    ConstValue element;
                    ArgumentValue elementValue;
                    // Stops at the first element that fails, returning false; returns true once
                    // every index has passed.
                    do {
                        IndexIterator indexIterator = (IndexIterator) iterator;
                        if (!indexIterator.hasMore) {
                            return true;
                        }
                        int index = indexIterator.nextInt();
                        element = (ConstValue) ((List) elements).get(index);
                        elementValue = (ArgumentValue) value.elements.get(index);
                        elementValue.getClass();
                    } while (matchesExpectedType(element, elementType, elementValue));
                    return false;
                }
            }
            // Reached when the constant is not list-backed or the element counts differ; the
            // mismatch is reported and false returned.
            Errors.reportMismatch(constValue,
                    "Deserialized ArrayValue should have the same number of elements as the original array value: ");
            return false;
        }
        // For class literals the result is true when the expected classifier is not a class
        // descriptor, or when it is the class-reference built-in; any other class gives false.
        ClassifierDescriptor classifier = expectedType.getConstructor().getDeclaration();
        ClassDescriptorRef classDescriptor;
        if (classifier instanceof ClassDescriptorRef) {
            classDescriptor = (ClassDescriptorRef) classifier;
        } else {
            classDescriptor = null;
        }
        if (classDescriptor == null) {
            return true;
        }
        SimpleName defaultName = BuiltInChecks.DEFAULT_NAME;
        if (BuiltInChecks.isClass(classDescriptor, BuiltInNames.CLASS_REFERENCE)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isEmpty() {
        // The queue is empty when both references point at one node. During an offer the producer
        // has already swapped, so this reads false even before the link is visible.
        return (QueueNode) ((AtomicReference) secondary).get() == (QueueNode) ((AtomicReference) primary).get();
    }

    @Override
    public boolean encode(Object resource, File file, EncodeOptions options) {
        // Unwraps the drawable's bitmap, wraps it as a pooled BitmapResource and lets the stored
        // BitmapEncoder write it to file.
        ResourceRef drawableResource = (ResourceRef) resource;
        BitmapEncoder encoder = (BitmapEncoder) secondary;
        Bitmap bitmap = ((BitmapDrawable) drawableResource.get()).getBitmap();
        BitmapPool pool = (BitmapPool) primary;
        return encoder.encode(new BitmapResource(bitmap, pool), file, options.options);
    }

    /**
     * Appends to a singly linked FIFO, with primary as the head and secondary as the tail, under
     * this holder's monitor.
     */
    public synchronized void enqueue(PendingItem item) {
        PendingItem tail = (PendingItem) secondary;
        if (tail != null) {
            tail.next = item;
            secondary = item;
        } else {
            // Invariant: a null tail implies a null head; a head without a tail is rejected.
            if ((PendingItem) primary != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            secondary = item;
            primary = item;
        }
        // Wakes any thread waiting on this holder's monitor once the item is linked.
        notifyAll();
    }

    /**
     * Picks how to create instances of typeKey. When neither the full type nor the raw type has a
     * creator in the map, it tries the no-arg declared constructor first, then defaults by
     * collection or map interface, then a generic holder.
     */
    public InstanceConstructor constructorFor(TypeToken typeKey) {
        Type keyType = typeKey.getType();
        Class rawType = typeKey.getRawType();
        Map instanceCreators = (Map) primary;
        Object creator = instanceCreators.get(keyType);
        InstanceConstructor constructor = null;
        if (creator == null) {
            if (instanceCreators.get(rawType) == null) {
                ObjectWrapper defaultConstructor = null;
                try {
                    // A null parameter array asks for the no-arg declared constructor;
                    // NoSuchMethodException is swallowed so the interface defaults are tried next.
                    AccessibleObject declaredConstructor = rawType.getDeclaredConstructor(null);
                    // Accessibility is changed only when needed, through the accessor in
                    // secondary.
                    if (!declaredConstructor.isAccessible()) {
                        ((ReflectionAccessor) secondary).makeAccessible(declaredConstructor);
                    }
                    defaultConstructor = new ObjectWrapper(11, declaredConstructor);
                } catch (NoSuchMethodException e) {
                }
                if (defaultConstructor != null) {
                    return defaultConstructor;
                }
                pick: {
                    // Order matters: SortedSet is tested before EnumSet, Set and Queue, and any
                    // other collection, such as a List, falls to DefaultFactory.
                    if (Collection.class.isAssignableFrom(rawType)) {
                        if (SortedSet.class.isAssignableFrom(rawType)) {
                            constructor = new DefaultHandler();
                        } else if (EnumSet.class.isAssignableFrom(rawType)) {
                            constructor = new EnumSetConstructor(keyType);
                        } else if (Set.class.isAssignableFrom(rawType)) {
                            constructor = new SetConstructor();
                        } else if (Queue.class.isAssignableFrom(rawType)) {
                            constructor = new QueueConstructor();
                        } else {
                            constructor = new DefaultFactory();
                        }
                    } else if (Map.class.isAssignableFrom(rawType)) {
                        // ConcurrentNavigableMap must be tested before ConcurrentMap, since it is
                        // a subtype, and both before SortedMap.
                        if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                            constructor = new NavigableMapConstructor();
                        } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                            constructor = new ConcurrentMapConstructor(21);
                        } else if (SortedMap.class.isAssignableFrom(rawType)) {
                            constructor = new SortedMapConstructor(22);
                        } else {
                            // For example Map<Integer, V> gets a LinkedHashMapConstructor, while
                            // Map<String, V> or a raw Map falls to SharedFactory.
                            if (keyType instanceof ParameterizedType) {
                                Class<String> stringClass = String.class;
                                Type keyArgument = ((ParameterizedType) keyType).getActualTypeArguments()[0];
                                if (!stringClass.isAssignableFrom(TypeToken.get(keyArgument).getRawType())) {
                                    constructor = new LinkedHashMapConstructor(22);
                                    break pick;
                                }
                            }
                            constructor = new SharedFactory(22);
                        }
                    }
                }
                if (constructor != null) {
                    return constructor;
                }
                // A type that is neither a collection nor a map, and has no no-arg constructor,
                // gets a generic holder of its raw and full type.
                return new GenericHolder(rawType, keyType);
            }
            Failures.unsupported();
            return null;
        }
        Failures.unsupported();
        return null;
    }

    /**
     * Finds or creates the group for key, moves it right behind the head and pops its newest
     * value, returning null when the group has none.
     */
    public Object lookup(PoolKey key) {
        HashMap groups = (HashMap) secondary;
        GroupNode entry = (GroupNode) groups.get(key);
        if (entry == null) {
            entry = new GroupNode(key);
            groups.put(key, entry);
        } else {
            // For a key already present the stored key is kept, so the incoming duplicate is
            // released.
            key.release();
        }
        // move the entry right after the head
        GroupNode prev = entry.prev;
        // Unlinking first keeps the ring consistent before the node is reinserted after the head.
        prev.next = entry.next;
        entry.next.prev = prev;
        GroupNode head = (GroupNode) primary;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        int size;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }
        if (size > 0) {
            // The newest value comes off the end of the list. A group emptied this way stays
            // linked until removeLast prunes it.
            return entry.values.remove(size - 1);
        }
        return null;
    }

    @Override
    public boolean offer(Object e) {
        if (e != null) {
            QueueNode n = new QueueNode();
            n.value = e;
            ((QueueNode) ((AtomicReference) primary).getAndSet(n)).lazySet(n);
            return true;
        }
        // Null elements are rejected through fail; false is returned only if fail itself returns.
        Preconditions3.fail("Null is not a valid element");
        return false;
    }

    @Override
    public void onError(Throwable t) {
        ((ResultObserver) primary).onError(t);
    }

    @Override
    public void onSuccess(Object t) {
        Object mapped;
        try {
            // Mapper exceptions and null results are caught. Fatal throwables are rethrown by
            // throwIfFatal, the rest go to onError, and the downstream onSuccess runs only when
            // mapping succeeded.
            mapped = ((Mapper) secondary).apply(t);
            ObjectChecks.requireNonNull(mapped, "The mapper function returned a null value.");
        } catch (Throwable e) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
            onError(e);
            return;
        }
        ((ResultObserver) primary).onSuccess(mapped);
    }

    @Override
    public int getEncodeStrategy(EncodeOptions options) {
        return 2;
    }

    /**
     * Takes the value from the node after the consumer's current one, clears it so the queue no
     * longer holds the element, and advances the consumer to that node with lazySet.
     */
    @Override
    public Object poll() {
        AtomicReference consumerNode = (AtomicReference) secondary;
        AtomicReference current = (QueueNode) consumerNode.get();
        QueueNode next = (QueueNode) current.get();
        if (next != null) {
            Object value = next.value;
            next.value = null;
            consumerNode.lazySet(next);
            return value;
        }
        // No link yet but the producer has moved on: an offer sits between its swap and its link,
        // so this loop spins until the link appears.
        if (current != (QueueNode) ((AtomicReference) primary).get()) {
            QueueNode pending;
            do {
                pending = (QueueNode) current.get();
            } while (pending == null);
            Object value = pending.value;
            pending.value = null;
            consumerNode.lazySet(pending);
            return value;
        }
        // Null means empty: the consumer is already on the producer's node.
        return null;
    }

    /**
     * NumberKeyListener and EmojiKeyListener instances are returned as they are and null stays
     * null; any other listener is wrapped in an EmojiKeyListener.
     */
    public KeyListener wrapKeyListener(KeyListener listener) {
        if (!(listener instanceof NumberKeyListener)) {
            ((DispatchHolder) ((ObjectWrapper) secondary).target).getClass();
            if (listener instanceof EmojiKeyListener) {
                return listener;
            }
            if (listener == null) {
                return null;
            }
            if (listener instanceof NumberKeyListener) {
                return listener;
            }
            return new EmojiKeyListener(listener);
        }
        return listener;
    }

    /**
     * Returns a cached hex digest of the key and its version, computing it on a miss with a digest
     * holder borrowed from the pool.
     */
    public String computeKeyHash(CacheKey key) {
        String hash;
        synchronized ((KeyCache) primary) {
            hash = (String) ((KeyCache) primary).get(key);
        }
        if (hash == null) {
            DigestHolder holder = (DigestHolder) ((PoolUtil.Pool) secondary).acquire();
            try {
                // The digest input is the key string followed by the version, encoded as UTF-8.
                holder.digest.update((key.key + key.version).getBytes(java.nio.charset.StandardCharsets.UTF_8));
                byte[] bytes = holder.digest.digest();
                char[] buffer = HexUtil.hexBuffer;
                // The hex buffer is shared, so it is filled and copied under its own monitor.
                synchronized (buffer) {
                    for (int i = 0; i < bytes.length; i++) {
                        byte value = bytes[i];
                        int index = i * 2;
                        char[] digits = HexUtil.hexDigits;
                        // Each byte gives two characters, high nibble first: 0xAB gives digits[10]
                        // then digits[11], and 0x05 gives digits[0] then digits[5]. The & 0xff
                        // stops sign extension, since a negative byte shifted without it would
                        // index far past the table.
                        buffer[index] = digits[(value & 0xff) >>> 4];
                        buffer[index + 1] = digits[value & 0xf];
                    }
                    hash = new String(buffer);
                }
            } finally {
                ((PoolUtil.Pool) secondary).release(holder);
            }
        }
        // The cache check and the store are separate locked sections, so two threads that miss
        // together both compute the hash, and the later put replaces the earlier one.
        synchronized ((KeyCache) primary) {
            ((KeyCache) primary).put(key, hash);
            return hash;
        }
    }

    public Object getValue(TextureInfo frameInfo) {
        // The frame data is ignored; the stored static value is returned for any frame.
        return (StaticValue) secondary;
    }

    /**
     * Copies all seven frame numbers into the shared scratch object, overwriting the previous
     * call's values, then delegates to getValue.
     */
    public Object getValueInternal(float startFrame, float endFrame, Object startValue, Object endValue,
                                   float linearProgress, float interpolatedProgress, float overallProgress) {
        TextureInfo frameInfo = (TextureInfo) primary;
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.linearProgress = linearProgress;
        frameInfo.interpolatedProgress = interpolatedProgress;
        frameInfo.overallProgress = overallProgress;
        return getValue(frameInfo);
    }

    @Override
    public Task then(Object a) throws InterruptedException, ExecutionException, JSONException {
        Void ignored = (Void) a;
        SettingsController controller = (SettingsController) secondary;
        // Blocks on a task submitted to the executor; interruption and execution failures
        // propagate to the caller.
        JSONObject settingsJson = (JSONObject) (((ExecutorHolder) ((GenericHolder) primary).third).executor)
                .submit(new TaskCallable(25, this)).get();
        FileWriter writer = null;
        // When no settings JSON comes back, nothing is stored and the returned task still
        // completes with null.
        if (settingsJson != null) {
            SettingsParserHolder parserHolder = (SettingsParserHolder) controller.parserHolder;
            parserHolder.getClass();
            // A settings_version of 3 selects the V3 parser, and any other version uses
            // DefaultHandler; a missing key throws JSONException from getInt.
            SettingsData settings = (settingsJson.getInt("settings_version") != 3 ? new DefaultHandler()
                    : new SettingsParserV3(10)).parse((TimeProvider) parserHolder.timeProvider, settingsJson);
            SettingsCache cache = (SettingsCache) controller.cache;
            long expiresAt = settings.expiresAt;
            cache.getClass();
            Log.isLoggable("FirebaseCrashlytics", 2);
            try {
                // expires_at is added before the write, so the cached file carries it. Write
                // failures are swallowed and the writer is closed quietly even when it was never
                // opened.
                settingsJson.put("expires_at", expiresAt);
                writer = new FileWriter(cache.file);
                writer.write(settingsJson.toString());
                writer.flush();
            } catch (Exception ignoredWrite) {
            } finally {
                IoUtil.closeQuietly(writer);
            }
            settingsJson.toString();
            Log.isLoggable("FirebaseCrashlytics", 3);
            // The instance identifier is saved to a private preferences file; apply writes
            // asynchronously.
            String instanceId = ((IdManager) controller.idManager).instanceId;
            SharedPreferences.Editor editor = ((Context) controller.context)
                    .getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit();
            editor.putString("existing_instance_identifier", instanceId);
            editor.apply();
            ((AtomicReference) controller.settings).set(settings);
            ((TaskCompletionSource) ((AtomicReference) controller.settingsTask).get()).trySetResult(settings);
        }
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        switch (type) {
            case 9:
                return ((Map) primary).toString();
            case 15:
                return ((FutureCallable) secondary).toString();
            case 18: {
                StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                GroupNode head = (GroupNode) primary;
                GroupNode current = head.next;
                boolean hadEntries = false;
                // Walks the ring from the node after the head back around to the head, printing
                // each group's key and value count.
                while (!current.equals(head)) {
                    builder.append('{');
                    builder.append(current.key);
                    builder.append(':');
                    ArrayList values = current.values;
                    builder.append(values != null ? values.size() : 0);
                    builder.append("}, ");
                    current = current.next;
                    hadEntries = true;
                }
                if (hadEntries) {
                    // Drops the trailing comma and space: groups A with 2 values and B with none
                    // print as GroupedLinkedMap( {A:2}, {B:0} ).
                    builder.delete(builder.length() - 2, builder.length());
                }
                return builder.append(" )").toString();
            }
            case 25: {
                Transform transform = (Transform) primary;
                String s = "[ ";
                if (transform != null) {
                    // The nine transform values are each followed by a space, so a null transform
                    // gives only the brackets.
                    for (int i = 0; i < 9; i++) {
                        s = StringBuilderUtils.create(s).append(((Transform) primary).values[i]).append(" ").toString();
                    }
                }
                return Concat.join(s, "] ").append((Transform) primary).toString();
            }
            default:
                return super.toString();
        }
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray array = ((EditText) primary).getContext()
                .obtainStyledAttributes(attrs, Styleables.EDIT_TEXT_ATTRS, defStyleAttr, 0);
        boolean enabled;
        try {
            // When the attribute at index 14 is absent, the default is enabled; the array is
            // recycled in finally before the state is applied.
            enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
        } finally {
            array.recycle();
        }
        setEnabledState(enabled);
    }

    public Bitmap loadBitmap(int maxSize, String path) {
        MemoryCache cache = (MemoryCache) secondary;
        if (path != null) {
            BitmapDrawable drawable = cache.get(path);
            // A cache hit counts only when the cached drawable's bitmap is still valid; otherwise
            // the image is decoded again.
            if (drawable == null ? false : ImageUtils.isBitmapValid(drawable.getBitmap())) {
                return drawable.getBitmap();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            ImageSize size = ImageUtils.getImageSize(appContext, path);
            if (size != null) {
                int height = size.height;
                int width = size.width;
                if (width > 0 && height > 0) {
                    // Fits the image inside maxSize while keeping the aspect ratio: with maxSize
                    // 1000, a 4000x3000 image gives ratio 1.333 and a 1000x750 target, and a
                    // 3000x4000 image gives ratio 0.75 and a 750x1000 target.
                    float ratio = width * 1.0F / height;
                    int targetHeight;
                    int targetWidth;
                    if (ratio > 1.0F) {
                        targetHeight = (int) (maxSize / ratio);
                        targetWidth = maxSize;
                    } else {
                        targetWidth = (int) (maxSize * ratio);
                        targetHeight = maxSize;
                    }
                    // The sample size is derived from the target and source sizes, limited by
                    // maxSize, to decode a smaller bitmap before the final scale.
                    options.inSampleSize = ImageUtils.calculateSampleSizeWithLimit(targetWidth, targetHeight, width, height, maxSize);
                    Bitmap bitmap = ImageUtils.loadBitmapSafely(appContext, MediaMetadataUtils.pathToUri(path), options);
                    Bitmap scaled = ImageUtils.scaleBitmap(targetWidth, targetHeight, bitmap);
                    // Only a newly scaled bitmap is cached, and the decoded one is recycled; if
                    // scaling returns the same bitmap it is returned uncached.
                    if (scaled != bitmap) {
                        ImageUtils.recycleBitmap(bitmap);
                        cache.put(path, new BitmapDrawable((Resources) primary, scaled));
                    }
                    return scaled;
                }
            }
        }
        // Null when the path is null, the size is unknown or either dimension is not positive.
        return null;
    }

    /**
     * A null connection stays null and one already wrapped is returned as it is; any other is
     * wrapped together with the EditText held by the wrapper's target holder.
     */
    public WrappedInputConnection wrapInputConnection(InputConnection connection, EditorInfo info) {
        ObjectWrapper wrapper = (ObjectWrapper) secondary;
        InputConnection wrapped;
        if (connection == null) {
            wrapper.getClass();
            wrapped = null;
        } else {
            DispatchHolder helper = (DispatchHolder) wrapper.target;
            helper.getClass();
            wrapped = !(connection instanceof WrappedInputConnection)
                    ? new WrappedInputConnection(info, connection, (EditText) helper.primary) : connection;
        }
        return (WrappedInputConnection) wrapped;
    }

    /**
     * Removes the head under the monitor. Clearing the tail when the last item leaves keeps the
     * invariant that enqueue checks.
     */
    public synchronized PendingItem dequeue() {
        PendingItem head = (PendingItem) primary;
        if (head != null && (primary = head.next) == null) {
            secondary = null;
        }
        return head;
    }

    /**
     * Adds value to key's group, creating the group at the end that removeLast scans first; a
     * lookup later moves it behind the head.
     */
    public void put(PoolKey key, Object value) {
        HashMap groups = (HashMap) secondary;
        GroupNode entry = (GroupNode) groups.get(key);
        if (entry == null) {
            entry = new GroupNode(key);
            entry.prev = entry;
            // append the new entry before the head
            GroupNode head = (GroupNode) primary;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            groups.put(key, entry);
        } else {
            // For an existing group the stored key is kept and the duplicate passed in is
            // released.
            key.release();
        }
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    /**
     * Scans groups from the one before the head backwards and pops the newest value of the first
     * group that has one. Empty groups met along the way are unlinked, dropped from the index and
     * have their keys released; null is returned once the scan reaches the head.
     */
    public Object removeLast() {
        GroupNode head = (GroupNode) primary;
        GroupNode last = head.prev;
        while (true) {
            boolean reachedHead = last.equals(head);
            Object key = last.key;
            Object removed = null;
            if (reachedHead) {
                return null;
            }
            ArrayList values = last.values;
            int size;
            if (values != null) {
                size = values.size();
            } else {
                size = 0;
            }
            if (size > 0) {
                removed = last.values.remove(size - 1);
            }
            if (removed != null) {
                return removed;
            }
            GroupNode prev = last.prev;
            prev.next = last.next;
            last.next.prev = prev;
            ((HashMap) secondary).remove(key);
            ((PoolKey) key).release();
            // The unlinked node still points at its predecessor, so the scan keeps moving
            // backwards.
            last = last.prev;
        }
    }

    /** Case 20: the static value, whatever the frame. */
    @Override
    public Object getValue() {
        return getValue((TextureInfo) primary);
    }

    /** Pending post entries (SwitchTask type 2 takes one per run). */
    public final java.util.ArrayDeque<Entry> pendingPosts = new java.util.ArrayDeque<>();

    /** The oldest pending post entry, or null when none is left. */
    public Entry popHead() {
        return pendingPosts.pollFirst();
    }
}
