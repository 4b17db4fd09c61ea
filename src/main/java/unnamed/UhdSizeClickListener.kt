package unnamed

import android.view.View

/**
 * The UHD row of the upscale save dialog. For a premium user (as it was when the row was bound)
 * it toggles the UHD check mark like the other sizes; otherwise it opens the Pro page, the way
 * the upscale screen's own UHD lock does.
 */
class UhdSizeClickListener(private val isPremium: Boolean, private val dialog: UpscaleSaveDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isPremium) {
            val mark = dialog.binding.uhdImg
            mark.visibility = if (mark.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
            dialog.updateSaveButton()
        } else {
            (dialog.activity as? ImageBaseEditActivity)?.showProPage("Upscale", UpscaleProIdentify("Upscale_save_all_result_locked"), true)
        }
    }
}
