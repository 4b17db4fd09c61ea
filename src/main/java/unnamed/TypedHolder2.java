package unnamed;

import com.google.common.collect.ImmutableList;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import androidx.media3.database.DatabaseIOException;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.bravonex.pridavio.data.itembean.AiBeautyRvItem;
import com.bravonex.pridavio.databinding.FragmentAibeautyBinding;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.nio.FloatBuffer;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

/**
 * Holds two untyped slots whose meaning depends on type. Each method casts the slots to what one
 * constructor stored, so calling a method on a holder built by another constructor fails with
 * ClassCastException.
 */
public final class TypedHolder2 implements SeekableSource, TypeProvider, Producer, ResponseParser2, Revealer {

    /**
     * The column order must match the indexes 0, 1 and 2 read in readAllEntries.
     */
    public static final String[] CACHE_COLUMNS = new String[]{"name", "length", "last_touch_timestamp"};
    public static String threadName;
    public static TypedHolder2 instance;
    public final int type;
    public Object secondary;
    public Object primary;

    public TypedHolder2(int i) {
        this.type = i;
        switch (i) {
            case 8:
                this.secondary = new Handler(Looper.getMainLooper());
                primary = new ActionDispatcher(9, (Handler) secondary);
                break;
            case 16:
                primary = new ByteArrayOutputStream(512);
                secondary = new DataOutputStream((ByteArrayOutputStream) primary);
                break;
            case 17:
                Map unmodifiableList = new HashMap();
                Map unmodifiableList2 = new HashMap();
                primary = (unmodifiableList);
                secondary = (unmodifiableList2);
                break;
            case 21:
                primary = new HashMap();
                break;
            case 25:
                primary = new AtomicReference();
                secondary = new Counter(0);
                break;
            case 27:
                primary = new AtomicInteger();
                secondary = new AtomicInteger();
                break;
            default:
                this.primary = new Rect();
                this.secondary = new Rect();
                break;
        }
    }

    public TypedHolder2(WorkDatabase_Impl workDatabase_Impl, int i) {
        this.type = i;
        switch (i) {
            case 28:
                this.primary = workDatabase_Impl;
                this.secondary = new Dao(workDatabase_Impl, 1);
                break;
            default:
                this.primary = workDatabase_Impl;
                this.secondary = new Dao(workDatabase_Impl, 0);
                break;
        }
    }

    public TypedHolder2(int i, Object obj, Object obj2, boolean z) {
        this.type = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Unlike the four-argument constructor, obj goes to secondary and obj2 goes to primary.
     */
    public TypedHolder2(int i, Object obj, Object obj2) {

        this.type = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public TypedHolder2(int i, boolean z) {
        this.type = i;
    }

    public TypedHolder2(Context context) {
        this.type = 0;
        this.primary = context.getApplicationContext();
        this.secondary = new LinkedList();
    }

    public TypedHolder2(AppLovinSdk sdk, AppLovinAdSize adSize, FrameLayout containerView, Context context) {
        this.type = 5;
        AppLovinAdView appLovinAdView = new AppLovinAdView(sdk, adSize, context);
        this.primary = appLovinAdView;
        this.secondary = containerView;
        containerView.addView(appLovinAdView);
    }

    public TypedHolder2(sy6 timestampAdjuster) {
        this.type = 29;
        this.primary = timestampAdjuster;
        this.secondary = new ce7(5, false);
    }

    public TypedHolder2(SqlHelper sqlHelper) {
        this.type = 1;
        this.primary = sqlHelper;
    }

    public TypedHolder2(SuspendFunction2 cache) {
        this.type = 9;
        this.primary = cache;
        this.secondary = new ConcurrentHashMap();
    }

    public TypedHolder2(MediaCodec.CryptoInfo patternHolder) {
        this.type = 11;
        this.primary = patternHolder;
        // A pattern of (0, 0) is preallocated for reuse with this CryptoInfo.
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public TypedHolder2(Animation animation) {
        this.type = 19;
        this.primary = animation;
        this.secondary = null;
    }

    /**
     * Only one of the two slots is set: primary for an Animation, secondary (an AnimatorSet) for
     * an Animator.
     */
    public TypedHolder2(Animator animator) {
        this.type = 19;
        this.primary = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.secondary = animatorSet;
        animatorSet.play(animator);
    }

    public TypedHolder2(EntryHolder entryHolder) {
        this.type = 20;
        WriterHelper writerHelper = entryHolder.extensions;
        Objects.requireNonNull(writerHelper);
        Iterator it = writerHelper.fields.entrySet().iterator();
        primary = it;
        // secondary holds the next entry to write. It stays null for an empty map, and
        // writeFieldsUpTo then writes nothing.
        if (it.hasNext()) {
            this.secondary = (Map.Entry) it.next();
        }
    }

    public TypedHolder2(ImmutableList elements, int[] reverseBucketStartIds) {
        this.type = 26;
        this.primary = Lazies.wrap(elements);
        this.secondary = reverseBucketStartIds;
    }

    public TypedHolder2(ExtractorLoader extractorLoader) {
        this.type = 13;
        this.primary = extractorLoader;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * The shared instance is rebuilt when called from a thread whose name differs from the thread
     * that created it.
     */
    public static TypedHolder2 getInstance(Context context) {
        String name = Thread.currentThread().getName();
        if (!TextUtils.equals(name, threadName)) {
            if (instance != null) {
                instance = null;
            }
        }
        if (instance == null) {
            synchronized (TypedHolder2.class) {
                if (instance == null) {
                    threadName = name;
                    instance = new TypedHolder2(context);
                }
            }
        }
        return instance;
    }

    public static TypedHolder2 fromJsonStrings(String... jsonStrings) {
        try {
            if (false) {
                throw (IOException) null;
            }
            ByteStringData[] encodedNames = new ByteStringData[jsonStrings.length];
            Buffer2 buffer = new Buffer2();
            for (int i = 0; i < jsonStrings.length; i++) {
                String writeValue = jsonStrings[i];
                String[] replacements = com.airbnb.lottie.parser.moshi.a_2.e;
                buffer.writeByte(34);
                int length = writeValue.length();
                int start = 0;
                for (int index = 0; index < length; index++) {
                    char charAt = writeValue.charAt(index);
                    // Characters below 128 are looked up in the replacement table, where null
                    // means copy as is. Of the characters at 128 or above, only U+2028 and U+2029
                    // are escaped.
                    String replacement = (charAt >= 128) ? (charAt == 8232) ? "\\u2028" : (charAt == 8233) ? "\\u2029" : null : replacements[charAt];
                    if (replacement != null) {
                        // Unescaped runs are copied in one range write rather than character by
                        // character.
                        if (start < index) {
                            buffer.writeUtf8Range(start, index, writeValue);
                        }
                        buffer.writeUtf8(replacement);
                        start = index + 1;
                    }
                }
                if (start < length) {
                    buffer.writeUtf8Range(start, length, writeValue);
                }
                buffer.writeByte(34);
                // Drops the leading quote (34 is '"'), so each encoded name is the escaped content
                // followed by its closing quote. For example, ab becomes the bytes ab".
                buffer.readByte();
                encodedNames[i] = buffer.readByteString(buffer.size);
            }
            return new TypedHolder2(22, jsonStrings.clone(), BodyAdjustDataUtils.of(encodedNames), false);
        } catch (IOException e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    public static void drawWithBlend(int source, int destination, BaseFilter filter) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, destination);
        GLES20.glEnable(GLES20.GL_BLEND);
        // ONE and ONE_MINUS_SRC_ALPHA composite source-over for premultiplied alpha. Blending is
        // switched off afterwards so later draws are unaffected.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        filter.draw(source, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    public static void drawWithBlendFactors(int source, GlFramebuffer framebuffer, BaseFilter filter, int sfactor, int dfactor) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer.framebufferIds[0]);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(sfactor, dfactor);
        filter.draw(source, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    public GlFramebuffer renderAndQueue(BaseFilter renderable, int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        PurgeTask task = new PurgeTask(1);
        // The task is queued before rendering, so renderFrame runs it after binding the new
        // framebuffer.
        synchronized (((LinkedList) this.secondary)) {
            ((LinkedList) this.secondary).addLast(task);
        }
        return renderFrame(renderable, textureId, vertexBuffer, textureBuffer);
    }

    public void runQueuedTasks() {
        synchronized (((LinkedList) this.secondary)) {
            while (!((LinkedList) this.secondary).isEmpty()) {
                ((Runnable) ((LinkedList) this.secondary).removeFirst()).run();
            }
        }
    }

    public void upsertEntry(long length, String name, long timestamp) throws DatabaseIOException {
        Objects.requireNonNull((String) this.secondary);
        try {
            SQLiteDatabase writableDatabase = ((SqlHelper) primary).getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("name", name);
            contentValues.put("length", Long.valueOf(length));
            contentValues.put("last_touch_timestamp", Long.valueOf(timestamp));
            // name is the table's primary key, so a row with the same name is replaced rather than
            // duplicated.
            writableDatabase.replaceOrThrow((String) this.secondary, null, contentValues);
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    public void writeFieldsUpTo(int bound, CodedOutput output) {
        Iterator iterator = (Iterator) primary;
        while (true) {
            Map.Entry entry = (Map.Entry) this.secondary;
            // Writes held entries until one has a number at or above bound, then stops. That entry
            // stays in secondary, so the next call resumes from it. A null entry means the
            // iterator is exhausted.
            if (entry == null || ((OrderedItem) entry.getKey()).priority >= bound) {
                return;
            }
            OrderedItem fieldDescriptor = (OrderedItem) ((Map.Entry) this.secondary).getKey();
            Object value = ((Map.Entry) this.secondary).getValue();
            FieldKind fieldType = fieldDescriptor.fieldType;
            int number = fieldDescriptor.priority;
            if (fieldDescriptor.repeated) {
                // A repeated field writes one tag per element, so an empty list writes nothing.
                for (Object element : (List) value) {
                    if (fieldType == FieldKind.GROUP) {
                        WritableMessage message = (WritableMessage) element;
                        // A group is framed by a start tag (wire type 3) and an end tag (wire type
                        // 4) with the same field number, not by a length.
                        output.writeTag(number, 3);
                        message.writeTo(output);
                        output.writeTag(number, 4);
                        continue;
                    }
                    output.writeTag(number, fieldType.wireType);
                    WriterHelper.writeElement(output, fieldType, element);
                }
            } else if (fieldType == FieldKind.GROUP) {
                WritableMessage message = (WritableMessage) value;
                output.writeTag(number, 3);
                message.writeTo(output);
                output.writeTag(number, 4);
            } else {
                output.writeTag(number, fieldType.wireType);
                WriterHelper.writeElement(output, fieldType, value);
            }
            if (iterator.hasNext()) {
                this.secondary = (Map.Entry) iterator.next();
            } else {
                this.secondary = null;
            }
        }
    }

    @Override
    public void flush() {
        byte[] bArr = BinarySearchUtil.resetBytes;
        ((ce7) this.secondary).getClass();
        ((ce7) this.secondary).C(bArr.length, bArr);
    }

    @Override
    public SeekResult readSeekPosition(yb2 extractorInput, long targetTimestamp) {
        long inputPosition = extractorInput.getPosition();
        // The window is capped at 20000 bytes or what is left of the input. For example, position
        // 95000 in a 100000-byte input reads 5000 bytes.
        int searchLength = (int) Math.min(20000L, extractorInput.getLength() - inputPosition);
        ce7 data = (ce7) this.secondary;
        data.B(searchLength);
        extractorInput.a(0, searchLength, data.a);
        int endOfLastPackPosition = -1;
        int startOfLastPackPosition = -1;
        // -9223372036854775807L marks "no timestamp seen yet", here and in the result checks.
        long lastScrTimestamp = -9223372036854775807L;
        // Scans at most searchLength bytes for pack headers (start code 442, 0x000001BA). Any
        // other byte position is skipped one byte at a time until a header lines up.
        while (data.c() >= 4) {
            if (SegmentInfo.readBigEndianInt(data.b, data.a) != 442) {
                data.F(1);
                continue;
            }
            data.F(4);
            long scr = TimestampTracker.readScrTimestamp(data);
            if (scr != -9223372036854775807L) {
                long adjustedTimestamp = ((sy6) primary).b(scr);
                // The first pack past the target ends the search. If no earlier timestamp was
                // seen, the result carries type -1 and that timestamp. Otherwise it carries the
                // start of the previous pack.
                if (adjustedTimestamp > targetTimestamp) {
                    return lastScrTimestamp == -9223372036854775807L ? new SeekResult(-1, 0, adjustedTimestamp, inputPosition) : new SeekResult(0, 0, -9223372036854775807L, inputPosition + startOfLastPackPosition);
                }
                startOfLastPackPosition = data.b;
                // A pack within 100000 of the target is close enough, so the search returns it
                // rather than reading further.
                if (adjustedTimestamp + 100000L > targetTimestamp) {
                    return new SeekResult(0, 0, -9223372036854775807L, inputPosition + startOfLastPackPosition);
                }
                lastScrTimestamp = adjustedTimestamp;
            }
            int limit = data.c;
            // Skips the rest of the pack: stuffing, an optional system header and following PES packets.
            skipPack:
            {
                if (data.c() < 10) {
                    data.E(limit);
                } else {
                    // Skips the 9 bytes between the start code and the stuffing byte. The low 3
                    // bits of that byte give the stuffing length, 0 to 7.
                    data.F(9);
                    int stuffingLength = data.s() & 7;
                    if (data.c() < stuffingLength) {
                        data.E(limit);
                    } else {
                        data.F(stuffingLength);
                        if (data.c() >= 4) {
                            if (SegmentInfo.readBigEndianInt(data.b, data.a) == 443) {
                                data.F(4);
                                int headerLength = data.x();
                                if (data.c() < headerLength) {
                                    data.E(limit);
                                    break skipPack;
                                }
                                data.F(headerLength);
                            }
                            while (data.c() >= 4) {
                                int startCode = SegmentInfo.readBigEndianInt(data.b, data.a);
                                // Stops at the next pack header, at the end code 441, or at
                                // anything not starting with the 0x000001 prefix.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                data.F(4);
                                if (data.c() < 2) {
                                    data.E(limit);
                                    break;
                                }
                                int packetLength = data.x();
                                // The packet length is clamped to the buffer limit, so a length
                                // running past the read window cannot move the position beyond it.
                                data.E(Math.min(data.c, data.b + packetLength));
                            }
                        } else {
                            data.E(limit);
                        }
                    }
                }
            }
            endOfLastPackPosition = data.b;
        }
        // If no pack passed the target, returns type -2 with the end of the last complete pack.
        // NONE is returned when no timestamp was found at all.
        return lastScrTimestamp != -9223372036854775807L ? new SeekResult(-2, 0, lastScrTimestamp, inputPosition + endOfLastPackPosition) : SeekResult.NONE;
    }

    @Override
    public Object produce(RuntimeClass target, ArrayList arguments) {
        Object obj;
        Object obj2;

        ConcurrentHashMap cache = (ConcurrentHashMap) this.secondary;
        Class javaClass = AppUtils.getJavaClass(target);
        
        Object existing = cache.get(javaClass);

        if (existing == null) {
            existing = new ConcurrentRegistry();

            // putIfAbsent makes concurrent callers for the same class end up with one shared
            // registry, whichever was stored first.
            obj = cache.putIfAbsent(javaClass, existing);
            if (obj != null) {
                existing = obj;
            }
        }

        ConcurrentRegistry registry = (ConcurrentRegistry) existing;
        ArrayList mappedArguments = new ArrayList(CollectionUtils.collectionSizeOrDefault(arguments, 10));
        
        for (Drawable2 arg : (ArrayList<Drawable2>) arguments) {
            // The cache key is the list of wrapped arguments. Equal argument lists share one
            // entry.
            TypeKey key = new TypeKey(arg);
            mappedArguments.add(key);                
        }

        ConcurrentHashMap cachedEntries = (ConcurrentHashMap) registry.entries;
        obj2 = cachedEntries.get(mappedArguments);

        if (obj2 == null) {
            Object resultObj;
            try {
                SuspendFunction2 function = (SuspendFunction2) primary;
                resultObj = (Serializer) function.invoke(target, arguments);
            } catch (Throwable t) {
                // A throwing invocation is cached as a FailureResult. Later calls with equal
                // arguments get that result back without invoking the function again.
                resultObj = new FailureResult(t);
            }

            fy5 result = new fy5(resultObj);
            // Two threads may both invoke the function for the same arguments, but only the first
            // stored result is kept and returned to both.
            obj2 = cachedEntries.putIfAbsent(mappedArguments, result);
            if (obj2 == null) {
                obj2 = result;
            }
        }
        return ((fy5) obj2).a;
    }

    @Override
    public Type getType() {
        return (Type) primary;
    }

    public void releaseKey(String key) {
        AtomicInteger counter;
        Thread thread;

        synchronized (primary) {
            counter = (AtomicInteger) ((HashMap) primary).get(key);
        }

        // Reference count per key. When it reaches zero, a thread parked on that key is removed
        // and unparked, and then the counter itself is dropped.
        if (counter != null && counter.decrementAndGet() == 0) {
            synchronized (secondary) {
                thread = (Thread) ((HashMap) secondary).get(key);
                if (thread != null) {
                    ((HashMap) secondary).remove(key);
                }
            }
            if (thread != null) {
                counter.toString();
                LockSupport.unpark(thread);
            }
            synchronized (primary) {
                ((HashMap) primary).remove(key);
            }
        }
    }

    public void postListener(Listener listener) {
        // Acquires and releases the listener's lock before posting.
        synchronized (listener) {
        }
        Handler handler = (Handler) primary;
        if (handler != null) {
            handler.post(new TaskRunner(11, this, listener));
        }
    }

    @Override
    public Object deserialize(Source source) {
        Executor executor = (Executor) this.secondary;
        if (executor == null) {
            return source;
        }
        return new ExecutorCallback(executor, source);
    }

    public void renderWithFramebuffer(BaseFilter renderable, int textureId, int frameBufferId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        GLES20.glViewport(0, 0, renderable.outputWidth, renderable.outputHeight);
        runQueuedTasks();
        renderable.applyTransform(renderable.transform);
        renderable.setOutputFramebuffer(frameBufferId);
        renderable.draw(textureId, vertexBuffer, textureBuffer);
    }

    public void enqueueRender(BaseFilter filter, int sourceFbId, int destFbId, FloatBuffer vBuffer, FloatBuffer tBuffer) {
        // The task is queued before rendering, so renderWithFramebuffer runs it with destFbId
        // bound.
        PurgeTask task = new PurgeTask(2);
        
        synchronized ((LinkedList) this.secondary) {
            ((LinkedList) this.secondary).addLast(task);
        }
        renderWithFramebuffer(filter, sourceFbId, destFbId, vBuffer, tBuffer);
    }

    public HashMap readAllEntries() throws DatabaseIOException {
        try {
            Objects.requireNonNull((String) this.secondary);
            Cursor cursor = ((SqlHelper) primary).getReadableDatabase().query((String) this.secondary, CACHE_COLUMNS, null, null, null, null, null);
            HashMap hashMap;
            try {
                hashMap = new HashMap(cursor.getCount());
                while (cursor.moveToNext()) {
                    String string = cursor.getString(0);
                    Objects.requireNonNull(string);
                    long length = cursor.getLong(1);
                    long lastTouchTimestamp = cursor.getLong(2);
                    hashMap.put(string, new CacheMetadata(length, lastTouchTimestamp));
                }
            } catch (Throwable e) {
                // The cursor is closed on failure too. A failure while closing is attached to the
                // original exception as suppressed.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable e2) {
                        e.addSuppressed(e2);
                    }
                }
                throw e;
            }
            cursor.close();
            return hashMap;
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    public ArrayList getDependentWorkIds(String prerequisiteId) {
        WorkDatabase workDatabase = (WorkDatabase_Impl) primary;
        StatementQuery statement = StatementQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        // A null id binds SQL NULL, and prerequisite_id=NULL matches no row, so the result is then
        // empty.
        if (prerequisiteId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, prerequisiteId);
        }
        workDatabase.b();
        Cursor cursor = workDatabase.i(statement);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public xb2 createExtractor(Object... args) {
        Constructor constructor = null;
        synchronized (secondary) {
            if (!((AtomicBoolean) secondary).get()) {
                try {
                    constructor = ((ExtractorLoader) primary).getConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) secondary).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        // An instantiation failure is logged and yields null instead of propagating.
        try {
            return (xb2) constructor.newInstance(args);
        } catch (Exception e) {
            LogHelper.warn("Unexpected error creating extractor", e);
            return null;
        }
    }

    public Long getLongPreference(String key) {
        WorkDatabase workDatabase = (WorkDatabase_Impl) primary;
        StatementQuery statement = StatementQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        statement.bindString(1, key);
        workDatabase.b();
        Cursor cursor = workDatabase.i(statement);
        try {
            // Returns null both when the key has no row and when its stored value is NULL.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * The copy is made once on first call. Later changes to primary are not reflected in the
     * returned map.
     */
    public synchronized Map getUnmodifiableMap() {
        if (secondary == null) {
            secondary = Collections.unmodifiableMap(new HashMap((HashMap) primary));
        }
        return (Map) secondary;
    }

    public void incrementCounter(String key) {
        AtomicInteger counter;

        synchronized (primary) {
            counter = (AtomicInteger) ((HashMap) primary).get(key);
        }
        // A missing key starts at 0 and is incremented to 1 below.
        if (counter == null) {
            counter = new AtomicInteger(0);

            synchronized (primary) {
                ((HashMap) primary).put(key, counter);
            }
        }
        counter.incrementAndGet();
    }

    /**
     * The table name is derived from uid in hex; for example, uid 255 gives
     * ExoPlayerCacheFileMetadataff. This must run before upsertEntry, readAllEntries or
     * deleteByNames, which require the name to be set.
     */
    public void createMetadataTable(long uid) throws DatabaseIOException {
        SQLiteOpenHelper openHelper = (SqlHelper) primary;
        try {
        	String hex = Long.toHexString(uid);
        	secondary = "ExoPlayerCacheFileMetadata" + hex;
        	
            // When the stored version is not 1, the table is dropped and recreated empty. The
            // version write and the rebuild commit together in one transaction.
            if (MetadataSchema.getVersion(openHelper.getReadableDatabase(), 2, hex) != 1) {
                SQLiteDatabase db = openHelper.getWritableDatabase();
                db.beginTransactionNonExclusive();
                try {
                	MetadataSchema.setVersion(db, 2, hex);
                	db.execSQL("DROP TABLE IF EXISTS " + (String) secondary);
                	db.execSQL("CREATE TABLE " + (String) secondary + " (name TEXT PRIMARY KEY NOT NULL,length INTEGER NOT NULL,last_touch_timestamp INTEGER NOT NULL)");
                   
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    public void updateInTransaction(WorkRecord workRecord) {
        WorkDatabase workDatabase = (WorkDatabase_Impl) primary;
        workDatabase.b();
        workDatabase.c();
        try {
            ((Dao) secondary).insert(workRecord);
            workDatabase.j();
        } finally {
            workDatabase.g();
        }
    }

    @Override
    public String toString() {
        // Only type 24 prints as primary/secondary. Other types use the default form.
        if (this.type != 24) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder();
        sb.append((String) this.primary);
        sb.append('/');
        sb.append((String) this.secondary);
        return sb.toString();
    }

    @Override
    public boolean revealAndDismiss(int position) {
        AiBeautyFragment fragment = (AiBeautyFragment) secondary;
        
        int aiBeautyType = ((AiBeautyRvItem) primary).mAiBeautyType;
        try {
            // Nothing happens while the animation is running. Exceptions are swallowed, and the
            // result is always false.
            if (!Animator2.getInstance().isRunning()) {
                // If the help page is already shown, it is removed instead of opened again.
                if (ClassHelper.isFragmentShown(fragment.hostActivity, AiBeautyHelpFragment.class)) {
                    AppUtils3.removeFragmentIfAdded(fragment.hostActivity, AiBeautyHelpFragment.class);
                    return false;
                }
                int[] viewLocation = new int[2];
                FragmentAibeautyBinding binding = (FragmentAibeautyBinding) fragment.binding;
                View okView = binding.applyCancelCantainer.groundContral.getApplyView();
                okView.getLocationOnScreen(viewLocation);
                int width = okView.getMeasuredWidth();
                int height = okView.getMeasuredHeight();
                // The reveal centre is the middle of the apply view on screen. A view at x=100
                // with width 60 gives 130.
                int revealCenterX = viewLocation[0] + width / 2;
                int revealCenterY = viewLocation[1] + height / 2;
                Bundle bundle = new Bundle();
                bundle.putInt("Key.Circular.Reveal.CX", revealCenterX);
                bundle.putInt("Key.Circular.Reveal.CY", revealCenterY);
                fragment.showFragment(AiBeautyHelpFragment.class, bundle);
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public void logEvent(Bundle params) {
        Locale locale = Locale.US;
        Objects.toString(params);
        Log.isLoggable("FirebaseCrashlytics", 2);
        String eventName = params.getString("name");
        // An event without a name is ignored.
        if (eventName != null) {
            Bundle eventParams = params.getBundle("params");
            if (eventParams == null) {
                eventParams = new Bundle();
            }
            Solver handler;
            // Events whose params carry _o equal to clx go to primary, and all others go to
            // secondary. A missing params bundle is treated as empty.
            if ("clx".equals(eventParams.getString("_o"))) {
                handler = (ClxEventHandler) primary;
            } else {
                handler = (MultiTypeHandler2) secondary;
            }

            if (handler != null) {
                handler.onBundleReceived(eventParams, eventName);
            }
        }
    }

    public void dispatchResults(BillingResult newProducts, List list) {

        BillingManager2 billingManager = (BillingManager2) secondary;
        if (list != null) {

            // Each purchase is cached by id before the listener task is posted, so the task sees
            // them.
            synchronized (billingManager.cache) {
                Iterator iter = list.iterator();
                while (iter.hasNext()) {
                    ProductDetails data = (ProductDetails) iter.next();
                    billingManager.cache.put(data.getProductId(), data);
                }
            }
        }
        ProductDetailsResponseListener listener = (ProductDetailsResponseListener) primary;
        BillingManager2 manager = (BillingManager2) secondary;
        TaskRunnable task = new TaskRunnable(this, list, listener, newProducts);
        // Thread.interrupted clears the flag. An interrupted caller drops the post, though the
        // cache was already updated.
        if (Thread.interrupted()) {
            return;
        }
        manager.mainHandler.post(task);
    }

    /**
     * All deletes commit together or not at all. Names without a row are ignored.
     */
    public void deleteByNames(Set names) throws DatabaseIOException {
        Objects.requireNonNull((String) secondary);
        try {
            SQLiteDatabase writableDb = ((SqlHelper) primary).getWritableDatabase();
            writableDb.beginTransactionNonExclusive();
            try {
                Iterator iterator = names.iterator();
                while (iterator.hasNext()) {
                    String name = (String) iterator.next();
                    String[] whereArgs = {name};
                    writableDb.delete((String) secondary, "name = ?", whereArgs);
                }
                writableDb.setTransactionSuccessful();
            } finally {
                writableDb.endTransaction();
            }
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    /**
     * An uninitialized filter draws nothing and returns the shared GlFramebuffer.instance instead
     * of a cached buffer.
     */
    public GlFramebuffer renderFrame(BaseFilter filter, int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        if (!filter.initialized) {
            Logger2.log("FrameBufferRenderer", "The filter is not initialized and cannot be rendered");
            return GlFramebuffer.instance;
        }
        GlFramebuffer frameBuffer = FrameBufferCache.getInstance((Context) primary).obtainFrameBuffer(filter.outputWidth, filter.outputHeight);
        int[] ids = frameBuffer.framebufferIds;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, ids[0]);
        GLES20.glViewport(0, 0, filter.outputWidth, filter.outputHeight);
        // Queued tasks run after the framebuffer and viewport are set, so they act on the
        // destination being drawn.
        runQueuedTasks();
        filter.applyTransform(filter.transform);
        filter.setOutputFramebuffer(ids[0]);
        filter.draw(textureId, vertexBuffer, textureBuffer);
        return frameBuffer;
    }
}
