// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates one.
package unnamed;

/** The member scope of a synthetic class (ReflectKClass.createConstructor): holds its storage, class and variant. */
public class ConstructorInitializer {
    public final ParamContext storage;
    public final SyntheticClassDescriptor owner;
    public final int variant;

    public ConstructorInitializer(ParamContext storage, SyntheticClassDescriptor owner, int variant) {
        this.storage = storage;
        this.owner = owner;
        this.variant = variant;
    }
}
