/*
 * Answers calls on a dynamic proxy that stands in for an annotation instance, dispatching on the
 * invoked method's name. toString and hashCode come from lazily computed values, and
 * annotationType returns the stored class. equals compares another annotation member by member,
 * using the methods list and the values map. Any other name is looked up in values, so every
 * annotation member needs an entry there; a name without one raises KotlinReflectionInternalError.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

public final class AnnotationInvocationHandler implements InvocationHandler {
    public final Class annotationClass;
    /**
     * Member values keyed by member name; used both for plain member calls and for equals.
     */
    public final Map values;
    public final Lazy toStringLazy;
    public final Lazy hashCodeLazy;
    /**
     * Member Method objects that equals iterates, calling each one on the other annotation to
     * fetch its value.
     */
    public final List methods;

    public AnnotationInvocationHandler(Class annotationClass, Map values, Lazy toStringLazy, Lazy hashCodeLazy, List methods) {
        this.annotationClass = annotationClass;
        this.values = values;
        this.toStringLazy = toStringLazy;
        this.hashCodeLazy = hashCodeLazy;
        this.methods = methods;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        String name = method.getName();
        if (name != null) {
            // Switching on the hash only narrows the candidates; each case still checks equals, so
            // a colliding name breaks out and falls through to the checks below.
            switch (name.hashCode()) {
                case -1776922004:
                    if (name.equals("toString")) {
                        return (String) this.toStringLazy.getValue();
                    }
                    break;
                case 147696667:
                    if (name.equals("hashCode")) {
                        return Integer.valueOf(((Number) this.hashCodeLazy.getValue()).intValue());
                    }
                    break;
                case 1444986633:
                    if (name.equals("annotationType")) {
                        return this.annotationClass;
                    }
                    break;
            }
        }
        // equals is handled here rather than in the switch, and only for exactly one argument; a
        // call with any other argument count goes on to the values lookup.
        if (java.util.Objects.equals(name, "equals") && objArr != null && objArr.length == 1) {
            Object argument = ArraysKt.single(objArr);
            Annotation annotation = argument instanceof Annotation ? (Annotation) argument : null;
            boolean equal = false;
            // The result is equal only if the argument is an annotation whose class, obtained
            // through AppUtils, matches annotationClass. A non-annotation argument gives null
            // here, so it compares unequal whenever annotationClass is set.
            if (java.util.Objects.equals(annotation != null ? AppUtils.getJavaClass(AppUtils.getAnnotationKClass(annotation)) : null, this.annotationClass)) {
                // Every member of the other annotation must hold the same value.
                equal = true;
                for (Object element : this.methods) {
                    Method member = (Method) element;
                    Object expected = this.values.get(member.getName());
                    Object actual = member.invoke(argument, (Object[]) null);
                    boolean same;
                    // Arrays need content comparison, and each primitive array type has its own
                    // Arrays.equals overload. For example, int[]{1,2} against a separate
                    // int[]{1,2} is equal here, although Objects.equals would return false.
                    if (expected instanceof boolean[]) {
                        same = Arrays.equals((boolean[]) expected, (boolean[]) actual);
                    } else if (expected instanceof char[]) {
                        same = Arrays.equals((char[]) expected, (char[]) actual);
                    } else if (expected instanceof byte[]) {
                        same = Arrays.equals((byte[]) expected, (byte[]) actual);
                    } else if (expected instanceof short[]) {
                        same = Arrays.equals((short[]) expected, (short[]) actual);
                    } else if (expected instanceof int[]) {
                        same = Arrays.equals((int[]) expected, (int[]) actual);
                    } else if (expected instanceof float[]) {
                        same = Arrays.equals((float[]) expected, (float[]) actual);
                    } else if (expected instanceof long[]) {
                        same = Arrays.equals((long[]) expected, (long[]) actual);
                    } else if (expected instanceof double[]) {
                        same = Arrays.equals((double[]) expected, (double[]) actual);
                    } else if (expected instanceof Object[]) {
                        same = Arrays.equals((Object[]) expected, (Object[]) actual);
                    } else {
                        same = java.util.Objects.equals(expected, actual);
                    }
                    // The first differing member ends the loop with false.
                    if (!same) {
                        equal = false;
                        break;
                    }
                }
            }
            return Boolean.valueOf(equal);
        }
        if (!this.values.containsKey(name)) {
            StringBuilder sb = new StringBuilder("Method is not supported: ");
            sb.append(method);
            sb.append(" (args: ");
            // A no-argument call passes null, so it is replaced with an empty array and the
            // message shows "(args: [])".
            if (objArr == null) {
                objArr = new Object[0];
            }
            sb.append(ArraysKt.toList(objArr));
            sb.append(')');
            throw new KotlinReflectionInternalError(sb.toString());
        }
        return this.values.get(name);
    }
}
