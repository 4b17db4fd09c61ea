// Stand-in for Retrofit Callback internals that MultiTypeHandler2's call-future case names; nothing in the app creates that case.
package unnamed;

/**
 * Told the response of a call, or its failure.
 */
public interface HttpResultCallback {
    void completeRequest(HttpCall call, TypedValue2 response);

    void failRequest(HttpCall call, Throwable t);
}
