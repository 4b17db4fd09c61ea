package com.bravonex.pridavio

import android.content.Context
import java.io.File
import unnamed.AppFileUtils
import unnamed.AppUtils2
import unnamed.BitmapPoolFactory
import unnamed.DiskCacheFactory
import unnamed.CommonUtilsKt
import unnamed.MemoryCacheFactory
import unnamed.OffsetInputWrapper
import unnamed.ResourceHolder3

class MyAppGlideModule : AppUtils2() {

    override fun onAttach(context: Context, holder: ResourceHolder3) {
        //disk cache
        val resourceDir = AppFileUtils.getResourcesDir(context)
        // The directory is recreated on every attach before the disk cache is placed inside it.
        CommonUtilsKt.recreateDirectory("$resourceDir/.diskCache")
        val diskCacheDirPath = File("$resourceDir/.diskCache", "image_manager_disk_cache").absolutePath
        // 100 * 1024 * 1024 = 104,857,600 bytes.
        holder.keyProvider = OffsetInputWrapper(
            DiskCacheFactory(
                diskCacheDirPath, 1
            ),100 * 1024 * 1024.toLong(),2
        )
        //memory cache
        holder.decoder = MemoryCacheFactory(20 * 1024 * 1024.toLong())
        //bitmap pool
        holder.requestQueue = BitmapPoolFactory(30 * 1024 * 1024.toLong())
    }
}
