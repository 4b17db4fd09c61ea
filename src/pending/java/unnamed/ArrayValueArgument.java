/*
 * Wraps an array of annotation argument values and turns each element, in order, into a typed
 * argument holder. Enums, annotations, nested arrays (recursively through this class) and classes
 * get their own holders, and anything else becomes a constant.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

public final class ArrayValueArgument extends DelegatingHolder {
    public final Object[] values;

    public ArrayValueArgument(ClassIdValue classHolder, Object[] array) {
        super(classHolder);
        this.values = array;
    }

    public final ArrayList asArgumentList() {
        Object[] items = this.values;
        ArrayList resultList = new ArrayList(items.length);

        for (Object item : items) {
            // A null element throws NullPointerException here.
            Class<?> clazz = item.getClass();

            Object argument;
            // Assignability also catches enum constants with bodies, whose runtime class is an
            // anonymous subclass.
            if (Enum.class.isAssignableFrom(clazz)) {
                argument = new EnumValueArgument(null, (Enum) item);
            } else if (item instanceof Annotation) {
                argument = new AnnotationValueArgument(null, (Annotation) item);
            } else if (item instanceof Object[]) {
                argument = new ArrayValueArgument(null, (Object[]) item);
            } else if (item instanceof Class) {
                argument = new TypeHolder(null, (Class) item);
            } else {
                argument = new ConstantValueArgument(null, item);
            }

            resultList.add(argument);
        }

        return resultList;
    }
}
