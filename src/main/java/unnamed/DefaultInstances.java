/*
 * Holds one eagerly built instance and a shared ImageDownloader, both assigned once when the class
 * loads.
 */
package unnamed;

public final class DefaultInstances {
    public static final ImageDownloader helper;

    public static final DefaultInstances instance;

    static {
        DefaultInstances defaultInstances = new DefaultInstances();
        instance = defaultInstances;
        helper = new ImageDownloader();
    }
}
