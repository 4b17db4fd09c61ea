/*
 * Shows a full-screen, transparent, undimmed dialog that hosts a single CartonIapFragment, created
 * lazily once per dialog instance. When its view is created, it removes any other
 * CartonIapFragment restored under the same tag, sets the fragment's close callback and adds the
 * fragment to the container if it is not added yet. showCartonIapDialog shows the dialog if needed
 * and then hands the fragment its item in a coroutine on the dialog's lifecycle scope.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.bravonex.pridavio.data.itembean.tools.CartonItem
import com.bravonex.pridavio.databinding.DialogCaronIapContainerBinding
import com.bravonex.pridavio.ui.fragment.dialog.BaseDialogFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.coroutineScope

class CartonIapDialog : BaseDialogFragment() {
    /**
     * The lazy value keeps one fragment for the dialog's lifetime, so the tag check in
     * onViewCreated can tell it apart from a restored copy.
     */
    val presenterLazy = lazy { CartonIapFragment() }

    override fun getAnalyticsName(): String {
        return "CartonIapDialog"
    }

    fun getPresenter(): CartonIapFragment {
        return presenterLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStyle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogCaronIapContainerBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog!!.window!!
        val attributes = window.attributes
        // -1 is MATCH_PARENT, so the window fills the screen. Color 0 is fully transparent, and a
        // dim amount of 0 leaves the content behind unshaded.
        attributes.height = -1
        attributes.width = -1
        window.attributes = attributes
        window.setBackgroundDrawable(ColorDrawable(0))
        window.setDimAmount(0.0f)
        window.addFlags(8)
        val findFragmentByTag = childFragmentManager.findFragmentByTag(CartonIapFragment::class.java.name)
        // Drop a stale fragment restored by the system so only the current one is shown.
        if (findFragmentByTag is CartonIapFragment) {
            if (findFragmentByTag != getPresenter()) {
                childFragmentManager.beginTransaction().apply {
                    remove(findFragmentByTag)
                }.commit()
            }
        }
        getPresenter().onCloseCallback = ActionConsumer(1, this)
        // The offer page itself goes into this dialog's container; its item is bound as it opens.
        if (!getPresenter().isAdded) childFragmentManager.beginTransaction().add(lornenor.pictureeditor.photoeditor.R.id.container, getPresenter(), CartonIapFragment::class.java.name).commit()
    }

    fun showCartonIapDialog(cartonItem: CartonItem, fragmentManager: FragmentManager) {
        try {
            // Shown only when not already added, so a second call just updates the item.
            if (!isAdded) show(fragmentManager, CartonIapDialog::class.java.name)
            var fragmentScope = lifecycle.coroutineScope

            // The item is set inside the dialog's lifecycle scope rather than directly in this
            // call.
            fragmentScope.launch  {
                getPresenter().item = cartonItem
            }
        } catch (unused: java.lang.Exception) {
        }
    }
}
