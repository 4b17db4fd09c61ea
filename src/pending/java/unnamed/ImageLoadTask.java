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
        // Type 0 loads cutoutConfig.source, type 1 decodes imagePath, and any other value loads
        // the local cutout shapes.
        switch (taskType) {
            case 0:
                return MattingHelper.getInstance(holder.context).segment(holder.cutoutConfig.source);
            case 1:
                return BitmapFactory.decodeFile(holder.imagePath);
            default:
                return AppUtils.loadLocalCutoutShapes(holder.context);
        }
    }
}
