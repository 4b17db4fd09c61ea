// Stand-in for kotlin-reflect internals (ReflectProperties' null-value marker) that LazySoftValue names; nothing in the app reads it.
package unnamed;

/** A unique marker object; the kind only tells the markers apart. */
public final class SentinelValue {
    public final int kind;

    public SentinelValue(int kind) {
        this.kind = kind;
    }
}
