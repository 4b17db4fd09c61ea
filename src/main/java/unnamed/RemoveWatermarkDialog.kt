package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bravonex.pridavio.databinding.DialogRemoveWatermarkBinding
import com.bravonex.pridavio.ui.fragment.dialog.BaseDialogFragment
import lornenor.pictureeditor.photoeditor.R
import kotlinx.coroutines.flow.MutableSharedFlow

class RemoveWatermarkDialog : BaseDialogFragment() {

    lateinit var mBinding: DialogRemoveWatermarkBinding

    override fun getAnalyticsName(): String = "RemoveWatermarkDialog"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_BottomInOutAnim)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style is set before onCreateDialog builds the dialog; mBinding comes later,
        // in onCreateView.
        initStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogRemoveWatermarkBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window exists by onViewCreated, so it is sized here; the !! throws if the fragment
        // is shown without a dialog.
        val window = dialog?.window!!
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setDimAmount(0.6f)
        // The dialog window never takes key input focus, so key events go to the window behind it.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        mBinding.tip.text = "${getString(R.string.all_inclusive)}, ${getString(R.string.no_ads_evermore)}"
        // The root fills the screen, so a tap anywhere dismisses the dialog.
        mBinding.root.setOnClickListener { dismiss() }
        mBinding.remove.setOnClickListener { actions.tryEmit(ACTION_REWARD) }
        mBinding.pro.setOnClickListener { actions.tryEmit(ACTION_PRO) }
    }

    /** The user's choices in the dialog: [ACTION_REWARD] or [ACTION_PRO]. */
    val actions = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /**
     * Closes the dialog; allowStateLoss also closes it after the host saved its state. The
     * second flag only mirrors the callers (false everywhere).
     */
    fun close(allowStateLoss: Boolean, @Suppress("UNUSED_PARAMETER") animate: Boolean) {
        if (!isAdded) return
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    /**
     * Handles the dialog's choices for the carton screen until the dialog goes away: the
     * rewarded ad unlocks "<unlockId>_Watermark" of the current item (CartonFragment removes the
     * watermark when it completes), Pro opens the Pro page.
     */
    suspend fun collectRewardActions(fragment: CartonFragment) {
        actions.collect { action ->
            val item = (fragment.presenter as CartonPresenter?)?.currentItem ?: return@collect
            if (action == ACTION_REWARD) {
                mBinding.btnLoading.visibility = View.VISIBLE
                fragment.unlockItem(item, item.mUnlockId + "_Watermark")
            } else {
                fragment.showProFragment(item, "watermark_aigcSave")
            }
        }
    }

    companion object {
        const val ACTION_REWARD = 0
        const val ACTION_PRO = 1
    }
}
