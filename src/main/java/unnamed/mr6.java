// Stand-in for OkHttp (TaskRunner) internals that MultiTypeHolder2 case 13 names; nothing in the app creates that case.
package unnamed;

/** The shared task runner that connection pools schedule their clean-up on. */
public final class mr6 {
    public static final mr6 l = new mr6();
}
