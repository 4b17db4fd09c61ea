// Stand-in for kotlinx.coroutines flow internals that DispatchingFunction case 18 names; nothing in the app creates that case.
package unnamed;

/** A sink that is finished once with a final value. */
public class FlowSink {
    public boolean finished;
    public Object result;

    public void finish(Object value) {
        this.result = value;
        this.finished = true;
    }
}
