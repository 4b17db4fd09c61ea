// Stand-in for Crashlytics internals (the installation id) that DispatchHolder.then names; nothing in the app creates that case.
package unnamed;

public class IdManager {
    public String instanceId;
}
