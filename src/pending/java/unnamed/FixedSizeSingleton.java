/*
 * Exposes one shared MultiLineLayout instance built with the value 14.
 */
package unnamed;

public final class FixedSizeSingleton extends MultiLineLayout {
    public static final FixedSizeSingleton instance = new FixedSizeSingleton(14);

    public FixedSizeSingleton(int i) {
        super(i);
    }
}
