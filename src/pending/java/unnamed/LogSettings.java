package unnamed;

/**
 * Where ToolLogger lines go: the output mode, and the filters AppApplication registers in
 * TokenHolder.filterRegistry.
 */
public final class LogSettings {
    public static LogMode mode = new LogMode(0);
    public static final FilterRegistry filter = TokenHolder.filterRegistry;

    private LogSettings() {
    }
}
