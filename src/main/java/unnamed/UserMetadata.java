// Stand-in for Crashlytics internals that TaskRunnable case 9/10 names; nothing in the app creates that case.
package unnamed;

public class UserMetadata {
    public Object customKeys;
}
