// Stand-in for Guava internals (CharMatcher.none) that SaveResultHandler's splitter case names; nothing in the app creates that case.
package unnamed;

/** defaults matches no character (the splitter's "trim nothing"). */
public final class CharPredicateDefaults extends CharPredicate {
    public static final CharPredicateDefaults defaults = new CharPredicateDefaults();

    @Override
    public boolean matches(char c) {
        return false;
    }
}
