package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The cloud services' Retrofit client (ImageServerRouter): built for a base url, with Gson bodies
 * and Rx calls on the io scheduler; bodies go encoded and answers come decoded (AuthUtil).
 */
public final class CloudClientBuilder {
    public final Context context;
    public String baseUrl;

    public CloudClientBuilder(Context context) {
        this.context = context;
    }

    /**
     * The client for baseUrl. ImageServerRouter passes false for the "mai-tag" family and true for
     * the others; both get the same client here.
     */
    public Retrofit build(boolean standardFunction) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().addInterceptor(CloudClientBuilder::encodeBody)
                        .addInterceptor(CloudClientBuilder::decodeBody).build())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    /**
     * The request body through AuthUtil.getEncodeText, always sent as POST with its content type
     * (the encrypt interceptor, MultiInterceptor's default kind, which is not in the build).
     */
    static okhttp3.Response encodeBody(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        okhttp3.Request request = chain.request();
        okhttp3.RequestBody body = request.body();
        if (body == null) {
            return chain.proceed(request);
        }
        okio.Buffer buffer = new okio.Buffer();
        body.writeTo(buffer);
        String encodeText = com.android.auth.AuthUtil.getEncodeText(buffer.readUtf8());
        return chain.proceed(request.newBuilder().method("POST", okhttp3.RequestBody.create(body.contentType(), encodeText)).build());
    }

    /** The response body through AuthUtil.getDecodeText (MultiInterceptor kind 2). */
    static okhttp3.Response decodeBody(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        okhttp3.Response response = chain.proceed(chain.request());
        okhttp3.ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        String decode = com.android.auth.AuthUtil.getDecodeText(body.string());
        return response.newBuilder().body(okhttp3.ResponseBody.create(body.contentType(), decode)).build();
    }
}
