/*
 * Shows a dialog about saving the original image, laid out by whether BillingHelper reports a pro
 * user. Pro users get a 40dp start button and no free-unlock line. Other users get a 52dp button
 * and a count built from the FreeUsesNum argument. Each of the three buttons gets a
 * SaveOriginalClickListener with its own index: start 0, save now 1, close 2.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravonex.pridavio.databinding.DialogExpandSaveOriImageBinding
import com.bravonex.pridavio.ui.fragment.dialog.BaseDialogFragment
import lornenor.pictureeditor.photoeditor.R

class SaveOriginalDialog : BaseDialogFragment() {

    lateinit var mBinding: DialogExpandSaveOriImageBinding

    /** The key the buttons send their result under (the opener's result listener). */
    var requestKey: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogExpandSaveOriImageBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun getAnalyticsName(): String {
        return "SaveOriginalPhotoDialog"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activty = mContext
        val isPremium = BillingHelper.getInstance(activty).isPro
        if (isPremium) {
            mBinding.freeUnlockToady.visibility = View.GONE
            mBinding.start.run {
                // Assigning layoutParams back to itself makes the view apply the new height;
                // changing the height field alone does not request a new layout.
                layoutParams.height = DensityUtils.dpToPx(activty, 40f)
                layoutParams = layoutParams
            }
        } else {
            mBinding.start.run {
                layoutParams.height = DensityUtils.dpToPx(activty, 52f)
                layoutParams = layoutParams
            }
            val freeFilterNum = arguments?.getString("FreeUsesNum")
            // A missing FreeUsesNum argument prints as null, giving " null/3"; the leading space
            // is part of the formatted argument.
            val text = activty.resources.getString(R.string.free_unlocks_today_n, " $freeFilterNum/3")
            mBinding.freeUnlockToady.text = text
            mBinding.freeUnlockToady.visibility = View.VISIBLE
        }
        mBinding.start.setOnClickListener(SaveOriginalClickListener(this, 0))
        mBinding.saveNow.setOnClickListener(SaveOriginalClickListener(this, 1))
        mBinding.imgClose.setOnClickListener(SaveOriginalClickListener(this, 2))
    }
}
