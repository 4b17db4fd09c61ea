/*
 * Retrofit endpoint that posts a raw body to the code verify path and returns one raw response
 * body.
 */
package unnamed

import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CodeVerifyApi {

    @Headers("morph-switch: on")
    @POST("common/code/verify/v2/")
    fun verifyCode(
            @Body request: RequestBody
    ): Single<ResponseBody>
}
