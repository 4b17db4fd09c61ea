package unnamed;

import android.graphics.BitmapFactory;

import java.util.concurrent.Callable;
import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;

public final class ImageLoadTask implements Callable {

    public final int taskType;

    public final AiCutoutPresenter holder;

    public ImageLoadTask(AiCutoutPresenter lazyPromise, int taskType) {
        this.taskType = taskType;
        this.holder = lazyPromise;
    }

    @Override
    public final Object call() {
        // Type 0 segments the sticker thumbnail, type 1 decodes the saved AI mask, any other loads
        // the local cutout shapes.
        switch (taskType) {
            case 0:
                return MattingHelper.getInstance(holder.context).segment(holder.sticker.mThumbBitmap);
            case 1:
                return BitmapFactory.decodeFile(holder.aiMaskPath);
            default:
                return AppUtils.loadLocalCutoutShapes(holder.context);
        }
    }
}
