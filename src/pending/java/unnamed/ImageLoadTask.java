package unnamed;

import android.graphics.BitmapFactory;

import java.util.concurrent.Callable;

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
                return jp.co.cyberagent.android.gpuimage.compat.matting.a_2.a(holder.context).e(holder.cutoutConfig.source);
            case 1:
                return BitmapFactory.decodeFile(holder.imagePath);
            default:
                return AppUtils.loadLocalCutoutShapes(holder.context);
        }
    }
}
