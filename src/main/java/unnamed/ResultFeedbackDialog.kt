/*
 * Shows a dialog where the user ticks reasons from a fixed list of five, can type text, and
 * submits both through a FeedbackDialogHelper created in onViewCreated. The submit button is
 * enabled only while at least one reason is ticked or the trimmed text is non-empty, and it is
 * rechecked after every tick and keystroke. Ticking a reason unticks ticked reasons of the other
 * ReviewType, so after any selection every ticked reason shares that reason's type. The helper's
 * listener passes the outcome to reportCallback. onDestroyView detaches that listener and
 * dismisses the helper.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager

import com.bravonex.pridavio.databinding.DialogResultFeedbackBinding
import com.bravonex.pridavio.ui.feedback.FeedbackReasonAdapter
import com.bravonex.pridavio.ui.fragment.dialog.BaseDialogFragment

import lornenor.pictureeditor.photoeditor.R

class ResultFeedbackDialog : BaseDialogFragment() {

    /**
     * Receives the submit outcome from the helper listener; when it is null, outcomes are dropped.
     */
    var reportCallback: ReportCallbackHolder? = null
    lateinit var mBinding: DialogResultFeedbackBinding
    /**
     * Blocks double submits. It is set before forwarding and cleared only when there is no helper
     * or show throws, so after a normal show it stays true and later taps are ignored.
     */
    var isSubmitting = false

    /**
     * Held between onViewCreated and onDestroyView; the listener clears it once an event arrives,
     * and then the submit handler returns early.
     */
    var feedbackDialog: FeedbackDialogHelper? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogResultFeedbackBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        // The listener is detached before dismissing, so no helper event reaches reportCallback
        // after this point.
        feedbackDialog?.let { dialog ->
            dialog.listener = null
            dialog.dismiss()
        }

        feedbackDialog = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stops the window from resizing or panning when the keyboard opens for etInput.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        val feedbackDialog = FeedbackDialogHelper(requireContext())
        // The when covers both FeedbackEvent values. After either event this.feedbackDialog is
        // null, so any further submit tap returns early.
        feedbackDialog.listener = { event, message ->

            this.feedbackDialog = null

            reportCallback?.let { callback ->
                when (event) {
                    FeedbackEvent.Submitted -> {
                        callback.onSubmitComplete(false)

                    }

                    FeedbackEvent.SubmitFailed -> {
                        callback.onSubmitFailed()
                    }
                }
            }
        }

        this.feedbackDialog = feedbackDialog

        mBinding.root.post {
            mBinding.root.requestLayout()
        }

        // Reasons 1 and 2 are QUALITY and reasons 3 to 5 are COMPLIANCE; this split drives the
        // cross-type unticking in the click handler.
        val items = listOf(
            FeedbackReasonItem(R.string.report_img_content_1, ReviewType.QUALITY, 1),
            FeedbackReasonItem(R.string.report_img_content_2, ReviewType.QUALITY, 2),
            FeedbackReasonItem(R.string.report_img_content_3, ReviewType.COMPLIANCE, 3),
            FeedbackReasonItem(R.string.report_img_content_4, ReviewType.COMPLIANCE, 4),
            FeedbackReasonItem(R.string.report_img_content_5, ReviewType.COMPLIANCE, 5),
        )

        // The items are copied into a fresh ArrayList, so the adapter's data is a separate mutable
        // list.
        adapter.setNewData(ArrayList(items))
        mBinding.rvReasons.layoutManager = LinearLayoutManager(context)
        mBinding.rvReasons.adapter = adapter

        // Example: with reason 1 (QUALITY) ticked, tapping reason 3 (COMPLIANCE) ticks reason 3,
        // then the loop unticks reason 1 and refreshes its row with payload 0.
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position]

            val isSelected = !data.isSelected
            data.isSelected = isSelected
            // The payload carries the new selection state as 1 or 0.
            adapter.notifyItemChanged(position, if (isSelected) 1 else 0)

            // Reasons of the other review type are deselected when one gets selected
            if (data.isSelected) {
                val type = data.type
                adapter.data.forEachIndexed { index, item ->
                    if (item.type != type && item.isSelected) {
                        item.isSelected = false
                        adapter.notifyItemChanged(index, 0)
                    }
                }
            }

            updateSubmitState()
        }

        mBinding.etInput.addTextChangedListener {
            updateSubmitState()
        }

        // Sets the button state once, before any user input.
        updateSubmitState()

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        // A listener that does nothing still makes this view clickable, so taps on it are consumed
        // and do nothing.
        mBinding.rootTouch.setOnClickListener {
        }

        mBinding.tvSubmit.setOnClickListener {
            if (isSubmitting || !canSubmit()) {
                return@setOnClickListener
            }
            isSubmitting = true


            // When the arguments are missing, isReferrer defaults to true and url defaults to an
            // empty string.
            val isReferrer = arguments?.getBoolean("isReferrer") ?: true
            val url = arguments?.getString("url") ?: ""

            // Each checked reason is turned into its display string through its resource id.
            val reasons = adapter.getCheckedReasons()
                .map { context!!.getString(it.textResId) }
            val content = mBinding.etInput.text?.toString()?.trim().orEmpty()
            // A null helper means an event has already come back or the view was torn down; the
            // guard is released so that state does not stay set.
            val forward = this.feedbackDialog
            if (forward == null) {
                isSubmitting = false
                return@setOnClickListener
            }
            try {
                // Only an exception from show releases isSubmitting here.
                forward.show(reasons, false, url, isReferrer, content)
            } catch (e: Exception) {
                isSubmitting = false
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
            dialog.window?.setWindowAnimations(R.style.Dialog_BottomInOutAnim)

        return dialog
    }

    override fun shouldAddImeFlag(): Boolean {
        return false
    }

    override fun getAnalyticsName(): String {
        return "ResultFeedbackDialog"
    }

    /**
     * True when a reason is ticked or the text contains a non-whitespace character. For example,
     * text "  " with nothing ticked gives false.
     */
    fun canSubmit(): Boolean {
        val hasSelectedReason = adapter.getCheckedReasons().isNotEmpty()
        val hasInput = mBinding.etInput.text?.toString()?.trim()?.isNotEmpty() == true
        return hasSelectedReason || hasInput
    }

    /**
     * Created on first access and kept for the fragment's lifetime, so the same adapter and its
     * selections survive view recreation.
     */
    val adapter: FeedbackReasonAdapter by lazy {
        FeedbackReasonAdapter(this)
    }

    fun updateSubmitState() {
        val enabled = canSubmit()
        // A disabled button is also dimmed to 20% opacity.
        mBinding.tvSubmit.alpha = if (enabled) 1f else .2f
        mBinding.tvSubmit.isEnabled = enabled
    }
}
