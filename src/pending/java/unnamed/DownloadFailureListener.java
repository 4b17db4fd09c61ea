package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Set;

public final class DownloadFailureListener implements OnFailureListener {

    public final LockedIntHolder storageReference;

    public final DownloadKey downloadKey;
    public final CompletionHolder completionSource;

    public DownloadFailureListener(LockedIntHolder cloudStorageAdapter, DownloadKey key, CompletionHolder completionSource) {
        storageReference = cloudStorageAdapter;
        downloadKey = key;
        this.completionSource = completionSource;
    }

    @Override
    public final void onFailure(Exception e) {
        Logger2.logError("FirebaseStorageAdapter", "downloadFile failed", e);
        ((Set) storageReference.activeDownloads).remove(downloadKey);
        CompletionSource completionSource = (CompletionSource) this.completionSource.source;
        // A late failure never overwrites a result that is already set.
        if (completionSource.isCompleted()) {
            return;
        }
        completionSource.setException(e);
    }
}
