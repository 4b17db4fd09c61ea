package unnamed

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** TeethRepairCoroutine's names: the flows it collects side by side and the channel they feed. */
typealias SourceFlow = Flow<Any?>
typealias ResultChannel = SendChannel<Any?>

/** The purchase whose subscription is reported (TeethRepairCoroutine.sendIapEvent). */
typealias IapPurchaseUtils = Purchase

/** Sends each value of the flow at index into the shared channel, with its index. */
class IndexedSendCollector(private val channel: ResultChannel, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(index, value))
    }
}
