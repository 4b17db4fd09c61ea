/*
 * Returns one MmkvStore per mmapId, created on first request and cached in a static map guarded by
 * a shared lock. Entries are never removed here. An empty id or a null context is passed to
 * MultiFunctionAdapter.throwIllegalArgumentMessage, after which null is returned.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * MMKV 轻量封装工厂
 */
public abstract class MmkvFactory {

    public static final Object lock = new Object();

    public static final HashMap<String, MmkvStore> instances = new HashMap<>();

    /**
     * 获取唯一实例
     *
     * @param context 上下文环境
     * @param mmapId  文件标识
     * @return MmkvStore 对象，参数无效时为 null
     */
    public static MmkvStore getInstance(Context context, String mmapId) {
        MmkvStore instance;
        if (TextUtils.isEmpty(mmapId)) {
            MultiFunctionAdapter.throwIllegalArgumentMessage("Empty mmapId ID specified");
            return null;
        }
        if (context != null) {
            // Lookup and insertion happen under one lock, so two threads asking for the same id
            // cannot create two stores.
            synchronized (lock) {
                instance = instances.get(mmapId);
                if (instance == null) {
                    try {
                        instance = new MmkvSharedPreferences(context, mmapId);
                    } catch (Throwable th) {
                        // Any Throwable while building the preferences-backed store falls back to
                        // MmkvFallbackStore under the same id.
                        instance = new MmkvFallbackStore(context, mmapId);
                    }
                    instances.put(mmapId, instance);
                    Logger2.log("MmkvFactory", "getInstance " + mmapId + ", impl " + instance);
                }
            }
            return instance;
        }
        MultiFunctionAdapter.throwIllegalArgumentMessage("No context specified");
        return null;
    }
}
