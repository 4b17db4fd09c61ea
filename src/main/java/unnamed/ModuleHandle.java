// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates one.
package unnamed;

/** The module a synthetic class is placed in, with its built-in classes. */
public class ModuleHandle implements DelegateModule {
    public final BuiltIns builtIns = new BuiltIns();

    public BuiltIns getBuiltIns() {
        return builtIns;
    }

    /** The built-in classes by short name; none are loaded here. */
    public static class BuiltIns {
        public ClassNode getClassByName(String name) {
            return null;
        }

        /** Any and Any? (JavaTypeParameterImpl's default bound); none are loaded here. */
        public Object anyType() {
            return null;
        }

        public Object nullableAnyType() {
            return null;
        }
    }
}
