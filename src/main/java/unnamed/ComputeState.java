// Stand-in for library internals (a computation that records an I/O failure) that DispatchingFunction case 7 names; nothing in the app creates that case.
package unnamed;

public class ComputeState {
    public boolean hasError;
}
