package unnamed;

import android.graphics.Bitmap;

import com.bramerel.baseutils.utils.ImageUtils;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;

/**
 * The collage menu's cutout button on the free-style picture (CollageMenuFragment), a toggle
 * that shows sticker.isCutout():
 * mode 0 (the picture is shown cut out; runs on the graphics thread) takes the cutout off, as
 * ImageEditTask2 does for every picture: the mask texture and the cut-out bitmap are freed and the
 * picture goes back to mode 0, its cutout property to none;
 * mode 1 (no cutout yet; runs once the matting model is there) shows loading, segments the
 * picture (cacheBitmap, loaded from its path as the pip cutout loads it when there is none) on
 * the graphics thread and keeps the mask (bitmap, which the render loads when lastUpdateTime
 * changes), mode 2, with its cutout property at the mask's plain cut (1), which the render cuts by.
 * Both end on the main thread with PipCutoutRunnable (0 after mode 0, as ImageEditTask2 posts it;
 * 1 after mode 1, which clears loading first): unless the presenter has finished, the render
 * surface is refreshed and CollegePipCutoutChangeEvent is posted.
 */
public final class CutoutTask implements Runnable {
    public final AiImagePresenter presenter;
    public final EditableSticker sticker;
    public final ContainerItem item;
    public final int mode;

    public CutoutTask(AiImagePresenter presenter, EditableSticker sticker, ContainerItem item, int mode) {
        this.presenter = presenter;
        this.sticker = sticker;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public void run() {
        ImageEditActivity activity = presenter.getActivity();
        if (mode == 0) {
            ModelUtils.recycleIfReady(sticker.tempTexture);
            ImageUtils.recycleBitmap(sticker.bitmap);
            sticker.mode = 0;
            sticker.cutoutProperty.setMode(0);
            item.mStyle.timestamp = System.currentTimeMillis();
            activity.runOnUiThread(new PipCutoutRunnable(presenter, 0));
            return;
        }
        activity.setLoadingState(true);
        GraphicsContextManager.getInstance(presenter.context).execute(() -> {
            if (!ImageUtils.isBitmapValid(sticker.cacheBitmap)) {
                sticker.cacheBitmap = DispatchHolder.getInstance(presenter.context).loadBitmap(1024, sticker.name);
            }
            Bitmap mask = MattingHelper.getInstance(presenter.context).segment(sticker.cacheBitmap);
            if (mask != null) {
                sticker.bitmap = mask;
                sticker.lastUpdateTime = System.nanoTime();
                sticker.mode = 2;
                sticker.cutoutProperty.setMode(1);
                item.mStyle.timestamp = System.currentTimeMillis();
            }
            activity.runOnUiThread(new PipCutoutRunnable(presenter, 1));
        });
    }
}
