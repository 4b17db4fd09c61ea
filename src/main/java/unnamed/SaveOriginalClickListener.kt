package unnamed

import android.os.Bundle
import android.view.View

/**
 * Buttons of the save-original dialog: 0 expand again ("onStartClick"), 1 save now
 * ("onSaveNowClick"), 2 close. The first two send their flag under the dialog's request key (the
 * expand screen's SaveOriginalResultListener acts on it); each closes the dialog.
 */
class SaveOriginalClickListener(@JvmField val dialog: SaveOriginalDialog, @JvmField val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (dialog.isAdded && index < 2) {
            dialog.parentFragmentManager.setFragmentResult(
                dialog.requestKey ?: REQUEST_KEY,
                Bundle().apply { putBoolean(if (index == 0) "onStartClick" else "onSaveNowClick", true) }
            )
        }
        dialog.dismissAllowingStateLoss()
    }

    companion object {
        const val REQUEST_KEY =
            "com.bravonex.pridavio.ui.fragment.tools.expand.SaveOriginalPhotoDialog.FragmentResultListener"
    }
}
