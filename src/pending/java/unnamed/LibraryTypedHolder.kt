/*
 * An abstract holder whose methods behave according to kind, each one casting value to the type it
 * needs. Calling a method on a holder whose value has another type throws ClassCastException. Each
 * secondary constructor pairs a value with its kind, for example 15 for a weakly held view, 5 for
 * a ViewOperation and 0 for a ReceiverType. The concrete methods call abstract hooks that
 * subclasses supply. setStage leads to onStageTimeout, logIfEnabled leads to write, and finish
 * leads to onStringsCollected.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.Clock
import com.google.android.gms.measurement.internal.zzae
import com.google.android.gms.measurement.internal.zzgu
import com.google.android.gms.measurement.internal.zzhz
import com.google.android.gms.measurement.internal.zzic
import com.bravonex.pridavio.databinding.DialogEnhanceProgressBinding
import lornenor.pictureeditor.photoeditor.R
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * 通用基类：行为由 [kind] 决定，[value] 存放该 kind 使用的状态对象。
 */
@Suppress("UNCHECKED_CAST")
abstract class LibraryTypedHolder(
    val kind: Int,
    var value: Any?
) : TypeOwner, AnnotatedOwner, FrameValueSource, StringArrayVisitor, MeasurementComponent, StateCallbacks {

    /** 次级构造 — 从 kind 构造 */
    constructor(kind: Int) : this(kind, resolveDefault(kind))

    /** 次级构造 — 不设置 value */
    constructor(kind: Int, dummy: Boolean) : this(kind, null)

    /**
     * The view is held through a WeakReference, so this holder does not keep the view alive.
     */
    constructor(view: View) : this(15, WeakReference(view))

    constructor(service: zzic) : this(16, service) {
        Preconditions.h(service)
    }

    constructor(annotations: AnnotationSet) : this(1, annotations)

    constructor(type: ReceiverType) : this(0, type)

    constructor(operation: ViewOperation) : this(5, operation)

    override fun getAnnotations(): AnnotationSet = value as AnnotationSet

    override fun getType(): ReceiverType = value as ReceiverType

    /** 列表为空，或恰好 1 项且该项固定 */
    override fun isEnabled(): Boolean {
        val list = value as List<*>
        // For example, an empty list or a single fixed frame is enabled, while two frames are not
        // enabled even if both are fixed.
        return list.isEmpty() || list.size == 1 && (list[0] as ValueFrame).isFixed()
    }

    override fun toString(): String {
        return when (kind) {
            // For kind 2 the list is printed as "values=[a, b]". An empty list prints an empty
            // string, and every other kind falls back to the default toString.
            2 -> {
                buildString {
                    val list = value as List<*>
                    if (list.isNotEmpty()) {
                        append("values=")
                        append(list.toTypedArray().contentToString())
                    }
                }
            }
            else -> super.toString()
        }
    }

    /** 队列未满 20 项时放回 */
    open fun getCustomView(bitmap: BitmapRecyclable?) {
        val queue = value as ArrayDeque<BitmapRecyclable?>
        // The size check holds the pool to at most 20 entries, and items beyond that are dropped.
        // The 20 given to the deque in resolveDefault is only its starting capacity.
        if (queue.size < 20) {
            queue.offer(bitmap)
        }
    }

    /** 取得结果后切换到 value 中保存的上下文 */
    open suspend fun awaitWith(ack: Any?): Any? {
        val pendingAck = resumeWith(ack)
        // The subclass's resumeWith result must be a Flow, which is collected on the
        // CoroutineContext kept in value. For kind 12 that context defaults to Dispatchers.IO.
        return AtomicHelper.collectOn(pendingAck as Flow<*>, value as CoroutineContext)
    }

    override fun onEvent(flow: ClassKey?, sampler: ClassIdValue?) {}

    /** 由视图推算当前状态（0 无视图，2 可见，3 GONE，4 不可见或全透明），与目标状态比较 */
    open fun isVisibilityCompatible(): Boolean {
        val operation = value as ViewOperation
        val view = operation.target.view
        val currentState = if (view != null) {
            // A visible view with alpha 0 counts as state 4, the same as INVISIBLE.
            if (view.alpha == 0.0f && view.visibility == View.VISIBLE) {
                4
            } else {
                when (val visibility = view.visibility) {
                    View.VISIBLE -> 2
                    View.INVISIBLE -> 4
                    View.GONE -> 3
                    else -> throw IllegalArgumentException("Unknown visibility $visibility")
                }
            }
        } else {
            0
        }
        val expected = operation.finalState
        // States other than 2 are treated as equivalent. Current 3 with expected 4 is compatible,
        // but current 2 with expected 4, or 4 with expected 2, is not.
        return currentState == expected || currentState != 2 && expected != 2
    }

    override fun create(bundle: Bundle?) {
        (value as StateDelegate).create(bundle)
    }

    override fun saveState(outState: Bundle?) {
        (value as StateDelegate).saveState(outState)
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        (value as StateDelegate).restoreState(savedInstanceState)
    }

    override fun getItems(): List<*> = value as List<*>

    override fun addString(value: Any?) {
        // Values that are not Strings are silently ignored, and finish later hands the collected
        // strings on.
        if (value is String) {
            (this.value as ArrayList<String>).add(value)
        }
    }

    override fun getClock(): Clock = throw NullPointerException()

    override fun getWorker(): zzhz = throw NullPointerException()

    override fun getContext(): Context = throw NullPointerException()

    override fun getSettings(): zzae = throw NullPointerException()

    override fun getReporter(): zzgu = throw NullPointerException()

    /** 级别不低于 value 中的最低级别时才写出 */
    open fun logIfEnabled(level: LogLevel, message: String) {
        // Logging happens when the stored minimum level compares at or below the requested one.
        // With a minimum of WARN, an ERROR message is written and a DEBUG message is skipped,
        // assuming the enum is ordered by severity.
        if ((value as LogLevel).compareTo(level) <= 0) {
            write(level, message)
        }
    }

    /** 按当前阶段刷新进度文案 */
    open fun updateProgressText() {
        val dialog = value as EnhanceProgressDialog
        // The text changes only when no items are pending and both the binding and host context
        // exist. A stage outside 0 to 3 leaves the text as it was.
        if (dialog.pendingItems.isEmpty()) {
            val binding = dialog.binding
            if (binding != null) {
                val context = dialog.hostContext
                if (context != null) {
                    when (dialog.stage) {
                        0 -> (binding as DialogEnhanceProgressBinding).tvProgress.text =
                            context.getString(R.string.img_upload)
                        1 -> (binding as DialogEnhanceProgressBinding).tvProgress.text =
                            context.getString(
                                R.string.img_making_enhance_1,
                                when (dialog.featureType) {
                                    "expand" -> dialog.getString(R.string.tools_navigation_edit_expand)
                                    "upscale" -> dialog.getString(R.string.tools_navigation_edit_upscale)
                                    "haircolor" -> dialog.getString(R.string.bottom_navigation_hair_color)
                                    "ai_remove" -> dialog.getString(R.string.bottom_navigation_edit_remove)
                                    else -> dialog.getString(R.string.tools_navigation_edit_enhance)
                                }
                            )
                        2 -> (binding as DialogEnhanceProgressBinding).tvProgress.text =
                            context.getString(R.string.img_making_2)
                        3 -> (binding as DialogEnhanceProgressBinding).tvProgress.text =
                            context.getString(R.string.img_download)
                    }
                }
            }
        }
    }

    /** 切换阶段，取消旧计时并按延迟启动新计时 */
    open fun setStage(stage: Int) {
        val dialog = value as EnhanceProgressDialog
        val timer = dialog.stageTimer
        // The previous timer is disposed first so that only one timeout is pending. Without this,
        // an old timer could still call onStageTimeout after the stage has changed.
        if (timer != null) {
            DisposeHelper.dispose(timer)
            dialog.stageTimer = null
        }
        dialog.stage = stage
        updateProgressText()
        val delay = getStageDelayMs()
        // A delay of zero or less starts no timer, and stageTimer stays null.
        if (delay > 0L) {
            // observeOn moves the timer callback onto the scheduler from UiScheduler.main(), and
            // the observer is kept in stageTimer so the next setStage can dispose it.
            val task = DelayedTask.timer(delay, TimeUnit.MILLISECONDS).observeOn(UiScheduler.main())
            val observer = TaskObserver({ onStageTimeout() }, ErrorHandlers.DEFAULT)
            task.subscribe(observer)
            dialog.stageTimer = observer
        }
    }

    open fun notifyWorker() {
        val worker = (value as zzic).g
        zzic.h(worker)
        worker.R0()
    }

    override fun openNested(key: ClassKey?): NestedVisitor? = null

    override fun addLiteral(literal: ClassLiteralRef?) {}

    override fun finish() {
        // The strings gathered by addString are copied into an array and handed to the subclass.
        onStringsCollected((value as ArrayList<String>).toTypedArray())
    }

    abstract fun getPrimaryIndex(): Int

    abstract fun getSecondaryIndex(): Int

    abstract fun getStateCode(): Int

    abstract fun getStartTimeMs(): Long

    abstract fun getSnapshot(): StateSnapshot

    abstract fun getStageDelayMs(): Long

    abstract fun getStatusCode(): Int

    abstract fun onStageTimeout()

    abstract fun getEndTimeMs(): Long

    abstract fun isReady(): Boolean

    abstract fun onStringsCollected(values: Array<String>)

    abstract fun setValueListener(listener: ValueListener)

    abstract fun write(level: LogLevel, message: String)

    abstract suspend fun resumeWith(input: Any?): Any?

    abstract fun getLabel(): String

    abstract fun getCurrentTimeMs(): Long

    abstract fun getModeCode(): Int

    companion object {
        /**
         * Defaults for the one-argument constructor are: kind 4 gets a new WindowInfo, kind 9 a
         * string list for addString and finish, and kind 12 Dispatchers.IO for awaitWith. Every
         * other kind gets a bitmap pool for getCustomView.
         */
        private fun resolveDefault(kind: Int): Any {
            return when (kind) {
                4 -> WindowInfo()
                9 -> ArrayList<String>()
                12 -> Dispatchers.IO
                else -> ArrayDeque<BitmapRecyclable?>(20)
            }
        }
    }
}
