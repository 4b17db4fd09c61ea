/*
 * Resolves a wrapped object's accessor method and type by reflection. The first call to either
 * getJavaMember or getType looks up public no-argument getType and getAccessor methods on the
 * target's class. It stores that pair in the shared static ReflectCache.recordComponentMethods,
 * and later calls reuse it whatever the target's class is. Reflective exceptions are rethrown
 * unchanged as unchecked.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

public final class ReflectionProperty extends MemberBase {
    public ReflectionProperty(Object obj) {
        this.target = obj;
    }

    public final Object target;

    @Override
    public final Member getJavaMember() {
        try {
            Object target = this.target;
            TaggedPair methods = ReflectCache.recordComponentMethods;
            Method accessor = null;
            if (methods == null) {
                Class targetClass = target.getClass();
                try {
                    // Both lookups share one try, so if either method is missing, both are cached
                    // as null and every later call on any instance throws NoSuchMethodError.
                    methods = new TaggedPair(19, targetClass.getMethod("getType"), targetClass.getMethod("getAccessor"));
                } catch (NoSuchMethodException e) {
                    methods = new TaggedPair(19, null, null);
                }
                ReflectCache.recordComponentMethods = methods;
            }
            Method getAccessor = (Method) methods.second;
            if (getAccessor != null) {
                accessor = (Method) getAccessor.invoke(target);
            }
            if (accessor == null) {
                throw new NoSuchMethodError("Can't find `getAccessor` method");
            }
            return accessor;
        } catch (ReflectiveOperationException e) {
            throw sneakyThrow(e);
        }
    }

    public final Type getType() {
        try {
            Object target = this.target;
            TaggedPair methods = ReflectCache.recordComponentMethods;
            Class type = null;
            if (methods == null) {
                Class targetClass = target.getClass();
                try {
                    methods = new TaggedPair(19, targetClass.getMethod("getType"), targetClass.getMethod("getAccessor"));
                } catch (NoSuchMethodException e) {
                    methods = new TaggedPair(19, null, null);
                }
                ReflectCache.recordComponentMethods = methods;
            }
            // getType's result is wrapped in a ReflectTypeClassifier; a null from getType is
            // treated the same as a missing method.
            Method getType = (Method) methods.first;
            if (getType != null) {
                type = (Class) getType.invoke(target);
            }
            if (type == null) {
                throw new NoSuchMethodError("Can't find `getType` method");
            }
            return new ReflectTypeClassifier(type);
        } catch (ReflectiveOperationException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the reflective exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
