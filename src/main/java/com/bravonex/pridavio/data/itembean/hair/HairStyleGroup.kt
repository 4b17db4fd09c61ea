/*
 * Holds one hair style group: its translated names, its style items and a red-point flag.
 */
package com.bravonex.pridavio.data.itembean.hair

import com.bravonex.pridavio.data.itembean.pro.TranslateBean

class HairStyleGroup(val groupId: String, val groupType: String) {

  val groupNames = arrayListOf<TranslateBean>()

  val styleItemList = arrayListOf<HairStyleItem>()

  var mShowRedPoint = false
}
