/*
 * Handles a failed download by logging the error, dropping the entry from the adapter's
 * activeDownloads map, and failing the shared CompletableDeferred held in the ObjectRef. The code
 * waiting on that deferred then sees the exception.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Set;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CompletableDeferred;

public final class DownloadFailureListener implements OnFailureListener {

    public final Repository storageReference;

    public final DownloadEntry downloadKey;
    public final Ref.ObjectRef completionSource;

    public DownloadFailureListener(Repository cloudStorageAdapter, DownloadEntry key, Ref.ObjectRef completionSource) {
        storageReference = cloudStorageAdapter;
        downloadKey = key;
        this.completionSource = completionSource;
    }

    @Override
    public final void onFailure(Exception e) {
        Logger2.error("FirebaseStorageAdapter", "downloadFile failed", e);
        storageReference.activeDownloads.remove(downloadKey);
        CompletableDeferred completionSource = (CompletableDeferred) this.completionSource.element;
        // A deferred that has already completed keeps its first outcome, so here the failure is
        // only logged and the entry removed.
        if (completionSource.isCompleted()) {
            return;
        }
        completionSource.completeExceptionally(e);
    }
}
