/*
 * Holds request settings (cache, sharing, timeout, retries, debug, listener, policy) and a set of
 * table factories that a subclass turns into something in build. Every setter and addFactory
 * checks the locked flag first and quietly does nothing once it is set, so configuration must
 * happen before setLocked(true). Factories are keyed by item class but de-duplicated by table
 * name, which a separate set of names tracks.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 配置相关
 */
public abstract class AbstractRequestBuilder {


    /**
     * 是否使用缓存
     */
    private boolean useCache;

    private boolean shared;


    private final String tag;
    private BlobTransform policy;
    private final HashMap<Class<? extends QueueItem>, TableSpec> factories = new HashMap<>();
    /**
     * Table names already registered; a second factory with the same table name is dropped even if
     * its item class differs, e.g. A with "t" then B with "t" keeps only A.
     */
    final private HashSet<String> registeredKeys = new HashSet<>();


    /**
     * true 表示不能再修改
     */
    private boolean locked;


    /**
     * 默认3s
     */
    private long timeoutMillis = 3000;
    /**
     * 请求失败是否重试
     */
    private boolean retryEnabled;


    private int maxRetries = 2;


    private boolean debug = false;

    private StatusListener listener;


    /**
     * Returns this in every case, so a rejected call (locked, null argument or duplicate table
     * name) looks the same to the caller as an accepted one.
     */
    public final AbstractRequestBuilder addFactory(Class<? extends QueueItem> type, TableSpec factory) {


        if (locked || type == null || factory == null) {
            return this;
        }


        String storeKey = factory.getTableName();
        if (registeredKeys.contains(storeKey))
            return this;

        // Registering one class twice under two different table names replaces its map entry,
        // while both names stay in the set.
        registeredKeys.add(storeKey);

        factories.put(type, factory );

        return this;
    }


    public long getTimeoutMillis() {
        return this.timeoutMillis;
    }


    public int getMaxRetries() {
        return this.maxRetries;
    }


    public boolean isDebug() {
        return this.debug;
    }


    public StatusListener getListener() {
        return this.listener;
    }


    public AbstractRequestBuilder(String tag) {
        this.tag = tag;
    }

    /**
     * 获取Policy
     */
    public final BlobTransform getPolicy() {
        return policy;
    }


    /**
     * 设置请求超时时间
     *
     * @param mTimeout 单位毫秒
     */
    public AbstractRequestBuilder setTimeoutMillis(long mTimeout) {
        if (locked)
            return this;
        this.timeoutMillis = mTimeout;
        return this;
    }


    /**
     * 设置请求失败重试次数
     */
    public AbstractRequestBuilder setMaxRetries(int retries) {
        if (locked)
            return this;
        this.maxRetries = retries;
        return this;
    }


    /**
     * 设置是否开启DebugMode
     */
    public void setDebug(boolean debug) {
        // Unlike the other setters this returns void, so it cannot sit in a call chain.
        if (locked) return;
        this.debug = debug;
    }


    /**
     * 设置监听器
     */
    public final AbstractRequestBuilder setListener(StatusListener listener) {
        if (locked)
            return this;
        this.listener = listener;
        return this;
    }


    /**
     * 设置请求失败是否进行重试
     *
     * @param enable 默认禁用
     */
    public AbstractRequestBuilder setRetryEnabled(boolean enable) {
        if (locked)
            return this;
        this.retryEnabled = enable;
        return this;
    }

    public final AbstractRequestBuilder setShared(boolean shared) {
        if (locked)
            return this;
        this.shared = shared;
        return this;
    }






    public final AbstractRequestBuilder setCache(boolean flag) {
        if (locked) {
            return this;
        }
        this.useCache = flag;
        return this;
    }


    public boolean isRetryEnabled() {
        return retryEnabled;
    }


    public final AbstractRequestBuilder setPolicy(BlobTransform policy) {
        if (locked)
            return this;
        this.policy = policy;
        return this;
    }


    public final boolean isShared() {
        return shared;
    }


    /**
     * The only mutator not guarded by locked; passing false makes every setter work again.
     */
    public final void setLocked(boolean state) {
        this.locked = state;
    }


    public final String getTag() {
        return tag;
    }


    /**
     * Returns the live map, so callers can change it whether or not the builder is locked.
     */
    public final HashMap<Class<? extends QueueItem>, TableSpec> getFactories() {
        return factories;
    }


    public abstract boolean build();
}
