package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Set;

public final class UploadFailureListener implements OnFailureListener {
    public final LockedIntHolder holder;
    public final Disposable2 tracker;
    public final PendingUpload pendingItem;
    public final ResultCallback callback;

    public UploadFailureListener(LockedIntHolder holder, Disposable2 tracker, PendingUpload pendingItem, ResultCallback callback) {
        this.holder = holder;
        this.tracker = tracker;
        this.pendingItem = pendingItem;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception e) {
        // The tracker is disposed and the item leaves the active set before the callback fails, so
        // anything reacting to the failure sees the upload gone.
        this.tracker.dispose();
        Logger2.error("FirebaseStorageAdapter", "upload failed", e);
        ((Set) this.holder.activeItems).remove(this.pendingItem);
        this.callback.completeExceptionally(e);
    }
}
