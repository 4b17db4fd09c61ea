/*
 * Extends GLSurfaceView with a renderer wrapper, a GL-thread coroutine scope and lifecycle
 * tracking. setRenderer wraps the given renderer in ClosableGLRenderer, creates a GlCoroutineScope
 * and queues recordGlThread, so the scope and glThread learn which thread renders. A
 * LifecycleEventObserver keeps the last lifecycle event in lifecycleState, and onGlThreadExit
 * closes the renderer only when that event is ON_DESTROY. Detaching cancels the scope and sets
 * detached; a later attach with a renderer builds a new scope and records the GL thread again. The
 * surface, pause and resume callbacks only time the superclass call and log the cost.
 */
package com.bravonex.pridavio.opengl

import android.content.Context
import android.opengl.GLES20
import android.util.AttributeSet
import android.view.SurfaceHolder
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.bramerel.baseutils.exception.FirebaseRecordException
import java.lang.ref.WeakReference
import kotlin.time.measureTime
import unnamed.ClosableGLRenderer
import unnamed.Analytics
import unnamed.GlRendererCloseable
import unnamed.GraphicsContextManager
import unnamed.Logger2
import unnamed.StringUtils

open class AppGLSurfaceView: GLSurfaceView {
    @Keep
    class GLSurfaceViewRecordedException(message: String, cause: Throwable) :
        FirebaseRecordException(message, cause)
    @Keep
    class GlThreadUncaughtException(message: String?, cause: Throwable?) :
        RuntimeException(message, cause)

    /**
     * Reports an exception that ends the GL thread instead of letting it pass unseen.
     */
    class GLThreadExceptionHandler : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread, e: Throwable) {
            // Wraps the throwable as the cause, with the thread's description in the message, and
            // hands it to Analytics; nothing here rethrows it.
            Analytics.recordException(GlThreadUncaughtException("uncaughtException in GLThread $t", e), null, null)
        }
    }

    /**
     * Set by onDetachedFromWindow and cleared at the end of onAttachedToWindow, so
     * onAttachedToWindow can tell a reattach from a first attach.
     */
    private var detached = false
    /**
     * Assigned once by setRenderer and never reset in this class, which is how setRenderer rejects
     * a second call.
     */
    private var glRenderer: ClosableGLRenderer? = null
    @JvmField
    var glThread: Thread? = null
    /**
     * Created in setRenderer and on reattach, and cancelled and nulled on detach, on GL thread
     * exit and in finalize; recordGlThread fills its threadId.
     */
    var mGlCoroutineScope: GlCoroutineScope? = null
        private set
    private var lifecycleOwner: LifecycleOwner? = null
    @JvmField
    var lifecycleState: Lifecycle.Event? = null
    private val lifecycleObserver = LifecycleEventObserver { _, event -> lifecycleState = event }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    final override fun finalize() {
        mGlCoroutineScope?.cancel()
        mGlCoroutineScope = null
        super.finalize()
    }

    /**
     * Called through queueEvent and through the callback given to ClosableGLRenderer, so
     * Thread.currentThread() is the thread that runs those.
     */
    private fun recordGlThread() {
        mGlCoroutineScope?.apply { threadId = Thread.currentThread().id }
        glThread = Thread.currentThread()
        // install the GL thread handler only once per thread
        if (Thread.currentThread().uncaughtExceptionHandler is GLThreadExceptionHandler)
            return
        Thread.currentThread().uncaughtExceptionHandler = GLThreadExceptionHandler()
    }

    /**
     * Moves lifecycleObserver to the view tree's current LifecycleOwner. An unchanged owner
     * returns early so the observer is not added twice, and a null owner leaves it removed from
     * the old one.
     */
    private fun updateLifecycleObserver() {
        val lifecycleOwner: LifecycleOwner? = ViewTreeLifecycleOwner.get(this)
        if (this.lifecycleOwner == lifecycleOwner) return
        this.lifecycleOwner?.apply {
            lifecycle?.removeObserver(lifecycleObserver)
        }
        this.lifecycleOwner = lifecycleOwner
        this.lifecycleOwner?.apply {
            lifecycle?.addObserver(lifecycleObserver)
        }
    }

    /**
     * A non-empty logExtra is appended to the renderer's pendingItems while holding that list's
     * lock, and an empty one adds nothing. super.requestRender is called directly so this does not
     * loop back through the override below.
     */
    fun queueRenderTask(logExtra: String = "") {
        glRenderer?.apply {
            if (logExtra.isNotEmpty()) {
                synchronized(this.pendingItems) { this.pendingItems.add(logExtra) }
            }
        }
        super.requestRender()
    }

    final override fun onAttachedToWindow() {
        // Reattach case: a renderer exists and the view was detached, so the cancelled scope is
        // replaced and recordGlThread is queued to tag the GL thread again.
        if (detached && glRenderer != null) {
            mGlCoroutineScope?.cancel()
            mGlCoroutineScope = GlCoroutineScope(WeakReference(this))
            super.onAttachedToWindow()
            queueEvent { recordGlThread() }
        } else {
            super.onAttachedToWindow()
        }
        updateLifecycleObserver()
        detached = false
    }

    final override fun onDetachedFromWindow() {
        mGlCoroutineScope?.cancel()
        mGlCoroutineScope = null
        val cost = measureTime { super.onDetachedFromWindow() }
        Logger2.log(4, "AppGLSurfaceView", "onDetachedFromWindow cost:$cost")
        this.lifecycleOwner?.apply {
            lifecycle.removeObserver(lifecycleObserver)
        }
        this.lifecycleOwner = null
        detached = true
    }

    final override fun onGlThreadExit() {
        super.onGlThreadExit()
        mGlCoroutineScope?.cancel()
        mGlCoroutineScope = null
        // Read before any close, so the log shows whether the delegate was already closed; it is
        // null when no renderer was set.
        val renderClosed = glRenderer?.let { it.delegate.isClosed }
        // Only an ON_DESTROY last event closes the renderer; any other event, or null, leaves it
        // open. A close failure is caught by runCatching and logged instead of thrown.
        if (lifecycleState == Lifecycle.Event.ON_DESTROY) {
            val result = runCatching { glRenderer?.close() }
            StringUtils.logIfFailure(result, "onGlThreadExit")
        }
        GraphicsContextManager.getInstance(context).execute {
            GLES20.glReleaseShaderCompiler()
        }
        Logger2.log(4, "AppGLSurfaceView", "onGlThreadExit, renderClosed:$renderClosed before exiting, $lifecycleState")
    }

    final override fun onPause() {
        val cost = measureTime { super.onPause() }
        Logger2.log(4, "AppGLSurfaceView", "onPause cost:$cost")
    }

    final override fun onResume() {
        val cost = measureTime { super.onResume() }
        Logger2.log(4, "AppGLSurfaceView", "onResume cost:$cost")
    }

    final override fun requestRender() {
        // Routes each plain requestRender through queueRenderTask with an empty log extra, so
        // nothing is added to pendingItems.
        queueRenderTask()
    }

    override fun setRenderer(renderer: android.opengl.GLSurfaceView.Renderer) {
        preserveEGLContextOnPause = true
        if (glRenderer == null) {
            // The cast throws ClassCastException unless the renderer also implements
            // GlRendererCloseable; the wrapper gets recordGlThread as its callback.
            val closableRenderer = ClosableGLRenderer(renderer as GlRendererCloseable) { recordGlThread() }
            glRenderer = closableRenderer
            mGlCoroutineScope = GlCoroutineScope(WeakReference(this))
            super.setRenderer(closableRenderer)
            queueEvent { recordGlThread() }
            updateLifecycleObserver()
            // Lifecycle.Event is ordered ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP,
            // ON_DESTROY, ON_ANY, so this range matches only ON_STOP. A renderer set while the
            // host is stopped starts paused, while ON_PAUSE or ON_DESTROY does nothing here.
            lifecycleState?.let {
                if (it >= Lifecycle.Event.ON_STOP && it < Lifecycle.Event.ON_DESTROY) onPause()
            }
        } else {
            // A second call throws IllegalStateException.
            error("setRenderer has already been called for this instance.")
        }
    }

    final override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val cost = measureTime { super.surfaceChanged(holder, format, width, height) }
        Logger2.log(
            4, "AppGLSurfaceView",
            "surfaceChanged cost:$cost" +
                    " format:$format" +
                    " w:$width" +
                    " h:$height"
        )
    }

    final override fun surfaceCreated(holder: SurfaceHolder) {
        val cost = measureTime { super.surfaceCreated(holder) }
        Logger2.log(4, "AppGLSurfaceView", "surfaceCreated cost:$cost")
    }

    final override fun surfaceDestroyed(holder: SurfaceHolder) {
        val cost = measureTime { super.surfaceDestroyed(holder) }
        Logger2.log(4, "AppGLSurfaceView", "surfaceDestroyed cost:$cost")
    }
}
