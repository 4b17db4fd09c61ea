// Stand-in for Gson internals (ConstructorConstructor's default creators) that DispatchHolder.constructorFor names.
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public class EnumSetConstructor implements InstanceConstructor {
    public final Type type;

    public EnumSetConstructor(Type type) {
        this.type = type;
    }

    /** An empty set of the type's enum. */
    @Override
    public Object newInstance() {
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
        }
        throw new RuntimeException("Invalid EnumSet type: " + type);
    }
}
