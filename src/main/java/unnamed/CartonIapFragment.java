/*
 * Shows a CartonItem preview dialog with a cover image, a Lottie animation or a looping MP4 video,
 * plus unlock, Pro and close buttons. showInFragment stores the item and adds the fragment.
 * createBinding inflates binding2 and captures the context. onViewCreated restores saved fields,
 * builds the ExoPlayer and calls bindItem, which sets texts and button visibility from the Pro and
 * reward state and starts whichever animation the item's path names. When an MP4 fails its MD5
 * check it is downloaded with this fragment as listener, and onFileSaved retries playback once.
 * binding2 and player are shared by most methods and are torn down together in onDestroyView.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.tools.CartonItem;
import com.bravonex.pridavio.databinding.DialogCaronIapBinding;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.util.Objects;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.common.base.Preconditions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import androidx.fragment.app.FragmentManager;
import androidx.core.util.Consumer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import androidx.fragment.app.FragmentTransaction;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class CartonIapFragment extends BaseBindingDialogFragment<DialogCaronIapBinding> implements ItemOperationCallback {
    /**
     * The item being previewed; it must be set before the view is created (showInFragment does
     * this) or restored from the "mItem" key, otherwise bindItem is never called.
     */
    public CartonItem item;
    /**
     * Built in onViewCreated and set to null in onDestroyView; onResume and pausePreview check for
     * null, while the other methods assume it exists.
     */
    public Player player;
    public ActionConsumer onCloseCallback;
    public Consumer onLoadCallback;
    public Consumer onDismissCallback;
    public Consumer onFinishCallback;
    /**
     * Same binding object that createBinding returns; it is nulled at the end of onDestroyView,
     * which is why several methods check it before touching views.
     */
    public DialogCaronIapBinding binding2;
    /**
     * Kept so loadVideoAnimation can remove the previous listener before adding a new one;
     * otherwise each reload would stack another listener on the player.
     */
    public CartonVideoListener videoListener;
    public Context context;
    /**
     * Holds the pending Lottie load started in bindItem when the composition is not cached.
     */
    public LottieTask coverLoadTask;

    /**
     * When true the cover gets a fixed 183 dp height with FIT_CENTER, and bindItem does not apply
     * the item's dimension ratio.
     */
    public boolean isUpscale;
    /**
     * When true the icon path is turned into a drawable URI and set directly, instead of going
     * through AppUtils.loadImage.
     */
    public boolean isIconInLocal;
    /** Whether the Pro button is offered; an unlock dialog for an ad-only item hides it. */
    public boolean proEnabled = true;
    /**
     * Persisted across recreation with the other fields under "mContainerHeight".
     */
    public int containerHeight = 0;

    /**
     * Stores the item first so onViewCreated can bind it, then adds the fragment into layoutId
     * under its class name unless it is already added; an exception from the transaction is
     * swallowed, so the dialog simply does not appear.
     */
    public final void showInFragment(CartonItem item, FragmentManager fragmentManager, int layoutId) {
        this.item = item;
        try {
            if (!this.isAdded()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(layoutId, this, this.getClass().getName());
                transaction.commit();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Halts video before removing the fragment, using commitAllowingStateLoss so removal still
     * works after state is saved. onCloseCallback receives the item even when the fragment was not
     * added, but is skipped if an earlier step throws, since the exception is swallowed.
     */
    public final void dismissWithCallback() {
        try {
            if (isAdded()) {
                if (binding2 != null) {
                    if (player.isPlaying()) {
                        player.setPlayWhenReady(false);
                    }
                }
                if (binding2 != null) {
                    player.stop();
                }
                FragmentManager fragmentManager = getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(this);
                transaction.commitAllowingStateLoss();
            }
            if (onCloseCallback != null) {
                onCloseCallback.accept(this.item);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The four keys must match those read back in onViewCreated.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("mItem", this.item);
        outState.putInt("mContainerHeight", this.containerHeight);
        outState.putBoolean("mIsUpscale", this.isUpscale);
        outState.putBoolean("mIsIconInLocal", this.isIconInLocal);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            this.item = (CartonItem) savedInstanceState.getSerializable("mItem");
            this.containerHeight = savedInstanceState.getInt("mContainerHeight");
            this.isUpscale = savedInstanceState.getBoolean("mIsUpscale");
            this.isIconInLocal = savedInstanceState.getBoolean("mIsIconInLocal");
        }

        // EXTENSION_RENDERER_MODE_PREFER lets extension decoders take precedence over the platform
        // ones when both can play a stream.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);

        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context, renderersFactory);
        // the player runs on the main looper
        Looper mainLooper = Looper.getMainLooper();
        playerBuilder.setLooper(mainLooper);
        player = playerBuilder.build();
        // Repeat mode 2 is Player.REPEAT_MODE_ALL, so the preview video loops.
        player.setRepeatMode(2);
        PlayerEventListener2 playerEventListener = new PlayerEventListener2();
        player.addListener(playerEventListener);
        binding.videoView.setPlayer(player);

        // A fixed 183 dp height replaces the ratio-driven height, which bindItem leaves alone in
        // this mode.
        if (this.isUpscale) {
            ViewGroup.LayoutParams params = binding2.imgCover.getLayoutParams();
            params.height = DensityUtils.dpToPx(context, 183);
            binding2.imgCover.setLayoutParams(params);
            binding2.imgCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        if (this.item != null) {
            bindItem(this.item);
        }

        // Handler codes 0 to 3 select the unlock button, the Pro button, the close icon and a tap
        // on the root.
        binding2.btnUnlock.setOnClickListener(new ButtonClickHandler(this, 0));
        binding2.btnPro.setOnClickListener(new ButtonClickHandler(this, 1));
        // proEnabled is read only here, so it has to be set before the view is created to take
        // effect.
        binding2.btnPro.setVisibility(proEnabled ? View.VISIBLE : View.GONE);
        binding2.imgClose.setOnClickListener(new ButtonClickHandler(this, 2));
        binding2.getRoot().setOnClickListener(new ButtonClickHandler(this, 3));
        // A click listener makes the card consume taps, so only taps outside it reach the root's
        // handler.
        binding2.container.setOnClickListener(new NoOpClickListener());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes only when stopped; player is null once the view is destroyed.
        if (player != null && !player.isPlaying()) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (binding2 != null) {
            if (player.isPlaying()) {
                player.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // After a state restore the previews are restarted from their beginning.
        pausePreview();
    }

    /**
     * Restarts whichever preview is visible: the Lottie view is reset to progress 0 and replayed,
     * and a visible video is sought to 0 and set to play. It does nothing if binding2 is null or
     * the fragment has no view.
     */
    public final void pausePreview() {
        if (binding2 == null) {
            return;
        }
        if (isAdded() && getView() != null) {
            if (binding2.viewLottie.getVisibility() == View.VISIBLE) {
                binding2.viewLottie.cancelAnimation();
                binding2.viewLottie.setProgress(0F);
                binding2.viewLottie.playAnimation();
            }
            if (player != null) {
                if (binding2.videoView.getVisibility() == View.VISIBLE) {
                    player.seekTo(0L);
                    player.setPlayWhenReady(true);
                }
            }
        }
    }

    @Override
    public final void onDestroyView() {
        // Stops the loading animation, releases the player and unregisters this download listener
        // before the binding is dropped, so later lifecycle calls find player null instead of a
        // released instance.
        this.binding2.loadingPlaceholder.cancelAnimation();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        DownloadManager2.getInstance(this.context).removeListener(this);
        super.onDestroyView();
        binding2 = null;
    }

    /**
     * Fills every view from the item and starts its animation; it needs binding2 and player, so it
     * only works between onViewCreated and onDestroyView.
     */
    public final void bindItem(CartonItem item) {

        int unlockType = item.mUnlockType;
        // The try-out counter is read per item id, and a missing key gives 0, which forces
        // unlockType to 1. Example: mUnlockType 2 with count 0 becomes 1, so a non-Pro user sees
        // the unlock button; with count 3 it stays 2 and the button is hidden.
        int count = Preferences.getInt("AIGC_PRO_TRYOUT_COUNT_" + item.mItemId, 0);
        if (count < 1) {
            unlockType = 1;
        }

        // Positive resource ids on the item win; otherwise the default text depends on the item's
        // own mUnlockType, not on the adjusted unlockType.
        if (item.unlockCountRes > 0) {
            binding2.tvAdUnlockCount.setText(context.getString(item.unlockCountRes));
        } else {
            if (item.mUnlockType == 1) {
                binding2.tvAdUnlockCount.setText(context.getString(R.string.try_for_free));
            } else {
                binding2.tvAdUnlockCount.setText(context.getString(R.string.free_for_first_time));
            }
        }

        if (item.unlockDesc > 0) {
            binding2.tvAdUnlockDesc.setText(context.getString(item.unlockDesc));
        } else {
            binding2.tvAdUnlockDesc.setText(context.getString(R.string.unlock_once));
        }

        // Pro status or a granted reward both count as unlocked; then the unlock button and
        // billing text hide and the label later switches to the text_use string.
        boolean unlocked = BillingHelper.getInstance(getContext()).isPro();
        unlocked = unlocked || item.hasGrantedReward;
        ViewUtils.setVisible(binding2.btnUnlock, !unlocked && unlockType != 2);
        ViewUtils.setVisible(binding2.tvBillingAll, !unlocked);

        // Glide options downsample and transform with center-inside, so the cover fits within the
        // view without cropping.
        CodedOutput coil3ImageLoader = new CodedOutput((byte)0, 3);
        RequestOptions requestOptions = new RequestOptions();
        CenterInside transformation = new CenterInside();
        coil3ImageLoader.requestOptions = requestOptions.downsample(DownsampleStrategy.CENTER_INSIDE).transform(transformation);
        
        String ratio = item.mDimensionRatio;
        if (!this.isUpscale && this.binding2 != null && !TextUtils.isEmpty(ratio)) {
            ViewGroup.LayoutParams params = this.binding2.imgCover.getLayoutParams();
            if (params instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) params;
                // Layout params are only reassigned when the ratio changes, since setLayoutParams
                // requests a new layout pass.
                if (!Objects.equals(params1.dimensionRatio, ratio)) {
                    params1.dimensionRatio = ratio;
                    this.binding2.imgCover.setLayoutParams(params1);
                }
            }
        }
        this.binding2.imgCover.setVisibility(View.VISIBLE);
        // Any running video is paused while the new item binds; loadVideoAnimation starts it again
        // when the item has an MP4.
        if (player.isPlaying()) {
            player.setPlayWhenReady(false);
        }
        // Inside a CartonFragmentBase parent the cover is hidden and the loading placeholder
        // animates in place of an icon.
        if (getParentFragment() instanceof CartonFragmentBase) {
            this.binding2.imgCover.setImageDrawable(null);
            this.binding2.imgCover.setVisibility(View.INVISIBLE);
            this.binding2.viewLottie.cancelAnimation();
            this.binding2.viewLottie.setImageDrawable(null);
            this.binding2.loadingPlaceholderContainer.setVisibility(View.VISIBLE);
            this.binding2.loadingPlaceholder.playAnimation();
        } else {
            if (this.isIconInLocal) {
                Uri bitmapUri = AppUtils4.drawableUri(context, item.mIconPath);
                this.binding2.imgCover.setImageURI(bitmapUri);
            } else {
                AppUtils.loadImage(item.mLocalType, item.mIconPath, R.drawable.shape_item_place, this.binding2.imgCover, coil3ImageLoader);
            }
        }

        if (unlocked) {
            binding2.tvUnlockDesc.setText(R.string.text_use);
        } else {
            binding2.tvUnlockDesc.setText(R.string.pridavio_pro);
        }

        // Only .zip and .json paths use Lottie. The cache key is the path followed by its
        // hashCode, and the same key is passed to fromUrl so a later bind finds the composition in
        // LottieCompositionCache and skips the load.
        if (item.mAnimationPath.endsWith(".zip") || item.mAnimationPath.endsWith(".json")) {
            binding2.viewLottie.setVisibility(View.VISIBLE);
            String id = item.mAnimationPath + item.mAnimationPath.hashCode();
            LottieComposition composition = LottieCompositionCache.getInstance().get(id);
            if (composition != null) {
                hideCoverPlaceholder();
                binding2.viewLottie.setComposition(composition);
                binding2.viewLottie.playAnimation();
            } else {
                // A .json path not starting with "http" is loaded as an asset, with its image
                // folder set first; every other Lottie path loads by URL.
                boolean isAssetJson = item.mAnimationPath.endsWith(".json") && !item.mAnimationPath.startsWith("http");
                if (isAssetJson) {
                    binding2.viewLottie.setImageAssetsFolder(item.mImageAssetFolder);
                }
                LottieTask
                        request = isAssetJson ? LottieCompositionFactory.fromAsset(context, item.mAnimationPath)
                        : LottieCompositionFactory.fromUrl(
                        context,
                        item.mAnimationPath, id);
                coverLoadTask = request;
                // The task's result is delivered to DispatchingResultCallback with code 2 and this
                // item.
                request.addListener(new DispatchingResultCallback(this, item, 2));
            }
        } else {
            binding2.viewLottie.setVisibility(View.GONE);
        }
        // Always called, so a path that is not an MP4 hides the video view.
        loadVideoAnimation(false, item);
    }

    /**
     * Used once a Lottie composition is ready: hides the cover and stops the loading placeholder.
     */
    public final void hideCoverPlaceholder() {
        binding2.imgCover.setVisibility(View.INVISIBLE);
        binding2.loadingPlaceholder.cancelAnimation();
        binding2.loadingPlaceholderContainer.setVisibility(View.GONE);
    }

    /**
     * Plays an MP4 when its file passes the MD5 check or it is bundled (mLocalType 0, read from
     * assets). Otherwise the first call, with isFromZip false, hides the video and starts a
     * download; the retry from onFileSaved passes true, so a file that still fails the check does
     * not start another download.
     */
    public final void loadVideoAnimation(boolean isFromZip, CartonItem item) {
        if (item.mAnimationPath.endsWith(".mp4")) {
            if (CommonUtilsKt.checkModelMd5(item.mAnimationPath, item.mMd5) || item.mLocalType == 0) {
                binding2.videoView.setVisibility(View.VISIBLE);
                if (videoListener != null) {
                    player.removeListener(videoListener);
                }
                videoListener = new CartonVideoListener(this, item);
                player.addListener(videoListener);

                MediaItem mediaItem;
                if (item.mLocalType == 0) {
                    mediaItem = AppUtils6.getAssetSource(item.mAnimationPath);
                } else {
                    // Items that are not bundled are read from the local file path.
                    mediaItem = MediaItem.fromUri(Uri.fromFile(new File(item.mAnimationPath)));
                }
                player.setMediaItem(mediaItem);
                player.prepare();
                player.setPlayWhenReady(true);
            } else {
                if (isFromZip) {
                    return;
                }
                binding2.videoView.setVisibility(View.GONE);
                DownloadManager2.getInstance(context).download(false, item, this, 0, false, false);
            }
        } else {
            binding2.videoView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onProgressUpdate(long progress, long total, BaseItemElement task) {

    }

    @Override
    public final void onItemFailed(Throwable t, String message, int downloadTaskStatus, BaseItemElement task) {

    }

    /**
     * Ignored once the fragment is detached; otherwise the stored item is checked again with
     * isFromZip true.
     */
    @Override
    public final void onFileSaved(File file, String url, int type, BaseItemElement task) {
        if (!isAdded()) {
            return;
        }
        if (this.item != null) {
            loadVideoAnimation(true, this.item);
        }
    }

    @Override
    public final void onItemStateChanged(int itemState, BaseItemElement task, String itemPath) {

    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without the container; the context captured here is what onViewCreated and
        // bindItem use.
        binding2 = DialogCaronIapBinding.inflate(inflater);
        this.context = getContext();
        return binding2;
    }

    @Override
    public final String getFragmentTag() {
        return "CartonIapFragment";
    }

    /** Whether the dialog is attached and not on its way out. */
    public final boolean isShowing() {
        return isAdded() && !isRemoving();
    }
}
