package unnamed;

/**
 * Told how an HttpCall ended: its typed response, or the failure that stopped it.
 */
public interface ResponseCallback {

    void onResponse(HttpCall call, TypedValue2 response);

    void onFailure(HttpCall call, Throwable error);
}
