package unnamed

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar

/**
 * The expand size seek bar (100..200 %) and the feedback report listener of the expand screen.
 * Moving the bar sets the editing property's zoom; releasing it or a sent report refreshes the
 * start and compare buttons.
 */
class ExpandSeekAction(@JvmField val fragment: ExpandFragment) :
    SeekBarChangeListener, UpActionListener2, () -> Unit {
    override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        val presenter = fragment.presenter as ExpandPresenter? ?: return
        presenter.setExpandPercent(progress)
    }

    override fun onUpAction() = invoke()

    override fun invoke() {
        fragment.updateStartButton()
        fragment.refreshCompareButton()
    }
}
