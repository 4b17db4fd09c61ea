package unnamed;

/**
 * The state of one cloud transfer: the process last reported (UploadCoroutine stores each
 * step here before reporting it). Resolved from Koin by ServiceSupplier.
 */
public final class TransferScope {

    public AiTaskProcess currentProcess;
}
