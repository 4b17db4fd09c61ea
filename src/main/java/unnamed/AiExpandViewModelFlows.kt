package unnamed

import com.bravonex.pridavio.data.itembean.expand.ExpandRecordChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/*
 * The expand screen's event flows, as ScreenLoadCoroutine collects them from the view model.
 */

/**
 * Crop-list positions to scroll to (mode 0): the crop mode of the ratio being edited (0 the
 * original frame, 1 free, then the fixed ratios), each time it changes.
 */
val AiExpandViewModel.uiDispatcher: Flow<Int>
    get() = (chainStore as Flow<*>).map { (it as? ExpandRecordChain)?.mEditingProperty?.fit?.index }
        .filterNotNull()
        .distinctUntilChanged()

/** The touch handler's expand events (mode 1): each refreshes the start button. */
val AiExpandViewModel.ioDispatcher: Flow<Any?>
    get() = expandTaskEvents.flow

/** Restart requests (mode 2): each opens the expand Pro page. */
val AiExpandViewModel.cpuDispatcher: Flow<Any?>
    get() = restartEvents.flow
