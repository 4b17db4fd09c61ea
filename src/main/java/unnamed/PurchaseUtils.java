/*
 * Static helpers for purchase handling: an HTTP client factory, a blocking form POST,
 * purchase-token submission and currency conversion. submitPurchaseToken builds a JSON payload
 * from the purchase and has TokenUtils turn it into a request body string and a long. It then
 * posts the body asynchronously to a query endpoint, and QueryCallback passes the outcome on to
 * PurchaseCallback2. convertCurrency reads a JSON rate table from the remote-config holder and
 * reports an amount to its callback, or 0.0 when anything fails.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import a.bd.jniutils.TokenUtils;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.data.itembean.billing.ProductData;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONObject;
import androidx.core.util.Pair;
import okhttp3.MediaType;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.RequestBody;
import java.util.concurrent.TimeUnit;

public abstract class PurchaseUtils {

    public static final CoroutineScope scope;

    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers of appContext() share one
     * computed value.
     */
    public static final Lazy appContextLazy;

    public static final Lazy prefsLazy;

    static {
        // Touches the dispatcher holder so that it is initialized first
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        appContextLazy = LazyKt.lazy(new ConfigInitializer(29));
        prefsLazy = LazyKt.lazy(new ConfigInitializer(0));
    }

    public static Context appContext() {
        return (Context) appContextLazy.getValue();
    }

    /**
     * Each call builds a new client with its own connection pool and dispatcher. Connect, read and
     * whole-call limits are 30 seconds each, and RequestInterceptor runs as an application
     * interceptor on every request.
     */
    public static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.callTimeout(30L, TimeUnit.SECONDS);
        builder.interceptors().add(new RequestInterceptor());
        return builder.build();
    }

    /**
     * Blocks until the response is read, so it must not run on the main thread. The body is sent
     * exactly as given, so callers must form-encode it. Non-2xx responses still return their text,
     * because the status is never checked.
     */
    public static String postForm(String url, String body)
            throws IOException {
        OkHttpClient client = createHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        RequestBody.Companion f = RequestBody.Companion;
        MediaType.Companion selfReg = MediaType.Companion;
        MediaType mediaType = MediaType.get("application/x-www-form-urlencoded");
        f.getClass();
        builder.method("POST", RequestBody.Companion.create(body, mediaType));
        Request request = builder.build();
        return FirebasePerfOkHttpClient.execute(client.newCall(request)).body().string();
    }

    /**
     * linuxTimestamp and orderType are used only by the callback. Failures while building the
     * request are rethrown unchecked, while the server's answer arrives later through
     * QueryCallback.
     */
    public static final void submitPurchaseToken(
            double linuxTimestamp,
            final int orderType,
            Purchase purchaseInfo,
            ProPurchaseBean productBean,
            final ProductData productData) {
        try {
            String token = purchaseInfo.getPurchaseToken();
            token.getClass();

            String str = null;
            // Only products whose type is not "subs" send an id. For subscriptions productId stays
            // null and QueryCallback receives null.
            if (!java.util.Objects.equals(productBean.getProductType(), "subs")) {
                str = productBean.getProductId();
            }
            final String productId = str;

            final PurchaseCallback2 callback = new PurchaseCallback2(
                    purchaseInfo,
                    linuxTimestamp,
                    productData,
                    orderType);

            JSONObject json = new JSONObject();
            json.put("pkg", appContext().getPackageName());
            json.put("token", token);
            // product_id is left out when productId is null, empty or whitespace only.
            if (productId != null && !(productId == null || StringsKt.isBlank(productId))) {
                json.put("product_id", productId);
            }
            String jsonStr = json.toString();
            jsonStr.getClass();

            TokenUtils tokenUtils = TokenUtils.INSTANCE;
            Context ctx = appContext();
            ctx.getClass();

            // A null pair means TokenUtils produced no token. In that case the callback gets false
            // synchronously and no request is sent.
            Pair tokenPair = tokenUtils.createToken(ctx, jsonStr);
            if (tokenPair == null) {
                callback.invoke(Boolean.FALSE);
                return;
            }

            String tokenStr = (String) tokenPair.first;
            long linuxTimestamp2 = ((Number) tokenPair.second).longValue();

            OkHttpClient client = createHttpClient();
            Request.Builder builder = new Request.Builder();

            String baseUrl = "https://billing.example/";
            Context ctx2 = appContext();
            // An empty result from Delay.getString falls back to baseUrl. Because the path is
            // appended by plain concatenation, the base must end with a slash.
            String configUrl = Delay.getString(ctx2, null, "sub_info_url", "https://billing.example/");
            if (TextUtils.isEmpty(configUrl)) {
                configUrl = baseUrl;
            }
            configUrl.getClass();
            builder.url(configUrl.concat("api/v1/android/query"));

            RequestBody.Companion f = RequestBody.Companion;
            MediaType.Companion selfReg = MediaType.Companion;
            MediaType jsonType = MediaType.get("application/json; charset=utf-8");
            f.getClass();
            // The string from TokenUtils is sent as the body, not the raw JSON built above.
            builder.method("POST", RequestBody.Companion.create(tokenStr, jsonType));

            Request request = builder.build();
            // enqueue returns at once. QueryCallback later receives the response together with the
            // long from the token pair and productId.
            FirebasePerfOkHttpClient.enqueue(client.newCall(request),
                    new QueryCallback(callback, linuxTimestamp2, productId));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Every branch produces an amount in USD, delivered synchronously to callback. The rate table
     * is a JSON object with a base code and a rates map. Any failure yields 0.0: a missing table,
     * a non-positive rate, or a missing key, since getDouble throws.
     */
    public static void convertCurrency(double amount, String fromCurrency, PurchaseCallback callback) {
        try {
            String rateData = ((RemoteConfigManager2) prefsLazy.getValue()).getString("currency_rate");

            if ((rateData == null || StringsKt.isBlank(rateData))) {
                callback.invoke(0.0d);
                return;
            }

            JSONObject ratesObj = new JSONObject(rateData);
            String baseCurrency = ratesObj.getString("base");

            if (java.util.Objects.equals(baseCurrency, fromCurrency)) {
                // Rates are relative to fromCurrency: multiply by the USD rate
                JSONObject rates = ratesObj.getJSONObject("rates");
                // Example: base "EUR", fromCurrency "EUR", rates.USD 1.1, amount 10 gives 11.0.
                double usdRate = rates.getDouble("USD");
                if (usdRate > 0.0) {
                    callback.invoke(amount * usdRate);
                } else {
                    callback.invoke(0.0d);
                }
            } else if (java.util.Objects.equals(baseCurrency, "USD")) {
                // Rates are relative to USD: divide by fromCurrency's rate
                JSONObject rates = ratesObj.getJSONObject("rates");
                // Example: base "USD", rates.EUR 0.9, fromCurrency "EUR", amount 9 gives 10.0.
                double targetRate = rates.getDouble(fromCurrency);
                if (targetRate > 0.0) {
                    callback.invoke(amount / targetRate);
                } else {
                    callback.invoke(0.0d);
                }
            } else {
                // No direct conversion available, use cross-rate through the base currency
                JSONObject rates = ratesObj.getJSONObject("rates");
                double usdRate = rates.getDouble("USD");
                double targetRate = rates.getDouble(fromCurrency);

                if (usdRate > 0.0 && targetRate > 0.0) {
                    // Example: base "GBP", rates.USD 1.25, rates.EUR 1.15, amount 23 EUR gives 23
                    // × 1.25 / 1.15 = 25.0.
                    double convertedAmount = (amount * usdRate) / targetRate;
                    callback.invoke(convertedAmount);
                } else {
                    callback.invoke(0.0d);
                }
            }

        } catch (Exception e) {
            // An exception thrown by callback itself inside the try also lands here, and callback
            // is then invoked a second time with 0.0.
            callback.invoke(0.0d);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable leave undeclared. The RuntimeException return type
        // lets callers write throw sneakyThrow(t) so the compiler sees the path end.
        throw (T) thrown;
    }

}
