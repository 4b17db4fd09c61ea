package unnamed;

/**
 * How the cartoon page starts a finished result task for a non-Pro user (TaskRunnable 7):
 * runImmediately runs it at once, otherwise it is launched in the fragment's lifecycle scope with the
 * container size. Nothing sets it yet, so the scoped launch is taken (a guess).
 */
public final class CartonTaskOptions {
    public boolean runImmediately;
}
