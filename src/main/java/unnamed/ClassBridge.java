// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates one.
package unnamed;

/** The runtime class a deserialized member belongs to. */
public final class ClassBridge {
    public final ReflectKClass owner;

    public ClassBridge(ReflectKClass owner) {
        this.owner = owner;
    }
}
