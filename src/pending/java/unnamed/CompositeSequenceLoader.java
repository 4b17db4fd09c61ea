/*
 * Combines several sequence loaders, each paired with its list of track types, into one. The next
 * load position is the smallest among loaders that report one. The buffered position prefers
 * loaders with track type 1, 2 or 4 and remembers the last such value for when none report.
 * continueLoading keeps advancing the loaders that are furthest behind until a full pass makes no
 * progress.
 */
package unnamed;

import java.util.List;

public final class CompositeSequenceLoader implements SequenceLoader {

    public final ArrayBackedImmutableList loaders;
    public long lastPositionUs;

    public CompositeSequenceLoader(List loaderList, List trackTypesList) {
        ListBuilder listBuilder = Lazies.create();
        // The loader list and the track-type list must be the same length; they are paired by
        // index.
        Checks.checkArgument(loaderList.size() == trackTypesList.size());
        for (int i = 0; i < loaderList.size(); i++) {
            listBuilder.add(new StreamWrapper((SequenceLoader) loaderList.get(i), (List) trackTypesList.get(i)));
        }
        this.loaders = listBuilder.build();
        // -9223372036854775807 (Long.MIN_VALUE + 1) marks that no primary buffered position has
        // been remembered yet.
        this.lastPositionUs = -9223372036854775807L;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long minPositionUs = Long.MAX_VALUE;
        for (int i = 0; i < this.loaders.count; i++) {
            long nextLoadPositionUs = ((StreamWrapper) this.loaders.get(i)).delegate.getNextLoadPositionUs();
            // Loaders reporting Long.MIN_VALUE are skipped; for example, 500, MIN and 300 give
            // 300. If every loader is skipped, or there are none, the result is Long.MIN_VALUE.
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, nextLoadPositionUs);
            }
        }
        return minPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : minPositionUs;
    }

    @Override
    public final boolean isLoading() {
        for (int i = 0; i < this.loaders.count; i++) {
            if (((StreamWrapper) this.loaders.get(i)).delegate.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final long getBufferedPositionUs() {
        long result;
        long minPrimaryPositionUs = Long.MAX_VALUE;
        long minPositionUs = Long.MAX_VALUE;
        for (int i = 0; i < this.loaders.count; i++) {
            StreamWrapper streamWrapper = (StreamWrapper) this.loaders.get(i);
            long bufferedPositionUs = streamWrapper.delegate.getBufferedPositionUs();
            Lazies trackTypes = streamWrapper.items;
            // Only loaders carrying track type 1, 2 or 4 count toward the primary minimum.
            if ((trackTypes.contains(1) || trackTypes.contains(2) || trackTypes.contains(4)) && bufferedPositionUs != Long.MIN_VALUE) {
                minPrimaryPositionUs = Math.min(minPrimaryPositionUs, bufferedPositionUs);
            }
            if (bufferedPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, bufferedPositionUs);
            }
        }
        // The primary minimum wins and is remembered. Without one, the remembered value is
        // returned if set, otherwise the overall minimum. Long.MIN_VALUE is returned when no
        // loader reports a position.
        if (minPrimaryPositionUs != Long.MAX_VALUE) {
            this.lastPositionUs = minPrimaryPositionUs;
            return minPrimaryPositionUs;
        } else if (minPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        } else {
            long lastPosition = this.lastPositionUs;
            if (lastPosition != -9223372036854775807L) {
                result = lastPosition;
            } else {
                result = minPositionUs;
            }
            return result;
        }
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        for (int i = 0; i < this.loaders.count; i++) {
            ((StreamWrapper) this.loaders.get(i)).seekToUs(positionUs);
        }
    }

    @Override
    public final boolean continueLoading(ReadOptions readOptions) {
        boolean madeProgressThisIteration;
        boolean madeProgress = false;
        do {
            long nextLoadPositionUs = getNextLoadPositionUs();
            // The loop stops once every loader reports Long.MIN_VALUE, returning whether any
            // earlier pass made progress.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress;
            }
            madeProgressThisIteration = false;
            for (int i = 0; i < this.loaders.count; i++) {
                long loaderNextLoadPositionUs = ((StreamWrapper) this.loaders.get(i)).delegate.getNextLoadPositionUs();
                // A loader runs if it sits at the overall minimum or at or before playback. For
                // example, with next positions 100 and 400 and playback at 500, both run.
                boolean isLoaderBehind = loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= readOptions.playbackPositionUs;
                if (loaderNextLoadPositionUs == nextLoadPositionUs || isLoaderBehind) {
                    madeProgressThisIteration |= ((StreamWrapper) this.loaders.get(i)).delegate.continueLoading(readOptions);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        return madeProgress;
    }
}
