/*
 * Supplies the collage background panel. The panel's height comes from the
 * background_fragment_height dimension resource. Once the view exists, the binding's scroll view
 * gets a BackgroundScrollListener built from its maximum translation and this fragment's offset,
 * and its own scrolling is switched off.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bravonex.pridavio.databinding.FragmentImageBgCollageBinding
import lornenor.pictureeditor.photoeditor.R

class BgCollageFragment : BackgroundFragment() {
    val viewModel: BgCollageViewModel by viewModels()

    override fun getContentHeight(): Int {
        // Reading the delegate creates the view model
        viewModel
        // getDimension returns a float in pixels, and toInt truncates it toward zero.
        return hostActivity.resources.getDimension(R.dimen.background_fragment_height).toInt()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val f = getTranslationOffset()
        val maxTranslationY = (binding as FragmentImageBgCollageBinding).scrollView.getMaxTranslationY()
        (binding as FragmentImageBgCollageBinding).scrollView.setScrollLayoutListener(BackgroundScrollListener(this, maxTranslationY, f))
        (binding as FragmentImageBgCollageBinding).scrollView.setDisableScroll(true)
    }
}
