package unnamed;

import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.MediaType;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The redeem-code verify client (SwitchingFunction1 case 3): the JSON media type of the request
 * body and the lazily built CodeVerifyApi. The server address is the "verify.server" system
 * property (the local server of the tests and the start command).
 */
public final class VerifyCodeClient {
    public static final MediaType mediaType = MediaType.get("application/json; charset=utf-8");

    public static final Lazy<CodeVerifyApi> api = LazyKt.lazy(() -> new Retrofit.Builder()
            .baseUrl(System.getProperty("verify.server", "http://localhost/"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(CodeVerifyApi.class));

    private VerifyCodeClient() {
    }
}
