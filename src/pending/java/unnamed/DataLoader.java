/*
 * A list source that adds two fetch calls taking a holder, load parameters and a continuation.
 */
package unnamed;

public interface DataLoader extends ListSource {
    Object fetchData(BaseHolder holder, LoadParams params, t54 continuation);

    Object fetchDataOnce(BaseHolder holder, LoadParams params, t54 continuation);
}
