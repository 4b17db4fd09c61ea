/*
 * Describes one hair style item, with results cached in resultMap under keys built by
 * getItemFunction from the style name, a choice index and a path.
 */
package com.bravonex.pridavio.data.itembean.hair

import com.bravonex.pridavio.data.itembean.pro.TranslateBean

class HairStyleItem(
  val isTemp: Boolean = false) {
  val itemNames = arrayListOf<TranslateBean>()
  var imgUrl = ""
  var localType = 1
  var isPro: Boolean = false
  var styleName = ""
  var styleGroupId = ""
  var groupId = ""
  var itemType = ""
  var lottiePath = ""
  var requestPath = ""
  var eventName = ""
  var supportAd = false
  var mDimensionRatio = "1:1"
  var mShowRedPoint = false
  var resultMap = hashMapOf<String, String>()

  /**
   * Joins the parts with ##, so styleName "wave", index 2 and path "a.jpg" give
   * "hair##wave##2##a.jpg".
   */
  fun getItemFunction(path: String, chooseIndex: Int): String {
    return listOf("hair", styleName, chooseIndex.toString(), path).joinToString("##")
  }

  /**
   * Gives an empty string when nothing is cached under that key.
   */
  fun getResultCache(path: String, chooseIndex: Int): String {
    return resultMap[getItemFunction(path, chooseIndex)] ?: ""
  }
}
