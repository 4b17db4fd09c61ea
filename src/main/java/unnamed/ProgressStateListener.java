package unnamed;

/** Told when a long task starts or stops running, so the page can lock or unlock its controls. */
public interface ProgressStateListener {
    void onProgressChanged(boolean isProgressing);
}
