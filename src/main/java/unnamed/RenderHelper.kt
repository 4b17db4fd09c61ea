package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bravonex.pridavio.opengl.GlCoroutineScope
import java.util.function.Function
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

/** An edit screen that reaches its activity's GL surface (applyImageFunction): BaseEditFragment, ToolsBaseFragment. */
typealias RenderViewHost = PresenterView2<*, *, *>

/** Bridges an edit presenter's coroutines to the GL thread of its screen, and to the picture it edits. */
object RenderHelper {

    /** The GL thread's coroutine scope; withContext(dispatcher) runs a block on that thread. */
    class RenderContext(val scope: GlCoroutineScope) {
        val dispatcher: CoroutineDispatcher =
            scope.coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
    }

    /**
     * Suspends until the screen's GL thread hands over its coroutine scope (at once when called
     * on that thread). A surface without a scope (gone, or not attached yet) cancels the caller.
     */
    @JvmStatic
    suspend fun awaitRenderContext(host: RenderViewHost): RenderContext =
        suspendCancellableCoroutine { continuation ->
            host.applyImageFunction(Function<Any?, Any?> { scope ->
                if (scope is GlCoroutineScope) {
                    continuation.resume(RenderContext(scope))
                } else {
                    continuation.cancel(CancellationException("no GL coroutine scope"))
                }
                null
            })
        }

    /**
     * The picture a presenter works on: the given grid item's, or else the one being edited,
     * decoded from its picture file (a bitmap of the caller's own). Null when it cannot be read.
     */
    @JvmStatic
    fun loadPreviewBitmap(presenter: AbstractEditPresenter, item: GridImageItem?): Bitmap? {
        val target = item ?: presenter.graphicItem?.getEditingGridItem() ?: return null
        return target.imagePath?.let { BitmapFactory.decodeFile(it) }
    }
}

// The body adjust screen's names for the same bridge (ProcessBitmapCoroutine).

typealias RenderContextProvider = RenderViewHost

suspend fun awaitRenderContext(host: RenderContextProvider): RenderHelper.RenderContext =
    RenderHelper.awaitRenderContext(host)

fun loadSourceBitmap(presenter: AbstractEditPresenter, item: GridImageItem?): android.graphics.Bitmap? =
    RenderHelper.loadPreviewBitmap(presenter, item)
