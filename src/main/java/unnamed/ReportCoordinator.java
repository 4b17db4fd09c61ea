// Stand-in for Crashlytics internals that TaskRunnable case 9/10 names; nothing in the app creates that case.
package unnamed;

public class ReportCoordinator {
    public void persistEvent(Throwable th, Thread thread, String type, ErrorEventInfo info, boolean fatal) {
    }
}
