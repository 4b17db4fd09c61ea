/*
 * Composes a media source from child sources stored under keys the caller chooses, forwarding
 * enable, disable, release and error checks to each child. registerSource wires a MediaEventRelay
 * into the child's event and DRM listener lists and prepares the child with this registry's
 * eventDispatcher and playerId, so handler and playerId must be set first. Subclasses implement
 * resolveSourceInfo and onSourceReady, and may override the identity time and window-index
 * translations.
 */
package unnamed;

import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;

public abstract class KeyedSourceRegistry extends MediaSourceBase {
    /**
     * Maps each key to its ChildSource, holding the child plus the caller and relay created for
     * it; registerSource rejects a key that is already present.
     */
    public final HashMap entries = new HashMap();
    public Handler handler;
    public DataTransferListener eventDispatcher;

    @Override
    public void throwPendingError() {
        // Children are checked in HashMap order; the first that throws ends the loop, so later
        // children are not checked.
        for (ChildSource childSource : (Collection<ChildSource>) this.entries.values()) {
            childSource.source.throwPendingError();
        }
    }

    @Override
    public final void onEnable() {
        for (ChildSource childSource : (Collection<ChildSource>) this.entries.values()) {
            MediaSourceDelegate mediaSourceDelegate = childSource.source;
            SourceCaller caller = childSource.caller;
            ((MediaSourceBase) mediaSourceDelegate).enable(caller);
        }
    }

    @Override
    public final void onDisable() {
        for (ChildSource childSource : (Collection<ChildSource>) this.entries.values()) {
            MediaSourceDelegate mediaSourceDelegate = childSource.source;
            SourceCaller caller = childSource.caller;
            ((MediaSourceBase) mediaSourceDelegate).disable(caller);
        }
    }

    @Override
    public void onRelease() {
        HashMap hashMap = this.entries;
        // Each child is released and its relay removed from both listener lists before the map is
        // cleared, so the same keys can be registered again afterwards.
        for (ChildSource childSource : (Collection<ChildSource>) hashMap.values()) {
            MediaSourceDelegate mediaSourceDelegate = childSource.source;
            MediaEventRelay mediaEventRelay = childSource.eventRelay;
            SourceCaller caller = childSource.caller;
            ((MediaSourceBase) mediaSourceDelegate).releaseSource(caller);
            MediaSourceBase source = (MediaSourceBase) mediaSourceDelegate;
            source.removeEventListener(mediaEventRelay);
            source.removeDrmListener(mediaEventRelay);
        }
        hashMap.clear();
    }

    /**
     * Identity by default, so 1500 in gives 1500 out; subclasses may override.
     */
    public long translateTime(Object obj, long j) {
        return j;
    }

    public int translateWindowIndex(int i, Object obj) {
        return i;
    }

    public final void registerSource(Object obj, MediaSourceDelegate mediaSourceDelegate) {
        HashMap hashMap = this.entries;
        // A key registered twice fails this check before anything is created.
        ArgChecks.checkArgument(!hashMap.containsKey(obj));
        SourceCaller caller = new SourceCaller(this, obj);
        MediaEventRelay mediaEventRelay = new MediaEventRelay(this, obj);
        hashMap.put(obj, new ChildSource(mediaSourceDelegate, caller, mediaEventRelay));
        Handler handler = this.handler;
        // handler is dereferenced here, so a null handler throws NullPointerException on the first
        // registration.
        handler.getClass();
        MediaSourceBase source = (MediaSourceBase) mediaSourceDelegate;
        source.getClass();
        ListenerList eventListeners = source.eventListeners;
        eventListeners.getClass();
        SourceEventEntry eventEntry = new SourceEventEntry();
        eventEntry.handler = handler;
        eventEntry.listener = mediaEventRelay;
        eventListeners.listeners.add(eventEntry);
        this.handler.getClass();
        ListenerList drmListeners = source.drmListeners;
        drmListeners.getClass();
        // The DRM entry gets only the relay; unlike the event entry, no handler is set on it.
        DrmEventEntry drmEntry = new DrmEventEntry();
        drmEntry.listener = mediaEventRelay;
        drmListeners.listeners.add(drmEntry);
        DataTransferListener transferListener = this.eventDispatcher;
        PlayerHandle playerId = this.playerId;
        // playerId must be non-null before any child can be prepared.
        ArgChecks.checkNotNull(playerId);
        source.prepareSource(caller, transferListener, playerId);
        // The child is disabled here only when enabledCallers is empty.
        if (enabledCallers.isEmpty()) {
            source.disable(caller);
        }
    }

    public abstract PeriodKey resolveSourceInfo(Object obj, PeriodKey periodKey);

    public abstract void onSourceReady(Object obj, MediaSourceBase source, BaseTimeline baseTimeline);
}
