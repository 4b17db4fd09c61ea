/*
 * Gates a piece of work behind a rewarded ad using one-shot deferred signals. asyncAwait wraps the
 * work in an async job and publishes it through mJobSignal. startTask starts that job and, once
 * its block has begun, passes a RewardAdsHelper to attachRewardAdsHelper, which shows the ad
 * unless the config is already available. Callbacks carrying the matching unique key complete the
 * shown and completed signals, while a refusal cancels the job and fails both.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import com.bravonex.pridavio.ui.fragment.tools.AdsRefuseCancellationException
import com.bravonex.pridavio.ui.fragment.tools.RecordeWaitAdTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
open class RewardAdTask(
    @Serializable(with = CacheKeySerializer::class) val mAdConfig: CacheKey2?,
    val mWaitAdShown: Boolean
) : RewardAdsListener, EditorCallback {

    /**
     * Transient signals are left out of serialization and start fresh and uncompleted on each new
     * or deserialized instance; each completes at most once, so later complete calls are no-ops.
     */
    @Transient
    private val mAdCompletedSignal: CompletableDeferred<Boolean> = CompletableDeferred()
    @Transient
    private val mAdShownSignal: CompletableDeferred<Boolean> = CompletableDeferred()

    @Transient
    private var mRewardAdsHelper: RewardAdsHelper? = null
    @Transient
    var mTaskMd5: String = ""
    /**
     * Receives the async job from asyncAwait; if cancelTask cancels it before then, startTask's
     * await throws.
     */
    @Transient
    private var mJobSignal: CompletableDeferred<Deferred<*>> = CompletableDeferred()

    @Transient
    private val mTaskStaredSignal: CompletableDeferred<Boolean> = CompletableDeferred()

    /**
     * Null until showProPage creates it; it is replaced only when no active signal exists.
     */
    @Transient
    private var mProCompletedSignal: CompletableDeferred<Boolean>? = null

    /**
     * An ad is required only when there is a config whose unique key is non-empty; with no config
     * the task acts as already unlocked.
     */
    val isShowAd: Boolean
        get() = mAdConfig != null && mAdConfig.uniqueKey.isNotEmpty()

    fun getUnlockId() = mAdConfig?.uniqueKey

    fun getAdShownSignal(): Deferred<Boolean> = mAdShownSignal
    fun getAdCompletedSignal(): Deferred<Boolean> = mAdCompletedSignal
    fun getTaskStaredSignal(): Deferred<Boolean> = mTaskStaredSignal
    fun getProCompletedSignal(): CompletableDeferred<Boolean>? = mProCompletedSignal

    fun isActive(): Boolean {
        val handle = mJobSignal.getCompletedOrNull()
        return handle?.isActive ?: false
    }

    fun isAdCompleted(): Boolean {
        return !isShowAd || mAdCompletedSignal.isCompleted
    }

    fun isCurrentUnlockId(unlockId: String?): Boolean {
        return isShowAd && mAdConfig?.uniqueKey == unlockId
    }

    suspend fun startTask(builder: RewardAdsHelper?) {
        // 仅当本次调用启动了任务时才走广告流程
        val start = mJobSignal.await().start()
        if (start && isRunning() && isShowAd) {
            require(builder != null)
            // Waits until the block has actually begun, so the ad is not attached before the work
            // runs.
            mTaskStaredSignal.await()
            attachRewardAdsHelper(builder)
        }
    }

    private suspend fun awaitProComplete() {
        mProCompletedSignal?.await()
    }

    private suspend fun awaitAdComplete() {
        if (!isShowAd) return
        // Bounded wait: after 15 seconds a timeout is reported, but the method goes on.
        val timeout = withTimeoutOrNull(15_000L) {
            mAdCompletedSignal.await()
        }
        if (timeout == null) {
            Analytics.recordException(RecordeWaitAdTimeoutException("awaitAdComplete timeout"), null, "")
        }
        // Only when the shown signal completed with a value does it wait again, this time without
        // a limit, for completion.
        if (!mAdShownSignal.isCompleted || mAdShownSignal.getCompletedOrNull() == null) return
        mAdCompletedSignal.await()
    }

    private suspend fun awaitAdShown() {
        if (!isShowAd || !mWaitAdShown) return
        val timeout = withTimeoutOrNull(15_000L) {
            mAdShownSignal.await()
        }
        if (timeout == null) {
            Analytics.recordException(RecordeWaitAdTimeoutException("awaitAdShown timeout"), null, "")
        }
    }

    fun attachRewardAdsHelper(rewardAdsHelper: RewardAdsHelper) {
        if (!isShowAd || !isRunning()) {
            return
        }
        // 检查，如果Pro已经付过钱就直接通过
        checkAdComplete()
        // Already unlocked, or completed by an earlier callback, so no listeners or ad are needed.
        if (mAdCompletedSignal.isCompleted) {
            return
        }
        mRewardAdsHelper = rewardAdsHelper
        rewardAdsHelper.onRewardListeners.add(this)
        rewardAdsHelper.onFinishListeners.add(this)

        val itemName = mAdConfig?.id ?: ""
        val unlockId = mAdConfig?.uniqueKey
        val categoryName = mAdConfig?.category
        val titleName = mAdConfig?.subcategory
        rewardAdsHelper.adType = itemName
        rewardAdsHelper.unlockId = unlockId
        rewardAdsHelper.itemId = categoryName
        rewardAdsHelper.groupId = titleName
        RewardAdsHelper.show(rewardAdsHelper, mWaitAdShown, 0)
    }

    // 用户看完广告，或者已经数据付款
    fun checkAdComplete(): Boolean {
        if (!isShowAd) {
            return true
        }
        // Completes both signals so awaiting code proceeds as if the ad was watched, and
        // unregisters from any attached helper.
        if (mAdConfig?.isAvailable() == true) {
            mAdShownSignal.complete(true)
            mAdCompletedSignal.complete(true)

            mRewardAdsHelper?.onRewardListeners?.remove(this)
            mRewardAdsHelper?.onFinishListeners?.remove(this)
            return true
        }
        return false
    }

    // 关闭 Pro 弹窗
    fun closeProPage(rewardAdsHelper: RewardAdsHelper) {
        mProCompletedSignal?.complete(true)
        val isUnlocked = checkAdComplete()
        if (isUnlocked) {
            return
        }
        attachRewardAdsHelper(rewardAdsHelper)
    }

    override fun onRewardAdsShow(unlockId: String?, adType: String?, taskId: String?) {
        if (isCurrentUnlockId(unlockId)) {
            mAdShownSignal.complete(true)
        }
    }

    override fun onRewardAdsCompleted(unlockId: String?, adType: String?, taskId: String?) {
        if (isCurrentUnlockId(unlockId)) {
            mAdShownSignal.complete(true)
            mAdCompletedSignal.complete(true)
        }
    }

    override fun onRewardAdsRefuse(unlockId: String?, adType: String?, taskId: String?) {
        if (isCurrentUnlockId(unlockId)) {
            // The job is cancelled first, then both signals fail with the same exception, so
            // waiters on either one see the refusal.
            val exception = AdsRefuseCancellationException()
            cancelTask(exception)
            mAdShownSignal.completeExceptionally(exception)
            mAdCompletedSignal.completeExceptionally(exception)
        }
    }

    fun cancelTask(cause: CancellationException? = null) {
        // This has effect only if the job was not yet published; otherwise the deferred stays
        // completed and the job itself is cancelled below.
        mJobSignal.cancel(cause)
        val handle = mJobSignal.getCompletedOrNull() ?: return

        // 停止正在运行
        releaseRewardAdsHelper()
        handle.cancel(cause)
    }

    suspend fun <T> asyncAwait(
        lazyStart: Boolean = true,
        block: suspend () -> T,
    ): T = coroutineScope {
        // Lazy by default so that startTask decides when it runs; the body first marks the task as
        // started.
        val job = async(start = if (lazyStart) CoroutineStart.LAZY else CoroutineStart.DEFAULT) {
            mTaskStaredSignal.complete(true)
            block()
        }
        // Published before awaiting so startTask and cancelTask can reach the job; a cancelled job
        // throws out of job.await().
        mJobSignal.complete(job)
        job.await()
    }

    fun isRunning(): Boolean {
        val handle = mJobSignal.getCompletedOrNull()
        // Counts a lazy job that has not started yet (neither completed nor cancelled) as running,
        // unlike isActive.
        if(handle != null && (handle.isActive || (!handle.isCompleted && !handle.isCancelled))) {
            return true
        }
        return false
    }
    fun releaseRewardAdsHelper() {
        if (!isShowAd) {
            return
        }
        val instance = mRewardAdsHelper ?: return
        // Cleared first, so a second call returns early; the ad is cancelled only if it has not
        // completed.
        mRewardAdsHelper = null
        if (!mAdCompletedSignal.isCompleted) {
            instance.cancelAd()
        }
        // 移除监听
        instance.onRewardListeners.remove(this)
        instance.onFinishListeners.remove(this)
    }

    fun showProPage(owner: LifecycleOwner?, rewardAdsHelper: RewardAdsHelper) {
        if (owner == null) return

        if (mProCompletedSignal?.isActive != true) {
            mProCompletedSignal = CompletableDeferred()
        }

        val lifecycle = owner.lifecycle
        lifecycle.addObserver(
            ProPageObserver(
                lifecycle,
                this,
                rewardAdsHelper
            )
        )

        releaseRewardAdsHelper()
    }
}

/**
 * The value of a completed deferred, or null while it runs or when it was cancelled or failed.
 */
@OptIn(ExperimentalCoroutinesApi::class)
private fun <T> Deferred<T>.getCompletedOrNull(): T? =
    if (isCompleted && !isCancelled && getCompletionExceptionOrNull() == null) getCompleted() else null
