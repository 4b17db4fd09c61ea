/*
 * Shows a full-screen dialog that previews a flash feature as a looping video, with unlock, pro
 * and close buttons and a tip counting watched ads. onViewCreated builds an ExoPlayer on the main
 * looper, shows a cover image, then calls playItemVideo. If the video cannot play yet, it hides
 * the video view and starts a download with this fragment as the callback, and onFileSaved retries
 * playback once the file is saved. The pause, resume and destroy-view callbacks stop, restart and
 * release that same player.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravonex.pridavio.data.FunctionHelpItem
import com.bravonex.pridavio.data.itembean.base.BaseItemElement
import com.bravonex.pridavio.databinding.DialogFlashIapBinding
import com.bravonex.pridavio.ui.fragment.dialog.BaseDialogFragment
import lornenor.pictureeditor.photoeditor.R
import java.io.File
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.DefaultRenderersFactory as RendererFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory

class FlashIapDialogFragment : BaseDialogFragment(), ItemOperationCallback {

  lateinit var mBinding: DialogFlashIapBinding
  lateinit var mItem: FunctionHelpItem
  var player: Player? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View {
    // The dialog must already exist when the view is created. Its window is stretched to match
    // parent in both directions so the dialog covers the whole screen.
    val window = dialog?.window!!
    val attributes = window.attributes

    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
    attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
    window.attributes = attributes

    mBinding = DialogFlashIapBinding.inflate(inflater, container, false)
    return mBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    if (player != null) {
      player!!.release()
    }
  }

  override fun onPause() {
    super.onPause()
    if (player != null) {
      player!!.setPlayWhenReady(false)
    }
  }

  override fun onResume() {
    super.onResume()
    if (player != null) {
      player!!.setPlayWhenReady(true)
    }
  }

  override fun onItemStateChanged(state: Int, element: BaseItemElement,
    requestId: String) {
  }

  override fun onFileSaved(destFile: File, requestId: String, state: Int,
    element: BaseItemElement) {
    // A download can finish after the fragment is detached, and returning here keeps playItemVideo
    // from touching a view that is no longer shown.
    if (!isAdded) {
      return
    }
    playItemVideo(mItem)
  }

  override fun onProgressUpdate(progress: Long, total: Long, element: BaseItemElement) {
  }

  override fun onItemFailed(e: Throwable, requestId: String?, state: Int,
    element: BaseItemElement?) {
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val argument = requireArguments()
    val context = mContext
    mItem = AllowUpdatePreciseDialog.createFlashHelpItem(context)
    val watchedAdCount = argument.getInt("ARGUMENTS_AD_COUNT")
    // The tip shows the remaining ad views out of three. For example, a count of 1 gives ": 2/3"
    // and keeps the unlock button visible, while a count of 3 gives ": 0/3", hides the button and
    // shows the tip instead.
    val maxWatchThreeTipStr = context.getString(R.string.flash_watch_ad_count) + ": " + (3 - watchedAdCount) +
        "/3"

    if (watchedAdCount < 3) {
      mBinding.btnUnlock.visibility = View.VISIBLE
      mBinding.tvAdUnlockCountTip.visibility = View.GONE
    } else {
      mBinding.btnUnlock.visibility = View.GONE
      mBinding.tvAdUnlockCountTip.visibility = View.VISIBLE
    }

    mBinding.tvAdUnlockCountTip.text = maxWatchThreeTipStr
    mBinding.tvAdUnlockCount.text = maxWatchThreeTipStr

    val renderersFactory = RendererFactory(context)
    // Decoder fallback lets the renderer try another decoder when the preferred one fails to
    // initialise.
    renderersFactory.setEnableDecoderFallback(true)
    val builder = ExoPlayer.Builder(context, renderersFactory,
        DefaultMediaSourceFactory(context))
    val mainLooper = Looper.getMainLooper()
    // Pinning the player to the main looper means its listener callbacks arrive on the UI thread,
    // where the binding views are updated.
    builder.setLooper(mainLooper)

    val videoPlayer = builder.build()
    // Repeat mode 2 is Player.REPEAT_MODE_ALL, so the preview loops without end.
    videoPlayer.setRepeatMode(2)
    val listener = PlayerEventListener2()
    videoPlayer.addListener(listener)
    player = videoPlayer
    mBinding.videoView.setPlayer(videoPlayer)

    val item = mItem
    mBinding.imgCover.visibility = View.VISIBLE
    mBinding.imgCover.setImageURI(item.getImageUri(context))

    // A false result means the file is not on disk yet or failed its MD5 check, so the video view
    // stays hidden until the download callback fires.
    if (!playItemVideo(item)) {
      mBinding.videoView.visibility = View.GONE
      DownloadManager2.getInstance(context)
          .download(false, item, this, 0, false, false)
    }

    mBinding.btnUnlock.setOnClickListener(FlashIapClickListener(this, 0))
    mBinding.btnPro.setOnClickListener(FlashIapClickListener(this, 1))
    mBinding.imgClose.setOnClickListener(FlashIapClickListener(this, 2))
  }

  fun playItemVideo(item: FunctionHelpItem): Boolean {

    val hasDownloaded = CommonUtilsKt.checkModelMd5(item.mAnimationPath, item.mMd5)
    // Asset videos (local type 0) ship with the app and skip the check. Any other type plays only
    // when checkModelMd5 accepts the file at mAnimationPath.
    if (!hasDownloaded && item.mLocalType != 0) {
      return false
    }
    mBinding.videoView.visibility = View.VISIBLE
    val listener = FlashIapPlayerListener(this, 0)
    player?.addListener(listener)
    val mediaItem =
        if (item.mLocalType == 0) MediaItem.fromUri("asset:///" + item.mAnimationPath) else MediaItem.fromUri(
            Uri.fromFile(File(item.mAnimationPath)))

    player?.setMediaItem(mediaItem)
    player?.prepare()
    player?.setPlayWhenReady(true)
    return true
  }

  override fun getAnalyticsName(): String {
    return "FlashIapDialog"
  }
}
