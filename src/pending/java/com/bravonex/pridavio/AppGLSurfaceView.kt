package com.bravonex.pridavio

import crash.CrashReporter
import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import androidx.annotation.Keep
import java.lang.reflect.Field
import logging.Logger

// Try to prevent GLThread crash
open class AppGLSurfaceView(context: Context?, attrs: AttributeSet?) :
    GLSurfaceView(context, attrs) {

    companion object {
        /**
         * Reflected handle to the private GL thread field, cached per process and shared by every
         * instance; it stays null until a lookup succeeds.
         */
        private var glThreadField: Field? = null
    }

    @Keep
    class GlThreadUncaughtException(message: String, cause: Throwable) :
        RuntimeException(message, cause)

    class GlThreadExceptionHandler : Thread.UncaughtExceptionHandler {
        /**
         * Because it is set on the thread itself, this handler runs in place of the default one,
         * so a GL thread failure is logged and reported as a wrapped exception.
         */
        override fun uncaughtException(t: Thread, e: Throwable) {
            Logger.error("AppGLSurfaceView", "Thread:$t uncaughtException:", e)
            CrashReporter.report(
                GlThreadUncaughtException("uncaughtException in GLThread", e)
            )
        }
    }

    /**
     * Set only once a handler is really attached, so a failed lookup is retried on the next hook.
     */
    private var handlerInstalled = false

    private fun installExceptionHandler() {
        if (handlerInstalled) return
        val detachedGLThread =
            runCatching {
                // Try to get a reference to the underlying GL thread
                val field =
                    glThreadField
                        ?: GLSurfaceView::class.java.getDeclaredField("mGLThread").also {
                            it.isAccessible = true
                            glThreadField = it
                        }
                // Yields null if the field is missing, unreadable or not yet a Thread, and any
                // such failure ends the install quietly.
                field.get(this@AppGLSurfaceView) as? Thread
            }.getOrNull() ?: return
        if (detachedGLThread.uncaughtExceptionHandler is GlThreadExceptionHandler) return

        handlerInstalled = true
        detachedGLThread.uncaughtExceptionHandler = GlThreadExceptionHandler()
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Either hook may be the first point where the GL thread exists, so both try the install.
        installExceptionHandler()
    }

    override fun setRenderer(renderer: Renderer?) {
        super.setRenderer(renderer)
        installExceptionHandler()
    }
}
