package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SerializableRegex implements Serializable {
    public final Pattern pattern;

    /**
     * Compiles a regular expression using the given pattern.
     *
     * @param pattern Regular expression pattern.
     */
    public SerializableRegex(String pattern) {
        this(Pattern.compile(pattern));
        // This check must follow this(), which has to come first in a constructor.
        pattern.getClass(); // throw NPE
    }

    /**
     * Wraps an already compiled pattern.
     *
     * @param pattern Compiled regular expression pattern.
     */
    public SerializableRegex(Pattern pattern) {
        this.pattern = pattern;
    }

    /**
     * Attempts to match this pattern in [input] at [startIndex], without requiring the match to reach the end.
     *
     * @return The match result or `null` if no match starts at [startIndex].
     */
    public final MatcherResult matchAt(int startIndex, String input) {
        input.getClass(); // throw NPE

        // The region starts at startIndex. Non-anchoring bounds keep ^ from matching there, and
        // transparent bounds let lookarounds see text before it.
        final Matcher matcher = this.pattern.matcher(input)
                .useAnchoringBounds(false).useTransparentBounds(true).region(startIndex, input.length());

        // lookingAt requires the match to start at startIndex but not to reach the end.
        return matcher.lookingAt() ? new MatcherResult(matcher, input) : null;
    }

    /**
     * Attempts to match this regular expression to the whole input sequence.
     */
    public final MatcherResult matchEntire(CharSequence sequence) {
        sequence.getClass(); // throw NPE

        final Matcher matcher = this.pattern.matcher(sequence);
        matcher.getClass();

        return matcher.matches() ? new MatcherResult(matcher, sequence) : null;
    }

    /**
     * Returns `true` if this regular expression matches the entire input sequence.
     */
    public final boolean matches2(CharSequence sequence) {
        sequence.getClass(); // throw NPE

        return this.pattern.matcher(sequence).matches();
    }

    /**
     * Replaces all occurrences of this regular expression in the specified [input] string with specified [replacement] expression.
     *
     * @param replacement a replacement expression that can include substitutions. See [Matcher.replaceAll] for details.
     */
    public final String replaceAll2(String input, String replacement) {
        input.getClass(); // throw NPE

        final String s = this.pattern.matcher(input).replaceAll(replacement);
        s.getClass();

        return s;
    }

    /**
     * The original string representation of this regular expression.
     */
    @Override
    public final String toString() {
        final String s = this.pattern.toString();
        s.getClass();

        return s;
    }

    /**
     * Always rejects direct deserialization; instances are written through the writeReplace proxy
     * instead.
     */
    private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        // The written form keeps only the source string and the flags.
        return new RegexSerializedForm(Objects.requireNonNull(this.pattern.pattern()), this.pattern.flags());
    }
}
