// Stand-in for Guava internals (its Predicate) that CharPredicate, SaveResultHandler's splitter case, names; nothing in the app creates that case.
package unnamed;

public interface ObjectPredicate {
    boolean apply(Object input);
}
