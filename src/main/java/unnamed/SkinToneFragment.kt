/*
 * Runs the skin tone editing screen: a horizontal list of tones, a 0 to 100 strength seek bar and
 * apply and cancel buttons, all forwarding to SkinTonePresenter. onViewCreated binds the presenter
 * to the primary ContainerItem, and uses its editing grid item's tone property when its bitmaps
 * are valid, otherwise notifies the presenter. It then selects the matching list entry and starts
 * SkinToneUpdateJob. While the UI is busy, the buttons and back press are ignored.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.OrientationHelper
import com.bramerel.process.photographics.data.graphics_item.ContainerItem
import com.bravonex.pridavio.data.itembean.skintone.SkinToneRvItem
import com.bravonex.pridavio.databinding.FragmentSkinToneBinding
import com.bravonex.pridavio.ui.adapter.recyclerview.SkinToneAdapter
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager
import lornenor.pictureeditor.photoeditor.R
import kotlinx.coroutines.launch

class SkinToneFragment :
    BaseEditFragment<FragmentSkinToneBinding, SkinToneView, SkinTonePresenter>(),
    SkinToneView,
    View.OnClickListener {

    @JvmField var skinToneAdapter: SkinToneAdapter? = null
    @JvmField var layoutManager: CenterLayoutManager? = null

    override fun getFragmentTag(): String =
        "SkinToneFragment"

    override fun createPresenter(view: BaseMvpFragment<*, *, *>): SkinTonePresenter {
        return SkinTonePresenter(this)
    }

    override fun onResume() {
        super.onResume()
        // requestUnlock runs on every resume as well as in onViewCreated, so the presenter sees it
        // repeatedly.
        presenter.requestUnlock()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setVisible(binding.applyCancelCantainer.groundContral, true)
        with(binding.applyCancelCantainer.groundContral) {
            showFirstTabOnly()
            hideTabIcon()
            hideIndicator()
            setFirstTabText(getString(R.string.bottom_navigation_skin_tone))
        }
        skinToneAdapter = SkinToneAdapter(localeContext)
        // The data must be set here because setSelectedPosition further down reads it.data to pick
        // the position.
        skinToneAdapter!!.setNewData(SkinToneRvItem.createItems(localeContext))
        layoutManager = CenterLayoutManager(
            localeContext,
            OrientationHelper.HORIZONTAL,
            false
        )
        binding.rvSkinTone.layoutManager = layoutManager
        binding.rvSkinTone.itemAnimator = null
        binding.rvSkinTone.adapter = skinToneAdapter
        binding.applyCancelCantainer.ivBtnCancel.setOnClickListener(this)
        binding.applyCancelCantainer.ivBtnApply.setOnClickListener(this)
        binding.topContainer.setSeekBarValue(0, 100, 0)
        // Passing false keeps zero progress at the left end instead of the middle.
        binding.topContainer.binding.sbFirst.setZeroProgressInCenter(false)
        binding.topContainer.setControlVisibilities(
            View.INVISIBLE, View.VISIBLE, View.VISIBLE
        )
        binding.topContainer.setSeekBarAttachValue(Color.TRANSPARENT, 0)
        binding.topContainer.setOnClickAndProgressChangeListener(object :
            ClickAndProgressListener {
            override fun onResetClick() {
            }

            override fun onAdjustValueChanged(progress: Int, fromUser: Boolean, index: Int) {
                // fromUser and index are ignored, so programmatic progress changes also update the
                // strength.
                presenter.updateStrength(progress)
            }
            override fun onTouch(view: View, event: MotionEvent): Boolean = false
        })
        skinToneAdapter?.setOnItemClickListener { adapter, view, position ->
            TaskDispatcher(28, this).onItemClick(adapter, view, position)
        }
        // The cast assumes the primary item is a ContainerItem and throws otherwise; graphicItem
        // is set before the tone state is read.
        val containerItem = presenter.serviceState.primary as ContainerItem
        presenter.graphicItem = containerItem
        val editingGridItem = containerItem.editingGridItem
        if (editingGridItem == null) {
            logMessage("SkinTonePresenter", "editingGridItem == null")
            presenter.notifyViewChanged()
        } else {
            val skinToneProperty = editingGridItem.borderStyle
            // Only an existing property with valid bitmaps becomes the tone state; isProcessing is
            // cleared so the reused property does not start marked busy.
            if (skinToneProperty != null && skinToneProperty.areBitmapsValid()) {
                skinToneProperty.isProcessing = false
                presenter.toneState = skinToneProperty
                presenter.requestUnlock()
            } else {
                logMessage("SkinTonePresenter", "mSkinToneProperty == null or mask invalid")
                presenter.notifyViewChanged()
            }
        }
        skinToneAdapter?.also {
            it.setSelectedPosition(presenter.selectStyle(it.data))
        }
        presenter.requestUnlock()
        // The job runs in the view's lifecycle scope and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            SkinToneUpdateJob(this@SkinToneFragment).invoke(this)
        }
    }

    /**
     * Always returns false, whatever the UI state.
     */
    fun allowsBackPress(): Boolean {
        return false
    }

    override fun onClick(view: View) {
        // While the screen is busy, both buttons do nothing.
        if (isUiBusy()) {
            return
        }
        val id = view.id
        if (id == R.id.iv_btn_cancel) {
            presenter.onCancel(50)
        } else if (id == R.id.iv_btn_apply) {
            // When matting is supported, apply proceeds without logging an analytics event.
            if (presenter.isMattingSupported()) {
                presenter.onProgressChanged(50)
            } else {
                // The name stays empty when the tone state is null or default, or the selected
                // item or its eventName is null, and then no ToneSave event is logged.
                var eventName = ""
                val skinToneProperty = presenter.toneState
                if (skinToneProperty != null && !skinToneProperty.isDefault) {
                    presenter.selectedItem?.eventName?.let {
                        eventName = it
                    }
                }

                if (eventName.isNotEmpty()) {
                    Analytics.logEvent(localeContext, "ToneSave", eventName)
                }
                presenter.onProgressChanged(50)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HasRootView {
        return FragmentSkinToneBinding.inflate(inflater, container, false)
    }

    /**
     * Always returns true, so back is consumed: a busy UI ignores it, and otherwise it cancels
     * like the cancel button.
     */
    override fun onBackPressed(): Boolean {
        if (isUiBusy()) {
            return true
        }
        presenter.onCancel(50)
        return true
    }

    private fun logMessage(tag: String, message: String) = Logger2.warn(tag, message)
}
