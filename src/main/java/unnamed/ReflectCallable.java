/*
 * Describes a callable for reflection by its name, signature, visibility and modifiers. It is
 * invoked either with positional arguments or with a map of arguments, and callBy declares the
 * exceptions that invocation may raise.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import kotlin.reflect.full.IllegalCallableAccessException;

public interface ReflectCallable extends Drawable3 {
    Drawable2 getReturnType();

    List getTypeParameters();

    List getParameters();

    VisibilityKind getVisibility();

    boolean isFinal();

    boolean isOpen();

    boolean isAbstract();

    boolean isSuspend();

    String getName();

    Object call(Object... args);

    Object callBy(Map args) throws CloneNotSupportedException, InstantiationException, 
    InvocationTargetException, IllegalCallableAccessException;
}
