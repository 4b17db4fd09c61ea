/*
 * Immutable clip record; through @JvmOverloads, Java callers may omit eachTime, which defaults to
 * 1000.
 */
package lornenor.pictureeditor.photoeditor.videocut.item

import androidx.annotation.Keep

@Keep
data class VideoClip @JvmOverloads constructor(
    val path: String,
    val timeMicros: Long,
    val duration: Long,
    val eachTime: Long = 1000L,
)
