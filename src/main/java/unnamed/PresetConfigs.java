/*
 * Holds four shared TaskWrapper constants, one for each pairing of no PresetSource or
 * PresetSource.defaultSource with the boolean flag false or true.
 */
package unnamed;

public abstract class PresetConfigs {
    public static final TaskWrapper emptyConfig = new TaskWrapper((PresetSource) null, false);
    public static final TaskWrapper emptyConfigFlagged = new TaskWrapper((PresetSource) null, true);
    public static final TaskWrapper defaultConfig = new TaskWrapper(PresetSource.defaultSource, false);
    public static final TaskWrapper defaultConfigFlagged = new TaskWrapper(PresetSource.defaultSource, true);
}
