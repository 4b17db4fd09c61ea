// Stand-in for Gson internals (the reflection accessor) that DispatchHolder case 9 names.
package unnamed;

import java.lang.reflect.AccessibleObject;

public class ReflectionAccessor {
    public static final ReflectionAccessor INSTANCE = new ReflectionAccessor();

    public void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}
