package unnamed

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Back button of a tool's progress dialog. Kind 3: the headshot screen, whose back re-shows the
 * dialog and cancels the processing (HeadshotFragment.handleBack); dialogRef is the dialog it
 * belongs to.
 */
class DialogBackCallback(
    @JvmField val kind: Int,
    @JvmField val fragment: HeadshotFragment,
    @JvmField val dialogRef: Ref.ObjectRef<ProgressAiDialog?>
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (dialogRef.element?.isAdded == true) {
            fragment.handleBack()
        }
    }
}
