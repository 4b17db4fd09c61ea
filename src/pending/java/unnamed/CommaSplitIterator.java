/*
 * Lazily splits a string on commas and yields each piece in order, empty pieces included. hasNext
 * finds the next piece and caches it in token; next hands the piece out and resets the state so
 * the following hasNext searches again. position is the index just after the last comma consumed,
 * or -1 once the final piece has been produced. For example, "a,,b" yields "a", "" and "b", "a,"
 * yields "a" and "", and an empty input yields one empty string.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzdj;

import java.util.Iterator;

public final class CommaSplitIterator implements Iterator {
    public final String input;
    public String token;
    // 1: token ready, 2: not computed, 3: done, 4: computing
    public int state = 2;
    public int position = 0;
    /**
     * Caps the number of pieces: when one piece is left, the rest of the input becomes that piece.
     * Starting at Integer.MAX_VALUE, the cap is effectively unlimited.
     */
    public int tokensLeft = Integer.MAX_VALUE;

    public CommaSplitIterator(String input) {
        this.input = input;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        // State 4 means a search is already running, so a re-entrant call goes to
        // StateChecks.fail.
        if (state == 4) {
            StateChecks.fail();
            return false;
        }
        // Ordinal 0 is state 1, a cached piece, which returns true. Ordinal 2 is state 3, done,
        // which returns false. State 2 falls through to a new search.
        int ordinal = state - 1;
        if (state == 0) {
            throw null;
        }
        if (ordinal != 0) {
            if (ordinal == 2) {
                return false;
            }
            this.state = 4;
            int start = this.position;
            String str = null;
            while (true) {
                int current = this.position;
                if (current == -1) {
                    this.state = 3;
                    break;
                }
                String input = this.input;
                int length = input.length();
                zzdj.b(current, length);
                int end = current;
                while (true) {
                    if (end >= length) {
                        end = -1;
                        break;
                    } else if (input.charAt(end) == ',') {
                        break;
                    } else {
                        end++;
                    }
                }
                // No comma is left, so the piece runs to the end of the input and position -1
                // marks that no piece follows.
                if (end == -1) {
                    end = input.length();
                    this.position = -1;
                } else {
                    this.position = end + 1;
                }
                int next = this.position;
                if (next == start) {
                    int skipped = next + 1;
                    this.position = skipped;
                    if (skipped > input.length()) {
                        this.position = -1;
                    }
                } else {
                    if (start < end) {
                        input.charAt(start);
                    }
                    if (start < end) {
                        input.charAt(end - 1);
                    }
                    int left = this.tokensLeft;
                    if (left == 1) {
                        end = input.length();
                        this.position = -1;
                        if (end > start) {
                            input.charAt(end - 1);
                        }
                    } else {
                        this.tokensLeft = left - 1;
                    }
                    str = input.subSequence(start, end).toString();
                    break;
                }
            }
            // token stays null when the scan ended in state 3.
            this.token = str;
            if (this.state != 3) {
                this.state = 1;
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Resetting to state 2 makes the next hasNext search for a new piece instead of
            // returning this one again.
            this.state = 2;
            String str = this.token;
            this.token = null;
            return str;
        }
        Preconditions3.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
