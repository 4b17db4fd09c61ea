/*
 * Builds and protects the parameters sent with purchase reports. Request strings join the mode,
 * data, package name and version as query pairs. Parameters are encrypted or decrypted with
 * AES/CBC, using a key and IV both cut from a hash of GeometryUtils.getKey's result, and carried
 * as Base64. The purchase report gathers product, order, Firebase instance, country,
 * install-source tag and advertising id into JSON. Crypto failures are recorded to Analytics and
 * give an empty result.
 */
package unnamed

import com.android.billingclient.api.Purchase

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Base64
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.bravonex.pridavio.data.itembean.billing.ProductData
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.net.URLEncoder
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object PurchaseRequestHelper {
    fun buildRequestParams(context: Context, modeType: Int, data: String): String {
        val packageName = context.packageName
        // Falls back to an empty version when the package lookup fails or versionName is null.
        val versionName = try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        // Values are joined without escaping, so data must already be safe to place in a query
        // string.
        return "modetype=$modeType&data=$data&pkg=$packageName&version=$versionName"
    }

    fun decryptParam(context: Context, data: String): String {
        val buildinKey: String = ObjectsUtil.hashKey(GeometryUtils.getKey(context))
        // The first 16 characters become the AES key and the rest become the IV. Both are cut
        // outside the try, so a hash shorter than 16 characters throws to the caller instead of
        // being recorded.
        val buildinVi = buildinKey.substring(0, 16)
        val buildinSec = buildinKey.substring(16)
        var origin = ""
        try {
            val aes = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val key = SecretKeySpec(buildinVi.toByteArray(), "AES")
            val vi = IvParameterSpec(buildinSec.toByteArray())
            aes.init(Cipher.DECRYPT_MODE, key, vi)
            // Flag 0 is Base64.DEFAULT.
            val base4Str = Base64.decode(data, 0)
            val secData = aes.doFinal(base4Str)
            origin = String(secData)
        } catch (e: Exception) {
            // On any failure, such as bad Base64, a wrong padding or an IV that is not 16 bytes,
            // origin stays empty.
            Analytics.recordException(e, null, null)
        }
        return origin
    }

    fun encryptParam(context: Context, data: String): String {
        val buildinKey: String = ObjectsUtil.hashKey(GeometryUtils.getKey(context))
        val buildinVi = buildinKey.substring(0, 16)
        val buildinSec = buildinKey.substring(16)
        var origin = ""
        try {
            val aes = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val key = SecretKeySpec(buildinVi.toByteArray(), "AES")
            val vi = IvParameterSpec(buildinSec.toByteArray())
            aes.init(Cipher.ENCRYPT_MODE, key, vi)
            val secData: ByteArray = aes.doFinal(data.toByteArray())
            origin = Base64.encodeToString(secData, Base64.NO_WRAP)
        } catch (e: Exception) {
            Analytics.recordException(e, null, null)
        }
        // Runs even after a failure. It escapes the Base64 characters '+', '/' and '=', so "a+b="
        // becomes "a%2Bb%3D".
        origin = URLEncoder.encode(origin, "UTF-8")
        return origin
    }

    /**
     * Builds the purchase report JSON string.
     */
    suspend fun buildPurchaseJson(
        context: Context,
        type: String,
        product: ProductData,
        purchase: Purchase
    ): String? {

        // Returns null when the purchase lists no products; only the first product id is reported.
        val productId = purchase.products.firstOrNull() as String? ?: return null
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        // Suspends until the listener that was given the continuation resumes it. Cancelling the
        // caller cancels this wait.
        val firebaseId: String? = suspendCancellableCoroutine {

            // get firebase app instance id.
            firebaseAnalytics.appInstanceId.addOnCompleteListener(AppInstanceIdListener(it, 0))
        }

        val data = JSONObject()
        data.put("packageName", purchase.packageName)
        data.put("productType", product.productType)
        data.put("subscriptionId", productId)
        data.put("token", purchase.purchaseToken)
        val orderId = purchase.orderId
        // JSONObject.put with a null value removes the key. An empty orderId, or a null firebaseId
        // on the next put, therefore leaves that field out of the JSON.
        data.put("orderId", if (TextUtils.isEmpty(orderId)) null else orderId)
        data.put("appInstanceId", firebaseId)
        data.put("value", product.basicPriceAmountMicros)
        data.put("currency", product.priceCurrencyCode)
        data.put("period", product.basicBillingPeriod)
        if (product.enableTrial) {
            data.put("isFree", 1)
        } else {
            data.put("isFree", 0)
        }
        data.put("type", type)


        val country = CountryUtils.getCountryCode(context)
        data.put("country", country)

        // Lowercases a value, falling back to an empty string on failure.
        fun lowercaseOrEmpty(value: String): String = try {
            value.lowercase(Locale.ROOT)
        } catch (e: Exception) {
            ""
        }

        // contains is called with ignoreCase false, so the brand matches only when it has the
        // lower-case phrase. Otherwise DeviceBrand.tagCode is used.
        val tagValue = with(DeviceBrand) {
            when {
                brand.contains("digital turbine", false) ||
                    lowercaseOrEmpty("").contains("digital turbine", false) -> 2
                brand.contains("applovin", false) ||
                    lowercaseOrEmpty("").contains("applovin", false) -> 4
                else -> tagCode
            }
        }
        // For example, a tagCode of 3 gives "meta", and an unlisted value such as 7 gives
        // "others".
        val tag: String = when (tagValue) {
            1 -> "google_ad"
            2 -> "pre_inst"
            3 -> "meta"
            4 -> "applovin"
            0 -> "organic"
            else -> {
                "others"
            }
        }
        data.put("tag", tag)

        // getAdvertisingIdInfo blocks and rejects calls on the main thread, so this function must
        // be resumed off the main thread. A null id is sent as an empty string.
        val adv = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
        data.put("g_ad_id", adv.id ?: "")

        data.put("campaign", "")



        return data.toString()
    }
}
