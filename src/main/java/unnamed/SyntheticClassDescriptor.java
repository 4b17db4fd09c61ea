// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates one.
package unnamed;

import java.util.List;
import java.util.Set;

/** A class descriptor made up for a class id with no metadata: holds what it is created and initialized with. */
public class SyntheticClassDescriptor {
    public final SwitchableDelegate container;
    public final ClassIdValue name;
    public final FinalityKind finality;
    public final DeclarationKind kind;
    public final List supertypes;
    public final ParamContext storage;
    public ConstructorInitializer memberScope;
    public Set constructors;
    public Object primaryConstructor;

    public SyntheticClassDescriptor(SwitchableDelegate container, ClassIdValue name, FinalityKind finality, DeclarationKind kind, List supertypes, ParamContext storage) {
        this.container = container;
        this.name = name;
        this.finality = finality;
        this.kind = kind;
        this.supertypes = supertypes;
        this.storage = storage;
    }

    public void initialize(ConstructorInitializer memberScope, Set constructors, Object primaryConstructor) {
        this.memberScope = memberScope;
        this.constructors = constructors;
        this.primaryConstructor = primaryConstructor;
    }
}
