/*
 * Single-method callback that receives a result object together with a SparseBooleanSet.
 */
package unnamed;

public interface CompletionCallback {
    public void onCompleted(Object obj, SparseBooleanSet sparseBooleanSet);
}
