/*
 * Calls MultiTaskHelper.noLogSessionId first, then wraps a new ComponentConfigBuilder in a
 * ComponentConfig.
 */
package unnamed;

public abstract class ComponentFactory {
    public static ComponentConfig create() {
        MultiTaskHelper.noLogSessionId();

        ComponentConfigBuilder builder = new ComponentConfigBuilder();
        return new ComponentConfig(builder);
    }
}
