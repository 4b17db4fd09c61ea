package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * Result of the save-original dialog on the expand screen (request key
 * "...SaveOriginalPhotoDialog.FragmentResultListener"). Its "action" is the dialog button:
 * 0 expands again (the start button's click), 1 saves the result now; 2 (close) does nothing.
 */
class SaveOriginalResultListener(@JvmField val fragment: ExpandFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (result.getInt(KEY_ACTION, -1)) {
            0 -> {
                val root = fragment.view
                if (root != null) ExpandActionListener(fragment, 8).onClick(root)
            }
            1 -> fragment.openResultPreview()
        }
    }

    companion object {
        const val KEY_ACTION = "action"
    }
}
