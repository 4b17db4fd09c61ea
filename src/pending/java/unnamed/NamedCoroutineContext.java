package unnamed;

/** Context element of a named coroutine.
 *
 * @property name The coroutine name. */
public final class NamedCoroutineContext extends i0 {
    public final String name;

    /**
     * Every instance passes the same static key to super.
     */
    public NamedCoroutineContext(String name) {
        super(key);

        this.name = name;
    }


    public static final StringConstants key = new StringConstants(23);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedCoroutineContext)) {
            return false;
        }
        NamedCoroutineContext namedCoroutineContext = (NamedCoroutineContext) obj;
        // Equality compares only the name.
        if (!ObjectsUtil.areEqual(this.name, namedCoroutineContext.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        return this.name.hashCode();
    }

    @Override
    public final String toString() {
         // A name "io" renders as CoroutineName(io).
         return ValueUtils.appendAndBuild(new StringBuilder("CoroutineName("), this.name, ')');
    }
}
