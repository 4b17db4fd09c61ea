/*
 * Describes one headshot menu entry; the companion builds the placeholder none and temp entries
 * and the function tag that ties a style to a gender.
 */
package com.bravonex.pridavio.data.itembean.headshot

import com.bravonex.pridavio.data.itembean.pro.TranslateBean

data class HeadshotMenuItem(
  val itemType: String,
  val functionTag: String,
  val styleName: String = "",
  val itemNames: List<TranslateBean> = emptyList(),
  val imgUrl: String = "",
  val localType: Int = 1,
  val isNone: Boolean = false,
  val isTemp: Boolean = false,
  val isPro: Boolean = false,
  val supportAd: Boolean = false,
  val eventName: String = "",
  val animationPath: String = "",
  val gender: Int = GENDER_FEMALE,
) {

  var violation: Boolean = false

  companion object {
    const val ITEM_TYPE_NONE: String = "headshot_none"
    const val GENDER_FEMALE = 1
    const val GENDER_MALE = 0
    const val GENDER_TAG_FEMALE = "female"
    const val GENDER_TAG_MALE = "male"

    @JvmStatic
    fun noneItem(): HeadshotMenuItem {
      return HeadshotMenuItem(itemType = ITEM_TYPE_NONE, functionTag = "", isNone = true)
    }

    @JvmStatic
    fun headshotFunction(styleId: String, gender: Int): String {
      // Any gender other than GENDER_MALE gives the female tag, so styleId "s1" with gender 0
      // gives "headshot##s1##male" and with 1 or 5 gives "headshot##s1##female".
      return "headshot##" + styleId + "##" + if (gender == GENDER_MALE) GENDER_TAG_MALE else GENDER_TAG_FEMALE
    }

    @JvmStatic
    fun tempItem(): HeadshotMenuItem {
      // Placeholder with empty type and tag, marked only by isTemp.
      return HeadshotMenuItem(itemType = "", functionTag = "", isTemp = true)
    }

  }


}
