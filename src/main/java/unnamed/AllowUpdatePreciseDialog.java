/*
 * Shows a dialog that introduces a feature with a title, a description, a still image and a
 * looping help video. It offers "not now" and "accept" buttons. The two static factories build the
 * FunctionHelpItem for the flash and precise-cutout features. onViewCreated reads that item from
 * the arguments and starts playback when the video file is already in place. Otherwise it asks
 * DownloadManager2 for the file and later plays it from onFileSaved. The player lives from
 * onViewCreated until onDestroyView, and pause and resume only toggle play-when-ready.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;

import com.bravonex.pridavio.data.FunctionHelpItem;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.databinding.ShowUpdateCutoutConfirmDlgBinding;
import com.bravonex.pridavio.ui.fragment.dialog.BaseDialogFragment;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

/**
 * 开启更新精准抠图弹窗
 */
public class AllowUpdatePreciseDialog extends BaseDialogFragment implements ItemOperationCallback {

    /**
     * Tagged with the help item's MD5 so onFileSaved can confirm the finished download belongs to
     * this dialog; set to null in onDestroy, which also stops onFileSaved from touching the
     * player.
     */
    public PlayerView playerView;
    public FunctionHelpItem helpItem;
    /**
     * Built in onViewCreated and released in onDestroyView; onPause and onResume only flip its
     * play-when-ready flag.
     */
    public ExoPlayer player;
    /**
     * Stays visible under the video, so the still image remains the fallback when playback never
     * starts.
     */
    public ImageView imageView;
    public ShowUpdateCutoutConfirmDlgBinding binding;
    public DialogCallback callback;
    public BaseDialogFragment.FragmentResultListener resultCallback;

    /**
     * Builds the item with mLocalType 1, so onViewCreated checks its MD5 and downloads the video
     * if needed. mAnimationPath is first the relative asset path and is then replaced by the path
     * getSourcePath resolves from mUrl.
     */
    public static FunctionHelpItem createFlashHelpItem(Context context) {
        final FunctionHelpItem helpItem = new FunctionHelpItem();
        String videoPath = "help/function/help_flash_once.mp4";
        helpItem.mTitle = context.getString(R.string.bottom_item_node_flash);
        helpItem.mDescribe = context
            .getString(R.string.text_confirm_cartoon);
        helpItem.image = "image_help_function_flash";
        helpItem.mMd5 = "e6483584efc78d4c524ea9c8bbe3bc1a";
        helpItem.mAnimationPath = videoPath;
        helpItem.mLocalType = 1;
        helpItem.mUrl = videoPath;
        // Overwrites the relative path set above; onViewCreated and onFileSaved read the file at
        // this resolved path.
        helpItem.mAnimationPath = helpItem.getSourcePath(context, helpItem.mUrl, 1);
        return helpItem;
    }

    /**
     * Same setup as createFlashHelpItem, but with the precise-cutout title, image name, video path
     * and MD5; it takes a ContextWrapper instead of a Context.
     */
    public static FunctionHelpItem createPreciseHelpItem(ContextWrapper context) {
        final FunctionHelpItem helpItem = new FunctionHelpItem();
        String videoPath = "help/function/help_cutout_precise.mp4";
        helpItem.mDescribe = context.getString(R.string.text_confirm_cartoon);
        helpItem.mTitle = context.getString(R.string.precise_cutout);
        helpItem.image = "image_help_function_cutout_precise";
        helpItem.mMd5 = "9f07be2855e24e89d76d6f496c953698";
        helpItem.mAnimationPath = videoPath;
        helpItem.mLocalType = 1;
        helpItem.mUrl = videoPath;
        helpItem.mAnimationPath = helpItem.getSourcePath(context, helpItem.mUrl, 1);
        return helpItem;
    }

    @Override
    public final View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        binding = ShowUpdateCutoutConfirmDlgBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        // Unregisters this dialog as a download callback so a download that finishes later does
        // not call back into a destroyed fragment.
        DownloadManager2.getInstance(requireContext()).removeListener(this);
        super.onDestroy();
        playerView = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both arguments must be set by the caller; getArguments() returning null or a missing
        // item would fail here or at the setText calls below.
        helpItem = (FunctionHelpItem) getArguments().getSerializable("AllowUpDataPreciseItem");
        boolean isFlash = getArguments().getBoolean("ARGUMENTS_IS_FLASH");
        final View containerRoot = view.findViewById(R.id.container_root);
        final ViewGroup.LayoutParams layoutParams = containerRoot.getLayoutParams();
        // Width is the smaller of 360dp and 78% of the screen; for example, a 1080px screen at
        // density 3 gives min(1080, 842) = 842px.
        final int maxWidth = (int) ((DensityUtils.getScreenWidth(mContext)) * 0.78f);
        int width = Math.min(DensityUtils.dpToPx(mContext, 360f), maxWidth);
        layoutParams.width = width;
        containerRoot.setLayoutParams(layoutParams);
        final TextView notNowBtn = view.findViewById(R.id.not_now_btn);
        final TextView submitBtn = view.findViewById(R.id.submit_btn);
        // The ad badge appears only for the flash variant and only when the user is not pro.
        if (isFlash && !BillingHelper.getInstance(mContext).isPro()) {
            binding.imgAd.setVisibility(View.VISIBLE);
        } else {
            binding.imgAd.setVisibility(View.GONE);
        }
        if (isFlash) {
            binding.submitBtn.setText(mContext.getString(R.string.accept_and_try));
        } else {
            binding.submitBtn.setText(mContext.getString(R.string.accept));
        }
        playerView = view.findViewById(R.id.videoview_procise);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(mContext);
        renderersFactory.setEnableDecoderFallback(true);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(mContext,
            renderersFactory);
        Looper mainLooper = Looper.getMainLooper();
        // Pins the player to the main thread, where the lifecycle callbacks and onFileSaved call
        // it.
        builder.setLooper(mainLooper);
        player = builder.build();
        // repeat all
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        PlayerEventListener2 playerEventListener = new PlayerEventListener2();
        player.addListener(playerEventListener);
        playerView.setPlayer(player);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(helpItem.mTitle);
        TextView describe = view.findViewById(R.id.suggest_feedback_tv);
        describe.setText(helpItem.mDescribe);
        imageView = view.findViewById(R.id.iv_procise);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageURI(helpItem.getImageUri(mContext));
        PlayerListener videoListener = new PlayerListener(this);
        player.addListener(videoListener);
        try {
            // The tag must be set before a download starts so onFileSaved can match the finished
            // item against it.
            playerView.setTag(helpItem.mMd5);
            // A download is started only for a non-asset item whose file fails the MD5 check. An
            // item with mLocalType 0 always plays directly from assets.
            if (!CommonUtilsKt.checkModelMd5(
                helpItem.mAnimationPath,
                helpItem.mMd5
            ) && helpItem.mLocalType != 0) {
                // Passes this dialog as the listener; the result arrives in onFileSaved or
                // onItemFailed.
                DownloadManager2.getInstance(requireContext()).download(
                    false,
                    helpItem,
                    this,
                    0
                );
            } else {
                String animationPath = helpItem.mAnimationPath;
                final MediaItem mediaSource = helpItem.mLocalType == 0
                    ? MediaItem.fromUri("asset:///" + animationPath)
                    : MediaItem.fromUri(Uri.fromFile(new File(animationPath)));
                player.setMediaItem(mediaSource);
                player.prepare();
                player.setPlayWhenReady(true);
            }
        } catch (Exception e) {
            Logger2.log("showAllowUpdatePrecise", "videoView error" + e.getMessage());
            imageView.setVisibility(View.VISIBLE);
        }

        // The second argument tells the shared click listener which button was pressed: 0 for not
        // now, 1 for submit.
        notNowBtn.setOnClickListener(new ConfirmDialogClickListener(this, 0));
        submitBtn.setOnClickListener(new ConfirmDialogClickListener(this, 1));
    }

    @Override
    public final String getAnalyticsName() {
        return "AllowUpDatePreciseFragment";
    }

    @Override
    public final void onPause() {
        super.onPause();
        pausePlayer();
    }

    public final void pausePlayer() {
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (player != null && !player.getPlayWhenReady()) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public final void onDestroyView
    (
    ) {
        super.onDestroyView();
        if (player != null) {
            player.release();
        }
    }

    @Override
    public final void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        dismissSafely();
    }

    @Override
    public final void onProgressUpdate(
        long currentLength,
        long totalLength,
        BaseItemElement item
    ) {
    }

    @Override
    public final void onItemStateChanged(
        int state,
        BaseItemElement item,
        String errorCode
    ) {

    }

    /**
     * Fires when the download started in onViewCreated completes. It plays the file only if the
     * view still exists and its tag still matches this item's MD5. It always reads from
     * mAnimationPath, because only items with a nonzero type are downloaded.
     */
    @Override
    public final void onFileSaved(
        File file,
        String sign,
        int filterType,
        BaseItemElement item
    ) {
        if (playerView != null && helpItem != null
            && TextUtils.equals((String) playerView.getTag(), helpItem.mMd5)) {
            final MediaItem mediaSource = MediaItem.fromUri(Uri.fromFile(
                new File(helpItem.mAnimationPath)));
            player.setMediaItem(mediaSource);
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    /**
     * A failed download is ignored, so the still image stays on screen.
     */
    @Override
    public final void onItemFailed(
        Throwable e,
        String sign,
        int filterType,
        BaseItemElement item
    ) {

    }

}
