package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravonex.pridavio.data.FunctionHelpItem;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import java.io.File;

/**
 * The video of a help entry (QAAdapter): the entry's still image shows until the video is on
 * disk and playing; the video loops on a TextureView. A video that is not bundled is downloaded
 * first (DownloadManager2). The player comes from the list's ExoPlayerCacher and goes back to it
 * on release.
 */
public class HelpVideoView extends FrameLayout implements ItemOperationCallback {
    public final Context context;
    public final TextureView textureView;
    public final ImageView coverView;
    public ExoPlayerCacher exoPlayerCacher;
    public FunctionHelpItem functionItem;
    public ExoPlayer player;
    /** The video file is there (bundled, or downloaded with the right MD5). */
    public boolean ready;
    /** The row is expanded, so the video should play whenever it can. */
    public boolean playing;

    public HelpVideoView(Context context) {
        super(context);
        this.context = context;
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(coverView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setExoPlayerCacher(ExoPlayerCacher cacher) {
        this.exoPlayerCacher = cacher;
    }

    /** Shows the entry's image, and downloads the video unless it is bundled or already there. */
    public void setFunctionItem(FunctionHelpItem item) {
        functionItem = item;
        if (item.image != null) {
            coverView.setImageURI(item.getImageUri(context));
        }
        if (item.mLocalType == 0 || CommonUtilsKt.checkModelMd5(item.mAnimationPath, item.mMd5)) {
            ready = true;
        } else {
            ready = false;
            DownloadManager2.getInstance(context).download(false, item, this, 0);
        }
    }

    public void play() {
        if (!ready || functionItem == null || exoPlayerCacher == null) {
            return;
        }
        if (player == null) {
            player = exoPlayerCacher.obtain(context);
            String path = functionItem.mAnimationPath;
            MediaItem mediaItem = functionItem.mLocalType == 0
                    ? MediaItem.fromUri("asset:///" + path)
                    : MediaItem.fromUri(Uri.fromFile(new File(path)));
            player.setVideoTextureView(textureView);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.setMediaItem(mediaItem);
            player.prepare();
        }
        player.setPlayWhenReady(true);
        coverView.setVisibility(View.GONE);
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /** Gives the player back to the cacher; the image shows again. */
    public void release() {
        if (player != null) {
            exoPlayerCacher.recycle(player);
            player = null;
        }
        coverView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            play();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }

    @Override
    public void onItemStateChanged(int newState, BaseItemElement item, String itemId) {
    }

    @Override
    public void onProgressUpdate(long downloadedBytes, long totalBytes, BaseItemElement item) {
    }

    @Override
    public void onFileSaved(File outputFile, String downloadUrl, int groupId, BaseItemElement item) {
        if (item != functionItem) {
            return;
        }
        ready = true;
        if (playing && isAttachedToWindow()) {
            play();
        }
    }

    @Override
    public void onItemFailed(Throwable cause, String errorMessageId, int errorCode, BaseItemElement item) {
        if (item == functionItem) {
            Logger2.log("HelpVideoView", "video download failed: " + errorMessageId);
        }
    }
}
