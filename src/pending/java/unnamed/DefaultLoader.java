/*
 * A ClassifierDescriptor whose createResult ignores both of its arguments.
 */
package unnamed;

public final class DefaultLoader extends ClassifierDescriptor {
    public DefaultLoader(String label, LoaderConfig config) {
        super(label, config);
    }

    @Override
    public final LoadResult createResult(Object message, String formattedMessage) {
        // Always a LoadResult of null, true and 0.
        return new LoadResult(null, true, 0);
    }
}
