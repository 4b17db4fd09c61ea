/*
 * Runs purchase reporting and model loading as suspend functions. The class also serves as a
 * hand-built coroutine body: the four-argument constructor stores a count, a product and a
 * purchase, and invoke starts loadProduct with them on the given completion. loadItem either
 * prepares a beauty-skin model that is already available or downloads one and hands each download
 * result to the presenter.
 */
package unnamed

import com.android.billingclient.api.Purchase

import com.bravonex.pridavio.data.itembean.AiBeautyRvItem
import com.bravonex.pridavio.data.itembean.billing.ProductData
import com.bravonex.pridavio.data.itembean.downloadItem.AiBeautySkinV2ModeItem as DoubleChinItem
import lornenor.pictureeditor.photoeditor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class LoadProductCoroutine() : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var count = 0
    private var data: ProductData? = null
    private var purchase: Purchase? = null

    // Launched by PurchaseCallback2 (query answered false): runs loadProduct(count, data, purchase).
    constructor(count: Int, data: ProductData, purchase: Purchase, completion: Continuation<*>?) : this() {
        this.count = count
        this.data = data
        this.purchase = purchase
    }

    /**
     * Returns COROUTINE_SUSPENDED if loadProduct suspends, otherwise its result. It needs the
     * four-argument constructor, because with the no-argument one data and purchase are null and
     * !! throws.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { loadProduct(count, data!!, purchase!!) }.startCoroutineUninterceptedOrReturn(completion)


    suspend fun loadItem(
        item: AiBeautyRvItem,
        presenter: AiBeautyPresenter,
        position: Int,
    ) {
        // In state 0, when the model is reported available, model 7 is prepared for the
        // presenter's current state and only that row is redrawn.
        if (item.mLoadState == 0) {
            if (TaskAwaiter.await(ModelUtils.beautySkinModel(presenter.context)) as Boolean) {
                val itemId = presenter.state
                val requestList = listOf(7)
                presenter.prepareModels(itemId, requestList)
                (presenter.view as AiBeautyFragment).refreshItem(position)
                return
            }
        }
        // Falls through to downloading when the model is not ready yet.
        if (item.mLoadState != 1) {
            val ctx = presenter.context
            if (!StringUtils.isNetworkAvailable(ctx)) {
                CommonUtils.showCenterToast(0, ctx.getString(R.string.network_error))
            } else {
                val downloadItem = DoubleChinItem()
                // Each result that the presenter's downloadModel emits is forwarded with the row
                // position, and collect suspends until that flow completes.
                flow { presenter.downloadModel(this, downloadItem) }
                    .collect { result ->
                        presenter.onModelDownloaded(item, downloadItem, position, result)
                    }
            }
        }
    }

    suspend fun loadProduct(count: Int, data: ProductData, purchase: Purchase) {
        val ctx = PurchaseUtils.appContext()
        // A count above 1 maps to 1 and anything else to 2, so a count of 3 gives 1 while counts
        // of 0 and 1 give 2.
        val lifecycleState = if (count > 1) 1 else 2
        // The event is sent on the IO dispatcher, and loadProduct returns once it is done.
        withContext(Dispatchers.IO) {
            TeethRepairCoroutine().sendIapEvent(purchase, ctx, data, lifecycleState)
        }
    }
}
