/*
 * Emits values through one of two behaviours, fixed by which constructor built it. Kind 0 keeps at
 * most one child job in a shared ref: each value cancels and joins the previous child, then
 * launches a new TransformLatestBlock for the value. Kind 1 counts every GalleryItem, keeps those
 * that pass a filter in a shared list under the presenter's lock, and forwards them downstream.
 */
package unnamed

import java.io.Serializable
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

class ScopedFlowCollector : Emitter {
    val kind: Int
    val counter: Serializable
    val presenter: Any
    val items: Any
    val downstream: Emitter

    /**
     * For kind 1, counter tallies items seen and items receives the ones kept.
     */
    constructor(downstream: Emitter, counter: Ref.IntRef, presenter: SelectImagePresenter, items: ArrayList<*>) {
        kind = 1
        this.downstream = downstream
        this.counter = counter
        this.presenter = presenter
        this.items = items
    }

    /**
     * For kind 0, counter holds the current child job and presenter is the scope that launches
     * children.
     */
    constructor(counter: Ref.ObjectRef<*>, presenter: CoroutineScope, items: TransformLatestFlow, downstream: Emitter) {
        kind = 0
        this.counter = counter
        this.presenter = presenter
        this.items = items
        this.downstream = downstream
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Cancel and wait for the previous child before starting a new one
                val oldJob = (counter as Ref.ObjectRef<*>).element as Job?
                if (oldJob != null) {
                    oldJob.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
                    oldJob.join()
                }
                @Suppress("UNCHECKED_CAST")
                (counter as Ref.ObjectRef<Any?>).element = (presenter as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = TransformLatestBlock(items as TransformLatestFlow, downstream, value, null)
                )
            }
            else -> {
                val di = value as GalleryItem
                (counter as Ref.IntRef).element++
                val i = if (di.endOffset == 0) 1 else 0
                if (i != 0) {
                    synchronized((presenter as SelectImagePresenter).lock) {
                        @Suppress("UNCHECKED_CAST")
                        (items as ArrayList<Any?>).add(di)
                    }
                    // The emit sits outside the synchronized block, so a suspending downstream
                    // does not hold the lock.
                    downstream.emit(value)
                }
            }
        }
    }
}
