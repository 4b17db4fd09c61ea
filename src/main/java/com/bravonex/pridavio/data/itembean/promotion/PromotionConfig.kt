/*
 * Holds one festival promotion's settings as public mutable fields (exposed by @JvmField and kept
 * by @Keep), defaulting to empty strings and -1. Only getResourceUrl computes anything, passing
 * resourcePath to ConfigProvider.resolveUrl to build the resource address.
 */
package com.bravonex.pridavio.data.itembean.promotion

import androidx.annotation.Keep

import unnamed.ConfigProvider

/**
 * 节日推广活动配置
 */
@Keep
class PromotionConfig {

    /**
     * 活动ID
     */
    @JvmField
    var version: Int = -1

    /**
     * 活动开始时间
     */
    @JvmField
    var startTime: String = ""

    /**
     * 活动名称
     */
    @JvmField
    var name: String = ""

    @JvmField
    var eventName: String = ""

    /**
     * 活动在首页显示的 Tag
     */
    @JvmField
    var tag: String = ""

    @JvmField
    var discount: String = ""

    /**
     * 资源文件路径
     */
    @JvmField
    var resourcePath: String = ""

    /**
     * 返回当前活动的资源文件地址
     */
    fun getResourceUrl(): String {
        return ConfigProvider.resolveUrl(1, resourcePath)
    }
}
