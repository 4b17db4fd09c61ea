/*
 * Turns a nullable translation list into a title string, giving an empty string for null or empty
 * lists.
 */
package com.bravonex.pridavio.data.itembean.pro

import android.content.Context

import unnamed.TranslateUtils

fun List<TranslateBean>?.getTranslateString(context: Context): String {
    if (this != null && this.isNotEmpty()) {
        return TranslateUtils.getFestivalTitle(context, this)
    }
    return ""
}
