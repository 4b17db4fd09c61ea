package unnamed;

/**
 * An action the hair progress sheet (HairProgressDialog) hands back to its page: run when one of
 * the sheet's buttons is tapped (see ClickDispatcher2).
 */
public interface TaskJob {
    void run();
}
