/*
 * Loads the hair style groups, with their style and color items, from the locally stored JSON
 * config for package id 9 and publishes them through groupsLiveData. loadHairStyles builds groups
 * from "category" and indexes them by id, and parseHairStyleItems attaches the entries of
 * "hairStyleData" and "hairColorData" to those groups. If the package still needs a download,
 * loadHairStyles launches loadLocalPackage, which waits for the download and, when it succeeds,
 * runs loadHairStyles again on the main thread. The pending item and color lists are mirrored into
 * two boolean LiveData flags by updateEmptyStates. faceType and adUnlockedStyles hold state shared
 * with the hair tool's UI.
 */
package unnamed

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravonex.pridavio.AppApplication
import com.bravonex.pridavio.data.itembean.hair.HairStyleGroup
import com.bravonex.pridavio.data.itembean.hair.HairStyleItem
import com.bravonex.pridavio.data.itembean.pro.TranslateBean
import java.util.Objects
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class HairStyleViewModel : ViewModel() {
    /**
     * Every load posts the same groupList instance, so observers receive a list that the next load
     * clears and refills.
     */
    val groupsLiveData = MutableLiveData<ArrayList<HairStyleGroup>>()
    /**
     * Holds the groups in the order of the "category" array. It is cleared at the start of each
     * parse.
     */
    val groupList = ArrayList<HairStyleGroup>()
    val styleLiveData = MutableLiveData<Any>()
    var isLoading = false

    @JvmField
    val pendingItems = ArrayList<String>()
    @JvmField
    val pendingColors = ArrayList<String>()
    val hasItemsLiveData = MutableLiveData(false)
    val hasColorsLiveData = MutableLiveData(false)

    /**
     * The face type of the picked face (0 male, otherwise female), pushed once per view model by
     * HairContainerFragment; the style pages scroll to the matching group.
     */
    var faceTypeApplied = false
    val faceType = MutableLiveData<Int>()
    /** Style names unlocked by a watched reward ad; they stay unlocked while the hair tool is open. */
    val adUnlockedStyles = mutableSetOf<String>()

    /**
     * Uses setValue, which LiveData only allows on the main thread.
     */
    fun updateEmptyStates() {
        val newItemsState = pendingItems.isNotEmpty()
        hasItemsLiveData.setValue(newItemsState)

        val newColorsState = pendingColors.isNotEmpty()
        hasColorsLiveData.setValue(newColorsState)
    }

    suspend fun loadLocalPackage() {
        val appContext = AppApplication.getAppContext()
        // The local path and the remote URL both refer to package id 9. isRelease chooses which
        // remote URL variant is used.
        val localUrl = ConfigProvider.getInstance().getLocalPath(9)
        val filePath = ConfigProvider.getRemoteUrl(
            9, ObjectsUtil.isRelease
        )
        val downloadManager = DownloadManager2.getInstance(appContext)
        // The stored version is kept under the given key and compared with the remote hair color
        // JSON version. A reload happens only when the returned result is a success.
        val result = awaitDownloadIfUpdated(
            downloadManager, filePath, localUrl, "LocalHairStylePackageVersionLong", RemoteVersionConfig.getHairColorJsonVersion()
        )
        // Reload the hair style data on the main thread once the package is in place
        if (result.isSuccess) {
            withContext(Dispatchers.Main) {
                loadHairStyles()
            }
        }
    }

    fun loadHairStyles() {
        val liveData = groupsLiveData
        val groupList = groupList
        AppApplication.getAppContext()

        val dataManager = ConfigProvider.getInstance()
        // The local config is only read when no update of the package is pending
        val cacheJson =
            if (TextUtils.isEmpty("") && !dataManager.needDownload(9)) {
                dataManager.getLocalJson(9)
            } else ""

        // An empty or unparsable config falls back to an empty JSONObject. The parse then finds no
        // groups, and an empty list is still posted.
        val result = if (TextUtils.isEmpty(cacheJson)) {
            JSONObject()
        } else {
            try {
                JSONObject(cacheJson)
            } catch (e: JSONException) {
                JSONObject()
            }
        }

        try {
            val categories = result.optJSONArray("category")
            groupList.clear()
            val idGroupMap = HashMap<String, HairStyleGroup>()

            if (categories != null) {
                for (i in 0 until categories.length()) {
                    val categoryObj = categories.getJSONObject(i)
                    // optString gives an empty string for a missing key, so a category without
                    // "groupIDs" gets an empty group id.
                    val group = HairStyleGroup(Objects.requireNonNull(categoryObj.optString("groupIDs")), Objects.requireNonNull(categoryObj.optString("groupType"))).apply {
                        this.mShowRedPoint = categoryObj.optBoolean("mShowRedPoint", false)
                        // getJSONObject throws when "titleMap" is missing. The catch then keeps
                        // the groups added so far and skips all item parsing.
                        val titleMap = categoryObj.getJSONObject("titleMap")
                        val iterator = titleMap.keys()
                        // Each language key becomes one TranslateBean; for example,
                        // {"en":"Short","fr":"Court"} adds two names.
                        for (k in iterator) {
                            val translate = TranslateBean()
                            translate.lan = k
                            translate.text = titleMap.optString(k)
                            groupNames.add(translate)
                        }
                    }
                    groupList.add(group)
                }
            }

            for (group in groupList) {
                // If two groups share an id, the later one wins, so items go only to that group.
                idGroupMap[group.groupId] = group
            }
            parseHairStyleItems(result.optJSONArray("hairStyleData"), idGroupMap)
            parseHairStyleItems(result.optJSONArray("hairColorData"), idGroupMap)
        } catch (e: JSONException) {
            e.message
        } finally {
            // Runs even after a JSONException, so a partial list is still published.
            liveData.postValue(groupList)
        }

        // The data that is already local is shown first, and a reload follows once the download
        // finishes.
        if (ConfigProvider.getInstance().needDownload(9)) {
            viewModelScope.launch {
                loadLocalPackage()
            }
        }
    }


    companion object {
        @JvmStatic
        fun parseHairStyleItems(array: JSONArray?, groupMap: HashMap<String, HairStyleGroup>) {
            try {
                if (array != null) {
                    for (i in 0 until array.length()) {
                        val obj = array.getJSONObject(i)
                        val fromVersion = obj.optInt("fromVersion", 0)
                        // An item is hidden from older app builds. For example, fromVersion 120
                        // with version code 118 skips it, and a missing fromVersion (0) always
                        // passes.
                        if (AppUtils.getVersionCode(AppApplication.getAppContext()) < fromVersion) continue

                        val item = HairStyleItem().apply {
                            val nameMap = obj.optJSONObject("nameMap") ?: JSONObject()
                            val iterator = nameMap.keys()

                            for (key in iterator) {
                                val translate = TranslateBean()
                                translate.lan = key
                                translate.text = nameMap.optString(key)
                                itemNames.add(translate)
                            }

                            localType = obj.optInt("localType", 1)
                            // The stored imgUrl is the value that resolveUrl produces from
                            // localType (default 1) and the raw "imgUrl" string.
                            imgUrl = ConfigProvider.resolveUrl(
                                localType,
                                obj.optString("imgUrl", "")
                            )
                            styleName = obj.optString("styleName", "")
                            itemType = obj.optString("itemType", "")
                            isPro = obj.optBoolean("isPro", false)
                            supportAd = obj.optBoolean("supportAd", false)
                            eventName = obj.optString("eventName", "")
                            styleGroupId = obj.optString("styleGroupId", "")
                            requestPath = obj.optString("requestPath", "")
                            lottiePath = obj.optString("lottiePath", "")
                            mDimensionRatio = obj.optString("mDimensionRatio", "1:1")
                            mShowRedPoint = obj.optBoolean("mShowRedPoint", false)
                            groupId = obj.optString("groupId", "")

                        }
                        // An item whose groupId matches no parsed group is dropped without error.
                        groupMap[item.groupId]?.styleItemList?.add(item)
                    }
                }
            } catch (e: JSONException) {
                e.message
            }
        }
    }
}
