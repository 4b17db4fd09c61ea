/*
 * Loads the skin tone item list from a downloaded cache file if one parses, and otherwise from the
 * JSON bundled as a raw resource. All parsing goes through SkinToneRvItem.parseItems, and
 * parseOrNull turns blank text or a thrown parse error into null. If a cache file exists but
 * cannot be used, the stored local version preference is set to 0 before falling back.
 * updateIfNeeded runs SkinToneCacheUpdater on the IO dispatcher.
 */
package com.bravonex.pridavio.data.itembean.skintone

import android.content.Context
import lornenor.pictureeditor.photoeditor.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import unnamed.ConfigProvider
import unnamed.Logger2
import unnamed.Preferences
import unnamed.SkinToneCacheUpdater

object SkinToneConfigLoader {
    private const val TAG = "SkinToneConfigLoader"
    private const val CONFIG_TYPE = 12

    @JvmField
    val updateMutex: Mutex = Mutex()

    fun loadLocalItems(context: Context): List<SkinToneRvItem>? {
        parseOrNull(null)?.let { return it }
        val cacheFile = File(ConfigProvider.getInstance().getLocalPath(CONFIG_TYPE))
        if (cacheFile.isFile) {
            try {
                parseOrNull(cacheFile.readText())?.let { return it }
            } catch (e: Exception) {
                // A read failure falls through to the same version reset and bundled fallback as a
                // parse failure.
                Logger2.error(TAG, "Read skin tone cache failed", e)
            }
            // Reset local version to the initial value (0L)
            Preferences.putLong("LocalSkinToneJsonVersionLong", 0L)
        }
        // The bundled text is parsed directly, not through parseOrNull, so a malformed resource
        // throws here instead of returning null.
        return context.resources.openRawResource(R.raw.skin_tone_config).bufferedReader().use {
            it.readText()
        }.let(SkinToneRvItem.Companion::parseItems)
    }

    fun parseOrNull(json: String?): List<SkinToneRvItem>? {
        if (json.isNullOrBlank()) return null
        return try {
            SkinToneRvItem.parseItems(json)
        } catch (e: Exception) {
            Logger2.error(TAG, "Invalid skin tone config", e)
            null
        }
    }

    suspend fun updateIfNeeded(context: Context): Boolean = withContext(Dispatchers.IO) {
        SkinToneCacheUpdater(context).update()
    }
}
