// Stand-in for Guava internals (CharMatcher.is) that SaveResultHandler's splitter case names; nothing in the app creates that case.
package unnamed;

/** Matches one character. */
public final class CharSource extends CharPredicate {
    public final char match;

    public CharSource(char match) {
        this.match = match;
    }

    @Override
    public boolean matches(char c) {
        return c == this.match;
    }
}
