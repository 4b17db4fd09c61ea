package unnamed;

/** What a component factory is built from (AppConfigProvider does not read it). */
public class ConfigContext {
}
