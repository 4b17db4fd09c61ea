package unnamed

import android.graphics.Color
import android.os.Bundle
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

    private var skinToneAdapter: SkinToneAdapter? = null
    private var layoutManager: CenterLayoutManager? = null

    override val fragmentTag: String
        get() = "SkinToneFragment"

    override fun createPresenter(view: BaseMvpFragment<*, *, *>): SkinTonePresenter {
        return SkinTonePresenter(this)
    }

    override fun onResume() {
        super.onResume()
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
        skinToneAdapter!!.setNewData(SkinToneRvItem.createItems(localeContext))
        layoutManager = CenterLayoutManager(
            localeContext,
            OrientationHelper.HORIZONTAL,
            false
        )
        binding.rvSkinTone.layoutManager = layoutManager
        // With no item animator, selection changes redraw without change animations.
        binding.rvSkinTone.itemAnimator = null
        binding.rvSkinTone.adapter = skinToneAdapter
        binding.applyCancelCantainer.ivBtnCancel.setOnClickListener(this)
        binding.applyCancelCantainer.ivBtnApply.setOnClickListener(this)
        // Range 0 to 100, starting at 0, with zero at the left end rather than the centre.
        binding.topContainer.setSeekBarValue(0, 100, 0)
        binding.topContainer.binding.sbFirst.setZeroProgressInCenter(false)
        binding.topContainer.setControlVisibilities(
            View.INVISIBLE, View.VISIBLE, View.VISIBLE
        )
        binding.topContainer.setSeekBarAttachValue(Color.TRANSPARENT, 0)
        binding.topContainer.setOnClickAndProgressChangeListener(object :
            SeekBarContainer.OnProgressChangedListener {
            override fun onAttachButtonClick(view: View?) {
            }

            override fun onProgressChanged(seekBarContainer: SeekBarContainer?, progress: Int) {
                presenter.onProgressChanged(progress)
            }
        })
        skinToneAdapter?.setOnItemClickListener { adapter, view, position ->
            presenter.onItemSelected(position)
        }
        // Throws ClassCastException if the current item is not a ContainerItem.
        val containerItem = presenter.graphicsManager.currentItem as ContainerItem
        presenter.containerItem = containerItem
        val editingGridItem = containerItem.editingGridItem
        // Without a grid item, or without a skin tone property with a valid mask, there is nothing
        // to edit, so the editor is closed.
        if (editingGridItem == null) {
            logMessage("SkinTonePresenter", "editingGridItem == null")
            presenter.closeEditor()
        } else {
            val skinToneProperty = editingGridItem.skinToneProperty
            if (skinToneProperty != null && skinToneProperty.isMaskValid) {
                skinToneProperty.pending = false
                presenter.skinToneProperty = skinToneProperty
                presenter.requestUnlock()
            } else {
                logMessage("SkinTonePresenter", "mSkinToneProperty == null or mask invalid")
                presenter.closeEditor()
            }
        }
        skinToneAdapter?.also {
            it.setSelectedPosition(presenter.selectStyle(it.data))
        }
        presenter.requestUnlock()
        // Runs in the view lifecycle scope, so the binding is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            bindViewModel()
        }
    }

    /**
     * Always false. Back presses are handled in handleBackPress instead.
     */
    override fun allowsBackPress(): Boolean {
        return false
    }

    override fun onClick(view: View) {
        // While isPro() is true, both buttons do nothing.
        if (Premium.getInstance().isPro()) {
            return
        }
        val id = view.id
        if (id == R.id.iv_btn_cancel) {
            toolActions.cancel()
            // Cancel reverts the tool actions and then selects item 50, the same as
            // handleBackPress.
            presenter.onItemSelected(50)
        } else if (id == R.id.iv_btn_apply) {
            // Saves only when something changed. Otherwise it only reports the selected item's
            // event and resets the progress to 50.
            if (toolActions.isChanged()) {
                toolActions.save()
            } else {
                // Stays empty when there is no property, the property is default, or no item is
                // selected, so nothing is reported.
                var eventName = ""
                val skinToneProperty = presenter.skinToneProperty
                if (skinToneProperty != null && !skinToneProperty.isDefault) {
                    presenter.selectedItem?.eventName?.let {
                        eventName = it
                    }
                }

                if (eventName.isNotEmpty()) {
                    ErrorReporter.report(localeContext, "ToneSave", eventName)
                }
                presenter.onProgressChanged(50)
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSkinToneBinding {
        return FragmentSkinToneBinding.inflate(inflater, container, false)
    }

    /**
     * Always consumes the press. It cancels unless the actions are already saved.
     */
    override fun handleBackPress(): Boolean {
        if (toolActions.isSaved()) {
            return true
        }
        toolActions.cancel()
        presenter.onItemSelected(50)
        return true
    }
}
