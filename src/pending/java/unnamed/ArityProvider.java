package unnamed;

public interface ArityProvider extends Handle {
    /**
     * Returns the arity of this handle as a plain count.
     */
    int getArity();
}
