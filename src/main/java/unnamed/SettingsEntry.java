/*
 * Mutable BaseEntry adding a level, a name and an enabled flag.
 */
package unnamed;

public final class SettingsEntry extends BaseEntry {
    public int level;
    public String name;
    public boolean enabled;
}
