package unnamed;

import java.io.IOException;

/**
 * Indents every line by two spaces, the first line included.
 */
public final class IndentingAppendable implements Appendable {
    public final Appendable delegate;
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Appendable append(char value) throws IOException {
        if (this.atLineStart) {
            this.atLineStart = false;
            this.delegate.append("  ");
        }
        // The indent for the next line is written lazily on the next append, so a trailing newline
        // leaves no dangling spaces.
        this.atLineStart = value == '\n';
        this.delegate.append(value);
        return this;
    }

    @Override
    public final Appendable append(CharSequence sequence) throws IOException {
        if (sequence == null) {
            sequence = "";
        }
        append(sequence, 0, sequence.length());
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence, int start, int end) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        if (this.atLineStart && start < end) {
            this.atLineStart = false;
            this.delegate.append("  ");
        }
        // Only the character at end - 1 decides whether the next append indents; a newline inside
        // the range indents the line after it at once. An empty range leaves the flag as it is.
        this.atLineStart = start < end ? charSequence.charAt(end - 1) == '\n' : this.atLineStart;
        for (int i = start; i < end; i++) {
            this.delegate.append(charSequence.charAt(i));
            if (charSequence.charAt(i) == '\n' && i < end - 1) {
                this.delegate.append("  ");
            }
        }
        return this;
    }
}
