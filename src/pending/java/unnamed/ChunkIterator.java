package unnamed;

import java.util.Iterator;

/**
 * Iterates over items spread across consecutive chunks. ChunkCursor hands out the chunks, a
 * ChainIterator walks the current one, and source.count, not the chunks, decides how many items
 * are returned.
 */
public final class ChunkIterator implements Iterator {
    public final ChunkCursor reader;
    public ChainIterator current;
    public int remaining;

    public ChunkIterator(ChunkSource source) {
        this.reader = new ChunkCursor(source);
        Chunk chunk = this.reader.nextChunk();
        this.current = new ChainIterator(chunk);
        this.remaining = source.count;
    }

    @Override
    public final boolean hasNext() {
        // Depends only on the countdown, so iteration ends after exactly count items even if the
        // last chunk holds more.
        return this.remaining > 0;
    }

    @Override
    public final Object next() {
        // A new chunk is fetched only once the current one is exhausted; the constructor fetched
        // the first one.
        if (!this.current.hasNext()) {
            Chunk chunk = this.reader.nextChunk();
            this.current = new ChainIterator(chunk);
        }
        this.remaining--;
        return this.current.nextItem();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
