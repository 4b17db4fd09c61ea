/*
 * Provider whose kind decides what get returns. Kind 0 loads a ComponentRegistrar by class name
 * through reflection, kind 1 returns the stored registrar unchanged, and any other kind wraps the
 * stored FirebaseApp in a new ComponentFactory. For kinds 0 and 2 and above, every call builds a
 * new object.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.InvalidRegistrarException;

import java.lang.reflect.InvocationTargetException;
import com.google.firebase.FirebaseApp;

public final class ComponentProvider implements Provider {
    public final int kind;
    public final Object source;

    public ComponentProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        ComponentFactory componentFactory;
        int kind = this.kind;
        Object value = this.source;
        switch (kind) {
            case 0:
                String str = (String) value;
                try {
                    Class cls = Class.forName(str);
                    // A class that loads but is not a ComponentRegistrar throws
                    // InvalidRegistrarException, as do the reflection failures below; only a
                    // missing class returns null.
                    if (ComponentRegistrar.class.isAssignableFrom(cls)) {
                        // Both calls treat the null arrays as empty, so the class needs a declared
                        // no-argument constructor.
                        return (ComponentRegistrar) cls.getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
                    }
                    throw new InvalidRegistrarException("Class " + str + " is not an instance of com.google.firebase.components.ComponentRegistrar");
                } catch (ClassNotFoundException e) {
                    // A missing registrar class yields no registrar.
                } catch (IllegalAccessException e2) {
                    throw new InvalidRegistrarException(HashUtils2.concat("Could not instantiate ", str, "."), e2);
                } catch (InstantiationException e3) {
                    throw new InvalidRegistrarException(HashUtils2.concat("Could not instantiate ", str, "."), e3);
                } catch (NoSuchMethodException e4) {
                    throw new InvalidRegistrarException(HashUtils.concat("Could not instantiate ", str), e4);
                } catch (InvocationTargetException e5) {
                    throw new InvalidRegistrarException(HashUtils.concat("Could not instantiate ", str), e5);
                }
                return null;
            case 1:
                return (ComponentRegistrar) value;
            default:
                // Every kind other than 0 and 1 lands here, so the source must then be a
                // FirebaseApp or the cast throws.
                componentFactory = new ComponentFactory((FirebaseApp) value);
                break;
        }
        return componentFactory;
    }
}
