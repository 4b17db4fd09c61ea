package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * The answer to PurchaseUtils.submitPurchaseToken's purchase query. The callback (PurchaseCallback2)
 * gets true only when the server answers the query with success (code 0 or status "200", the
 * envelope the app's other server answers use); a failed call, an error status or an unreadable
 * body give false, the same as a token that could not be made.
 */
public final class QueryCallback implements Callback {
    public final Function1 callback;
    /** The createToken session the request was encrypted with (TokenUtils.decryptWithSession). */
    public final long sessionId;
    /** The product id the query was sent for; null for subscriptions. */
    public final String productId;

    public QueryCallback(Function1 callback, long sessionId, String productId) {
        this.callback = callback;
        this.sessionId = sessionId;
        this.productId = productId;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.invoke(Boolean.FALSE);
    }

    @Override
    public void onResponse(Call call, Response response) {
        boolean success = false;
        try {
            ResponseBody body = response.body();
            if (response.isSuccessful() && body != null) {
                JSONObject json = new JSONObject(body.string());
                success = json.optInt("code", -1) == 0 || "200".equals(json.optString("status"));
            }
        } catch (Exception e) {
            success = false;
        } finally {
            response.close();
        }
        callback.invoke(Boolean.valueOf(success));
    }
}
