/*
 * When the skin tone config loader reports an update, this job rebuilds the skin tone list shown
 * by a SkinToneFragment. It does nothing if there is no update or the fragment has no adapter. If
 * the current selection's style is missing from the new items, the old list is kept. Otherwise the
 * list is replaced and the presenter picks and unlocks a style.
 */
package unnamed

import com.bravonex.pridavio.data.itembean.skintone.SkinToneConfigLoader
import com.bravonex.pridavio.data.itembean.skintone.SkinToneRvItem
import kotlinx.coroutines.CoroutineScope

class SkinToneUpdateJob(private val fragment: SkinToneFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!SkinToneConfigLoader.updateIfNeeded(fragment.localeContext)) return
        val adapter = fragment.skinToneAdapter
        if (adapter == null) return
        
        val companion = SkinToneRvItem.Companion
        val items = companion.createItems(fragment.localeContext)
        val selectedItem = adapter.getItem(adapter.selectedPosition) as SkinToneRvItem?
        val currentStyleKey: String? = selectedItem?.styleKey
        // Keep the current list if the selected style would disappear
        if (currentStyleKey != null) {
            val contains = items.any { it.styleKey == currentStyleKey }
            if (!contains) return
        }
        
        adapter.setNewData(items)
        // The selection is recomputed from the new items, because the old position may point to a
        // different entry.
        adapter.selectedPosition = (fragment.presenter as SkinTonePresenter).selectStyle(items)
        (fragment.presenter as SkinTonePresenter).requestUnlock()
    }
}
