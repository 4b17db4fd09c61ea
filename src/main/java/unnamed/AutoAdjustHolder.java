package unnamed;

/**
 * The one auto-adjust engine of the process: the editor's auto-adjust filter reads it, and
 * TaskRunnable4 releases it.
 */
public final class AutoAdjustHolder {
    public static final AutoAdjustManager instance = new AutoAdjustManager();
}
