package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bravonex.pridavio.data.FunctionHelpItem;
import com.bravonex.pridavio.databinding.ItemFunctionHelpMediaBinding;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * One page of the function help pager (FunctionHelpAdapter): the help item's still image, and its
 * animation on top while the page is the one shown - a Lottie animation when the item's
 * mAnimationPath is a .json file, a video otherwise (a bundled asset for local type 0, a file for
 * the others). When the animation or the video has played through, the adapter hears it
 * (onPagePlayed), so the pager can go on to the next page.
 */
public final class FunctionHelpPagerAdapter extends RecyclerView.ViewHolder {
    public final ItemFunctionHelpMediaBinding binding;
    public final FunctionHelpAdapter adapter;
    public final PlayerEventListener playerListener;
    public FunctionHelpItem item;
    /** The pager position this page is bound to. */
    public int pagePosition = -1;
    /** Taken from the adapter's ExoPlayerCacher while the page plays its video. */
    public ExoPlayer player;
    /**
     * Set when the animation is cancelled (a stop, or another page shown), so the end callback
     * that follows is not taken for a run played through (TargetAnimatorListener kind 6).
     */
    public boolean cancelled;

    public FunctionHelpPagerAdapter(ItemFunctionHelpMediaBinding binding, FunctionHelpAdapter adapter) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = adapter;
        this.playerListener = new PlayerEventListener(this);
        binding.lottieView.addAnimatorListener(new TargetAnimatorListener(6, this));
    }

    /** Shows the item's still image; the animation waits until the page is shown (play). */
    public final void bind(FunctionHelpItem item, int position) {
        stop();
        this.item = item;
        this.pagePosition = position;
        Context context = itemView.getContext();
        Uri image = item.getImageUri(context);
        binding.ivFunctionHelp.setImageURI(image);
    }

    public final void play() {
        FunctionHelpItem item = this.item;
        if (item == null || TextUtils.isEmpty(item.mAnimationPath)) {
            return;
        }
        String path = item.mAnimationPath;
        if (path.endsWith(".json")) {
            LottieAnimationView lottieView = binding.lottieView;
            if (lottieView.isAnimating()) {
                return;
            }
            if (item.mLocalType == 0) {
                lottieView.setAnimation(path);
            } else {
                try {
                    lottieView.setAnimation(new FileInputStream(path), path);
                } catch (FileNotFoundException e) {
                    Logger2.log("FunctionHelpPagerAdapter", "animation missing: " + path);
                    return;
                }
            }
            lottieView.setVisibility(View.VISIBLE);
            binding.ivFunctionHelp.setVisibility(View.GONE);
            cancelled = false;
            lottieView.playAnimation();
            return;
        }
        if (player == null) {
            Context context = itemView.getContext();
            player = adapter.resource.obtain(context);
            player.addListener(playerListener);
            binding.videoView.setVisibility(View.VISIBLE);
            binding.videoView.setPlayer(player);
            player.setMediaItem(item.mLocalType == 0
                    ? MediaItem.fromUri("asset:///" + path)
                    : MediaItem.fromUri(Uri.fromFile(new File(path))));
            player.prepare();
        }
        player.setPlayWhenReady(true);
    }

    /** Stops the animation and gives the player back; the still image shows again. */
    public final void stop() {
        if (binding.lottieView.isAnimating()) {
            binding.lottieView.cancelAnimation();
        }
        binding.lottieView.setVisibility(View.GONE);
        ExoPlayer player = this.player;
        if (player != null) {
            this.player = null;
            player.removeListener(playerListener);
            binding.videoView.setPlayer((com.google.android.exoplayer2.Player) null);
            adapter.resource.recycle(player);
        }
        binding.videoView.setVisibility(View.GONE);
        binding.ivFunctionHelp.setVisibility(View.VISIBLE);
    }

    /** The video shows its frames: the still image gives way to it. */
    public static void onVideoShown(FunctionHelpPagerAdapter page) {
        if (page.player != null) {
            page.binding.ivFunctionHelp.setVisibility(View.GONE);
        }
    }

    public static void onVideoEnded(FunctionHelpPagerAdapter page) {
        page.adapter.onPagePlayed(page.pagePosition);
    }

    public static void handleAnimationEnd(FunctionHelpPagerAdapter page) {
        page.adapter.onPagePlayed(page.pagePosition);
    }
}
