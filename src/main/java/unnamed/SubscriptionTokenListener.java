/*
 * After a task that yields an app instance id completes, posts the purchase details to the
 * subscription/token/ endpoint under the server URL from remote config. The form carries the
 * package name, purchase token, instance id, trial flag, user value and, when present, the billing
 * period. The call is enqueued asynchronously through the Firebase Performance OkHttp wrapper, and
 * RequestCode(3) receives the response. A failed task or a null result sends nothing.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.android.billingclient.api.Purchase;

import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import com.bravonex.pridavio.data.itembean.billing.ProductData;

public final class SubscriptionTokenListener implements OnCompleteListener<String> {
    public final Purchase callback;
    public final float userValue;
    public final ProductData product;

    public SubscriptionTokenListener(Purchase callback, float userValue, ProductData product) {
        this.callback = callback;
        this.userValue = userValue;
        this.product = product;
    }

    @Override
    public final void onComplete(Task<String> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            CoroutineScope scope = PurchaseUtils.scope;

            String instanceId = task.getResult();
            instanceId.getClass();
            String userToken = callback.getPurchaseToken();
            // A null purchase token throws here, before any request is built.
            userToken.getClass();

            ProductData product = this.product;
            String basicBillingPeriod = product.getBasicBillingPeriod();
            boolean enableTrial = product.getEnableTrial();

            OkHttpClient httpClient = PurchaseUtils.createHttpClient();

            Request.Builder requestBuilder = new Request.Builder();
            String url = ((RemoteConfigManager2) PurchaseUtils.prefsLazy.getValue()).getString("server_sub_url");
            // Plain string concatenation, so the configured base must end in a slash: a base
            // ending in api/ gives api/subscription/token/.
            requestBuilder.url(url.concat("subscription/token/"));

            FormBody.Builder formBuilder = new FormBody.Builder();

            String packageName = PurchaseUtils.appContext().getPackageName();
            packageName.getClass();
            formBuilder.add("packageName", packageName);
            formBuilder.add("UserToken", userToken);
            formBuilder.add("appInstanceId", instanceId);
            // The trial flag goes out as "1" or "0".
            formBuilder.add("send_3_num", enableTrial ? "1" : "0");
            // String.valueOf on a float, so 4.99f is sent as "4.99".
            formBuilder.add("userValue", String.valueOf(userValue));

            // The billing period is left out when it is null, empty or only whitespace.
            if (!(basicBillingPeriod == null || StringsKt.isBlank(basicBillingPeriod))) {
                formBuilder.add("billingPeriod", basicBillingPeriod);
            }

            FormBody formBody = formBuilder.build();
            requestBuilder.method("POST", formBody);

            Request request = requestBuilder.build();
            // enqueue returns at once; onComplete does not wait for the server.
            FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request), new RequestCode(3));
        }
    }
}
