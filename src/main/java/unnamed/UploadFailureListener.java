/*
 * Handles a failed Firebase Storage upload: disposes the tracker, logs the error, drops the item
 * from the host's active set and fails the deferred with the same exception, so a coroutine
 * awaiting it resumes by throwing.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Set;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.DisposableHandle;

public final class UploadFailureListener implements OnFailureListener {
    public final UploadEffectHost holder;
    public final DisposableHandle tracker;
    public final UploadInfo pendingItem;
    public final CompletableDeferred callback;

    public UploadFailureListener(UploadEffectHost holder, DisposableHandle tracker, UploadInfo pendingItem, CompletableDeferred callback) {
        this.holder = holder;
        this.tracker = tracker;
        this.pendingItem = pendingItem;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception e) {
        this.tracker.dispose();
        Logger2.error("FirebaseStorageAdapter", "upload failed", e);
        ((Set) this.holder.activeItems).remove(this.pendingItem);
        this.callback.completeExceptionally(e);
    }
}
