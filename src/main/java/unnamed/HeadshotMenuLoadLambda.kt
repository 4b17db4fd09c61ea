/*
 * Feeds headshot menu items to the owning fragment in one of two ways, chosen by kind.
 */
package unnamed

import com.bravonex.pridavio.data.itembean.headshot.HeadshotMenuLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class HeadshotMenuLoadLambda(
    private val owner: HeadshotFragment,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 is a one-shot refresh. Local items are read and set only when the cloud download
        // returns true. On false, the fragment's menu is left as it was.
        if (kind == 0) {
            val context = owner.localeContext
            if (HeadshotMenuLoader.downloadCloudJson(context)) {
                val menuData = HeadshotMenuLoader.loadLocalItems(owner.localeContext)
                owner.setMenuItems(menuData)
            }
        } else {
            // Collecting the state never completes.
            owner.initialMenuLoader.value.menuState.collect(
                FlowCollector { items -> owner.setMenuItems(items) },
            )
        }
    }
}
