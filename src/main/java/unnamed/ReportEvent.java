package unnamed;

/** Base of the crash-report session events (SessionEvent); SessionEventEncoder2 writes them. */
public abstract class ReportEvent {
}
