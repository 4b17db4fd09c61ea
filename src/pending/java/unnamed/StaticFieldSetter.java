/*
 * Reflective call that assigns a static field: after checking the arguments, it takes the last one
 * as the new value and sets it with a null receiver.
 */
package unnamed;

import java.lang.reflect.Field;
import kotlin.collections.ArraysKt;

public final class StaticFieldSetter extends ReflectiveCallable implements ReflectionCaller {
    @Override
    public final Object call(Object[] args) throws IllegalAccessException {
        args.getClass();
        checkArguments(args);
        Field field = (Field) member;
        Object value = ArraysKt.last(args);
        field.set(null, value);
        return UnitObject.instance;
    }

    public StaticFieldSetter(Field field, boolean notNull, boolean requiresInstance) {
        super(field, notNull, requiresInstance);
    }
}
