/*
 * Shows the tattoos of one group in a square-celled grid, picking the group from the parent
 * fragment's group list by this page's group position. The grid's span, cell size and spacing
 * decoration come from screen density and are rebuilt when the column count changes; the adapter
 * is created once and reattached after the view is recreated. When the group's unlock type is
 * non-zero and billing reports it locked, an unlock overlay is shown over faded rows. A purchase
 * event hides the overlay; a finished reward ad for this group re-applies the selected row.
 * Tapping a row goes to the presenter, and addTattoo turns a row into a placed item on the image
 * being edited.
 */
package unnamed

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bravonex.pridavio.data.event.PurchasedEvent
import com.bravonex.pridavio.data.itembean.tattoo.TattooGroup
import com.bravonex.pridavio.data.itembean.tattoo.TattooRvItem
import com.bravonex.pridavio.databinding.FragmentTattooInsideBinding
import com.bravonex.pridavio.ui.adapter.recyclerview.tattoo.TattooRvAdapter
import lornenor.pictureeditor.photoeditor.R
import kotlinx.coroutines.launch
import kotlin.math.min
import com.chad.library.adapter.base.listener.OnItemClickListener
import unnamed.ObjectsUtil as CollectionUtil
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.Subscribe

class TattooInsideFragment : BaseEditFragment<FragmentTattooInsideBinding,FaceAdjustViewContract, TattooLoadListener>(), FaceAdjustViewContract,
    EditorCallback {
    private val tattooViewModel: TattooRuntime by viewModels()
    /**
     * Scoped to the parent fragment, so sibling pages under the same parent read the same group
     * list.
     */
    private val tattooGroupViewModel: TattooGroupViewModel by viewModels({ requireParentFragment() })
    private val unlockViewModel: EditViewModel by viewModels({ requireActivity() })
    /**
     * Kept so updateLayout can remove the previous decoration before adding a new one.
     */
    private var itemDecoration: GridSpacingDecoration? = null
    /**
     * Compared in onConfigurationChanged to decide whether the grid must be rebuilt; updateLayout
     * overwrites it.
     */
    private var columnCount = DensityUtils.getColumnCount(localeContext)
    var tattooAdapter: TattooRvAdapter? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTattooInsideBinding {
        return  FragmentTattooInsideBinding.inflate(inflater, container, false)
    }

    /**
     * The presenter gets this fragment as its view, the three view models, and this fragment as
     * the lifecycle owner.
     */
    override fun createPresenter(presenterArgs: BaseMvpFragment<*, *, *>): BasePresenter {
        return TattooLoadListener(this, tattooViewModel, unlockViewModel, scope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the reward helper from calling onRewardAdsCompleted once this view is gone.
        adUnlockListener?.removeOnFinishListener(this)
        unlockAnimator?.let {
            it.cancel()
        }
    }

    override fun getFragmentTag(): String {
        return "TattooInsideFragment"
    }

    override fun onResume() {
        super.onResume()
        updateUnlockView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before updateUnlockView, because setAdUnlockVisible returns early while the
        // adapter is still null.
        updateLayout(DensityUtils.getColumnCount(localeContext))
        updateUnlockView()
        // currentGroup is read from this list, so the overlay is re-evaluated each time the groups
        // change.
        tattooGroupViewModel.groups.observe(viewLifecycleOwner) {
            updateUnlockView()
        }
        // The page's rows are its group's tattoos, refilled when the groups load.
        tattooGroupViewModel.groups.observe(viewLifecycleOwner, TaggedFunction(1, UiUpdateFunction(9, this)))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can arrive while there is no view; there is then nothing to
        // relayout.
        if (binding == null) {
            return
        }
        val newColumnCount = DensityUtils.getColumnCount(localeContext)
        // Rebuilds only when the count differs from the one stored by the last updateLayout.
        if (newColumnCount != columnCount) {
            updateLayout(newColumnCount)
        }
    }

    var adUnlockListener: RewardAdsHelper? = null
    private var unlockAnimator: ObjectAnimator? = null
    private fun setAdUnlockVisible(visible: Boolean) {
        // Does nothing before updateLayout has created the adapter or while the fragment is being
        // removed.
        if (tattooAdapter == null || isRemoving) {
            return
        }
        tattooAdapter?.let {
            // Rebinds every row so the faded flag takes effect on rows already on screen.
            it.faded = visible
            it.notifyDataSetChanged()
        }
        ViewUtils.setVisible(binding.adUnlockView, visible)
    }

    private fun updateUnlockView() {
        // With no group or no items there is nothing to unlock, and the overlay is left as it is.
        val group = currentGroup ?: return

        if (group.mItems.isNullOrEmpty()) {
            return
        }
        val sample = group.mItems.firstOrNull() ?: return
        val id = unlockId
        // An unlocked group hides the overlay, and none of the button wiring below is done.
        if (BillingHelper.getInstance(localeContext).isUnlocked(group.mUnlockType, 7, id)) {
            setAdUnlockVisible(false)
            return
        }
        // A group whose unlock type is 0 gets no overlay; its current visibility is left
        // unchanged.
        val isAdUnlock = group.mUnlockType != 0
        if (!isAdUnlock) {
            return
        }
        // This page listens for ad completion only when the activity's helper is serving this
        // group's unlock id.
        adUnlockListener = hostActivity.getUnlockStat()
        adUnlockListener?.let {
            if (it.unlockId == id) {
                it.addOnFinishListener(this)
            }
        }
        setAdUnlockVisible(true)
        binding.adUnlockView.setContentOffset(40)
        binding.adUnlockView.proButton?.setOnClickListener(View.OnClickListener {
            val args = Bundle()
            args.putString("unlockType", unlockId)
            AdDialogListener.openProPage(this, "tattoo")
        })
        binding.adUnlockView.unlockButton?.setOnClickListener(View.OnClickListener {
            // Reads the group again at click time, since the shown group can change after the
            // listener is set.
            val group2 = currentGroup ?: return@OnClickListener
            if (group2.mItems.isNullOrEmpty()) {
                return@OnClickListener
            }
            group2.mItems.firstOrNull() ?: return@OnClickListener
            val adMediationHelper = hostActivity.getUnlockStat() ?: return@OnClickListener
            // Acts only when the activity's helper belongs to this group's unlock id and is not
            // already loading.
            if (adMediationHelper.unlockId == unlockId && !adMediationHelper.isLoading()) {
                binding.adUnlockView.showUnlockResult(
                    -1,
                    R.color.common_text_color_primary,
                    1000
                )
                adMediationHelper.cancelAd()
                RewardAdsHelper.show(adMediationHelper, true, 0)
            }
        })
        // The overlay takes the first item's unlock type, while the billing check above used the
        // group's.
        binding.adUnlockView.setUnlockType(sample.mUnlockType)
    }

    /**
     * getOrNull returns null instead of throwing when the list is absent or the position is out of
     * range; for example, position 3 with two groups gives null. Callers treat null as nothing to
     * do.
     */
    val currentGroup: TattooGroup?
        get() = (tattooGroupViewModel.groups.currentValue() as List<Any>?)?.getOrNull(tattooViewModel.groupPosition) as TattooGroup?

    val unlockId: String
        get() {
            // Falls back to an empty string when there is no group or it has no items; otherwise
            // the first item's id stands for the whole group.
            val group = currentGroup ?: return ""
            if (group.mItems.isNullOrEmpty()) {
                return ""
            }
            val sample = group.mItems.firstOrNull() ?: return ""
            return sample.mUnlockId
        }

    override fun onRewardAdsCompleted(id: String, providerType: String, placementId: String) {
        // The overlay is refreshed for every completion, but the selection is re-applied only when
        // the finished ad belongs to this page's group.
        updateUnlockView()
        if (id != unlockId) {
            return
        }
        // Launched in this fragment's lifecycle scope, so the work is cancelled once the fragment
        // is destroyed.
        scope.lifecycleScope.launch {
            refreshSelection(true)
        }
    }

    /**
     * Any purchase hides the overlay, whatever group this page shows.
     */
    @Subscribe
    fun onEvent(proChangeEvent: PurchasedEvent) {
        setAdUnlockVisible(false)
    }

    private fun updateLayout(columnCount: Int) {
        this.columnCount = columnCount
        val margin = localeContext.resources.getDimension(R.dimen.default_text_size)
            .toInt()
        // The span is capped at 6: if the helper returns 8 the grid gets 6 columns, and if it
        // returns 5 it gets 5. Cell width is computed for that many cells per row, and height is
        // set equal to it.
        val rowCount = min(DensityUtils.getVisibleItemCount(localeContext, 4), 6)
        val itemSize = CollectionUtil.calculateItemWidth(
            localeContext,
            localeContext.resources.getDimension(R.dimen.recycle_view_padding).toInt(),
            margin,
            rowCount.toFloat()
        )
        binding.rvTattoo.layoutManager = GridLayoutManager(localeContext, rowCount)
        // Disables item animations for the grid.
        binding.rvTattoo.itemAnimator = null
        val decoration = GridSpacingDecoration(margin, margin, margin, 0)
        // Without removing the old decoration, spacing would stack up on every relayout.
        itemDecoration?.let {
            binding.rvTattoo.removeItemDecoration(it)
        }
        itemDecoration = decoration
        binding.rvTattoo.addItemDecoration(decoration)
        // The adapter outlives the view. When the view is recreated, the new RecyclerView has no
        // adapter, so it is reattached below and its cell size is updated.
        if (tattooAdapter == null) {
            tattooAdapter = TattooRvAdapter(localeContext).apply {
                this.itemHeight = itemSize
                this.itemWidth = itemSize
            }
            binding.rvTattoo.setAdapter(tattooAdapter)
            // The presenter receives the group id current at click time, not the one present when
            // the listener was set.
            tattooAdapter?.setOnItemClickListener(OnItemClickListener { _, view, position ->
                val presenter = (presenter as TattooLoadListener)
                val group = currentGroup ?: return@OnItemClickListener
                presenter.onItemClick(view, group.mGroupId, position)
            })
        } else {
            if (binding.rvTattoo.adapter !== tattooAdapter) {
                binding.rvTattoo.setAdapter(tattooAdapter)
            }
            tattooAdapter?.let {
                it.itemWidth = itemSize
                it.itemHeight = itemSize
                it.notifyDataSetChanged()
            }
        }
    }

    /**
     * When resumed and attached, re-adds the selected row as a tattoo if its content has loaded,
     * then rebinds all rows. In every other case it only rebinds.
     */
    fun refreshSelection(resumed: Boolean) {
        if (resumed && isAdded) {
            tattooAdapter?.run {
                val selectedPosition =
                    tattooAdapter?.getSelectedPosition() ?: -1
                // Guards against a stale selection; a selected position of 4 with three rows is
                // skipped, and so is -1 when there is no selection.
                if (selectedPosition >= 0 && selectedPosition < this.data.size) {
                    val item =
                        this.data[selectedPosition] as TattooRvItem
                    if (isResumed && item.isLoadStateSuccess) {
                        addTattoo(item)
                    }
                }
                notifyDataSetChanged()
            }
        } else {
            tattooAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Appends a row's tattoo to the shape config of the grid item being edited, then selects it,
     * fits it to the preview and requests a render. It returns without effect when nothing is
     * being edited, the limit is reached, the source path is empty, or the ratio is not positive.
     */
    fun addTattoo(item: TattooRvItem) {
        val tattooPresenter = presenter as TattooLoadListener
        val presenterView = tattooPresenter.view
        val editingItem = tattooPresenter.editingContainer.editingGridItem ?: return
        val tattooProperty = editingItem.shapeConfig
        val items = tattooProperty.items
        val context: Context = tattooPresenter.context
        // At most five tattoos can be placed on one image
        if (items.size >= 5) {
            // Only the limit case shows a toast; the other early returns are silent.
            CommonUtils.showCenterToast(0, context.resources.getString(R.string.tattoo_add_limit))
            return
        }
        val sourcePath = item.getSourcePath(context, item.mSourcePath)
        if (sourcePath.isEmpty()) {
            return
        }
        val tattooItem = TattooItem(tattooPresenter.context)
        tattooItem.text = sourcePath
        tattooItem.fontFamily = item.getSourcePath(tattooPresenter.context, item.mRealSourcePath)
        tattooItem.mBoundId = System.nanoTime()
        tattooItem.textSize =
            ImageLoadUtils.getAspectRatio(item.mLocalType, tattooPresenter.context, sourcePath, item.mEncry)
        // A non-positive ratio means the image could not be decoded
        if (tattooItem.textSize <= 0f) {
            return
        }
        tattooItem.mGroupId = item.mGroupId
        // A scale of 0 or below becomes 1, so 0 gives 1f while 1.5 stays 1.5.
        tattooItem.mScaleParmas = if (item.mScaleParams > 0f) item.mScaleParams else 1f
        tattooItem.mLocalType = item.mLocalType
        val container = tattooPresenter.editingContainer
        // Source and preview port sizes both start as the container's preview size.
        tattooItem.mSrcPortWidth = container.mPreviewPortWidth
        tattooItem.mSrcPortHeight = container.mPreviewPortHeight
        tattooItem.mPreviewPortWidth = tattooItem.mSrcPortWidth
        tattooItem.mPreviewPortHeight = tattooItem.mSrcPortHeight
        val previewView = presenterView as BaseEditFragment<*, *, *>
        // A missing or unparseable colour string yields null; a parse failure is logged instead of
        // thrown.
        val defaultColor: Int? = try {
            val colorString = item.mDefaultColor
            if (colorString != null) Color.parseColor(colorString) else null
        } catch (e: Exception) {
            Logger2.error("TattooInsidePresenter", "parse mDefaultColor(${item.mDefaultColor}) fail", e)
            null
        }
        // Colour mode 1 uses a solid fill. Otherwise the green preset is used only when the parsed
        // colour equals its sizeLimit, and black is used in every other case, including null.
        if (item.mColorMode == 1) {
            val tintColor = SolidFill(0f)
            tattooItem.textStyle.color = tintColor
        } else {
            val preset = when (defaultColor) {
                GreenColor.INSTANCE.sizeLimit -> GreenColor.INSTANCE
                else -> BlackColor.INSTANCE
            }
            val tintColor = ColorInt(preset)
            tattooItem.textStyle.color = tintColor
        }
        val blendMode = SerializerRegistry.ofValue(item.mGlBlendMode)
        tattooItem.textStyle.blend = BlendStyle(blendMode)
        // Clamped to plus or minus 50, so 80 becomes 50 and -70 becomes -50.
        val brightness = item.mDefaultBrightness.coerceIn(-50, 50)
        tattooItem.textStyle.scale = ScaleValue(100, brightness)
        // Computed before the add, so it is true only for the first item on the image and is
        // passed on to fitToPort.
        val isFirst = items.size == 0
        // Joins group and item ids, for example group g1 and item 7 give g1_7.
        tattooItem.eventName = "${item.mGroupId}_${item.mItemId}"
        items.add(tattooItem)
        // Reindexes after the add and before selecting, so the new item becomes current at the
        // last index.
        tattooProperty.reindex()
        ShareEventLog.events.add(tattooItem)
        tattooProperty.currentIndex = items.size - 1
        StickerLayout.getInstance(tattooPresenter.context).fitToPort(tattooItem, tattooItem.textSize, isFirst)
        // The chain of safe casts skips the handler update when the container fragment or its
        // session is absent or of another type.
        val entry = (AppUtils3.findFragment(hostActivity, TattooContainerFragment::class.java) as? TattooContainerFragment)?.viewModel()?.session as? ContainerHandler
        if (entry != null) {
            val handler = entry
            handler.reset()
            handler.currentItem = tattooItem
        }
        // Without a render request, the preview would not show the new item.
        previewView.requestRender()
    }

    /** The lifecycle the presenter follows: this page's. */
    val scope: LifecycleOwner
        get() = this
}
