/*
 * Forwards each list downstream only when it holds fewer than five items and the network is
 * available and allowed. A non-list value throws on the cast.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

class SizeLimitedEmitter(val upstream: FlowCollector<Any?>, val context: Context, val index: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if ((value as List<*>).size < 5 && isNetworkAvailable(context) && isAllowed(context)) {
            upstream.emit(value)
        }
    }
}
