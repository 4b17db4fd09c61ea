package unnamed;

/** The crash reporter's entry point; user id and custom keys go to controller.metadata. */
public class ReportingCore {
    public final CrashController controller;

    public ReportingCore(CrashController controller) {
        this.controller = controller;
    }
}
