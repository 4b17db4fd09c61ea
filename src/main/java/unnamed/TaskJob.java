package unnamed;

/**
 * An action the hair progress sheet (HairProgressDialog) hands back to its page: run when one of
 * the sheet's buttons is tapped (see DelayedTaskClick).
 */
public interface TaskJob {
    void run();
}
