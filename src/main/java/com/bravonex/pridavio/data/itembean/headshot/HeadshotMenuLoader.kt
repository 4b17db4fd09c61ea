/*
 * Loads the headshot menu from config type 10 held by ConfigProvider and refreshes it from remote
 * storage. downloadCloudJson waits for the config state flow, reads the remote package version and
 * hands the remote url and local path to downloadIfUpdated. A newly saved file is parsed by
 * loadLocalItems and sent out on menuState, and loadLocalItems can also be called directly for the
 * stored file.
 */
package com.bravonex.pridavio.data.itembean.headshot

import unnamed.awaitDownloadIfUpdated
import android.content.Context
import android.text.TextUtils

import com.bravonex.pridavio.data.itembean.pro.TranslateBean

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableSharedFlow
import java.io.File
import com.bravonex.pridavio.AppApplication

import org.json.JSONException
import org.json.JSONObject

import unnamed.ObjectsUtil
import unnamed.AppUtils
import unnamed.ConfigProvider
import unnamed.ConfigStateHolder
import unnamed.DownloadManager2
import unnamed.FileDownloader
import unnamed.Logger2
import unnamed.RemoteVersionConfig

object HeadshotMenuLoader {

  private const val TAG = "HeadshotMenuLoader"
  private const val CONFIG_TYPE = 10

  fun needDownload(): Boolean {
    return ConfigProvider.getInstance().needDownload(CONFIG_TYPE)
  }

  suspend fun downloadCloudJson(context: Context): Boolean {
    // Waits on the config state before the menu json is downloaded
    ConfigStateHolder(context, 23).stateFlow.first { it }

    // Here url holds the local path and path the remote url; the call below passes them in crossed
    // order, so the remote url reaches the url parameter.
    val url = ConfigProvider.getInstance().getLocalPath(CONFIG_TYPE)
    val path = ConfigProvider.getRemoteUrl(CONFIG_TYPE, ObjectsUtil.isRelease)
    val downloadManager = DownloadManager2.getInstance(context)
    // A failure reading the remote version is logged and treated as version 1.
    val version = try {
      RemoteVersionConfig.remoteConfig.getLong("RemoteHeadshotMenuPackageVersion")
    } catch (e: Throwable) {
      Logger2.error("HeadshotMenuJsonVersion", "getHeadshotMenuJsonVersion fail", e)
      1L
    }
    // Only isSuccess is kept, so both a current file and a failed download return false.
    return downloadIfUpdated(downloadManager, path, url,
                                   "LocalHeadshotMenuJsonVersionLong", version).isSuccess
  }

  private fun loadCloudLocalJson(context: Context): JSONObject {
    var data: String? = null
    // The stored json is read only when ConfigProvider reports no pending download; otherwise an
    // empty object is returned.
    if (TextUtils.isEmpty(data) && !ConfigProvider.getInstance().needDownload(CONFIG_TYPE)) {
      data = ConfigProvider.getInstance().getLocalJson(CONFIG_TYPE)
    }
    if (TextUtils.isEmpty(data)) {
      return JSONObject()
    }
    // Malformed json also gives an empty object, so loadLocalItems finds no headshotData and
    // returns an empty list.
    return try {
      JSONObject(data)
    } catch (e: JSONException) {
      e.message
      JSONObject()
    }
  }

  fun loadLocalItems(context: Context): List<HeadshotMenuItem> {
    val root = loadCloudLocalJson(context)
    val headshotData = root.optJSONArray("headshotData") ?: return emptyList()
    val items = mutableListOf<HeadshotMenuItem>()

    for (index in 0 until headshotData.length()) {
      val json = headshotData.optJSONObject(index) ?: continue
      val version = json.optInt("fromVersion", 0)
      // Entries whose fromVersion is above the app version code are skipped, e.g. fromVersion 120
      // on version code 115; a missing fromVersion counts as 0.
      if (AppUtils.getVersionCode(context) < version) {
        continue
      }
      val names = mutableListOf<TranslateBean>()
      // Each nameMap key becomes a TranslateBean with the key as language and its string as text.
      val nameMap = json.optJSONObject("nameMap")
      if (nameMap != null) {
        val keys = nameMap.keys()
        while (keys.hasNext()) {
          val key = keys.next()
          names.add(TranslateBean().apply {
            lan = key
            text = nameMap.optString(key)
          })
        }
      }

      // A missing localType is 0 here, not the item default of 1, and it is also passed to
      // resolveUrl with imgUrl.
      val localType = json.optInt("localType", 0)
      val styleName = json.optString("styleName", "")
      val gender = json.optInt("gender", HeadshotMenuItem.GENDER_FEMALE)
      val itemType = json.optString("itemType", "")
      items.add(
        HeadshotMenuItem(
          itemType = itemType,
          functionTag = HeadshotMenuItem.headshotFunction(styleName, gender),
          styleName = styleName,
          itemNames = names,
          imgUrl = ConfigProvider.resolveUrl(localType, json.optString("imgUrl", "")),
          localType = localType,
          isPro = json.optBoolean("isPro", false),
          supportAd = json.optBoolean("supportAd", false),
          eventName = json.optString("eventName", ""),
          animationPath = json.optString("animationPath", ""),
          gender = gender,
        )
      )
    }

    return items
  }

  /**
   * Menu lists downloaded while a headshot screen is open; the screen applies each one
   * (HeadshotMenuLoadLambda kind 1).
   */
  val menuState = MutableSharedFlow<List<HeadshotMenuItem>>(extraBufferCapacity = 1)

  /**
   * Fetches the menu json when the remote version is newer than the stored one (or the file is
   * missing). Succeeds only when a new file was saved, whose items then go to [menuState]; a file
   * already current or a failed download gives a failure.
   */
  private suspend fun downloadIfUpdated(
    downloadManager: DownloadManager2, url: String, localPath: String, versionKey: String, version: Long
  ): Result<File> {
    val result = awaitDownloadIfUpdated(downloadManager, url, localPath, versionKey, version)
    if (result.isSuccess) {
      // tryEmit never suspends; it returns false when collectors leave the one-slot buffer full,
      // and with no collectors the list is not kept.
      menuState.tryEmit(loadLocalItems(AppApplication.getAppContext()))
    }
    return result
  }
}
