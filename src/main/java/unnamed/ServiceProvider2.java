/*
 * Factory function that maps an integer kind to a service or value: loggers with fixed tags, a
 * first-use flag from preferences, an MMKV-backed preferences store, a configured OkHttp client
 * and a key-value store for AI tasks. Kinds 19 and 20 fetch the Android Context from Koin's root
 * scope, so Koin must be started with a Context definition before those kinds are invoked.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import org.koin.core.context.GlobalContext;

/**
 * kind selects what invoke produces. Every call builds a new object.
 */
public final class ServiceProvider2 implements Function0 {
    public final int kind;

    public ServiceProvider2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Cases 13 and 24 share the same logger tag. Any unlisted kind, including negatives, gives
        // null.
        return switch (this.kind) {
            case 13, 24 -> new ToolLogger("UtSpeed");
            case 21 -> new ToolLogger("Network");
            case 9 -> { // 判断是否使用为最新用户
                // Boxed Boolean: true while the stored open count is 0 or 1, which includes the
                // default 0 when nothing is stored.
                yield Preferences.getInt("UserOpenTimes", 0) > 1 ? false : true;
            }
            case 20 -> {
                Context context = (Context) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                yield new MmkvSharedPreferences(context, "UtKvDatabaseSpImpl");
            }
            case 22 -> { // 网络设置
                OkHttpClient.Builder config = new OkHttpClient.Builder();
                config.readTimeout(30L, TimeUnit.SECONDS);
                config.connectTimeout(30L, TimeUnit.SECONDS);
                config.writeTimeout(30L, TimeUnit.SECONDS);
                // Keeps at most 32 idle connections, each evicted after 5 idle minutes.
                config.connectionPool(new ConnectionPool(32, 5L, TimeUnit.MINUTES));
                yield config.build();
            }
            case 19 -> {
                Context context = (Context) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                yield new AiTaskKeyValueStore(context);
            }
            default -> null;
        };
    }
}
