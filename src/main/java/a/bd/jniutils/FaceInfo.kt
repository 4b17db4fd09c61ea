/*
 * Holds one detection result that native code fills in. Equality, hashing and text all use array
 * contents, because a data class would otherwise compare its array fields by reference.
 */
package a.bd.jniutils

import androidx.annotation.Keep

@Keep
data class FaceInfo(
    val num: Int = 0,
    val box: IntArray = IntArray(1),
    val landmarks: IntArray = IntArray(1),
    val score: FloatArray = FloatArray(1),
    val euler: IntArray = IntArray(3)
) {


    // 确保所有字段都参与 equals 比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FaceInfo

        if (num != other.num) return false
        if (!box.contentEquals(other.box)) return false
        if (!landmarks.contentEquals(other.landmarks)) return false
        if (!euler.contentEquals(other.euler)) return false
        if (!score.contentEquals(other.score)) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the fields in a fixed order with factor 31, using content hashes so that instances
        // that are equal by equals also hash equal.
        var result = num
        result = 31 * result + box.contentHashCode()
        result = 31 * result + landmarks.contentHashCode()
        result = 31 * result + score.contentHashCode()
        result = 31 * result + euler.contentHashCode()
        return result
    }

    /**
     * Prints array contents rather than the identity strings arrays give by default.
     */
    override fun toString(): String {
        return "FaceInfo(num=$num, box=${box.contentToString()}, " +
                "landmarks=${landmarks.contentToString()}, score=${score.contentToString()}," +
                " euler=${euler.contentToString()})"
    }
}
