/*
 * Maps local image paths to cloud URLs with two cache levels: a concurrent in-memory map checked
 * first, then a lazily built expiring file store keyed by the path's MD5 hex. Lookups copy store
 * hits into the map, and put writes both levels. Failures are logged and treated as a miss.
 */
package com.bravonex.pridavio.net.service.cloud

import androidx.annotation.Keep
import java.util.concurrent.ConcurrentHashMap
import unnamed.ExpiringFileCache
import unnamed.Logger2
import okio.ByteString.Companion.encodeUtf8

@Keep
object CloudImageMapper {
    private const val TAG = "CloudImageMapper"
    private const val EXPIRE_DATE = 257472000L
    private val localToCloud = ConcurrentHashMap<String, String>() // L1 缓存
    /**
     * If construction throws, the lazy value stays null, so every later persistent read and write
     * is skipped.
     */
    private val store: ExpiringFileCache? by lazy {
        runCatching {
            ExpiringFileCache(0, EXPIRE_DATE, "cloud_image_url")
        }.onFailure {
            Logger2.error(TAG, "init store failed", it)
        }.getOrNull()
    }

    // Persistent-store key derived from the local path
    private fun keyOf(localPath: String): String = localPath.encodeUtf8().md5().hex()

    @JvmStatic
    fun clear() {
        // Only the memory level is emptied; persisted entries are still found and copied back on
        // the next lookup.
        localToCloud.clear()
    }

    @JvmStatic
    fun getCloudUrl(localPath: String?): String? {
        if (localPath.isNullOrEmpty()) return null

        // L1: 内存
        localToCloud[localPath]?.let { return it }

        // L2: 持久化
        val url = runCatching {
            store?.get(keyOf(localPath))
        }.onFailure {
            Logger2.error(TAG, "get failed", it)
        }.getOrNull()

        if (!url.isNullOrEmpty()) {
            // 回填 L1
            localToCloud[localPath] = url
            return url
        }

        return null
    }

    @JvmStatic
    fun put(localPath: String?, cloudUrl: String?) {
        if (localPath.isNullOrEmpty() || cloudUrl.isNullOrEmpty()) return

        // 写入 L1
        localToCloud[localPath] = cloudUrl

        // 写入 L2
        runCatching {
            store?.put(keyOf(localPath), cloudUrl)
        }.onFailure {
            Logger2.error(TAG, "put failed", it)
        }
    }
}
