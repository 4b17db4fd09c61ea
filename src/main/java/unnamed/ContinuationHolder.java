// Stand-in for Firebase (a continuation's holder) internals that MultiTypeHolder2 case then names; nothing in the app creates that case.
package unnamed;

/** Holds the controller a continuation works on. */
public class ContinuationHolder {
    public final Object controller;

    public ContinuationHolder(Object controller) {
        this.controller = controller;
    }
}
