/*
 * Lets the user erase parts of the selected tattoo with a brush, where two seek bars set the brush
 * width and feathering and undo and redo step through the recorded strokes. onViewCreated adds a
 * brush-ring overlay to the root view and builds a touch handler that records strokes. It then
 * wires the bars and buttons, seeds the bars from the tattoo's saved eraser settings and shows a
 * one-time animated hint. The handler is plugged into the activity-wide view model's touch bridge
 * only between onResume and onPause, and the eraser mode is refreshed on resume and on every
 * emission of the eraser view model's mode flow.
 */
package unnamed

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.bravonex.pridavio.databinding.FragmentTattooEditEraserBinding
import com.bravonex.pridavio.databinding.LayoutLottieBinding
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder
import lornenor.pictureeditor.photoeditor.R
import kotlinx.coroutines.launch
import unnamed.CircleRingView as BrushView
import unnamed.BrushRingHolder as EraserPaintHelper
import unnamed.MultiTypeHandler3 as DisabledSeekBarListener

class TattooEditEraserFragment: BaseEditFragment<FragmentTattooEditEraserBinding, TattooEditView, EraserHost>(), TattooEditView {

    override fun getFragmentTag() = "TattooEditEraserFragment"

    /**
     * Scoped to this fragment, while tattooViewModel is scoped to the activity and so is shared by
     * every page that reads the same touch bridge and edit state.
     */
    private val eraserViewModel: TattooEraserViewModel by viewModels()
    private val tattooViewModel: TattooViewModel by viewModels(ownerProducer = { requireActivity() })
    lateinit var mEraserPaintHelper: EraserPaintHelper
    lateinit var mEraserPaintHelperContainer: FrameLayout
    lateinit var mEraserHandler: BrushTouchHandler
    var mDoodleAnimationView: LottieAnimationView? = null

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): HasRootView {
        return FragmentTattooEditEraserBinding.inflate(inflater, group, false)
    }


    override fun createPresenter(v: BaseMvpFragment<*, *, *>): EraserHost {
        // the eraser view model is created together with the presenter
        eraserViewModel
        return EraserHost(this, tattooViewModel)
    }

    override fun onResume() {
        super.onResume()
        // The handler is attached on every resume because onPause clears it; the visible rect is
        // handed over only when both the rect and the image size are known.
        tattooViewModel.touchBridge?.let { binding ->
            binding.touchHandler = mEraserHandler
            binding.visibleRect?.let { visibleRectF ->
                binding.imageSize?.let { imageSize ->
                    mEraserHandler.getVisibleRect(visibleRectF, imageSize)
                }
            }
        }
        updateEraserMode()
        updateUndoRedoState()
        updateScale()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSeekBarTexts()

        val context = localeContext
        mEraserPaintHelperContainer = FrameLayout(context)
        mEraserPaintHelper = EraserPaintHelper(mEraserPaintHelperContainer, false)
        // -1 is MATCH_PARENT for both sides, so the overlay container fills the root;
        // onDestroyView removes it again.
        container.addView(mEraserPaintHelperContainer, -1, -1)

        // Must exist before the bars are seeded below, since setSeekBarProgress and refreshPreview
        // use it, and before onResume attaches it.
        mEraserHandler = BrushTouchHandler(host, touchControlView)
            .also {
                it.listener = EditGestureListener(this, 10)
                it.strokeState.stickerHandler = StickerTouchHelper(this)
            }

        binding.brushSeekBar.setRange(0, 100)
        binding.brushSeekBar.setProgressColors(context.getColor(R.color.white), context.getColor(R.color.white))
        binding.brushSeekBar.setProgressBackgroundColorRes(R.color.translucent_white)
        binding.brushSeekBar.setNeedShowShadow(false)
        // Listener kinds 0 to 2 serve the brush bar's down, up and change events; kinds 3 to 5
        // serve the same events on the feathering bar.
        binding.brushSeekBar.setDownActionListener(EraserSeekBarListener(this,0))
        binding.brushSeekBar.setUpActionListener(EraserSeekBarListener(this,1))
        binding.brushSeekBar.setOnSeekBarChangeListener(EraserSeekBarListener(this,2))
        binding.brushSeekBar.setCannotUseListener(DisabledSeekBarListener(11))
        binding.brushSeekBar.setRange(0, 100)

        binding.featheringSeekBar.setProgressColors(context.getColor(R.color.white), context.getColor(R.color.white))
        binding.featheringSeekBar.setProgressBackgroundColorRes(R.color.translucent_white)
        binding.featheringSeekBar.setNeedShowShadow(false)
        binding.featheringSeekBar.setDownActionListener(EraserSeekBarListener(this,3))
        binding.featheringSeekBar.setUpActionListener(EraserSeekBarListener(this,4))
        binding.featheringSeekBar.setOnSeekBarChangeListener(EraserSeekBarListener(this,5))
        binding.featheringSeekBar.setCannotUseListener(DisabledSeekBarListener(10))
        // Seeds both bars from the selected tattoo's eraser settings; with no tattoo, style or
        // eraser, each bar starts at 30, which refreshPreview turns into a brush radius of 20 +
        // 9900 / 100 = 119 and an opacity of 0.7.
        val visionResult = (presenter as EraserHost).getSelectedTattoo()
        visionResult?.textStyle?.mEraser.apply {
            val strokeWidth = this?.brushWidth ?: 30
            val blurRadius = this?.featheringWidth ?: 30
            setSeekBarProgress(strokeWidth, blurRadius)
        }

        binding.imgUndo.setOnClickListener(UndoRedoListener(this,0))
        binding.imgRedo.setOnClickListener(UndoRedoListener(this,1))

        val entity = tattooViewModel.editStateLiveData

        entity.observe(
                viewLifecycleOwner,
                TaggedFunction(4, UiUpdateFunction(5, this))
                )

        // Collection runs in the view's lifecycle scope, so it stops with the view; each emission
        // re-reads the mode from the selected tattoo and does not use the emitted value.
        viewLifecycleOwner.lifecycleScope.launch {
            eraserViewModel.eraseModeFlow.collect { updateEraserMode() }
        }


        // The flag is cleared before inflating, so the hint is tried at most once even if
        // inflation throws; in that case mDoodleAnimationView stays null and nothing plays.
        if (Preferences.getBoolean("TATTOO_ERASER_FIRST_SHOW", true)) {
            Preferences.putBoolean("TATTOO_ERASER_FIRST_SHOW", false)
            try {
                val binding = LayoutLottieBinding.inflate(LayoutInflater.from(localeContext), container, false)
                container.addView(XBaseViewHolder(binding.root).itemView, -1)
                binding.lottieDoodle.visibility = View.VISIBLE
                binding.lottieDoodle.setColorFilter(localeContext.getColor(R.color.colorAccent))
                binding.lottieDoodle.setAnimation("anim_json/doodle/adjust_touch_remind.json")
                // One repeat, so the hint plays twice before DoodleHintListener removes it.
                binding.lottieDoodle.repeatCount = 1
                binding.lottieDoodle.addAnimatorListener(
                    DoodleHintListener(
                        2,
                        this,binding.lottieDoodle))
                mDoodleAnimationView = binding.lottieDoodle

            } catch (throwable: Exception) {
                Logger2.error(throwable, "TattooEditEraserFragment")
            }
            mDoodleAnimationView?.playAnimation()
        }
    }

    /**
     * Re-run from onConfigurationChanged so both title rows are laid out again for the new
     * configuration, with the same values for each row.
     */
    fun initSeekBarTexts() {
        val context = localeContext
        Preferences.layoutTitleWithSeekBar(context, binding.tvBrushWidth,
            binding.brushSeekBar, 25F, 15F, false)
        Preferences.layoutTitleWithSeekBar(context, binding.tvFeatheringWidth,
            binding.featheringSeekBar, 25F, 15F, false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initSeekBarTexts()
    }

    override fun onPause() {
        super.onPause()
        // Detaches the handler so touches stop reaching this page while another one is in front;
        // onResume attaches it again.
        tattooViewModel.touchBridge?.let { binding ->
            binding.touchHandler = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tattooViewModel.touchBridge?.let { binding ->
            binding.touchHandler = null
        }

        (mEraserPaintHelper.ringView as BrushView).animate().cancel()
        container
            .removeView(mEraserPaintHelperContainer)
        mEraserHandler.release()
        removeDoodleView()
    }

    /**
     * The first argument goes to the brush bar and the second to the feathering bar. After both
     * are set, the ring gets 0.85, refreshPreview applies size and opacity from the bars, and the
     * stroke state takes the touch view's current limit rect.
     */
    fun setSeekBarProgress(mFeatheringProgress: Int, mStrifferProgress: Int) {
        binding.brushSeekBar.setProgress(mFeatheringProgress)
        binding.featheringSeekBar.setProgress(mStrifferProgress)
        mEraserPaintHelper.setPercent(0.85f)
        refreshPreview()
        val limitRect = mEraserHandler.touchView.limitRect
        mEraserHandler.strokeState.limitRect = limitRect
    }

    fun updateScale() {
        val visionResult = (((presenter as EraserHost).getSelectedTattoo()))
        // The stroke zoom follows the tattoo's scale and falls back to 1.0 when no tattoo is
        // selected; onBrushSizeChanged calls this first so that the zoom is current.
        if (visionResult == null) mEraserHandler.strokeState?.zoom = 1.0f else mEraserHandler.strokeState?.zoom = visionResult.mScale
    }

    fun updateEraserMode() {
        var visionResult = (presenter as EraserHost).getSelectedTattoo()
        val eraserEnabled = visionResult?.textStyle?.mEraser?.isEnabled == true
        // Style 1 when the selected tattoo's eraser is enabled; 2 in every other case, including
        // when there is no tattoo, style or eraser.
        mEraserHandler.strokeState.style = if (eraserEnabled) 1 else 2
    }

    fun updateUndoRedoState() {
        if (binding == null) return
        // Redo is enabled only when the redo list is non-empty, and a missing list counts as
        // empty; undo follows whether the handler holds any strokes.
        binding.imgRedo.isEnabled =
            mEraserHandler.strokeState.redoStrokes?.isNotEmpty() ?: false
        binding.imgUndo.isEnabled =
            mEraserHandler.hasStrokes()

    }

    fun onBrushSizeChanged(widthInView: Int) {
        val borderSize = (presenter as EraserHost).imageItem.mScale
        // Maps progress 0 to 100 onto an on-screen radius of 20 to 350 using integer math. For
        // example, progress 50 gives 20 + 16500 / 100 = 185.
        val brushRadius = 20 + 330 * widthInView / 100
        updateScale()
        // The handler's width is divided by the image item's scale, so at scale 2 the radius 185
        // becomes 92 (92.5 truncated), while the ring keeps the unscaled 185.
        mEraserHandler.setBrushWidth((brushRadius.toFloat() / borderSize).toInt())
        (mEraserPaintHelper.ringView as BrushView).setRadiusWidth(brushRadius.toFloat())
    }

    /** Applies both bars to the brush, as moving them does: its size, and its opacity from the feathering. */
    fun refreshPreview() {
        onBrushSizeChanged(binding.brushSeekBar.progress)
        // Feathering 0 gives opacity 1.0 and 100 gives 0.0; 30 gives 0.7.
        mEraserHandler.setBrushOpacity(1.0f - binding.featheringSeekBar.progress / 100.0f)
    }

    fun removeDoodleView() {
        // Clearing the field makes a second call do nothing, as it also does after the hint's own
        // end listener has run.
        if (mDoodleAnimationView != null) {
            mDoodleAnimationView?.cancelAnimation()
            mDoodleAnimationView?.removeAllAnimatorListeners()
            container.removeView(mDoodleAnimationView)
            mDoodleAnimationView = null
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = TattooEditEraserFragment()
    }

    /** The edit screen's root, which the brush overlay and the first-use hint are added to. */
    val container: ViewGroup
        get() = controlRootView as ViewGroup
}

/** The eraser page's undo (kind 0) and redo (kind 1) buttons: a step of the brush strokes, then the buttons' state. */
class UndoRedoListener(private val fragment: TattooEditEraserFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            fragment.mEraserHandler.undo()
        } else {
            fragment.mEraserHandler.redo()
        }
        // Both buttons are refreshed after either step, since an undo can make a redo possible and
        // a redo can use up the redo list.
        fragment.updateUndoRedoState()
    }
}

/** The first-use hint's animation (kind 2): once it has played, the hint leaves the screen. */
class DoodleHintListener(private val kind: Int, private val fragment: TattooEditEraserFragment, private val view: LottieAnimationView) : android.animation.AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: android.animation.Animator) {
        view.visibility = View.GONE
        fragment.container.removeView(view)
        fragment.mDoodleAnimationView = null
    }
}
