package unnamed

/**
 * Where the install came from, for the purchase report: [brand] is the install referrer that
 * InstallReferrerHelper stored (lower case, empty when none was read), [tagCode] its source
 * (0 organic, 1 a Google ad, 3 Meta, 5 any other).
 */
object DeviceBrand {
    val brand: String
        get() = (Preferences.getStringOrNull("InstallReferrerString") ?: "").lowercase()

    val tagCode: Int
        get() = when {
            brand.isEmpty() -> 0
            brand.contains("gclid") || brand.contains("google") -> 1
            brand.contains("facebook") || brand.contains("meta") -> 3
            else -> 5
        }
}
