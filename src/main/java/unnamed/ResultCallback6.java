/*
 * Callback that receives a single result object through onResult.
 */
package unnamed;

public interface ResultCallback6 {
    void onResult(Object mappedObject);
}
