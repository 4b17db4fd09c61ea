package unnamed;

/**
 * Where ToolLogger lines go: the output mode, and the filters every line must pass (AppApplication
 * registers them through TokenHolder.filterRegistry, the same registry).
 */
public final class LogSettings {
    public static LogMode mode = new LogMode(0);
    public static final FilterRegistry filter = new FilterRegistry();

    private LogSettings() {
    }
}
