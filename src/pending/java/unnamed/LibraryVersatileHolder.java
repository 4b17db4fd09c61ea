/*
 * Holds one of several unrelated states in the shared fields buffer, count and extra, and kind
 * records which one the constructor set up. The variants include a path tracker, a packed
 * key/value builder, a chunked append list, a sorted-key lookup cursor over a SparseArray, a
 * lifecycle-callback registry, an HTTP status line, two transport-stream seek searchers and an
 * ImageView tint helper. Each method casts the fields to the types its variant uses, so calling it
 * on a holder of another kind fails with ClassCastException. count is reused as an entry count, a
 * cursor, a path depth, the pcrPid value or a code, depending on kind.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.ImageView;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.zzafr;
import com.google.android.gms.internal.ads.zzafs;
import com.google.android.gms.internal.ads.zzagi;
import com.google.android.gms.internal.ads.zzarx;
import com.google.android.gms.internal.ads.zzaz;
import com.google.android.gms.internal.ads.zzba;
import com.google.android.gms.internal.ads.zzeb;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzfj;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.common.zzg;
import com.bravonex.pridavio.data.itembean.remove.RemoveOpDada;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import io.reactivex.disposables.Disposable;
import com.google.android.exoplayer2.util.Util;

/* The library members of the shrinker-merged VersatileHolder (ads, media parsers, Glide); the app's
 * removal observer stands in VersatileHolder. */
public final class LibraryVersatileHolder implements ResultObserver, Listener, SessionFactory2, zzafs, zzeb {
    public final int kind;
    public Object buffer;
    /**
     * Meaning depends on kind; each constructor sets it, and -1 marks an unset cursor or path
     * depth.
     */
    public int count;
    public Object extra;

    /**
     * Kind 5 starts an empty path. Kind 12 starts an empty synchronized map with count 0. Kind 14
     * starts a sparse array where count -1 means the lookup cursor is unset. Other kinds start a
     * five-slot chunk for append2.
     */
    public LibraryVersatileHolder(byte flag, int kind) {
        // flag only selects this constructor and is not stored.
        this.kind = kind;
        switch (kind) {
            case 5:
                // Eight path levels to start, each level's element index unset (-1). count -1 means
                // no path level has been entered yet, so the path is just "$".
                this.buffer = new Object[8];
                int[] indices = new int[8];
                Arrays.fill(indices, -1);
                this.extra = indices;
                this.count = -1;
                break;
            case 12:
                // Wrapped so that each single call on the map, such as containsKey or put, is
                // synchronized.
                this.buffer = Collections.synchronizedMap(new CompactArrayMap(0));
                this.count = 0;
                break;
            case 14:
                this.buffer = new SparseArray();
                this.extra = NoOpConsumer.INSTANCE;
                this.count = -1;
                break;
            default:
                // buffer keeps the first chunk so reading can start from the head, while extra
                // moves to the newest chunk as append2 fills them.
                this.extra = this.buffer = new Object[5];
                break;
        }
    }

    @Override
    public void reset() {
        Callback data = (Callback) this.extra;
        byte[] bytes = Util.EMPTY_BYTE_ARRAY;
        data.getClass();
        data.reset(bytes.length, bytes);
    }

    @Override
    public void b(Object obj) {
        zzaz playerListener = (zzaz) obj;
        int initFlag = AppConstants.INIT_FLAG;
        playerListener.s(this.count, (zzba) this.buffer, (zzba) this.extra);
    }

    public void append2(Object obj) {
        // With count 4 the current chunk is full. A new chunk is linked from slot 4 and becomes
        // extra, and the value goes to index 0, leaving count at 1. So after five appends the
        // first chunk holds values one to four plus the link, and the second holds value five.
        int current = this.count;
        int index = current;
        // Each chunk holds four values and links to the next chunk in its last slot
        if (current == 4) {
            Object[] chunk = new Object[5];
            ((Object[]) this.extra)[4] = chunk;
            this.extra = chunk;
            index = 0;
        }
        ((Object[]) this.extra)[index] = obj;
        this.count = index + 1;
    }

    public void applyTint() {
        // Tints only when both a drawable and a tint holder in extra exist, using the view's
        // current drawable state so state-dependent colors match.
        ImageView imageView = (ImageView) this.buffer;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            DrawableTintUtils.fixDrawable(drawable);
        }
        if (drawable != null) {
            DoubleChinHolder doubleChinHolder = (DoubleChinHolder) this.extra;
            if (doubleChinHolder != null) {
                DrawableTinter.tint(drawable, doubleChinHolder, imageView.getDrawableState());
            }
        }
    }

    public PackedImmutableMap build(boolean checkDuplicates) {
        // extra is read again after create, which is passed this holder, so a duplicate recorded
        // during creation is thrown too. With checkDuplicates false any recorded duplicate is
        // ignored.
        if (checkDuplicates) {
            DuplicateEntry duplicate = (DuplicateEntry) this.extra;
            if (duplicate != null) {
                throw duplicate.toException();
            }
        }
        PackedImmutableMap map = PackedImmutableMap.create(this.count, (Object[]) this.buffer, this);
        if (checkDuplicates) {
            DuplicateEntry duplicateAfter = (DuplicateEntry) this.extra;
            if (duplicateAfter != null) {
                throw duplicateAfter.toException();
            }
        }
        return map;
    }

    public Object valueAt(int key) {
        // Returns the value of the greatest key not above key, moving the cursor in count from its
        // last position. It moves down while the current key is above key, then up while the next
        // key is still at or below key. With keys 10, 20, 30 and the cursor at 2, key 25 moves
        // down to index 1 and returns the value for 20. A key below every entry ends at index 0.
        // The array is expected to hold at least one entry.
        switch (this.kind) {
            case 6: {
                SparseArray entries = (SparseArray) this.buffer;
                if (this.count == -1) {
                    this.count = 0;
                }
                while (true) {
                    int index = this.count;
                    if (index <= 0 || key >= entries.keyAt(index)) {
                        break;
                    }
                    this.count--;
                }
                while (this.count < entries.size() - 1 && key >= entries.keyAt(this.count + 1)) {
                    this.count++;
                }
                return entries.valueAt(this.count);
            }
            default: {
                SparseArray entries = (SparseArray) this.buffer;
                if (this.count == -1) {
                    this.count = 0;
                }
                while (true) {
                    int index = this.count;
                    if (index <= 0 || key >= entries.keyAt(index)) {
                        break;
                    }
                    this.count--;
                }
                while (this.count < entries.size() - 1 && key >= entries.keyAt(this.count + 1)) {
                    this.count++;
                }
                return entries.valueAt(this.count);
            }
        }
    }

    public String buildPath() {
        // Walks levels 0 through count. A list level appends [i] once its index is set, another
        // descriptor level appends .name for a non-negative index, and any other non-empty slot
        // appends ['value']. For example, a list level at index 2 followed by a class level at
        // element 0 named id gives $[2].id.
        StringBuilder sb = new StringBuilder("$");
        int depth = this.count;
        int index = 0;
        while (index < depth + 1) {
            Object obj = ((Object[]) this.buffer)[index];
            if (obj instanceof ItemStore) {
                ItemStore descriptor = (ItemStore) obj;
                if (BindingErrors.areEqual(descriptor.getKind(), StructureKinds.LIST)) {
                    if (((int[]) this.extra)[index] != -1) {
                        sb.append("[");
                        sb.append(((int[]) this.extra)[index]);
                        sb.append("]");
                    }
                } else {
                    int elementIndex = ((int[]) this.extra)[index];
                    if (elementIndex >= 0) {
                        sb.append(".");
                        sb.append(descriptor.getElementName(elementIndex));
                    }
                }
            } else if (obj != PathMarkers.EMPTY_SLOT) {
                sb.append("['");
                sb.append(obj);
                sb.append("']");
            }
            index++;
        }
        return sb.toString();
    }

    @Override
    public SeekSearchResult open(StreamInput input, long targetTimestamp) {
        long position = input.getPosition();
        int bytesToSearch = (int) Math.min(112800, input.getLength() - position);
        Callback data = (Callback) this.extra;
        data.reset(bytesToSearch);
        input.readFully(0, bytesToSearch, data.data);
        int limit = data.limit;
        long lastPacketEnd = -1;
        long lastPacketStart = -1;
        // This value means no timestamp has been seen yet, and readPcr results equal to it are
        // skipped as packets without one.
        long lastTimestamp = -9223372036854775807L;
        // Scan 188-byte transport packets, each starting with the sync byte 0x47
        while (data.bytesLeft() >= 188) {
            byte[] bytes = data.data;
            int start = data.position;
            // If no sync byte remains, start reaches limit and the end check below stops the scan.
            while (start < limit && bytes[start] != 71) {
                start++;
            }
            int end = start + 188;
            // A packet cut off by the read window ends the scan instead of being read in part.
            if (end > limit) {
                break;
            }
            long pcr = HapticUtil.readPcr(data, start, this.count);
            if (pcr != -9223372036854775807L) {
                long adjusted = ((PtsAdjuster) this.buffer).adjust(pcr);
                // Past the target: type -1 with that timestamp when nothing earlier was seen,
                // otherwise the start of the last earlier packet.
                if (adjusted > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new SeekSearchResult(-1, 1, adjusted, position);
                    }
                    return new SeekSearchResult(0, 1, -9223372036854775807L, position + lastPacketStart);
                } else if (100000 + adjusted > targetTimestamp) {
                    return new SeekSearchResult(0, 1, -9223372036854775807L, position + ((long) start));
                } else {
                    lastTimestamp = adjusted;
                    lastPacketStart = (long) start;
                }
            }
            data.setPosition(end);
            lastPacketEnd = (long) end;
        }
        if (lastTimestamp != -9223372036854775807L) {
            return new SeekSearchResult(-2, 1, lastTimestamp, position + lastPacketEnd);
        }
        return SeekSearchResult.NO_RESULT;
    }

    public int getParseFlags() {
        // Mode 2 gives 2048, mode 3 gives 512, and every other value gives 0.
        int mode = this.count;
        return mode != 2 ? mode != 3 ? 0 : 512 : 2048;
    }

    public void applyAttributes(AttributeSet attributeSet, int defStyleAttr) {
        // A drawable is loaded from attribute index 1 only when the view has none yet, so an image
        // already set in code wins. Indices 2 and 3 set tint list and tint mode only when present.
        // The styled attributes are recycled in finally, so they are released even if loading
        // throws.
        ImageView imageView = (ImageView) this.buffer;
        Context context = imageView.getContext();
        int[] styleableIds = StyleableIds.FRAME_STYLEABLE_IDS;
        VariantHolder styledAttributes = VariantHolder.fromStyledAttributes(context, attributeSet, styleableIds, defStyleAttr);
        TypedArray typedArray = (TypedArray) styledAttributes.secondary;
        AppearanceHelper.saveAttributeData(imageView, imageView.getContext(), styleableIds, attributeSet, (TypedArray) styledAttributes.secondary, defStyleAttr, 0);
        try {
            Drawable drawable = imageView.getDrawable();
            if (drawable == null) {
                // -1 is the default, so a missing attribute leads to no load.
                int resourceId = typedArray.getResourceId(1, -1);
                if (resourceId != -1) {
                    Drawable loaded = DrawableLoader.load(imageView.getContext(), resourceId);
                    drawable = loaded;
                    if (loaded != null) {
                        imageView.setImageDrawable(loaded);
                    }
                }
            }
            if (drawable != null) {
                DrawableTintUtils.fixDrawable(drawable);
            }
            if (typedArray.hasValue(2)) {
                imageView.setImageTintList(styledAttributes.resolveColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                imageView.setImageTintMode(DrawableTintUtils.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            styledAttributes.recycleAttributes();
        }
    }

    public void put(Object key, Object value) {
        // Stores the key and value side by side at slots 2n and 2n+1, growing the array first when
        // it is too small. For example, with count 3 and length 6 the required size is 8, so the
        // array grows before the pair lands at 6 and 7. A null key or value throws
        // NullPointerException naming the entry, after any growth but before count changes.
        int required = (this.count + 1) * 2;
        Object[] entries = (Object[]) this.buffer;
        if (required > entries.length) {
            this.buffer = Arrays.copyOf(entries, ArrayBackedBuilder.newCapacity(entries.length, required));
        }
        if (key != null) {
            if (value != null) {
                Object[] grown = (Object[]) this.buffer;
                int size = this.count;
                int slot = size * 2;
                grown[slot] = key;
                grown[slot + 1] = value;
                this.count = size + 1;
                return;
            }
            StringBuilder sb = new StringBuilder("null value in entry: ");
            sb.append(key);
            sb.append("=");
            sb.append((Object) null);
            throw new NullPointerException(sb.toString());
        }
        StringBuilder keyMessage = new StringBuilder("null key in entry: null=");
        keyMessage.append(value);
        throw new NullPointerException(keyMessage.toString());
    }

    public void putAll(Set set) {
        // Grows once for the whole set up front, so the put calls that follow do not resize one by
        // one. A null set skips the growth and then throws NullPointerException when the loop
        // iterates it.
        if (set != null) {
            int size = this.count;
            int newSize = set.size() + size;
            int required = newSize * 2;
            Object[] entries = (Object[]) this.buffer;
            if (required > entries.length) {
                this.buffer = Arrays.copyOf(entries, ArrayBackedBuilder.newCapacity(entries.length, required));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) set) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public void expandTable() {
        // Resizes buffer to twice count and gives extra a new index array of that size with every
        // slot at -1, before copyInto moves the old index entries in.
        int size = 2 * this.count;
        this.buffer = Arrays.copyOf((Object[]) this.buffer, size);
        int[] slots = new int[size];
        for (int index = 0; index < size; index++) {
            slots[index] = -1;
        }
        ArrayCopies.copyInto(0, 14, (int[]) this.extra, slots);
        this.extra = slots;
    }

    @Override
    public zzafr o(zzagi input, long targetTimestamp) {
        long position = input.I1();
        int bytesToSearch = (int) Math.min(112800, input.K1() - position);
        zzeu data = (zzeu) this.extra;
        data.y(bytesToSearch);
        input.r(0, bytesToSearch, data.a);
        int limit = data.c;
        long lastPacketEnd = -1;
        long lastPacketStart = -1;
        long lastTimestamp = -9223372036854775807L;
        while (data.B() >= 188) {
            byte[] bytes = data.a;
            int start = data.b;
            while (start < limit && bytes[start] != 71) {
                start++;
            }
            int end = start + 188;
            if (end > limit) {
                break;
            }
            long pcr = zzarx.a(data, start, this.count);
            if (pcr != -9223372036854775807L) {
                long adjusted = ((zzfj) this.buffer).c(pcr);
                if (adjusted > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new zzafr(-1, adjusted, position);
                    }
                    return new zzafr(0, -9223372036854775807L, position + lastPacketStart);
                }
                lastTimestamp = adjusted;
                lastPacketStart = (long) start;
                if (lastTimestamp + 100000 > targetTimestamp) {
                    return new zzafr(0, -9223372036854775807L, position + lastPacketStart);
                }
            }
            data.E(end);
            lastPacketEnd = (long) end;
        }
        if (lastTimestamp != -9223372036854775807L) {
            return new zzafr(-2, lastTimestamp, position + lastPacketEnd);
        }
        return zzafr.d;
    }

    public Object getAtIndex(int key) {
        // Same cursor search as valueAt, written as one loop: the downward walk runs first, then
        // the upward walk once the current key is at or below key.
        SparseArray entries = (SparseArray) this.buffer;
        if (this.count == -1) {
            this.count = 0;
        }
        while (true) {
            int index = this.count;
            if (index <= 0 || key >= entries.keyAt(index)) {
                while (this.count < entries.size() - 1 && key >= entries.keyAt(this.count + 1)) {
                    this.count++;
                }
                return entries.valueAt(this.count);
            }
            this.count--;
        }
    }

    public void addCallback(String tag, LifecycleCallback lifecycleCallback) {
        // Registers a callback once per tag, and a second add with the same tag throws. Once
        // onCreate2 has set count above 0, a Task2 for the new callback is posted to the main
        // looper rather than being run inline.
        Map map = (Map) this.buffer;
        if (!map.containsKey(tag)) {
            map.put(tag, lifecycleCallback);
            if (this.count > 0) {
                new zzg(Looper.getMainLooper()).post(new Task2(this, lifecycleCallback, tag, 16));
                return;
            }
            return;
        }
        // 59 is the length of the fixed text: 27 characters before the tag and 32 after it.
        StringBuilder sb = new StringBuilder(tag.length() + 59);
        sb.append("LifecycleCallback with tag ");
        sb.append(tag);
        sb.append(" already added to this fragment.");
        throw new IllegalArgumentException(sb.toString());
    }

    public void onCreate2(Bundle bundle) {
        // Sets count to 1 so later addCallback calls post their work, and keeps the bundle in
        // extra. Then each callback gets the sub-bundle saved under its tag, or null when there is
        // no saved state.
        this.count = 1;
        this.extra = bundle;
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.buffer).entrySet()) {
            String tag = (String) entry.getKey();
            LifecycleCallback lifecycleCallback = (LifecycleCallback) entry.getValue();
            lifecycleCallback.onCreate(bundle != null ? bundle.getBundle(tag) : null);
        }
    }

    public void onSaveInstanceState2(Bundle bundle) {
        // Gives each callback a fresh bundle and stores it under its tag, the layout onCreate2
        // reads back. A null bundle saves nothing.
        if (bundle != null) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.buffer).entrySet()) {
                String tag = (String) entry.getKey();
                LifecycleCallback lifecycleCallback = (LifecycleCallback) entry.getValue();
                Bundle callbackState = new Bundle();
                lifecycleCallback.onSaveInstanceState(callbackState);
                bundle.putBundle(tag, callbackState);
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                return buildPath();
            case 8:
                StringBuilder sb = new StringBuilder();
                if (((HttpProtocol) this.buffer) == HttpProtocol.HTTP_1_0) {
                    sb.append("HTTP/1.0");
                } else {
                    sb.append("HTTP/1.1");
                }
                sb.append(' ');
                sb.append(this.count);
                sb.append(' ');
                sb.append((String) this.extra);
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void zzb_2() {
        byte[] emptyBytes = zzfm.b;
        int length = emptyBytes.length;
        ((zzeu) this.extra).z(0, emptyBytes);
    }

    /**
     * Kind 11, the searcher behind o; count holds the pcrPid and extra gets a fresh zzeu buffer.
     */
    public LibraryVersatileHolder(int pcrPid, zzfj timestampAdjuster) {
        this.kind = 11;
        this.count = pcrPid;
        this.buffer = timestampAdjuster;
        this.extra = new zzeu();
    }

    /**
     * Kind 8, used by toString to build the status line.
     */
    public LibraryVersatileHolder(HttpProtocol protocol, int code, String message) {
        this.kind = 8;
        this.buffer = protocol;
        this.count = code;
        this.extra = message;
    }

    /**
     * Kind 13, whose fields b passes on to the listener.
     */
    public LibraryVersatileHolder(int reason, zzba oldPosition, zzba newPosition) {
        this.kind = 13;
        this.count = reason;
        this.buffer = oldPosition;
        this.extra = newPosition;
    }

    /**
     * Kind 0 for applyTint and applyAttributes; extra starts null, so applyTint does nothing until
     * a tint holder is set.
     */
    public LibraryVersatileHolder(ImageView imageView) {
        this.kind = 0;
        this.count = 0;
        this.buffer = imageView;
    }

    /**
     * Kinds 6 and 7 both start an empty sorted-key cursor with count -1; only the byte argument
     * tells the constructors apart.
     */
    public LibraryVersatileHolder(MultiTaskHelper multiTaskHelper) {
        this.kind = 6;
        this.buffer = new SparseArray();
        this.extra = multiTaskHelper;
        this.count = -1;
    }

    public LibraryVersatileHolder(MultiTaskHelper multiTaskHelper, byte marker) {
        this.kind = 7;
        this.buffer = new SparseArray();
        this.extra = multiTaskHelper;
        this.count = -1;
    }

    /**
     * Kind 9, the searcher behind open, with a fresh Callback buffer in extra.
     */
    public LibraryVersatileHolder(int pcrPid, PtsAdjuster ptsAdjuster) {
        this.kind = 9;
        this.count = pcrPid;
        this.buffer = ptsAdjuster;
        this.extra = new Callback();
    }

    /**
     * code and name are not stored. The list is wrapped read-only, or replaced by the shared empty
     * list when null, and payload is kept as passed.
     */
    public LibraryVersatileHolder(int code, String name, int status, ArrayList items, byte[] payload) {
        this.kind = 10;
        this.count = status;
        this.buffer = items == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(items);
        this.extra = payload;
    }

    public LibraryVersatileHolder(int capacity) {
        // Room for capacity key/value pairs; for example, capacity 3 gives 6 slots.
        this.kind = 4;
        this.buffer = new Object[(capacity * 2)];
        this.count = 0;
    }

    public LibraryVersatileHolder(WeakRefHolder weakRefHolder) {
        // Kind 2; extra holds the result of Debounce.wrap with 150 and an ActionDispatcher bound
        // to this holder.
        this.kind = 2;
        this.extra = Debounce.wrap(150, new ActionDispatcher(19, this));
        this.buffer = weakRefHolder;
    }
}
