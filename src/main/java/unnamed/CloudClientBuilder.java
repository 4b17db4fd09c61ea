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
                .client(new OkHttpClient.Builder().addInterceptor(new MultiInterceptor(3))
                        .addInterceptor(new MultiInterceptor(2)).build())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }
}
