/*
 * Collects integer progress values into a shared task progress, notifying only when it grows and
 * stopping the work once it reaches 100.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class SmartProgressCollector(
    val coroutineScope: CoroutineScope,
    val progressTool: NetworkStateObserver,
    val maxProcess: Int,
    val onUpdateProcess: ExpandWorkAction<AiTaskProcess>,
    val layerItem: UpscaleTaskJob
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        coroutineScope.ensureActive()
        progressTool.logger.log("SmartProgressTool 当前进度：$value", LogLevel2.Verbose, LogTag)
        // 计算当前的总进度，总进度只能增加，不能减少
        val curProcess = minOf(value, maxProcess)
        if (curProcess > progressTool.currentProcess.aiProcess) {
            progressTool.currentProcess = progressTool.currentProcess.copy(aiProcess = curProcess)
            onUpdateProcess.invoke(progressTool.currentProcess)
        }
        // Cancels the layer job and the scope; the next emit then throws at ensureActive.
        if (value >= 100) {
            layerItem.cancel(null)
            coroutineScope.cancel()
        }
    }

}
