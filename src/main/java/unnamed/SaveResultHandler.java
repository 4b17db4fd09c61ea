/*
 * Plays several unrelated roles chosen by the constructor, with owner, buffer and mode read
 * differently in each. Built with no arguments, it is a single-buffer decoder: getOutput hands out
 * the buffer (mode 0 to 1) and setCallback marks it filled (1 to 2). nextChunk then unmarshals a
 * Bundle of cues into one of two pooled Chunks and resets mode to 0, flush clears the buffer and
 * release ends use. Built from a SaveImageFragment, it observes an image save and reports full
 * success, partial failure or total failure to the save view. The character and
 * BottomSheetBehavior constructors set it up for string splitting and for a bottom sheet.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.bravonex.pridavio.databinding.FragmentSaveBinding;

import java.lang.ref.Reference;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import com.google.common.base.Preconditions;
import io.reactivex.disposables.Disposable;

public final class SaveResultHandler implements TimeListener, ResultObserver {
    /**
     * In the decoder role the BufferSink, in the save role the list of requested items, when
     * splitting a CharPredicate, and for a bottom sheet a TaskRunner2.
     */
    public final Object buffer;
    /**
     * In the decoder role the deque of free Chunks, in the save role the SaveImageFragment, when
     * splitting the ExecutorHolder2, and for a bottom sheet the BottomSheetBehavior.
     */
    public final Object owner;
    /**
     * In the decoder role 0 means free, 1 handed out and 2 filled. In the save role it is a page
     * code compared with 32, 43 and 44. When splitting it is the int passed in, which forChar sets
     * to Integer.MAX_VALUE.
     */
    public int mode;
    /**
     * In the decoder role, release sets it, after which every decoder call fails its checkState.
     * In the save role it comes from the constructor, and when true it skips the per-page outcome
     * branches.
     */
    public boolean finished;

    public SaveResultHandler() {
        this.buffer = new BufferSink(1);
        this.owner = new ArrayDeque();
        // Pools exactly two output Chunks; nextChunk returns null while the deque is empty.
        for (int i = 0; i < 2; i++) {
            ((ArrayDeque) this.owner).addFirst(new Chunk(this, 1));
        }
        this.mode = 0;
    }

    public static SaveResultHandler forChar(char c) {
        return new SaveResultHandler(new ExecutorHolder2(12, new CharSource(c)), false, CharPredicateDefaults.defaults, Integer.MAX_VALUE);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        ((SaveImageFragment) this.owner).subscriptions.add(disposable);
    }

    @Override
    public final void onError(Throwable th) {
        // The view is told about the failure with -1 whatever the mode, and the save is then
        // logged as unsuccessful.
        int i = this.mode;
        SaveImageFragment presenter = (SaveImageFragment) this.owner;
        ((ImageSaveFragment) (ImageSaveView) presenter.view).onSaveFailed(-1);
        if (!this.finished && !Preferences.getBoolean("TestSaveFailed")) {
            if (i == 32) {
                ArrayList arrayList = Analytics.resumedPages;
                TextUtils.isEmpty("Failed");
            } else if (i == 43) {
                ArrayList arrayList2 = Analytics.resumedPages;
                TextUtils.isEmpty("Failed");
            } else if (i == 44) {
                ArrayList arrayList3 = Analytics.resumedPages;
                TextUtils.isEmpty("Failed");
            }
        }
        Analytics.logSaveSuccess(presenter.context, false);
    }

    @Override
    public final void release() {
        this.finished = true;
    }

    @Override
    public final Object getOutput() {
        // The single buffer is handed out only while it is free; a second call before flush or
        // nextChunk returns null rather than the same buffer.
        Preconditions.checkState(!this.finished);
        if (this.mode != 0) {
            return null;
        }
        this.mode = 1;
        return (BufferSink) this.buffer;
    }

    @Override
    public final void setCallback(BufferSink decoderInputBuffer) {
        // Must follow getOutput (mode 1) and receive the very buffer it handed out; any other
        // buffer fails checkArgument.
        Preconditions.checkState(!this.finished);
        Preconditions.checkState(this.mode == 1);
        Preconditions.checkArgument((BufferSink) this.buffer == decoderInputBuffer);
        this.mode = 2;
    }

    public final void setBottomSheetState(int i) {
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
        // Material BottomSheetBehavior internals (its package-private viewRef), not reachable from outside it; nothing in the app creates this case.
    }

    @Override
    public final void flush() {
        // Drops pending input and returns to mode 0, which also reclaims a buffer taken by
        // getOutput but never submitted.
        Preconditions.checkState(!this.finished);
        ((BufferSink) this.buffer).clear();
        this.mode = 0;
    }

    /**
     * getClass throws NullPointerException for null input. Every piece from the owner's split
     * iterator is collected into an unmodifiable list, which is empty if the iterator yields
     * nothing.
     */
    public final List splitToList(CharSequence charSequence) {
        charSequence.getClass();
        Iterator iterator = ((ExecutorHolder2) this.owner).splitIterator(this, charSequence);
        ArrayList arrayList = new ArrayList();
        while (iterator.hasNext()) {
            arrayList.add((String) iterator.next());
        }
        return Collections.unmodifiableList(arrayList);
    }

    @Override
    public final Chunk nextChunk() {
        ArrayDeque chunks = (ArrayDeque) this.owner;
        BufferSink decoderInputBuffer = (BufferSink) this.buffer;
        Preconditions.checkState(!this.finished);
        // Nothing is emitted unless a filled buffer waits and a free Chunk exists. When no Chunk
        // is free, mode stays 2, so a later call can still emit the same input.
        if (this.mode != 2 || chunks.isEmpty()) {
            return null;
        }
        Chunk chunk = (Chunk) chunks.removeFirst();
        // When flag 4 is set on the input, it is copied to the Chunk and the data is not read.
        boolean hasFlag = decoderInputBuffer.hasFlag(4);
        if (hasFlag) {
            chunk.setFlags(4);
        } else {
            long timestamp = decoderInputBuffer.timestamp;
            ByteBuffer byteBuffer = decoderInputBuffer.data;
            byteBuffer.getClass();
            // array() requires a heap-backed buffer, and its whole backing array, from offset 0 to
            // full length, is unmarshalled.
            byte[] bytes = byteBuffer.array();
            // the input holds a marshalled Bundle with the entries under key "c"
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Bundle bundle = parcel.readBundle(Bundle.class.getClassLoader());
            parcel.recycle();
            // A missing "c" entry makes getClass throw NullPointerException.
            ArrayList parcelableArrayList = bundle.getParcelableArrayList("c");
            parcelableArrayList.getClass();
            ImmutableList immutableList = BundleableUtil.fromBundleList(Cue.CREATOR, parcelableArrayList);
            // The cue list is wrapped with the input timestamp, and the Chunk gets the same
            // timestamp with offset 0.
            OffsetInputWrapper offsetInput = new OffsetInputWrapper(timestamp, immutableList, 3);
            chunk.setData(decoderInputBuffer.timestamp, offsetInput, 0L);
        }
        // Both branches clear the input and return to mode 0, so getOutput can hand the buffer out
        // again.
        decoderInputBuffer.clear();
        this.mode = 0;
        return chunk;
    }

    @Override
    public final void onTimeChanged(long j) {
    }

    @Override
    public final void onSuccess(Object obj) {
        // obj is the list of paths actually written. Each path goes to sendScanBroadcast before
        // the count is compared with the number of requested items held in buffer.
        List list = (List) obj;
        int i = this.mode;
        ArrayList arrayList = (ArrayList) this.buffer;
        SaveImageFragment presenter = (SaveImageFragment) this.owner;
        presenter.savePathList = list;
        ViewRef viewRef = presenter.view;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            IntentFactory.sendScanBroadcast(presenter.context, (String) it.next());
        }
        // If all are saved, the view gets success and completion analytics run. If some are saved,
        // say 3 of 5, the view gets onSaveFailed(2) and, unless skipThumbnail, the thumbnail strip
        // shows the 3 written paths. If none are saved, the case goes through onError.
        if (list.size() == arrayList.size()) {
            ((ImageSaveFragment) ((ImageSaveView) viewRef)).onSaveSuccess(list);
            if (!this.finished && !Preferences.getBoolean("TestSaveFailed")) {
                if (i == 32) {
                    ArrayList arrayList2 = Analytics.resumedPages;
                    TextUtils.isEmpty("Success");
                } else if (i == 43) {
                    ArrayList arrayList3 = Analytics.resumedPages;
                    TextUtils.isEmpty("Success");
                } else if (i == 44) {
                    ArrayList arrayList4 = Analytics.resumedPages;
                    TextUtils.isEmpty("Success");
                }
            }
            Analytics.onSaveCompleted(presenter.context, new PermissionUpdater(presenter, 1));
        } else if (list.size() > 0) {
            ImageSaveView imageSaveView = (ImageSaveView) viewRef;
            int failedCount = arrayList.size() - list.size();
            ImageSaveFragment fragment = (ImageSaveFragment) imageSaveView;
            fragment.onSaveFailed(failedCount);
            if (!fragment.skipThumbnail) {
                fragment.binding.fsImageThumbnail.setVisibility(View.VISIBLE);
                fragment.binding.fsImageThumbnail.setImagePaths(list);
                fragment.setThumbnailShown(true);
            }
            Analytics.logSaveSuccess(presenter.context, false);
        } else {
            onError(new IllegalStateException("all Failed"));
        }
    }

    public SaveResultHandler(ExecutorHolder2 executorHolder, boolean z, CharPredicate c, int i) {
        this.owner = executorHolder;
        this.finished = z;
        this.buffer = c;
        this.mode = i;
    }

    /**
     * buffer holds the requested items that onSuccess counts against, and mode the page code
     * checked by both outcome handlers.
     */
    public SaveResultHandler(SaveImageFragment presenter, ArrayList arrayList, boolean z, int i) {
        this.owner = presenter;
        this.buffer = arrayList;
        this.finished = z;
        this.mode = i;
    }

    /**
     * mode and finished keep their defaults of 0 and false.
     */
    public SaveResultHandler(BottomSheetBehavior bottomSheetBehavior) {
        this.owner = bottomSheetBehavior;
        this.buffer = new TaskRunner2(9, this);
    }
}
