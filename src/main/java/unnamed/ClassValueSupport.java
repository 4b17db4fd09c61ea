/*
 * Checks once, when the class loads, whether java.lang.ClassValue can be loaded. Any Throwable
 * from the lookup counts as not available.
 */
package unnamed;

public abstract class ClassValueSupport {

    public static final boolean IS_CLASS_VALUE_AVAILABLE;

    static {
        boolean isClassValueAvailable;
        try {
            Class.forName("java.lang.ClassValue");
            isClassValueAvailable = true;
        } catch (Throwable ignored) {
            isClassValueAvailable = false;
        }
        IS_CLASS_VALUE_AVAILABLE = isClassValueAvailable;
    }
}
