/*
 * Exposes EmitReference.INSTANCE as CONFIG, passing 3 and it to MultiLineLayout.register when the
 * class initialises.
 */
package unnamed;

public abstract class ConfigHolder2 {
    public static final ReferenceKey CONFIG;

    static {
        EmitReference emitReference = EmitReference.INSTANCE;
        MultiLineLayout.register(3, emitReference);
        CONFIG = emitReference;
    }
}
