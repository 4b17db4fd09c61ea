/*
 * Yields a reader's lines one at a time, reading one line ahead in hasNext and holding it until
 * next hands it out. After a read yields null, eof stays set and the reader is not read again;
 * remove always throws.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineIterator implements Iterator<String>, f04 {
    public final mq reader;
    public String nextLine;
    public boolean eof;

    public LineIterator(mq reader) {
        this.reader = reader;
    }

    @Override
    public final boolean hasNext() {
        try {
            if (this.nextLine == null && !this.eof) {
                this.nextLine = ((BufferedReader)this.reader.b).readLine();
                if (this.nextLine == null) {
                    this.eof = true;
                }
            }

            return this.nextLine != null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String next() {
        if (this.hasNext()) {
            String answer = this.nextLine;
            // Clearing the held line makes the following hasNext read a new one; without it the
            // same line would repeat.
            this.nextLine = null;
            return answer;
        } else {
            Preconditions3.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // rethrows checked exceptions such as IOException unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
