package unnamed

import android.os.Bundle
import android.view.View

/**
 * Buttons of the save-original dialog: 0 expand again ("start"), 1 save now, 2 close. Each sends
 * its index as "action" under the dialog's request key (the expand screen's
 * SaveOriginalResultListener acts on it), then closes the dialog.
 */
class SaveOriginalClickListener(@JvmField val dialog: SaveOriginalDialog, @JvmField val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (dialog.isAdded) {
            dialog.parentFragmentManager.setFragmentResult(
                dialog.requestKey ?: REQUEST_KEY,
                Bundle().apply { putInt(SaveOriginalResultListener.KEY_ACTION, index) }
            )
        }
        dialog.dismissAllowingStateLoss()
    }

    companion object {
        const val REQUEST_KEY =
            "com.bravonex.pridavio.ui.fragment.tools.expand.SaveOriginalPhotoDialog.FragmentResultListener"
    }
}
