/*
 * Sends each emitted value to a handler chosen by kind, casting data to the receiver that kind
 * expects, so a mismatched kind and data fails with a ClassCastException on the first emission.
 * The kinds cover the cartoon banner (0), a data-store refresh (1), download and upload events (2,
 * 11), and closing a settings or download dialog (3, 5). Others forward values into a channel (4),
 * sync settings (6), keep the fit, eraser and real controls in step with the selected tattoo (7 to
 * 10) and remove the upscale fragment (12). Any other kind hands the value to a ValueConsumer.
 */
package unnamed

import com.bravonex.pridavio.databinding.FragmentTattooEditRealBinding
import com.bravonex.pridavio.databinding.ItemTattooEditEraserBinding
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.FlowCollector

class BranchingFlowCollector(
    val kind: Int,
    val data: Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(kind) {
            0 -> {
                val fragment = data as CartonFragment
                val activity = fragment.toolsActivity
                val bannerController = activity.bannerController
                // The current banner is marked dismissed and hidden before showBanner is called
                // with either reward info or null.
                activity.bannerDismissed = true
                bannerController?.hide()
                val presenter = fragment.presenter as CartonPresenter
                val item = presenter.selectedItem
                var bannerInfo: CartonBannerInfo? = null
                // Reward info is attached only when an item is selected, a reward ad is ready or a
                // reward is pending, the user is not subscribed, the item has not been granted its
                // reward and its unlock type is not 2.
                if (item != null
                    && (presenter.adHelper.rewardAd.isReady() || presenter.pendingReward != null)
                    && !SubscriptionManager.getInstance(presenter.context).isSubscribed()
                    && !item.hasGrantedReward
                    && item.mUnlockType != 2
                ) {
                    bannerInfo = CartonBannerInfo()
                    bannerInfo.item = item
                }
                fragment.toolsActivity.showBanner("ToolsBanner_Cartoon", bannerInfo, true)
                fragment.getToolsHost().refreshState()
            }
            1 -> {
                val holder = data as DataStoreHolder
                // Skips the refresh while the state is already loading, so repeated emissions do
                // not start a second load.
                if (holder.state.currentValue() !is LoadingState) {
                    holder.refresh(true)
                }
            }
            // Start events are ignored; on stop, the task leaves the adapter's downloading map by
            // its key before onDownloaded receives the file.
            2 -> when(value as DownloadEvent) {
                is StartEvent -> Unit
                is StopEvent -> {
                    val task = data as DownloadTask
                    AppLog.print(4, "UploadCompatAdapter", "downloadFile: download success for " + (task.url as String))
                    ((task.adapter as UploadCompatAdapter).downloadingTasks as ConcurrentHashMap<String, *>)
                        .remove(task.key as String)
                    (task.callback as DownloadCallback).onDownloaded(task.file as File)
                }
            }
            3 -> {
                (data as SettingsController).close(false, false)
            }
            4 -> {
                (data as ChannelProducer).channel.send(value ?: FlowSymbols.NULL)
            }
            5 -> {
                (data as DownloadDialogHolder).close(false, false)
            }
            6 -> {
                val settings = value as AppSettings
                val syncer = data as SettingsSyncer
                syncer.latestSettings = settings
                // needsReset is cleared before reset runs, so the reset happens once no matter how
                // many settings follow; the config value is applied after every emission.
                if (syncer.needsReset) {
                    syncer.needsReset = false
                    syncer.reset()
                }
                syncer.applyValue(settings.config.value, SettingsScope.GENERAL)
            }
            7 -> {
                val fragment = data as BodyFitFragment
                val item = (fragment.presenter as TattooViewModelHolder).getSelectedTattoo()
                if (item != null) {
                    val fitInfo = item.adjustInfo.fitInfo
                    // -1 stands for a tattoo with no fit info; when no tattoo is selected, nothing
                    // is updated.
                    fragment.updateProgress(fitInfo?.progress ?: -1)
                }
            }
            8 -> (data as TattooEditEraserFragment).updateEraserMode()
            9 -> {
                val fragment = data as TattooEditFragment
                val itemBinding = fragment.mCurrentItemBinding
                // Acts only while the current item binding is the eraser item, and passes on the
                // tattoo's erase-selected flag.
                if (itemBinding is ItemTattooEditEraserBinding) {
                    val item = (fragment.presenter as TattooDepthPresenter).getSelectedTattoo()
                    if (item != null) {
                        fragment.updateEraserItem(itemBinding, true, item.adjustInfo.eraserInfo.eraseSelected)
                    }
                }
            }
            10 -> {
                val fragment = data as TattooEditRealFragment
                val item = (fragment.presenter as TattooViewModelHolder).getSelectedTattoo()
                if (item != null) {
                    val realInfo = item.adjustInfo.realInfo
                    // With no real info, the bar is set to 0.
                    val progress = realInfo?.progress ?: 0
                    (fragment.binding as FragmentTattooEditRealBinding).seekBarReal.setProgress(progress)
                }
            }
            11 -> {
                val task = data as UploadTask
                val callback = task.callback as UploadCallback
                // Progress events go straight to the callback; on completion, the task leaves the
                // uploading map by its key before onSuccess receives the uploaded URL.
                when(val event = value as UploadEvent) {
                    is ProgressEvent -> {
                        callback.onProgress(event.progress)
                    }
                    is CompleteEvent -> {
                        AppLog.print(4, "UploadCompatAdapter", "executeUpload: upload success for " + (task.name as String))
                        ((task.adapter as UploadCompatAdapter).uploadingTasks as ConcurrentHashMap<String, *>)
                            .remove(task.key as String)
                        callback.onSuccess(event.info.url)
                    }
                }
            }
            12 -> {
                (data as UpscaleFragment).removeFragment("UpscaleFragment", false)
            }
            else -> (data as ValueConsumer).accept(value)
        }
    }
}
