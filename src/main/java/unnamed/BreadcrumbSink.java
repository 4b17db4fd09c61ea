// Stand-in for Firebase Crashlytics breadcrumb internals that MultiTypeHandler2's analytics case names; nothing in the app creates that case.
package unnamed;

/**
 * Where analytics events go as crash-log breadcrumbs: the crash log core.
 */
public class BreadcrumbSink {
    public final CrashLogCore core;

    public BreadcrumbSink(CrashLogCore core) {
        this.core = core;
    }
}
