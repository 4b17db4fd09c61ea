/*
 * Configures Glide's caches with fixed limits each time the app module's options are applied. The
 * disk cache lives in "image_manager_disk_cache" under the app resource directory's ".diskCache"
 * folder.
 */
package com.bravonex.pridavio

import android.content.Context
import java.io.File
import unnamed.AppFileUtils
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import unnamed.CommonUtilsKt
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, holder: GlideBuilder) {
        //disk cache
        val resourceDir = AppFileUtils.getResourceDir(context)
        // Runs before the cache path is built so the ".diskCache" parent directory exists for
        // DiskLruCacheFactory.
        CommonUtilsKt.recreateDirectory("$resourceDir/.diskCache")
        val diskCacheDirPath = File("$resourceDir/.diskCache", "image_manager_disk_cache").absolutePath
        // The size is 100 * 1024 * 1024 = 104,857,600 bytes. Because .toLong() on the last factor
        // widens the product, the result is a Long.
        holder.setDiskCache(DiskLruCacheFactory(
                diskCacheDirPath,100 * 1024 * 1024.toLong()
        ))
        //memory cache
        holder.setMemoryCache(LruResourceCache(20 * 1024 * 1024.toLong()))
        //bitmap pool
        holder.setBitmapPool(LruBitmapPool(30 * 1024 * 1024.toLong()))
    }
}
