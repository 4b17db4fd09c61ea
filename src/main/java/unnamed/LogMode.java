package unnamed;

/**
 * The output of ToolLogger: kind 0 writes to android.util.Log, any other kind to Logger2.
 */
public final class LogMode {
    public final int kind;

    public LogMode(int kind) {
        this.kind = kind;
    }
}
