package unnamed

import android.os.Bundle
import com.bravonex.pridavio.data.event.ProFromIdentify
import lornenor.pictureeditor.photoeditor.R

/**
 * Opens the Pro page over a screen (an editor, or home for the gallery's pro banner), as MainActivity.showProPage does over home: source is
 * its "Key_Pro_From", identify its "Key_Pro_From_Identify" (the tool that asked, handed back in
 * ProCloseEvent/PurchasedEvent); animate slides it in. Nothing happens while one is shown.
 * (The tool pages call it on their activity; an ImageBaseEditActivity member of this shape would
 * take its place.)
 */
fun BaseActivity.showProPage(source: String, identify: ProFromIdentify?, animate: Boolean) {
    if (AppUtils3.findActiveFragment(this, ProImageContainerFragment::class.java) != null) {
        return
    }
    val bundle = Bundle()
    bundle.putString("Key_Pro_From", source)
    bundle.putSerializable("Key_Pro_From_Identify", identify)
    if (animate) {
        AppUtils3.showFullFragment(this, ProImageContainerFragment::class.java, bundle)
    } else {
        AppUtils3.addFragmentWithAnim(this, ProImageContainerFragment::class.java, R.id.full_fragment_container, 0, 0, 0, 0, bundle, false)
    }
}
