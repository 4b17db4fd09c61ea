/*
 * Pairs a response holder with a callback holder; the constructor takes the response first.
 */
package unnamed;

public final class RequestPair {
    public final CallbackHolder request;
    public final ResponseHolder response;

    public RequestPair(ResponseHolder responseHolder, CallbackHolder callbackHolder) {
        this.request = callbackHolder;
        this.response = responseHolder;
    }
}
