/*
 * Holds suspend routines for the AI beauty screen and the purchase flow: one renders a preview and
 * applies face parameters, one gates teeth repair behind a model check and a download, one feeds
 * several flows into a shared channel, and one posts an encrypted purchase record. runAiBeauty and
 * sendIapEvent only log failures of their main work, while loadTeeth and collectFlows let them
 * propagate.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.bravonex.pridavio.data.itembean.AiBeautyRvItem
import com.bravonex.pridavio.data.itembean.billing.ProductData
import com.bravonex.pridavio.data.itembean.downloadItem.TeethRepairItem
import lornenor.pictureeditor.photoeditor.R
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.flow

class TeethRepairCoroutine {

    /**
     * Any exception inside runCatching is only logged, so the loader is hidden after both success
     * and failure.
     */
    suspend fun runAiBeauty(
        presenter: AiBeautyPresenter
    ) {
        val view = presenter.view
        if (presenter.isViewAttached) {
            (view as AiBeautyFragment).showLoading(true)
        }
        val result = runCatching {
            presenter.setProcessing(true)
            val presenterResult = RenderHelper.loadPreviewBitmap(presenter, null)
            // The view may detach while the preview loads, so attachment is checked again; a null
            // faceProperty skips processing.
            if (presenter.isViewAttached) {
                val beautyParams = presenter.faceProperty
                beautyParams?.let {
                    presenter.processBitmap(it, presenterResult)
                }
            }
        }
        ResultUtils.logFailure(result)
        if (presenter.isViewAttached) {
            (view as AiBeautyFragment).showLoading(false)
        }
    }

    suspend fun loadTeeth(
        item: AiBeautyRvItem,
        presenter: AiBeautyPresenter,
        position: Int
    ) {
        // If the await yields false, control falls through to the download path below.
        if (item.mLoadState == 0) {
            val extAssetTeethDownloadList = ModelUtils.teethRepairModel(presenter.context)
            val teethFlag = TaskAwaiter.await(extAssetTeethDownloadList)
            if (teethFlag as Boolean) {
                val detectInfo = presenter.teethDetectInfo
                // The result is read back from the same detectInfo object passed in.
                presenter.detectFeatures(detectInfo, listOf(8))
                if (detectInfo.isNotFound) {
                    CommonUtils.showCenterToast(0, presenter.context.getString(R.string.not_found_teeth))
                } else {
                    val fragment = presenter.view as AiBeautyFragment
                    fragment.onTeethRepairReady(position)
                }
                return
            }
        }
        // Not loaded yet: download the teeth model unless a download is already running
        if (item.mLoadState == 1) {
            return
        }
        // Without a network no download starts, and only a toast is shown.
        if (!StringUtils.isNetworkAvailable(presenter.context)) {
            CommonUtils.showCenterToast(0, presenter.context.getString(R.string.network_error))
            return
        }
        val teethRepairItem = TeethRepairItem()
        // Each result that downloadModel emits goes to onModelDownloaded with the list item, this
        // TeethRepairItem and the position.
        flow { presenter.downloadModel(this, teethRepairItem) }
            .collect { result -> presenter.onModelDownloaded(item, teethRepairItem, position, result) }
    }

    /**
     * The finally block runs on normal end, error or cancellation, so a caller that seeds
     * activeCount with flows.size, say 3, sees the channel closed once, when the third collector
     * ends.
     */
    suspend fun collectFlows(
        flows: Array<SourceFlow>,
        index: Int,
        activeCount: AtomicInteger,
        channel: ResultChannel
    ) {
        try {
            flows[index].collect(IndexedSendCollector(channel, index))
        } finally {
            // The last finished flow closes the shared channel
            if (activeCount.decrementAndGet() == 0) {
                channel.close(null)
            }
        }
    }

    /**
     * A null JSON is thrown here and then caught below, like every other Throwable in the chain,
     * so nothing reaches the caller.
     */
    suspend fun sendIapEvent(purchaseUtils: IapPurchaseUtils, context: Context, productData: ProductData, requestType: Int) {
        try {
            val str1 = PurchaseRequestHelper.buildPurchaseJson(context, "SUBSCRIPTION_TOTAL_5", productData, purchaseUtils)
            if (str1 == null) {
                throw RuntimeException("retrofit request data some value error")
            }
            val str2 = PurchaseRequestHelper.encryptParam(context, str1)
            val str3 = PurchaseRequestHelper.buildRequestParams(context, requestType, str2)
            val str4 = PurchaseUtils.postForm(
                (PurchaseUtils.prefsLazy as Lazy<RemoteConfigManager2>)
                    .value
                    .getString("server_sub_url")
                    .plus("v2/subscription/token/"), str3
            )
            val str5 = PurchaseRequestHelper.decryptParam(context, str4)
            // Only lengths are logged, never payloads, and only when requestType is not 1.
            if (requestType != 1) {
                Logger2.log("IapServerLog", "****************************************** Iap Server Log Begin ****************************************************")
                Logger2.log("IapServerLog", "data: <" + str1.length + " chars>")
                Logger2.log("IapServerLog", "encryptData: <" + str2?.length + " chars>")
                Logger2.log("IapServerLog", "requestData: <" + str3?.length + " chars>")
                Logger2.log("IapServerLog", "responseData: <" + str4?.length + " chars>")
                Logger2.log("IapServerLog", "decryptResponseData: <" + str5?.length + " chars>")
                Logger2.log("IapServerLog", "****************************************** Iap Server Log End *******************************************************")
            }
        } catch (e: Throwable) {
            Logger2.log("IapServerLog", "sendIapEvent error " + e.message)
        }
    }
}
