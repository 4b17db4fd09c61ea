/*
 * Loads an image file from disk as a bitmap and as a smaller thumbnail, optionally backed by an
 * in-memory ImageCache whose keys come from the file's content hash and the target size.
 * getOrLoadBitmap tries the held bitmap, then the cache, then a sampled decode. getOrLoadThumb
 * tries the held thumbnail, the cache, a file at the last thumbnail path, a downscale of the full
 * bitmap, and finally a direct thumbnail load. Both hand results to setBitmap or setThumbBitmap,
 * which keep mSize and mThumbSize in step for getSize. The file MD5 is stored in mFileMd5 and
 * shared by every key built afterwards.
 */
package com.bravonex.pridavio.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.bramerel.baseutils.cache.ImageCache
import com.bramerel.baseutils.utils.ImageUtils
import unnamed.Logger2
import unnamed.MediaMetadataUtils
import unnamed.ImageSize
import unnamed.Collector
import unnamed.AppFileUtils
import unnamed.ImageLoadUtils
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 从磁盘中加载的图片
 */
class DiskBitmapBean(
    val mPath: String,
    val mMaxSize: Int,
    bitmap: Bitmap? = null,
    val mImageCache: ImageCache? = ImageCache.getInstance()
) {

    private var mBitmap: Bitmap? = bitmap
    /**
     * Holds the file MD5 once computed; if hashing throws it stays null, so the next getCacheKey
     * call tries again and meanwhile falls back to hashing the path.
     */
    private var mFileMd5: String? = null

    private var mThumbBitmap: Bitmap? = null
    /**
     * Empty until the first setThumbBitmap call, so the disk lookup in getOrLoadThumb cannot match
     * before a thumbnail has been stored.
     */
    private var mThumbPath: String = ""
    private var mSize: ImageSize? = null
    private var mThumbSize: ImageSize? = null

    /**
     * A cache hit counts only if the drawable holds a bitmap that passes isBitmapValid; otherwise
     * callers go on to load it themselves.
     */
    private fun getBitmapFromCache(cache: ImageCache, cachePath: String): Bitmap? {
        val drawable: BitmapDrawable? = cache.get(cachePath)
        if (drawable != null) {
            val bitmap = drawable.bitmap
            if (bitmap != null && ImageUtils.isBitmapValid(bitmap)) {
                return bitmap
            }
        }
        return null
    }

    /**
     * Builds parent plus hash, e.g. parent "/a/b" at 1024x1024 gives "/a/b/" followed by
     * hashString(md5 + "_1024*1024"). Returns "" when the parent is null or empty or the file is
     * missing, and every caller treats "" as failure and returns null.
     */
    private suspend fun getCacheKey(
        parentPath: String?,
        width: Int,
        height: Int
    ): String = if (parentPath.isNullOrEmpty()) "" else {
        val cacheName = withContext(Dispatchers.IO) {
            val file = File(mPath)
            if (file.exists()) {
                // Hashing runs on the IO dispatcher and only when no earlier call has stored a
                // hash.
                if (mFileMd5 == null) {
                    mFileMd5 = runCatching {
                        Collector.computeFileMd5(file)
                    }.getOrNull()
                }
                val md5 = mFileMd5
                // Prefer the file content hash, fall back to the path
                ((if (md5 != null) {
                    Collector.hashString(md5 + "_${width}*$height")
                } else {
                    null
                }) ?: Collector.hashString(mPath + "_${width}*$height"))
            } else {
                ""
            }
        }
        // Adds a separator only when the parent lacks a trailing one, so there are never two.
        if (cacheName.isEmpty()) ""
        else if (parentPath.endsWith(File.separator)) parentPath + cacheName
        else "$parentPath${File.separator}$cacheName"
    }

    private fun setBitmap(value: Bitmap) {
        mBitmap = value
        mSize = ImageSize(value.width, value.height)
    }

    /**
     * skipCache is true when the bitmap was just read from the cache, so it is not stored again;
     * the previous thumbnail is recycled before being replaced.
     */
    private fun setThumbBitmap(
        storePath: String,
        inputThumb: Bitmap,
        skipCache: Boolean = false
    ) {
        if (!skipCache) {
            this.mImageCache?.put(
                storePath, BitmapDrawable(inputThumb)
            )
        }
        ImageUtils.recycleBitmap(mThumbBitmap)
        this.mThumbBitmap = inputThumb
        this.mThumbPath = storePath
        this.mThumbSize = ImageSize(inputThumb.width, inputThumb.height)
    }

    /**
     * 如果明确指定了[mMaxSize]则会先从缓存中查询，没有再加载并保存
     */
    suspend fun getOrLoadBitmap(context: Context): Bitmap? {
        val file = File(mPath)
        val imagePath = mPath
        if (imagePath.isEmpty() || !file.exists()) {
            return null
        }
        // A bitmap passed to the constructor is returned here without touching the cache, and
        // mSize is filled from it.
        if (ImageUtils.isBitmapValid(mBitmap)) {
            mBitmap!!.apply { mSize = ImageSize(width, height) }
            return mBitmap
        }
        // With a positive mMaxSize the key is built from mMaxSize for both sides, so it is known
        // before the file header is read and a cache hit skips reading the size.
        val storePath = if (this.mImageCache != null && mMaxSize > 0) {
            getCacheKey(file.parent, mMaxSize, mMaxSize).also {
                if (it.isEmpty()) return null
                val cacheBitmap = getBitmapFromCache(this.mImageCache, it)
                if (cacheBitmap != null) {
                    setBitmap(cacheBitmap)
                    return cacheBitmap
                }
            }
        } else {
            ""
        }
        val imageSize = withContext(Dispatchers.IO) {
            ImageUtils.getImageSize(context, imagePath)
        } ?: return null.also {
            Logger2.log("getOrLoadBitmap", "无法获取图片尺寸: $imagePath")
        }
        // Without mMaxSize the key uses the real dimensions, e.g. 4000x3000 gives "_4000*3000".
        // With no cache the key stays "", and the put below is skipped.
        val key = if (this.mImageCache != null && storePath.isEmpty()) getCacheKey(
            file.parent, imageSize.width, imageSize.height
        ).also {
            if (it.isEmpty()) return null
            val cacheBitmap = getBitmapFromCache(this.mImageCache, it)
            if (cacheBitmap != null) {
                setBitmap(cacheBitmap)
                return cacheBitmap
            }
        } else {
            storePath
        }
        // Stays 1, a full-resolution decode, unless mMaxSize is positive.
        var inSampleSize = 1
        if (mMaxSize > 0) {
            inSampleSize = withContext(Dispatchers.Default) {
                com.android.torsavia.pallet.util.ImageUtils.calcSampleSize2(
                    mMaxSize, mMaxSize, imageSize.width, imageSize.height
                )
            }
        }
        val targetBitmap = withContext(Dispatchers.IO) {
            BitmapFactory.Options().let {
                it.inSampleSize = inSampleSize
                ImageUtils.loadBitmapSafely(context, MediaMetadataUtils.pathToUri(imagePath), it)
            }
        }
        if (!ImageUtils.isBitmapValid(targetBitmap)) return null
        // The decoded bitmap is cached under the key chosen above.
        this.mImageCache?.put(key, BitmapDrawable(targetBitmap))
        setBitmap(targetBitmap!!)
        return targetBitmap
    }

    suspend fun getOrLoadThumb(context: Context): Bitmap? {
        if (ImageUtils.isBitmapValid(mThumbBitmap)) {
            mThumbBitmap!!.let { mThumbSize = ImageSize(it.width, it.height) }
            return mThumbBitmap
        }
        // Thumbnail keys use a fixed 512x512 and the app's out cache directory, so they never
        // equal the full-bitmap key for the same file.
        val key = getCacheKey(AppFileUtils.getOutCacheDir(context), 512, 512).apply {
            if (isEmpty()) return null
        }
        val keyThumbBitmap = mImageCache?.let { cache ->
            getBitmapFromCache(cache, key)
        }
        if (keyThumbBitmap != null) {
            setThumbBitmap(key, keyThumbBitmap, true)
            return mThumbBitmap
        }
        // Only a key equal to the last stored thumbnail path is read back from disk; a missing
        // file or a decode error yields null through runCatching.
        if (mThumbPath == key) {
            val diskThumbBitmap = withContext(Dispatchers.IO) {
                runCatching {
                    File(mThumbPath).let {
                        if (!it.exists()) {
                            null
                        } else
                            FileInputStream(it).use { fis ->
                                BitmapFactory.decodeStream(fis, null, BitmapFactory.Options())
                            }
                    }
                }.getOrNull()
            }
            if (diskThumbBitmap != null && ImageUtils.isBitmapValid(diskThumbBitmap)) {
                setThumbBitmap(key, diskThumbBitmap)
                return mThumbBitmap
            }
        }
        // Reuses a bitmap that is already loaded, so the file is not decoded again.
        if (ImageUtils.isBitmapValid(mBitmap)) {
            val inBitmapThumbBitmap = withContext(Dispatchers.IO) {
                ImageUtils.downscaleIfLarge(mBitmap)
            }
            if (ImageUtils.isBitmapValid(inBitmapThumbBitmap)) {
                setThumbBitmap(key, inBitmapThumbBitmap!!)
                return mThumbBitmap
            }
        }
        val localThumbBitmap = withContext(Dispatchers.IO) {
            ImageLoadUtils.loadThumbnail(context, mPath)
        }
        if (ImageUtils.isBitmapValid(localThumbBitmap)) {
            setThumbBitmap(key, localThumbBitmap!!)
            return mThumbBitmap
        }
        return null
    }

    /**
     * May trigger a full load; mSize was set by setBitmap or by the early return in
     * getOrLoadBitmap.
     */
    suspend fun getSize(context: Context): ImageSize? {
        if (ImageUtils.isBitmapValid(getOrLoadBitmap(context))) {
            return mSize
        }
        return null
    }

    /**
     * Without an image cache, recycles both bitmaps but keeps the references, so later getters
     * return null for them and reload through the usual paths. Cached bitmaps may be shared by
     * other instances, so they are left to the cache.
     */
    fun release() {
        if (mImageCache == null) {
            ImageUtils.recycleBitmap(mBitmap)
            ImageUtils.recycleBitmap(mThumbBitmap)
        }
    }
}
