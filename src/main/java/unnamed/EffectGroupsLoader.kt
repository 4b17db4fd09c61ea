/*
 * Prepares effect collages parsed from bundled JSON for the effect panels. The two loaders read
 * raw resources into one list in a fixed order and pass it to initEffectGroups, with isBlurType
 * true for the blur set and false for the blend set. initEffectGroups walks collages (k) and their
 * groups (j), deciding each group's expanded state from preferences and its padding and tab index.
 * It then fills every item from its group and collage, and one itemPosition counter runs across
 * all collages.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import com.google.gson.Gson
import com.bravonex.pridavio.data.itembean.effect.EffectCollage
import com.bravonex.pridavio.data.itembean.effect.EffectGroup
import com.bravonex.pridavio.data.itembean.effect.EffectRvItem
import lornenor.pictureeditor.photoeditor.R
import java.util.ArrayList

/**
 * Mutates the collages in place; the list index k becomes the tab position of the collage's groups
 * and items, so list order is tab order.
 */
fun initEffectGroups(mCtx: Context, list: ArrayList<EffectCollage<*>>, isBlurType: Boolean) {
    // 16dp leads the very first group, 8dp ends other groups and starts each blur group's first
    // item, 20dp ends a collage's last group, and 1dp separates items.
    val paddingStart = DensityUtils.dpToPx(mCtx, 16f)
    val paddingEnd = DensityUtils.dpToPx(mCtx, 8f)
    val specialItemSpace = DensityUtils.dpToPx(mCtx, 20f)
    val normalItemSpace = DensityUtils.dpToPx(mCtx, 1f)
    var itemPosition = 0
    for (k in list.indices) {
        val effectCollage = list[k]
        val collageSize = effectCollage.mGroups.size
        for (j in 0 until collageSize) {
            val effectGroup = effectCollage.mGroups[j] as EffectGroup<*>
            var isHotte: Boolean
            // Only the first group of the first collage counts as the hot group, which the
            // Effect_Expand setting B opens.
            if (k == 0 && j == 0) {
                isHotte = true
            } else {
                isHotte = false
            }
            val groupId = effectGroup.mGroupId
            val treatmentGroupId = AppUtils4.cachedIndex
            val resetExpand: Boolean
            // A group without an id never reads or writes its preferences: it takes the reset
            // branch but writes nothing, then gets expandType 0 and falls to the global
            // Effect_Expand setting.
            if (TextUtils.isEmpty(groupId)) {
                resetExpand = true
            } else {
                resetExpand = Preferences.getBoolean("EffectExpand_$groupId", false)
            }
            // A true EffectExpand_<id> flag is a one-shot request: it becomes a stored expand type
            // of 1 and is cleared, so on later calls the group opens through the expandType
            // branch.
            if (resetExpand) {
                val expandGroupId = effectGroup.mGroupId
                if (!TextUtils.isEmpty(expandGroupId)) {
                    Preferences.putInt("EffectExpandType_$expandGroupId", 1)
                }
                val flagGroupId = effectGroup.mGroupId
                if (!TextUtils.isEmpty(flagGroupId)) {
                    Preferences.putBoolean("EffectExpand_$flagGroupId", false)
                }
            }
            val typeGroupId = effectGroup.mGroupId
            val expandType: Int
            if (TextUtils.isEmpty(typeGroupId)) {
                expandType = 0
            } else {
                expandType = Preferences.getInt("EffectExpandType_$typeGroupId", 0)
            }
            // Stored type 1 forces the group open and 2 forces it closed. Otherwise Effect_Expand
            // decides: A opens every group, B only the hot group, C none, and any other value,
            // including the unset default, leaves mExpand as parsed.
            if (expandType == 1) {
                effectGroup.mExpand = true
            } else if (expandType == 2) {
                effectGroup.mExpand = false
            } else {
                when (Preferences.getString("Effect_Expand", "")) {
                    "A" -> effectGroup.mExpand = true
                    "B" -> effectGroup.mExpand = isHotte
                    "C" -> effectGroup.mExpand = false
                }
            }
            val mList = effectGroup.mItems
            // Groups whose item list is null get no padding, tab position or item setup, and do
            // not advance itemPosition.
            if (mList != null) {
                val isSpecialSpace: Boolean
                if (k == 0 && j == 0) {
                    isSpecialSpace = true
                } else {
                    isSpecialSpace = false
                }
                val tabSpace: Int
                if (isSpecialSpace) {
                    tabSpace = paddingStart
                } else {
                    tabSpace = 0
                }
                // mFirstItemPosition is the count of groups with items before this collage; it is
                // set only when the collage's first group has items.
                if (j == 0) {
                    effectCollage.mFirstItemPosition = itemPosition
                }
                var tabLastSpace: Int
                // With three groups in a collage, groups 0 and 1 end with 8dp and group 2 with
                // 20dp; only collage 0's group 0 also starts with 16dp.
                if (j == collageSize - 1) {
                    tabLastSpace = specialItemSpace
                } else {
                    tabLastSpace = paddingEnd
                }
                effectGroup.mPadding = intArrayOf(tabSpace, 0, tabLastSpace, 0)
                effectGroup.mTabPosition = k
                var h = 0
                val size = mList.size
                while (h < size) {
                    val effectEditComponent = effectGroup.mItems[h] as EffectRvItem
                    effectEditComponent.initGroupItemProperty(effectGroup)
                    effectEditComponent.initUnlockProperty(effectGroup, size)
                    // For blur items, each group's first item starts with 8dp. The last item of
                    // the last group of the last collage gets 1dp left and 8dp right, unless it is
                    // alone in its group and takes the first-item case. All other items get 1dp
                    // left.
                    if (isBlurType) {
                        effectEditComponent.mIsFirstItem = h == 0
                        effectEditComponent.mIsLastItem = size - 1 == h
                        if (h == 0) {
                            effectEditComponent.mPadding =
                                intArrayOf(paddingEnd, 0, 0, 0)
                        } else if (size - 1 == h && j == collageSize - 1 && k == list.size - 1) {
                            effectEditComponent.mPadding =
                                intArrayOf(normalItemSpace, 0, paddingEnd, 0)
                        } else {
                            effectEditComponent.mPadding =
                                intArrayOf(normalItemSpace, 0, 0, 0)
                        }
                    } else {
                        effectEditComponent.mPadding = intArrayOf(normalItemSpace, 0, 0, 0)
                        // Non-blur items are named by 1-based position padded to two digits: h 0
                        // gives 01, h 9 gives 10, h 99 gives 100.
                        val itemNumber = h + 1
                        effectEditComponent.mItemName = if (itemNumber < 10) {
                            "0$itemNumber"
                        } else {
                            "$itemNumber"
                        }
                    }
                    effectEditComponent.mTabPosition = k
                    effectEditComponent.mEffectType = effectCollage.mEffectType
                    effectEditComponent.mIconPath = effectEditComponent.getIconPath()
                    effectEditComponent.mGroundContralType = effectGroup.mGroundContralType
                    effectEditComponent.mDefaultGroundType = effectGroup.mDefaultGroundType
                    // The item's own filter name wins, then the collage's name, then the item id
                    // when both are empty.
                    if (TextUtils.isEmpty(effectCollage.mEffectFilterName)) {
                        if (TextUtils.isEmpty(effectEditComponent.mEffectFilterName)) {
                            effectEditComponent.mEffectFilterName = effectEditComponent.mItemId
                        } else {
                            effectEditComponent.mEffectFilterName =
                                effectEditComponent.mEffectFilterName
                        }
                    } else if (TextUtils.isEmpty(effectEditComponent.mEffectFilterName)) {
                        effectEditComponent.mEffectFilterName = effectCollage.mEffectFilterName
                    } else {
                        effectEditComponent.mEffectFilterName = effectEditComponent.mEffectFilterName
                    }
                    effectEditComponent.mLoadState =
                        effectEditComponent.initLoadState(
                            mCtx,
                            ""
                        )
                    h++
                }
                // Advances once per group with items, not per item.
                itemPosition++
            }
        }
    }
}

/**
 * The blur tab list holds local_effect_blur entries followed by local_effect_facula entries. Each
 * is parsed with its own TypeToken so Gson builds the generic EffectCollage list.
 */
fun loadLocalBlurEffects(context: ContextWrapper): ArrayList<EffectCollage<*>> {
    val effectCollages = ArrayList<EffectCollage<*>>()
    val tabContentString = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_blur)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString, BlurEffectListToken().type))
    val tabContentString2 = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_facula)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString2, EffectCollageListTypeToken().type))
    initEffectGroups(
        context,
        effectCollages,
        true
    )
    return effectCollages
}

/**
 * The blend tab list is built from eight raw resources in a fixed order. Reordering these calls
 * reorders the tabs and shifts every mTabPosition and mFirstItemPosition.
 */
fun loadLocalBlendEffects(context: ContextWrapper): ArrayList<EffectCollage<*>> {
    val effectCollages = ArrayList<EffectCollage<*>>()
    val tabContentString = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_blend_vibe)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString, BlendCollageListType().type))
    val tabContentString2 = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_blend_retro)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString2, RetroBlendEffectListType().type))
    val tabContentString3 = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_overlay)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString3, OverlayEffectListToken().type))
    val tabContentString4 = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_blend_texture)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString4, CollageEffectTypeToken().type))
    val tabContentString5 = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_blend_light)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString5, BlendEffectListToken().type))
    val tabContentString6 = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_bling)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString6, BlingEffectListToken().type))
    val tabContentString7 = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_punk)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString7, PunkEffectListToken().type))
    val tabContentString8 = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_clone)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString8, CloneEffectListToken().type))
    // false gives numbered item names and uniform 1dp item spacing.
    initEffectGroups(
        context,
        effectCollages,
        false
    )
    return effectCollages
}
