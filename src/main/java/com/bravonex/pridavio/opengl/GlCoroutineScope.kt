package com.bravonex.pridavio.opengl

import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Coroutines that run on a surface view's GL thread: work is queued with queueEvent, or runs at
 * once when already on that thread (threadId). Once the view is gone, or after cancel, the
 * remaining coroutines are cancelled.
 */
class GlCoroutineScope(private val view: WeakReference<GLSurfaceView>) : CoroutineScope {
    @Volatile
    var threadId: Long = -1L

    /** The view, for GlCoroutineDispatcher (unnamed), which queues on it. */
    @JvmField
    val viewRef: WeakReference<GLSurfaceView> = view

    private val job = SupervisorJob()

    private val dispatcher = object : CoroutineDispatcher() {
        override fun isDispatchNeeded(context: CoroutineContext): Boolean =
            Thread.currentThread().id != threadId

        override fun dispatch(context: CoroutineContext, block: Runnable) {
            val surfaceView = view.get()
            if (surfaceView == null) {
                job.cancel()
                context.cancel()
                Dispatchers.Default.dispatch(context, block)
                return
            }
            surfaceView.queueEvent(block)
        }
    }

    override val coroutineContext: CoroutineContext = job + dispatcher

    fun cancel() {
        (this as CoroutineScope).cancel()
    }
}
