package unnamed

import kotlinx.coroutines.CoroutineScope

class ScreenLoadCoroutine(val owner: ExpandFragment, val mode: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each source is collected for as long as the scope lives; collect never returns.
        when (mode) {
            0 -> owner.getViewModel().uiDispatcher.collect(CropListCollector(owner, 0))
            1 -> owner.getViewModel().ioDispatcher.collect(CropListCollector(owner, 1))
            else -> {
                owner.helperLazy.value.cpuDispatcher.collect(CropListCollector(owner, 2))
            }
        }
    }
}
