/*
 * Pairs a WrappedMediaSource, built from the delegate and the lazy-preparation flag, with mutable
 * state for its owner: isPrepared, a list of media periods and activeCount. getValue returns an
 * Object made in the constructor, so it differs for every holder, and getMetadata returns the
 * wrapped source's timeline as read at call time.
 */
package unnamed;

import java.util.ArrayList;

/** @noinspection ALL*/
public final class MediaSourceHolder implements SourceProvider2 {
    public final WrappedMediaSource mediaSource;
    public boolean isPrepared;
    public final ArrayList mediaPeriods;
    public final Object lock;
    public int activeCount;

    public MediaSourceHolder(MediaSourceDelegate mediaSource, boolean lazyPreparation) {
        this.mediaSource = new WrappedMediaSource(mediaSource, lazyPreparation);
        this.mediaPeriods = new ArrayList();
        this.lock = new Object();
    }

    @Override
    public final Object getValue() {
        return lock;
    }

    @Override
    public final BaseTimeline getMetadata() {
        return mediaSource.timeline;
    }
}
