/*
 * Caches TrackEntry objects keyed by DownloadRequest id. The first entry created goes into the
 * volatile cachedEntry slot and later ones into the SparseArray entries. get checks the slot, then
 * the array, and on a miss creates an entry through getOrCreate only when enabled is true;
 * otherwise it returns null.
 */
package unnamed;

import android.util.SparseArray;
import com.google.android.exoplayer2.offline.DownloadRequest;

public final class PlaybackTrackCache {
    public volatile TrackEntry cachedEntry;
    public final SparseArray entries = new SparseArray();
    public Boolean enabled;
    public final ServiceState entryFactory;

    public PlaybackTrackCache(ServiceState entryFactory) {
        this.entryFactory = entryFactory;
    }

    public final TrackEntry getOrCreate(DownloadRequest request, EntryListener listener) {
        ServiceState factory = this.entryFactory;
        // A new entry is built on every call, even for a known id; in the array, put then replaces
        // the older entry with that id.
        int n = request.id;
        // getClass() makes a null entryFactory fail before anything is stored.
        factory.getClass();
        TrackEntry entry = new TrackEntry(n);
        synchronized (this) {
            // The first entry is kept in a fast slot, later ones go to the sparse array.
            if (this.cachedEntry == null) {
                this.cachedEntry = entry;
            } else {
                this.entries.put(request.id, entry);
            }
            if (listener != null) {
                entry.addListener(listener);
            }
            return entry;
        }
    }

    public final synchronized TrackEntry get(DownloadRequest downloadRequest, EntryListener listener) {
        TrackEntry found;
        int n = downloadRequest.id;
        synchronized (this) {
            if (this.cachedEntry != null && this.cachedEntry.id == n) {
                found = this.cachedEntry;
            } else {
                found = null;
            }
        }
        TrackEntry entry = found;
        if (found == null) {
            // The array is read while the method's own lock is held, since get is synchronized.
            entry = (TrackEntry)this.entries.get(n);
        }
        if (entry == null) {
            // enabled is a Boolean, so null counts as off just like false.
            Boolean enabled = this.enabled;
            if (enabled != null && enabled.booleanValue()) {
                return this.getOrCreate(downloadRequest, listener);
            }
        }
        return entry;
    }
}
