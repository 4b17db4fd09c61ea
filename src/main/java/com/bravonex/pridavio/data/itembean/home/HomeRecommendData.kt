/*
 * Serializable versioned list of HomeRecommendItem entries; version stays 0 and items stays empty
 * when absent from the input.
 */
package com.bravonex.pridavio.data.itembean.home

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
class HomeRecommendData {
    var version: Int = 0
        private set
    val items: List<HomeRecommendItem> = emptyList()
}
