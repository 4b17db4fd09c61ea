package unnamed;

import android.content.Context;

import com.inmobi.media.P6;
import com.inmobi.media.Qq;
import com.inmobi.media.Sq;
import com.inmobi.media.T9;
import com.inmobi.media.Ti;
import com.inmobi.media.Vj;
import com.inmobi.media.X3;
import com.inmobi.media.Y5;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.itembean.expand.UtRect;
import com.bravonex.pridavio.data.itembean.upscale.UpscaleImageEntry;
import com.bravonex.pridavio.data.itembean.upscale.UpscaleJob;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.context.GlobalContext;

/**
 * kind selects what invoke produces. Every call builds a new object except case 7, whose client is
 * cached.
 */
public final class ServiceProvider2 implements Function0 {
    public final int kind;

    public ServiceProvider2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Cases 13 and 24 share the same logger tag. Any unlisted kind, including negatives, falls
        // to Y5.a().
        return switch (this.kind) {
            case 13, 24 -> new ToolLogger("UtSpeed");
            case 21 -> new ToolLogger("Network");
            case 2 -> P6.e();
            case 4 -> P6.d();
            case 1 -> P6.c();
            case 5 -> P6.f();
            case 0 -> P6.a();
            case 3 -> P6.b();
            case 23 -> UtRect.createModeSerializer();
            case 6 -> Qq.a();
            case 9 -> { // 判断是否使用为最新用户
                // True when UserOpenTimes is 0 or 1. A missing preference counts as 0, so it also
                // yields true.
                yield Preferences.getInt("UserOpenTimes", 0) > 1 ? false : true;
            }
            case 7 -> { // redeem code 客户端
                ConcurrentHashMap cHM = ApiServiceCache.SERVICES;
                // The check and put run under the map's lock, so only one RedeemCode client is
                // ever built and stored.
                synchronized (cHM) {
                    if (cHM.get("RedeemCode") == null) {
                        ApiClientBuilder builder = new ApiClientBuilder(AppApplication.getAppContext());
                        builder.baseUrl = "https://api.example/";
                        cHM.put("RedeemCode", builder.build(false));
                    }
                }
                yield (RedeemCodeApi) ApiServiceCache.get(RedeemCodeApi.class, "RedeemCode");
            }
            case 8 -> new KeyValueEntry(DefaultKey.INSTANCE, DefaultValue.INSTANCE, 1);
            case 20 -> {
                // The Context comes from the current global container's registry and is cast
                // without a check.
                Context context = (Context) ((ScopeResolver) (((TaggedHolder) (GlobalContainer.INSTANCE.current().registry)).secondary)).get(ErrorMessages.factory.classOf(Context.class), null);
                yield new MmkvSharedPreferences(context, "UtKvDatabaseSpImpl");
            }
            case 14 -> Ti.a();
            case 12 -> T9.c();
            case 11 -> T9.a();
            case 22 -> { // 网络设置
                HttpClientConfig config = new HttpClientConfig();
                // Read, connect and write timeouts are each 30 seconds, and the connection pool is
                // built with 32 and 5 minutes.
                config.readTimeout(30L);
                config.connectTimeout(30L);
                config.writeTimeout = Durations.fromSeconds(30L);
                config.connectionPool = new MultiTypeHolder2(32, 5L, TimeUnit.MINUTES);
                yield new HttpClientHolder(config);
            }
            case 18 -> UpscaleJob.currSelectModeSerializer();
            case 17 -> UpscaleJob.targetModeSerializer();
            case 16 -> UpscaleImageEntry.ImageInfo.aiUpscalerModeSerializer();
            case 15 -> UpscaleImageEntry.aiUpscalerModeSerializer();
            case 19 -> {
                Context context = (Context) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                yield new AiTaskKeyValueStore(context);
            }
            case 10 -> Sq.a();
            case 25 -> Vj.a();
            case 26 -> X3.b();
            case 27 -> Y5.C();
            case 28 -> Y5.c();
            default -> Y5.a();
        };
    }
}
