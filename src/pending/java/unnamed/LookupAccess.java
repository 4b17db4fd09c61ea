/*
 * Holds reflective access to the (Class, int) constructor of MethodHandles.Lookup. INSTANCE is a
 * BackgroundExecutorFactory on a Dalvik VM and a plain LookupAccess everywhere else.
 */
package unnamed;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.util.concurrent.Executor;

public class LookupAccess {
    public static final LookupAccess INSTANCE = "Dalvik".equals(System.getProperty("java.vm.name")) ? new BackgroundExecutorFactory() : new LookupAccess();
    public final Constructor lookupConstructor;

    public LookupAccess() {
        Constructor declaredConstructor;
        try {
            Class[] clsArr = new Class[]{Class.class, Integer.TYPE};
            // If the class or the constructor is absent, lookupConstructor stays null, so callers
            // must check for null before using it.
            declaredConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(clsArr);
            declaredConstructor.setAccessible(true);
        } catch (NoClassDefFoundError e) {
            declaredConstructor = null;
        } catch (NoSuchMethodException e) {
            declaredConstructor = null;
        }
        lookupConstructor = declaredConstructor;
    }

    public Executor getExecutor() {
        return null;
    }
}
