/*
 * Defines the four upscale targets as a serializable sealed class whose data objects each decide,
 * from an image's longer side, whether they apply. HD, QHD and UHD accept sides up to one less
 * than their maxSide, with overlapping lower bounds, while SRC accepts any size. findSupportMode
 * collects the applicable targets, and compareTo ranks them.
 */
package com.bravonex.pridavio.data.itembean.upscale

import kotlinx.serialization.Serializable
import kotlin.math.max

@Serializable
sealed class AiUpscalerMode {

    @Serializable
    data object HD : AiUpscalerMode() {
        override fun isSupport(width: Int, height: Int): Boolean {
            val maxSize = max(width, height)
            // For example, 1919 passes and 1920 fails. A side of 0 or below fails because the
            // range starts at 1.
            return maxSize in 1..1919
        }

        override fun toString(): String {
            return "HD"
        }
    }

    @Serializable
    data object QHD : AiUpscalerMode() {
        override fun isSupport(width: Int, height: Int): Boolean {
            val maxSize = max(width, height)
            // The ranges overlap: a side of 1500 passes HD, QHD and UHD.
            return maxSize in 640..2559
        }

        override fun toString(): String {
            return "QHD"
        }
    }

    @Serializable
    data object UHD : AiUpscalerMode() {
        override fun isSupport(width: Int, height: Int): Boolean {
            val maxSize = max(width, height)
            return maxSize in 1024..4095
        }

        override fun toString(): String {
            return "UHD"
        }

        /**
         * This is true exactly where UHD's range ends, at 4096 and above; a side of 5000 fits no
         * ranged mode.
         */
        fun isOutSide(width: Int, height: Int): Boolean {
            val maxSize = max(width, height)
            return maxSize >= 4096
        }
    }

    @Serializable
    data object SRC : AiUpscalerMode() {
        override fun isSupport(width: Int, height: Int): Boolean {
            return true
        }

        override fun toString(): String {
            return "SRC"
        }
    }

    abstract fun isSupport(width: Int, height: Int): Boolean
    fun maxSide(): Int {
        return when (this) {
            HD -> 1920
            QHD -> 2560
            UHD -> 4096
            SRC -> 0
        }
    }

    // Orders modes as HD < QHD < UHD < SRC.
    operator fun compareTo(other: AiUpscalerMode): Int {
        // Ranks are explicit rather than taken from declaration order. HD against UHD gives 1 - 3
        // = -2, so HD < UHD, and equal modes give 0.
        val oi = when (this) {
            is HD -> 1
            is QHD -> 2
            is UHD -> 3
            is SRC -> 4
        }

        val ti = when (other) {
            is HD -> 1
            is QHD -> 2
            is UHD -> 3
            is SRC -> 4
        }
        return oi - ti
    }

    companion object {
        fun findSupportMode(width: Int, height: Int): List<AiUpscalerMode> {
            // The filter keeps list order, so SRC is always first. For example, 800x600 gives
            // [SRC, HD, QHD], 3000x2000 gives [SRC, UHD], and 5000x100 or 0x0 gives [SRC].
            return listOf(SRC, HD, QHD, UHD).filter { it.isSupport(width, height) }
        }
    }
}
