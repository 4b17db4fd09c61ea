/*
 * Relays media load events from one child source to the parent's listeners. shouldDispatch maps
 * the event's period through resolveSourceInfo and its window index through translateWindowIndex.
 * It drops events whose period cannot be resolved and rebuilds the cached dispatchers when either
 * value changes. translateTime then remaps the event's start and end times with
 * translateMediaTime. Each handler dispatches on upstreamListener only after both steps.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public final class MediaEventRelay implements MediaSourceListener,
        PlaybackEventListener {

    /**
     * Supplies the listener lists and every window, period and time translation, each keyed by
     * mediaPeriodId.
     */
    public final KeyedSourceRegistry parentDispatcher;

    /**
     * Identifies this child inside the parent and is passed to every translation call.
     */
    public final Object mediaPeriodId;
    /**
     * Cached dispatchers that are replaced, never changed in place, when the target window or
     * period differs.
     */
    public EventDispatcher upstreamListener;
    public EventDispatcher downstreamListener;

    public MediaEventRelay(KeyedSourceRegistry parentDispatcher, Object mediaPeriodId) {
        this.parentDispatcher = parentDispatcher;

        EventDispatcher upstreamListener =
                parentDispatcher.windowDispatcher;
        // Both start on the parent's listener lists with window 0 and no period, so the first
        // event with any other target rebuilds them.
        this.upstreamListener = new EventDispatcher(upstreamListener.listeners, 0, null);

        EventDispatcher downstreamListener =
                parentDispatcher.periodDispatcher;

        this.downstreamListener = new EventDispatcher(downstreamListener.listeners, 0, null);
        this.mediaPeriodId = mediaPeriodId;
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, Bundler clipData) {
        if (this.shouldDispatch(windowIndex, mediaPeriodId)) {
            EventDispatcher upstreamListener = this.upstreamListener;
            Bundler newData = this.translateTime(clipData, mediaPeriodId);
            upstreamListener.dispatch(new UpstreamDiscardedTask(29, upstreamListener, newData));
        }
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId,
                                    Callback loadEventInfo, Bundler clipData) {
        if (this.shouldDispatch(windowIndex, mediaPeriodId)) {
            EventDispatcher upstreamListener = this.upstreamListener;
            Bundler newData = this.translateTime(clipData, mediaPeriodId);
            // Uses the same ResultDispatcher as onLoadCompleted, which differs only by its final
            // argument, 1 here and 0 there.
            upstreamListener.dispatch(new ResultDispatcher(upstreamListener,
                    loadEventInfo, newData, 1));
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId,
                                      Callback loadEventInfo, Bundler clipData) {
        if (this.shouldDispatch(windowIndex, mediaPeriodId)) {
            EventDispatcher upstreamListener = this.upstreamListener;
            Bundler newData = this.translateTime(clipData, mediaPeriodId);
            upstreamListener.dispatch(new ResultDispatcher(upstreamListener,
                    loadEventInfo, newData, 0));
        }
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId,
                                  Callback loadEventInfo, Bundler clipData, IOException error, boolean wasCanceled) {
        if (this.shouldDispatch(windowIndex, mediaPeriodId)) {
            EventDispatcher upstreamListener = this.upstreamListener;
            Bundler newData = this.translateTime(clipData, mediaPeriodId);
            // The error and the wasCanceled flag pass through unchanged; only the times are
            // remapped.
            upstreamListener.dispatch(new LoadErrorTask(upstreamListener, loadEventInfo,
                    newData, error, wasCanceled));
        }
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId,
                                                Callback loadEventInfo, Bundler clipData,
                                                int reselectReason) {
        if (this.shouldDispatch(windowIndex, mediaPeriodId)) {
            EventDispatcher upstreamListener = this.upstreamListener;
            Bundler newData = this.translateTime(clipData, mediaPeriodId);
            upstreamListener.dispatch(new FormatChangedTask(upstreamListener,
                    loadEventInfo, newData, reselectReason));
        }
    }

    public final boolean shouldDispatch(int windowIndex, MediaPeriodId mediaPeriodId) {
        MediaPeriodId sourceInfo = null;
        Object mediaPeriodId1 = this.mediaPeriodId;
        KeyedSourceRegistry parentDispatcher = this.parentDispatcher;
        // A null period marks a window-level event: resolution is skipped, sourceInfo stays null,
        // and the event is never dropped.
        if (mediaPeriodId != null) {
            sourceInfo = parentDispatcher.resolveSourceInfo(mediaPeriodId1,
                    mediaPeriodId);

            if (sourceInfo == null) {
                return false;
            }
        }
        // The window is translated even for window-level events.
        windowIndex = parentDispatcher.translateWindowIndex(windowIndex, mediaPeriodId1);
        EventDispatcher current = this.upstreamListener;
        // For example, if the cached target is window 0 and the event maps to window 2, a
        // dispatcher with the same listeners is built for window 2; the next event for window 2
        // and the same period reuses it.
        if (current.windowIndex != windowIndex
                || !Objects.equals(current.mediaPeriodId, sourceInfo)) {
            EventDispatcher upstreamListener = parentDispatcher.windowDispatcher;
            this.upstreamListener = new EventDispatcher(upstreamListener.listeners,
                    windowIndex, sourceInfo);
        }

        // Kept in step with the same window and period pair, so both dispatchers always agree.
        current = this.downstreamListener;
        if (current.windowIndex != windowIndex
                || !Objects.equals(current.mediaPeriodId, sourceInfo)) {
            EventDispatcher downstreamListener = parentDispatcher.periodDispatcher;

            this.downstreamListener = new EventDispatcher(downstreamListener.listeners,
                    windowIndex, sourceInfo);
        }

        return true;
    }

    public final Bundler translateTime(Bundler clipData, MediaPeriodId mediaPeriodId) {
        long startTime = clipData.startTime;
        KeyedSourceRegistry parentDispatcher = this.parentDispatcher;
        Object mediaPeriodId1 = this.mediaPeriodId;
        long newStartTime = parentDispatcher.translateMediaTime(mediaPeriodId1, startTime);
        long endTime = clipData.endTime;
        long newEndTime = parentDispatcher.translateMediaTime(mediaPeriodId1, endTime);
        // Returns the same object when neither time moves. If translation shifted times by 1000,
        // then start 0 and end 500 would give a new Bundler with 1000 and 1500 and the same data
        // and track types.
        return newStartTime == startTime && newEndTime == endTime
                ? clipData
                : new Bundler(clipData.dataType,
                clipData.trackType,
                newStartTime,
                newEndTime);
    }
}
