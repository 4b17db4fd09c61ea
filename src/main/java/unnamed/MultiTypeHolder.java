/*
 * One class serving many unrelated roles, chosen by type at construction: index and payload mean
 * different things per role, and each method casts payload to the shape it expects. A method
 * called on a holder built for another role therefore fails with ClassCastException. Roles here
 * include a growable char buffer (append, ensureCapacity and toString for type 8) and a 1-based
 * binary min-heap of HeapNode keyed on time, with index as its size. Others are three readers of
 * length-prefixed integers, a bitmap compressor, a JSON writer, and callbacks for billing, tasks,
 * futures and accessibility.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import android.graphics.Bitmap;
import android.util.JsonWriter;
import android.view.View;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzafy;
import com.google.android.gms.internal.ads.zzaxg;
import com.google.android.gms.internal.ads.zzaxk;
import com.google.android.gms.internal.ads.zzele;
import com.google.android.gms.internal.ads.zzelg;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzfld;
import com.google.android.gms.internal.ads.zzfmj;
import com.google.android.gms.internal.ads.zzfrg;
import com.google.android.gms.internal.ads.zzfsw;
import com.google.android.gms.internal.ads.zzfte;
import com.google.android.gms.internal.ads.zzgad;
import com.google.android.gms.internal.ads.zzgae;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.ads.zzifg;
import com.google.android.gms.internal.measurement.zzvm;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.internal.play_billing.zzp;
import com.google.android.gms.internal.play_billing.zzr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public final class MultiTypeHolder implements zzr, ValueTransformer, AccessibilityViewCommand, zzhcv, Continuation, JsonWritable, FutureCallable {

    public final int type;
    /**
     * Per-role number: buffer length, heap size, bytes consumed by the integer readers,
     * compression quality, or a code handed to a callback.
     */
    public int index;
    public Object payload;

    public MultiTypeHolder(ArrayList payload) {
        this.type = 5;
        this.index = 0;
        this.payload = payload;
    }

    public MultiTypeHolder(int type, boolean flag) {
        this.type = type;
    }

    public MultiTypeHolder(int type) {
        this.type = type;
        // Cases 11, 12 and 14 give each integer reader an 8-byte buffer, enough for the first byte
        // plus 7 extra. Case 5 holds a one-element list of null with index 1, and every other type
        // becomes a JPEG compressor at quality 100.
        switch (type) {
            case 5:
                this.index = 1;
                this.payload = Collections.singletonList((Object) null);
                return;
            case 11:
                this.payload = new ParsableByteArray(8);
                return;
            case 12:
                this.payload = new Callback(8);
                return;
            case 14:
                this.payload = new zzeu(8);
                return;
            default:
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                this.payload = format;
                this.index = 100;
                return;
        }
    }

    public MultiTypeHolder(int index, int type, Object payload) {
        this.type = type;
        this.payload = payload;
        this.index = index;
    }

    public MultiTypeHolder(int index, Map payload) {
        this.type = 17;
        this.index = index;
        this.payload = payload;
    }

    /**
     * Grows payload so size + extra chars fit, to at least double size; a length exactly equal to
     * the need also grows. E.g. length 16, size 10, extra 8: need 18, so the copy has length 20.
     */
    public final void ensureCapacity(int size, int extra) {
        int required = extra + size;
        char[] chars = (char[]) this.payload;
        if (chars.length > required) {
            return;
        }
        int grown = size * 2;
        if (required >= grown) {
            grown = required;
        }
        this.payload = Arrays.copyOf(chars, grown);
    }

    /**
     * Moves node up from slot index until its parent is not later, shifting each later parent down
     * and keeping heapIndex in step; slot 1 is the root, so parent 0 ends the loop.
     */
    public final void siftUp(int index, HeapNode node) {
        HeapNode parentNode;
        while(true) {
            int parent = index >> 1;
            if (parent == 0)
                break;
            parentNode = ((HeapNode[]) this.payload)[parent];
            parentNode.getClass();
            long parentKey = parentNode.time;
            long akey = node.time;
            // Times compare by the sign of their difference, so order holds across long wraparound
            // while times stay within half the range; a node with a time equal to its parent's
            // stays below it.
            if (Long.compare(0L, akey - parentKey) <= 0)
                break;
            parentNode.heapIndex = index;
            ((HeapNode[]) this.payload)[index] = parentNode;
            index = parent;
        }
        ((HeapNode[]) this.payload)[index] = node;
        node.heapIndex = index;
    }

    /**
     * Reads one length-prefixed integer: the leading zero bits of the first byte count the extra
     * bytes, the first set bit is dropped, and the rest is read big-endian. E.g. 0x41 0x02: the
     * mask stops at 0x40, giving one extra byte and value 1, then (1 << 8) + 2 = 258, and index
     * grows by 2. A first byte of 0 returns Long.MIN_VALUE without advancing index.
     */
    public final long readVarintFromInput(BufferedStreamInput input) {
        ParsableByteArray bytes;
        bytes = (ParsableByteArray) this.payload;
        byte[] data = bytes.getData();
        int pos;
        pos = 0;
        input.readFullyOrEnd(data, 0, 1, false);
        int first = bytes.getData()[0] & 0xff;
        if (first != 0) {
            int mask = 128;
            int extraBytes = 0;
            while ((first & mask) == 0) {
                mask >>= 1;
                extraBytes++;
            }
            int value = first & ~mask;
            byte[] buf = bytes.getData();
            input.readFullyOrEnd(buf, 1, extraBytes, false);
            while (pos < extraBytes) {
                byte[] d = bytes.getData();
                value = (d[pos+1] & 0xff) + (value << 8);
                pos++;
            }
            index += extraBytes + 1;
            return value;
        } else {
             return Long.MIN_VALUE;
        }
    }

    @Override
    public final ListenableFuture call() {
        return ((zzvm) this.payload).b(this.index);
    }

    @Override
    public final void writeJson(JsonWriter writer) throws IOException {
        int code = this.index;
        Map params = (Map) this.payload;
        Object obj = zzl.b;
        writer.name("params").beginObject();
        writer.name("firstline").beginObject();
        writer.name("code").value(code);
        writer.endObject();
        zzl.d(writer, params);
        writer.endObject();
    }

    /**
     * Same decoding as readVarintFromInput, read through a ByteStreamInput into the Callback
     * buffer.
     */
    public final long readVarintFromStream(ByteStreamInput stream) {
        Callback bytes = (Callback) this.payload;
        byte[] data = bytes.data;
        int pos = 0;
        stream.readFully(data, 0, 1, false);
        int first = bytes.data[0] & 0xff;
        if (first != 0) {
            int mask = 128;
            int extraBytes = 0;
            while ((first & mask) == 0) {
                mask >>= 1;
                extraBytes++;
            }
            int value = first & ~mask;
            byte[] buf = bytes.data;
            stream.readFully(buf, 1, extraBytes, false);
            while (pos < extraBytes) {
                byte[] d = bytes.data;
                value = (d[pos+1] & 0xff) + (value << 8);
                pos++;
            }
            index += extraBytes + 1;
            return value;
        } else {
             return Long.MIN_VALUE;
        }
    }

    /**
     * Moves the last slot into the removed node's place, then sifts that node down or up; a node
     * whose heapIndex is -1 is not in the heap and fails the requirement check.
     */
    public final void removeNode(HeapNode node) {
        int nodeIdx = node.heapIndex;
        if (nodeIdx != -1) {
            int idx = index;
            HeapNode[] array = (HeapNode[]) this.payload;
            HeapNode lastNode = array[idx];
            lastNode.getClass();
            node.heapIndex = -1;
            array[idx] = null;
            index = idx - 1;
            HeapNode replacementNode = lastNode;
            if (node == replacementNode) {
                return;
            }
            long key = node.time;
            long rkey = replacementNode.time;

            // A later replacement sinks, an earlier one rises through siftUp, and an equal one
            // stays. E.g. times 1,4,2,7,5 with 1 removed: 5 goes to slot 1, the earlier child 2 at
            // slot 3 moves up, and 5 settles at slot 3, leaving 2,4,5,7.
            int cmp = Long.compare(0L, rkey - key);
            if (cmp == 0) {
                array[nodeIdx] = replacementNode;
                replacementNode.heapIndex = nodeIdx;
                return;
            } else if (cmp < 0) {
                while(true) {
                    int leftIdx = nodeIdx << 1;
                    int rightIdx = leftIdx + 1;
                    HeapNode childNode;
                    if (rightIdx <= index) {
                        childNode = array[leftIdx];
                        childNode.getClass();
                        HeapNode rightChild = array[rightIdx];
                        rightChild.getClass();
                        long leftKey = childNode.time;
                        long rightKey = rightChild.time;
                        // Picks the earlier child; on equal times the right one is taken.
                        if (Long.compare(0L, rightKey - leftKey) >= 0) {
                            childNode = rightChild;
                        }
                    } else if (leftIdx <= index) {
                        childNode = array[leftIdx];
                        childNode.getClass();
                    } else {
                        array[nodeIdx] = replacementNode;
                        replacementNode.heapIndex = nodeIdx;
                        return;
                    }
                    long replKey = replacementNode.time;
                    long childKey = childNode.time;
                    if (Long.compare(0L, childKey - replKey) > 0) {
                        // The child's own heapIndex names the slot the hole moves to, so it must
                        // match the child's array slot.
                        int childIdx = childNode.heapIndex;
                        childNode.heapIndex = nodeIdx;
                        array[nodeIdx] = childNode;
                        nodeIdx = childIdx;
                    } else {
                        array[nodeIdx] = replacementNode;
                        replacementNode.heapIndex = nodeIdx;
                        return;
                    }
                }
            } else {
                siftUp(nodeIdx, replacementNode);
                return;
            }
        } else {
            MultiFunctionAdapter.throwIllegalArgumentMessage("Failed requirement.");
        }
    }

    @Override
    public final Resource transform(Resource resource, Options options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.payload, this.index, stream);
        resource.recycle();
        return new ResourceHolder2(stream.toByteArray());
    }

    @Override
    public final void reportEvent(Object o) {
        zzfmj holder = (zzfmj) this.payload;
        String message = (String) o;
        int code = this.index;
        zzfld config = holder.a;

        // When the i0 flag of holder.a is off, the message goes straight to holder.c. Otherwise an
        // event stamped with the current time, the task id, message and code is queued on logger.a
        // as a DeferredTask.
        if (!config.i0) {
            zzfte sink = holder.c;
            zzfrg meta = holder.e;
            sink.b(message, config.x0, meta, null);
            return;
        }
        zzfsw logger = holder.d;
        String taskId = holder.b.b;
        logger.getClass();
        zzt.C.k.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        zzelg event = new zzelg(currentTimeMillis, taskId, message, code);
        zzele store = logger.a;
        store.getClass();
        store.a(new DeferredTask(18, store, event));
    }

    /**
     * Appends at index and advances it by the length; an empty string changes nothing and null
     * throws from getClass. E.g. index 3 and "abc" fill slots 3 to 5 and leave index 6.
     */
    public final void append(String s) {
        s.getClass();
        int idx = index;
        int length = s.length();
        if (length != 0) {
            ensureCapacity(idx, length);
            char[] valueArray = (char[]) this.payload;

            int i = index;
            s.getChars(0, s.length(), valueArray, i);
            index += length;
        }
    }

    /**
     * Names the operation by index: 2 LAUNCH_BILLING_FLOW, 3 ACKNOWLEDGE_PURCHASE, 4
     * CONSUME_ASYNC, 5 IS_FEATURE_SUPPORTED, 6 START_CONNECTION, anything else
     * QUERY_PRODUCT_DETAILS_ASYNC. The same label is returned whether or not the call succeeds.
     */
    public final Object queryBillingOverride(zzp callback) {

        com.android.billingclient.api.q client = (com.android.billingclient.api.q) this.payload;
        int code = this.index;

            try {
                // throw null raises NullPointerException, so a missing client.c falls into the
                // catch like any other failure.
                if (client.c == null) {
                    throw null;
                }
                client.c.g1(client.a.getPackageName(), code != 2
                                ? code != 3
                                ? code != 4
                                ? code != 5
                                ? code != 6
                                ? "QUERY_PRODUCT_DETAILS_ASYNC"
                                : "START_CONNECTION"
                                : "IS_FEATURE_SUPPORTED"
                                : "CONSUME_ASYNC"
                                : "ACKNOWLEDGE_PURCHASE"
                                : "LAUNCH_BILLING_FLOW",
                                new BillingOverrideCallback(callback));
            } catch (Exception e) {
                // On any exception client.f gets the override-service error result and callback.a
                // is called with 0.
                client.f(zzjs.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION, 28, BillingResults.OVERRIDE_SERVICE_ERROR);
                zzc.i("BillingClientTesting");
                callback.a(0);
            }

        return "billingOverrideService.getBillingOverride";
    }

    /**
     * Same decoding once more, read through the extractor's t into the zzeu buffer.
     */
    public final long readVarintFromExtractor(zzafy extractor) {

        int extraBytes;
        zzeu bytes;
        int pos;

        bytes = (zzeu) this.payload;
        byte[] data = bytes.a;
        pos = 0;
        extractor.t(data, 0, 1, false);
        int first = bytes.a[0] & 0xff;
        if (first != 0) {

            int mask = 128;
            extraBytes = 0;
            while((first & mask) == 0) {

                mask >>= 1;
                ++extraBytes;
            }

            int value = first & ~mask;
            byte[] d = bytes.a;

            extractor.t(d, 1, extraBytes, false);
            while (pos < extraBytes) {

                byte[] d2 = bytes.a;
                value = (d2[pos+1] & 0xff) + (value << 8);
                ++pos;
            }
            index += 1 + extraBytes;
            return value;
        } else {

            return Long.MIN_VALUE;
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        zzt.C.h.d("BufferingUrlPinger.attributionReportingManager", e);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments event) {
        ((BottomSheetBehavior) payload).setState(index);
        return true;
    }

    @Override
    public final Object then(Task task) {

        zzifg source;
        zzgae result;

        // On success the serialized payload and index go into a new zzgad whose a() runs before
        // TRUE is returned; a failed task returns FALSE without touching payload.
        if (task.isSuccessful()) {
            int code = index;
            source = (zzaxg) payload;
            result = (zzgae) task.getResult();
            byte[] serialized = ((zzaxk)source.l()).i();
            result.getClass();
            zzgad cnx = new zzgad(result, serialized);
            cnx.c = code;
            cnx.a();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 8:
                // Type 8 reads payload as a char buffer and returns its first index chars.
                return new String((char[]) payload, 0, index);
            default:
                return super.toString();
        }
    }

    /** The pinged URL's future completed (nothing to do). */
    @Override
    public final void h(Object value) {
    }

    /** The pinged URL's future failed: reported as onFailure does. */
    @Override
    public final void p(Throwable failure) {
        onFailure(failure);
    }
}
