/*
 * One View.OnClickListener class serves many screens: the type given to the constructor picks a
 * branch of onClick, and placer is cast to the fragment, dialog, view or activity that branch
 * expects. Each branch acts on that object's presenter, callback or listener and then returns. A
 * type with no branch of its own reaches the else branch, which casts placer to
 * TextBackgroundStyleFragment, so a type and placer that don't match throw ClassCastException on
 * the first click. Branches 1, 5, 10 and 23 ignore the tap while Animator2 reports busy.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import com.bramerel.process.photographics.data.graphics_item.ContainerItem
import com.bravonex.pridavio.data.itembean.sticker.StickerRvItem
import com.bravonex.pridavio.data.itembean.tattoo.TattooRvItem
import com.bravonex.pridavio.databinding.FragmentTextStyleColorBinding
import com.bravonex.pridavio.net.service.cloud.CloudImageMapper
import com.bravonex.pridavio.ui.fragment.edit.adjust.FlashFragment
import com.bravonex.pridavio.widget.normal.NewFeatureHintView
import lornenor.pictureeditor.photoeditor.R

class ClickDispatcher4(@JvmField val type: Int, @JvmField val placer: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
         when(type){
            // Locks all three properties of every adjust item, requests a render, refreshes the
            // list, then restyles the fragment from firstSetting if there is one.
            0 -> {
                val thiz = placer as AdjustFragment
                val presenter1 = thiz.presenter as ImageAdjustPresenter
                val adjustView = presenter1.view
                // Each FilterProperty gives three lockAdjust calls, so a list of 4 items makes 12
                // calls.
                for (entry in presenter1.getAdjustItems() as List<FilterProperty>) {
                    presenter1.lockAdjust(entry.foregroundProperty)
                    presenter1.lockAdjust(entry.backgroundProperty)
                    presenter1.lockAdjust(entry.groundProperty)
                }
                (adjustView as BaseEditFragment<*, *, *>).requestRender()
                // The list is rebuilt only after every lock has been set.
                presenter1.refreshAdjustList()
                (presenter1.firstSetting)?.let {
                    // The presenter's view is cast a second time, now to AdjustFragment, so that
                    // item flags can be set on it.
                    val fragment = adjustView as AdjustFragment

                    // ambiance counts as changed when it is nonzero, so a negative value marks it
                    // too, while autoStrength and flash below must be positive: with ambiance -10
                    // item 5 is marked, but with flash -10 item 20 is not.
                    val type = it.ambiance != 0
                                fragment.setItemChanged(5, type)

                    val type1 = it.autoStrength > 0
                                fragment.setItemChanged(19, type1)

                    val type2 = it.flash > 0
                                fragment.setItemChanged(20, type2)

                    // Values are bound only after all three changed flags are set.
                    fragment.bindAdjustValues(it, false)
                }
                return

            }

            // Opens the result feedback dialog only when no animation is running, the host
            // fragment has a context and resultPath is non-empty.
            1 -> {
                val item = this.placer as ExpandFeedbackHelper
                if (!Animator2.getInstance().isBusy()) {
                    val source2 = item.host
                    val obj3 = source2.context

                    if (obj3 != null) {
                        val obj6 = item
                                .resultPath as String?

                        if (obj6 != null) {
                            // An empty resultPath leaves key null, so "" is handled like null and
                            // no dialog opens.
                            var key: String? = null
                            if (obj6.length > 0) {
                                key = obj6
                            }

                            if (key != null) {
                                val value4 = (item
                                        .infoProvider)
                                        .invoke() as String?

                                var callback10: String = ""

                                // A null result from infoProvider becomes ""; the two cloud URLs
                                // below use the same fallback.
                                if (value4 != null) {
                                    callback10 = value4
                                }

                                // The result URL is derived from the non-empty key.
                                val value2 = CloudImageMapper.getCloudUrl(key)

                                var callback9: String = ""

                                if (value2 != null) {
                                    callback9 = value2
                                }

                                val value3 = (item
                                        .sourcePathProvider)
                                        .invoke() as String?

                                var callback11: String = ""

                                // The source path goes to getCloudUrl even when its provider
                                // returned null; only a null result is replaced with "".
                                val value5 = CloudImageMapper.getCloudUrl(value3)
                                if (value5 != null) {
                                    callback11 = value5
                                }

                                // Logged on every click that passes the checks above, before the
                                // dialog is built.
                                Analytics.logEvent(obj3, "AIReport", "EntryClick")

                                val callback13 = ResultFeedbackDialog()
                                // The holder receives the info text (callback10), then the source
                                // URL (callback11), then the result URL (callback9), so the
                                // numbering of the names does not follow the argument order.
                                callback13.reportCallback = ReportCallbackHolder(
                                        obj3,
                                        callback10,
                                        callback11,
                                        callback9,
                                        item,
                                        key
                                    )

                                val mActivity = source2.parentFragmentManager

                                // Shown on the host fragment's parent FragmentManager.
                                callback13.show(mActivity, "ResultFeedbackDialog")
                            }
                        }
                    }
                }
                return
            }

            // Apply calls onFinished2; cancel passes colorPicker to onIndexChanged; any other view
            // id calls neither. Every path then clears the callback and pops the back stack to
            // this fragment's class.
            3 -> {
                val hookerFragment = placer as ColorPickerFragment2
                if (view.getId() == R.id.iv_btn_apply) {
                    val callback3 = hookerFragment.callback
                    if (callback3 != null) {
                        callback3.onFinished2()
                    }
                } else if (view.getId() == R.id.iv_btn_cancel) {
                    val callback4 = hookerFragment.callback
                    if (callback4 != null) {
                        callback4.onIndexChanged(hookerFragment.colorPicker)
                    }
                }

                // Cleared on every path, so a later click finds callback null and calls nothing on
                // it.
                hookerFragment.callback = null
                AppUtils3.popBackStackToFragment(hookerFragment.host, hookerFragment.javaClass)
                return
            }

            // Same flow as type 3, except that cancel passes initialColor to onIndexChanged.
            4 -> {
                val fragment2 = placer as ColorPickerFragment
                if (view.getId() == R.id.iv_btn_apply) {
                    val listener = fragment2.pickerListener
                    if (listener != null) {
                        listener.onFinished2()
                    }
                } else if (view.getId() == R.id.iv_btn_cancel) {
                    val listener2 = fragment2.pickerListener
                    if (listener2 != null) {
                        listener2.onIndexChanged(fragment2.initialColor)
                    }
                }

                fragment2.pickerListener = null
                AppUtils3.popBackStackToFragment(fragment2.host, fragment2.javaClass)
                return
            }

            // Shows the fragment only when neither its own animation nor Animator2 is busy; any
            // Exception from showWithAnimation is caught, so the click just ends.
            5 -> {
                val i = placer as AnimatedFragment<*>
                if (!i.animationRunning) {
                    if (!Animator2.getInstance().isBusy()) {
                        try {
                            i.showWithAnimation()
                            return
                        } catch (e: Exception) {
                            return
                        }
                    }
                }
                return
            }

            // Pops to the ConsumePurchasesFragment class literal rather than to placer's runtime
            // class, which types 3, 4 and 15 use.
            6 -> {
                val item1 = placer as ConsumePurchasesFragment
                val navigation = item1.host
                AppUtils3.popBackStackToFragment(navigation, ConsumePurchasesFragment::class.java)
                return
            }

            // The listener runs first and onPause is then called directly; a null listener skips
            // only the first step.
            7 -> {
                val thiz = placer as CutoutProgressDialog
                thiz.listener?.run()
                thiz.onPause()
                return
            }

            // A pending presenter job is cancelled before the fragment closes; with no job the
            // fragment still closes.
            8 -> {
                val flashFragment = placer as FlashFragment
                val presenter = flashFragment.presenter as FlashPresenter
                val job = presenter.job

                if (job != null) {
                     job.cancelTask()
                }
                flashFragment.closeFragment()

                return
            }

            // While Animator2 is busy the click is only logged; otherwise the activity is added to
            // unlockStat's finish listeners before the reward ad is shown.
            10 -> {
                val activity = placer as ImageBaseEditActivity
                if (Animator2.getInstance().isBusy()) {
                    Logger2.log("RewardAdsHelper", " canNotClick ")
                } else {
                    val helper = activity.unlockStat
                    helper.onFinishListeners.add(activity)
                    val helper1 = activity.unlockStat
                    RewardAdsHelper.show(helper1, false, 7)
                }

                return
            }

            11 -> {
                val fragment = placer as ImagePreviewFragment
                fragment.showProgress()
                return
            }

            14 -> {
                val h = placer as NewFeatureHintView
                val def = NewFeatureHintView.DEFAULT_RESOURCE
                h.dismissHint()
                return
            }

            // The back stack is popped first, then the clicked view is passed on to the dialog's
            // listener, if there is one.
            15 -> {
                val fragment4 = placer as ProgressDialogFragment
                AppUtils3.popBackStackToFragment(fragment4.host, fragment4.javaClass)
                val callback5 = fragment4.listener
                callback5?.onClick(view)
                return
            }

            22 -> {
                val aiProgressDialog = placer as AiProgressDialog
                // loadAd runs before the cancel listener, which receives the clicked view.
                aiProgressDialog.loadAd()

                aiProgressDialog.cancelListener?.onClick(view)
                return
            }

            23 -> {
                val animated = placer as AnimatedFragment<*>
                // Same guard as type 5: an Exception from hideWithAnimation is dropped. A tap on the
                // overlay closes the fragment.
                if (!animated.animationRunning) {
                    if (!Animator2.getInstance().isBusy()) {
                        try {
                            animated.hideWithAnimation()
                            return
                        } catch (e: Exception) {
                            return
                        }
                    }
                }
                return
            }

            24 -> {
                val thiz = placer as RemoveWatermarkDialog
                thiz.dismiss()
                return
            }

            25 -> {
                val typeface = placer as SettingSizeFragment
                typeface.onBackPressed()
                return
            }

            // Apply posts the apply event and records an ApplyCommand only when bounds changed and
            // fromScreen is 1; notifyViewChanged runs in either case. Cancel calls confirm on the
            // presenter.
            26 -> {
                val biz = placer as StickerEditFragment2

                when (view.id) {
                    R.id.iv_btn_apply -> {
                        val presenter = (biz.presenter as StickerEditFragment)
                        AbstractEditPresenter.postApplyOrCancelEvent(true)
                        // A true result skips recording a step.
                        val requestNotifyChange = presenter.graphicItem.isSameBounds(presenter.mPreBoundItemList)
                        if (!requestNotifyChange) {
                            if (presenter.fromScreen == 1) {
                                try {
                                    // The command gets a clone, not the live graphicItem; a
                                    // CloneNotSupportedException is logged, no step is recorded,
                                    // and the view is still notified.
                                    val copy = presenter.graphicItem.clone()
                                    val command = ApplyCommand(presenter.mode, copy)
                                    val replayer =
                                        BackForwardManager.getOrCreateInstance(presenter.context, "default")
                                    // Replayed on the "default" BackForwardManager for the
                                    // presenter's context.
                                    replayer.replay(command)
                                } catch (e: CloneNotSupportedException) {
                                    Logger2.log("StickerEditPresenter", "onClickApply $e")
                                }
                            }

                            presenter.notifyViewChanged()
                        } else {
                            presenter.notifyViewChanged()
                        }
                    }

                    R.id.iv_btn_cancel -> {
                        val controller = biz.presenter as StickerEditFragment
                        controller.confirm()
                    }
                }
                return
            }

            // Cancel and apply both pass 7 to the presenter; apply also flushes the StickerSave
            // share event and logs a bucket for the sticker count. The btn_cancel, btn_select and
            // btn_delete ids select pages 1, 0 and 2.
            27 -> {
                val fragment4 = placer as StickerFragment
                when (view.id) {
                    R.id.iv_btn_cancel -> {
                        (fragment4.presenter as ImageStickerPresenter).onItemSelected(7)
                    }

                    R.id.iv_btn_apply -> {
                        (fragment4.presenter as ImageStickerPresenter).onProgressChanged(7)
                        val pendingEvents = ShareEventLog.pendingEvent
                        ShareEventLog.flush(fragment4.localeContext, "StickerSave")

                        var article = 0

                        val item = fragment4
                                .localeContext

                        // The primary item must be a ContainerItem; its mBoundItems are the ones
                        // scanned.
                        val clickListener =
                            ServiceState.getInstance(item).primary as ContainerItem

                        // Count stickers added from cutouts or the gallery
                        for (boundItem: StickerItem in clickListener.mBoundItems) {
                            // Only BitmapHolder items whose mGroupId is one of the two add groups
                            // are counted.
                            if (boundItem is BitmapHolder)
                                if ("Sticker_Add_Cutout" == boundItem.mGroupId
                                    || "Sticker_Add_Gallery" == boundItem.mGroupId
                                ) {
                                    article++
                                }
                        }

                        // Upper bounds are exclusive: 29 gives "<30", 30 gives "30-50", 50 gives
                        // "50-100", 100 gives ">100".
                        val name =
                            if (article < 30) {
                                "<30"
                            } else {
                                if (article < 50) {
                                    "30-50"
                                } else {
                                    if (article < 100) {
                                        "50-100"
                                    } else {
                                        ">100"
                                    }
                                }
                            }

                        Analytics.logEvent(item, "CustomStickerMount", name)
                    }

                    R.id.btn_cancel -> {
                        fragment4.notifyPageSelected(1)
                    }

                    R.id.btn_select -> {
                        fragment4.notifyPageSelected(0)
                    }

                    R.id.btn_delete -> {
                        fragment4.notifyPageSelected(2)
                    }
                }
                return

            }

            // Reads the group id of the adapter's first item; each step yields null when the
            // adapter, its data or its first item is absent. It then sets the material name and
            // opens the pro page.
            28 -> {
                val fragment = placer as TattooInsideFragment

                val key: String? = fragment.tattooAdapter.let {
                        if (it != null) {
                            (it.data)
                        } else {
                            null
                        }
                    }
                        .let {
                            if (it != null) {
                                it.firstOrNull()
                            } else {
                                null
                            }
                        }
                        .let {
                            // A first item that is not null must be a TattooRvItem, or the cast
                            // throws.
                            if (it != null) {
                                (it as TattooRvItem)
                            } else {
                                null
                            }
                        }
                        .let {
                            if (it != null) {
                                (it.mGroupId)
                            } else {
                                null
                            }
                        }

                // An empty group id falls back to the plain "ProTattoo" name, as null does.
                if (key != null && key.length != 0) {
                    Analytics.setMaterialNames("ProTattoo_$key")
                } else {
                    Analytics.setMaterialNames("ProTattoo")
                }

                AdDialogListener.openProPage(fragment, AppUtils4.getToolPrefix(40))
                return
            }

            else -> {
                // Every type without its own branch ends here. Only iv_delete acts: it clears the
                // colour selection with -1, sets background colour 0 and disables both sliders.
                // Any other view does nothing.
                val fragment1 = placer as TextBackgroundStyleFragment
                if (view.id == R.id.iv_delete) {
                    fragment1.colorAdapter.setSelectedPosition(-1)
                    (fragment1.presenter as TextFontController).setBgColor(0)
                    (fragment1.binding as FragmentTextStyleColorBinding).sbOpacity.setCanUse(false)
                    (fragment1.binding as FragmentTextStyleColorBinding).sbSecond.setCanUse(false)
                }

                return
            }
        }
    }


}
