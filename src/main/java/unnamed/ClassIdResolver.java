// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates it.
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** Class ids and the Java tables reflection needs: primitive classes, their wrappers, and function arities. */
public final class ClassIdResolver {
    public static final List primitiveTypes = Arrays.asList(boolean.class, byte.class, char.class, double.class, float.class, int.class, long.class, short.class);
    /** Each primitive class to its wrapper class. */
    public static final HashMap wrapperTypes = new HashMap();
    /** kotlin.jvm.functions.Function0..Function22 to their number of parameters. */
    public static final HashMap functionArities = new HashMap();

    static {
        Class[] wrappers = {Boolean.class, Byte.class, Character.class, Double.class, Float.class, Integer.class, Long.class, Short.class};
        for (int i = 0; i < wrappers.length; i++) {
            wrapperTypes.put(primitiveTypes.get(i), wrappers[i]);
        }
        for (int arity = 0; arity <= 22; arity++) {
            try {
                functionArities.put(Class.forName("kotlin.jvm.functions.Function" + arity), arity);
            } catch (ClassNotFoundException ignored) {
                // Not on the class path: that arity is not registered.
            }
        }
    }

    private ClassIdResolver() {
    }

    /** The id of a (non-array) class: its package, and its nested name with '.' between the levels. */
    public static ClassIdentifier getClassId(Class type) {
        String name = type.getName();
        int dot = name.lastIndexOf('.');
        String packageName = dot < 0 ? "" : name.substring(0, dot);
        return new ClassIdentifier(packageName, name.substring(dot + 1).replace('$', '.'));
    }
}
