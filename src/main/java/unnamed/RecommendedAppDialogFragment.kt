/*
 * Shows a dialog promoting one recommended app. onCreateView inflates the binding. onViewCreated
 * then reads the RecommendedAppInformation passed as a Serializable argument, fills the title,
 * description, banner and icon from it, and wires the content area and close button to
 * AppInfoClickListener. mInfo is set only in onViewCreated.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravonex.pridavio.data.itembean.save.RecommendedAppInformation
import com.bravonex.pridavio.databinding.DialogRecommendedAppBinding
import com.bravonex.pridavio.ui.fragment.dialog.BaseDialogFragment
import lornenor.pictureeditor.photoeditor.R

class RecommendedAppDialogFragment : BaseDialogFragment() {

    private lateinit var mBinding: DialogRecommendedAppBinding
    lateinit var mInfo: RecommendedAppInformation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the returned root is what the dialog
        // shows.
        mBinding = DialogRecommendedAppBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun getAnalyticsName() = "RecommendedAppDialogFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        // A transparent window background lets the layout's own shape show, and 0.6 dims the
        // screen behind the dialog.
        dialog!!.window!!.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.6f)
        }

        // This throws if the arguments are missing or the value under this key is of another type;
        // reading mInfo before this line throws too.
        mInfo = requireArguments().getSerializable("Arguments_Info") as RecommendedAppInformation

        mBinding.tvExploreMore.text = mInfo.getTitle(context)
        mBinding.tvExploreMoreDesc.text = mInfo.getDescription(context)

        // Both views share one listener class, told apart by its type: 0 hands the app to the save
        // page (result "cq5"), 1 only closes.
        mBinding.exploreMoreClickContent.setOnClickListener(AppInfoClickListener(this, 0))
        mBinding.ivClose.setOnClickListener(AppInfoClickListener(this, 1))

        // The banner falls back to the placeholder shape, while the icon passes 0 instead.
        AppUtils.loadImageWithDefault(
            1,
            mInfo.getBanner(),
            R.drawable.shape_item_place,
            mBinding.ivBanner
        )
        AppUtils.loadImageWithDefault(
            1,
            mInfo.getIcon(),
            0,
            mBinding.ivExploreMore
        )

    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
