/*
 * Handles taps on the AI expand screen, with behaviour fixed by the actionId given at
 * construction: opening the pro page, saving, closing, cancelling the running job, toggling the
 * original view, or starting a new expand job. Branches read state from the fragment and delegate
 * to its mPresenter cast to ExpandPresenter, so that cast must hold for actions 3, 5, 6, 7 and the
 * default branch. Actions 0, 1 and 2 and the job start do nothing while Animator2's instance
 * reports busy.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.bravonex.pridavio.data.itembean.expand.ExpandJob
import com.bravonex.pridavio.data.itembean.expand.ExpandRecordChain
import lornenor.pictureeditor.photoeditor.R

class ExpandActionListener(
    val fragment: ExpandFragment,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                if (Animator2.getInstance().isBusy()) {
                    return
                }
                Analytics.logEvent(fragment.mContext, "ProIcon", "AIExpand_ProIcon")
                ExpandFragment.openProPage(fragment, true)
            }

            1 -> {
                if (Animator2.getInstance().isBusy()) {
                    return
                }
                Analytics.logFlowEvent(fragment.mContext, "SaveClick")
                val mRecordHistory: AiExpandViewModel? = fragment.recordHistory
                // Saves at once when the record is unmodified, already saved, or the
                // 'show_save_ori_photo' preference is off. A modified, unsaved record with the
                // preference still true gets the dialog instead. The !! throws if the fragment has
                // no record history.
                if (!mRecordHistory!!.isModified || mRecordHistory.isSaved ||
                    !Preferences.getBoolean("show_save_ori_photo", true)
                ) {
                    fragment.saveResult()
                } else {
                    try {
                        val saveOriginalPhotoDialog = SaveOriginalDialog()
                        val bundle = Bundle()
                        bundle.putString(
                            "FreeUsesNum",
                            ExpandPresenter.getFreeUsesCount().toString()
                        )
                        saveOriginalPhotoDialog.setArguments(bundle)
                        saveOriginalPhotoDialog.requestKey =
                            "com.bravonex.pridavio.ui.fragment.tools.expand.SaveOriginalPhotoDialog.FragmentResultListener"
                        saveOriginalPhotoDialog.show(
                            fragment.hostFragmentManager,
                            SaveOriginalDialog::class.java.name
                        )
                        // The preference is turned off only after show() returns, so the dialog is
                        // offered once. If show() throws, the preference stays true and a later
                        // save offers the dialog again.
                        Preferences.putBoolean("show_save_ori_photo", false)
                        // This path does not call saveResult.
                        return
                    } catch (e: Throwable) {
                        StringUtils.logIfFailure(Result.failure<Unit>(e), "saveOriginalPhotoDialog")
                    }
                    // The dialog could not be shown, so save directly
                    fragment.saveResult()
                }
            }

            2 -> {
                if (!Animator2.getInstance().isBusy()) {
                    val feedbackHelper = fragment.feedbackHelper
                    // The 'Cancel' event is logged only when a feedback helper is showing; the
                    // fragment closes either way.
                    if (feedbackHelper != null && feedbackHelper.isShowing()) {
                        Analytics.logEvent(fragment.mContext, "ViolationMask", "Cancel")
                    }
                    fragment.closeFragment()
                    return
                } else {
                    return
                }
            }

            3 -> (fragment.mPresenter as ExpandPresenter).currentJob?.cancelTask()
            4 -> ExpandFragment.openProPage(fragment, true)
            5 -> (fragment.mPresenter as ExpandPresenter).currentJob?.cancelTask()
            6 -> (fragment.mPresenter as ExpandPresenter).showOriginal(true)
            7 -> (fragment.mPresenter as ExpandPresenter).showOriginal(false)
            else -> {
                // The default branch starts a new job, and it first needs the image to be resized.
                if (!fragment.isResized()) {
                    CommonUtils.showCenterToast(0, fragment.mContext.resources
                        .getString(R.string.please_resize_the_image_first))
                    return
                }
                val feedbackHelper2 = fragment.feedbackHelper
                // A showing feedback helper is dismissed before the allowance and network checks,
                // so it closes even when no job starts.
                if (feedbackHelper2 != null && feedbackHelper2.isShowing()) {
                    Analytics.logEvent(fragment.mContext, "ViolationMask", "Recreate")
                    val feedbackHelper3 = fragment.feedbackHelper
                    if (feedbackHelper3 != null) {
                        feedbackHelper3.dismiss()
                    }
                }
                // Non-pro users whose free-use count is 0 or below are sent to the pro page. Pro
                // users, or anyone with a use left, continue.
                if (!BillingHelper.getInstance(
                        (fragment.mPresenter as ExpandPresenter).mContext
                    ).isPro() &&
                    ExpandPresenter.getFreeUsesCount() <= 0
                ) {
                    ExpandFragment.openProPage(fragment, true)
                } else {
                    val expandPresenter = fragment.mPresenter
                            as ExpandPresenter
                    val recordHistory: AiExpandViewModel =
                        expandPresenter.mRecordHistory
                    if (!StringUtils.isNetworkAvailable(
                            expandPresenter.mContext
                        )
                    ) {
                        // With no network, this reports failure type 1 for 'Expand', shows a toast
                        // and starts nothing.
                        CloudAiTaskOperator.reportFailureType(
                            expandPresenter.mContext, 1,
                            "Expand"
                        )
                        CommonUtils.showCenterToast(
                            0, expandPresenter
                                .mContext.getString(R.string.hair_loading_failed)
                        )
                    } else if (!Animator2.getInstance().isBusy()) {
                        // The presenter's current job and the AI tool's controller tasks are
                        // cancelled before the new job is started.
                        val expandJob = expandPresenter.currentJob
                        expandJob?.cancelTask()
                        val expandAiTool = expandPresenter.aiTool
                        if (expandAiTool != null) {
                            expandAiTool.controller.cancelTasks()
                        }
                        val srcRecordData = recordHistory.recordChain.value as ExpandRecordChain
                        // If the current record has a result, mProperty is used, and a null
                        // mProperty ends the click. If it has no result, mEditingProperty is used.
                        val property: ImageTransform? = if (recordHistory.hasResult(srcRecordData)) {
                            srcRecordData.mProperty ?: return
                        } else {
                            srcRecordData.mEditingProperty
                        }
                        // Given the checks above, the second argument reduces to 'not pro and free
                        // uses > 0'. A pro user gives false; a non-pro user with 3 free uses gives
                        // true.
                        expandPresenter.startJob(
                            ExpandJob(
                                property!!.deepCopy(),
                                !(BillingHelper.getInstance(expandPresenter.mContext)
                                    .isPro() || (!BillingHelper.getInstance(
                                    expandPresenter.mContext
                                )
                                    .isPro() && ExpandPresenter.getFreeUsesCount() <= 0)),
                                false
                            )
                        )
                    }
                }
            }
        }
    }
}
