@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.datastore.preferences.core.Preferences
import com.bravonex.pridavio.widget.recycleview.NormalItemCustomView
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException

// One collector shared by several flow operators; kind selects which one it acts as.
class FlowOperatorCollector(
    @JvmField val kind: Int,
    @JvmField val upstream: Any?,
    @JvmField val operand: Any?
) : FlowCollector<Any?> {

    /**
     * Same fields as the primary constructor, but the arguments come in a different order.
     */
    constructor(operand: Serializable, upstream: FlowCollector<Any?>, kind: Int) : this(kind, upstream, operand)

    // Emits START once, when the subscriber count first becomes positive.
    suspend fun emitStartIfSubscribed(count: Int) {
        if (count > 0) {
            // The flag lives in a shared Ref, so START goes out at most once however many counts
            // arrive.
            val started = operand as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (upstream as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Maps each value before passing it on.
            0 -> (upstream as FlowCollector<Any?>).emit((value as Preferences)[operand as Preferences.Key<Any?>])
            // Passes values on while the predicate holds, then stops the flow.
            1 -> {
                if ((operand as suspend (Any?) -> Boolean)(value)) {
                    (upstream as FlowCollector<Any?>).emit(value)
                } else {
                    // The exception carries this collector, so the operator can tell its own abort
                    // from others and end collection quietly.
                    throw AbortFlowException(this)
                }
            }
            // Keeps the first value matching the predicate and stops the flow.
            2 -> {
                // In this kind the predicate sits in upstream and the result Ref in operand, the
                // reverse of the other kinds.
                if ((upstream as suspend (Any?) -> Boolean)(value)) {
                    (operand as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            // Runs the action for each value, then passes it on.
            3 -> {
                (operand as suspend (Any?) -> Any?)(value)
                (upstream as FlowCollector<Any?>).emit(value)
            }
            // Values for this kind are subscriber counts.
            4 -> emitStartIfSubscribed((value as Number).toInt())
            else -> {
                // Every kind other than 0 to 4 ends here: upstream holds the Ref to the current
                // item view, which is replaced by the refreshed view.
                val itemRef = upstream as Ref.ObjectRef<Any?>
                itemRef.element = (operand as TattooEditBlendFragment).syncSelectedBlend(itemRef.element as NormalItemCustomView?)
            }
        }
    }
}
