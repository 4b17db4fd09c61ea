/*
 * An Invoker that writes its first argument into a reflected field of a fixed target after
 * validateArgs checks the arguments. It returns the Unit instance.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldSetter extends ReflectiveCallable implements Invoker {
    public final Object target;

    public FieldSetter(Field field, boolean z, Object obj) {
        super(field, z, false);
        this.target = obj;
    }

    @Override
    public final Object call(Object[] objArr) throws IllegalAccessException {
        validateArgs(objArr);
        ((Field) this.member).set(this.target, objArr[0]);
        return UnitObject.instance;
    }
}
